package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One team of the world ranking: name, logo, country flag, points and the change of its rank (changeType 1 up, 2 down).
 */
public class CompetitionTeamWorldRanking {
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamName")
    public String teamName;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("countryLogo")
    public String countryLogo;
    @SerializedName("score")
    public String score;
    @SerializedName("changeType")
    public int changeType;
    @SerializedName("rankChange")
    public String rankChange;


}
