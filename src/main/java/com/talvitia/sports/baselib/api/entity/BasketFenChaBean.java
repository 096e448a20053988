/*
 * Holds home and away win, loss and total figures plus one gap value, all as text. Every getter
 * passes its field to ValueUtils.nonNullStringOrDefault with "-" as the fallback, so a missing
 * figure shows as a dash instead of null.
 */
package com.talvitia.sports.baselib.api.entity;

import com.talvitia.sports.baselib.utils.ValueUtils;

/**
 * Because the fallback is "-" rather than "0", callers doing arithmetic must treat "-" as no data
 * before parsing, since Integer.parseInt("-") throws NumberFormatException.
 */
public class BasketFenChaBean {
    private String awayLose;//客队
    private String awayTotal;
    private String awayWin;
    private String gap;//分差平均值
    private String homeLose;//主队
    private String homeTotal;
    private String homeWin;


    public String getAwayLose() {
        return ValueUtils.nonNullStringOrDefault(awayLose, "-");
    }

    public String getAwayTotal() {
        return ValueUtils.nonNullStringOrDefault(awayTotal, "-");
    }

    public String getAwayWin() {
        return ValueUtils.nonNullStringOrDefault(awayWin, "-");
    }

    public String getGap() {
        return ValueUtils.nonNullStringOrDefault(gap, "-");
    }

    public String getHomeLose() {
        return ValueUtils.nonNullStringOrDefault(homeLose, "-");
    }

    public String getHomeTotal() {
        return ValueUtils.nonNullStringOrDefault(homeTotal, "-");
    }

    public String getHomeWin() {
        return ValueUtils.nonNullStringOrDefault(homeWin, "-");
    }

    /**
     * Setters store null as null; the dash substitution happens only on read.
     */
    public void setAwayLose(String awayLose) {
        this.awayLose = awayLose;
    }

    public void setAwayTotal(String awayTotal) {
        this.awayTotal = awayTotal;
    }

    public void setAwayWin(String awayWin) {
        this.awayWin = awayWin;
    }

    public void setGap(String gap) {
        this.gap = gap;
    }

    public void setHomeLose(String homeLose) {
        this.homeLose = homeLose;
    }

    public void setHomeTotal(String homeTotal) {
        this.homeTotal = homeTotal;
    }

    public void setHomeWin(String homeWin) {
        this.homeWin = homeWin;
    }
}
