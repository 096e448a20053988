/*
 * Cuts strings to a character count, turning null, empty and failing input into an empty string.
 */
package com.talvitia.sports.baselib.utils;

import android.text.TextUtils;

/**
 * 字符串截取
 */
public class TextTruncateUtils {

  public static String truncate(String targetStr, int targetCount) {
    String str = "";
    try {
      if (TextUtils.isEmpty(targetStr)) {
        return "";
      }
      if (targetStr.length() <= targetCount) {
        return targetStr;
      }
      // A negative targetCount makes substring throw, so the catch returns "".
      return targetStr.substring(0, targetCount);
    } catch (Exception e) {
      e.printStackTrace();
      str = "";
    }
    return str;
  }

  public static String substringRange(String text, int selectedTextStart, int selectedTextEnd) {
    String result = "";
    try {
      if (TextUtils.isEmpty(text)) {
        return "";
      }
      // Out-of-range bounds return the whole text; a start greater than the end throws and gives
      // "".
      if (text.length() > selectedTextStart && text.length() >= selectedTextEnd) {
        return text.substring(selectedTextStart, selectedTextEnd);
      } else {
        return text;
      }
    } catch (Exception e) {
      e.printStackTrace();
      result = "";
    }
    return result;
  }

  public static String truncateWithEllipsis(String targetStr, int targetCount) {
    // "abcdef" with 3 gives "abc...", and null gives "". The dots go beyond the count, so a cut
    // result is three characters longer.
    return ValueUtils.nonNullString(
        TextUtils.isEmpty(targetStr) || targetStr.length() <= targetCount
            ? targetStr : truncate(targetStr, targetCount) + "..."
    );
  }


}
