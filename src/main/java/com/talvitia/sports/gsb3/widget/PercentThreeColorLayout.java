/*
 * Draws a thin three-segment bar whose segments show each of three values' share of their sum.
 * setValues stores the values as strings, and they are parsed on each draw. onLayout caches the
 * width and padding that the segment methods use for geometry. drawBars paints a background strip
 * and then three segments in a fixed order, each later segment drawn over the earlier ones.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.ParseUtils;

public class PercentThreeColorLayout extends View {

	private Context context;
	private Paint bgPaint;
	private Paint leftPaint;
	private Paint rightPaint;
	private int barHeight;
	private int dividerWidth;

	private int leftColor = 0xFFF6B32D;
	private int middleColor = 0xFF477ED8;
	private int rightColor = 0xFF38B7AD;

	private String leftValue;
	private String middleValue;
	private String rightValue;

	private Path leftPath;
	private Path rightPath;

	/**
	 * Filled in onLayout; a draw before the first layout sees 0 for all of these.
	 */
	private int viewWidth;
	private int paddingStart;
	private int paddingTop;
	private int paddingEnd;


	public PercentThreeColorLayout(Context context) {
		super(context);
		initPaints();
	}

	public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initPaints();
	}

	public PercentThreeColorLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initPaints();
	}

	private int dpToPx(float dp) {
		if (context == null) return 0;
		float density = context.getResources().getDisplayMetrics().density;
		// Rounds to the nearest pixel; at density 2.75, 4 dp is 11.0 + 0.5 = 11.5, which becomes
		// 11.
		return (int) (dp * density + 0.5f);
	}

	/**
	 * Only stores the strings and does not call invalidate, so new values appear on the next draw
	 * pass.
	 */
	public void setValues(String leftValue, String middleValue, String rightValue) {
		this.leftValue = leftValue;
		this.middleValue = middleValue;
		this.rightValue = rightValue;
	}


	@Override
	protected void onDraw(@Nullable Canvas canvas) {
		super.onDraw(canvas);
		if (canvas == null) return;
		drawBars(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		viewWidth = this.getWidth();
		paddingStart = this.getPaddingStart();
		paddingTop = getPaddingTop();
		paddingEnd = getPaddingEnd();
	}

	private void drawBars(Canvas canvas) {
		int height = barHeight;
		float top = this.getPaddingTop();
		// The background strip spans the content width and is one bar high, drawn in a fixed light
		// gray.
		Rect bgRect = new Rect(getPaddingStart(), (int) top, viewWidth - paddingEnd, (int) top + height);
		bgPaint.setColor(0xFFF6F7F9);
		canvas.drawRect(bgRect, bgPaint);

		float left = ParseUtils.parseFloat(leftValue), middle = ParseUtils.parseFloat(middleValue),
				right = ParseUtils.parseFloat(rightValue);
		// With all three values at 0 only the background strip is drawn, and no division by a zero
		// sum happens.
		if (left == 0 && middle == 0 && right == 0) return;
		float sum = left + middle + right;
		float leftPer = left / sum;
		float middlePer = middle / sum;
		float rightPer = right / sum;

		// The middle segment runs from the end of the left segment to the right content edge, and
		// the right segment is painted over its end. For values 2, 1, 1 and a content width of
		// 200, left covers 0–100, middle 100–200, right 150–200, leaving middle visible at
		// 100–150.
		drawLeftBar(canvas, leftPer);
		drawMiddleBar(canvas, leftPer, middlePer);

		drawRightBar(canvas, rightPer);
	}


	private void initPaints() {
		context = this.getContext();
		bgPaint = new Paint();
		bgPaint.setColor(0xFFE7F0FC);
		bgPaint.setAntiAlias(true);
		leftPaint = new Paint();
		leftPaint.setStyle(Paint.Style.FILL);
		leftPaint.setAntiAlias(true);
		rightPaint = new Paint();
		rightPaint.setAntiAlias(true);
		leftPath = new Path();
		rightPath = new Path();
		dividerWidth = dpToPx(1);
		barHeight = dpToPx(4);
	}

	private void drawLeftBar(Canvas canvas, float percent) {
		if (percent == 0) return;
		float v = viewWidth - paddingStart - paddingEnd;
		float width = v * percent;

		leftPath.reset();
		float left = paddingStart, right = paddingStart + width, top = paddingTop, bottom = paddingTop + barHeight;
		leftPath.moveTo(left, top);
		leftPath.lineTo(right, top);
		leftPath.lineTo(right, bottom);
		leftPath.lineTo(left, bottom);
		leftPath.close();
		// Equal start and end colors make the gradient a solid fill.
		leftPaint.setShader(createGradient((int) left, (int) top, (int) right, (int) bottom, leftColor, leftColor));

		canvas.drawPath(leftPath, leftPaint);

	}

	private void drawMiddleBar(Canvas canvas, float leftPercent, float middlePercent) {
		if (middlePercent == 0) return;
		int v = viewWidth - paddingStart - paddingEnd;
		float width = v * leftPercent;
		rightPath.reset();
		// Spans from the end of the left share to the right content edge. The path starts at the
		// lower-left corner, which is why top and bottom are swapped here.
		float left = paddingStart + width, top = paddingTop + barHeight, right = viewWidth - paddingEnd, bottom = paddingTop;
		rightPath.moveTo(left, top);
		rightPath.lineTo(left, bottom);
		rightPath.lineTo(right, bottom);
		rightPath.lineTo(right, top);
		rightPath.close();
		rightPaint.setShader(createGradient((int) left, (int) bottom, (int) right, (paddingTop + barHeight), middleColor, middleColor));

		canvas.drawPath(rightPath, rightPaint);
	}

	private void drawRightBar(Canvas canvas, float percent) {
		if (percent == 0) return;
		int v = viewWidth - paddingStart - paddingEnd;
		// The right bar is measured back from the right content edge by its share of the content width.
		float width = viewWidth - paddingEnd - v * percent;
		// Reuses the path and paint of the middle segment, which is safe only because the middle
		// segment has already been drawn.
		rightPath.reset();
		float left = width, top = paddingTop + barHeight, right = viewWidth - paddingEnd, bottom = paddingTop;
		rightPath.moveTo(left, top);
		rightPath.lineTo(left, bottom);
		rightPath.lineTo(right, bottom);
		rightPath.lineTo(right, top);
		rightPath.close();

		rightPaint.setShader(createGradient((int) left, (int) bottom, (int) right, (paddingTop + barHeight), rightColor, rightColor));

		canvas.drawPath(rightPath, rightPaint);
	}


	private LinearGradient createGradient(int x0, int y0, int x1, int y1, int startColor, int endColor) {
		return new LinearGradient(x0, y0, x1, y1, startColor, endColor, Shader.TileMode.CLAMP);
	}
}
