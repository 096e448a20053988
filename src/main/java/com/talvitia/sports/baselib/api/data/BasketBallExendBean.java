/*
 * A Serializable holder of four text fields and three int fields, each with a getter and a setter
 * and no other logic.
 */
package com.talvitia.sports.baselib.api.data;

import java.io.Serializable;

public class BasketBallExendBean implements Serializable {
    /**
     * The fields are package-private, so classes in this package can read or write them without
     * the accessors.
     */
    String cnRankingRule;
    String descAbout;
    String enRankingRule;
    String gameMode;
    /**
     * isCountry, leagueType and type are ints with no range check. A new instance has 0 in each of
     * them, and the text fields start as null.
     */
    int isCountry;
    int leagueType;
    int type;

    public String getCnRankingRule() {
        return this.cnRankingRule;
    }

    public String getDescAbout() {
        return this.descAbout;
    }

    public String getEnRankingRule() {
        return this.enRankingRule;
    }

    public String getGameMode() {
        return this.gameMode;
    }

    public int getIsCountry() {
        return this.isCountry;
    }

    public int getLeagueType() {
        return this.leagueType;
    }

    public int getType() {
        return this.type;
    }

    public void setCnRankingRule(String cnRankingRule) {
        this.cnRankingRule = cnRankingRule;
    }

    public void setDescAbout(String descAbout) {
        this.descAbout = descAbout;
    }

    public void setEnRankingRule(String enRankingRule) {
        this.enRankingRule = enRankingRule;
    }

    public void setGameMode(String gameMode) {
        this.gameMode = gameMode;
    }

    public void setIsCountry(int isCountry) {
        this.isCountry = isCountry;
    }

    public void setLeagueType(int leagueType) {
        this.leagueType = leagueType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
