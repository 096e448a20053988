/*
 * Carries one team's row on a ranking page: rank and rank name, plain and full team names with En
 * variants, win and loss counts, points for and against per game, a continuousStatus string and a
 * team id. Every getter routes through defaultValue, so an unset field reads as "" rather than
 * null, while setters store values as given.
 */
package com.talvitia.sports.baselib.api.entity;

/**
 * Team data of ranking page
 *
 */

public class BBRank {
    /**
     * rank, winNum and loseNum are strings, so sorting rows by comparing them as text misorders
     * numbers of different length, with "10" before "2"; parse to int first, remembering an unset
     * value arrives as "", which Integer.parseInt rejects.
     */
    private String rank;
    private String rankName;
    private String teamName;
    private String enTeamName;
    private String continuousStatus;
    private String winNum;
    private String loseNum;
    private String pointsPerGame;
    private String lostPointsPerGame;
    private String teamFullName;
    private String enTeamFullName;
    private String teamId;

    /**
     * Turn null String to an empty string
     *
     * @param str String to be concerned
     * @return turned String
     */
    private String defaultValue(String str) {
        // Only null is mapped; an empty or blank string passes through unchanged.
        return null == str ? "" : str;
    }

    public String getContinuousStatus() {
        return defaultValue(continuousStatus);
    }

    public String getEnTeamFullName() {
        return defaultValue(enTeamFullName);
    }

    public String getEnTeamName() {
        return defaultValue(enTeamName);
    }

    public String getLoseNum() {
        return defaultValue(loseNum);
    }

    public String getLostPointsPerGame() {
        return defaultValue(lostPointsPerGame);
    }

    public String getPointsPerGame() {
        return defaultValue(pointsPerGame);
    }

    public String getRank() {
        return defaultValue(rank);
    }

    public String getRankName() {
        return defaultValue(rankName);
    }

    public String getTeamFullName() {
        return defaultValue(teamFullName);

    }

    public String getTeamId() {
        return defaultValue(teamId);
    }

    public String getTeamName() {
        return defaultValue(teamName);
    }

    public String getWinNum() {
        return defaultValue(winNum);
    }



    /**
     * A setter given null leaves the field null, and the matching getter still reports "" because
     * the conversion runs on every read.
     */
    public void setContinuousStatus(String continuousStatus) {
        this.continuousStatus = continuousStatus;
    }

    public void setEnTeamFullName(String enTeamFullName) {
        this.enTeamFullName = enTeamFullName;
    }

    public void setEnTeamName(String enTeamName) {
        this.enTeamName = enTeamName;
    }

    public void setLoseNum(String loseNum) {
        this.loseNum = loseNum;
    }

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRankName(String rankName) {
        this.rankName = rankName;
    }

    public void setTeamFullName(String teamFullName) {
        this.teamFullName = teamFullName;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }

    public void setWinNum(String winNum) {
        this.winNum = winNum;
    }
}
