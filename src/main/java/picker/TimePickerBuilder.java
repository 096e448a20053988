package picker;

import android.content.Context;

import java.util.Date;

/**
 * The date picker dialog under the names the wallet pages use: the wheel row height is set as
 * the content padding, the type as the picker type.
 */
public class TimePickerBuilder extends TimePickerDialog {

    public TimePickerBuilder(Context context) {
        super(context);
    }

    public void setContentPadding(int height) {
        setItemHeight(height);
    }

    public void setPickerType(int type) {
        setType(type);
    }

    public void setDateRange(Date start, Date end, boolean limit) {
        setRange(start, end, limit);
    }
}
