/*
 * Shows the signed-in user's profile page: a header with avatar, name and a role-dependent figure,
 * and three tabs whose content is a set of child fragments stacked in R.id.content. The user
 * record comes from the JSON cached in shared preferences, or else from MePresenter; either way it
 * goes through setData, and then tab 0 is selected. A tab click runs selectedFragment and
 * tabSelected together. One child-fragment transaction hides every existing child and shows or
 * adds the chosen one, and the tabs' selected state and underline views follow. The status code of
 * userBean ("coach", "student" or "guest") decides which child tabs 0 and 2 hold and which header
 * fields appear.
 */
package com.selrifen.musicapp.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.InviteActivity;
import com.selrifen.musicapp.activity.SettingActivity;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.MeContract;
import com.selrifen.musicapp.databinding.FragMeBinding;
import com.selrifen.musicapp.presenter.MePresenter;
import com.selrifen.musicapp.utils.EventUtil;
import com.selrifen.musicapp.utils.ImgUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ToastU;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

public class MeFragment extends BaseImmersionFragment<FragMeBinding> implements View.OnClickListener, MeContract.View {

    /**
     * Created in initData. Every user-info request goes through it and answers through
     * getUserInfoDone or getUserInfoFail.
     */
    private MePresenter mePresenter;

    /**
     * Children are created on first selection and then kept, so switching tabs only hides and
     * shows them. A null field means that child has not been added yet.
     */
    private MyStudentFragment myStudentFragment;// 我的学生
    private MeTrackFragment meTrackFragment;// 曲目
    private MeLearnFragment meLearnFragment;// 想学
    private FavFragment favFragment;// 收藏
    private LearnFragment learnFragment;// 老师的想学

    /**
     * The same key goes to onPageStart and onPageEnd, so the analytics visit runs from resume to
     * pause.
     */
    private final String pageName = "personal_detail";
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
        return R.layout.frag_me;
    }

    @Override
    protected void initView() {
        super.initView();
        // The title bar is transparent, with the settings icon shown and the back arrow hidden.
        binding.layoutTitle.clTitle.setBackgroundColor(ColorUtils.getColor(android.R.color.transparent));
        binding.layoutTitle.ivSet.setVisibility(View.VISIBLE);
        binding.layoutTitle.ivBack.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Children restored with this page after a recreation are taken back, so no tab adds a
        // second one.
        for (Fragment f : getChildFragmentManager().getFragments()) {
            if (f instanceof MyStudentFragment) myStudentFragment = (MyStudentFragment) f;
            else if (f instanceof MeTrackFragment) meTrackFragment = (MeTrackFragment) f;
            else if (f instanceof FavFragment) favFragment = (FavFragment) f;
            else if (f instanceof LearnFragment) learnFragment = (LearnFragment) f;
            else if (f instanceof MeLearnFragment) meLearnFragment = (MeLearnFragment) f;
        }
        // The presenter must exist before the else branch below asks it for user info.
        mePresenter = new MePresenter(this);
        // If no usable user is cached, userBean stays null and the server is asked instead.
        String userInfoStr = SPrefUtil.getString(SPrefUtil.USERINFO, "");
        userBean = GsonUtils.fromJson(userInfoStr, UserInfoBean.class);
        LogU.x("user" + GsonUtils.toJson(userBean));

        // With a cached user the page is drawn from it and no request is made here; refreshData is
        // the way to get fresh figures.
        if (userBean != null) {
            setData(userBean);
            selectedFragment(0);
            tabSelected(binding.clMeTab1);
        } else {
            mePresenter.getUserInfo();
        }
    }

    /**
     * Re-fetches the user. On success getUserInfoDone redraws the header and jumps back to tab 0.
     */
    public void refreshData() {
        mePresenter.getUserInfo();
    }

    /**
     * Also reloads the track list from its first page, but only if that child has already been
     * created.
     */
    public void refreshDataAndLesson() {
        mePresenter.getUserInfo();

        if (meTrackFragment != null)
            meTrackFragment.refresh();
    }

    @Override
    public void initImmersionBar() {
        // binding.viewTop serves as the status-bar placeholder, and the status-bar icons are dark.
        ImmersionBar.with(this).statusBarView(binding.viewTop)
                .statusBarDarkFont(true, 1f)
                .keyboardEnable(true).init();
    }

    @Override
    protected void setListener() {
        super.setListener();
        // All five clickable views share onClick, which dispatches on the view id.
        binding.clMeTab1.setOnClickListener(this);
        binding.clMeTab2.setOnClickListener(this);
        binding.clMeTab3.setOnClickListener(this);
        binding.llMeInvite.setOnClickListener(this);
        binding.layoutTitle.ivSet.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_set:
                ActivityUtils.startActivity(getActivity(), SettingActivity.class);
                break;
            case R.id.ll_me_invite:
                // The invite entry is visible only for coaches, as setData sets it.
                EventUtil.setEvent(getActivity(), "personal_invite_click");
                ActivityUtils.startActivity(getActivity(), InviteActivity.class);
                break;
            case R.id.cl_me_tab1:
                // Each tab pairs selectedFragment, which swaps the child and underline, with
                // tabSelected, which sets the selected state. Calling only one would leave the two
                // out of step.
                selectedFragment(0);
                tabSelected(binding.clMeTab1);
                break;
            case R.id.cl_me_tab2:
                selectedFragment(1);
                tabSelected(binding.clMeTab2);
                break;
            case R.id.cl_me_tab3:
                selectedFragment(2);
                tabSelected(binding.clMeTab3);
                break;
        }
    }

    // 选中fragment方法
    private void selectedFragment(int i) {
        // All hides, adds and shows go into one transaction, so after commit only the chosen child
        // is visible.
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Hiding first also blanks all three underlines; the chosen case then makes its own
        // visible again.
        hideFragment(transaction);
        switch (i) {
            case 0:
                // 没有则创建一个
                if (userBean != null && userBean.getStatusType().getCode().equals("coach")) {
                    if (myStudentFragment == null) {
                        myStudentFragment = new MyStudentFragment();
                        transaction.add(R.id.content, myStudentFragment);
                    } else {
                        transaction.show(myStudentFragment);
                    }
                } else if (userBean != null && (userBean.getStatusType().getCode().equals("student")
                        || userBean.getStatusType().getCode().equals("guest"))) {
                    if (meTrackFragment == null) {
                        meTrackFragment = new MeTrackFragment();
                        transaction.add(R.id.content, meTrackFragment);

                    } else {
                        transaction.show(meTrackFragment);
                    }
                }

                // 显示第一个标签
                binding.vMeTag1.setVisibility(View.VISIBLE);

                break;
            case 1:
                // The favorites tab uses the same fragment for every role.
                EventUtil.setEvent(getActivity(), "personal_collect_click");
                // 没有则创建一个
                if (favFragment == null) {
                    favFragment = new FavFragment();
                    transaction.add(R.id.content, favFragment);
                } else {
                    transaction.show(favFragment);
                }

                // 显示第二个标签
                binding.vMeTag2.setVisibility(View.VISIBLE);
                break;
            case 2:
                EventUtil.setEvent(getActivity(), "personal_want_click");

                // This is the same role split as tab 0: coaches get LearnFragment, students and
                // guests get MeLearnFragment.
                if (userBean != null && userBean.getStatusType().getCode().equals("coach")) {
                    if (learnFragment == null) {
                        learnFragment = new LearnFragment();
                        transaction.add(R.id.content, learnFragment);
                    } else {
                        transaction.show(learnFragment);
                    }
                } else if (userBean != null && (userBean.getStatusType().getCode().equals("student") ||
                        userBean.getStatusType().getCode().equals("guest"))) {
                    if (meLearnFragment == null) {
                        meLearnFragment = new MeLearnFragment();
                        transaction.add(R.id.content, meLearnFragment);
                    } else {
                        transaction.show(meLearnFragment);
                    }
                }

                // 显示第三个标签
                binding.vMeTag3.setVisibility(View.VISIBLE);
                break;
        }
        // commit() schedules the transaction rather than running it at once.
        transaction.commit();
    }

    // 隐藏所有fragment
    private void hideFragment(FragmentTransaction transaction) {
        // Only children already added are hidden; null ones were never created.
        if (myStudentFragment != null) {
            transaction.hide(myStudentFragment);
        }
        if (meTrackFragment != null) {
            transaction.hide(meTrackFragment);
        }
        if (favFragment != null) {
            transaction.hide(favFragment);
        }
        if (learnFragment != null) {
            transaction.hide(learnFragment);
        }
        if (meLearnFragment != null) {
            transaction.hide(meLearnFragment);
        }

        // 隐藏标签
        binding.vMeTag1.setVisibility(View.INVISIBLE);
        binding.vMeTag2.setVisibility(View.INVISIBLE);
        binding.vMeTag3.setVisibility(View.INVISIBLE);
    }

    // 选中状态
    private void tabSelected(View view) {
        // Clears all three tabs before marking one, so exactly one tab ends up selected.
        binding.clMeTab1.setSelected(false);
        binding.clMeTab2.setSelected(false);
        binding.clMeTab3.setSelected(false);
        view.setSelected(true);
    }

    @Override
    public void requestStart() {
        // The loading dialog brackets each presenter request, from requestStart to requestEnd.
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
    public void getUserInfoDone(BaseBean<UserInfoBean> userInfoBeanBaseBean) {
        // Avatar and points are set from the response before setData. For coach, student and
        // guest, setData then replaces the points text with its role-specific wording.
        ImgUtil.loadRound(getActivity(), userInfoBeanBaseBean.getResult().getHeadIcon().getUrl(), binding.ivMeAvatar);
        binding.tvMePoint.setText(userInfoBeanBaseBean.getResult().getCoinAmount().toString());
        // The fresh record is cached as JSON, so the next initData can draw the page without a
        // request.
        SPrefUtil.putString(SPrefUtil.USERINFO, GsonUtils.toJson(userInfoBeanBaseBean.getResult()));
        userBean = userInfoBeanBaseBean.getResult();
        setData(userBean);
        // Each successful fetch resets the page to tab 0, including fetches started by
        // refreshData.
        selectedFragment(0);
        tabSelected(binding.clMeTab1);
    }

    private void setData(UserInfoBean bean) {
        LogU.e2("userdataa", GsonUtils.toJson(bean));
        // At most one of the three role branches below fills the header and tab labels. A status
        // code matching none of them leaves those views as they were.
        ImgUtil.loadRound(getActivity(), bean.getHeadIcon().getUrl(), binding.ivMeAvatar);
        // 教练
        if (bean.getStatusType().getCode().equals("coach")) {
            // Coaches see their real name with a teacher suffix, the invite entry, their coin
            // balance, and counts of students, favorites and applied lessons.
            binding.tvMeUsername.setText(bean.getRealName() + " 老师");
            binding.llMeInvite.setVisibility(View.VISIBLE);
            binding.tvMePoint.setText("积分" + bean.getCoinAmount().toString());
            ImgUtil.loadImg(getActivity(), R.mipmap.ic_note, binding.ivMePoint);
            binding.viewMeGap.setVisibility(View.GONE);
            binding.tvMeTeacher.setVisibility(View.GONE);
            // tab显示
            binding.clMeTab2.setVisibility(View.VISIBLE);
            binding.tvTab1.setText("学生 " + bean.getStudentCount());
            binding.tvTab2.setText("收藏 " + bean.getFavorLessonCount());
            binding.tvTab3.setText("想学 " + bean.getAppliedLessonCount());
        }
        // 学生
        else if (bean.getStatusType().getCode().equals("student")) {
            binding.tvMeUsername.setText(bean.getRealName());
            binding.llMeInvite.setVisibility(View.GONE);
            // Students see study days instead of coins.
            binding.tvMePoint.setText("学习" + bean.getInStudyDays() + "天");
            binding.tvTab1.setText("曲目");
            ImgUtil.loadImg(getActivity(), R.mipmap.ic_study, binding.ivMePoint);
            binding.viewMeGap.setVisibility(View.VISIBLE);
            binding.tvMeTeacher.setVisibility(View.VISIBLE);
            // The teacher label and its gap view are shown only when the student has an assigned
            // coach.
            if (bean.getCoach() != null) {
                binding.viewMeGap.setVisibility(View.VISIBLE);
                binding.tvMeTeacher.setText(bean.getCoach().getRealName() + "老师");
            } else {
                binding.tvMeTeacher.setVisibility(View.GONE);
                binding.viewMeGap.setVisibility(View.GONE);
            }
            // tab显示
            binding.clMeTab2.setVisibility(View.VISIBLE);
            binding.tvTab1.setText("曲目 " + bean.getOpenLessonCount());
            binding.tvTab2.setText("收藏 " + bean.getFavorLessonCount());
            binding.tvTab3.setText("想学 " + bean.getApplyLessonCount());
        }
        // 游客
        else if (bean.getStatusType().getCode().equals("guest")) {
            // Guests get the same tab counts as students, but no teacher label and no invite
            // entry.
            binding.tvMeUsername.setText(bean.getRealName() + " 游客");
            binding.llMeInvite.setVisibility(View.GONE);
            binding.tvMePoint.setText("学习" + bean.getInStudyDays() + "天");
            binding.tvTab1.setText("曲目");
            binding.viewMeGap.setVisibility(View.GONE);
            binding.tvMeTeacher.setVisibility(View.GONE);
            // tab显示
            binding.clMeTab2.setVisibility(View.VISIBLE);
            binding.tvTab1.setText("曲目 " + bean.getOpenLessonCount());
            binding.tvTab2.setText("收藏 " + bean.getFavorLessonCount());
            binding.tvTab3.setText("想学 " + bean.getApplyLessonCount());
        }
    }

    @Override
    public void getUserInfoFail(String err) {
        // Only a toast is shown; the user data already on screen is kept.
        ToastU.showToast(err);
    }

    /**
     * The current user, from the preference cache or the last successful fetch. selectedFragment
     * reads it to choose children by role.
     */
    UserInfoBean userBean;
}
