/*
 * Builds and holds the single Retrofit client for MusicApi and exposes one thin method per
 * endpoint that returns the api's Observable. The first getInstance call runs init. init reads the
 * app version code and the stored token, and creates an OkHttpClient whose interceptor stamps four
 * headers on every request. In debug builds it also adds body logging, then binds Retrofit to ROOT
 * with the RxJava call adapter and Gson converter. Callers add their own schedulers and
 * subscribers; nothing here subscribes or switches threads.
 */
package com.selrifen.musicapp.net;

import android.content.Context;

import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bean.ActionBean;
import com.selrifen.musicapp.bean.FavBean;
import com.selrifen.musicapp.bean.GmToken;
import com.selrifen.musicapp.bean.HomeBean;
import com.selrifen.musicapp.bean.LearnBean;
import com.selrifen.musicapp.bean.QiniuConfig;
import com.selrifen.musicapp.bean.RecordBean;
import com.selrifen.musicapp.bean.RowBean;
import com.selrifen.musicapp.bean.StudentBean;
import com.selrifen.musicapp.bean.SubjectBean;
import com.selrifen.musicapp.bean.UserConfig;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.bean.VersionBean;
import com.selrifen.musicapp.bean.local.LessonParam;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;

public class RetrofitHelper {
    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static RetrofitHelper instance;
    /**
     * Reassigned by every init call; the wrappers read it at call time, so they use whichever
     * client the latest init built.
     */
    private static volatile MusicApi api = null;
    private static Retrofit retrofit;
    static final Gson gson = new GsonBuilder()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
            .serializeNulls()
            .create();

    private Context context;
    /**
     * Read only when init builds Retrofit, so a change reaches the api only after init runs again.
     */
    public static String ROOT
            = "https://learning.app.example/";

    // Bodies are logged in debug builds only: they hold phone numbers, codes and tokens.
    private boolean isDebug = AppUtils.isAppDebug();

    private RetrofitHelper() {
        init();
    }

    /**
     * The constructor's init has built api before the instance is first returned, so wrapper calls
     * made through getInstance find api set.
     */
    public static RetrofitHelper getInstance() {
        if (instance == null)
            instance = new RetrofitHelper();
        return instance;
    }

    public void init() {
        // Both values are read once here and captured by the interceptor lambda, so every request
        // from this client carries the token and version present at init time; a token stored
        // later is sent only after init runs again.
        int code = AppUtils.getAppVersionCode();
        String token = SPrefUtil.getString(SPrefUtil.TOKEN,"");

        //配置okhttp
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // Rebuilds each outgoing request with the site, token, channel and version
                    // headers; addHeader appends rather than replaces, so a request already
                    // holding one of these names would carry both values.
                    Request request = chain.request()
                            .newBuilder()
                            .addHeader("x-site", "1")
                            .addHeader("x-token", token)
                            .addHeader("x-channel", "android.phone")
                            .addHeader("x-app-ver", code+"")
                            .build();
                    return chain.proceed(request);
                })
                .connectTimeout(12, TimeUnit.SECONDS)
                .readTimeout(12, TimeUnit.SECONDS);
        //是否开启代理日志
        if (isDebug) {
            // The same interceptor is registered at both application and network level, so each
            // exchange is logged twice: once as the app built it and once as sent on the wire with
            // OkHttp's own headers.
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(new HttpLogger());
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(httpLoggingInterceptor);
            builder.addNetworkInterceptor(httpLoggingInterceptor);
        }
        OkHttpClient okHttpClient = builder.build();
        //配置retrofit
        retrofit = new Retrofit
                .Builder()
                .client(okHttpClient)
                .baseUrl(ROOT)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // Retrofit generates the MusicApi implementation here; the volatile write makes the new
        // api visible to threads calling the wrappers.
        api = retrofit.create(MusicApi.class);
    }

    static class HttpLogger implements HttpLoggingInterceptor.Logger {
        @Override
        public void log(String message) {
            // keep the session token out of the log
            if (message != null && message.regionMatches(true, 0, "x-token:", 0, 8)) {
                // Header lines arrive as name: value, so a case-insensitive match on the first
                // eight characters catches the token line in any casing; the whole line is
                // replaced, e.g. X-Token: abc becomes x-token: ***.
                message = "x-token: ***";
            }
            LogU.e2("logger:", message);
        }
    }

    public Observable<BaseBean<VersionBean>> getVersion(int version) {
        LogU.e("vvvvvvvvvvvv",version+"");
        return api.getVersion(version);
    }

    public Observable<BaseBean<Boolean>> getRegisterSms(String phone) {
        return api.getRegisterSms(phone);
    }

    public Observable<BaseBean<Boolean>> checkPhone(String phone) {
        return api.checkPhone(phone);
    }

    public Observable<BaseBean<UserConfig>> getConfig() {
        return api.getConfig();
    }

    /**
     * The arguments map in order to the mobile, verifyCode and inviteCode query parameters.
     */
    public Observable<BaseBean<GmToken>> login(String phone, String sms, String code) {
        return api.login(phone, sms, code);
    }

    public Observable<BaseBean<QiniuConfig>> getQiniuConfig() {
        return api.getQiniuConfig();
    }

    public Observable<BaseBean<Boolean>> saveInfo(RequestBody body) {
        return api.saveInfo(body);
    }

    public Observable<BaseBean<HomeBean>> getHomeData() {
        return api.getHomeData();
    }

    public Observable<BaseBean<SubjectBean>> getSubjectList(String id, int page, int num) {
        return api.getSubjuctList(id, page, num);
    }

    public Observable<BaseBean<RowBean>> getDetailData(String id) {
        return api.getDetailData(id);
    }

    public Observable<BaseBean<ActionBean>> setFav(String id, boolean cancel) {
        return api.setFav(id, cancel);
    }

    public Observable<BaseBean<ActionBean>> addLearn(String id) {
        return api.addLearn(id);
    }

    public Observable<BaseBean<ActionBean>> unlock(String id) {
        return api.unlock(id);
    }

    public Observable<BaseBean<ActionBean>> addComment(int no, String id, int rate, String str) {
        return api.addComment(no, id, rate, str);
    }

    public Observable<BaseBean<List<StudentBean>>> getPushStudents(String id) {
        return api.getPushStudents(id);
    }

    /**
     * The array becomes the varargs studentIds, one form field per element.
     */
    public Observable<BaseBean<List<RecordBean>>> push2Student(String id, String[] strs) {
        return api.push2Student(id, strs);
    }

    /**
     * Unpacks a LessonParam into eight positional arguments; the order must match getLessons,
     * since several are plain Strings and a swap would still compile.
     */
    public Observable<BaseBean<SubjectBean>> getLesson(LessonParam param) {
        return api.getLessons(param.getArtistId(), param.getCourseId(), param.getLevelId(), param.getCurPage(),
                param.getPageSize(), param.getSort(), param.getSpecialistId(), param.getTags());
    }

    public Observable<BaseBean<FavBean>> getFavList(int page, int num) {
        return api.getFavList(page, num);
    }

    public Observable<BaseBean<SubjectBean>> getMePush(int page, int num) {
        return api.getMePush(page, num);
    }

    public Observable<BaseBean<SubjectBean>> getMeLearn(int page, int num) {
        return api.getMeLearn(page, num);
    }

    public Observable<BaseBean<LearnBean>> getLearnList(int page, int num) {
        return api.getLearnList(page, num);
    }

    public Observable<BaseBean<List<UserInfoBean>>> getStudentList() {
        return api.getStudentList();
    }

    public Observable<BaseBean<SubjectBean>> getStudentPushed(String id, int page, int num) {
        return api.getStudentPushed(id, page, num);
    }

    public Observable<BaseBean<SubjectBean>> getStudentApplied(String id, int page, int num) {
        return api.getStudentApplied(id, page, num);
    }

    public Observable<BaseBean<UserInfoBean>> getUserInfo() {
        return api.getUserInfo();
    }

    public Observable<BaseBean<Boolean>> modifyHeader(RequestBody body) {
        return api.modifyHeader(body);
    }

    public Observable<BaseBean<Boolean>> modifyName(String name) {
        return api.modifyName(name);
    }

    public Observable<BaseBean<Boolean>> modifySex(int sex) {
        return api.modifySex(sex);
    }

    public Observable<BaseBean<Boolean>> modifyOccu(String occuId) {
        return api.modifyOccu(occuId);
    }

    public Observable<BaseBean<Boolean>> modifyOccuAge(String occuAgeId) {
        return api.modifyOccuAge(occuAgeId);
    }

    public Observable<BaseBean<Boolean>> logout() {
        return api.logout();
    }


}
