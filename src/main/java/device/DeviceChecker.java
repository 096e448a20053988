package device;

import android.content.Context;
import android.os.Build;

/**
 * Tells whether the app runs on an emulator rather than a phone, from the build properties the
 * common emulators leave.
 */
public class DeviceChecker {

    public interface Callback {
        /**
         * The build facts the decision was taken on.
         */
        void onChecked(String info);
    }

    public static boolean isSuspect(Context context, Callback callback) {
        String fingerprint = Build.FINGERPRINT == null ? "" : Build.FINGERPRINT;
        String model = Build.MODEL == null ? "" : Build.MODEL;
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        String hardware = Build.HARDWARE == null ? "" : Build.HARDWARE;
        String product = Build.PRODUCT == null ? "" : Build.PRODUCT;
        boolean suspect = fingerprint.startsWith("generic")
                || fingerprint.contains("emulator")
                || model.contains("Emulator")
                || model.contains("Android SDK built for")
                || manufacturer.contains("Genymotion")
                || hardware.equals("goldfish")
                || hardware.equals("ranchu")
                || hardware.contains("vbox")
                || product.startsWith("sdk")
                || product.contains("emulator")
                || product.contains("simulator");
        if (callback != null) {
            callback.onChecked("fingerprint=" + fingerprint + ", model=" + model + ", manufacturer="
                    + manufacturer + ", hardware=" + hardware + ", product=" + product);
        }
        return suspect;
    }
}
