/*
 * Holds one team's per-game basketball averages as nineteen text fields, each with a plain getter
 * and setter. Nothing is computed or normalised: a setter stores its argument and the matching
 * getter returns that same value, so a field never set reads as null rather than "". Numbers and
 * percentages stay strings, which leaves parsing and formatting to the caller, and calls may come
 * in any order.
 */
package com.talvitia.sports.baselib.api.entity;

/**
 * Unlike BBMatchAVG, which turns null into "" on read, every getter here can return null, so
 * display code should guard each value before showing or parsing it.
 */
public class BBAnalysisHistoryTechBean {
    /**
     * The percentage fields are kept apart from the counts they could be derived from, and nothing
     * here computes one from another or checks that they agree; 8 free throws made of 10 awarded
     * stored next to a percentage of "75" would be passed on unchanged.
     */
    private String assistsPerGame;//主队场均助攻
    private String blocksPerGame;//主队场均盖帽
    private String defensiveReboundsPerGame;//主队场均防守篮板
    /**
     * Percentages are text, so whether a value carries a percent sign or decimals depends only on
     * what the setter was given; "45.5" and "45.5%" both fit, but only the first parses directly
     * with Double.parseDouble.
     */
    private String fieldGoalPercentagePerGame;//主队场均投篮命中率
    private String fieldGoalsPerGame;//主队场均投进2分
    private String freeThrowPercentagePerGame;//主队场均罚球命中率
    private String freeThrowsMadePerGame;//主队场均命中罚球
    private String freeThrowsPerGame;//主队场均获得罚球
    private String lostPointsPerGame;//主队场均失分
    private String numberOfShotsPerGame;//主队场均投篮
    private String offensiveReboundsPerGame;//主队场均进攻篮板
    private String pointsPerGame;//主队场均得分
    /**
     * possessionRatePerGame, like freeThrowsMadePerGame and threePointsMadePerGame, has no
     * counterpart field in BBMatchAVG.
     */
    private String possessionRatePerGame;//主队场均控球率
    private String reboundsPerGame;//主队场均篮板
    private String stealsPerGame;//主队场均抢断
    private String threePointPercentagePerGame;//主队场均三分球命中率
    private String threePointsMadePerGame;//主队场均命中三分
    private String threePointsPerGame;//主队场均投进3分
    private String turnoverPerGame;//主队场均失误


    public String getAssistsPerGame() {
        return assistsPerGame;
    }

    public String getBlocksPerGame() {
        return blocksPerGame;
    }

    public String getDefensiveReboundsPerGame() {
        return defensiveReboundsPerGame;
    }

    public String getFieldGoalPercentagePerGame() {
        return fieldGoalPercentagePerGame;
    }

    public String getFieldGoalsPerGame() {
        return fieldGoalsPerGame;
    }

    public String getFreeThrowPercentagePerGame() {
        return freeThrowPercentagePerGame;
    }

    public String getFreeThrowsMadePerGame() {
        return freeThrowsMadePerGame;
    }

    public String getFreeThrowsPerGame() {
        return freeThrowsPerGame;
    }

    public String getLostPointsPerGame() {
        return lostPointsPerGame;
    }

    /**
     * The name here is singular numberOfShots, whereas BBMatchAVG uses numbersOfShots, so code
     * copying values between the two classes must match these names by hand.
     */
    public String getNumberOfShotsPerGame() {
        return numberOfShotsPerGame;
    }

    public String getOffensiveReboundsPerGame() {
        return offensiveReboundsPerGame;
    }

    public String getPointsPerGame() {
        return pointsPerGame;
    }

    public String getPossessionRatePerGame() {
        return possessionRatePerGame;
    }

    public String getReboundsPerGame() {
        return reboundsPerGame;
    }

    public String getStealsPerGame() {
        return stealsPerGame;
    }

    public String getThreePointPercentagePerGame() {
        return threePointPercentagePerGame;
    }

    public String getThreePointsMadePerGame() {
        return threePointsMadePerGame;
    }

    public String getThreePointsPerGame() {
        return threePointsPerGame;
    }

    public String getTurnoverPerGame() {
        return turnoverPerGame;
    }

    /**
     * Setters accept any string, null included, without trimming or validation, and overwrite the
     * previous value.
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

    public void setFreeThrowsMadePerGame(String freeThrowsMadePerGame) {
        this.freeThrowsMadePerGame = freeThrowsMadePerGame;
    }

    public void setFreeThrowsPerGame(String freeThrowsPerGame) {
        this.freeThrowsPerGame = freeThrowsPerGame;
    }

    public void setLostPointsPerGame(String lostPointsPerGame) {
        this.lostPointsPerGame = lostPointsPerGame;
    }

    public void setNumberOfShotsPerGame(String numberOfShotsPerGame) {
        this.numberOfShotsPerGame = numberOfShotsPerGame;
    }

    public void setOffensiveReboundsPerGame(String offensiveReboundsPerGame) {
        this.offensiveReboundsPerGame = offensiveReboundsPerGame;
    }

    public void setPointsPerGame(String pointsPerGame) {
        this.pointsPerGame = pointsPerGame;
    }

    public void setPossessionRatePerGame(String possessionRatePerGame) {
        this.possessionRatePerGame = possessionRatePerGame;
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

    public void setThreePointsMadePerGame(String threePointsMadePerGame) {
        this.threePointsMadePerGame = threePointsMadePerGame;
    }

    public void setThreePointsPerGame(String threePointsPerGame) {
        this.threePointsPerGame = threePointsPerGame;
    }

    public void setTurnoverPerGame(String turnoverPerGame) {
        this.turnoverPerGame = turnoverPerGame;
    }
}
