package com.talvitia.sports.common.utils;

import android.text.TextUtils;

import com.talvitia.sports.common.manager.UserSession;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.List;

/**
 * String formatting utility class
 * Used to handle string masking, formatting and other operations
 */
public class StringFormatUtils {

    /**
     * String replacement method, replaces every character between the kept start and end parts
     *
     * @param str          String to be replaced
     * @param replaceStr   Replacement string, appended once per replaced character
     * @param startIndex   Number of characters to keep at the start
     * @param endIndex     Number of characters to keep at the end
     * @return Masked string, or the input if it is not longer than startIndex + endIndex
     */
    public static String replaceMiddle(String str, String replaceStr, int startIndex, int endIndex) {
        // A null str throws here. Each masked character becomes one replaceStr, e.g.
        // ("13812345678", "*", 3, 4) gives "138****5678".
        int length = str.length();
        if (length > startIndex + endIndex) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < length; i++) {
                if (i >= startIndex && i < (length - endIndex)) {
                    sb.append(replaceStr);
                } else {
                    sb.append(str.charAt(i));
                }
            }
            str = sb.toString();
        }
        return str;
    }

    /**
     * Array concatenation method, concatenates an array into a string with specified separator
     *
     * @param symbol Separator between two elements
     * @param array  Target array/collection
     * @return
     */
    public static String join(String symbol, List<String> array) {
        // A null list gives ""; null elements are appended as "null".
        if (array == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < array.size(); i++) {
            String item = array.get(i);
            // The separator goes after every element except the last, e.g. [a, b, c] with ","
            // gives "a,b,c".
            if (i < array.size() - 1) {
                sb.append(item);
                sb.append(symbol);
            } else {
                sb.append(item);
            }
        }
        return sb.toString();
    }


    /**
     * String empty check
     *
     * @param str The string to check
     * @return True if empty, False if not empty
     */
    public static boolean isNullOrEmpty(String str) {
        if (str == null) {
            return true;
        }
        if (str.length() == 0) {
            return true;
        }
        return false;
    }

    /**
     * String empty check
     *
     * @param str The string to check
     * @return True if empty, False if not empty
     */
    public static boolean isNullOrEmptyStr(String str) {
        return null == str || "".equals(str);
    }

    /**
     * Check if two strings are equal and both are non-empty
     *
     * @param str1 The first string to check
     * @param str2 The second string to check
     * @return True if both strings are equal and non-empty, False otherwise
     */
    public static boolean isEqualNonEmpty(String str1, String str2) {
        // Null or empty on either side returns false, so two empty strings are not treated as
        // equal here.
        if (TextUtils.isEmpty(str1)
                || TextUtils.isEmpty(str2)) {
            return false;
        }
        return str1.equals(str2);
    }

    /**
     * Mask email - keep the first two characters and the part from '@' on
     *
     * @param email Email to be masked, e.g., ab12345678@example.com
     * @return Masked email, e.g., ab********@example.com
     */
    public static String maskEmail(String email) {
        // Without '@', 4 characters are kept at each end. A null email reaches replaceMiddle and
        // throws.
        int startIndex = 4;
        int endIndex = 4;
        // Check if email is empty and contains '@' symbol
        if (!TextUtils.isEmpty(email) && email.contains("@")) {
            // Keep 2 characters at the beginning and everything from '@' to the end
            startIndex = 2;
            endIndex = email.length() - email.indexOf("@");
        }
        return replaceMiddle(email, "*", startIndex, endIndex);
    }

    /**
     * Mask name - keep first and last characters
     * @param name Name to be masked
     * @return
     */
    public static String maskName(String name) {
        int startIndex = 1;
        // Names of 3 or more chars keep both ends ("abc" gives "a*c"). Two-char names keep only
        // the first ("ab" gives "a*"). Null throws in replaceMiddle.
        int endIndex = (TextUtils.isEmpty(name) || name.length() >= 3) ? 1 : 0;
        return replaceMiddle(name, "*", startIndex, endIndex);
    }

    /**
     * Mask string with spaces
     * @param str String to be masked, e.g., 6200 0000 0000 0000
     * @param isShowSpace Whether to show spaces required
     * @param startIndex Number of characters kept at the start
     * @param endIndex Number of characters kept at the end
     * @param gap Number of characters between spaces
     * @return
     */
    public static String maskWithSpacing(String str, boolean isShowSpace, int startIndex, int endIndex, int gap) {
        // The input has no spaces of its own. E.g. "6200000000000000", true, 4, 4, 4 gives "6200
        // **** **** 0000"; input not longer than startIndex + endIndex comes back unchanged.
        int length = startIndex + endIndex;
        if (TextUtils.isEmpty(str) || str.length() <= length) return str;
        StringBuilder stringBuilder = new StringBuilder();
        // Spaces are counted from the start of the masked run: a space goes before every gap-th
        // star.
        for (int i = 0; i < str.length() - length; i++) {
            String gapStr = "*";
            if (isShowSpace) {
                int remain = i % gap;
                if (remain == 0)
                    gapStr = " *";
                else {
                    int index = (str.length() - 1) % gap;
                    if (remain == index && (str.length() - i) < gap) {
                        gapStr = "* ";
                    }
                }
                stringBuilder.append(gapStr);
            } else
                stringBuilder.append("*");
        }
        // The trailing space separates the masked run from the kept end.
        if (isShowSpace) {
            stringBuilder.append(" ");
        }
        return str.substring(0, startIndex) + stringBuilder + str.substring(str.length() - endIndex);
    }


    //////////////////////
    ///
    /// Digit formatting
    ///
    /////////////////////

    /**
     * Convert cents to yuan, without decimals when the amount is whole
     * @param cents
     * @return
     */
    public static String centsToYuanSimple(String cents) {
        // E.g. "1200" gives "12", "1234" gives "12.34" and "1" gives "0.01". Unparsable input
        // gives "0".
        if (TextUtils.isEmpty(cents)) {
            return "0";
        }
        try {
            double yuan = Double.parseDouble(cents) / 100.0;
            if (yuan == (long) yuan){
                return "" + ((long) yuan);
            }
            // DecimalFormat rounds HALF_EVEN by default, applied to the binary double value.
            DecimalFormat df = new DecimalFormat("0.00");
            String convertedYuan = df.format(yuan);
            return !TextUtils.isEmpty(convertedYuan) ? convertedYuan : "0";
        } catch (Exception exception) {
            exception.printStackTrace();
            return "0";
        }
    }

    /**
     * Convert cents to yuan, keep two decimal places
     *
     * @param cents Cents to be converted
     * @return Converted yuan amount, format: 0.00
     */
    public static String centsToYuan(String cents) {
        // E.g. "1234" gives "12.34" and "100" gives "1.00". Empty or unparsable input gives
        // "0.00".
        if (TextUtils.isEmpty(cents)) {
            return "0.00";
        }
        try {
            double yuan = Double.parseDouble(cents) / 100.0;
            DecimalFormat df = new DecimalFormat("0.00");
            String convertedYuan = df.format(yuan);
            return !TextUtils.isEmpty(convertedYuan) ? convertedYuan : "0.00";
        } catch (Exception exception) {
            exception.printStackTrace();
            return "0.00";
        }
    }

    /**
     * Keep two decimal places, if only one decimal place, automatically pad with 0
     *
     * @param digitStr Digit to be converted
     * @return Converted digit, format: 0.00
     */
    public static String formatDoubleTwoDecimals(String digitStr) {
        // E.g. "3.1" gives "3.10". Null or unparsable input is returned unchanged.
        try {
            // Convert string to double and format
            double value = Double.parseDouble(digitStr);
            DecimalFormat df = new DecimalFormat("0.00");

            return df.format(value);
        } catch (Exception exception) {
            exception.printStackTrace();
            return digitStr;
        }
    }

    /**
     * Keep two decimal places (parsed as float), if only one decimal place, automatically pad with 0
     *
     * @param digitStr Digit to be converted
     * @return
     */
    public static String formatFloatTwoDecimals(String digitStr) {
        try {
            // Float keeps about 7 significant digits, e.g. "123456789" formats as "123456792.00".
            float value = Float.parseFloat(digitStr);

            DecimalFormat df = new DecimalFormat("0.00");

            return df.format((double)value);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return digitStr;
    }

    /**
     * User account masking, masks the current session's phone number
     *
     * @param account User account
     * @return Masked phone number, or the account itself if it is empty or at most 5 characters long
     */
    public static String maskUserAccount(String account) {
        // Only the account's length is checked; the masked value always comes from
        // UserSession.getPhoneNum().
        if (TextUtils.isEmpty(account) || account.length() <= 5) {
            return account;
        }

        // The phone needs at least 5 chars (3 kept in front, 2 at the end), e.g. 13812345678 gives
        // 138******78.
        String phone = UserSession.getPhoneNum();
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < phone.length() - 5; i++) {
            stringBuilder.append("*");
        }

        return phone.substring(0, 3) + stringBuilder + phone.substring(phone.length() - 2);
    }

    ///////////// display

    /**
     * Format numbers, 10-thousand unit
     * @param num Number to be converted
     * @return Converted number
     */
    public static String formatWanCount(String num){
        // Unparsable input leaves intNum at 0, so the raw string comes back. E.g. "12345" gives
        // "1.2万". floatValue always prints a decimal, so "100000" gives "10.0万".
        if (TextUtils.isEmpty(num)){
            return "0";
        }
        long intNum = 0;
        try {
            intNum = Long.parseLong(num);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (intNum > 9999){
            // The division is done in float, so the rounding sees the float value, not the exact
            // quotient.
            BigDecimal big = new BigDecimal((float) intNum/10000);
            big = big.setScale(1, BigDecimal.ROUND_HALF_UP);
            return big.floatValue() + "万";
        }else
            return num;
    }

    /**
     * Format numbers, 10-thousand unit, round down
     * @param num
     * @return
     */
    public static String formatWanCountDown(String num){
        // Rounds down, e.g. "19999" gives "1.9万" here but "2.0万" in formatWanCount.
        if (TextUtils.isEmpty(num)){
            return "0";
        }
        long intNum = 0;
        try {
            intNum = Long.parseLong(num);
        }catch (Exception e){
            e.printStackTrace();
        }
        if (intNum > 9999){
            BigDecimal big = new BigDecimal((float) intNum/10000);
            big = big.setScale(1, BigDecimal.ROUND_DOWN);
            return big.floatValue() + "万";
        }else
            return num;
    }

    /**
     * Format numbers above 99999, 10-thousand unit "W", round down
     *
     * @param num Number to be converted
     * @return Converted number
     */
    public static String formatWanCountLarge(String num) {
        // The threshold is 99999, so "99999" stays as it is and "123456" gives "12.3W".
        if (TextUtils.isEmpty(num)) {
            return "0";
        }
        long intNum = 0;
        try {
            intNum = Long.parseLong(num);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (intNum > 99999) {
            BigDecimal big = new BigDecimal((float) intNum / 10000);
            big = big.setScale(1, BigDecimal.ROUND_DOWN);
            return big.floatValue() + "W";
        } else
            return num;
    }


    /**
     * Format money, 10-thousand unit
     *
     * @param money
     * @return
     */
    public static String formatMoneyWan(String money) {
        // Null or unparsable input yields "0.00". Above 9999 the value is rounded at hundreds
        // first, e.g. 123456 becomes 1234.56, then prints "12.35万".
        String disPlay = "0.00";
        try {
            double num = Double.parseDouble(money);
            if (num > 9999) {
                BigDecimal wanBigDecimal = new BigDecimal(num / 100);
                wanBigDecimal = wanBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                double wan = wanBigDecimal.doubleValue() / 100;
                DecimalFormat df = new DecimalFormat("0.00");
                disPlay = df.format(wan) + "万";
            } else {
                // new BigDecimal(double) takes the exact binary value, and HALF_UP applies to
                // that.
                BigDecimal big = new BigDecimal(num);
                big = big.setScale(2, BigDecimal.ROUND_HALF_UP);
                double drM = big.doubleValue();
                DecimalFormat df = new DecimalFormat("0.00");
                disPlay = df.format(drM);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return disPlay;
    }

}
