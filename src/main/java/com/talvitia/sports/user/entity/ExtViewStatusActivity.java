/*
 * Shows a status screen whose layout and widgets are looked up by resource name at run time, so a
 * missing layout or view is logged or skipped instead of failing. onCreate reads an optional
 * "scene" extra, runs twelve private helper routines in a fixed order, fills a three-item spinner
 * and wires an action button and a retry button. Each helper builds one helper object and a fresh
 * GenChatEntity, calls init on both, then runs a fixed series of their methods. The action button
 * stores the chosen type, mode and a timestamp in private preferences, and onResume reads them
 * back to rebuild the status text.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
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
 * Holds no fields; every view reference is a final local in onCreate so the click listeners and
 * the worker thread can capture it.
 */
public class ExtViewStatusActivity extends Activity {
    /**
     * Runs the CoreAppEntity steps before the chat steps; runHelperRelay itself calls
     * runChatRelay, so that chain runs twice in this routine.
     */
    private void bindAdapterDeviceConfig() {
    CoreAppEntity oCoreAppEntity = new CoreAppEntity();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oCoreAppEntity.init();
    oGenChatEntity.init();
    oCoreAppEntity.spinEmptyTwo();
    oCoreAppEntity.runMatchStep();
    oCoreAppEntity.runVipEditChain();
    oCoreAppEntity.runMatchCheckTwice();
    oGenChatEntity.runChatRelay();
    oGenChatEntity.idleTickE();
    oGenChatEntity.idleTickC();
    oGenChatEntity.runHelperRelay();
}
/**
 * runSyncPass enters runRelayPass twice through runProfileRelay; since runRelayPass clears its
 * guard in a finally block, the explicit runRelayPass call after it still runs in full instead of
 * returning early.
 */
private void bindPrivacyReportList() {
    BaseCameraEntity oBaseCameraEntity = new BaseCameraEntity();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oBaseCameraEntity.init();
    oGenChatEntity.init();
    oBaseCameraEntity.refreshGridData();
    oBaseCameraEntity.reloadImageData();
    oBaseCameraEntity.dispatchChatEntity();
    oGenChatEntity.runSyncPass();
    oGenChatEntity.runRelayPass();
    oGenChatEntity.idleTickI();
}
/**
 * The four GenHelperData steps come first; on the chat side runStyleBatch reaches BaseCameraEntity
 * through runNotifyBatch and runCameraBatch.
 */
private void buildCommonSettingDetail() {
    GenHelperData oGenHelperData = new GenHelperData();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oGenHelperData.init();
    oGenChatEntity.init();
    oGenHelperData.runMatchLeaf();
    oGenHelperData.runLayoutCycle();
    oGenHelperData.runSettingLeafB();
    oGenHelperData.runExtProfileChain();
    oGenChatEntity.runImageBatch();
    oGenChatEntity.runImageRelay();
    oGenChatEntity.runStyleBatch();
    oGenChatEntity.idleTickB();
}
/**
 * Shares its first CoreAppEntity step, spinEmptyTwo, with bindAdapterDeviceConfig; runBaseRelay
 * leads on into runSettingImageRelay and runSettingRelay.
 */
private void buildLogPluginConfig() {
    CoreAppEntity oCoreAppEntity = new CoreAppEntity();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oCoreAppEntity.init();
    oGenChatEntity.init();
    oCoreAppEntity.spinEmptyTwo();
    oCoreAppEntity.runListChain();
    oCoreAppEntity.runContactStep();
    oGenChatEntity.runBaseRelay();
    oGenChatEntity.idleTickA();
    oGenChatEntity.runImageRelay();
    oGenChatEntity.runImageBatch();
}
private void initColorContactInfo() {
    ExtNetworkData oExtNetworkData = new ExtNetworkData();
    // A new GenChatEntity per routine means its relay guard always starts clear here, because the
    // flag belongs to the instance.
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oExtNetworkData.init();
    oGenChatEntity.init();
    oExtNetworkData.notifyStatusLoop();
    oExtNetworkData.waitBriefly();
    oExtNetworkData.refreshSettingCache();
    oGenChatEntity.runImageBatch();
    oGenChatEntity.runRelayPass();
    oGenChatEntity.idleTickH();
    oGenChatEntity.idleTickE();
}
private void loadAudioDataData() {
    CoreGridData oCoreGridData = new CoreGridData();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oCoreGridData.init();
    oGenChatEntity.init();
    oCoreGridData.runThemeSequenceB();
    oCoreGridData.runViewSequence();
    oCoreGridData.runSplashSequence();
    oCoreGridData.runHelperSequence();
    oCoreGridData.runMatchSequenceB();
    oGenChatEntity.runPayBatch();
    oGenChatEntity.idleTickD();
}
/**
 * Called at the start of onCreate, in every onResume and on an action click with the box ticked,
 * so a normal launch runs it twice before the user acts.
 */
private void loadDataDetailEntity() {
    ModJsonEntity oModJsonEntity = new ModJsonEntity();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oModJsonEntity.init();
    oGenChatEntity.init();
    oModJsonEntity.relaySettingFromNotify();
    oModJsonEntity.relayEditFromIdle();
    oModJsonEntity.relayStyleOnce();
    oModJsonEntity.relayChartFromSetting();
    oModJsonEntity.idleF();
    oGenChatEntity.runSyncPass();
    oGenChatEntity.idleTickF();
    oGenChatEntity.runChatRelay();
    oGenChatEntity.idleTickI();
}
/**
 * runModelRelay goes through runListBatch, runHelperRelay and runChatRelay before its
 * ModJsonEntity call.
 */
private void loadFontPlayerList() {
    ProMatchEntity oProMatchEntity = new ProMatchEntity();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oProMatchEntity.init();
    oGenChatEntity.init();
    oProMatchEntity.refreshSettingsState();
    oProMatchEntity.syncNetworkData();
    oProMatchEntity.refreshClientData();
    oGenChatEntity.runSettingImageRelay();
    oGenChatEntity.runModelRelay();
}
/**
 * runPayBatch reaches runDeviceBatch twice through runProfileBatch, and runCameraBatch then runs a
 * third time at the end.
 */
private void prepareSettingGridCache() {
    AuxSettingData oAuxSettingData = new AuxSettingData();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oAuxSettingData.init();
    oGenChatEntity.init();
    oAuxSettingData.runSettingChainQuad();
    oAuxSettingData.idleLoopFour();
    oAuxSettingData.runThemeChain();
    oAuxSettingData.runAdapterChainTwice();
    oGenChatEntity.runPayBatch();
    oGenChatEntity.runChatRelay();
    oGenChatEntity.runCameraBatch();
}
/**
 * runWarmupCycle is called outside any relay pass here, so its runSplashRelay calls start full
 * relay passes of their own before the explicit runRelayPass.
 */
private void refreshSplashPlayerDetail() {
    VipEditEntity oVipEditEntity = new VipEditEntity();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oVipEditEntity.init();
    oGenChatEntity.init();
    oVipEditEntity.syncListTwice();
    oVipEditEntity.syncHelperChain();
    oVipEditEntity.syncEditState();
    oVipEditEntity.syncClientTwice();
    oVipEditEntity.syncHelperTwice();
    oVipEditEntity.syncProfileTwice();
    oGenChatEntity.runStyleBatch();
    oGenChatEntity.runChatRelay();
    oGenChatEntity.runWarmupCycle();
    oGenChatEntity.runRelayPass();
}
/**
 * Also run on an action click with the box clear and on every retry click, so it can run many
 * times per screen.
 */
private void setupTermsMainStatus() {
    BaseCameraEntity oBaseCameraEntity = new BaseCameraEntity();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oBaseCameraEntity.init();
    oGenChatEntity.init();
    oBaseCameraEntity.applyModJson();
    oBaseCameraEntity.refreshModelData();
    oBaseCameraEntity.refreshThemeCache();
    oBaseCameraEntity.refreshThemeData();
    oBaseCameraEntity.resetLayoutData();
    oBaseCameraEntity.syncGenChat();
    oGenChatEntity.runModelRelay();
    oGenChatEntity.idleTickC();
    oGenChatEntity.runImageRelay();
}
private void syncCameraAuthCache() {
    AuxAdapterData oAuxAdapterData = new AuxAdapterData();
    GenChatEntity oGenChatEntity = new GenChatEntity();
    oAuxAdapterData.init();
    oGenChatEntity.init();
    oAuxAdapterData.clientDataChain();
    oAuxAdapterData.emptyThemeA();
    oAuxAdapterData.themeMfChain();
    oAuxAdapterData.chartDataChain();
    oAuxAdapterData.splashChain();
    oGenChatEntity.runSettingImageRelay();
    oGenChatEntity.runRelayPass();
    oGenChatEntity.runListBatch();
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name is packaged; the activity then only
        // logs and carries on without a content view, and every later view lookup is guarded.
        int layoutId = getResources().getIdentifier("ext_activity_view_status", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtViewStatusActivity", "Layout not found: ext_activity_view_status");
        }

        // The extra is optional; a null scene is logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtViewStatusActivity", "ExtViewStatusActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread in this fixed order and finish before any
        // listener is attached.
        loadDataDetailEntity();
        setupTermsMainStatus();
        buildLogPluginConfig();
        refreshSplashPlayerDetail();
        initColorContactInfo();
        loadFontPlayerList();
        bindPrivacyReportList();
        syncCameraAuthCache();
        buildCommonSettingDetail();
        bindAdapterDeviceConfig();
        loadAudioDataData();
        prepareSettingGridCache();

        // A 0 id means the resource is absent; view ids are checked for 0 before findViewById,
        // while rbAId and rbBId are only compared with the checked button id.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each of these is null when its id or view is missing, and every use below checks for
        // null first.
        final TextView statusView = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableView = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the worker thread can hand UI updates back to the thread
        // that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences name, which is how the last action survives between
        // visits.
        final SharedPreferences sp = getSharedPreferences("ExtViewStatusActivity", MODE_PRIVATE);

        if (statusView != null) {
            // This text lasts only briefly: onResume runs after onCreate and overwrites tv_status
            // with the stored summary or "idle".
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            // Separate layouts for the closed spinner and its dropdown rows; selection starts at
            // "alpha".
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionView = findViewById(actionBtnId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type "none", and mode id -1, which matches neither radio id.
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            int modeId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, so mode
                            // stays "none"; with rb_b checked it becomes "B".
                            if (modeId == rbAId) {
                                mode = "A";
                            } else if (modeId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox only chooses which helper routine runs; the other
                            // routine is not called on this click.
                            if (enabled) {
                                loadDataDetailEntity();
                            } else {
                                setupTermsMainStatus();
                            }

                            if (statusView != null) {
                                // Example: input "x", box ticked, "beta" selected and rb_a checked
                                // give "Action: x enable=true type=beta mode=A".
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes to disk in the background; once last_action_ts is above
                            // 0, onResume shows the saved summary instead of "idle".
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Waits 200 ms plus a random 0 to under 400 ms off the main thread,
                            // then posts the reset back; an interrupt only shortens the wait and
                            // the reset still runs.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((long) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Restores the ready text and hides the progress view
                                            // made visible by the click, using the views captured
                                            // in onCreate.
                                            if (statusView != null) {
                                                statusView.setText("ExtViewStatusActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the click's own steps, including a throwing helper
                            // routine; code inside the worker thread runs later and is outside
                            // this catch.
                            Log.w("ExtViewStatusActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button is wired only when both its id and its view exist.
        if (retryBtnId != 0) {
            View retryView = findViewById(retryBtnId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If the routine throws, "Retry" is never set and only a warning is
                            // logged.
                            setupTermsMainStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtViewStatusActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs each time the activity returns to the foreground, including straight after
            // onCreate.
            loadDataDetailEntity();
            SharedPreferences sp = getSharedPreferences("ExtViewStatusActivity", MODE_PRIVATE);
            // The default 0 means no action was saved yet and selects "idle"; otherwise a saved
            // type "beta" and mode "A" give "last=<time> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // Looked up again because onCreate's final locals are out of reach here.
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0L ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Any failure, including one from loadDataDetailEntity, leaves the status text as it
            // was and only logs the message.
            Log.w("ExtViewStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
