/*
 * Holds an integer code, a display message and a token-failure flag alongside a wrapped cause. The
 * no-argument constructor leaves the code at 0 and the flag false.
 */
package com.selrifen.musicapp.net.Exception;

public class ApiException extends Exception {

    // 是否是token错误
    private boolean isTokenFail = false;

    private int code;
    private String displayMessage;

    public ApiException() {
    }

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    public String getDisplayMessage() {
        // The code always comes first, so code 401 with message "expired" gives "401:expired", and
        // an unset message gives "401:null".
        return code + ":" + displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public int getCode() {
        return code;
    }

    public boolean isTokenFail() {
        return isTokenFail;
    }

    public void setTokenFail(boolean tokenFail) {
        isTokenFail = tokenFail;
    }
}
