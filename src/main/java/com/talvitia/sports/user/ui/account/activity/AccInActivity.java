/*
 * Runs a settings screen that shows the cache size and clears the cache, checks for updates, and
 * controls the floating-window switch, skin use and touch sound or vibration, and logs the user
 * out. initView looks up the views, restores the saved switch states and starts a background count
 * of the cache size. bindEvent then attaches the listeners, and initData shows or hides the
 * config-gated rows. The cache total is stored in cacheLength and the image directory in
 * imageCacheFileDir, and clearCache later reads both. A Handler and a counter check the overlay
 * permission again after onResume, so the warning row follows the current grant.
 */
package com.talvitia.sports.user.ui.account.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.rx.BackgroundScheduler;

import com.talvitia.sports.baselib.data.UserInfo;
import com.talvitia.sports.baselib.entity.LogoutEvent;
import com.talvitia.sports.baselib.utils.ActivityNavigator;
import com.talvitia.sports.baselib.utils.AppStorage;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.CacheUtils;
import com.talvitia.sports.baselib.web.WebActivity;
import com.talvitia.sports.common.base.SystemBarActivity;
import com.talvitia.sports.common.dialog.MessageDialog;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.manager.levitation.FloatWindowManager;
import com.talvitia.sports.common.utils.DebouncedClickListener;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.common.utils.SpUtils;
import com.talvitia.sports.common.widget.CommonTitleBar;
import com.talvitia.sports.manager.TouchVibrationManager;
import com.talvitia.sports.skin.SkinManager;
import com.talvitia.sports.user.R;
import com.talvitia.sports.user.ui.login.LiveEndActivity;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.config.WebPageUrls;
import app.checkedlistener.ListenerHooks;
import app.data.cache.FollowCache;
import app.domain.DomainManager2;
import app.context.ThemeConfig;
import app.ids.ConfigGate;
import app.ids.IdCodes;
import app.rx.MainScheduler;
import app.rxjava.RxJavaUtils;
import app.update.AppUpdater;
import app.user.UserApi;

import skin2.SkinInfo;

import http.HttpCallback;

import task.BackgroundTask;

import java.io.File;

import l5.DisplayHelper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.disposables.CompositeDisposable;

import io.reactivex.functions.Consumer;

import com.talvitia.sports.baselib.utils.ToastUtils;

public class AccInActivity extends SystemBarActivity {

    private CommonTitleBar commonTitleBar;
    private View fasClearData, stvAboutUsFL;
    private TextView tvCacheSize;
    private UserApi userHttpApi = new UserApi();
    /**
     * Holds the cache-size subscription and the logout request so that onDestroy can dispose of
     * them together.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private View progressBar_CheckUpdate;
    private CheckBox stvDartStyle, cbTouchSound, cbTouchShock;
    private CheckBox stvIsAutoPlayInWifi;
    private FrameLayout fl_skin;
    private TextView tv_skin;
    private CheckBox cb_setting_skin;
    private CheckBox floatPlayCb;
    private TextView openFloatTv;
    private LinearLayout floatWarnLl;
    private View setChooseSkin;

    @Override
    public CommonTitleBar getCommonTitleBar() {
        return commonTitleBar;
    }

    @Override
    public int getLayoutId() {
        return R.layout.z5b;
    }

    @Override
    protected void bindEvent() {
        fasClearData.setOnClickListener(this);
        stvAboutUsFL.setOnClickListener(this);
        setChooseSkin.setOnClickListener(this);
        // These two rows go straight to processClick, which picks its action by the view id.
        findViewById(R.id.szv).setOnClickListener(this::processClick);
        findViewById(R.id.swp).setOnClickListener(this::processClick);

        commonTitleBar.setListener(new CommonTitleBar.TitleBarListener() {

            @Override
            public void onClicked(View v, int action, String extra) {
                // Of the title bar actions, only action 2 is handled here, and it closes the
                // screen.
                if (action == 2) {
                    finish();
                }
            }
        });

        findViewById(R.id.szg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to LiveEndActivity instead of the detail
                // page.
                if (!UserSession.isLoggedIn()) {
                    startActivity(new Intent(getContext(), LiveEndActivity.class));
                } else {
                    PlayDetailActivity.goActivity(AccInActivity.this);
                }
            }
        });

        // Toggling this switch or the dark-style switch only shows a toast; neither state is
        // stored by this class.
        stvIsAutoPlayInWifi.setOnCheckedChangeListener((buttonView, isChecked) -> {
            ToastUtils.show(AppUtils.getString2(R.string.zly));
        });
        stvDartStyle.setOnCheckedChangeListener((buttonView, isChecked) -> {

            ToastUtils.show(AppUtils.getString2(R.string.zly));
        });

        openFloatTv.setOnClickListener(v -> {

            // Without overlay permission this asks for it; when onResume runs again, the polling
            // in runnable updates the warning row.
            if (!FloatWindowManager.getInstance().canDrawOverlays(getBaseContext())) {
                FloatWindowManager.getInstance().requestPermission(AccInActivity.this);
            } else {
                floatWarnLl.setVisibility(View.GONE);
            }
        });

        floatPlayCb.setOnClickListener(v -> {
            // The switch is stored on every click, and initView reads it back with true as the
            // default.
            MmkvStore.putBoolean("SP_FLOAT_WINDOW_SWITCH", floatPlayCb.isChecked());
            // Turning the switch off while the floating window is visible also hides and releases
            // that window.
            if (!floatPlayCb.isChecked() && FloatWindowManager.getInstance().isShowing()) {
                FloatWindowManager.getInstance().hide();
                FloatWindowManager.getInstance().release();
            }
        });

        cb_setting_skin.setOnCheckedChangeListener((buttonView, isChecked) -> {

            // The enabled flag is set first, and then the skin is either loaded or reset to match
            // it.
            SkinManager.getInstance().setSkinEnabled(isChecked);
            if (isChecked) {
                SkinManager.getInstance().loadSkin(true);
            } else {
                SkinManager.getInstance().resetSkin();
            }
        });

        findViewById(R.id.suj).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitLoginDialog();
            }
        });

        // This lambda replaces the listener set a few lines above, so taps on this view open
        // ScheduleLiveActivity and do not reach processClick.
        setChooseSkin.setOnClickListener(v -> {
            ScheduleLiveActivity.Companion.start(this);
        });

        ListenerHooks.wrapClickListener(findViewById(R.id.suj));
    }

    @Override
    protected void initData() {
        changeFloatWarnLl();
        // Both rows share one gate, so they are either both shown or both hidden.
        if (!ConfigGate.isAllowed(IdCodes.getConfigCode())) {
            findView(R.id.sz7).setVisibility(View.GONE);
            findView(R.id.szg).setVisibility(View.GONE);
        } else {
            findView(R.id.sz7).setVisibility(View.VISIBLE);
            findView(R.id.szg).setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {
        commonTitleBar = findViewById(R.id.lf);
        fasClearData = findViewById(R.id.sw8);
        tvCacheSize = findViewById(R.id.sws);
        stvAboutUsFL = findViewById(R.id.swt);
        progressBar_CheckUpdate = findViewById(R.id.sru);
        stvDartStyle = findViewById(R.id.sw1);
        stvIsAutoPlayInWifi = findViewById(R.id.swb);
        // The dark-style switch mirrors ThemeConfig.darkEnabled, and the Wi-Fi autoplay switch
        // always starts checked.
        stvDartStyle.setChecked(ThemeConfig.darkEnabled);
        stvIsAutoPlayInWifi.setChecked(true);
        fl_skin = findView(R.id.sz6);
        tv_skin = findView(R.id.szx);
        cb_setting_skin = findView(R.id.szy);
        floatPlayCb = findView(R.id.snz);
        openFloatTv = findView(R.id.swl);
        floatWarnLl = findView(R.id.sw2);
        setChooseSkin = findView(R.id.sz9);


        floatPlayCb.setChecked(MmkvStore.getBooleanOrDefault("SP_FLOAT_WINDOW_SWITCH", true));

        cbTouchSound = findViewById(R.id.szi);
        cbTouchShock = findViewById(R.id.szw);
        // The logout row appears only for a logged-in user.
        findViewById(R.id.suj).setVisibility(UserSession.isLoggedIn() ? View.VISIBLE : View.GONE);
        cbTouchSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SpUtils.putValue("KEY_TOUCH_SOUND", isChecked);
                // Sound and vibration exclude each other: checking one unchecks the other, and
                // that fires the other's listener with false.
                if (isChecked) {
                    cbTouchShock.setChecked(false);
                }
            }
        });

        cbTouchShock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TouchVibrationManager.instance.setTouchShockEnabled(isChecked);
                if (isChecked) {
                    cbTouchSound.setChecked(false);
                }
            }
        });
        // The listeners are already attached, so these calls run them; setChecked only fires on a
        // real change. If both saved values are true, shock is set first and sound second, so
        // sound unchecks shock and sound wins.
        cbTouchShock.setChecked(SpUtils.getBoolean("KEY_TOUCH_SHOCK", false));
        cbTouchSound.setChecked(SpUtils.getBoolean("KEY_TOUCH_SOUND", false));

        ListenerHooks.wrapCheckedListener(cbTouchSound);
        ListenerHooks.wrapCheckedListener(cbTouchShock);
        ListenerHooks.wrapCheckedListener(floatPlayCb);
        ListenerHooks.wrapCheckedListener(cb_setting_skin);
        // The cache size loads in the background; until it arrives, cacheLength stays 0 and
        // imageCacheFileDir stays null.
        getCacheSize();
        initSkinSetting();

        findView(R.id.swq).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                WebActivity.start(getContext(), WebPageUrls.getPersonalCollectUrl(), "个人信息收集清单", true, 0);
            }
        });
        findView(R.id.swm).setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onMultiClick(View v) {
                WebActivity.start(getContext(), WebPageUrls.getThirdPartyUrl(), "第三方信息共享清单", true, 0);
            }
        });
    }

    private void appLoginOutSuccess() {
        // The follow cache and the saved user info are cleared only when the uid is non-zero; the
        // session is cleared in every case.
        if (UserSession.getUid2() != 0) {
            FollowCache.unfollowAll(UserSession.getUid2() + "");
            UserSession.saveUserInfo(null);
        }
        UserSession.clearUserSession();
        // Two events are posted, one with true on the H5 result key and one carrying a
        // LogoutEvent, and then the screen closes.
        LiveEventBus.get("KEY_H5_ACTIVITIES_RESULT", Boolean.class).post(true);
        LiveEventBus.get("KEY_LogoutEvent").post(new LogoutEvent());
        finish();
    }

    private void changeFloatWarnLl() {
        if (FloatWindowManager.getInstance().canDrawOverlays(getBaseContext())) {
            floatWarnLl.setVisibility(View.GONE);
        } else {
            floatWarnLl.setVisibility(View.VISIBLE);
        }
    }

    private void getCacheSize() {
        // The size is computed on the background scheduler and delivered on the main scheduler,
        // where it may update the label.
        compositeDisposable.add(loadCacheSize()
                .subscribeOn(BackgroundScheduler.get())
                .observeOn(MainScheduler.get())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // cacheLength decides whether showClearDataDialog opens the dialog at all.
                        cacheLength = aLong;
                        tvCacheSize.setText(CacheUtils.INSTANCE.formatFileSize(aLong));
                    }
                }));
    }

    /**
     * 初始化换肤设置
     */
    private void initSkinSetting() {
        final SkinInfo info = SkinManager.getInstance().loadSkinInfo();
        // Saved skin info is applied only when it exists and has a non-empty skinType, and in that
        // case the fl_skin row is hidden.
        if (info != null && !TextUtils.isEmpty(info.skinType)) {
            fl_skin.setVisibility(View.GONE);
            tv_skin.setText(info.showName + "");
            cb_setting_skin.setChecked(info.open);
        }
    }


    private void showClearDataDialog() {
        // A size of zero or less, either before the count arrives or after a clear, shows a toast
        // in place of the dialog.
        if (cacheLength <= 0) {
            ToastUtils.show(getString(R.string.zjb));
            return;
        }
        // The message adds the label text as it is shown now, so the dialog reports the formatted
        // size.
        MessageDialog messageDialog = new MessageDialog(this, getString(R.string.zjj), getString(R.string.zjl) + tvCacheSize.getText());
        messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
                // The dialog is dismissed first, and then the cache is cleared in the background.
                clearCache();
            }

            @Override
            public void cancel() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show();
        // The confirm text is set after show().
        messageDialog.setConfirmText(AppUtils.getString2(R.string.z2j));
    }

    private void showExitLoginDialog() {
        MessageDialog messageDialog = new MessageDialog(this, "", AppUtils.getString2(R.string.zle));
        messageDialog.setButtonListener(new MessageDialog.OnButtonClickListener() {
            @Override
            public void onConfirm() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                    // Logout runs only from the confirm button, after the dialog is dismissed.
                    appLoginOut();
                }
            }

            @Override
            public void cancel() {
                if (messageDialog != null) {
                    messageDialog.dismiss();
                }
            }
        });
        messageDialog.show();
        messageDialog.setConfirmText(AppUtils.getString2(R.string.zj2));
    }

    void appLoginOut() {
        // The user-info request is queued and its callbacks do nothing, and then
        // appLoginOutSuccess runs at once without waiting for the result.
        compositeDisposable.add(userHttpApi.getUserInfo(new HttpCallback<UserInfo>(AccInActivity.this) {
            @Override
            public void onSuccess(UserInfo userInfo) {
            }

            @Override
            public void onFailed(int code, String msg) {

            }
        }));
        appLoginOutSuccess();

    }

    @Override
    protected void onDestroy() {
        compositeDisposable.dispose();
        // Setting handler to null after removing the callbacks also stops a run already in
        // progress from posting again, because run checks for null.
        if (handler != null) {
            handler.removeCallbacks(runnable);
            handler = null;
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeFloatWarnLl();
        // This runs on every resume, including the first one. While the permission is missing,
        // polling restarts with num at 0 and its first check comes after 800 ms.
        if (handler != null && !FloatWindowManager.getInstance().canDrawOverlays(getBaseContext())) {
            handler.removeCallbacks(runnable);
            num = 0;
            handler.postDelayed(runnable, 800);
        }
    }

    private Handler handler = new Handler();
    private int num = 0;
    // Re-checks the overlay permission a few times after returning from the settings screen
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            changeFloatWarnLl();
            // When num starts at 0 the runnable runs five times, at 800, 1300, 1800, 2300 and 2800
            // ms. It posts again while num is 0 to 3, and at 4 it stops.
            if (handler != null && num < 4) {
                handler.postDelayed(this, 500);
            }
            num++;
        }
    };

    @Override
    protected void processClick(final View view) {
        if (R.id.szv == view.getId()) {
            ActivityNavigator.openPage(this);
        } else if (R.id.sw8 == view.getId()) {
            showClearDataDialog();
        } else if (R.id.swt == view.getId()) {
            MainActivity.startActivity(this);
        } else if (R.id.swp == view.getId()) {
            // The button stays disabled and the progress view stays visible until one of the
            // callbacks re-enables it, so a second check cannot start in the meantime.
            view.setEnabled(false);
            progressBar_CheckUpdate.setVisibility(View.VISIBLE);
            AppUpdater.getInstance().checkUpdateWithCallback(0, new HttpCallback<Boolean>(this) {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    // Only a non-null true result shows the zl7 toast; null or false just hides
                    // the progress view.
                    if (null != aBoolean && aBoolean) {
                        progressBar_CheckUpdate.setVisibility(View.GONE);
                        ToastUtils.show(getApplicationContext(), AppUtils.getString2(R.string.zl7), Toast.LENGTH_SHORT);
                        view.setEnabled(true);
                        return;
                    }
                    progressBar_CheckUpdate.setVisibility(View.GONE);
                    view.setEnabled(true);

                }

                @Override
                public void onFailed(int code, String msg) {
                    progressBar_CheckUpdate.setVisibility(View.GONE);
                    ToastUtils.show(getApplicationContext(), AppUtils.getString2(R.string.zlg), Toast.LENGTH_SHORT);
                    view.setEnabled(true);
                }
            });
        }
    }

    /**
     * This is set as a side effect of loadCacheSize; while it is null, clearCache skips the image
     * directory.
     */
    private File imageCacheFileDir = null;
    private long cacheLength = 0;

    private void clearCache() {
        RxJavaUtils.subscribe(new BackgroundTask<String, Void>("") {
            @Override
            public Void doInBackground(String childName) {
                try {
                    // The image directory is handled first, then the data directory, then the
                    // external cache directory.
                    if (imageCacheFileDir != null) {
                        CacheUtils.INSTANCE.deleteDir(imageCacheFileDir);
                    }
                    CacheUtils.INSTANCE.clearDir(AppStorage.getInstance().getDataDir());

                    // The inner try means a failure on the external cache directory still lets
                    // DomainManager2.clearCache run.
                    try {
                        CacheUtils.INSTANCE.deleteDir(getExternalCacheDir());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    DomainManager2.clearCache();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return null;
            }

            @Override
            public void onResult(Void result) {
                // The result may arrive after the screen has closed, and in that case the views
                // are left alone.
                if (isFinishing() || isDestroyed())
                    return;
                // The label is reset and cacheLength becomes 0, so a second tap on clear shows the
                // toast and no dialog.
                tvCacheSize.setText("0.00K");
                cacheLength = 0;
                ToastUtils.show(getString(R.string.zjb));
            }
        });
    }


    private Observable<Long> loadCacheSize() {
        return Observable.create(new ObservableOnSubscribe<Long>() {
            @Override
            public void subscribe(ObservableEmitter<Long> emitter) throws Exception {
                // This runs on the subscribe scheduler, so the field is written from a background
                // thread. The value emitted is the image directory's size plus the data
                // directory's size.
                imageCacheFileDir = DisplayHelper.getImageCacheDir(AccInActivity.this);
                // The total is the image cache directory plus the app data directory, in the units
                // CacheUtils.formatFileSize expects.
                emitter.onNext(CacheUtils.INSTANCE.getDirSize(imageCacheFileDir) + CacheUtils.INSTANCE.getFolderSize(AppStorage.getInstance().getDataDir()));
            }
        });
    }
}
