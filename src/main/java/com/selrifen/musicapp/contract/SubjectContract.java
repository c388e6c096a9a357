package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.SubjectBean;

/**
 * An albumId plus page index and size select the subject page. The View callbacks are named
 * getSubjectList.
 */
public interface SubjectContract {
    interface Model {
        void getSubject(String albumId, int pageIndex, int pageSize);
    }

    interface Presenter {
        void getSubject(String albumId, int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getSubjectListDone(BaseBean<SubjectBean> result);

        void getSubjectListFail(String msg);
    }
}
