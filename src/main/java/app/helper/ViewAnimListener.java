package app.helper;

import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * Animator listener with empty callbacks; override the ones needed. The optional view is kept for
 * the subclass to use when the animation ends.
 */
public class ViewAnimListener extends AnimatorListenerAdapter {

    protected View spinner;

    public ViewAnimListener() {
    }

    public ViewAnimListener(View spinner) {
        this.spinner = spinner;
    }
}
