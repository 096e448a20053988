/*
 * Gson bean for everything a mute dialog shows: the user's id, nickname and avatar, a muted flag,
 * an admin flag, and the mute start, end and day count. Unlike CommunityBlockBean, no getter
 * supplies a default. An absent string key reads as null, and an absent number reads as 0.
 */
package com.talvitia.sports.gsb1.ui.community.data;

import com.google.gson.annotations.SerializedName;

/**
 * 禁言弹窗全部信息
 */
public class CommunityBlockPop {
    @SerializedName("time")
    private String time;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    /**
     * The flag is an int rather than a boolean, so callers compare it against numbers; it is 0
     * when the key is missing.
     */
    @SerializedName("isBanned")
    private int isBanned;
    /**
     * Same int-flag form as isBanned, with 0 as the absent value.
     */
    @SerializedName("isNewsAdmin")
    private int isNewsAdmin;
    @SerializedName("userId")
    private String userId;
    @SerializedName("bannedTime")
    private String bannedTime;
    @SerializedName("removeBannedTime")
    private String removeBannedTime;
    @SerializedName("dayNum")
    private String dayNum;

    public String getBannedTime() {
        return bannedTime;
    }

    public String getDayNum() {
        return dayNum;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public int getIsBanned() {
        return isBanned;
    }

    public int getIsNewsAdmin() {
        return isNewsAdmin;
    }

    public String getNickname() {
        return nickname;
    }

    public String getRemoveBannedTime() {
        return removeBannedTime;
    }

    public String getTime() {
        return time;
    }

    public String getUserId() {
        return userId;
    }

    public void setBannedTime(String bannedTime) {
        this.bannedTime = bannedTime;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public void setIsBanned(int isBanned) {
        this.isBanned = isBanned;
    }

    public void setIsNewsAdmin(int isNewsAdmin) {
        this.isNewsAdmin = isNewsAdmin;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRemoveBannedTime(String removeBannedTime) {
        this.removeBannedTime = removeBannedTime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
