/*
 * Returns an empty string for null or empty input, else the input unchanged.
 */
package app.util;

import android.text.TextUtils;

public class StringDefaults {
    public static String orEmpty(String value) {
        return TextUtils.isEmpty(value) ? "" : value;
    }
}
