/*
 * Null-safe helpers: string and list defaults, plus a number formatter that drops trailing zeros.
 */
package com.talvitia.sports.baselib.utils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Value 处理工具
 */
public class ValueUtils {

  public static String trimTrailingZeros(String value) {
    double parsed = ParseUtils.parseDouble(value);
    long numberValue = (long) parsed;
    // A whole number returns without decimals: "3.00" gives "3". Text that does not parse becomes
    // 0, so "abc" and null give "0".
    if (numberValue == parsed) {
      return numberValue + "";
    }
    if (!TextUtils.isEmpty(value) && value.endsWith("0") && !value.equals("0")) {
      // Otherwise one trailing zero is cut and the rest retried: "2.50" becomes "2.5".
      return trimTrailingZeros(TextTruncateUtils.truncate(value, value.length() - 1));
    }
    return value;
  }


  public static long parseLongSafe(String str) {
    try {
      // A bad or null string is logged and gives 0, like ParseUtils.parseLong.
      return Long.parseLong(str);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }


  public static List nonNullList(List<?> target) {
    return target == null ? new ArrayList() : target;
  }

  public static boolean isNotNull(Object target) {
    return target != null;
  }

  public static String safe(String target) {
    return nonNullString(target);
  }

  public static String nonNullString(String target) {
    return nonNullStringOrDefault(target, "");
  }

  public static String nonNullStringOrDefault(String target, String dftString) {
    return target == null ? dftString : target;
  }

}
