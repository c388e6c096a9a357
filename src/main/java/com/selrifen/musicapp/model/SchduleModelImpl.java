/*
 * Fetches the user's configuration from the server and forwards the result to the OnReturnListener
 * given at construction. The Retrofit call runs on the io scheduler, its callbacks arrive on the
 * Android main thread, and the subscription is handed to RxHolder.addSubscription.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.contract.SchduleContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SchduleModelImpl implements SchduleContract.Model {

    private OnReturnListener onReturnListener;

    public SchduleModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getConfig() {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<UserConfig>>() {
                    // This subscriber has no onStart override, so the listener gets requestEnd
                    // from this request but no requestStart.
                    @Override
                    protected void onError(ApiException e) {
                        // Only the display message is passed on; a token failure is not singled
                        // out and tokenFail is not raised.
                        onReturnListener.getConfigFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<UserConfig> data) {
                        onReturnListener.getConfigDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    public interface OnReturnListener extends BaseReturnListener {
        void getConfigDone(BaseBean<UserConfig> data);

        void getConfigFail(String errMsg);
    }
}
