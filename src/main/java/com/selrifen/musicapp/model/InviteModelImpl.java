/*
 * Fetches the current user's profile for an invite screen and reports the result to a listener set
 * at construction. The RetrofitHelper call runs on an io thread, and its callbacks arrive on the
 * main thread in this order: requestStart, then either getUserInfoDone or getUserInfoFail, then
 * requestEnd.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.InviteContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InviteModelImpl implements InviteContract.Model {
    /**
     * Set once by the constructor and never null-checked, so it must be non-null before
     * getUserInfo is called.
     */
    private OnReturnListener onReturnListener;

    public InviteModelImpl(OnReturnListener listener) {
        this.onReturnListener = listener;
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
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getUserInfoFail(e.getDisplayMessage());
                        // On a token failure the listener receives getUserInfoFail first and then
                        // tokenFail.
                        if (e.isTokenFail()){
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<UserInfoBean> userInfoBeanBaseBean) {
                        onReturnListener.getUserInfoDone(userInfoBeanBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));

    }

    /**
     * getUserInfoDone and getUserInfoFail are specific to this model; the start, end and token
     * callbacks come from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener{

        void getUserInfoDone(BaseBean<UserInfoBean> result);
        void getUserInfoFail(String message);
    }
}
