/*
 * Maps any request error to an ApiException holding an error code and a user-facing message. The
 * branches are tried in order, and the first matching type wins; anything unmatched falls to
 * UNKNOWN.
 */
package com.selrifen.musicapp.net.Exception;

import com.google.gson.JsonParseException;
import com.google.gson.stream.MalformedJsonException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.HttpException;

/**
 * Turns a request error into an ApiException with a code and a short message to show.
 */
public class ExceptionEngine {

    /**
     * These codes start at 1000, above the 100–599 range of HTTP statuses, so they cannot clash
     * with status codes kept for an HttpException.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int NETWORK_ERROR = 1002;

    public static ApiException handleException(Throwable e) {
        ApiException ex;
        if (e instanceof HttpException) {
            // The HTTP status itself becomes the code, so a 404 response yields code 404.
            ex = new ApiException(e, ((HttpException) e).code());
            ex.setDisplayMessage("网络错误");
        } else if (e instanceof JsonParseException || e instanceof MalformedJsonException) {
            ex = new ApiException(e, PARSE_ERROR);
            ex.setDisplayMessage("解析错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException) {
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("网络连接失败");
        } else if (e instanceof SocketTimeoutException) {
            // Timeouts share NETWORK_ERROR with connection failures; only the display message
            // tells them apart.
            ex = new ApiException(e, NETWORK_ERROR);
            ex.setDisplayMessage("连接超时");
        } else {
            ex = new ApiException(e, UNKNOWN);
            ex.setDisplayMessage("未知错误");
        }
        return ex;
    }
}
