/*
 * Contract for a paged request by page index and size only, with no id argument unlike
 * StudentLearnContract; View gets a BaseBean of SubjectBean or a failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.SubjectBean;

public interface MeLearnContract {
    interface Model {
        void getStudentLearn(int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getStudentLearnDone(BaseBean<SubjectBean> result);

        void getStudentLearnFail(String msg);
    }

    interface Presenter {
        void getStudentLearn(int pageIndex, int pageSize);
    }
}
