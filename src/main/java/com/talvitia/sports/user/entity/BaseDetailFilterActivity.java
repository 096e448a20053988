/*
 * Activity screen that inflates its layout by resource name, runs a fixed chain of helper
 * routines, then wires whichever optional views the layout provides. The action button reads the
 * input, checkbox, spinner and radio group, and shows a summary and a progress view. It then saves
 * the type, mode and a timestamp to the private preference file and starts a thread. After a
 * random delay, that thread posts back to the main thread to reset the status and hide the
 * progress. onResume reads the same preferences to show the last saved action or "idle". A view or
 * id that cannot be found turns its step into a skip rather than an error.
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

public class BaseDetailFilterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then goes on
        // with no content view and only logs the problem, so the later view lookups may all yield
        // null.
        int layoutId = getResources().getIdentifier("base_activity_detail_filter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseDetailFilterActivity", "Layout not found: base_activity_detail_filter");
        }
        // A missing intent or missing "scene" extra gives null; the log line and the status text
        // below both show "default" in that case.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseDetailFilterActivity", "BaseDetailFilterActivity created, scene=" + (scene != null ? scene : "default"));
        // These fourteen routines run one after another on the main thread before any view is
        // wired. Each one creates its own new objects and calls init on both before any other
        // step.
        bindUtilsDataList();
        refreshChatSocketDetail();
        initSqlResultCache();
        loadFeedbackBaseInfo();
        buildHtmlConfigData();
        refreshCameraOrderCache();
        renderWidgetImageEntity();
        processTermsSqlInfo();
        loadSessionManagerCache();
        refreshCoreServerList();
        loadLoginDeviceInfo();
        renderPlayerDbStatus();
        loadMapGuideStatus();
        bindFontLoginStatus();
        processAuthLoginCache();
        // View ids are resolved by name at runtime; 0 means the id is not present
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());

        // Each cast assumes the id names a view of that type; a mismatch would throw
        // ClassCastException here, outside any try block, and onCreate would fail.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Background work cannot touch views directly, so this main-looper handler is how the
        // click's worker thread hands its UI update back.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // OnResume reads the same file name, so the two names must stay in
        // step.
        final SharedPreferences prefs = getSharedPreferences("BaseDetailFilterActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume runs after onCreate and overwrites this text with the saved action or
            // "idle", so the scene is only shown briefly.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Three fixed entries; once the adapter is set the spinner selects the first item, so
            // selectedType reads "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final TextView statusView = tvStatus;
                final View progressView = progressLoading;
                final EditText inputView = etInput;
                final CheckBox checkBox = cbEnable;
                final Spinner typeSpinner = spType;
                final RadioGroup modeGroup = rgMode;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Each missing view falls back to a default: empty input, enabled
                            // false, type "none".
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = checkBox != null && checkBox.isChecked();
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            String selectedMode = "none";
                            // -1 covers both a missing group and a group with nothing checked; it
                            // matches neither radio id, so the mode stays "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }
                            // The checkbox only chooses which routine runs again: checked reruns
                            // bindUtilsDataList, unchecked reruns refreshChatSocketDetail. Both
                            // run synchronously on the main thread before the status text changes.
                            if (enabled) {
                                bindUtilsDataList();
                            } else {
                                refreshChatSocketDetail();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // onResume reads these same keys, and it uses last_action_ts greater
                            // than 0 to tell whether any action was ever saved. apply() writes in
                            // the background, so the click does not wait for storage.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. If two clicks overlap, the first
                            // thread to finish hides the progress view and sets "ready" while the
                            // second delay is still running.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay lies between
                                        // 200 and 599 ms. For example, 0.5 gives 200 + 200 = 400
                                        // ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("BaseDetailFilterActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("BaseDetailFilterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns refreshChatSocketDetail and sets the text to "Retry". It leaves the
        // progress view and the saved preferences unchanged.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView statusView = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            refreshChatSocketDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseDetailFilterActivity", "Retry failed: " + e.getMessage());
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
            bindUtilsDataList();
            SharedPreferences prefs = getSharedPreferences("BaseDetailFilterActivity", MODE_PRIVATE);
            // A default of 0 means no action has ever been saved. For example, a fresh install
            // shows "idle", while a saved action shows "last=<millis> type=alpha mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0L ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseDetailFilterActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, onResume and from the action button when the checkbox is checked. It
     * uses fresh ProLayoutData and GenChatEntity instances each time and runs their steps in this
     * fixed order after both init calls.
     */
    private void bindUtilsDataList() {
        ProLayoutData proLayoutData = new ProLayoutData();
        GenChatEntity genChatEntity = new GenChatEntity();
        proLayoutData.init();
        genChatEntity.init();
        proLayoutData.cycleCameraState();
        proLayoutData.updateHelperData();
        proLayoutData.cycleChatState();
        proLayoutData.idleSetup();
        proLayoutData.pollCameraState();
        proLayoutData.cycleBaseRecords();
        genChatEntity.runListBatch();
        genChatEntity.runRelayPass();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. Each call uses new CoreListEntity and GenChatEntity instances.
     */
    private void refreshChatSocketDetail() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreListEntity.init();
        genChatEntity.init();
        coreListEntity.flushJsonA();
        coreListEntity.idleWaitB();
        coreListEntity.flushAdapterA();
        coreListEntity.flushImageA();
        coreListEntity.flushFeedbackB();
        coreListEntity.flushImageB();
        genChatEntity.runDeviceBatch();
        genChatEntity.runNotifyBatch();
        genChatEntity.idleTickB();
        genChatEntity.runModelRelay();
    }

    private void initSqlResultCache() {
        ProProfileData proProfileData = new ProProfileData();
        GenChatEntity genChatEntity = new GenChatEntity();
        proProfileData.init();
        genChatEntity.init();
        proProfileData.runAuxSettingsPass();
        proProfileData.runProfilePass();
        proProfileData.syncClientCycle();
        genChatEntity.runBaseRelay();
        genChatEntity.idleTickA();
        genChatEntity.idleTickG();
        genChatEntity.runProfileBatch();
    }

    /**
     * prepareSplash and showSplash each run applyThemeDefaults again, so one call here runs
     * applyThemeDefaults three times in total.
     */
    private void loadFeedbackBaseInfo() {
        BaseFeedbackEntity baseFeedbackEntity = new BaseFeedbackEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        baseFeedbackEntity.init();
        genChatEntity.init();
        baseFeedbackEntity.prepareSplash();
        baseFeedbackEntity.pollClientData();
        baseFeedbackEntity.applyThemeState();
        baseFeedbackEntity.loadImageData();
        baseFeedbackEntity.applyThemeDefaults();
        baseFeedbackEntity.showSplash();
        genChatEntity.runProfileBatch();
        genChatEntity.idleTickD();
        genChatEntity.runModelRelay();
    }

    private void buildHtmlConfigData() {
        ProSettingEntity proSettingEntity = new ProSettingEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        proSettingEntity.init();
        genChatEntity.init();
        proSettingEntity.syncThemeSplash();
        proSettingEntity.syncHelperOnce();
        proSettingEntity.syncCameraTwice();
        proSettingEntity.refreshProfileEditTwice();
        proSettingEntity.refreshContactOnce();
        proSettingEntity.refreshClientTwice();
        genChatEntity.runListBatch();
        genChatEntity.runSplashBatch();
    }

    private void refreshCameraOrderCache() {
        ModSessionEntity modSessionEntity = new ModSessionEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modSessionEntity.init();
        genChatEntity.init();
        modSessionEntity.relayThemeFromFeed();
        modSessionEntity.relayDeviceTwice();
        modSessionEntity.relayClientFromFeed();
        modSessionEntity.idleB();
        genChatEntity.runCameraBatch();
        genChatEntity.idleTickB();
        genChatEntity.runImageRelay();
    }

    private void renderWidgetImageEntity() {
        CoreGridData coreGridData = new CoreGridData();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreGridData.init();
        genChatEntity.init();
        coreGridData.runMatchSequenceB();
        coreGridData.runModelSequenceC();
        coreGridData.runAppSequence();
        coreGridData.runSettingSequenceA();
        coreGridData.recurseListSequence();
        coreGridData.runViewSequenceB();
        genChatEntity.runCameraBatch();
        genChatEntity.runImageBatch();
    }

    /**
     * Unlike the other routines, GenChatEntity is created and run first here, and the
     * CoreAppEntity steps follow it.
     */
    private void processTermsSqlInfo() {
        GenChatEntity genChatEntity = new GenChatEntity();
        CoreAppEntity coreAppEntity = new CoreAppEntity();
        genChatEntity.init();
        coreAppEntity.init();
        genChatEntity.runPayBatch();
        genChatEntity.runHelperBatch();
        genChatEntity.idleTickI();
        genChatEntity.runCameraBatch();
        genChatEntity.runDeviceBatch();
        coreAppEntity.runHelperChain();
        coreAppEntity.runContactChain();
        coreAppEntity.runMatchStep();
    }

    /**
     * This uses the same prepareSplash … showSplash bracket as loadFeedbackBaseInfo, but with grid
     * and camera steps in between.
     */
    private void loadSessionManagerCache() {
        BaseFeedbackEntity baseFeedbackEntity = new BaseFeedbackEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        baseFeedbackEntity.init();
        genChatEntity.init();
        baseFeedbackEntity.prepareSplash();
        baseFeedbackEntity.resetGridData();
        baseFeedbackEntity.startCameraCheck();
        baseFeedbackEntity.applyThemeDefaults();
        baseFeedbackEntity.showSplash();
        genChatEntity.idleTickA();
        genChatEntity.runNotifyBatch();
        genChatEntity.runDeviceBatch();
    }

    private void refreshCoreServerList() {
        ModJsonEntity modJsonEntity = new ModJsonEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modJsonEntity.init();
        genChatEntity.init();
        modJsonEntity.syncJsonPass();
        modJsonEntity.idleG();
        modJsonEntity.idleC();
        modJsonEntity.idleD();
        genChatEntity.runDeviceBatch();
        genChatEntity.runProfileBatch();
    }

    private void loadLoginDeviceInfo() {
        AppThemeEntity appThemeEntity = new AppThemeEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        appThemeEntity.init();
        genChatEntity.init();
        appThemeEntity.idleDualLoop();
        appThemeEntity.chainFeedbackRefresh();
        appThemeEntity.flushFeedbackEntry();
        appThemeEntity.pushChatState();
        appThemeEntity.syncClientData();
        genChatEntity.runWarmupCycle();
        genChatEntity.runAdapterBatch();
    }

    private void renderPlayerDbStatus() {
        ModContactEntity modContactEntity = new ModContactEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modContactEntity.init();
        genChatEntity.init();
        modContactEntity.loadModJson();
        modContactEntity.refreshAppImage();
        modContactEntity.refreshProModel();
        modContactEntity.pollXmDevice();
        modContactEntity.recurseProProfile();
        genChatEntity.runCameraBatch();
        genChatEntity.runImageRelay();
        genChatEntity.idleTickD();
        genChatEntity.idleTickG();
    }

    private void loadMapGuideStatus() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreListEntity.init();
        genChatEntity.init();
        coreListEntity.flushSettingA();
        coreListEntity.flushChatA();
        coreListEntity.flushDeviceB();
        coreListEntity.flushEditA();
        coreListEntity.flushViewD();
        genChatEntity.runAdapterBatch();
        genChatEntity.idleTickH();
        genChatEntity.runImageRelay();
        genChatEntity.runRelayPass();
    }

    private void bindFontLoginStatus() {
        ProPayEntity proPayEntity = new ProPayEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        proPayEntity.init();
        genChatEntity.init();
        proPayEntity.runJsonEntityCycle();
        proPayEntity.runDevicePayCycle();
        proPayEntity.runCameraPayCycle();
        proPayEntity.refreshImageQuota();
        proPayEntity.runChatSync();
        proPayEntity.idleCameraPay();
        genChatEntity.runDeviceBatch();
        genChatEntity.runImageRelay();
        genChatEntity.idleTickG();
        genChatEntity.idleTickC();
    }

    private void processAuthLoginCache() {
        XmDeviceEntity xmDeviceEntity = new XmDeviceEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        xmDeviceEntity.init();
        genChatEntity.init();
        xmDeviceEntity.stopCamera();
        xmDeviceEntity.syncDeviceState();
        xmDeviceEntity.pushClientLog();
        xmDeviceEntity.loadExtProfile();
        genChatEntity.runStyleBatch();
        genChatEntity.runSplashRelay();
        genChatEntity.idleTickA();
    }
}
