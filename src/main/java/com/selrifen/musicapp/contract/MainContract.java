/*
 * Contract with three parameterless requests, getConfig, getUserInfo and getVersion, shared by
 * Model and Presenter; View receives UserConfig, UserInfoBean or VersionBean inside a BaseBean, or
 * a String message on failure.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.VersionBean;

public interface MainContract {
    interface Model {
        void getConfig();

        void getUserInfo();

        void getVersion();

    }

    interface View extends BaseView {
        void getConfigDone(BaseBean<UserConfig> result);

        void getConfigFail(String msg);

        void getUserInfoDone(BaseBean<UserInfoBean> result);

        void getUserInfoFail(String msg);

        void getVersionDone(BaseBean<VersionBean> result);

        void getVersionFail(String msg);
    }

    interface Presenter {
        void getConfig();

        void getUserInfo();

        void getVersion();

    }
}
