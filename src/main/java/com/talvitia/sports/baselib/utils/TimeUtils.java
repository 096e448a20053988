package com.talvitia.sports.baselib.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Conversions between epoch milliseconds and date strings in a given pattern, in the device's time
 * zone.
 */
public class TimeUtils {

  public static String formatMillis(long millis, String pattern) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
  }

  /**
   * Returns -1 when the text is empty or does not match the pattern.
   */
  public static long parseToMillis(String time, String pattern) {
    if (TextUtils.isEmpty(time)) {
      return -1;
    }
    try {
      Date date = new SimpleDateFormat(pattern, Locale.getDefault()).parse(time);
      return date == null ? -1 : date.getTime();
    } catch (ParseException e) {
      return -1;
    }
  }
}
