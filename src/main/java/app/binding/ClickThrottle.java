/*
 * Reports whether this call came less than 600 ms after the previous one. Every call records its
 * own time as the new reference, whatever the result.
 */
package app.binding;

public class ClickThrottle {
    private static long lastClickTime;

    public static boolean isRapidClick() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = currentTimeMillis - lastClickTime < 600;
        lastClickTime = currentTimeMillis;
        return z;
    }
}
