/*
 * Gson-mapped holder of seven lists of MatchLibInfoBarStatItem, read from the keys corner, gap,
 * goal, goalTime, hotPoint, quarter and win. No field has a default, and each getter returns the
 * stored list directly. A key absent from the response therefore comes back as null, unlike
 * classes that route reads through ValueUtils.nonNullList. Callers must null-check before
 * iterating. Setters replace the stored reference with the one passed in.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MatchLibInfoBarStat {
    @SerializedName("corner")
    private List<MatchLibInfoBarStatItem> corner;
    @SerializedName("gap")
    private List<MatchLibInfoBarStatItem> gap;
    @SerializedName("goal")
    private List<MatchLibInfoBarStatItem> goal;
    @SerializedName("goalTime")
    private List<MatchLibInfoBarStatItem> goalTime;
    @SerializedName("hotPoint")
    private List<MatchLibInfoBarStatItem> hotPoint;
    @SerializedName("quarter")
    private List<MatchLibInfoBarStatItem> quarter;
    @SerializedName("win")
    private List<MatchLibInfoBarStatItem> win;

    public MatchLibInfoBarStat() {
    }

    /**
     * Hands out the stored list itself, so any change a caller makes to it also changes this
     * object's data.
     */
    public List<MatchLibInfoBarStatItem> getCorner() {
        return this.corner;
    }

    public List<MatchLibInfoBarStatItem> getGap() {
        return this.gap;
    }

    public List<MatchLibInfoBarStatItem> getGoal() {
        return this.goal;
    }

    public List<MatchLibInfoBarStatItem> getGoalTime() {
        return this.goalTime;
    }

    public List<MatchLibInfoBarStatItem> getHotPoint() {
        return this.hotPoint;
    }

    public List<MatchLibInfoBarStatItem> getQuarter() {
        return this.quarter;
    }

    public List<MatchLibInfoBarStatItem> getWin() {
        return this.win;
    }

    public void setCorner(List<MatchLibInfoBarStatItem> corner) {
        this.corner = corner;
    }

    public void setGap(List<MatchLibInfoBarStatItem> gap) {
        this.gap = gap;
    }

    public void setGoal(List<MatchLibInfoBarStatItem> goal) {
        this.goal = goal;
    }

    public void setGoalTime(List<MatchLibInfoBarStatItem> goalTime) {
        this.goalTime = goalTime;
    }

    public void setHotPoint(List<MatchLibInfoBarStatItem> hotPoint) {
        this.hotPoint = hotPoint;
    }

    public void setQuarter(List<MatchLibInfoBarStatItem> quarter) {
        this.quarter = quarter;
    }

    public void setWin(List<MatchLibInfoBarStatItem> win) {
        this.win = win;
    }
}
