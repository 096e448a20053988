/*
 * Image view whose selected state is cleared whenever a logout event is posted, and whose touch
 * area is enlarged inside its parent. The event observer is registered in onAttachedToWindow and
 * removed in onDetachedFromWindow, so it only listens while the view is on screen.
 */
package com.talvitia.sports.gsb2.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.TouchDelegate;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.github.zalsabex.supportappcompat.widget.SkinCompatImageView;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.jeremyliao.liveeventbus.LiveEventBus;

@SuppressLint("AppCompatCustomView")
public class AttentionView extends SkinCompatImageView {
	private static final String TAG = "AttentionView";

	public AttentionView(Context context) {
		super(context);
	}

	public AttentionView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
	}

	public AttentionView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	/**
	 * Held in a field so the same instance can be removed on detach; observeForever does not stop
	 * on its own.
	 */
	private Observer<LogoutEvent> loginOrLogoutEventBusObserver = event -> setSelected(false);

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).observeForever(loginOrLogoutEventBusObserver);
		// Assumes the direct parent is a ViewGroup; the parent receives the TouchDelegate.
		ViewGroup viewGroup = (ViewGroup) getParent();
		// 扩大点击区域：上下左右各扩展自身宽高的一半
		viewGroup.post(() -> {
			// Runs after the parent's pending layout so the hit rect and measured size are set;
			// for a 20×20 view the rect grows by 10 on each side, giving a 40×40 touch area.
			Rect rect = new Rect();
			getHitRect(rect);
			rect.top -= getMeasuredHeight() / 2;
			rect.bottom += getMeasuredHeight() / 2;
			rect.left -= getMeasuredWidth() / 2;
			rect.right += getMeasuredWidth() / 2;
			TouchDelegate touchDelegate = new TouchDelegate(rect, this);
			// A ViewGroup holds one TouchDelegate, so this replaces any delegate the parent
			// already had.
			viewGroup.setTouchDelegate(touchDelegate);
		});
	}


	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Mirrors the registration in onAttachedToWindow so the bus no longer holds this view
		// after detach.
		LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class).removeObserver(loginOrLogoutEventBusObserver);
	}


}
