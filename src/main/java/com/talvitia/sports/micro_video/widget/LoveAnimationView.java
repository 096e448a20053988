package com.talvitia.sports.micro_video.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Shows a heart where the user double-tapped a short video: it pops up, rises and fades, then is
 * removed. Several hearts may show at once.
 */
public class LoveAnimationView extends RelativeLayout {

    private static final int DURATION = 700;

    public LoveAnimationView(Context context) {
        super(context);
    }

    public LoveAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoveAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void playLoveAnimation(MotionEvent event) {
        if (event == null) {
            return;
        }
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        ImageView heart = new ImageView(getContext());
        heart.setImageResource(android.R.drawable.btn_star_big_on);
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = (int) event.getX() - size / 2;
        params.topMargin = (int) event.getY() - size;
        addView(heart, params);
        heart.setScaleX(0.6f);
        heart.setScaleY(0.6f);
        heart.animate()
                .scaleX(1.2f)
                .scaleY(1.2f)
                .translationY(-size / 2f)
                .alpha(0f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        removeView(heart);
                    }
                })
                .start();
    }
}
