package com.talvitia.sports7.chartlib.view.piechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.chart.bean.RoseChartBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the renamed chart library's ring chart
 * (com.talvitia.sports7.chartlib.view.piechart.PieChart). It draws the items as slices of a ring
 * sized by their share of the total, clockwise from the start angle, the i-th slice in the i-th
 * colour of setArrColorRgb (each row red, green, blue 0..255; further values are ignored; the
 * colours repeat when there are more slices). The hole inside the ring is filled with the back
 * colour; a ring width of 0 draws a full pie. Zero items take no room; with showZeroPart off they
 * are left out entirely. There is no loading animation or debug drawing: setLoading and setDebug
 * only accept false.
 */
public class PieChart extends View {

    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<RoseChartBean> data = new ArrayList<>();
    private int[][] arrColorRgb = new int[0][];
    private int backColor = Color.WHITE;
    private int ringWidth;
    private int startAngle = -90;
    private boolean showZeroPart = true;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        slicePaint.setStyle(Paint.Style.FILL);
        backPaint.setStyle(Paint.Style.FILL);
    }

    public void setLoading(boolean loading) {
    }

    public void setDebug(boolean debug) {
    }

    public void setShowZeroPart(boolean showZeroPart) {
        this.showZeroPart = showZeroPart;
        invalidate();
    }

    public void setBackColor(int backColor) {
        this.backColor = backColor;
        invalidate();
    }

    /** Width of the ring in px. */
    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        invalidate();
    }

    /** Angle in degrees where the first slice starts; 0 is three o'clock, -90 twelve o'clock. */
    public void setStartAngle(int startAngle) {
        this.startAngle = startAngle;
        invalidate();
    }

    public void setArrColorRgb(int[][] arrColorRgb) {
        this.arrColorRgb = arrColorRgb == null ? new int[0][] : arrColorRgb;
        invalidate();
    }

    /** The items to draw; null clears the chart. labels: legend texts, which the app never gives. */
    public void setChartData(List<RoseChartBean> dataList, List<String> labels) {
        data.clear();
        if (dataList != null) {
            for (RoseChartBean bean : dataList) {
                if (bean != null && (showZeroPart || bean.getNum() > 0)) {
                    data.add(bean);
                }
            }
        }
        invalidate();
    }

    public void showData(List<RoseChartBean> dataList, List<String> labels) {
        setChartData(dataList, labels);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float radius = Math.min(width, height) / 2f;
        if (radius <= 0) {
            return;
        }
        float cx = getPaddingLeft() + width / 2f;
        float cy = getPaddingTop() + height / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float total = 0;
        for (RoseChartBean bean : data) {
            total += Math.max(bean.getNum(), 0);
        }
        if (total > 0) {
            float angle = startAngle;
            for (int i = 0; i < data.size(); i++) {
                float sweep = Math.max(data.get(i).getNum(), 0) / total * 360f;
                if (sweep <= 0) {
                    continue;
                }
                slicePaint.setColor(color(i));
                canvas.drawArc(oval, angle, sweep, true, slicePaint);
                angle += sweep;
            }
        }
        if (ringWidth > 0 && ringWidth < radius) {
            backPaint.setColor(backColor);
            canvas.drawCircle(cx, cy, radius - ringWidth, backPaint);
        }
    }

    private int color(int index) {
        if (arrColorRgb.length == 0) {
            return Color.GRAY;
        }
        int[] rgb = arrColorRgb[index % arrColorRgb.length];
        if (rgb == null || rgb.length < 3) {
            return Color.GRAY;
        }
        return Color.rgb(rgb[0], rgb[1], rgb[2]);
    }
}
