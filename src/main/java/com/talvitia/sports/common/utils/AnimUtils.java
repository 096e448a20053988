/*
 * Fades views in or out by animating their alpha with ObjectAnimator. Visibility is switched along
 * with the alpha, and each method first checks visibility, so a view already in the target state
 * is not faded again.
 */
package com.talvitia.sports.common.utils;

import android.animation.ObjectAnimator;
import android.view.View;

import java.util.concurrent.atomic.AtomicBoolean;

public class AnimUtils {
    /**
     * 透明度渐显动画
     *
     * @param view     显示的视图
     * @param duration 动画时长
     */
    public static void fadeIn(final View view, long duration) {
        // An already visible view is left as it is, so repeated calls do not restart the fade from
        // transparent.
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(duration);
        alphaAnim.start();
    }

    /**
     * 透明度渐隐动画
     *
     * @param view     隐藏的视图
     * @param duration 动画时长
     * @param position 位置
     */
    public static void fadeOut(final View view, long duration, int position) {
        // Only a visible view is faded out, and position plays no part in the animation.
        if (view.getVisibility() != View.VISIBLE) return;
        // 动画期间禁用视图
        view.setEnabled(false);

        ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f).setDuration(duration);

        AtomicBoolean isZeroAlpha = new AtomicBoolean(false);

        alphaAnim.addUpdateListener(animation -> {
            float alpha = (float) animation.getAnimatedValue();
            // The view becomes GONE and is enabled again only on the frame where alpha is exactly
            // 0, which is the last value of the 1-to-0 animation.
            if (alpha == 0f) {
                view.setVisibility(View.GONE);
                view.setEnabled(true);
            }

            if (!isZeroAlpha.get() && alpha < 0.3f) {
                isZeroAlpha.set(true);
            }
        });
        alphaAnim.start();
    }
}
