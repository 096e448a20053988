package com.talvitia.sports.common.widget.picker.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Base of the date pickers: a horizontal row holding the year, month and day wheels.
 */
public class BaseDatePickerView extends LinearLayout {

    public BaseDatePickerView(Context context) {
        this(context, null);
    }

    public BaseDatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }
}
