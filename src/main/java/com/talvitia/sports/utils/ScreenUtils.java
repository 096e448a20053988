package com.talvitia.sports.utils;

import android.content.Context;

public class ScreenUtils {
    public static int getScreenWidth(Context context) {
        // The width is in pixels for the current configuration, so it changes with rotation.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        // In pixels for the current configuration, like the width.
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
