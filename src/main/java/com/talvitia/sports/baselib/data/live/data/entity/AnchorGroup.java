package com.talvitia.sports.baselib.data.live.data.entity;

import com.google.gson.annotations.SerializedName;

public class AnchorGroup {

    @SerializedName("tournamentId")
    private String tournamentId;

    public AnchorGroup() {
    }

    public String getTournamentId() {
        return tournamentId;
    }
}
