package com.talvitia.sports.main.widget.viewdrag;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A layout whose last child is a panel that slides up from the bottom. Collapsed, only the top
 * panelHeight pixels of the panel show; expanded, the whole panel shows. A tap outside an expanded
 * panel goes to the fade click listener. A shadow of shadowHeight pixels is drawn above the panel.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private static final long SLIDE_DURATION = 250L;

    private final List<PanelSlideListener> panelSlideListeners = new CopyOnWriteArrayList<>();
    private final Paint shadowPaint = new Paint();
    private PanelState panelState = PanelState.COLLAPSED;
    private float slideOffset = 0f;
    private int panelHeight;
    private int shadowHeight;
    private View.OnClickListener fadeOnClickListener;
    private ValueAnimator animator;
    private PanelState slideTargetState;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        panelHeight = (int) (68 * density + 0.5f);
        shadowHeight = (int) (4 * density + 0.5f);
        setWillNotDraw(false);
    }

    private View getPanel() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == PanelState.DRAGGING || state == panelState) {
            return;
        }
        float target;
        if (state == PanelState.EXPANDED) {
            target = 1f;
        } else if (state == PanelState.ANCHORED) {
            target = 0.5f;
        } else {
            target = 0f;
        }
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofFloat(slideOffset, target);
        animator.setDuration(SLIDE_DURATION);
        animator.addUpdateListener(animation -> applySlideOffset((Float) animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            private boolean cancelled;

            @Override
            public void onAnimationCancel(android.animation.Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                if (!cancelled) {
                    setStateInternal(state);
                }
            }
        });
        slideTargetState = state;
        setStateInternal(PanelState.DRAGGING);
        animator.start();
    }

    private void setStateInternal(PanelState state) {
        PanelState previous = panelState;
        panelState = state;
        View panel = getPanel();
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    private void applySlideOffset(float offset) {
        slideOffset = offset;
        View panel = getPanel();
        if (panel != null) {
            panel.setTranslationY(collapsedTranslation(panel) * (1f - offset));
        }
        for (PanelSlideListener listener : panelSlideListeners) {
            listener.onPanelSlide(panel, offset);
        }
        invalidate();
    }

    private float collapsedTranslation(View panel) {
        if (panelState == PanelState.HIDDEN
                || (panelState == PanelState.DRAGGING && slideTargetState == PanelState.HIDDEN)) {
            return panel.getHeight();
        }
        return Math.max(0, panel.getHeight() - panelHeight);
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        if (listener != null) {
            panelSlideListeners.add(listener);
        }
    }

    public void removePanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.remove(listener);
    }

    public void setFadeOnClickListener(View.OnClickListener listener) {
        this.fadeOnClickListener = listener;
    }

    public int getPanelHeight() {
        return panelHeight;
    }

    public void setPanelHeight(int panelHeight) {
        this.panelHeight = panelHeight;
        requestLayout();
    }

    public int getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(int shadowHeight) {
        this.shadowHeight = shadowHeight;
        invalidate();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View panel = getPanel();
        if (panel != null) {
            // The panel sits at the bottom; its translation hides all but panelHeight when collapsed.
            int panelTop = getHeight() - getPaddingBottom() - panel.getMeasuredHeight();
            panel.layout(panel.getLeft(), panelTop, panel.getRight(), panelTop + panel.getMeasuredHeight());
            if (panelState != PanelState.DRAGGING) {
                panel.setTranslationY(collapsedTranslation(panel) * (1f - slideOffset));
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && panelState == PanelState.EXPANDED
                && fadeOnClickListener != null && !isOverPanel(ev.getY())) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (panelState == PanelState.EXPANDED && fadeOnClickListener != null && !isOverPanel(event.getY())) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                fadeOnClickListener.onClick(this);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private boolean isOverPanel(float y) {
        View panel = getPanel();
        return panel != null && y >= panel.getTop() + panel.getTranslationY();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View panel = getPanel();
        if (panel == null || shadowHeight <= 0 || panelState == PanelState.HIDDEN) {
            return;
        }
        float bottom = panel.getTop() + panel.getTranslationY();
        float top = bottom - shadowHeight;
        shadowPaint.setShader(new LinearGradient(0, top, 0, bottom, 0x00000000, 0x20000000, Shader.TileMode.CLAMP));
        canvas.drawRect(panel.getLeft(), top, panel.getRight(), bottom, shadowPaint);
    }
}
