package com.talvitia.sports.gsb1.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * One match card of a hot list special block. matchStatus is 1 not started, 2 in play, 3 ended;
 * hasLive 1 means a video stream, and a nonzero lmtMode a text live.
 */
public class MatchData {

    @SerializedName("matchId")
    private int matchId;
    @SerializedName("sportId")
    private int sportId;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("matchStatus")
    private int matchStatus;
    @SerializedName("matchStatusDesc")
    private String matchStatusDesc;
    @SerializedName("matchTime")
    private long matchTime;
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
    @SerializedName("hasLive")
    private int hasLive;
    @SerializedName("lmtMode")
    private int lmtMode;

    public int getMatchId() {
        return matchId;
    }

    public int getSportId() {
        return sportId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public long getMatchTime() {
        return matchTime;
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

    public int getHasLive() {
        return hasLive;
    }

    public int getLmtMode() {
        return lmtMode;
    }
}
