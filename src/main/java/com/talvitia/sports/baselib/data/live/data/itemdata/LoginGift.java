/*
 * Holds one login reward activity read by Gson: its id, texts shown before and after opening,
 * reward type, status and four image URLs for the app and mobile web. The constants name the
 * values held by status and prizeType. Only getPrizeType replaces null with an empty string; every
 * other String getter can return null.
 */
package com.talvitia.sports.baselib.data.live.data.itemdata;

import com.google.gson.annotations.SerializedName;

public class LoginGift {
    /**
     * Compared against the int status field. Status defaults to 0, which equals GIFT_STATUS_OK, so
     * a missing status key reads as that state.
     */
    public static final int GIFT_STATUS_OK = 0;
    public static final int GIFT_STATUS_NO = 1;
    public static final int GIFT_STATUS_NOT = 2;

    /**
     * String values matching prizeType as it arrives in the JSON, so compare them with equals. For
     * example, GIFT_TYPE_VIP.equals(getPrizeType()) is true when the key holds "3".
     */
    public static final String GIFT_TYPE_DIAMOND = "1";
    public static final String GIFT_TYPE_HRON = "2";
    public static final String GIFT_TYPE_VIP = "3";

    @SerializedName("activityId")
    private String activityId = null;
    @SerializedName("copywriting")
    private String copywriting = null;//	文案
    @SerializedName("openCopywriting")
    private String openCopywriting = null;
    @SerializedName("prizeType")
    private String prizeType = null; // 奖励类型:1-钻石，2-喇叭，3-会员卡激活权益
    @SerializedName("status")
    private int status = 0;
    @SerializedName("appImg")
    private String appImg = null;   //应用广告图
    @SerializedName("appOpenImg")
    private String appOpenImg = null;   //开启广告图
    @SerializedName("webImg")
    private String webImg = null; //网页移动端广告图
    @SerializedName("webOpenImg")
    private String webOpenImg = null; //网页移动端开启广告图

    /**
     * Used only by getPrizeType. Because of it, a missing prizeType gives an empty string that
     * matches none of the three type constants, and calling equals on the result cannot throw.
     */
    private String defaultValue(String str) {
        return str == null ? "" : str;
    }

    public String getActivityId() {
        return activityId;
    }

    public String getAppImg() {
        return appImg;
    }

    public String getAppOpenImg() {
        return appOpenImg;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public String getOpenCopywriting() {
        return openCopywriting;
    }

    public String getPrizeType() {
        return defaultValue(prizeType);
    }

    public int getStatus() {
        return status;
    }

    public String getWebImg() {
        return webImg;
    }

    public String getWebOpenImg() {
        return webOpenImg;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public void setAppOpenImg(String appOpenImg) {
        this.appOpenImg = appOpenImg;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setOpenCopywriting(String openCopywriting) {
        this.openCopywriting = openCopywriting;
    }

    public void setPrizeType(String prizeType) {
        this.prizeType = prizeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setWebImg(String webImg) {
        this.webImg = webImg;
    }

    public void setWebOpenImg(String webOpenImg) {
        this.webOpenImg = webOpenImg;
    }
}
