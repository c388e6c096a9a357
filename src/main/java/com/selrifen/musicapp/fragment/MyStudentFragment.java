/*
 * Lists students in one vertical list that is loaded in a single request, with no paging. initData
 * builds the adapter and asks the presenter for the list, and pull-to-refresh asks again.
 * getStudentListDone replaces the whole list, turns off load-more and shows the base class footer,
 * so each successful response ends in the no-more-data state. Tapping a student opens
 * StudentDetailActivity with that student serialized to JSON.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.StudentDetailActivity;
import com.selrifen.musicapp.adapter.MyStudentAdapter;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.MyStudentContract;
import com.selrifen.musicapp.databinding.FragStudentBinding;
import com.selrifen.musicapp.presenter.MyStudentPresenter;
import com.selrifen.musicapp.utils.ToastU;

import java.util.ArrayList;
import java.util.List;

public class MyStudentFragment extends BaseImmersionFragment<FragStudentBinding> implements MyStudentContract.View {


    private MyStudentPresenter myStudentPresenter;
    private List<UserInfoBean> list;
    private MyStudentAdapter adapter;
    /**
     * Only REFRESH is ever assigned in this class, so getStudentListDone always takes its
     * replace-the-list branch.
     */
    int pageType = REFRESH;


    @Override
    protected int getLayoutId() {
        return R.layout.frag_student;
    }


    @Override
    protected void initData() {
        super.initData();
        myStudentPresenter = new MyStudentPresenter(this);
        list = new ArrayList<>();
        adapter = new MyStudentAdapter(getActivity(), list);
        adapter.setOnItemClickListener(bean -> {
             Intent intent=new Intent(getActivity(), StudentDetailActivity.class);
            // The detail screen receives the whole UserInfoBean as JSON under the "userInfo"
            // extra, rather than an id.
            intent.putExtra("userInfo", GsonUtils.toJson(bean));
             ActivityUtils.startActivity(intent);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvStudent.setLayoutManager(manager);
        binding.rvStudent.setAdapter(adapter);
        myStudentPresenter.getStudentList();

    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {

            pageType = REFRESH;
            // The empty view replaces the end-of-list footer while the reload runs, and load-more
            // stays enabled until the response turns it off again.
            adapter.setFooterView(new View(getActivity()));
            binding.refreshLayout.setEnableLoadMore(true);
            myStudentPresenter.getStudentList();
        });
    }


    @Override
    public void requestStart() {
        dialogU.showLoading();

    }

    @Override
    public void requestEnd() {
        dialogU.hideLoading();
    }

    @Override
    public void tokenFail() {

    }

    @Override
    public void getStudentListDone(BaseBean<List<UserInfoBean>> data) {
        // A null result leaves the list unchanged and ends the refresh.
        if (data.getResult() == null) {
            binding.refreshLayout.finishRefresh(false);
            return;
        }

        if (pageType == REFRESH) {

            // The field now points at the response list, so later reads of list see the server's
            // rows rather than the list first given to the adapter.
            list = data.getResult();
            adapter.setList(list);
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setFooterView(footer);
            // The whole list arrives at once, so a successful refresh always ends in the
            // no-more-data state.
            binding.refreshLayout.finishRefreshWithNoMoreData();


        }


    }

    @Override
    public void getStudentListFail(String msg) {
        ToastU.showToast(msg);
        binding.refreshLayout.finishRefresh(false);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
