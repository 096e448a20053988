package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

/**
 * Small event mark of a lineup player (goal, card, substitution...): the event's icon and, when it
 * happened more than once, the count. Subclasses give the layout the mark sits in (left or right
 * of the player) and may map the event types to other icons.
 * <p>
 * Event types 1 to 11 map to the icons event_icon_1 .. event_icon_11.
 */
public abstract class FootballEventBaseView extends LinearLayout {

    private ImageView iconView;
    private TextView countView;

    public FootballEventBaseView(Context context) {
        this(context, null);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventBaseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        View root = LayoutInflater.from(context).inflate(getLayoutResId(), this, true);
        LinearLayout container = root instanceof LinearLayout && root != this ? (LinearLayout) root : this;
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        iconView = new ImageView(context);
        container.addView(iconView, new LayoutParams(size, size));
        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        countView.setVisibility(GONE);
        container.addView(countView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @LayoutRes
    protected abstract int getLayoutResId();

    /**
     * The icon of an event type; 0 for a type without one.
     */
    protected int getEventIconResId(int eventTypeId) {
        switch (eventTypeId) {
            case 1:
                return R.drawable.event_icon_1;
            case 2:
                return R.drawable.event_icon_2;
            case 3:
                return R.drawable.event_icon_3;
            case 4:
                return R.drawable.event_icon_4;
            case 5:
                return R.drawable.event_icon_5;
            case 6:
                return R.drawable.event_icon_6;
            case 7:
                return R.drawable.event_icon_7;
            case 8:
                return R.drawable.event_icon_8;
            case 9:
                return R.drawable.event_icon_9;
            case 10:
                return R.drawable.event_icon_10;
            case 11:
                return R.drawable.event_icon_11;
            default:
                return 0;
        }
    }

    /**
     * Shows the event's icon, and the count when it is above 1.
     */
    public void setEvent(int eventTypeId, int count) {
        int resId = getEventIconResId(eventTypeId);
        if (resId != 0) {
            iconView.setImageResource(resId);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        if (count > 1) {
            countView.setText(String.valueOf(count));
            countView.setVisibility(VISIBLE);
        } else {
            countView.setVisibility(GONE);
        }
    }
}
