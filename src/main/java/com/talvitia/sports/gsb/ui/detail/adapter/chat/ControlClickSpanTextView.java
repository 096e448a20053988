package com.talvitia.sports.gsb.ui.detail.adapter.chat;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Chat message text whose clickable spans (names, links) take taps, while a touch anywhere else
 * is left to the message row (so the row's own click and long-press still work).
 */
public class ControlClickSpanTextView extends AppCompatTextView {

    public ControlClickSpanTextView(Context context) {
        super(context);
    }

    public ControlClickSpanTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ControlClickSpanTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!(getText() instanceof Spanned) || spanAt(event) == null) {
            // Not on a span: the text view's own handling (e.g. the long-click listener) only.
            return getMovementMethod() == null ? super.onTouchEvent(event) : performOwnTouch(event);
        }
        return super.onTouchEvent(event);
    }

    private boolean performOwnTouch(MotionEvent event) {
        // Skip the movement method, which would treat any touch on the text as handled.
        android.text.method.MovementMethod method = getMovementMethod();
        setMovementMethod(null);
        boolean handled = super.onTouchEvent(event);
        setMovementMethod(method);
        return handled;
    }

    private ClickableSpan spanAt(MotionEvent event) {
        Layout layout = getLayout();
        if (layout == null) {
            return null;
        }
        int x = (int) event.getX() - getTotalPaddingLeft() + getScrollX();
        int y = (int) event.getY() - getTotalPaddingTop() + getScrollY();
        int line = layout.getLineForVertical(y);
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) getText()).getSpans(offset, offset, ClickableSpan.class);
        return spans.length > 0 ? spans[0] : null;
    }
}
