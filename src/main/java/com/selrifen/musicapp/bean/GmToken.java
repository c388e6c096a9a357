/*
 * Holds what sign-in returns, read through plain getters; it is Serializable, so the whole object,
 * user included, can be written with Java serialization.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Sign-in result: the token to send with later requests and the signed-in user.
 */
public class GmToken implements Serializable {

    @SerializedName("token")
    private String token;
    @SerializedName("signOnUser")
    private UserInfoBean signOnUser;

    public String getToken() {
        return token;
    }

    public UserInfoBean getSignOnUser() {
        return signOnUser;
    }
}
