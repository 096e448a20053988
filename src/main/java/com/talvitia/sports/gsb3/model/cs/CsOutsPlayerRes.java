package com.talvitia.sports.gsb3.model.cs;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * One team's players on a CS map, their totals, and the display list built from them.
 */
public class CsOutsPlayerRes {
    @SerializedName("teamId")
    private String teamId;
    @SerializedName("teamName")
    private String teamName;
    @SerializedName("battleTotalVO")
    private BattleTotalVO battleTotalVO;
    @SerializedName("players")
    private List<CsOutsPlayer> players;
    private transient List<CsOutsPlayer> totalList;

    public String getTeamId() {
        return teamId;
    }

    public String getTeamName() {
        return teamName;
    }

    public BattleTotalVO getBattleTotalVO() {
        return battleTotalVO;
    }

    public List<CsOutsPlayer> getPlayers() {
        return players;
    }

    public List<CsOutsPlayer> getTotalList() {
        return totalList;
    }

    public void setTotalList(List<CsOutsPlayer> totalList) {
        this.totalList = totalList;
    }
}
