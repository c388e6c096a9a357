/*
 * Mutable holder that pairs one RowBean.ElementsDTO media element with an int index and adds a
 * needPause flag; every field has a getter and setter.
 */
package com.selrifen.musicapp.bus;

import com.selrifen.musicapp.bean.RowBean;

public class EventMedia {

    /**
     * The constructor does not set this, so it stays false until setNeedPause is called.
     */
    private boolean needPause;
    private int index;
    private RowBean.ElementsDTO media;

    public EventMedia(RowBean.ElementsDTO media, int index) {
        this.media = media;
        this.index = index;
    }

    public boolean isNeedPause() {
        return needPause;
    }

    public void setNeedPause(boolean needPause) {
        this.needPause = needPause;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public RowBean.ElementsDTO getMedia() {
        return media;
    }

    public void setMedia(RowBean.ElementsDTO media) {
        this.media = media;
    }
}
