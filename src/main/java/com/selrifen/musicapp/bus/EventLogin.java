/*
 * Immutable bus message carrying one integer status code, set only through the constructor.
 */
package com.selrifen.musicapp.bus;

/**
 * Sign-in result for MainActivity; status 100 means signed in.
 */
public class EventLogin {

    private int status;

    public EventLogin(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
