package com.talvitia.sports.baselib.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import wheel.WheelItem;

/**
 * A bottom dialog with a title, a cancel and a confirm button and one wheel of items. A button's
 * listener gets the item in the middle of the wheel; returning true closes the dialog.
 */
public class WheelPickerDialog<T extends WheelItem> extends Dialog {

    public interface OnWheelSelectListener<T> {
        /**
         * The form some callers implement; by default it hands on to onButtonClick's other name.
         */
        default boolean onSelect(View view, T item) {
            return false;
        }

        default boolean onButtonClick(View view, T item) {
            return onSelect(view, item);
        }
    }

    private final LinearLayout root;
    private final TextView titleView;
    private final TextView cancelView;
    private final TextView confirmView;
    private final NumberPicker wheel;
    private T[] items;
    private int dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT;
    private int itemSpace;

    public WheelPickerDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        cancelView = new TextView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        confirmView = new TextView(context);
        bar.addView(cancelView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(confirmView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        wheel.setWrapSelectorWheel(false);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setData(T[] items) {
        this.items = items;
        String[] labels = new String[Math.max(1, items == null ? 0 : items.length)];
        labels[0] = "";
        if (items != null) {
            for (int i = 0; i < items.length; i++) {
                labels[i] = items[i] == null ? "" : items[i].getShowText();
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
    }

    public void setItems(T[] items) {
        setData(items);
    }

    public void setDialogWidth(int width) {
        this.dialogWidth = width;
        Window window = getWindow();
        if (window != null && isShowing()) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Space above and below the wheel's rows.
     */
    public void setItemSpace(int space) {
        this.itemSpace = space;
        wheel.setPadding(0, space, 0, space);
    }

    public void setItemSpacing(int space) {
        setItemSpace(space);
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(float px) {
        wheel.setTextSize(px);
    }

    public void setItemTextSize(float px) {
        setTextSize(px);
    }

    /**
     * How many rows the wheel shows at once; the wheel gets that many text lines of height.
     */
    public void setVisibleItemCount(int count) {
        float line = wheel.getTextSize() * 1.8f + itemSpace;
        ViewGroup.LayoutParams lp = wheel.getLayoutParams();
        lp.height = Math.round(line * count);
        wheel.setLayoutParams(lp);
    }

    public void setCancelButton(CharSequence text, OnWheelSelectListener<T> listener) {
        bindButton(cancelView, text, listener);
    }

    public void setConfirmButton(CharSequence text, OnWheelSelectListener<T> listener) {
        bindButton(confirmView, text, listener);
    }

    private void bindButton(TextView button, CharSequence text, OnWheelSelectListener<T> listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null && listener.onButtonClick(v, selected())) {
                dismiss();
            }
        });
    }

    private T selected() {
        int index = wheel.getValue();
        return items == null || index < 0 || index >= items.length ? null : items[index];
    }
}
