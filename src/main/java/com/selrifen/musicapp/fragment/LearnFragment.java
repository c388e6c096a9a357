/*
 * Shows a paged list of lessons in a RecyclerView with pull-to-refresh and load-more, and opens
 * DetailActivity with the lesson id on tap. The page and pageType fields record which request is
 * in flight, so getLearnListDone knows whether to replace the list or append to it. Loading stops
 * once the number of loaded rows reaches the server's totalRows, or when a response has no result.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.adapter.LearnAdapter;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.LearnBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.contract.LearnContract;
import com.selrifen.musicapp.databinding.FragLearnBinding;
import com.selrifen.musicapp.presenter.LearnPresenter;
import com.selrifen.musicapp.utils.ToastU;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 描述：学习中心
 */
public class LearnFragment extends BaseImmersionFragment<FragLearnBinding> implements LearnContract.View {

    private LearnPresenter learnPresenter;
    private LearnAdapter adapter;
    List<RowBean> list;
    /**
     * Pages are 1-based with a fixed size of 10; pageType tells the response handler whether to
     * replace or append.
     */
    int page = 1, pageSize = 10, pageType = REFRESH;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_learn;
    }

    @Override
    protected void initData() {
        super.initData();
        learnPresenter = new LearnPresenter(this);
        list = new ArrayList<>();
        adapter = new LearnAdapter(getActivity(), list);
        // Passes only the lesson id; DetailActivity loads the rest itself.
        adapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("lessonId", bean.getLessonId());
            ActivityUtils.startActivity(intent);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvLearn.setLayoutManager(layoutManager);
        binding.rvLearn.setAdapter(adapter);
        // The first request uses page 1 with pageType still REFRESH, so its response replaces the
        // list.
        learnPresenter.getLearnList(page, pageSize);
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Refresh resets to page 1, re-enables load-more and replaces the end footer with an empty
        // view, undoing any earlier end-of-data state.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> {
            pageType = REFRESH;
            page = 1;
            binding.refreshLayout.setEnableLoadMore(true);
            adapter.setFooterView(new View(getActivity()));
            learnPresenter.getLearnList(page, pageSize);
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageType = LOADMORE;
            // The page is advanced before the request; getLearnListFail steps it back if the
            // request fails.
            page = page + 1;
            learnPresenter.getLearnList(page, pageSize);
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
    public void getLearnListDone(BaseBean<LearnBean> baseBean) {
        // A missing result is treated as the end of the data, for both refresh and load-more.
        if (baseBean.getResult() == null) {
            binding.refreshLayout.setEnableLoadMore(false);
            adapter.setFooterView(footer);
            binding.refreshLayout.finishRefreshWithNoMoreData();
            return;
        }
        if (pageType == REFRESH) {
            // The field now points at the response's own row list, so later load-more pages are
            // added to that list.
            list = baseBean.getResult().getRows();
            adapter.setList(list);
            // For example, 10 rows with totalRows 10 ends paging, while totalRows 25 keeps
            // load-more enabled.
            if (list.size() >= baseBean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
                binding.refreshLayout.finishRefreshWithNoMoreData();
            } else {
                binding.refreshLayout.finishRefresh(true);
            }
        } else if (pageType == LOADMORE) {
            // Rows go into both the field and the adapter, so list.size() counts everything
            // loaded. Pages of 10, 10 and 5 reach 25, which equals totalRows 25 and ends paging.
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
    public void getLearnListFail(String msg) {
        ToastU.showToast(msg);
        // The failed page is asked for again by the next load.
        if (pageType == LOADMORE) page--;
        // Both indicators are finished as failed, so whichever gesture is showing stops.
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
    }
}
