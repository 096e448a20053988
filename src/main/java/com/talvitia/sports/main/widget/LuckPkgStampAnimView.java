/*
 * Container that plays a short stamp effect on demand: playStampAnim adds a centred image, scales
 * it up slightly and removes it when the animation ends. The static createScaleAnimator builds the
 * linear, optionally delayed property animators the effect uses.
 */
package com.talvitia.sports.main.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talvitia.sports.main.R;

public class LuckPkgStampAnimView extends RelativeLayout {

    public LuckPkgStampAnimView(Context context) {
        this(context, null);
    }

    public LuckPkgStampAnimView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LuckPkgStampAnimView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * propertyName must name a float property of view, such as scaleX or scaleY, and the animator
     * runs linearly from start to end after delay milliseconds.
     */
    public static ObjectAnimator createScaleAnimator(View view, String propertyName, float start, float end,
                                                     long duration, long delay) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofFloat(view, propertyName, start, end);
        scaleAnimator.setInterpolator(new LinearInterpolator());
        scaleAnimator.setStartDelay(delay);
        scaleAnimator.setDuration(duration);
        return scaleAnimator;
    }

    /**
     * Each call adds its own new ImageView, so overlapping calls stack stamps, and each listener
     * removes only the one it created.
     */
    public void playStampAnim() {
        final ImageView stampView = new ImageView(getContext());
        stampView.setImageResource(R.drawable.z0g);
        // getDimension returns pixels as a float, and the cast truncates, so 143.5 becomes 143.
        int size = (int) getContext().getResources().getDimension(R.dimen.dp_143);
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        stampView.setLayoutParams(params);
        addView(stampView);

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes grow from 1 to 1.1 together over 50 ms with no delay.
        ObjectAnimator scaleX = createScaleAnimator(stampView, "scaleX", 1f, 1.1f, 50, 0);
        ObjectAnimator scaleY = createScaleAnimator(stampView, "scaleY", 1f, 1.1f, 50, 0);
        animatorSet.play(scaleX).with(scaleY);

        animatorSet.start();
        // The listener is attached after start() and still receives the end, because the end is
        // reported on a later frame.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // removeView detaches the stamp and requests a new layout pass.
                LuckPkgStampAnimView.this.removeView(stampView);
            }
        });
    }

}
