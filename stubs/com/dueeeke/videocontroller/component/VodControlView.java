// Stand-in for DKPlayer's com.dueeeke.videocontroller.component.VodControlView: the bottom bar of on-demand
// playback (play/pause, position bar, full-screen toggle), shown with the other controls.
package com.dueeeke.videocontroller.component;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.util.PlayerUtils;

public class VodControlView extends StandInComponent {

    protected final LinearLayout mBottomContainer;
    protected final ImageView mPlayButton;
    protected final SeekBar mVideoProgress;
    protected final ImageView mFullScreen;
    /** Thin position bar shown while the controls are hidden. */
    protected final ProgressBar mBottomProgress;
    protected boolean mShowBottomProgress = true;

    public VodControlView(@NonNull Context context) {
        this(context, null);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VodControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        mBottomContainer = new LinearLayout(context);
        mBottomContainer.setOrientation(LinearLayout.HORIZONTAL);
        mBottomContainer.setGravity(Gravity.CENTER_VERTICAL);
        mBottomContainer.setBackgroundColor(Color.argb(0x66, 0, 0, 0));
        mBottomContainer.setVisibility(GONE);
        mPlayButton = new ImageView(context);
        mPlayButton.setImageResource(android.R.drawable.ic_media_play);
        mBottomContainer.addView(mPlayButton, new LinearLayout.LayoutParams(dp(40), dp(40)));
        mVideoProgress = new SeekBar(context);
        mVideoProgress.setMax(1000);
        mVideoProgress.setEnabled(false);
        mBottomContainer.addView(mVideoProgress, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mFullScreen = new ImageView(context);
        mFullScreen.setImageResource(android.R.drawable.ic_menu_crop);
        mBottomContainer.addView(mFullScreen, new LinearLayout.LayoutParams(dp(40), dp(40)));
        addView(mBottomContainer, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48), Gravity.BOTTOM));
        mBottomProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        mBottomProgress.setMax(1000);
        mBottomProgress.setVisibility(GONE);
        addView(mBottomProgress, new LayoutParams(LayoutParams.MATCH_PARENT, dp(2), Gravity.BOTTOM));
        mPlayButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null) {
                    mControlWrapper.togglePlay();
                }
            }
        });
        mFullScreen.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity activity = PlayerUtils.scanForActivity(getContext());
                if (mControlWrapper != null) {
                    mControlWrapper.toggleFullScreen(activity);
                }
            }
        });
    }

    @Override
    public void show(Animation anim) {
        setShown(mBottomContainer, true, anim);
        mBottomProgress.setVisibility(GONE);
    }

    @Override
    public void hide(Animation anim) {
        setShown(mBottomContainer, false, anim);
        if (mShowBottomProgress) {
            mBottomProgress.setVisibility(VISIBLE);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
            case 5:
                setVisibility(GONE);
                mVideoProgress.setProgress(0);
                mBottomProgress.setProgress(0);
                break;
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 3:
                setVisibility(VISIBLE);
                mPlayButton.setImageResource(android.R.drawable.ic_media_pause);
                mBottomProgress.setVisibility(mShowBottomProgress && mBottomContainer.getVisibility() != VISIBLE ? VISIBLE : GONE);
                break;
            case 4:
                mPlayButton.setImageResource(android.R.drawable.ic_media_play);
                break;
            default:
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {
        int progress = duration > 0 ? (int) (position * 1000L / duration) : 0;
        mVideoProgress.setProgress(progress);
        mBottomProgress.setProgress(progress);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        if (isLocked) {
            hide(null);
        } else {
            show(null);
        }
    }
}
