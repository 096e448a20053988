package com.talvitia.sports.baselib.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day strings ("yyyy-MM-dd") for the schedule filters and the date strips, and the start times
 * shown in match rows. Everything is in the device's time zone.
 */
public class DateUtils2 {

  public static final String DAY_PATTERN = "yyyy-MM-dd";
  public static final String TIME_PATTERN = "HH:mm";
  public static final String MONTH_DAY_PATTERN = "MM-dd";
  public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
  public static final String FULL_PATTERN = "yyyy-MM-dd HH:mm:ss";

  public static final DateUtils2 instance = new DateUtils2();

  public static final TimeFormat timeFormat = new TimeFormat();

  private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

  /**
   * Server timestamps of the form "yyyy-MM-dd HH:mm:ss" (message lists, next live time).
   */
  public static class TimeFormat {

    public static long parseTime(String time) {
      return TimeUtils.parseToMillis(time, FULL_PATTERN);
    }

    public static long parseMillis(String time) {
      return parseTime(time);
    }

    public static long parseToMillis(String time) {
      return parseTime(time);
    }

    public static String formatTime(long millis) {
      return TimeUtils.formatMillis(millis, DATE_TIME_PATTERN);
    }
  }

  private static String format(Date date, String pattern) {
    return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
  }

  // ---- today as a day string

  public static String getToday() {
    return format(new Date(), DAY_PATTERN);
  }

  public static String getCurrentDate() {
    return getToday();
  }

  public static String today() {
    return getToday();
  }

  public static String todayString() {
    return getToday();
  }

  public static String currentDate() {
    return getToday();
  }

  public static String getTodayDate() {
    return getToday();
  }

  public static String getDefaultDate() {
    return getToday();
  }

  public static String getTodayDateStr7() {
    return getToday();
  }

  // ---- formatting

  /**
   * The time of day, "HH:mm".
   */
  public static String formatTime(long millis) {
    return format(new Date(millis), TIME_PATTERN);
  }

  public static String formatTime(long millis, DateFormat dateFormat) {
    return dateFormat.format(new Date(millis));
  }

  public static String format(long millis, DateFormat dateFormat) {
    return formatTime(millis, dateFormat);
  }

  public static String formatTimeOfDay(long millis) {
    return formatTime(millis);
  }

  public static String formatDate(long millis) {
    return format(new Date(millis), DAY_PATTERN);
  }

  public static String formatDate(long millis, DateFormat dateFormat) {
    return dateFormat.format(new Date(millis));
  }

  public static String formatDate(Date date) {
    return format(date, DAY_PATTERN);
  }

  public static String toDateString(Date date) {
    return formatDate(date);
  }

  public static String formatDay(Date date) {
    return formatDate(date);
  }

  public static String formatDayKey(Date date) {
    return formatDate(date);
  }

  public static String formatDayLabel(long millis) {
    return formatDate(millis);
  }

  public static String formatMonthDay(long millis) {
    return format(new Date(millis), MONTH_DAY_PATTERN);
  }

  public static String formatDateTime(long millis) {
    return format(new Date(millis), DATE_TIME_PATTERN);
  }

  // ---- parsing and day arithmetic

  /**
   * Parses a "yyyy-MM-dd" day string; null when it does not parse.
   */
  public static Date parseDate(String day) {
    if (day == null) {
      return null;
    }
    try {
      return new SimpleDateFormat(DAY_PATTERN, Locale.getDefault()).parse(day.trim());
    } catch (ParseException e) {
      return null;
    }
  }

  public static Date addDays(Date date, int days) {
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.DAY_OF_MONTH, days);
    return calendar.getTime();
  }

  /**
   * Midnight of the day that lies dayOffset days from the given date; null for a null date.
   */
  public static Date getDayStart(Date date, int dayOffset) {
    if (date == null) {
      return null;
    }
    Calendar calendar = Calendar.getInstance();
    calendar.setTime(date);
    calendar.add(Calendar.DAY_OF_MONTH, dayOffset);
    calendar.set(Calendar.HOUR_OF_DAY, 0);
    calendar.set(Calendar.MINUTE, 0);
    calendar.set(Calendar.SECOND, 0);
    calendar.set(Calendar.MILLISECOND, 0);
    return calendar.getTime();
  }

  /**
   * Compares two dates by calendar day only: negative, zero or positive as the first day is
   * before, the same as or after the second.
   */
  public static int compareDay(Date first, Date second) {
    return getDayStart(first, 0).compareTo(getDayStart(second, 0));
  }

  public static long daysAfter(long millis, long days) {
    return millis + days * DAY_MILLIS;
  }

  public static long daysBefore(long millis, long days) {
    return millis - days * DAY_MILLIS;
  }

  /**
   * The end of the selectable window that starts at the selected day: the time the given number
   * of days after it.
   */
  public static long saveSelectedDate(long selectedMillis, long days) {
    return daysAfter(selectedMillis, days);
  }
}
