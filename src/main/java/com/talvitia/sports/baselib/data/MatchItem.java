package com.talvitia.sports.baselib.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.google.gson.annotations.SerializedName;
import java.util.List;

public class MatchItem implements MultiItemEntity {

    @SerializedName("hot")
    public int hot;
    @SerializedName("isScorePush")
    public boolean isScorePush;
    @SerializedName("teamChange")
    public int teamChange;
    @SerializedName("awayAchieveList")
    private List<Integer> awayAchieveList;
    @SerializedName("awayBattleScore")
    private String awayBattleScore;
    @SerializedName("awayGoldLead")
    private int awayGoldLead;
    @SerializedName("awayLogo")
    private String awayLogo;
    @SerializedName("awayName")
    private String awayName;
    @SerializedName("awayScore")
    private String awayScore;
    @SerializedName("bo")
    private String bo;
    @SerializedName("hasAnchor")
    private int hasAnchor;
    @SerializedName("hasFollow")
    private int hasFollow;
    @SerializedName("hasLive")
    private int hasLive;
    @SerializedName("headImgUrl")
    private String headImgUrl;
    @SerializedName("hostAchieveList")
    private List<Integer> hostAchieveList;
    @SerializedName("hostBattleScore")
    private String hostBattleScore;
    @SerializedName("hostGoldLead")
    private int hostGoldLead;
    @SerializedName("hostLogo")
    private String hostLogo;
    @SerializedName("hostName")
    private String hostName;
    @SerializedName("hostScore")
    private String hostScore;
    @SerializedName("itemType")
    private int itemType;
    @SerializedName("leagueName")
    private String leagueName;
    @SerializedName("lmtMode")
    private int lmtMode;
    @SerializedName("matchId")
    private String matchId;
    @SerializedName("matchStatusStr")
    private String matchStatusStr;
    @SerializedName("matchTime")
    private long matchTime;
    @SerializedName("matchTimeStr")
    private String matchTimeStr;
    @SerializedName("matchType")
    private int matchType;
    @SerializedName("status")
    private int status;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("timePlayed")
    private int timePlayed;
    @SerializedName("tournamentLogo")
    private String tournamentLogo;

    public MatchItem() {
    }

    public List<Integer> getAwayAchieveList() {
        return awayAchieveList;
    }

    public String getAwayBattleScore() {
        return awayBattleScore;
    }

    public int getAwayGoldLead() {
        return awayGoldLead;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getAwayName() {
        return awayName;
    }

    public String getAwayScore() {
        return awayScore;
    }

    public String getBo() {
        return bo;
    }

    public int getHasAnchor() {
        return hasAnchor;
    }

    public int getHasFollow() {
        return hasFollow;
    }

    public int getHasLive() {
        return hasLive;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public List<Integer> getHostAchieveList() {
        return hostAchieveList;
    }

    public String getHostBattleScore() {
        return hostBattleScore;
    }

    public int getHostGoldLead() {
        return hostGoldLead;
    }

    public String getHostLogo() {
        return hostLogo;
    }

    public String getHostName() {
        return hostName;
    }

    public String getHostScore() {
        return hostScore;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public int getLmtMode() {
        return lmtMode;
    }

    public String getMatchId() {
        return matchId;
    }

    public String getMatchStatusStr() {
        return matchStatusStr;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public String getMatchTimeStr() {
        return matchTimeStr;
    }

    public int getMatchType() {
        return matchType;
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

    public String getTournamentLogo() {
        return tournamentLogo;
    }

    public void setAwayAchieveList(List<Integer> awayAchieveList) {
        this.awayAchieveList = awayAchieveList;
    }

    public void setAwayBattleScore(int awayBattleScore) {
        this.awayBattleScore = String.valueOf(awayBattleScore);
    }

    public void setHostBattleScore(int hostBattleScore) {
        this.hostBattleScore = String.valueOf(hostBattleScore);
    }

    public void setAwayBattleScore(String awayBattleScore) {
        this.awayBattleScore = awayBattleScore;
    }

    public void setHasFollow(int hasFollow) {
        this.hasFollow = hasFollow;
    }

    public void setHostAchieveList(List<Integer> hostAchieveList) {
        this.hostAchieveList = hostAchieveList;
    }

    public void setHostBattleScore(String hostBattleScore) {
        this.hostBattleScore = hostBattleScore;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setMatchStatusStr(String matchStatusStr) {
        this.matchStatusStr = matchStatusStr;
    }

    public void setMatchTimeStr(String matchTimeStr) {
        this.matchTimeStr = matchTimeStr;
    }
}
