package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * One live anchor card of the live lists (recommend page, sport tabs, rookie list, search).
 * Some lists send the room under the live* names (liveImage, liveHeadImage, liveTitle,
 * nickname); AnchorMatchVM.fixData copies those onto the general fields, so they stay public.
 */
public class AnchorInfo {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("anchorHot")
    private String anchorHot;
    @SerializedName("headImageUrl")
    private String headImageUrl;
    @SerializedName("nickName")
    private String nickName;
    @SerializedName("title")
    private String title;
    @SerializedName("roomImg")
    private String roomImg;
    @SerializedName("screenShotUrl")
    private String screenShotUrl;
    @SerializedName("liveType")
    private String liveType;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("playAddr")
    private String playAddr;
    @SerializedName("animUrl")
    private String animUrl;
    @SerializedName("isRobot")
    private int isRobot;
    @SerializedName("isGreenLive")
    private int isGreenLive;
    @SerializedName("isGsing")
    private String isGsing;
    @SerializedName("isEnvelope")
    private String isEnvelope;
    @SerializedName("isHide")
    private String isHide;
    @SerializedName("mark")
    private MarkItem mark;

    @SerializedName("liveImage")
    public String liveImage;
    @SerializedName("liveHeadImage")
    public String liveHeadImage;
    @SerializedName("liveTitle")
    public String liveTitle;
    @SerializedName("nickname")
    public String nickname;

    public AnchorInfo() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchorHot() {
        return anchorHot;
    }

    public void setAnchorHot(String anchorHot) {
        this.anchorHot = anchorHot;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public void setHeadImageUrl(String headImageUrl) {
        this.headImageUrl = headImageUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRoomImg() {
        return roomImg;
    }

    public void setRoomImg(String roomImg) {
        this.roomImg = roomImg;
    }

    /**
     * The room's live capture. An item built from a list that sends none (LiveAboutVideoFragment
     * copies a related video's one picture, liveImage, into roomImg) has its room image as capture.
     */
    public String getScreenShotUrl() {
        return screenShotUrl != null ? screenShotUrl : roomImg;
    }

    public String getLiveType() {
        return liveType;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getPlayAddr() {
        return playAddr;
    }

    public int getIsRobot() {
        return isRobot;
    }

    public int getIsGreenLive() {
        return isGreenLive;
    }

    public String getIsGsing() {
        return isGsing;
    }

    public String getIsEnvelope() {
        return isEnvelope;
    }

    public String getIsHide() {
        return isHide;
    }

    public void setIsHide(String isHide) {
        this.isHide = isHide;
    }

    public MarkItem getMark() {
        return mark;
    }

    public String getAnimUrl() {
        return animUrl;
    }
}
