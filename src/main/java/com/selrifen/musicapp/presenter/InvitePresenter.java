/*
 * Feeds user info to the invite view. The model is created in the constructor with a listener that
 * hands every callback to the view without change: success, failure, request start and end, and
 * token failure.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.InviteContract;
import com.selrifen.musicapp.model.InviteModelImpl;

/**
 * Relays getUserInfo to the model, and every callback back to the view.
 */
public class InvitePresenter implements InviteContract.Presenter {
    private InviteContract.View view;
    private InviteContract.Model model;

    public InvitePresenter(InviteContract.View view) {
        this.view = view;
        // Building the model here ties it to this view for the presenter's whole life, because
        // neither field is ever reassigned.
        model = new InviteModelImpl(new InviteModelImpl.OnReturnListener() {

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
        model.getUserInfo();
    }
}
