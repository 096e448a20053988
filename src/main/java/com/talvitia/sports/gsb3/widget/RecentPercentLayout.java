/*
 * Draws a horizontal background strip with two gradient bars that grow outward from the middle,
 * sized by leftValue and rightValue. onLayout caches the padding and content width, and onDraw
 * paints the strip, then each bar as a path whose outer end is slanted. Values are parsed as
 * floats and, when showValue is set, turned into shares of their sum; otherwise they are used
 * directly as fractions of half the width.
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
import com.talvitia.sports.skin.SkinManager;

public class RecentPercentLayout extends View {
    private int paddingStart, paddingTop, paddingEnd;

    private int leftColorStart = 0xFF6CABFF;
    private int leftColorEnd = 0xFF387FD2;
    private int rightColorStart = 0xFFF64D4D;
    private int rightColorEnd = 0xFFFB8484;

    /**
     * Horizontal slant of a bar's outer end in pixels, set from 3dp in initPaints.
     */
    private int barWidth;
    /**
     * Bar height in pixels, set from 4dp; the background strip uses the same height.
     */
    private int barHeight;
    /**
     * Width inside the horizontal padding, set in onLayout; it stays 0 before the first layout, so
     * the bars collapse to nothing until then.
     */
    private int contentWidth;

    private Path leftPath;
    private Path rightPath;

    private Paint fillPaint;
    private Paint leftPaint;
    private Paint rightPaint;

    private String leftValue;
    private String rightValue;
    private boolean showValue;
    private Context context;

    public RecentPercentLayout(Context context) {
        super(context);
        initPaints();
    }

    public RecentPercentLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public RecentPercentLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * Rounds to the nearest pixel, e.g. 3dp at density 2.75 gives 8.25 + 0.5 = 8.75, truncated to
     * 8. Returns 0 while context is unset, which is why initPaints assigns context first.
     */
    private int dpToPx(float dp) {
        final Context c = context;
        if (null == c) return 0;
        final float scale = c.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5f);
    }

    private void drawLeftBar
            (
                    Canvas canvas, float percent
            ) {
        // A zero or negative share draws nothing.
        if (percent <= 0) return;
        // 画布的中间位置
        int center = contentWidth / 2;
        // The bar reaches from the middle leftward by percent of half the width, e.g. contentWidth
        // 400 and percent 0.75 give centre 200 and left 50.
        float left = center - percent * center;
        int io = (int) left;

        leftPath.reset();
        leftPath.moveTo(center, paddingTop);
        leftPath.lineTo(left, paddingTop);
        // The bottom edge ends barWidth further in than the top edge, which slants the outer end.
        leftPath.lineTo(left + barWidth, paddingTop + barHeight);
        leftPath.lineTo(center, paddingTop + barHeight);
        leftPath.close();

        // The gradient runs from the bar's outer top corner to the middle at its bottom edge; a
        // new shader is built on every draw, so colours from setBarColors apply on the next draw.
        leftPaint.setShader(createGradient(io, paddingTop, center, paddingTop + barHeight, leftColorStart, leftColorEnd));
        canvas.drawPath(leftPath, leftPaint);
    }

    private void drawRightBar(
            Canvas canvas, float percent
    ) {
        if (percent <= 0) return;
        int center = contentWidth / 2;
        // Mirror of drawLeftBar, e.g. centre 200 and percent 0.25 give right 250.
        float right = center + percent * center;

        rightPath.reset();
        rightPath.moveTo(center, paddingTop);
        rightPath.lineTo(right, paddingTop);
        rightPath.lineTo(right - barWidth, paddingTop + barHeight);
        rightPath.lineTo(center, paddingTop + barHeight);
        rightPath.close();

        rightPaint.setShader(createGradient(center, paddingTop, (int) right, paddingTop + barHeight, rightColorStart, rightColorEnd));
        canvas.drawPath(rightPath, rightPaint);
    }


    private void drawContent(Canvas canvas) {
        float x = 0;
        float y = x + getPaddingTop();

        // The strip spans from paddingStart to contentWidth - paddingEnd and is barHeight tall,
        // starting at the top padding.
        Rect rect = new Rect(paddingStart, (int) y, contentWidth - paddingEnd, (int) y + barHeight);

        // The fill colour is reapplied on each draw so a skin loaded after construction is picked
        // up.
        fillPaint.setColor(0xFFE7F0FC);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            fillPaint.setColor(0xFF0D0E12);
        }
        canvas.drawRect(rect, fillPaint);
        float v1 = ParseUtils.parseFloat(leftValue);
        float v2 = ParseUtils.parseFloat(rightValue);
        if (showValue) {
            // 按两侧之和换算为比例
            float sum = v1 + v2;
            // e.g. left "3" and right "1" give sum 4 and shares 0.75 and 0.25; a zero sum draws
            // neither bar instead of dividing by zero.
            if (sum == 0) {
                v1 = 0;
                v2 = 0;
            } else {
                v1 /= sum;
                v2 /= sum;
            }
        }
        drawLeftBar(canvas, v1);
        drawRightBar(canvas, v2);
    }

    /**
     * 初始化画笔、路径等资源
     */
    private void initPaints() {
        // Must come before the dpToPx calls below, or both bar sizes would be 0.
        context = getContext();
        fillPaint = new Paint();
        fillPaint.setColor(0xFFE7F0FC);
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            fillPaint.setColor(0xFF0D0E12);
        }
        fillPaint.setAntiAlias(true);

        leftPaint = new Paint();
        leftPaint.setAntiAlias(true);

        rightPaint = new Paint();
        rightPaint.setAntiAlias(true);

        leftPath = new Path();
        rightPath = new Path();

        barWidth = dpToPx(3);
        barHeight = dpToPx(4);
    }

    private LinearGradient createGradient(int left, int top, int right, int bottom, int startColor, int endColor) {
        return new LinearGradient(left, top, right, bottom,
                startColor, endColor, Shader.TileMode.CLAMP);
    }

    // 允许外部设置渐变颜色
    public void setBarColors(int leftStart, int leftEnd,
                             int rightStart, int rightEnd) {
        // No redraw is requested here; the new colours appear on the next onDraw.
        this.leftColorStart = leftStart;
        this.leftColorEnd = leftEnd;
        this.rightColorStart = rightStart;
        this.rightColorEnd = rightEnd;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == canvas) return;
        drawContent(canvas);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        paddingStart = getPaddingStart();
        paddingTop = getPaddingTop();
        paddingEnd = getPaddingEnd();

        // Cached because drawContent and the bar methods read these fields rather than querying
        // the view.
        contentWidth = getWidth() - paddingStart - paddingEnd;
    }

    /**
     * Stored as text and parsed only in drawContent; like the other setters, this requests no
     * redraw.
     */
    public void setLeftValue(String leftValue) {
        this.leftValue = leftValue;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public void setShowValue(boolean showValue) {
        this.showValue = showValue;
    }
}
