package com.talvitia.sports.baselib.data.live.data.anchor.entity;

import com.talvitia.sports.anchor.AnchorRecordBean;
import com.google.gson.annotations.SerializedName;

public class AnchorInfo2 {

    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("recordAddr")
    private AnchorRecordBean.RecordAddrBean recordAddr;
    @SerializedName("recordImg")
    private String recordImg;
    @SerializedName("roomRecordId")
    private String roomRecordId;
    @SerializedName("roomStatus")
    private String roomStatus;
    @SerializedName("systemDesc")
    private String systemDesc;
    @SerializedName("title")
    private String title;
    @SerializedName("userId")
    private String userId;

    public AnchorInfo2() {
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

    public String getLeagueId() {
        return leagueId;
    }

    public String getNickname() {
        return nickname;
    }

    public AnchorRecordBean.RecordAddrBean getRecordAddr() {
        return recordAddr;
    }

    public String getRecordImg() {
        return recordImg;
    }

    public String getRoomRecordId() {
        return roomRecordId;
    }

    public String getRoomStatus() {
        return roomStatus;
    }

    public String getSystemDesc() {
        return systemDesc;
    }

    public String getTitle() {
        return title;
    }

    public String getUserId() {
        return userId;
    }
}
