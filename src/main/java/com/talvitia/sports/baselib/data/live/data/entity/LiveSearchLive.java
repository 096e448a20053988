package com.talvitia.sports.baselib.data.live.data.entity;

import com.talvitia.sports.anchor.MarkItem;
import com.google.gson.annotations.SerializedName;

public class LiveSearchLive {

    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("isEnvelope")
    private String isEnvelope;
    @SerializedName("isGsing")
    private String isGsing;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("mark")
    private MarkItem mark;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    @SerializedName("tempTime")
    private long tempTime;
    @SerializedName("title")
    private String title;

    public LiveSearchLive() {
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getIsEnvelope() {
        return isEnvelope;
    }

    public String getIsGsing() {
        return isGsing;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public MarkItem getMark() {
        return mark;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public long getTempTime() {
        return tempTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTempTime(long tempTime) {
        this.tempTime = tempTime;
    }
}
