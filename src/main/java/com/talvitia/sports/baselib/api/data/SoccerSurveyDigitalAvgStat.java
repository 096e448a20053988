/*
 * Serializable holder of average stat values in public fields; the only constructor fills the six
 * float fields, and the nine double fields keep their default values until code assigns them
 * directly.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyDigitalAvgStat implements Serializable {
    public float cornerKicks;
    public float goal;
    public float goalKicks;
    public float red;
    public float shotsOnGoal;
    public float yellow;
    /**
     * None of the double fields is a constructor parameter, so a new instance reports 0.0 for each
     * of them until they are assigned.
     */
    public double assist;
    public double blocks;
    public double fieldGoalMadeRate;
    public double freeThrowRate;
    public double point;
    public double rebound;
    public double steals;
    public double threePointerMadeRate;
    public double turnovers;

    public SoccerSurveyDigitalAvgStat(float cornerKicks, float goal, float goalKicks, float red, float shotsOnGoal, float yellow) {
        this.cornerKicks = cornerKicks;
        this.goal = goal;
        this.goalKicks = goalKicks;
        this.red = red;
        this.shotsOnGoal = shotsOnGoal;
        this.yellow = yellow;
    }
}
