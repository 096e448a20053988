package com.talvitia.sports.common.widget.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.talvitia.sports.common.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of the days of a month, 1 to 31.
 */
public class DayWheelView extends WheelView<Integer> {

    public DayWheelView(Context context) {
        this(context, null);
    }

    public DayWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> values = new ArrayList<>();
        for (int i = 1; i <= 31; i++) {
            values.add(i);
        }
        setData(values);
    }
}
