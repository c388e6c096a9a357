package com.qiniu.android.storage;

/**
 * Stand-in for Qiniu's ResponseInfo, written from the app's calls. statusCode is -1 when no
 * answer came.
 */
public class ResponseInfo {
    public final int statusCode;
    public final String error;

    ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    /**
     * A 200 status alone passes here, while Qiniu's isOK also requires error to be null.
     */
    public boolean isOK() {
        return statusCode == 200;
    }

    @Override
    public String toString() {
        return "{ResponseInfo status:" + statusCode + ", error:" + error + "}";
    }
}
