/*
 * Holds one team's scoring summary: id, name, logo, average points scored and conceded as strings,
 * and per-quarter lists of scored and conceded values. Getters return fields unchanged, so absent
 * values and lists come back null.
 */
package com.talvitia.sports.baselib.api.entity;

import java.util.List;

public class SingleScoreBean {

    private String getAvg;
    private List<String> getQuarter;
    private String loseAvg;
    private List<String> loseQuarter;
    private String teamId;
    private String teamLogo;
    private String teamName;

    /**
     * The field itself is named getAvg, hence the doubled prefix; getQuarter and getGetQuarter
     * follow the same pattern.
     */
    public String getGetAvg() {
        return getAvg;
    }

    /**
     * Returns the stored list itself, not a copy.
     */
    public List<String> getGetQuarter() {
        return getQuarter;
    }

    public String getLoseAvg() {
        return loseAvg;
    }

    public List<String> getLoseQuarter() {
        return loseQuarter;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamLogo() {
        return teamLogo;
    }

    public String getTeamName() {
        return teamName;
    }

    public void setGetAvg(String getAvg) {
        this.getAvg = getAvg;
    }

    public void setGetQuarter(List<String> getQuarter) {
        this.getQuarter = getQuarter;
    }

    public void setLoseAvg(String loseAvg) {
        this.loseAvg = loseAvg;
    }

    public void setLoseQuarter(List<String> loseQuarter) {
        this.loseQuarter = loseQuarter;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamLogo(String teamLogo) {
        this.teamLogo = teamLogo;
    }

    public void setTeamName(String teamName) {
        this.teamName = teamName;
    }
}
