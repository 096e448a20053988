/*
 * Gson-mapped block of summary figures, all kept as Strings rather than numbers. It holds per-game
 * averages (assist, block, goal, point, rebound, steal) and counts with percentages for home win,
 * draw and guest win. Two more groups, tagged Asia and Dx, each have over, under and draw entries
 * with a count and a percent, and goal and total counts round out the block. The constructor seeds
 * every percent field with "-", while counts and averages start as null. No parsing or arithmetic
 * happens in this class, so callers get the text exactly as decoded or set.
 */
package com.talvitia.sports.baselib.api.data;

import com.google.gson.annotations.SerializedName;

public class MatchLibInfo {
    /**
     * The six averages have no default; each stays null when its key is absent.
     */
    @SerializedName("avgAssist")
    private String avgAssist;
    @SerializedName("avgBlock")
    private String avgBlock;
    @SerializedName("avgGoal")
    private String avgGoal;
    @SerializedName("avgPoint")
    private String avgPoint;
    @SerializedName("avgRebound")
    private String avgRebound;
    @SerializedName("avgSteal")
    private String avgSteal;
    /**
     * Each Num field here is paired with a Percent field in the same group, but only the Percent
     * side gets a "-" default.
     */
    @SerializedName("drawAsiaNum")
    private String drawAsiaNum;
    @SerializedName("drawAsiaPercent")
    private String drawAsiaPercent;
    @SerializedName("drawDxNum")
    private String drawDxNum;
    @SerializedName("drawDxPercent")
    private String drawDxPercent;
    @SerializedName("drawNum")
    private String drawNum;
    @SerializedName("drawPercent")
    private String drawPercent;
    @SerializedName("goalNum")
    private String goalNum;
    @SerializedName("guestWinNum")
    private String guestWinNum;
    @SerializedName("guestWinPercent")
    private String guestWinPercent;
    @SerializedName("homeWinNum")
    private String homeWinNum;
    @SerializedName("homeWinPercent")
    private String homeWinPercent;
    @SerializedName("overAsiaNum")
    private String overAsiaNum;
    @SerializedName("overAsiaPercent")
    private String overAsiaPercent;
    @SerializedName("overDxNum")
    private String overDxNum;
    @SerializedName("overDxPercent")
    private String overDxPercent;
    /**
     * Plain count string with no default and no link to the other counts; nothing here checks that
     * it matches their sum.
     */
    @SerializedName("totalNum")
    private String totalNum;
    @SerializedName("underAsiaNum")
    private String underAsiaNum;
    @SerializedName("underAsiaPercent")
    private String underAsiaPercent;
    @SerializedName("underDxNum")
    private String underDxNum;
    @SerializedName("underDxPercent")
    private String underDxPercent;

    /**
     * Seeds the nine Percent fields with "-" and leaves every other field null. Gson uses this
     * no-arg constructor, so a missing percent key keeps the "-" placeholder. For example
     * {"homeWinNum":"5","homeWinPercent":"50%"} gives homeWinPercent "50%" and homeWinNum "5",
     * while drawPercent stays "-" and drawNum stays null.
     */
    public MatchLibInfo() {
        homeWinPercent = "-";
        drawPercent = "-";
        guestWinPercent = "-";
        overAsiaPercent = "-";
        underAsiaPercent = "-";
        drawAsiaPercent = "-";
        overDxPercent = "-";
        underDxPercent = "-";
        drawDxPercent = "-";
    }

    public String getAvgAssist() {
        return this.avgAssist;
    }

    public String getAvgBlock() {
        return this.avgBlock;
    }

    public String getAvgGoal() {
        return this.avgGoal;
    }

    public String getAvgPoint() {
        return this.avgPoint;
    }

    public String getAvgRebound() {
        return this.avgRebound;
    }

    public String getAvgSteal() {
        return this.avgSteal;
    }

    public String getDrawAsiaNum() {
        return this.drawAsiaNum;
    }

    public String getDrawAsiaPercent() {
        return this.drawAsiaPercent;
    }

    public String getDrawDxNum() {
        return this.drawDxNum;
    }

    public String getDrawDxPercent() {
        return this.drawDxPercent;
    }

    public String getDrawNum() {
        return this.drawNum;
    }

    public String getDrawPercent() {
        return this.drawPercent;
    }

    public String getGoalNum() {
        return this.goalNum;
    }

    public String getGuestWinNum() {
        return this.guestWinNum;
    }

    public String getGuestWinPercent() {
        return this.guestWinPercent;
    }

    public String getHomeWinNum() {
        return this.homeWinNum;
    }

    /**
     * Returns the raw field, so it is "-" until decoding or a setter replaces it.
     */
    public String getHomeWinPercent() {
        return this.homeWinPercent;
    }

    public String getOverAsiaNum() {
        return this.overAsiaNum;
    }

    public String getOverAsiaPercent() {
        return this.overAsiaPercent;
    }

    public String getOverDxNum() {
        return this.overDxNum;
    }

    public String getOverDxPercent() {
        return this.overDxPercent;
    }

    public String getTotalNum() {
        return this.totalNum;
    }

    public String getUnderAsiaNum() {
        return this.underAsiaNum;
    }

    public String getUnderAsiaPercent() {
        return this.underAsiaPercent;
    }

    public String getUnderDxNum() {
        return this.underDxNum;
    }

    public String getUnderDxPercent() {
        return this.underDxPercent;
    }

    public void setAvgAssist(String avgAssist) {
        this.avgAssist = avgAssist;
    }

    public void setAvgBlock(String avgBlock) {
        this.avgBlock = avgBlock;
    }

    public void setAvgGoal(String avgGoal) {
        this.avgGoal = avgGoal;
    }

    public void setAvgPoint(String avgPoint) {
        this.avgPoint = avgPoint;
    }

    public void setAvgRebound(String avgRebound) {
        this.avgRebound = avgRebound;
    }

    public void setAvgSteal(String avgSteal) {
        this.avgSteal = avgSteal;
    }

    public void setDrawAsiaNum(String drawAsiaNum) {
        this.drawAsiaNum = drawAsiaNum;
    }

    public void setDrawAsiaPercent(String drawAsiaPercent) {
        this.drawAsiaPercent = drawAsiaPercent;
    }

    public void setDrawDxNum(String drawDxNum) {
        this.drawDxNum = drawDxNum;
    }

    public void setDrawDxPercent(String drawDxPercent) {
        this.drawDxPercent = drawDxPercent;
    }

    public void setDrawNum(String drawNum) {
        this.drawNum = drawNum;
    }

    public void setDrawPercent(String drawPercent) {
        this.drawPercent = drawPercent;
    }

    public void setGoalNum(String goalNum) {
        this.goalNum = goalNum;
    }

    public void setGuestWinNum(String guestWinNum) {
        this.guestWinNum = guestWinNum;
    }

    public void setGuestWinPercent(String guestWinPercent) {
        this.guestWinPercent = guestWinPercent;
    }

    public void setHomeWinNum(String homeWinNum) {
        this.homeWinNum = homeWinNum;
    }

    /**
     * Stores the value as given; passing null removes the "-" placeholder and the getter then
     * returns null.
     */
    public void setHomeWinPercent(String homeWinPercent) {
        this.homeWinPercent = homeWinPercent;
    }

    public void setOverAsiaNum(String overAsiaNum) {
        this.overAsiaNum = overAsiaNum;
    }

    public void setOverAsiaPercent(String overAsiaPercent) {
        this.overAsiaPercent = overAsiaPercent;
    }

    public void setOverDxNum(String overDxNum) {
        this.overDxNum = overDxNum;
    }

    public void setOverDxPercent(String overDxPercent) {
        this.overDxPercent = overDxPercent;
    }

    public void setTotalNum(String totalNum) {
        this.totalNum = totalNum;
    }

    public void setUnderAsiaNum(String underAsiaNum) {
        this.underAsiaNum = underAsiaNum;
    }

    public void setUnderAsiaPercent(String underAsiaPercent) {
        this.underAsiaPercent = underAsiaPercent;
    }

    public void setUnderDxNum(String underDxNum) {
        this.underDxNum = underDxNum;
    }

    public void setUnderDxPercent(String underDxPercent) {
        this.underDxPercent = underDxPercent;
    }
}
