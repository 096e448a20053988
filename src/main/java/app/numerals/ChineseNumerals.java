/*
 * Spells an int in Chinese numerals by splitting it into four-digit sections, naming each with
 * sectionToChinese and adding 万 or 亿 by section position; negative input gives an empty string.
 */
package app.numerals;

public class ChineseNumerals {

    /**
     * 数字
     */
    private static final String[] digitWords = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    /**
     * 添加小单位
     */
    private static final String[] smallUnits = {"", "十", "百", "千"}; // 小于1万的单位
    /**
     * 添加大单位
     */
    private static final String[] largeUnits = {"", "万", "亿"}; // 大于等于1万的单位

    /**
     * 小于 1 万的 整数集
     *
     * @param section 数字集
     * @return 数字集（中文）
     */
    private static String sectionToChinese(int section) {
        int unitPos = 0;
        boolean zero = true;
        StringBuilder chineseStr = new StringBuilder();

        // Digits are read from the right, and a zero is written only when a nonzero digit sits to
        // its right, so 1010 gives 一千零一十 and 10 gives 一十.
        while (section > 0) {
            int v = section % 10;
            if (v == 0) {
                if (!zero) {
                    chineseStr.insert(0, digitWords[v]);
                }
                zero = true;
            } else {
                zero = false;
                chineseStr.insert(0, digitWords[v] + smallUnits[unitPos]);
            }
            section /= 10;
            unitPos++;
        }
        return chineseStr.toString();
    }

    /**
     * 得到中文数字
     *
     * @param num 数字
     * @return 中文
     */
    public static String toChinese(int num) {
        if (num == 0) {
            return digitWords[0];
        }
        StringBuilder chineseStr = new StringBuilder();
        int v, unitPos = 0;
        boolean needZero = false;
        while (num > 0) {
            v = num % 10000;
            if (needZero) {
                chineseStr.insert(0, digitWords[0]);
            }
            chineseStr.insert(0, sectionToChinese(v) + (v != 0 ? largeUnits[unitPos] : largeUnits[0]));
            // A section from 1 to 999 lacks a thousands digit, so the next section is preceded by
            // 零: 10005 yields 一万零五. The int maximum 2147483647 splits into only three sections, so
            // largeUnits never runs out.
            needZero = (v > 0) && (v < 1000);
            num /= 10000;
            unitPos++;
        }
        return chineseStr.toString();
    }
}
