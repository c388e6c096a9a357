/*
 * Relays a settings screen's requests to a SetModelImpl and each model callback to the view method
 * of the same name, changing no value. Besides logout, config and user-info calls, it covers
 * profile edits: name, sex, occupation and occupation age each use their own model call. A new
 * header picture takes three calls: getQiniuConfig, then uploadPic with a file and token, then
 * modifyHeader with an InfoUpdateBean. The presenter does not chain these, so the view must start
 * each call and pass on what it needs from the earlier results. No state is kept beyond the view
 * and model references.
 */
package com.selrifen.musicapp.presenter;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.QiniuConfig;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.local.InfoUpdateBean;
import com.selrifen.musicapp.bean.local.QiniuBean;
import com.selrifen.musicapp.contract.SetContract;
import com.selrifen.musicapp.model.SetModelImpl;

import java.io.File;

public class SetPresenter implements SetContract.Presenter {
    private SetContract.View view;
    private SetContract.Model model;

    public SetPresenter(SetContract.View view) {
        this.view = view;
        // The listener calls the constructor parameter view, the same object held in the field,
        // and it is attached when the model is built.
        model = new SetModelImpl(new SetModelImpl.OnReturnListener() {

            @Override
            public void logoutDone(BaseBean<Boolean> bean) {
                view.logoutDone(bean);
            }

            @Override
            public void logoutFail(String msg) {
                view.logoutFail(msg);
            }

            @Override
            public void getConfigDone(BaseBean<UserConfig> bean) {
                view.getConfigDone(bean);
            }

            @Override
            public void getConfigFail(String msg) {
                view.getConfigFail(msg);
            }

            @Override
            public void getQiniuConfigDone(BaseBean<QiniuConfig> bean) {
                view.getQiniuConfigDone(bean);
            }

            @Override
            public void getQiniuConfigFail(String msg) {
                view.getQiniuConfigFail(msg);
            }

            // The upload result is a bare QiniuBean, not wrapped in a BaseBean like every other
            // result here.
            @Override
            public void uploadPicDone(QiniuBean bean) {
                view.uploadPicDone(bean);
            }

            @Override
            public void uploadPicFail(String msg) {
                view.uploadPicFail(msg);
            }

            // Each profile edit has its own Done and Fail pair, so the view can tell which edit
            // succeeded or failed.
            @Override
            public void modifyHeaderDone(BaseBean<Boolean> bean) {
                view.modifyHeaderDone(bean);
            }

            @Override
            public void modifyHeaderFail(String msg) {
                view.modifyHeaderFail(msg);
            }

            @Override
            public void modifyNameDone(BaseBean<Boolean> bean) {
                view.modifyNameDone(bean);
            }

            @Override
            public void modifyNameFail(String msg) {
                view.modifyNameFail(msg);
            }

            @Override
            public void modifySexDone(BaseBean<Boolean> bean) {
                view.modifySexDone(bean);
            }

            @Override
            public void modifySexFail(String msg) {
                view.modifySexFail(msg);
            }

            @Override
            public void modifyOccuDone(BaseBean<Boolean> bean) {
                view.modifyOccuDone(bean);
            }

            @Override
            public void modifyOccuFail(String msg) {
                view.modifyOccuFail(msg);
            }

            @Override
            public void modifyOccuAgeDone(BaseBean<Boolean> bean) {
                view.modifyOccuAgeDone(bean);
            }

            @Override
            public void modifyOccuAgeFail(String msg) {
                view.modifyOccuAgeFail(msg);
            }

            @Override
            public void getUserInfoDone(BaseBean<UserInfoBean> bean) {
                view.getUserInfoDone(bean);
            }

            @Override
            public void getUserInfoFail(String msg) {
                view.getUserInfoFail(msg);
            }

            // requestStart, requestEnd and tokenFail carry no payload and are relayed as they
            // arrive.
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
    public void logout() {
        // The outcome arrives only through logoutDone or logoutFail; the presenter clears nothing
        // itself.
        model.logout();
    }

    @Override
    public void getConfig() {
        model.getConfig();
    }

    @Override
    public void getQiniuConfig() {
        model.getQiniuConfig();
    }

    @Override
    public void uploadPic(File file, String token) {
        // The token comes from the caller; this presenter neither reads it from an earlier
        // QiniuConfig result nor stores it.
        model.uploadPic(file, token);
    }

    @Override
    public void modifyHeader(InfoUpdateBean bean) {
        // The InfoUpdateBean is passed on untouched, so the view fills in whatever the upload
        // produced.
        model.modifyHeader(bean);
    }

    @Override
    public void modifyName(String name) {
        model.modifyName(name);
    }

    @Override
    public void modifySex(int sex) {
        // The int goes to the model unchecked; what each value means is defined outside this
        // class.
        model.modifySex(sex);
    }

    @Override
    public void modifyOccu(String occu) {
        model.modifyOccu(occu);
    }

    @Override
    public void modifyOccuAge(String age) {
        // The age is a String and goes to the model unparsed, so no numeric check happens here.
        model.modifyOccuAge(age);
    }

    @Override
    public void getUserInfo() {
        model.getUserInfo();
    }
}
