/*
 * Two string helpers for display: quote wraps non-empty text in double quotes and returns ""
 * otherwise, and truncate keeps at most the first 6 characters, using 体育汇 for empty input.
 */
package app.community.util;

import android.text.TextUtils;

public class TextFormatter {

    public static String quote(String content) {
        if (TextUtils.isEmpty(content)) return "";
        return "\"" + content + "\"";
    }

    public static String truncate(String content) {
        String s = "体育汇";
        try {
            if (TextUtils.isEmpty(content)) content = s;
            else if (content.length() > 6) {//当字长度大于6时，截取该字符串前6位
                content = content.substring(0, 6);
            }
            s = content;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return s;
    }
}
