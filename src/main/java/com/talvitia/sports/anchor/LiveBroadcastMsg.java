package com.talvitia.sports.anchor;

import com.google.gson.annotations.SerializedName;

/**
 * An IM broadcast that a gift was sent in some room, shown as a banner in other rooms.
 */
public class LiveBroadcastMsg {

    @SerializedName("anchorId")
    private String anchorId;
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
    @SerializedName("headUrl")
    private String headUrl;
    @SerializedName("info")
    private String info;
    @SerializedName("animationUrl")
    private String animationUrl;
    @SerializedName("wealthImgUrl")
    private String wealthImgUrl;
    @SerializedName("userNobility")
    private String userNobility;

    public LiveBroadcastMsg() {
    }

    public String getAnchorId() {
        return anchorId;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getInfo() {
        return info;
    }

    public String getAnimationUrl() {
        return animationUrl;
    }

    public String getWealthImgUrl() {
        return wealthImgUrl;
    }

    public String getUserNobility() {
        return userNobility;
    }
}
