/*
 * Draws the labels from the text_array attribute in one row, spread evenly so the first starts at
 * the left edge and the last ends at the right. onDraw computes the positions lazily from the
 * measured width and the first label's width, then draws each label left-aligned and vertically
 * centred. onDraw never calls the superclass, so the text view's own text is not drawn.
 */
package com.talvitia.sports.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvitia.sports.baselib.R;

import rxhttp.wrapper.utils.LogUtil;

public class TextArrayLineView extends AppCompatTextView {

    private CharSequence[] tickMarkTextArray;

    private int[] childPoints;
    /**
     * Copies the text size and colour once at construction; later changes to the text view's size
     * or colour do not reach it.
     */
    private Paint mPaint;

    private int textArrayLength;
    private float childTextWidth = 0;


    public TextArrayLineView(Context context) {
        this(context, null);
    }

    private void initChild() {
        int measuredWidth = getMeasuredWidth();

        if (measuredWidth <= 0) {
            LogUtil.c("未获取到宽度数据");
            return;
        }

        if (textArrayLength == 0) {
            return;
        }
        // Only the first label is measured, and its width is used as every label's width.
        Rect rect = measureText(String.valueOf(tickMarkTextArray[0]), getTextSize());

        if (rect.width() == 0) {
            return;
        }
        // Cached; the positions are rebuilt when the label count changes, and a change of size
        // clears the cache so they follow the new width.
        boolean b = childPoints == null || childPoints.length != textArrayLength;
        if (!b) {
            return;
        }
        childPoints = new int[textArrayLength];
        childTextWidth = rect.width();
        // Example: width 300, a first label 30 wide and 4 labels give a step of 90 and x positions
        // 0, 90, 180 and 270, so the last label ends at 300.
        float step = (measuredWidth - childTextWidth) / (float) (textArrayLength - 1);

        for (int i = 0; i < textArrayLength; i++) {
            childPoints[i] = (int) (step * i);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        childPoints = null;
    }

    public Rect measureText(String text, float textSize) {
        Paint paint = new Paint();
        Rect bounds = new Rect();
        paint.setTextSize(textSize);
        paint.getTextBounds(text, 0, text.length(), bounds);
        paint.reset();
        return bounds;

    }


    @Override
    protected void onDraw(Canvas canvas) {

        initChild();
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        Drawable background = getBackground();
        if (background != null) {
            // Only the bounds are set here; the view draws the background itself before onDraw
            // runs.
            background.setBounds(0, 0, width, height);
        }

        if (childPoints == null) {
            return;
        }
        mPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mPaint.getFontMetrics();
        // Subtracting ascent and descent and then halving puts the text's vertical middle at the
        // view's middle.
        float textY = (getHeight() - fm.ascent - fm.descent) / 2f;
        for (int i = 0; i < textArrayLength; i++) {
            canvas.drawText(tickMarkTextArray[i].toString(), childPoints[i], textY, mPaint);
        }

    }

    public TextArrayLineView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextArrayLineView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TextArrayLineView);
        tickMarkTextArray = a.getTextArray(R.styleable.TextArrayLineView_text_array);
        a.recycle();
        if (tickMarkTextArray == null) {
            tickMarkTextArray = new CharSequence[0];
        }
        textArrayLength = tickMarkTextArray.length;

        mPaint = new Paint();
        mPaint.setTextSize(getTextSize());
        mPaint.setColor(getCurrentTextColor());
    }


}
