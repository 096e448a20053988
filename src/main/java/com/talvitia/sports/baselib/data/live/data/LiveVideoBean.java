package com.talvitia.sports.baselib.data.live.data;

import com.google.gson.annotations.SerializedName;

public class LiveVideoBean {

    @SerializedName("anchorAvatar")
    private String anchorAvatar;
    @SerializedName("anchorNickName")
    private String anchorNickName;
    @SerializedName("barrageNum")
    private String barrageNum;
    @SerializedName("browseNum")
    private String browseNum;
    @SerializedName("coverPic")
    private String coverPic;
    @SerializedName("startTime")
    private String startTime;
    @SerializedName("title")
    private String title;
    @SerializedName("videoDuration")
    private String videoDuration;
    @SerializedName("videoQuality")
    private String videoQuality;

    public LiveVideoBean() {
    }

    public String getAnchorAvatar() {
        return anchorAvatar;
    }

    public String getAnchorNickName() {
        return anchorNickName;
    }

    public String getBarrageNum() {
        return barrageNum;
    }

    public String getBrowseNum() {
        return browseNum;
    }

    public String getCoverPic() {
        return coverPic;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getTitle() {
        return title;
    }

    public String getVideoDuration() {
        return videoDuration;
    }

    public String getVideoQuality() {
        return videoQuality;
    }
}
