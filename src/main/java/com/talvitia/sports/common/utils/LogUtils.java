/*
 * Logging facade whose methods all have empty bodies, so calls to it produce no output whatever
 * isDebug and isLogEnabled are set to.
 */
package com.talvitia.sports.common.utils;

import java.text.SimpleDateFormat;

/**
 * 描述：日志类，各日志方法均为空实现。
 */
public class LogUtils {

    public static boolean isDebug = false;

    public static boolean isLogEnabled = true;

    private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd");

    public LogUtils() {
    }

    public static void logVerbose(String tag) {
    }

    public static void logDebug(String msg, String msg2) {
    }

    public static void logInfo(String tag, String msg) {
    }

    public static void logWarn(String tag) {
    }

    public static void logError(String tag, String msg) {
    }

}
