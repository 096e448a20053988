package com.talvitia.sports.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        // The width is in pixels for the current configuration, so it changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
