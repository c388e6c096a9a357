/*
 * Contract with one parameterless getStudentList request on Model and Presenter; View receives a
 * BaseBean holding a List of UserInfoBean, or a failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.UserInfoBean;

import java.util.List;

public interface MyStudentContract {
    interface Model {
        void getStudentList();
    }

    interface View extends BaseView {
        void getStudentListDone(BaseBean<List<UserInfoBean>> result);

        void getStudentListFail(String msg);
    }

    interface Presenter {
        void getStudentList();
    }
}
