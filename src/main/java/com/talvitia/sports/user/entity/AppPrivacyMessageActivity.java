/*
 * Android screen that resolves its layout and view ids by name at run time, runs eight helper
 * routines in a fixed order on creation, and wires two buttons. The action button reads the text
 * field, check box, spinner and radio group, and picks one helper routine by the check box. It
 * then shows a summary and a progress view and stores the chosen type, mode and a timestamp in
 * private shared preferences. After a short background delay it clears the progress view from the
 * main thread. onResume reads those preferences back to show the last action, so the click handler
 * and later resumes share state only through that preferences file.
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

public class AppPrivacyMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case the screen goes on
        // without a content view, and every view reference below is null-checked before use.
        int layoutId = getResources().getIdentifier("app_activity_privacy_message", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppPrivacyMessageActivity", "Layout not found: app_activity_privacy_message");
        }
        // The scene extra is optional; when it is absent, the log and the status text show default
        // instead.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppPrivacyMessageActivity", "AppPrivacyMessageActivity created, scene=" + (scene != null ? scene : "default"));
        // These eight routines run once per creation in this order, before any view lookup.
        // createMatchApiEntity runs again in onResume, so on first launch it runs twice.
        createMatchApiEntity();
        processSortCoreStatus();
        processCommonBaseData();
        syncFontEditEntity();
        loadCameraTeamInfo();
        renderTokenStyleCache();
        attachBaseUserConfig();
        startMapOrderStatus();

        // Ids are looked up by resource name, so a missing name gives 0 and the matching view is
        // treated as absent.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared against the radio group's checked id in the click
        // handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Handler on the main looper, so the background thread in the action handler can hand view
        // updates back to the UI thread, where Android requires them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume uses the same file name and keys. Renaming either side stops the last action
        // from showing.
        final SharedPreferences prefs = getSharedPreferences("AppPrivacyMessageActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // This text is replaced almost at once, because onResume runs after onCreate and
            // overwrites tv_status with idle or the last stored action.
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Three fixed choices. The click handler falls back to none when the spinner is
            // missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int selectedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // is also used when the group is missing, so both give mode none.
                            // Checking rb_b gives B.
                            String mode = selectedId == rbAId ? "A" : (selectedId == rbBId ? "B" : "none");
                            // The check box chooses which single routine runs on each click:
                            // checked runs createMatchApiEntity, unchecked runs
                            // processSortCoreStatus.
                            if (enabled) {
                                createMatchApiEntity();
                            } else {
                                processSortCoreStatus();
                            }
                            if (tvStatus != null) {
                                // Example: text hi, box checked, beta and rb_a selected gives
                                // Action: hi enable=true type=beta mode=A.
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // apply writes asynchronously and returns at once. The stored
                            // timestamp is what makes onResume show this action instead of idle.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 ms plus Math.random() times 400, so between
                                        // 200 ms and just under 600 ms. An interrupt only cuts the
                                        // wait short, and the update is still posted.
                                        Thread.sleep((long) (200 + (Math.random() * 400)));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posted through the main handler because the status and
                                    // progress views may only be changed on the UI thread. It
                                    // resets the status text and hides the progress view shown
                                    // above.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("AppPrivacyMessageActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions raised on the click thread reach this catch.
                            // Anything thrown inside the background thread or the posted runnable
                            // is outside this try.
                            Log.w("AppPrivacyMessageActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs processSortCoreStatus, whatever the check box
                            // says, and touches neither the preferences nor the progress view.
                            processSortCoreStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppPrivacyMessageActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate.
            createMatchApiEntity();
            SharedPreferences prefs = getSharedPreferences("AppPrivacyMessageActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its view references only in local
            // variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // A stored timestamp of 0, the default when no action has been saved, shows idle.
                // Otherwise it shows, for example, last=<millis> type=beta mode=A.
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppPrivacyMessageActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper routine here follows the same pattern. It builds new objects, calls init on
     * both before anything else, then runs the first object's calls followed by the
     * GenChatEntity's calls. Nothing is kept in fields, so each call starts from fresh instances.
     */
    private void createMatchApiEntity() {
        CoreGridData coreGridData = new CoreGridData();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreGridData.init();
        genChatEntity.init();
        coreGridData.runViewSequence();
        coreGridData.runAdapterSequenceA();
        coreGridData.idleC();
        coreGridData.runMatchSequenceB();
        coreGridData.runNotifySequence();
        genChatEntity.runAdapterBatch();
        genChatEntity.runProfileRelay();
        genChatEntity.idleTickD();
        genChatEntity.idleTickB();
    }

    /**
     * Runs at creation, on each action click with the box unchecked, and on each retry, so it can
     * run many times while the screen is open.
     */
    private void processSortCoreStatus() {
        ProPayEntity launchPreparer = new ProPayEntity();
        GenChatEntity payEntity = new GenChatEntity();
        launchPreparer.init();
        payEntity.init();
        launchPreparer.runModelFeedbackCycle();
        launchPreparer.idlePayCycle();
        launchPreparer.refreshImageQuota();
        payEntity.runProfileBatch();
        payEntity.idleTickC();
    }

    private void processCommonBaseData() {
        BaseCameraEntity baseUserEntity = new BaseCameraEntity();
        GenChatEntity baseFeedbackEntity = new GenChatEntity();
        baseUserEntity.init();
        baseFeedbackEntity.init();
        baseUserEntity.idleStep();
        baseUserEntity.checkVipSplash();
        baseUserEntity.refreshDeviceData();
        baseUserEntity.refreshStyles();
        baseUserEntity.updateCoreList();
        baseUserEntity.refreshListItems();
        baseFeedbackEntity.runDeviceBatch();
        baseFeedbackEntity.runListBatch();
        baseFeedbackEntity.runChatRelay();
    }

    private void syncFontEditEntity() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreListEntity.init();
        genChatEntity.init();
        coreListEntity.flushViewA();
        coreListEntity.flushEditA();
        coreListEntity.flushPayA();
        genChatEntity.runListBatch();
        genChatEntity.runSyncPass();
        genChatEntity.runAdapterBatch();
    }

    private void loadCameraTeamInfo() {
        CoreGridData coreGridData = new CoreGridData();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreGridData.init();
        genChatEntity.init();
        coreGridData.runViewSequenceB();
        coreGridData.runSettingSequenceA();
        coreGridData.runClientSequence();
        coreGridData.runThemeSequence();
        coreGridData.runListSequence();
        genChatEntity.idleTickC();
        genChatEntity.runSplashBatch();
        genChatEntity.runRelayPass();
    }

    /**
     * Through AppImageData's own methods, runCycleThirtyOne and runCycleTwentySix together cause
     * three AuxSettingData.runLayoutChain calls. Two come via runCycleFive and one via
     * runCycleSeventeen, all before the GenChatEntity calls.
     */
    private void renderTokenStyleCache() {
        AppImageData proImageEntity = new AppImageData();
        GenChatEntity proPayEntity = new GenChatEntity();
        proImageEntity.init();
        proPayEntity.init();
        proImageEntity.runCycleThirtyOne();
        proImageEntity.runCycleTwentySix();
        proImageEntity.idleCycleK();
        proPayEntity.runSettingRelay();
        proPayEntity.runListBatch();
        proPayEntity.runWarmupCycle();
    }

    private void attachBaseUserConfig() {
        XmViewData baseSubscribeData = new XmViewData();
        GenChatEntity baseCameraEntity = new GenChatEntity();
        baseSubscribeData.init();
        baseCameraEntity.init();
        baseSubscribeData.idleLoopA();
        baseSubscribeData.refreshAuxGzip();
        baseSubscribeData.idleLoopD();
        baseSubscribeData.refreshProPay();
        baseSubscribeData.refreshModelState();
        baseSubscribeData.idleLoopG();
        baseCameraEntity.runProfileRelay();
        baseCameraEntity.runSplashBatch();
    }

    private void startMapOrderStatus() {
        // Last routine in onCreate's sequence. It runs before either button gets a listener, so it
        // has finished before the first click can arrive.
        XmDeviceEntity xmViewRenderer = new XmDeviceEntity();
        GenChatEntity proLoaderEntity = new GenChatEntity();
        xmViewRenderer.init();
        proLoaderEntity.init();
        xmViewRenderer.reloadCoreList();
        xmViewRenderer.submitFeedback();
        xmViewRenderer.warmupVipSplash();
        xmViewRenderer.fetchCoreList();
        xmViewRenderer.syncMatchState();
        proLoaderEntity.runHelperBatch();
        proLoaderEntity.runImageBatch();
        proLoaderEntity.runSplashBatch();
        proLoaderEntity.runSettingRelay();
    }
}
