/*
 * Floats short text labels, such as a plus-one, up from the bottom of this layout while fading
 * them in and out. Each label is removed when its fade ends. Every label is added with one shared
 * LayoutParams object, centred horizontally and aligned to the bottom. The bottom margin of that
 * object is set from the summed child heights in the first measure pass where that sum is
 * positive.
 */
package com.talvitia.sports.baselib.widget.chat;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.constants.Constants;

/**
 * 飞跃的加一
 */
public class FlowLikeView extends RelativeLayout {


    /**
     * This object is shared by every added label, so the width, height and bottomMargin written to
     * it apply to all labels still on screen.
     */
    private LayoutParams layoutParams;

    private int contentHeight;

    public FlowLikeView(Context context) {
        this(context, null);
    }

    private void initLayout() {
        layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
    }

    /**
     * w and h are in pixels and overwrite the shared params' size.
     */
    public void addFlowText(String txt, int w, int h) {
        TextView textView = new TextView(getContext());
        textView.setText(txt);
        textView.setTextColor(Color.parseColor("#9f6324"));
        layoutParams.width = w;
        layoutParams.height = h;

        textView.setTextSize(12);
        textView.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
        textView.setLayoutParams(layoutParams);

        addView(textView);

        // Moves the label up by half of this view's current height over 1000 ms. The division is
        // integer division, so a view 401 px tall gives -200. Before layout the height is 0 and
        // the label does not move.
        ObjectAnimator animator = ObjectAnimator.ofFloat(textView, Constants.translationYProperty, 0f, -getHeight() / 2);
        animator.setDuration(1000);

        // The alpha runs 0 to 1 to 0 over 1500 ms, longer than the 1000 ms rise, so the label
        // fades out after reaching the top. The end of this animation removes the label.
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(textView, Constants.alphaProperty, 0f, 1f, 0f);
        alphaAnimator.setDuration(1500);
        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                removeView(textView);
            }
        });

        animator.start();
        alphaAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This sum is computed only while contentHeight is 0 or less. After that the margin stays
        // fixed; for example, two children of 40 px each give a bottomMargin of 80.
        if (contentHeight <= 0) {
            int count = getChildCount();
            for (int i = 0; i < count; i++) {
                View child = getChildAt(i);
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                contentHeight += child.getMeasuredHeight();
            }
            layoutParams.bottomMargin = contentHeight;
        }


    }

    public FlowLikeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLikeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }
}
