/*
 * Contract with one parameterless getUserInfo request on Model and Presenter; View receives a
 * BaseBean of UserInfoBean or a String failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.UserInfoBean;

public interface InviteContract {
    interface Model {
        void getUserInfo();
    }

    interface View extends BaseView {
        void getUserInfoDone(BaseBean<UserInfoBean> result);

        void getUserInfoFail(String msg);
    }

    interface Presenter {
        void getUserInfo();
    }
}
