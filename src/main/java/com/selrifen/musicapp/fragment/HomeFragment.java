/*
 * Shows the home screen: a vertical list of recommended lessons under a header that holds an
 * auto-playing banner and four tappable areas, filled by a HomePresenter. initData builds the
 * adapter and header, then asks the presenter for data only when the stored agreement flag is set.
 * The presenter answers through requestStart/requestEnd and then getHomeDataDone or
 * getHomeDataFail. The done callback fills the list, keeps the selected albums for the header taps
 * and gives the banner its adverts. Scrolling sums an offset that fades in the title bar and
 * starts or stops banner autoplay, while lifecycle callbacks pair analytics page tracking with
 * banner start, stop and destroy.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.activity.LoginActivity;
import com.selrifen.musicapp.activity.SubjectActivity;
import com.selrifen.musicapp.adapter.MyBannerAdapter;
import com.selrifen.musicapp.adapter.RecommendAdapter;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.HomeBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.contract.HomeContract;
import com.selrifen.musicapp.databinding.FragHomeBinding;
import com.selrifen.musicapp.presenter.HomePresenter;
import com.selrifen.musicapp.utils.EventUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ToastU;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseImmersionFragment<FragHomeBinding> implements HomeContract.View, View.OnClickListener {
    /**
     * Built in initData around the list below; every successful load replaces its rows through
     * setList, so later writes to that list do not reach the screen.
     */
    RecommendAdapter adapter;
    List<RowBean> list;
    /**
     * Running sum of vertical scroll deltas since the listener was added; it drives both the
     * title-bar alpha and banner autoplay.
     */
    int scrollY = 0;
    /**
     * Assigned in setHeader from the inflated header and null before that, which is why the
     * lifecycle callbacks check it.
     */
    Banner banner;
    HomeFragment fragment;
    /**
     * Replaced by every successful load; entries 0, 1 and 2 back header areas 1, 2 and 3, and the
     * field stays null until the first load succeeds.
     */
    private List<HomeBean.SelectedAlbumsDTO> albums;
    private HomePresenter homePresenter;
    /**
     * The same key goes to both onPageStart and onPageEnd so each analytics page session opens and
     * closes under one name.
     */
    private final String pageName = "gm_hp";
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageName);
    }
    @Override
    protected void initData() {
        super.initData();
        homePresenter = new HomePresenter(this);
        list = new ArrayList<>();
        adapter = new RecommendAdapter(getActivity(), list);
        // A row tap records an analytics event with the lesson's type name, id, title and a fixed
        // page label, then opens DetailActivity with the lesson id as the "lessonId" extra.
        adapter.setOnItemClickListener(bean -> {
            Map<String, String> map = new HashMap<>();
            map.put("music_type", bean.getLessonType().getName());
            map.put("music_id", bean.getLessonId());
            map.put("music_name", bean.getTitle());
            map.put("currentpage", "首页热门推荐");
            EventUtil.setEvent(getActivity(), "music_sp_sort_click", map);
            Intent i = new Intent(getActivity(), DetailActivity.class);
            i.putExtra("lessonId", bean.getLessonId());
            ActivityUtils.startActivity(i);
        });
        adapter.setAdapterAnimation(new SlideInBottomAnimation());
        // Must run after the adapter exists, because it attaches the header to the adapter and
        // sets the banner field.
        setHeader();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvHome.setLayoutManager(layoutManager);
        binding.rvHome.setAdapter(adapter);
        binding.refreshLayout.setEnableLoadMore(false);
        // Without the agreement flag no request is made, so the list stays empty until refresh()
        // or a pull-down refresh asks for data.
        if (SPrefUtil.getBoolean(SPrefUtil.HAS_AGREE)) {
            homePresenter.getHomeData();
        }
    }


    @Override
    protected void initView() {
        super.initView();
        // The status-strip height is applied 200 ms later on the current thread's looper instead
        // of immediately.
        new Handler().postDelayed(() -> {
            int statusBarHeight = ImmersionBar.getStatusBarHeight(this);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.viewStatus.getLayoutParams();
            params.height = statusBarHeight;
            binding.viewStatus.setLayoutParams(params);
        }, 200);
        // The title bar and status strip start fully transparent; onScrolled raises their alpha as
        // the list moves down.
        binding.layoutTitle.getRoot().setAlpha(0);
        binding.viewStatus.setAlpha(0);
        binding.layoutTitle.tvTitle.setText("谷米音乐");
        binding.layoutTitle.tvTitle.setTextColor(ContextCompat.getColor(getActivity(), R.color.black));
        binding.layoutTitle.ivBack.setVisibility(View.GONE);
        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
        // Raises the top container above its siblings so the fading title bar draws over the list.
        binding.getRoot().bringChildToFront(binding.llTop);
    }


    @Override
    public void onStop() {
        super.onStop();
        if (banner != null) banner.stop();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (banner != null) banner.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (banner != null) banner.destroy();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // A pull-down refresh reruns the same request; getHomeDataDone or getHomeDataFail ends the
        // refresh animation.
        binding.refreshLayout.setOnRefreshListener(layout -> {
            homePresenter.getHomeData();
        });
        binding.rvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down and negative when scrolling up, so the sum
                // tracks how far the list sits from its top.
                scrollY += dy;
                // Title bar fades in over the first 1400px of scrolling
                Double alpha = scrollY / 1400.0;
                LogU.x("height" + scrollY);
                // For example, scrollY 700 gives alpha 0.5; from 1400 upward the alpha is held at
                // exactly 1 instead of growing past it.
                if (scrollY < 1400) {
                    binding.layoutTitle.getRoot().setAlpha(alpha.floatValue());
                    binding.viewStatus.setAlpha(alpha.floatValue());
                } else {
                    binding.layoutTitle.getRoot().setAlpha(1);
                    binding.viewStatus.setAlpha(1);
                }
                // Only autoplay the banner while it is near the top
                if (scrollY <= 100) {
                    banner.start();
                } else {
                    banner.stop();
                }
            }
        });
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .keyboardEnable(true)
                .init();
        // Keeps a reference to this fragment in the field.
        fragment = this;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_home;
    }

    /**
     * Lets other code trigger the same reload as a pull-down refresh; results arrive through the
     * presenter callbacks below.
     */
    public void refresh() {
        homePresenter.getHomeData();
    }

    private void setHeader() {
        View view = View.inflate(getActivity(), R.layout.home_header, null);
        banner = view.findViewById(R.id.banner);
        view.findViewById(R.id.ll_home_area1).setOnClickListener(this);
        view.findViewById(R.id.ll_home_area2).setOnClickListener(this);
        view.findViewById(R.id.ll_home_area3).setOnClickListener(this);
        view.findViewById(R.id.ll_home_area4).setOnClickListener(this);
        // Index 0 puts the header above every recommended-lesson row.
        adapter.setHeaderView(view, 0);
    }

    @Override
    public void onClick(View v) {
        Map<String, String> map;
        // The token is read on each click; for areas 1 to 3 an empty token sends the user to
        // LoginActivity and nothing else happens.
        String token = SPrefUtil.getString(SPrefUtil.TOKEN, "");
        Intent i;
        switch (v.getId()) {
            case R.id.ll_home_area1:
                if (StringUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                // Area n uses albums.get(n - 1) only when at least n albums were loaded, so with
                // two albums a tap on area 3 passes the login check and then does nothing.
                if (albums != null && albums.size() >= 1) {
                    map = new HashMap<>();
                    map.put("subject_id", albums.get(0).getAlbumId());
                    map.put("subject_name", albums.get(0).getTitle());
                    EventUtil.setEvent(getActivity(), "hp_subject_click", map);
                    i = new Intent(getActivity(), SubjectActivity.class);
                    LogU.x(GsonUtils.toJson(albums.get(0)));
                    i.putExtra(SubjectActivity.ALBUM_ID, albums.get(0).getAlbumId());
                    i.putExtra(SubjectActivity.ALBUM_TITLE, albums.get(0).getTitle());
                    ActivityUtils.startActivity(i);
                }
                break;
            case R.id.ll_home_area2:
                if (StringUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                if (albums != null && albums.size() >= 2) {
                    map = new HashMap<>();
                    map.put("subject_id", albums.get(1).getAlbumId());
                    map.put("subject_name", albums.get(1).getTitle());
                    EventUtil.setEvent(getActivity(), "hp_subject_click", map);
                    i = new Intent(getActivity(), SubjectActivity.class);
                    i.putExtra(SubjectActivity.ALBUM_ID, albums.get(1).getAlbumId());
                    i.putExtra(SubjectActivity.ALBUM_TITLE, albums.get(1).getTitle());
                    ActivityUtils.startActivity(i);
                }
                break;
            case R.id.ll_home_area3:
                if (StringUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(getActivity(), LoginActivity.class);
                    return;
                }
                i = new Intent(getActivity(), SubjectActivity.class);
                if (albums!=null&&albums.size()>=3){
                    map = new HashMap<>();
                    map.put("subject_id", albums.get(2).getAlbumId());
                    map.put("subject_name", albums.get(2).getTitle());
                    EventUtil.setEvent(getActivity(), "hp_subject_click", map);
                    i.putExtra(SubjectActivity.ALBUM_ID, albums.get(2).getAlbumId());
                    i.putExtra(SubjectActivity.ALBUM_TITLE, albums.get(2).getTitle());
                    ActivityUtils.startActivity(i);
                }
                break;
            case R.id.ll_home_area4:
                // Area 4 only shows a toast and, unlike the other areas, skips the login check.
                ToastU.showToast("敬请期待");
                break;
        }
    }

    @Override
    public void requestStart() {
        // Shows the shared loading dialog while the presenter request runs; requestEnd hides it.
        dialogU.showLoading();
    }

    @Override
    public void requestEnd() {
        dialogU.hideLoading();
    }

    @Override
    public void getHomeDataDone(BaseBean<HomeBean> bean) {
        // Ends a pull-down refresh and marks the list as having no more data, matching the
        // disabled load-more.
        binding.refreshLayout.finishRefresh(true);
        binding.refreshLayout.finishLoadMoreWithNoMoreData();
        // Stored for onClick, which reads the first three entries.
        albums = bean.getResult().getSelectedAlbums();
        adapter.setList(bean.getResult().getRecommendedLessons());
        // Set after the new rows so the footer follows them.
        adapter.setFooterView(footer);
        if (banner != null) {
            banner.setAdapter(new MyBannerAdapter(getActivity(), bean.getResult().getBannerAdverts()));
            // The banner waits 3000 ms between pages, and the adapter is rebuilt from fresh
            // adverts on every load.
            banner.setLoopTime(3000);
        }
    }

    @Override
    public void getHomeDataFail(String msg) {
        ToastU.showToast(msg);
        // Marks the refresh as failed; the adapter, albums and banner keep whatever the last
        // successful load gave them.
        binding.refreshLayout.finishRefresh(false);
    }

    @Override
    public void tokenFail() {

    }
}
