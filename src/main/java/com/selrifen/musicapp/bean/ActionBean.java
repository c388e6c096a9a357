/*
 * Holds one JSON record that Gson fills field by field, and each @SerializedName key matches its
 * field name. A nested status type is used for two of the fields. Every field is boxed or a
 * string, so a key missing from the JSON leaves its field null. The class and its nested type both
 * implement Serializable, so a filled object graph can go through Java serialization as one unit.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionBean implements Serializable {

    @SerializedName("actionExtValue")
    private String actionExtValue;
    @SerializedName("actionStatus")
    private ActionStatusDTO actionStatus;
    @SerializedName("actionTime")
    private String actionTime;
    @SerializedName("actionValue")
    private Integer actionValue;
    @SerializedName("changed")
    private Boolean changed;
    @SerializedName("recordId")
    private String recordId;
    /**
     * Uses the same nested type as actionStatus, so both statuses share one shape: code, name,
     * number and selected flag.
     */
    @SerializedName("recordStatus")
    private ActionStatusDTO recordStatus;

    public ActionStatusDTO getRecordStatus() {
        return recordStatus;
    }

    public void setRecordStatus(ActionStatusDTO recordStatus) {
        this.recordStatus = recordStatus;
    }

    /**
     * This and isChanged both return the same changed field. Unboxing either one into a boolean
     * throws NullPointerException when the JSON had no changed key.
     */
    public Boolean getChanged() {
        return changed;
    }

    public String getActionExtValue() {
        return actionExtValue;
    }

    public void setActionExtValue(String actionExtValue) {
        this.actionExtValue = actionExtValue;
    }

    public ActionStatusDTO getActionStatus() {
        return actionStatus;
    }

    public void setActionStatus(ActionStatusDTO actionStatus) {
        this.actionStatus = actionStatus;
    }

    public String getActionTime() {
        return actionTime;
    }

    public void setActionTime(String actionTime) {
        this.actionTime = actionTime;
    }

    public Integer getActionValue() {
        return actionValue;
    }

    public void setActionValue(Integer actionValue) {
        this.actionValue = actionValue;
    }

    public Boolean isChanged() {
        return changed;
    }

    public void setChanged(Boolean changed) {
        this.changed = changed;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    /**
     * Static nested, so Gson can build it without an enclosing ActionBean instance. It must stay
     * Serializable, or serializing a filled ActionBean fails with NotSerializableException.
     */
    public static class ActionStatusDTO implements Serializable {

        @SerializedName("code")
        private String code;
        @SerializedName("name")
        private String name;
        @SerializedName("no")
        private Integer no;
        @SerializedName("selected")
        private Boolean selected;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Integer getNo() {
            return no;
        }

        public void setNo(Integer no) {
            this.no = no;
        }

        public Boolean isSelected() {
            return selected;
        }

        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }
}
