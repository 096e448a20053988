/*
 * Plain holder of match data in which ids, scores, match time and sport type are all strings, and
 * only status is an int. Unlike MatchItemWholeBean, it gives no null defaults: every getter except
 * getJcRound returns its field exactly as stored, so callers must allow for null. The fields are
 * private, so all access goes through these accessors.
 */
package com.talvitia.sports.gsb2.model.entity;

import app.util.StringDefaults;

public class MatchVOBean {
    /**
     * Scores are kept as text, so callers must parse them before doing any arithmetic, and an
     * unset score reads as null.
     */
    private String awayTeamScore;
    private String enGuestTeamName;
    private String enHostTeamName;
    private String enLeagueName;
    private String guestTeamId;
    private String guestTeamLogo;
    private String guestTeamName;
    private String homeTeamScore;
    private String hostTeamId;
    private String hostTeamLogo;
    private String hostTeamName;
    private String jcRound;
    private String leagueId;
    private String leagueName;
    private String matchId;
    /**
     * Kept as a String, while MatchItemWholeBean keeps matchTime as a long, so converting between
     * the two beans needs explicit parsing.
     */
    private String matchTime;
    private String sportType;
    /**
     * A primitive, so an unset status reads as 0 and cannot be told apart from a real 0.
     */
    private int status;

    public String getAwayTeamScore() {
        return this.awayTeamScore;
    }

    public String getEnGuestTeamName() {
        return this.enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return this.enHostTeamName;
    }

    public String getEnLeagueName() {
        return this.enLeagueName;
    }

    public String getGuestTeamId() {
        return this.guestTeamId;
    }

    public String getGuestTeamLogo() {
        return this.guestTeamLogo;
    }

    public String getGuestTeamName() {
        return this.guestTeamName;
    }

    public String getHomeTeamScore() {
        return this.homeTeamScore;
    }

    public String getHostTeamId() {
        return this.hostTeamId;
    }

    public String getHostTeamLogo() {
        return this.hostTeamLogo;
    }

    public String getHostTeamName() {
        return this.hostTeamName;
    }

    public String getJcRound() {
        // The only getter that passes its field through StringDefaults.orEmpty instead of
        // returning it as stored.
        return StringDefaults.orEmpty(this.jcRound);
    }

    public String getLeagueId() {
        return this.leagueId;
    }

    public String getLeagueName() {
        return this.leagueName;
    }

    public String getMatchId() {
        return this.matchId;
    }

    public String getMatchTime() {
        return this.matchTime;
    }

    public String getSportType() {
        return this.sportType;
    }

    public int getStatus() {
        return this.status;
    }

    public void setAwayTeamScore(String awayTeamScore) {
        this.awayTeamScore = awayTeamScore;
    }

    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setGuestTeamId(String guestTeamId) {
        this.guestTeamId = guestTeamId;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHomeTeamScore(String homeTeamScore) {
        this.homeTeamScore = homeTeamScore;
    }

    public void setHostTeamId(String hostTeamId) {
        this.hostTeamId = hostTeamId;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setJcRound(String jcRound) {
        this.jcRound = jcRound;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }

    public void setStatus(int i) {
        this.status = i;
    }
}
