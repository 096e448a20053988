/*
 * Holds nine counts, one for each pairing of a first and a second outcome among win, draw and
 * lose, together with a team id, a host/guest type string and a nullable match count. Two getters
 * add the counts up in different ways: getFbSum adds all nine, while getBBSum leaves out the three
 * pairings whose second outcome is a draw. getItemType gives the same view type to every instance
 * when used as a MultiItemEntity.
 */
package com.talvitia.sports.baselib.api.data;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public final class MatchHalfFullInfoBean implements MultiItemEntity {
    private int loseAndLose;
    private int loseAndWin;
    private int drawAndLose;
    private int drawAndWin;
    private int winAndLose;
    private int winAndWin;
    private int loseAndDraw;
    private int drawAndDraw;
    private int winAndDraw;
    private String teamId;
    private String hostGuestType;
    /**
     * Boxed Integer, so unlike the int counts it can be null when never set rather than defaulting
     * to 0.
     */
    private Integer matchSize;

    public MatchHalfFullInfoBean() {
    }

    /**
     * Adds only the six counts whose second outcome is win or lose, skipping winAndDraw,
     * drawAndDraw and loseAndDraw; with winAndWin 3, drawAndDraw 2 and the rest 0 this gives 3
     * while getFbSum gives 5.
     */
    public final int getBBSum() {
        return winAndWin + winAndLose + drawAndWin + drawAndLose + loseAndWin + loseAndLose;
    }

    public final int getDrawAndDraw() {
        return drawAndDraw;
    }

    public final int getDrawAndLose() {
        return drawAndLose;
    }

    public final int getDrawAndWin() {
        return drawAndWin;
    }

    /**
     * Adds all nine pairings, so it is never smaller than getBBSum as long as every count is
     * non-negative and no int overflow occurs.
     */
    public final int getFbSum() {
        return winAndWin + winAndDraw + winAndLose + drawAndWin + drawAndDraw + drawAndLose + loseAndWin + loseAndDraw + loseAndLose;
    }

    public final String getHostGuestType() {
        return hostGuestType;
    }

    /**
     * Always 0, so every instance maps to a single item type in a multi-type adapter.
     */
    @Override
    public int getItemType() {
        return 0;
    }

    public final int getLoseAndDraw() {
        return loseAndDraw;
    }

    public final int getLoseAndLose() {
        return loseAndLose;
    }

    public final int getLoseAndWin() {
        return loseAndWin;
    }

    public final Integer getMatchSize() {
        return matchSize;
    }

    public final String getTeamId() {
        return teamId;
    }

    public final int getWinAndDraw() {
        return winAndDraw;
    }

    public final int getWinAndLose() {
        return winAndLose;
    }

    public final int getWinAndWin() {
        return winAndWin;
    }

    public final void setDrawAndDraw(int drawAndDraw) {
        this.drawAndDraw = drawAndDraw;
    }

    public final void setDrawAndLose(int drawAndLose) {
        this.drawAndLose = drawAndLose;
    }

    public final void setDrawAndWin(int drawAndWin) {
        this.drawAndWin = drawAndWin;
    }

    public final void setHostGuestType(String hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public final void setLoseAndDraw(int loseAndDraw) {
        this.loseAndDraw = loseAndDraw;
    }

    public final void setLoseAndLose(int loseAndLose) {
        this.loseAndLose = loseAndLose;
    }

    public final void setLoseAndWin(int loseAndWin) {
        this.loseAndWin = loseAndWin;
    }

    public final void setMatchSize(Integer matchSize) {
        this.matchSize = matchSize;
    }

    public final void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public final void setWinAndDraw(int winAndDraw) {
        this.winAndDraw = winAndDraw;
    }

    public final void setWinAndLose(int winAndLose) {
        this.winAndLose = winAndLose;
    }

    public final void setWinAndWin(int winAndWin) {
        this.winAndWin = winAndWin;
    }
}
