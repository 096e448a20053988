/*
 * Gson-mapped bean for one micro video, holding its uploader, counters kept as strings, cover,
 * play and share URLs, flags and cover width and height. Each String getter turns a missing value
 * into an empty string, and getUser returns an empty ObriBexUser when none was sent, so the
 * adapters bind fields without null checks. Because it and its nested user are Serializable, an
 * instance can be put into a Serializable Intent or Bundle extra.
 */
package com.talvitia.sports.micro_video.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 微小视频
 */
public class ObriBex implements MultiItemEntity, Serializable {

    /**
     * May be absent in the JSON; read it through getUser to get the empty-user fallback.
     */
    @SerializedName("user")
    private ObriBexUser user;
    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("title")
    private String title;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("isLike")
    private boolean isLike;
    /**
     * Counts arrive as strings, and the adapters run them through ParseUtils.parseInt before
     * comparing or formatting.
     */
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("deleted")
    private boolean deleted;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("webShareUrl")
    private String webShareUrl;
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("sharesCount")
    private String sharesCount;
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("width")
    private int width;
    /**
     * The key is spelled high. Both sizes stay 0 when absent, which the home adapter treats as an
     * unknown size.
     */
    @SerializedName("high")
    private int high;


    /**
     * Only null is replaced; any other value, including an empty one, is returned unchanged.
     */
    private String defaultValue(String value) {
        return (value == null) ? "" : value;
    }

    public String getCommentCount() {
        return defaultValue(commentCount);
    }

    public String getCoverPicture() {
        return defaultValue(coverPicture);
    }

    public int getHigh() {
        return high;
    }

    public String getId() {
        return defaultValue(id);
    }

    @Override
    public int getItemType() {
        // Every instance reports view type 0.
        return 0;
    }

    public String getLikeCount() {
        return defaultValue(likeCount);
    }

    public String getPageViews() {
        return defaultValue(pageViews);
    }

    public String getPlayUrl() {
        return defaultValue(playUrl);
    }

    public String getSharesCount() {
        return defaultValue(sharesCount);
    }

    public String getTitle() {
        return defaultValue(title);
    }

    public ObriBexUser getUser() {
        // A new empty user is built on each call while user is null, so changes made to it are not
        // kept; use setUser to attach one.
        return (user == null) ? new ObriBexUser() : user;
    }

    public String getUserId() {
        return defaultValue(userId);
    }

    public String getWebShareUrl() {
        return defaultValue(webShareUrl);
    }

    public int getWidth() {
        return width;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public void setCoverPicture(String coverPicture) {
        this.coverPicture = coverPicture;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Gson reads and writes the field itself through its SerializedName, so the setter's dropped
     * "is" prefix has no effect on parsing.
     */
    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setPageViews(String pageViews) {
        this.pageViews = pageViews;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    public void setSharesCount(String sharesCount) {
        this.sharesCount = sharesCount;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUser(ObriBexUser user) {
        this.user = user;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWebShareUrl(String webShareUrl) {
        this.webShareUrl = webShareUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

}
