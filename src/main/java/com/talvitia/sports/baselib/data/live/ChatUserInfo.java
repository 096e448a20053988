package com.talvitia.sports.baselib.data.live;

import com.google.gson.annotations.SerializedName;

public class ChatUserInfo {

    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("nobleLevel")
    private String nobleLevel;
    @SerializedName("userId")
    private String userId;
    @SerializedName("wealthLevelUrl")
    private String wealthLevelUrl;
    @SerializedName("banDevice")
    private boolean banDevice;
    @SerializedName("banIP")
    private boolean banIP;
    @SerializedName("kickOut")
    private boolean kickOut;
    @SerializedName("mute")
    private boolean mute;
    @SerializedName("muteForever")
    private boolean muteForever;
    @SerializedName("muteGlobal")
    private boolean muteGlobal;
    @SerializedName("roomAdmin")
    private boolean roomAdmin;
    @SerializedName("superAdmin")
    private boolean superAdmin;

    public ChatUserInfo() {
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleLevel() {
        return nobleLevel;
    }

    public String getUserId() {
        return userId;
    }

    public String getWealthLevelUrl() {
        return wealthLevelUrl;
    }

    public boolean isBanDevice() {
        return banDevice;
    }

    public boolean isBanIP() {
        return banIP;
    }

    public boolean isKickOut() {
        return kickOut;
    }

    public boolean isMute() {
        return mute;
    }

    public boolean isMuteForever() {
        return muteForever;
    }

    public boolean isMuteGlobal() {
        return muteGlobal;
    }

    public boolean isRoomAdmin() {
        return roomAdmin;
    }

    public boolean isSuperAdmin() {
        return superAdmin;
    }

    public void setNobleLevel(String nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWealthLevelUrl(String wealthLevelUrl) {
        this.wealthLevelUrl = wealthLevelUrl;
    }
}
