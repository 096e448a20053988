package permission;

import android.os.Build;

/**
 * Which overlay-permission path the system needs: from Android 8.0 (API 26, the application
 * overlay window type) the permission library's check and request are used, before it the
 * Settings calls.
 */
public class BuildVersionHelper {

    public static boolean isNewVersion() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
