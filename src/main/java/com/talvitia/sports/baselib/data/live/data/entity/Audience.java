package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class Audience {

    @SerializedName("anchorLevelImg")
    private String anchorLevelImg;
    @SerializedName("identity")
    private int identity;
    @SerializedName("nickname")
    private String nickname;
    @SerializedName("nobleImg")
    private String nobleImg;
    @SerializedName("wealthImg")
    private String wealthImg;

    public Audience() {
    }

    public String getAnchorLevelImg() {
        return anchorLevelImg;
    }

    public int getIdentity() {
        return identity;
    }

    public String getNickname() {
        return nickname;
    }

    public String getNobleImg() {
        return nobleImg;
    }

    public String getWealthImg() {
        return wealthImg;
    }
}
