/*
 * Scales the first child between 0.5 and 3 times and pans it, through pinches, one-finger drags
 * and the zoomIn and zoomOut calls. The touch listener and onScale share the scale and translation
 * fields. Each event goes to a ScaleGestureDetector, then translation is clamped to the scaled
 * overhang and applyTransform writes both values to the child. While scale is exactly 1, every
 * touch is passed on, so gestures start only after zoomIn or zoomOut has moved scale off 1.
 */
package com.talvitia.sports.baselib.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

public class ZoomLayout extends FrameLayout implements ScaleGestureDetector.OnScaleGestureListener {

    private Mode mode = Mode.NONE;
    private float scale = 1.f;
    /**
     * Zero means no factor has been kept. onScale applies a factor only when its sign matches the
     * kept one; otherwise it drops the factor and resets this field to zero.
     */
    private float lastScaleFactor = 0f;

    // Initializing the translate
    private float startX = 0f;
    /**
     * startX and startY hold the finger position minus the translation at the start of a drag, so
     * each move sets the translation to the finger position minus them. lastTranslateX and
     * lastTranslateY hold the translation saved at the last ACTION_UP.
     */
    private float startY = 0f;
    private float translateX = 0f;
    private float translateY = 0f;
    private float lastTranslateX = 0f;
    private float lastTranslateY = 0f;

    /**
     * Refreshed from the layout params on each getChild call, so these can hold the MATCH_PARENT
     * or WRAP_CONTENT constants instead of pixels.
     */
    int childWidth = 0; // the child's layout width
    int childHeight = 0; // the child's layout height

    public ZoomLayout(Context context) {
        super(context);
        setupGestures(context);
    }

    public ZoomLayout(Context context, AttributeSet attr) {
        super(context, attr);
        setupGestures(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setupGestures(context);
    }

    public void zoomIn() {
        // Dividing by 0.9 raises scale by about 11 percent. zoomIn followed by zoomOut gives 1 /
        // 0.9 / 1.1 ≈ 1.0101, not 1. Neither method changes the translation.
        scale /= 0.90f;
        scale = Math.max(0.5f, Math.min(scale, 3.0f));
        getChild().setScaleX(scale);
        getChild().setScaleY(scale);
    }

    public void zoomOut() {
        scale /= 1.1f;
        scale = Math.max(0.5f, Math.min(scale, 3.0f));
        getChild().setScaleX(scale);
        getChild().setScaleY(scale);
    }

    @SuppressLint("ClickableViewAccessibility")
    public void setupGestures(Context context) {
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(context, this);

        setOnTouchListener((v, event) -> {
            // Not zoomed: let the event pass through
            if (scale == 1.0f) {
                return false;
            }

            switch (event.getAction() & MotionEvent.ACTION_MASK) {
                // When one of two fingers lifts, dragging continues with the other finger. The
                // start point is rebased on the current translation so the child does not jump.
                case MotionEvent.ACTION_POINTER_UP:
                    mode = Mode.DRAG;
                    int remaining = event.getActionIndex() == 0 ? 1 : 0;
                    startX = event.getX(remaining) - translateX;
                    startY = event.getY(remaining) - translateY;
                    break;
                case MotionEvent.ACTION_DOWN:
                    // At the minimum scale, a new touch does not start a drag and the earlier mode
                    // is kept.
                    if (scale > 0.5f) {
                        mode = Mode.DRAG;
                        startX = event.getX() - lastTranslateX;
                        startY = event.getY() - lastTranslateY;
                    }
                    break;
                case MotionEvent.ACTION_POINTER_DOWN:
                    mode = Mode.ZOOM;
                    break;
                case MotionEvent.ACTION_UP:
                    mode = Mode.NONE;
                    lastTranslateX = translateX;
                    lastTranslateY = translateY;
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (mode == Mode.DRAG) {
                        translateX = event.getX() - startX;
                        translateY = event.getY() - startY;
                    }
                    break;
            }
            if ((mode == Mode.DRAG && scale >= 0.5f) || mode == Mode.ZOOM) {
                // Stops a parent such as a scroll container from taking over the rest of the
                // gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                // This reduces to |width * (scale - 1)| / 2. For example, a width of 1000 at scale 2
                // allows ±500. The bound uses the scale from before this event reaches onScale.
                float maxTranslateX = Math.abs(((getChild().getWidth() - (getChild().getWidth() / scale)) / 2.0f) * scale);
                float maxTranslateY = Math.abs(((getChild().getHeight() - (getChild().getHeight() / scale)) / 2.0f) * scale);

                scaleDetector.onTouchEvent(event);
                translateX = Math.min(Math.max(translateX, -maxTranslateX), maxTranslateX);
                translateY = Math.min(Math.max(translateY, -maxTranslateY), maxTranslateY);
                applyTransform();
                return true;
            }
            return false;
        });
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        float mScaleFactor = detector.getScaleFactor();
        if (lastScaleFactor == 0 || (Math.signum(mScaleFactor) == Math.signum(lastScaleFactor))) {
            scale *= mScaleFactor;
            scale = Math.max(0.5f, Math.min(scale, 3.0f));
            lastScaleFactor = mScaleFactor;
        } else {
            lastScaleFactor = 0f;
        }
        return true;
    }

    private void applyTransform() {
        getChild().setScaleX(scale);
        getChild().setScaleY(scale);
        getChild().setTranslationX(translateX);
        getChild().setTranslationY(translateY);
    }

    /**
     * Every transform targets the child at index 0; any other children are left unchanged.
     */
    private View getChild() {
        View child = getChildAt(0);
        childWidth = child.getLayoutParams().width;
        childHeight = child.getLayoutParams().height;

        return child;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {

    }

    private enum Mode {
        NONE, DRAG, ZOOM
    }
}
