/*
 * Shows a mute toggle over the video and keeps one mute flag, the static
 * NewsVideoController.isMute, which is shared across instances, in step with the player while the
 * simple-mode data flag is set. attach stores the wrapper and registers an observer. On each mute
 * change the observer swaps the button icon and, in simple mode, copies the state into the static
 * field. 300 ms after attach, the static value is pushed back to the player. Tapping the button
 * inverts the wrapper's current mute state, and the change then comes back through the observer.
 */
package com.dueeeke.videocontroller.component.news;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videocontroller.NewsVideoController;
import com.dueeeke.videoplayer.controller.ControlWrapper;
import com.dueeeke.videoplayer.controller.IControlComponent;
import com.dueeeke.videoplayer.observable.VideoObserver;

public class NewsSimpleModeView extends FrameLayout implements IControlComponent, View.OnClickListener {


    protected ControlWrapper mControlWrapper;


    /**
     * Constructors inflate whatever this returns, so a subclass can swap the layout, but it must
     * still contain id w9; an override runs before the subclass's own fields are initialized and
     * must not rely on them.
     */
    protected int getLayoutId(){
        return R.layout.c6;
    };
    /**
     * All three constructors make the view visible, inflate the layout and route clicks on w9 to
     * onClick.
     */
    public NewsSimpleModeView(@NonNull Context context) {
        super(context);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mMuteButton = findViewById(R.id.w9);
        mMuteButton.setOnClickListener(this);
    }

    public NewsSimpleModeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mMuteButton = findViewById(R.id.w9);
        mMuteButton.setOnClickListener(this);
    }

    public NewsSimpleModeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(VISIBLE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        mMuteButton = findViewById(R.id.w9);
        mMuteButton.setOnClickListener(this);

    }

    /**
     * Protected so subclasses can restyle it; its icon is set only by the mute observer.
     */
    protected ImageView mMuteButton;


    @Override
    public void attach(@NonNull ControlWrapper controlWrapper) {
        mControlWrapper = controlWrapper;
        // The icon follows the observer rather than the click handler, so it shows the state the
        // wrapper reports.
        controlWrapper.registerObsever(new VideoObserver() {
            @Override
            public void onMute(boolean isMute) {
                super.onMute(isMute);

                // Only simple mode writes the shared flag, so a player without the flag can mute
                // itself without altering the remembered value.
                if (isSimpleMode()) {
                    NewsVideoController.isMute = isMute;
                }
                if (isMute) {
                    mMuteButton.setImageResource(R.drawable.b3);
                } else {
                    mMuteButton.setImageResource(R.drawable.bk);
                }
            }
        });


        // restore the shared mute state once the player is set up
        postDelayed(new Runnable() {
            // The flag is checked when the runnable fires, not at attach time, so data set within
            // the 300 ms window still counts.
            @Override
            public void run() {
                if (isSimpleMode()) {
                    mControlWrapper.setMute(NewsVideoController.isMute);
                }
            }
        }, 300L);
    }

    /**
     * Requires attach to have run, as the wrapper is read without a null check; only an explicit
     * true value counts, while null or false give false.
     */
    private boolean isSimpleMode() {
        Boolean v = mControlWrapper.getData(
                "KEY_NEWS_SIMPLE_PORTRAIT_MODE____", Boolean.class);
        if (v != null && v == true) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.w9) {
            // Toggles from the wrapper's current state, e.g. unmuted gives setMute(true); the icon
            // then changes through the observer.
            mControlWrapper.setMute(!mControlWrapper.isMute());
        }
    }


    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Only play state 3 matters here, reshowing both the view and the button; other codes
        // leave them unchanged.
        switch (playState) {

            case 3:
                setVisibility(VISIBLE);
                mMuteButton.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player state 10 shows the view and 11 hides it, regardless of the simple-mode flag.
        switch (playerState) {
            case 10:
                setVisibility(VISIBLE);
                break;
            case 11:
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void setProgress(int duration, int position) {

    }

    @Override
    public void onLockStateChanged(boolean isLocked) {

    }

    /**
     * flag is compared with ActivityInfo orientation values, where SCREEN_ORIENTATION_PORTRAIT is
     * 1 and LANDSCAPE is 0; valueByType becomes left padding in landscape and right padding in
     * reverse landscape, e.g. REVERSE_LANDSCAPE with 40 gives padding (0,0,40,0), and other flags
     * leave padding unchanged.
     */
    @Override
    public void adjustView(int flag, int valueByType) {
        if (flag == 1) { //portrait
            setPadding(0, 0, 0, 0);
            setPadding(0, 0, 0, 0);
        } else if (flag == 0) {  //landscape
            setPadding(valueByType, 0, 0, 0);
            setPadding(valueByType, 0, 0, 0);

        } else if (flag == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) { //landscape
            setPadding(0, 0, valueByType, 0);
            setPadding(0, 0, valueByType, 0);
        }
    }

    @Override
    public void show(Animation anim) {

    }

    @Override
    public void hide(Animation anim) {

    }
}
