/*
 * Blinks a prime mark in a text view: on each whole second of uptime it alternates between empty
 * text and the mark, but only while attached and after show(true). flicker() starts a
 * self-rescheduling Runnable on a new Handler. The Runnable stops rescheduling once the view
 * detaches or isArrowShow is false, and the last text stays.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class FlickerClock extends AppCompatTextView {

    private boolean mTickerStopped = false;
    private Handler mHandler;
    private boolean flicker = false;
    private boolean isFirst = true;
    private boolean isArrowShow = false;
    private Runnable mTicker;

    public FlickerClock(Context context) {
        super(context);
    }

    protected void flicker() {
        mHandler = new Handler();
        mTicker = () -> {
            if (!mTickerStopped && isArrowShow) {
                if (isFirst) {
                    long now = SystemClock.uptimeMillis();
                    // Rounds up to the next whole second: at uptime 12345 next is 13000, and 13 is
                    // odd, so flicker starts false and the mark is shown first.
                    long next = now + 1000 - now % 1000;
                    flicker = next / 1000 % 2 == 0;
                    isFirst = false;
                }
                if (flicker) {
                    setText("");
                } else {
                    setText("′");
                }
                invalidate();
                // schedule the next tick on the next whole second
                long now = SystemClock.uptimeMillis();
                long next = now + 1000 - now % 1000;
                mHandler.postAtTime(mTicker, next);
                // The parity of the scheduled second chooses the text for that tick.
                flicker = next / 1000 % 2 == 0;
            }
        };

        mTicker.run();
    }

    @Override
    protected void onAttachedToWindow() {
        // Cleared before flicker() so the first tick can run, but it still shows nothing until
        // show(true) has been called.
        mTickerStopped = false;
        super.onAttachedToWindow();
        flicker();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTickerStopped = true;
    }

    public void show(boolean show) {
        this.isArrowShow = show;
        if (isAttachedToWindow() && isArrowShow) {
            flicker();
        }
    }

    public FlickerClock(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
