package anim;

import android.animation.TypeEvaluator;

/**
 * Animates a progress value in a straight line from start to end.
 */
public class ProgressEvaluator implements TypeEvaluator<Float> {

    @Override
    public Float evaluate(float fraction, Float startValue, Float endValue) {
        return startValue + fraction * (endValue - startValue);
    }
}
