/*
 * Relays a profile-info screen's requests to an InfoModelImpl and each model callback to the
 * same-named view method, changing no value. Besides the config, user-info and save calls, it
 * covers picture upload: getQiniuConfig reports a QiniuConfig, and uploadPic takes a File and a
 * token string and reports a QiniuBean. The presenter fetches and stores no token itself. Any
 * order between getQiniuConfig and uploadPic is therefore set by the view.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.QiniuConfig;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.local.InfoUpdateBean;
import com.selrifen.musicapp.bean.local.QiniuBean;
import com.selrifen.musicapp.contract.InfoContract;
import com.selrifen.musicapp.model.InfoModelImpl;

import java.io.File;

public class InfoPresenter implements InfoContract.Presenter {
    private InfoContract.View view;
    private InfoContract.Model model;

    public InfoPresenter(InfoContract.View view) {
        this.view = view;
        // Callbacks reach the view on whichever thread the model invokes them, since the presenter
        // does not switch threads.
        model = new InfoModelImpl(new InfoModelImpl.OnReturnListener() {
            @Override
            public void getConfigDone(BaseBean<UserConfig> bean) {
                view.getConfigDone(bean);
            }

            @Override
            public void getConfigFail(String msg) {
                view.getConfigFail(msg);
            }

            // The save result is a BaseBean of Boolean, so the view gets the flag inside the usual
            // wrapper.
            @Override
            public void saveInfoDone(BaseBean<Boolean> bean) {
                view.saveInfoDone(bean);
            }

            @Override
            public void saveInfoFail(String msg) {
                view.saveInfoFail(msg);
            }

            // Unlike the other results, the upload result is a bare QiniuBean with no BaseBean
            // wrapper.
            @Override
            public void uploadDone(QiniuBean bean) {
                view.uploadDone(bean);
            }

            @Override
            public void uploadFail(String msg) {
                view.uploadFail(msg);
            }

            @Override
            public void getQiniuConfigDone(BaseBean<QiniuConfig> bean) {
                view.getQiniuConfigDone(bean);
            }

            @Override
            public void getQiniuConfigFail(String msg) {
                view.getQiniuConfigFail(msg);
            }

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
    public void getConfig() {
        model.getConfig();
    }

    @Override
    public void saveInfo(InfoUpdateBean bean) {
        model.saveInfo(bean);
    }

    @Override
    public void uploadPic(File file, String token) {
        // Neither the file nor the token is checked here; a missing file or an empty token is
        // passed on for the model to handle.
        model.uploadPic(file, token);
    }

    @Override
    public void getQiniuConfig() {
        model.getQiniuConfig();
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }
}
