/*
 * Shows a vertical list of media entries that arrive as a JSON string in the fragment arguments.
 * getInstance stores the string and initDataBeforeView reads it back. initData parses it into a
 * list and builds the adapter, and initView attaches that adapter to the RecyclerView, so initData
 * has to run before initView.
 */
package com.selrifen.musicapp.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.adapter.DescAdapter;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.databinding.FragDescBinding;
import com.selrifen.musicapp.utils.LogU;

import java.lang.reflect.Type;
import java.util.List;

public class DescFragment extends BaseImmersionFragment<FragDescBinding> {
    String content;
    DescAdapter adapter;
    List<RowBean.LayoutMediaBodyTextDTO.MediasDTO> list;

    public static DescFragment getInstance(String content) {
        DescFragment fragment = new DescFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        // Falls back to an empty string when the key is absent; getArguments itself must be
        // non-null, which holds when the fragment comes from getInstance.
        content = getArguments().getString("content", "");
    }

    @Override
    protected void initData() {
        super.initData();

        // The anonymous subclass keeps the generic argument, so Gson builds MediasDTO objects
        // rather than untyped maps.
        Type type = new TypeToken<List<RowBean.LayoutMediaBodyTextDTO.MediasDTO>>() {
        }.getType();
        list = GsonUtils.fromJson(content, type);
        LogU.x("desc===" + content);
        adapter = new DescAdapter(getActivity(), list);
    }

    @Override
    protected void initView() {
        super.initView();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvList.setLayoutManager(layoutManager);
        binding.rvList.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_desc;
    }
}
