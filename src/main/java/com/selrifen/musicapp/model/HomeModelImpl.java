/*
 * Fetches the HomeBean data in a single request and reports the result to the listener supplied at
 * construction. The request runs on the IO scheduler, is observed on the Android main thread, and
 * its subscription is handed to RxHolder. The listener is told requestStart, then getHomeDataDone
 * with the whole BaseBean or getHomeDataFail with the error's display message, and finally
 * requestEnd. On an error that reports a token failure, tokenFail is called as well, right after
 * the failure message, so the listener can react to both.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.HomeBean;
import com.selrifen.musicapp.contract.HomeContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeModelImpl implements HomeContract.Model {

    private OnReturnListener onReturnListener;

    public HomeModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getHomeData() {
        RxHolder.addSubscription(RetrofitHelper.getInstance().getHomeData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<HomeBean>>() {


                    @Override
                    public void onStart() {
                        // requestStart is called before super.onStart here, so the listener is
                        // notified ahead of the base subscriber's own start handling.
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // The failure callback always runs first, and tokenFail is only an extra
                        // signal for errors where isTokenFail() is true.
                        onReturnListener.getHomeDataFail(e.getDisplayMessage());
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<HomeBean> bean) {
                        onReturnListener.getHomeDataDone(bean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                })
        );
    }

    /**
     * The single result pair for getHomeData; the start, end and token callbacks are inherited
     * from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener{
        void getHomeDataDone(BaseBean<HomeBean> homeBean);
        void getHomeDataFail(String msg);
    }
}
