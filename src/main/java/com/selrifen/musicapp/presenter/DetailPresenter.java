/*
 * Connects a detail screen's view to a DetailModelImpl. Each request method passes its arguments
 * straight to the model. The model answers through an OnReturnListener whose every callback calls
 * the view method of the same name. User info, detail, favourite, learn, unlock, comment and push
 * results each arrive either as a Done call carrying a BaseBean or as a Fail call carrying a
 * message. requestStart, requestEnd and tokenFail are relayed the same way, and no state is kept
 * beyond the view and model references.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.ActionBean;
import com.selrifen.musicapp.bean.RecordBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.StudentBean;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bus.EventComment;
import com.selrifen.musicapp.contract.DetailContract;
import com.selrifen.musicapp.model.DetailModelImpl;

import java.util.List;

public class DetailPresenter implements DetailContract.Presenter {

    /**
     * The listener below captures the constructor parameter, not this field, but both refer to the
     * same view object.
     */
    private DetailContract.View view;
    /**
     * Assigned only in the constructor, so every request goes through the one DetailModelImpl
     * built there.
     */
    private DetailContract.Model model;

    public DetailPresenter(DetailContract.View view) {
        this.view = view;
        // The callback is handed to the model at construction, so there is no separate
        // registration step before requests can be made. Callbacks reach the view on whatever
        // thread the model calls them, because nothing here switches threads.
        model = new DetailModelImpl(new DetailModelImpl.OnReturnListener() {
            @Override
            public void getUserInfoDone(BaseBean<UserInfoBean> bean) {
                view.getUserInfoDone(bean);

            }

            @Override
            public void getUserInfoFail(String msg) {
                view.getUserInfoFail(msg);
            }

            @Override
            public void getDetailDone(BaseBean<RowBean> bean) {
                view.getDetailDone(bean);
            }

            @Override
            public void getDetailFail(String msg) {
                view.getDetailFail(msg);
            }

            @Override
            public void setFavDone(BaseBean<ActionBean> bean) {
                view.setFavDone(bean);
            }

            @Override
            public void setFavFail(String msg) {
                view.setFavFail(msg);
            }

            @Override
            public void addLearnDone(BaseBean<ActionBean> bean) {
                view.addLearnDone(bean);
            }

            @Override
            public void addLearnFail(String msg) {
                view.addLearnFail(msg);
            }

            @Override
            public void unlockDone(BaseBean<ActionBean> bean) {
                view.unlockDone(bean);
            }

            @Override
            public void unlockFail(String msg) {
                view.unlockFail(msg);
            }

            @Override
            public void addCommentDone(BaseBean<ActionBean> bean) {
                view.addCommentDone(bean);
            }

            @Override
            public void addCommentFail(String msg) {
                view.addCommentFail(msg);
            }

            @Override
            public void getPushStudentsDone(BaseBean<List<StudentBean>> bean) {
                view.getPushStudentsDone(bean);
            }

            @Override
            public void getPushStudentsFail(String msg) {
                view.getPushStudentsFail(msg);
            }

            @Override
            public void push2StudentDone(BaseBean<List<RecordBean>> bean) {
                view.push2StudentDone(bean);
            }

            @Override
            public void push2StudentFail(String msg) {
                view.push2StudentFail(msg);
            }

            // Relayed unchanged; how often and when the model sends requestStart and requestEnd is
            // decided inside DetailModelImpl.
            @Override
            public void requestStart() {
                view.requestStart();
            }

            @Override
            public void requestEnd() {
                view.requestEnd();
            }

            // Carries no message, so the view alone decides how to respond to a token failure.
            @Override
            public void tokenFail() {
                view.tokenFail();
            }
        });
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }

    @Override
    public void getDetail(String id) {
        // The id is not checked, so an empty or null id reaches the model as given.
        model.getDetail(id);
    }

    @Override
    public void setFav(String id, boolean value) {
        model.setFav(id, value);
    }

    @Override
    public void addLearn(String resId) {
        model.addLearn(resId);
    }

    @Override
    public void unlock(String itemId) {
        model.unlock(itemId);
    }

    /**
     * contentDomainNo is not used here; it goes to the model as given, together with the comment
     * event.
     */
    @Override
    public void addComment(int contentDomainNo, String id, EventComment bean) {
        model.addComment(contentDomainNo, id, bean);
    }

    @Override
    public void getPushStudents(String resId) {
        model.getPushStudents(resId);
    }

    @Override
    public void push2Student(String resId, String[] ids) {
        // The ids array is handed to the model as the same reference, not copied.
        model.push2Student(resId, ids);
    }
}
