/*
 * Null-safe string checks, where null becomes "" or counts as empty.
 */
package app.config2;

import android.text.TextUtils;

/**
 * 文本工具：判空等通用字符串操作。
 */
public class TextHelper {

    public static String orEmpty(String str) {
        return TextUtils.isEmpty(str) ? "" : str;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }
}
