package com.flyco.tablayout.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stand-in for com.flyco.tablayout.widget.MsgView (FlycoTabLayout): the small red badge of a tab,
 * a TextView on a rounded background whose corner radius is half its height.
 */
public class MsgView extends AppCompatTextView {

    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor = Color.parseColor("#F43531");
    private int strokeWidth;
    private int strokeColor = Color.WHITE;

    public MsgView(Context context) {
        this(context, null);
    }

    public MsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setTextSize(11f);
        setIncludeFontPadding(false);
        applyBackground();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        applyBackground();
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
        applyBackground();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        applyBackground();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        background.setCornerRadius(getHeight() / 2f);
    }

    private void applyBackground() {
        background.setColor(backgroundColor);
        background.setStroke(strokeWidth, strokeColor);
        background.setCornerRadius(getHeight() / 2f);
        setBackground(background);
    }
}
