package com.talvitia.sports.micro_video.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.util.Random;

/**
 * The layer over a video page where a double tap makes a heart pop up at the finger, tilt, grow
 * and fade away.
 */
public class LoveAnimationView extends RelativeLayout {

    private static final float[] ANGLES = {-30f, -20f, 0f, 20f, 30f};
    private final Random random = new Random();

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
        int size = (int) (90 * getResources().getDisplayMetrics().density);
        final HeartView heart = new HeartView(getContext());
        LayoutParams params = new LayoutParams(size, size);
        params.leftMargin = (int) event.getX() - size / 2;
        params.topMargin = (int) event.getY() - size;
        heart.setRotation(ANGLES[random.nextInt(ANGLES.length)]);
        addView(heart, params);

        AnimatorSet set = new AnimatorSet();
        set.playTogether(
                ObjectAnimator.ofFloat(heart, "scaleX", 1.6f, 0.9f, 1f, 1.8f),
                ObjectAnimator.ofFloat(heart, "scaleY", 1.6f, 0.9f, 1f, 1.8f),
                ObjectAnimator.ofFloat(heart, "alpha", 0f, 1f, 1f, 0f),
                ObjectAnimator.ofFloat(heart, "translationY", 0f, 0f, 0f, -size));
        set.setDuration(900);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(heart);
            }
        });
        set.start();
    }

    /** A red heart filling its bounds. */
    private static class HeartView extends View {

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();

        HeartView(Context context) {
            super(context);
            paint.setColor(Color.parseColor("#FF2C55"));
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float w = getWidth();
            float h = getHeight();
            path.reset();
            path.moveTo(w / 2f, h * 0.9f);
            path.cubicTo(-w * 0.2f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2f, h * 0.25f);
            path.cubicTo(w * 0.8f, -h * 0.1f, w * 1.2f, h * 0.45f, w / 2f, h * 0.9f);
            canvas.drawPath(path, paint);
        }
    }
}
