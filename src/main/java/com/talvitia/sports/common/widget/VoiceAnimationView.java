/*
 * Draws barCount bottom-aligned bars whose tops follow percent: odd-index bars grow as percent
 * rises and even-index bars shrink, with a small stagger. Attributes set the colour, count and
 * gap; onSizeChanged derives the bar width and heights; setPercent stores the value and redraws.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

public class VoiceAnimationView extends View {
	private int barColor;
	private int barCount;
	private float barPadding;
	private float percent;
	private Paint paint;
	private float barWidth;
	private float barHeight;
	private float barMinHeight;

	public VoiceAnimationView(Context context) {
		this(context, null);
	}

	public VoiceAnimationView(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public VoiceAnimationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		// Without attributes, barCount stays 0, so nothing is drawn.
		if (attrs != null) {
			TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.VoiceAnimationView);
			barColor = attributes.getColor(R.styleable.VoiceAnimationView_rectangleColor, Color.WHITE);
			barCount = attributes.getInteger(R.styleable.VoiceAnimationView_rectangleNum, 3);
			barPadding = attributes.getDimension(R.styleable.VoiceAnimationView_rectanglePadding, 5);
			attributes.recycle();
		}
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(barColor);
		paint.setStyle(Paint.Style.FILL);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		for (int i = 0; i < barCount; i++) {
			float top = 0;
			// Example: height 90 with no padding gives a range of 60 with barMinHeight 30. At
			// percent 0.5 with 3 bars, bar 1's top is 30, bar 0's is 55*0.5 + 10 = 37.5 and bar
			// 2's is 27.5.
			if ((i & 1) != 0) {
				top = (barHeight - barMinHeight) * (1.f - percent);
			} else {
				top = (barHeight - barMinHeight - 5) * percent + (barCount - i - 1) * 5;
			}
			// Capping the top keeps every bar at least barMinHeight tall.
			if (top > barHeight - barMinHeight) {
				top = barHeight - barMinHeight;
			}
			// Bars run left to right, each one barWidth + barPadding further along.
			float left = getPaddingLeft() + i * (barWidth + barPadding);
			top = top + getPaddingTop();
			float right = getPaddingLeft() + barWidth + i * (barWidth + barPadding);
			float bottom = barHeight + getPaddingTop();
			canvas.drawRect(left, top, right, bottom, paint);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		barHeight = h - getPaddingBottom() - getPaddingTop();
		barMinHeight = h / 3f;
		// Splits the content width, less the gaps, evenly: width 100, no padding, gap 5 and 3 bars
		// give (100 - 10) / 3 = 30.
		float v = (w - getPaddingLeft() - getPaddingRight() - barPadding * (barCount - 1)) / barCount;
		barWidth = v;
	}

	public float getPercent() {
		return percent;
	}

	/**
	 * Percent is not clamped; invalidate triggers onDraw with the new value.
	 */
	public void setPercent(float percent) {
		this.percent = percent;
		invalidate();
	}
}
