/*
 * Fetches one page of the lessons tied to a given user id and passes the outcome to a listener.
 * getStudentPushed gets the request from RetrofitHelper, runs it on the io scheduler and delivers
 * results on the Android main thread through an RxSubscriber. Its hooks forward to the listener:
 * requestStart on subscribe, then getStudentPushedDone or getStudentPushedFail, then requestEnd.
 * Every hook calls the listener without a null check, so one must be set before a request.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.StudentTrackContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentTrackModelImpl implements StudentTrackContract.Model {
    public interface OnReturnListener extends BaseReturnListener {
        void getStudentPushedDone(BaseBean<SubjectBean> baseBean);

        void getStudentPushedFail(String msg);
    }
    /**
     * The callbacks read this field at the moment each one fires, so a listener swapped in through
     * setOnReturnListener mid-request receives that request's remaining results.
     */
    private OnReturnListener onReturnListener;

    public StudentTrackModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    public void setOnReturnListener(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getStudentPushed(String userId, int curPage, int pageSize) {
        Subscription subscription = RetrofitHelper.getInstance()
                .getStudentPushed(userId, curPage, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<SubjectBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // onStart runs synchronously inside subscribe on the caller's thread,
                        // before observeOn applies, so requestStart is not moved to the main
                        // thread.
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getStudentPushedFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<SubjectBean> listBaseBean) {
                        onReturnListener.getStudentPushedDone(listBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                });
        RxHolder.addSubscription(subscription);
    }


}
