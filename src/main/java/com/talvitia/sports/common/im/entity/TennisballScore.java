package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Tennis score push: sets won (team score), games in the current set (current disk), points in the
 * current game (game score, e.g. "15", "AD"), the serving side (1 host, 2 guest) and the status
 * code.
 */
public class TennisballScore extends PsBean {

    @SerializedName("hostTeamScore")
    private int hostTeamScore;
    @SerializedName("guestTeamScore")
    private int guestTeamScore;
    @SerializedName("hostCurrentDisk")
    private int hostCurrentDisk;
    @SerializedName("guestCurrentDisk")
    private int guestCurrentDisk;
    @SerializedName("hostGameScore")
    private String hostGameScore;
    @SerializedName("guestGameScore")
    private String guestGameScore;
    @SerializedName("side")
    private int side;
    @SerializedName("statusCode")
    private int statusCode;

    public TennisballScore() {
    }

    public TennisballScore(int hostTeamScore, int guestTeamScore, int hostCurrentDisk, int guestCurrentDisk,
                           String hostGameScore, String guestGameScore, int matchId, int side, int statusCode) {
        this.hostTeamScore = hostTeamScore;
        this.guestTeamScore = guestTeamScore;
        this.hostCurrentDisk = hostCurrentDisk;
        this.guestCurrentDisk = guestCurrentDisk;
        this.hostGameScore = hostGameScore;
        this.guestGameScore = guestGameScore;
        this.matchId = matchId;
        this.side = side;
        this.statusCode = statusCode;
    }

    public int getHostTeamScore() {
        return hostTeamScore;
    }

    public int getGuestTeamScore() {
        return guestTeamScore;
    }

    public int getHostCurrentDisk() {
        return hostCurrentDisk;
    }

    public int getGuestCurrentDisk() {
        return guestCurrentDisk;
    }

    public String getHostGameScore() {
        return hostGameScore;
    }

    public String getGuestGameScore() {
        return guestGameScore;
    }

    public int getSide() {
        return side;
    }

    public int getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{matchId=" + matchId + ", hostTeamScore=" + hostTeamScore + ", guestTeamScore=" + guestTeamScore
                + ", hostCurrentDisk=" + hostCurrentDisk + ", guestCurrentDisk=" + guestCurrentDisk
                + ", hostGameScore='" + hostGameScore + "', guestGameScore='" + guestGameScore
                + "', side=" + side + ", statusCode=" + statusCode + '}';
    }
}
