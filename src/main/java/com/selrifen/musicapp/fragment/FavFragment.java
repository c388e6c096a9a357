/*
 * Lists the user's favourite lessons with pull-to-refresh and paged load-more, handing requests to
 * FavPresenter and getting results back through the FavContract.View callbacks. initData builds
 * the list and adapter and fetches page 1. The refresh and load-more listeners set pageType and
 * page before each request, and getFavListDone reads pageType to either replace or append rows. A
 * tapped row opens DetailActivity with its lessonId.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.adapter.FavAdapter;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.FavBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.contract.FavContract;
import com.selrifen.musicapp.databinding.FragFavBinding;
import com.selrifen.musicapp.presenter.FavPresenter;
import com.selrifen.musicapp.utils.ToastU;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class FavFragment extends BaseImmersionFragment<FragFavBinding> implements FavContract.View {
    private FavPresenter favPresenter;
    FavAdapter adapter;
    List<RowBean> list;

    @Override
    protected void initData() {
        super.initData();
        favPresenter = new FavPresenter(this);
        list = new ArrayList<>();
        adapter = new FavAdapter(getActivity(), list);
        adapter.setOnItemClickListener(item -> {
            Intent intent = new Intent(getActivity(), DetailActivity.class);
            intent.putExtra("lessonId", item.getLessonId());
            ActivityUtils.startActivity(intent);
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvFav.setLayoutManager(layoutManager);
        binding.rvFav.setAdapter(adapter);
        // page and pageSize are field initializers, so they already hold 1 and 10 here even though
        // they are declared below.
        favPresenter.getFavList(page, pageSize);
    }

    int page = 1;
    int pageSize = 10;
    int pageType = REFRESH;

    @Override
    protected void setListener() {
        super.setListener();
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 and re-enabling load more undoes the no-more-data state left
                // by an earlier final page; the blank footer replaces the end-of-list footer.
                pageType = REFRESH;
                page = 1;
                binding.refreshLayout.setEnableLoadMore(true);
                adapter.setFooterView(new View(getActivity()));
                favPresenter.getFavList(page, pageSize);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            pageType = LOADMORE;
            // Pre-increment sends the next page: after a refresh at page 1, the first load-more
            // asks for page 2.
            favPresenter.getFavList(++page, pageSize);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_fav;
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
    public void getFavListDone(BaseBean<FavBean> bean) {
        if (pageType == REFRESH) {
            list = bean.getResult().getRows();
            adapter.setList(list);
            // list.size() is compared with the server's totalRows: with totalRows 25 and pageSize
            // 10, a refresh gives 10 and load more stays on, page 2 gives 20, and page 3 gives 25,
            // which ends paging and shows footer.
            if (list.size() >= bean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
            } else binding.refreshLayout.finishRefresh(true);
        } else if (pageType == LOADMORE) {
            // list keeps the running count used in the check below, while the adapter gets the
            // same rows appended for display.
            list.addAll(bean.getResult().getRows());
            adapter.addData(bean.getResult().getRows());
            if (list.size() >= bean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
            } else binding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void getFavListFail(String msg) {
        ToastU.showToast(msg);
        // The failed page is asked for again by the next load.
        if (pageType == LOADMORE) page--;
        // Both are finished since either a refresh or a load-more may be the one that failed.
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void tokenFail() {

    }
}
