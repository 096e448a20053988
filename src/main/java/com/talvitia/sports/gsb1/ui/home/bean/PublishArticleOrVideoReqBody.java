package com.talvitia.sports.gsb1.ui.home.bean;

import java.util.ArrayList;

/**
 * What a published article or video is made of; NewsRepository.publishArticle turns it into the
 * JSON body of "-news/app/news/release". mediaType is 0 for an article, 1 for a video.
 */
public class PublishArticleOrVideoReqBody {

    private String title;
    private String content;
    private String preview;
    private String categoryId;
    private String sportType;
    private String keywords;
    private String coverPicture;
    private String coverPictureHd;
    private String imgUrl;
    private String playUrl;
    private int mediaType;
    private int pageViews;
    private String releaseSource;
    private ArrayList<IndexLableLetterBean> labels = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getCoverPicture() {
        return coverPicture;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public String getCoverPictureHd() {
        return coverPictureHd;
    }

    public void setCoverPictureHd(String coverPictureHd) {
        this.coverPictureHd = coverPictureHd;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getPageViews() {
        return pageViews;
    }

    public String getReleaseSource() {
        return releaseSource;
    }

    public void setReleaseSource(String releaseSource) {
        this.releaseSource = releaseSource;
    }

    public ArrayList<IndexLableLetterBean> getLabels() {
        return labels;
    }

    public void setLabels(ArrayList<IndexLableLetterBean> labels) {
        this.labels = labels == null ? new ArrayList<>() : labels;
    }
}
