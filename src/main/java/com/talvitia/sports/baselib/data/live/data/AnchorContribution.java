package com.talvitia.sports.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;

public class AnchorContribution {

    @SerializedName("anchorContribution")
    private String anchorContribution;
    @SerializedName("fansCount")
    private int fansCount;
    @SerializedName("focusStatus")
    private int focusStatus;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("level")
    private String level;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("nobleImg")
    private String nobleImg;
    @SerializedName("rankType")
    private int rankType;
    @SerializedName("userId")
    private String userId;
    @SerializedName("wealthImg")
    private String wealthImg;

    public AnchorContribution() {
    }

    public String getAnchorContribution() {
        return anchorContribution;
    }

    public int getFansCount() {
        return fansCount;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public int getRankType() {
        return rankType;
    }

    public String getUserId() {
        return userId;
    }

    public String getWealthImg() {
        return wealthImg;
    }

    public void setFansCount(int fansCount) {
        this.fansCount = fansCount;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
