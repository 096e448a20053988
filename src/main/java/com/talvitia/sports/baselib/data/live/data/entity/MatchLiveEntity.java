package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class MatchLiveEntity {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("liveHeadImage")
    private String liveHeadImage;
    @SerializedName("liveImage")
    private String liveImage;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("scanCount")
    private String scanCount;

    public MatchLiveEntity() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getLiveHeadImage() {
        return liveHeadImage;
    }

    public String getLiveImage() {
        return liveImage;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getNickname() {
        return nickname;
    }

    public String getScanCount() {
        return scanCount;
    }
}
