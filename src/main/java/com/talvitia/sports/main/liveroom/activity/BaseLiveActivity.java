/*
 * Shared base for live-room screens. It reads LiveParams from the launching intent and defaults
 * the tab name. When the system recreates it, or when a new intent arrives, it does not keep
 * running as is: it finishes and opens the room again through LiveNavigator. A static timestamp,
 * shared by every instance, debounces these reopenings.
 */
package com.talvitia.sports.main.liveroom.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.base.BaseRefreshActivity;
import com.talvitia.sports.launcher.entity.LiveParams;
import com.talvitia.sports.launcher.entity.LiveRoomParams;
import com.talvitia.sports.main.R;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import util.BundleUtils;
import navigation.LiveNavigator;

public abstract class BaseLiveActivity extends BaseRefreshActivity {
    /**
     * Static, so the debounce in onNewIntent compares against the most recent creation by any live
     * activity, not just this one.
     */
    protected static long lastOnCreateTime;//最后一次创建或重新打开直播间的时间
    protected LiveParams params;
    protected LiveRoomParams liveRoomParams;
    protected int uuId;//当前activity实例的编号
    protected boolean isCloneSelf;//是否在onNewIntent中关闭自身并重新打开直播间
    protected long onStartTime;
    /**
     * Integer keys map to weak references, so an entry in this static map does not by itself keep
     * a provider from being garbage collected.
     */
    public static Map<Integer, WeakReference<LiveRoomProvider>> providerMap = new HashMap<>();

    private LiveParams getIntentParams(Intent intent) {
        LiveParams params = BundleUtils.getParams(intent, LiveParams.class);
        // Never returns null: a missing bundle yields an empty LiveParams, so callers can read
        // getters without checks.
        return params == null ? new LiveParams() : params;
    }

    @Override
    protected boolean onBeforeCreate(@Nullable Bundle savedInstanceState) {
        super.onBeforeCreate(savedInstanceState);
        //参数初始化
        uuId = this.hashCode();
        params = getIntentParams(getIntent());
        if (TextUtils.isEmpty(params.getTabName())) {
            params.setTabName("聊天");
        }
        //被系统重建时关闭自身，以非全屏模式重新打开直播间
        if (savedInstanceState != null && !BaseActivity.isReStart) {
            finish();
            params.setOpenFullScreen(false);
            LiveNavigator.openLive(this, params);
            return false;
        }
        lastOnCreateTime = System.currentTimeMillis();
        return false;
    }

    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        LiveParams params = getIntentParams(intent);
        long currentTime = System.currentTimeMillis();
        //防抖处理
        final long DEBOUNCE_INTERVAL_TIME = 1300L;
        // Example: if the last creation was at 10000 ms, an intent at 11000 (gap 1000 < 1300) is
        // dropped, while one at 11300 reopens. An intent with the same or an earlier timestamp
        // fails the first test and is not dropped.
        if (currentTime > lastOnCreateTime && currentTime - lastOnCreateTime < DEBOUNCE_INTERVAL_TIME) {
            return;
        }
        lastOnCreateTime = currentTime;
        // Set before finish() so it is already true while this instance tears down for the reopen.
        isCloneSelf = true;
        finish();
        // Reopens with the new intent's params; the params field of this instance is left
        // unchanged.
        LiveNavigator.openLive(this, params);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Updated on every onStart, so it holds the latest time the screen became visible, not the
        // first.
        onStartTime = System.currentTimeMillis();
    }

    @Override
    protected int getStatusBarColor() {
        return R.color.black;
    }

    @Override
    protected boolean getStatusBarDarkFont() {
        return false;
    }
}
