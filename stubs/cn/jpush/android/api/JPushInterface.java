// Stand-in for the JPush SDK's cn.jpush.android.api.JPushInterface (a closed push SDK, not served). There is no
// push service to register with: init marks the SDK started, and the registration id is one derived from the
// device's Android id, as stable as the real one for this device; no notification ever arrives.
package cn.jpush.android.api;

import android.content.Context;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class JPushInterface {

    private static boolean started;

    public static void init(Context context) {
        started = true;
    }

    public static void setDebugMode(boolean debug) {
    }

    /** The device's registration id once init ran, else "" (as the SDK before its registration). */
    public static String getRegistrationID(Context context) {
        if (!started || context == null) return "";
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = context.getPackageName() + ":" + (androidId == null ? "" : androidId);
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "").substring(0, 19);
    }
}
