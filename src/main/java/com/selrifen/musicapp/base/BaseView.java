/*
 * View callbacks for request start, request end and token expiry.
 */
package com.selrifen.musicapp.base;

public interface BaseView {

    /**
     * 开始请求接口
     */
    void requestStart();

    /**
     * 接口请求结束
     */
    void requestEnd();

    /**
     * token失效
     */
    void tokenFail();
}
