/*
 * Draws a bar chart with a polyline over it and dashed, labelled guide lines. setData copies the
 * bars and runs prepareData, which sets up the paints and computes the total content width and a
 * padded maximum of all bar and line values. onDraw then maps values to pixels through
 * toPixelHeight and widths through toPixelWidth. Bars grow from the bottom edge, or from a middle
 * zero axis when startCenter is set, where negative values hang below. prepareData fixes both the
 * headroom and the 12 dp text size, so setStartCenter must come before setData and setTextSize
 * after it.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import com.talvitia.sports.baselib.utils.DensityUtils;

public class HistogramView extends View {

    private Paint linePaint = new Paint();
    private Paint gridPaint = new Paint();
    private Paint barPaint = new Paint();
    private Paint textPaint = new Paint();

    /**
     * Never null; setData replaces its contents rather than the list itself, so later changes to
     * the caller's list don't reach the chart.
     */
    private List<BarEntry> data = new ArrayList<>();
    /**
     * Guide lines drawn after the bars; null or empty means none. setLines doesn't invalidate, so
     * they appear on the next redraw.
     */
    private List<LineEntry> lines;

    /**
     * Sum of bar widths plus the spacing between bars, in the entries' own units; compared with
     * the available width in toPixelWidth.
     */
    private int contentWidth = 0;
    /**
     * Largest absolute bar or line value plus headroom, truncated to int; this value maps to the
     * full drawable height, or half of it with startCenter.
     */
    private int maxValue = 0;

    private float xScale = 1;
    private float yScale = 1;
    /**
     * Field initialisers run after the View constructor, so getContext() is already set. These are
     * plain px insets, separate from the View's padding: paddingLeft is where the first bar
     * starts, and both shrink the width the bars are fitted into.
     */
    private int paddingLeft = DensityUtils.dp2px(getContext(), 10);
    private int paddingRight = DensityUtils.dp2px(getContext(), 43);

    /**
     * The zero axis and the guide lines stop this many px short of the right edge; their labels
     * start labelOffset px past that point.
     */
    private int lineEndMargin = DensityUtils.dp2px(getContext(), 40);
    private int labelOffset = DensityUtils.dp2px(getContext(), 3);


    //true 表示以中心位置为0，上下总体呈现为负数和正数的对比
    private boolean startCenter;


    public HistogramView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // With the list still empty, prepareData returns at once here; paint setup and scaling
        // happen when setData calls it.
        prepareData();
    }

    public HistogramView(Context context) {
        super(context);
        prepareData();
    }

    public HistogramView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        prepareData();
    }

    public List<LineEntry> getLines() {
        return lines;
    }


    /**
     * 添加辅助线
     */
    public void setLines(List<LineEntry> lines) {
        this.lines = lines;
    }

    /**
     * 是否以中心点为0
     */
    public void setStartCenter(boolean startCenter) {
        // Read by prepareData for headroom and by onDraw for the baseline, but nothing is
        // recalculated or redrawn here.
        this.startCenter = startCenter;
    }

    public void setTextSize(float size) {
        // prepareData sets the size back to 12 dp on every setData, so a size set before that is
        // overwritten.
        textPaint.setTextSize(size);
    }


    private void prepareData() {
        if (data == null || data.isEmpty())
            return;

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        //画数值的线
        linePaint.setColor(Color.GRAY);
        linePaint.setAntiAlias(true);
        linePaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 2));
        linePaint.setStyle(Paint.Style.FILL);

        //画网格
        gridPaint.setColor(Color.GRAY);
        gridPaint.setAntiAlias(true);
        gridPaint.setStrokeWidth(DensityUtils.dp2px(getContext(), 1));
        gridPaint.setStyle(Paint.Style.FILL);

        barPaint.setAntiAlias(true);

        textPaint.setAntiAlias(true);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(DensityUtils.dp2px(getContext(), 12));


        //计算内容的宽度
        contentWidth = 0;
        maxValue = 0;
        float value = 0;
        for (int position = 0; position < data.size(); position++) {
            BarEntry d = data.get(position);
            // A null entry ends the scan early: contentWidth covers only the entries before it and
            // maxValue stays 0.
            if (d == null) return;

            if (position == data.size() - 1) {
                contentWidth += d.barWidth;
            } else {
                contentWidth += d.barWidth + d.spacing;//最后项无spacing
            }

            // Absolute values, so a deep negative bar or line point sets the scale too.
            if (value < Math.abs(d.value)) value = Math.abs(d.value);
            if (value < Math.abs(d.lineValue)) value = Math.abs(d.lineValue);
        }

        if (startCenter) {
            // Example: a largest value of 80 gives 84 with a centred axis and 88 otherwise; the
            // extra 5% or 10% stays empty for labels.
            maxValue = (int) (value + value * 0.05f);//缩放乘以0.05以留出上下空间显示文本标签
        } else {
            maxValue = (int) (value + value * 0.1f);//缩放乘以0.1以留出上下空间显示文本标签
        }
    }


    /**
     * Units per pixel are maxValue divided by the drawable height. Example: maxValue 88 and height
     * 440 give 0.2, so a value of 80 becomes 400 px and leaves 40 px above the tallest bar.
     * Negative values give negative heights, which onDraw places below the baseline.
     */
    private float toPixelHeight(float value) { return value / ((float) maxValue / (startCenter ? getHeight() / 2 : getHeight())); }

    private float toPixelWidth(float value) {
        int w = getWidth() - paddingLeft - paddingRight;
        // Only ever shrinks: content that fits is drawn 1:1 as pixels. Example: ten default bars
        // take 10 × 100 + 9 × 50 = 1450 units; with 725 px available the scale is 2, so each bar
        // is 50 px wide with 25 px gaps.
        float scale = w < contentWidth ? (float) contentWidth / (getWidth() - paddingLeft - paddingRight) : 1;
        return value / scale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            if (data == null || data.isEmpty()) return;

            // The zero line is the vertical middle with startCenter, otherwise the bottom edge.
            float baseY = startCenter ? getHeight() / 2 : getHeight();//0坐标Y方位
            float last = 0f + paddingLeft;
            // Holds the previous polyline point, so each bar can draw the segment leading to its
            // own point.
            float[] lineXY = new float[2];

            if (startCenter) {
                gridPaint.setColor(Color.parseColor("#e9eaeb"));
                gridPaint.setPathEffect(null);
                // In centred mode the solid zero axis and its "0" label are drawn first, so bars
                // paint over them.
                canvas.drawLine(0f + paddingLeft, baseY, getWidth() - lineEndMargin, baseY, gridPaint);

                textPaint.setColor(gridPaint.getColor());
                textPaint.setTextAlign(Paint.Align.LEFT);
                canvas.drawText("0", getWidth() - lineEndMargin + labelOffset, baseY - DensityUtils.dp2px(getContext(), 2) + textPaint.getTextSize() / 2,
                        textPaint);
            }


            for (int i = 0; i < data.size(); i++) {
                BarEntry d = data.get(i);

                barPaint.setColor(d.getBarColor());
                textPaint.setColor(d.getLabelColor());

                textPaint.setTextAlign(Paint.Align.CENTER);
                barPaint.setStrokeWidth(0);//不需要描边宽度

                // Bars are laid left to right from last, each starting where the previous bar's
                // spacing ended.
                float r = toPixelWidth(d.getBarWidth()) / 2;//柱子半宽
                float centerX = last + r;
                float top = baseY - toPixelHeight(d.value);

                float round = DensityUtils.dp2px(getContext(), 2);
                // The rect's bottom edge is the far end of the bar and its top is the axis, so one
                // RectF serves bars above and below the axis.
                RectF rectF = new RectF(centerX - r, baseY, centerX + r, top);
                canvas.drawRoundRect(rectF, round, round, barPaint);

                // Redrawing with square corners, pulled back round px from the far end, covers the
                // rounded corners at the axis and leaves only the outer end rounded; a bar no
                // taller than round isn't pulled back and ends up fully square.
                if (Math.abs(baseY - top) > round) {
                    if (top <= baseY) {//向上
                        rectF.bottom += round;
                    } else {//向下
                        rectF.bottom -= round;
                    }
                }
                canvas.drawRoundRect(rectF, 0, 0, barPaint);

                /*01.画折线*/
                if (i != 0) {
                    linePaint.setColor(Color.parseColor("#4a90e2"));
                    canvas.drawLine(lineXY[0], lineXY[1], centerX, baseY - toPixelHeight(d.getLineValue()), linePaint);
                    //下面两个圆作衔接处 优化
                    canvas.drawCircle(lineXY[0], lineXY[1], DensityUtils.dp2px(getContext(), 3), linePaint);
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(lineXY[0], lineXY[1], DensityUtils.dp2px(getContext(), 1.5f), linePaint);
                }
                lineXY[0] = centerX;
                lineXY[1] = baseY - toPixelHeight(d.getLineValue());
                // The last point has no following segment, so its circles are drawn straight away.
                if (i == data.size() - 1) {
                    //下面两个圆作衔接处 优化
                    linePaint.setColor(Color.parseColor("#4a90e2"));
                    canvas.drawCircle(lineXY[0], lineXY[1], DensityUtils.dp2px(getContext(), 3), linePaint);
                    linePaint.setColor(Color.WHITE);
                    canvas.drawCircle(lineXY[0], lineXY[1], DensityUtils.dp2px(getContext(), 1.5f), linePaint);
                }

                // Spacing is added after every bar, the last one included, but it only affects
                // where the next bar starts.
                last = centerX + (toPixelWidth(d.spacing) + r);
            }

            /**
             * 画辅助分割线
             */
            gridPaint.setPathEffect(new DashPathEffect(new float[]{DensityUtils.dp2px(getContext(), 4), DensityUtils.dp2px(getContext(), 8)}, 0));
            if (lines != null && !lines.isEmpty()) {
                float lastY = 0;
                for (LineEntry line : lines) {
                    gridPaint.setColor(line.getColor());

                    // Same mapping as the bars, so a line at 50 passes through the top of a bar of
                    // 50.
                    float y = baseY - toPixelHeight(line.getValue());
                    canvas.drawLine(0, y, getWidth() - lineEndMargin, y, gridPaint);

                    textPaint.setColor(line.getColor());
                    textPaint.setTextAlign(Paint.Align.LEFT);

                    // The bounds are measured on the numeric value's text, not on the drawn label;
                    // only their height is used, to space labels vertically.
                    String text = line.value + "";
                    Rect rect = new Rect();

                    textPaint.getTextBounds(text, 0, text.length(), rect);

                    // Text is drawn from its baseline, so adding half the text height centres the
                    // label on the line.
                    float indentY = rect.height() / 2 + y;

                    float r = baseY - y;
                    //靠近0坐标时调整标签位置
                    if (Math.abs(r) <= rect.height()) {
                        if (r > 0) {
                            indentY = (r > rect.height() / 2 ? indentY - rect.height() / 2 : baseY - rect.height() / 2);
                        } else {
                            indentY = (Math.abs(r) > rect.height() / 2 ? y + rect.height() : baseY + rect.height() * 1.5f);
                        }
                    }


                    // A line near the top edge gets its label baseline at one text height, so the
                    // text isn't clipped.
                    if (y < rect.height() / 2) {
                        indentY = rect.height();
                    }

                    // lastY is set only while still 0, so it keeps the first line's y; each later
                    // label whose line lies above that line, or less than one text height below
                    // it, is moved down. Example: height 30 and a first line at 100 put a line at
                    // 110 labelled at 145 and one at 120 at 150.
                    if (lastY == 0) {
                        lastY = y;
                    } else {

                        float r2 = y - lastY;
                        if (r2 < rect.height()) {
                            if (r2 < rect.height() / 2) {
                                indentY = lastY + rect.height() * 1.5f;
                            } else {
                                indentY = y + rect.height();
                            }
                        }
                    }
                    canvas.drawText(line.getLabel(), getWidth() - lineEndMargin + labelOffset, indentY, textPaint);
                }
            }

        } catch (Exception e) {
            // Any exception stops drawing for this frame and is only printed.
            e.printStackTrace();
        }
    }

    public void setData(List<BarEntry> data) {
        this.data.clear();
        this.data.addAll(data);
        // Recomputes width and scale from the new list before invalidate triggers the redraw.
        prepareData();
        invalidate();
    }

    /**
     * 数据bean
     */
    public static class BarEntry {
        /**
         * value sets the bar height; lineValue sets the polyline point at the same x.
         */
        private float value = 0;
        private String label = "A";

        private float lineValue;

        /**
         * barWidth and spacing are chart units that toPixelWidth converts, not dp. Colours default
         * to 0, which is fully transparent ARGB.
         */
        private int barWidth = 100;
        private int spacing = 50;
        private int barColor;
        private int labelColor;

        public float getLineValue() {
            return lineValue;
        }

        public int getBarColor() {
            return barColor;
        }

        public int getLabelColor() {
            return labelColor;
        }

        public int getBarWidth() {
            return barWidth;
        }
    }

    /**
     * 直线bean
     */
    public static class LineEntry {
        private int color;
        private String label;
        private float value;

        public int getColor() {
            return color;
        }

        public String getLabel() {
            // A null label becomes "" so drawText always gets a string.
            return label == null ? "" : label;
        }

        public float getValue() {
            return value;
        }
    }

}
