/*
 * Fetches the current user's profile from the server and reports each stage of the request to the
 * one listener supplied at construction. getUserInfo builds the call through RetrofitHelper, runs
 * it on the RxJava io scheduler, delivers callbacks on the Android main thread and hands the
 * subscription to RxHolder.addSubscription. The anonymous RxSubscriber maps its hooks onto
 * OnReturnListener: start, success, failure with an optional token failure, and end.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.MeContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MeModelImpl implements MeContract.Model {

    private OnReturnListener onReturnListener;

    public MeModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getUserInfo() {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .getUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<UserInfoBean>>() {
                    @Override
                    public void onStart() {
                        // requestStart is called before the base onStart runs, so the listener
                        // hears of the request before any setup in RxSubscriber itself.
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getUserInfoFail(e.getDisplayMessage());
                        // The failure message is delivered first, and tokenFail follows only when
                        // the ApiException reports a token failure, so a listener handling both
                        // sees them in that order.
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<UserInfoBean> data) {
                        onReturnListener.getUserInfoDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    public interface OnReturnListener extends BaseReturnListener {
        void getUserInfoDone(BaseBean<UserInfoBean> data);

        void getUserInfoFail(String errMsg);
    }
}
