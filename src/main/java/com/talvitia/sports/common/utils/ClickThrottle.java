package com.talvitia.sports.common.utils;

import app.log.Logger;

/**
 * Click throttling utility class
 * Reports a repeated click on the same id within the interval as a fast double click
 */
public class ClickThrottle {
    private static long lastClickTime = 0;
    private static long clickIntervalMs = 1000;
    private static long lastClickId = -1;

    /**
     * Only a repeat of the same id inside the interval counts as fast. A blocked click does not
     * update lastClickTime, so the interval is measured from the last accepted click.
     */
    private static boolean checkFastClick(int id, long intervalMs) {
        long timestamp = System.currentTimeMillis();
        long lastClickTimestamp = lastClickTime;
        long lastId = lastClickId;
        if (!(lastId != id || lastClickTimestamp <= 0 || timestamp - lastClickTimestamp >= intervalMs || timestamp < lastClickTimestamp)) {
            Logger.verbose("isFastDoubleClick", "isFastDoubleClick");
            return true;
        } else {
            lastClickTime = timestamp;
            lastClickId = id;
            return false;
        }
    }

    public static boolean isFastDoubleClick(int id) {
        return checkFastClick(id, clickIntervalMs);
    }
}
