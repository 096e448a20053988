/*
 * Shortens counts above 9999 to units of ten thousand with one decimal, rounded half up: "12345"
 * gives "1.2万", "15000" gives "1.5万". Unparsable input counts as 0 and is returned unchanged.
 */
package app.executor;

import android.text.TextUtils;

import java.math.BigDecimal;

public class NumberFormatter {
    public static String formatCount(String count) {
        if (TextUtils.isEmpty(count)) return "";
        long countValue = 0;
        try {
            countValue = Long.parseLong(count);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (countValue > 9999) {
            BigDecimal result = BigDecimal.valueOf(countValue).divide(BigDecimal.valueOf(10000)).setScale(1, 4);
            return result.floatValue() + "万";
        } else {
            return count;
        }
    }
}
