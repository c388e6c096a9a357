/*
 * Requests one page of SubjectBean data for a given user through getStudentApplied and reports the
 * request's start, result, failure and end to an OnReturnListener. The Retrofit call runs on the
 * io scheduler, delivers callbacks on the Android main thread and is registered with
 * RxHolder.addSubscription. The listener is set at construction and can be replaced with
 * setOnReturnListener; callbacks read the field when they fire, so a replacement made before the
 * response arrives receives that response.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.StudentLearnContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class StudentLearnModelImpl implements StudentLearnContract.Model {
    private OnReturnListener onReturnListener;

    public StudentLearnModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    public void setOnReturnListener(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getStudentApplied(String userId, int page, int pageSize) {
        // userId, page and pageSize go to the server unchanged, with no null or range check here.
        // Results arrive as SubjectBean on the main thread.
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .getStudentApplied(
                        userId,
                        page,
                        pageSize
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<SubjectBean>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Only the display message is delivered; a token failure is not checked,
                        // so tokenFail is never raised by this request.
                        onReturnListener.getStudentAppliedFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<SubjectBean> data) {
                        onReturnListener.getStudentAppliedDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * getStudentAppliedDone receives the BaseBean as returned by the server; requestStart and
     * requestEnd are not declared here and so come from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener {
        void getStudentAppliedDone(BaseBean<SubjectBean> data);

        void getStudentAppliedFail(String errMsg);
    }
}
