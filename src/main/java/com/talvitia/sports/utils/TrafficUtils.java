/*
 * Reports the bytes this app's UID has received since boot, in whole KiB truncated, so 1500 bytes
 * gives 1. The unsupported result -1 becomes 0.
 */
package com.talvitia.sports.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.net.TrafficStats;

public class TrafficUtils {
    public static long getRxTrafficKb(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        long rx = TrafficStats.getUidRxBytes(info.uid);
        return rx == -1 ? 0 : rx / 1024;
    }
}
