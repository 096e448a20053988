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
 * A bottom dialog with three wheels side by side (date, hour, minute) between a title and two
 * buttons. A button's listener gets the three items in the middle of the wheels; returning true
 * closes the dialog.
 */
public class TimePickerDialog<A extends WheelItem, B extends WheelItem, C extends WheelItem> extends Dialog {

    public interface OnWheelClickListener<A, B, C> {
        boolean onClick(View view, A first, B second, C third);
    }

    private final LinearLayout root;
    private final TextView titleView;
    private final TextView negativeView;
    private final TextView positiveView;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final WheelItem[][] items = new WheelItem[3][];

    public TimePickerDialog(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        int pad = Math.round(16 * density);
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(pad, pad / 2, pad, pad / 2);
        negativeView = new TextView(context);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        positiveView = new TextView(context);
        bar.addView(negativeView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(positiveView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < wheels.length; i++) {
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheels[i] = wheel;
            row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, i == 0 ? 2 : 1));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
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
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /**
     * Fills the three wheels; each starts at startIndex (clamped to its list).
     */
    public void setItems(A[] first, B[] second, C[] third, int startIndex) {
        fill(0, first, startIndex);
        fill(1, second, startIndex);
        fill(2, third, startIndex);
    }

    private void fill(int index, WheelItem[] list, int start) {
        items[index] = list;
        NumberPicker wheel = wheels[index];
        String[] labels = new String[Math.max(1, list == null ? 0 : list.length)];
        labels[0] = "";
        if (list != null) {
            for (int i = 0; i < list.length; i++) {
                labels[i] = list[i] == null ? "" : list[i].getShowText();
            }
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(Math.max(0, Math.min(labels.length - 1, start)));
    }

    /**
     * Moves the wheels to these rows (a negative index leaves that wheel where it is).
     */
    public void setSelectedItems(int first, int second, int third, boolean smooth) {
        int[] rows = {first, second, third};
        for (int i = 0; i < wheels.length; i++) {
            if (rows[i] >= 0 && rows[i] <= wheels[i].getMaxValue()) {
                wheels[i].setValue(rows[i]);
            }
        }
    }

    /**
     * Space around each wheel, in pixels.
     */
    public void setItemPadding(int padding) {
        for (NumberPicker wheel : wheels) {
            wheel.setPadding(padding / 2, padding, padding / 2, padding);
        }
    }

    /**
     * Text size in pixels.
     */
    public void setTextSize(float px) {
        for (NumberPicker wheel : wheels) {
            wheel.setTextSize(px);
        }
    }

    public void setNegativeButton(CharSequence text, OnWheelClickListener<A, B, C> listener) {
        bindButton(negativeView, text, listener);
    }

    public void setPositiveButton(CharSequence text, OnWheelClickListener<A, B, C> listener) {
        bindButton(positiveView, text, listener);
    }

    @SuppressWarnings("unchecked")
    private void bindButton(TextView button, CharSequence text, OnWheelClickListener<A, B, C> listener) {
        button.setText(text);
        button.setOnClickListener(v -> {
            if (listener != null && listener.onClick(v, (A) selected(0), (B) selected(1), (C) selected(2))) {
                dismiss();
            }
        });
    }

    private WheelItem selected(int index) {
        WheelItem[] list = items[index];
        int row = wheels[index].getValue();
        return list == null || row < 0 || row >= list.length ? null : list[row];
    }
}
