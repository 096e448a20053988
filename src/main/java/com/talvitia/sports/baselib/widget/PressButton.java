/*
 * Button that shows its state through alpha: 1.0 when enabled, 0.5 when disabled, and 0.8 while a
 * finger is down.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatButton;

/**
 * 按钮按下状态: alpha+0.8
 *
 */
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
			setAlpha(1.0f);
		} else {
			setAlpha(0.5f);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// A disabled button skips the press feedback, so its 0.5 alpha is kept.
		if (!isEnabled()) {
			return super.onTouchEvent(event);
		}

		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				setAlpha(0.8f);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				// Cancel resets the alpha too, so a gesture taken over by a parent does not leave
				// the button dimmed.
				setAlpha(1.0f);
				break;
		}
		return super.onTouchEvent(event);

	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// Reapplies the enabled or disabled alpha, replacing 0.8 if this is called during a press.
		setEnableAlpha();
	}


}
