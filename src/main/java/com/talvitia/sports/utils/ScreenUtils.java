package com.talvitia.sports.utils;

import android.content.Context;
import android.content.res.Resources;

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

    /** Screen width in pixels, from the system display metrics. */
    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /** Height of the status bar in pixels; 0 when the system defines none. */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    /** dp to pixels with the system display density. */
    public static float dpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
