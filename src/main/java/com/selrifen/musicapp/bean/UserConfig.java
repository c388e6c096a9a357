/*
 * Configuration reply that Gson parses into one object: three link strings, a splash image and
 * several lists of choice items. Most lists use CheckDTO, whose extra local fields let a screen
 * mark a choice and remember its position; lessonLevels uses its own type without them. Nothing
 * here checks the lists, so any of them may be null or empty.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * App config: page links, the choice lists for the profile and the lesson filters, and the splash
 * image.
 */
public class UserConfig implements Serializable {

    /**
     * Null when the key is absent; check it before reading its url.
     */
    @SerializedName("loadingImage")
    private LoadingImageDTO loadingImage;
    @SerializedName("urlHelp")
    private String urlHelp;
    @SerializedName("urlService")
    private String urlService;
    @SerializedName("urlPrivacy")
    private String urlPrivacy;
    @SerializedName("userOccupations")
    private List<CheckDTO> userOccupations;
    @SerializedName("userOccupationAges")
    private List<CheckDTO> userOccupationAges;
    @SerializedName("hotTags")
    private List<CheckDTO> hotTags;
    /**
     * LessonLevelsDTO has only name and value, so a level choice cannot record a selected flag on
     * the item itself.
     */
    @SerializedName("lessonLevels")
    private List<LessonLevelsDTO> lessonLevels;
    @SerializedName("lessonCourses")
    private List<CheckDTO> lessonCourses;
    @SerializedName("lessonArtists")
    private List<CheckDTO> lessonArtists;
    @SerializedName("lessonSpecialists")
    private List<CheckDTO> lessonSpecialists;

    public LoadingImageDTO getLoadingImage() {
        return loadingImage;
    }

    public String getUrlHelp() {
        return urlHelp;
    }

    public String getUrlService() {
        return urlService;
    }

    public String getUrlPrivacy() {
        return urlPrivacy;
    }

    public List<CheckDTO> getUserOccupations() {
        return userOccupations;
    }

    public List<CheckDTO> getUserOccupationAges() {
        return userOccupationAges;
    }

    public List<CheckDTO> getHotTags() {
        return hotTags;
    }

    public List<LessonLevelsDTO> getLessonLevels() {
        return lessonLevels;
    }

    public List<CheckDTO> getLessonCourses() {
        return lessonCourses;
    }

    public List<CheckDTO> getLessonArtists() {
        return lessonArtists;
    }

    public List<CheckDTO> getLessonSpecialists() {
        return lessonSpecialists;
    }

    public static class LoadingImageDTO implements Serializable {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    /**
     * A choice item. selected and index are local UI state the server never sends, so they are
     * primitives and read as false and 0 when absent.
     */
    public static class CheckDTO implements Serializable {

        /**
         * UserInfoBean reuses this class for occupation and occupationAge, so fields added here
         * appear on the user too.
         */
        @SerializedName("itemName")
        private String itemName;
        @SerializedName("itemValue")
        private String itemValue;
        /**
         * Still annotated, so if a reply ever carried these keys Gson would fill them.
         */
        @SerializedName("selected")
        private boolean selected;
        @SerializedName("index")
        private int index;

        public String getItemName() {
            return itemName;
        }

        /**
         * The name and value setters let code build or relabel an item outside Gson.
         */
        public void setItemName(String itemName) {
            this.itemName = itemName;
        }

        public String getItemValue() {
            return itemValue;
        }

        public void setItemValue(String itemValue) {
            this.itemValue = itemValue;
        }

        public boolean isSelected() {
            return selected;
        }

        /**
         * selected is a plain flag; nothing here clears the other items, so the caller must keep a
         * single choice itself.
         */
        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public int getIndex() {
            return index;
        }

        /**
         * index is stored as given, with no range check against the list it came from.
         */
        public void setIndex(int index) {
            this.index = index;
        }
    }

    /**
     * Same keys as the first two fields of CheckDTO but a distinct class, so a LessonLevelsDTO
     * cannot stand where a CheckDTO is expected.
     */
    public static class LessonLevelsDTO implements Serializable {

        @SerializedName("itemName")
        private String itemName;
        @SerializedName("itemValue")
        private String itemValue;

        public String getItemName() {
            return itemName;
        }

        public String getItemValue() {
            return itemValue;
        }
    }
}
