package com.talvitia.sports.common.widget.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.talvitia.sports.common.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of the months 1 to 12.
 */
public class MonthWheelView extends WheelView<Integer> {

    public MonthWheelView(Context context) {
        this(context, null);
    }

    public MonthWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> values = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            values.add(i);
        }
        setData(values);
    }
}
