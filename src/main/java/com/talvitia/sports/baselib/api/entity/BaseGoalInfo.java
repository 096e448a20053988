/*
 * Holds a list of GoalInfo entries next to four score totals for host and guest, scored and lost.
 * The totals are read through ValueUtils.nonNullStringOrDefault with "0" as the fallback, so a
 * missing total can be shown or parsed as zero.
 */
package com.talvitia.sports.baselib.api.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

import java.util.List;

public class BaseGoalInfo {
    private List<GoalInfo> goalStatRateVOS;
    private String guestLostScoreTotal;
    private String guestScoreTotal;
    private String hostLostScoreTotal;
    private String hostScoreTotal;

    /**
     * Returns the stored list itself, not a copy, with no fallback: if never set it is null, and
     * changes made through the returned list change this object.
     */
    public List<GoalInfo> getGoalStatRateVOS() {
        return goalStatRateVOS;
    }

    public String getGuestLostScoreTotal() {
        return ValueUtils.nonNullStringOrDefault(guestLostScoreTotal, "0");
    }

    public String getGuestScoreTotal() {
        return ValueUtils.nonNullStringOrDefault(guestScoreTotal, "0");
    }

    public String getHostLostScoreTotal() {
        return ValueUtils.nonNullStringOrDefault(hostLostScoreTotal, "0");
    }

    public String getHostScoreTotal() {
        return ValueUtils.nonNullStringOrDefault(hostScoreTotal, "0");
    }

    public void setGoalStatRateVOS(List<GoalInfo> goalStatRateVOS) {
        this.goalStatRateVOS = goalStatRateVOS;
    }

    public void setGuestLostScoreTotal(String guestLostScoreTotal) {
        this.guestLostScoreTotal = guestLostScoreTotal;
    }

    public void setGuestScoreTotal(String guestScoreTotal) {
        this.guestScoreTotal = guestScoreTotal;
    }

    public void setHostLostScoreTotal(String hostLostScoreTotal) {
        this.hostLostScoreTotal = hostLostScoreTotal;
    }

    public void setHostScoreTotal(String hostScoreTotal) {
        this.hostScoreTotal = hostScoreTotal;
    }
}
