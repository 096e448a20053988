/*
 * Team averages held as twelve float fields with getters and setters, covering possession, passes,
 * crosses, shots on goal, cards, corners, goal and goalLose. It is the type of TeamData.avgStat
 * and inherits Serializable from TeamDataBase. Every value is stored exactly as set and none is
 * derived from another.
 */
package com.talvitia.sports.baselib.api.data;

public class TeamDataAvgStat extends TeamDataBase {

    /**
     * accurateCrosses and accuratePasses sit beside crosses and passes, but no ratio is computed
     * here. A success rate must be worked out by the caller, e.g. 8 accurate of 20 crosses gives
     * 0.4.
     */
    float accurateCrosses;
    float accuratePasses;
    /**
     * Stored as given with no fixed scale. Whether 55 or 0.55 means the same possession depends on
     * whoever sets it.
     */
    float ballPossession;
    float cornerKicks;
    float crosses;
    float goal;
    float goalKicks;
    float goalLose;
    float passes;
    float red;
    float shotsOnGoal;
    float yellow;

    public float getAccurateCrosses() {
        return accurateCrosses;
    }

    public float getAccuratePasses() {
        return accuratePasses;
    }

    public float getBallPossession() {
        return ballPossession;
    }

    public float getCornerKicks() {
        return cornerKicks;
    }

    public float getCrosses() {
        return crosses;
    }

    public float getGoal() {
        return goal;
    }

    public float getGoalKicks() {
        return goalKicks;
    }

    public float getGoalLose() {
        return goalLose;
    }

    public float getPasses() {
        return passes;
    }

    public float getRed() {
        return red;
    }

    public float getShotsOnGoal() {
        return shotsOnGoal;
    }

    public float getYellow() {
        return yellow;
    }

    public void setAccurateCrosses(float accurateCrosses) {
        this.accurateCrosses = accurateCrosses;
    }

    public void setAccuratePasses(float accuratePasses) {
        this.accuratePasses = accuratePasses;
    }

    public void setBallPossession(float ballPossession) {
        this.ballPossession = ballPossession;
    }

    public void setCornerKicks(float cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setCrosses(float crosses) {
        this.crosses = crosses;
    }

    public void setGoal(float goal) {
        this.goal = goal;
    }

    public void setGoalKicks(float goalKicks) {
        this.goalKicks = goalKicks;
    }

    public void setGoalLose(float goalLose) {
        this.goalLose = goalLose;
    }

    public void setPasses(float passes) {
        this.passes = passes;
    }

    public void setRed(float red) {
        this.red = red;
    }

    public void setShotsOnGoal(float shotsOnGoal) {
        this.shotsOnGoal = shotsOnGoal;
    }

    public void setYellow(float yellow) {
        this.yellow = yellow;
    }
}
