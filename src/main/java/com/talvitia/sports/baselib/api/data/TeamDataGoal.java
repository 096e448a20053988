/*
 * One row of the goal breakdown in TeamData. It holds eight count fields, goal0 to goal6 plus
 * goalMoreOrEqual7, along with hostGuestType and matchSize, all ints defaulting to 0. It extends
 * TeamDataBase for Serializable and only stores and returns values.
 */
package com.talvitia.sports.baselib.api.data;

public class TeamDataGoal extends TeamDataBase {

    /**
     * The buckets are separate fields rather than an array, so code reading them must call each
     * getter by name. Adding a bucket means a new field, getter and setter.
     */
    int goal0;
    int goal1;
    int goal2;
    int goal3;
    int goal4;
    int goal5;
    int goal6;
    /**
     * By its name this last bucket is open-ended. No check ties the eight counts to matchSize.
     */
    int goalMoreOrEqual7;
    int hostGuestType;
    int matchSize;

    public int getGoal0() {
        return goal0;
    }

    public int getGoal1() {
        return goal1;
    }

    public int getGoal2() {
        return goal2;
    }

    public int getGoal3() {
        return goal3;
    }

    public int getGoal4() {
        return goal4;
    }

    public int getGoal5() {
        return goal5;
    }

    public int getGoal6() {
        return goal6;
    }

    public int getGoalMoreOrEqual7() {
        return goalMoreOrEqual7;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public void setGoal0(int goal0) {
        this.goal0 = goal0;
    }

    public void setGoal1(int goal1) {
        this.goal1 = goal1;
    }

    public void setGoal2(int goal2) {
        this.goal2 = goal2;
    }

    public void setGoal3(int goal3) {
        this.goal3 = goal3;
    }

    public void setGoal4(int goal4) {
        this.goal4 = goal4;
    }

    public void setGoal5(int goal5) {
        this.goal5 = goal5;
    }

    public void setGoal6(int goal6) {
        this.goal6 = goal6;
    }

    public void setGoalMoreOrEqual7(int goalMoreOrEqual7) {
        this.goalMoreOrEqual7 = goalMoreOrEqual7;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }
}
