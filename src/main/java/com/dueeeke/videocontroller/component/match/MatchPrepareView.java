/*
 * Pre-playback screen with a thumbnail, a start button and a loading area, switching between them
 * as play states arrive. The start button, and after setClickStart the whole view, call start on
 * the attached ControlWrapper. Unlike the other overlays in this package it does not start GONE,
 * so it stays visible until the first state that hides it.
 */
package com.dueeeke.videocontroller.component.match;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;

/**
 * 准备播放界面
 */

public class MatchPrepareView extends FrameLayout implements IControlComponent {

    private ImageView mThumb;
    private ControlWrapper mControlWrapper;
    /**
     * Start button; its click handler calls start only once a wrapper is attached.
     */
    private ImageView mStartPlay;

    private ProgressBar mLoading;
    private TextView tvLoading;

    private ViewGroup layoutLoading;

    /**
     * All three constructors inflate the same layout, find the same child views and install the
     * same start-button handler.
     */
    public MatchPrepareView(@NonNull Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.xp, this, true);
        mThumb = (ImageView) findViewById(R.id.w7);
        mStartPlay = (ImageView) findViewById(R.id.k2);
        layoutLoading = (ViewGroup) findViewById(R.id.ve);
        mLoading = (ProgressBar) findViewById(R.id.wz);
        tvLoading = (TextView) findViewById(R.id.qz);
        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null){
                    mControlWrapper.start();
                }
            }
        });
    }

    public MatchPrepareView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.xp, this, true);
        mThumb = (ImageView) findViewById(R.id.w7);
        mStartPlay = (ImageView) findViewById(R.id.k2);
        layoutLoading = (ViewGroup) findViewById(R.id.ve);
        mLoading = (ProgressBar) findViewById(R.id.wz);
        tvLoading = (TextView) findViewById(R.id.qz);
        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null){
                    mControlWrapper.start();
                }
            }
        });
    }

    public MatchPrepareView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(getContext()).inflate(R.layout.xp, this, true);
        mThumb = (ImageView) findViewById(R.id.w7);
        mStartPlay = (ImageView) findViewById(R.id.k2);
        layoutLoading = (ViewGroup) findViewById(R.id.ve);
        mLoading = (ProgressBar) findViewById(R.id.wz);
        tvLoading = (TextView) findViewById(R.id.qz);
        mStartPlay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mControlWrapper != null){
                    mControlWrapper.start();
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
    public void show(Animation anim) {

    }

    @Override
    public void hide(Animation anim) {

    }

    @Override
    public void onPlayStateChanged(int playState) {
        // The branches for states 0, 1 and 6 call bringToFront so the screen sits above sibling
        // components; state 8 only makes it visible.
        switch (playState) {
            // State 0 shows the thumbnail and start button and hides the loading area.
            case 0:
                setVisibility(VISIBLE);
                bringToFront();
                layoutLoading.setVisibility(View.GONE);
                mStartPlay.setVisibility(VISIBLE);
                mThumb.setVisibility(VISIBLE);
                break;
            // States 1 and 6 swap the start button for the loading area; the thumbnail keeps
            // whatever visibility it had.
            case 1:
                bringToFront();
                this.setVisibility(VISIBLE);
                mStartPlay.setVisibility(GONE);
                layoutLoading.setVisibility(View.VISIBLE);
                break;
            case 6:
                setVisibility(VISIBLE);
                bringToFront();
                mStartPlay.setVisibility(View.GONE);
                layoutLoading.setVisibility(View.VISIBLE);
                break;
            // States -1, 3, 4, 5 and 7 hide the screen; states not listed leave it as it is.
            case -1:
            case 3:
            case 4:
            case 5:
            case 7:
                this.setVisibility(GONE);
                break;
            // State 8 makes the screen visible again without changing which child views are shown.
            case 8:
                setVisibility(VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {

    }

    /**
     * Makes a tap anywhere on this view call start on the wrapper, which must already be attached
     * because this handler uses it directly.
     */
    public void setClickStart() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mControlWrapper.start();
            }
        });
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
}
