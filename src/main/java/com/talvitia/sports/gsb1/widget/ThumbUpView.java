package com.talvitia.sports.gsb1.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * The small "+1" that rises over a like or follow button and fades out. It is a text or an
 * image: whichever was set last is shown.
 */
public class ThumbUpView extends PopupWindow {

    private static final int DURATION = 800;

    private final Context context;
    private final FrameLayout container;
    private final TextView textView;
    private final ImageView imageView;

    public ThumbUpView(Context context) {
        super(context);
        this.context = context;
        container = new FrameLayout(context);
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTextColor(Color.parseColor("#FF5A5A"));
        textView.setGravity(Gravity.CENTER);
        imageView = new ImageView(context);
        imageView.setVisibility(View.GONE);
        container.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        container.addView(imageView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setContentView(container);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
    }

    public void setText(String text) {
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
        imageView.setVisibility(View.GONE);
    }

    public void setLabel(String text) {
        setText(text);
    }

    public void setImage(Drawable drawable) {
        imageView.setImageDrawable(drawable);
        imageView.setVisibility(View.VISIBLE);
        textView.setVisibility(View.GONE);
    }

    public void setIcon(Drawable drawable) {
        setImage(drawable);
    }

    /**
     * Shows the mark centred over anchor, lets it rise by about its own height while fading, then
     * dismisses it. A new call while one is showing starts again.
     */
    public void show(View anchor) {
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        container.animate().setListener(null).cancel();
        if (isShowing()) {
            dismiss();
        }
        container.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = container.getMeasuredWidth();
        int height = container.getMeasuredHeight();
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int x = location[0] + (anchor.getWidth() - width) / 2;
        int y = location[1] - height;
        container.setAlpha(1f);
        container.setTranslationY(0f);
        showAtLocation(anchor, Gravity.NO_GRAVITY, x, y);
        container.animate()
                .translationY(-height)
                .alpha(0f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        hide();
                    }
                })
                .start();
    }

    public void attachTo(View anchor) {
        show(anchor);
    }

    public void hide() {
        container.animate().setListener(null).cancel();
        if (isShowing()) {
            dismiss();
        }
    }
}
