/*
 * Keeps one process-wide floating window that borrows a live video view and its web view, shows
 * them over other apps, and then either hands them to the live room or releases them. show
 * detaches both views from their current parents, wraps them in a new VideoFloatView added through
 * the WindowManager, and registers a playback observer and two login event-bus observers. hide
 * removes the window and, depending on the skipRelease, pausedByUser and paused flags, leaves the
 * player alive, saves its mute and pause state, or releases it. Login launch pauses and hides the
 * window, login finish restores it after a short delay, and jumpToLive posts the current mute and
 * pause state on the event bus before hiding.
 */
package com.talvitia.sports.common.manager.levitation;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.lifecycle.Observer;

import app.context.AppHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.observable.VideoObserver;
import com.dueeeke.videoplayer.observable.VideoPlayObservable;
import com.dueeeke.videoplayer.videoview.DanmukuVideoView;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.manager.VideoPlayManager;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.webview.LiveWebview;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.superplayer.SuperPlayerView;
import permission.BuildVersionHelper;
import permission.OverlayPermissionUtils;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * 悬浮窗管理器
 */
public class FloatWindowManager {

    /**
     * Lazily created singleton; volatile makes the fully constructed instance visible to other
     * threads once the reference is published.
     */
    private static volatile FloatWindowManager instance;

    /**
     * Set on every show call before the early-return checks, so it changes even when show ends up
     * displaying nothing.
     */
    private Context context;

    private VideoFloatView floatView;
    private DanmukuVideoView videoView;
    private LiveWebview webview;
    private WindowManager windowManager;
    private WindowManager.LayoutParams layoutParams;
    /**
     * Kept from the last successful show and reused by the restore paths and by jumpToLive when
     * building LiveParams.
     */
    private String anchorId;
    /**
     * True while no window is added: show proceeds only when idle and hide only when not, so
     * repeated calls of either are no-ops.
     */
    private boolean idle = true;
    private boolean showing = false;

    private VideoObserver<View> videoObserver;
    private Observer<Boolean> loginFinishObserver;
    private Observer<Boolean> loginLaunchObserver;
    private boolean skipRelease = false; // 跳转直播间时跳过 videoView.release()
    private boolean paused = false; // 登录等中间态，视频暂停，不退出也不释放
    private boolean pausedByUser = false; // 用户主动关闭，复位时恢复
    private boolean restoring = false; // 复位中，show 使用保存的静音/暂停状态
    private boolean savedMute = true; // paused 时保存的静音状态
    private boolean savedPaused = false; // paused 时保存的播放/暂停状态
    /**
     * When non-null and contained in the top activity's component string, show returns without
     * displaying anything.
     */
    private String activityName;
    /**
     * The no-argument Handler binds to the constructing thread's Looper; release nulls it, and
     * onLoginFinished creates a new one when needed.
     */
    private Handler handler = new Handler();

    public static FloatWindowManager getInstance() {
        // The unlocked check skips synchronization once the instance exists; the second check
        // inside the lock stops two racing threads from each constructing one.
        if (instance == null) {
            synchronized (FloatWindowManager.class) {
                if (instance == null) {
                    instance = new FloatWindowManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取当前栈顶 Activity 的 ComponentName 字符串
     */
    private String getTopActivityName(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) return null;
        try {
            // Asks for only the most recent task; on newer Android versions this call is limited
            // to the caller's own tasks.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1); // 最近任务
            if (tasks == null || tasks.isEmpty()) {
                return null;
            }

            ComponentName cn = tasks.get(0).topActivity;
            // show matches with contains on this string, so activityName may be just part of a
            // class name.
            return cn != null ? cn.toString() : null; // ComponentInfo{com.xxx.AActivity}
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void addFloatView(Context context, DanmukuVideoView videoView) {
        // Taken from the application context and cached, so later shows reuse the same
        // WindowManager.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }
        Point point = new Point();
        windowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;
        // Built once and handed to each new float view, so changes made to this object persist
        // between shows; release clears it so the next show rebuilds the defaults.
        if (layoutParams == null) {
            layoutParams = new WindowManager.LayoutParams();
            layoutParams.packageName = context.getPackageName();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // NOT_FOCUSABLE leaves key focus with the app underneath, and NOT_TOUCH_MODAL lets
            // touches outside the small window reach the windows behind it.
            layoutParams.flags =
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                            | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                            | WindowManager.LayoutParams.FLAG_LAYOUT_INSET_DECOR;
            // From API 26 overlays must use TYPE_APPLICATION_OVERLAY; older releases fall back to
            // TYPE_SYSTEM_ERROR.
            layoutParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
            layoutParams.format = PixelFormat.RGBA_8888;
            layoutParams.gravity = Gravity.START | Gravity.TOP;
            // With START|TOP gravity these place the window's top-left corner near the
            // bottom-right: a 1080x2340 screen at density 3 gives x = 1080 - 300 = 780 and y =
            // 2340 - 600 = 1740.
            layoutParams.x = screenWidth - dpToPx(context, 100);
            layoutParams.y = screenHeight - dpToPx(context, 200);
        }
        // A fresh float view is built on each show; the previous one is no longer referenced here.
        floatView = new VideoFloatView(context);
        floatView.setParams(layoutParams);
        floatView.setIsShowing(true);

        floatView.setOnControlClickListener(new VideoFloatView.ControlClickListener() {
            @Override
            public void onClose() {
                hide();
            }

            @Override
            public void onExpand() {
                jumpToLive(true);
            }

            @Override
            public void onLogin() {
                ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
            }

            @Override
            public void onMute() {
                // The icon's selected state is the mute state itself: isMuted, hide and jumpToLive
                // all read it back from the icon rather than from the player.
                ImageView ivmute = floatView.getMuteIv();
                if (ivmute != null) {
                    ivmute.setSelected(!ivmute.isSelected());
                    videoView.setMute(ivmute.isSelected());
                }
            }

            @Override
            public void onClick() {
                jumpToLive(false);
            }
        });
    }

    /**
     * paused is cleared first because show refuses to run while it is set, and restoring makes
     * show apply savedMute and savedPaused instead of the false, false arguments passed here.
     */
    private void restorePlayback() {
        paused = false;
        restoring = true;
        show(AppHolder.getContext(), videoView, webview, anchorId, false, false);
        // The login-required overlay is refreshed only while VideoPlayManager reports a countdown.
        if (VideoPlayManager.getInstance().isCountingDown()) {
            syncPlayState();
        }
        restoring = false;
    }

    private void onLoginFinished(Boolean isFinish) {
        if (!isFinish) return;
        if (handler == null) handler = new Handler();
        // handler is null after release, so it is recreated before posting the 100 ms delayed
        // restore.
        handler.postDelayed(this::restorePlayback, 100);
    }

    private void onLoginLaunched(Boolean isLaunched) {
        if (!isLaunched) return;
        // Set before hide so hide keeps the player and saves its mute and pause state instead of
        // releasing it.
        paused = true;
        hide();
        if (videoView != null) videoView.pause();
    }

    public void detachFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }

    /**
     * Hiding records pausedByUser; showing again acts only if that flag is set, restoring the
     * saved state when the float window is allowed and releasing the player otherwise.
     */
    public void setUserVisible(boolean visible) {
        if (visible) {
            if (pausedByUser) {
                pausedByUser = false;
                if (isFloatWindowEnabled(AppHolder.getContext())) {
                    restoring = true;
                    show(AppHolder.getContext(), this.videoView, webview, anchorId, false, false);
                    if (VideoPlayManager.getInstance().isCountingDown()) {
                        syncPlayState();
                    }
                    restoring = false;
                } else {
                    release();
                }
            }
        } else {
            // Set before hide for the same reason as paused: hide then keeps the player and saves
            // its state.
            pausedByUser = true;
            hide();
            if (videoView != null) videoView.pause();
        }
    }

    public void show(Context context,
                     DanmukuVideoView videoView,
                     LiveWebview webview,
                     String anchorId,
                     boolean muteStatus,
                     boolean pauseStatus) {
        this.context = context;
        // Returns when a window is already up, no video view is given, or a login pause is
        // pending.
        if (!idle || videoView == null || paused) {
            return;
        }

        String name = getTopActivityName(AppHolder.getContext());
        if (name != null && activityName != null && name.contains(activityName)) return;

        this.videoView = videoView;
        this.webview = webview;
        this.anchorId = anchorId;
        // Cleared before the window is added and set back to true if adding fails, so a failed
        // show leaves the manager idle.
        idle = false;

        addFloatView(context, videoView);

        // Removing the controller and hiding danmu leaves only the video picture inside the small
        // window.
        videoView.setVideoController(null);
        videoView.hideDanmu();

        if (restoring) {
            videoView.setMute(savedMute);
            if (floatView.getMuteIv() != null) floatView.getMuteIv().setSelected(savedMute);
            if (savedPaused) {
                videoView.pause();
            } else {
                videoView.resume();
            }
        } else {
            videoView.setMute(muteStatus);
            if (floatView.getMuteIv() != null) floatView.getMuteIv().setSelected(muteStatus);
            if (pauseStatus) {
                videoView.pause();
            } else {
                videoView.resume();
            }
        }

        // A View can have only one parent, so both views must leave their current containers
        // before the float view attaches them, or adding them would throw.
        detachFromParent(videoView);
        detachFromParent(webview);

        try {
            floatView.attachVideoView(videoView);
            floatView.attachWebview(webview);
            // If this throws, for example without overlay permission, idle is restored and no
            // observers are registered.
            windowManager.addView(floatView, layoutParams);
            showing = true;
        } catch (Exception e) {
            e.printStackTrace();
            idle = true;
            return;
        }

        // Hides the window when any other view starts playing; a start from this window's own
        // video view is ignored.
        videoObserver = new VideoObserver<View>() {
            @Override
            public void onStart(View observable) {
                super.onStart(observable);
                if (observable == videoView) return;
                hide();
            }
        };

        // Observers are rebuilt on each show, replacing the previous pair, and release removes them.
        unregisterLoginObservers();
        // Method references create new observer objects each time, which is why the previous pair
        // is removed by reference just above.
        loginFinishObserver = this::onLoginFinished;
        loginLaunchObserver = this::onLoginLaunched;

        registerObservers();
    }

    public void jumpToLive(boolean isFull) {
        // Tells the following hide to leave the player alive so the live room can take it over.
        skipRelease = true;
        if (floatView != null) {
            // The views are detached from the float view before hiding so they are free to be
            // placed elsewhere.
            floatView.detachVideoView();
            floatView.detachWebview();
        }
        LiveParams params = new LiveParams();
        params.setAnchorId(anchorId);
        params.setFrom(100);
        params.setOpenFullScreen(isFull);
        params.setFlag(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

        if (floatView != null && floatView.getMuteIv() != null) {
            params.setMuteStatus(floatView.getMuteIv().isSelected());
        }
        SuperPlayerView player = videoView;
        // Play state 4 is the same test isVideoPaused uses for a paused video.
        if (player != null && player.getCurrentPlayState() == 4) {
            params.setPauseStatus(true);
        } else {
            params.setPauseStatus(false);
        }

        // Posted before hide, so the params carry the mute and pause state as they were in the
        // window.
        LiveEventBus.get("KEY_START_LIVE_DETAILACTIVITY_", LiveParams.class).post(params);
        hide();
    }

    public void syncPlayState() {
        if (floatView == null) return;
        // Shows the login-required state whenever no user is logged in.
        floatView.setLoginRequired(!UserSession.isLoggedIn());
    }

    private void registerObservers() {
        VideoPlayObservable.register(videoObserver);
        // observeForever is not tied to any lifecycle, so these observers stay active until
        // removed by unregisterLoginObservers; the video observer, by contrast, is dropped on
        // every hide.
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class)
                .observeForever(loginFinishObserver);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class)
                .observeForever(loginLaunchObserver);
    }

    private void unregisterLoginObservers() {
        if (loginFinishObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class)
                    .removeObserver(loginFinishObserver);
        }
        if (loginLaunchObserver != null) {
            LiveEventBus.get("KEY_LOGIN_ACTIVITY_LAUNCH", Boolean.class)
                    .removeObserver(loginLaunchObserver);
        }
    }

    /**
     * Releases the player, cancels pending restores, forgets the views and layout params, and
     * resets the flags so the next show starts from defaults.
     */
    public void release() {
        if (videoView != null) {
            videoView.release();
            videoView = null;
        }
        if (handler != null) {
            // Passing null removes every pending callback, including a restorePlayback posted by
            // onLoginFinished.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        webview = null;
        layoutParams = null;
        idle = true;
        showing = false;
        skipRelease = false;
        paused = false;
        pausedByUser = false;
        unregisterLoginObservers();
    }

    public void hide() {
        if (idle) return;
        if (floatView == null) {
            return;
        }
        idle = true;
        showing = false;
        floatView.setIsShowing(false);
        if (windowManager != null) {
            // removeViewImmediate detaches synchronously, so the float view's children can be
            // attached elsewhere right after.
            windowManager.removeViewImmediate(floatView);
        }

        // skipRelease is consumed here, so it affects only the single hide that follows
        // jumpToLive.
        if (skipRelease) {
            // 跳转直播间：跳过释放
            skipRelease = false;
        } else if (pausedByUser || paused) {
            // 用户主动关闭 或 登录等中间态：保留 videoView，记录静音和暂停状态
            if (floatView.getMuteIv() != null) {
                savedMute = floatView.getMuteIv().isSelected();
            }
            SuperPlayerView player = videoView;
            // Play state 4 is recorded as paused, so a video paused in the window stays paused
            // when restorePlayback shows it again.
            savedPaused = player != null && player.getCurrentPlayState() == 4;
        } else {
            // 正常场景：释放回收
            if (videoView != null) {
                videoView.release();
                videoView = null;
                floatView = null;
            }
        }
        // The video observer is unregistered whichever branch ran above.
        VideoPlayObservable.unregister(videoObserver);
    }

    public boolean isShowing() {
        return showing;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isMuted() {
        // Reports false whenever the window is not showing, even if a saved mute state is true.
        if (!showing || videoView == null || floatView == null || floatView.getMuteIv() == null) {
            return false;
        }
        return floatView.getMuteIv().isSelected();
    }

    /**
     * 判断悬浮窗显示中的视频是否处于暂停状态
     */
    public boolean isVideoPaused() {
        if (!showing) return false;
        SuperPlayerView player = videoView;
        return player != null && player.getCurrentPlayState() == 4;
    }

    /**
     * Whether the floating window is showing a live video that is playing (not paused).
     */
    public boolean isPlayingLive() {
        // True only while the window is up with a player whose state is not 4.
        return showing && videoView != null && !isVideoPaused();
    }

    public void requestPermission(Context context) {
        doRequestPermission(context);
    }

    private void doRequestPermission(Context context) {
        // When BuildVersionHelper reports a new version the helper library requests permission;
        // otherwise the system overlay settings screen is opened directly and any failure is only
        // logged.
        if (BuildVersionHelper.isNewVersion()) {
            requestOverlayPermissionNew(context);
        } else {
            try {
                openOverlaySettings(context);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public boolean isFloatWindowEnabled(Context context) {
        // Both the stored user switch, which defaults to on when unset, and the system overlay
        // permission must allow it.
        return MmkvStore.getBooleanOrDefault("SP_FLOAT_WINDOW_SWITCH", true) && canDrawOverlays(context);
    }

    private void requestOverlayPermissionNew(Context context) {
        OverlayPermissionUtils.requestPermission(context); // 请求悬浮窗权限
    }

    public static void openOverlaySettings(Context context) throws NoSuchFieldException, IllegalAccessException {
        // The action constant is read by reflection; a missing field throws to the caller, which
        // doRequestPermission catches.
        Field field = Settings.class.getDeclaredField("ACTION_MANAGE_OVERLAY_PERMISSION");
        //去往悬浮窗设置页面
        Intent intent = new Intent(field.get(null).toString());
        // NEW_TASK is needed because the context may not be an Activity, and the package URI opens
        // this app's own entry.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(Uri.parse("package:" + context.getPackageName()));
        context.startActivity(intent);
    }

    private int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 100 dp at density 2.625 gives
        // 262.5 + 0.5 = 263.
        return (int) (dp * density + 0.5f);
    }

    public boolean canDrawOverlays(Context context) {
        return canDrawOverlaysCompat(context);
    }

    private boolean canDrawOverlaysCompat(Context context) {
        if (BuildVersionHelper.isNewVersion()) {
            return canDrawOverlaysNew(context);
        } else {
            // Starts as true, so if the reflective call fails the permission is treated as
            // granted.
            Boolean result = true;
            try {
                Method method = Settings.class.getDeclaredMethod("canDrawOverlays", Context.class);
                result = (Boolean) method.invoke(null, context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return result;
        }
    }

    private boolean canDrawOverlaysNew(Context context) {
        return OverlayPermissionUtils.hasPermission(context);
    }
}
