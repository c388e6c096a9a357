/*
 * Turns each lesson-detail action into a network request and reports its outcome to the one
 * OnReturnListener given at construction. Every method follows the same path: take the Observable
 * from RetrofitHelper, run it on the IO scheduler, observe it on the Android main thread, and hand
 * the subscription to RxHolder. The RxSubscriber hooks map onto the listener: onStart calls
 * requestStart, onOk calls the matching Done method with the whole BaseBean, onError calls the
 * matching Fail method with the exception's display message, and requestEnd is forwarded
 * unchanged. Only getUserInfo also calls tokenFail, and only when the error reports a token
 * failure.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.ActionBean;
import com.selrifen.musicapp.bean.RecordBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.StudentBean;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bus.EventComment;
import com.selrifen.musicapp.contract.DetailContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DetailModelImpl implements DetailContract.Model {

    /**
     * The only receiver of every result, and the presenter side of the contract; callbacks arrive
     * on the main thread because of observeOn.
     */
    private OnReturnListener onReturnListener;

    public DetailModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getUserInfo() {
        // The request is built and subscribed in a single expression, and RxHolder receives the
        // resulting subscription.
        RxHolder.addSubscription(RetrofitHelper.getInstance().getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<UserInfoBean>>() {


                    @Override
                    public void onStart() {
                        // Here requestStart runs before super.onStart, while every other method in
                        // this class calls super.onStart first.
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The failure message is always delivered first; tokenFail follows only
                        // when isTokenFail() is true, so the listener may get both calls for one
                        // error.
                        onReturnListener.getUserInfoFail(e.getDisplayMessage());
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<UserInfoBean> bean) {
                        onReturnListener.getUserInfoDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    @Override
    public void getDetail(String id) {
        // Fetches a single RowBean for the given id and passes the whole BaseBean to
        // getDetailDone.
        RxHolder.addSubscription(RetrofitHelper.getInstance().getDetailData(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<RowBean>>() {



                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // No token check here, so a token error reaches the listener only as
                        // getDetailFail.
                        onReturnListener.getDetailFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<RowBean> bean) {
                        onReturnListener.getDetailDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    @Override
    public void setFav(String id, boolean isNotLike) {
        // isNotLike is passed to the request unchanged, and the result comes back as an ActionBean
        // through setFavDone or setFavFail.
        RxHolder.addSubscription(RetrofitHelper.getInstance().setFav(id, isNotLike)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<ActionBean>>() {



                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.setFavFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<ActionBean> bean) {
                        onReturnListener.setFavDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    @Override
    public void addLearn(String id) {
        // Same pattern as setFav, reported through addLearnDone or addLearnFail.
        RxHolder.addSubscription(RetrofitHelper.getInstance().addLearn(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<ActionBean>>() {



                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.addLearnFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<ActionBean> bean) {
                        onReturnListener.addLearnDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    @Override
    public void unlock(String lessonId) {
        // Unlocks by lessonId; the outcome goes to unlockDone or unlockFail.
        RxHolder.addSubscription(RetrofitHelper.getInstance().unlock(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<ActionBean>>() {



                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.unlockFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<ActionBean> bean) {
                        onReturnListener.unlockDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    @Override
    public void addComment(int contentDomainNo, String lessonId, EventComment comment) {
        // contentDomainNo and comment.getRate() are sent as two separate values, followed by the
        // comment text, so comment must be non-null.
        RxHolder.addSubscription(RetrofitHelper.getInstance().addComment(contentDomainNo, lessonId,comment.getRate(), comment.getContent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<ActionBean>>() {



                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The comment is not resent on error; the caller gets only the message.
                        onReturnListener.addCommentFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<ActionBean> bean) {
                        onReturnListener.addCommentDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    @Override
    public void getPushStudents(String lessonId) {
        // The result is a list of StudentBean for the lesson, delivered as one BaseBean without
        // paging.
        RxHolder.addSubscription(RetrofitHelper.getInstance().getPushStudents(lessonId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<List<StudentBean>>>() {



                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getPushStudentsFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<List<StudentBean>> bean) {
                        onReturnListener.getPushStudentsDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    @Override
    public void push2Student(String lessonId, String[] userIds) {
        // The userIds array is handed to the request as given, and the reply is a list of
        // RecordBean.
        RxHolder.addSubscription(RetrofitHelper.getInstance().push2Student(lessonId, userIds)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<List<RecordBean>>>() {



                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.push2StudentFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<List<RecordBean>> bean) {
                        onReturnListener.push2StudentDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }


    /**
     * One Done/Fail pair for each request method above; requestStart, requestEnd and tokenFail
     * come from BaseReturnListener, since this class calls them on the same listener.
     */
    public interface OnReturnListener extends BaseReturnListener{
        void getDetailDone(BaseBean<RowBean> bean);
        void getDetailFail(String msg);
        void setFavDone(BaseBean<ActionBean> bean);
        void setFavFail(String msg);

        void addLearnDone(BaseBean<ActionBean> bean);
        void addLearnFail(String msg);
        void unlockFail(String displayMessage);
        void unlockDone(BaseBean<ActionBean> bean);
        void addCommentDone(BaseBean<ActionBean> bean);
        void addCommentFail(String msg);

        void getPushStudentsDone(BaseBean<List<StudentBean>> bean);
        void getPushStudentsFail(String msg);
        void push2StudentDone(BaseBean<List<RecordBean>> bean);
        void push2StudentFail(String msg);

        void getUserInfoDone(BaseBean<UserInfoBean> bean);
        void getUserInfoFail(String msg);
    }
}
