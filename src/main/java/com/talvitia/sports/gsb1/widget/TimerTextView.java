package com.talvitia.sports.gsb1.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvitia.sports.gsb1.ui.detail.TimeTextFormatter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows when something was written, relative to now ("3 minutes ago" and so on, as the formatter
 * words it). setDefiniteTime takes the server's "yyyy-MM-dd HH:mm:ss" text; text in another form
 * is shown as it is. The text is worked out again each time the view is attached, so a recycled
 * row stays current.
 */
public class TimerTextView extends AppCompatTextView {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    private Formatter formatter = new TimeTextFormatter();
    private long time = -1;
    private String rawTime;

    public TimerTextView(Context context) {
        super(context);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDefiniteTime(String definiteTime) {
        rawTime = definiteTime;
        time = -1;
        if (!TextUtils.isEmpty(definiteTime)) {
            try {
                time = new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(definiteTime).getTime();
            } catch (ParseException e) {
                time = -1;
            }
        }
        showTime();
    }

    private void showTime() {
        if (time >= 0 && formatter != null) {
            setText(formatter.format(time));
        } else {
            setText(rawTime == null ? "" : rawTime);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        showTime();
    }

    /**
     * Turns a time in milliseconds into the text to show.
     */
    public interface Formatter {
        String format(long milliseconds);
    }
}
