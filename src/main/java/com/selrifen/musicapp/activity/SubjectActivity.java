package com.selrifen.musicapp.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.adapter.RecommendAdapter;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.SubjectContract;
import com.selrifen.musicapp.databinding.ActSubjectBinding;
import com.selrifen.musicapp.presenter.SubjectPresenter;
import com.selrifen.musicapp.utils.ToastU;
import com.gyf.immersionbar.ImmersionBar;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class SubjectActivity extends BaseActivity<ActSubjectBinding> implements SubjectContract.View {
    public static String ALBUM_ID = "album_id";
    public static String ALBUM_TITLE = "album_title";
    private SubjectPresenter subjectPresenter;
    private String albumId = "";
    private String albumTitle="";
    private int page = 1;
    private int pageSize = 10;
    /**
     * Set by the refresh and load-more listeners just before each request, then read back in the
     * result and failure callbacks to decide how to apply the response.
     */
    private int pageType = REFRESH;
    RecommendAdapter adapter;
    /**
     * Holds the rows loaded so far. Its size is compared with the total row count to decide when
     * there is nothing more to load.
     */
    List<RowBean> list;
    /**
     * The no-more footer is inflated once and reused whenever the last page is reached.
     */
    View footer;
    private final String pageName = "special_subject";

    @Override
    public void onResume() {
        super.onResume();
        // The start and end calls share pageName, so each visit is recorded as a page view of this
        // screen.
        MobclickAgent.onPageStart(pageName); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }

    @Override
    protected void initView() {
        super.initView();
        footer = View.inflate(this, R.layout.layout_no_more, null);

        subjectPresenter = new SubjectPresenter(this);

        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        binding.layoutTitle.tvTitle.setText("专题");
        list = new ArrayList<>();
        adapter = new RecommendAdapter(this, list);
        adapter.setOnItemClickListener(bean -> {
            Intent intent = new Intent(this, DetailActivity.class);
            intent.putExtra("lessonId", bean.getLessonId());
            ActivityUtils.startActivity(intent);
        });
        adapter.setAdapterAnimation(new SlideInBottomAnimation());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        //设置为垂直布局
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        binding.rvSubject.setLayoutManager(mLayoutManager);
        binding.rvSubject.setAdapter(adapter);

        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                pageType = REFRESH;
                page = 1;
                // Load-more may have been switched off at the end of the previous list, so a
                // refresh turns it back on.
                binding.refreshLayout.setEnableLoadMore(true);
                subjectPresenter.getSubject(albumId, page, pageSize);
            }
        });

        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

                pageType = LOADMORE;
                // The page advances before the request, so the presenter receives the next page
                // number, for example 2 after the first load.
                page += 1;
                subjectPresenter.getSubject(albumId, page, pageSize);

            }
        });
        albumId = getIntent().getStringExtra(ALBUM_ID);
        albumTitle = getIntent().getStringExtra(ALBUM_TITLE);
        binding.layoutTitle.tvTitle.setText(albumTitle);
        binding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(this, R.color.text_black));

        // This first request runs with page 1 and the default REFRESH type, so the first result
        // replaces the empty list.
        subjectPresenter.getSubject(albumId, page, pageSize);
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.layoutTitle.ivBack.setOnClickListener(v -> {
            this.finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        super.initData();
        albumId = getIntent().getStringExtra(ALBUM_ID);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();

        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.white)
                .navigationBarColor(R.color.white)
                .navigationBarDarkIcon(true)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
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
    public void getSubjectListDone(BaseBean<SubjectBean> bean) {
        if (pageType == REFRESH) {
            list = bean.getResult().getRows();
            // Removes any footer left from an earlier end of list before the new first page is
            // shown.
            adapter.removeAllFooterView();
            adapter.setList(list);
            // Example with page size 10 and 25 total rows: the refresh loads 10, which is below
            // 25, so load-more stays on. The next pages bring 20 and then 25, and at 25 the list
            // is marked complete and the footer is added.
            if (list.size() >= bean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
            } else {
                binding.refreshLayout.finishRefresh(true);
            }
        } else if (pageType == LOADMORE) {
            // The new rows go into list, which keeps the count, and into the adapter, which
            // appends them to the displayed items.
            list.addAll(bean.getResult().getRows());
            adapter.addData(bean.getResult().getRows());
            if (list.size() >= bean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
            } else {
                binding.refreshLayout.finishLoadMore(true);
            }
        }
    }

    @Override
    public void getSubjectListFail(String msg) {
        ToastU.showToast(msg);
        // The failed page is asked for again by the next load.
        if (pageType == LOADMORE) page--;
        // Both finish calls are made because either a refresh or a load-more may be in progress,
        // and each ends its indicator with a failure state.
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
    }

    @Override
    public void tokenFail() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_subject;
    }

    @Override
    protected boolean setOpenBus() {
        return false;
    }
}
