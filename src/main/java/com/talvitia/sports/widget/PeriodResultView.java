/*
 * Draws a row of equal-width cells, one per string in the tick-mark array, with each string
 * centered in its cell. highDrawable is painted behind every cell whose text equals highText.
 * initChild builds the cells lazily from the measured size; onDraw and the array setter call it,
 * and size changes clear the cells. onDraw paints the background and text itself without calling
 * super, using a paint that copies the text size and color once at construction.
 */
package com.talvitia.sports.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.talvitia.sports.baselib.R;

public class PeriodResultView extends AppCompatTextView {
    private Drawable highDrawable;  //上色背景图
    private int textArrayLength;    //需要处理的文本数组长度
    private String[] tickMarkTextArray; //刻度值文本数组
    private String highText = "";         //高亮文本

    private Paint mPaint;                   //刻度文本定制
    private Rect[] childRects;

    public PeriodResultView(@NonNull Context context) {
        this(context, null);
    }

    public PeriodResultView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PeriodResultView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.PeriodResultView);
        highDrawable = a.getDrawable(R.styleable.PeriodResultView_highDrawable);
        a.recycle();

        // Sample data gives the layout editor six cells to preview.
        if (isInEditMode()) {
            String[] textDemo = {"3", "2", "6", "2", "3", "10"};
            textArrayLength = textDemo.length;

            tickMarkTextArray = textDemo;
            highText = "2";
        }
        //init text paint
        {
            mPaint = new Paint();
            mPaint.setTextSize(this.getTextSize());
            mPaint.setColor(this.getCurrentTextColor());
            mPaint.setTextAlign(Paint.Align.CENTER);
        }
    }

    /**
     * Stops without building cells while the width is zero or no strings are set. onDraw calls it
     * again on each draw.
     */
    private void initChild(boolean isForce) {
        int width = getMeasuredWidth();
        if (width <= 0) {
            rxhttp.wrapper.utils.LogUtil.c("\u672a\u83b7\u53d6\u5230\u5bbd\u5ea6\u6570\u636e");
            return;
        }
        int mTextArrayLength = textArrayLength;
        if (mTextArrayLength < 1) {
            rxhttp.wrapper.utils.LogUtil.c("\u70b9\u6570\u5fc5\u987b1\u4e2a\u4ee5\u4e0a");
            return;
        }

        // Rects are rebuilt when the count changes or isForce is set; a size change clears them in
        // onSizeChanged.
        boolean b = childRects == null || childRects.length != mTextArrayLength;
        if (b || isForce) {
            childRects = new Rect[mTextArrayLength];
            // Width 300 with 6 strings gives unit 50, so the third cell spans 100 to 150. Both
            // edges of each cell are truncated to whole pixels.
            float unit = width * 1f / mTextArrayLength;
            int height = getMeasuredHeight();
            for (int i = 0; i < textArrayLength; ++i) {
                float left = i * unit;
                int right = (int) (left + unit);     //确定边界
                Rect rect = new Rect((int) left, 0, right, height);
                childRects[i] = rect;
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        childRects = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initChild(false);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        //绘制背景
        Drawable background = getBackground();
        if (background != null) {
            background.setBounds(0, 0, width, height);
            background.draw(canvas);
        }

        /*
         * FontMetrics对象内部的一些属性作用是：
         * top：一行文字顶部到baseline的基准
         * Ascent：最高的字符到baseline的值
         * descent: 最低的字符到baseline的值
         * bottom：一行文字底部到baseline到值
         * leading: 上一行文字的baseline到下一行文字顶部的距离*/
        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        float fontHeight = fontMetrics.ascent + fontMetrics.descent;
        // ascent is negative and descent positive, so this places the baseline where the text's
        // middle sits at the view's middle. For example, height 60, ascent -28 and descent 7 give
        // baseline 40.5, with the text spanning 12.5 to 47.5.
        float centerY = (getHeight() - fontHeight) / 2f;

        // Null cells mean nothing is laid out yet, so only the background is drawn.
        if (childRects == null) return;
        for (int i = 0; i < textArrayLength; ++i) {
            Rect item = childRects[i];

            // Every cell with matching text is highlighted, so repeated values all light up.
            if (highText.equals(tickMarkTextArray[i])) {
                if (highDrawable != null) {
                    highDrawable.setBounds(item);
                    highDrawable.draw(canvas);
                }
            }
            float centerX = item.left + item.width() / 2f;

            canvas.drawText(tickMarkTextArray[i], centerX, centerY, mPaint);
        }
    }

    /**
     * Cells are unchanged, so only a redraw is needed.
     */
    public void setHighText(String high) {
        highText = high;
        invalidate();
    }

    public void setTickMarkTextArray(String[] text) {
        tickMarkTextArray = text;
        // A null array throws here. A count change makes initChild rebuild the cells, or onDraw
        // does so once the width is known.
        textArrayLength = text.length;
        initChild(false);
        invalidate();
    }
}
