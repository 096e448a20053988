/*
 * Static UI and text helpers with no shared state: relative-time and compact-count strings built
 * from string resources, the navigation bar height taken from the Activity hosting a view, and
 * lenient parsing, splitting and dp conversion. The three count formatters share the thresholds
 * 10,000 and 100,000,000 and one-decimal output; only formatCountWithLabel wraps the result again
 * in q7.
 */
package com.talvitia.sports.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;

import com.talvitia.sports.baselib.R;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class UiUtils {
    /**
     * Elapsed time is floored to whole minutes, then the first threshold strictly exceeded picks
     * the unit, with years and months taken as 365 and 30 days. E.g. 4620 minutes is above 1440,
     * so 4620 / 1440 = 3 is passed to qi. Anything up to 15 minutes, including future timestamps,
     * falls through to qo.
     */
    public static String getTimeAgo(long timestamp, Context context) {
        long timeNow = System.currentTimeMillis();
        int minutesAgo = (int) ((timeNow - timestamp) / (60 * 1000));
        if (minutesAgo >  (60 * 24 * 365)) {
            int yearsAgo = minutesAgo / (60 * 24 * 365);
            return context.getString(R.string.qw, yearsAgo);
        } else if (minutesAgo >  (60 * 24 * 30)) {
            int monthsAgo = minutesAgo / (60 * 24 * 30);
            return context.getString(R.string.qz, monthsAgo);
        } else if (minutesAgo > 60 * 24) {
            int daysAgo = minutesAgo / (60 * 24);
            return context.getString(R.string.qi, daysAgo);
        }
        else if (minutesAgo > 60) {
            int hoursAgo = minutesAgo / 60;
            return context.getString(R.string.qf, hoursAgo);
        }
        else if (minutesAgo > 15) {
            return context.getString(R.string.qn, minutesAgo);
        }
        return context.getString(R.string.qo);
    }



    /**
     * E.g. 123456 / 10000.0 = 12.3456, formatted "12.3" and passed to qx; that string then goes
     * into q7.
     */
    public static String formatCountWithLabel(int count, Context context) {
        DecimalFormat format = new DecimalFormat("0.0");
        String countStr;
        if (count >= 100 * 1000 * 1000) {  // 亿
            countStr = context.getString(R.string.qy, format.format(count / (100.0 * 1000 * 1000)));
        } else if (count >= 10000) {  // 万
            countStr = context.getString(R.string.qx, format.format(count / 10000.0));
        } else {  // 原始值
            countStr = String.valueOf(count);
        }
        return context.getString(R.string.q7, countStr);
    }

    /**
     * Convert count to short format in units of 亿 / 万, counts below 10000 stay as they are
     * 仅返回数量字符串，不含标签文案
     */
    public static String formatCountCompact(int count, Context context) {
        DecimalFormat format = new DecimalFormat("0.0");
        if (count >= 100 * 1000 * 1000) {
            return context.getString(R.string.qy, format.format(count / (100.0 * 1000 * 1000)));
        } else if (count >= 10000) {
            return context.getString(R.string.qx, format.format(count / 10000.0));
        } else {
            return String.valueOf(count);
        }
    }


    /**
     * Unwraps ContextWrapper layers, since a view's context may wrap its Activity; returns null
     * once a non-wrapper context is reached without finding one.
     */
    private static Activity findActivity(View v) {
        Context context = v.getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /**
     * Real display height minus usable height, e.g. 2400 - 2280 = 120; 0 when no Activity is found
     * or the heights match.
     */
    public static int getNavigationBarHeight(View v) {
        int extraHeight = 0;
        Activity activity = findActivity(v);
        if (activity == null) return extraHeight;
        final Display display = activity.getWindowManager().getDefaultDisplay();

        Point realSize = new Point();
        Point size = new Point();
        display.getSize(size);
        int realHeight = 0;
        display.getRealSize(realSize);
        realHeight = realSize.y;
        int contentHeight = size.y;
        if (realHeight > contentHeight) {
            extraHeight = realHeight - contentHeight;
        }
        return extraHeight;
    }


    /**
     * Gives the same result as formatCountCompact.
     */
    public static String formatCountShort(int count, Context context) {
        DecimalFormat format = new DecimalFormat("0.0");
        String countStr;
        if (count >= 100 * 1000 * 1000) {  // 亿
            countStr = context.getString(R.string.qy, format.format(count / (100.0 * 1000 * 1000)));
        } else if (count >= 10000) {  // 万
            countStr = context.getString(R.string.qx, format.format(count / 10000.0));
        } else {  // 原始值
            countStr = String.valueOf(count);
        }
        return countStr;
    }

    /**
     * Trims first, so " 42 " gives 42; null, empty, non-numeric or out-of-range input gives 0,
     * which can't be told apart from a real 0.
     */
    public static int parseIntSafe(String str) {
        int value = 0;
        if (!TextUtils.isEmpty(str)) {
            try {
                value = Integer.parseInt(str.trim());
            } catch (NumberFormatException e) {
                value = 0;
            }
        }
        return value;
    }
    /**
     * 数组转为列表
     * @param arr  数组
     * @param <T>  任意类型
     * @return   列表，数组为 null 时返回 null
     */
    public static <T> List<T> toList(T[] arr) {
        // Arrays.asList is fixed-size and backed by arr, so add or remove throws and writes show
        // in both.
        return arr != null ? Arrays.asList(arr) : null;
    }

    /**
     * Strips every bracket, then splits by key as a regex, so "." or "|" must be escaped. E.g.
     * "[a,b]" with "," gives a and b; "[]" becomes empty and returns null.
     */
    public static String[] splitBracketed(String data, String key) {
        if (!TextUtils.isEmpty(data)) {
            data = data.replace("[", "").replace("]", "");
        }

        if (!TextUtils.isEmpty(data)) {
            return !TextUtils.isEmpty(key) ? data.split(key) : new String[] { data };
        }

        return null;
    }

    /**
     * Uses system density and truncates: 1.5 dp at density 2.75 is 4.125, so 4.
     */
    public static int dpToPx(double dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPxInt(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * If min exceeds max, the result is max.
     */
    public static float clamp(float number, float min, float max) {
        return Math.min(Math.max(min, number), max);
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    public static boolean isCollectionEmptyLoose(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
