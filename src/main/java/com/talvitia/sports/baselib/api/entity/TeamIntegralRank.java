/*
 * One team's standings row: rank, games played, won, drawn and lost, win rate, home and away
 * points, and for football goals, conceded goals, shots on target, goal kicks and penalties with
 * per-game averages and home shares. Rate getters divide the stored figure by 100, average getters
 * format their Float through ParseUtils.floatToString, and getScore adds the home and away points.
 */
package com.talvitia.sports.baselib.api.entity;

import com.talvitia.sports.baselib.utils.ParseUtils;

import java.io.Serializable;

public class TeamIntegralRank implements Serializable {

    private static final long serialVersionUID = 1L;

    private float adWR;//胜率

    private String drawNum;//平场次

    private String fullName;//队名

    private Integer guestScore;//客场得分

    private Integer hostScore;//主场得分

    private String logo;//图标

    private String loseNum;//输场次

    private String rank;//排名

    private String totalNum;//总场次

    private String winNum;//赢场次

    // ----------------------足球----------------------
    private Float avgGoals;            //场均进球数
    private Float hostGoalsRate;

    private String totalGoals;          //进球数

    private Float avgLoseGoals;        //场均失球数
    private Float hostLoseGoalsRate;

    private String loseGoals;           //失球数

    private String shotsOnGoal;         //射正
    private Float avgShotsOnGoal;      //场均射正数
    private Float hostShotsOnGoalRate;

    private String goalKicks;           //球门球
    private Float avgGoalKicks;        //场均球门球
    private Float hostGoalKicksRate;

    private String penalties;           //点球
    private Float avgPenalties;        //场均点球
    private Float hostPenaltiesRate;

    private float hostScoreRate;

    /**
     * Divides by 100, so a stored 62.5 yields 0.625; adWR is primitive, so an unset value gives 0.
     */
    public float getWRate() {
        return adWR / 100;
    }

    public String getDrawNum() {
        return drawNum;
    }

    public String getFullName() {
        return fullName;
    }


    public String getLogo() {
        return logo;
    }

    public String getLoseNum() {
        return loseNum;
    }

    public String getRank() {
        return rank;
    }

    public String getTotalNum() {
        return totalNum;
    }

    public String getWinNum() {
        return winNum;
    }

    public String getAvgGoals() {
        return ParseUtils.floatToString(avgGoals);
    }

    /**
     * hostGoalsRate is a Float and is unboxed here, so it must be non-null before this is called;
     * 40 yields 0.4. The same holds for the other Float-backed host rate getters.
     */
    public float getHostGoalsRate() {
        return hostGoalsRate / 100;
    }

    public String getTotalGoals() {
        return totalGoals;
    }

    public String getAvgLoseGoals() {
        return ParseUtils.floatToString(avgLoseGoals);
    }

    public float getHostLoseGoalsRate() {
        return hostLoseGoalsRate / 100;
    }

    public String getLoseGoals() {
        return loseGoals;
    }

    public String getShotsOnGoal() {
        return shotsOnGoal;
    }

    public String getAvgShotsOnGoal() {
        return ParseUtils.floatToString(avgShotsOnGoal);
    }

    public float getHostShotsOnGoalRate() {
        return hostShotsOnGoalRate / 100;
    }

    public String getGoalKicks() {
        return goalKicks;
    }

    public String getAvgGoalKicks() {
        return ParseUtils.floatToString(avgGoalKicks);
    }

    public float getHostGoalKicksRate() {
        return hostGoalKicksRate / 100;
    }

    public String getPenalties() {
        return penalties;
    }

    public String getAvgPenalties() {
        return ParseUtils.floatToString(avgPenalties);
    }


    public float getHostPenaltiesRate() {
        return hostPenaltiesRate / 100;
    }

    /**
     * hostScoreRate is a primitive float, so unlike the Float-backed rates it reads 0 when unset.
     */
    public float getHostScoreRate() {
        return hostScoreRate / 100;
    }

    /**
     * Returns "" only when both scores are null; otherwise a null side counts as 0, so hostScore
     * 40 with guestScore null gives "40", and 40 with 35 gives "75".
     */
    public String getScore() {
        int score = 0;
        if(hostScore == null && guestScore == null) {
            return "";
        }
        if(hostScore != null){
            score += hostScore;
        }
        if(guestScore != null){
            score += guestScore;
        }

        return String.valueOf(score);
    }
}
