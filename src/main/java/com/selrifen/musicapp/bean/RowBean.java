/*
 * One lesson with its nested parts, filled by Gson from list and detail replies. Scalar counts and
 * rates are boxed, so keys the server leaves out read as null rather than 0. Every nested type is
 * Serializable as well, because Java serialization of a RowBean throws NotSerializableException
 * when it reaches any field whose class is not. Only favorValue, a status's selected flag and an
 * element's fold have setters, so these are the only parts the class's own methods can change
 * after parsing.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One lesson, as listed and as returned by lesson/detail. The status objects are per-user and
 * only present for a signed-in user.
 */
public class RowBean implements Serializable {

    @SerializedName("lessonId")
    private String lessonId;
    @SerializedName("title")
    private String title;
    @SerializedName("subtitle")
    private String subtitle;
    /**
     * coverImage and coverImage2 share one nested type; either may be null, so check it before
     * reading its url.
     */
    @SerializedName("coverImage")
    private CoverImageDTO coverImage;
    @SerializedName("coverImage2")
    private CoverImageDTO coverImage2;
    @SerializedName("favorCount")
    private Integer favorCount;
    /**
     * favorCount and viewCount are boxed like the other counts; format them only after a null
     * check.
     */
    @SerializedName("viewCount")
    private Integer viewCount;
    /**
     * Parsed as Double, so a fractional rate keeps its decimals; null when absent.
     */
    @SerializedName("rankRate")
    private Double rankRate;
    /**
     * tagValues is a list of plain strings, not choice items, so it has no selected state.
     */
    @SerializedName("tagValues")
    private List<String> tagValues;
    @SerializedName("lessonType")
    private LessonTypeDTO lessonType;
    @SerializedName("recordUser")
    private UserInfoBean recordUser;
    @SerializedName("elements")
    private List<ElementsDTO> elements;
    @SerializedName("layoutMediaBodyText")
    private LayoutMediaBodyTextDTO layoutMediaBodyText;
    /**
     * Each of the four may be null on its own; read no only after a null check.
     */
    @SerializedName("pushStatus")
    private StatusDTO pushStatus;
    @SerializedName("applyStatus")
    private StatusDTO applyStatus;
    @SerializedName("unlockStatus")
    private StatusDTO unlockStatus;
    @SerializedName("rankStatus")
    private StatusDTO rankStatus;
    @SerializedName("rankValue")
    private Integer rankValue;
    @SerializedName("rankComment")
    private String rankComment;
    /**
     * favorValue is the one top-level field with a setter, so the favourite state can be flipped
     * on the parsed object without parsing the reply again.
     */
    @SerializedName("favorValue")
    private Integer favorValue;
    @SerializedName("unlockTicketRemained")
    private Integer unlockTicketRemained;

    public String getLessonId() {
        return lessonId;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public CoverImageDTO getCoverImage() {
        return coverImage;
    }

    public CoverImageDTO getCoverImage2() {
        return coverImage2;
    }

    public Integer getFavorCount() {
        return favorCount;
    }

    public Integer getViewCount() {
        return viewCount;
    }

    public Double getRankRate() {
        return rankRate;
    }

    public List<String> getTagValues() {
        return tagValues;
    }

    public LessonTypeDTO getLessonType() {
        return lessonType;
    }

    public UserInfoBean getRecordUser() {
        return recordUser;
    }

    public List<ElementsDTO> getElements() {
        return elements;
    }

    public LayoutMediaBodyTextDTO getLayoutMediaBodyText() {
        return layoutMediaBodyText;
    }

    public StatusDTO getPushStatus() {
        return pushStatus;
    }

    public StatusDTO getApplyStatus() {
        return applyStatus;
    }

    public StatusDTO getUnlockStatus() {
        return unlockStatus;
    }

    public StatusDTO getRankStatus() {
        return rankStatus;
    }

    public Integer getRankValue() {
        return rankValue;
    }

    public String getRankComment() {
        return rankComment;
    }

    public Integer getFavorValue() {
        return favorValue;
    }

    public void setFavorValue(Integer favorValue) {
        this.favorValue = favorValue;
    }

    public Integer getUnlockTicketRemained() {
        return unlockTicketRemained;
    }

    public static class CoverImageDTO implements Serializable {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class LessonTypeDTO implements Serializable {

        @SerializedName("name")
        private String name;

        public String getName() {
            return name;
        }
    }

    /**
     * Used for the four status objects and for an element's mediaType; selected marks the media
     * element being played.
     */
    public static class StatusDTO implements Serializable {

        @SerializedName("no")
        private Integer no;
        @SerializedName("selected")
        private Boolean selected;

        /**
         * Returns an Integer; comparing it with == against an int unboxes it and throws when it is
         * null.
         */
        public Integer getNo() {
            return no;
        }

        /**
         * Returns the boxed flag as parsed; before setSelected runs it may be null, and using it
         * in a condition then throws NullPointerException.
         */
        public Boolean isSelected() {
            return selected;
        }

        /**
         * Writes in place, so every holder of this same StatusDTO sees the change.
         */
        public void setSelected(Boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * One media file of the lesson. fold is local UI state kept by MediaAdapter.
     */
    public static class ElementsDTO implements Serializable {

        @SerializedName("title")
        private String title;
        @SerializedName("subtitle")
        private String subtitle;
        @SerializedName("preview")
        private Boolean preview;
        /**
         * fold is primitive and annotated, so it reads false when the reply omits it and takes the
         * server's value if one is sent.
         */
        @SerializedName("fold")
        private boolean fold;
        @SerializedName("mediaType")
        private StatusDTO mediaType;
        @SerializedName("contentMedia")
        private ContentMediaDTO contentMedia;

        public String getTitle() {
            return title;
        }

        public String getSubtitle() {
            return subtitle;
        }

        /**
         * Returns a Boolean that is null when the key is missing.
         */
        public Boolean isPreview() {
            return preview;
        }

        public boolean isFold() {
            return fold;
        }

        public void setFold(boolean fold) {
            this.fold = fold;
        }

        public StatusDTO getMediaType() {
            return mediaType;
        }

        public ContentMediaDTO getContentMedia() {
            return contentMedia;
        }
    }

    /**
     * The playable part of an element: a MIME type and a url, both strings as sent and null when
     * missing.
     */
    public static class ContentMediaDTO implements Serializable {

        @SerializedName("mimeType")
        private String mimeType;
        @SerializedName("url")
        private String url;

        public String getMimeType() {
            return mimeType;
        }

        public String getUrl() {
            return url;
        }
    }

    /**
     * The lesson body as an ordered list of media blocks, kept in the order the reply gives.
     */
    public static class LayoutMediaBodyTextDTO implements Serializable {

        @SerializedName("medias")
        private List<MediasDTO> medias;

        public List<MediasDTO> getMedias() {
            return medias;
        }

        /**
         * A text block (content) or an image (url), told apart by mimeType.
         */
        public static class MediasDTO implements Serializable {

            @SerializedName("mimeType")
            private String mimeType;
            @SerializedName("content")
            private String content;
            @SerializedName("url")
            private String url;

            public String getMimeType() {
                return mimeType;
            }

            public String getContent() {
                return content;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
