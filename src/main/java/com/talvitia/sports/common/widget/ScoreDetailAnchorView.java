/*
 * Shows a round anchor avatar, an animation image and an overlay image from one inflated layout,
 * loading the avatar from a URL at a fixed dp_38 square size. The views and the icon size are
 * resolved once in initView, which every constructor reaches, so the setters can be called right
 * after construction.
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

import com.talvitia.sports.baselib.R;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.utils.ImageLoader;

public class ScoreDetailAnchorView extends FrameLayout {
    private ImageView animImage;
    private STCircleImageView anchorImage;
    private STCircleImageView overlayImage;
    private AnimationDrawable animation;
    private int iconSize;

    public ScoreDetailAnchorView(@NonNull Context context) {
        this(context, null);
    }

    public ScoreDetailAnchorView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScoreDetailAnchorView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.ns, this, true);
        animImage = findViewById(R.id.jf);
        anchorImage = findViewById(R.id.rn);
        overlayImage = findViewById(R.id.ji);
        iconSize = (int) AppUtils.getDimension2(R.dimen.dp_38);
        // The cast requires the animation image's source to be an AnimationDrawable. In this class
        // the drawable is only stored.
        animation = (AnimationDrawable) animImage.getDrawable();
    }

    public void setOverlayVisible(boolean visible) {
        // GONE takes the overlay out of layout, so hiding it frees its space rather than leaving a
        // blank area.
        overlayImage.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setAnchor(String url) {
        ImageLoader.loadSizedDefault(getContext(), url, anchorImage, iconSize, iconSize);
    }
}
