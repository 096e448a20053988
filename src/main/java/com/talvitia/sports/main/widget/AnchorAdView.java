/*
 * Shows a single clickable text ad over a video player, placed on a 3x3 grid and styled from a
 * LiveAd. It is attached to the player's controller as an IControlComponent. Every play-state,
 * progress and show/hide callback is empty, so the ad's visibility depends only on setAd. setAd
 * may be called repeatedly, and each call rewrites the gravity, text, colors and click handler.
 */
package com.talvitia.sports.main.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.talvitia.sports.baselib.data.live.data.entity.LiveAd;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.ParseUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.main.R;

public class AnchorAdView extends FrameLayout implements IControlComponent {

    private ControlWrapper controlWrapper;

    private TextView adTextView;

    public AnchorAdView(@NonNull Context context) {
        super(context);
        init();
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AnchorAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor routes here; attachToRoot true makes the inflated layout a child of this
     * view, so the lookup that follows can find the text view.
     */
    private void init() {
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.r5, this, true);
        adTextView = findViewById(R.id.mk);
    }

    public void setAd(LiveAd liveAd) {
        // A null or hidden ad collapses the text view with GONE, so it takes no space in the
        // layout.
        if (liveAd == null || liveAd.isHidden()) {
            adTextView.setVisibility(GONE);
        } else {
            adTextView.setVisibility(VISIBLE);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) adTextView.getLayoutParams();
            // The -1 default falls into gravityFromPosition's fallback, which is bottom-left;
            // position 6 gives right, vertically centered.
            params.gravity = gravityFromPosition(ParseUtils.parseIntOrDefault(liveAd.getPosition(), -1));
            // Setting the params again is what applies the new gravity.
            adTextView.setLayoutParams(params);
            adTextView.setText(liveAd.getContent());
            adTextView.setTextColor(ParseUtils.parseColorOrDefault(liveAd.getFtColor(), Color.WHITE));
            // The defaults are white text on 0x33FFFFFF, which is white at alpha 0x33 out of 0xFF.
            adTextView.setBackgroundColor(ParseUtils.parseColorOrDefault(liveAd.getBgColor(), 0x33FFFFFF));
            String url = liveAd.getUrl();
            // A browseType of "2" opens the URL with AppUtils.openUrl; any other value, including
            // null, loads it in WebActivity.
            boolean open = "2".equals(liveAd.getBrowseType());
            adTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A null or empty URL makes the click do nothing.
                    if (!TextUtils.isEmpty(url)) {
                        if (open) {
                            AppUtils.openUrl(url);
                        } else {
                            WebActivity.start(getContext(), url, "", true, false, 1);
                        }
                    }
                }
            });
        }
    }

    // Positions 1..9 map to a 3x3 grid; anything else falls back to bottom-left
    private int gravityFromPosition(int position) {
        if (position == 1) {
            return Gravity.LEFT | Gravity.TOP;
        } else if (position == 2) {
            return Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        } else if (position == 3) {
            return Gravity.RIGHT | Gravity.TOP;
        } else if (position == 4) {
            return Gravity.LEFT | Gravity.CENTER;
        } else if (position == 5) {
            return Gravity.CENTER;
        } else if (position == 6) {
            return Gravity.RIGHT | Gravity.CENTER;
        } else if (position == 7) {
            return Gravity.LEFT | Gravity.BOTTOM;
        } else if (position == 8) {
            return Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        } else if (position == 9) {
            return Gravity.RIGHT | Gravity.BOTTOM;
        } else {
            // Also receives the -1 that setAd passes when no position value is available.
            return Gravity.LEFT | Gravity.BOTTOM;
        }
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        // Only stores the wrapper; the remaining IControlComponent callbacks are empty.
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }

    @Override
    public void adjustView(int duration, int position) {
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }
}
