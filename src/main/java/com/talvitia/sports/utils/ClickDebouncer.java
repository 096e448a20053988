/*
 * Returns true when called less than 500 ms after the previous call. Every call, rapid or not,
 * becomes the new reference time.
 */
package com.talvitia.sports.utils;

public class ClickDebouncer {
    private static long lastClickTime;

    public static boolean isRapidClick() {
        long timeStamp = System.currentTimeMillis();
        boolean flag = timeStamp - lastClickTime < 500L;
        lastClickTime = timeStamp;
        return flag;
    }
}
