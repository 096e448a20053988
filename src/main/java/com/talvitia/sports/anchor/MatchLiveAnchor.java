package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * An anchor who covers a given match, with the match's status as the anchor list shows it and
 * the address of a replay.
 */
public class MatchLiveAnchor {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("liveTitle")
    private String liveTitle;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorLabel")
    private String anchorLabel;
    @SerializedName("fans")
    private String fans;
    @SerializedName("matchStatus")
    private String matchStatus;
    @SerializedName("recordId")
    private String recordId;
    @SerializedName("playAddr")
    private AnchorRecordBean.RecordAddrBean playAddr;
    @SerializedName("userIsAppointment")
    private boolean userIsAppointment;

    public MatchLiveAnchor() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public String getLiveTitle() {
        return liveTitle;
    }

    public String getScreenShotUrl() {
        return screenShotUrl;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public String getAnchorLabel() {
        return anchorLabel;
    }

    public String getFans() {
        return fans;
    }

    public String getMatchStatus() {
        return matchStatus;
    }

    public String getRecordId() {
        return recordId;
    }

    public AnchorRecordBean.RecordAddrBean getPlayAddr() {
        return playAddr;
    }

    public boolean isUserIsAppointment() {
        return userIsAppointment;
    }

    public void setUserIsAppointment(boolean userIsAppointment) {
        this.userIsAppointment = userIsAppointment;
    }
}
