/*
 * Keeps one static int, 0 until set. Each set replaces it, and reads leave it in place.
 */
package com.talvitia.sports.utils;

public class PendingIntHolder {
    private static int pendingInt;

    public static void setPendingInt(int value) {
        pendingInt = value;
    }

    public static int getPendingInt() {
        return pendingInt;
    }

}
