package com.talvitia.sports.gsb3.model.kog;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;

/**
 * One past Honor of Kings match (league, teams, score, time) or a title row with a team's record.
 */
public class KogData implements MultiItemEntity {
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("leagueId")
    private String leagueId;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("leagueLogo")
    private String leagueLogo;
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
    private int homeTeamScore;
    @SerializedName("awayTeamScore")
    private int awayTeamScore;
    @SerializedName("matchTime")
    private String matchTime;
    private transient String title;
    private transient String titleTeamName;
    private transient String titleTeamLogo;
    private transient String winCount;
    private transient String loseCount;
    private transient String avgCount;
    private transient String wRate;
    private transient boolean hostFlag;
    private transient int itemType;

    public String getMatchId() {
        return matchId;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueLogo() {
        return leagueLogo;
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

    public int getHomeTeamScore() {
        return homeTeamScore;
    }

    public int getAwayTeamScore() {
        return awayTeamScore;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getLoseCount() {
        return loseCount;
    }

    public void setLoseCount(String loseCount) {
        this.loseCount = loseCount;
    }

    public String getAvgCount() {
        return avgCount;
    }

    public void setAvgCount(String avgCount) {
        this.avgCount = avgCount;
    }

    public String getWRate() {
        return wRate;
    }

    public void setWRate(String wRate) {
        this.wRate = wRate;
    }

    public boolean isHostFlag() {
        return hostFlag;
    }

    public void setHostFlag(boolean hostFlag) {
        this.hostFlag = hostFlag;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
