package com.talvitia.sports.baselib.entity;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * Static data of one match (names in other languages, logos, ranks, league colors), cached so the
 * score lists can merge it into the live items.
 */
@Entity(tableName = "match_static_info")
public class MatchStaticInfoEntity {

    @SerializedName("anchorImg")
    public String anchorImg;
    @SerializedName("aniUrl")
    public String aniUrl;
    @SerializedName("enGuestTeamName")
    public String enGuestTeamName;
    @SerializedName("enHostTeamName")
    public String enHostTeamName;
    @SerializedName("fontColor")
    public String fontColor;
    @SerializedName("groupId")
    public String groupId;
    @SerializedName("guestTeamLogo")
    public String guestTeamLogo;
    @SerializedName("guestTeamRank")
    public String guestTeamRank;
    @SerializedName("hostTeamLogo")
    public String hostTeamLogo;
    @SerializedName("hostTeamRank")
    public String hostTeamRank;
        @PrimaryKey(autoGenerate = true)
    public Long id;
    @SerializedName("leagueLevelColor")
    public String leagueLevelColor;
    @SerializedName("leagueLogo")
    public String leagueLogo;
    @SerializedName("level")
    public String level;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("seasonId")
    public int seasonId;
    @SerializedName("tcGuestTeamName")
    public String tcGuestTeamName;
    @SerializedName("tcHostTeamName")
    public String tcHostTeamName;
    @SerializedName("enLeagueName")
    public String enLeagueName;
    @SerializedName("leagueName")
    public String leagueName;
    @SerializedName("tcLeagueName")
    public String tcLeagueName;

    public MatchStaticInfoEntity() {
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getMatchId() {
        return matchId;
    }

    public String getTcLeagueName() {
        return tcLeagueName;
    }
}
