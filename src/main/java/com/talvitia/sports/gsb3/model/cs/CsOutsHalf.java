package com.talvitia.sports.gsb3.model.cs;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One half of a CS map: its number, the teams' camps and scores in it, and its rounds.
 */
public class CsOutsHalf {
    @SerializedName("half")
    private int half;
    @SerializedName("hostCamp")
    private int hostCamp;
    @SerializedName("awayCamp")
    private int awayCamp;
    @SerializedName("hostHalfScore")
    private String hostHalfScore;
    @SerializedName("awayHalfScore")
    private String awayHalfScore;
    @SerializedName("rounds")
    private List<CsOutsRound> rounds;

    public int getHalf() {
        return half;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public String getHostHalfScore() {
        return hostHalfScore;
    }

    public String getAwayHalfScore() {
        return awayHalfScore;
    }

    public List<CsOutsRound> getRounds() {
        return rounds;
    }

    public void setRounds(List<CsOutsRound> rounds) {
        this.rounds = rounds;
    }
}
