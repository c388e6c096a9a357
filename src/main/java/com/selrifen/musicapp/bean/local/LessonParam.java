/*
 * Holds query parameters in a mutable object that has no Gson annotations and is not Serializable.
 * Its fields are package-private, so other classes in this package can read or write them directly
 * without the setters.
 */
package com.selrifen.musicapp.bean.local;

public class LessonParam {
    String artistId;
    String courseId;
    /**
     * The three index fields start at -1 rather than 0, so a new instance does not report position
     * 0 for artist, course or special until a setter is called.
     */
    int artistIndex = -1;
    int courseIndex = -1;
    int specialIndex = -1;
    String levelId;
    /**
     * Paging starts at 0 for both page and size, and nothing here checks that values set later are
     * positive.
     */
    int curPage;
    int pageSize;
    String sort;
    String specialistId;
    String[] tags;

    public int getSpecialIndex() {
        return specialIndex;
    }

    public void setSpecialIndex(int specialIndex) {
        this.specialIndex = specialIndex;
    }

    public int getCourseIndex() {
        return courseIndex;
    }

    public void setCourseIndex(int courseIndex) {
        this.courseIndex = courseIndex;
    }

    public int getArtistIndex() {
        return artistIndex;
    }

    public void setArtistIndex(int artistIndex) {
        this.artistIndex = artistIndex;
    }

    public String getArtistId() {
        return artistId;
    }

    public void setArtistId(String artistId) {
        this.artistId = artistId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getLevelId() {
        return levelId;
    }

    public void setLevelId(String levelId) {
        this.levelId = levelId;
    }

    public int getCurPage() {
        return curPage;
    }

    public void setCurPage(int curPage) {
        this.curPage = curPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getSpecialistId() {
        return specialistId;
    }

    public void setSpecialistId(String specialistId) {
        this.specialistId = specialistId;
    }

    public String[] getTags() {
        return tags;
    }

    /**
     * Stores the caller's array reference itself, so later changes to that array show through
     * getTags, and changes made through getTags show in the caller's array.
     */
    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
