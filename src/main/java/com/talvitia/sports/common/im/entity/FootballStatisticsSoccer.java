/*
 * Models a football match statistics message: the PsBean header, a time string and an mqttName,
 * plus twenty-one statistics such as attacks, passes, possession, fouls and cards. Each statistic
 * is one FootballStatisticData object that holds a value for team1 and one for team2, along with
 * its own matchId and typeId. Gson fills every field from the key named in its annotation, and the
 * accessors only pass those objects in and out. Reading one figure therefore takes two calls, and
 * either call can return null.
 */
package com.talvitia.sports.common.im.entity;

import com.google.gson.annotations.SerializedName;

public class FootballStatisticsSoccer extends PsBean {
    /**
     * Holds the per-team pair for one statistic. All four fields are boxed Integer, so a key
     * missing from the JSON stays null instead of 0; for example {"team1":5} leaves team2 null,
     * and assigning getTeam2() to an int then throws NullPointerException.
     */
    public static class FootballStatisticData {

        /**
         * This is separate from the int matchId inherited by the outer class, and the outer
         * getMatchId never reads it, so the two values can differ.
         */
        @SerializedName("matchId")
        private Integer matchId;
        @SerializedName("team1")
        private Integer team1;
        @SerializedName("team2")
        private Integer team2;
        /**
         * Each pair is placed by its JSON key, such as "fouls"; typeId is stored as received and
         * is not consulted by this class.
         */
        @SerializedName("typeId")
        private Integer typeId;

        public Integer getMatchId() {
            return matchId;
        }

        public Integer getTeam1() {
            return team1;
        }

        public Integer getTeam2() {
            return team2;
        }

        public Integer getTypeId() {
            return typeId;
        }

        /**
         * The setters accept null, which makes a value read as missing again.
         */
        public void setMatchId(Integer matchId) {
            this.matchId = matchId;
        }

        public void setTeam1(Integer team1) {
            this.team1 = team1;
        }

        public void setTeam2(Integer team2) {
            this.team2 = team2;
        }

        public void setTypeId(Integer typeId) {
            this.typeId = typeId;
        }
    }

    /**
     * time and mqttName are plain strings passed through unchanged; this class does not parse
     * time.
     */
    @SerializedName("time")
    private String time;

    @SerializedName("mqttName")
    private String mqttName;

    /**
     * Every statistic field below is null when its key is absent, so each getter may return null
     * and callers must check it before reading team1 or team2.
     */
    @SerializedName("attack")  //进攻
    private FootballStatisticData attack;

    @SerializedName("bigChances")  // 绝对机会
    private FootballStatisticData bigChances;

    @SerializedName("clearances")  // 解围
    private FootballStatisticData clearances;

    @SerializedName("cornerKicks")  //角球数
    private FootballStatisticData cornerKicks;

    @SerializedName("crosses")  //传中
    private FootballStatisticData crosses;

    @SerializedName("crossesSuccess") //成功传中
    private FootballStatisticData crossesSuccess;

    @SerializedName("dangerAttack")  //危险进攻
    private FootballStatisticData dangerAttack;

    @SerializedName("fouls")  // 犯规
    private FootballStatisticData fouls;

    @SerializedName("freeKicks") // 任意球
    private FootballStatisticData freeKicks;

    @SerializedName("goalKicks")  // 球门球
    private FootballStatisticData goalKicks;

    @SerializedName("longBalls")  // 长传
    private FootballStatisticData longBalls;

    @SerializedName("longBallsSuccess") // 成功长传
    private FootballStatisticData longBallsSuccess;

    @SerializedName("pass") // 传球
    private FootballStatisticData pass;

    @SerializedName("possession") // 控球率
    private FootballStatisticData possession;

    @SerializedName("redCards") // 红牌
    private FootballStatisticData redCards;

    @SerializedName("shootOffGoal") // 射偏
    private FootballStatisticData shootOffGoal;

    @SerializedName("shootOnGoal") // 射正
    private FootballStatisticData shootOnGoal;

    @SerializedName("throwIns") // 界外球
    private FootballStatisticData throwIns;

    @SerializedName("yellowCards") // 黄牌
    private FootballStatisticData yellowCards;

    /**
     * accuratePasses and aerialsWon have the same shape. The getters below return the stored
     * objects themselves, so changes a caller makes to a returned pair are seen through this
     * message.
     */
    @SerializedName("accuratePasses") // 成功传球
    private FootballStatisticData accuratePasses;

    @SerializedName("aerialsWon") // 争顶成功
    private FootballStatisticData aerialsWon;


    public FootballStatisticData getAccuratePasses() {
        return accuratePasses;
    }

    public FootballStatisticData getAerialsWon() {
        return aerialsWon;
    }

    public FootballStatisticData getAttack() {
        return attack;
    }

    public FootballStatisticData getBigChances() {
        return bigChances;
    }

    public FootballStatisticData getClearances() {
        return clearances;
    }

    public FootballStatisticData getCornerKicks() {
        return cornerKicks;
    }

    public FootballStatisticData getCrosses() {
        return crosses;
    }

    public FootballStatisticData getCrossesSuccess() {
        return crossesSuccess;
    }

    public FootballStatisticData getDangerAttack() {
        return dangerAttack;
    }

    public FootballStatisticData getFouls() {
        return fouls;
    }

    public FootballStatisticData getFreeKicks() {
        return freeKicks;
    }

    public FootballStatisticData getGoalKicks() {
        return goalKicks;
    }

    public FootballStatisticData getLongBalls() {
        return longBalls;
    }


    public FootballStatisticData getLongBallsSuccess() {
        return longBallsSuccess;
    }

    /**
     * Returns the PsBean matchId field, not the matchId inside any FootballStatisticData.
     */
    @Override
    public int getMatchId() {
        return matchId;
    }

    public String getMqttName() {
        return mqttName;
    }

    public FootballStatisticData getPass() {
        return pass;
    }

    public FootballStatisticData getPossession() {
        return possession;
    }

    public FootballStatisticData getRedCards() {
        return redCards;
    }

    public FootballStatisticData getShootOffGoal() {
        return shootOffGoal;
    }

    public FootballStatisticData getShootOnGoal() {
        return shootOnGoal;
    }


    public FootballStatisticData getThrowIns() {
        return throwIns;
    }

    public String getTime() {
        return time;
    }

    public FootballStatisticData getYellowCards() {
        return yellowCards;
    }

    /**
     * Each setter replaces the stored reference without copying or checking it, so passing null
     * clears that statistic.
     */
    public void setAccuratePasses(FootballStatisticData accuratePasses) {
        this.accuratePasses = accuratePasses;
    }

    public void setAerialsWon(FootballStatisticData aerialsWon) {
        this.aerialsWon = aerialsWon;
    }

    public void setAttack(FootballStatisticData attack) {
        this.attack = attack;
    }

    public void setBigChances(FootballStatisticData bigChances) {
        this.bigChances = bigChances;
    }

    public void setClearances(FootballStatisticData clearances) {
        this.clearances = clearances;
    }

    public void setCornerKicks(FootballStatisticData cornerKicks) {
        this.cornerKicks = cornerKicks;
    }

    public void setCrosses(FootballStatisticData crosses) {
        this.crosses = crosses;
    }

    public void setCrossesSuccess(FootballStatisticData crossesSuccess) {
        this.crossesSuccess = crossesSuccess;
    }

    public void setDangerAttack(FootballStatisticData dangerAttack) {
        this.dangerAttack = dangerAttack;
    }

    public void setFouls(FootballStatisticData fouls) {
        this.fouls = fouls;
    }

    public void setFreeKicks(FootballStatisticData freeKicks) {
        this.freeKicks = freeKicks;
    }

    public void setGoalKicks(FootballStatisticData goalKicks) {
        this.goalKicks = goalKicks;
    }

    public void setLongBalls(FootballStatisticData longBalls) {
        this.longBalls = longBalls;
    }

    public void setLongBallsSuccess(FootballStatisticData longBallsSuccess) {
        this.longBallsSuccess = longBallsSuccess;
    }

    /**
     * Writes the inherited public matchId; the nested pairs keep their own matchId values.
     */
    @Override
    public void setMatchId(int matchId) {
        this.matchId = matchId;
    }

    public void setMqttName(String mqttName) {
        this.mqttName = mqttName;
    }

    public void setPass(FootballStatisticData pass) {
        this.pass = pass;
    }

    public void setPossession(FootballStatisticData possession) {
        this.possession = possession;
    }

    public void setRedCards(FootballStatisticData redCards) {
        this.redCards = redCards;
    }

    public void setShootOffGoal(FootballStatisticData shootOffGoal) {
        this.shootOffGoal = shootOffGoal;
    }

    public void setShootOnGoal(FootballStatisticData shootOnGoal) {
        this.shootOnGoal = shootOnGoal;
    }

    public void setThrowIns(FootballStatisticData throwIns) {
        this.throwIns = throwIns;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * This setter, like the others, replaces the whole pair; setting team values on a shared pair
     * instead changes it for every holder.
     */
    public void setYellowCards(FootballStatisticData yellowCards) {
        this.yellowCards = yellowCards;
    }
}
