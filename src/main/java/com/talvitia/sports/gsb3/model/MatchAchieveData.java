package com.talvitia.sports.gsb3.model;

/**
 * One achievement badge of an e-sports match row: the achievement type and the icon to show
 * (the achieved or the not-achieved variant).
 */
public class MatchAchieveData {
    private final int type;
    private final int resId;

    public MatchAchieveData(int type, int resId) {
        this.type = type;
        this.resId = resId;
    }

    public int getType() {
        return type;
    }

    public int getResId() {
        return resId;
    }
}
