/*
 * Immutable bus message holding just a screen name, set once in the constructor.
 */
package com.selrifen.musicapp.bus;

/**
 * Asks the named screen to close ("login" closes LoginActivity).
 */
public class EventClose {

    private String name;

    public EventClose(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
