package com.talvitia.sports.common.widget.picker.wheel;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import wheel.WheelTextSource;

/**
 * 滚轮选择器：竖向显示 visibleItems 行，中间一行为选中项（选中色、可用更大字号），上下两条分隔线
 * 框住它；拖动后吸附到最近的一项，可循环。项的文字取 WheelTextSource.getWheelText()，否则 toString()。
 * Text sizes and line spacing are taken in sp/dp when the flag says so, else in pixels.
 */
public class WheelView<T> extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint();
    private final List<T> data = new ArrayList<>();

    private float normalTextSize;
    private float selectedTextSize;
    private float lineSpacing;
    private int visibleItems = 5;
    private boolean cyclic;
    private boolean autoFitTextSize;
    private boolean showDivider;
    private float dividerHeight = 1;
    private int normalTextColor = Color.parseColor("#9BA7BD");
    private int selectedTextColor = Color.parseColor("#505B71");

    private int selectedPosition;
    private float offset;
    private float lastY;
    private ValueAnimator snapAnimator;
    private OnItemSelectedListener<T> listener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        normalTextSize = sp(15);
        selectedTextSize = normalTextSize;
        lineSpacing = dp(12);
        paint.setTextAlign(Paint.Align.CENTER);
        dividerPaint.setColor(Color.parseColor("#E5E8EE"));
    }

    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        if (selectedPosition >= data.size()) {
            selectedPosition = 0;
        }
        offset = 0;
        requestLayout();
        invalidate();
    }

    public List<T> getData() {
        return data;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void setVisibleItems(int visibleItems) {
        this.visibleItems = Math.max(1, visibleItems);
        requestLayout();
    }

    public void setTextSize(float size, boolean isSp) {
        normalTextSize = isSp ? sp(size) : size;
        selectedTextSize = normalTextSize;
        requestLayout();
        invalidate();
    }

    public void setNormalTextSize(float size, boolean isSp) {
        normalTextSize = isSp ? sp(size) : size;
        requestLayout();
        invalidate();
    }

    public void setSelectedTextSize(float size, boolean isSp) {
        selectedTextSize = isSp ? sp(size) : size;
        requestLayout();
        invalidate();
    }

    /**
     * Shrinks an item's text to fit the width when it is wider.
     */
    public void setAutoFitTextSize(boolean autoFit) {
        this.autoFitTextSize = autoFit;
        invalidate();
    }

    public void setLineSpacing(float spacing, boolean isDp) {
        lineSpacing = isDp ? dp(spacing) : spacing;
        requestLayout();
        invalidate();
    }

    public void setNormalItemTextColorRes(@ColorRes int colorRes) {
        normalTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setSelectedItemTextColorRes(@ColorRes int colorRes) {
        selectedTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setShowDivider(boolean showDivider) {
        this.showDivider = showDivider;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerColorRes(@ColorRes int colorRes) {
        setDividerColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setDividerHeight(float height, boolean isDp) {
        dividerHeight = isDp ? dp(height) : height;
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedPosition;
    }

    public void setSelectedItemPosition(int position) {
        if (data.isEmpty()) return;
        selectedPosition = Math.max(0, Math.min(data.size() - 1, position));
        offset = 0;
        invalidate();
    }

    /**
     * The selected item, null when there is no data.
     */
    public T getSelectedItemData() {
        return data.isEmpty() ? null : data.get(selectedPosition);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        paint.setTextSize(Math.max(normalTextSize, selectedTextSize));
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent + lineSpacing;
    }

    private String textOf(T item) {
        if (item == null) return "";
        if (item instanceof WheelTextSource) return ((WheelTextSource) item).getWheelText();
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight() * visibleItems) + getPaddingTop() + getPaddingBottom();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = (int) dp(120);
        }
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float centerX = getWidth() / 2f;
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        if (showDivider) {
            float top = centerY - itemHeight / 2f;
            float bottom = centerY + itemHeight / 2f;
            canvas.drawRect(getPaddingLeft(), top - dividerHeight, getWidth() - getPaddingRight(), top, dividerPaint);
            canvas.drawRect(getPaddingLeft(), bottom, getWidth() - getPaddingRight(), bottom + dividerHeight, dividerPaint);
        }
        if (data.isEmpty()) return;
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = selectedPosition + i;
            if (cyclic) {
                index = ((index % data.size()) + data.size()) % data.size();
            } else if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight - offset;
            boolean selected = Math.abs(y - centerY) < itemHeight / 2f;
            float size = selected ? selectedTextSize : normalTextSize;
            paint.setTextSize(size);
            String text = textOf(data.get(index));
            if (autoFitTextSize && available > 0) {
                float width = paint.measureText(text);
                if (width > available) {
                    paint.setTextSize(size * available / width);
                }
            }
            paint.setColor(selected ? selectedTextColor : normalTextColor);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(text, centerX, y - (fm.ascent + fm.descent) / 2f, paint);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.isEmpty()) return false;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (snapAnimator != null) snapAnimator.cancel();
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += lastY - event.getY();
                lastY = event.getY();
                normalizeOffset();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                snap();
                return true;
            default:
                return true;
        }
    }

    /**
     * Moves whole items from the offset into the selected position.
     */
    private void normalizeOffset() {
        float itemHeight = itemHeight();
        while (offset >= itemHeight / 2f && (cyclic || selectedPosition < data.size() - 1)) {
            offset -= itemHeight;
            selectedPosition = cyclic ? (selectedPosition + 1) % data.size() : selectedPosition + 1;
        }
        while (offset <= -itemHeight / 2f && (cyclic || selectedPosition > 0)) {
            offset += itemHeight;
            selectedPosition = cyclic ? (selectedPosition - 1 + data.size()) % data.size() : selectedPosition - 1;
        }
        if (!cyclic) {
            if (selectedPosition == 0) offset = Math.max(offset, 0);
            if (selectedPosition == data.size() - 1) offset = Math.min(offset, 0);
        }
    }

    private void snap() {
        snapAnimator = ValueAnimator.ofFloat(offset, 0f);
        snapAnimator.setDuration(150);
        snapAnimator.addUpdateListener(a -> {
            offset = (float) a.getAnimatedValue();
            invalidate();
        });
        snapAnimator.start();
        if (listener != null) {
            listener.onItemSelected(this, getSelectedItemData(), selectedPosition);
        }
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }
}
