/*
 * Contract for a phone login flow. Model and Presenter share four requests, and every one except
 * getConfig takes a phone number. View pairs each request with a Done and a Fail callback.
 * checkPhone and sendCode report only a Boolean, while loginDone delivers a GmToken.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.GmToken;
import com.selrifen.musicapp.bean.UserConfig;

public interface LoginContract {
    interface Model {
        /**
         * Takes no arguments. It yields a UserConfig, the same result type requested in
         * MainContract, SetContract, InfoContract and SchduleContract.
         */
        void getConfig();

        void checkPhone(String phone);

        void sendCode(String phone);

        /**
         * A single login request carries both verifyCode and inviteCode.
         */
        void login(String phone, String verifyCode, String inviteCode);
    }

    interface View extends BaseView {
        void getConfigDone(BaseBean<UserConfig> result);

        void getConfigFail(String msg);

        void checkPhoneDone(BaseBean<Boolean> result);

        void checkPhoneFail(String msg);

        void sendCodeDone(BaseBean<Boolean> result);

        void sendCodeFail(String msg);

        void loginDone(BaseBean<GmToken> result);

        void loginFail(String msg);
    }

    interface Presenter {
        void getConfig();

        void checkPhone(String phone);

        void sendCode(String phone);

        void login(String phone, String verifyCode, String inviteCode);
    }
}
