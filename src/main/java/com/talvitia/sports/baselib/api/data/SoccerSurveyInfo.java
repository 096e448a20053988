/*
 * Serializable league summary in public fields: featured players and teams, roster averages,
 * counts and a team value with its unit. The no-arg constructor leaves every field at its default,
 * and the other sets everything except the three averages.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;

public class SoccerSurveyInfo implements Serializable {

    public CommonSurveyInfoTeam defendingChampionTeam;//卫冕冠军球队
    public SoccerSurveyInfoPlayer mostAssistPlayed;//助攻榜上次球员
    public CommonSurveyInfoTeam mostChampionTeam;//夺冠最多球队
    public SoccerSurveyInfoPlayer mostGoalPlayed;//进球榜上次球员
    public SoccerSurveyInfoPlayer mostMatchesPlayed;//比赛榜上次球员
    /**
     * The three averages are not parameters of the nine-argument constructor, so they stay 0.0
     * unless assigned afterwards.
     */
    public double avgAge;//平均年龄
    public double avgHeight;//平均身高
    public double avgWeight;//平均体重
    public int playerNum;//球员人数
    public int teamNum;//球队数量
    /**
     * Read together with teamValueUnit; the constructor takes both, and a null unit leaves the
     * amount without one.
     */
    public float teamValue;//球队身价
    public String teamValueUnit;//球队身价单位

    /**
     * Gives an instance with null references and zero numbers, meant to be filled field by field.
     */
    public SoccerSurveyInfo() {
    }

    public SoccerSurveyInfo(CommonSurveyInfoTeam defendingChampionTeam, SoccerSurveyInfoPlayer mostAssistPlayed, CommonSurveyInfoTeam mostChampionTeam, SoccerSurveyInfoPlayer mostGoalPlayed, SoccerSurveyInfoPlayer mostMatchesPlayed, int playerNum, int teamNum, float teamValue, String teamValueUnit) {
        this.defendingChampionTeam = defendingChampionTeam;
        this.mostAssistPlayed = mostAssistPlayed;
        this.mostChampionTeam = mostChampionTeam;
        this.mostGoalPlayed = mostGoalPlayed;
        this.mostMatchesPlayed = mostMatchesPlayed;
        this.playerNum = playerNum;
        this.teamNum = teamNum;
        this.teamValue = teamValue;
        this.teamValueUnit = teamValueUnit;
    }
}
