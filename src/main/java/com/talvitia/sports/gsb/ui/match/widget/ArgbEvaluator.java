/*
 * Interpolates between two packed ARGB colour integers for property animations, one channel at a
 * time. getInstance hands out one shared instance, so callers need not allocate their own.
 */
package com.talvitia.sports.gsb.ui.match.widget;

import android.animation.TypeEvaluator;

/**
 * 动画颜色渐变
 */

public class ArgbEvaluator implements TypeEvaluator {

    private static final ArgbEvaluator INSTANCE = new ArgbEvaluator();

    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        int startInt = (Integer) startValue;
        int startA = (startInt >> 24) & 0xff;
        int startR = (startInt >> 16) & 0xff;
        int startG = (startInt >> 8) & 0xff;
        int startB = startInt & 0xff;

        int endInt = (Integer) endValue;
        int endA = (endInt >> 24) & 0xff;
        int endR = (endInt >> 16) & 0xff;
        int endG = (endInt >> 8)  & 0xff;
        int endB = endInt & 0xff;

        // Each channel is computed as start + (int)(fraction * (end - start)), which truncates
        // toward zero. For example, alpha going from 0x00 to 0xff at fraction 0.5 gives 0 +
        // (int)127.5 = 127, shifted back into bits 24 to 31.
        return ((startA + (int)(fraction * (endA - startA))) << 24) |
                ((startR + (int)(fraction * (endR - startR))) << 16) |
                ((startG + (int)(fraction * (endG - startG))) << 8) |
                ((startB + (int)(fraction * (endB - startB))));
    }

    public static ArgbEvaluator getInstance() {
        return INSTANCE;
    }
}
