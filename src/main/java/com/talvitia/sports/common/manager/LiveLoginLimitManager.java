/*
 * Limits how long a guest can watch a live stream before a login dialog appears. A TickCallback
 * registered with PollingTimeHelper drives checkLoginLimit, which adds one step per tick to a
 * counter that is loaded from and saved to SpUtils, so the total carries across sessions. Past the
 * lower limit a closable dialog is shown once. Past the upper limit a dialog without a close
 * button is shown while the sp_force_login_switch flag (default true) allows it. Tracking stops
 * when playback pauses, when original quality is chosen, when the activity is not resumed, or on
 * release.
 */
package com.talvitia.sports.common.manager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import app.log.Logger;
import com.talvitia.sports.common.data.bean.LiveVideo;
import com.talvitia.sports.common.dialog.MatchLiveLoginDialog;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.utils.PollingTimeHelper;
import com.talvitia.sports.utils.TickCallback;

/**
 * 直播间游客登录限制：累计观看时长超过阈值后弹出登录框。
 */
public class LiveLoginLimitManager {

    private MatchLiveLoginDialog loginDialog;

    private FragmentManager dialogFragmentManager;
    /**
     * Both limits are compared with strict greater-than. With a step of 1, the first dialog comes
     * on the 121st counted tick and the forced one on the 301st.
     */
    private final int normalLimitSeconds = 60 * 2;
    private final int forceLimitSeconds = 60 * 5;
    private LiveVideo.OnDefinitionChangeListener definitionChangeListener;
    private boolean forceLogin = false;
    /**
     * Restored from SpUtils in the constructor and written back in stopWatchTracking. It is never
     * reset here, so it keeps growing after login too.
     */
    private int watchedSeconds = 0;
    private FragmentActivity activity;
    private FragmentManager activityFragmentManager;
    private String lookTimeKey = "HAS_LOOK_TIME";
    private String showedOneTimeKey = "HasShowOneTime";


    public LiveLoginLimitManager(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        activityFragmentManager = fragmentManager;
        watchedSeconds = SpUtils.getInteger(lookTimeKey, 0);
    }

    public void startWatchTracking() {
        PollingTimeHelper.INSTANCE.addCallback(watchTimeListener);
    }

    TickCallback watchTimeListener = new TickCallback() {
        @Override
        public void onTick(long totalMs) {
            checkLoginLimit();
        }

        @Override
        public int getStep() {
            return 1;
        }
    };

    public void stopWatchTracking() {
        PollingTimeHelper.INSTANCE.removeCallback(watchTimeListener);
        // Saving here means every path that stops tracking, including release and a non-resumed
        // activity, stores the running total.
        SpUtils.putValue(lookTimeKey, getWatchedSeconds());
    }

    public void release() {
        dismissLoginDialog();
        stopWatchTracking();
    }

    /**
     * 暂停时停止计时并关闭登录框。
     */
    public void onPlayStatusChanged(boolean playing) {
        if (!playing) {
            stopWatchTracking();
            dismissLoginDialog();
        }
    }

    /**
     * 切到原画：停轮询、关框，并通知「原画质」。
     */
    public void onOriginalQualitySelected(boolean isOriginal) {
        if (isOriginal) {
            stopWatchTracking();
            dismissLoginDialog();
            if (null != definitionChangeListener) {
                definitionChangeListener.onChange("原画质", 0);
            }
        }
    }

    /**
     * 若仍需拦截则再次展示登录框
     */
    public void showLoginDialogIfAllowed() {
        dismissLoginDialog();
        // Closing the dialog calls markForceLogin, so after a close click this method no longer
        // reopens it.
        if (loginDialog != null && !forceLogin && !UserSession.isLoggedIn()) {
            loginDialog.showDialog(dialogFragmentManager);
            loginDialog.setShowClose(true);
        }
    }

    private void checkLoginLimit() {
        Logger.debug("LiveLoginLimitManager ====>>>  看了 " + watchedSeconds + " s");

        // 登录框显示期间不计时
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }
        watchedSeconds += watchTimeListener.getStep();
        if (UserSession.isLoggedIn()) {
            return;
        }

        // 超过 5 分钟强制登录
        if (getWatchedSeconds() > forceLimitSeconds && SpUtils.getBoolean("sp_force_login_switch", true)) {

            forceLogin = true;
            showLoginDialog(false);
            return;
        }
        // 超过 2 分钟首次弹窗
        if (getWatchedSeconds() > normalLimitSeconds && !SpUtils.getBoolean(showedOneTimeKey, false)) {
            showLoginDialog(true);
            // The once-only flag is stored only when the activity was resumed, because otherwise
            // showLoginDialog returns without showing anything. In that case the first dialog can
            // still come later.
            if (isActivityResumed()) {
                SpUtils.putValue(showedOneTimeKey, true);
            }
        }
    }

    private boolean isActivityResumed() {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed()
                && activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    private int getWatchedSeconds() {
        return watchedSeconds;
    }

    public void showLoginDialog(boolean showClose) {


        if (!isActivityResumed()) {

            if (activity != null) {
                Logger.debug("LiveLoginLimitManager ====>>>  activity 状态===>> " + activity.isFinishing() + " " + activity.isDestroyed() + "  " + (activity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) + " ");
            }
            // Ticks end here until startWatchTracking is called again, and the count so far is
            // saved.
            stopWatchTracking();
            return;
        }
        if (loginDialog == null) {
            createLoginDialog(activity, activityFragmentManager);
        }
        // dialogFragmentManager is assigned only by createLoginDialog, so it stays null until the
        // first dialog is created.
        if (loginDialog != null && dialogFragmentManager != null) {


            try {
                dismissLoginDialog();
                loginDialog.showDialog(dialogFragmentManager);
                loginDialog.setShowClose(showClose);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    private void createLoginDialog(Context context, FragmentManager fragmentManager) {
        loginDialog = new MatchLiveLoginDialog();
        dialogFragmentManager = fragmentManager;
        // A login click opens the login route, dismissal reports the 标清 definition to the
        // listener, and the close button sets forceLogin.
        loginDialog.setOnLoginClickListener(() -> navigateToLogin(context));
        loginDialog.setOnDialogDismissListener(this::notifyStandardDefinition);
        loginDialog.setOnCloseClickListener(this::markForceLogin);
    }

    private void dismissLoginDialog() {
        try {

            if (loginDialog != null)
                loginDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    private void notifyStandardDefinition() {
        if (definitionChangeListener != null) {
            definitionChangeListener.onChange("标清", 0);
        }
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener l) {
        definitionChangeListener = l;
    }

    private static void navigateToLogin(Context context) {
        ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
    }

    private void markForceLogin() {
        forceLogin = true;
    }
}
