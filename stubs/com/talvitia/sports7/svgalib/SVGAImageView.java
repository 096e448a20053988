// Stand-in for the SVGA player's SVGAImageView (renamed package com.talvitia.sports7.svgalib). It plays an
// SVGADrawable once, for the entity's length (0 ms for the stand-in's empty entities), then tells its callback onFinished. It draws nothing.
package com.talvitia.sports7.svgalib;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SVGACallback mCallback;
    private boolean mAnimating;

    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            mAnimating = false;
            if (mCallback != null) {
                mCallback.onFinished();
            }
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setCallback(SVGACallback callback) {
        mCallback = callback;
    }

    /** Plays the SVGADrawable set as image; does nothing for any other drawable. */
    public void startAnimation() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof SVGADrawable)) {
            return;
        }
        mHandler.removeCallbacks(mFinish);
        mAnimating = true;
        mHandler.postDelayed(mFinish, ((SVGADrawable) drawable).getVideoItem() == null ? 0
                : ((SVGADrawable) drawable).getVideoItem().getDurationMillis());
    }

    public void stopAnimation() {
        stopAnimation(true);
    }

    /** Stops without calling onFinished; clear is kept for the callers (no frame is shown either way). */
    public void stopAnimation(boolean clear) {
        mHandler.removeCallbacks(mFinish);
        mAnimating = false;
    }

    public boolean isAnimating() {
        return mAnimating;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnimation(true);
    }
}
