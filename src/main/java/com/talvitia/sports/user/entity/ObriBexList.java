/*
 * Gson-mapped entry of a list response, which also serves as a multi-type adapter item through
 * getItemType. Every String getter passes its field through defaultValue, so callers get an empty
 * string instead of null. Ints and booleans read as 0 and false when the JSON omits them. itemType
 * carries no SerializedName, so Gson maps it under its own field name.
 */
package com.talvitia.sports.user.entity;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ObriBexList
        implements MultiItemEntity {
    /**
     * The counts arrive and are returned as strings, not numbers; when a count is absent its
     * getter yields "" rather than "0".
     */
    @SerializedName("commentCount")
    private String commentCount;
    @SerializedName("coverPicture")
    private String coverPicture;
    @SerializedName("deleted")
    private boolean deleted;
    /**
     * high and width are plain ints, so a missing JSON value reads as 0 and cannot be told apart
     * from a real zero.
     */
    @SerializedName("high")
    private int high;
    @SerializedName("id")
    private String id;
    @SerializedName("isFavorite")
    private boolean isFavorite;
    @SerializedName("isLike")
    private boolean isLike;
    /**
     * Package-private and unannotated, unlike every other field, so code in this package can set
     * it directly as well as through setItemType.
     */
    int itemType;
    @SerializedName("likeCount")
    private String likeCount;
    @SerializedName("pageViews")
    private String pageViews;
    @SerializedName("playUrl")
    private String playUrl;
    @SerializedName("sharesCount")
    private String sharesCount;
    @SerializedName("title")
    private String title;
    @SerializedName("user")
    private ObriBexUser user;
    @SerializedName("userId")
    private String userId;
    @SerializedName("webShareUrl")
    private String webShareUrl;
    @SerializedName("width")
    private int width;

    /**
     * Maps null to ""; any other value, including an empty string, passes through unchanged.
     */
    private String defaultValue(String value) {
        if (value == null) {
            return "";
        }
        return value;
    }

    public String getCommentCount() {
        return this.defaultValue(this.commentCount);
    }

    public String getCoverPicture() {
        return this.defaultValue(this.coverPicture);
    }

    public int getHigh() {
        return this.high;
    }

    public String getId() {
        return this.defaultValue(this.id);
    }

    /**
     * Required by MultiItemEntity; the multi-item adapter reads this value to choose which layout
     * an entry uses.
     */
    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getLikeCount() {
        return this.defaultValue(this.likeCount);
    }

    public String getPageViews() {
        return this.defaultValue(this.pageViews);
    }

    public String getPlayUrl() {
        return this.defaultValue(this.playUrl);
    }

    public String getSharesCount() {
        return this.defaultValue(this.sharesCount);
    }

    public String getTitle() {
        return this.defaultValue(this.title);
    }

    /**
     * A missing user yields a new empty ObriBexUser on every call. It is not stored, so values
     * set on it are lost.
     */
    public ObriBexUser getUser() {
        if (this.user == null) {
            return new ObriBexUser();
        }
        return this.user;
    }

    public String getUserId() {
        return this.defaultValue(this.userId);
    }

    public String getWebShareUrl() {
        return this.defaultValue(this.webShareUrl);
    }

    public int getWidth() {
        return this.width;
    }

    public boolean isDeleted() {
        return this.deleted;
    }

    public boolean isFavorite() {
        return this.isFavorite;
    }

    public boolean isLike() {
        return this.isLike;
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
     * The boolean setters drop the is prefix (setFavorite, setLike), while the getters keep it as
     * isFavorite and isLike.
     */
    public void setFavorite(boolean isFavorite) {
        this.isFavorite = isFavorite;
    }

    public void setHigh(int high) {
        this.high = high;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setLike(boolean isLike) {
        this.isLike = isLike;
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
