/*
 * Immutable bus message with one integer status; receivers compare that code to decide which
 * refresh follows.
 */
package com.selrifen.musicapp.bus;

/**
 * Tells MainActivity what to refresh: 101 the user, 102 drop the me page, 103 data and lessons.
 */
public class EventUpdate {

    private int status;

    public EventUpdate(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
