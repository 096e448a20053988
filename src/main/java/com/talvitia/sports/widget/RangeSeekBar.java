/*
 * Draws a horizontal track with highlighted ranges, a thumb at both ends of each range, and a row
 * of evenly spaced labels below it. The constructor reads sizes, colours, labels and the min–max
 * span from XML attributes and measures the first label, whose width then serves for every label.
 * setProgress converts each range in place from raw values to fractions of the span and stores the
 * list. onDraw computes the tick positions lazily from the measured width, then paints the track,
 * the ranges, the thumbs and the labels; the class overrides no touch handling.
 */
package com.talvitia.sports.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.R;

import java.util.ArrayList;
import java.util.List;

import rxhttp.wrapper.utils.LogUtil;

public class RangeSeekBar extends View {

    // 刻度文案画笔
    private Paint markPaint;
    // 刻度文案颜色
    private int markTextColor;
    // 刻度文案大小
    private int markTextSize;
    // 刻度与进度间距
    private int markTextMargin;
    // 刻度文案数组
    private CharSequence[] markTexts;
    // 默认进度条颜色
    private GradientDrawable progressDefaultBackground;
    // 进度条颜色
    private GradientDrawable progressBackground;
    // 进度条高度
    private int progressHeight;
    // 滑块
    private Drawable thumbDrawable;
    // 滑块宽
    private int thumbWidth;
    // 滑块高
    private int thumbHeight;
    // 刻度数量
    private int markCount;
    /**
     * Bounds of the first label only, measured in the constructor; its width and height serve for
     * every label in layout and measurement.
     */
    private Rect textBounds = new Rect();
    // 刻度文案宽
    private float markTextWidth;
    // 刻度文案宽的1/2
    private float textHalfWidth;
    // 刻度位置数组
    private int[] tickPositions;
    // 进度位置集合
    private List<ProgressRange> progressRanges = new ArrayList<>();
    // 进度范围与最小间距
    private float min;
    private float max;
    /**
     * Kept at 0 in this class; at 0 the widening step in setProgress(ProgressRange) never fires,
     * since a span after the swap is never negative.
     */
    private float minInterval = 0;


    public RangeSeekBar(Context context) {
        this(context, (AttributeSet) null);
    }

    public RangeSeekBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void computeTickPositions() {
        float widget = getMeasuredWidth() - markTextWidth;

        // Before the first measure the width is 0, so nothing is cached and the next draw tries
        // again.
        if (widget <= 0) {
            LogUtil.c("未获取到宽度数据");
            return;
        }
        if (markCount == 0) {
            return;
        }

        if (textBounds.width() == 0) {
            return;
        }
        // Positions are cached and rebuilt when the label count changes; a change of size clears
        // the cache so the ticks follow the new width.
        boolean b = tickPositions == null || tickPositions.length != markCount;
        if (!b) {
            return;
        }
        tickPositions = new int[markCount];

        // Example: width 500 and a first label 20 wide leave 480; five labels give a step of 120
        // and ticks 0, 120, 240, 360 and 480, and onDraw centres each label 10 further right, so
        // the first label starts at 0 and the last ends at 500.
        float step = widget / (float) (markCount - 1);
        for (int i = 0; i < markCount; i++) {
            tickPositions[i] = (int) (step * i);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        computeTickPositions();
        float progressHeightHalf = progressHeight / 2f;
        float thumbHeightHalf = thumbHeight / 2f;
        float thumbWidthHalf = thumbWidth / 2f;

        float maxRight;

        // The track's right end leaves room for whichever overhangs more, half a label or half a
        // thumb; a 20-wide label and a 12-wide thumb give maxRight = width − 20.
        if (textHalfWidth > thumbWidthHalf) {
            maxRight = getWidth() - markTextWidth;
        } else {
            maxRight = getWidth() - thumbWidthHalf;
        }

        // The taller of thumb and track sets the centre line, so the shorter one is centred on it.
        float centerY = thumbHeight > progressHeight ? thumbHeightHalf : progressHeightHalf;

        progressDefaultBackground.setBounds((int) Math.max(textHalfWidth, thumbWidthHalf), (int) (centerY - progressHeightHalf), (int) maxRight, (int) (centerY + progressHeightHalf));
        progressDefaultBackground.draw(canvas);

        if (progressRanges != null) {
            for (ProgressRange progressRange : progressRanges) {
                // Ranges hold fractions here; with maxRight 480 and a 20-wide label, 0.6–0.75 maps
                // to x 298–370.
                float left = progressRange.start * maxRight + textHalfWidth;
                float right = progressRange.end * maxRight + textHalfWidth;

                progressBackground.setBounds((int) left, (int) (centerY - progressHeightHalf), (int) right, (int) (centerY + progressHeightHalf));
                progressBackground.draw(canvas);

                // Draw left thumb
                thumbDrawable.setBounds((int) (left - thumbWidthHalf), (int) (centerY - thumbHeightHalf), (int) (left + thumbWidthHalf), (int) (centerY + thumbHeightHalf));
                thumbDrawable.draw(canvas);

                // Draw right thumb
                thumbDrawable.setBounds((int) (right - thumbWidthHalf), (int) (centerY - thumbHeightHalf), (int) (right + thumbWidthHalf), (int) (centerY + thumbHeightHalf));
                thumbDrawable.draw(canvas);
            }
        }

        markPaint.setColor(markTextColor);
        markPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = markPaint.getFontMetrics();
        // fm.ascent is negative, so subtracting it lowers the baseline by the font's height above
        // the baseline; descent is then taken back off.
        float textY = Math.max(progressHeight, thumbHeight) + markTextMargin - fm.ascent - fm.descent;
        markCount = markTexts.length;

        // tickPositions is null until a width and a non-empty first label exist, so labels are
        // skipped until then.
        for (int i = 0; tickPositions != null && i < markCount; i++) {
            canvas.drawText(markTexts[i].toString(), tickPositions[i] + textHalfWidth/*对齐起点偏移位置*/, textY, markPaint);
        }
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int desireWidth = MeasureSpec.getSize(widthMeasureSpec);
        // Width is taken straight from the spec whatever its mode; height fits the taller bar, the
        // margin and one label's measured height.
        int desireHeight = Math.max(progressHeight, thumbHeight) + markTextMargin + textBounds.height();
        setMeasuredDimension(desireWidth, desireHeight);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        tickPositions = null;
    }


    public void setProgress(List<ProgressRange> progressRanges) {
        // Null or empty clears all ranges by replacing the list rather than changing the old one.
        if (progressRanges == null || progressRanges.size() == 0) {
            this.progressRanges = new ArrayList<>();
            invalidate();
            return;
        }

        for (ProgressRange range : progressRanges) {
            setProgress(range);
        }
        // The caller's list and ranges are kept as given after being changed in place to
        // fractions, so each ProgressRange must be passed only once; passing it again would treat
        // its fractions as raw values.
        this.progressRanges = progressRanges;
        invalidate();
    }


    public RangeSeekBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RangeSeekBar);
        ColorStateList progressBackgroundColor = a.getColorStateList(R.styleable.RangeSeekBar_progress_color);
        ColorStateList progressDefaultBackgroundColor = a.getColorStateList(R.styleable.RangeSeekBar_progress_default_color);
        // Defaults here are raw pixels, not dp, because getDimensionPixelSize returns its default
        // unchanged.
        progressHeight = a.getDimensionPixelSize(R.styleable.RangeSeekBar_progress_height, 12);
        thumbDrawable = a.getDrawable(R.styleable.RangeSeekBar_thumb_drawable);
        thumbHeight = a.getDimensionPixelSize(R.styleable.RangeSeekBar_thumb_height, 12);
        thumbWidth = a.getDimensionPixelSize(R.styleable.RangeSeekBar_thumb_width, 12);
        markTextColor = a.getColor(R.styleable.RangeSeekBar_mark_text_color, 0xFF888888);
        markTextMargin = a.getDimensionPixelSize(R.styleable.RangeSeekBar_mark_text_margin, 19);
        markTextSize = a.getDimensionPixelSize(R.styleable.RangeSeekBar_mark_text_size, 12);
        markTexts = a.getTextArray(R.styleable.RangeSeekBar_mark_text_array);
        min = a.getInt(R.styleable.RangeSeekBar_progress_min, 0);
        max = a.getInt(R.styleable.RangeSeekBar_progress_max, 100);
        a.recycle();
        markPaint = new Paint();
        if (markTexts == null) {
            markTexts = new CharSequence[0];
        }
        markCount = markTexts.length;
        markPaint = new Paint();
        markPaint.setTextSize(markTextSize);
        if (markCount != 0) {
            markPaint.getTextBounds(markTexts[0].toString(), 0, markTexts[0].length(), textBounds);
            markTextWidth = textBounds.width();
            textHalfWidth = markTextWidth / 2f;
        }
        // 初始化进度条颜色
        progressBackground = new GradientDrawable();
        // The colour and the half-height corner radius that rounds the ends are applied only when
        // the attribute is present.
        if (progressBackgroundColor != null) {
            progressBackground.setColor(progressBackgroundColor);
            progressBackground.setCornerRadius((float) progressHeight / 2f);
        }
        // 初始化默认进度条颜色
        progressDefaultBackground = new GradientDrawable();
        if (progressDefaultBackgroundColor != null) {
            progressDefaultBackground.setColor(progressDefaultBackgroundColor);
            progressDefaultBackground.setCornerRadius((float) progressHeight / 2f);
        }
        // 测试用
        if (isInEditMode()) {
            List<ProgressRange> list = new ArrayList<ProgressRange>();
            // With the default 0–100 span these become fractions 0–0.15 and 0.6–0.75.
            list.add(new ProgressRange(0, 15));
            list.add(new ProgressRange(60, 75));
            setProgress(list);
        }
    }

    private void setProgress(ProgressRange progressBar) {
        // Swaps the ends if they are reversed, so start is never after end.
        float start = Math.min(progressBar.start, progressBar.end);
        progressBar.end = Math.max(progressBar.start, progressBar.end);
        progressBar.start = start;
        // 判断是否符合进度滑动规则
        if (progressBar.end - progressBar.start < minInterval) {
            // A range narrower than minInterval grows toward the side with more room: with min 0,
            // max 100 and minInterval 10, 95–98 becomes 88–98 and 2–4 becomes 2–12.
            if (progressBar.start - min > max - progressBar.end) {
                progressBar.start = progressBar.end - minInterval;
            } else {
                progressBar.end = progressBar.start + minInterval;
            }

        }

        // Values outside the span are rejected, not clamped.
        if (progressBar.start < min) {
            throw new IllegalArgumentException("setProgress() min < (preset min - offsetValue) . #min:" + progressBar.start + " #preset min:" + min);
        }

        if (progressBar.end > max) {
            throw new IllegalArgumentException("setProgress() max > (preset max - offsetValue) . #max:" + progressBar.end + " #preset max:" + max);
        }
        float unit = max - min;

        // Maps into 0–1: with min 20 and max 120, 70 becomes 0.5.
        progressBar.start = Math.abs(progressBar.start - min) / unit;
        progressBar.end = Math.abs(progressBar.end - min) / unit;
    }

    /**
     * Mutable pair of range ends: raw values before setProgress, fractions of the min–max span
     * after; end is private, yet RangeSeekBar reads and writes it as the enclosing class.
     */
    public static class ProgressRange {
        public ProgressRange(float start, float end) {
            this.start = start;
            this.end = end;
        }

        public float start;
        private float end;
    }


}
