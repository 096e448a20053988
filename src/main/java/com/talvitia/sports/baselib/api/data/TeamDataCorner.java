/*
 * One row of the corner breakdown in TeamData. By their names, the counts cover corner8 through
 * corner11 plus two open-ended ends at 7 or fewer and 12 or more. They sit beside hostGuestType
 * and matchSize, and all default to 0. It extends TeamDataBase for Serializable and only stores
 * values.
 */
package com.talvitia.sports.baselib.api.data;

public class TeamDataCorner extends TeamDataBase {


    /**
     * Nothing here checks that the six bucket counts add up to matchSize. For example, counts of
     * 3, 2, 4, 1, 5 and 5 total 20, and only a matchSize of 20 would agree with them.
     */
    int corner8;
    int corner9;
    int corner10;
    int corner11;

    int cornerLessOrEqual7;
    int cornerMoreOrEqual12;
    int hostGuestType;
    int matchSize;

    public int getCorner10() {
        return corner10;
    }

    public int getCorner11() {
        return corner11;
    }

    public int getCorner8() {
        return corner8;
    }

    public int getCorner9() {
        return corner9;
    }

    public int getCornerLessOrEqual7() {
        return cornerLessOrEqual7;
    }

    public int getCornerMoreOrEqual12() {
        return cornerMoreOrEqual12;
    }

    public int getHostGuestType() {
        return hostGuestType;
    }

    public int getMatchSize() {
        return matchSize;
    }

    public void setCorner10(int corner10) {
        this.corner10 = corner10;
    }

    public void setCorner11(int corner11) {
        this.corner11 = corner11;
    }

    public void setCorner8(int corner8) {
        this.corner8 = corner8;
    }

    public void setCorner9(int corner9) {
        this.corner9 = corner9;
    }

    public void setCornerLessOrEqual7(int cornerLessOrEqual7) {
        this.cornerLessOrEqual7 = cornerLessOrEqual7;
    }

    public void setCornerMoreOrEqual12(int cornerMoreOrEqual12) {
        this.cornerMoreOrEqual12 = cornerMoreOrEqual12;
    }

    public void setHostGuestType(int hostGuestType) {
        this.hostGuestType = hostGuestType;
    }

    public void setMatchSize(int matchSize) {
        this.matchSize = matchSize;
    }
}
