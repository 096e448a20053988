/*
 * Base for the app's main screens, adding shared back-press, session and refresh behaviour to
 * BaseActivity's lifecycle hooks. A second back press within two seconds of the first requests a
 * refresh from RefreshScheduler and ends the process; otherwise a toast asks for another press.
 * Resuming, a new intent and a regained network connection all lead to startTimer, which resets
 * the scheduler's timer only when the scheduler is not recently active. An event bus observer
 * clears the stored user on logout and opens login once per expiry, and upAgentCode reports the
 * install referrer's channel.
 */
package com.talvitia.sports1.app.ui.main;

import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.talvitia.sports.R;
import com.talvitia.sports.baselib.utils.KeyboardHelper;
import com.talvitia.sports.baselib.utils.AppUtils;
import com.talvitia.sports.common.base.BaseActivity;
import com.talvitia.sports.common.base.LifecycleHandler;
import com.talvitia.sports.common.manager.UserSession;
import com.talvitia.sports.common.manager.levitation.suspension.SuspensionWindow;
import com.talvitia.sports.common.utils.AppRouteUtils;
import com.talvitia.sports.common.utils.JsonUtils2;
import com.talvitia.sports.utils.PermissionPrefs;
import com.jeremyliao.liveeventbus.LiveEventBus;

import app.context.AppHolder;

import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.AfterPermissionGranted;

import referrer.ReferrerReader;

import app.support.SupportConfigApi;
import app.support.PermissionApi;

import app.bootstrap.RefreshScheduler;

public abstract class BaseMainActivity extends BaseActivity {
    /**
     * Time of the last back press that showed the exit toast; starting at 0 means the first press
     * always shows it.
     */
    private long exitTime = 0;
    private long lastTime;
    private static final String PROVIDER_URI =
            "content://com.huawei.appmarket.commondata/item/5";

    private static final int INDEX_REFERRER = 0;
    private static final int INDEX_ENTER_AG_TIME = 1;
    private static final int INDEX_START_DOWNLOAD_TIME = 2;
    private static final int INDEX_TRACKID = 4;

    /**
     * Counts calls to checkDialog that got past every gate; subclasses can read and change it.
     */
    protected int count = 0;
    protected Handler mainHandler = new LifecycleHandler(this);


    /**
     * EasyPermissions also runs this once request code 1204 is fully granted, through the
     * forwarding in onRequestPermissionsResult. Each gate below returns early without touching
     * count.
     */
    @AfterPermissionGranted(1204)
    protected void checkDialog() {
        if (hasDevicePermissions()) {
            return;
        }
        if (!PermissionPrefs.isPermission1Granted()) {
            return;
        }
        if (!PermissionPrefs.isPermission2Due()) {
            return;
        }
        // 没权限
        if (!PermissionApi.hasPermission()) {
            return;
        }
        // count goes 0, 1, 2, 3 over four qualifying calls, each adding one; on the fifth it is 4
        // > 3, so the overlay check runs and count resets to 0, giving one check per five calls.
        final int SHOW_TIMES = 3;
        if (count > SHOW_TIMES) {
            String sdkVersion = Build.VERSION.SDK;
            if (!SuspensionWindow.hasPermission(this)) {
                // Build.VERSION.SDK is the API level as a string; overlay permission is a runtime
                // setting only from API 23 (M), and its result returns under request code 2005.
                if (Integer.parseInt(sdkVersion) >= Build.VERSION_CODES.M) {
                    if (!Settings.canDrawOverlays(this)) {
                        startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION), 2005);
                    }
                }
            }
            count = 0;
        } else {
            count++;
        }
    }

    private void upAppStart() {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key-up of the same press is not counted as a second tap.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {
            // Example: presses at 0 ms and 1500 ms exit; presses at 0 ms and 2500 ms show the
            // toast twice, and the second press starts a new window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                showToastMsgShort(this.getString(R.string.u));
                exitTime = System.currentTimeMillis();
            } else {
                // The refresh is requested before finish and System.exit because the process ends
                // right after.
                RefreshScheduler.getInstance(this).requestRefresh();
                finish();
                try {
                    System.exit(0);
                } catch (Exception e) {

                }
            }
            // Consuming the event stops the base class from finishing the activity on the first
            // press.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNetworkChanger(final boolean isConnect) {
        if (isConnect) {
            try {
                startTimer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        startTimer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 1204 is passed on, so other requests reach only the superclass.
        if (requestCode == 1204) {
            EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
        }
    }

    @Override
    protected void onAfterCreate(@Nullable Bundle savedInstanceState) {
        super.onAfterCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
    }

    @Override
    @CallSuper
    protected void bindEvent() {

        // The session is cleared on every post, but the expired flag means the toast, login route
        // and follow-up event happen only once until the flag is reset; repeat posts while expired
        // change nothing visible.
        LiveEventBus.get("KEY_LOGOUT_CODE_9530__", String.class).observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                UserSession.saveUserInfo(null);
                UserSession.clearUserSession();
                if(!UserSession.isSessionExpired()){
                    UserSession.setSessionExpired(true);
                    showToastMsgShort(message);
                    AppRouteUtils.openLogin(BaseMainActivity.this);
                    LiveEventBus.get("KEY_LOGOUT_CODE_9530__SUB", String.class).post("");
                }
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initVM() {
        super.initVM();
    }

    @Override
    protected void processClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyboardHelper.clearViews();
        // lastTime moves forward only when more than a second has passed since the stored value.
        long now = System.currentTimeMillis();
        if (now - lastTime > 1000) {
            lastTime = now;
        }
        startTimer();
    }

    protected void startTimer() {
        try {
            // Called from onResume, onNewIntent and onNetworkChanger; any exception is printed so
            // that it does not crash those callbacks.
            if (!RefreshScheduler.getInstance(this).isRecentlyActive()) {
                RefreshScheduler.getInstance(this).resetTimer();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private boolean hasPermissions() {
        return false;
    }

    private boolean hasDevicePermissions() {
        return true;
    }

    private void showPermissionDialog() {
    }

    protected void upAgentCode() {
        try {
            // The referrer is read for this package; an empty result skips reporting.
            String referrerInfo2 = ReferrerReader.readReferrer(AppUtils.getPackageName2(), (Application) AppHolder.getContext());
            if (!TextUtils.isEmpty(referrerInfo2)) {
                // The map values are cast to String, so a non-string value throws
                // ClassCastException, which the catch below prints.
                Map res = JsonUtils2.jsonToMap(referrerInfo2);
                String channel = (String) res.get("channel");

                String callback = (String) res.get("callback");
                String taskid = (String) res.get("taskid");
                new SupportConfigApi().reportAgentAccess(channel);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }


}
