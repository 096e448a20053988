/*
 * Draws one side of the two-sided comparison bar. First it fills the whole view with the
 * background color. It then draws a gradient-filled share of the width with one slanted edge. A
 * left-side view fills from its right edge inward and a right-side view from its left edge
 * outward, so the two fills meet at the center of a PercentLayout. configure sets the side, slant
 * and colors, and setPercent sets the share; both trigger a redraw.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.gsb3.R;

public class PercentView extends View {

	public final static int SIDE_LEFT = 1;
	public final static int SIDE_RIGHT = 2;

	private Paint bgPaint = new Paint();
	private Paint progressPaint = new Paint();
	private int side = SIDE_LEFT;

	/**
	 * Share of the width to fill, from 0 to 1, shown until setPercent is called.
	 */
	private float percent = 0.8f;
	private int gapWidth;
	private int bgColor;
	private int startColor;
	private int endColor;

	public PercentView(Context context) {
		super(context);
		init();
	}

	public PercentView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public PercentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	private void init() {
		bgColor = Color.parseColor("#e7f0fc");
		endColor = Color.parseColor("#387fd2");
		startColor = Color.parseColor("#6cabff");
		progressPaint.setAntiAlias(true);
		progressPaint.setStyle(Paint.Style.FILL);
		gapWidth = (int) getResources().getDimension(R.dimen.dp_3);
	}

	private Path getBgPath() {
		Path path = new Path();
		int width = getWidth();
		int height = getHeight();
		path.moveTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height);
		path.lineTo(0, height);
		return path;
	}

	private LinearGradient getLeftLinearGradient() {
		int width = getWidth();
		int height = getHeight();
		return new LinearGradient(0, 0, width, height, startColor, endColor, Shader.TileMode.CLAMP);
	}

	/**
	 * The fill is anchored at the right edge, with its bottom-left corner moved right by gapWidth
	 * to form the slant. With width 100, percent 0.6 and gap 3, the top runs 40–100 and the bottom
	 * 43–100.
	 */
	private Path getLeftPath() {
		Path path = new Path();
		int width = getWidth();
		int height = getHeight();
		int startX = (int) (width * (1 - percent));
		path.moveTo(startX, 0);
		path.lineTo(width, 0);
		path.lineTo(width, height);
		path.lineTo(startX + gapWidth, height);
		path.close();
		return path;
	}

	private LinearGradient getRightLinearGradient() {
		int width = getWidth();
		int height = getHeight();
		int rightWidth = (int) (width * percent);
		// The gradient runs diagonally across the filled part only, from end color to start color.
		return new LinearGradient(0, 0, rightWidth - gapWidth, height, endColor, startColor, Shader.TileMode.CLAMP);
	}

	/**
	 * Mirror of the left path: anchored at x = 0, with the top ending at 60 and the bottom at 57
	 * for the same example values.
	 */
	private Path getRightPath() {
		Path path = new Path();
		int width = getWidth();
		int height = getHeight();
		int rightWidth = (int) (width * percent);
		path.moveTo(0, 0);
		path.lineTo(rightWidth, 0);
		path.lineTo(rightWidth - gapWidth, height);
		path.lineTo(0, height);
		path.close();
		return path;
	}

	public void setPercent(float percent) {
		this.percent = percent;
		invalidate();
	}

	/**
	 * The parameter order puts endColor before startColor.
	 */
	public void configure(int side, int gapWidth, int bgColor, int endColor, int startColor) {
		this.side = side;
		this.gapWidth = gapWidth;
		this.bgColor = bgColor;
		this.endColor = endColor;
		this.startColor = startColor;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		Path bgPath = getBgPath();
		bgPaint.setColor(bgColor);
		canvas.drawPath(bgPath, bgPaint);
		Path path;
		if (side == SIDE_LEFT) {
			path = getLeftPath();
			progressPaint.setShader(getLeftLinearGradient());
		} else if (side == SIDE_RIGHT) {
			path = getRightPath();
			progressPaint.setShader(getRightLinearGradient());
		} else {
			path = bgPath;
		}
		if (path != null) canvas.drawPath(path, progressPaint);
	}
}
