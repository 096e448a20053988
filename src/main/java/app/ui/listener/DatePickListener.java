/*
 * Callback that receives the year, month and day picked in a BaseDatePickerView, plus an optional
 * Date.
 */
package app.ui.listener;

import androidx.annotation.Nullable;

import com.talvitia.sports.common.widget.picker.base.BaseDatePickerView;

import java.util.Date;

public interface DatePickListener {
    /**
     * 日历选择回调
     */
    void onDatePicked(BaseDatePickerView picker, int year, int month, int day, @Nullable Date date);
}
