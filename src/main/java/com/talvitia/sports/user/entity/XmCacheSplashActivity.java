/*
 * Runs a splash screen that calls a fixed series of private helper routines on creation, then
 * wires an action button and a retry button to views it finds by resource name. Each helper builds
 * a fresh GenChatEntity plus one other helper object, calls init() on both, then calls a fixed
 * list of methods on each, and keeps none of them afterwards. The action button reads the input,
 * checkbox, spinner and radio group, runs one of two helpers, shows a progress view and saves the
 * last type, mode and time to SharedPreferences. It then hides the progress view after a short
 * random delay, and onResume shows a summary read back from those preferences.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * 启动页Activity
 */
public class XmCacheSplashActivity extends Activity {

    /**
     * Builds a ModSessionEntity and a GenChatEntity, calls init() on each before any other call,
     * then runs three ModSessionEntity methods followed by two GenChatEntity methods. It runs from
     * onCreate, from onResume and from the action button when the checkbox is ticked, so on first
     * launch it runs at least twice.
     */
    private void setupGroupDeviceStatus() {
ModSessionEntity modSessionEntity = new ModSessionEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
// init() comes first on both objects, ahead of their other calls; every helper below keeps the
// same order.
modSessionEntity.init();
genChatEntity.init();

modSessionEntity.idleC();
modSessionEntity.relayAdapterTwice();
modSessionEntity.relayContactTwice();

genChatEntity.runDeviceBatch();
genChatEntity.runHelperRelay();

}

    /**
     * Same pattern with a CoreGridData: four of its calls, then four GenChatEntity calls. It runs
     * from onCreate, from the action button when the checkbox is unticked, and from the retry
     * button.
     */
    private void refreshAudioToolsInfo() {
CoreGridData coreGridData = new CoreGridData();
GenChatEntity genChatEntity = new  GenChatEntity();
coreGridData.init();
genChatEntity.init();

coreGridData.idleD();
coreGridData.recurseListSequence();
coreGridData.runCameraSequence();
coreGridData.runAdapterSequenceA();

genChatEntity.runImageRelay();
genChatEntity.runHelperRelay();
genChatEntity.runAdapterBatch();
genChatEntity.runSettingRelay();

}

    /**
     * Same pattern with a BaseChatEntity, six calls on it, then four on GenChatEntity; only
     * onCreate runs it.
     */
    private void attachModelStyleConfig() {
BaseChatEntity baseChatEntity = new BaseChatEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
baseChatEntity.init();
genChatEntity.init();

baseChatEntity.updateProLayoutChat();
baseChatEntity.refreshVipEditChat();
baseChatEntity.updateVipEditChat();
baseChatEntity.reloadAuxAdapterChat();
baseChatEntity.refreshStyleChat();
baseChatEntity.updateImageChat();

genChatEntity.idleTickF();
genChatEntity.idleTickE();
genChatEntity.runDeviceBatch();
genChatEntity.idleTickA();

}

    /**
     * A second CoreGridData helper with a different call list; only onCreate runs it.
     */
    private void initAboutBrowserStatus() {
CoreGridData coreGridData = new CoreGridData();
GenChatEntity genChatEntity = new  GenChatEntity();
coreGridData.init();
genChatEntity.init();

coreGridData.runEditSequenceB();
coreGridData.runClientSequence();
coreGridData.runMatchSequenceB();
coreGridData.recurseListSequence();

genChatEntity.runAdapterBatch();
genChatEntity.runBaseRelay();
genChatEntity.idleTickD();

}

    /**
     * Uses an AppImageData with three calls, then four GenChatEntity calls; run once from
     * onCreate.
     */
    private void buildSplashGridDetail() {
AppImageData appImageData = new AppImageData();
GenChatEntity genChatEntity = new  GenChatEntity();
appImageData.init();
genChatEntity.init();

appImageData.idleCycleE();
appImageData.idleCycleF();
appImageData.idleCycleB();

genChatEntity.runBaseRelay();
genChatEntity.runRelayPass();
genChatEntity.runPayBatch();
genChatEntity.idleTickH();

}

    /**
     * Uses a ProSettingEntity with three calls, then four GenChatEntity calls; run once from
     * onCreate.
     */
    private void startFeedbackApiList() {
ProSettingEntity proSettingEntity = new ProSettingEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
proSettingEntity.init();
genChatEntity.init();

proSettingEntity.refreshProfileTwice();
proSettingEntity.syncThemeSplash();
proSettingEntity.refreshClientTwice();

genChatEntity.runStyleBatch();
genChatEntity.runSplashRelay();
genChatEntity.idleTickC();
genChatEntity.runModelRelay();

}

    /**
     * Uses a VipSplashEntity with six calls, then two GenChatEntity calls; run once from onCreate.
     */
    private void updateToolsViewList() {
VipSplashEntity vipSplashEntity = new VipSplashEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
vipSplashEntity.init();
genChatEntity.init();

vipSplashEntity.probeCameraPlr();
vipSplashEntity.probeLayoutData();
vipSplashEntity.forwardDeviceJn();
vipSplashEntity.syncSettingSsA();
vipSplashEntity.idleSpin();
vipSplashEntity.pingGenHelper();

genChatEntity.runImageBatch();
genChatEntity.runHelperBatch();

}

    /**
     * Uses a CoreAppEntity with three calls, then four GenChatEntity calls; run once from
     * onCreate.
     */
    private void syncResultDeviceStatus() {
CoreAppEntity coreAppEntity = new CoreAppEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
coreAppEntity.init();
genChatEntity.init();

coreAppEntity.runFeedbackChain();
coreAppEntity.runStyleStep();
coreAppEntity.runContactStep();

genChatEntity.runListBatch();
genChatEntity.runImageBatch();
genChatEntity.runProfileRelay();
genChatEntity.idleTickI();

}

    /**
     * Uses a BaseCameraEntity with four calls, then four GenChatEntity calls; run once from
     * onCreate.
     */
    private void updateDataCommonStatus() {
BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
baseCameraEntity.init();
genChatEntity.init();

baseCameraEntity.refreshModelData();
baseCameraEntity.refreshAuxSettings();
baseCameraEntity.emptyStep2();
baseCameraEntity.syncLayoutData();

genChatEntity.runDeviceBatch();
genChatEntity.runPayBatch();
genChatEntity.runRelayPass();
genChatEntity.runCameraBatch();

}

    /**
     * Uses an AuxAdapterData with three calls, then two GenChatEntity calls; run once from
     * onCreate.
     */
    private void loadScoreJsonStatus() {
AuxAdapterData auxAdapterData = new AuxAdapterData();
GenChatEntity genChatEntity = new  GenChatEntity();
auxAdapterData.init();
genChatEntity.init();

auxAdapterData.emptyThemeA();
auxAdapterData.modelRefreshShort();
auxAdapterData.refreshProfileChain();

genChatEntity.runListBatch();
genChatEntity.idleTickE();

}

    /**
     * Uses a CoreListEntity with four calls, then three GenChatEntity calls; run once from
     * onCreate.
     */
    private void applySqlNetworkInfo() {
CoreListEntity coreListEntity = new CoreListEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
coreListEntity.init();
genChatEntity.init();

coreListEntity.flushCameraA();
coreListEntity.flushThemeA();
coreListEntity.flushViewA();
coreListEntity.flushStyleB();

genChatEntity.runCameraBatch();
genChatEntity.idleTickI();
genChatEntity.runHelperRelay();

}

    /**
     * Uses a ProPayEntity with five calls, then three GenChatEntity calls; run once from onCreate.
     */
    private void bindDataSensorEntity() {
ProPayEntity proPayEntity = new ProPayEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
proPayEntity.init();
genChatEntity.init();

proPayEntity.runChatSync();
proPayEntity.runVipPayCycle();
proPayEntity.runProfilePayCycle();
proPayEntity.runChartPayCycle();
proPayEntity.runJsonSessionCycle();

genChatEntity.runSplashBatch();
genChatEntity.idleTickB();
genChatEntity.runProfileRelay();

}

    /**
     * Uses a ProProfileData with five calls, then three GenChatEntity calls; run once from
     * onCreate.
     */
    private void buildGuideNotifyDetail() {
ProProfileData proProfileData = new ProProfileData();
GenChatEntity genChatEntity = new  GenChatEntity();
proProfileData.init();
genChatEntity.init();

proProfileData.spinFiveTimes();
proProfileData.runModelCycle();
proProfileData.noopPass();
proProfileData.loadImageData();
proProfileData.runAuxSettingsPass();

genChatEntity.runDeviceBatch();
genChatEntity.runHelperBatch();
genChatEntity.runPayBatch();

}

    /**
     * Uses an XmDeviceEntity with four calls, then three GenChatEntity calls; it is the last
     * helper onCreate runs.
     */
    private void startSqlHomeInfo() {
XmDeviceEntity xmDeviceEntity = new XmDeviceEntity();
GenChatEntity genChatEntity = new  GenChatEntity();
xmDeviceEntity.init();
genChatEntity.init();

xmDeviceEntity.refreshClientSession();
xmDeviceEntity.reloadCoreList();
xmDeviceEntity.restoreViewCore();
xmDeviceEntity.restoreClientState();

genChatEntity.runSplashBatch();
genChatEntity.idleTickE();
genChatEntity.idleTickC();

}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set layout, looked up by name
        int layoutId = getResources().getIdentifier("xm_activity_cache_splash", "layout", getPackageName());
        // getIdentifier returns 0 when no resource of that name exists; then no content view is
        // set and only an error is logged, and every later use of a looked-up view is guarded for
        // that case.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {                Log.e("XmCacheSplashActivity", "Layout not found: xm_activity_cache_splash");
        }

        // scene is null when there is no intent or no such extra; "default" then stands in for
        // both the log line and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmCacheSplashActivity", "XmCacheSplashActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen helpers run in this fixed order on the main thread, before any listener is
        // attached.
        setupGroupDeviceStatus();
        refreshAudioToolsInfo();
        attachModelStyleConfig();
        initAboutBrowserStatus();
        buildSplashGridDetail();
        startFeedbackApiList();
        updateToolsViewList();
        syncResultDeviceStatus();
        updateDataCommonStatus();
        loadScoreJsonStatus();
        applySqlNetworkInfo();
        bindDataSensorEntity();
        buildGuideNotifyDetail();
        startSqlHomeInfo();

        // Look up view ids by resource name
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved to nonzero, and later code checks each
        // reference for null rather than assuming the layout holds it.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Posts work back to the main thread; the worker thread started by the action button needs
        // it because views may only be changed there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same preference file, so the keys written on each action (last_type,
        // last_mode, last_action_ts) must match the ones read there.
        final android.content.SharedPreferences prefs = getSharedPreferences("XmCacheSplashActivity", MODE_PRIVATE);

        if (tv != null) {
            // On first launch this text is soon replaced, because onResume runs after onCreate and
            // writes its own summary.
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // These fixed choices are the only values the spinner can give; the selected one
            // becomes the saved type.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            final View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String value = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // type falls back to "none" when the spinner is missing or has no
                            // selection.
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // also used when the group is missing. A missing rb_a or rb_b id
                            // resolves to 0, so -1 never matches it and mode becomes "none"; a
                            // check on rb_b yields "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = checkedId == rbAId ? "A" : checkedId == rbBId ? "B" : "none";
                            // The checkbox picks the helper: ticked runs setupGroupDeviceStatus,
                            // unticked runs refreshAudioToolsInfo.
                            if (enabled) {
                                setupGroupDeviceStatus();
                            } else {
                                refreshAudioToolsInfo();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() writes asynchronously. The timestamp is milliseconds since
                            // the epoch and is what onResume compares against 0.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The wait runs off the main thread, so the click returns at once and
                            // the progress view stays visible meanwhile.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the wait is 200 to 599
                                        // ms; a draw of 0.5 gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only cuts the wait short; the post still runs,
                                    // restoring the ready text and hiding the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("XmCacheSplashActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions thrown in this block are logged with their message and
                            // not rethrown, so the click handler returns normally.
                            Log.w("XmCacheSplashActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            final View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs refreshAudioToolsInfo whatever the checkbox state, then
                            // sets the status to "Retry".
                            refreshAudioToolsInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmCacheSplashActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    /**
     * Runs on each return to the foreground, including right after onCreate; it repeats
     * setupGroupDeviceStatus and shows the last saved action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            setupGroupDeviceStatus();
            android.content.SharedPreferences prefs = getSharedPreferences("XmCacheSplashActivity", MODE_PRIVATE);
            // The default of 0, meaning no action was ever saved, selects "idle"; otherwise ts
            // 1000 with type beta and mode A gives "last=1000 type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate holds it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                String summary = ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle";
                tv.setText(summary);
            }
        } catch (Exception e) {
            // Failures are logged and swallowed, so a failed lookup or helper call here does not
            // stop the resume.
            Log.w("XmCacheSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
