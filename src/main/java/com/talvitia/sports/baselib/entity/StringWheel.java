/*
 * Wraps a minute count as a wheel item whose shown text is minutes, whole hours or whole days,
 * with Integer.MAX_VALUE as a special label.
 */
package com.talvitia.sports.baselib.entity;

import wheel.WheelItem;

public class StringWheel implements WheelItem {
    private int text;

    public StringWheel(int text) {
        this.text = text;
    }

    /**
     * Hours and days truncate: 90 gives 1 hour and 2879 gives 1 day. Integer.MAX_VALUE must be
     * tested before the final day branch.
     */
    private String format() {
        if (text < 60) {
            return text + "分钟";
        } else if (text < 24 * 60) {
            return (int) ((text * 1.0f) / 60.0f) + "小时";
        } else if (text == Integer.MAX_VALUE) {
            return "永久";
        } else {
            return (int) ((text * 1.0f) / (60.0f * 24.0f)) + "天";
        }
    }


    @Override
    public String getShowText() {
        return format();
    }

    public int getText() {
        return text;
    }

    public void setText(int text) {
        this.text = text;
    }
}
