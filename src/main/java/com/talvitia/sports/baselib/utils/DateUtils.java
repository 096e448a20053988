/*
 * Date helpers on SimpleDateFormat and Calendar in the default time zone. The today checks format
 * a timestamp and the current time with one shared pattern, parse both to int and compare them.
 * The week end is derived from the week start.
 */
package com.talvitia.sports.baselib.utils;

import app.constants.Constants;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日期转换工具
 */
public class DateUtils {

  /**
   * 跟某个时间对比
   *
   * @param timeMillis 时间戳
   * @return 当时间知足时返回true
   */
  public static boolean isAfterToday(long timeMillis) {
    // When the formatted text is not a valid int, parseInt gives 0; if both sides fail, isToday is
    // true and the before and after checks are false.
    return ParseUtils.parseInt(
        formatTimestamp(timeMillis, Constants.compactDatePattern))
        > ParseUtils.parseInt(
        formatTimestamp(System.currentTimeMillis(), Constants.compactDatePattern)
    );
  }

  public static boolean isBeforeToday(long timeMillis) {
    return ParseUtils.parseInt(formatTimestamp(timeMillis, Constants.compactDatePattern))
        < ParseUtils.parseInt(formatTimestamp(System.currentTimeMillis(), Constants.compactDatePattern));
  }

  public static boolean isToday(long timeMillis) {
    return ParseUtils.parseInt(formatTimestamp(timeMillis, Constants.compactDatePattern))
        == ParseUtils.parseInt(formatTimestamp(System.currentTimeMillis(), Constants.compactDatePattern));
  }

  /**
   * 时间转文字
   *
   * @param time 时间
   * @return 文字
   */
  public static String formatDayHour(long time) {
    // Input is seconds: 90000 gives 1 day, then (90000 - 86400) / 3600 = 1 hour; leftover minutes
    // are dropped.
    int day = (int) (time / (60 * 60 * 24));
    int hour = (int) ((time - day * (60 * 60 * 24)) / (60 * 60));
    return day + "天" + hour + "小时";
  }


  public static String formatTimestamp(long timestamp, String patternString) {
    String dateString = "";
    try {
      Date date = new Date(Long.valueOf(timestamp));
      // A bad pattern throws, and the catch below turns that into an empty string.
      dateString = new SimpleDateFormat(patternString).format(date);
      if (dateString == null) dateString = "";
    } catch (Exception e) {
      e.printStackTrace();
      dateString = "";
    }
    return dateString;
  }

  public static Date getNextMonthStart(Date date) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    // The 15th at 14:30 becomes 00:00:00.000 on the 1st of the next month.
    calendar.set(Calendar.DAY_OF_MONTH, 1);
    calendar.add(Calendar.MONTH, 1);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  public static Date getWeekEndDate(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(getWeekStartDate(date));
    // Monday 00:00 plus seven days is the next Monday 00:00, an exclusive end.
    cal.add(Calendar.DAY_OF_MONTH, 7);
    return cal.getTime();
  }

  public static Date getWeekStartDate(Date date) {
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    // Moving Sunday back to Saturday keeps it in the week of the Monday before it.
    if (Calendar.SUNDAY == cal.get(Calendar.DAY_OF_WEEK)) {
      cal.add(Calendar.DAY_OF_MONTH, -1);
    }
    cal.setFirstDayOfWeek(Calendar.MONDAY);
    //日期减一，如果不够减会将月变动
    cal.set(Calendar.HOUR_OF_DAY, 0);
    cal.set(Calendar.MINUTE, 0);
    cal.set(Calendar.SECOND, 0);
    cal.set(Calendar.MILLISECOND, 0);
    int day_of_week = cal.get(Calendar.DAY_OF_WEEK);
    // MONDAY is 2, so Wednesday (4) moves back 2 days, and a shifted Sunday, now Saturday (7),
    // moves back 5.
    cal.add(Calendar.DAY_OF_MONTH, cal.getFirstDayOfWeek() - day_of_week);
    return cal.getTime();
  }

  public static long parseDateMillis(String time, String timeFormat) {
    try {
      // Only ParseException is caught, and its 0 equals the epoch; a null string or a bad pattern
      // still throws.
      return new SimpleDateFormat(timeFormat).parse(time).getTime();
    } catch (ParseException e) {
      e.printStackTrace();
    }
    return 0;
  }

  public static int toDayCount(long timestamp) {
    return (int) (timestamp / 86400000);
  }

}
