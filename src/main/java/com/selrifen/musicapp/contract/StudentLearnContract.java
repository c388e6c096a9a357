/*
 * Contract for a paged request keyed by a String id plus page index and size; the View callbacks
 * use the name getStudentApplied and deliver a BaseBean of SubjectBean or a failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.SubjectBean;

public interface StudentLearnContract {
    interface Model {
        void getStudentApplied(String id, int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getStudentAppliedDone(BaseBean<SubjectBean> result);

        void getStudentAppliedFail(String msg);
    }

    interface Presenter {
        void getStudentApplied(String id, int pageIndex, int pageSize);
    }
}
