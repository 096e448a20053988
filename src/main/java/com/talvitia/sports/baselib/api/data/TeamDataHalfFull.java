/*
 * Holds a team's counts for the nine pairings of draw, lose and win named in the XAndY fields,
 * with a matchSize total and a hostGuestType code, beyond what TeamDataBase holds. All members are
 * plain getters and setters with no validation, and the fields are package-private, so classes in
 * this package can also write them directly.
 */
package com.talvitia.sports.baselib.api.data;

public class TeamDataHalfFull extends TeamDataBase{
    /**
     * The nine pairing counters are stored independently; no code here checks that they sum to
     * matchSize.
     */
    int drawAndDraw;
    int drawAndLose;
    int drawAndWin;
    int hostGuestType;
    int loseAndDraw;
    int loseAndLose;
    int loseAndWin;
    /**
     * Defaults to 0 when never set; dividing a pairing counter by it as ints, for example 3 / 0,
     * then throws ArithmeticException.
     */
    int matchSize;
    int winAndDraw;
    int winAndLose;
    int winAndWin;

    public int getDrawAndDraw() {
        return drawAndDraw;
    }

    public int getDrawAndLose() {
        return drawAndLose;
    }

    public int getDrawAndWin() {
        return drawAndWin;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getLoseAndDraw() {
        return loseAndDraw;
    }

    public int getLoseAndLose() {
        return loseAndLose;
    }

    public int getLoseAndWin() {
        return loseAndWin;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getWinAndDraw() {
        return winAndDraw;
    }

    public int getWinAndLose() {
        return winAndLose;
    }

    public int getWinAndWin() {
        return winAndWin;
    }

    public void setDrawAndDraw(int drawAndDraw) {
        this.drawAndDraw = drawAndDraw;
    }

    public void setDrawAndLose(int drawAndLose) {
        this.drawAndLose = drawAndLose;
    }

    public void setDrawAndWin(int drawAndWin) {
        this.drawAndWin = drawAndWin;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setLoseAndDraw(int loseAndDraw) {
        this.loseAndDraw = loseAndDraw;
    }

    public void setLoseAndLose(int loseAndLose) {
        this.loseAndLose = loseAndLose;
    }

    public void setLoseAndWin(int loseAndWin) {
        this.loseAndWin = loseAndWin;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setWinAndDraw(int winAndDraw) {
        this.winAndDraw = winAndDraw;
    }

    public void setWinAndLose(int winAndLose) {
        this.winAndLose = winAndLose;
    }

    public void setWinAndWin(int winAndWin) {
        this.winAndWin = winAndWin;
    }
}
