package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class RecommendInfo {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("appImage")
    private String appImage;
    @SerializedName("matchId")
    private long matchId;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("type")
    private int type;

    public RecommendInfo() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getAppImage() {
        return appImage;
    }

    public long getMatchId() {
        return matchId;
    }

    public int getMatchType() {
        return matchType;
    }

    public int getType() {
        return type;
    }
}
