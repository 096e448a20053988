/*
 * Shows a fan count that is adjusted locally when the follow state flips, formatted by
 * StringFormatUtils.formatWanCountDown. setFansCount and setLastFollowState only store values. The
 * text changes only on setFollow, so both should be set before the first call.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvitia.sports.common.utils.StringFormatUtils;

/***
 *
 * 粉丝数文本
 */
public class LiveFansTextView extends AppCompatTextView {
    private long fansCount;
    private boolean lastFollowState;

    public void setFollow(boolean currentFollowState, boolean showAnimation) {
        // Repeating the same state leaves the count alone: starting from 10 and unfollowed,
        // setFollow(true) shows 11, and a second setFollow(true) still shows 11. The count never
        // drops below 0.
        if (lastFollowState != currentFollowState) {
            if (currentFollowState) {
                fansCount++;
            } else {
                fansCount--;
            }
            if (fansCount < 0) fansCount = 0;
            lastFollowState = currentFollowState;
        }
        String content = StringFormatUtils.formatWanCountDown(fansCount + "");
        setText(content);
    }

    public LiveFansTextView(Context context) {
        super(context);
    }

    public LiveFansTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveFansTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFansCount(long fansCount) {
        this.fansCount = fansCount;
    }

    public void setLastFollowState(boolean lastFollowState) {
        this.lastFollowState = lastFollowState;
    }
}
