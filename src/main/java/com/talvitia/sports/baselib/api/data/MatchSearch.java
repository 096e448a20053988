package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchSearch {

    @SerializedName("cnName")
    private String cnName;
    @SerializedName("seasonId")
    private String seasonId;
    @SerializedName("sportId")
    private String sportId;
    @SerializedName("tintName")
    private String tintName;
    @SerializedName("tournamentId")
    private String tournamentId;

    public MatchSearch() {
    }

    public String getCnName() {
        return cnName;
    }

    public String getSeasonId() {
        return seasonId;
    }

    public String getSportId() {
        return sportId;
    }

    public String getTintName() {
        return tintName;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTintName(String tintName) {
        this.tintName = tintName;
    }
}
