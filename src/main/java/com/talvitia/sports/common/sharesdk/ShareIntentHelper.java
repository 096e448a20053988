/*
 * Lazily created process-wide singleton whose finishActivity finishes the given activity;
 * getIntent returns the intent field, which this class never assigns, so it returns null.
 */
package com.talvitia.sports.common.sharesdk;

import android.app.Activity;
import android.content.Intent;

public class ShareIntentHelper {
    private static ShareIntentHelper instance = null;
    private Intent intent = null;

    /**
     * The lock is taken only while instance is null, and the second check stops two threads that
     * both saw null from each creating one.
     */
    public static ShareIntentHelper getInstance() {
        if (instance == null) {
            synchronized (ShareIntentHelper.class) {
                if (instance == null) {
                    instance = new ShareIntentHelper();
                }
            }
        }
        return instance;
    }

    public void launchForResult(Intent intent, int requestCode) {
    }

    public void finishActivity(Activity activity) {
        activity.finish();
    }

    public Intent getIntent() {
        return intent;
    }
}
