/*
 * One entry in MaterialPublishReqBody.matchList, holding the match fields of a publish request:
 * teams, league, labels, time, status, sport, play type, odds and results, plus a nested
 * MaterialPublishReqMatchOdd. Its fields mirror the match part of MaterialPublishReq, where the
 * same nested type is held as prophecyOdsRequest instead of matchOdd. String getters pass through
 * ValueUtils.nonNullString, and setters store values unchanged.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialPublishReqMatch {
    /**
     * bothOds and bothPtResult are kept separately from ods and ptResult, and no method here
     * relates the two pairs or checks them against playType.
     */
    private String   bothOds;

    private String   bothPtResult;
    private String   guestTeamName;
    private String   hostTeamName;
    private String   hp;

    private String   labels;

    private String   leagueId;

    private String   leagueName;

    private String   matchId;

    /**
     * The nested odds object carries its own playType and hp, which are not kept in step with the
     * fields of the same names here; copying between them is left to the caller.
     */
    private MaterialPublishReqMatchOdd matchOdd;
    private String   matchStatus;
    private String   matchTime;

    private String   ods;

    private String   playType;
    private String   ptResult;
    private String   sportId;

    public String getBothOds() {
        return ValueUtils.nonNullString(this.bothOds);
    }

    public String getBothPtResult() {
        return ValueUtils.nonNullString(this.bothPtResult);
    }

    public String getGuestTeamName() {
        return ValueUtils.nonNullString(this.guestTeamName);
    }

    public String getHostTeamName() {
        return ValueUtils.nonNullString(this.hostTeamName);
    }

    public String getHp() {
        return ValueUtils.nonNullString(this.hp);
    }


    public String getLabels() {
        return ValueUtils.nonNullString(this.labels);
    }

    public String getLeagueId() {
        return ValueUtils.nonNullString(this.leagueId);
    }

    public String getLeagueName() {
        return ValueUtils.nonNullString(this.leagueName);
    }

    public String getMatchId() {
        return ValueUtils.nonNullString(this.matchId);
    }

    /**
     * Returns the raw reference, so unlike the String getters beside it, this reads null until
     * setMatchOdd runs.
     */
    public MaterialPublishReqMatchOdd getMatchOdd() {
        return this.matchOdd;
    }

    public String getMatchStatus() {
        return ValueUtils.nonNullString(this.matchStatus);
    }

    public String getMatchTime() {
        return ValueUtils.nonNullString(this.matchTime);
    }

    public String getOds() {
        return ValueUtils.nonNullString(this.ods);
    }


    public String getPlayType() {
        return ValueUtils.nonNullString(this.playType);
    }

    public String getPtResult() {
        return ValueUtils.nonNullString(this.ptResult);
    }

    public String getSportId() {
        return ValueUtils.nonNullString(this.sportId);
    }

    /**
     * Setters take null without complaint, and a null stored here is read back through
     * nonNullString in the matching getter.
     */
    public void setBothOds(String bothOds) {
        this.bothOds = bothOds;
    }

    public void setBothPtResult(String bothPtResult) {
        this.bothPtResult = bothPtResult;
    }

    public void setGuestTeamName(String guestTeamName) {
        this.guestTeamName = guestTeamName;
    }

    public void setHostTeamName(String hostTeamName) {
        this.hostTeamName = hostTeamName;
    }

    public void setHp(String hp) {
        this.hp = hp;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    /**
     * matchId is stored as given, with no format or emptiness check.
     */
    public void setMatchId(String matchId) {
        this.matchId = matchId;
    }

    public void setMatchOdd(MaterialPublishReqMatchOdd matchOdd) {
        this.matchOdd = matchOdd;
    }

    public void setMatchStatus(String matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchTime(String matchTime) {
        this.matchTime = matchTime;
    }

    public void setOds(String ods) {
        this.ods = ods;
    }


    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }
}
