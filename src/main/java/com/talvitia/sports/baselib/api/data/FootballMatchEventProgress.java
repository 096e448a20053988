package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class FootballMatchEventProgress {

    @SerializedName("matchStatus")
    private int matchStatus;

    public FootballMatchEventProgress() {
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }
}
