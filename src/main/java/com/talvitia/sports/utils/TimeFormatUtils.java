package com.talvitia.sports.utils;

/**
 * Pieces of countdown texts such as "05:09:03".
 */
public class TimeFormatUtils {

    /**
     * At least two digits: 5 gives "05", 12 gives "12", 123 gives "123".
     */
    public static String twoDigits(long value) {
        return value < 10 && value >= 0 ? "0" + value : String.valueOf(value);
    }
}
