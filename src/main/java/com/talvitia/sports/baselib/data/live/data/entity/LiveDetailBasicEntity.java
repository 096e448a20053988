package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A live room's descriptive part (room basic info request): the anchor, title, match and texts.
 */
public class LiveDetailBasicEntity {
    @SerializedName("anchorId")
    String anchorId;
    @SerializedName("liveTitle")
    String liveTitle;
    @SerializedName("liveType")
    int liveType;
    @SerializedName("matchId")
    String matchId;
    @SerializedName("leagueId")
    String leagueId;
    @SerializedName("anchorHot")
    String anchorHot;
    @SerializedName("hotCount")
    String hotCount;
    @SerializedName("isGreenLive")
    int isGreenLive;
    @SerializedName("isHide")
    String isHide;
    @SerializedName("systemDesc")
    String systemDesc;
    @SerializedName("roomDesc")
    String roomDesc;
    @SerializedName("shareUrl")
    String shareUrl;
    @SerializedName("h5addr")
    String h5addr;
    @SerializedName("anchorDetail")
    LiveDetailEntityV4.AnchorDetailBean anchorDetail;

    public int getLiveType() {
        return liveType;
    }
}
