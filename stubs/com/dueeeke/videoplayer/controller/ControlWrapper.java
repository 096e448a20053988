// Stand-in for DKPlayer's com.dueeeke.videoplayer.controller.ControlWrapper (custom fork): what a control
// component reaches: the player, its controller, the player's observers, the danmu side and a small
// per-player data map.
package com.dueeeke.videoplayer.controller;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.dueeeke.videoplayer.observable.VideoObservable;
import com.dueeeke.videoplayer.observable.VideoObserver;

import java.util.HashMap;
import java.util.Map;

public class ControlWrapper {

    private final MediaPlayerControl mPlayerControl;
    private final BaseVideoController mController;
    private final VideoObservable mObservable;
    private final IDanmuController mDanmuController;
    private final Map<String, Object> mData = new HashMap<>();

    public ControlWrapper(MediaPlayerControl playerControl, BaseVideoController controller,
                          VideoObservable observable, IDanmuController danmuController) {
        mPlayerControl = playerControl;
        mController = controller;
        mObservable = observable;
        mDanmuController = danmuController;
    }

    // ---- player ----

    public void start() {
        mPlayerControl.start();
    }

    public void pause() {
        mPlayerControl.pause();
    }

    public boolean isPlaying() {
        return mPlayerControl.isPlaying();
    }

    public void replay(boolean resetPosition) {
        mPlayerControl.replay(resetPosition);
    }

    public void togglePlay() {
        if (isPlaying()) {
            pause();
        } else {
            start();
        }
    }

    public long getDuration() {
        return mPlayerControl.getDuration();
    }

    public long getCurrentPosition() {
        return mPlayerControl.getCurrentPosition();
    }

    public boolean isFullScreen() {
        return mPlayerControl.isFullScreen();
    }

    public void stopFullScreen() {
        mPlayerControl.stopFullScreen();
    }

    /** Portrait and normal size when in full screen, else landscape and full screen. */
    public void toggleFullScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (isFullScreen()) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            mPlayerControl.stopFullScreen();
        } else {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            mPlayerControl.startFullScreen();
        }
    }

    public void setMute(boolean isMute) {
        mPlayerControl.setMute(isMute);
    }

    public boolean isMute() {
        return mPlayerControl.isMute();
    }

    // ---- controller ----

    public boolean isShowing() {
        return mController.isShowing();
    }

    public void showInner() {
        mController.showInner();
    }

    public void hideInner() {
        mController.hideInner();
    }

    public void startFadeOut() {
        mController.startFadeOut();
    }

    public void toggleLockState() {
        mController.toggleLockState();
    }

    public void showDanmuSetting(boolean show) {
        mController.showDanmuSetting(show);
    }

    public void onDanmuStateChange(int status) {
        mController.onDanmuStateChange(status);
    }

    // ---- danmu ----

    public void showDanmu() {
        if (mDanmuController != null) {
            mDanmuController.showDanmu();
        }
    }

    public void hideDanmu() {
        if (mDanmuController != null) {
            mDanmuController.hideDanmu();
        }
    }

    public void setDanmuMaxLines(int maxLines) {
        if (mDanmuController != null) {
            mDanmuController.setDanmuMaxLines(maxLines);
        }
    }

    // ---- observers and data ----

    public VideoObservable getObservable() {
        return mObservable;
    }

    public void registerObsever(VideoObserver observer) {
        if (mObservable != null) {
            mObservable.registerObserver(observer);
        }
    }

    public void setData(String key, Object value) {
        mData.put(key, value);
    }

    /** The value kept under key, or null when there is none or it is not a clazz. */
    public <T> T getData(String key, Class<T> clazz) {
        Object value = mData.get(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }
}
