/*
 * Serializable aggregate for a team's stats: eleven float stat fields, one TeamDataAvgStat block,
 * and seven lists of per-category breakdown rows. Fields are package-private with plain getters
 * and setters, and nothing is computed or validated here. Setters store the given references and
 * getters return them unchanged. Callers therefore share the same list objects, and they get null
 * for any part that was never set.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;
import java.util.List;

public class TeamData implements Serializable {

    /**
     * Float stats default to 0.0f, so an unset stat cannot be told apart from a real zero.
     */
    float assists;
    float blocks;
    float fieldGoalsMade;
    float freeThrowsMade;
    float personalFouls;
    float points;
    float rebounds;
    float steals;
    float threePointersMade;
    float turnovers;
    float goalsAgainstPgTotal;

    /**
     * A single nested block, not a list. It is null until set, so callers reading its fields must
     * check it first.
     */
    TeamDataAvgStat avgStat;

    /**
     * Each list holds rows of one category. The setters keep the caller's list reference instead
     * of copying it, so later changes to that list show through the getters.
     */
    List<TeamDataAsiaOdd> asiaOdd;
    List<TeamDataDxOdd> dxOdd;
    List<TeamDataCorner> corner;
    List<TeamDataGoal> goal;
    List<TeamDataGoalTime> goalTime;
    List<TeamDataHalfFull> halfFull;
    List<TeamDataLoseTime> loseTime;

    /**
     * Returns the stored list itself, so adding or removing elements on the result changes this
     * object's state.
     */
    public List<TeamDataAsiaOdd> getAsiaOdd() {
        return asiaOdd;
    }

    public float getAssists() {
        return assists;
    }

    public TeamDataAvgStat getAvgStat() {
        return avgStat;
    }

    public float getBlocks() {
        return blocks;
    }

    public List<TeamDataCorner> getCorner() {
        return corner;
    }

    public List<TeamDataDxOdd> getDxOdd() {
        return dxOdd;
    }

    public float getFieldGoalsMade() {
        return fieldGoalsMade;
    }

    public float getFreeThrowsMade() {
        return freeThrowsMade;
    }

    public List<TeamDataGoal> getGoal() {
        return goal;
    }

    public List<TeamDataGoalTime> getGoalTime() {
        return goalTime;
    }

    public float getGoalsAgainstPgTotal() {
        return goalsAgainstPgTotal;
    }

    public List<TeamDataHalfFull> getHalfFull() {
        return halfFull;
    }

    public List<TeamDataLoseTime> getLoseTime() {
        return loseTime;
    }

    public float getPersonalFouls() {
        return personalFouls;
    }

    public float getPoints() {
        return points;
    }

    public float getRebounds() {
        return rebounds;
    }

    public float getSteals() {
        return steals;
    }

    public float getThreePointersMade() {
        return threePointersMade;
    }

    public float getTurnovers() {
        return turnovers;
    }

    public void setAsiaOdd(List<TeamDataAsiaOdd> asiaOdd) {
        this.asiaOdd = asiaOdd;
    }

    public void setAssists(float assists) {
        this.assists = assists;
    }

    public void setAvgStat(TeamDataAvgStat avgStat) {
        this.avgStat = avgStat;
    }

    public void setBlocks(float blocks) {
        this.blocks = blocks;
    }

    public void setCorner(List<TeamDataCorner> corner) {
        this.corner = corner;
    }

    public void setDxOdd(List<TeamDataDxOdd> dxOdd) {
        this.dxOdd = dxOdd;
    }

    public void setFieldGoalsMade(float fieldGoalsMade) {
        this.fieldGoalsMade = fieldGoalsMade;
    }

    public void setFreeThrowsMade(float freeThrowsMade) {
        this.freeThrowsMade = freeThrowsMade;
    }

    public void setGoal(List<TeamDataGoal> goal) {
        this.goal = goal;
    }

    public void setGoalTime(List<TeamDataGoalTime> goalTime) {
        this.goalTime = goalTime;
    }

    public void setGoalsAgainstPgTotal(float goalsAgainstPgTotal) {
        this.goalsAgainstPgTotal = goalsAgainstPgTotal;
    }

    public void setHalfFull(List<TeamDataHalfFull> halfFull) {
        this.halfFull = halfFull;
    }

    public void setLoseTime(List<TeamDataLoseTime> loseTime) {
        this.loseTime = loseTime;
    }

    public void setPersonalFouls(float personalFouls) {
        this.personalFouls = personalFouls;
    }

    public void setPoints(float points) {
        this.points = points;
    }

    public void setRebounds(float rebounds) {
        this.rebounds = rebounds;
    }

    public void setSteals(float steals) {
        this.steals = steals;
    }

    public void setThreePointersMade(float threePointersMade) {
        this.threePointersMade = threePointersMade;
    }

    public void setTurnovers(float turnovers) {
        this.turnovers = turnovers;
    }
}
