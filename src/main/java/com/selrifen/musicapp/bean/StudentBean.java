/*
 * One row of the coach's student list, filled by Gson; its StatusDTO shares field names with
 * RowBean.StatusDTO but is a separate class, so values cannot be passed between them.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A student the coach can push a lesson to. pushStatus.no 1 means already pushed; its selected
 * flag is the local check mark.
 */
public class StudentBean implements Serializable {

    @SerializedName("userId")
    private String userId;
    @SerializedName("realName")
    private String realName;
    @SerializedName("headIcon")
    private HeadIconDTO headIcon;
    @SerializedName("pushStatus")
    private StatusDTO pushStatus;

    public String getUserId() {
        return userId;
    }

    public String getRealName() {
        return realName;
    }

    public HeadIconDTO getHeadIcon() {
        return headIcon;
    }

    public StatusDTO getPushStatus() {
        return pushStatus;
    }

    /**
     * headIcon may be null, and then there is no url to load.
     */
    public static class HeadIconDTO implements Serializable {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class StatusDTO implements Serializable {

        @SerializedName("no")
        private Integer no;
        /**
         * Boolean, not boolean, so it is null until setSelected runs or the server sends it, and
         * an unboxing check on it then throws.
         */
        @SerializedName("selected")
        private Boolean selected;

        public Integer getNo() {
            return no;
        }

        public Boolean isSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
