/*
 * Holds a small Gson-mapped JSON reply with two boxed flags and two strings, each left null when
 * its key is absent.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VersionBean implements Serializable {

    @SerializedName("required")
    private Boolean required;
    @SerializedName("update")
    private Boolean update;
    @SerializedName("updateDesc")
    private String updateDesc;
    @SerializedName("updateUrl")
    private String updateUrl;

    /**
     * Returns the boxed value, so if (bean.isRequired()) throws NullPointerException when the
     * reply had no required key. The same holds for isUpdate.
     */
    public Boolean isRequired() {
        return required;
    }

    public void setRequired(Boolean required) {
        this.required = required;
    }

    public Boolean isUpdate() {
        return update;
    }

    public void setUpdate(Boolean update) {
        this.update = update;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }
}
