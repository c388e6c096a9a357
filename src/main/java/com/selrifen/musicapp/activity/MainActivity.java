/*
 * Hosts the app's three bottom-tab pages and runs its start-up network work. Tab clicks and sticky
 * bus events both use tabSelected for the highlight and selectedFragment for the page, which keeps
 * one lazily created instance per page and switches by hiding all and showing one. MainPresenter
 * answers getConfig, getUserInfo and getVersion through the MainContract.View callbacks below,
 * which store results in SPrefUtil or open dialogs. A newer version leads to a download whose
 * progress reaches the views through the main-thread handler.
 */
package com.selrifen.musicapp.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.IntentUtils;
import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.base.BaseActivity;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.VersionBean;
import com.selrifen.musicapp.bus.EventIndex;
import com.selrifen.musicapp.bus.EventLogin;
import com.selrifen.musicapp.bus.EventUpdate;
import com.selrifen.musicapp.contract.MainContract;
import com.selrifen.musicapp.databinding.ActMainBinding;
import com.selrifen.musicapp.fragment.HomeFragment;
import com.selrifen.musicapp.fragment.MeFragment;
import com.selrifen.musicapp.fragment.ScheduleFragment;
import com.selrifen.musicapp.presenter.MainPresenter;
import com.selrifen.musicapp.utils.DownloadUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.selrifen.musicapp.utils.ToastU;
import com.selrifen.musicapp.view.AgreeDialog;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.scwang.smart.refresh.footer.ClassicsFooter;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity<ActMainBinding> implements View.OnClickListener, MainContract.View {
    /**
     * These dialog and view fields are created anew in startDownload, and the handler and download
     * callbacks read them, so they hold values only after a download has started.
     */
    AlertDialog downloadDialog;
    QMUIProgressBar progressBar;
    TextView tv_progress;

    private HomeFragment homeFragment;
    private ScheduleFragment scheduleFragment;
    private MeFragment meFragment;
    private UserInfoBean userInfoBean;
    private MainPresenter mainPresenter;
    /**
     * Time of the last back press that showed the exit hint; it starts at 0, so the first press
     * always shows the hint.
     */
    private long mPressedTime = 0;
    /**
     * Bound to the main looper so progress sent with sendMessage can update views; what 100
     * carries the percentage as a boxed Integer in obj, e.g. 42 shows 42/100 and moves the bar to
     * 42.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 100) {   //更新下载进度
                int progress = (int) msg.obj;
                tv_progress.setText(progress + "/100");
                progressBar.setProgress(progress);
            }
        }
    };

    static {
        // Runs once when the class loads; the field is static, so this changes the no-more-data
        // footer text for every ClassicsFooter in the app.
        ClassicsFooter.REFRESH_FOOTER_NOTHING = "这里到底了哦";
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_main;  //载入界面
    }

    @Override
    protected boolean setOpenBus() {
        return true;  //激活bus总线
    }

    @Override
    protected void initData() {
        super.initData();  //初始化数据
    }

    @Override
    protected void initView() {
        super.initView();
        // Pages restored after a recreation are taken back, so no tab adds a second one.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) homeFragment = (HomeFragment) f;
            else if (f instanceof ScheduleFragment) scheduleFragment = (ScheduleFragment) f;
            else if (f instanceof MeFragment) meFragment = (MeFragment) f;
        }
        // This must come after the loop above, so an existing HomeFragment is shown rather than a
        // second one being added.
        selectedFragment(0);
        tabSelected(binding.includeBottom.llHome);
        mainPresenter = new MainPresenter(this);  //初始化mainPresenter
        String token = SPrefUtil.getString(SPrefUtil.TOKEN, "");//读取token，没有时为空字符串
        LogU.x("tokennnn:" + token);
        LogU.x("path:::" + PathUtils.getExternalAppDownloadPath());
        // Config is fetched on every start, and getConfigDone asks for agreement when it is
        // missing. User info (only with a stored token) and the version check wait until HAS_AGREE
        // is true, so a first run skips them.
        mainPresenter.getConfig();
        if (SPrefUtil.getBoolean(SPrefUtil.HAS_AGREE)) {//已同意协议
            if (!StringUtils.isEmpty(token)) {  //已登录
                mainPresenter.getUserInfo();  //拉取用户信息
            }
            mainPresenter.getVersion();
        }
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.includeBottom.llHome.setOnClickListener(this);
        binding.includeBottom.llSchedule.setOnClickListener(this);
        binding.includeBottom.llMe.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch sets the highlight before switching pages, so when selectedFragment sends a
        // guest from the me tab to login, its reset of the highlight to home is the one that
        // stays.
        switch (v.getId()) {
            case R.id.ll_home:
                tabSelected(binding.includeBottom.llHome);
                selectedFragment(0);
                break;
            case R.id.ll_schedule:
                tabSelected(binding.includeBottom.llSchedule);
                selectedFragment(1);
                break;
            case R.id.ll_me:
                tabSelected(binding.includeBottom.llMe);
                selectedFragment(2);
                break;
        }
    }

    @Override
    protected void onNightModeChanged(int mode) {
        super.onNightModeChanged(mode);
    }

    /**
     * One transaction hides every page created so far, then adds the chosen page into R.id.content
     * on first use or shows it afterwards, so each page is created at most once and keeps its
     * state while hidden. A position outside 0 to 2 commits with every page hidden.
     */
    private void selectedFragment(int position)
    {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        hideFragment(fragmentTransaction);
        switch (position) {
            case 0:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    fragmentTransaction.add(R.id.content, homeFragment);
                } else {
                    fragmentTransaction.show(homeFragment);
                }
                break;
            case 1:
                if (scheduleFragment == null) {
                    scheduleFragment = new ScheduleFragment();
                    fragmentTransaction.add(R.id.content, scheduleFragment);
                } else {
                    fragmentTransaction.show(scheduleFragment);
                }
                break;
            case 2:
                // The me page needs a stored token. Without one the method returns before commit,
                // so the hides above are never applied, the visible page stays as it was, and
                // login opens.
                if (StringUtils.isEmpty(SPrefUtil.getString(SPrefUtil.TOKEN, ""))) { //如果token是空，未登录过
                    tabSelected(binding.includeBottom.llHome);
                    ActivityUtils.startActivity(MainActivity.this, LoginActivity.class);
                    return;
                }
                if (meFragment == null) {
                    meFragment = new MeFragment();
                    fragmentTransaction.add(R.id.content, meFragment);
                } else {
                    fragmentTransaction.show(meFragment);
                }
                break;
            default:
                break;
        }
        fragmentTransaction.commit();
    }

    private void hideFragment(FragmentTransaction fragmentTransaction) {  //隐藏所有fragment
        if (homeFragment != null) fragmentTransaction.hide(homeFragment);
        if (scheduleFragment != null) fragmentTransaction.hide(scheduleFragment);
        if (meFragment != null) fragmentTransaction.hide(meFragment);
    }

    /**
     * All three tabs are cleared before one is set, so exactly one tab is marked at a time.
     */
    private void tabSelected(LinearLayout v) {
        binding.includeBottom.llHome.setSelected(false);
        binding.includeBottom.llSchedule.setSelected(false);
        binding.includeBottom.llMe.setSelected(false);
        v.setSelected(true);
    }

    /**
     * Sticky, so a tab request posted before this activity registered is still delivered. Only
     * events named main switch pages, but every event is removed so it is not handled again on a
     * later registration.
     */
    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventIndex eventIndex) {
        LogU.x("main," + eventIndex.getIndex());
        if ("main".equals(eventIndex.getName())) {
            switch (eventIndex.getIndex()) {
                case 0:
                    tabSelected(binding.includeBottom.llHome);
                    break;
                case 1:
                    tabSelected(binding.includeBottom.llSchedule);
                    break;
                case 2:
                    tabSelected(binding.includeBottom.llMe);
                    break;
            }
            selectedFragment(eventIndex.getIndex());

        }

        EventBus.getDefault().removeStickyEvent(eventIndex);  //移除已处理的粘性事件
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoginOkEvent(EventLogin eventLogin) {  //登陆成功后通知mainActivity
        // Only status 100 reloads user info; other statuses are ignored.
        if (100 == eventLogin.getStatus()) {
            mainPresenter.getUserInfo();  //拉取用户信息
        }
    }

    @SuppressWarnings("unused")
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(EventUpdate eventUpdate) {
        if (101 == eventUpdate.getStatus()) {
            mainPresenter.getUserInfo();
            if (meFragment != null) {
                meFragment.refreshData();
            }
        }

        // 102 removes the me page and clears the reference, so the next visit to the me tab builds
        // a new MeFragment through selectedFragment.
        if (102 == eventUpdate.getStatus()) {
            if (meFragment != null) {
                LogU.x("outtttt1");
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.remove(meFragment).commit();
                meFragment = null;

            }
            LogU.x("outtttt2");
        }
        if (103 == eventUpdate.getStatus()) {
            if (meFragment != null) {  //刷新资料和课程
                meFragment.refreshDataAndLesson();
            }
        }
        EventBus.getDefault().removeStickyEvent(eventUpdate);
    }

    /**
     * Exit needs two presses within 2000 ms: a press at 10000 ms shows the hint and stores 10000;
     * a second press at 11500 ms gives 1500, which is not above 2000, so all activities finish and
     * the process ends. A second press at 12500 ms would only show the hint again.
     */
    @Override
    public void onBackPressed() {  //判断二次退出
        long currentTime = System.currentTimeMillis();
        if ((currentTime - mPressedTime) > 2000) {
            ToastU.showToast("再按一次退出程序");
            mPressedTime = currentTime;
        } else {  //退出程序，
            ActivityUtils.finishAllActivities();
            System.exit(0);
        }
    }

    @Override
    public void getUserInfoDone(BaseBean<UserInfoBean> baseBean) {
        SPrefUtil.putString(SPrefUtil.USERINFO, GsonUtils.toJson(baseBean.getResult()));
        LogU.e("infoooooo","存储成功");
    }

    @Override
    public void getUserInfoFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void getVersionDone(BaseBean<VersionBean> baseBean) {
        LogU.x("version" + GsonUtils.toJson(baseBean));
        // Nothing is shown unless an update is flagged; when the update is required, cancelling
        // exits the app.
        if (baseBean.getResult().isUpdate()) {  //有新版本时弹框提示
            String url = baseBean.getResult().getUpdateUrl();
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage(baseBean.getResult().getUpdateDesc());
            builder.setPositiveButton("更新", (dialog, which) -> startDownload(url, baseBean.getResult().isRequired()));
            builder.setNegativeButton("取消", (dialog, which) -> {
                if (baseBean.getResult().isRequired()) {  //必须更新时，点击取消退出程序
                    AppUtils.exitApp();
                } else {
                    dialog.dismiss(); //否则消失
                }
            });
            builder.show();
        }
    }

    /**
     * Opens a progress dialog, then downloads the apk into the app's external download folder as
     * gumi_ plus the current time in yyyyMMdd_HHmmss, so each attempt writes a new file. The view
     * fields are set before the download starts because onDownloading updates them through the
     * handler.
     */
    private void startDownload(String url, boolean required) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View downloadView = View.inflate(this,R.layout.layout_download,null);
        progressBar =downloadView.findViewById(R.id.bar);
        tv_progress =downloadView.findViewById(R.id.tv_progress);
        progressBar.setProgress(0);
        builder.setView(downloadView);
        builder.setTitle("正在下载");
        downloadDialog =builder.show();
        downloadDialog.setCanceledOnTouchOutside(false);

        DownloadUtil.get().download(url, PathUtils.getExternalAppDownloadPath(), "gumi_"+TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyyMMdd_HHmmss"))+".apk", new DownloadUtil.OnDownloadListener() {
            @Override  //下载完成后安装
            public void onDownloadSuccess(File file) {
                LogU.x("result:"+file.getAbsolutePath());
                downloadDialog.dismiss();
                installAPK(file);
            }

            @Override
            public void onDownloading(int progress) {  //交给主线程刷新进度
                Message message =new Message();
                message.what=100;
                message.obj=progress;
                handler.sendMessage(message);//实现进度条进度更新
            }

            @Override
            public void onDownloadFailed(Exception e) {  //下载失败函数
                LogU.x(e.getLocalizedMessage());
                LogU.x(e.getMessage());
                ToastU.showToast(e.getLocalizedMessage());
                // On failure the error text is shown and the dialog closed; no retry is made.
                downloadDialog.dismiss();
            }
        });
    }

    private void installAPK(File file) {  //安装下载的apk
        startActivity(IntentUtils.getInstallAppIntent(file));
    }

    @Override
    public void getVersionFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void getConfigDone(BaseBean<UserConfig> baseBean) {
        // The whole config is stored as JSON; the loading picture URL is saved separately, and
        // only when a loading image is present, so otherwise any earlier saved URL is left as it
        // was.
        SPrefUtil.putString(SPrefUtil.CONFIG, GsonUtils.toJson(baseBean.getResult()));  //保存配置config

        if (baseBean.getResult().getLoadingImage() != null) {
            SPrefUtil.putString(SPrefUtil.PIC_LOADING, baseBean.getResult().getLoadingImage().getUrl());
        }

        // Until the user has agreed, every config answer opens the agreement dialog; on submit the
        // home page refreshes if it has been created.
        if (!SPrefUtil.getBoolean(SPrefUtil.HAS_AGREE)) {
            AgreeDialog dialog = AgreeDialog.getInstance();
            dialog.show(getSupportFragmentManager());
            dialog.setOnHandleListener(new AgreeDialog.OnHandleListener() {
                @Override
                public void onSubmit(String phone) {
                    if (homeFragment != null) {
                        homeFragment.refresh();
                    }
                }
            });
        }
    }

    @Override
    public void getConfigFail(String msg) {
        ToastU.showToast(msg);
    }

    @Override
    public void requestStart() {
        // The presenter calls this pair around its requests to show and hide the shared loading
        // indicator.
        dialogU.showLoading();
    }

    @Override
    public void requestEnd() {
        dialogU.hideLoading();
    }

    @Override
    public void tokenFail() {
    }


}
