/*
 * Static formatters that turn numbers into display strings. They cover Chinese numeral spelling,
 * minute and second strings, zero-padded values, a K abbreviation and a date joined with slashes.
 * No method depends on another or on earlier calls.
 */
package com.talvitia.sports.utils;

import com.talvitia.sports.common.utils.BigDecimalUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class TextFormatUtils {

  private static String[] CHINESE_NUMERALS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十", "十一", "十二", "十三", "十四",
      "十五", "十六", "十七", "十八", "十九"};

  public static String toChineseNumeral(int number) {
    String[] STR_DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    String[] STR_UNITS = {"", "十", "百", "千", "万", "十", "百", "千", "亿", "十", "百", "千", "万亿"};
    // Reads the digits of the decimal string. Each nonzero digit gets the unit for its position
    // counted from the right, and a zero digit gets 零 with no unit. For example, 305 gives 三百零五.
    char[] numArray = String.valueOf(number).toCharArray();
    int numLen = numArray.length;
    String value = "";

    for (int i = 0; i < numLen; i++) {
      int num = numArray[i] - '0';

      if (num != 0) {
        value += STR_DIGITS[num] + STR_UNITS[numLen - i - 1];
      } else {
        value += STR_DIGITS[num];
      }
    }

    return value;
  }

  //将秒转换成 *'**"的格式
  public static String toMinuteQuote(int duration) {
    // Uses integer division and remainder, with no padding on the seconds. For example, 125 gives
    // 2'5".
    return (duration / 60) + "'" + (duration % 60) + "\"";
  }

  public static String formatTwoDigits(long invalTime) {
    // The pattern "00" pads to at least two digits, so 7 gives "07" and 123 stays "123".
    DecimalFormat format = new DecimalFormat("00");
    return format.format(invalTime);
  }

  //秒数转换为00:00
  public static String toMinuteColon(int timestamp) {
    NumberFormat format = new DecimalFormat("#00");
    // Both parts are padded to at least two digits. For example, 65 gives 01:05, and 3600 gives
    // 60:00 because minutes are never folded into hours.
    return format.format(timestamp / 60) + ":" + format.format(timestamp % 60);
  }

  //长数字缩写 n >= 1000 -> 1.x K
  public static String toShortCount(int n) {
    // The sign is dropped first, so -1500 is handled as 1500. Values under 1000 come back as plain
    // digits.
    n = Math.abs(n);
    if (n < 1000) {
      return String.valueOf(n);
    }
    // Divides by 1000 at one decimal place, so 1500 gives 1.5K.
    return BigDecimalUtils.divideWithScale(n, 1000, 1) + "K";
  }

  public static String joinDate(String year, String month, String day) {
    return year + "/" + month + "/" + day;
  }

}
