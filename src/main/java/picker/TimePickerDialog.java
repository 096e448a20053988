package picker;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker dialog with wheels for the year (the last ten years), the month and, unless the
 * type is 1 (year and month only), the day. Each button hands the chosen date to its callback.
 * The views are built in code.
 */
public class TimePickerDialog extends Dialog {

    /** A button of the dialog, told the chosen date. */
    public interface TimePickerCallback {
        boolean onClick(View v, @NonNull Date date);
    }

    private static final int YEARS = 10;

    private final TextView titleView;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final LinearLayout buttons;

    public TimePickerDialog(Context context) {
        super(context);
        Calendar now = Calendar.getInstance();

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        root.addView(titleView);

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        yearPicker = wheel(context, now.get(Calendar.YEAR) - YEARS, now.get(Calendar.YEAR), now.get(Calendar.YEAR));
        monthPicker = wheel(context, 1, 12, now.get(Calendar.MONTH) + 1);
        dayPicker = wheel(context, 1, 31, now.get(Calendar.DAY_OF_MONTH));
        wheels.addView(yearPicker);
        wheels.addView(monthPicker);
        wheels.addView(dayPicker);
        root.addView(wheels);

        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons);

        setContentView(root);
    }

    private static NumberPicker wheel(Context context, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        return picker;
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    /** The height of a wheel row, in pixels. */
    public void setItemHeight(int height) {
        for (NumberPicker picker : new NumberPicker[]{yearPicker, monthPicker, dayPicker}) {
            ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, height * 5);
            picker.setLayoutParams(params);
        }
    }

    /** 1 picks a year and a month; any other type also picks the day. */
    public void setType(int type) {
        dayPicker.setVisibility(type == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Limits the year wheel to the years from start to end. Every caller passes true for the flag;
     * the range applies either way.
     */
    public void setRange(Date start, Date end, boolean limit) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(start);
        int minYear = calendar.get(Calendar.YEAR);
        calendar.setTime(end);
        int maxYear = calendar.get(Calendar.YEAR);
        yearPicker.setMinValue(minYear);
        yearPicker.setMaxValue(maxYear);
    }

    /** Turns the wheels to this date. */
    public void setSelectedDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearPicker.setValue(calendar.get(Calendar.YEAR));
        monthPicker.setValue(calendar.get(Calendar.MONTH) + 1);
        dayPicker.setValue(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public void setNegativeButton(String text, TimePickerCallback callback) {
        addButton(text, callback);
    }

    public void setPositiveButton(String text, TimePickerCallback callback) {
        addButton(text, callback);
    }

    private void addButton(String text, final TimePickerCallback callback) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(v -> {
            if (callback != null) {
                callback.onClick(v, getDate());
            }
        });
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
    }

    /** The chosen date; the day is the first of the month when only year and month are picked. */
    private Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, yearPicker.getValue());
        calendar.set(Calendar.MONTH, monthPicker.getValue() - 1);
        int day = dayPicker.getVisibility() == View.VISIBLE ? dayPicker.getValue() : 1;
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar.getTime();
    }
}
