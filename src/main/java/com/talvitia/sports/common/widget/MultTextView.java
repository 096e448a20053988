package com.talvitia.sports.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.Arrays;
import java.util.List;

/**
 * 一行多列文字：每项一个居中的 TextView，默认等分宽度。项可以是 {@link TableCell}（带自己的颜色、
 * 宽度、字号）或任意对象（显示其 toString）。
 */
public class MultTextView<T> extends LinearLayout {

    private int defTextColor = 0xFF333333;
    private float defTextSizeSp = 12f;

    public MultTextView(Context context) {
        this(context, null);
    }

    public MultTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setDefTextColor(int color) {
        defTextColor = color;
        for (int i = 0; i < getChildCount(); i++) {
            TextView tv = (TextView) getChildAt(i);
            Object tag = tv.getTag();
            if (!(tag instanceof TableCell) || ((TableCell) tag).getTextColor() == 0) {
                tv.setTextColor(color);
            }
        }
    }

    public void setDefTextColorResId(@ColorRes int colorRes) {
        setDefTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    @SafeVarargs
    public final void setTexts(T... items) {
        setTexts(items == null ? null : Arrays.asList(items));
    }

    public void setTexts(List<? extends T> items) {
        int count = items == null ? 0 : items.size();
        if (getChildCount() != count) {
            removeAllViews();
            for (int i = 0; i < count; i++) {
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setSingleLine(true);
                tv.setEllipsize(TextUtils.TruncateAt.END);
                addView(tv);
            }
        }
        for (int i = 0; i < count; i++) {
            bind((TextView) getChildAt(i), items.get(i));
        }
    }

    private void bind(TextView tv, Object item) {
        tv.setTag(item);
        LayoutParams params;
        if (item instanceof TableCell) {
            TableCell cell = (TableCell) item;
            tv.setText(cell.getText());
            tv.setTextColor(cell.getTextColor() != 0 ? cell.getTextColor() : defTextColor);
            if (cell.getTextSize() > 0) {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, cell.getTextSize());
            } else {
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, defTextSizeSp);
            }
            tv.setPadding(cell.getPadding(), 0, cell.getPadding(), 0);
            params = cell.getWidth() > 0
                    ? new LayoutParams(cell.getWidth(), LayoutParams.WRAP_CONTENT)
                    : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        } else {
            tv.setText(item == null ? "" : String.valueOf(item));
            tv.setTextColor(defTextColor);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, defTextSizeSp);
            tv.setPadding(0, 0, 0, 0);
            params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        }
        tv.setLayoutParams(params);
    }
}
