/*
 * Draws a vertical bar chart from a list of BarInfo with a fixed 20-unit bar width. Each item gets
 * a track, a gradient bar scaled by percent, a blurred base dot, its name below, its percent near
 * the top and its count drawn with a separate "场" line over or above the bar. The view checks
 * whether SkinManager reports a loaded skin on every draw and picks between two palettes for
 * background, text and track. setData replaces the list and invalidates.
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
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.gsb2.entity.BarInfo;
import com.talvitia.sports.skin.SkinManager;

import java.util.ArrayList;
import java.util.List;

public class MaterialBarView extends View {

    private List<BarInfo> data = new ArrayList<>();
    private float unit = 0;
    /**
     * These stay 0 until initPaints runs, because unit is still 0 when the initializers are
     * evaluated.
     */
    private int leftMargin = (int) (unit * 25);
    private int rightMargin = (int) (unit * 25);
    private int bottomMargin = (int) (unit * 20);
    private int topMargin = (int) (unit * 20);
    private int barWidth = (int) (unit * 36);
    Paint textPaint = new Paint();
    Paint labelPaint = new Paint();
    Paint barPaint = new Paint();
    Paint dotPaint = new Paint();

    public MaterialBarView(Context context) {
        super(context);
        initPaints();
    }

    public MaterialBarView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public MaterialBarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    private void initPaints() {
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

        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        // onDraw replaces this colour with each item's content colour before any count is drawn.
        if (SkinManager.getInstance().isCurrentSkinLoaded()) {
            labelPaint.setColor(Color.parseColor("#66ffffff"));
        } else {
            labelPaint.setColor(Color.parseColor("#9BA7BD"));
        }
        labelPaint.setTextSize(unit * 10);
        labelPaint.setTextAlign(Paint.Align.CENTER);


        barPaint.setAntiAlias(true);
        barPaint.setStyle(Paint.Style.FILL);

        dotPaint.setAntiAlias(true);
        dotPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        super.onDraw(canvas);

        if (data == null || data.isEmpty()) {
            return;
        }

        // Only the default look gets a white fill; with a skin loaded no background is painted.
        if (!SkinManager.getInstance().isCurrentSkinLoaded()) {
            canvas.drawColor(Color.WHITE);
        }

        int width = getWidth();
        int height = getHeight();

        int dayHeight = (height - bottomMargin - topMargin) / 5;

        final int barChartAreaHeight = height - bottomMargin - topMargin;
        int step;
        // With one bar, step is only ever multiplied by index 0. Otherwise the leftover width is
        // split into size - 1 gaps: width 1080, unit 3 (margins 81, bar 60) and 4 bars give (1080
        // - 162 - 240) / 3 = 226.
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
            final int barCenterX = leftMargin + barWidth * i + step * i + barWidth / 2;
            final int rectBottomY = height - topMargin;
            final int rectTopY = rectBottomY - barHeight;
            final int radius = barWidth / 2;

            dotPaint.setColor(barInfo.getContentBGColor().y);
            dotPaint.setMaskFilter(new BlurMaskFilter(25, BlurMaskFilter.Blur.NORMAL));
            canvas.drawOval(new RectF(barCenterX - unit * 4, rectBottomY + unit * 4, barCenterX + unit * 4, rectBottomY - unit * 4), dotPaint);

            Rect labelRect = new Rect();
            // The height of one glyph at 11 units places the name and percent lines relative to
            // the bar base and the top margin.
            textPaint.getTextBounds("场", 0, 1, labelRect);

            if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                textPaint.setColor(Color.parseColor("#66ffffff"));
            } else {
                textPaint.setColor(Color.parseColor("#9BA7BD"));
            }
            canvas.drawText(barInfo.getName(), barCenterX, rectBottomY + labelRect.height() * 2, textPaint);

            if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                textPaint.setColor(Color.parseColor("#66ffffff"));
            } else {
                textPaint.setColor(Color.parseColor("#B6BFCE"));
            }
            // The percent text gets a "%" appended and sits near the top of the view.
            canvas.drawText(barInfo.getPercentName() + "%", barCenterX, bottomMargin - labelRect.height() * 0.8f, textPaint);
            barPaint.setShader(null);

            if (SkinManager.getInstance().isCurrentSkinLoaded()) {
                barPaint.setColor(Color.parseColor("#1e2734"));
            } else {
                barPaint.setColor(Color.parseColor("#eaf5ff"));
            }
            // The track spans the full chart area height in the skin or default track colour.
            canvas.drawRoundRect(new RectF(barCenterX - radius, rectBottomY - barChartAreaHeight, barCenterX + radius, rectBottomY), radius, radius, barPaint);
            final int startColor = barInfo.getContentBGColor().x;
            final int endColor = barInfo.getContentBGColor().y;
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

            //绘制数字
            Rect rect = new Rect();
            labelPaint.setColor(barInfo.getContentColor());
            labelPaint.getTextBounds("场", 0, 1, rect);
            labelPaint.setShadowLayer(4f, 2f, 2f, Color.parseColor("#80000000"));
            // Null or empty content shows as 0. Any "场" in the text is removed because that
            // character is drawn on its own line under the number.
            String content = TextUtils.isEmpty(barInfo.getContent())?"0":barInfo.getContent();
            content=content.replace("场", "");
            // A bar at least three glyph heights tall holds both lines inside, 1.4 and 2.4 glyph
            // heights below its top; with a 30 px glyph that needs 90 px. Shorter bars get the
            // lines placed 22 units plus two and one glyph heights above the base.
            if (barHeight >= rect.height() * 3) {
                canvas.drawText(content, barCenterX, rectTopY + rect.height() * 1.4f, labelPaint);
                canvas.drawText("场", barCenterX, rectTopY + rect.height() * 2.4f, labelPaint);
            } else {
                canvas.drawText(content, barCenterX, rectBottomY - unit * 22 - rect.height() * 2f, labelPaint);
                canvas.drawText("场", barCenterX, rectBottomY - unit * 22 - rect.height() * 1f, labelPaint);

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
