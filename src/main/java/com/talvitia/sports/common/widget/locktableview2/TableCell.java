package com.talvitia.sports.common.widget.locktableview2;

import android.text.TextUtils;

/**
 * A cell of a lock table: its text, or a leading label plus the text (e.g. shirt number and name,
 * shown "23 Name"), with an optional background color resource, gravity and width in pixels
 * (0 = the table's column width).
 */
public class TableCell {

    private final String label;
    private final String text;
    private int bgColorRes;
    private int gravity = -1;
    private int width;

    public TableCell(String text) {
        this.label = null;
        this.text = text;
    }

    public TableCell(String label, String text) {
        this.label = label;
        this.text = text;
    }

    public TableCell(String text, Integer bgColorRes) {
        this.label = null;
        this.text = text;
        this.bgColorRes = bgColorRes == null ? 0 : bgColorRes;
    }

    /**
     * The text as shown: the label and the text separated by a space when both are present.
     */
    public String getDisplayText() {
        if (TextUtils.isEmpty(label)) return text == null ? "" : text;
        if (TextUtils.isEmpty(text)) return label;
        return label + " " + text;
    }

    public int getBgColorRes() {
        return bgColorRes;
    }

    public void setBgColorRes(int bgColorRes) {
        this.bgColorRes = bgColorRes;
    }

    /**
     * -1 when the table's gravity applies.
     */
    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
