/*
 * Gson target for one page of lesson rows plus a page block giving the total row count; it has the
 * same shape as FavBean and SubjectBean but is a distinct type.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A page of lessons students want to learn; each row carries its recordUser.
 */
public class LearnBean implements Serializable {

    @SerializedName("rows")
    private List<RowBean> rows;
    @SerializedName("page")
    private PageDTO page;

    public List<RowBean> getRows() {
        return rows;
    }

    public PageDTO getPage() {
        return page;
    }

    public static class PageDTO implements Serializable {

        /**
         * Null when the reply omits it.
         */
        @SerializedName("totalRows")
        private Integer totalRows;

        public Integer getTotalRows() {
            return totalRows;
        }
    }
}
