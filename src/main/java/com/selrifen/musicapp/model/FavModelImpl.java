/*
 * Requests one page of FavBean data for a given page number and size and reports the outcome to
 * the listener passed in at construction. The call runs on the IO scheduler, is observed on the
 * main thread, and its subscription is handed to RxHolder. The listener hears requestStart when
 * the subscription starts, then getFavListDone with the whole BaseBean or getFavListFail with the
 * error's display message, and requestEnd. A token failure gets no separate tokenFail call here
 * and surfaces only as getFavListFail. Page bookkeeping belongs to the caller.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.FavBean;
import com.selrifen.musicapp.contract.FavContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FavModelImpl implements FavContract.Model {

    private OnReturnListener onReturnListener;

    public FavModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }


    @Override
    public void getFavList(int page, int pageSize) {
        // page and pageSize are passed through unchanged, so any paging state and rollback after a
        // failure stay with the caller.
        RxHolder.addSubscription(RetrofitHelper.getInstance().getFavList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<FavBean>>() {



                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getFavListFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<FavBean> bean) {
                        onReturnListener.getFavListDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    /**
     * Adds only the result pair, while requestStart and requestEnd come from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener{
        void getFavListDone(BaseBean<FavBean> bean);
        void getFavListFail(String msg);
    }
}
