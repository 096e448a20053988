/*
 * Static text helpers that cut a string to a GBK byte budget, parse color strings with a fallback,
 * and turn null, "null" or empty text into empty text or a resource default.
 */
package app.util;

import android.graphics.Color;
import android.text.TextUtils;

import com.talvitia.sports.baselib.utils.AppResources;
import com.talvitia.sports.gsb1.R;

import java.io.UnsupportedEncodingException;

public class TextHelper {

    /**
     * The budget is maxChineseChars*2 GBK bytes. The text is first cut to that many chars, then
     * shortened by half the byte overflow rounded up, recursing while still longer than
     * maxChineseChars, and finally trimmed. Example: limit 2 with four Chinese chars gives 8
     * bytes, an overflow of 4, so 2 chars are cut and 2 kept. If GBK is unavailable, byteLength is
     * 0 and only the first cut applies.
     */
    public static String truncateGbk(String text, int maxChineseChars) {
        StringBuilder builder = new StringBuilder(text);
        int maxByteLength = maxChineseChars * 2;
        int charLength = text.length();

        if (charLength > maxByteLength) {
            builder.setLength(maxByteLength);
            charLength = maxByteLength;
        }

        int byteLength;
        try {
            byteLength = builder.toString().getBytes("GBK").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            byteLength = 0;
        }

        if (byteLength > maxByteLength) {
            builder.setLength(charLength - (byteLength - maxByteLength + 1) / 2);
            if (builder.length() > maxChineseChars) {
                String truncated = truncateGbk(builder.toString(), maxChineseChars);
                builder.setLength(0);
                builder.append(truncated);
            }
        }

        return builder.toString().trim();
    }

    public static int parseColorOrDefault(String colorText, int defaultColor) {
        int color = defaultColor;
        if (colorText == null) {
            return color;
        }
        try {
            // Text containing a # anywhere is parsed as is; otherwise one is prefixed, so ff0000
            // and #ff0000 both parse, and any parse failure keeps defaultColor.
            if (colorText.indexOf('#') >= 0) {
                color = Color.parseColor(colorText);
            } else {
                color = Color.parseColor("#" + colorText);
            }
        } catch (Exception ignored) {
        }
        return color;
    }

    public static String nullToEmpty(String text) {
        // The literal text null, in any letter case, also counts as missing, while an empty string
        // passes through unchanged.
        if (text == null || "null".equalsIgnoreCase(text)) {
            return "";
        }
        return text;
    }

    public static String defaultIfEmpty(String text) {
        return TextUtils.isEmpty(text) ? AppResources.INSTANCE.getString(R.string.d2) : text;
    }

}
