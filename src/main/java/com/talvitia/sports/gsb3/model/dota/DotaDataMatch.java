package com.talvitia.sports.gsb3.model.dota;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One past match of a team (or the team's header row with its win/draw/loss counts): league, teams, score, odds and the marks the list sets (league shown, filter, winner).
 */
public class DotaDataMatch implements MultiItemEntity {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("leagueLogo")
    private String leagueLogo;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("bo")
    private String bo;
    @SerializedName("homeTeamName")
    private String homeTeamName;
    @SerializedName("awayTeamName")
    private String awayTeamName;
    @SerializedName("homeTeamLogo")
    private String homeTeamLogo;
    @SerializedName("awayTeamLogo")
    private String awayTeamLogo;
    @SerializedName("homeTeamScore")
    private String homeTeamScore;
    @SerializedName("awayTeamScore")
    private String awayTeamScore;
    @SerializedName("homeValue")
    private String homeValue;
    @SerializedName("awayValue")
    private String awayValue;
    private transient String matchTimeStr;
    private transient boolean showLeague;
    private transient boolean showFilterLeague;
    private transient boolean filterLeague;
    private transient int hostWinFlag;
    private transient int bgColor;
    private transient boolean hostFlag;
    private transient String titleTeamName;
    private transient String titleTeamLogo;
    private transient String winCount;
    private transient String drawCount;
    private transient String failCount;
    private transient String matchCount;
    private transient int itemType;

    public String getMatchId() {
        return matchId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
    }

    public void setLeagueLogo(String leagueLogo) {
        this.leagueLogo = leagueLogo;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getBo() {
        return bo;
    }

    public String getHomeTeamName() {
        return homeTeamName;
    }

    public String getAwayTeamName() {
        return awayTeamName;
    }

    public String getHomeTeamLogo() {
        return homeTeamLogo;
    }

    public String getAwayTeamLogo() {
        return awayTeamLogo;
    }

    public String getHomeTeamScore() {
        return homeTeamScore;
    }

    public String getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getHomeValue() {
        return homeValue;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }

    public boolean isShowLeague() {
        return showLeague;
    }

    public void setShowLeague(boolean showLeague) {
        this.showLeague = showLeague;
    }

    public boolean isShowFilterLeague() {
        return showFilterLeague;
    }

    public void setShowFilterLeague(boolean showFilterLeague) {
        this.showFilterLeague = showFilterLeague;
    }

    public boolean isFilterLeague() {
        return filterLeague;
    }

    public void setFilterLeague(boolean filterLeague) {
        this.filterLeague = filterLeague;
    }

    public int getHostWinFlag() {
        return hostWinFlag;
    }

    public void setHostWinFlag(int hostWinFlag) {
        this.hostWinFlag = hostWinFlag;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    public String getTitleTeamName() {
        return titleTeamName;
    }

    public void setTitleTeamName(String titleTeamName) {
        this.titleTeamName = titleTeamName;
    }

    public String getTitleTeamLogo() {
        return titleTeamLogo;
    }

    public void setTitleTeamLogo(String titleTeamLogo) {
        this.titleTeamLogo = titleTeamLogo;
    }

    public String getWinCount() {
        return winCount;
    }

    public void setWinCount(String winCount) {
        this.winCount = winCount;
    }

    public String getDrawCount() {
        return drawCount;
    }

    public void setDrawCount(String drawCount) {
        this.drawCount = drawCount;
    }

    public String getFailCount() {
        return failCount;
    }

    public void setFailCount(String failCount) {
        this.failCount = failCount;
    }

    public String getMatchCount() {
        return matchCount;
    }

    public void setMatchCount(String matchCount) {
        this.matchCount = matchCount;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
