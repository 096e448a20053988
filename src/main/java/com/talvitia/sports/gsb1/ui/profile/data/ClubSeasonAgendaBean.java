package com.talvitia.sports.gsb1.ui.profile.data;

import com.google.gson.annotations.SerializedName;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * One match of a club's season schedule (row type 2), or the month header above a month's
 * matches (row type 1, only matchTime set). matchTime is in epoch milliseconds; status 1 is a
 * match not yet played.
 */
public class ClubSeasonAgendaBean implements MultiItemEntity {

    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("zhDayName")
    private String zhDayName;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("round")
    private String round;
    @SerializedName("status")
    private int status;
    @SerializedName("hostTeamName")
    private String hostTeamName;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    @SerializedName("guestTeamName")
    private String guestTeamName;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("guestTeamScore")
    private int guestTeamScore;

    private transient int itemType;
    
    @Override
    public int getItemType() {
        return itemType;
    }
    
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public String getZhDayName() {
        return zhDayName;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getRound() {
        return round;
    }

    public int getStatus() {
        return status;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }
}
