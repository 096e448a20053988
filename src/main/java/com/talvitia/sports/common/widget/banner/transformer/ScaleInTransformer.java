package com.talvitia.sports.common.widget.banner.transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

/**
 * Banner page transformer: the centred page is full size, its neighbours shrink towards minScale
 * and are pulled in by offset pixels so their edges show beside it.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private final float minScale;
    private final int offset;

    public ScaleInTransformer(float minScale, int offset) {
        this.minScale = minScale;
        this.offset = offset;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float clamped = Math.max(-1f, Math.min(1f, position));
        float scale = 1f - (1f - minScale) * Math.abs(clamped);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(clamped < 0 ? page.getWidth() : 0);
        page.setTranslationX(-clamped * offset);
    }
}
