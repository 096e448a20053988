/*
 * Button that signals its state through alpha: 0.5 when disabled, 1 when enabled, and 0.8 while a
 * touch is down on an enabled button. Every constructor and every setEnabled call reapplies the
 * enabled-state alpha.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

public class PressButton extends AppCompatButton {
    public PressButton(Context context) {
        super(context);
        setEnableAlpha();
    }

    public PressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setEnableAlpha();
    }

    public PressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setEnableAlpha();
    }

    private void setEnableAlpha() {
        if (isEnabled()) {
            setAlpha(1f);
        } else {
            setAlpha(.5f);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled buttons skip the press feedback and go straight to the default touch handling.
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setAlpha(.8f);
                break;
            case MotionEvent.ACTION_UP:
            // Cancel is handled like up, so an aborted press also restores full alpha.
            case MotionEvent.ACTION_CANCEL:
                setAlpha(1f);
                break;
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Reapplied after super so the alpha matches the new enabled state.
        setEnableAlpha();
    }
}
