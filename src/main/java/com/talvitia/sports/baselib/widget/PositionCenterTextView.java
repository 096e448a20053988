/*
 * TextView that moves one edge per axis from positions and gravity codes read from XML, after each
 * measure and before each draw. LEFT moves only the left edge to position − width / 2, and RIGHT
 * only the right edge to position + width / 2. TOP and BOTTOM do the same vertically with the
 * height. NORMAL, or any other code, leaves that axis alone.
 */
package com.talvitia.sports.baselib.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvitia.sports.baselib.R;

public class PositionCenterTextView extends AppCompatTextView {

	public static final int NORMAL = 0;
	public static final int LEFT = 1;
	public static final int TOP = 2;
	public static final int RIGHT = 3;
	public static final int BOTTOM = 4;

	private int horizontalGravity;
	private int verticalGravity;

	private float horizontalPosition;
	private float verticalPosition;


	private void init(AttributeSet attrs) {
		if (attrs != null) {
			TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.positionCenterTextView);
			if (typedArray != null) {
				this.setHorizontalPosition(typedArray.getDimension(R.styleable.positionCenterTextView_horizontalPosition, 0f));
				this.setVerticalPosition(typedArray.getDimension(R.styleable.positionCenterTextView_verticalPosition, 0f));
				this.setHorizontalGravity(typedArray.getInt(R.styleable.positionCenterTextView_horizontalGravity, 0));
				this.setVerticalGravity(typedArray.getInt(R.styleable.positionCenterTextView_verticalGravity, 0));
				typedArray.recycle();
			}
		}
	}

	/**
	 * This constructor skips init, so the positions stay 0 and both gravities stay NORMAL, leaving
	 * the bounds untouched.
	 */
	public PositionCenterTextView(Context context) {
		super(context);
	}

	public PositionCenterTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public PositionCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	protected void computeHorizontal() {
		int width = getWidth();
		int gravity = getHorizontalGravity();
		float cx = getHorizontalPosition();
		switch (gravity) {
			case LEFT:
				// setLeft keeps the right edge, so the width changes: with width 100 and position
				// 200 the left edge becomes 150. Because width is an int, width / 2 drops an odd
				// pixel.
				setLeft((int) (cx - width / 2));
				break;
			case RIGHT:
				setRight((int) (cx + width / 2));
				break;
		}
	}

	protected void computeVertical() {
		int height = getHeight();
		int gravity = getVerticalGravity();
		float cy = getVerticalPosition();
		switch (gravity) {
			case TOP:
				setTop((int) (cy - height / 2));
				break;
			case BOTTOM:
				setBottom((int) (cy + height / 2));
				break;
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Reapplied on every draw, so an edge that the parent's layout puts back is moved again
		// before the text is drawn.
		computeHorizontal();
		computeVertical();
		super.onDraw(canvas);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// getWidth and getHeight still report the bounds from the last layout, not this measure;
		// before the first layout they are 0, so LEFT puts the left edge exactly at the position.
		computeHorizontal();
		computeVertical();
	}

	public int getHorizontalGravity() {
		return horizontalGravity;
	}

	public void setHorizontalGravity(int horizontalGravity) {
		this.horizontalGravity = horizontalGravity;
	}

	public float getHorizontalPosition() {
		return horizontalPosition;
	}

	public void setHorizontalPosition(float horizontalPosition) {
		this.horizontalPosition = horizontalPosition;
	}

	public int getVerticalGravity() {
		return verticalGravity;
	}

	public void setVerticalGravity(int verticalGravity) {
		this.verticalGravity = verticalGravity;
	}

	public float getVerticalPosition() {
		return verticalPosition;
	}

	public void setVerticalPosition(float verticalPosition) {
		this.verticalPosition = verticalPosition;
	}
}
