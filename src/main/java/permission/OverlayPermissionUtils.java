package permission;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The "draw over other apps" permission the floating player window needs.
 */
public class OverlayPermissionUtils {

    public static boolean hasPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system page where the user grants the permission to this app.
     */
    public static void requestPermission(Context context) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + context.getPackageName()));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
