package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

/**
 * A live room's playing part (room pull info request): stream addresses, room and chat ids.
 */
public class LiveDetailRoomEntity {
    @SerializedName("roomId")
    String roomId;
    @SerializedName("chatId")
    String chatId;
    @SerializedName("roomRecordId")
    String roomRecordId;
    @SerializedName("isLive")
    int isLive;
    @SerializedName("playAddr")
    String playAddr;
    @SerializedName("vid")
    String vid;
    @SerializedName("hasHighVideo")
    String hasHighVideo;
    @SerializedName("stb")
    String stb;
    @SerializedName("animUrl")
    String animUrl;
    @SerializedName("showImType")
    int showImType;
    @SerializedName("isTest")
    int isTest;
}
