package app.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

/**
 * Skeleton screens: the content view is swapped for a placeholder layout until hide(). With
 * shimmer on, the placeholder pulses between faint and full opacity, one pulse per duration.
 */
public class HideableFactory {

    public static Builder create(View contentView) {
        return new Builder(contentView);
    }

    public static class Builder {
        private final View contentView;
        private int layoutRes;
        private int duration = 1000;
        private boolean shimmer = true;
        private int colorRes;
        private int angle;

        Builder(View contentView) {
            this.contentView = contentView;
        }

        public Builder load(@LayoutRes int layoutRes) {
            this.layoutRes = layoutRes;
            return this;
        }

        public Builder duration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder shimmer(boolean shimmer) {
            this.shimmer = shimmer;
            return this;
        }

        /**
         * The shimmer colour. The pulse works on opacity, so the colour is kept but not drawn.
         */
        public Builder color(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        /**
         * The shimmer angle. The pulse has no direction, so the angle is kept but not drawn.
         */
        public Builder angle(int angle) {
            this.angle = angle;
            return this;
        }

        /**
         * Swaps the placeholder in. A content view without a parent, or no layout, shows nothing
         * and hide() does nothing.
         */
        public Hideable show() {
            ViewGroup parent = contentView.getParent() instanceof ViewGroup ? (ViewGroup) contentView.getParent() : null;
            if (parent == null || layoutRes == 0) {
                return () -> { };
            }
            View skeleton = LayoutInflater.from(contentView.getContext()).inflate(layoutRes, parent, false);
            int index = parent.indexOfChild(contentView);
            ViewGroup.LayoutParams params = contentView.getLayoutParams();
            parent.removeView(contentView);
            parent.addView(skeleton, index, params);
            ObjectAnimator pulse = null;
            if (shimmer) {
                pulse = ObjectAnimator.ofFloat(skeleton, "alpha", 1f, 0.4f);
                pulse.setDuration(duration);
                pulse.setRepeatMode(ValueAnimator.REVERSE);
                pulse.setRepeatCount(ValueAnimator.INFINITE);
                pulse.start();
            }
            final ObjectAnimator running = pulse;
            return new Hideable() {
                private boolean hidden;

                @Override
                public void hide() {
                    if (hidden) {
                        return;
                    }
                    hidden = true;
                    if (running != null) {
                        running.cancel();
                    }
                    ViewGroup current = (ViewGroup) skeleton.getParent();
                    if (current != null) {
                        int at = current.indexOfChild(skeleton);
                        current.removeView(skeleton);
                        current.addView(contentView, at, params);
                    }
                }
            };
        }
    }
}
