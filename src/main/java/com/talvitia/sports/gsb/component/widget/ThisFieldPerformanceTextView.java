package com.talvitia.sports.gsb.component.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * One mark of a player's performance in this match (goals, cards, minute in or out): a small icon
 * to the left of a short text such as "x2" or "75'".
 */
public class ThisFieldPerformanceTextView extends AppCompatTextView {

    public ThisFieldPerformanceTextView(Context context) {
        this(context, null);
    }

    public ThisFieldPerformanceTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        setCompoundDrawablePadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics()));
    }

    /**
     * Sets the text and the icon before it; an icon id of 0 or below shows no icon.
     */
    public void setText(CharSequence text, int iconResId) {
        setText(text);
        setCompoundDrawablesWithIntrinsicBounds(iconResId > 0 ? iconResId : 0, 0, 0, 0);
    }
}
