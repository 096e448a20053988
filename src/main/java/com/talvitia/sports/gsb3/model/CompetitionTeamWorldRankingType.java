package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One ranking list the world ranking can show (its id and display name).
 */
public class CompetitionTeamWorldRankingType {
    @SerializedName("id")
    public int id;
    @SerializedName("value")
    public String value;


}
