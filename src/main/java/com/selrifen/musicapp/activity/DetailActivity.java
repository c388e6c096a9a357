/*
 * Shows one lesson's detail screen: it reads the lesson id from the launching intent, works out
 * the viewer's role from cached preferences, and asks DetailPresenter for the lesson, user and
 * student data. The presenter answers through the DetailContract.View callbacks, which fill the
 * header, favourite, unlock and booking controls and keep detailBean as the shared state that
 * clicks, dialogs and tab fragments read. Two tabs swap a description fragment and a media
 * fragment inside one container. The video player goes fullscreen or back as the device rotates.
 * EventBus handlers take media picks, comment submissions and student push selections from
 * elsewhere in the app. initView must create the presenter before onStart uses it.
 */
package com.selrifen.musicapp.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import cn.jzvd.Jzvd;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.ActionBean;
import com.selrifen.musicapp.bean.RecordBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.StudentBean;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bus.EventComment;
import com.selrifen.musicapp.bus.EventMedia;
import com.selrifen.musicapp.bus.EventPush;
import com.selrifen.musicapp.bus.EventUpdate;
import com.selrifen.musicapp.contract.DetailContract;
import com.selrifen.musicapp.databinding.ActDetailBinding;
import com.selrifen.musicapp.fragment.DescFragment;
import com.selrifen.musicapp.fragment.MediaFragment;
import com.selrifen.musicapp.presenter.DetailPresenter;
import com.selrifen.musicapp.utils.ImgUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ScreenRotateUtils;
import com.selrifen.musicapp.utils.ToastU;
import com.selrifen.musicapp.view.CommentDialog;
import com.selrifen.musicapp.view.GumiVideo;
import com.selrifen.musicapp.view.SelectStudentDialog;
import com.selrifen.musicapp.view.UnlockDialog;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the contract view for DetailPresenter, as the rotation listener for ScreenRotateUtils,
 * and as the one click handler for the tab and bottom-bar buttons.
 */
public class DetailActivity extends BaseActivity<ActDetailBinding> implements DetailContract.View, ScreenRotateUtils.OrientationChangeListener, View.OnClickListener {

    private DetailPresenter detailPresenter;
    /**
     * Id of the lesson shown, passed unchanged to every presenter request; it is null if the
     * intent had no "lessonId" extra.
     */
    private String lessonId;
    /**
     * Index of the tab shown last, 0 for description and 1 for media; getDetailDone uses it to
     * decide how to drop the media fragment.
     */
    private int currIndex;
    /**
     * Null until the first getDetailDone; clicks and fragment building check it before reading it,
     * except setFavDone.
     */
    BaseBean<RowBean> detailBean;
    private DescFragment descFragment;
    private MediaFragment mediaFragment;
    private CommentDialog commentDialog;
    /**
     * Dialog instances are created on first use and reused on later opens.
     */
    private SelectStudentDialog selectStudentDialog;
    private UserInfoBean userInfoBean;
    /**
     * JSON of the students this lesson can be pushed to, filled by getPushStudentsDone; while it
     * is empty, a coach's send tap fetches the list instead of opening the dialog.
     */
    private String pushStudents;
    private UnlockDialog unlockDialog;

    /**
     * Page name for the analytics onPageStart and onPageEnd pair in onResume and onPause.
     */
    private final String pageName = "music_detail";

    @Override
    protected int getLayoutId() {
        return R.layout.act_detail;
    }

    @Override
    protected boolean setOpenBus() {
        // The @Subscribe handlers at the end only receive events while this activity is registered
        // on the bus.
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(pageName);
        // Rotation tracking starts here and stops in onPause, so orientationChange fires only
        // while the screen is in the foreground.
        ScreenRotateUtils.getInstance().start(this, this);
    }

    @Override
    protected void initView() {
        super.initView();
        lessonId = getIntent().getStringExtra("lessonId");
        LogU.x("lessonId=" + lessonId);
        detailPresenter = new DetailPresenter(this);

        // The back arrow sits over the player, so its top margin equals the status bar height to
        // keep it below the bar; it stays hidden until the player controls appear.
        int statusHeight = BarUtils.getStatusBarHeight();
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.ivBack.getLayoutParams();
        layoutParams.topMargin = statusHeight;
        binding.ivBack.setLayoutParams(layoutParams);
        binding.ivBack.setVisibility(View.GONE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs each time the activity comes back to the foreground, so the role check and the
        // detail request repeat every time.
        String token = SPrefUtil.getString(SPrefUtil.TOKEN, "");
        String userInfo = SPrefUtil.getString(SPrefUtil.USERINFO, "");

        if (!StringUtils.isEmpty(token)) {
            if (!StringUtils.isEmpty(userInfo)) {
                userInfoBean = GsonUtils.fromJson(userInfo, UserInfoBean.class);

                // Coaches get the teacher bar and a prefetch of pushable students; students and
                // guests get the student bar; any other code changes neither bar.
                if (userInfoBean.getStatusType().getCode().equals("coach")) {
                    //教师
                    detailPresenter.getPushStudents(lessonId);

                    binding.optionTeacher.getRoot().setVisibility(View.VISIBLE);
                    binding.optionStudent.getRoot().setVisibility(View.GONE);

                } else if (userInfoBean.getStatusType().getCode().equals("student")
                        || userInfoBean.getStatusType().getCode().equals("guest")) {
                    //学生
                    binding.optionTeacher.getRoot().setVisibility(View.GONE);
                    binding.optionStudent.getRoot().setVisibility(View.VISIBLE);
                }
            } else {
                // Logged in but no cached profile: the profile is fetched, and getUserInfoDone
                // applies the same role branch when it arrives.
                detailPresenter.getUserInfo();
            }
        } else {
            // Logged out users see the teacher bar; its buttons send them to login because the
            // token is empty.
            binding.optionTeacher.getRoot().setVisibility(View.VISIBLE);
            binding.optionStudent.getRoot().setVisibility(View.GONE);
        }

        // The detail request runs on every branch and does not wait for the profile request.
        detailPresenter.getDetail(lessonId);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Posted so the notch height is applied after the view has been laid out; the spacer stays
        // visible only on notched screens.
        binding.viewTop.post(() -> {
            int height = ImmersionBar.getNotchHeight(this);
            LogU.x("height:" + height);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.viewTop.getLayoutParams();
            layoutParams.height = height;
            binding.viewTop.setLayoutParams(layoutParams);

            if (ImmersionBar.hasNotchScreen(this)) {
                binding.viewTop.setVisibility(View.VISIBLE);
            } else {
                binding.viewTop.setVisibility(View.GONE);
            }
        });

        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarView(binding.viewTop)
                .statusBarDarkFont(true)
                .navigationBarColor(R.color.black)
                .navigationBarDarkIcon(false)
                .init();
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.ivBack.setOnClickListener(v -> finish());

        // The back arrow follows the player's controller, shown and hidden with it.
        binding.jzVideo.setOnUiToggleListener(new GumiVideo.OnUiToggleListener() {
            @Override
            public void onControllerShow() {
                binding.ivBack.setVisibility(View.VISIBLE);
            }

            @Override
            public void onControllerHidden() {
                binding.ivBack.setVisibility(View.GONE);
            }
        });

        // The teacher and student bars share view ids, so one case in onClick serves both copies
        // of each button.
        binding.clDetailTab1.setOnClickListener(this);
        binding.clDetailTab2.setOnClickListener(this);
        binding.optionTeacher.llFav.setOnClickListener(this);
        binding.optionTeacher.llComment.setOnClickListener(this);
        binding.optionStudent.llFav.setOnClickListener(this);
        binding.optionStudent.llComment.setOnClickListener(this);
        binding.optionTeacher.tvSend.setOnClickListener(this);
        binding.optionStudent.tvSend.setOnClickListener(this);
        binding.optionStudent.tvSend2.setOnClickListener(this);

        binding.optionStudent.tvUnlock.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Read on each click, so a login made in another screen counts without reloading this one.
        String token = SPrefUtil.getString(SPrefUtil.TOKEN, "");
        switch (v.getId()) {
            case R.id.cl_detail_tab1:
                // Both tabs reset the bar styling in the same way before switching fragment and
                // highlighting the tab.
                ImmersionBar.with(this)
                        .keyboardEnable(true)
                        .statusBarDarkFont(false, 0.2f)
                        .navigationBarColor(R.color.black)
                        .init();

                selectedFragment(0);
                tabSelected(binding.clDetailTab1);
                break;
            case R.id.cl_detail_tab2:
                ImmersionBar.with(this)
                        .keyboardEnable(true)
                        .statusBarDarkFont(false, 0.2f)
                        .navigationBarColor(R.color.black)
                        .init();

                selectedFragment(1);
                tabSelected(binding.clDetailTab2);
                break;
            case R.id.ll_comment:
                if (StringUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(this, LoginActivity.class);
                } else if (detailBean != null) {
                    // The dialog shows the loaded detail's rating, so nothing opens before it.
                    showComment();
                }
                break;
            case R.id.ll_fav:
                if (StringUtils.isEmpty(token)) {
                    ActivityUtils.startActivity(this, LoginActivity.class);
                } else {
                    // The default true is never sent: the request only goes out once the detail
                    // has loaded, carrying whether the lesson is a favourite now (favorValue 1
                    // gives true).
                    boolean isFav = true;
                    if (detailBean != null) {
                        isFav = detailBean.getResult().getFavorValue() == 1;
                        detailPresenter.setFav(lessonId, isFav);
                    }
                }
                break;
            // Both send buttons lead to the same role-based booking logic.
            case R.id.tv_send:
            case R.id.tv_send2:
                addLearn();
                break;
            case R.id.tv_unlock:
                showUnlockDialog();
                break;
        }
    }

    /**
     * Books or pushes the lesson according to role. A coach whose student list has not arrived
     * only triggers a fetch on the first tap and sees the picker on the next tap. Nothing happens
     * while userInfoBean is still null, for example while the profile request is in flight.
     */
    private void addLearn() {
        String token = SPrefUtil.getString(SPrefUtil.TOKEN, "");
        if (StringUtils.isEmpty(token)) {
            ActivityUtils.startActivity(this, LoginActivity.class);
            return;
        }

        if (userInfoBean != null) {
            if (userInfoBean.getStatusType().getCode().equals("coach")) {
                //教师
                if (StringUtils.isEmpty(pushStudents)) {
                    detailPresenter.getPushStudents(lessonId);
                } else {
                    showSelect();
                }
            } else if (userInfoBean.getStatusType().getCode().equals("student")
                    || userInfoBean.getStatusType().getCode().equals("guest")) {
                //学生
                detailPresenter.addLearn(lessonId);
            }
        }
    }

    private void showUnlockDialog() {
        if (unlockDialog == null) {
            unlockDialog = UnlockDialog.getInstance();
        }

        // The listener is set again on each open; confirming closes the dialog and then asks the
        // presenter to unlock this lesson.
        unlockDialog.setOnHandleListener(() -> {
            unlockDialog.dismiss();
            detailPresenter.unlock(lessonId);
        });

        // unlockDone handles the result of the unlock request.
        unlockDialog.show(getSupportFragmentManager());
    }

    private void showSelect() {
        if (selectStudentDialog == null) {
            selectStudentDialog = SelectStudentDialog.getInstance();
        }
        // The picker's choice comes back as an EventPush, handled by the last subscriber below.
        selectStudentDialog.show(getSupportFragmentManager());
    }

    private void showComment() {
        if (commentDialog == null) {
            // Built once from the detail loaded at the first open (rated flag when rankStatus no
            // is 1, score, comment text); later opens reuse this instance.
            commentDialog = CommentDialog.getInstance(detailBean.getResult().getRankStatus().getNo() == 1, detailBean.getResult().getRankValue(), detailBean.getResult().getRankComment());
        }
        commentDialog.show(getSupportFragmentManager());
    }

    /**
     * Hides every existing tab fragment, then adds the chosen one on first use or shows the
     * existing one, all in one transaction. Each fragment gets a JSON snapshot of detailBean when
     * it is created. Without loaded detail, the description gets "[]" and the media tab gets "".
     */
    private void selectedFragment(int index) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        hideFragment(transaction);

        switch (index) {
            case 0:
                binding.vMeTag1.setVisibility(View.VISIBLE);
                binding.vMeTag2.setVisibility(View.INVISIBLE);
                if (descFragment == null) {
                    String json = "[]";
                    if (detailBean != null) {
                        json = GsonUtils.toJson(detailBean.getResult().getLayoutMediaBodyText().getMedias());
                    }
                    descFragment = DescFragment.getInstance(json);
                    transaction.add(R.id.content, descFragment);
                } else {
                    transaction.show(descFragment);
                }
                break;

            case 1:
                binding.vMeTag1.setVisibility(View.INVISIBLE);
                binding.vMeTag2.setVisibility(View.VISIBLE);
                if (mediaFragment == null) {
                    String json = "";
                    if (detailBean != null) {
                        json = GsonUtils.toJson(detailBean.getResult().getElements());
                    }
                    mediaFragment = MediaFragment.getInstance(json);
                    transaction.add(R.id.content, mediaFragment);
                } else {
                    transaction.show(mediaFragment);
                }
                break;
        }

        // Recorded before commit so getDetailDone sees the tab that was just chosen.
        currIndex = index;
        transaction.commit();
    }

    /**
     * Hiding is skipped for fragments not created yet, since hide needs an added fragment.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (descFragment != null) {
            transaction.hide(descFragment);
        }
        if (mediaFragment != null) {
            transaction.hide(mediaFragment);
        }
    }

    private void tabSelected(View view) {
        // Clears both tabs first so only the passed view ends up selected.
        binding.clDetailTab1.setSelected(false);
        binding.clDetailTab2.setSelected(false);

        view.setSelected(true);
    }

    @Override
    public void onBackPressed() {
        // When the player handles back itself, for example by leaving fullscreen, the activity
        // stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops all playback when the screen leaves the foreground; onResume does not restart it.
        Jzvd.releaseAllVideos();
        MobclickAgent.onPageEnd(pageName);
        ScreenRotateUtils.getInstance().stop(this);
    }

    @Override
    public void orientationChange(int orientation) {
        // Angles from 45 to 315 inclusive switch a normal player to fullscreen, and 0 to 44 or
        // above 315 return a fullscreen player to normal. For example, 90 enters fullscreen, while
        // 350 and 10 exit it. A negative value matches neither branch.
        if (orientation <= 315 && orientation >= 45 && binding.jzVideo.screen == Jzvd.SCREEN_NORMAL) {
            changeScreenFullLandscape(ScreenRotateUtils.orientationDirection);
        } else if ((((orientation >= 0) && (orientation < 45)) || (orientation > 315)) && binding.jzVideo.screen == Jzvd.SCREEN_FULLSCREEN) {
            changeScreenNormal();
        }
    }

    private void changeScreenNormal() {
        if (binding.jzVideo.screen == Jzvd.SCREEN_FULLSCREEN) {
            binding.jzVideo.autoQuitFullscreen();
        }
    }

    /**
     * Debounced through the player's shared static timestamp: a second auto-fullscreen within 2000
     * ms of the last one is ignored.
     */
    private void changeScreenFullLandscape(float x) {
        if (binding.jzVideo.screen != Jzvd.SCREEN_FULLSCREEN) {
            if ((System.currentTimeMillis() - Jzvd.lastAutoFullscreenTime) > 2000) {
                binding.jzVideo.autoFullscreen(x);
                Jzvd.lastAutoFullscreenTime = System.currentTimeMillis();
            }
        }
    }

    @Override
    public void requestStart() {
        // Loading indicator shown and hidden around presenter requests.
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
     * Caches the fetched profile for the next onStart, then applies the same role-based bar choice
     * as onStart.
     */
    @Override
    public void getUserInfoDone(BaseBean<UserInfoBean> baseBean) {
        //保存userinfo
        SPrefUtil.putString(SPrefUtil.USERINFO, GsonUtils.toJson(baseBean.getResult()));

        userInfoBean = baseBean.getResult();

        if (userInfoBean.getStatusType().getCode().equals("coach")) {
            //教师
            detailPresenter.getPushStudents(lessonId);

            binding.optionTeacher.getRoot().setVisibility(View.VISIBLE);
            binding.optionStudent.getRoot().setVisibility(View.GONE);
        } else if (userInfoBean.getStatusType().getCode().equals("student")
                || userInfoBean.getStatusType().getCode().equals("guest")) {
            //学生
            binding.optionTeacher.getRoot().setVisibility(View.GONE);
            binding.optionStudent.getRoot().setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void getUserInfoFail(String msg) {
        ToastU.showToast(msg);
    }

    /**
     * Renders a freshly loaded lesson. It runs after the first request and again after an unlock,
     * so every control is reset rather than added to. The final step always returns to the
     * description tab.
     */
    @Override
    public void getDetailDone(BaseBean<RowBean> baseBean) {
        //剩余解锁数量
        if (baseBean.getResult().getUnlockTicketRemained() > 0) {
            // A positive count gives a two-line label, for example 3 gives "解锁\n剩余 3 次"; zero or
            // less clears the text.
            String s = String.format("解锁\n剩余 %s 次", baseBean.getResult().getUnlockTicketRemained());
            binding.optionStudent.tvUnlock.setText(s);
        } else {
            binding.optionStudent.tvUnlock.setText("");
        }

        // Old tags are removed first because this callback can run more than once for the same
        // screen.
        binding.llTags.removeAllViews();
        if (baseBean.getResult().getTagValues() != null && baseBean.getResult().getTagValues().size() > 0) {
            for (String s : baseBean.getResult().getTagValues()) {
                LinearLayout llTag = (LinearLayout) View.inflate(this, R.layout.view_tag, null);
                TextView textView = llTag.findViewById(R.id.tv_tag);
                textView.setText(s);
                binding.llTags.addView(llTag);
            }
        }

        // Stored before the media loop below, so the selected flag set there is part of the object
        // later serialised for the media tab.
        this.detailBean = baseBean;
        binding.tvName.setText(baseBean.getResult().getTitle());
        binding.rbRate.setRating(baseBean.getResult().getRankRate().floatValue());
        binding.rbRate.setIsIndicator(true);
        // BigDecimal rounds the rating to one decimal HALF_UP for the label, for example 4.25
        // shows as 4.3; the star bar keeps the raw value and is read-only.
        float rank = new BigDecimal(baseBean.getResult().getRankRate().floatValue()).setScale(1, RoundingMode.HALF_UP).floatValue();
        binding.tvRank.setText("" + rank);
        binding.tvFav.setText("收藏 " + baseBean.getResult().getFavorCount().toString());
        binding.tvView.setText(baseBean.getResult().getViewCount().toString());
        if (baseBean.getResult().getFavorValue() == 1) {
            ImgUtil.loadImg(this, R.mipmap.ic_liked, binding.optionTeacher.ivFav);
            ImgUtil.loadImg(this, R.mipmap.ic_liked, binding.optionStudent.ivFav);
        } else {
            ImgUtil.loadImg(this, R.mipmap.ic_fav1, binding.optionTeacher.ivFav);
            ImgUtil.loadImg(this, R.mipmap.ic_fav1, binding.optionStudent.ivFav);
        }

        // Only the first element whose mime type contains "audio" or "video" starts playing and is
        // marked selected; if none matches, the player is not set up.
        List<RowBean.ElementsDTO> mediaList = baseBean.getResult().getElements();
        for (int i = 0; i < mediaList.size(); i++) {
            RowBean.ElementsDTO media = mediaList.get(i);
            if (media.getContentMedia().getMimeType().contains("audio") || media.getContentMedia().getMimeType().contains("video")) {
                //默认第一个可播放的多媒体
                onMediaEvent(new EventMedia(media, i));
                baseBean.getResult().getElements().get(i).getMediaType().setSelected(true);
                break;
            }
        }

        // The status block runs only when push status is present; this branch then also reads
        // apply and unlock status without a null check.
        if (baseBean.getResult().getPushStatus() != null) {
            RowBean.StatusDTO status = baseBean.getResult().getPushStatus();
            RowBean.StatusDTO status1 = baseBean.getResult().getApplyStatus();
            RowBean.StatusDTO status2 = baseBean.getResult().getUnlockStatus();

            // Pushed or unlocked lessons count as owned: only the disabled "已有" button shows, and
            // the media fragment is dropped so its next creation uses the new detail. When the
            // media tab is shown, the view first switches to the description tab so the content
            // area is not left empty.
            if (status.getNo() == 1 || status2.getNo() == 1) {
                showBtn1();
                binding.optionStudent.tvSend.setText("已有");
                binding.optionStudent.tvSend.setEnabled(false);
                if (currIndex == 0 && mediaFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mediaFragment).commit();
                    mediaFragment = null;
                }
                if (currIndex == 1 && mediaFragment != null) {
                    selectedFragment(0);
                    tabSelected(binding.clDetailTab1);

                    getSupportFragmentManager().beginTransaction().remove(mediaFragment).commit();
                    mediaFragment = null;
                }
            } else {
                // Not owned: both booking buttons show whether the lesson is already booked,
                // disabled, or still bookable, enabled.
                if (status1.getNo() == 1) {
                    binding.optionStudent.tvSend.setText("已预约");
                    binding.optionStudent.tvSend.setEnabled(false);

                    binding.optionStudent.tvSend2.setText("已预约");
                    binding.optionStudent.tvSend2.setEnabled(false);
                } else {
                    binding.optionStudent.tvSend.setText("预约想学");
                    binding.optionStudent.tvSend.setEnabled(true);

                    binding.optionStudent.tvSend2.setText("预约想学");
                    binding.optionStudent.tvSend2.setEnabled(true);
                }

                //剩余解锁
                if (baseBean.getResult().getUnlockTicketRemained() == 0) {
                    showBtn1();
                } else {
                    showBtn2();
                }
            }
        }

        // On later loads descFragment already exists, so this shows it again with its first
        // snapshot instead of rebuilding it.
        selectedFragment(0);
        tabSelected(binding.clDetailTab1);
    }

    /**
     * Layout for unlockable lessons: unlock button plus the second booking button.
     */
    private void showBtn2() {
        binding.optionStudent.tvUnlock.setVisibility(View.VISIBLE);
        binding.optionStudent.tvSend2.setVisibility(View.VISIBLE);

        binding.optionStudent.tvSend.setVisibility(View.GONE);
    }

    /**
     * Layout with only the main booking button.
     */
    private void showBtn1() {
        binding.optionStudent.tvUnlock.setVisibility(View.GONE);
        binding.optionStudent.tvSend2.setVisibility(View.GONE);

        binding.optionStudent.tvSend.setVisibility(View.VISIBLE);
    }

    @Override
    public void getDetailFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void setFavDone(BaseBean<ActionBean> baseBean) {
        LogU.x(GsonUtils.toJson(baseBean));
        // The cached value is updated so the next favourite tap sends the new state.
        detailBean.getResult().setFavorValue(baseBean.getResult().getActionValue());

        if (baseBean.getResult().getActionValue() == 1) {
            ImgUtil.loadImg(this, R.mipmap.ic_liked, binding.optionTeacher.ivFav);
            ImgUtil.loadImg(this, R.mipmap.ic_liked, binding.optionStudent.ivFav);
            ToastU.showToastDef("收藏成功" + "   可在「个人中心」页查看");
        } else {
            ImgUtil.loadImg(this, R.mipmap.ic_fav1, binding.optionTeacher.ivFav);
            ImgUtil.loadImg(this, R.mipmap.ic_fav1, binding.optionStudent.ivFav);
            ToastU.showToast("取消收藏曲目");
        }
    }

    @Override
    public void setFavFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void addCommentDone(BaseBean<ActionBean> baseBean) {
        ToastU.showToast("评价成功");
        // Comments only come from the dialog's event, so the dialog exists when this runs.
        commentDialog.dismiss();
    }

    @Override
    public void addCommentFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void addLearnDone(BaseBean<ActionBean> baseBean) {
        // Both booking buttons are disabled, since either may be the one showing.
        binding.optionStudent.tvSend.setEnabled(false);
        binding.optionStudent.tvSend.setText("已预约");

        binding.optionStudent.tvSend2.setEnabled(false);
        binding.optionStudent.tvSend2.setText("已预约");
        ToastU.showToast("已标记想学");
    }

    @Override
    public void addLearnFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void unlockDone(BaseBean<ActionBean> baseBean) {
        // Only a record status of 1 counts as unlocked; the detail is then reloaded, and
        // getDetailDone rebuilds the buttons and tabs.
        if (baseBean.getResult().getRecordStatus() != null && baseBean.getResult().getRecordStatus().getNo()==1) {
            detailPresenter.getDetail(lessonId);
            ToastU.showToast("曲目已解锁");

            // Sticky, so subscribers that register later still get this update.
            EventBus.getDefault().postSticky(new EventUpdate(103));
        }
    }

    @Override
    public void unlockFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void getPushStudentsDone(BaseBean<List<StudentBean>> baseBean) {
        // The list is kept in preferences and in the field; even an empty list becomes the
        // non-empty "[]", so the next coach booking tap opens the picker.
        SPrefUtil.putString(SPrefUtil.PUSHSTUDENTS, GsonUtils.toJson(baseBean.getResult()));
        pushStudents = GsonUtils.toJson(baseBean.getResult());

        //这里不直接弹窗，在预约想学时，再弹窗
    }

    @Override
    public void getPushStudentsFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void push2StudentDone(BaseBean<List<RecordBean>> baseBean) {
        if (baseBean.getResult() != null && baseBean.getResult().size() > 0) {
            // A non-empty result refreshes the student list so the picker shows the new push
            // state.
            detailPresenter.getPushStudents(lessonId);

            ToastU.showToast("推送成功");
        }
    }

    @Override
    public void push2StudentFail(String msg) {
        ToastU.showToast(msg);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMediaEvent(EventMedia event) {
        // Media items picked elsewhere either pause the player or load and start the item's URL;
        // getDetailDone calls this directly for the default item.
        if (event.isNeedPause()) {
            binding.jzVideo.onStatePause();
        } else {
            binding.jzVideo.setUp(event.getMedia().getContentMedia().getUrl(), "");
            binding.jzVideo.startVideoAfterPreloading();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(EventComment event) {
        // Both handlers share the name onCommentEvent; EventBus dispatches them by parameter type,
        // this one for EventComment.
        detailPresenter.addComment(31, lessonId, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentEvent(EventPush event) {
        // The chosen students' user ids go to the presenter as an array.
        List<String> userIds = Stream.of(event.getList()).map(StudentBean::getUserId).collect(Collectors.toList());
        String[] ids = userIds.toArray(new String[0]);
        detailPresenter.push2Student(lessonId, ids);
    }

}
