package com.talvitia.sports.common.widget.picker.ex;

import android.content.Context;
import android.util.AttributeSet;

import com.talvitia.sports.common.widget.picker.wheel.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * Wheel of years, 1900 to 2100.
 */
public class YearWheelView extends WheelView<Integer> {

    public YearWheelView(Context context) {
        this(context, null);
    }

    public YearWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        List<Integer> values = new ArrayList<>();
        for (int i = 1900; i <= 2100; i++) {
            values.add(i);
        }
        setData(values);
    }
}
