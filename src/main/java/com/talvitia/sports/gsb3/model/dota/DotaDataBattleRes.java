package com.talvitia.sports.gsb3.model.dota;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The past Dota/LoL games between the teams (host list, away list), the achievement totals of both sides, and the display lists built from them.
 */
public class DotaDataBattleRes {
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("hostLogo")
    private String hostLogo;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("awayLogo")
    private String awayLogo;
    @SerializedName("hostBattleList")
    private List<DotaDataBattle> hostBattleList;
    @SerializedName("awayBattleList")
    private List<DotaDataBattle> awayBattleList;
    @SerializedName("hostTotal")
    private DotaDataAchieve hostTotal;
    @SerializedName("awayTotal")
    private DotaDataAchieve awayTotal;
    private transient List<DotaDataBattle> totalHostBattleList;
    private transient List<DotaDataBattle> totalAwayBattleList;

    public String getHostName() {
        return hostName;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public List<DotaDataBattle> getHostBattleList() {
        return hostBattleList;
    }

    public List<DotaDataBattle> getAwayBattleList() {
        return awayBattleList;
    }

    public DotaDataAchieve getHostTotal() {
        return hostTotal;
    }

    public DotaDataAchieve getAwayTotal() {
        return awayTotal;
    }

    public List<DotaDataBattle> getTotalHostBattleList() {
        return totalHostBattleList;
    }

    public void setTotalHostBattleList(List<DotaDataBattle> totalHostBattleList) {
        this.totalHostBattleList = totalHostBattleList;
    }

    public List<DotaDataBattle> getTotalAwayBattleList() {
        return totalAwayBattleList;
    }

    public void setTotalAwayBattleList(List<DotaDataBattle> totalAwayBattleList) {
        this.totalAwayBattleList = totalAwayBattleList;
    }
}
