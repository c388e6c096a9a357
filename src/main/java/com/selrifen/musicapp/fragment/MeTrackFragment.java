/*
 * Shows the lessons returned by getStudentTrack as a paged, pull-to-refresh list of ten rows per
 * page, and opens DetailActivity with the row's lesson id on a tap. initData builds the adapter
 * and asks MeTrackPresenter for page 1. The refresh and load-more listeners, and the public
 * refresh, set pageType and page before each later request. getStudentTrackDone replaces or
 * appends rows according to pageType, and stops further loading once the rows held reach the
 * server's total.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.adapter.FavAdapter;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.bus.EventUpdate;
import com.selrifen.musicapp.contract.MeTrackContract;
import com.selrifen.musicapp.databinding.FragMeTrackBinding;
import com.selrifen.musicapp.presenter.MeTrackPresenter;
import com.selrifen.musicapp.utils.ToastU;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MeTrackFragment extends BaseImmersionFragment<FragMeTrackBinding> implements MeTrackContract.View {

    private MeTrackPresenter meTrackPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_me_track;
    }

    @Override
    protected void initData() {
        super.initData();
        meTrackPresenter = new MeTrackPresenter(this);
        list = new ArrayList<>();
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
        // pageType starts as REFRESH, so this first response replaces the empty list.
        meTrackPresenter.getStudentTrack(page, pageSize);
    }
    @Override
    protected void setListener() {
        super.setListener();
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageType = REFRESH;
            // Pull-to-refresh restarts at page 1 and re-enables load-more, which is turned off
            // after the last page.
            page = 1;
            binding.refreshLayout.setEnableLoadMore(true);
            meTrackPresenter.getStudentTrack(page, pageSize);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageType = LOADMORE;
            // page is raised before the request, and loadFailed undoes that if the request fails.
            meTrackPresenter.getStudentTrack(++page, pageSize);
        });
    }

    /**
     * This is the same reset as pull-to-refresh, called from MeFragment.refreshDataAndLesson. It
     * uses the presenter and binding, so it has to come after initData.
     */
    public void refresh() {
        pageType = REFRESH;
        page = 1;
        binding.refreshLayout.setEnableLoadMore(true);
        meTrackPresenter.getStudentTrack(page, pageSize);
        // Also posts a sticky EventUpdate(0) on the default EventBus; a sticky event is kept for
        // subscribers that register later.
        EventBus.getDefault().postSticky(new EventUpdate(0));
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

    /**
     * page is the last page requested, and pageType tells the response handler whether to replace
     * or append. REFRESH, LOADMORE and footer come from the base class.
     */
    int pageSize = 10;
    private int page = 1;
    int pageType = REFRESH;
    List<RowBean> list;
    FavAdapter adapter;

    @Override
    public void getStudentTrackDone(BaseBean<SubjectBean> baseBean) {
        // A response without a result leaves the list unchanged, as a failure does.
        if (baseBean.getResult() == null) {
            loadFailed();
            return;
        }
        if (pageType == REFRESH) {
            list = baseBean.getResult().getRows();
            adapter.removeAllFooterView();
            adapter.setList(list);
            // For example, with totalRows 12 and pageSize 10, a refresh returns 10 rows and more
            // stays possible. The next load-more brings the list to 12, and then load-more is
            // disabled and the footer added.
            if (list.size() >= baseBean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
            } else {
                binding.refreshLayout.finishRefresh(true);
            }
        } else if (pageType == LOADMORE) {
            // Rows go to both the local list and the adapter; the end-of-data check compares the
            // local list's size.
            list.addAll(baseBean.getResult().getRows());
            adapter.addData(baseBean.getResult().getRows());
            if (list.size() >= baseBean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                binding.refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void getStudentTrackFail(String err) {
        ToastU.showToast(err);
        loadFailed();
    }

    /**
     * Ends the spinner; the failed page is asked for again by the next load.
     */
    private void loadFailed() {
        // For example, if the load-more for page 3 fails, page drops back to 2, so the next
        // load-more asks for page 3 again.
        if (pageType == LOADMORE) page--;
        // Both finish calls are made because this runs for refreshes and load-mores alike.
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
    }
}
