/*
 * Serializable parameter holder for a match-library detail screen: sport type, league id, season
 * id and a tab index. The id getters return the stored value passed through
 * ValueUtils.nonNullString rather than the raw field.
 */
package com.talvitia.sports.base.utils.launcher.entity;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.utils.ValueUtils;

import java.io.Serializable;

public class MatchLibDetailParams implements Serializable {

    @SerializedName("sportType")
    private int sportType;

    @SerializedName("leagueId")
    private String leagueId;

    @SerializedName("seasonId")
    private String seasonId;



    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    /**
     * No annotation here, so Gson maps this field by its own name. The constructor does not set
     * it, so it stays 0 until setTabIndex is called.
     */
    private int tabIndex;

    public MatchLibDetailParams(int sportType, String leagueId, String seasonId) {
        this.sportType = sportType;
        this.leagueId = leagueId;
        this.seasonId = seasonId;
    }

    /**
     * The raw field may still be null after construction or setLeagueId(null); this getter is the
     * only read path.
     */
    public String getLeagueId() {
        return ValueUtils.nonNullString(leagueId);
    }

    public String getSeasonId() {
        return ValueUtils.nonNullString(seasonId);
    }

    public int getSportType() {
        return sportType;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setSeasonId(String seasonId) {
        this.seasonId = seasonId;
    }

    public void setSportType(int sportType) {
        this.sportType = sportType;
    }
}
