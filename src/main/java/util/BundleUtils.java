package util;

import android.content.Intent;
import android.os.Bundle;

/**
 * Reads the screen parameters that the navigators and fragment factories put under the key
 * "params" (an Intent extra or a fragment argument). Returns null when there are none or when the
 * stored value is not of the class asked for.
 */
public class BundleUtils {

    public static final String KEY_PARAMS = "params";

    public static <T> T getSerializable(Bundle bundle, Class<T> clazz) {
        if (bundle == null) {
            return null;
        }
        Object value = bundle.get(KEY_PARAMS);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public static <T> T getParcelable(Bundle bundle, Class<T> clazz) {
        return getSerializable(bundle, clazz);
    }

    public static <T> T getArgumentParams(Bundle bundle, Class<T> clazz) {
        return getSerializable(bundle, clazz);
    }

    public static <T> T getParams(Intent intent, Class<T> clazz) {
        return intent == null ? null : getSerializable(intent.getExtras(), clazz);
    }

    public static <T> T getParcelableExtra(Intent intent, Class<T> clazz) {
        return getParams(intent, clazz);
    }
}
