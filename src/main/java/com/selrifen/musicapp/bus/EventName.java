/*
 * Immutable bus message holding one name string; a null name is stored as given.
 */
package com.selrifen.musicapp.bus;

/**
 * The new name entered in RenameActivity.
 */
public class EventName {

    private String name;

    public EventName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
