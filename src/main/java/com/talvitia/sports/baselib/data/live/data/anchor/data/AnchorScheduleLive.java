package com.talvitia.sports.baselib.data.live.data.anchor.data;

import com.google.gson.annotations.SerializedName;

public class AnchorScheduleLive {

    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("scanCount")
    private String scanCount;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    @SerializedName("title")
    private String title;

    public AnchorScheduleLive() {
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public String getScanCount() {
        return scanCount;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getTitle() {
        return title;
    }
}
