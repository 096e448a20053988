package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorVipSeat {

    @SerializedName("badgeUrl")
    private String badgeUrl;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("nickname")
    private String nickname;

    public AnchorVipSeat() {
    }

    public String getBadgeUrl() {
        return badgeUrl;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public String getNickname() {
        return nickname;
    }
}
