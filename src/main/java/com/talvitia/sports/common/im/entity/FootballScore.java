/*
 * Models a live football score message: the PsBean header fields, home and away team names, a
 * match time string and seven ScoreBean tallies such as half-time and current score, corners,
 * cards, overtime and penalties. Gson fills each field from the JSON key named in its annotation.
 * The getters hand back the stored ScoreBean objects themselves, so callers share those instances
 * rather than copies. toString joins the header and score fields into one line.
 */
package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class FootballScore extends PsBean {

    /**
     * Set to an empty string, so when Gson builds the object through the default constructor and
     * the key is absent, the name reads "" rather than null; unlike the score fields, these two
     * are public and have no accessors.
     */
    @SerializedName("hostTeamName")
    public String hostTeamName = "";
    @SerializedName("guestTeamName")
    public String guestTeamName = "";

    /**
     * Reads the inherited public header fields directly; hostTeamName, guestTeamName, messageId
     * and sportId are not part of the output, and each ScoreBean is printed by its own toString,
     * or as null when the field is absent.
     */
    @Override
    public String toString() {
        return new StringBuffer("FootballScore{")
                .append(", ts=")
                .append(ts)
                .append(", dataTime=")
                .append(dataTime)
                .append(", uiShowTime=")
                .append(uiShowTime)
                .append(", dataType=")
                .append(dataType)
                .append("halfScore=")
                .append(halfScore)
                .append(", currentScore=")
                .append(currentScore)
                .append(", cornerKicks=")
                .append(cornerKicks)
                .append(", yellowCards=")
                .append(yellowCards)
                .append(", redCards=")
                .append(redCards)
                .append(", overtime=")
                .append(overtime)
                .append(", penalties=")
                .append(penalties)
                .append(", time='")
                .append(time)
                .append('\'')
                .append(", matchId=")
                .append(matchId)
                .append('}')
                .toString();
    }

    @SerializedName("time")
    private String time;

    /**
     * Each ScoreBean field below stays null when its key is missing from the message, so any of
     * the score getters can return null.
     */
    @SerializedName("halfScore") //上半场比分
    private ScoreBean halfScore;

    @SerializedName("currentScore")  //当前比分
    private ScoreBean currentScore;

    @SerializedName("cornerKicks")  //角球数
    private ScoreBean cornerKicks;

    @SerializedName("yellowCards")  //黄牌数
    private ScoreBean yellowCards;

    @SerializedName("redCards") //红牌数
    private ScoreBean redCards;

    @SerializedName("overtime")  //加时
    private ScoreBean overtime;

    @SerializedName("penalties") //点球
    private ScoreBean penalties;

    public ScoreBean getCornerKicks() {
        return cornerKicks;
    }

    public ScoreBean getCurrentScore() {
        return currentScore;
    }

    public ScoreBean getHalfScore() {
        return halfScore;
    }

    /**
     * Returns the public matchId field declared in PsBean, just as the base getter does.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public ScoreBean getOvertime() {
        return overtime;
    }

    public ScoreBean getPenalties() {
        return penalties;
    }

    public ScoreBean getRedCards() {
        return redCards;
    }

    public String getTime() {
        return time;
    }

    public ScoreBean getYellowCards() {
        return yellowCards;
    }

    public void setCornerKicks(ScoreBean cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setCurrentScore(ScoreBean currentScore) {
        this.currentScore = currentScore;
    }

    public void setHalfScore(ScoreBean halfScore) {
        this.halfScore = halfScore;
    }

    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setOvertime(ScoreBean overtime) {
        this.overtime = overtime;
    }

    public void setPenalties(ScoreBean penalties) {
        this.penalties = penalties;
    }

    public void setRedCards(ScoreBean redCards) {
        this.redCards = redCards;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setYellowCards(ScoreBean yellowCards) {
        this.yellowCards = yellowCards;
    }
}
