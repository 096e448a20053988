package com.talvitia.sports.common.sharesdk;

import android.util.Log;

/**
 * The log of ShareHelper's shares, under one tag.
 */
class ShareLog {
    private static final String TAG = "ShareHelper";

    static void logInfo(String message) {
        Log.i(TAG, message);
    }

    static void logError(String message) {
        Log.e(TAG, message);
    }
}
