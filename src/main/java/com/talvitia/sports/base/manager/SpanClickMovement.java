/*
 * Lets ClickableSpans in a TextView respond to taps, firing a span only when the finger lifts
 * within 500 ms of the last press on a span. getInstance creates one shared instance lazily, so
 * every widget that uses it shares the same last-press time. Presses and lifts over a span are
 * handled here, and everything else goes to LinkMovementMethod.
 */
package com.talvitia.sports.base.manager;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanClickMovement extends LinkMovementMethod {

    private static SpanClickMovement instance;

    public static SpanClickMovement getInstance() {
        if (instance == null) {
            instance = new SpanClickMovement();
        }
        return instance;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN) {
            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates: a touch at x 50 with 10 px of left
            // padding and no scroll becomes 40.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Finds the spans covering the touched offset; when several overlap, the first one
            // returned is used.
            ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);

            if (link.length != 0) {
                ClickableSpan span = link[0];
                // A lift 200 ms after the press clicks the span, and one 700 ms after is ignored;
                // the press also highlights the span's text.
                if (action == MotionEvent.ACTION_UP) {
                    // 抬起与按下的时间间隔不小于500毫秒时不处理点击事件
                    if(System.currentTimeMillis() - lastDownTime < 500){
                        span.onClick(widget);
                    }

                } else if (action == MotionEvent.ACTION_DOWN) {
                    lastDownTime = System.currentTimeMillis();
                    Selection.setSelection(buffer, buffer.getSpanStart(span), buffer.getSpanEnd(span));
                }
                // Returning true keeps LinkMovementMethod from handling the same press or lift
                // again.
                return true;
            } else {
                // A press or lift away from any span clears the highlight before the default
                // handling.
                Selection.removeSelection(buffer);
            }
        }

        return super.onTouchEvent(widget, buffer, event);
    }

    /**
     * Set on each press over a span; starts at 0.
     */
    private long lastDownTime;
}
