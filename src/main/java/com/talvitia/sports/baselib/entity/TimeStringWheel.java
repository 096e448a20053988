/*
 * Wraps a string as a wheel item shown as is; getText maps null to an empty string, but
 * getShowText returns null unchanged.
 */
package com.talvitia.sports.baselib.entity;

import androidx.annotation.Nullable;

import wheel.WheelItem;

public class TimeStringWheel implements WheelItem {
    private String text;

    public TimeStringWheel(String text) {
        this.text = text;
    }


    @Override
    public String getShowText() {
        return text;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Delegates to Object identity, so two items with equal text are not equal.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        return super.equals(obj);
    }
}
