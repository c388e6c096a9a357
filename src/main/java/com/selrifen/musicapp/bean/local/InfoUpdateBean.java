/*
 * Gathers profile values into a Gson-mapped object, with a nested media record that describes one
 * stored file. Unlike the other fields, the gender number starts at 0. Because Gson leaves out
 * null fields by default, the genderNo key is still written even if no setter was called. The
 * outer and nested classes both implement Serializable, so a filled instance can travel through
 * Java serialization as a whole.
 */
package com.selrifen.musicapp.bean.local;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InfoUpdateBean implements Serializable {

    /**
     * Kept as a plain string, with no date format checked or applied here.
     */
    @SerializedName("birthdate")
    private String birthdate;
    /**
     * Gson builds this class through its no-arg constructor, so JSON without genderNo leaves 0
     * here. An explicit JSON null or setGenderNo(null) replaces the 0, and the key is then dropped
     * on output.
     */
    @SerializedName("genderNo")
    private Integer genderNo = 0;
    /**
     * Null unless set. Under Gson's default settings a null here leaves the headIconMedia key out
     * of the output entirely.
     */
    @SerializedName("headIconMedia")
    private HeadIconMediaDTO headIconMedia;
    @SerializedName("occupationAgeId")
    private String occupationAgeId;
    @SerializedName("occupationId")
    private String occupationId;
    @SerializedName("realName")
    private String realName;

    public String getBirthdate() {
        return birthdate;
    }

    public void setBirthdate(String birthdate) {
        this.birthdate = birthdate;
    }

    public Integer getGenderNo() {
        return genderNo;
    }

    public void setGenderNo(Integer genderNo) {
        this.genderNo = genderNo;
    }

    public HeadIconMediaDTO getHeadIconMedia() {
        return headIconMedia;
    }

    public void setHeadIconMedia(HeadIconMediaDTO headIconMedia) {
        this.headIconMedia = headIconMedia;
    }

    public String getOccupationAgeId() {
        return occupationAgeId;
    }

    public void setOccupationAgeId(String occupationAgeId) {
        this.occupationAgeId = occupationAgeId;
    }

    public String getOccupationId() {
        return occupationId;
    }

    public void setOccupationId(String occupationId) {
        this.occupationId = occupationId;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    /**
     * Static nested, so Gson can create it directly. Every field is boxed or a string and stays
     * null unless the JSON or a setter fills it.
     */
    public static class HeadIconMediaDTO implements Serializable {
        @SerializedName("bucketNo")
        private Integer bucketNo;
        /**
         * The four extStr fields are free strings with no format applied here, holding whatever
         * the JSON or the caller supplies.
         */
        @SerializedName("extStr01")
        private String extStr01;
        @SerializedName("extStr02")
        private String extStr02;
        @SerializedName("extStr03")
        private String extStr03;
        @SerializedName("extStr04")
        private String extStr04;
        /**
         * An Integer holds at most 2147483647, so a larger JSON size cannot be read into this
         * field and Gson fails the parse.
         */
        @SerializedName("fileSize")
        private Integer fileSize;
        @SerializedName("itemId")
        private String itemId;
        @SerializedName("mimeType")
        private String mimeType;
        @SerializedName("providerNo")
        private Integer providerNo;
        @SerializedName("storeId")
        private String storeId;
        /**
         * Stored as received, with no check that it is a well-formed URL.
         */
        @SerializedName("url")
        private String url;

        public Integer getBucketNo() {
            return bucketNo;
        }

        public void setBucketNo(Integer bucketNo) {
            this.bucketNo = bucketNo;
        }

        public String getExtStr01() {
            return extStr01;
        }

        public void setExtStr01(String extStr01) {
            this.extStr01 = extStr01;
        }

        public String getExtStr02() {
            return extStr02;
        }

        public void setExtStr02(String extStr02) {
            this.extStr02 = extStr02;
        }

        public String getExtStr03() {
            return extStr03;
        }

        public void setExtStr03(String extStr03) {
            this.extStr03 = extStr03;
        }

        public String getExtStr04() {
            return extStr04;
        }

        public void setExtStr04(String extStr04) {
            this.extStr04 = extStr04;
        }

        public Integer getFileSize() {
            return fileSize;
        }

        public void setFileSize(Integer fileSize) {
            this.fileSize = fileSize;
        }

        public String getItemId() {
            return itemId;
        }

        public void setItemId(String itemId) {
            this.itemId = itemId;
        }

        public String getMimeType() {
            return mimeType;
        }

        public void setMimeType(String mimeType) {
            this.mimeType = mimeType;
        }

        public Integer getProviderNo() {
            return providerNo;
        }

        public void setProviderNo(Integer providerNo) {
            this.providerNo = providerNo;
        }

        public String getStoreId() {
            return storeId;
        }

        public void setStoreId(String storeId) {
            this.storeId = storeId;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
