package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LiveSearchAnchor {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("fans")
    private String fans;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isAttention")
    private String isAttention;
    @SerializedName("isLive")
    private String isLive;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("userId")
    private String userId;

    public LiveSearchAnchor() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getFans() {
        return fans;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsAttention() {
        return isAttention;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUserId() {
        return userId;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setIsAttention(String isAttention) {
        this.isAttention = isAttention;
    }
}
