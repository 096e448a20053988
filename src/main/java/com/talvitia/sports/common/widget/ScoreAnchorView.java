/*
 * Hosts an inflated layout holding an animation image and an anchor icon, fills the icon from a
 * URL or a resource, and on skin changes stops and hides the animation. Every constructor reaches
 * initView, so all fields are set before any public method is called. applySkin and stopAnimation
 * share the animating flag and the animation drawable.
 */
package com.talvitia.sports.common.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import skin.SkinAware;
import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;
import com.talvitia.sports.skin.SkinManager;

public class ScoreAnchorView extends FrameLayout implements SkinAware {
    private ImageView animImage;
    private ImageView anchorImage;
    /**
     * Taken from the animation image's drawable in initView. It is null if that image has no
     * drawable, which stopAnimation checks before stopping it.
     */
    private AnimationDrawable animation;
    private int iconSize;
    private boolean animating = false;

    public ScoreAnchorView(@NonNull Context context) {
        this(context, null);
    }

    public ScoreAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.n8, this, true);
        animImage = findViewById(R.id.jf);
        anchorImage = findViewById(R.id.rn);
        // Pixel size used for both width and height when the anchor icon is loaded from a URL.
        iconSize = (int) AppUtils.getDimension2(R.dimen.dp_18);
        animation = (AnimationDrawable) animImage.getDrawable();
    }

    @Override
    public void applySkin() {
        if (animImage != null) {
            boolean curSkinLoaded = SkinManager.getInstance().isCurrentSkinLoaded();
            if (curSkinLoaded) {
                // Either branch ends with the animation stopped and its image hidden, since
                // stopAnimation does the same work for any flag it receives.
                stopAnimation(false);
            } else {
                stopAnimation(animating);
            }
        }
    }

    public void setAnchor(String url) {
        ImageLoader.loadSizedDefault(getContext(), url, anchorImage, iconSize, iconSize);
    }

    public void setAnchor2(int resId) {
        anchorImage.setImageResource(resId);
    }

    public void stopAnimation(boolean start) {
        // The flag is cleared first so applySkin sees the stopped state. INVISIBLE rather than
        // GONE keeps the image's space in the layout.
        animating = false;
        if (animation != null) {
            animation.stop();
        }
        animImage.setVisibility(View.INVISIBLE);
    }
}
