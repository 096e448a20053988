package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

/**
 * The handicap ("pt") analysis of one match: both teams' names, scores and corners, the handicap
 * line and the analysis text.
 */
public class PtMatchBean {

    @SerializedName("homeTeamName")
    public String homeTeamName;
    @SerializedName("awayTeamName")
    public String awayTeamName;
    @SerializedName("homeTeamScore")
    public int homeTeamScore;
    @SerializedName("awayTeamScore")
    public int awayTeamScore;
    @SerializedName("homeTeamCorner")
    public int homeTeamCorner;
    @SerializedName("awayTeamCorner")
    public int awayTeamCorner;
    @SerializedName("adH")
    public String adH;
    @SerializedName("analysis")
    public String analysis;

    public PtMatchBean() {
    }
}
