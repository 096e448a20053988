package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One host/guest pair of a football push (score, corners, cards...): team1 is the host, team2 the
 * guest, time the elapsed seconds when it last changed.
 */
public class ScoreBean {

    @SerializedName("team1")
    private int team1;
    @SerializedName("team2")
    private int team2;
    @SerializedName("time")
    private int time;

    public ScoreBean() {
    }

    public ScoreBean(int team1, int team2) {
        this.team1 = team1;
        this.team2 = team2;
    }

    public int getTeam1() {
        return team1;
    }

    public int getTeam2() {
        return team2;
    }

    public int getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "ScoreBean{team1=" + team1 + ", team2=" + team2 + ", time=" + time + '}';
    }
}
