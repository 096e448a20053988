/*
 * Holds one news entry. Every String getter passes its field through defaultValue, so it returns
 * "" instead of null, while the two int fields are returned as stored.
 */
package com.talvitia.sports.gsb2.model.entity;

public class HotNews {
    private String newsTitle;
    private String status;
    private String id;
    private String newsId;
    private int type;
    private int mediaType;
    private String recommendTitle;

    private String relatedId; // 关联id

    /**
     * A null input gives "" and any other string comes back unchanged. For example, a never-set
     * newsTitle reads back as "", while "Final" reads back as "Final".
     */
    private String defaultValue(String msg) {
        return msg == null ? "" : msg;
    }

    public String getId() {
        return defaultValue(id);
    }

    /**
     * Int fields are never null; left unset, they read as 0.
     */
    public int getMediaType() {
        return mediaType;
    }

    public String getNewsId() {
        return defaultValue(newsId);
    }

    public String getNewsTitle() {
        return defaultValue(newsTitle);
    }

    public String getRecommendTitle() {
        return defaultValue(recommendTitle);
    }

    public String getRelatedId() {
        return defaultValue(relatedId);
    }

    public String getStatus() {
        return defaultValue(status);
    }

    public int getType() {
        return type;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public void setNewsId(String newsId) {
        this.newsId = newsId;
    }

    public void setNewsTitle(String newsTitle) {
        this.newsTitle = newsTitle;
    }

    public void setRecommendTitle(String recommendTitle) {
        this.recommendTitle = recommendTitle;
    }

    /**
     * Setters store null as given; only the getters apply the "" default.
     */
    public void setRelatedId(String relatedId) {
        this.relatedId = relatedId;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setType(int type) {
        this.type = type;
    }
}
