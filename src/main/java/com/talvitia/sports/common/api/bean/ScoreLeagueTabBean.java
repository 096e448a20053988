package com.talvitia.sports.common.api.bean;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * One league tab of the score pages: the tournament (or comma-separated league) ids it filters on,
 * its display name and logo. Two tabs are equal when all three are.
 */
public class ScoreLeagueTabBean {

    @SerializedName("tournamentId")
    private String tournamentId;
    @SerializedName("cnAlias")
    private String cnAlias;
    @SerializedName("logo")
    private String logo;

    public ScoreLeagueTabBean(String tournamentId, String cnAlias, String logo) {
        this.tournamentId = tournamentId;
        this.cnAlias = cnAlias;
        this.logo = logo;
    }

    public String getTournamentId() {
        return tournamentId;
    }

    public String getCnAlias() {
        return cnAlias;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ScoreLeagueTabBean)) return false;
        ScoreLeagueTabBean that = (ScoreLeagueTabBean) o;
        return Objects.equals(tournamentId, that.tournamentId)
                && Objects.equals(cnAlias, that.cnAlias)
                && Objects.equals(logo, that.logo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tournamentId, cnAlias, logo);
    }
}
