/*
 * Rewrites numeric strings for display by testing the sign, forcing a value positive, trimming
 * trailing zeros and flipping the sign. Input that holds a Chinese ideograph counts as text, so it
 * is returned unchanged or rejected. The three String-returning methods catch their own failures
 * and fall back to the input, "" or "-" instead of throwing. toggleSign calls stripZeros before it
 * flips the sign.
 */
package app.config2;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 数值格式化：处理正负数、符号翻转、去除无意义的零等。
 */
public class NumberFormatter {

    /** 判断是否为非负数 */
    public static boolean isPositiveNumber(String num) {
        if (TextUtils.isEmpty(num)) {
            return false;
        }
        // 匹配汉字
        Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
        Matcher m = p.matcher(num);
        if (m.find()) {
            return false;
        }
        // Precondition: input without ideographs must parse as a float, or NumberFormatException
        // leaves this method. "-0" parses to -0.0, which is not below zero, so it counts as
        // non-negative.
        Float tempNum = Float.parseFloat(num);
        return !(tempNum < 0);
    }

    /** 标准化数值：负数转正 */
    public static String normalizeNumber(String num) {
        try {
            if (TextUtils.isEmpty(num)) {
                return "";
            }
            // 匹配汉字
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher m = p.matcher(num);
            if (m.find()) {
                return num;
            }
            Float tempNum = Float.parseFloat(num);
            if (tempNum < 0) {
                // A negative value is rebuilt from the float, so "-3" becomes "3.0" and "-1.50"
                // becomes "1.5". Non-negative input is returned exactly as typed.
                return 0.0F - tempNum + "";
            }
            return num;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /** 去除末尾无意义的零 */
    public static String stripZeros(String num) {
        try {
            if (TextUtils.isEmpty(num)) {
                return "-";
            }
            // toPlainString avoids exponent form, so "1.500" gives "1.5" and "100" stays "100"
            // rather than 1E+2. Text that BigDecimal rejects goes to the catch and comes back
            // unchanged.
            num = new BigDecimal(num).stripTrailingZeros().toPlainString();
            return num;
        } catch (Exception e) {
            return num;
        }
    }

    /** 切换正负号 */
    public static String toggleSign(String num) {
        try {
            if (TextUtils.isEmpty(num)) {
                return "-";
            }
            // 匹配汉字
            Pattern p = Pattern.compile("[\u4e00-\u9fa5]");
            Matcher m = p.matcher(num);
            if (m.find()) {
                return num;
            } else {
                // Only these three spellings of zero short-circuit to "0". Other input goes on to
                // the prefix toggle.
                if (num.equals("0") || num.equals("-0") || num.equals("0.0")) {
                    return "0";
                }
                try {
                    Float.parseFloat(num);
                    // Zeros are stripped only when the text parses as a float: "-3.0" becomes "3"
                    // and "2.50" becomes "-2.5". Text that does not parse keeps its form and still
                    // has its leading "-" added or removed.
                    num = stripZeros(num);
                } catch (Exception e) {
                }
                if (num.startsWith("-")) {
                    return num.substring(1);
                } else {
                    return "-" + num;
                }
            }
        } catch (Exception e) {
            return num;
        }
    }
}
