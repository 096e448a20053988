/*
 * Maps an int level 0 to 3 to a display name, an icon resource and a color resource.
 */
package com.talvitia.sports.gsb2.model.entity;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.gsb1.R;

/**
 * 专家等级
 */
public enum ExpertLabel {
    /**
     * The first argument is the type that getLevel matches against; each constant has its own
     * type.
     */
    PRIMARY(0, "初级专家", R.drawable.et, R.color.color_999999),
    INTERMEDIATE(1, "中级专家", R.drawable.ep, R.color.color_4dacc8),
    ADVANCED(2, "高级专家", R.drawable.em, R.color.color_8087ff),
    SENIOR(3, "资深专家", R.drawable.e8, R.color.color_9461b5);

    private int type;
    private String name;
    @DrawableRes
    private int icon;
    @DrawableRes
    private int textColor;

    ExpertLabel(int type, String name, @DrawableRes int icon, @DrawableRes int textColor) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.textColor = textColor;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose type equals level.
     * No match falls back to PRIMARY, so getLevel(2) gives ADVANCED and getLevel(7) or
     * getLevel(-1) gives PRIMARY.
     */
    public static ExpertLabel getLevel(int level) {
        for (ExpertLabel el : ExpertLabel.values()) {
            if (el.getType() == level) return el;
        }
        return ExpertLabel.PRIMARY;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getTextColor() {
        return textColor;
    }

    public int getType() {
        return type;
    }

    /**
     * Enum constants are single shared instances, so every setter here changes that constant for
     * all code in the process. A setType call also changes what getLevel will match.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setType(int type) {
        this.type = type;
    }
}
