/*
 * Turns a millisecond value into display text for TimerTextView by delegating to
 * UiUtils.getTimeAgo with the application context.
 */
package com.talvitia.sports.gsb1.ui.detail;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.UiUtils;
import com.talvitia.sports.gsb1.widget.TimerTextView;

public class TimeTextFormatter implements TimerTextView.Formatter {

    @Override
    public String format(long milliseconds) {
        return UiUtils.getTimeAgo(milliseconds, AppUtils.getContext());
    }

}
