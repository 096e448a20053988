package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LuckyPkgParams {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("chatId")
    private String chatId;
    @SerializedName("luckyPkgId")
    private String luckyPkgId;
    @SerializedName("mount")
    private int mount;
    @SerializedName("num")
    private String num;
    @SerializedName("roomId")
    private String roomId;
    @SerializedName("subType")
    private String subType;
    @SerializedName("type")
    private String type;

    public LuckyPkgParams() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getChatId() {
        return chatId;
    }

    public String getLuckyPkgId() {
        return luckyPkgId;
    }

    public int getMount() {
        return mount;
    }

    public String getNum() {
        return num;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSubType() {
        return subType;
    }

    public String getType() {
        return type;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setLuckyPkgId(String luckyPkgId) {
        this.luckyPkgId = luckyPkgId;
    }

    public void setMount(int mount) {
        this.mount = mount;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
