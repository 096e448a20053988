/*
 * Gson model for one live stream entry; it is neither Serializable nor Parcelable.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;

public class ZhiBoData {

    @SerializedName("anchorHot")
    public String anchorHot;
    @SerializedName("anchorId")
    public String anchorId;
    /**
     * Reads either headImageUrl or liveHeadImage into this field, and nickName and title accept
     * their alternates the same way, so two response shapes fill the same fields. Gson always
     * writes the primary name back out.
     */
    @SerializedName(value="headImageUrl",alternate = {"liveHeadImage"})
    public String headImageUrl;
    @SerializedName("isEnvelope")
    public String isEnvelope;
    @SerializedName("isGreenLive")
    public int isGreenLive;
    @SerializedName("isRobot")
    public String isRobot;
    @SerializedName("liveType")
    public int liveType;
    @SerializedName("mark")
    public String mark;
    @SerializedName(value="nickName",alternate = {"nickname"})
    public String nickName;
    @SerializedName("roomImg")
    public String roomImg;
    @SerializedName(value="title",alternate = {"liveTitle"})
    public String title;


    @SerializedName("leagueId")
    public String leagueId;

    @SerializedName("isHide")
    public String isHide;
}
