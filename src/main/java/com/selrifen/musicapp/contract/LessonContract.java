/*
 * Contract whose single request takes a LessonParam object instead of separate arguments; its View
 * callbacks are named getLessonList, not getLesson, and deliver a BaseBean of SubjectBean or a
 * message.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.bean.local.LessonParam;

public interface LessonContract {
    interface Model {
        void getLesson(LessonParam param);
    }

    interface View extends BaseView {
        void getLessonListDone(BaseBean<SubjectBean> result);

        void getLessonListFail(String msg);
    }

    interface Presenter {
        void getLesson(LessonParam param);
    }
}
