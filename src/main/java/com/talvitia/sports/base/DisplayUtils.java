/*
 * Reads the full physical display size through the window manager, with a no-argument width
 * variant that uses the application context held by AppHolder.
 */
package com.talvitia.sports.base;

import android.content.Context;
import android.graphics.Point;
import android.view.WindowManager;

import app.context.AppHolder;

public class DisplayUtils {

    public static int getScreenHeight(Context context) {
        //屏幕的高度
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getRealSize reports the whole display, so areas covered by system bars are not
        // subtracted.
        manager.getDefaultDisplay().getRealSize(point);
        return point.y;
    }

    public static int getScreenWidth(Context context) {
        //屏幕的宽度
        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        manager.getDefaultDisplay().getRealSize(point);
        return point.x;
    }

    public static int getScreenWidth() {
        return getScreenWidth(AppHolder.getContext());
    }
}
