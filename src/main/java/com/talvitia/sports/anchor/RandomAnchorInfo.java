package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * The anchor a "random anchor" draw picks: a live room (isLive "1") or, otherwise, a recording
 * to replay.
 */
public class RandomAnchorInfo {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("isLive")
    private String isLive;
    @SerializedName("title")
    private String title;
    @SerializedName("thumbUrl")
    private String thumbUrl;
    @SerializedName("recordId")
    private String recordId;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("playUrl")
    private AnchorRecordBean.RecordAddrBean playUrl;

    public RandomAnchorInfo() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getIsLive() {
        return isLive;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public AnchorRecordBean.RecordAddrBean getPlayUrl() {
        return playUrl;
    }
}
