/*
 * Base subscriber that routes each BaseBean response to a hook. onOk handles success, onError gets
 * an ApiException in other cases, and requestEnd follows in every path. Transport errors reach
 * onError(Throwable), which converts them through ExceptionEngine before calling the same two
 * hooks.
 */
package com.selrifen.musicapp.net;

import com.selrifen.musicapp.base.BaseBean;
import com.selrifen.musicapp.bus.EventIndex;
import com.selrifen.musicapp.bus.EventUpdate;
import com.selrifen.musicapp.net.Exception.ApiException;
import com.selrifen.musicapp.net.Exception.ExceptionEngine;
import com.selrifen.musicapp.utils.LogU;
import com.selrifen.musicapp.utils.SPrefUtil;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;

import rx.Subscriber;

public abstract class RxSubscriber<T> extends Subscriber<T> {
    /**
     * Integer rather than int, so that Arrays.asList yields a list of the codes that contains can
     * match against the boxed response code.
     */
    public static final Integer[] CODE_TOKEN = {-21, -22, -23, -24, -25, -26};//身份失效
    public static final int CODE_OK = 1;
    public static final int CODE_FAIL = 0;
    public static final int CODE_FAIL_PWD = 2;

    @Override
    public void onCompleted() {

    }

    @Override
    public void onNext(T t) {
        // Every T used with this class must be a BaseBean, or this cast throws.
        BaseBean bean = (BaseBean) t;
        if (bean.getCode() == CODE_OK)
            onOk(t);
        else if (Arrays.asList(CODE_TOKEN).contains(bean.getCode())) {
            ApiException exception = new ApiException();
            exception.setTokenFail(true);
            // A code such as -22 clears the stored token and user info and posts two sticky
            // events, then reports an exception flagged as a token failure.
            SPrefUtil.removeItem(SPrefUtil.TOKEN);
            SPrefUtil.removeItem(SPrefUtil.USERINFO);
            EventBus.getDefault().postSticky(new EventIndex(0, "main"));
            EventBus.getDefault().postSticky(new EventUpdate(102));
            onError(exception);
        } else {
            ApiException exception = new ApiException();
            exception.setDisplayMessage(bean.getErrorDesc());
            onError(exception);
        }

        requestEnd();
    }

    @Override
    public void onError(Throwable e) {
        LogU.e("exp", e.getMessage());
        onError(ExceptionEngine.handleException(e));
        requestEnd();
    }

    protected abstract void onError(ApiException e);

    protected abstract void onOk(T t);

    protected abstract void requestEnd();
}
