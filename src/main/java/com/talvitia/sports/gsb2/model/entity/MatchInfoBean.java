/*
 * Holds one match's teams, league, time, status and labels as strings, with one setter and one
 * getter per field. The getters differ in how they treat an unset value. Some pass the field
 * through ValueUtils.nonNullString, one passes jcRound through StringDefaults.orEmpty, and the
 * rest return the raw field. Only those raw getters can hand back null, so callers of those
 * getters must check for it.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

import java.io.Serializable;

import app.util.StringDefaults;

public class MatchInfoBean implements Serializable {
    //客队球队中文名
    private String guestTeamName;
    //客队排名
    private String guestTeamRank;
    //主队球队ID
    private String hostTeamId;
    //主队头像
    private String hostTeamLogo;
    //主队球队中文名
    private String hostTeamName;
    //主队排名
    private String hostTeamRank;
    //是否竞彩
    private String isJc;
    //竞彩代码
    private String jcRound;
    //比赛标签
    private String labels;
    //联赛id
    private String leagueId;
    //联赛中文名
    private String leagueName;
    //比赛编号
    private String matchId;
    //比赛时间
    private String matchTime;
    //运动类型
    private String sportType;
    //联赛赛事状态
    private String status;

    /**
     * The fields from here down have no description comment, unlike the fields above.
     */
    private String guestTeamId;

    private String guestTeamLogo;

    /**
     * The English name fields are separate from the Chinese names above and are returned with no
     * null handling.
     */
    private String enGuestTeamName;
    private String enHostTeamName;

    private String enLeagueName;

    /**
     * These three getters return the raw field, so an unset English name reads as null, not as an
     * empty string.
     */
    public String getEnGuestTeamName() {
        return enGuestTeamName;
    }

    public String getEnHostTeamName() {
        return enHostTeamName;
    }

    public String getEnLeagueName() {
        return enLeagueName;
    }

    /**
     * The id and logo getters on both sides, getLeagueId and getMatchId all return the raw field
     * and can be null.
     */
    public String getGuestTeamId() { return guestTeamId; }

    public String getGuestTeamLogo() { return guestTeamLogo; }

    /**
     * The name, rank, labels, league name, time, sport type and status getters all route through
     * ValueUtils.nonNullString rather than returning the field directly.
     */
    public String getGuestTeamName() {
        return ValueUtils.nonNullString(guestTeamName);
    }

    public String getGuestTeamRank() {
        return ValueUtils.nonNullString(guestTeamRank);
    }

    public String getHostTeamId() { return hostTeamId; }

    public String getHostTeamLogo() { return hostTeamLogo; }

    public String getHostTeamName() {
        return ValueUtils.nonNullString(hostTeamName);
    }

    public String getHostTeamRank() {
        return ValueUtils.nonNullString(hostTeamRank);
    }

    /**
     * Returned unwrapped, unlike the neighbouring getter for jcRound, so an unset value here reads
     * as null.
     */
    public String getIsJc() {
        return isJc;
    }

    /**
     * This is the only getter that uses StringDefaults.orEmpty instead of
     * ValueUtils.nonNullString.
     */
    public String getJcRound() {
        return StringDefaults.orEmpty(jcRound);
    }

    public String getLabels() {
        return ValueUtils.nonNullString(labels);
    }

    public String getLeagueId() { return leagueId; }

    public String getLeagueName() {
        return ValueUtils.nonNullString(leagueName);
    }

    /**
     * A raw return, so code that uses the match id as a key must handle null.
     */
    public String getMatchId() {
        return matchId;
    }

    public String getMatchTime() {
        return ValueUtils.nonNullString(matchTime);
    }

    public String getSportType() {
        return ValueUtils.nonNullString(sportType);
    }

    public String getStatus() {
        return ValueUtils.nonNullString(status);
    }

    /**
     * Every setter stores its argument unchanged, including null; any defaulting happens only in
     * the getters listed above.
     */
    public void setEnGuestTeamName(String enGuestTeamName) {
        this.enGuestTeamName = enGuestTeamName;
    }

    public void setEnHostTeamName(String enHostTeamName) {
        this.enHostTeamName = enHostTeamName;
    }

    public void setEnLeagueName(String enLeagueName) {
        this.enLeagueName = enLeagueName;
    }

    public void setGuestTeamId(String guestTeamId) { this.guestTeamId = guestTeamId; }

    public void setGuestTeamLogo(String guestTeamLogo) { this.guestTeamLogo = guestTeamLogo; }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setGuestTeamRank(String guestTeamRank) {
        this.guestTeamRank = guestTeamRank;
    }

    public void setHostTeamId(String hostTeamId) { this.hostTeamId = hostTeamId; }

    public void setHostTeamLogo(String hostTeamLogo) { this.hostTeamLogo = hostTeamLogo; }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHostTeamRank(String hostTeamRank) {
        this.hostTeamRank = hostTeamRank;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public void setJcRound(String jcRound) { this.jcRound = jcRound; }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) { this.leagueId = leagueId; }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchTime(String matchTime) { this.matchTime = matchTime; }

    public void setSportType(String sportType) { this.sportType = sportType; }

    public void setStatus(String status) { this.status = status; }
}
