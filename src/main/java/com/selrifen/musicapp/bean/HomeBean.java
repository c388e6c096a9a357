/*
 * Gson target for the home page reply: three independent lists, each null when its key is missing,
 * with small nested types for the parts the screen reads.
 */
package com.selrifen.musicapp.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Home page data: banner adverts, the selected albums and the recommended lessons.
 */
public class HomeBean implements Serializable {

    @SerializedName("bannerAdverts")
    private List<BannerAdvertsDTO> bannerAdverts;
    @SerializedName("selectedAlbums")
    private List<SelectedAlbumsDTO> selectedAlbums;
    /**
     * Lesson entries reuse RowBean, so they carry the same fields as rows from the lesson lists.
     */
    @SerializedName("recommendedLessons")
    private List<RowBean> recommendedLessons;

    public List<BannerAdvertsDTO> getBannerAdverts() {
        return bannerAdverts;
    }

    public List<SelectedAlbumsDTO> getSelectedAlbums() {
        return selectedAlbums;
    }

    public List<RowBean> getRecommendedLessons() {
        return recommendedLessons;
    }

    /**
     * Only the cover image is mapped; Gson drops any other banner keys in the reply.
     */
    public static class BannerAdvertsDTO implements Serializable {

        @SerializedName("coverImage")
        private CoverImageDTO coverImage;

        public CoverImageDTO getCoverImage() {
            return coverImage;
        }
    }

    /**
     * Separate from RowBean.CoverImageDTO though shaped the same, so the two cannot be assigned to
     * each other.
     */
    public static class CoverImageDTO implements Serializable {

        @SerializedName("url")
        private String url;

        public String getUrl() {
            return url;
        }
    }

    public static class SelectedAlbumsDTO implements Serializable {

        @SerializedName("albumId")
        private String albumId;
        @SerializedName("title")
        private String title;

        public String getAlbumId() {
            return albumId;
        }

        public String getTitle() {
            return title;
        }
    }
}
