/*
 * Holds a team-level int total in goal, a hostGuestType code and six counters named range15
 * through range90, on top of whatever TeamDataBase carries. Each member is a bare getter or setter
 * with no checks, and unset ints read as 0.
 */
package com.talvitia.sports.baselib.api.data;

public class TeamDataGoalTime extends TeamDataBase{
    int goal;
    int hostGuestType;
    /**
     * The six range fields are independent: nothing ties their sum to goal, so a display of shares
     * must not assume they add up.
     */
    int range15;
    int range30;
    int range45;
    int range60;
    int range75;
    int range90;

    public int getGoal() {
        return goal;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getRange15() {
        return range15;
    }

    public int getRange30() {
        return range30;
    }

    public int getRange45() {
        return range45;
    }

    public int getRange60() {
        return range60;
    }

    public int getRange75() {
        return range75;
    }

    public int getRange90() {
        return range90;
    }

    public void setGoal(int goal) {
        this.goal = goal;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setRange15(int range15) {
        this.range15 = range15;
    }

    public void setRange30(int range30) {
        this.range30 = range30;
    }

    public void setRange45(int range45) {
        this.range45 = range45;
    }

    public void setRange60(int range60) {
        this.range60 = range60;
    }

    public void setRange75(int range75) {
        this.range75 = range75;
    }

    public void setRange90(int range90) {
        this.range90 = range90;
    }
}
