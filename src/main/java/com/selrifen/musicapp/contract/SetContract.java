/*
 * Contract for reading config and user info, logging out, uploading an image, and changing name,
 * sex, occu, occuAge and the header. Model and Presenter declare the same ten requests, and View
 * pairs each with a Done and a Fail callback. The logout and every modify call report just a
 * Boolean inside BaseBean, so none of them returns the updated UserInfoBean.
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

public interface SetContract {
    interface Model {
        void getConfig();

        void getUserInfo();

        void logout();

        void getQiniuConfig();

        void uploadPic(File file, String token);

        void modifyName(String name);

        /**
         * sex is an int, while the other single-field edits take a String.
         */
        void modifySex(int sex);

        void modifyOccu(String occu);

        void modifyOccuAge(String occuAge);

        /**
         * Takes a whole InfoUpdateBean, the same type InfoContract.saveInfo uses, rather than a
         * single value like the other modify calls.
         */
        void modifyHeader(InfoUpdateBean bean);

    }

    interface View extends BaseView {
        void getConfigDone(BaseBean<UserConfig> result);

        void getConfigFail(String msg);

        void getQiniuConfigDone(BaseBean<QiniuConfig> result);

        void getQiniuConfigFail(String msg);

        /**
         * As with InfoContract.uploadDone, the upload result is a bare QiniuBean and is not
         * wrapped in BaseBean.
         */
        void uploadPicDone(QiniuBean result);

        void uploadPicFail(String msg);

        void getUserInfoDone(BaseBean<UserInfoBean> result);

        void getUserInfoFail(String msg);

        void logoutDone(BaseBean<Boolean> result);

        void logoutFail(String msg);

        void modifyNameDone(BaseBean<Boolean> result);

        void modifyNameFail(String msg);

        void modifySexDone(BaseBean<Boolean> result);

        void modifySexFail(String msg);

        void modifyOccuDone(BaseBean<Boolean> result);

        void modifyOccuFail(String msg);

        void modifyOccuAgeDone(BaseBean<Boolean> result);

        void modifyOccuAgeFail(String msg);

        void modifyHeaderDone(BaseBean<Boolean> result);

        void modifyHeaderFail(String msg);

    }

    interface Presenter {
        void getConfig();

        void getUserInfo();

        void logout();

        void getQiniuConfig();

        void uploadPic(File file, String token);

        void modifyName(String name);

        void modifySex(int sex);

        void modifyOccu(String occu);

        void modifyOccuAge(String occuAge);

        void modifyHeader(InfoUpdateBean bean);

    }
}
