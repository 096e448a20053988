/*
 * Reads screen size, status bar height and font scale, and converts between dp, sp and px. The
 * conversion methods read metrics from AppHolder.getContext() and round to the nearest integer by
 * adding 0.5 before the int cast; the short-named variants only delegate. Screen size and font
 * reset go through the window manager's default display.
 */
package com.talvitia.sports.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import app.context.AppHolder;

public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // heightPixels and widthPixels come from the default display's metrics at the moment of
        // the call, so they change with orientation.
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int screenHeight = displayMetrics.heightPixels;
        return screenHeight;
    }

    public static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int with = displayMetrics.widthPixels;
        return with;
    }

    /**
     * 手动还原字体,不随系统变化
     */
    public static void resetFontScale(Activity mActivity) {
        Configuration config = mActivity.getResources().getConfiguration();// 获取设置对象
        config.fontScale = 1;// 设置正常字体大小的倍数
        DisplayMetrics metrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Recomputing scaledDensity as density times 1 makes sp convert exactly like dp for this
        // activity's resources. updateConfiguration then applies the change to those resources
        // only.
        metrics.scaledDensity = config.fontScale * metrics.density;
        mActivity.getResources().updateConfiguration(config, metrics);
    }

    public static int dpToPx(float dp) {
        // Example: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.0, which casts to 28.
        return (int) (dp * AppHolder.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dipToPx(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int pxToDp(float pxValue) {
        return (int) (pxValue / AppHolder.getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int pxToSp(float pxValue) {
        // scaledDensity includes the user font scale, so the sp results change when that setting
        // changes, unless resetFontScale was applied.
        return (int) (pxValue / AppHolder.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int spToPx(float spValue) {
        return (int) (spValue * AppHolder.getContext().getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    public static int dip2px(float dpValue) {
        return dpToPx(dpValue);
    }

    public static int sp2px(float spValue) {
        return spToPx(spValue);
    }

    public static int px2sp(float pxValue) {
        return pxToSp(pxValue);
    }

    /**
     * The height of the system status bar in pixels, 0 when the platform does not say.
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's dimen resource by name. An id of 0 means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
