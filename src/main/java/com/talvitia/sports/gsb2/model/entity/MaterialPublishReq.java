/*
 * Flat request for publishing one prophecy on one match. It combines match fields (teams, league,
 * labels, time, status, sport, play type, odds and results) with author and payment fields (author
 * name, level label, title, reason, price, pay type, user id). The match fields are the same as in
 * MaterialPublishReqMatch, and the author and payment fields are the same as in
 * MaterialPublishReqBody. One instance therefore carries what those two split between a list entry
 * and its body, and MaterialPublishReqList wraps a list of these.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

public class MaterialPublishReq  {
    private String   authorName;
    /**
     * bothOds and bothPtResult are stored separately from ods and ptResult. Nothing here keeps the
     * two pairs consistent with each other or with playType.
     */
    private String   bothOds;
    private String   bothPtResult;
    private String   guestTeamName;
    private String   hostTeamName;
    private String   hp;
    private String   labels;
    private String   leagueId;
    private String   leagueName;
    private String   levelLabel;
    private String   matchId;
    private String   matchStatus;
    /**
     * matchTime and matchStatus are plain strings, and no parsing or comparison against the
     * current time happens in this class.
     */
    private String   matchTime;
    private String   ods;
    private String   payType;   //扣费方式  QP 和 QZ
    private String   playType;
    /**
     * Price is held as text with no format or range check.
     */
    private String   price;
    /**
     * The nested odds object is not defaulted: getProphecyOdsRequest returns null until
     * setProphecyOdsRequest is called, so callers must check it before reading draw, win or lose
     * from it.
     */
    private MaterialPublishReqMatchOdd prophecyOdsRequest;

    private String   ptResult;
    private String   reason;
    private String   sportId;
    private String   title;
    private String   userId;


    /**
     * Each String getter applies ValueUtils.nonNullString to its field; only the nested odds
     * getter skips that step.
     */
    public String getAuthorName() {
        return ValueUtils.nonNullString(this.authorName);
    }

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
        return ValueUtils.nonNullString(hp);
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

    public String getLevelLabel() {
        return ValueUtils.nonNullString(this.levelLabel);
    }

    public String getMatchId() {
        return ValueUtils.nonNullString(this.matchId);
    }

    public String getMatchStatus() {
        return ValueUtils.nonNullString(this.matchStatus);
    }

    public String getMatchTime() {
        return ValueUtils.nonNullString(this.matchTime);
    }

    public String getOds() {
        return ValueUtils.nonNullString(ods);
    }

    public String getPayType() {
        return ValueUtils.nonNullString(payType);
    }

    public String getPlayType() {
        return ValueUtils.nonNullString(this.playType);
    }

    public String getPrice() {
        return ValueUtils.nonNullString(price);
    }

    public MaterialPublishReqMatchOdd getProphecyOdsRequest() {
        return this.prophecyOdsRequest;
    }

    public String getPtResult() {
        return ValueUtils.nonNullString(ptResult);
    }

    public String getReason() {
        return ValueUtils.nonNullString(reason);
    }

    public String getSportId() {
        return ValueUtils.nonNullString(this.sportId);
    }

    public String getTitle() {
        return ValueUtils.nonNullString(this.title);
    }

    public String getUserId() {
        return ValueUtils.nonNullString(userId);
    }

    /**
     * Setters accept any value, including null, and perform no trimming, validation or cross-field
     * checks, such as between playType and the odds fields.
     */
    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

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

    public void setLevelLabel(String levelLabel) {
        this.levelLabel = levelLabel;
    }

    public void setMatchId(String matchId) {
        this.matchId = matchId;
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

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPlayType(String playType) {
        this.playType = playType;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setProphecyOdsRequest(MaterialPublishReqMatchOdd prophecyOdsRequest) {
        this.prophecyOdsRequest = prophecyOdsRequest;
    }

    public void setPtResult(String ptResult) {
        this.ptResult = ptResult;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setSportId(String sportId) {
        this.sportId = sportId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
