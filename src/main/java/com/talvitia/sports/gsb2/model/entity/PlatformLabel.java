/*
 * Enum of platform labels, each carrying an int type code, a display name and a drawable id.
 * getPlatform resolves a code by scanning values() and falls back to DEFAULT, and getPlatformIcon
 * reads the icon of that result.
 */
package com.talvitia.sports.gsb2.model.entity;

import com.talvitia.sports.gsb1.R;

import app.config.AppConstants;

/**
 * 平台标签
 **/
public enum PlatformLabel {
    DEFAULT(0, "默认", R.drawable.zyq),
    BIGSHOT(1, "媒体大咖" , R.drawable.zyq),
    OCCUPATION(2, "职业球员", R.drawable.zym),
    /**
     * The name is built once, at enum initialisation, by appending
     * AppConstants.PROFESSIONAL_SUFFIX.
     */
    PROFESSIONAL(3, "专业" + AppConstants.PROFESSIONAL_SUFFIX, R.drawable.zyp);

    private int icon;
    private int type;
    private String name;

    PlatformLabel(int type, String name, int icon) {
        this.type = type;
        this.name = name;
        this.icon = icon;
    }

    public static PlatformLabel getPlatform(int type) {
        for (PlatformLabel platform : values()) {
            if (platform.getType() == type) {
                return platform;
            }
        }
        return DEFAULT;
    }

    public static int getPlatformIcon(int type) {
        return getPlatform(type).getIcon();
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
