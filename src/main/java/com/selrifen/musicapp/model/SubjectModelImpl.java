/*
 * Loads one page of an album's lessons, given album id, page number and page size, and reports
 * through a listener. getSubject takes the request from RetrofitHelper, subscribes on the io
 * scheduler and observes on the Android main thread. Its RxSubscriber calls requestStart on
 * subscribe, then either getSubjectListDone with the response or getSubjectListFail with a display
 * message, and finally requestEnd.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.contract.SubjectContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SubjectModelImpl implements SubjectContract.Model {
    public interface OnReturnListener extends BaseReturnListener {
        void getSubjectListDone(BaseBean<SubjectBean> baseBean);

        void getSubjectListFail(String msg);
    }
    /**
     * Set only by the constructor and used unchecked by every callback, so a null listener fails
     * at the first callback.
     */
    private OnReturnListener onReturnListener;

    public SubjectModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getSubject(String albumId, int curPage, int pageSize) {
        Subscription subscription = RetrofitHelper.getInstance()
                .getSubjectList(albumId, curPage, pageSize)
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
                        onReturnListener.getSubjectListFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<SubjectBean> listBaseBean) {
                        onReturnListener.getSubjectListDone(listBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                });
        // RxHolder is the only place the subscription is kept after this method returns.
        RxHolder.addSubscription(subscription);
    }

}
