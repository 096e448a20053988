package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

public class GoalInfo {

    @SerializedName("guestPercent")
    private String guestPercent;
    @SerializedName("hostPercent")
    private String hostPercent;
    @SerializedName("peroid")
    private String peroid;

    public GoalInfo() {
    }

    public String getGuestPercent() {
        return guestPercent;
    }

    public String getHostPercent() {
        return hostPercent;
    }

    public String getPeroid() {
        return peroid;
    }
}
