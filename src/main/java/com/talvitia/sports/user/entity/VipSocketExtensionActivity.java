/*
 * Builds a screen whose layout and widgets are all looked up by resource name, so any of them may
 * be absent, and every use is guarded by a zero-id or null check. onCreate runs a fixed series of
 * private helpers. Each helper creates its own objects, calls init() on them and then calls their
 * methods in a set order. onCreate then wires an action button and a retry button. The action
 * click stores the selected type, the mode and a timestamp in a SharedPreferences file named after
 * the class. onResume reads that same file back to fill the status text, so the click handler and
 * onResume share state only through those preferences.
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
 * Lifecycle order matters here: onCreate runs once per instance, and onResume runs after it and
 * again on every return to the foreground.
 */
public class VipSocketExtensionActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Intent extras
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // Resolve layout resource if available
        int layoutId = getResources().getIdentifier("vip_activity_socket_extension", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipSocketExtensionActivity", "Layout not found: vip_activity_socket_extension");
        }
        // A missing "scene" extra logs as "default", which matches the initial status text below.
        Log.d("VipSocketExtensionActivity", "VipSocketExtensionActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread, in this order, before any widget is
        // wired. Each one keeps its objects in locals, so nothing passes from one helper to the
        // next through this class.
        buildInfoSocketStatus();
        buildXmlLoginCache();
        processTeamContactConfig();
        setupReportVideoEntity();
        createProfileMessageCache();
        bindSplashPayCache();
        syncTeamUserList();
        attachToolsLayoutData();
        renderTeamTokenDetail();
        loadUtilsPrivacyDetail();
        updateMapEntityEntity();
        refreshStatusSocketEntity();
        fetchSocketScoreConfig();
        refreshTextImageList();
        buildXmlFontEntity();
        attachGuideAppStatus();
        // Common widgets referenced in layout
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        // Optional inputs
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The finds are done once here and captured as finals by the listeners below, so later
        // clicks reuse these references.
        final TextView statusView = statusId != 0 ? findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so that the background reset thread can hand its view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This name must match the one used in onResume, or onResume will no longer see the last
        // action.
        final SharedPreferences sp = getSharedPreferences("VipSocketExtensionActivity", MODE_PRIVATE);
        // initialize UI status
        if (statusView != null) statusView.setText(scene == null ? "default" : scene);
        // populate spinner choices
        if (typeSpinner != null) {
            // The three choices are fixed here, and the selected string is saved as last_type when
            // the action button is clicked.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(spAdapter);
        }
        if (actionId != 0) {
            View actionBtn = findViewById(actionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent input field contributes an empty string to the status
                            // text.
                            final String text = inputView != null ? inputView.getText().toString() : "";
                            final boolean enabled = enableBox != null && enableBox.isChecked();
                            // "none" covers both a missing spinner and a spinner with no selected
                            // item.
                            final String selType = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // also used when the group is absent. Either way it falls through to
                            // "none" in the next line.
                            int selId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // The checked id is compared to the ids resolved by name. For example,
                            // a checked rb_b yields "B", and an unchecked group yields "none".
                            String selMode = (selId == rbAId) ? "A" : ((selId == rbBId) ? "B" : "none");
                            // Try main logic path
                            if (enabled) {
                                buildInfoSocketStatus();
                            } else {
                                buildXmlLoginCache();
                            }
                            // Update UI to reflect action
                            if (statusView != null) statusView.setText("Action: " + text + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            // The progress view stays visible until the delayed reset below hides
                            // it.
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);
                            // Persist last action
                            sp.edit()
                                .putString("last_type", selType)
                                .putString("last_mode", selMode)
                              .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Reset status after a short random delay
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 plus a value from 0 to 399 after
                                    // truncation, which gives 200 to 599 ms. An interrupt only
                                    // shortens the wait, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through mainHandler instead of being run on this
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (statusView != null) statusView.setText("VipSocketExtensionActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("VipSocketExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns one helper and sets the status text. It leaves the preferences and the
        // progress view untouched.
        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            buildXmlLoginCache();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipSocketExtensionActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Because onResume follows onCreate, this helper runs twice on first launch. The status
        // text set in onCreate is also replaced here straight away.
        try {
    buildInfoSocketStatus();
            SharedPreferences sp = getSharedPreferences("VipSocketExtensionActivity", MODE_PRIVATE);
            // A default of 0 means no action has ever been saved, which selects the "idle" branch
            // below.
            long last = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The id and the view are resolved again because onCreate kept them only as locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? findViewById(statusId) : null;
            if (statusView != null) {
                if (last > 0) {
                    // The timestamp prints as raw epoch milliseconds, and type and mode print
                    // exactly as saved, for example "type=alpha mode=none".
                    statusView.setText("last=" + last + " type=" + t + " mode=" + m);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("VipSocketExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper follows the same pattern: it creates fresh objects, calls init() on each, then
     * calls a fixed list of methods. Whatever state those objects hold is dropped when the method
     * returns.
     */
    private void bindSplashPayCache() {
        AuxSettingData settingData = new AuxSettingData();
        GenChatEntity chatEntity = new GenChatEntity();
        settingData.init();
        chatEntity.init();
        settingData.runHelperChainTwice();
        settingData.runNetworkChain();
        settingData.runBaseChainTwice();
        settingData.runModelChainTwice();
        settingData.runProfileLayoutChain();
        chatEntity.runHelperBatch();
        chatEntity.runModelRelay();
        chatEntity.idleTickA();
        chatEntity.runProfileRelay();
    }

    private void setupReportVideoEntity() {
        XmViewData viewData = new XmViewData();
        GenChatEntity chatEntity = new GenChatEntity();
        viewData.init();
        chatEntity.init();
        viewData.refreshImageM();
        viewData.callModelData();
        viewData.idleLoopH();
        viewData.runViewStep();
        viewData.refreshSettingTriple();
        chatEntity.runDeviceBatch();
        chatEntity.runCameraBatch();
    }

    private void processTeamContactConfig() {
        VipEditEntity editEntity = new VipEditEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        editEntity.init();
        chatEntity.init();
        editEntity.syncThemeTwice();
        editEntity.syncModelRoute();
        editEntity.syncJsonOnce();
        editEntity.spinIdle();
        editEntity.syncLayoutChain();
        editEntity.syncViewChain();
        chatEntity.runNotifyBatch();
        chatEntity.runNetworkBatch();
    }

    private void attachToolsLayoutData() {
        AuxAdapterData adapterData = new AuxAdapterData();
        GenChatEntity chatEntity = new GenChatEntity();
        adapterData.init();
        chatEntity.init();
        adapterData.runAdapterStep();
        adapterData.emptyBlankB();
        adapterData.themeMfChain();
        adapterData.emptyModelB();
        adapterData.chartDataChain();
        chatEntity.idleTickB();
        chatEntity.runListBatch();
        chatEntity.runCameraBatch();
    }

    /**
     * This is also called from onResume and from an action click with the box ticked, so it runs
     * more often than the other helpers.
     */
    private void buildInfoSocketStatus() {
        CoreGridData gridData = new CoreGridData();
        GenChatEntity chatEntity = new GenChatEntity();
        gridData.init();
        chatEntity.init();
        gridData.runAdapterSequenceB();
        gridData.runSettingSequenceA();
        gridData.runCameraSequence();
        gridData.runAdapterSequenceA();
        gridData.runSplashSequence();
        chatEntity.runNotifyBatch();
        chatEntity.runNetworkBatch();
        chatEntity.idleTickE();
    }

    private void refreshTextImageList() {
        CoreGridData gridData = new CoreGridData();
        GenChatEntity chatEntity = new GenChatEntity();
        gridData.init();
        chatEntity.init();
        gridData.runHelperSequence();
        gridData.runEditSequence();
        gridData.runCameraSequenceB();
        gridData.runSettingSequenceC();
        gridData.runViewSequence();
        chatEntity.runNetworkBatch();
        chatEntity.runHelperBatch();
        chatEntity.runImageBatch();
    }

    private void renderTeamTokenDetail() {
        GenChatEntity chatEntity = new GenChatEntity();
        CoreAppEntity appEntity = new CoreAppEntity();
        chatEntity.init();
        appEntity.init();
        chatEntity.idleTickI();
        chatEntity.runSyncPass();
        chatEntity.runAdapterBatch();
        appEntity.runContactChain();
        appEntity.runFeedbackChain();
    }

    private void createProfileMessageCache() {
        BaseFeedbackEntity feedbackEntity = new BaseFeedbackEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        feedbackEntity.init();
        chatEntity.init();
        feedbackEntity.pollClientData();
        feedbackEntity.idleStepA();
        feedbackEntity.tickFour();
        feedbackEntity.refreshPayStatus();
        chatEntity.runSettingRelay();
        chatEntity.runStyleBatch();
        chatEntity.idleTickG();
        chatEntity.runSyncPass();
    }

    private void fetchSocketScoreConfig() {
        BaseFeedbackEntity feedbackEntity = new BaseFeedbackEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        feedbackEntity.init();
        chatEntity.init();
        feedbackEntity.applyThemeDefaults();
        feedbackEntity.syncAuxSettings();
        feedbackEntity.pollClientData();
        feedbackEntity.refreshPayStatus();
        feedbackEntity.prepareSplash();
        chatEntity.runDeviceBatch();
        chatEntity.runImageBatch();
        chatEntity.runWarmupCycle();
    }

    private void buildXmlFontEntity() {
        ExtProfileEntity profileEntity = new ExtProfileEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        profileEntity.init();
        chatEntity.init();
        profileEntity.applySettingData();
        profileEntity.syncChatSession();
        profileEntity.flushModSession();
        chatEntity.runCameraBatch();
        chatEntity.idleTickE();
        chatEntity.runRelayPass();
    }

    private void loadUtilsPrivacyDetail() {
        AppImageData imageData = new AppImageData();
        GenChatEntity chatEntity = new GenChatEntity();
        imageData.init();
        chatEntity.init();
        imageData.runCycleTwentyOne();
        imageData.idleCycleB();
        imageData.runCycleThirty();
        imageData.runCycleNineteen();
        imageData.runCycleThirtyTwo();
        imageData.runCycleThree();
        chatEntity.runChatRelay();
        chatEntity.runDeviceBatch();
        chatEntity.runImageRelay();
    }

    private void attachGuideAppStatus() {
        CoreGridData gridData = new CoreGridData();
        GenChatEntity chatEntity = new GenChatEntity();
        gridData.init();
        chatEntity.init();
        gridData.runModelSequenceC();
        gridData.idleE();
        gridData.runNotifySequence();
        gridData.runCameraSequence();
        chatEntity.idleTickA();
        chatEntity.idleTickB();
    }

    /**
     * Apart from onCreate, this is reached from an action click with the box unticked and from the
     * retry button.
     */
    private void buildXmlLoginCache() {
        ModSessionEntity sessionEntity = new ModSessionEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        sessionEntity.init();
        chatEntity.init();
        sessionEntity.idleC();
        sessionEntity.relayContactTwice();
        sessionEntity.relayViewFromBase();
        sessionEntity.relayBaseFromAdapter();
        chatEntity.idleTickF();
        chatEntity.runRelayPass();
        chatEntity.runChatRelay();
        chatEntity.runProfileRelay();
    }

    private void refreshStatusSocketEntity() {
        AuxSettingData settingData = new AuxSettingData();
        GenChatEntity chatEntity = new GenChatEntity();
        settingData.init();
        chatEntity.init();
        settingData.runGenChainAlt();
        settingData.runProfileViewChain();
        settingData.runCoreListSingle();
        settingData.runStyleChain();
        settingData.runChatLoopThree();
        chatEntity.runModelRelay();
        chatEntity.idleTickC();
        chatEntity.runHelperRelay();
        chatEntity.idleTickA();
    }

    private void syncTeamUserList() {
        ModJsonEntity jsonEntity = new ModJsonEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        jsonEntity.init();
        chatEntity.init();
        jsonEntity.relayNotifyFromClient();
        jsonEntity.relayHelperFromModel();
        jsonEntity.relayBaseFromMatch();
        jsonEntity.relayEditTwice();
        jsonEntity.relaySessionFromIdle();
        jsonEntity.relaySettingFromAdapter();
        chatEntity.runNotifyBatch();
        chatEntity.idleTickI();
        chatEntity.runDeviceBatch();
    }

    private void updateMapEntityEntity() {
        XmViewData viewData = new XmViewData();
        GenChatEntity chatEntity = new GenChatEntity();
        viewData.init();
        chatEntity.init();
        viewData.callModelData();
        viewData.idleLoopF();
        viewData.refreshCoreApp();
        viewData.refreshHelperJ();
        chatEntity.runRelayPass();
        chatEntity.idleTickI();
        chatEntity.runNotifyBatch();
        chatEntity.runSyncPass();
    }
}
