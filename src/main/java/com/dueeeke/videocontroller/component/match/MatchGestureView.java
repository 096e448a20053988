/*
 * Overlay that gives feedback while the user slides on the player to change brightness or volume.
 * The gesture controller calls onStartSlide, which hides other controls through the attached
 * ControlWrapper and shows the centre panel. It then calls onBrightnessChange or onVolumeChange
 * with a percent that fills the icon, text and progress bar, and finally onStopSlide, which fades
 * the panel out. Position slides hide the panel instead of showing seek feedback, and the whole
 * view is shown or hidden by play state.
 */
package com.dueeeke.videocontroller.component.match;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IGestureComponent;

/**
 * 手势控制区域，显示音量，亮度，播放进度调节进度
 */

public class MatchGestureView extends FrameLayout implements IGestureComponent {

    private ImageView mIcon;
    private ProgressBar mProgressPercent;
    private TextView mTextPercent;
    private LinearLayout mCenterContainer;
    /**
     * Set by attach; onStartSlide uses it without a null check, so attach must run before any
     * slide.
     */
    private ControlWrapper mMediaPlayer;

    public MatchGestureView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.cz, this, true);
        mIcon = (ImageView) findViewById(R.id.x9);
        mProgressPercent = (ProgressBar) findViewById(R.id.wf);
        mTextPercent = (TextView) findViewById(R.id.wn);
        mCenterContainer = (LinearLayout) findViewById(R.id.wo);
    }

    public MatchGestureView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.cz, this, true);
        mIcon = (ImageView) findViewById(R.id.x9);
        mProgressPercent = (ProgressBar) findViewById(R.id.wf);
        mTextPercent = (TextView) findViewById(R.id.wn);
        mCenterContainer = (LinearLayout) findViewById(R.id.wo);
    }

    public MatchGestureView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.cz, this, true);
        mIcon = (ImageView) findViewById(R.id.x9);
        mProgressPercent = (ProgressBar) findViewById(R.id.wf);
        mTextPercent = (TextView) findViewById(R.id.wn);
        mCenterContainer = (LinearLayout) findViewById(R.id.wo);
    }

    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mMediaPlayer = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void show(Animation anim) {
    }

    @Override
    public void hide(Animation anim) {
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States 0, 8, 1, 2, -1 and 5 hide the overlay; any other state, including ones not
        // listed, makes it visible.
        switch (playState) {
            case 0:
            case 8:
            case 1:
            case 2:
            case -1:
            case 5:
                this.setVisibility(GONE);
                break;
            default:
                this.setVisibility(VISIBLE);
                break;
        }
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
    public void adjustView(int orientation, int statusBarHeight) {
    }

    @Override
    public void onStartSlide() {
        // Asks the controller to hide its components through hideInner before the panel appears.
        mMediaPlayer.hideInner();
        // Cancelling a fade left running by an earlier onStopSlide keeps it from hiding the panel
        // mid-slide, and alpha is reset because the fade may have stopped part-way.
        mCenterContainer.animate().cancel();
        mCenterContainer.setVisibility(VISIBLE);
        mCenterContainer.setAlpha(1f);
    }

    @Override
    public void onStopSlide() {
        // Fades the panel to transparent over 150 ms and only then sets it GONE; alpha stays at 0
        // until the next onStartSlide restores it.
        mCenterContainer.animate().alpha(0f).setDuration(150).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                mCenterContainer.setVisibility(GONE);
            }
        }).start();
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onPositionChange(int slidePosition, int currentPosition, int duration) {
        mCenterContainer.setVisibility(GONE);
    }

    @Override
    public void onBrightnessChange(int percent) {
        // The progress bar is made visible on each update, and percent serves both as text and as
        // the progress value, so 40 shows as 40% with the bar at 40.
        mProgressPercent.setVisibility(VISIBLE);
        mIcon.setImageResource(R.drawable.hf);
        mTextPercent.setText(percent + "%");
        mProgressPercent.setProgress(percent);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onVolumeChange(int percent) {
        mProgressPercent.setVisibility(VISIBLE);
        // Zero or negative volume switches to a separate icon; any positive percent uses the other
        // one.
        if (percent <= 0) {
            mIcon.setImageResource(R.drawable.h6);
        } else {
            mIcon.setImageResource(R.drawable.hx);
        }
        mTextPercent.setText(percent + "%");
        mProgressPercent.setProgress(percent);
    }
}
