package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchSearch {

    @SerializedName("cnName")
    private String cnName;
    @SerializedName("seasonId")
    private String seasonId;
    @SerializedName("sportId")
    private String sportId;
    /** The name with the search keys highlighted, set after the search returns (not from JSON). */
    private transient CharSequence tintName;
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

    public CharSequence getTintName() {
        return tintName;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public void setTintName(CharSequence tintName) {
        this.tintName = tintName;
    }
}
