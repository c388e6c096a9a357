/*
 * Covers the network side of phone login: sending a code, checking a phone number, logging in and
 * fetching the user config, each reported to one listener set at construction. Each call runs on
 * an io thread with main-thread callbacks and is registered with RxHolder. The three phone calls
 * send requestStart, then a Done or Fail callback, then requestEnd. getConfig skips the start
 * signal. No method here checks isTokenFail, so failures reach the listener only as Fail callbacks
 * with a display message.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.GmToken;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.contract.LoginContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;
import com.selrifen.musicapp.utils.LogU;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginModelImpl implements LoginContract.Model {
    /**
     * Shared by all four methods and set once by the constructor, with no null check anywhere.
     */
    private OnReturnListener onReturnListener;

    public LoginModelImpl(OnReturnListener listener) {
        this.onReturnListener = listener;
    }

    @Override
    public void sendCode(String phone) {

        LogU.t("bbbb");


        RxHolder.addSubscription(RetrofitHelper.getInstance().getRegisterSms(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onStart() {
                        // super.onStart runs before the listener's requestStart, as in the other
                        // phone calls in this class.
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.sendCodeFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<Boolean> booleanBaseBean) {
                        onReturnListener.sendCodeDone(booleanBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));

    }

    @Override
    public void checkPhone(String phone) {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .checkPhone(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.checkPhoneFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<Boolean> booleanBaseBean) {
                        onReturnListener.checkPhoneDone(booleanBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));

    }

    @Override
    public void login(String phone, String verifyCode, String inviteCode) {
        // Both verifyCode and inviteCode are forwarded as given.
        RxHolder.addSubscription(RetrofitHelper.getInstance().login(phone,verifyCode,inviteCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<GmToken>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.loginFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<GmToken> gmTokenBaseBean) {
                        onReturnListener.loginDone(gmTokenBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));

    }

    @Override
    public void getConfig() {
        RxHolder.addSubscription(RetrofitHelper.getInstance().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<UserConfig>>() {
                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getConfigFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<UserConfig> userConfigBaseBean) {
                        onReturnListener.getConfigDone(userConfigBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }


    /**
     * Four Done and Fail pairs, one for each model method; requestStart and requestEnd come from
     * BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener{
        void sendCodeFail(String message);
        void sendCodeDone(BaseBean<Boolean> result);

        void checkPhoneFail(String message);
        void checkPhoneDone(BaseBean<Boolean> result);

        void loginFail(String message);
        void loginDone(BaseBean<GmToken> result);

        void getConfigDone(BaseBean<UserConfig> result);
        void getConfigFail(String error);

    }


}
