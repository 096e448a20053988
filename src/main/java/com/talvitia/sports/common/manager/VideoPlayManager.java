/*
 * Gates live playback behind login for guests. A SafeCountDownTimer ticking every second adds up
 * watched time while no user is logged in. It shows a closable MatchLiveLoginDialog once at two
 * minutes, and a forced one at five minutes when the sp_force_login_switch preference is on
 * (default true). init must run first: it binds the fragment manager, video view and handler, and
 * subscribes to login and logout events until the owner's ON_DESTROY calls stopObserving. Login
 * changes dismiss or rearm the dialog and can swap the stream between hd and ld entries.
 */
package com.talvitia.sports.common.manager;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.data.bean.ResolutionInfo;
import com.talvitia.sports.common.dialog.MatchLiveLoginDialog;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.utils.SpUtils;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.constants.Constants;
import app.context.AppHolder;
import app.log.Logger;
import timer.SafeCountDownTimer;

import java.util.ArrayList;
import java.util.List;

/**
 * 倒计时管理类
 */

public class VideoPlayManager {
    //5分钟后弹出登录框(强制登录)
    private final int forceLoginTimeMs = 5 * 60 * 1000;
    //2分钟后弹出登录框(可关闭登录)
    private final int showLoginTimeMs = 2 * 60 * 1000;
    //单位为毫秒
    private final int countDownTimeMs = 10 * 60 * 1000;
    private static VideoPlayManager instance;
    private FragmentManager fragmentManager;
    private MatchLiveLoginDialog loginDialog;
    private DKVideoView videoView;
    private long startTime = 0;
    private long pauseTime = 0;
    /**
     * When true, closing the login dialog or receiving a login event schedules refreshResolution.
     */
    private boolean needsRefresh = false;
    /**
     * Gates both showing the login dialog and refreshResolution; it is false by default, so
     * nothing is shown until setLoginEnabled(true).
     */
    private boolean loginEnabled = false;
    private OnResolutionChangeListener resolutionListener;
    private String videoFormat = "";

    /**
     * 监听登录界面
     */
    private Observer<Boolean> loginObserver;
    private Observer<LogoutEvent> logoutObserver;
    private boolean firstPlay = true;
    private Handler handler = null;
    /**
     * Holds milliseconds and is compared against the Ms thresholds. It starts at 1000 and each
     * counted tick adds 1000, so it reaches showLoginTimeMs (120000) after 119 ticks and
     * forceLoginTimeMs (300000) after 299. Nothing in this class resets it, so time keeps adding
     * up across restartCountDown calls.
     */
    private int elapsedSeconds = 1000;
    private SafeCountDownTimer countDownTimer = new SafeCountDownTimer(countDownTimeMs, 1000) {
        @Override
        protected void onTick(long millisUntilFinished) {
            super.onTick(millisUntilFinished);

            // Ticks while logged in are ignored and add no watched time.
            if (UserSession.isLoggedIn()) return;

            elapsedSeconds += 1000;
            Logger.debug("VideoPlayManager ====>>>  \u770b\u4e86 " + elapsedSeconds + " s");
            // Forced prompt: it has no close button and the timer is cancelled, so counting stops
            // until something restarts it.
            if (elapsedSeconds >= forceLoginTimeMs && SpUtils.getBoolean("sp_force_login_switch", Boolean.TRUE)) {
                showLoginDialog(AppHolder.getContext(), false);
                if (null != countDownTimer) {
                    countDownTimer.cancel();
                }
            } else {
                // Closable prompt: shown only from two minutes on, and only while firstPlay is
                // still true.
                if (elapsedSeconds < showLoginTimeMs || !firstPlay) return;
                showLoginDialog(AppHolder.getContext(), true);
            }
            //可关闭的登录框只弹出一次
            firstPlay = false;
            // Asks the floating window to sync its play state after a prompt has been shown.
            if (FloatWindowManager.getInstance().isShowing()) {
                FloatWindowManager.getInstance().syncPlayState();
            }
        }

        @Override
        protected void onFinish() {
            super.onFinish();
        }
    };

    /**
     * Restarts guest counting on logout only while the floating window is showing; otherwise
     * nothing happens here.
     */
    private void onLogout(LogoutEvent logoutEvent) {
        if (logoutEvent == null) return;
        //退出登录倒计时
        if (FloatWindowManager.getInstance().isShowing()) {
            restartCountDown();
        }
    }

    public static VideoPlayManager getInstance() {
        if (instance == null) {
            synchronized (VideoPlayManager.class) {
                if (instance == null) {
                    instance = new VideoPlayManager();
                }
            }
        }
        return instance;
    }

    public VideoPlayManager() {
    }

    /**
     * Must run before any call that uses the handler or fragment manager; each call also adds
     * another lifecycle observer to the given owner.
     */
    public void init(LifecycleOwner lifecycleOwner, FragmentManager fragmentManager, DKVideoView videoView, boolean needsRefresh) {
        this.fragmentManager = fragmentManager;
        this.videoView = videoView;
        this.needsRefresh = needsRefresh;
        handler = new LifecycleHandler(lifecycleOwner);

        lifecycleOwner.getLifecycle().addObserver(new LifecycleEventObserver() {
            @Override
            public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    stopObserving();
                }
            }
        });

        // Unsubscribes the observers from any earlier init before they are replaced; without this,
        // the old lambdas, which capture the old video view, would stay subscribed forever.
        removeBusObservers();

        loginObserver = loginSuccess -> {
            onLoginStateChanged(videoView, needsRefresh, loginSuccess);
        };

        logoutObserver = logoutEvent -> {
            onLogout(logoutEvent);
        };

        observeEvents();
    }

    public void setLoginEnabled(boolean loginEnabled) {
        this.loginEnabled = loginEnabled;
    }

    public void setOnResolutionChangeListener(OnResolutionChangeListener listener) {
        this.resolutionListener = listener;
    }

    /**
     * 倒计时是否开始执行
     */
    public boolean isCountingDown() {
        // A paused timer counts as counting down, so it still reports true.
        return countDownTimer != null && (countDownTimer.isRunning() || countDownTimer.isPaused());
    }

    /**
     * 切换画质
     */
    public boolean switchResolution(ResolutionInfo resolutionInfo) {
        // Returns true only when a real switch happened: a null view or info, an empty current
        // URL, or an unchanged URL all return false without touching playback.
        if (videoView == null || resolutionInfo == null) {
            return false;
        }
        String currentUrl = videoView.getmUrl();
        String newUrl = resolutionInfo.getUrl();
        if (TextUtils.isEmpty(currentUrl) || currentUrl.equals(newUrl)) {
            return false;
        }
        // 切换播放地址
        videoView.release();
        videoView.setUrl(newUrl);
        videoView.start();
        // 通知回调
        if (resolutionListener != null) {
            resolutionListener.onResolutionChanged(resolutionInfo);
        }
        return true;
    }

    /**
     * ld，sd，hd，ud
     */
    private static List<ResolutionInfo> resolutionList = new ArrayList<>();

    /**
     * 关闭监听
     */
    public void stopObserving() {
        // Called on ON_DESTROY and when the dialog cannot be shown; it cancels the timer but
        // leaves elapsed time and the dialog reference as they are.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        removeBusObservers();
    }

    private void removeBusObservers() {
        // Both observers are created together in init, so checking loginObserver alone also covers
        // logoutObserver.
        if (loginObserver != null) {
            LiveEventBus
                    .get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class)
                    .removeObserver(loginObserver);
            LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                    .removeObserver(logoutObserver);
        }
    }


    @Nullable
    public ResolutionInfo buildResolution(List<ResolutionInfo> playUrls, String type) {
        if (playUrls == null || TextUtils.isEmpty(type)) {
            return null;
        }
        String flv = "", rtmp = "", m3u8 = "";
        for (ResolutionInfo resolutionInfo : playUrls) {
            if (type.equals(resolutionInfo.getResolutionType())
                    && !TextUtils.isEmpty(resolutionInfo.getUrl())) {
                if ("flv".equals(resolutionInfo.getVideoFormat())) {
                    flv = resolutionInfo.getUrl();
                } else if ("rtmp".equals(resolutionInfo.getVideoFormat())) {
                    rtmp = resolutionInfo.getUrl();
                } else if ("m3u8".equals(resolutionInfo.getVideoFormat())) {
                    m3u8 = resolutionInfo.getUrl();
                    m3u8 = normalizeUrl(m3u8);
                }
            }
        }
        if (!TextUtils.isEmpty(flv)) {
            return new ResolutionInfo(type, "flv", flv);
        }
        if (!TextUtils.isEmpty(rtmp)) {
            return new ResolutionInfo(type, "rtmp", rtmp);
        }
        if (!TextUtils.isEmpty(m3u8)) {
            return new ResolutionInfo(type, "m3u8", m3u8);
        }
        return null;
    }

    private ResolutionInfo findResolution(List<ResolutionInfo> playUrls, String targetLevel) {
        if (playUrls == null || TextUtils.isEmpty(targetLevel)) {
            return null;
        }
        // With no fixed videoFormat, buildResolution picks the best format; otherwise only an
        // entry matching both level and format is returned, and the first match wins.
        if (TextUtils.isEmpty(videoFormat)) {
            return buildResolution(playUrls, targetLevel);
        }
        for (ResolutionInfo info : playUrls) {
            if (targetLevel.equals(info.getResolutionType())
                    && videoFormat.equals(info.getVideoFormat())) {
                return info;
            }
        }
        return null;
    }

    private String normalizeUrl(String url) {
        // A URL starting with either prefix is kept as is. Any other URL, such as a
        // scheme-relative //host/path, gets https: prepended in release builds and http: in
        // others.
        if (url.startsWith(Constants.httpPrefix) || url.startsWith(Constants.httpsPrefix)) {
            return url;
        }
        if (EnvUtils.isRelease()) {
            return "https:" + url;
        } else {
            return "http:" + url;
        }
    }

    private void refreshResolution() {
        // Skipped while login is disabled or while the floating window is showing or paused.
        // Otherwise logged-in users get the hd entry and guests the ld entry, and switchResolution
        // ignores a null or unchanged result.
        if (!loginEnabled) return;
        if (FloatWindowManager.getInstance().isShowing() || FloatWindowManager.getInstance().isPaused()) {
            return;
        }
        if (UserSession.isLoggedIn()) {
            switchResolution(findResolution(resolutionList, "hd"));
        } else {
            switchResolution(findResolution(resolutionList, "ld"));
        }
    }

    /**
     * Runs 110 ms after a login event that left the user logged out; a paused floating window
     * keeps the count from restarting.
     */
    private void checkDismiss() {
        if (FloatWindowManager.getInstance().isPaused()) {
            return;
        }
        restartCountDown();
    }

    //====================倒计时核心方法======

    /**
     * 横竖屏切换后重新显示登录框
     */
    public void onScreenChanged() {
        if (loginDialog != null) {
            Logger.debug("VideoPlayManager ====>>> onScreenChangedDismiss==" + loginDialog.isVisible());
        }
        // Re-shows an open guest dialog so it is rebuilt for the new orientation, with the close
        // button decided again from elapsed time; below two minutes the dialog stays dismissed.
        if (loginDialog != null && loginDialog.isVisible() && !UserSession.isLoggedIn()) {
            Logger.debug("VideoPlayManager ====>>> loginDialog \u770b\u4e86 " + elapsedSeconds);
            loginDialog.dismissAllowingStateLoss();
            // 2 -5 分钟
            if (elapsedSeconds >= showLoginTimeMs && elapsedSeconds < forceLoginTimeMs) {
                loginDialog.showDialog(fragmentManager);
                loginDialog.setShowClose(true);
            } else if (elapsedSeconds >= forceLoginTimeMs) {
                // 大于5分钟
                loginDialog.showDialog(fragmentManager);
                loginDialog.setShowClose(false);
            }
        }
    }

    public void restartCountDown() {
        // Does nothing for logged-in users or while the dialog is up, so closing the dialog is
        // what rearms the full ten-minute run.
        if (UserSession.isLoggedIn()) {
            return;
        }
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        countDownTimer.setMillisInFuture(countDownTimeMs);
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    private void showLoginDialog(Context activity, boolean showClose) {
        if (activity == null) {
            Logger.debug("VideoPlayManager ====>>>  showDialog activity is null ");
            return;
        }
        // Only a FragmentActivity is checked: if it is finishing, destroyed or not resumed, all
        // observing stops and no dialog is shown. Any other Context passes straight through.
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()
                    || (fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)) {
                Logger.debug("VideoPlayManager ====>>>  showDialog activity \u72b6\u6001===>> "
                        + fragmentActivity.isFinishing() + " " + fragmentActivity.isDestroyed()
                        + "  " + (fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED)
                        + " ");
                stopObserving();
                return;
            }
        }

        // One dialog instance is reused; its listeners are replaced on every call so the click
        // handler sees this call's showClose.
        if (null == loginDialog) {
            loginDialog = new MatchLiveLoginDialog();
        }
        loginDialog.setShowClose(showClose);
        loginDialog.setOnLoginClickListener(() -> onLoginClick(showClose, activity));
        loginDialog.setOnDialogDismissListener(this::onLoginDialogDismiss);

        try {
            if (!loginDialog.isShowing()) {
                if (loginEnabled) {
                    Logger.debug("VideoPlayManager ====>>> showDialog ");
                    // Any stale dialog is dismissed first; exceptions while showing are printed
                    // and otherwise ignored.
                    dismissLoginDialog();
                    loginDialog.showDialog(fragmentManager);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closing the dialog rearms counting, which does nothing if logged in, then refreshes the
     * resolution when init asked for it.
     */
    private void onLoginDialogDismiss() {
        restartCountDown();
        // dialog dismiss after refresh
        if (needsRefresh) {
            scheduleRefresh();
        }
    }

    private void onLoginClick(boolean showClose, Context activity) {
        if (null != countDownTimer) {
            countDownTimer.cancel();
        }
        // Only a closable dialog is dismissed; the forced one stays open while the login route
        // opens.
        if (showClose && null != loginDialog) {
            loginDialog.dismissAllowingStateLoss();
        }
        ARouter.getInstance().build("/USER/LoginRegisterActivity")
                .navigation(activity);
    }

    private void observeEvents() {
        // observeForever is not tied to a lifecycle, which is why stopObserving and init remove
        // these observers explicitly.
        LiveEventBus
                .get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class)
                .observeForever(loginObserver);
        LiveEventBus.get("KEY_LogoutEvent", LogoutEvent.class)
                .observeForever(logoutObserver);
    }

    private void onLoginStateChanged(DKVideoView videoView, boolean needsRefresh, Boolean loginSuccess) {
        if (!loginSuccess) return;
        // A confirmed login cancels an active timer and closes the dialog. Otherwise, unless the
        // floating window is showing, an active timer is checked again 110 ms later through
        // checkDismiss.
        if (UserSession.isLoggedIn()) {
            if (countDownTimer != null) {
                if (!countDownTimer.isCancelled() && !countDownTimer.isFinished()) {
                    countDownTimer.cancel();
                }
            }
            if (null != loginDialog) {
                loginDialog.dismissAllowingStateLoss();
            }
        } else {
            //未登录
            if (!FloatWindowManager.getInstance().isShowing()) {
                if (!countDownTimer.isCancelled() && !countDownTimer.isFinished()) {
                    if (null != handler) {
                        handler.postDelayed(this::checkDismiss, 110);
                    }
                }
            }
        }
        // A refresh needs a bound view and needsRefresh from init, and is itself delayed 110 ms.
        if (videoView == null) return;
        if (needsRefresh) {
            scheduleRefresh();
        }
    }

    private void dismissLoginDialog() {
        try {
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
        } catch (Exception e) {
        }
    }

    private void scheduleRefresh() {
        // Uses the handler created in init, so init must have run first.
        handler.postDelayed(this::refreshResolution, 110);
    }

    public interface OnResolutionChangeListener {
        void onResolutionChanged(ResolutionInfo resolutionInfo);
    }
}
