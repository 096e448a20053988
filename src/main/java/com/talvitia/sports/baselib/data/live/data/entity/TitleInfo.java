package com.talvitia.sports.baselib.data.live.data.entity;

/**
 * The title row of a live home section: its text and icon. The third value (a link) is not kept.
 */
public class TitleInfo {
    private final String name;
    private final int resId;

    public TitleInfo(String name, int resId, String link) {
        this.name = name;
        this.resId = resId;
    }

    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }
}
