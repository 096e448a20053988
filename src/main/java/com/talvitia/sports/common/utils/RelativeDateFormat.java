/*
 * A SimpleDateFormat whose format() first renders the date with three space-separated patterns,
 * for year, date and time. It then rebuilds the text as a Chinese relative label. The label is the
 * time of day only for today, has a "yesterday" or "day before" prefix, uses a weekday name within
 * the same week, gives month and day otherwise, and adds the year for other years. The finished
 * label is passed through a String.format template with one %s.
 */
package com.talvitia.sports.common.utils;

import androidx.annotation.NonNull;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class RelativeDateFormat extends SimpleDateFormat {
    private static Locale LOCALE = Locale.CHINA;
    private static String[] WEEKDAY_NAMES = new String[]{
            "周日", "周一", "周二", "周三", "周四", "周五", "周六"
    };
    /**
     * The hour picks the period label: hour 12 gives index 0; otherwise h/6+1, so hours 0–5 give
     * 1, 6–11 give 2, 13–17 give 3 and 18–23 give 4.
     */
    private static String[] PERIOD_NAMES = new String[]{"中午", "凌晨", "早上", "下午", "晚上"};
    /**
     * The template must contain exactly one %s, which receives the built label.
     */
    private String template = "%s";

    /**
     * Here fmt is the output template, not a date pattern; the default year, date and time
     * patterns still apply.
     */
    public RelativeDateFormat(String fmt) {
        this();
        template = fmt;
    }

    public RelativeDateFormat(String yearPattern, String datePattern,
                              String timePattern) {
        // The three patterns are joined with single spaces, and format() later splits on that
        // space. Each pattern must therefore render without spaces of its own.
        super(String.format(LOCALE, "%s %s %s", yearPattern, datePattern,
                timePattern), LOCALE);
    }

    public RelativeDateFormat(String fmt, String yearPattern, String datePattern,
                              String timePattern) {
        this(yearPattern, datePattern, timePattern);
        template = fmt;
    }

    public RelativeDateFormat() {
        this("%s", "yyyy年", "M月d日", "HH:mm");
    }

    @Override
    public StringBuffer format(@NonNull Date date, @NonNull StringBuffer buffer,
                               @NonNull FieldPosition field) {
        StringBuffer sb = super.format(date, buffer, field);
        // calendar is the inherited field that super.format has just set to this date. Reading it
        // is valid only after that call.
        Calendar d = calendar;
        Calendar now = Calendar.getInstance();
        int h = d.get(Calendar.HOUR_OF_DAY);
        String[] t = sb.toString().split(" ");
        // The time string is the period label, a space and the rendered time, for example "下午
        // 15:30".
        String period = (h == 12) ? PERIOD_NAMES[0] : PERIOD_NAMES[h / 6 + 1];
        String tsf = period + " " + t[2];
        String dsf = t[1] + " " + tsf;
        // The year text is joined to the date text with no space between them.
        String dtsf = t[0] + dsf;

        // Clearing from index 0 also removes any text the caller's buffer held before this call.
        sb.delete(0, sb.length());
        boolean a = now.get(Calendar.YEAR) == d.get(Calendar.YEAR);
        if (a) {
            boolean b = (now.get(Calendar.MONTH) == d.get(Calendar.MONTH));
            if (b) {
                // This is the day-of-month difference within the same month. A future day gives a
                // negative value and falls to the default case.
                int before = now.get(Calendar.DAY_OF_MONTH)
                        - d.get(Calendar.DAY_OF_MONTH);
                switch (before) {
                    case 0:
                        sb.append(tsf);
                        break;
                    case 1:
                        sb.append("昨天 ").append(tsf);
                        break;
                    case 2:
                        sb.append("前天 ").append(tsf);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Three to six days back are named by weekday only when both dates fall in
                        // the same WEEK_OF_MONTH and the date is not a Sunday. Otherwise the month
                        // and day are shown.
                        b = d.get(Calendar.WEEK_OF_MONTH) == now
                                .get(Calendar.WEEK_OF_MONTH);
                        if (b) {
                            if (d.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY)
                                sb.append(WEEKDAY_NAMES[d.get(Calendar.DAY_OF_WEEK) - 1])
                                        .append(' ').append(tsf);
                            else
                                sb.append(dsf);
                        } else
                            sb.append(dsf);
                        break;
                    default:
                        sb.append(dsf);
                        break;
                }
            } else
                sb.append(dsf);
        } else
            sb.append(dtsf);

        // The template is applied by appending the formatted copy and then deleting the original
        // prefix, so the same buffer object is returned.
        int p = sb.length();
        sb.append(String.format(LOCALE, template, sb.toString()));
        sb.delete(0, p);
        return sb;
    }
}
