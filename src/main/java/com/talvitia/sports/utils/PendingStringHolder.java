/*
 * Holds one static string that is handed over once: a read returns it and clears it, so a second
 * read gets null.
 */
package com.talvitia.sports.utils;

public class PendingStringHolder {
    private static String pendingString;

    public static void setPendingString(String value) {
        pendingString = value;
    }

    public static String getPendingString() {
        String temp = pendingString;
        pendingString = null;
        return temp;
    }
}
