package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AnchorGroup implements Serializable {

    @SerializedName("liveGroupName")
    private String liveGroupName;
    @SerializedName("tournamentId")
    private String tournamentId;

    public AnchorGroup() {
    }

    public String getLiveGroupName() {
        return liveGroupName;
    }

    public String getTournamentId() {
        return tournamentId;
    }
}
