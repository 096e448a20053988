// Stand-in for DKPlayer's com.dueeeke.videoplayer.util.PlayerUtils: the helpers the player code calls
// (activity lookup, network type, dp to px).
package com.dueeeke.videoplayer.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.TypedValue;

public final class PlayerUtils {

    public static final int NETWORK_UNKNOWN = -1;
    public static final int NO_NETWORK = 0;
    public static final int NETWORK_CLOSED = 1;
    public static final int NETWORK_ETHERNET = 2;
    public static final int NETWORK_WIFI = 3;
    public static final int NETWORK_MOBILE = 4;

    private PlayerUtils() {
    }

    /** The Activity behind context, unwrapping ContextWrappers; null for an application context. */
    public static Activity scanForActivity(Context context) {
        if (context == null) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return scanForActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /** One of NO_NETWORK, NETWORK_CLOSED, NETWORK_ETHERNET, NETWORK_WIFI, NETWORK_MOBILE, NETWORK_UNKNOWN. */
    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return NO_NETWORK;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info == null) {
            return NO_NETWORK;
        }
        if (!info.isConnected()) {
            return NETWORK_CLOSED;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return NETWORK_ETHERNET;
            case ConnectivityManager.TYPE_WIFI:
                return NETWORK_WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NETWORK_MOBILE;
            default:
                return NETWORK_UNKNOWN;
        }
    }

    public static int dp2px(Context context, float dpValue) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue,
                context.getResources().getDisplayMetrics());
    }
}
