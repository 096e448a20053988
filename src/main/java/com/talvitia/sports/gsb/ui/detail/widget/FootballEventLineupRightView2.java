/*
 * A FootballEventBaseView that supplies both its own layout and its own event icons by overriding
 * getLayoutResId and getEventIconResId. The constructors chain to the three-argument form with
 * null attributes and default style 0.
 */
package com.talvitia.sports.gsb.ui.detail.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb.R;

public class FootballEventLineupRightView2 extends FootballEventBaseView {

    public FootballEventLineupRightView2(Context context) {
        this(context, null);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FootballEventLineupRightView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.football_event_lineup_right_view2;
    }

    @Override
    protected int getEventIconResId(int eventTypeId) {
        // Stays 0 for any id outside 1 to 11, including 0 and negatives; 0 is never a valid
        // Android resource id, so it marks that no icon matched.
        int resId = 0;
        switch (eventTypeId){
            case 1:
                resId = R.drawable.event_icon_1;
                break;
            case 2:
                resId = R.drawable.event_icon_2;
                break;
            case 3:
                resId = R.drawable.event_icon_3;
                break;
            case 4:
                resId = R.drawable.event_icon_4;
                break;
            case 5:
                resId = R.drawable.event_icon_5;
                break;
            case 6:
                resId = R.drawable.event_icon_6;
                break;
            case 7:
                resId = R.drawable.event_icon_7;
                break;
            case 8:
                resId = R.drawable.event_icon_8;
                break;
            case 9:
                resId = R.drawable.event_icon_9;
                break;
            case 10:
                resId = R.drawable.event_icon_10;
                break;
            case 11:
                resId = R.drawable.event_icon_11;
                break;
        }
        return resId;
    }
}
