/*
 * One row of the asiaOdd breakdown in TeamData. It holds integer counts for over, under, draw and
 * none, each as a plain field plus a matching Num field, along with hostGuestType, matchSize and
 * an int array recentList. It extends TeamDataBase and so is Serializable. Nothing here relates
 * the counts to matchSize or to each other.
 */
package com.talvitia.sports.baselib.api.data;

public class TeamDataAsiaOdd extends TeamDataBase {

    /**
     * Each outcome is stored twice, as a plain field and a Num field. The class keeps both exactly
     * as given and never derives one from the other.
     */
    int drawAsia;
    int drawAsiaNum;
    int hostGuestType;
    int matchSize;
    int noneAsia;
    int noneAsiaNum;
    int overAsiaNum;

    int overAsia;
    int underAsiaNum;
    int underAsia;
    /**
     * The array reference is stored and returned as is, so a caller that edits the returned array
     * edits this row. It is null until set.
     */
    int[] recentList;

    public int getDrawAsia() {
        return drawAsia;
    }

    public int getDrawAsiaNum() {
        return drawAsiaNum;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getNoneAsia() {
        return noneAsia;
    }

    public int getNoneAsiaNum() {
        return noneAsiaNum;
    }

    public int getOverAsia() {
        return overAsia;
    }

    public int getOverAsiaNum() {
        return overAsiaNum;
    }

    public int[] getRecentList() {
        return recentList;
    }

    public int getUnderAsia() {
        return underAsia;
    }

    public int getUnderAsiaNum() {
        return underAsiaNum;
    }

    public void setDrawAsia(int drawAsia) {
        this.drawAsia = drawAsia;
    }

    public void setDrawAsiaNum(int drawAsiaNum) {
        this.drawAsiaNum = drawAsiaNum;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setNoneAsia(int noneAsia) {
        this.noneAsia = noneAsia;
    }

    public void setNoneAsiaNum(int noneAsiaNum) {
        this.noneAsiaNum = noneAsiaNum;
    }

    public void setOverAsia(int overAsia) {
        this.overAsia = overAsia;
    }

    public void setOverAsiaNum(int overAsiaNum) {
        this.overAsiaNum = overAsiaNum;
    }

    public void setRecentList(int[] recentList) {
        this.recentList = recentList;
    }

    public void setUnderAsia(int underAsia) {
        this.underAsia = underAsia;
    }

    public void setUnderAsiaNum(int underAsiaNum) {
        this.underAsiaNum = underAsiaNum;
    }
}
