/*
 * One row of a player's career statistics per season, team and tournament, mapped from JSON by
 * Gson. As a MultiItemEntity, the row lets a multi-type list adapter pick its layout from
 * getItemType. Most counts arrive as strings, while playerTime and score are floats. The getters
 * below turn the season, team and tournament names into display text with fallbacks.
 */
package com.talvitia.sports.baselib.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class BasketBallPlayerCareerStat implements MultiItemEntity {
    @SerializedName("assists")
    public String assists;
    @SerializedName("blocks")
    public String blocks;
    @SerializedName("cnTeamName")
    public String cnTeamName;
    @SerializedName("cnTournamentName")
    public String cnTournamentName;
    @SerializedName("enTeamName")
    public String enTeamName;
    @SerializedName("enTournamentName")
    public String enTournamentName;
    @SerializedName("firstCount")
    public String firstCount;
    @SerializedName("firstLineup")
    public int firstLineup;
    @SerializedName("goals")
    public String goals;
    /**
     * itemType has no SerializedName and is the value getItemType returns; it is 0 unless set.
     */
    public int itemType;
    @SerializedName("personalFouls")
    public String personalFouls;
    @SerializedName("playerCount")
    public String playerCount;
    @SerializedName("playerTime")
    public float playerTime;
    @SerializedName("plusMinus")
    public String plusMinus;
    @SerializedName("points")
    public String points;
    @SerializedName("rebounds")
    public String rebounds;
    @SerializedName("redCards")
    public String redCards;
    @SerializedName("score")
    public float score;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("seasonName")
    public String seasonName;
    @SerializedName("steals")
    public String steals;
    @SerializedName("teamId")
    public int teamId;
    @SerializedName("teamLogo")
    public String teamLogo;
    @SerializedName("tournamentId")
    public int tournamentId;
    @SerializedName("turnovers")
    public String turnovers;
    @SerializedName("yellowCards")
    public String yellowCards;

    @Override
    public int getItemType() {
        return this.itemType;
    }

    public String getSeasonName() {
        if(TextUtils.isEmpty(this.seasonName)) {
            return "-";
        }
        if(!this.seasonName.contains("-")) {
            return this.seasonName;
        }
        // This keeps the first part and drops the first two characters of the second: "2019-2020"
        // becomes "2019-20". The second part must exist and have at least two characters, and any
        // part after a second hyphen is dropped.
        String[] ss = this.seasonName.split("-");
        return ss[0] + "-" + ss[1].substring(2, ss[1].length());
    }

    public String getTeamName() {
        // The cn name is preferred, then the en name, and an empty string is returned rather than
        // null when both are empty; getTournamentName follows the same rule.
        if(!TextUtils.isEmpty(this.cnTeamName)) {
            return this.cnTeamName;
        }
        return !TextUtils.isEmpty(this.enTeamName) ? this.enTeamName : "";
    }

    public String getTournamentName() {
        if(!TextUtils.isEmpty(this.cnTournamentName)) {
            return this.cnTournamentName;
        }
        return !TextUtils.isEmpty(this.enTournamentName) ? this.enTournamentName : "";
    }
}
