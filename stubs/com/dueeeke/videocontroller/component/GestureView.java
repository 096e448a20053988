// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.GestureView: the centre panel showing the
// seek position, brightness or volume while sliding. The stand-in controllers raise no slide gestures,
// so it stays hidden unless a slide is reported to it.
package com.dueeeke.videocontroller.component;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.IGestureComponent;

public class GestureView extends StandInComponent implements IGestureComponent {

    private final TextView mPercent;

    public GestureView(@NonNull Context context) {
        this(context, null);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        mPercent = new TextView(context);
        mPercent.setTextColor(Color.WHITE);
        addView(mPercent, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onStartSlide() {
        if (mControlWrapper != null) {
            mControlWrapper.hideInner();
        }
        setVisibility(VISIBLE);
    }

    @Override
    public void onStopSlide() {
        setVisibility(GONE);
    }

    @Override
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mPercent.setText(slidePosition / 1000 + "/" + duration / 1000);
    }

    @Override
    public void onBrightnessChange(int percent) {
        mPercent.setText(percent + "%");
    }

    @Override
    public void onVolumeChange(int percent) {
        mPercent.setText(percent + "%");
    }
}
