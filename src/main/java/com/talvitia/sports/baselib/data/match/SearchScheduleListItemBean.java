package com.talvitia.sports.baselib.data.match;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.baselib.data.live.data.anchor.entity.MatchInfo;
import com.talvitia.sports.baselib.utils.ParseUtils;

/**
 * A match of the search results and the hot list, with the names the search service uses (home
 * and away for host and guest).
 */
public class SearchScheduleListItemBean {

    @SerializedName("guestTeamFullName")
    public String guestTeamFullName;
    @SerializedName("hostTeamFullName")
    public String hostTeamFullName;
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("sportType")
    public int sportType;
    @SerializedName("anchorLogo")
    private String anchorLogo;
    @SerializedName("animUrl")
    private String animUrl;
    @SerializedName("awayTeamName")
    private String awayTeamName;
    @SerializedName("awayTeamScore")
    private int awayTeamScore;
    @SerializedName("focus")
    private int focus;
    @SerializedName("guestTeamLogo")
    private String guestTeamLogo;
    @SerializedName("hasLive")
    private int hasLive;
    @SerializedName("hasProphecy")
    private int hasProphecy;
    @SerializedName("hasTips")
    private int hasTips;
    @SerializedName("homeTeamName")
    private String homeTeamName;
    @SerializedName("homeTeamScore")
    private int homeTeamScore;
    @SerializedName("hostTeamLogo")
    private String hostTeamLogo;
    @SerializedName("ishot")
    private int ishot;
    @SerializedName("jcRound")
    private String jcRound;
    @SerializedName("leagueColor")
    private String leagueColor;
    @SerializedName("leagueLevelColor")
    private String leagueLevelColor;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("ods")
    private String ods;
    @SerializedName("roundType")
    private String roundType;
    @SerializedName("status")
    private int status;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("timePlayed")
    private int timePlayed;

    public SearchScheduleListItemBean() {
    }

    /**
     * From a match of the anchor match list.
     */
    public SearchScheduleListItemBean(MatchInfo info) {
        this.matchId = ParseUtils.parseInt(info.getMatchId());
        this.sportType = ParseUtils.parseInt(info.getSportType());
        this.homeTeamName = info.getHostTeamName();
        this.awayTeamName = info.getGuestTeamName();
        this.hostTeamLogo = info.getHostTeamLogo();
        this.guestTeamLogo = info.getGuestTeamLogo();
        this.homeTeamScore = ParseUtils.parseInt(info.getHostTeamScore());
        this.awayTeamScore = ParseUtils.parseInt(info.getGuestTeamScore());
        this.status = ParseUtils.parseInt(info.getStatus());
        this.statusCode = ParseUtils.parseInt(info.getStatusCode());
        this.timePlayed = ParseUtils.parseInt(info.getTimePlayed());
        this.matchTime = ParseUtils.parseLong(info.getMatchTime());
        this.leagueName = info.getLeagueName();
    }

    public String getAnchorLogo() {
        return anchorLogo;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public int getFocus() {
        return focus;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public int getHasLive() {
        return hasLive;
    }

    public int getHasProphecy() {
        return hasProphecy;
    }

    public int getHasTips() {
        return hasTips;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public int getIshot() {
        return ishot;
    }

    public String getJcRound() {
        return jcRound;
    }

    public String getLeagueColor() {
        return leagueColor;
    }

    public String getLeagueLevelColor() {
        return leagueLevelColor;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getMatchId() {
        return matchId;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getOds() {
        return ods;
    }

    public String getRoundType() {
        return roundType;
    }

    public int getStatus() {
        return status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getTimePlayed() {
        return timePlayed;
    }
}
