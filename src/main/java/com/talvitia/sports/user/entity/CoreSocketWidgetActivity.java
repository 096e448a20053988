/*
 * Runs an Android screen that loads its layout by resource name, then calls a fixed series of
 * private helper routines when it is created. Each helper builds a fresh pair of local objects,
 * calls init on both first, then makes a fixed run of calls on them. No state is kept in fields,
 * so the helpers do not depend on one another. The action button reads the input, checkbox,
 * spinner and radio group, picks a helper by the checkbox, stores its choices in private shared
 * preferences, and shows a progress view that a worker thread later hides. onResume reads those
 * same preference keys back to show the last action.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;

public class CoreSocketWidgetActivity extends Activity {
    /**
     * Makes one AppThemeEntity and one GenChatEntity, inits both, then makes five calls on the
     * first and two on the second. Both objects are local and are dropped when the method returns,
     * as in every helper below.
     */
    private void attachFeedbackBrowserCache() {
        AppThemeEntity appThemeentity = new AppThemeEntity();
        GenChatEntity debugger = new GenChatEntity();
        appThemeentity.init();
        debugger.init();
        appThemeentity.resolveImageData();
        appThemeentity.pingAuxSettings();
        appThemeentity.applyThemeStep();
        appThemeentity.refreshCoreList();
        appThemeentity.chainModelUpdate();
        debugger.runRelayPass();
        debugger.runDeviceBatch();
    }

    /**
     * Uses a ModJsonEntity for six relay calls, then four GenChatEntity calls.
     * processSystemToolsEntity also starts from a ModJsonEntity but makes a different set of
     * calls.
     */
    private void buildOrderSystemInfo() {
        ModJsonEntity contactUtils = new ModJsonEntity();
        GenChatEntity debugger = new GenChatEntity();
        contactUtils.init();
        debugger.init();
        contactUtils.relayEditFromWrap();
        contactUtils.relaySettingFromSession();
        contactUtils.relayAppFromNotify();
        contactUtils.relayPayFromIdle();
        contactUtils.relaySettingTwice();
        contactUtils.relayEditFromDevice();
        debugger.runSettingRelay();
        debugger.runSplashBatch();
        debugger.runRelayPass();
        debugger.idleTickB();
    }

    /**
     * The local variable has the same name as its type. Java lets the variable obscure the type
     * here, so every ExtNetworkData call below goes to this instance.
     */
    private void createTextXmlConfig() {
        ExtNetworkData ExtNetworkData = new ExtNetworkData();
        GenChatEntity debugger = new GenChatEntity();
        ExtNetworkData.init();
        debugger.init();
        ExtNetworkData.idleTick();
        ExtNetworkData.reloadAdapterState();
        ExtNetworkData.refreshViewState();
        ExtNetworkData.applySettingRound();
        debugger.runHelperBatch();
        debugger.runSplashRelay();
        debugger.runProfileBatch();
        debugger.runRelayPass();
    }

    /**
     * Shares its first two calls after init, loadImageData then cycleChartUpdate, with
     * setupManagerEntityCache on a separate ProProfileData. The two helpers differ only in the
     * calls that follow.
     */
    private void fetchEditHelperInfo() {
        ProProfileData liteProData = new ProProfileData();
        GenChatEntity debugger = new GenChatEntity();
        liteProData.init();
        debugger.init();
        liteProData.loadImageData();
        liteProData.cycleChartUpdate();
        liteProData.runProfileStep();
        liteProData.runModelCycle();
        liteProData.spinFiveTimes();
        liteProData.runAuxSettingsPass();
        debugger.idleTickC();
        debugger.runListBatch();
    }

    private void fetchManagerProfileDetail() {
        ExtProfileEntity profileHelper = new ExtProfileEntity();
        GenChatEntity debugger = new GenChatEntity();
        profileHelper.init();
        debugger.init();
        profileHelper.flushModSession();
        profileHelper.applyViewData();
        profileHelper.syncChatBatch();
        profileHelper.runVipEditPass();
        debugger.idleTickF();
        debugger.runModelRelay();
        debugger.idleTickD();
        debugger.runSyncPass();
    }

    /**
     * Besides onCreate, this helper runs on every retry click and on an action click when the
     * checkbox is unchecked, so it must cope with being called many times.
     */
    private void fetchManagerWebDetail() {
        ProLayoutData liteProData = new ProLayoutData();
        GenChatEntity debugger = new GenChatEntity();
        liteProData.init();
        debugger.init();
        liteProData.cycleBaseRecords();
        liteProData.syncDeviceState();
        liteProData.cycleJsonEntity();
        liteProData.pollCameraState();
        liteProData.cycleListEntity();
        liteProData.idleModelStep();
        debugger.runSplashRelay();
        debugger.runHelperRelay();
    }

    private void loadJsonEntityEntity() {
        GenClientData sportsDataUtil = new GenClientData();
        GenChatEntity debugger = new GenChatEntity();
        sportsDataUtil.init();
        debugger.init();
        sportsDataUtil.runMatchCycle();
        sportsDataUtil.runClientStep();
        sportsDataUtil.runProListChain();
        sportsDataUtil.runSettingCycle();
        sportsDataUtil.runSessionCycle();
        debugger.runHelperRelay();
        debugger.runPayBatch();
        debugger.runBaseRelay();
    }

    /**
     * BaseCameraEntity is also used by preparePrivacyLayoutCache and updateEditToolsDetail. Each
     * of them makes its own instance, so calls here do not reach theirs.
     */
    private void loadNotifyCacheEntity() {
        BaseCameraEntity cameraPreview = new BaseCameraEntity();
        GenChatEntity debugger = new GenChatEntity();
        cameraPreview.init();
        debugger.init();
        cameraPreview.syncProMatchInfo();
        cameraPreview.updateModJson();
        cameraPreview.resetLayoutData();
        cameraPreview.emptyStep7();
        cameraPreview.syncModContact();
        cameraPreview.emptyStep5();
        debugger.runBaseRelay();
        debugger.runHelperRelay();
        debugger.idleTickF();
    }

    private void preparePrivacyLayoutCache() {
        BaseCameraEntity cameraPreview = new BaseCameraEntity();
        GenChatEntity debugger = new GenChatEntity();
        cameraPreview.init();
        debugger.init();
        cameraPreview.refreshGridData();
        cameraPreview.emptyStep6();
        cameraPreview.reloadAuxAdapter();
        cameraPreview.applyModJson();
        debugger.runProfileBatch();
        debugger.runBaseRelay();
    }

    private void prepareServerHtmlStatus() {
        VipEditEntity chatController = new VipEditEntity();
        GenChatEntity debugger = new GenChatEntity();
        chatController.init();
        debugger.init();
        chatController.syncLayoutTwice();
        chatController.syncModelChain();
        chatController.syncCameraChain();
        debugger.idleTickD();
        debugger.idleTickB();
        debugger.runPayBatch();
        debugger.runHelperBatch();
    }

    private void processSystemToolsEntity() {
        ModJsonEntity contactUtils = new ModJsonEntity();
        GenChatEntity debugger = new GenChatEntity();
        contactUtils.init();
        debugger.init();
        contactUtils.relayEditTwice();
        contactUtils.relaySettingFromSession();
        contactUtils.relayThemeFromNotify();
        contactUtils.idleG();
        contactUtils.relayThemeTwice();
        contactUtils.relayNotifyTwice();
        debugger.runCameraBatch();
        debugger.runRelayPass();
        debugger.idleTickB();
    }

    private void setupManagerEntityCache() {
        ProProfileData liteProData = new ProProfileData();
        GenChatEntity debugger = new GenChatEntity();
        liteProData.init();
        debugger.init();
        liteProData.loadImageData();
        liteProData.cycleChartUpdate();
        liteProData.syncClientCycle();
        liteProData.pauseBriefly();
        liteProData.runProfileStep();
        liteProData.runAuxSettingsPass();
        debugger.idleTickF();
        debugger.idleTickE();
        debugger.runChatRelay();
    }

    private void updateCacheDbCache() {
        CoreListEntity bannerService = new CoreListEntity();
        GenChatEntity debugger = new GenChatEntity();
        bannerService.init();
        debugger.init();
        bannerService.flushProfileE();
        bannerService.flushChatBaseA();
        bannerService.flushGridA();
        debugger.runChatRelay();
        debugger.runProfileBatch();
        debugger.idleTickE();
    }

    /**
     * Runs in onCreate, on an action click with the checkbox checked, and in every onResume.
     * Because onResume follows onCreate, it runs at least twice before the screen is first shown.
     */
    private void updateEditToolsDetail() {
        BaseCameraEntity cameraPreview = new BaseCameraEntity();
        GenChatEntity debugger = new GenChatEntity();
        cameraPreview.init();
        debugger.init();
        cameraPreview.updateModJson();
        cameraPreview.emptyStep7();
        cameraPreview.refreshThemeCache();
        cameraPreview.dispatchChatEntity();
        cameraPreview.syncLayoutData();
        debugger.idleTickF();
        debugger.idleTickE();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. The code then only logs, and
        // later view lookups find nothing, so the null checks below skip all view work.
        int layoutId = getResources().getIdentifier("core_activity_socket_widget", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("CoreSocketWidgetActivity", "Layout not found: core_activity_socket_widget");
        }

        // scene stays null when there is no intent or no "scene" extra. It is shown as "default"
        // in both the log and the status text.
        String scene = null;
        if (this.getIntent() != null) {
            scene = this.getIntent().getStringExtra("scene");
        }
        android.util.Log.d("CoreSocketWidgetActivity", "CoreSocketWidgetActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run one after another on the main thread before any view is wired. An
        // exception from any of them ends onCreate early.
        this.updateEditToolsDetail();
        this.fetchManagerWebDetail();
        this.fetchManagerProfileDetail();
        this.processSystemToolsEntity();
        this.attachFeedbackBrowserCache();
        this.loadJsonEntityEntity();
        this.buildOrderSystemInfo();
        this.loadNotifyCacheEntity();
        this.fetchEditHelperInfo();
        this.preparePrivacyLayoutCache();
        this.setupManagerEntityCache();
        this.updateCacheDbCache();
        this.prepareServerHtmlStatus();
        this.createTextXmlConfig();

        {
            // View ids are looked up by name; 0 means the resource is missing.
            int resId, progressId, inputId, enableId, btnId, spId, rgId, abId, bbId;
            // resId is the action button's id. The listener is built only when it is nonzero.
            resId = getResources().getIdentifier("btn_action", "id", getPackageName());
            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
            inputId = getResources().getIdentifier("et_input", "id", getPackageName());
            enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
            btnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
            spId = getResources().getIdentifier("sp_type", "id", getPackageName());
            rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
            abId = getResources().getIdentifier("rb_a", "id", getPackageName());
            bbId = getResources().getIdentifier("rb_b", "id", getPackageName());

            // Each view reference is null when its id is missing or the view is not in the layout.
            // The listeners check for null instead of failing.
            final android.widget.TextView tv = tvStatus != 0 ? (android.widget.TextView) findViewById(tvStatus) : null;
            final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
            final android.widget.EditText et = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
            final android.widget.CheckBox cb = enableId != 0 ? (android.widget.CheckBox) findViewById(enableId) : null;
            final android.widget.Spinner sp = spId != 0 ? (android.widget.Spinner) findViewById(spId) : null;
            final android.widget.RadioGroup rg = rgId != 0 ? (android.widget.RadioGroup) findViewById(rgId) : null;
            // The worker thread started by the action click uses this handler to run view updates
            // back on the main thread.
            final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
            // These are the same preferences and keys that onResume reads.
            final android.content.SharedPreferences sp2 = getSharedPreferences("CoreSocketWidgetActivity", android.content.Context.MODE_PRIVATE);

            // onResume runs right after onCreate and replaces this text with "idle" or the last
            // action. So the scene text is replaced before the screen is first shown.
            if (tv != null) { tv.setText(scene == null ? "default" : scene); }
            if (sp != null) {
                // The spinner gets three fixed choices. The selected one is recorded as type.
                android.widget.ArrayAdapter<String> a = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
                a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp.setAdapter(a);
            }

            // This listener is null when btn_retry has no id, and then no retry click is bound.
            final android.view.View.OnClickListener retryListener = btnId != 0 ? (android.view.View.OnClickListener) new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    try {
                        CoreSocketWidgetActivity.this.fetchManagerWebDetail();
                        // The text changes to "Retry" only if fetchManagerWebDetail returned
                        // without throwing. Otherwise the catch logs the message and the text is
                        // left as it was.
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        android.util.Log.w("CoreSocketWidgetActivity", "Retry failed: " + e.getMessage());
                    }
                }
            } : null;

            final android.view.View.OnClickListener actionListener = resId != 0 ? (android.view.View.OnClickListener) new android.view.View.OnClickListener() {
                public void onClick(android.view.View v) {
                    try {
                        // When there is no EditText, the input is empty and the status shows
                        // nothing after "Action: ".
                        String input = et != null ? et.getText().toString() : "";
                        boolean enabled = cb != null && cb.isChecked();
                        // type falls back to "none" when there is no spinner or no item is
                        // selected.
                        String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // When rg is absent, checked is -1, which equals neither abId nor bbId.
                        // getCheckedRadioButtonId also returns -1 when nothing is checked, so
                        // mode stays "none" unless a button matching rb_a or rb_b is checked.
                        int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                        if (checked == abId) mode = "A";
                        else if (checked == bbId) mode = "B";

                        // The checkbox chooses one of two helpers: checked runs
                        // updateEditToolsDetail, and unchecked or missing runs
                        // fetchManagerWebDetail.
                        if (enabled) {
                            CoreSocketWidgetActivity.this.updateEditToolsDetail();
                        } else {
                            CoreSocketWidgetActivity.this.fetchManagerWebDetail();
                        }

                        // Example: input "hi", box checked, "alpha" selected and rb_b checked
                        // gives "Action: hi enable=true type=alpha mode=B".
                        if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                        // apply writes to disk in the background. The timestamp is in epoch
                        // milliseconds, and onResume treats any value above 0 as a recorded
                        // action.
                        sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // Simulated delay off the main thread, then restore the status on the UI thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() is in [0,1), so times 400 and cast to int it
                                    // gives 0 to 399. The wait is therefore 200 to 599 ms. An
                                    // interrupt ends the wait early, but the reset is still
                                    // posted.
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException ignored) {}
                                // Views may only be changed on the main thread, so the reset goes
                                // through mainHandler rather than running on this worker thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tv != null) tv.setText("CoreSocketWidgetActivity ready");
                                        if (progress != null) progress.setVisibility(android.view.View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // If an exception is caught here, any changes made before it stay in
                        // place. For example, the progress view may already be visible.
                        android.util.Log.w("CoreSocketWidgetActivity", "Action failed: " + e.getMessage());
                    }
                }
            } : null;

            // A click handler is bound only when both the listener and the matching view exist. A
            // missing button is skipped quietly.
            if (actionListener != null) {
                android.view.View actionButton = findViewById(resId);
                if (actionButton != null) actionButton.setOnClickListener(actionListener);
            }
            if (retryListener != null) {
                android.view.View retryButton = findViewById(btnId);
                if (retryButton != null) retryButton.setOnClickListener(retryListener);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one after onCreate, ahead of the status
            // refresh below.
            this.updateEditToolsDetail();

            android.content.SharedPreferences sp = getSharedPreferences("CoreSocketWidgetActivity", android.content.Context.MODE_PRIVATE);
            // The 0L default means no action has been stored yet, and the status then reads
            // "idle".
            long last = sp.getLong("last_action_ts", 0L);
            String lt = sp.getString("last_type", "");
            String lm = sp.getString("last_mode", "");

            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvStatus != 0) {
                android.widget.TextView tv = (android.widget.TextView) findViewById(tvStatus);
                if (tv != null) {
                    // Example: after an action with type beta and mode none, the text shows the
                    // stored milliseconds after "last=", then "type=beta mode=none".
                    tv.setText(last > 0 ? ("last=" + last + " type=" + lt + " mode=" + lm) : "idle");
                }
            }
        } catch (Exception e) {
            // Any exception from the helper or from reading preferences is only logged, so the
            // resume itself carries on.
            android.util.Log.w("CoreSocketWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
