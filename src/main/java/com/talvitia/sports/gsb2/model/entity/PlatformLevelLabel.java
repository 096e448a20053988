/*
 * Enum of level labels, each holding a type code, a display name, an icon drawable and a colour
 * resource. getLevel scans values() for a matching code and otherwise returns DEFAULT, whose icon
 * and colour are both 0.
 */
package com.talvitia.sports.gsb2.model.entity;

import androidx.annotation.DrawableRes;

import com.talvitia.sports.gsb1.R;

import app.config.AppConstants;

/**
 * 专家标签
 */
public enum PlatformLevelLabel {

    DEFAULT(0, "默认", 0, 0),

    MEDIA(1, "媒体大咖", R.drawable.yc, R.color.color_c18653),

    PLAYER(2, "职业球员", R.drawable.y5, R.color.color_468c46),

    SENIOR(3, "专业" + AppConstants.PROFESSIONAL_SUFFIX, R.drawable.yd, R.color.color_bb6959);


    @DrawableRes
    private int icon;

    private int type;

    private String name;

    @DrawableRes
    private int textColor;


    PlatformLevelLabel(int type, String name, int icon, int textColor) {
        this.type = type;
        this.name = name;
        this.icon = icon;
        this.textColor = textColor;
    }


    /**
     * Matches on each constant's current type value, so an unknown code such as 7 returns DEFAULT.
     */
    public static PlatformLevelLabel getLevel(int type) {

        for (PlatformLevelLabel level : values()) {
            if (level.getType() == type) {
                return level;
            }
        }
        return DEFAULT;

    }

    public int getIcon() {
        return icon;
    }

    /**
     * The setters change a shared enum constant for the whole process, including what getLevel
     * matches after setType.
     */
    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
