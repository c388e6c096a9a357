/*
 * Declares the Model, View and Presenter contract for a course detail. Model and Presenter declare
 * the same eight void requests with identical parameters. For each request, View declares a Done
 * callback that receives a typed BaseBean and a Fail callback that receives a String message.
 * Because every request returns nothing, these View callbacks are the only outcomes the contract
 * declares.
 */
package com.selrifen.musicapp.contract;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseView;
import com.selrifen.musicapp.bean.ActionBean;
import com.selrifen.musicapp.bean.RecordBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.StudentBean;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bus.EventComment;

import java.util.List;

public interface DetailContract {
    interface Model {
        void getDetail(String courseId);

        /**
         * One method covers both values of isFav, and its result comes back through setFavDone as
         * an ActionBean, the same result type that unlock, addLearn and addComment report.
         */
        void setFav(String id, boolean isFav);

        void unlock(String lockCode);

        void getUserInfo();

        void addLearn(String id);

        /**
         * contentDomainNo is an int, while lessonId is a String as in the other course calls.
         */
        void addComment(int contentDomainNo, String lessonId, EventComment bean);

        void getPushStudents(String courseId);

        /**
         * Takes many ids in one call. push2StudentDone returns a List of RecordBean, while
         * getPushStudentsDone, which supplies the students, returns a List of StudentBean.
         */
        void push2Student(String courseId, String[] ids);
    }

    interface View extends BaseView {
        void getDetailDone(BaseBean<RowBean> result);

        void getDetailFail(String msg);

        void setFavDone(BaseBean<ActionBean> result);

        void setFavFail(String msg);

        void unlockDone(BaseBean<ActionBean> result);

        void unlockFail(String msg);

        void getUserInfoDone(BaseBean<UserInfoBean> result);

        void getUserInfoFail(String msg);

        void addLearnDone(BaseBean<ActionBean> result);

        void addLearnFail(String msg);

        void addCommentDone(BaseBean<ActionBean> result);

        void addCommentFail(String msg);

        void getPushStudentsDone(BaseBean<List<StudentBean>> result);

        void getPushStudentsFail(String msg);

        void push2StudentDone(BaseBean<List<RecordBean>> result);

        void push2StudentFail(String msg);
    }

    interface Presenter {
        void getDetail(String courseId);

        void setFav(String id, boolean isFav);

        void unlock(String lockCode);

        void getUserInfo();

        void addLearn(String id);

        void addComment(int contentDomainNo, String lessonId, EventComment bean);

        void getPushStudents(String courseId);

        void push2Student(String courseId, String[] ids);
    }
}
