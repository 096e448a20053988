/*
 * Bottom control bar for live playback with a full-screen toggle, a play/pause button, a refresh
 * button and a definition label. A single click handler dispatches by view id to the attached
 * ControlWrapper, or, for the definition label, to a listener supplied by the host. Play-state and
 * player-state callbacks keep the selected state of the play and full-screen buttons in sync, lock
 * changes hide or show the bar, and orientation changes adjust its side padding.
 */
package com.dueeeke.videocontroller.component.match;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.util.PlayerUtils;

/**
 * 直播控制器
 */

public class MatchLiveControlView extends FrameLayout implements IControlComponent, View.OnClickListener {

    private ControlWrapper mControlWrapper;
    private ImageView mFullScreen;


    private LinearLayout mBottomContainer;
    private ImageView ivRefresh;
    private TextView iv_definition;
    private ImageView mPlayButton;
    /**
     * Receives clicks on the definition label; set through setSelectDefinitionListener and may
     * stay null.
     */
    private OnClickListener listener;

    /**
     * All three constructors inflate the same layout, start hidden and register this view as the
     * click handler for the four controls.
     */
    public MatchLiveControlView(@NonNull Context context) {
        super(context);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.xm, this, true);
        mFullScreen = (ImageView) findViewById(R.id.ws);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = (LinearLayout) findViewById(R.id.wj);
        ivRefresh = (ImageView) findViewById(R.id.hh);
        iv_definition = (TextView) findViewById(R.id.v0);
        mPlayButton = (ImageView) findViewById(R.id.we);
        mPlayButton.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        iv_definition.setOnClickListener(this);
    }

    public MatchLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.xm, this, true);
        mFullScreen = (ImageView) findViewById(R.id.ws);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = (LinearLayout) findViewById(R.id.wj);
        ivRefresh = (ImageView) findViewById(R.id.hh);
        iv_definition = (TextView) findViewById(R.id.v0);
        mPlayButton = (ImageView) findViewById(R.id.we);
        mPlayButton.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        iv_definition.setOnClickListener(this);
    }

    public MatchLiveControlView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.xm, this, true);
        mFullScreen = (ImageView) findViewById(R.id.ws);
        mFullScreen.setOnClickListener(this);
        mBottomContainer = (LinearLayout) findViewById(R.id.wj);
        ivRefresh = (ImageView) findViewById(R.id.hh);
        iv_definition = (TextView) findViewById(R.id.v0);
        mPlayButton = (ImageView) findViewById(R.id.we);
        mPlayButton.setOnClickListener(this);
        ivRefresh.setOnClickListener(this);
        iv_definition.setOnClickListener(this);
    }

    public void setSelectDefinitionListener(OnClickListener listener) {
        this.listener = listener;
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
        // Acts only on a real change, so a repeated show does not restart the animation, and a
        // null animation just toggles visibility; hide mirrors this.
        if (getVisibility() == GONE) {
            setVisibility(VISIBLE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void hide(Animation anim) {
        if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) {
                startAnimation(anim);
            }
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // States -1, 0, 1, 2, 5 and 8 hide the bar; 3 marks the play button selected; 4, 6 and 7
        // read isPlaying from the wrapper, which must already be attached; other states change
        // nothing.
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                this.setVisibility(GONE);
                break;
            case 3:
                mPlayButton.setSelected(true);
                break;
            case 4:
            case 6:
            case 7:
                mPlayButton.setSelected(mControlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player state 10 clears and 11 sets the selected flag of the full-screen button; other
        // values are ignored.
        switch(playerState) {
            case 10:
                mFullScreen.setSelected(false);
                break;
            case 11:
                mFullScreen.setSelected(true);
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Show and hide are called without animation, so locking simply removes the bar and
        // unlocking brings it back.
        if (isLocked) {
            hide(null);
        } else {
            show(null);
        }
    }

    @Override
    public void adjustView(int orientation, int statusBarHeight) {
        // Portrait removes the side padding; both landscape orientations pad left and right by the
        // dp_26 dimension, cut to whole pixels by the int cast; any other orientation value keeps
        // the current padding.
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            mBottomContainer.setPadding(0, 0, 0, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            int dp_26 = (int) getResources().getDimension(R.dimen.dp_26);
            mBottomContainer.setPadding(dp_26, 0, dp_26, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            int dp_26 = (int) getResources().getDimension(R.dimen.dp_26);
            mBottomContainer.setPadding(dp_26, 0, dp_26, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.ws) {
            toggleFullScreen();
        } else if (i == R.id.we) {
            if (mControlWrapper != null) {
                // togglePlay runs before isPlaying is read, so the button reflects the state after
                // the toggle; startFadeOut is called in between.
                mControlWrapper.togglePlay();
                mControlWrapper.startFadeOut();
                mPlayButton.setSelected(mControlWrapper.isPlaying());
            }
        } else if (i == R.id.hh) {
            // The refresh button asks for a replay with true, whereas the error overlay passes
            // false.
            if (mControlWrapper != null)
                mControlWrapper.replay(true);
        } else if (i == R.id.v0) {
            // Clicks on the definition label are only forwarded; with no listener they are
            // dropped.
            if (listener == null) return;
            listener.onClick(v);
        }
    }

    /**
     * 切换全屏和竖屏
     */
    private void toggleFullScreen() {
        // The Activity is found from the view's context and handed to the wrapper, which is used
        // here without a null check.
        Activity activity = PlayerUtils.scanForActivity(getContext());
        mControlWrapper.toggleFullScreen(activity);
    }

    /**
     * Makes the definition label visible and shows the given text on it.
     */
    public void setDefinitionTxt(String definition){
        if(iv_definition != null) {
            iv_definition.setVisibility(View.VISIBLE);
            iv_definition.setText(definition);
        }
    }
}
