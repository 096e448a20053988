package com.talvitia.sports.user.data;

import com.google.gson.annotations.SerializedName;

/**
 * One row of an attention (follow) list: a followed user, anchor or expert with the counts the
 * rows show. The counts come as text; isAttention says whether the viewer follows the row's user.
 */
public class AttentionItemData {

    @SerializedName("userId")
    private String userId;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("levelImg")
    private String levelImg;
    @SerializedName("liveStatus")
    private String liveStatus;
    @SerializedName("fansCount")
    private String fansCount;
    @SerializedName("articleCount")
    private String articleCount;
    @SerializedName("postCount")
    private String postCount;
    @SerializedName("isAttention")
    private boolean isAttention;
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("continuousRed")
    private int continuousRed;
    @SerializedName("newCount")
    private int newCount;
    @SerializedName("weekCount")
    private int weekCount;
    @SerializedName("weekWinCount")
    private int weekWinCount;
    @SerializedName("levelLabel")
    private String levelLabel;
    @SerializedName("platformLabel")
    private String platformLabel;

    public String getUserId() {
        return userId;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getLiveStatus() {
        return liveStatus;
    }

    public String getFansCount() {
        return fansCount;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public String getArticleCount() {
        return articleCount;
    }

    public String getPostCount() {
        return postCount;
    }

    public boolean isIsAttention() {
        return isAttention;
    }

    public void setIsAttention(boolean isAttention) {
        this.isAttention = isAttention;
    }

    public int getItemType() {
        return itemType;
    }

    public int getContinuousRed() {
        return continuousRed;
    }

    public int getNewCount() {
        return newCount;
    }

    public int getWeekCount() {
        return weekCount;
    }

    public int getWeekWinCount() {
        return weekWinCount;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getPlatformLabel() {
        return platformLabel;
    }
}
