/*
 * Plain local holder for one sort option; name and value are fixed at construction, and only the
 * selected flag, false at the start, changes afterwards.
 */
package com.selrifen.musicapp.bean.local;

/**
 * A sort choice of the lesson list: the label shown and the sort key sent.
 */
public class SortBean {
    String name;
    String value;
    boolean selected;

    public SortBean(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
