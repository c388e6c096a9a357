/*
 * Carries out account operations against the server: logout, fetching the user and upload
 * configuration, uploading a picture, changing the head icon, name, sex, occupation and occupation
 * age, and reloading user info, each reported through one OnReturnListener given at construction.
 * Every Retrofit call has the same shape: run on the io scheduler, observe on the Android main
 * thread, register with RxHolder.addSubscription, and map RxSubscriber hooks onto a Done/Fail pair
 * plus requestEnd and, for all but getConfig, requestStart. uploadPic instead uploads directly
 * through QiNiuHelper and raises requestStart and requestEnd itself. Every modify call,
 * getQiniuConfig and getUserInfo raise tokenFail after their failure callback on a token failure;
 * logout and getConfig do not.
 */
package com.selrifen.musicapp.model;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.QiniuConfig;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.local.InfoUpdateBean;
import com.selrifen.musicapp.bean.local.QiniuBean;
import com.selrifen.musicapp.contract.SetContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.QiNiuHelper;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;
import com.selrifen.musicapp.utils.LogU;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetModelImpl implements SetContract.Model {

    /**
     * The one listener for every operation in this class; it is set only in the constructor and
     * read each time a callback fires.
     */
    private OnReturnListener onReturnListener;

    public SetModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    /**
     * Only the server-side logout is requested; this method clears no local state itself.
     */
    @Override
    public void logout() {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .logout()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onStart() {
                        // In logout the base onStart runs before requestStart, whereas the other
                        // requests here that override onStart call requestStart first.
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // logout reports only the display message and never checks for a token
                        // failure.
                        onReturnListener.logoutFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<Boolean> data) {
                        onReturnListener.logoutDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    @Override
    public void getConfig() {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .getConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<UserConfig>>() {
                    // getConfig has no onStart override, so it forwards requestEnd to the listener
                    // without a preceding requestStart.
                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getConfigFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<UserConfig> data) {
                        // data is passed on as received, BaseBean wrapper included; unwrapping is
                        // left to the listener.
                        onReturnListener.getConfigDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    @Override
    public void getQiniuConfig() {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .getQiniuConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<QiniuConfig>>() {
                    @Override
                    public void onStart() {
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.getQiniuConfigFail(e.getDisplayMessage());
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<QiniuConfig> data) {
                        onReturnListener.getQiniuConfigDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * Uploads file under a freshly built object key using the caller-supplied token; this path
     * bypasses Retrofit, so the upload is not added to RxHolder like the other requests.
     */
    @Override
    public void uploadPic(File file, String token) {
        // The key is the current date as yyyyMMdd, a dash, a random UUID, a dot and the file's
        // extension, so photo.jpg becomes <yyyyMMdd>-<random uuid>.jpg and two uploads of the same
        // file on the same day still get distinct keys.
        String key = TimeUtils.date2String(new Date(), new SimpleDateFormat("yyyyMMdd")) + "-" + UUID.randomUUID() + "." + FileUtils.getFileExtension(file);

        // With no RxSubscriber to call it, requestStart is raised directly before the upload is
        // started; the completion callback below raises the matching requestEnd.
        onReturnListener.requestStart();

        // QiNiuHelper.getInstance().init() is called again on each upload before put, and the
        // trailing null leaves put's last argument unset.
        QiNiuHelper.getInstance().init().put(file, key, token,
                (key1, info, response) -> {
                    if (info.isOK()) {
                        // On success the reply is turned back into text and parsed with a new Gson
                        // into a QiniuBean for the listener.
                        QiniuBean bean = new Gson().fromJson(response.toString(), QiniuBean.class);
                        onReturnListener.uploadPicDone(bean);
                    } else {
                        // On failure only info.error reaches the listener, not the reply body.
                        onReturnListener.uploadPicFail(info.error);
                    }
                    // requestEnd runs after both the success and the failure branch.
                    onReturnListener.requestEnd();
                    // The log entry holds the key, the outcome and the full reply, and is written
                    // after the listener has been told.
                    LogU.e("qiniu", key1 + ",\r\n " + info + ",\r\n " + response);
                }, null);
    }

    @Override
    public void modifyHeader(InfoUpdateBean bean) {
        // Only getHeadIconMedia is serialized to JSON; nothing else from bean reaches the request
        // body.
        String headerStr = GsonUtils.toJson(bean.getHeadIconMedia());

        // The JSON text is sent with an explicit UTF-8 JSON media type, built through OkHttp's
        // Kotlin companion functions, which Java must reach via Companion.
        MediaType mediaType = MediaType.Companion.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.Companion.create(headerStr, mediaType);

        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .modifyHeader(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onStart() {
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // modifyHeaderFail always comes first and tokenFail follows only for a
                        // token failure, so a listener handling both sees them in that order.
                        onReturnListener.modifyHeaderFail(e.getDisplayMessage());
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<Boolean> data) {
                        onReturnListener.modifyHeaderDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * name goes to RetrofitHelper.modifyName as given, with no trimming or empty check here.
     */
    @Override
    public void modifyName(String name) {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .modifyName(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onStart() {
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.modifyNameFail(e.getDisplayMessage());
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<Boolean> data) {
                        onReturnListener.modifyNameDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * sex goes to the server as the given int, with no range check here.
     */
    @Override
    public void modifySex(int sex) {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .modifySex(sex)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onStart() {
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.modifySexFail(e.getDisplayMessage());
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<Boolean> data) {
                        onReturnListener.modifySexDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * occu is forwarded unchanged, and its result arrives through modifyOccuDone or
     * modifyOccuFail.
     */
    @Override
    public void modifyOccu(String occu) {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .modifyOccu(occu)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onStart() {
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.modifyOccuFail(e.getDisplayMessage());
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<Boolean> data) {
                        onReturnListener.modifyOccuDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * The age is a String rather than a number and is forwarded as given, with no parsing or range
     * check.
     */
    @Override
    public void modifyOccuAge(String age) {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .modifyOccuAge(age)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                    @Override
                    public void onStart() {
                        onReturnListener.requestStart();
                        super.onStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        onReturnListener.modifyOccuAgeFail(e.getDisplayMessage());
                        if (e.isTokenFail()) {
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<Boolean> data) {
                        onReturnListener.modifyOccuAgeDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    /**
     * Same request, threading and callback order as the user-info request in MeModelImpl, but
     * reported through this class's listener.
     */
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

    /**
     * One Done/Fail pair per operation; Done receives the server's BaseBean unchanged, except
     * uploadPicDone, which gets the QiniuBean parsed from the upload reply. requestStart,
     * requestEnd and tokenFail come from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener {
        void logoutDone(BaseBean<Boolean> data);

        void logoutFail(String errMsg);

        void getConfigDone(BaseBean<UserConfig> data);

        void getConfigFail(String errMsg);

        void getQiniuConfigDone(BaseBean<QiniuConfig> data);

        void getQiniuConfigFail(String errMsg);

        void uploadPicDone(QiniuBean data);

        void uploadPicFail(String errMsg);

        void modifyHeaderDone(BaseBean<Boolean> data);

        void modifyHeaderFail(String errMsg);

        void modifyNameDone(BaseBean<Boolean> data);

        void modifyNameFail(String errMsg);

        void modifySexDone(BaseBean<Boolean> data);

        void modifySexFail(String errMsg);

        void modifyOccuDone(BaseBean<Boolean> data);

        void modifyOccuFail(String errMsg);

        void modifyOccuAgeDone(BaseBean<Boolean> data);

        void modifyOccuAgeFail(String errMsg);

        void getUserInfoDone(BaseBean<UserInfoBean> data);

        void getUserInfoFail(String errMsg);
    }
}
