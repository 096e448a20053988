package com.talvitia.sports.baselib.data.live;

import com.google.gson.annotations.SerializedName;

public class GiftPointMatch {

    @SerializedName("leftAmount")
    private String leftAmount;

    public GiftPointMatch() {
    }

    public String getLeftAmount() {
        return leftAmount;
    }
}
