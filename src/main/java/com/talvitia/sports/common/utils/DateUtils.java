/*
 * Converts between date strings, Date objects and epoch millis, and builds Chinese relative-time
 * and weekday labels. Most methods build a new SimpleDateFormat on each call from the given
 * pattern. On bad input they return "", null, 0 or the input unchanged rather than throw. The
 * difference helpers are chained: getMinuteDifference adds 60 times getHourDifference, which adds
 * 24 times getDayDifference. All of them compare calendar fields in the default time zone, not
 * elapsed time, and getRelativeTime builds on them. getTimeAgo instead compares year and month
 * fields split out of two formatted strings, then falls back to elapsed milliseconds for days,
 * hours and minutes.
 */
package com.talvitia.sports.common.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.utils.TimeUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {

    /**
     * These are not final, so any caller can reassign them: DATE_MINUTE_PATTERN drives parsing in
     * getRelativeTime, DATE_TIME_PATTERN drives getTimeAgo, and TIME_PATTERN drives
     * formatTimeOfDay.
     */
    public static String DATE_PATTERN = "yyyy-MM-dd";
    public static String DATE_MINUTE_PATTERN = "yyyy-MM-dd HH:mm";
    public static String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";
    public static String TIME_PATTERN = "HH:mm";

    /**
     * ThreadLocal gives each thread its own formatter, created on its first get(), because a
     * SimpleDateFormat keeps mutable parse and format state.
     */
    private static final ThreadLocal<SimpleDateFormat> DATE_TIME_FORMAT_CACHE = new ThreadLocal<SimpleDateFormat>() {
        @SuppressLint("SimpleDateFormat")
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        }
    };

    @SuppressLint("SimpleDateFormat")
    private static final ThreadLocal<SimpleDateFormat> DATE_FORMAT_CACHE = new ThreadLocal<SimpleDateFormat>() {
        @Override
        protected SimpleDateFormat initialValue() {
            return new SimpleDateFormat("yyyy-MM-dd");
        }
    };


    /**
     * The input must have the "yyyy-MM-dd HH:mm:ss" shape, because it goes through parseDateTime.
     * Any other shape, or an empty argument, yields "".
     */
    @NonNull
    public static String formatDateString(String dateString, String targetPattern) {
        if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(targetPattern)) return "";
        Date date = parseDateTime(dateString);
        if (date != null) return formatDate(date, targetPattern);
        return "";
    }

    @NonNull
    public static String formatMillis(long millis, String pattern) {
        if (TextUtils.isEmpty(pattern)) return "";
        // Unlike formatDate, an invalid non-empty pattern is not caught here, and the
        // SimpleDateFormat constructor throws.
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date(millis));
    }

    @NonNull
    public static String formatDate(Date date, String pattern) {
        if (date == null || TextUtils.isEmpty(pattern)) return "";
        // createDateFormat returns null only for an empty pattern, which the check above has
        // already ruled out.
        DateFormat fmt = createDateFormat(pattern);
        if (fmt == null) return "";
        return fmt.format(date);
    }

    /**
     * The round trip through Calendar gives the same value as date.getTime(). A null date gives 0,
     * so 0 also serves as "no date" for parseDateMillis and its callers.
     */
    public static long toMillis(Date date) {
        if (date == null) return 0L;
        Calendar ca = Calendar.getInstance();
        long ret = 0L;
        try {
            ca.setTime(date);
            ret = ca.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * time is always parsed as "yyyy-MM-dd HH:mm"; pattern is used only to reformat it when
     * hourDiff is 4 or more, or negative. A parse failure returns time unchanged.
     */
    public static String getRelativeTime(String time, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_MINUTE_PATTERN);
        Calendar cal = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        String ret = time;
        try {
            cal.setTime(sdf.parse(time));
            now.setTime(new Date());
            // The hour difference compares HOUR_OF_DAY fields plus whole calendar days, not
            // elapsed time. For example, now 11:01 against 10:59 on the same day gives 11 - 10 =
            // 1, which produces "1小时前" after only two minutes.
            int hourDiff = getHourDifference(now.getTimeInMillis(), cal.getTimeInMillis());
            // Inside the same clock hour, the minutes decide the label: a positive difference is
            // in the past, a negative one is in the future, and zero gives "刚刚".
            if (hourDiff == 0) {
                int minuteDiff = getMinuteDifference(now.getTimeInMillis(), cal.getTimeInMillis());
                if (minuteDiff > 0) {
                    ret = minuteDiff + "分钟前";
                } else if (minuteDiff < 0) {
                    ret = Math.abs(minuteDiff) + "分钟后";
                } else {
                    ret = "刚刚";
                }
            } else if (hourDiff > 0 && hourDiff < 4) {
                ret = hourDiff + "小时前";
            } else {
                ret = formatDateWith(cal.getTime(), pattern);
                // formatDateWith returns null when formatting fails, so the raw input is shown
                // instead.
                if (TextUtils.isEmpty(ret)) {
                    ret = time;
                }
            }
        } catch (Exception e) {
        }
        // A parse failure, or an exception from a null pattern, leaves ret as the original text.
        return ret;
    }

    /**
     * A null or invalid pattern is caught and gives null, whereas formatNow gives "" for an empty
     * pattern and throws for an invalid one.
     */
    public static String formatCurrent(String pattern) {
        SimpleDateFormat format;
        String date = null;
        try {
            format = new SimpleDateFormat(pattern);
            Calendar cd = new GregorianCalendar();
            date = format.format(cd.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    @NonNull
    public static String formatNow(String pattern) {
        if (TextUtils.isEmpty(pattern)) return "";
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(new Date());
    }

    /**
     * Only ParseException is caught; when the text does not match, the trace is printed and null
     * is returned.
     */
    public static Date parseDateOrNull(String sdate, String pattern) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = formatter.parse(sdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Note the argument order: the pattern comes first, the reverse of parseDateOrNull. A failure
     * gives 0.
     */
    public static long parseMillis(String pattern, String source) {
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = formatter.parse(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0L;
    }

    @NonNull
    public static String getWeekdayName(String dateString, String pattern) {
        if (TextUtils.isEmpty(dateString) || TextUtils.isEmpty(pattern)) return "";
        Calendar cal = Calendar.getInstance();
        try {
            // An unparseable string gives null here. Calendar.setTime then throws on it, and the
            // catch returns "".
            Date date = parseDateSafe(dateString, pattern);
            cal.setTime(date);
            // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so the default branch
            // is not reached in practice.
            switch (cal.get(Calendar.DAY_OF_WEEK)) {
                case 1:
                    return "星期日";
                case 2:
                    return "星期一";
                case 3:
                    return "星期二";
                case 4:
                    return "星期三";
                case 5:
                    return "星期四";
                case 6:
                    return "星期五";
                case 7:
                    return "星期六";
                default:
                    return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * The result is local midnight of today shifted by dayOffset days, where negative values mean
     * past days.
     */
    public static long getDayStartMillis(int dayOffset) {
        long timestamp = 0L;
        try {
            Date d = new Date();
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.DAY_OF_MONTH, dayOffset);
            // Setting AM together with HOUR 0 puts the clock at 00. MILLISECOND is not reset, so
            // the current millisecond component stays in the result.
            cal.set(Calendar.AM_PM, Calendar.AM);
            cal.set(Calendar.HOUR, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            Date result = cal.getTime();
            timestamp = result.getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    /**
     * The input is read as DATE_TIME_PATTERN. Unparseable text and future times are returned as
     * they came.
     */
    public static String getTimeAgo(String date) {
        if (TextUtils.isEmpty(date)) return "";
        long dateMillis = TimeUtils.parseToMillis(date, DATE_TIME_PATTERN);
        if (dateMillis <= 0) {
            return date != null ? date : "";
        }
        long nowMillis = System.currentTimeMillis();
        if (dateMillis > nowMillis) {
            return date;
        }

        String duration1 = null;
        String duration2 = null;
        try {
            // Both instants are formatted into six slash-separated fields, so that their calendar
            // parts can be compared number by number.
            duration1 = TimeUtils.formatMillis(dateMillis, "yyyy/MM/dd/HH/mm/ss");
            duration2 = TimeUtils.formatMillis(nowMillis, "yyyy/MM/dd/HH/mm/ss");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (duration1 == null || duration2 == null) {
            return date;
        }
        String[] s1 = duration1.split("/");
        String[] s2 = duration2.split("/");
        if (s1 == null || s2 == null || s1.length != 6 || s1.length != s2.length) {
            return date;
        }

        int y1 = ParseUtils.parseInt(s1[0]);
        int y2 = ParseUtils.parseInt(s2[0]);
        int e1 = ParseUtils.parseInt(s1[1]);
        int e2 = ParseUtils.parseInt(s2[1]);
        int d1 = ParseUtils.parseInt(s1[2]);
        int d2 = ParseUtils.parseInt(s2[2]);
        int h1 = ParseUtils.parseInt(s1[3]);
        int h2 = ParseUtils.parseInt(s2[3]);
        int m1 = ParseUtils.parseInt(s1[4]);
        int m2 = ParseUtils.parseInt(s2[4]);
        int s_1 = ParseUtils.parseInt(s1[5]);
        int s_2 = ParseUtils.parseInt(s2[5]);

        // The variables named e* hold the month field, so ey is the month difference, not a year
        // difference.
        int ey = e2 - e1;
        int ed = d2 - d1;
        int eh = h2 - h1;
        int em = m2 - m1;
        int es = s_2 - s_1;

        // Worked example: a date with month 12, day 20 against now with month 1, day 5 of the next
        // year. The year difference of 1 drops to 0 because ey is -11. getMonthDifference then
        // gives -11 + 12 = 1, and ed < 0 lowers it to 0. The day count then comes from elapsed
        // millis, about 16 days.
        int y = getYearDifference(y2 - y1, ey, ed, eh, em, es);
        if (y > 0) {
            return y + "年前";
        }
        y = getMonthDifference(ey, ed, eh, em, es);
        if (y > 0) {
            return y + "月前";
        }
        // Below one month, the label uses elapsed milliseconds with integer division: 86,400,000
        // ms per day, then hours, then minutes.
        long passed = nowMillis - dateMillis;
        y = (int) (passed / (24 * 3600 * 1000));
        if (y > 0) {
            return y + "天前";
        }
        y = (int) (passed / (3600 * 1000));
        if (y > 0) {
            return y + "小时前";
        }
        y = (int) (passed / (60 * 1000));
        if (y > 0) {
            return y + "分钟前";
        }
        return "刚刚";
    }

    /**
     * Returns the calendar-day difference date1 minus date2. When the years differ, the length of
     * the earlier year is applied once. For example, day 1 against day 365 of a 365-day previous
     * year gives 1 - 365 + 365 = 1.
     */
    public static int getDayDifference(long date1, long date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(date2);
        int year1 = calendar1.get(Calendar.YEAR);
        int year2 = calendar2.get(Calendar.YEAR);
        int day1 = calendar1.get(Calendar.DAY_OF_YEAR);
        int day2 = calendar2.get(Calendar.DAY_OF_YEAR);
        if (year1 - year2 > 0) {
            return day1 - day2 + calendar2.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else if (year1 - year2 < 0) {
            return day1 - day2 - calendar1.getActualMaximum(Calendar.DAY_OF_YEAR);
        } else {
            return day1 - day2;
        }
    }

    /**
     * Example: 00:10 against 23:50 of the previous day gives 0 - 23 + 24 × 1 = 1.
     */
    public static int getHourDifference(long date1, long date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(date2);
        return calendar1.get(Calendar.HOUR_OF_DAY) - calendar2.get(Calendar.HOUR_OF_DAY)
                + 24 * getDayDifference(date1, date2);
    }

    /**
     * Uses the default locale. Returns null only for an empty pattern.
     */
    @Nullable
    public static SimpleDateFormat createDateFormat(String pattern) {
        if (TextUtils.isEmpty(pattern)) return null;
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }

    public static String formatTimestamp(long timestamp, String pattern) {
        String result = null;
        try {
            // DateFormat.format(Object) accepts the boxed long as epoch millis. A null or invalid
            // pattern is caught, and the method returns null.
            result = new SimpleDateFormat(pattern).format(timestamp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The text is parsed and formatted with the same pattern, so the default lenient parsing
     * normalises overflowing fields. For example, day 32 under "yyyy-MM-dd" rolls into the next
     * month. On failure the input is returned unchanged.
     */
    public static String reformatDate(String date, String pattern) {
        String ret = date;
        try {
            Calendar cd = new GregorianCalendar();
            SimpleDateFormat format = new SimpleDateFormat(pattern);
            cd.setTime(format.parse(ret));
            ret = new SimpleDateFormat(pattern).format(cd.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * Returns null when the pattern is invalid or the date is null. getRelativeTime depends on
     * that null.
     */
    public static String formatDateWith(Date date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        String str = null;
        try {
            str = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    /**
     * Example: 11:05 against 10:55 on the same day gives 5 - 55 + 60 × 1 = 10.
     */
    public static int getMinuteDifference(long date1, long date2) {
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeInMillis(date1);
        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTimeInMillis(date2);
        return calendar1.get(Calendar.MINUTE) - calendar2.get(Calendar.MINUTE)
                + 60 * getHourDifference(date1, date2);
    }

    public static String formatToMinute(String date) {
        // A failed parse yields 0 millis, which is formatted as the epoch instant in local time,
        // not as an empty string.
        long dateMillis = parseDateMillis(date);
        return formatMillis(dateMillis, "yyyy-MM-dd HH:mm");
    }

    /**
     * Only ParseException is caught. Parsing is lenient by default, and a non-empty invalid
     * pattern still throws from the SimpleDateFormat constructor.
     */
    @Nullable
    public static Date parseDateSafe(String s, String pattern) {
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(pattern)) return null;
        Date date;
        try {
            DateFormat sdf = createDateFormat(pattern);
            if (sdf == null) return null;
            date = sdf.parse(s);
        } catch (ParseException e) {
            return null;
        }
        return date;
    }

    /**
     * Millis of a "yyyy-MM-dd HH:mm:ss" time, as parseDateMillis.
     */
    public static long parseDefaultMillis(String date) {
        return parseDateMillis(date);
    }

    public static String getWeek(String dateString, String pattern) {
        return getWeekdayName(dateString, pattern);
    }

    public static long parseDateMillis(String date) {
        return toMillis(parseDateSafe(date, "yyyy-MM-dd HH:mm:ss"));
    }

    /**
     * Turns a count of seconds into "HH : mm : ss" with spaces around the colons. For example,
     * 3725 gives h=1, temp=125, m=2, sec=5, which prints "01 : 02 : 05". Hours above 99 print all
     * their digits.
     */
    public static String formatDuration(long s) {
        int h = (int) (s / 3600);
        int temp = (int) (s - h * 3600);
        int m = temp / 60;
        int sec = temp - m * 60;
        return padTwoDigits(h) + " : " + padTwoDigits(m) + " : " + padTwoDigits(sec);
    }

    @Nullable
    public static Date parseDateTime(String date) {
        return parseDateSafe(date, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Adds a leading zero to the values 0 to 9, so they print as two characters.
     */
    private static String padTwoDigits(int v) {
        return v < 10 ? ("0" + v) : (v + "");
    }

    public static String formatTimeOfDay(long timeMillis) {
        return formatTimestamp(timeMillis, TIME_PATTERN);
    }

    /**
     * Lowers the year count by one when the anniversary has not yet been reached. The differences
     * are compared in order (month, day, hour, minute, second), and the first non-zero one
     * decides: if it is negative, the year count drops by one. Nothing changes when diffY is not
     * positive.
     */
    private static int getYearDifference(int diffY, int diffE, int diffD,
                                         int diffH, int diffM, int diffS) {
        // 年前
        if (diffY > 0) {
            if (diffE < 0) {
                diffY -= 1;
            } else if (diffE == 0) {
                if (diffD < 0) {
                    diffY -= 1;
                } else if (diffD == 0) {
                    if (diffH < 0) {
                        diffY -= 1;
                    } else if (diffH == 0) {
                        if (diffM < 0) {
                            diffY -= 1;
                        } else if (diffM == 0) {
                            if (diffS < 0) {
                                diffY -= 1;
                            }
                        }
                    }
                }
            }

        }
        return diffY;
    }

    /**
     * A negative month difference wraps by 12. The same rule then applies: the first non-zero
     * lower field that is negative lowers the count by one. Equal months return 0 whatever the
     * days are.
     */
    private static int getMonthDifference(int diffE, int diffD, int diffH,
                                          int diffM, int diffS) {
        int diffMo = diffE;
        // 月前
        if (diffE != 0) {
            if (diffMo < 0) {
                diffMo += 12;
            }

            if (diffD < 0) {
                diffMo -= 1;
            } else if (diffD == 0) {
                if (diffH < 0) {
                    diffMo -= 1;
                } else if (diffH == 0) {
                    if (diffM < 0) {
                        diffMo -= 1;
                    } else if (diffM == 0) {
                        if (diffS < 0) {
                            diffMo -= 1;
                        }
                    }
                }
            }
        }
        return diffMo;
    }

    /**
     * 获取中文星期几
     *
     * @param dayOfWeek 1~6 对应周一到周六, 其他值为周日
     * @return 中文的星期几
     */
    public static String getChineseWeekday(int dayOfWeek) {
        // The numbering differs from Calendar.DAY_OF_WEEK, where 1 is Sunday, so passing that
        // field directly shifts the result by one day. The values 0, 7 and any others give "周日".
        switch (dayOfWeek) {
            case 1:
                return "周一";
            case 2:
                return "周二";
            case 3:
                return "周三";
            case 4:
                return "周四";
            case 5:
                return "周五";
            case 6:
                return "周六";
        }
        return "周日";
    }
}
