package com.talvitia.sports.gsb3.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of an e-sports odds company's history: host and away odds, the return rate and the update time. The colour fields mark a rise or fall against the previous entry.
 */
public class MatchOdsLogData {
    @SerializedName("homeValue")
    private String homeValue;
    @SerializedName("awayValue")
    private String awayValue;
    @SerializedName("reBack")
    private String reBack;
    @SerializedName("updateTime")
    private long updateTime;
    private transient int homeColorRes;
    private transient int awayColorRes;

    public String getHomeValue() {
        return homeValue;
    }

    public String getAwayValue() {
        return awayValue;
    }

    public String getReBack() {
        return reBack;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public int getHomeColorRes() {
        return homeColorRes;
    }

    public void setHomeColorRes(int homeColorRes) {
        this.homeColorRes = homeColorRes;
    }

    public int getAwayColorRes() {
        return awayColorRes;
    }

    public void setAwayColorRes(int awayColorRes) {
        this.awayColorRes = awayColorRes;
    }
}
