/*
 * A gesture-enabled video controller for news playback that builds its set of control components
 * and adds its own lock button and centre start/pause button on top. The base class drives it
 * through setPlayState, setPlayerState and the show/hide callbacks. The latest play state is kept
 * in mPlayState so that hideInner can leave the start button on screen while paused. The lock
 * button appears only in full screen, and locking it turns gestures off; while locked, a back
 * press only re-shows the controls. A simple-portrait-mode flag is held locally and mirrored into
 * the control wrapper's data store, and setMediaPlayer re-sends it after attaching.
 */
package com.dueeeke.videocontroller;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.jzvd.R;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.GestureView;
import com.dueeeke.videocontroller.component.LiveControlView;
import com.dueeeke.videocontroller.component.news.NewsErrorView;
import com.dueeeke.videocontroller.component.news.NewsPrepareView;
import com.dueeeke.videocontroller.component.news.NewsTitleView;
import com.dueeeke.videocontroller.component.news.NewsVodControlView;
import com.dueeeke.videoplayer.controller.GestureVideoController;
import com.dueeeke.videoplayer.controller.IDanmuController;
import com.dueeeke.videoplayer.controller.MediaPlayerControl;
import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.util.PlayerLog;
import com.dueeeke.videoplayer.util.PlayerUtils;

public class NewsVideoController extends GestureVideoController implements View.OnClickListener {

    /**
     * Clicking it toggles the wrapper's lock state, and its selected state mirrors that lock in
     * onLockStateChanged.
     */
    protected ImageView mLockButton;

    /**
     * Local copy of the simple-portrait flag, kept for when mControlWrapper is null; the
     * setMediaPlayer overloads push it into the wrapper.
     */
    private boolean isSimpleMode;
    protected ImageView mStartButton;
    /**
     * Last value passed to setPlayState; hideInner reads it to keep the start button visible in
     * state 4 (paused).
     */
    private int mPlayState;
    public static boolean isMute = true;
    protected ProgressBar mLoadingProgress;

    public NewsVideoController(@NonNull Context context) {
        this(context, null);
    }

    public NewsVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NewsVideoController(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.c9;
    }

    @Override
    protected void initView() {
        super.initView();
        setEnableOrientation(true);

        mLockButton = findViewById(R.id.wi);
        mLockButton.setOnClickListener(this);
        mLoadingProgress = findViewById(R.id.wz);
        // Starts hidden, and nothing else in this class changes its visibility.
        mLoadingProgress.setVisibility(GONE);
        mStartButton = findViewById(R.id.ww);
        mStartButton.setOnClickListener(this);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable, IDanmuController danmuController) {
        super.setMediaPlayer(mediaPlayer, observable, danmuController);
        // Re-applies the stored flag after the base attach, so a value set while mControlWrapper
        // was still null reaches the wrapper's data store.
        setSimplePortraitMode(this.isSimpleMode);
    }

    @Override
    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable) {
        super.setMediaPlayer(mediaPlayer, observable);
        setSimplePortraitMode(this.isSimpleMode);
    }

    public void addDefaultControlComponent(String title, boolean isLive) {
        // Shows the mute button by default.
        addDefaultControlComponent(title, isLive, true);
    }

    /**
     * Adds complete, error, prepare and title components, then a LiveControlView for live streams
     * or a NewsVodControlView for on-demand video, with GestureView always added last.
     */
    public void addDefaultControlComponent(String title, boolean isLive, boolean isShowMute) {
        CompleteView completeView = new CompleteView(getContext());
        NewsErrorView errorView = new NewsErrorView(getContext());
        NewsPrepareView prepareView = new NewsPrepareView(getContext());
        prepareView.setClickStart();
        NewsTitleView titleView = new NewsTitleView(getContext());
        titleView.setTitle(title);
        addControlComponent(completeView, errorView, prepareView, titleView);
        if (isLive) {
            addControlComponent(new LiveControlView(getContext()));
        } else {
            NewsVodControlView newsVodControlView = new NewsVodControlView(getContext());
            // The mute button's visibility comes from isShowMute; live streams get no mute setting
            // here.
            newsVodControlView.setmMuteButtonVisible(isShowMute);
            addControlComponent(newsVodControlView);
        }
        addControlComponent(new GestureView(getContext()));
        // Seeking is allowed only for on-demand video: isLive true gives
        // setCanChangePosition(false).
        setCanChangePosition(!isLive);
    }

    @Override
    public boolean onBackPressed() {
        // While locked, back re-shows the controls, shows a toast and consumes the event, so it
        // can't leave full screen until unlocked.
        if (isLocked()) {
            showInner();
            Toast.makeText(getContext(), R.string.xu, Toast.LENGTH_SHORT).show();
            return true;
        }
        // In full screen, back only exits full screen and returns that result; the base handling
        // runs only outside full screen.
        if (mControlWrapper.isFullScreen()) {
            return stopFullScreen();
        }
        return super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.wi) {
            mControlWrapper.toggleLockState();
        } else if (i == R.id.ww) {
            // The playing state is read before toggling so the icon reflects the new state: if it
            // was playing, pause() runs and changeStartButtonState(false) sets the u6 icon.
            boolean isP = mControlWrapper.isPlaying();
            if (isP) {
                mControlWrapper.pause();
            } else {
                mControlWrapper.start();
            }
            changeStartButtonState(!isP);
        }
    }

    @Override
    protected void onLockStateChanged(boolean isLocked) {
        // Locking turns gestures off and selects the lock button; unlocking reverses both, and
        // each direction shows its own toast.
        if (isLocked) {
            setGestureEnabled(false);
            mLockButton.setSelected(true);
            Toast.makeText(getContext(), R.string.xn, Toast.LENGTH_SHORT).show();
        } else {
            setGestureEnabled(true);
            mLockButton.setSelected(false);
            Toast.makeText(getContext(), R.string.xo, Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        mPlayState = playState;
        // Every state other than 3 (playing) and 4 (paused) hides the start button; state 4 then
        // forces it visible below, and state 3 keeps whatever visibility it already had.
        if (playState != 3 && playState != 4) {
            mStartButton.setVisibility(GONE);
        }
        switch (playState) {
            case 0:
                PlayerLog.e("STATE_IDLE");
                // Returning to idle clears the lock button's selected look.
                mLockButton.setSelected(false);
                break;

            case 2:
                PlayerLog.e("STATE_PREPARED");

                break;
            case 3:
                PlayerLog.e("STATE_PLAYING");
                break;
            case -1:
                PlayerLog.e("STATE_ERROR");
                break;
            case 4:
                PlayerLog.e("STATE_PAUSED");
                mStartButton.setVisibility(VISIBLE);
                break;

            case 7:
                PlayerLog.e("STATE_BUFFERED");
                break;

            case 1:
                PlayerLog.e("STATE_PREPARING");
                break;

            case 6:
                PlayerLog.e("STATE_BUFFERING");
                break;
            case 5:
                PlayerLog.e("STATE_PLAYBACK_COMPLETED");
                // On completion the lock button is hidden and deselected.
                mLockButton.setVisibility(GONE);
                mLockButton.setSelected(false);
                break;
        }

    }


    @Override
    public void setPlayerState(int playerState) {
        super.setPlayerState(playerState);
        switch (playerState) {
            case 10:
                PlayerLog.e("PLAYER_NORMAL");
                // Back to normal size, the controller fills its parent and the lock button is
                // hidden, because it is shown only in full screen.
                setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                mLockButton.setVisibility(GONE);
                break;
            case 11:
                PlayerLog.e("PLAYER_FULL_SCREEN");
                // On entering full screen, the lock button follows whether the controls are
                // currently showing.
                if (isShowing()) {
                    mLockButton.setVisibility(VISIBLE);
                } else {
                    mLockButton.setVisibility(GONE);
                }
                break;
        }
    }

    /**
     * Once a wrapper exists, its data store is the source of truth and a missing entry reads as
     * false; before that, the local field is returned.
     */
    public boolean isSimplePortraitMode() {
        if (mControlWrapper != null) {
            Boolean b = mControlWrapper.getData("KEY_NEWS_SIMPLE_PORTRAIT_MODE____", Boolean.class);
            return b == null ? false : b;
        }
        return this.isSimpleMode;
    }

    /**
     * Always updates the local field; without a wrapper nothing else is written, and
     * setMediaPlayer later carries the value over.
     */
    public void setSimplePortraitMode(boolean isSimpleMode) {
        this.isSimpleMode = isSimpleMode;
        if (mControlWrapper != null) {
            mControlWrapper.setData("KEY_NEWS_SIMPLE_PORTRAIT_MODE____", isSimpleMode);
        }
    }

    @Override
    protected void adjustView(int orientation, int deltaX) {
        super.adjustView(orientation, deltaX);
        // 24dp converted to pixels, e.g. 72px at a density of 3.
        int m = PlayerUtils.dp2px(getContext(), 24);
        if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            FrameLayout.LayoutParams lockLp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
            lockLp.setMargins(m, 0, m, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            FrameLayout.LayoutParams lockLp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
            // In landscape, deltaX is added to both side margins, e.g. 72 + 30 = 102px; portrait
            // and reverse landscape use the plain margin.
            lockLp.setMargins(m + deltaX, 0, m + deltaX, 0);
        } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
            FrameLayout.LayoutParams lockLp = (FrameLayout.LayoutParams) mLockButton.getLayoutParams();
            lockLp.setMargins(m, 0, m, 0);
        }
    }

    @Override
    protected void hide(Animation animation) {
        super.hide(animation);
        // The lock button is only touched in full screen; outside it, setPlayerState has already
        // set it to GONE.
        if (mControlWrapper.isFullScreen()) {
            mLockButton.setVisibility(GONE);
            if (animation != null) {
                mLockButton.startAnimation(animation);
            }
        }
    }

    @Override
    protected void show(Animation animation) {
        super.show(animation);
        if (mControlWrapper.isFullScreen()) {
            // Only animates when the button was GONE, so repeated show calls don't restart the
            // animation.
            if (mLockButton.getVisibility() == GONE) {
                mLockButton.setVisibility(VISIBLE);
                if (animation != null) {
                    mLockButton.startAnimation(animation);
                }
            }
        }
    }

    @Override
    public void hideInner() {
        super.hideInner();
        // keep the start button visible while paused
        if (mPlayState == 4) {
            return;
        }
        mStartButton.setVisibility(GONE);
    }

    @Override
    public void showInner() {
        super.showInner();
        // Refreshes the start button icon from the live playing state; this is skipped when no
        // wrapper is attached.
        if (mControlWrapper != null) {
            boolean isP = mControlWrapper.isPlaying();
            changeStartButtonState(isP);
        }
    }

    /**
     * Always makes the button visible, with icon u9 while playing and u6 otherwise.
     */
    private void changeStartButtonState(boolean isP) {
        mStartButton.setVisibility(VISIBLE);
        if (isP) {
            mStartButton.setImageResource(R.drawable.u9);
        } else {
            mStartButton.setImageResource(R.drawable.u6);
        }
    }
}
