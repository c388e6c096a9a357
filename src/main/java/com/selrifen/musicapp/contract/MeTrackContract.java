/*
 * Contract for a paged request by page index and size only, with no id argument unlike
 * StudentTrackContract; View gets a BaseBean of SubjectBean or a failure message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.SubjectBean;

public interface MeTrackContract {
    interface Model {
        void getStudentTrack(int pageIndex, int pageSize);
    }

    interface View extends BaseView {
        void getStudentTrackDone(BaseBean<SubjectBean> result);

        void getStudentTrackFail(String msg);
    }

    interface Presenter {
        void getStudentTrack(int pageIndex, int pageSize);
    }
}
