/*
 * Declares the backend's HTTP endpoints as Retrofit methods, each returning an rx Observable of a
 * BaseBean that wraps the typed payload. Paths are relative to the base URL that RetrofitHelper
 * configures. The RxJava call adapter installed there makes each method a cold Observable that
 * sends its request only when subscribed. FormUrlEncoded methods send their Field values as a form
 * body, Query values go into the URL, and Body methods send a prebuilt okhttp RequestBody as it
 * is. RetrofitHelper wraps each method one to one.
 */
package com.selrifen.musicapp.net;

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

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface MusicApi {
    @GET("api/misc/app/config/get")
    Observable<BaseBean<UserConfig>> getConfig();

    /**
     * The version travels here as a form field named x-app-ver, in addition to the header of the
     * same name that RetrofitHelper's interceptor adds to every request.
     */
    @FormUrlEncoded
    @POST("api/misc/app/version/check")
    Observable<BaseBean<VersionBean>> getVersion(@Field("x-app-ver") int version);

    @FormUrlEncoded
    @POST("api/auth/verify/code/send")
    Observable<BaseBean<Boolean>> getRegisterSms(@Field("authValue") String mobile);

    @GET("api/auth/mobile/check")
    Observable<BaseBean<Boolean>> checkPhone(@Query("mobile") String mobile);

    /**
     * A POST with neither FormUrlEncoded nor Body: mobile, verify code and invite code all go in
     * the query string, and Retrofit leaves out the invite code when it is null.
     */
    @POST("api/auth/signon/verify")
    Observable<BaseBean<GmToken>> login(@Query("mobile") String mobile, @Query("verifyCode") String verifyCode, @Query("inviteCode") String code);

    @GET("api/config/3rd/qiniu/upload")
    Observable<BaseBean<QiniuConfig>> getQiniuConfig();

    /**
     * The caller builds the body, so its content type and encoding are decided outside this
     * interface.
     */
    @POST("api/self/modify")
    Observable<BaseBean<Boolean>> saveInfo(@Body RequestBody body);

    @GET("api/home")
    Observable<BaseBean<HomeBean>> getHomeData();

    /**
     * Reached through RetrofitHelper.getSubjectList, which SubjectModelImpl uses for album pages.
     */
    @GET("api/album/lessons")
    Observable<BaseBean<SubjectBean>> getSubjuctList(@Query("albumId") String albumId, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    @GET("api/lesson/detail")
    Observable<BaseBean<RowBean>> getDetailData(@Query("lessonId") String lessonId);

    /**
     * Retrofit writes the boolean into the form body as the text true or false.
     */
    @FormUrlEncoded
    @POST("api/interact/favor/post")
    Observable<BaseBean<ActionBean>> setFav(@Field("contentId") String contentId, @Field("cancel") boolean cancel);

    @FormUrlEncoded
    @POST("api/lesson/apply")
    Observable<BaseBean<ActionBean>> addLearn(@Field("lessonId") String lessonId);

    @FormUrlEncoded
    @POST("api/lesson/unlock")
    Observable<BaseBean<ActionBean>> unlock(@Field("lessonId") String lessonId);

    @FormUrlEncoded
    @POST("api/interact/rank/post")
    Observable<BaseBean<ActionBean>> addComment(@Field("contentDomainNo") int contentDomainNo, @Field("contentId") String contentId, @Field("rate") int rate, @Field("comment") String comment);

    @GET("api/self/student/popup/lesson")
    Observable<BaseBean<List<StudentBean>>> getPushStudents(@Query("lessonId") String lessonId);

    /**
     * Retrofit repeats the studentIds field once per array element, so pushing to three students
     * sends studentIds three times in one form body; an empty array sends only lessonId.
     */
    @FormUrlEncoded
    @POST("api/lesson/push")
    Observable<BaseBean<List<RecordBean>>> push2Student(@Field("lessonId") String lessonId, @Field("studentIds") String... studentIds);

    /**
     * Each filter is its own query parameter; Retrofit drops any that are null and adds one tags
     * parameter per element of the varargs.
     */
    @GET("api/lesson/list")
    Observable<BaseBean<SubjectBean>> getLessons(@Query("artistId") String artistId, @Query("courseId") String courseId,
                                                 @Query("levelId") String levelId, @Query("curPage") int curPage, @Query("pageSize") int pageSize,
                                                 @Query("sort") String sort, @Query("specialistId") String specialistId, @Query("tags") String... tags);

    @GET("api/self/lesson/favored")
    Observable<BaseBean<FavBean>> getFavList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    @GET("api/self/student/lesson/applied")
    Observable<BaseBean<LearnBean>> getLearnList(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    @GET("api/self/lesson/applied")
    Observable<BaseBean<SubjectBean>> getMeLearn(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    @GET("api/self/lesson/opened")
    Observable<BaseBean<SubjectBean>> getMePush(@Query("curPage") int curPage, @Query("pageSize") int pageSize);

    @GET("api/self/student/invited")
    Observable<BaseBean<List<UserInfoBean>>> getStudentList();

    @GET("api/user/lesson/open")
    Observable<BaseBean<SubjectBean>> getStudentPushed(@Query("userId") String userId, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    @GET("api/user/lesson/applied")
    Observable<BaseBean<SubjectBean>> getStudentApplied(@Query("userId") String userId, @Query("curPage") int curPage, @Query("pageSize") int pageSize);

    @GET("api/self/detail")
    Observable<BaseBean<UserInfoBean>> getUserInfo();

    /**
     * Like saveInfo, the multipart or other encoding of the body is chosen by whoever builds the
     * RequestBody.
     */
    @POST("api/self/modify/headicon")
    Observable<BaseBean<Boolean>> modifyHeader(@Body RequestBody body);

    @FormUrlEncoded
    @POST("api/self/modify/realname")
    Observable<BaseBean<Boolean>> modifyName(@Field("realName") String realName);

    @FormUrlEncoded
    @POST("api/self/modify/gender")
    Observable<BaseBean<Boolean>> modifySex(@Field("genderNo") int genderNo);

    @FormUrlEncoded
    @POST("api/self/modify/occupation")
    Observable<BaseBean<Boolean>> modifyOccu(@Field("occupationId") String occupationId);

    @FormUrlEncoded
    @POST("api/self/modify/occupationage")
    Observable<BaseBean<Boolean>> modifyOccuAge(@Field("occupationAgeId") String occupationAgeId);

    @POST("api/auth/signoff")
    Observable<BaseBean<Boolean>> logout();
}
