/*
 * Bus message with a page index and an optional target name. name stays null with the one-argument
 * constructor, and statusType stays null until setStatusType runs, so receivers must allow for
 * both.
 */
package com.selrifen.musicapp.bus;

/**
 * Switches the named screen ("main" or "login") to the page at index. statusType carries the
 * signed-in user's type to the login pages.
 */
public class EventIndex {

    private int index;
    private String name;
    /**
     * The only field with a setter; no constructor sets it.
     */
    private String statusType;

    public EventIndex(int index) {
        this.index = index;
    }

    public EventIndex(int index, String name) {
        this.index = index;
        this.name = name;
    }

    // The flag is not kept; nothing reads it.
    public EventIndex(int index, String name, boolean refresh) {
        this(index, name);
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    public String getStatusType() {
        return statusType;
    }

    public void setStatusType(String statusType) {
        this.statusType = statusType;
    }
}
