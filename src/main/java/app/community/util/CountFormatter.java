/*
 * Shortens count strings for display: a parsable value above 9999 becomes tens of thousands,
 * rounded half-up to one decimal with a 万 suffix, so "12345" gives "1.2万"; other input returns
 * unchanged, and empty input returns "".
 */
package app.community.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * 功能：对数字进行格式化的辅助类
 **/

public class CountFormatter {

    public static String formatCount(String num) {
        if (TextUtils.isEmpty(num)) return "";
        long npvsCount = 0L;
        try {
            npvsCount = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String s = num;
        if (npvsCount > 9999) {
            BigDecimal millon = BigDecimal.valueOf(npvsCount).divide(BigDecimal.valueOf(10000));
            s = millon.setScale(1, 4).floatValue() + "万";
        }
        return s;
    }
}
