package com.talvitia.sports.baselib.data.response;

import com.google.gson.annotations.SerializedName;

/**
 * Card and corner counts of one football match.
 */
public class MatchScheduleTodayStatsResponseItemBean {
    @SerializedName("matchId")
    public int matchId;
    @SerializedName("hostRed")
    public int hostRed;
    @SerializedName("hostYellow")
    public int hostYellow;
    @SerializedName("hostCorner")
    public int hostCorner;
    @SerializedName("guestRed")
    public int guestRed;
    @SerializedName("guestYellow")
    public int guestYellow;
    @SerializedName("guestCorner")
    public int guestCorner;

    public MatchScheduleTodayStatsResponseItemBean() {
    }

    public MatchScheduleTodayStatsResponseItemBean(int matchId, int guestRed, int guestYellow, int hostRed, int hostYellow,
                                                   int hostCorner, int guestCorner) {
        this.matchId = matchId;
        this.guestRed = guestRed;
        this.guestYellow = guestYellow;
        this.hostRed = hostRed;
        this.hostYellow = hostYellow;
        this.hostCorner = hostCorner;
        this.guestCorner = guestCorner;
    }

    public int getHostRed() {
        return hostRed;
    }

    public void setHostRed(int hostRed) {
        this.hostRed = hostRed;
    }

    public int getGuestRed() {
        return guestRed;
    }

    public void setGuestRed(int guestRed) {
        this.guestRed = guestRed;
    }

    public int getHostYellow() {
        return hostYellow;
    }

    public int getGuestYellow() {
        return guestYellow;
    }

    public int getHostCorner() {
        return hostCorner;
    }

    public int getGuestCorner() {
        return guestCorner;
    }

    public void setHostCorner(int hostCorner) {
        this.hostCorner = hostCorner;
    }

    public void setGuestCorner(int guestCorner) {
        this.guestCorner = guestCorner;
    }

    public void setHostYellow(int hostYellow) {
        this.hostYellow = hostYellow;
    }

    public void setGuestYellow(int guestYellow) {
        this.guestYellow = guestYellow;
    }
}
