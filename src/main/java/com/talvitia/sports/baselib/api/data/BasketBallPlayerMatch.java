/*
 * A Gson-mapped record of one match for a player. It holds both teams' ids, names and scores, the
 * player's per-match stats, and the tournament and season identifiers, with no logic of its own.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class BasketBallPlayerMatch {
    @SerializedName("assist")
    public float assist;
    @SerializedName("awayTeamHalfTimeScore")
    public String awayTeamHalfTimeScore;
    @SerializedName("awayTeamId")
    public int awayTeamId;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    /**
     * alternate lets Gson fill this field from either awayTeamScore or awayTeamNormalScore, and if
     * a payload carries both, the one read last wins. homeTeamScore works the same way, and points
     * also accepts score.
     */
    @SerializedName(alternate = {"awayTeamNormalScore"}, value = "awayTeamScore")
    public String awayTeamScore;
    @SerializedName("cnTournamentName")
    public String cnTournamentName;
    @SerializedName("enTournamentName")
    public String enTournamentName;
    @SerializedName("fieldGoalAttempted")
    public float fieldGoalAttempted;
    @SerializedName("fieldGoalMade")
    public float fieldGoalMade;
    @SerializedName("freeThrowAttempted")
    public float freeThrowAttempted;
    @SerializedName("freeThrowMade")
    public float freeThrowMade;
    @SerializedName("homeTeamHalfTimeScore")
    public String homeTeamHalfTimeScore;
    /**
     * homeTeamId is held as a String while awayTeamId is an int, so convert one before comparing
     * the two.
     */
    @SerializedName("homeTeamId")
    public String homeTeamId;
    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName(alternate = {"homeTeamNormalScore"}, value = "homeTeamScore")
    public String homeTeamScore;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("matchTime")
    public long matchTime;
    @SerializedName("playerTime")
    public String playerTime;
    @SerializedName(alternate = {"score"}, value = "points")
    public float points;
    @SerializedName("rebound")
    public float rebound;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("seasonName")
    public String seasonName;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("threePointAttempted")
    public float threePointAttempted;
    @SerializedName("threePointMade")
    public float threePointMade;
    @SerializedName("tournamentId")
    public int tournamentId;
}
