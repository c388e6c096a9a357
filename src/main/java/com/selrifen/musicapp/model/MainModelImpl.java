/*
 * Handles the main screen's server calls, which load the user profile, check for an app update and
 * fetch the user config, and reports results to a listener set at construction. Each call runs on
 * an io thread, delivers its callbacks on the main thread and is handed to RxHolder. getUserInfo
 * and getVersion send requestStart first, call tokenFail after their Fail callback when the token
 * is rejected, and end with requestEnd. getConfig sends neither requestStart nor tokenFail.
 */
package com.selrifen.musicapp.model;

import com.blankj.utilcode.util.AppUtils;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.VersionBean;
import com.selrifen.musicapp.contract.MainContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainModelImpl implements MainContract.Model {

    /**
     * Set once and never null-checked, so it must be valid before any request is made.
     */
    private OnReturnListener onReturnListener;

    public MainModelImpl(OnReturnListener listener) {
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
                        // The listener is told before super.onStart runs, as in the info model.
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getUserInfoFail(e.getDisplayMessage());
                        // Token failure produces two callbacks, getUserInfoFail and then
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

    @Override
    public void getVersion() {

        // This is read from the installed package on each call, so it always matches the running
        // build.
        int appVersionCode = AppUtils.getAppVersionCode();

        RxHolder.addSubscription(RetrofitHelper.getInstance().getVersion(appVersionCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<VersionBean>>() {
                    @Override
                    public void onStart() {
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getVersionFail(e.getDisplayMessage());
                        // An update check can also report tokenFail, after getVersionFail.
                        if (e.isTokenFail()){
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<VersionBean> versionBeanBaseBean) {
                        onReturnListener.getVersionDone(versionBeanBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));

    }

    @Override
    public void getConfig() {
        RxHolder.addSubscription(RetrofitHelper.getInstance().getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<UserConfig>>() {
                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getConfigFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<UserConfig> userConfigBaseBean) {
                        onReturnListener.getConfigDone(userConfigBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * Three Done and Fail pairs matching the three model methods; tokenFail, requestStart and
     * requestEnd come from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener{

        void getUserInfoDone(BaseBean<UserInfoBean> result);
        void getUserInfoFail(String message);

        void getVersionDone(BaseBean<VersionBean> result);
        void getVersionFail(String error);

        void getConfigDone(BaseBean<UserConfig> result);
        void getConfigFail(String error);
    }

}
