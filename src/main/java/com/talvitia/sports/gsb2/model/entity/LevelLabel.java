/*
 * Maps an int level 0 to 3 to a display name and an icon resource. It looks levels up the same way
 * ExpertLabel does, but it has no color and no setters.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.gsb1.R;

/**
 * 专家等级
 */
public enum LevelLabel {
    PRIMARY(0, "初级专家", R.drawable.z9u),
    INTERMEDIATE(1, "中级专家", R.drawable.z9o),
    ADVANCED(2, "高级专家", R.drawable.z9n),
    SENIOR(3, "资深专家", R.drawable.z9f);

    private int type;
    private String name;
    private int icon;

    LevelLabel(int type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    /**
     * Goes through getLevel, so any unknown level yields PRIMARY's icon. getLevelIcon(5), for
     * example, returns the icon of PRIMARY.
     */
    public static int getLevelIcon(int level) {
        return getLevel(level).getIcon();
    }

    /**
     * Scans values() in declaration order and returns the first constant whose type matches. With
     * no match it returns PRIMARY, so the result is never null.
     */
    public static LevelLabel getLevel(int level) {
        for (LevelLabel el : LevelLabel.values()) {
            if (el.getType() == level) return el;
        }
        return LevelLabel.PRIMARY;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
