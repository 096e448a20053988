package com.talvitia.sports.common.manager.levitation.suspension;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

/**
 * One page kept in the floating shortcut window: its id (match id, anchor id, news id...), icon,
 * title, type (which page it opens), when it was added, an extra value the page needs, and for
 * items shown as a letter avatar the letter (set on the app side, not stored).
 */
public class SuspensionItem {

    @SerializedName("id")
    public String id;
    @SerializedName("icon")
    private String icon;
    @SerializedName("name")
    private String name;
    @SerializedName("type")
    private int type;
    @SerializedName("addTime")
    public long addTime;
    @SerializedName("extra")
    public String extra;

    private transient String avatarText;

    public SuspensionItem() {
    }

    public SuspensionItem(String id, String icon, String name, int type, long addTime) {
        this.id = id;
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.addTime = addTime;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * The name, never null.
     */
    public String getName() {
        return name == null ? "" : name;
    }

    public int getType() {
        return type;
    }

    public void setAvatarText(String avatarText) {
        this.avatarText = avatarText;
    }

    /**
     * What the window's avatar shows: the letter when one is set, else the icon address.
     */
    public String getAvatarUrl() {
        return TextUtils.isEmpty(avatarText) ? icon : avatarText;
    }
}
