/*
 * One row of the dxOdd breakdown in TeamData. It holds integer counts named over, under, draw and
 * none with Num suffixes, two extra counts overDx3 and underDx2, hostGuestType, matchSize and an
 * int array recentList. It extends TeamDataBase for Serializable. Values are only stored and
 * returned, never computed.
 */
package com.talvitia.sports.baselib.api.data;

public class TeamDataDxOdd extends TeamDataBase {


    int drawDxNum;
    int hostGuestType;
    int matchSize;
    int noneDxNum;
    int overDxNum;
    /**
     * overDx3 and underDx2 have no Num partner and no link to the other counts here. They are kept
     * exactly as set and default to 0.
     */
    int overDx3;
    int underDxNum;
    int underDx2;
    /**
     * Shares its reference in both directions: the array is copied neither on set nor on get. It
     * is null until set.
     */
    int[] recentList;

    public int getDrawDxNum() {
        return drawDxNum;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public int getNoneDxNum() {
        return noneDxNum;
    }

    public int getOverDx3() {
        return overDx3;
    }

    public int getOverDxNum() {
        return overDxNum;
    }

    public int[] getRecentList() {
        return recentList;
    }

    public int getUnderDx2() {
        return underDx2;
    }

    public int getUnderDxNum() {
        return underDxNum;
    }

    public void setDrawDxNum(int drawDxNum) {
        this.drawDxNum = drawDxNum;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }

    public void setNoneDxNum(int noneDxNum) {
        this.noneDxNum = noneDxNum;
    }

    public void setOverDx3(int overDx3) {
        this.overDx3 = overDx3;
    }

    public void setOverDxNum(int overDxNum) {
        this.overDxNum = overDxNum;
    }

    public void setRecentList(int[] recentList) {
        this.recentList = recentList;
    }

    public void setUnderDx2(int underDx2) {
        this.underDx2 = underDx2;
    }

    public void setUnderDxNum(int underDxNum) {
        this.underDxNum = underDxNum;
    }
}
