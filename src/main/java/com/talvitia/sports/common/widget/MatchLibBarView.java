/*
 * Draws a vertical bar chart from a list of BarInfo. Each item gets a grey full-height track, a
 * gradient bar whose height is its percent of the chart area, a blurred dot at the base, its name
 * below the bar and its content text near the top. setData replaces the list and invalidates.
 * onDraw works out bar width and spacing from the current item count on every pass. All sizes are
 * multiples of the dp_1 dimension that initPaints reads.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.gsb2.entity.BarInfo;

import java.util.ArrayList;
import java.util.List;

public class MatchLibBarView extends View {

    private List<BarInfo> data = new ArrayList<>();

    private float unit = 0;
    /**
     * These initializers run while unit is still 0, so every one of them is 0 until initPaints
     * replaces it.
     */
    private int leftMargin = (int) (unit * 25);
    private int rightMargin = (int) (unit * 25);
    private int bottomMargin = (int) (unit * 20);

    private int topMargin = (int) (unit * 20);
    private int barWidth = (int) (unit * 36);
    Paint textPaint = new Paint();
    Paint barPaint = new Paint();
    Paint dotPaint = new Paint();

    public MatchLibBarView(Context context) {
        super(context);
        initPaints();
    }

    public MatchLibBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MatchLibBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
        // unit is one dp in pixels; every margin, width and text size below is a multiple of it.
        unit = getResources().getDimension(R.dimen.dp_1);

        leftMargin = (int) (unit * 27);
        rightMargin = (int) (unit * 27);
        bottomMargin = (int) (unit * 26);

        topMargin = (int) (unit * 26);
        barWidth = (int) (unit * 20);

        // Uses a software layer because the BlurMaskFilter on the base dots is not rendered on a
        // hardware-accelerated canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(unit * 11);
        textPaint.setTextAlign(Paint.Align.CENTER);


        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (data == null || data.isEmpty()) {
            return;
        }

        canvas.drawColor(Color.WHITE);
        int width = getWidth();
        int height = getHeight();

        final int barChartAreaHeight = height - bottomMargin - topMargin;

        // More than six bars narrows each bar from 20 to 12 units.
        if (data.size() > 6) {
            barWidth = (int) (unit * 12);
        } else {
            barWidth = (int) (unit * 20);
        }
        int step;
        // A single bar sits at the left margin, since step is only ever multiplied by the index.
        // For two or more bars the leftover width is split into size - 1 gaps: width 1080 and unit
        // 3 (margins 81, bar 60) with 4 bars gives (1080 - 162 - 240) / 3 = 226.
        if (data.size() < 2) {
            step = width - leftMargin - rightMargin - data.size() * barWidth;
        } else {
            step = (width - leftMargin - rightMargin - data.size() * barWidth) / (data.size() - 1);
        }
        for (int i = 0; i < data.size(); i++) {
            BarInfo barInfo = data.get(i);
            float percent = barInfo.getPercent();
            final int barHeight;
            // A percent at or below 0.05 gets a fixed 4-unit stub, so near-zero items still show a
            // bar.
            if (percent <= 0.05f) {
                barHeight = (int) (unit * 4);
            } else {
                barHeight = (int) ((barChartAreaHeight) * percent);
            }
            // Continuing the example, bar 1 is centred at 81 + 60 + 226 + 30 = 397.
            final int barCenterX = leftMargin + barWidth * i + step * i + barWidth / 2;
            final int rectBottomY = height - topMargin;
            final int rectTopY = rectBottomY - barHeight;
            final int radius = barWidth / 2;

            dotPaint.setColor(barInfo.getContentBGColor().y);
            dotPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.NORMAL));
            canvas.drawOval(new RectF(barCenterX - unit * 4, rectBottomY + unit * 4, barCenterX + unit * 4, rectBottomY - unit * 4), dotPaint);

            Rect labelRect = new Rect();
            // Measures one glyph at 11 units, the size textPaint holds here on every pass. That
            // height places both text lines.
            textPaint.getTextBounds("场", 0, 1, labelRect);

            textPaint.setColor(0xFFCBCBCB);
            textPaint.setTextSize(unit * 10);
            canvas.drawText(barInfo.getName(), barCenterX, rectBottomY + labelRect.height() * 2, textPaint);

            textPaint.setColor(0xFF999999);
            textPaint.setTextSize(unit * 11);
            canvas.drawText(barInfo.getContent(), barCenterX, bottomMargin - labelRect.height() * 0.8f, textPaint);
            barPaint.setShader(null);
            barPaint.setColor(0xFFeeeeEE);
            // The background track spans the whole chart area height, whatever the value.
            canvas.drawRoundRect(new RectF(barCenterX - radius, rectBottomY - barChartAreaHeight, barCenterX + radius, rectBottomY), radius, radius, barPaint);
            final int startColor = barInfo.getContentBGColor().x;
            final int endColor = barInfo.getContentBGColor().y;
            // The gradient runs from the x colour at the base to the y colour at the bar top;
            // CLAMP extends the end colours past those points.
            Shader shader = new LinearGradient(barCenterX, rectBottomY, barCenterX, rectTopY, new int[]{startColor, endColor}, null, Shader.TileMode.CLAMP);

            barPaint.setShader(shader);
            // A rounded rect needs at least barWidth of height to fit both end caps; shorter bars
            // use the oval below.
            if (barHeight >= barWidth) {
                canvas.drawRoundRect(new RectF(barCenterX - radius, rectTopY, barCenterX + radius, rectBottomY), radius, radius, barPaint);
            } else {
                // 在接近顶点，圆角不好表示时，用圆弧。
                double x = radius;
                double y = radius - barHeight / 2f;
                // x2 is the half-chord of a circle of radius r, cut at distance r - h/2 from its
                // centre. Example: radius 30 and height 12 give y = 24 and x2 = sqrt(900 - 576) =
                // 18, so the oval is 36 by 12.
                float x2 = (float) Math.sqrt(Math.pow(x, 2) - Math.pow(y, 2));
                canvas.drawOval(new RectF(barCenterX - x2, rectTopY, barCenterX + x2, rectBottomY), barPaint);
            }
        }
    }

    public void setData(List<? extends BarInfo> list) {
        // Clears first and copies the items into the view's own list, so later changes to the
        // caller's list only show after the next setData.
        data.clear();
        data.addAll(list);
        invalidate();
    }
}
