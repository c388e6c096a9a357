/*
 * Loads one page of the current student's learning records and reports it to a listener set at
 * construction. The RetrofitHelper getMeLearn call runs on an io thread, and the callbacks follow
 * on the main thread: requestStart, then getStudentLearnDone or getStudentLearnFail, then
 * requestEnd. The result shares the SubjectBean type used by the lesson model.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.MeLearnContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeLearnModelImpl implements MeLearnContract.Model {
    /**
     * The only receiver of results, assigned once in the constructor with no null check.
     */
    private OnReturnListener onReturnListener;

    public MeLearnModelImpl(OnReturnListener listener) {
        this.onReturnListener = listener;
    }


    @Override
    public void getStudentLearn(int page, int pageSize) {
        // page and pageSize go to getMeLearn unchanged. Nothing here rejects negative or zero
        // values.
        RxHolder.addSubscription(RetrofitHelper.getInstance().getMeLearn(page,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<SubjectBean>>() {
                    @Override
                    public void onStart() {
                        // super.onStart runs before the listener's requestStart, as in the other
                        // list models.
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // An expired token is not told apart here; it reaches the listener as
                        // getStudentLearnFail with the display message.
                        onReturnListener.getStudentLearnFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<SubjectBean> subjectBeanBaseBean) {
                        onReturnListener.getStudentLearnDone(subjectBeanBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * A single Done and Fail pair; the request start and end signals come from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener{
        void getStudentLearnFail(String message);
        void getStudentLearnDone(BaseBean<SubjectBean> result);
    }
}
