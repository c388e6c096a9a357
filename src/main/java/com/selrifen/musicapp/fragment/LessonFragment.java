/*
 * Shows a paged, vertically scrolling list of lessons for one level, narrowed by hot tags, a
 * filter dialog and a sort sheet. Every request goes through one shared LessonParam, which the
 * tag, filter and sort handlers change in place before calling reload. The presenter answers into
 * getLessonListDone or getLessonListFail. The pageType field tells those callbacks whether to
 * replace the list (refresh) or append to it (load more), and page holds the page number last
 * asked for. Filter choices are also written back to preferences for this level, with the chosen
 * entry marked selected.
 */
package com.selrifen.musicapp.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.animation.SlideInBottomAnimation;
import com.google.gson.reflect.TypeToken;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.DetailActivity;
import com.selrifen.musicapp.adapter.HotTagAdapter;
import com.selrifen.musicapp.adapter.LessonAdapter;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.local.LessonParam;
import com.selrifen.musicapp.bean.local.SortBean;
import com.selrifen.musicapp.contract.LessonContract;
import com.selrifen.musicapp.databinding.FragLessonBinding;
import com.selrifen.musicapp.presenter.LessonPresenter;
import com.selrifen.musicapp.utils.EventUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ToastU;
import com.selrifen.musicapp.view.FilterDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.qmuiteam.qmui.skin.QMUISkinManager;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LessonFragment extends BaseImmersionFragment<FragLessonBinding>
        implements LessonContract.View, View.OnClickListener {

    private LessonAdapter adapter;
    private List<RowBean> list;
    /**
     * The one query object every request sends; its sort, tags, filter ids and page are changed in
     * place by the handlers and it is never rebuilt after initData.
     */
    private LessonParam param;
    /**
     * 1-based number of the page last requested: load-more raises it, reload resets it to 1, and a
     * failed load-more lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    private String levelId;
    private LessonPresenter lessonPresenter;
    /**
     * Mode of the request in flight, set before each request and read by getLessonListDone to
     * choose between replacing the list and appending to it.
     */
    private int pageType = REFRESH;
    private HotTagAdapter hotTagAdapter;
    /**
     * Sort options in the same order as the sheet items added in showSortDialog, so a sheet
     * position indexes this list directly.
     */
    private List<SortBean> sorts;
    /**
     * Analytics page names: pageName spans onResume to onPause, and sortName spans the sort sheet
     * being shown to being dismissed.
     */
    private final String pageName = "music_start_page";
    private final String sortName = "music_sort";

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
    protected int getLayoutId() {
        return R.layout.frag_lesson;
    }

    /**
     * The level id travels in the fragment arguments, so it is still there when the system
     * recreates the fragment; initDataBeforeView reads it back.
     */
    public static LessonFragment getInstance(String levelId) {
        LessonFragment fragment = new LessonFragment();
        Bundle bundle = new Bundle();
        bundle.putString("levelId", levelId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initDataBeforeView(Bundle savedInstanceState) {
        super.initDataBeforeView(savedInstanceState);
        // A missing key yields the given default rather than null, so levelId always holds a
        // string.
        levelId = getArguments().getString("levelId", "");
    }

    @Override
    protected void initData() {
        super.initData();
        param = new LessonParam();
        footer.setBackgroundColor(ColorUtils.getColor(R.color.bg));
        sorts = new ArrayList<>();
        // The first option starts selected, so the first request sorts by rankCount and the sort
        // sheet's check mark starts on that option.
        sorts.add(new SortBean("综合优先", "rankCount"));
        sorts.add(new SortBean("好评优先", "applyCount"));
        sorts.add(new SortBean("收藏优先", "favorCount"));
        sorts.get(0).setSelected(true);
        param.setSort(sorts.get(0).getValue());
    }

    @Override
    protected void initView() {
        super.initView();
        // The adapter's starting backing list; a refresh later replaces this field with the result
        // rows and hands them to setList.
        list = new ArrayList<>();
        adapter = new LessonAdapter(getActivity(), list);
        // An item tap logs an analytics event with the lesson's type, id and title, then opens the
        // detail screen with the lesson id.
        adapter.setOnItemClickListener(new LessonAdapter.onItemClickListener() {
            @Override
            public void onClick(RowBean bean) {
                Map<String, String> eventMap = new HashMap<>();
                eventMap.put("music_type", bean.getLessonType().getName());
                eventMap.put("music_id", bean.getLessonId());
                eventMap.put("music_name", bean.getTitle());
                eventMap.put("currentpage", "琴童必练");
                EventUtil.setEvent(getActivity(), "music_sp_sort_click", eventMap);
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                intent.putExtra("lessonId", bean.getLessonId());
                ActivityUtils.startActivity(intent);
            }
        });
        adapter.setAdapterAnimation(new SlideInBottomAnimation());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvLesson.setLayoutManager(manager);
        binding.rvLesson.setAdapter(adapter);

        // The first request asks for page 1, 10 rows, of this level.
        param.setPageSize(pageSize);
        param.setLevelId(levelId);
        param.setCurPage(page);
        // Hot tags come from JSON saved under SPrefUtil.TAGS and are parsed into a list for the
        // horizontal tag row.
        String config = SPrefUtil.getString(SPrefUtil.TAGS, "");
        lessonPresenter = new LessonPresenter(this);
        tagBeans = GsonUtils.fromJson(config, new TypeToken<List<UserConfig.CheckDTO>>() {
        }.getType());
        hotTagAdapter = new HotTagAdapter(getActivity(), tagBeans);
        // A tag tap puts the chosen tags into the query and starts again from page 1.
        hotTagAdapter.setListener(new HotTagAdapter.OnHotClickListener() {
            @Override
            public void onClick(String[] tags) {
                param.setTags(tags);
                reload();
            }
        });
        LinearLayoutManager manager2 = new LinearLayoutManager(getActivity());
        manager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rvTags.setLayoutManager(manager2);
        binding.rvTags.setAdapter(hotTagAdapter);
        //刷新
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });
        //加载更多
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // LOADMORE makes getLessonListDone append the rows instead of replacing the list.
                pageType = LOADMORE;
                // The page is advanced before the request; getLessonListFail takes it back.
                page++;
                param.setCurPage(page);
                lessonPresenter.getLesson(param);
            }
        });

        // Initial load; pageType still holds its starting value REFRESH, so the result replaces
        // the empty list.
        lessonPresenter.getLesson(param);
    }

    /**
     * Loads the list again from page 1 and replaces it, as a pull-down refresh does.
     */
    private void reload() {
        // Mode and page are reset before the request, so the answer replaces the list whatever
        // kind of request came before.
        pageType = REFRESH;
        page = 1;
        param.setCurPage(page);
        // Load-more is re-enabled here because reaching the last page turns it off; a reload that
        // is not a pull-down also clears the layout's no-more-data mark.
        binding.refreshLayout.setEnableLoadMore(true);
        binding.refreshLayout.setNoMoreData(false);
        lessonPresenter.getLesson(param);
    }

    @Override
    public void initImmersionBar() {
        // Dark status-bar icons on the page background colour; the layout fits the system windows
        // and moves with the keyboard.
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bg)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Both icons are handled by this fragment's onClick, which branches on the view id.
        binding.ivLessonSort.setOnClickListener(this);
        binding.ivLessonSift.setOnClickListener(this);
    }

    @Override
    public void requestStart() {
        // Each presenter request shows the loading dialog, and requestEnd hides it.
        dialogU.showLoading();
    }

    @Override
    public void requestEnd() {
        dialogU.hideLoading();
    }

    @Override
    public void getLessonListDone(BaseBean<SubjectBean> bean) {
        // The count label shows the server's total row count, not the number of rows loaded so
        // far.
        binding.tvLessonCount.setText(String.format("%s首曲目",
                bean.getResult().getPage().getTotalRows()));
        LogU.x("size=" + bean.getResult().getRows().size());
        LogU.x("localsize=" + list.size());
        LogU.x("data=" + bean.getResult().getPage().getTotalRows());
        if (pageType == REFRESH) {
            //刷新
            list = bean.getResult().getRows();
            // The end footer goes with the old list; it comes back below if this page is the last.
            adapter.removeAllFooterView();
            adapter.setList(list);
            // End of data is reached when the loaded count meets the total. Example with 25 rows
            // and page size 10: a refresh loads 10, and 10 < 25 keeps load-more on; two load-mores
            // reach 20, then 25, and 25 >= 25 turns load-more off and shows the end footer. A
            // total of 0 with no rows ends at once, since 0 >= 0.
            if (list.size() >= bean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.finishRefreshWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
            } else
                binding.refreshLayout.finishRefresh(true);
        } else if (pageType == LOADMORE) {
            //加载更多
            list.addAll(bean.getResult().getRows());
            adapter.addData(bean.getResult().getRows());
            if (list.size() >= bean.getResult().getPage().getTotalRows()) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
                binding.refreshLayout.setEnableLoadMore(false);
                adapter.setFooterView(footer);
            } else
                binding.refreshLayout.finishLoadMore(true);
        }
    }

    @Override
    public void getLessonListFail(String message) {
        // Both finish calls run because the failed request may have been either a refresh or a
        // load-more, and only the running animation needs ending.
        ToastU.showToast(message);
        // The failed page is asked for again by the next load.
        if (pageType == LOADMORE) page--;
        binding.refreshLayout.finishRefresh(false);
        binding.refreshLayout.finishLoadMore(false);
    }

    List<UserConfig.CheckDTO> tagBeans;

    @Override
    public void onClick(View v) {
        // The sort icon opens the sort sheet and the sift icon opens the filter dialog.
        switch (v.getId()) {
            case R.id.iv_lesson_sort:
                showSortDialog();
                break;
            case R.id.iv_lesson_sift:
                showSiftDialog();
                break;
        }
    }

    /**
     * Both are built on first use and reused on each later open.
     */
    FilterDialog filterDialog;
    QMUIBottomSheet.BottomListSheetBuilder builder;

    private void showSiftDialog() {
        // The dialog and its listener are set up once; later taps only show it again.
        if (filterDialog == null) {
            filterDialog = FilterDialog.getInstance(levelId);
            filterDialog.setOnHandleListener(new FilterDialog.OnHandleListener() {
                @Override
                public void okHandle(boolean dismiss, UserConfig.CheckDTO artist,
                                     UserConfig.CheckDTO course, UserConfig.CheckDTO special) {
                    // The saved lists are keyed by list name plus levelId, so each level keeps its
                    // own choices; the "[]" default gives an empty list when nothing is saved.
                    String artistStr = SPrefUtil.getString(
                            SPrefUtil.ARTISTS + levelId, "[]");
                    String courseStr = SPrefUtil.getString(
                            SPrefUtil.COURSES + levelId, "[]");
                    String specialStr = SPrefUtil.getString(
                            SPrefUtil.SPECIALS + levelId, "[]");
                    Type type = new TypeToken<List<UserConfig.CheckDTO>>() {
                    }.getType();

                    List<UserConfig.CheckDTO> artistList = GsonUtils.fromJson(artistStr, type);
                    List<UserConfig.CheckDTO> courseList = GsonUtils.fromJson(courseStr, type);
                    List<UserConfig.CheckDTO> specialList = GsonUtils.fromJson(specialStr, type);

                    // The marker next to the sift icon is shown when at least one of artist,
                    // course or special is chosen.
                    if (ObjectUtils.isEmpty(artist) && ObjectUtils.isEmpty(course) && ObjectUtils.isEmpty(special)) {
                        binding.viewSift.setVisibility(View.GONE);
                    } else {
                        binding.viewSift.setVisibility(View.VISIBLE);
                    }
                    // Each saved list has every flag cleared before the chosen entry is marked, so
                    // at most one entry per list is selected when it is saved. The chosen entry's
                    // index must fall inside the saved list.
                    List<UserConfig.CheckDTO> newArtistList = setItemFalse(
                            artistList);
                    LogU.e("test4", GsonUtils.toJson(newArtistList));
                    if (ObjectUtils.isEmpty(artist)) {
                        // With no artist chosen, the id is cleared from the query and the index
                        // set to -1, meaning none.
                        param.setArtistId(null);
                        param.setArtistIndex(-1);
                    } else {
                        param.setArtistId(artist.getItemValue());
                        param.setArtistIndex(artist.getIndex());
                        newArtistList.get(artist.getIndex()).setSelected(true);
                    }
                    LogU.e("test4", GsonUtils.toJson(newArtistList));
                    SPrefUtil.putString(SPrefUtil.ARTISTS + levelId,
                            GsonUtils.toJson(newArtistList));

                    List<UserConfig.CheckDTO> newCourseList = setItemFalse(
                            courseList);
                    if (ObjectUtils.isEmpty(course)) {
                        param.setCourseId(null);
                        param.setCourseIndex(-1);
                    } else {
                        param.setCourseId(course.getItemValue());
                        param.setCourseIndex(course.getIndex());
                        // setItemFalse returns the same list it was given, so marking courseList
                        // also marks the list that is saved next.
                        courseList.get(course.getIndex()).setSelected(true);
                    }
                    SPrefUtil.putString(SPrefUtil.COURSES + levelId,
                            GsonUtils.toJson(newCourseList));
                    List<UserConfig.CheckDTO> newSpecialList = setItemFalse(
                            specialList);
                    if (ObjectUtils.isEmpty(special)) {
                        param.setSpecialistId(null);
                        param.setSpecialIndex(-1);
                    } else {
                        param.setSpecialistId(special.getItemValue());
                        param.setSpecialIndex(special.getIndex());
                        specialList.get(special.getIndex()).setSelected(true);
                    }
                    SPrefUtil.putString(SPrefUtil.SPECIALS + levelId,
                            GsonUtils.toJson(newSpecialList));
                    // Only a confirm that dismisses closes the dialog and runs the query again;
                    // otherwise the query and the saved lists change without a reload.
                    if (dismiss) {
                        filterDialog.dismiss();
                        reload();
                    }
                }

                @Override
                public void clearHandle() {
                }
            });
        }
        filterDialog.show(getChildFragmentManager());
    }

    /**
     * Clears the selected flag on each item in place and hands back the same list object.
     */
    private List<UserConfig.CheckDTO> setItemFalse(List<UserConfig.CheckDTO> items) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(false);
        }
        return items;
    }

    /**
     * BottomSheet
     */
    private void showSortDialog() {
        // The builder is made once, with its items added in the order of sorts, so the clicked
        // position maps straight to a sort option.
        if (builder == null) {
            builder = new QMUIBottomSheet.BottomListSheetBuilder(getActivity());
            builder.setGravityCenter(false)
                    .setSkinManager(QMUISkinManager.defaultInstance(getContext()))
                    .setTitle("排序").setAddCancelBtn(true)
                    .setAllowDrag(true)
                    .setNeedRightMark(false)
                    .setNeedRightMark(false)
                    .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                        @Override
                        public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                            // Only the tapped option is left selected, its value goes into the
                            // query, the list reloads from page 1, and the choice is logged.
                            dialog.dismiss();
                            for (int i = 0; i < sorts.size(); i++) {
                                sorts.get(i).setSelected(false);
                            }
                            sorts.get(position).setSelected(true);
                            param.setSort(sorts.get(position).getValue());
                            reload();
                            Map<String, String> eventMap = new HashMap<>();
                            eventMap.put("tag_id", sorts.get(position).getValue());
                            eventMap.put("tag_name", sorts.get(position).getName());
                            EventUtil.setEvent(getActivity(), "music_sp_sort_click", eventMap);
                        }
                    });
            for (SortBean sortBean : sorts) {
                builder.addItem(sortBean.getName());
            }
        }
        // The selected option is looked up on each open, so the check mark follows the latest
        // choice; -1 means none is selected and no mark is drawn.
        int index = -1;
        for (int i = 0; i < sorts.size(); i++) {
            if (sorts.get(i).isSelected()) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            builder.setNeedRightMark(false);
        } else {
            builder.setNeedRightMark(true);
            builder.setCheckedIndex(index);
        }
        // A new sheet is built on each open; sortName page tracking starts just before it shows
        // and ends when it is dismissed.
        QMUIBottomSheet qmuiBottomSheet = builder.build();
        qmuiBottomSheet.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                MobclickAgent.onPageEnd(sortName);
            }
        });
        MobclickAgent.onPageStart(sortName);
        qmuiBottomSheet.show();
    }

    @Override
    public void tokenFail() {
    }

}
