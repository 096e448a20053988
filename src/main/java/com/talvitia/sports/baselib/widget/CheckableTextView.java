/*
 * A text view with a checked flag that picks one of two text colors, read from XML attributes.
 * Changing the flag also sets the view's selected state, so selectors based on that state follow
 * it.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;

import com.github.zalsabex.supportappcompat.widget.SkinCompatTextView;
import com.talvitia.sports.baselib.R;

import skin.ColorUtils2;

/**
 * 可勾选的TextView.
 */
public class CheckableTextView extends SkinCompatTextView {
    private boolean checked = false;

    @ColorInt
    private int checkColor, unCheckColor;

    public CheckableTextView(Context context) {
        this(context, null);
    }

    public CheckableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The attributes are read through the theme with defStyleAttr, so style defaults apply; the
     * array is recycled right after reading.
     */
    public CheckableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final TypedArray ta = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.CheckableTextView, defStyleAttr, 0);
        initAttributes(context, ta);
        ta.recycle();

        initView();
    }

    private void initAttributes(Context context, TypedArray ta) {
        this.checked = ta.getBoolean(R.styleable.CheckableTextView_checked, false);

        try {
            // Tries the skin helper first and, on any exception, reads the same resource through
            // the plain resources; both fall back to the white color resource.
            checkColor = ColorUtils2.getColor(getContext(), ta.getResourceId(R.styleable.CheckableTextView_check_color, R.color.white));
        } catch (Exception ignored) {
            checkColor = context.getResources().getColor(ta.getResourceId(R.styleable.CheckableTextView_check_color, R.color.white));
        }
        // The unchecked color is read only through the plain resources.
        unCheckColor = context.getResources().getColor(ta.getResourceId(R.styleable.CheckableTextView_uncheck_color, R.color.white));

    }

    private void initView() {
        // Sets only the starting color from the checked attribute.
        if (checked) {
            setTextColor(checkColor);
        } else {
            setTextColor(unCheckColor);
        }
    }

    /**
     * Change the checked state of the view
     *
     * @param checked The new checked state
     */
    public void setChecked(boolean checked) {
        // Returns early when nothing changes, so repeated calls neither reset the color nor call
        // setSelected.
        if (this.checked == checked) {
            return;
        }
        setSelected(checked);

        this.checked = checked;
        if (checked) {
            setTextColor(checkColor);
        } else {
            setTextColor(unCheckColor);
        }
    }

    /**
     * @return The current checked state of the view
     */
    public boolean isChecked() {
        return checked;
    }

    public void switchCheck() {
        setChecked(!checked);
    }
}
