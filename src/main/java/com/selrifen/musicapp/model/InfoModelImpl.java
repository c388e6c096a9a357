/*
 * Runs the network requests behind a profile screen and sends every outcome to the one
 * OnReturnListener passed to the constructor. Four methods share one pipeline. A RetrofitHelper
 * call runs on the io scheduler and is observed on the Android main thread, and its subscription
 * is handed to RxHolder. Each RxSubscriber then ends in a Done or Fail callback followed by
 * requestEnd. uploadPic instead pushes a local file through QiNiuHelper with a completion
 * callback, and it sends requestStart and requestEnd itself.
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
import com.selrifen.musicapp.contract.InfoContract;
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

public class InfoModelImpl implements InfoContract.Model {

    /**
     * Sole receiver of every result. It is set once by the constructor and used with no null
     * check, so a null listener throws at the first callback.
     */
    private OnReturnListener onReturnListener;

    public InfoModelImpl(OnReturnListener listener) {
        this.onReturnListener = listener;
    }

    @Override
    public void getConfig() {
        // subscribeOn moves the request onto an io thread, and observeOn delivers every subscriber
        // callback on the main thread, so listener methods may update views directly.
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

    @Override
    public void saveInfo(InfoUpdateBean infoUpdateBean) {

        String gsonString = GsonUtils.toJson(infoUpdateBean);

        // OkHttp uses the charset named in this media type when it turns the JSON string into
        // bytes.
        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");

        RequestBody body = RequestBody.create(gsonString,mediaType);

        RxHolder.addSubscription(RetrofitHelper.getInstance()
                    .saveInfo(body)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new RxSubscriber<BaseBean<Boolean>>() {
                        @Override
                        public void onStart() {
                            // The listener hears about the start before the base onStart runs. The
                            // learn, lesson and login models here use the opposite order.
                            onReturnListener.requestStart();
                            super.onStart();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            onReturnListener.saveInfoFail(e.getDisplayMessage());
                            // A token failure produces two callbacks: saveInfoFail with the
                            // message first, then tokenFail.
                            if (e.isTokenFail()){
                                onReturnListener.tokenFail();
                            }
                        }

                        @Override
                        protected void onOk(BaseBean<Boolean> booleanBaseBean) {
                            onReturnListener.saveInfoDone(booleanBaseBean);
                        }

                        @Override
                        protected void requestEnd() {
                            onReturnListener.requestEnd();
                        }
                    }));

    }

    @Override
    public void uploadPic(File file, String token) {

        // The object key is the current date as yyyyMMdd in the device's default time zone, then a
        // hyphen, a random UUID, a dot and the file's extension. The UUID keeps keys distinct even
        // when the same file is uploaded twice on one day.
        String filename = TimeUtils.date2String(new Date(),new SimpleDateFormat("yyyyMMdd")) +"-"+ UUID.randomUUID()+"."+ FileUtils.getFileExtension(file);

        // This is sent before put is called, because no subscriber onStart exists on this path.
        onReturnListener.requestStart();

        QiNiuHelper.getInstance().init()
                .put(file, filename, token, (key, info, res) -> {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置

                    if (info.isOK()){
                        // On success the response JSON is parsed into a QiniuBean with a fresh
                        // Gson, and uploadDone receives the parsed bean rather than the raw
                        // response.
                        QiniuBean qiniuBean = new Gson().fromJson(res.toString(), QiniuBean.class);
                        onReturnListener.uploadDone(qiniuBean);
                    }else {
                        // A failed upload passes only info.error to the listener, so the key and
                        // response body reach only the log line below.
                        onReturnListener.uploadFail(info.error);
                    }
                    // This sits after both branches, so every upload whose callback runs ends with
                    // requestEnd, whatever the result.
                    onReturnListener.requestEnd();
                    // Logs the key, the response info and the body for every completed upload,
                    // successful or not.
                    LogU.e("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                }, null);

    }

    @Override
    public void getQiniuConfig() {

        RxHolder.addSubscription(RetrofitHelper.getInstance().getQiniuConfig()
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
                        // As in saveInfo, getQiniuConfigFail comes first and tokenFail second.
                        if (e.isTokenFail()){
                            onReturnListener.tokenFail();
                        }
                    }

                    @Override
                    protected void onOk(BaseBean<QiniuConfig> qiniuConfigBaseBean) {
                        onReturnListener.getQiniuConfigDone(qiniuConfigBaseBean);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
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
     * Done and Fail callbacks, one pair per model method. The requestStart, requestEnd and
     * tokenFail calls made on the listener come from BaseReturnListener.
     */
    public interface OnReturnListener extends BaseReturnListener{
        void getConfigDone(BaseBean<UserConfig> result);
        void getConfigFail(String error);

        void saveInfoDone(BaseBean<Boolean> result);
        void saveInfoFail(String message);

        void getQiniuConfigDone(BaseBean<QiniuConfig> result);
        void getQiniuConfigFail(String message);

        void getUserInfoDone(BaseBean<UserInfoBean> result);
        void getUserInfoFail(String message);

        void uploadDone(QiniuBean qiniuBean);
        void uploadFail(String error);

    }

}
