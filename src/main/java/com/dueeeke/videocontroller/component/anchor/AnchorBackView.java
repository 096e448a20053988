/*
 * A player control component showing a back button inside a title container. Clicking back while
 * in full screen, with an activity found, forces portrait orientation and leaves full screen; in
 * any other case the click goes to the listener set through setOnBackClickListener. Play state
 * changes make the view visible whenever the player is not in full screen, locking hides it, and
 * hide only takes effect in full screen when an animation is given. adjustView pads the title
 * container on both sides in landscape orientations.
 */
package com.dueeeke.videocontroller.component.anchor;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class AnchorBackView extends FrameLayout implements IControlComponent {

    private ImageView back;
    private RelativeLayout mTitleContainer;
    /**
     * Set by attach; the visibility methods check it for null before reading full-screen state.
     */
    private ControlWrapper mControlWrapper;
    /**
     * Called for back clicks that don't end full screen.
     */
    private View.OnClickListener listener;

    public AnchorBackView(@NonNull Context context) {
        this(context, null);
    }

    public AnchorBackView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnchorBackView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Visible from construction, before any play state arrives.
        this.setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(R.layout.ck, this, true);
        mTitleContainer = findViewById(R.id.fk);
        back = this.findViewById(R.id.fr);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                // A null activity or a non-full-screen player both fall through to the external
                // listener.
                if (activity != null && mControlWrapper.isFullScreen()) {
                    // Orientation is reset to portrait before full screen is stopped.
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    mControlWrapper.stopFullScreen();
                } else {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }

            }
        });
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 0, 1, 2, 3, 5 and 8 all make the view visible unless in full screen (2 and 3
        // run into the shared block below); other states leave it unchanged, and this method never
        // hides it.
        switch (playState) {
            case -1:
            case 0:
                if (mControlWrapper != null && !mControlWrapper.isFullScreen()) {
                    setVisibility(VISIBLE);
                }
                break;
            case 2:
            case 3:
                if (mControlWrapper != null && !mControlWrapper.isFullScreen()) {
                    setVisibility(VISIBLE);
                }
            case 5:
            case 8:
            case 1:
                if (mControlWrapper != null && !mControlWrapper.isFullScreen()) {
                    setVisibility(VISIBLE);
                }
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the back button in any screen mode, and unlocking shows it again.
        if (isLocked) {
            this.setVisibility(View.GONE);
        } else {
            this.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 不同屏幕方向间的过渡效果
     */
    @Override
    public void adjustView(int orientation, int newsWidth) {
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mTitleContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {

            // Landscape and reverse landscape both pad the container by the dp_26 dimension on
            // left and right, while portrait removes all padding.
            int p = (int) getResources().getDimension(R.dimen.dp_26);
            mTitleContainer.setPadding(p, 0, p, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {

            int p = (int) getResources().getDimension(R.dimen.dp_26);
            mTitleContainer.setPadding(p, 0, p, 0);
        }
    }

    @Override
    public void show(Animation anim) {
        // Only a view that is GONE is shown and animated, so repeated calls don't replay the
        // animation.
        if (this.getVisibility() == GONE) {
            this.setVisibility(View.VISIBLE);
            if (anim != null) {
                this.startAnimation(anim);
            }
        }
    }

    @Override
    public void hide(Animation anim) {
        if (this.getVisibility() == VISIBLE) {
            // It hides only when an animation is supplied and the player is in full screen;
            // otherwise it stays visible, so outside full screen the back button remains while
            // other controls hide.
            if (anim != null && mControlWrapper != null && mControlWrapper.isFullScreen()) {
                this.setVisibility(View.GONE);
                this.startAnimation(anim);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Receives back clicks made outside full screen; replacing it drops the previous listener.
     */
    public void setOnBackClickListener(OnClickListener listener) {
        this.listener = listener;
    }
}
