/*
 * Immutable bus message pairing a comment text with an integer rating; the constructor checks
 * neither the text nor the range of rate.
 */
package com.selrifen.musicapp.bus;

/**
 * A lesson rating and comment submitted in CommentDialog.
 */
public class EventComment {

    private String content;
    private int rate;

    public EventComment(String content, int rate) {
        this.content = content;
        this.rate = rate;
    }

    public String getContent() {
        return content;
    }

    public int getRate() {
        return rate;
    }
}
