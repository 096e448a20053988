/*
 * Describes one team's recent form as strings: win, draw, loss and total counts, over and under
 * counts, points per game, rank, streak status, odds summaries and logo, together with recent
 * matches as MatchTeamInfo entries and a separate teamInfo entry. Every getter returns its field
 * unchanged with no display defaults, so any value the data left out comes back null.
 */
package com.talvitia.sports.baselib.api.entity;

import java.util.List;

public class RecentHistory {

    private String adWR;
    private String adWRStr;
    private String asiaRateStr;
    private String continuousStatus;
    private String currTeamId;
    private String currTeamName;
    private String drawNum;
    private String dxRateStr;
    private String fullName;
    private String guestScore;
    private String hostScore;
    private String logo;
    private String loseNum;
    /**
     * Each element is a MatchTeamInfo, whose own getters supply defaults for missing match fields;
     * the list itself may be null.
     */
    private List<MatchTeamInfo> matches;
    private String overNum;
    private String pointsDiffPerGame;
    private String pointsSumPerGame;
    private String rank;
    /**
     * A single MatchTeamInfo held apart from the matches list; null unless set.
     */
    private MatchTeamInfo teamInfo;

    public MatchTeamInfo getTeamInfo() {
        return teamInfo;
    }

    public void setTeamInfo(MatchTeamInfo teamInfo) {
        this.teamInfo = teamInfo;
    }

    /**
     * Counts are held as text, not numbers, so any arithmetic needs the caller to parse them
     * first.
     */
    private String totalNum;
    private String underNum;
    private String winNum;

    public String getAsiaRateStr() {
        return asiaRateStr;
    }

    public String getContinuousStatus() {
        return continuousStatus;
    }

    public String getCurrTeamId() {
        return currTeamId;
    }

    public String getCurrTeamName() {
        return currTeamName;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getDxRateStr() {
        return dxRateStr;
    }

    public String getFullName() {
        return fullName;
    }

    public String getGuestScore() {
        return guestScore;
    }

    public String getHostScore() {
        return hostScore;
    }

    public String getLogo() {
        return logo;
    }

    public String getLoseNum() {
        return loseNum;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this object.
     */
    public List<MatchTeamInfo> getMatches() {
        return matches;
    }

    public String getOverNum() {
        return overNum;
    }

    public String getPointsDiffPerGame() {
        return pointsDiffPerGame;
    }

    public String getPointsSumPerGame() {
        return pointsSumPerGame;
    }

    public String getRank() {
        return rank;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getUnderNum() {
        return underNum;
    }

    /**
     * Reads the adWRStr field, whose accessors are named getWRateStr and setWRateStr rather than
     * after the field.
     */
    public String getWRateStr() {
        return adWRStr;
    }

    public String getWinNum() {
        return winNum;
    }

    public void setAsiaRateStr(String asiaRateStr) {
        this.asiaRateStr = asiaRateStr;
    }

    public void setContinuousStatus(String continuousStatus) {
        this.continuousStatus = continuousStatus;
    }

    public void setCurrTeamId(String currTeamId) {
        this.currTeamId = currTeamId;
    }

    public void setCurrTeamName(String currTeamName) {
        this.currTeamName = currTeamName;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public void setDxRateStr(String dxRateStr) {
        this.dxRateStr = dxRateStr;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGuestScore(String guestScore) {
        this.guestScore = guestScore;
    }

    public void setHostScore(String hostScore) {
        this.hostScore = hostScore;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    public void setMatches(List<MatchTeamInfo> matches) {
        this.matches = matches;
    }

    public void setOverNum(String overNum) {
        this.overNum = overNum;
    }

    public void setPointsDiffPerGame(String pointsDiffPerGame) {
        this.pointsDiffPerGame = pointsDiffPerGame;
    }

    public void setPointsSumPerGame(String pointsSumPerGame) {
        this.pointsSumPerGame = pointsSumPerGame;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnderNum(String underNum) {
        this.underNum = underNum;
    }

    /**
     * Writes adWRStr, the same field that getWRateStr reads.
     */
    public void setWRateStr(String WRateStr) {
        this.adWRStr = WRateStr;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }

}
