/*
 * Builds the schedule screen, a row of category tabs above a container that shows one
 * LessonFragment per tab. initView creates the presenter and requests the user config.
 * getConfigDone saves the hot tags and lesson lists to shared preferences and rebuilds the tabs as
 * a "全部" (all) tab followed by one tab per lesson level. It creates a matching LessonFragment for
 * each tab and shows the first. A tab click restyles the tabs through reset and setTabStyle;
 * switchFragment then hides every lesson fragment, records an analytics event and shows the chosen
 * one. lessonFrags and the tab views share one index, so position i in both refers to the same
 * category.
 */
package com.selrifen.musicapp.fragment;

import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.GsonUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.contract.SchduleContract;
import com.selrifen.musicapp.databinding.FragScheduleBinding;
import com.selrifen.musicapp.presenter.SchedulePresenter;
import com.selrifen.musicapp.utils.EventUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ToastU;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleFragment extends BaseImmersionFragment<FragScheduleBinding> implements SchduleContract.View, View.OnClickListener {


    private SchedulePresenter schedulePresenter;
    /**
     * Indexed like the children of llCates: entry 0 is the all tab and entry i is lesson level i -
     * 1.
     */
    private List<LessonFragment> lessonFrags;
    UserConfig userConfig;
    LinearLayout llCates;


    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.bg)
                .fitsSystemWindows(true)
                .keyboardEnable(true)
                .init();
    }

    /**
     * Public entry point for requesting the config again; the result comes back through
     * getConfigDone.
     */
    public void getData() {
        schedulePresenter.getConfig();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_schedule;
    }


    @Override
    protected void initData() {
        super.initData();
        lessonFrags = new ArrayList<>();
    }

    @Override
    protected void initView() {
        super.initView();
        binding.layoutCate.clCate.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.bg));
        schedulePresenter = new SchedulePresenter(this);
        schedulePresenter.getConfig();

    }

    @Override
    protected void setListener() {
        super.setListener();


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
    public void getConfigDone(BaseBean<UserConfig> data) {
        userConfig = data.getResult();
        llCates = binding.layoutCate.llCates;
        // The hot tags are saved before the null check on lesson levels, so they are stored even
        // when no tabs are built.
        SPrefUtil.putString(SPrefUtil.TAGS, GsonUtils.toJson(data.getResult().getHotTags()));
        llCates.removeAllViews();
        LogU.x("cate" + GsonUtils.toJson(data.getResult().getLessonLevels()));
        // With no lesson levels, the old tabs have already been removed and no new fragment is
        // shown.
        if (data.getResult().getLessonLevels() == null) {
            return;
        }

        String typeId = "";
        // The bound is one more than the level count, to make room for the leading all tab; with 3
        // levels the loop makes tabs 0 to 3, and tab 2 reads level 1.
        for (int i = 0; i < data.getResult().getLessonLevels().size() + 1; i++) {
            final int tempIndex = i;
            View view = View.inflate(getActivity(), R.layout.layout_cate_item, null);
            TextView tvTab = view.findViewById(R.id.tv_tab);
            View viewMark = view.findViewById(R.id.view_mark);
            if (i == 0) {
                tvTab.setText("全部");
                viewMark.setVisibility(View.INVISIBLE);
                // The all tab stores the course, artist and specialist lists under the bare keys,
                // while each level tab stores the same three lists under the key followed by its
                // item value.
                SPrefUtil.putString(SPrefUtil.COURSES, GsonUtils.toJson(data.getResult().getLessonCourses()));
                SPrefUtil.putString(SPrefUtil.ARTISTS, GsonUtils.toJson(data.getResult().getLessonArtists()));
                SPrefUtil.putString(SPrefUtil.SPECIALS, GsonUtils.toJson(data.getResult().getLessonSpecialists()));
            } else {
                UserConfig.LessonLevelsDTO levelsDTO = data.getResult().getLessonLevels().get(i - 1);
                tvTab.setText(levelsDTO.getItemName());
                viewMark.setVisibility(View.INVISIBLE);
                typeId = levelsDTO.getItemValue();
                SPrefUtil.putString(SPrefUtil.COURSES + typeId, GsonUtils.toJson(data.getResult().getLessonCourses()));
                SPrefUtil.putString(SPrefUtil.ARTISTS + typeId, GsonUtils.toJson(data.getResult().getLessonArtists()));
                SPrefUtil.putString(SPrefUtil.SPECIALS + typeId, GsonUtils.toJson(data.getResult().getLessonSpecialists()));
            }
            // Copies the current typeId into an effectively final local for the lambda; for tab 0
            // it is still the empty string set before the loop.
            String finalTypeId = typeId;
            view.setOnClickListener(v -> {
                reset();
                setTabStyle(tempIndex);
                switchFragment(tempIndex, finalTypeId);
            });
            if (i == 0) {
                LogU.x("initttttttttttttttttttt");
                view.setSelected(true);
                // The selected tab gets the 6sp size and a visible mark, and the others get 5sp
                // and a hidden mark; reset and setTabStyle use the same sizes.
                tvTab.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
                viewMark.setVisibility(View.VISIBLE);
            } else {
                view.setSelected(false);
                tvTab.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
                viewMark.setVisibility(View.INVISIBLE);
            }

            lessonFrags.add(LessonFragment.getInstance(typeId));
            llCates.addView(view);
        }

        // Shows the all tab first, matching the selected styling given to tab 0 in the loop above.
        switchFragment(0, "");


    }

    private void switchFragment(int index, String typeId) {

        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding every lesson fragment first means only the chosen one is visible after show.
        hideFragment(transaction);
        if (index == 0) {
            Map<String, String> params = new HashMap<>();
            params.put("type_id", "");
            params.put("type_name", "全部");
            EventUtil.setEvent(getActivity(), "music_sp_type_click", params);
        } else {
            Map<String, String> params = new HashMap<>();
            params.put("type_id", typeId);
            // The name lookup is checked against the stored config, so a missing config or an
            // out-of-range index sends the event with type_id alone.
            if (userConfig != null && userConfig.getLessonLevels() != null && index - 1 < userConfig.getLessonLevels().size()) {
                params.put("type_name", userConfig.getLessonLevels().get(index - 1).getItemName());
            }
            EventUtil.setEvent(getActivity(), "music_sp_type_click", params);
        }

        // Each fragment is added only the first time it is selected; later switches just show or
        // hide it, so it keeps its state.
        if (!lessonFrags.get(index).isAdded()) {
            transaction.add(R.id.tab2_content, lessonFrags.get(index));
        }
        transaction.show(lessonFrags.get(index));
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        for (Fragment each : lessonFrags) {
            transaction.hide(each);
        }
    }

    //重置tab切换文字样式
    private void reset() {
        if (llCates != null) {
            for (int i = 0; i < llCates.getChildCount(); i++) {
                LinearLayout ll = (LinearLayout) llCates.getChildAt(i);
                TextView textView = ll.findViewById(R.id.tv_tab);
                View viewMark = ll.findViewById(R.id.view_mark);
                textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 5, getResources().getDisplayMetrics()));
                viewMark.setVisibility(View.INVISIBLE);

            }
        }
    }

    //设置被选中tab文字样式
    private void setTabStyle(int index) {
        LinearLayout ll = (LinearLayout) llCates.getChildAt(index);
        if (ll != null) {
            TextView textView = ll.findViewById(R.id.tv_tab);
            View viewMark = ll.findViewById(R.id.view_mark);
            textView.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 6, getResources().getDisplayMetrics()));
            viewMark.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public void getConfigFail(String msg) {
        ToastU.showToast(msg);
    }


    @Override
    public void onClick(View v) {

    }
}
