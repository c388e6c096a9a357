/*
 * Loads user info for its view. The constructor creates the model with a listener that passes the
 * user info result or failure, and the request start, end and token-failure events, to the view as
 * they come.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.MeContract;
import com.selrifen.musicapp.model.MeModelImpl;

/**
 * Relays getUserInfo to the model, and every callback back to the view.
 */
public class MePresenter implements MeContract.Presenter {
    private MeContract.View view;
    private MeContract.Model model;

    public MePresenter(MeContract.View view) {
        this.view = view;
        model = new MeModelImpl(new MeModelImpl.OnReturnListener() {

            @Override
            public void getUserInfoDone(BaseBean<UserInfoBean> bean) {
                view.getUserInfoDone(bean);
            }

            @Override
            public void getUserInfoFail(String msg) {
                view.getUserInfoFail(msg);
            }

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

    @Override
    public void getUserInfo() {
        // Returns nothing; the view learns the outcome only through getUserInfoDone or
        // getUserInfoFail.
        model.getUserInfo();
    }
}
