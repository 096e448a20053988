/*
 * A serializable bean for the match details nested in a recommendation list item. Every getter
 * returns its field raw, with no defaults. Scores are Strings, while match status and time played
 * are ints that read as 0 when never set.
 */
package com.talvitia.sports.gsb2.model.entity;

import java.io.Serializable;

public class MtlRecommendPageMatchVOBean implements Serializable {

    /**
     * Typed Object, so a caller must check its runtime type before casting. Casting to String
     * throws ClassCastException if some other type was stored.
     */
    private Object groupName;
    private String guestTeamLogo;
    private String guestTeamName;
    /**
     * Scores are Strings, so arithmetic or comparison needs parsing, and a null or non-numeric
     * value must be handled.
     */
    private String guestTeamScore;
    private String hostTeamLogo;
    private String hostTeamName;
    private String hostTeamScore;
    private String leagueName;
    private String leagueNick;
    /**
     * Set separately from the list item's own matchId, and nothing here keeps the two equal.
     */
    private String matchId;
    /**
     * The int code and matchStatusDesc have independent setters, and nothing keeps the description
     * in step with the code.
     */
    private int matchStatus;
    private String matchStatusDesc;
    private String matchTime;
    private String round;
    /**
     * An int that reads as 0 when never set, the same as an actual zero.
     */
    private int timePlayed;

    private String animUrl;

    public Object getGroupName() {
        return groupName;
    }

    public String getGuestTeamLogo() {
        return guestTeamLogo;
    }

    public String getGuestTeamName() {
        return guestTeamName;
    }

    public String getGuestTeamScore() {
        return guestTeamScore;
    }

    public String getHostTeamLogo() {
        return hostTeamLogo;
    }

    public String getHostTeamName() {
        return hostTeamName;
    }

    public String getHostTeamScore() {
        return hostTeamScore;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public String getLeagueNick() {
        return leagueNick;
    }

    public String getMatchId() {
        return matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public String getMatchTime() {
        return matchTime;
    }

    public String getRound() {
        return round;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public String getAnimUrl() {
        return animUrl;
    }

    public void setAnimUrl(String animUrl) {
        this.animUrl = animUrl;
    }

    public void setGroupName(Object groupName) {
        this.groupName = groupName;
    }

    public void setGuestTeamLogo(String guestTeamLogo) {
        this.guestTeamLogo = guestTeamLogo;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamScore(String guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostTeamLogo(String hostTeamLogo) {
        this.hostTeamLogo = hostTeamLogo;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamScore(String hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setLeagueNick(String leagueNick) {
        this.leagueNick = leagueNick;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }
}
