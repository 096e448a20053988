/*
 * Splash screen view model. It runs a Handler-driven countdown published through timerData and
 * picks a launch image on a background task, publishing it through imageData. It also answers
 * startup questions: guide and menu-config state, a release-only suspect-device check cached in
 * MmkvStore, a release-only proxy check from system properties, the permission switch, and whether
 * launch image config is stored. The countdown state is shared between startTimer, stopTimer and
 * the runnable.
 */
package com.talvitia.sports1.app.ui.vm;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.baselib.utils.EnvUtils;
import com.talvitia.sports.baselib.utils.ValueUtils;
import com.talvitia.sports.common.base.BaseViewModel;
import com.talvitia.sports.common.livedata.LiveDataWrap;
import com.talvitia.sports.common.utils.DateUtils;
import com.talvitia.sports.common.utils.ImageUtils;
import com.talvitia.sports.common.utils.MmkvStore;
import com.talvitia.sports.gsb1.ui.home.bean.LaunchImg;

import app.log.Logger;

import task.BackgroundTask;

import java.io.File;
import java.util.List;

import app.support.PermissionApi;

import menu.MenuConfigManager;

import guide.MenuConfig;

import device.DeviceChecker;

import app.constants.Constants;

import app.rxjava.RxJavaUtils;

/**
 * 启动页ViewModel
 */
public class SplashVM extends BaseViewModel {

    /**
     * Receives the remaining count on each tick: 3, 2, 1 and finally 0.
     */
    public LiveDataWrap<Long> timerData = new LiveDataWrap<>();

    /**
     * Receives the launch image chosen by loadImage, or a default-constructed LaunchImg when
     * nothing applies or parsing fails.
     */
    public LiveDataWrap<LaunchImg> imageData = new LiveDataWrap<>();

    /**
     * Set when the count reaches 0. After that the runnable does nothing and stops rescheduling.
     */
    private boolean isTimerFinish;

    /**
     * Countdown start. It is decremented before each publish, so the first published value is 3.
     */
    private long time = 4;

    private static final String VIP_CHANNEL = "";

    /**
     * Set by startTimer and never cleared, not even by stopTimer.
     */
    private boolean isTimerStart = false;

    /**
     * Read once in the constructor. Both the guide check and the config check compare it with
     * VIP_CHANNEL.
     */
    private String channel;

    public SplashVM(@NonNull Application application) {
        super(application);
        channel = AppUtils.getChannel();
        Logger.info("0xSplash/channel", "channel=" + ValueUtils.nonNullString(channel));
    }

    /**
     * 是否显示引导页
     */
    public boolean enableShowGuide() {
        // A channel equal to VIP_CHANNEL skips the menu config and always shows the guide.
        if (VIP_CHANNEL.equals(channel)) {
            return true;
        }

        boolean b = MenuConfig.isEnabled();
        Logger.info("0xSplash/channel", "menuConfig enableShowGuide=" + b);
        return b;
    }

    /**
     * if has load success of channelMenuConfig
     */
    public boolean hasChannelConfig() {
        if (VIP_CHANNEL.equals(channel)) {
            return true;
        }
        boolean b = MenuConfigManager.getInstance().hasLoadedSuccess();
        Logger.info("0xSplash/channel", "MenuConfigHelper hasChannelConfig=" + b);
        return b;
    }


    /**
     * Outside release builds the result is always false. In release builds the DeviceChecker
     * verdict is stored under is_suspect_device as 1 or 0, and -1 means it has not been checked
     * yet. So the check runs once, and later calls return the stored answer: 1 gives true, 0 gives
     * false.
     */
    public boolean isSuspectDevice(Context context) {
        if (EnvUtils.isRelease()) {

            int flag = MmkvStore.getIntOrDefault("is_suspect_device", -1);
            int isDevice;
            if (flag == -1) {
                // Only the boolean result of isSuspect is used; the callback passed in is empty.
                isDevice = DeviceChecker.isSuspect(context, threads -> {

                }) ? 1 : 0;
                MmkvStore.putInt("is_suspect_device", isDevice);
                if (isDevice != 0) {
                    return true;
                }
            } else if (flag == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * In release builds a proxy counts as present when the host property is non-empty and the port
     * parses to anything but -1. A missing port falls back to Constants.minusOne. A non-numeric
     * port makes Integer.parseInt throw NumberFormatException to the caller.
     */
    public boolean isWifiProxy(Context context) {
        if (EnvUtils.isRelease()) {
            String host = System.getProperty(Constants.proxyHostProperty);
            String port = System.getProperty(Constants.proxyPortProperty);
            int blockPort = Integer.parseInt(port != null ? port : Constants.minusOne);
            boolean proxyConnected = !TextUtils.isEmpty(host) && blockPort != -1;
            return proxyConnected;
        }
        return false;
    }


    /**
     * The first tick runs without delay. Each call posts another runnable, so calling this twice
     * while counting makes two chains decrement time.
     */
    public void startTimer() {
        isTimerStart = true;
        handler.post(runnable);
    }

    /**
     * Removes pending ticks but keeps time and isTimerFinish, so a later startTimer resumes from
     * the current count.
     */
    public void stopTimer() {
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each tick decrements time, clamps it at 0 and marks the timer finished there, publishes the
     * value, and reschedules itself one second later only while unfinished. Trace from 4: 3, 2, 1,
     * then 0 with isTimerFinish set.
     */
    private final Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (!isTimerFinish) {
                    time--;
                if (time <= 0) {
                    time = 0;
                    isTimerFinish = true;
                }

                timerData.setData(time);


                if (!isTimerFinish) {
                    handler.postDelayed(runnable, 1000);
                }
            }
        }
    };

    public boolean getPermissionSwitch() {
        return PermissionApi.hasPermission();
    }

    /**
     * Checks only that the key exists; loadImage parses the stored JSON later.
     */
    public boolean hasImageConfig() {
        return MmkvStore.containsKey("SP_LAUNCH_IMG_LIST");
    }

    public boolean isFinishTimer() {
        return isTimerFinish;
    }

    public boolean isTimerStart() {
        return isTimerStart;
    }


    /**
     * Handler() binds to the Looper of the constructing thread. The view model must therefore be
     * created on a thread that has one, and the ticks run on that thread.
     */
    private final Handler handler = new Handler();

    /**
     * In the background this parses the stored list and returns the first entry whose status is 1
     * and whose start and end dates include now, both ends inclusive. A type-1 entry counts only
     * if its local file exists, and it gets a bitmap decoded with a limit of 1200. A type-2 entry
     * is returned as is. Any exception, including a null or unparsable list, falls through to an
     * empty LaunchImg.
     */
    public void loadImage() {
        RxJavaUtils.subscribe(new BackgroundTask<String, LaunchImg>("") {
            @Override
            public LaunchImg doInBackground(String s) {
                try {
                    String jsonText = MmkvStore.getString("SP_LAUNCH_IMG_LIST");

                    List<LaunchImg> list = new Gson().fromJson(jsonText, new TypeToken<List<LaunchImg>>() {
                    }.getType());

                    final long currentTime = System.currentTimeMillis();
                    for (LaunchImg launchImg : list) {
                        long startDate = DateUtils.parseMillis(Constants.dateTimeFullPattern, launchImg.getStartDate());
                        long endDate = DateUtils.parseMillis(Constants.dateTimeFullPattern, launchImg.getEndDate());

                        if (launchImg.getStatus() == 1
                                && currentTime >= startDate && currentTime <= endDate) {
                            if (launchImg.getFileType() == 1) {
                                final File file = new File(launchImg.getLocalPath());
                                if (file.exists()) {
                                    Bitmap bitmap = ImageUtils.decodeScaled(launchImg.getLocalPath(), 1200);
                                    launchImg.setBitmap(bitmap);
                                    return launchImg;
                                }
                                // file not exists
                            } else if (launchImg.getFileType() == 2) {
                                return launchImg;
                            }
                        }
                    }
                    // no image or video matched time block
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return new LaunchImg();
            }

            // The empty fallback is non-null too, so observers also receive a default-constructed
            // LaunchImg.
            @Override
            public void onResult(LaunchImg launchImg) {
                if (imageData != null) {
                    if (launchImg != null) {
                        imageData.setData(launchImg);
                    }
                }
            }
        });
    }
}
