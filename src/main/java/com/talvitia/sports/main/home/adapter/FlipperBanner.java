/*
 * A library banner widget joined to the skin system. Its skin hook does nothing, and adapters pass
 * straight to the parent banner.
 */
package com.talvitia.sports.main.home.adapter;

import skin.SkinAware;

import android.content.Context;
import android.util.AttributeSet;

import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerAdapter;

public class FlipperBanner extends Banner implements SkinAware {

    /**
     * The shorter constructors chain to the three-argument one with null attributes and style 0,
     * so setup added there covers every path.
     */
    public FlipperBanner(Context context) {
        this(context, null);
    }

    public FlipperBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlipperBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void applySkin() {
    }

    @Override
    public Banner setAdapter(BannerAdapter adapter) {
        return super.setAdapter(adapter);
    }
}
