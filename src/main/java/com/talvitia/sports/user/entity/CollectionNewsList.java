/*
 * Data holder for one collection-news entry, with a getter and setter for every field and no other
 * logic. It implements MultiItemEntity, so a multi-type adapter from that library can choose each
 * row's layout from getItemType.
 */
package com.talvitia.sports.user.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class CollectionNewsList implements MultiItemEntity {

    /**
     * The fields have no access modifier, so classes in this package can read and write them
     * directly, bypassing the accessors.
     */
    String id;
    String title;
    String footprintDate;
    String createdDate;
    int showType;
    int appShowType;
    int mediaType;
    /**
     * Defaults to 0 and changes only through setItemType or direct field access; it is not derived
     * from showType, appShowType or mediaType.
     */
    int itemType;
    String playUrl;
    String coverPicture;
    String coverPictureHd;
    String imgUrl;
    String listImgUrl;
    String preview;
    boolean isFavorite;
    boolean isLike;
    int likeCount;
    int commentCount;
    /**
     * Held as an int, not a boolean, and returned unchanged by getIdentifier's counterpart
     * getIsDelete.
     */
    int isDelete;
    boolean gray;
    int reviewStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFootprintDate() {
        return footprintDate;
    }

    public void setFootprintDate(String footprintDate) {
        this.footprintDate = footprintDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public int getShowType() {
        return showType;
    }

    public void setShowType(int showType) {
        this.showType = showType;
    }

    public int getAppShowType() {
        return appShowType;
    }

    public void setAppShowType(int appShowType) {
        this.appShowType = appShowType;
    }

    public int getMediaType() {
        return mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    /**
     * Returns the stored itemType as is, so every item reports type 0 until setItemType is called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getPlayUrl() {
        return playUrl;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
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

    /**
     * The accessor pair is named without the "is" prefix, so setFavorite(true) writes the field
     * isFavorite; isLike follows the same pattern.
     */
    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setLike(boolean like) {
        isLike = like;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    /**
     * gray defaults to false and has no link to any other field.
     */
    public boolean isGray() {
        return gray;
    }

    public void setGray(boolean gray) {
        this.gray = gray;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getListImgUrl() {
        return listImgUrl;
    }

    public void setListImgUrl(String listImgUrl) {
        this.listImgUrl = listImgUrl;
    }

    public String getPreview() {
        return preview;
    }

    public void setPreview(String preview) {
        this.preview = preview;
    }

    public int getReviewStatus() {
        return reviewStatus;
    }

    public void setReviewStatus(int reviewStatus) {
        this.reviewStatus = reviewStatus;
    }
}
