/*
 * Five main tabs, each pairing an index from 0 to 4 with a display name read from string
 * resources. The names are looked up once, when the enum is first loaded.
 * BaseApplication.getInstance() must therefore already return a live application at that point,
 * and a later change of resources does not reach the stored names.
 */
package com.talvitia.sports.baselib.entity;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.common.baseapp.BaseApplication;

public enum MainTab {
    MATCH(0, BaseApplication.getInstance().getResources().getString(R.string.zc)),
    LIVE(1, BaseApplication.getInstance().getResources().getString(R.string.zu)),
    INFO(2, BaseApplication.getInstance().getResources().getString(R.string.zd)),
    COMMU(3, BaseApplication.getInstance().getResources().getString(R.string.zk)),
    USER(4, BaseApplication.getInstance().getResources().getString(R.string.zr)),
    ;

    private int index;

    private String name;

    MainTab(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Searches values() in order. An index with no tab, such as 7 or -1, falls back to INFO rather
     * than null.
     */
    public static MainTab getTab(int index) {
        for (MainTab item : values())
            if (item.getIndex() == index) return item;
        return INFO;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
    }

    /**
     * Never null, since getTab falls back to INFO.
     */
    public static String getName(int index) {
        return getTab(index).getName();
    }
}
