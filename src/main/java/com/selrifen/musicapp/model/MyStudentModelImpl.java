/*
 * Loads the list of students from the server and reports the request's start, result, failure and
 * end to the OnReturnListener passed to the constructor. getStudentList runs the Retrofit call on
 * the io scheduler, delivers callbacks on the Android main thread and registers the subscription
 * with RxHolder.addSubscription. The success payload is a BaseBean wrapping a List of
 * UserInfoBean, handed to getStudentsDone as received.
 */
package com.selrifen.musicapp.model;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.base.BaseReturnListener;
import com.selrifen.musicapp.bean.UserInfoBean;
import com.selrifen.musicapp.contract.MyStudentContract;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.RetrofitHelper;
import com.selrifen.musicapp.net.RxHolder;
import com.selrifen.musicapp.net.RxSubscriber;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyStudentModelImpl implements MyStudentContract.Model {

    private OnReturnListener onReturnListener;

    public MyStudentModelImpl(OnReturnListener onReturnListener) {
        this.onReturnListener = onReturnListener;
    }

    @Override
    public void getStudentList() {
        RxHolder.addSubscription(RetrofitHelper.getInstance()
                .getStudentList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BaseBean<List<UserInfoBean>>>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        onReturnListener.requestStart();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Failures carry only the ApiException's display message; there is no
                        // token-failure check, so tokenFail is not raised by this request.
                        onReturnListener.getStudentsFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onOk(BaseBean<List<UserInfoBean>> data) {
                        onReturnListener.getStudentsDone(data);
                    }

                    @Override
                    protected void requestEnd() {
                        onReturnListener.requestEnd();
                    }
                }));
    }

    public interface OnReturnListener extends BaseReturnListener {
        void getStudentsDone(BaseBean<List<UserInfoBean>> data);

        void getStudentsFail(String errMsg);
    }
}
