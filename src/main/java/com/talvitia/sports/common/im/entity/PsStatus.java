package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Status push of one match: status (not started / playing / finished...), the detailed status
 * code and its label, and the clock in seconds (played, remaining, running).
 */
public class PsStatus extends PsBean {

    @SerializedName("status")
    private int status;
    @SerializedName("statusCode")
    private int statusCode;
    @SerializedName("statusDesc")
    private String statusDesc;
    @SerializedName("timePlayed")
    private int timePlayed;
    @SerializedName("timeRemaining")
    private int timeRemaining;
    @SerializedName("timeRunning")
    private int timeRunning;

    public PsStatus() {
    }

    public PsStatus(int matchId, int sportId, int status, int statusCode, String statusDesc, long timePlayed) {
        this.matchId = matchId;
        this.sportId = sportId;
        this.status = status;
        this.statusCode = statusCode;
        this.statusDesc = statusDesc;
        this.timePlayed = (int) timePlayed;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getStatusDesc() {
        return statusDesc;
    }

    public int getTimePlayed() {
        return timePlayed;
    }

    public void setTimePlayed(int timePlayed) {
        this.timePlayed = timePlayed;
    }

    public int getTimeRemaining() {
        return timeRemaining;
    }

    public int getTimeRunning() {
        return timeRunning;
    }

    @Override
    public String toString() {
        return "PsStatus{matchId=" + matchId + ", sportId=" + sportId + ", status=" + status + ", statusCode=" + statusCode
                + ", statusDesc='" + statusDesc + "', timePlayed=" + timePlayed + '}';
    }
}
