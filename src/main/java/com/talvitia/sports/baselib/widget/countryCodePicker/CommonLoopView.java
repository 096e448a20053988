package com.talvitia.sports.baselib.widget.countryCodePicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.talvitia.sports.baselib.data.UserAreaNo;

import java.util.List;

/**
 * A looping wheel of country / region calling codes ("+86 中国"). The listener hears the index of
 * the entry that comes to rest in the middle.
 */
public class CommonLoopView extends NumberPicker {

    public interface LoopListener {
        void onItemSelect(int index);
    }

    private LoopListener loopListener;

    public CommonLoopView(Context context) {
        this(context, null);
    }

    public CommonLoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (loopListener != null) {
                loopListener.onItemSelect(newVal);
            }
        });
    }

    public void setLoopListener(LoopListener listener) {
        this.loopListener = listener;
    }

    public void setDataList(List<UserAreaNo> list) {
        String[] labels = new String[Math.max(1, list == null ? 0 : list.size())];
        labels[0] = "";
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                UserAreaNo area = list.get(i);
                labels[i] = "+" + area.getStateCode() + " " + (area.getZhName() == null ? "" : area.getZhName());
            }
        }
        // The displayed values must be set before the range grows past their count.
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(labels.length - 1);
        setDisplayedValues(labels);
        setWrapSelectorWheel(true);
    }

    /**
     * Shows the entry at this index (clamped to the list) without reporting it.
     */
    public void setInitPosition(int position) {
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), position)));
    }
}
