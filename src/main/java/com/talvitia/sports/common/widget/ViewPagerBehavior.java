/*
 * CoordinatorLayout behavior that lets the parent intercept a gesture once the movement since the
 * down point is more vertical than horizontal; other events take the default path.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewPagerBehavior extends CoordinatorLayout.Behavior {
	private float downX;
	private float downY;

	public ViewPagerBehavior() {
	}

	public ViewPagerBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	// 解决嵌套滑动冲突
	@Override
	public boolean onInterceptTouchEvent(@NonNull CoordinatorLayout parent, @NonNull View child,
										 @NonNull MotionEvent ev) {
		switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Stores the down point so later moves can be measured from it.
				downX = ev.getX();
				downY = ev.getY();
				break;
			case MotionEvent.ACTION_MOVE:
				float mX = ev.getX();
				float mY = ev.getY();
				float diffX = Math.abs(mX - downX);
				float diffY = Math.abs(mY - downY);
				// 判断滑动的依据
				if (diffY > diffX) {
					return true;
				}
				break;
		}
		return super.onInterceptTouchEvent(parent, child, ev);
	}
}
