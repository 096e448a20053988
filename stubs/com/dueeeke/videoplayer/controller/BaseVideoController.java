// Stand-in for DKPlayer's com.dueeeke.videoplayer.controller.BaseVideoController (custom fork): the view laid
// over a player that holds the control components, passes play/player state, progress and lock changes
// to them, and shows or hides them (hiding again after a timeout).
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.util.PlayerUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController extends FrameLayout {

    protected ControlWrapper mControlWrapper;

    /** Each component with whether it is private (attached, but its view is not added here). */
    protected final LinkedHashMap<IControlComponent, Boolean> mControlComponents = new LinkedHashMap<>();

    protected boolean mShowing;
    protected boolean mIsLocked;
    protected boolean mEnableOrientation;
    protected boolean mAdaptCutout;
    protected int mDefaultTimeout = 4000;
    protected Animation mShowAnim;
    protected Animation mHideAnim;

    private int mCurrentPlayState;
    private boolean mProgressRunning;

    private final Runnable mFadeOut = new Runnable() {
        @Override
        public void run() {
            hideInner();
        }
    };

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public void run() {
            if (mControlWrapper == null || !mProgressRunning) {
                return;
            }
            int duration = (int) mControlWrapper.getDuration();
            int position = (int) mControlWrapper.getCurrentPosition();
            for (IControlComponent component : components()) {
                component.setProgress(duration, position);
            }
            postDelayed(this, 1000);
        }
    };

    public BaseVideoController(@NonNull Context context) {
        this(context, null);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseVideoController(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /** The layout inflated into the controller, or 0 for none. */
    protected abstract int getLayoutId();

    protected void initView() {
        int layoutId = getLayoutId();
        if (layoutId != 0) {
            LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        }
        mShowAnim = new AlphaAnimation(0f, 1f);
        mShowAnim.setDuration(300);
        mHideAnim = new AlphaAnimation(1f, 0f);
        mHideAnim.setDuration(300);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable) {
        bindWrapper(mediaPlayer, observable, null);
    }

    public void setMediaPlayer(MediaPlayerControl mediaPlayer, VideoObservable observable,
                               IDanmuController danmuController) {
        bindWrapper(mediaPlayer, observable, danmuController);
    }

    private void bindWrapper(MediaPlayerControl mediaPlayer, VideoObservable observable,
                             IDanmuController danmuController) {
        mControlWrapper = new ControlWrapper(mediaPlayer, this, observable, danmuController);
        for (IControlComponent component : components()) {
            component.attach(mControlWrapper);
        }
    }

    // ---- components ----

    public void addControlComponent(IControlComponent... components) {
        if (components == null) {
            return;
        }
        for (IControlComponent component : components) {
            addControlComponent(component, false);
        }
    }

    public void addControlComponent(IControlComponent component, boolean isPrivate) {
        if (component == null) {
            return;
        }
        mControlComponents.put(component, isPrivate);
        if (mControlWrapper != null) {
            component.attach(mControlWrapper);
        }
        View view = component.getView();
        if (view != null && !isPrivate && view.getParent() != this) {
            addView(view, 0);
        }
    }

    public void removeAllControlComponent() {
        for (Map.Entry<IControlComponent, Boolean> entry : mControlComponents.entrySet()) {
            View view = entry.getKey().getView();
            if (view != null && !entry.getValue()) {
                removeView(view);
            }
        }
        mControlComponents.clear();
    }

    private void removeAllPrivateComponents() {
        List<IControlComponent> privates = new ArrayList<>();
        for (Map.Entry<IControlComponent, Boolean> entry : mControlComponents.entrySet()) {
            if (entry.getValue()) {
                privates.add(entry.getKey());
            }
        }
        for (IControlComponent component : privates) {
            mControlComponents.remove(component);
        }
    }

    private List<IControlComponent> components() {
        return new ArrayList<>(mControlComponents.keySet());
    }

    // ---- state from the player ----

    public void setPlayState(int playState) {
        mCurrentPlayState = playState;
        for (IControlComponent component : components()) {
            component.onPlayStateChanged(playState);
        }
        switch (playState) {
            case 0: // idle
                stopFadeOut();
                stopProgress();
                mIsLocked = false;
                mShowing = false;
                removeAllPrivateComponents();
                break;
            case 3: // playing
                startProgress();
                break;
            case 5: // completed
                stopProgress();
                mIsLocked = false;
                mShowing = false;
                break;
            case -1: // error
                stopProgress();
                mShowing = false;
                break;
            default:
                break;
        }
    }

    public void setPlayerState(int playerState) {
        for (IControlComponent component : components()) {
            component.onPlayerStateChanged(playerState);
        }
        int orientation = playerState == 11
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        adjustView(orientation, 0);
    }

    /** Lays the components out for orientation; deltaX is the cutout inset (always 0 here). */
    protected void adjustView(int orientation, int deltaX) {
        for (IControlComponent component : components()) {
            component.adjustView(orientation, deltaX);
        }
    }

    private void startProgress() {
        if (mProgressRunning) {
            return;
        }
        mProgressRunning = true;
        post(mShowProgress);
    }

    private void stopProgress() {
        mProgressRunning = false;
        removeCallbacks(mShowProgress);
    }

    // ---- showing and hiding ----

    public boolean isShowing() {
        return mShowing;
    }

    public void showInner() {
        if (!mShowing) {
            mShowing = true;
            show(mShowAnim);
        }
        startFadeOut();
    }

    public void hideInner() {
        stopFadeOut();
        if (mShowing) {
            mShowing = false;
            hide(mHideAnim);
        }
    }

    protected void toggleShowState() {
        if (mShowing) {
            hideInner();
        } else {
            showInner();
        }
    }

    protected void show(Animation animation) {
        for (IControlComponent component : components()) {
            component.show(animation);
        }
    }

    protected void hide(Animation animation) {
        for (IControlComponent component : components()) {
            component.hide(animation);
        }
    }

    public void startFadeOut() {
        stopFadeOut();
        if (mDefaultTimeout > 0) {
            postDelayed(mFadeOut, mDefaultTimeout);
        }
    }

    public void stopFadeOut() {
        removeCallbacks(mFadeOut);
    }

    // ---- lock ----

    public boolean isLocked() {
        return mIsLocked;
    }

    public void toggleLockState() {
        setLocked(!mIsLocked);
    }

    public void setLocked(boolean locked) {
        mIsLocked = locked;
        for (IControlComponent component : components()) {
            component.onLockStateChanged(locked);
        }
        onLockStateChanged(locked);
    }

    protected void onLockStateChanged(boolean isLocked) {
    }

    // ---- danmu settings ----

    public void showDanmuSetting(boolean show) {
        for (IControlComponent component : components()) {
            if (component instanceof IDanmuSettingComponent) {
                ((IDanmuSettingComponent) component).showSetting(show);
            }
        }
    }

    public void onDanmuStateChange(int status) {
        for (IControlComponent component : components()) {
            if (component instanceof IDanmuSettingComponent) {
                ((IDanmuSettingComponent) component).onDanmuStateChange(status);
            }
        }
    }

    // ---- orientation and full screen ----

    public void setEnableOrientation(boolean enableOrientation) {
        mEnableOrientation = enableOrientation;
    }

    public void disableOrientation() {
        mEnableOrientation = false;
    }

    public void setAdaptCutout(boolean adaptCutout) {
        mAdaptCutout = adaptCutout;
    }

    public void toggleFullScreen(Activity activity) {
        if (mControlWrapper != null) {
            mControlWrapper.toggleFullScreen(activity);
        }
    }

    protected boolean stopFullScreen() {
        Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity == null || activity.isFinishing() || mControlWrapper == null) {
            return false;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mControlWrapper.stopFullScreen();
        return true;
    }

    public boolean onBackPressed() {
        return false;
    }

    /** Stops the pending hide and progress updates and clears the shown and locked flags. */
    public void reset() {
        stopFadeOut();
        stopProgress();
        mShowing = false;
        mIsLocked = false;
    }
}
