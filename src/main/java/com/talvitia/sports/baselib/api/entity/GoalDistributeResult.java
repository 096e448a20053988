package com.talvitia.sports.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Goal distribution of both teams over the six 15-minute periods of a match, their goal totals
 * and the periods in which most goals fall.
 */
public class GoalDistributeResult {

    @SerializedName("hostTeamGoalDistribute")
    private GoalDistribute hostTeamGoalDistribute;
    @SerializedName("guestTeamGoalDistribute")
    private GoalDistribute guestTeamGoalDistribute;
    @SerializedName("hostTeamTotalGoal")
    private String hostTeamTotalGoal;
    @SerializedName("guestTeamTotalGoal")
    private String guestTeamTotalGoal;
    @SerializedName("mostGoalPeriod")
    private List<Integer> mostGoalPeriod;

    public GoalDistribute getHostTeamGoalDistribute() {
        return hostTeamGoalDistribute;
    }

    public GoalDistribute getGuestTeamGoalDistribute() {
        return guestTeamGoalDistribute;
    }

    public String getHostTeamTotalGoal() {
        return hostTeamTotalGoal;
    }

    public String getGuestTeamTotalGoal() {
        return guestTeamTotalGoal;
    }

    public List<Integer> getMostGoalPeriod() {
        return mostGoalPeriod;
    }

    /**
     * One team's goals in the periods 0-15, 16-30, 31-45, 46-60, 61-75 and 76-90 minutes.
     */
    public static class GoalDistribute {
        @SerializedName("goals")
        private List<Integer> goals;

        /**
         * The six period counts as text; "0" for a period the data leaves out.
         */
        public String[] toArray() {
            String[] out = new String[6];
            for (int i = 0; i < out.length; i++) {
                out[i] = goals != null && i < goals.size() && goals.get(i) != null ? String.valueOf(goals.get(i)) : "0";
            }
            return out;
        }

        /**
         * The largest period count as text, which the view highlights.
         */
        public String getMaxPart() {
            int max = 0;
            for (String s : toArray()) {
                max = Math.max(max, Integer.parseInt(s));
            }
            return String.valueOf(max);
        }
    }
}
