package com.talvitia.sports.baselib.data.live;

import com.google.gson.annotations.SerializedName;

public class GiftPointLive {

    @SerializedName("leftAmount")
    private String leftAmount;

    public GiftPointLive() {
    }

    public String getLeftAmount() {
        return leftAmount;
    }
}
