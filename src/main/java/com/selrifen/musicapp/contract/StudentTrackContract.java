/*
 * Contract for a paged request keyed by a String id plus page index and size; the View callbacks
 * use the name getStudentPushed and deliver a BaseBean of SubjectBean or a failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.SubjectBean;

public interface StudentTrackContract {
    interface Model {
        void getStudentPushed(String id, int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getStudentPushedDone(BaseBean<SubjectBean> result);

        void getStudentPushedFail(String msg);
    }

    interface Presenter {
        void getStudentPushed(String id, int pageIndex, int pageSize);
    }
}
