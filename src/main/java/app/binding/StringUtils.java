/*
 * Returns the value unchanged, or a new empty string when it is null or empty.
 */
package app.binding;

import android.text.TextUtils;

public class StringUtils {
    public static String emptyIfNull(String value) {
        if (TextUtils.isEmpty(value)) {
            return "";
        }
        return value;
    }
}
