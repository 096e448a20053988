/*
 * Draws a vertical strip of index labels on a light rounded background and turns touches on it
 * into index selections. Row height is set in onSizeChanged and setIndexItems. onDraw and
 * onTouchEvent both recompute the same vertical centering margin from the measured height, so
 * touches map onto the drawn rows. During a gesture, each newly reached row is reported to the
 * listener, shown in the optional hint TextView and highlighted until the finger lifts.
 * currentItem separately marks the row drawn in orange; touches, setIndexItems and
 * setScrollPosition set it.
 */
package com.talvitia.sports.gsb1.ui.home.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talvitia.sports.baselib.utils.DensityUtils;
import com.talvitia.sports.gsb1.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class BfSideIndexBar extends View {

    /**
     * Receives the label and position of a row the first time a gesture reaches it; further moves
     * within the same row do not call it again.
     */
    public interface OnIndexSelectListener {
        void onIndexSelected(String value, int index);
    }

    /**
     * Default rows used until setIndexItems replaces them: one leading entry followed by A to Z,
     * 27 rows in all.
     */
    private static final String[] indexLetters = new String[] { "热", "A", "B", "C", "D", "E", "F", "G", "H",
            "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
    private int normalColor;
    private int selectedColor;
    /** 宽度 */
    private int viewWidth;
    /** 高度 */
    private int viewHeight;
    /**
     * 每个Item高度
     */
    private float itemHeight = 0f;
    private Paint normalPaint, selectedPaint;
    private List<String> indexItems;
    /**
     * Row under the finger during a gesture, drawn with selectedPaint; it is -1 between gestures,
     * so no row uses that paint then.
     */
    private int touchedIndex = -1;

    private OnIndexSelectListener listener;
    private TextView hintView;

    /**
     * 索引内容居中后的顶部偏移
     */
    private float topOffset = 0f;
    private int scrollPosition;
    /**
     * Label drawn in the current-item color, matched by string equality, so duplicate labels would
     * all be highlighted.
     */
    private String currentItem = "";
    private Paint currentPaint = null;
    /**
     * Height change that onSizeChanged treats as the navigation bar showing or hiding; it stays 0
     * until setNavigationBarHeight is called.
     */
    private int navigationBarHeight;

    /**
     * 索引左右背景圆柱画笔
     */
    private Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BfSideIndexBar(Context context) {
        this(context, null);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BfSideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Copies the default rows into a mutable list so setIndexItems can clear and refill it, then
     * builds the paints; normal and selected text are both 10dp and differ only in color.
     */
    private void init(Context context) {
        indexItems = new ArrayList<>();
        indexItems.addAll(Arrays.asList(indexLetters));
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(R.attr.cpIndexBarTextSize, typedValue, true);
        context.getTheme().resolveAttribute(R.attr.cpIndexBarNormalTextColor, typedValue, true);
        normalColor = context.getResources().getColor(R.color.color_FF999999);
        context.getTheme().resolveAttribute(R.attr.cpIndexBarSelectedTextColor, typedValue, true);
        selectedColor = context.getResources().getColor(R.color.color_ff7801);
        currentPaint = new Paint();
        normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setTextSize(DensityUtils.instance.dp(10));
        normalPaint.setColor(normalColor);
        selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selectedPaint.setTextSize(DensityUtils.instance.dp(10));
        selectedPaint.setColor(selectedColor);
        backgroundPaint.setColor(getResources().getColor(R.color.color_f8f8f8));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Margin that centers all rows vertically: with a height of 550 and 27 rows, itemHeight is
        // 550 / 27 = 20, so the margin is (550 - 540) / 2 = 5.
        int cateGoryMarginTopBottom = (int) (getMeasuredHeight() - itemHeight * indexItems.size()) / 2;
        Paint.FontMetrics fm = normalPaint.getFontMetrics();
        // Baseline offset within a row: fm.top is negative and fm.bottom positive, so this centers
        // the glyph box inside itemHeight.
        int marginBottom = (int) ((itemHeight - fm.bottom - fm.top) / 2);
        // Half of that offset insets the rounded ends of the background from the first and last
        // rows.
        int tvMarginBottom = marginBottom / 2;

        // 画背景圆
        canvas.drawCircle(getMeasuredWidth() / 2, tvMarginBottom + cateGoryMarginTopBottom,
                getMeasuredWidth() / 2, backgroundPaint);
        // Matching circle at the bottom, its radius half the view width, so each end is a
        // semicircle as wide as the bar.
        canvas.drawCircle(getMeasuredWidth() / 2, getMeasuredHeight() - (tvMarginBottom + cateGoryMarginTopBottom),
                getMeasuredWidth() / 2, backgroundPaint);

        // The rectangle runs between the two circle centers, joining the circles into one rounded
        // bar behind the labels.
        canvas.drawRect(0, tvMarginBottom + cateGoryMarginTopBottom, getMeasuredWidth(),
                getMeasuredHeight() - (tvMarginBottom + cateGoryMarginTopBottom), backgroundPaint);
        // 索引字母
        for (int i = 0; i < indexItems.size(); i++) {
            String indexStr = indexItems.get(i);
            // Same value as marginBottom; added to the row's top edge, it gives the text baseline.
            int tytBasePosition = (int) ((itemHeight - fm.bottom - fm.top) / 2);

            // The current item gets its own orange paint, rebuilt on each draw; if that row is
            // also being touched, selectedPaint is used instead.
            if (indexStr.equals(currentItem)) {
                // 当前item
                currentPaint.setTextSize(DensityUtils.instance.dp(10));
                currentPaint.setColor(getResources().getColor(R.color.color_ff7801));
                currentPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
                // Horizontal centering uses viewWidth from onSizeChanged, while the background
                // uses the measured width.
                float textOffsetX = (viewWidth - currentPaint.measureText(indexStr)) / 2;
                float textOffsetY = cateGoryMarginTopBottom + i * itemHeight;
                canvas.drawText(indexStr, textOffsetX, textOffsetY + tytBasePosition,
                        i == touchedIndex ? selectedPaint : currentPaint);
            } else {
                float textOffsetX = (viewWidth - normalPaint.measureText(indexStr)) / 2;
                float textOffsetY = cateGoryMarginTopBottom + i * itemHeight;
                canvas.drawText(indexStr, textOffsetX, textOffsetY + tytBasePosition,
                        i == touchedIndex ? selectedPaint : normalPaint);
            }
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewWidth = getWidth();
        // A height change exactly equal to navigationBarHeight is taken as the bar appearing or
        // disappearing, and the new height is used. Any other change keeps the larger of the new
        // and old heights: with a bar height of 120, going from 1000 to 800 keeps 1000.
        if (Math.abs(h - oldh) == navigationBarHeight) {
            // 有虚拟键盘
            viewHeight = h;
        } else {
            // 没有虚拟键盘
            viewHeight = Math.max(getHeight(), oldh);
        }
        if (indexItems.size() > 0) {
            // Integer division: 1000 / 27 gives 37, and the leftover (1000 - 999) / 2 = 0.5 goes
            // into topOffset.
            itemHeight = viewHeight / indexItems.size();
            topOffset = (viewHeight - itemHeight * indexItems.size()) / 2;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Same centering margin as onDraw, so hit-testing lines up with the drawn rows.
        int cateGoryMarginTopBottom = (int) (getMeasuredHeight() - itemHeight * indexItems.size()) / 2;

        // Events above the first row or below the last return false before the switch; a DOWN
        // there is not consumed, so Android sends the rest of that gesture elsewhere.
        if (event.getY() < cateGoryMarginTopBottom || event.getY() > (getMeasuredHeight() - cateGoryMarginTopBottom)) {
            return false;
        } else {
            performClick();
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                float y = event.getY() - 0;
                int size = indexItems.size();
                // Row from the offset into the band: with a margin of 5 and itemHeight 20, y = 47
                // gives (47 - 5) / 20 = 2; the clamp below keeps the index within 0 to size - 1.
                int index = (int) ((y - cateGoryMarginTopBottom) / itemHeight);
                if (index < 0) {
                    index = 0;
                } else if (index >= size) {
                    index = size - 1;
                }
                // The hint, listener call and redraw happen only when the row changes and a
                // listener is set; without a listener, touchedIndex stays -1.
                if (listener != null && index >= 0 && index < size && index != touchedIndex) {
                    // 更新字母状态
                    touchedIndex = index;
                    if (hintView != null) {
                        hintView.setVisibility(View.VISIBLE);
                        hintView.setText(indexItems.get(index));
                    }
                    listener.onIndexSelected(indexItems.get(index), index);
                    invalidate();
                }
                // currentItem follows the finger even without a listener, but this branch redraws
                // only on a row change.
                currentItem = indexItems.get(index);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                // Lifting or cancelling clears the touch highlight and hides the hint; currentItem
                // keeps the last touched row.
                touchedIndex = -1;
                if (hintView != null) {
                    hintView.setVisibility(View.GONE);
                }
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Returns this so it can be chained with setHintView.
     */
    public BfSideIndexBar setOnIndexSelectListener(OnIndexSelectListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Optional TextView that shows the touched label during a gesture and is hidden when the
     * gesture ends.
     */
    public BfSideIndexBar setHintView(TextView tv) {
        this.hintView = tv;
        return this;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setNavigationBarHeight(int navigationBarHeight) {
        this.navigationBarHeight = navigationBarHeight;
    }

    /**
     * 设置首字母下标
     */
    public void setIndexItems(List<String> items) {
        // Null or empty input leaves the current rows as they are, which also keeps the divisions
        // below away from zero.
        if (items == null || items.size() == 0) {
            return;
        }
        indexItems.clear();
        indexItems.addAll(items);
        // Resets the orange current item to the first new row.
        currentItem = indexItems.get(0);
        // Uses viewHeight from the last onSizeChanged; before layout that is 0, so itemHeight
        // stays 0 until the next size change recomputes it.
        itemHeight = viewHeight / indexItems.size();
        topOffset = (viewHeight - itemHeight * indexItems.size()) / 2;
        invalidate();
    }

    /**
     * 滑动接口
     */
    public void setScrollPosition(int scrollPosition) {
        this.scrollPosition = scrollPosition;
        // scrollPosition must be a valid index into the current rows; the item at that index
        // becomes the orange current item.
        currentItem = indexItems.get(scrollPosition);
        invalidate();
    }
}
