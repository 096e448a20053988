/*
 * Snapshot of one match's live state: ids, timing, scores, status and penalty result. Gson can
 * fill it from JSON keys, and DispatchPushEvent.proxyDispatchPushEvent builds one field by field
 * from a schedule item and posts it on an event bus. Most fields are private with paired getters
 * and setters, but the three update and time fields at the end are also public. Nothing checks how
 * the fields relate to each other, such as half scores against full scores.
 */
package com.talvitia.sports.gsb.data;

import com.google.gson.annotations.SerializedName;
import com.talvitia.sports.common.im.entity.ScoreBean;

/**
 * 赛事调度Bean
 */
public class DispatchMatchBean {

    /**
     * Copied from the item's getMatchId by DispatchPushEvent.
     */
    @SerializedName("matchId")
    private int matchId;

    /**
     * Copied from the item's getMatchTime; the unit of the long comes from the source data.
     */
    @SerializedName("matchTime")
    private long matchTime;

    /**
     * DispatchPushEvent sets the two full scores inside a guard that catches NullPointerException,
     * with guest score first. If the guest score getter throws, both full scores and both current
     * disk values stay 0 in the posted bean.
     */
    @SerializedName("hostTeamScore")
    private int hostTeamScore;

    @SerializedName("guestTeamScore")
    private int guestTeamScore;

    /**
     * Half scores are copied outside that guard, so a failure here aborts the whole copy and
     * nothing is posted.
     */
    @SerializedName("hostHalfScore")
    private int hostHalfScore;

    @SerializedName("guestHalfScore")
    private int guestHalfScore;

    /**
     * Filled from the item's getStatus, while matchStatusCode comes from getStatusCode and
     * matchStatusDesc from getStatusLable; the three are separate source values and are not
     * derived from each other.
     */
    @SerializedName("matchStatus")
    private int matchStatus;

    @SerializedName("matchStatusCode")
    private int matchStatusCode;

    @SerializedName("matchStatusDesc")
    private String matchStatusDesc;

    /**
     * Copied from the item's getSide.
     */
    @SerializedName("side")
    private int side;

    /**
     * The three live score strings stay null when the source gives none, and toString then prints
     * them as 'null' inside quotes.
     */
    @SerializedName("gameScore")
    private String gameScore;//直播赛果

    @SerializedName("hostGameScore")
    private String hostGameScore;//主队直播

    @SerializedName("guestGameScore")
    private String guestGameScore;//客队直播

    /**
     * Current disk values are copied inside the same guard as the full scores, after them.
     */
    @SerializedName("hostCurrentDisk")
    private int hostCurrentDisk;//主赛盘

    @SerializedName("guestCurrentDisk")
    private int guestCurrentDisk;//客赛盘

    /**
     * Filled from the item's getSportType.
     */
    @SerializedName("sportId")
    private int sportId;

    /**
     * Copied from the item's getTimePlayed.
     */
    @SerializedName("timePlayed")
    private long timePlayed;

    /**
     * Set by DispatchPushEvent only when the item has a penalty, as host then guest values;
     * otherwise it stays null, so readers must check before use.
     */
    @SerializedName("cornerKicks")
    private ScoreBean cornerKicks;//点球比分

    /**
     * Copied from the item's public updateTimestamp field by DispatchPushEvent.
     */
    @SerializedName("updateTimestamp")
    public long updateTimestamp;

    /**
     * DispatchPushEvent never sets timeUpdate or timeRemaining, so beans it posts carry 0 here;
     * only Gson or a direct write fills them.
     */
    @SerializedName("timeUpdate")
    public long timeUpdate;

    @SerializedName("timeRemaining")
    public long timeRemaining;

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public String getGameScore() {
        return gameScore;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getGuestHalfScore() {
        return guestHalfScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public int getHostHalfScore() {
        return hostHalfScore;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getMatchId() {
        return matchId;
    }

    public int getMatchStatus() {
        return matchStatus;
    }

    public int getMatchStatusCode() {
        return matchStatusCode;
    }

    public String getMatchStatusDesc() {
        return matchStatusDesc;
    }

    public long getMatchTime() {
        return matchTime;
    }

    public int getSide() {
        return side;
    }

    public int getSportId() {
        return sportId;
    }

    public long getTimePlayed() {
        return timePlayed;
    }

    public long getTimeRemaining() {
        return timeRemaining;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }

    public long getUpdateTimestamp() {
        return updateTimestamp;
    }

    /**
     * Accepts null; DispatchPushEvent calls it only when a penalty exists.
     */
    public void setCornerKicks(ScoreBean cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setGameScore(String gameScore) {
        this.gameScore = gameScore;
    }

    public void setGuestCurrentDisk(int guestCurrentDisk) {
        this.guestCurrentDisk = guestCurrentDisk;
    }

    public void setGuestGameScore(String guestGameScore) {
        this.guestGameScore = guestGameScore;
    }

    public void setGuestHalfScore(int guestHalfScore) {
        this.guestHalfScore = guestHalfScore;
    }

    public void setGuestTeamScore(int guestTeamScore) {
        this.guestTeamScore = guestTeamScore;
    }

    public void setHostCurrentDisk(int hostCurrentDisk) {
        this.hostCurrentDisk = hostCurrentDisk;
    }

    public void setHostGameScore(String hostGameScore) {
        this.hostGameScore = hostGameScore;
    }

    public void setHostHalfScore(int hostHalfScore) {
        this.hostHalfScore = hostHalfScore;
    }

    public void setHostTeamScore(int hostTeamScore) {
        this.hostTeamScore = hostTeamScore;
    }

    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMatchStatus(int matchStatus) {
        this.matchStatus = matchStatus;
    }

    public void setMatchStatusCode(int matchStatusCode) {
        this.matchStatusCode = matchStatusCode;
    }

    public void setMatchStatusDesc(String matchStatusDesc) {
        this.matchStatusDesc = matchStatusDesc;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setSportId(int sportId) {
        this.sportId = sportId;
    }

    public void setTimePlayed(long timePlayed) {
        this.timePlayed = timePlayed;
    }

    public void setTimeRemaining(long timeRemaining) {
        this.timeRemaining = timeRemaining;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }

    public void setUpdateTimestamp(long updateTimestamp) {
        this.updateTimestamp = updateTimestamp;
    }

    /**
     * Lists every field in declaration order for logging. String fields are quoted and cornerKicks
     * prints through its own string form, or as null when unset.
     */
    @Override
    public String toString() {
        return "DispatchMatchBean{" +
                "matchId=" + matchId +
                ", matchTime=" + matchTime +
                ", hostTeamScore=" + hostTeamScore +
                ", guestTeamScore=" + guestTeamScore +
                ", hostHalfScore=" + hostHalfScore +
                ", guestHalfScore=" + guestHalfScore +
                ", matchStatus=" + matchStatus +
                ", matchStatusCode=" + matchStatusCode +
                ", matchStatusDesc='" + matchStatusDesc + '\'' +
                ", side=" + side +
                ", gameScore='" + gameScore + '\'' +
                ", hostGameScore='" + hostGameScore + '\'' +
                ", guestGameScore='" + guestGameScore + '\'' +
                ", hostCurrentDisk=" + hostCurrentDisk +
                ", guestCurrentDisk=" + guestCurrentDisk +
                ", sportId=" + sportId +
                ", timePlayed=" + timePlayed +
                ", cornerKicks=" + cornerKicks +
                ", updateTimestamp=" + updateTimestamp +
                ", timeUpdate=" + timeUpdate +
                ", timeRemaining=" + timeRemaining +
                '}';
    }
}
