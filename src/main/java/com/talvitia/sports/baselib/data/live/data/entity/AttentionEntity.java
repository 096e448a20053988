package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AttentionEntity {

    @SerializedName("fansCount")
    private String fansCount;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isLive")
    private String isLive;
    @SerializedName("levelImg")
    private String levelImg;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("userId")
    private String userId;
    @SerializedName("follow")
    private boolean follow;

    public AttentionEntity() {
    }

    public String getFansCount() {
        return fansCount;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getLevelImg() {
        return levelImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isFollow() {
        return follow;
    }

    public void setFansCount(String fansCount) {
        this.fansCount = fansCount;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }
}
