package app.util;

import android.os.Build;

/**
 * The device facts the domain report sends.
 */
public class DeviceUtils {

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
