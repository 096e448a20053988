// Stand-in for Umeng's com.umeng.analytics.MobclickAgent (analytics events). The served Umeng SDK needs
// its native anti-fraud part and the network; the stand-in records and sends nothing.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {

    public enum PageMode {
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }

    public static void onProfileSignIn(String userId) {
    }

    public static void onProfileSignOff() {
    }
}
