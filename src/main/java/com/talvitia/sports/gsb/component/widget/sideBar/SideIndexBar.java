package com.talvitia.sports.gsb.component.widget.sideBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical index of the filter lists (one entry per group title, e.g. "热", "A".."Z"). Touching or
 * sliding over it reports the entry and its position (the group's position in the list) and shows
 * the entry in the overlay text; scrolling the list moves the highlight with
 * setScrollPosition(group position).
 * <p>
 * The filter screens call the overlay setter and the listener setter under several names
 * (setOverlayTextView/setOverlayView/bindOverlay, setOnIndexChangedListener/setOnLetterChangeListener).
 */
public class SideIndexBar extends View {

    public interface OnIndexChangedListener {
        void onIndexChanged(String index, int position);
    }

    private final List<String> indexItems = new ArrayList<>();
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int currentIndex = 0;
    private int touchedIndex = -1;
    private TextView overlay;
    private OnIndexChangedListener listener;

    public SideIndexBar(Context context) {
        this(context, null);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideIndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = 10 * getResources().getDisplayMetrics().scaledDensity;
        normalPaint.setTextSize(textSize);
        normalPaint.setColor(Color.parseColor("#FF999999"));
        selectedPaint.setTextSize(textSize);
        selectedPaint.setColor(Color.parseColor("#FFFF7801"));
    }

    public void setIndexItems(List<String> items) {
        indexItems.clear();
        if (items != null) {
            indexItems.addAll(items);
        }
        currentIndex = 0;
        invalidate();
    }

    /** Highlights the entry at this group position; positions outside the entries are ignored. */
    public void setScrollPosition(int position) {
        if (position >= 0 && position < indexItems.size() && position != currentIndex) {
            currentIndex = position;
            invalidate();
        }
    }

    public SideIndexBar setOverlayTextView(TextView overlay) {
        this.overlay = overlay;
        return this;
    }

    public SideIndexBar setOverlayView(TextView overlay) {
        return setOverlayTextView(overlay);
    }

    public SideIndexBar bindOverlay(TextView overlay) {
        return setOverlayTextView(overlay);
    }

    public SideIndexBar setOnIndexChangedListener(OnIndexChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public SideIndexBar setOnLetterChangeListener(OnIndexChangedListener listener) {
        return setOnIndexChangedListener(listener);
    }

    private float itemHeight() {
        return indexItems.isEmpty() ? 0 : (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) indexItems.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return;
        }
        Paint.FontMetrics fm = normalPaint.getFontMetrics();
        float baseline = (itemHeight - fm.bottom - fm.top) / 2;
        for (int i = 0; i < indexItems.size(); i++) {
            String text = indexItems.get(i);
            Paint paint = (i == currentIndex || i == touchedIndex) ? selectedPaint : normalPaint;
            float x = (getWidth() - paint.measureText(text)) / 2;
            canvas.drawText(text, x, getPaddingTop() + i * itemHeight + baseline, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                int index = (int) ((event.getY() - getPaddingTop()) / itemHeight);
                index = Math.max(0, Math.min(indexItems.size() - 1, index));
                if (index != touchedIndex) {
                    touchedIndex = index;
                    currentIndex = index;
                    String text = indexItems.get(index);
                    if (overlay != null) {
                        overlay.setVisibility(View.VISIBLE);
                        overlay.setText(text);
                    }
                    if (listener != null) {
                        listener.onIndexChanged(text, index);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touchedIndex = -1;
                if (overlay != null) {
                    overlay.setVisibility(View.GONE);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                invalidate();
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
