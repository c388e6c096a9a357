/*
 * Shows the lessons a student has applied for as a paged vertical list, 10 rows per page, for the
 * user id passed in the arguments. Pull-to-refresh resets to page 1 and replaces the list, while
 * load-more advances the page and appends. pageType records which of the two started the request,
 * so getStudentAppliedDone knows whether to replace or append. The rows held are compared with the
 * server's total row count to stop loading. Tapping a row opens DetailActivity with that lesson's
 * id.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.adapter.FavAdapter;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.StudentLearnContract;
import com.selrifen.musicapp.databinding.FragStudentLearnBinding;
import com.selrifen.musicapp.presenter.StudentLearnPresenter;
import com.selrifen.musicapp.utils.ToastU;

import java.util.ArrayList;
import java.util.List;

public class StudentLearnFragment extends BaseImmersionFragment<FragStudentLearnBinding> implements StudentLearnContract.View {

    StudentLearnPresenter studentLearnPresenter;
    FavAdapter adapter;
    List<RowBean> list;
    int pageSize=10;
    /**
     * Page numbers start at 1; load-more increments this before its request, and loadFailed takes
     * the step back if the request fails.
     */
    private int page=1;
    private String userId;
    int pageType=REFRESH;

    public static StudentLearnFragment getInstance(String userId) {
        StudentLearnFragment fragment = new StudentLearnFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        // An absent "userId" argument gives an empty string, which is passed to the presenter
        // unchanged.
        userId = getArguments().getString("userId", "");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_student_learn;
    }

    @Override
    protected void initData() {
        super.initData();
        studentLearnPresenter=new StudentLearnPresenter(this);
        list=new ArrayList<>();
        adapter=new FavAdapter(getActivity(),list);
        adapter.setOnItemClickListener(bean -> {
            Intent intent=new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("lessonId", bean.getLessonId());
            ActivityUtils.startActivity(intent);
        });
        LinearLayoutManager manager=new LinearLayoutManager(getActivity());
        manager.setOrientation(RecyclerView.VERTICAL);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.setAdapter(adapter);
        // The first page is requested while pageType is still at its initial REFRESH, so the
        // response replaces the empty list.
        studentLearnPresenter.getStudentApplied(userId,page,pageSize);
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {

            pageType = REFRESH;
            page = 1;
            binding.refreshLayout.setEnableLoadMore(true);
            studentLearnPresenter.getStudentApplied(userId, page, pageSize);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageType = LOADMORE;
            ++page;
            studentLearnPresenter.getStudentApplied(userId,page, pageSize);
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
    public void getStudentAppliedDone(BaseBean<SubjectBean> data) {
        // A null result leaves the list unchanged, as a failure does.
        if (data.getResult() == null) {
            loadFailed();
            return;
        }

        if (pageType == REFRESH) {

            list = data.getResult().getRows();
            adapter.removeAllFooterView();
            adapter.setList(list);

            // Loading stops once the rows held reach the total; with 25 total rows, pages of 10
            // give 10, then 20, then 25, so the third page ends the list.
            if (list.size() >= data.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
            } else {
                binding.refreshLayout.finishRefresh(true);
            }

        } else if (pageType == LOADMORE) {
            // The new rows go both into the field list, which the total check below uses, and into
            // the adapter.
            list.addAll(data.getResult().getRows());
            adapter.addData(data.getResult().getRows());
            // The count includes every page loaded so far, because the new rows were appended to
            // the rows already held.
            if (list.size() >= data.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore(true);
            }

        }
    }

    @Override
    public void getStudentAppliedFail(String msg) {
        ToastU.showToast(msg);
        loadFailed();
    }

    /**
     * Ends the spinner; the failed page is asked for again by the next load.
     */
    private void loadFailed() {
        // Only load-more advanced the page, so only it is stepped back; a failed refresh leaves
        // page at 1.
        if (pageType == LOADMORE) page--;
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
    }
}
