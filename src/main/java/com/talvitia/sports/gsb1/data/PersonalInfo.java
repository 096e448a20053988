package com.talvitia.sports.gsb1.data;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * A user's personal page header: who the user is, what roles the user has (editor, news admin,
 * expert author, anchor) and the counts shown on the page tabs. The flags isEditor,
 * isNewsAdmin and isProphecyAuthor are 1 for yes and 0 for no.
 */
public class PersonalInfo implements Serializable {

    @SerializedName("id")
    private String id;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("nobiliyImg")
    private String nobiliyImg;
    @SerializedName("wealthLevelImg")
    private String wealthLevelImg;
    @SerializedName("isEditor")
    private int isEditor;
    @SerializedName("isNewsAdmin")
    private int isNewsAdmin;
    @SerializedName("isProphecyAuthor")
    private int isProphecyAuthor;
    @SerializedName("isAnchor")
    private boolean isAnchor;
    @SerializedName("isAuthor")
    private boolean isAuthor;
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("articleCount")
    private int articleCount;
    @SerializedName("videoCount")
    private int videoCount;
    @SerializedName("newsCommentCount")
    private int newsCommentCount;
    @SerializedName("newsFavoriteCount")
    private int newsFavoriteCount;
    @SerializedName("newsFootprintCount")
    private int newsFootprintCount;
    @SerializedName("postCount")
    private int postCount;
    @SerializedName("commentCount")
    private int commentCount;
    @SerializedName("dynamicCount")
    private int dynamicCount;
    @SerializedName("commentAndReplyCount")
    private int commentAndReplyCount;
    @SerializedName("informationCount")
    private int informationCount;
    @SerializedName("focusCount")
    private int focusCount;
    @SerializedName("fansCount")
    private int fansCount;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getNobiliyImg() {
        return nobiliyImg;
    }

    public String getWealthLevelImg() {
        return wealthLevelImg;
    }

    public int getIsEditor() {
        return isEditor;
    }

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public int getIsProphecyAuthor() {
        return isProphecyAuthor;
    }

    public boolean isAnchor() {
        return isAnchor;
    }

    public boolean isAuthor() {
        return isAuthor;
    }

    public boolean isAttention() {
        return isAttention;
    }

    public void setAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public int getArticleCount() {
        return articleCount;
    }

    public int getVideoCount() {
        return videoCount;
    }

    public int getNewsCommentCount() {
        return newsCommentCount;
    }

    public int getNewsFavoriteCount() {
        return newsFavoriteCount;
    }

    public int getNewsFootprintCount() {
        return newsFootprintCount;
    }

    public int getPostCount() {
        return postCount;
    }

    public void setPostCount(int postCount) {
        this.postCount = postCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public int getDynamicCount() {
        return dynamicCount;
    }

    public int getCommentAndReplyCount() {
        return commentAndReplyCount;
    }

    public int getInformationCount() {
        return informationCount;
    }

    public int getFocusCount() {
        return focusCount;
    }

    public int getFansCount() {
        return fansCount;
    }
}
