package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class LuckyPkgResult {

    @SerializedName("qz")
    private String qz;
    @SerializedName("receiver")
    private boolean receiver;

    public LuckyPkgResult() {
    }

    public String getQz() {
        return qz;
    }

    public boolean isReceiver() {
        return receiver;
    }
}
