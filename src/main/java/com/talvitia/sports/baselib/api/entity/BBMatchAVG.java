/*
 * Holds one set of basketball per-game averages as sixteen text fields. Each getter passes its
 * field through defaultValue, so a value never set reads as "" and display code can use it without
 * a null check, while setters store whatever they receive. Nothing is computed from the stored
 * values, and calls may come in any order.
 */
package com.talvitia.sports.baselib.api.entity;

/**
 * Field names largely match BBAnalysisHistoryTechBean, but shots use the plural
 * numbersOfShotsPerGame, and there are no fields for free throws made, three-pointers made or
 * possession rate, so the two classes cannot be copied name for name.
 */
public class BBMatchAVG {
    private String assistsPerGame;//助攻
    private String blocksPerGame;//盖帽
    private String defensiveReboundsPerGame;//防守篮板
    /**
     * The three percentage fields hold text, not numbers; a value such as "47.3" must be parsed by
     * the caller, and an unset one comes back as "", which Double.parseDouble rejects with
     * NumberFormatException.
     */
    private String fieldGoalPercentagePerGame;//投篮命中率（%）
    private String fieldGoalsPerGame;//投进2分
    private String freeThrowPercentagePerGame;//罚球命中率（%）
    private String freeThrowsPerGame;//获得罚球
    private String lostPointsPerGame;//失分
    private String numbersOfShotsPerGame;//投篮
    private String offensiveReboundsPerGame;//进攻篮板
    private String pointsPerGame;//得分
    private String reboundsPerGame;//篮板
    private String stealsPerGame;//抢断
    private String threePointPercentagePerGame;//三分球命中率（%）
    private String threePointsPerGame;//投进3分
    private String turnoverPerGame;//失误

    /**
     * Only null is replaced: defaultValue(null) gives "", defaultValue("") stays "", and
     * defaultValue(" ") keeps its space, since there is no trim or emptiness test.
     */
    private String defaultValue(String s) {
        return s == null ? "" : s;
    }
    public String getAssistsPerGame() {
        return defaultValue(assistsPerGame);
    }

    public String getBlocksPerGame() {
        return defaultValue(blocksPerGame);
    }

    public String getDefensiveReboundsPerGame() {
        return defaultValue(defensiveReboundsPerGame);
    }

    public String getFieldGoalPercentagePerGame() {
        return defaultValue(fieldGoalPercentagePerGame);
    }

    public String getFieldGoalsPerGame() {
        return defaultValue(fieldGoalsPerGame);
    }

    public String getFreeThrowPercentagePerGame() {
        return defaultValue(freeThrowPercentagePerGame);
    }

    public String getFreeThrowsPerGame() {
        return defaultValue(freeThrowsPerGame);
    }

    public String getLostPointsPerGame() {
        return defaultValue(lostPointsPerGame);
    }

    public String getNumbersOfShotsPerGame() {
        return defaultValue(numbersOfShotsPerGame);
    }

    public String getOffensiveReboundsPerGame() {
        return defaultValue(offensiveReboundsPerGame);
    }

    public String getPointsPerGame() {
        return defaultValue(pointsPerGame);
    }

    public String getReboundsPerGame() {
        return defaultValue(reboundsPerGame);
    }

    public String getStealsPerGame() {
        return defaultValue(stealsPerGame);
    }

    public String getThreePointPercentagePerGame() {
        return defaultValue(threePointPercentagePerGame);
    }

    public String getThreePointsPerGame() {
        return defaultValue(threePointsPerGame);
    }

    public String getTurnoverPerGame() {
        return defaultValue(turnoverPerGame);
    }

    /**
     * Setters keep null as null in the field; the conversion to "" runs on each getter call and
     * does not change the stored state.
     */
    public void setAssistsPerGame(String assistsPerGame) {
        this.assistsPerGame = assistsPerGame;
    }

    public void setBlocksPerGame(String blocksPerGame) {
        this.blocksPerGame = blocksPerGame;
    }

    public void setDefensiveReboundsPerGame(String defensiveReboundsPerGame) {
        this.defensiveReboundsPerGame = defensiveReboundsPerGame;
    }

    public void setFieldGoalPercentagePerGame(String fieldGoalPercentagePerGame) {
        this.fieldGoalPercentagePerGame = fieldGoalPercentagePerGame;
    }

    public void setFieldGoalsPerGame(String fieldGoalsPerGame) {
        this.fieldGoalsPerGame = fieldGoalsPerGame;
    }

    public void setFreeThrowPercentagePerGame(String freeThrowPercentagePerGame) {
        this.freeThrowPercentagePerGame = freeThrowPercentagePerGame;
    }

    public void setFreeThrowsPerGame(String freeThrowsPerGame) {
        this.freeThrowsPerGame = freeThrowsPerGame;
    }

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setNumbersOfShotsPerGame(String numbersOfShotsPerGame) {
        this.numbersOfShotsPerGame = numbersOfShotsPerGame;
    }

    public void setOffensiveReboundsPerGame(String offensiveReboundsPerGame) {
        this.offensiveReboundsPerGame = offensiveReboundsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setReboundsPerGame(String reboundsPerGame) {
        this.reboundsPerGame = reboundsPerGame;
    }

    public void setStealsPerGame(String stealsPerGame) {
        this.stealsPerGame = stealsPerGame;
    }

    public void setThreePointPercentagePerGame(String threePointPercentagePerGame) {
        this.threePointPercentagePerGame = threePointPercentagePerGame;
    }

    public void setThreePointsPerGame(String threePointsPerGame) {
        this.threePointsPerGame = threePointsPerGame;
    }

    public void setTurnoverPerGame(String turnoverPerGame) {
        this.turnoverPerGame = turnoverPerGame;
    }
}
