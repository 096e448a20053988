/*
 * Draws a radar chart with two overlaid polygons, one for each value in the RadarEntry items.
 * setDataList fixes the axis count and the angle between axes, and onSizeChanged fixes the radius.
 * onDraw moves to the centre, rotates, draws the grid, then fills and outlines the first-value
 * polygon with the second drawn over it. Until a list of at least three entries is set, only the
 * centre move happens.
 */
package com.talvitia.sports.gsb3.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.widget.RadarView;
import com.talvitia.sports.gsb3.R;

import java.util.List;

import skin.ColorUtils2;

/**
 * 雷达图
 *
 * <p>
 * 1.绘制指定维度值范围为0-100的雷达图，默认最大值为100。
 */
public class MatchRadarView extends View {

    /**
     * One axis; both values are capped at 100, from above only, and getValue(true) returns the
     * first polygon's value.
     */
    public static class RadarEntry {
        private double firstValue;
        private double secondValue;

        public RadarEntry(double firstValue, double secondValue) {
            this.firstValue = firstValue > 100 ? 100 : firstValue;
            this.secondValue = secondValue > 100 ? 100 : secondValue;
        }

        public double getValue(boolean isFirst) {
            return isFirst ? firstValue : secondValue;
        }
    }

    private static final String TAG = RadarView.class.getSimpleName();

    /**
     * 雷达图维度数，即多边形边数 默认维度为6
     */
    private int dimensionCount = 6;
    /**
     * 数据项中的最大值，若数据项中设置了大于100，该项会被置为100 默认最大值为100
     */
    private float maxValue = 100;
    /**
     * 圆形背景颜色
     */
    private int circleFillColor = 0x0FA9A7BC;

    /**
     * 网格的颜色
     */
    private int gridColor = 0x1EA9A7BC;

    /**
     * Colours of the first-value polygon; the second polygon uses areaFillColor and
     * areaStrokeColor.
     */
    private int firstAreaFillColor = 0x4C959DB0;

    private int firstAreaStrokeColor = 0xFF959DB0;

    /**
     * 数据区域的颜色
     */
    private int areaFillColor = 0x6667B6FF;

    /**
     * 数据区域描边的颜色
     */
    private int areaStrokeColor = 0xFF67B6FF;
    /**
     * 标签的颜色
     */
    private int labelColor = 0xFF808080;
    /**
     * 网格辅助线宽度
     */
    private float gridStrokeWidth = 1;
    /**
     * 数据区域描边宽度
     */
    private float areaStrokeWidth = 1;
    /**
     * 标签的圆点半径
     */
    private float dotRadius = 2;
    /**
     * 标签的字体尺寸
     */
    private float labelTextSize = 14;
    /**
     * 雷达图绘制区域边长的一半
     */
    private float radius;
    /**
     * 相邻两个维度之间的夹角（弧度）
     */
    private float angleStep;

    private Paint circleFillPaint;
    private Paint gridPaint;
    private Paint areaFillPaint;
    private Paint areaStrokePaint;
    private Paint labelPaint;

    private int viewWidth;
    private int viewHeight;

    private List<RadarEntry> dataList;

    public MatchRadarView(Context context) {
        this(context, null);
    }

    public MatchRadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchRadarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    /**
     * The polygon paints get their colours again in drawDataArea on every draw, so only the circle
     * and grid paints need the skin colours reapplied here.
     */
    private void initPaints() {
        circleFillPaint = new Paint();
        circleFillPaint.setAntiAlias(true);
        circleFillPaint.setColor(circleFillColor);
        circleFillPaint.setStyle(Paint.Style.FILL);

        gridPaint = new Paint();
        gridPaint.setAntiAlias(true);
        gridPaint.setColor(gridColor);
        gridPaint.setStyle(Paint.Style.STROKE);

        areaFillPaint = new Paint();
        areaFillPaint.setAntiAlias(true);
        areaFillPaint.setColor(areaFillColor);
        areaFillPaint.setStyle(Paint.Style.FILL);

        areaStrokePaint = new Paint();
        areaStrokePaint.setAntiAlias(true);
        areaStrokePaint.setColor(areaStrokeColor);
        areaStrokePaint.setStyle(Paint.Style.STROKE);

        labelPaint = new Paint();
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.FILL);
        labelPaint.setColor(labelColor);

        circleFillColor = ColorUtils2.getColor(getContext(), R.color.skin_0fa9a7bc_14ffffff);
        gridColor = ColorUtils2.getColor(getContext(), R.color.skin_1ea9a7bc_24ffffff);
        circleFillPaint.setColor(circleFillColor);
        gridPaint.setColor(gridColor);

        firstAreaFillColor = ColorUtils2.getColor(getContext(), R.color.skin_4c959db0_44ffffff);
        firstAreaStrokeColor = ColorUtils2.getColor(getContext(), R.color.color_pc_share_title);

        areaFillColor = 0x6667B6FF;
        areaStrokeColor = 0xFF67B6FF;

        labelColor = AppUtils.getColor2(R.color.color_theme_text_color);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // Integer halving comes first: a 201 × 300 view gives radius 100, so the chart fits the
        // shorter side.
        radius = Math.min(h, w) / 2;
        viewWidth = w;
        viewHeight = h;
        postInvalidate();
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.translate(viewWidth / 2, viewHeight / 2);
        if (hasValidData()) {
            // Grid and polygons are drawn on the same rotated canvas, so they turn by -150 degrees
            // together.
            canvas.rotate(-150);
            drawGrid(canvas);
            drawDataArea(canvas, true);
            drawDataArea(canvas, false);
        }
    }

    /**
     * 判断是否数据是否合法
     *
     * @return DataList != null && DataList.size() >= 3
     */
    private boolean hasValidData() {
        // Only setDataList assigns dataList, and it also sets dimensionCount and angleStep, so a
        // passing check means those match the list.
        return dataList != null && dataList.size() >= 3;
    }

    /**
     * 绘制网格
     */
    private void drawGrid(Canvas canvas) {
        gridPaint.setStrokeWidth(dpToPx(getContext(), gridStrokeWidth));

        // 绘制背景圆
        canvas.drawCircle(0, 0, radius, circleFillPaint);
        // 绘制同心圆
        for (int i = 0; i < 3; i++) {
            // Rings at one, two and three thirds of the radius: a radius of 90 gives rings of 30,
            // 60 and 90.
            canvas.drawCircle(0, 0, radius / 3 * (i + 1), gridPaint);
        }
        // 绘制辐射线
        Path path = new Path();
        for (int i = 0; i < dimensionCount; i++) {
            path.reset();
            path.moveTo(0, 0);
            path.lineTo((float) (radius * Math.cos(angleStep * i)),
                    (float) (radius * Math.sin(angleStep * i)));
            canvas.drawPath(path, gridPaint);
        }
    }

    /**
     * 绘制数据区域
     */
    private void drawDataArea(Canvas canvas, final boolean firstValue) {
        areaStrokePaint.setStrokeWidth(dpToPx(getContext(), areaStrokeWidth));
        areaStrokePaint.setColor(firstValue ? firstAreaStrokeColor : areaStrokeColor);
        areaFillPaint.setColor(firstValue ? firstAreaFillColor : areaFillColor);

        Path path = new Path();
        path.reset();
        // Vertex i lies at radius × value / maxValue, at half a step past angleStep × i, with sine
        // for x and cosine for y. With six entries, vertex 0 lands at (0.5, 0.87) × radius ×
        // percent, on spoke 1. Vertex i lands on spoke (1 − i) mod 6, so every vertex sits on a
        // spoke.
        for (int i = 0; i < dimensionCount; i++) {
            double percent = dataList.get(i).getValue(firstValue) / maxValue;
            float x = (float) (radius * Math.sin(angleStep / 2 + angleStep * i) * percent);
            float y = (float) (radius * Math.cos(angleStep / 2 + angleStep * i) * percent);

            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        // 闭合路径
        path.close();
        // 绘制填充
        canvas.drawPath(path, areaFillPaint);
        // 绘制边框
        canvas.drawPath(path, areaStrokePaint);
    }


    /**
     * Throws for null or fewer than three entries. Stores the list and derives the axis count and
     * angle from its size: five entries give angleStep 2π/5, about 1.257 rad.
     */
    public void setDataList(List<RadarEntry> dataList) {
        if (dataList == null || dataList.size() < 3) {
            throw new RuntimeException("The number of data can not be less than 3");
        }
        this.dataList = dataList;
        this.dimensionCount = dataList.size();
        this.angleStep = (float) (Math.PI * 2 / dimensionCount);
        invalidate();

    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
