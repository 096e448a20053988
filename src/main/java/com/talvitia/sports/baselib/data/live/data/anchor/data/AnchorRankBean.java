package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

public class AnchorRankBean {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("experience")
    private String experience;
    @SerializedName("fansType")
    private String fansType;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isShow")
    private String isShow;
    @SerializedName("levelLogo")
    private String levelLogo;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("price")
    private String price;
    @SerializedName("userId")
    private String userId;

    public AnchorRankBean() {
    }

    /**
     * A placeholder row: only the name shown and the anchor id ("-100" marks an empty place); it
     * is not live, not followed and has no user (the rank lists compare these fields).
     */
    public AnchorRankBean(String nickname, String anchorId) {
        this.nickname = nickname;
        this.anchorId = anchorId;
        this.isShow = "0";
        this.fansType = "0";
        this.userId = "";
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getExperience() {
        return experience;
    }

    public String getFansType() {
        return fansType;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsShow() {
        return isShow;
    }

    public String getLevelLogo() {
        return levelLogo;
    }

    public String getNickname() {
        return nickname;
    }

    public String getPrice() {
        return price;
    }

    public String getUserId() {
        return userId;
    }

    public void setFansType(String fansType) {
        this.fansType = fansType;
    }
}
