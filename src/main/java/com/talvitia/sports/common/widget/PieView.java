/*
 * Draws a filled pie chart. setData treats each segment's getStart value as a weight, and
 * computeSliceAngles turns it into a fraction and a sweep in degrees, optionally giving it a
 * palette colour. onDraw then sweeps the arcs one after another around the view centre, starting
 * at startAngle. Width and height come only from onSizeChanged.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

import java.util.ArrayList;

/**
 * 饼状图表
 */
public class PieView extends View {

    private int width, height;
    private ArrayList<Segment> slices; // 各占总数多少
    /**
     * Palette used when randomColor is on. Slice i takes entry i modulo the array length, so with
     * nine entries the tenth slice reuses the first colour.
     */
    private int[] colors = {0xffCCFF00, 0xff6495ED, 0xffE32636, 0xff800000, 0xff808000, 0xffFF8C69, 0xff808080, 0xffE6B800, 0xff7CFC00};
    /**
     * Degrees as Canvas.drawArc takes them: 0 points to the right and positive values turn
     * clockwise.
     */
    private float startAngle = 0; // 开始绘制的角度
    private Paint paint = new Paint();
    /**
     * Read only while colours are assigned in computeSliceAngles, so changing it affects the next
     * setData call, not the current drawing.
     */
    private boolean randomColor = true; // 是否需要随机颜色

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PieView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            // Missing attributes fall back to 0 degrees and random colours on. Any exception is
            // only printed, so construction goes on.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PieView, defStyleAttr, 0);
            startAngle = typedArray.getInt(R.styleable.PieView_startAngle, 0);
            randomColor = typedArray.getBoolean(R.styleable.PieView_isRandomColor, true);
            typedArray.recycle();
        } catch (Exception error) {
            error.printStackTrace();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (slices == null) {
            return;
        }

        // Local copy, so every frame starts from startAngle and each slice begins where the
        // previous sweep ended. The radius is 80% of half the shorter side, with the halving in
        // integer maths: a 301x400 view gives 150 * 0.8 = 120 px.
        float start = startAngle;
        // 移动到中心点
        canvas.translate(width / 2, height / 2);
        // 计算半径
        float radius = (float) (Math.min(width, height) / 2 * 0.8);
        // 画圆弧
        RectF rectF = new RectF(-radius, -radius, radius, radius);
        // 在每一块比例，画圆弧
        for (int i = 0; i < slices.size(); i++) {
            Segment slice = slices.get(i);
            // getIndex holds the colour: the palette entry if randomColor was on during setData,
            // otherwise whatever the caller stored.
            paint.setColor(slice.getIndex());
            // 绘制
            canvas.drawArc(rectF, start, slice.getProgress(), true, paint);
            start += slice.getProgress();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        width = w;
        height = h;
    }

    /**
     * 设置数据
     */
    public void setData(ArrayList<Segment> slices) {
        // The list is kept by reference, and its Segment objects are updated in place with colour,
        // fraction and sweep.
        this.slices = slices;
        computeSliceAngles(slices);
        invalidate();
    }

    /**
     * 开始角度
     */
    public void setStartAngle(int startAngle) {
        // Only the starting point moves; the sweeps computed by setData stay valid.
        this.startAngle = startAngle;
        invalidate();
    }

    private void computeSliceAngles(ArrayList<Segment> slices) {
        if (slices == null || slices.size() == 0) {
            return;
        }
        // The first pass sums the weights so that the second pass can divide by the total.
        float sum = 0f;
        for (int i = 0; i < slices.size(); i++) {
            Segment slice = slices.get(i);
            sum += slice.getStart();

            if (randomColor) {
                slice.setIndex(colors[i % colors.length]);
            }
        }
        // 计算各个模块占比
        for (int i = 0; i < slices.size(); i++) {
            Segment slice = slices.get(i);
            // Example: weights 1, 1 and 2 sum to 4, giving fractions 0.25, 0.25 and 0.5 and sweeps
            // of 90, 90 and 180 degrees, which together fill 360.
            float percent = slice.getStart() / sum;
            slice.setEnd(percent);
            slice.setProgress(360 * percent);
        }
    }

    public void setRandomColor(boolean randomColor) {
        this.randomColor = randomColor;
    }
}
