/*
 * Runs the launch screen: it gets privacy consent, starts SDKs and background services, can show a
 * countdown with an image or video ad, then waits on the menu config load state before opening
 * ULogActivity and finishing. initData decides the path. If consent is stored, it runs
 * initThirdSDK, mInitDataManager.start and init directly. If not, initFirst shows PrivacyDialog,
 * and its confirm callback runs the same steps. init starts the presenter's timer and reaches
 * gotoActivity, which the timer, the timer click and the countdown end all call. The isPreGotoMain
 * latch lets only the first call register the load-state observer, and that observer chooses
 * between realToActivity and the error layout with its retry.
 */
package com.talvitia.sports1.app.ui.splash;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.DKVideoView;
import com.talvitia.sports.R;
import com.talvitia.sports.baselib.utils.DeviceState;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.baseapp.BaseApplication;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.service.BaseService;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.AppPrefs;
import com.talvitia.sports.gsb1.ui.home.bean.LaunchImg;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.utils.PermissionDialog;
import com.talvitia.sports.utils.PermissionUtils;
import com.talvitia.sports1.app.service.BanService;
import com.talvitia.sports1.app.service.CacheService;
import com.talvitia.sports1.app.ui.main.ULogActivity;
import com.talvitia.sports1.app.ui.vm.SplashVM;
import com.jeremyliao.liveeventbus.LiveEventBus;

import startup.StartupTasks;

import data.DataLoader;

import launch.LaunchKeys;

import appinit.LaunchHelper;
import appinit.InitDataManager;

import app.privacy.PrivacyDialog;

import env.EnvChecker;

import menu.MenuConfigManager;

import privacy.PrivacySettings;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class SplashActivity extends BaseActivity {

    private final static String TAG = "SplashActivity";
    /**
     * Set only by a click on the ad area; realToActivity forwards the H5 extras only when this is
     * true and h5Url is non-empty.
     */
    private boolean isStartH5 = false;
    private String h5Url = "";
    /**
     * Request code that onRequestPermissionsResult compares against before running init again.
     */
    private static final int PERMISSION_REQUEST_CODE = 1205;
    private DKVideoView dkVideoView;

    private ViewGroup layoutVideo;
    private ViewGroup layoutTimer;
    private ImageView ivConfigBg;
    private TextView tvTime;
    private FrameLayout ff_error_layout;
    private LinearLayout ll_error_layout;

    private SplashVM presenter;


    private final InitDataManager mInitDataManager = new InitDataManager();

    /**
     * Returns true only when this activity is not the task root and its intent carries both
     * LaunchKeys.CATEGORY and LaunchKeys.ACTION; any exception, a null intent or being the task
     * root gives false.
     */
    private boolean checkTaskStarted() {
        try {
            Intent intent = getIntent();
            //如果不是任务栈底的那个activity
            if (intent != null && !isTaskRoot()) {
                return intent.hasCategory(LaunchKeys.CATEGORY)
                        && TextUtils.equals(LaunchKeys.ACTION, intent.getAction());
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }

    /**
     * Latch that keeps gotoActivity from registering more than one observer, however many callers
     * reach it.
     */
    private boolean isPreGotoMain = false;

    /**
     * 跳转到主页面
     */
    private void gotoActivity() {

        if (isPreGotoMain) {
            return;
        }
        isPreGotoMain = true;
        hideDialogLoading();
        // The observer stays registered after it fires, so each later value that is not null or -1
        // (for example after a retry) runs the startup steps below again.
        MenuConfigManager.getInstance().loadState.observe(this, integer -> {
            if (integer == null || integer == -1) return;

            StartupTasks.run();
            DataLoader.preload();
            mInitDataManager.onConfigReady();
            InitDataManager.initDeferred();
            hideDialogLoading();
            // A state of 1 always navigates. A state of 2 navigates only when the presenter has a
            // channel config. Any other value, such as 0 or 2 without a channel config, shows the
            // error layout.
            if ((integer == 1)) {
                realToActivity();
            } else if (integer == 2 && presenter.hasChannelConfig()) {
                realToActivity();
            } else {
                // The error layout's retry listener in bindEvent re-inits MenuConfigManager, and
                // this same observer then handles the new state.
                ff_error_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Returns true whenever the start image is not hidden. Because isHideStartImage returns false,
     * SP_APP_GUIDE is not read here.
     */
    private boolean hasGuideCheck() {
        if (!isHideStartImage()) {
            return true;
        }
        return SpUtils.getBoolean("SP_APP_GUIDE");
    }

    /**
     * When SP_APP_APPLICATION is set, the flag is only cleared and ARouter is left alone.
     * Otherwise getInstance is tried, and if it throws, ARouter.init is called with the
     * application; both routes record SP_APP_AROUTER_INIT.
     */
    private void initARouter() {
        if (MmkvStore.getBoolean("SP_APP_APPLICATION")) {
            MmkvStore.putBoolean("SP_APP_APPLICATION", false);
        } else {
            try {
                ARouter.getInstance();
                MmkvStore.putBoolean("SP_APP_AROUTER_INIT", true);
            } catch (Exception ex) {
                ARouter.init(BaseApplication.getInstance());
                MmkvStore.putBoolean("SP_APP_AROUTER_INIT", true);
                Log.e(TAG, "initARouter: ", ex);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    private void init() {
        EnvChecker.check();
        // A detected Wi-Fi proxy ends the launch right here, before services, the timer or
        // navigation start.
        if (presenter.isWifiProxy(getApplication())) {
            //如果设置了代理就退出App
            ToastUtils.show(getString(R.string.proxy_tip));
            finish();
        } else {
            //初始化一下
            DeviceState.suspectDevice = presenter.isSuspectDevice(getApplication());
            // Failures while starting ARouter, services or LaunchHelper are only logged, so the
            // timer below still starts and navigation can still happen.
            try {
                initARouter();
                BaseService.startServiceIfNotRunning(this, CacheService.class);
                BaseService.startServiceIfNotRunning(this, BanService.class);
                LaunchHelper.with(this).start();
            } catch (Exception ex) {
                Log.e(TAG, "init: ", ex);
            }
            presenter.startTimer();
            // With isHideStartImage returning false, this always takes the else branch and calls
            // gotoActivity right away.
            if (isHideStartImage()) {
                //如果隐藏自定义启动图的话
                if (presenter.hasImageConfig()) {
                    layoutTimer.setVisibility(View.VISIBLE);
                    presenter.loadImage();
                } else if (!presenter.hasChannelConfig()) {
                    layoutTimer.setVisibility(View.VISIBLE);
                } else {
                    gotoActivity();
                }
            } else {
                //如果显示自定义启动图的话
                gotoActivity();
            }
        }
    }

    /**
     * Shown only when no consent is stored. Confirming repeats the consented path from initData,
     * and declining finishes the activity without starting anything.
     */
    private void initFirst() {
        try {
            //请许用户隐私协议
            PrivacyDialog privacyDialog = new PrivacyDialog(this, "");
            privacyDialog.setCallback(new PrivacyDialog.PrivacyCallback() {
                @Override
                public void onConfirm() {
                    //同意使用协议
                    privacyDialog.dismiss();
                    // Saving consent first lets the next launch skip the dialog and go straight
                    // through initData's consented branch.
                    AppPrefs.put("KEY_AGREEMENT_STATE", Boolean.TRUE);
                    initThirdSDK();
                    MenuConfigManager.getInstance().init();
                    mInitDataManager.start();
                    init();
                }

                @Override
                public void cancel() {
                    privacyDialog.dismiss();
                    //不同意直接退出App
                    finish();
                }
            });
            privacyDialog.show();
        } catch (Exception exception) {
            Log.e(TAG, "initFirst: ", exception);
        }
    }

    /**
     * setAgreed(true) comes before the individual SDK inits, which run one after another on the
     * application context.
     */
    private void initThirdSDK() {
        InitDataManager.setAgreed(true);
        InitDataManager.initLogger(getApplication());
        InitDataManager.initNetwork(getApplication());
        InitDataManager.initAnalytics((BaseApplication) getApplication());
        InitDataManager.initCrashReport((BaseApplication) getApplication());
        InitDataManager.initPush(getApplication());
        InitDataManager.initImageLoader(getApplication());
        InitDataManager.initWebView(getApplication());
        InitDataManager.initVideoPlayer(getApplication());
        InitDataManager.initShare(getApplication());
        InitDataManager.initDownloader(getApplication());
        InitDataManager.initDatabase(getApplication());
    }

    @Override
    protected void doAfterSetcontentView() {
        //Splash Activity 设置全屏状态
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
        );
        // Below API 26 the screen is locked to portrait. From API 28 the layout extends into the
        // display cutout. API 26 and 27 get neither change.
        if (Build.VERSION.SDK_INT < 26) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().setAttributes(lp);
        }
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        // Returns true after finishing, to report that this launch was cut short.
        if (checkTaskStarted()) {
            finish();
            return true;
        }
        return false;
    }

    @Override
    protected void initView() {
        layoutVideo = findViewById(R.id.layout_video);
        layoutTimer = findViewById(R.id.layout_timer);
        ivConfigBg = findViewById(R.id.iv_config_bg);
        tvTime = findViewById(R.id.tv_time);
        ff_error_layout = findViewById(R.id.ff_error_layout);
        ll_error_layout = findViewById(R.id.ll_error_layout);
        // The timer layout is pushed down by the status bar height so it stays below the bar while
        // the window is fullscreen.
        int statusBarHeight = getStatusHeight();
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) layoutTimer.getLayoutParams();
        layoutParams.topMargin = statusBarHeight;
        layoutTimer.setLayoutParams(layoutParams);
        // The skin mode update is posted 500 ms later through tvTime's handler instead of running
        // during initView.
        tvTime.postDelayed(() -> {
            //加载皮肤
            initSkin();
        }, 500);
    }

    @Override
    protected void initData() {
        //判断用户是否同意了隐私协议
        if (AppPrefs.getBoolean("KEY_AGREEMENT_STATE", Boolean.FALSE)) {
            //已经同意了
            if (!AppPrefs.isDebugMode())
                initThirdSDK();
            mInitDataManager.start();
            init();
        } else {
            //第一次启动隐私协议页面弹窗
            initFirst();
        }
    }

    @Override
    protected void initVM() {
        super.initVM();
        presenter = getViewModel(SplashVM.class);
    }

    @Override
    protected void observeEvent() {
        super.observeEvent();
        SkinManager.getInstance().restoreCurrentSkin();
    }

    @Override
    protected void bindEvent() {
        // On a logout event, the stored user info and the session are both cleared.
        LiveEventBus
                .get("KEY_LOGOUT_CODE_9530__", String.class)
                .observe(this, code -> {
                    UserSession.saveUserInfo(null);
                    UserSession.clearUserSession();
                });

        // Once navigation has started, a click only shows the loading toast, because gotoActivity
        // returns early.
        layoutTimer.setOnClickListener(v -> {
            if (isPreGotoMain)
                ToastUtils.show(getResources().getString(R.string.loading_tip));
            gotoActivity();
        });
        //倒计时
        presenter.timerData.observe(this, d -> {
            long time = d.getData();
            tvTime.setText(time + "");
            if (presenter.isFinishTimer()) {
                gotoActivity();
            }
        });
        //图片广告
        presenter.imageData.observe(this, d -> {
            LaunchImg launchImg = d.getData();
            if (launchImg != null) {
                // Type 1 shows a bitmap and type 2 plays a local video file. A null bitmap or an
                // empty path leaves the screen unchanged and adds no jump click.
                if (launchImg.getFileType() == 1) {
                    Bitmap bitmap = launchImg.getBitmap();
                    if (bitmap != null) {
                        ivConfigBg.setImageBitmap(bitmap);
                        setJumpClick(layoutVideo, launchImg);
                    }
                } else if (launchImg.getFileType() == 2) {
                    String localPath = launchImg.getLocalPath();
                    if (!TextUtils.isEmpty(localPath)) {
                        //以视频的方式开始播放
                        startPlayer(localPath);
                        setJumpClick(layoutVideo, launchImg);
                    }
                }
            }
        });
        //重试
        ll_error_layout.setOnClickListener(v -> {
            // The loading dialog stays up until the load-state observer in gotoActivity hides it
            // on the next usable state.
            showDialogLoading(getResources().getString(R.string.loading_tip));
            MenuConfigManager.getInstance().init();
        });
    }

    /**
     * A listener is attached only for jump type 2 with a non-empty URL. The click merely sets
     * isStartH5; the URL is used later in realToActivity.
     */
    private void setJumpClick(View view, LaunchImg img) {
        if (view != null && img != null && img.getJumpType() == 2 && !TextUtils.isEmpty(img.getJumpUrl())) {
            h5Url = img.getJumpUrl();
            view.setOnClickListener(v -> {
                isStartH5 = true;
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timer is stopped before the presenter reference is dropped, so no tick can reach
        // this destroyed activity.
        if (presenter != null) {
            presenter.stopTimer();
            presenter = null;
        }
        if (dkVideoView != null) {
            dkVideoView.release();
        }
    }

    /**
     * 以视频的方式开始播放
     */
    private void startPlayer(String url) {
        try {
            // Each call creates a new player. removeAllViews then replaces any earlier view, and
            // the player is muted right after start.
            dkVideoView = new DKVideoView(getApplication());
            dkVideoView.setPlayerFactory(IjkPlayerFactory.create());
            //设置视频地址
            dkVideoView.setUrl(url);
            dkVideoView.start();
            dkVideoView.setMute(true);
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutVideo.removeAllViews();
            layoutVideo.addView(dkVideoView, layoutParams);
            layoutVideo.setBackgroundColor(Color.BLACK);
        } catch (Exception ex) {
            Log.e(TAG, "startPlayer: ", ex);
        }
    }

    private void realToActivity() {
        hasGuideCheck();
        Intent mainIntent = new Intent(getBaseContext(), ULogActivity.class);
        // Carries EXTRA_BUNDLE over from the launch intent when present, so data passed to the
        // splash reaches ULogActivity.
        mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (getIntent() != null) {
            Bundle bundle = getIntent().getBundleExtra(LaunchKeys.EXTRA_BUNDLE);
            if (bundle != null) {
                mainIntent.putExtra(LaunchKeys.EXTRA_BUNDLE, bundle);
            }
        }
        if (!TextUtils.isEmpty(h5Url) && isStartH5) {
            mainIntent.putExtra("KEY_START_H5", isStartH5);
            mainIntent.putExtra("KEY_H5_URL", h5Url);
        }
        startActivity(mainIntent);
        // Finishing the splash takes it off the back stack once the main screen is started.
        finish();
    }

    @pub.devrel.easypermissions.AfterPermissionGranted(PERMISSION_REQUEST_CODE)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Runs init again for this request code, whatever the grant results are.
            init();
        }
    }

    private void showPermissionDialog() {
        PermissionDialog confirmDialog = new PermissionDialog(this);
        confirmDialog
                .setListener(new PermissionDialog.OnActionListener() {
                    @Override
                    public void confirm() {
                        confirmDialog.dismiss();
                        // Confirm only turns off PrivacySettings. Cancel also turns off
                        // PermissionUtils and then runs init.
                        PrivacySettings.setEnabled(false);
                    }

                    @Override
                    public void cancel() {
                        confirmDialog.dismiss();
                        PermissionUtils.setEnabled(false);
                        PrivacySettings.setEnabled(false);
                        init();
                    }
                });
        confirmDialog.show();
    }

    private void initSkin() {
        SkinManager.getInstance().updateSkinMode(getContext());
    }

    private boolean isHideStartImage() {
        // Always false, so init and hasGuideCheck both treat the custom start image as shown.
        return false;
    }
}
