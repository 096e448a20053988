package com.talvitia.sports.common.widget.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.common.widget.xpopup.BottomPopupView;

import java.util.Calendar;
import java.util.Locale;

/**
 * 日历选择弹窗（底部）：按月显示日期格子，可前后翻月；只有 setDateRange 区间内的日期可选，
 * 点击后回调年、月（1-12）、日和星期（Calendar.DAY_OF_WEEK，周日为 1）并关闭。
 */
public class CalendarDialog extends BottomPopupView {

    private static final String[] WEEK_NAMES = {"日", "一", "二", "三", "四", "五", "六"};
    private static final int COLOR_TEXT = Color.parseColor("#333333");
    private static final int COLOR_DISABLED = Color.parseColor("#C8CDD6");
    private static final int COLOR_TODAY = Color.parseColor("#3888FF");

    private long minTime = Long.MIN_VALUE;
    private long maxTime = Long.MAX_VALUE;
    private OnDateSelectListener listener;

    private final Calendar month = Calendar.getInstance();
    private TextView monthTitle;
    private GridLayout grid;

    public CalendarDialog(@NonNull Context context) {
        super(context);
    }

    public void setOnDateSelectListener(OnDateSelectListener listener) {
        this.listener = listener;
    }

    /**
     * Only days from the one of start to the one of end (epoch milliseconds) can be chosen.
     */
    public void setDateRange(long start, long end) {
        minTime = startOfDay(start);
        maxTime = startOfDay(end);
        if (grid != null) {
            renderMonth();
        }
    }

    @Override
    protected View createContentView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        float r = dp(12);
        bg.setCornerRadii(new float[]{r, r, r, r, 0, 0, 0, 0});
        root.setBackground(bg);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView prev = textView(context, "‹", COLOR_TEXT, 20);
        TextView next = textView(context, "›", COLOR_TEXT, 20);
        monthTitle = textView(context, "", COLOR_TEXT, 16);
        header.addView(prev, new LinearLayout.LayoutParams(dp(44), dp(40)));
        header.addView(monthTitle, new LinearLayout.LayoutParams(0, dp(40), 1f));
        header.addView(next, new LinearLayout.LayoutParams(dp(44), dp(40)));
        prev.setOnClickListener(v -> {
            month.add(Calendar.MONTH, -1);
            renderMonth();
        });
        next.setOnClickListener(v -> {
            month.add(Calendar.MONTH, 1);
            renderMonth();
        });
        root.addView(header);

        grid = new GridLayout(context);
        grid.setColumnCount(7);
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        long start = minTime == Long.MIN_VALUE ? System.currentTimeMillis() : Math.max(minTime,
                Math.min(startOfDay(System.currentTimeMillis()), maxTime));
        month.setTimeInMillis(start);
        renderMonth();
    }

    private void renderMonth() {
        month.set(Calendar.DAY_OF_MONTH, 1);
        monthTitle.setText(String.format(Locale.ROOT, "%d年%d月", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1));
        grid.removeAllViews();
        Context context = getContext();
        int cell = (getResources().getDisplayMetrics().widthPixels - dp(32)) / 7;
        for (String name : WEEK_NAMES) {
            grid.addView(textView(context, name, COLOR_DISABLED, 12), cellParams(cell));
        }
        int firstWeekday = month.get(Calendar.DAY_OF_WEEK) - 1;
        for (int i = 0; i < firstWeekday; i++) {
            grid.addView(new View(context), cellParams(cell));
        }
        long today = startOfDay(System.currentTimeMillis());
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        Calendar day = (Calendar) month.clone();
        for (int d = 1; d <= days; d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            long time = startOfDay(day.getTimeInMillis());
            boolean enabled = time >= minTime && time <= maxTime;
            TextView view = textView(context, String.valueOf(d),
                    !enabled ? COLOR_DISABLED : (time == today ? COLOR_TODAY : COLOR_TEXT), 14);
            if (enabled) {
                final int year = day.get(Calendar.YEAR);
                final int monthValue = day.get(Calendar.MONTH) + 1;
                final int dayValue = d;
                final int week = day.get(Calendar.DAY_OF_WEEK);
                view.setOnClickListener(v -> {
                    dismiss();
                    if (listener != null) {
                        listener.onDateSelect(year, monthValue, dayValue, week);
                    }
                });
            }
            grid.addView(view, cellParams(cell));
        }
    }

    private GridLayout.LayoutParams cellParams(int size) {
        GridLayout.LayoutParams params = new GridLayout.LayoutParams();
        params.width = size;
        params.height = dp(40);
        return params;
    }

    private TextView textView(Context context, String text, int color, int sizeSp) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static long startOfDay(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public interface OnDateSelectListener {
        /**
         * @param month 1 to 12
         * @param week  Calendar.DAY_OF_WEEK of the day (Sunday 1)
         */
        void onDateSelect(int year, int month, int day, int week);
    }
}
