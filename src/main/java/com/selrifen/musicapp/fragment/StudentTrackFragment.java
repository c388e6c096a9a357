/*
 * Shows a vertically scrolling, paged list of lessons for one user id, fetched through
 * StudentTrackPresenter and drawn by FavAdapter; tapping a row opens DetailActivity for that row's
 * lessonId. getInstance stores the user id in the arguments, initDataBeforeView reads it back, and
 * initData then builds the list and sends the first request. The refresh and load-more listeners
 * set page and pageType before each request. getStudentPushedDone later reads pageType to decide
 * whether the response replaces the rows or is appended to them, and loadFailed rolls page back
 * when a load-more fails.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.adapter.FavAdapter;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.StudentTrackContract;
import com.selrifen.musicapp.databinding.FragStudentTrackBinding;
import com.selrifen.musicapp.presenter.StudentTrackPresenter;
import com.selrifen.musicapp.utils.ToastU;

import java.util.ArrayList;
import java.util.List;

public class StudentTrackFragment extends BaseImmersionFragment<FragStudentTrackBinding> implements StudentTrackContract.View{

    private StudentTrackPresenter studentTrackPresenter;
    private String userId;
    /**
     * Rows asked for per request; page is 1-based and only moves forward on load-more.
     */
    int pageSize = 10;
    private int page = 1;
    List<RowBean> list;
    FavAdapter adapter;
    /**
     * Records which kind of request is in flight so the shared callback knows whether to replace
     * or append rows.
     */
    int pageType = REFRESH;
    /**
     * 获取实例
     */
    public static StudentTrackFragment getInstance(String userId) {
        // The user id travels in the fragment arguments, which Android restores when it re-creates
        // the fragment, rather than through a constructor.
        StudentTrackFragment fragment = new StudentTrackFragment();
        Bundle b = new Bundle();
        b.putString("userId", userId);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_student_track;
    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        // Falls back to an empty id when the key is absent; getArguments() is non-null only for
        // instances built through getInstance or given arguments another way.
        userId = getArguments().getString("userId", "");
    }

    @Override
    protected void initData() {
        super.initData();
        // The presenter is given this fragment as its view, so every result comes back through the
        // callbacks further down.
        this.studentTrackPresenter = new StudentTrackPresenter(this);

        list = new ArrayList<>();
        // The adapter starts with an empty list, and the first response fills it through setList.
        adapter = new FavAdapter(getActivity(), list);
        adapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("lessonId", bean.getLessonId());
            ActivityUtils.startActivity(intent);
        });
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvList.setLayoutManager(manager);
        binding.rvList.setAdapter(adapter);

        // The first request asks for page 1 with whatever pageType holds at this point, initially
        // REFRESH.
        studentTrackPresenter.getStudentPushed(userId, page, pageSize);
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts at page 1 and turns load-more back on, since reaching the
            // last page turns it off.
            pageType = REFRESH;
            page = 1;
            binding.refreshLayout.setEnableLoadMore(true);
            this.studentTrackPresenter.getStudentPushed(userId, page, pageSize);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageType = LOADMORE;
            // Pre-increment sends the next page number, for example page 1 becomes 2; if that
            // request fails, loadFailed decrements it back to 1 so the same page is asked for
            // again.
            this.studentTrackPresenter.getStudentPushed(userId, ++page, pageSize);
        });

    }

    @Override
    public void requestStart() {
        // Paired with requestEnd, so the loading dialog is up only while a request runs.
        dialogU.showLoading();
    }

    @Override
    public void requestEnd() {
        dialogU.hideLoading();
    }


    @Override
    public void getStudentPushedDone(BaseBean<SubjectBean> bean) {
        // A response without a result leaves the list unchanged, as a failure does, and only
        // REFRESH or LOADMORE change the list.
        if (bean.getResult()==null) {
            loadFailed();
            return;
        }
        if (pageType==REFRESH) {
            this.list = bean.getResult().getRows();
            // Drops any end-of-list footer left by an earlier final page before the new rows go
            // in.
            adapter.removeAllFooterView();
            adapter.setList(list);
            // Worked example with totalRows 25 and pageSize 10: a refresh holds 10 rows, which is
            // under 25, so more can load; load-mores bring it to 20 and then 25, and 25 >= 25
            // disables load-more and adds the footer.
            if (list.size()>=bean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
                binding.refreshLayout.finishRefreshWithNoMoreData();
            }else {
                binding.refreshLayout.finishRefresh(true);
            }

        }else if (pageType==LOADMORE) {
            // list.size() is what gets compared with totalRows below, so list has to grow with
            // every appended page.
            this.list.addAll(bean.getResult().getRows());
            adapter.addData(bean.getResult().getRows());
            if (list.size()>=bean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }else {
                binding.refreshLayout.finishLoadMore(true);
            }

        }
    }

    @Override
    public void getStudentPushedFail(String message) {
        // The server message is shown first, then the same rollback as an empty result runs.
        ToastU.showToast(message);
        loadFailed();
    }

    /**
     * Ends the spinner; the failed page is asked for again by the next load.
     */
    private void loadFailed() {
        // Only a load-more advanced page, so a failed refresh leaves it at 1. Both finish calls
        // run because the method does not know which animation is active.
        if (pageType == LOADMORE) page--;
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void tokenFail() {

    }
}
