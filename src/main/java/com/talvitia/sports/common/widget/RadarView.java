/*
 * Draws a radar chart centred in the view. onDraw paints concentric polygon layers, then spokes
 * from the centre to each vertex, then the data polygon with a dot at each corner. All positions
 * share one formula: vertex i lies at angle angleStep * i, measured clockwise from straight up, so
 * x = centerX + r*sin and y = centerY - r*cos. onSizeChanged sets the centre and radius. setCount
 * and setLayerCount reshape the grid, and setRegionData supplies each vertex's fraction of the
 * radius.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.DensityUtils;

/**
 * 雷达图表
 */
public class RadarView extends View {

    /**
     * Must stay in step with angleStep; setCount updates both together.
     */
    private int vertexCount = 5; // 顶点数量
    /**
     * With 5 vertices this is 2*pi/5, about 1.2566 rad, which is 72 degrees between neighbours.
     */
    private float angleStep = (float) ((2 * Math.PI) / vertexCount); // 相邻顶点夹角 360 / vertexCount
    /**
     * Outer layer radius in pixels, set in onSizeChanged.
     */
    private float radius;
    private int centerX, centerY;
    private int layerCount = 6; // 每个雷达图多少圈
    private Paint gridPaint = new Paint();
    private Paint gridFillPaint;// 外围填充背景色
    private Paint spokePaint; // 辐条图形
    private Paint labelPaint; // 绘制文字 画笔
    private Paint basePaint;
    private Paint regionFillPaint; // 绘制地区填充颜色
    private Paint regionStrokePaint; // 绘制描边颜色
    private Paint pointPaint; // 小圆点
    /**
     * One fraction of the radius per vertex, where 1.0 reaches the outer layer. drawRegion reads
     * indexes 0 to vertexCount - 1, so the array needs at least vertexCount entries.
     */
    private Double[] regionData;

    public RadarView(Context context) {
        this(context, null, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 绘制圈 画笔
        gridPaint.setColor(Color.parseColor("#1ea9a7bc"));
        gridPaint.setAntiAlias(true);
        gridPaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStrokeWidth(2);

        gridFillPaint = new Paint();
        gridFillPaint.setColor(Color.parseColor("#0fa9a7bc"));
        gridFillPaint.setAntiAlias(true);
        gridFillPaint.setStyle(Paint.Style.FILL);

        // 辐条画笔
        spokePaint = new Paint();
        spokePaint.setColor(Color.parseColor("#1ea9a7bc"));
        spokePaint.setAntiAlias(true);
        spokePaint.setStyle(Paint.Style.STROKE);
        spokePaint.setStrokeWidth(2);
        // 文字画笔
        labelPaint = new Paint();
        labelPaint.setColor(Color.parseColor("#222222"));
        labelPaint.setAntiAlias(true);
        labelPaint.setStyle(Paint.Style.STROKE);
        labelPaint.setTextSize(DensityUtils.sp2px(context, 12f));
        // 基础画笔
        basePaint = new Paint();
        basePaint.setAntiAlias(true);
        // 地区填充
        regionFillPaint = new Paint();
        regionFillPaint.setColor(Color.parseColor("#66FFC501"));
        regionFillPaint.setStyle(Paint.Style.FILL);
        // setAlpha replaces the alpha parsed from the colour string, so 148 is the opacity
        // actually used.
        regionFillPaint.setAlpha(148);
        regionFillPaint.setAntiAlias(true);
        // 顶点小圆点
        pointPaint = new Paint();
        pointPaint.setColor(Color.parseColor("#FFC501"));
        pointPaint.setStyle(Paint.Style.FILL);
        pointPaint.setAntiAlias(true);
        // 描边颜色-根据填充颜色
        regionStrokePaint = new Paint();
        regionStrokePaint.setColor(Color.parseColor("#FFC501"));
        regionStrokePaint.setStyle(Paint.Style.STROKE);
        regionStrokePaint.setAntiAlias(true);
        regionStrokePaint.setStrokeWidth(4);
    }

    /**
     * 绘制辐条
     */
    private void drawSpokes(Canvas canvas) {
        for (int i = 0; i < vertexCount; i++) {
            // 半径 * sin / cos(angleStep * i)
            float x = (float) (centerX + radius * Math.sin(angleStep * i));
            // Subtracting the cosine puts vertex 0 straight above the centre, because screen y
            // grows downward.
            float y = (float) (centerY - radius * Math.cos(angleStep * i));
            canvas.drawLine(centerX, centerY, x, y, spokePaint);
        }
    }

    /**
     * 绘制网格层
     */
    private void drawGrid(Canvas canvas) {
        Path path = new Path();
        // Layers are evenly spaced: with radius 180 and 6 layers they sit at 30, 60, and so on up
        // to 180 px.
        float layerStep = radius / layerCount;
        // 每一层按顶点连线，拼接到同一个 path 中绘制
        for (int i = 1; i <= layerCount; i++) {
            float curR = layerStep * i; // 半径
            for (int j = 0; j < vertexCount; j++) {
                if (j == 0) {
                    // Vertex 0 is always directly above the centre (sin 0 = 0, cos 0 = 1), so it
                    // is placed without trigonometry.
                    path.moveTo(centerX, centerY - curR);
                } else {
                    float x = (float) (centerX + curR * Math.sin(angleStep * j));
                    float y = (float) (centerY - curR * Math.cos(angleStep * j));
                    path.lineTo(x, y);
                }
            }
            path.close(); // 结束
            // The path keeps every layer added so far, so each drawPath call strokes all of them
            // again.
            canvas.drawPath(path, gridPaint);
            // 绘制背景色--就绘制当前圈
            if (i == layerCount) {
                // The fill runs once, after the outermost layer is added, and gives the whole grid
                // its tint.
                canvas.drawPath(path, gridFillPaint);
            }
        }
    }

    /**
     * 绘制数据区域
     */
    private void drawRegion(Canvas canvas) {
        if (regionData == null || regionData.length == 0) {
            return;
        }
        // path 首尾相连
        Path path = new Path();
        for (int i = 0; i < vertexCount; i++) {
            // Example: with radius 180 and regionData[1] = 0.5, vertex 1 sits 90 px from the
            // centre, 72 degrees clockwise from up.
            float x = (float) (centerX + (radius * regionData[i]) * Math.sin(angleStep * i));
            float y = (float) (centerY - (radius * regionData[i]) * Math.cos(angleStep * i));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // Fill first, then stroke, so the outline stays on top of the translucent area.
        canvas.drawPath(path, regionFillPaint);
        canvas.drawPath(path, regionStrokePaint);

        // 绘制顶点小圆点
        for (int i = 0; i < vertexCount; i++) {
            float x = (float) (centerX + (radius * regionData[i]) * Math.sin(angleStep * i));
            float y = (float) (centerY - (radius * regionData[i]) * Math.cos(angleStep * i));
            // Same formula as the polygon, so each 12 px dot lands on a corner.
            canvas.drawCircle(x, y, 12f, pointPaint);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: grid, then spokes over it, then the data region on top so that grid
        // lines do not cover it.
        super.onDraw(canvas);
        // 绘制网格层
        drawGrid(canvas);
        // 绘制辐条
        drawSpokes(canvas);

        // 连线区域填充颜色
        drawRegion(canvas);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        // min(h, w) / 2 is integer division before the 0.9 factor, so a 301x400 view gives 150 *
        // 0.9 = 135 px.
        super.onSizeChanged(w, h, oldW, oldH);
        // 大小发生变化之后--计算半径
        radius = Math.min(h, w) / 2 * 0.9f; // 视图最小边 --直径， 半径 = 直径 / 2 * 系数（0.9）
        centerX = w / 2;
        centerY = h / 2;
    }

    /**
     * 顶点数量
     */
    public void setCount(int count) {
        vertexCount = count;
        // After this change, drawRegion indexes regionData up to count - 1, so the data must have
        // at least count entries.
        angleStep = (float) ((2 * Math.PI) / count);
        invalidate();
    }

    /**
     * 几层度
     */
    public void setLayerCount(int layerCount) {
        // Only the spacing of the layers changes; the outermost layer stays at radius.
        this.layerCount = layerCount;
        invalidate();
    }

    /**
     * 雷达地区
     */
    public void setRegionData(Double[] data) {
        // Kept by reference, so changes to its entries show on the next redraw.
        this.regionData = data;
        invalidate();
    }
}
