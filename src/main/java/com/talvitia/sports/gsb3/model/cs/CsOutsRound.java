package com.talvitia.sports.gsb3.model.cs;

import com.google.gson.annotations.SerializedName;

/**
 * One round of a CS map: the team that won it and how (winReason), and the camps of the teams in that half.
 */
public class CsOutsRound {
    @SerializedName("winTeamId")
    private String winTeamId;
    @SerializedName("winReason")
    private int winReason;
    @SerializedName("hostCamp")
    private int hostCamp;
    @SerializedName("awayCamp")
    private int awayCamp;

    public String getWinTeamId() {
        return winTeamId;
    }

    public int getWinReason() {
        return winReason;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public void setHostCamp(int hostCamp) {
        this.hostCamp = hostCamp;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public void setAwayCamp(int awayCamp) {
        this.awayCamp = awayCamp;
    }
}
