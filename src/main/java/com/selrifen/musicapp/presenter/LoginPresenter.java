/*
 * Passes phone-login steps from a view to a LoginModelImpl. sendCode and checkPhone take a phone
 * number, login takes a phone, a verification code and an invite code, and getConfig takes
 * nothing. Each result returns through the listener as a Done call with a BaseBean of Boolean,
 * GmToken or UserConfig, or as a Fail call with a message, and is forwarded to the view. The
 * presenter keeps no login state, so any order between the steps, such as sending a code before
 * logging in, is left to the view.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.GmToken;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.contract.LoginContract;
import com.selrifen.musicapp.model.LoginModelImpl;

/**
 * Relays login calls to the model and every result to the view. Only the invite code is altered
 * on the way.
 */
public class LoginPresenter implements LoginContract.Presenter {
    private LoginContract.View view;
    private LoginContract.Model model;

    public LoginPresenter(LoginContract.View view) {
        this.view = view;
        // The listener's callbacks use the constructor parameter view, the same object stored in
        // the field.
        model = new LoginModelImpl(new LoginModelImpl.OnReturnListener() {

            @Override
            public void sendCodeDone(BaseBean<Boolean> bean) {
                view.sendCodeDone(bean);
            }

            @Override
            public void sendCodeFail(String msg) {
                view.sendCodeFail(msg);
            }

            @Override
            public void checkPhoneDone(BaseBean<Boolean> bean) {
                view.checkPhoneDone(bean);
            }

            @Override
            public void checkPhoneFail(String msg) {
                view.checkPhoneFail(msg);
            }

            // The GmToken stays inside its BaseBean and goes to the view; nothing here stores it.
            @Override
            public void loginDone(BaseBean<GmToken> bean) {
                view.loginDone(bean);
            }

            @Override
            public void loginFail(String msg) {
                view.loginFail(msg);
            }

            @Override
            public void getConfigDone(BaseBean<UserConfig> bean) {
                view.getConfigDone(bean);
            }

            @Override
            public void getConfigFail(String msg) {
                view.getConfigFail(msg);
            }

            @Override
            public void requestStart() {
                view.requestStart();
            }

            @Override
            public void requestEnd() {
                view.requestEnd();
            }

            @Override
            public void tokenFail() {
                view.tokenFail();
            }
        });
    }

    @Override
    public void sendCode(String phone) {
        // The phone number gets no format check and reaches the model as typed.
        model.sendCode(phone);
    }

    @Override
    public void checkPhone(String phone) {
        model.checkPhone(phone);
    }

    @Override
    public void login(String phone, String verifyCode, String inviteCode) {
        // Only inviteCode is upper-cased, using the default locale, so "abc123" becomes "ABC123".
        // Phone and verifyCode go as given. A null inviteCode throws NullPointerException before
        // the model is called.
        model.login(phone, verifyCode, inviteCode.toUpperCase());
    }

    @Override
    public void getConfig() {
        model.getConfig();
    }
}
