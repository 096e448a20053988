package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LiveAd {

    @SerializedName("bgColor")
    private String bgColor;
    @SerializedName("browseType")
    private String browseType;
    @SerializedName("content")
    private String content;
    @SerializedName("ftColor")
    private String ftColor;
    @SerializedName("position")
    private String position;
    @SerializedName("url")
    private String url;
    @SerializedName("hidden")
    private boolean hidden;

    public LiveAd() {
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getBrowseType() {
        return browseType;
    }

    public String getContent() {
        return content;
    }

    public String getFtColor() {
        return ftColor;
    }

    public String getPosition() {
        return position;
    }

    public String getUrl() {
        return url;
    }

    public boolean isHidden() {
        return hidden;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }
}
