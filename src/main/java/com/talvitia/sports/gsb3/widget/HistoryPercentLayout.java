/*
 * Draws a thin horizontal comparison bar. A light background strip is drawn first, then gradient
 * segments whose lengths are the shares of leftValue and rightValue parsed as floats. init fixes
 * the bar height at 4dp and the stroke width at 1dp. onLayout caches the width and paddings that
 * the drawing code uses for positions. The setters only store values, so changes appear on the
 * next draw pass. onlyShowLeft draws just the left share, showAll draws both, and otherwise only
 * the larger side is drawn, or both when they are equal.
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

public class HistoryPercentLayout extends View {

    private Context context;

    private Paint backgroundPaint;  // 背景画笔
    private Paint leftPaint;        // 左侧渐变画笔
    private Paint rightPaint;       // 右侧渐变画笔

    private Path leftPath;          // 左侧  Path
    private Path rightPath;         // 右侧  Path

    // 渐变色
    private int leftStartColor = 0xff6cabff;
    private int leftEndColor = 0xff387fd2;
    private int rightStartColor = 0xfff64d4d;
    private int rightEndColor = 0xfffb8484;

    private String leftValue;
    private String rightValue;
    private boolean onlyShowLeft;
    private boolean showAll;

    // 固定尺寸
    private int viewWidth;          // 全宽
    private int contentLeft;        // 左内边距
    private int contentTop;         // 上内边距
    private int contentRight;       // 右内边距
    private int barHeight;          // bar高度
    private int strokeWidth;        // bar边界

    public HistoryPercentLayout(Context context) {
        super(context);
        this.init();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }

    public HistoryPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.init();
    }

    /**
     * Rounds to the nearest pixel. At density 2.75, 4dp gives 11.5, which truncates to 11, and 1dp
     * gives 3.25, which truncates to 3. This relies on init setting context before calling it.
     */
    private int dpToPx(float dp) {
        if (context == null)
            return 0;
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private LinearGradient createGradient(int left, int top, int right, int bottom, int color1, int color2) {
        return new LinearGradient(left, top, right, bottom, color1, color2, Shader.TileMode.CLAMP);
    }

    /**
     * 画 ---- 左半份
     */
    private void drawLeftBar(Canvas canvas, float leftRatio) {
        // The segment runs from x = contentLeft to x = inner width times ratio. For example, width
        // 300 with 10px paddings and ratio 0.6 gives 280 × 0.6 = 168. A circle is then drawn at
        // that end. With height 20, top padding 4 and stroke 3, its radius is 10 - 4 - 1.5 = 4.5,
        // and the same value is used as its y.
        if (leftRatio == 0) return;

        // 百分比宽度
        float percentWidth = (viewWidth - contentLeft - contentRight) * leftRatio;

        // 绘制左边进度
        leftPath.reset();
        leftPath.moveTo(contentLeft, contentTop);
        leftPath.lineTo(percentWidth, contentTop);
        leftPath.lineTo(percentWidth, contentTop + barHeight);
        leftPath.lineTo(contentLeft, contentTop + (barHeight));
        leftPath.close();
        leftPaint.setShader(createGradient(contentLeft, contentTop, (int) percentWidth, contentTop + barHeight, leftStartColor, leftEndColor));

        canvas.drawPath(leftPath, leftPaint);

        float radius = this.getHeight() / 2f - contentTop - strokeWidth / 2f;
        canvas.drawCircle(percentWidth, radius, radius, leftPaint);
    }

    /**
     * 画 ---- 右半份
     */
    private void drawRightBar(Canvas canvas, float rightRatio) {
        // The segment ends at viewWidth - contentRight and starts at viewWidth minus its share.
        // With width 300, 10px paddings and ratio 0.4, the share is 112, so it runs from 188 to
        // 290, with the circle drawn at x = 188.
        if (rightRatio == 0) return;

        // 百分比宽度
        float percentWidth = (viewWidth - contentLeft - contentRight) * rightRatio;

        // 绘制右边进度
        float start = viewWidth - percentWidth;

        rightPath.reset();
        rightPath.moveTo(start, contentTop + barHeight);
        rightPath.lineTo(start, contentTop);
        rightPath.lineTo(viewWidth - contentRight, contentTop);
        rightPath.lineTo(viewWidth - contentRight, contentTop + barHeight);
        rightPath.close();

        rightPaint.setShader(createGradient((int) start, contentTop, viewWidth - contentRight, contentTop + barHeight, rightStartColor, rightEndColor));

        canvas.drawPath(rightPath, rightPaint);

        float radius = this.getHeight() / 2f - contentTop - strokeWidth / 2f;
        canvas.drawCircle(start, radius, radius, rightPaint);
    }

    /**
     * 绘制背景框及左右进度
     */
    private void drawBackground(Canvas canvas) {

        // 背景框
        Rect rect = new Rect(getPaddingStart(), getPaddingTop(), viewWidth - contentRight, getPaddingTop() + barHeight);
        // The colour is set again on every draw. The strip spans from the start padding to
        // viewWidth - contentRight and is barHeight tall.
        backgroundPaint.setColor(0xffe7f0fc);
        canvas.drawRect(rect, backgroundPaint);

        float f0 = ParseUtils.parseFloat(leftValue);
        float f1 = ParseUtils.parseFloat(rightValue);

        // When both values are zero only the strip is drawn, which also keeps the division below
        // from using a zero total.
        if (f0 == 0 && f1 == 0) {
            return;
        }

        float all = (f0 + f1);

        float total = all;

        // The two ratios add up to 1. For example, values 3 and 1 give 0.75 and 0.25.
        float leftRatio = (f0 / total);
        float rightRatio = (f1 / total);

        // 仅仅绘制左边的
        if (onlyShowLeft) {
            this.drawLeftBar(canvas, leftRatio);
            return;
        }

        if (showAll) {
            this.drawLeftBar(canvas, leftRatio);
            this.drawRightBar(canvas, rightRatio);
            return;
        }

        // 判断 - 画左边还是画 - 右边
        if (f0 > f1) {
            this.drawLeftBar(canvas, leftRatio);
        } else if (f1 > f0) {
            this.drawRightBar(canvas, rightRatio);
        } else {
            this.drawLeftBar(canvas, leftRatio);
            if (onlyShowLeft) {
                return;
            }
            this.drawRightBar(canvas, rightRatio);
        }

    }

    /**
     * context is stored first because dpToPx reads it to compute strokeWidth and barHeight.
     */
    private void init() {
        context = this.getContext();

        this.backgroundPaint = new Paint();
        this.backgroundPaint.setColor(0xffe7f0fc);
        this.backgroundPaint.setAntiAlias(true);

        this.leftPaint = new Paint();
        this.leftPaint.setStyle(Paint.Style.FILL);
        this.leftPaint.setAntiAlias(true);

        this.rightPaint = new Paint();
        this.rightPaint.setAntiAlias(true);

        this.leftPath = new Path();
        this.rightPath = new Path();

        this.strokeWidth = dpToPx(1);
        this.barHeight = dpToPx(4f);
    }

    /**
     * 设置渐变色
     */
    public void setColors(int left0, int left1, int right0, int right1) {
        // These are ARGB ints. They only take effect when the next draw builds new gradients.
        leftStartColor = left0;
        leftEndColor = left1;
        rightStartColor = right0;
        rightEndColor = right1;
    }

    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setOnlyShowLeft(boolean onlyShowLeft) {
        this.onlyShowLeft = onlyShowLeft;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas == null) return;
        this.drawBackground(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The width and paddings are refreshed on every layout, so a change of padding takes
        // effect after the next relayout. They stay 0 until the first layout.
        viewWidth = this.getWidth();
        contentLeft = getPaddingStart();
        contentTop = getPaddingTop();
        contentRight = getPaddingEnd();
    }
}
