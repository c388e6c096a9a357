/*
 * Shows a vertical list of media elements parsed from a JSON string passed in the fragment
 * arguments, and reacts to two kinds of item click. A media click posts an EventMedia on the
 * default EventBus with no pause requested and tells the adapter to close the play icon at that
 * position. A file click posts an EventMedia that asks for a pause, then opens images in
 * PhotoActivity and hands other files to MediaPresenter for download into the external cache
 * directory. The download callbacks show and hide the shared loading dialog. The arguments must be
 * read in initDataBeforeView before initView parses them.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.google.gson.reflect.TypeToken;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.PhotoActivity;
import com.selrifen.musicapp.adapter.MediaAdapter;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bus.EventMedia;
import com.selrifen.musicapp.contract.MediaContract;
import com.selrifen.musicapp.databinding.FragMediaBinding;
import com.selrifen.musicapp.presenter.MediaPresenter;
import com.selrifen.musicapp.utils.CommonUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.ToastU;

import java.io.File;
import java.lang.reflect.Type;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MediaFragment extends BaseImmersionFragment<FragMediaBinding> implements MediaContract.View {


    private MediaPresenter mediaPresenter;
    MediaAdapter adapter;
    List<RowBean.ElementsDTO> list;
    String json;
    private int currIndex;

    /**
     * Stores the raw JSON under the "json" key, which initDataBeforeView reads back; if the key is
     * absent, an empty string is read instead.
     */
    public static MediaFragment getInstance(String json) {
        MediaFragment fragment = new MediaFragment();
        Bundle bundle = new Bundle();
        bundle.putString("json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        json = getArguments().getString("json", "");
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void initView() {
        super.initView();
        LogU.e("952722", json);


        mediaPresenter = new MediaPresenter(this);
        // An anonymous TypeToken subclass keeps the generic element type, so Gson builds a List of
        // ElementsDTO rather than untyped maps.
        Type listType = new TypeToken<List<RowBean.ElementsDTO>>() {
        }.getType();

        list = GsonUtils.fromJson(json, listType);

        adapter = new MediaAdapter(getActivity(), list);
        adapter.setAdapterAnimation(new SlideInBottomAnimation());
        adapter.setOnItemClickListener(new MediaAdapter.onItemClickListener() {
            @Override
            public void onMediaClick(RowBean.ElementsDTO bean, int index) {
                currIndex = index;
                EventMedia eventMedia = new EventMedia(bean, index);
                // Media clicks post with needPause false and file clicks with true, so subscribers
                // can tell the two apart.
                eventMedia.setNeedPause(false);
                EventBus.getDefault().post(eventMedia);
                adapter.closePlayIcon(index);
            }

            @Override
            public void onFileClick(RowBean.ElementsDTO bean, int index) {
                EventMedia eventMedia = new EventMedia(bean, index);
                eventMedia.setNeedPause(true);
                EventBus.getDefault().post(eventMedia);
                // Any MIME type containing "image", such as image/png, opens in PhotoActivity by
                // its URL; every other type is downloaded.
                if (bean.getContentMedia().getMimeType().contains("image")) {
                    Intent intent = new Intent(getActivity(), PhotoActivity.class);
                    intent.putExtra("url", bean.getContentMedia().getUrl());
                    ActivityUtils.startActivity(intent);
                } else {
                    // The target path joins the external cache directory with the file name that
                    // CommonUtil derives from the URL.
                    mediaPresenter.download(bean.getContentMedia().getUrl(),
                            getActivity().getExternalCacheDir().getAbsolutePath() + File.separator + CommonUtil.getFileNameExt(bean.getContentMedia().getUrl()));

                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvMedia.setLayoutManager(linearLayoutManager);
        binding.rvMedia.setAdapter(adapter);
    }

    /**
     * Replaces the adapter's items; calls made before initView has created the adapter are dropped
     * rather than queued.
     */
    public void updateMedia(List<RowBean.ElementsDTO> elements) {
        if (adapter != null) {
            adapter.setList(elements);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_media;
    }

    @Override
    public void requestStart() {

    }

    @Override
    public void requestEnd() {

    }

    @Override
    public void tokenFail() {

    }

    @Override
    public void onDownLoadStart() {
        // The loading dialog shown here is hidden by onFinish or onFail, whichever one the
        // download reports.
        dialogU.showLoading();

    }

    @Override
    public void onProgress(int progress) {
        LogU.x("progress===" + progress);
    }

    @Override
    public void onFinish(File destFile) {
        dialogU.hideLoading();
        LogU.x("finish=" + destFile.getAbsolutePath());
    }


    @Override
    public void onFail(String errMsg) {
        dialogU.hideLoading();
        ToastU.showToast(errMsg);

    }
}
