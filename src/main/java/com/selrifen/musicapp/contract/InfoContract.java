/*
 * Contract for reading and saving user info, with an image upload and a config fetch. Model and
 * Presenter declare the same five requests, and View has a Done and a Fail callback for each. The
 * upload takes a File and a token string supplied by the caller.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.QiniuConfig;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.local.InfoUpdateBean;
import com.selrifen.musicapp.bean.local.QiniuBean;

import java.io.File;

public interface InfoContract {
    interface Model {
        void getUserInfo();

        /**
         * saveInfoDone reports only a Boolean inside BaseBean, not the updated UserInfoBean.
         */
        void saveInfo(InfoUpdateBean bean);

        void getQiniuConfig();

        /**
         * Its success callback, uploadDone, receives a bare QiniuBean rather than a BaseBean,
         * unlike every other Done callback in this contract.
         */
        void uploadPic(File file, String token);

        void getConfig();
    }

    interface View extends BaseView {
        void getUserInfoDone(BaseBean<UserInfoBean> result);

        void getUserInfoFail(String msg);

        void saveInfoDone(BaseBean<Boolean> result);

        void saveInfoFail(String msg);

        void getQiniuConfigDone(BaseBean<QiniuConfig> result);

        void getQiniuConfigFail(String msg);

        void uploadDone(QiniuBean result);

        void uploadFail(String msg);

        void getConfigDone(BaseBean<UserConfig> result);

        void getConfigFail(String msg);
    }

    interface Presenter {
        void getUserInfo();

        void saveInfo(InfoUpdateBean bean);

        void getQiniuConfig();

        void uploadPic(File file, String token);

        void getConfig();
    }
}
