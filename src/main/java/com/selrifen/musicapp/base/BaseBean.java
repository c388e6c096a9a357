/*
 * Generic envelope that Gson fills from each reply; the type the caller declares decides what T
 * becomes.
 */
package com.selrifen.musicapp.base;

import com.google.gson.annotations.SerializedName;

/**
 * Reply wrapper: code 1 is success, -21..-26 a lost token (see RxSubscriber), anything else a
 * failure described by errorDesc.
 */
public class BaseBean<T> {

    /**
     * A reply with no code field leaves code at 0, which counts as a failure, not success.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("errorDesc")
    private String errorDesc;
    @SerializedName("result")
    private T result;

    public int getCode() {
        return code;
    }

    public String getErrorDesc() {
        return errorDesc;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "BaseBean{code=" + code + ", errorDesc='" + errorDesc + "', result=" + result + "}";
    }
}
