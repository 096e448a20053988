package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The past CS games between the teams (host list, away list), the achievement totals of both sides, and the display lists built from them.
 */
public class CsDataBattleRes {
    @SerializedName("hostBattleList")
    private List<CsDataBattle> hostBattleList;
    @SerializedName("awayBattleList")
    private List<CsDataBattle> awayBattleList;
    @SerializedName("hostTotal")
    private CsDataAchieve hostTotal;
    @SerializedName("awayTotal")
    private CsDataAchieve awayTotal;
    private transient List<CsDataBattle> totalHostBattleList;
    private transient List<CsDataBattle> totalAwayBattleList;

    public List<CsDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public List<CsDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public CsDataAchieve getHostTotal() {
        return hostTotal;
    }

    public CsDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public List<CsDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }

    public void setTotalHostBattleList(List<CsDataBattle> totalHostBattleList) {
        this.totalHostBattleList = totalHostBattleList;
    }

    public List<CsDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public void setTotalAwayBattleList(List<CsDataBattle> totalAwayBattleList) {
        this.totalAwayBattleList = totalAwayBattleList;
    }
}
