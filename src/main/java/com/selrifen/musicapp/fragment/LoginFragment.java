/*
 * Phone-number login screen with an SMS code. Typing an 11-digit number asks the presenter whether
 * the number is new, and the answer shows or hides the invite-code field. The code button sends an
 * SMS and starts a 60-second countdown on itself, and the login button sends the phone, code and
 * invite code. After a login the token and phone are saved and the network helper re-initialised;
 * then a new user is announced over EventBus, while a returning user's activity is closed. The app
 * config, which holds the agreement links, is read from preferences or fetched and cached.
 */
package com.selrifen.musicapp.fragment;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.selrifen.musicapp.R;
import com.selrifen.musicapp.activity.Web2Activity;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseImmersionFragment;
import com.selrifen.musicapp.bean.GmToken;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bus.EventIndex;
import com.selrifen.musicapp.bus.EventLogin;
import com.selrifen.musicapp.contract.LoginContract;
import com.selrifen.musicapp.databinding.FragLoginBinding;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.presenter.LoginPresenter;
import com.selrifen.musicapp.utils.DialogU;
import com.selrifen.musicapp.utils.ImgUtil;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;

import org.greenrobot.eventbus.EventBus;

public class LoginFragment extends BaseImmersionFragment<FragLoginBinding>
        implements LoginContract.View, View.OnClickListener {

    /**
     * The number last checked, so text changes that lead back to the same number do not check it
     * again.
     */
    private String tempPhone = "";
    private TimeCount time;
    private LoginPresenter loginPresenter;
    /**
     * Set from the phone check and read by loginDone; it starts true, so a login before any check
     * takes the new-user path.
     */
    private boolean isNewUser = true;
    /**
     * This screen's own loading dialog, created on the first requestStart.
     */
    private DialogU dialogU;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_login;
    }

    @Override
    protected void initData() {
        super.initData();
        loginPresenter = new LoginPresenter(this);
        String config = SPrefUtil.getString(SPrefUtil.CONFIG, "");
        // The config is fetched only when none is cached; getConfigDone then caches it.
        if (StringUtils.isEmpty(config)) {
            loginPresenter.getConfig();
        } else {
            userConfig = GsonUtils.fromJson(config, UserConfig.class);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // A countdown of 60 s that ticks once a second and drives the code button's label.
        time = new TimeCount(60000, 1000);
        binding.layoutTitle.clTitle.setBackgroundColor(ContextCompat.
                getColor(getActivity(), R.color.bg));
        ImgUtil.loadCorner(getActivity(), R.mipmap.ic_logo, binding.ivLoginLogo, 12);
    }

    @Override
    protected void setListener() {
        super.setListener();
        binding.tvLoginGet.setOnClickListener(this);
        binding.tvLoginHandle.setOnClickListener(this);
        binding.tvAgreeUser.setOnClickListener(this);
        binding.tvAgreePrivate.setOnClickListener(this);
        binding.etLoginPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogU.x(s.toString());
                // A check runs only when the text is exactly 11 characters long and differs from
                // the last checked number; retyping the same 11 digits after deleting one does not
                // check again.
                if (s.length() == 11 && !s.toString().equals(tempPhone))
                    loginPresenter.checkPhone(binding.etLoginPhone.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The login button is enabled only while the agreement checkbox is checked.
        binding.cbCheck.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.tvLoginHandle.setEnabled(isChecked));
    }

    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).fitsSystemWindows(true)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.bg)
                .navigationBarColor(R.color.bg)
                .navigationBarDarkIcon(true)
                .keyboardEnable(true)
                .init();
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.tv_agree_private:
                //隐私协议
                if (userConfig != null) {
                    intent = new Intent(getActivity(), Web2Activity.class);
                    intent.putExtra("title", "隐私协议");
                    intent.putExtra("path", userConfig.getUrlPrivacy());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.tv_agree_user:
                //用户协议
                if (userConfig != null) {
                    intent = new Intent(getActivity(), Web2Activity.class);
                    intent.putExtra("title", "用户协议");
                    intent.putExtra("path", userConfig.getUrlService());
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.tv_login_get:
                //获取验证码
                if (StringUtils.isEmpty(binding.etLoginPhone.getText().toString().trim())) {
                    ToastUtils.showShort("手机号不能为空");
                    return;
                }
                loginPresenter.sendCode(binding.etLoginPhone.getText().toString().trim());
                break;
            case R.id.tv_login_handle:
                //登录
                LogU.e("turn", "aaaaa");
                loginPresenter.login(binding.etLoginPhone.getText().toString().trim(),
                        binding.etLoginCode.getText().toString().trim(),
                        binding.etLoginInvite.getText().toString().trim());
                break;
        }
    }

    @Override
    public void sendCodeDone(BaseBean<Boolean> bean) {
        LogU.te(bean.toString());
        ToastUtils.showLong("短信已发送");
        // The button stays disabled until TimeCount.onFinish enables it again.
        if (time != null)
            time.start();
        binding.tvLoginGet.setEnabled(false);
    }

    @Override
    public void sendCodeFail(String reason) {
        ToastUtils.showShort(reason);
    }

    @Override
    public void checkPhoneDone(BaseBean<Boolean> bean) {
        isNewUser = bean.getResult();
        // A true result means a new number, so the invite field is shown; INVISIBLE rather than
        // GONE keeps its space in the layout.
        binding.clLoginInvite.setVisibility(bean.getResult() ? View.VISIBLE : View.INVISIBLE);
        tempPhone = binding.etLoginPhone.getText().toString().trim();
    }

    @Override
    public void checkPhoneFail(String reason) {
        ToastUtils.showShort(reason);
    }

    @Override
    public void loginDone(BaseBean<GmToken> bean) {
        // The token and phone are stored before the network helper is re-initialised.
        SPrefUtil.putString(SPrefUtil.TOKEN, bean.getResult().getToken());
        SPrefUtil.putString(SPrefUtil.EHP, binding.etLoginPhone.getText().toString());
        CrashReport.putUserData(getActivity(), "userkey", binding.etLoginPhone.getText().toString());
        RetrofitHelper.getInstance().init();
        if (isNewUser) {
            // A sticky post stays held by EventBus, so a subscriber that registers later still
            // receives it.
            EventBus.getDefault().postSticky(new EventLogin(100));
            EventIndex eventIndex = new EventIndex(1, "login");
            eventIndex.setStatusType(bean.getResult().getSignOnUser().getStatusType().getCode());
            EventBus.getDefault().post(eventIndex);
        } else {
            // A returning user's activity is finished once the loading dialog has been hidden.
            dialogU.hideLoading(() -> mActivity.finish());
        }
    }

    @Override
    public void loginFail(String reason) {
        ToastUtils.showShort(reason);
    }

    @Override
    public void tokenFail() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The countdown touches this page's views, so it ends with the page.
        if (time != null)
            time.cancel();
    }

    /**
     * onTick shows the remaining whole seconds by integer division, so 59500 ms remaining shows as
     * "59s"; onFinish restores the label and enables the button.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long l) {
            binding.tvLoginGet.setText(l / 1000 + "s");
        }

        @Override
        public void onFinish() {
            binding.tvLoginGet.setText("获取");
            binding.tvLoginGet.setEnabled(true);
        }
    }

    /**
     * Holds the cached or fetched config, and stays null until one of them is available.
     */
    private UserConfig userConfig;

    @Override
    public void getConfigDone(BaseBean<UserConfig> bean) {
        SPrefUtil.putString(SPrefUtil.CONFIG, GsonUtils.toJson(bean.getResult()));
        userConfig = bean.getResult();
    }

    @Override
    public void getConfigFail(String reason) {
        ToastUtils.showShort(reason);
    }

    @Override
    public void requestStart() {
        // The dialog is created on the first request and reused for later ones.
        if (dialogU == null)
            dialogU = new DialogU(mActivity);
        dialogU.showLoading();
    }

    @Override
    public void requestEnd() {
        if (dialogU != null)
            dialogU.hideLoading();
    }
}
