package com.talvitia.sports.common.utils;

/**
 * 数量格式化
 */
public class NumberFormatUtils {

    /**
     * 10000以内的不变，10000以上的计算成x万
     * 保留一位小数点的四舍五入值
     *
     * @param count 数量
     */
    public static String formatCount(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // 9999 stays "9999"; 12345 gives "1.2万". The decimal separator follows the device
            // locale.
            return String.format("%.1f", (count * 1.0f / 10000)) + "万";
        }
    }

    /**
     * 10000以内的不变，10000以上的计算成x万
     * 保留两位小数点的四舍五入值
     *
     * @param count 数量
     */
    public static String formatCountLong(long count) {
        if (count < 10000) {
            return String.valueOf(count);
        } else {
            // 123456 gives "12.35万"; float division keeps only about 7 significant digits.
            return String.format("%.2f", (count * 1.0f / 10000)) + "万";
        }
    }

    /**
     * A whole amount given as text, shortened like formatCountLong; text that is not a whole
     * number comes back unchanged.
     */
    public static String formatAmount(String amount) {
        try {
            return formatCountLong(Long.parseLong(amount.trim()));
        } catch (Exception e) {
            return amount;
        }
    }

}
