/*
 * Serves the main screen's three requests (config, user info and version) through one model. The
 * constructor creates the model with a single listener. Its done and fail callbacks go to the
 * matching view methods, while requestStart, requestEnd and tokenFail are shared by all three
 * requests.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.VersionBean;
import com.selrifen.musicapp.contract.MainContract;
import com.selrifen.musicapp.model.MainModelImpl;

/**
 * Relays getConfig, getUserInfo and getVersion to the model, and every callback back to the view.
 */
public class MainPresenter implements MainContract.Presenter {
    private MainContract.View view;
    private MainContract.Model model;

    public MainPresenter(MainContract.View view) {
        this.view = view;
        model = new MainModelImpl(new MainModelImpl.OnReturnListener() {

            @Override
            public void getUserInfoDone(BaseBean<UserInfoBean> bean) {
                view.getUserInfoDone(bean);
            }

            @Override
            public void getUserInfoFail(String msg) {
                view.getUserInfoFail(msg);
            }

            @Override
            public void getVersionDone(BaseBean<VersionBean> bean) {
                view.getVersionDone(bean);
            }

            @Override
            public void getVersionFail(String msg) {
                view.getVersionFail(msg);
            }

            @Override
            public void getConfigDone(BaseBean<UserConfig> bean) {
                view.getConfigDone(bean);
            }

            @Override
            public void getConfigFail(String msg) {
                view.getConfigFail(msg);
            }

            // These callbacks carry no argument, so when several requests are in flight the view
            // cannot tell from them which one started or ended.
            @Override
            public void requestStart() {
                view.requestStart();
            }

            @Override
            public void requestEnd() {
                view.requestEnd();
            }

            @Override
            public void tokenFail() {
                view.tokenFail();
            }
        });
    }

    /**
     * Each of the three getters only starts its request, and results come back through the
     * listener. The presenter keeps no state between calls, so it imposes no order on them.
     */
    @Override
    public void getConfig() {
        model.getConfig();
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }

    @Override
    public void getVersion() {
        model.getVersion();
    }
}
