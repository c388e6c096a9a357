/*
 * Requests lesson data for a LessonParam and reports it to a listener given at construction. The
 * call runs on an io thread, and its callbacks arrive on the main thread: requestStart, then
 * getLessonListDone or getLessonListFail, then requestEnd.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.bean.local.LessonParam;
import com.selrifen.musicapp.contract.LessonContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LessonModelImpl implements LessonContract.Model {

    private OnReturnListener onReturnListener;

    public LessonModelImpl(OnReturnListener listener) {
        this.onReturnListener = listener;
    }

    @Override
    public void getLesson(LessonParam param) {
        RxHolder.addSubscription(RetrofitHelper.getInstance().getLesson(param)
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
                        // No token-failure check here, so an expired token arrives only as
                        // getLessonListFail.
                        onReturnListener.getLessonListFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<SubjectBean> subjectBeanBaseBean) {
                        onReturnListener.getLessonListDone(subjectBeanBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));

    }

    /**
     * The result type is BaseBean of SubjectBean, the same type that MeLearnModelImpl returns.
     */
    public interface OnReturnListener extends BaseReturnListener{
        void getLessonListFail(String message);
        void getLessonListDone(BaseBean<SubjectBean> result);
    }


}
