package com.talvitia.sports.common.sharesdk;

import android.app.Activity;

/**
 * Share result listener of a share sheet, kept for the activity the sheet was opened from; the
 * sheet creates it with that activity.
 */
public class ToastShareListener {
    private final Activity activity;

    public ToastShareListener(Activity activity) {
        this.activity = activity;
    }
}
