package com.talvitia.sports.gsb3.model.cs;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The state of a CS map: map name, current half and round, camps, the score, both teams' achievements and the halves.
 */
public class CsOutsMatch {
    @SerializedName("mapName")
    private String mapName;
    @SerializedName("currentHalf")
    private int currentHalf;
    @SerializedName("currentRound")
    private int currentRound;
    @SerializedName("hostCamp")
    private int hostCamp;
    @SerializedName("awayCamp")
    private int awayCamp;
    @SerializedName("hostBattleScore")
    private String hostBattleScore;
    @SerializedName("awayBattleScore")
    private String awayBattleScore;
    @SerializedName("hostAchieveList")
    private List<Integer> hostAchieveList;
    @SerializedName("awayAchieveList")
    private List<Integer> awayAchieveList;
    @SerializedName("halfList")
    private List<CsOutsHalf> halfList;
    @SerializedName("failed")
    private boolean failed;

    public CsOutsMatch() {
    }

    /**
     * The item a failed request turns into; failed tells it apart from a real map state.
     */
    public CsOutsMatch(boolean failed) {
        this.failed = failed;
    }

    public String getMapName() {
        return mapName;
    }

    public int getCurrentHalf() {
        return currentHalf;
    }

    public int getCurrentRound() {
        return currentRound;
    }

    public int getHostCamp() {
        return hostCamp;
    }

    public int getAwayCamp() {
        return awayCamp;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public List<CsOutsHalf> getHalfList() {
        return halfList;
    }

    public boolean isFailed() {
        return failed;
    }
}
