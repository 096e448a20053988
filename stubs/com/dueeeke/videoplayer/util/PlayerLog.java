// Stand-in for the DKPlayer fork's com.dueeeke.videoplayer.util.PlayerLog (DKPlayer's L): player log lines,
// written only when DKVideoViewConfig has logging on.
package com.dueeeke.videoplayer.util;

import android.util.Log;

import com.dueeeke.videoplayer.player.DKVideoViewManager;

public final class PlayerLog {

    private static final String TAG = "DKPlayer";

    private PlayerLog() {
    }

    public static void d(String msg) {
        if (DKVideoViewManager.getConfig().mIsEnableLog) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (DKVideoViewManager.getConfig().mIsEnableLog) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
