/*
 * Builds a screen whose layout and widgets are resolved by resource name, and any name that is not
 * found is quietly skipped. onCreate logs an optional "scene" extra, runs nine private helper
 * routines in a fixed order, then sets up a status line, a spinner with three labels, and action
 * and retry buttons. Every helper creates new objects and calls init on both before anything else,
 * so helpers share nothing. The action button stores the selected type, mode and the current time
 * in preferences named after the class, and onResume shows them again.
 */
package com.talvitia.sports1.app.entity;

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
 * Keeps no fields. The listeners capture onCreate's final locals, and the last action survives in
 * preferences.
 */
public class GenModuleMapActivity extends Activity {
    /**
     * Called three times in practice: first in onCreate, on each onResume, and from the action
     * button when the checkbox is ticked. The five tokenEntity steps, ending with idleWaitF then
     * idleWaitE, run before the three dataUtil refreshes.
     */
    private void updateConfigAppEntity() {
        ProPlayerData tokenEntity = new ProPlayerData();
        GenImageData dataUtil = new GenImageData();
        tokenEntity.init();
        dataUtil.init();

        tokenEntity.runTokenChainPass();
        tokenEntity.runBaseNetworkPass();
        tokenEntity.runHelperSyncPass();
        tokenEntity.idleWaitF();
        tokenEntity.idleWaitE();

        dataUtil.refreshMediaChainY();
        dataUtil.refreshMediaChainJ();
        dataUtil.refreshMediaCache();
    }

    /**
     * Runs second in onCreate, from the action button when the checkbox is clear, and from retry.
     * Because the objects are rebuilt every time, each call starts from init.
     */
    private void renderSensorFeedbackList() {
        AppDeviceData deviceEntity = new AppDeviceData();
        GenImageData dataUtil = new GenImageData();
        deviceEntity.init();
        dataUtil.init();

        deviceEntity.idleSpinSix();
        deviceEntity.syncEntityCycle();
        deviceEntity.refreshServerData();
        deviceEntity.idleSpinFive();

        dataUtil.refreshMediaChainE();
        dataUtil.refreshMediaChainV();
        dataUtil.refreshMediaChainT();
    }

    /**
     * Third in onCreate only. Four resourceEntity steps run first, then four dataUtil refreshes.
     */
    private void attachFontAppInfo() {
        XmExtensionEntity resourceEntity = new XmExtensionEntity();
        GenImageData dataUtil = new GenImageData();
        resourceEntity.init();
        dataUtil.init();

        resourceEntity.refreshExtensionUser();
        resourceEntity.idleWaitC();
        resourceEntity.resetCoreState();
        resourceEntity.checkAppUser();

        dataUtil.refreshMediaChainW();
        dataUtil.refreshMediaChainJ();
        dataUtil.refreshMediaChainZ();
        dataUtil.refreshMediaChainE();
    }

    /**
     * Fourth in onCreate. All six extentionEntity calls complete on the calling thread before the
     * two refreshes.
     */
    private void loadEditAuthList() {
        ProHtmlData extentionEntity = new ProHtmlData();
        GenImageData dataUtil = new GenImageData();
        extentionEntity.init();
        dataUtil.init();

        extentionEntity.probeCoreDevice();
        extentionEntity.pingNetworkLink();
        extentionEntity.advanceListChain();
        extentionEntity.idleSession();
        extentionEntity.notifyChainStep();
        extentionEntity.pollXmExtensionLoop();

        dataUtil.refreshMediaChainZ();
        dataUtil.refreshMediaChainU();
    }

    /**
     * Fifth in onCreate, and the longest chain in this class with nine calls after init.
     * spinBriefly sits between recurseViaReport and recurseViaTerms.
     */
    private void processPlayerHelperConfig() {
        ModChartEntity apiEntity = new ModChartEntity();
        GenImageData dataUtil = new GenImageData();
        apiEntity.init();
        dataUtil.init();

        apiEntity.recurseViaReport();
        apiEntity.spinBriefly();
        apiEntity.recurseViaTerms();
        apiEntity.recurseViaSession();
        apiEntity.recurseViaAuxSession();

        dataUtil.refreshMediaChainX();
        dataUtil.refreshMediaChainZ();
        dataUtil.refreshMediaChainD();
        dataUtil.refreshMediaChainE();
    }

    private void setupXmlWidgetEntity() {
        VipTeamData vEntity = new VipTeamData();
        GenImageData dataUtil = new GenImageData();
        vEntity.init();
        dataUtil.init();

        vEntity.themePass();
        vEntity.spinFiveLoop();
        vEntity.adapterPassFour();
        vEntity.themePassSolo();

        dataUtil.refreshMediaChainG();
        dataUtil.refreshMediaChainU();
        dataUtil.refreshMediaChainY();
    }

    /**
     * Sixth in onCreate. The log sync steps run in session, extension, network, state order.
     */
    private void initEditGraphDetail() {
        AppLogEntity tokenEntity = new AppLogEntity();
        GenImageData dataUtil = new GenImageData();
        tokenEntity.init();
        dataUtil.init();

        tokenEntity.syncSessionLog();
        tokenEntity.syncExtensionLog();
        tokenEntity.syncNetworkLog();
        tokenEntity.syncExtensionState();

        dataUtil.refreshMediaChainS();
        dataUtil.refreshMediaChainX();
        dataUtil.refreshMediaChainJ();
        dataUtil.refreshMediaChainY();
    }

    /**
     * Seventh in onCreate. The six storageEntity calls end with syncTokenCache before the dataUtil
     * refreshes.
     */
    private void refreshToolsMediaData() {
        XmTokenData storageEntity = new XmTokenData();
        GenImageData dataUtil = new GenImageData();
        storageEntity.init();
        dataUtil.init();

        storageEntity.loadTokenPass();
        storageEntity.flushLogs();
        storageEntity.checkEntity();
        storageEntity.pauseMedium();
        storageEntity.probeDevice();
        storageEntity.syncTokenCache();

        dataUtil.refreshMediaChainZ();
        dataUtil.refreshMediaChainX();
    }

    /**
     * Eighth in onCreate. Five networkEntity refreshes run, then refreshMediaState,
     * refreshMediaQueue and refreshMediaChainH.
     */
    private void syncApiManagerStatus() {
        ProListData networkEntity = new ProListData();
        GenImageData dataUtil = new GenImageData();
        networkEntity.init();
        dataUtil.init();

        networkEntity.refreshTextLayer();
        networkEntity.refreshProExtension();
        networkEntity.refreshThemeState();
        networkEntity.refreshBrowserState();
        networkEntity.refreshColorTheme();

        dataUtil.refreshMediaState();
        dataUtil.refreshMediaQueue();
        dataUtil.refreshMediaChainH();
    }

    /**
     * Runs on the main thread, so every helper called here delays the first display of the screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A zero identifier means no such layout. Then setContentView is skipped, no widget can be
        // found, and both buttons stay without listeners.
        int layoutId = getResources().getIdentifier("gen_activity_module_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenModuleMapActivity", "Layout not found: gen_activity_module_map");
        }

        // Stays null when there is no intent or no "scene" extra. The log then prints "default".
        String scenePayload = null;
        if (getIntent() != null) {
            scenePayload = getIntent().getStringExtra("scene");
        }
        Log.d("GenModuleMapActivity", "GenModuleMapActivity created, scene=" + (scenePayload != null ? scenePayload : "default"));

        // Fixed order. updateConfigAppEntity runs here and again in onResume on first start.
        updateConfigAppEntity();
        renderSensorFeedbackList();
        attachFontAppInfo();
        loadEditAuthList();
        processPlayerHelperConfig();
        initEditGraphDetail();
        refreshToolsMediaData();
        syncApiManagerStatus();
        setupXmlWidgetEntity();

        // Ids are resolved by name. Zero stands for a name the package does not define.
        final int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each widget stays null when its id is zero. The casts assume the layout uses the
        // matching widget class.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableCheck = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Lets the worker thread below post its view updates back onto the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preference file name and keys must match those used in onResume, or the saved action
        // will not be shown.
        final SharedPreferences sp = getSharedPreferences("GenModuleMapActivity", MODE_PRIVATE);

        if (statusView != null) {
            // Soon overwritten, because onResume runs next and sets "idle" or the last saved
            // action.
            statusView.setText(scenePayload == null ? "default" : scenePayload);
        }

        // Labels "alpha", "beta" and "gamma". The selection's text is saved as last_type.
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            View actionButton = findViewById(actionButtonId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets give "", false, "none" and -1 respectively.
                            String inputText = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                ? typeSpinner.getSelectedItem().toString() : "none";
                            // -1 means no button is checked or there is no group. It equals
                            // neither rbAId nor rbBId, so the label stays "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String modeLabel = "none";
                            if (checked == rbAId) {
                                modeLabel = "A";
                            } else if (checked == rbBId) {
                                modeLabel = "B";
                            }

                            // Which helper runs depends only on the checkbox, and it finishes
                            // before the status text is set.
                            if (enabled) {
                                updateConfigAppEntity();
                            } else {
                                renderSensorFeedbackList();
                            }

                            if (statusView != null) {
                                // Example: empty input, box clear, "alpha" selected and rb_a
                                // checked gives "Action:  enable=false type=alpha mode=A".
                                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // Saved with apply(), which changes the in-memory copy immediately, so
                            // a following onResume reads these values even before the disk write
                            // ends.
                            sp.edit().putString("last_type", selectedType)
                                .putString("last_mode", modeLabel)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // The delay is 200 plus a whole number from 0 to 399, which gives 200
                            // to 599 ms. Every click adds another thread, and each one posts its
                            // own reset.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupted sleep only shortens the wait. The reset still
                                    // goes to the main thread, which restores the ready text and
                                    // hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenModuleMapActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Logs only errors raised on the click's thread. The progress view is
                            // left as it was if the error came before it was shown.
                            Log.w("GenModuleMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns renderSensorFeedbackList and shows "Retry", without saving anything or
        // changing the progress view.
        if (retryButtonId != 0) {
            View retryButton = findViewById(retryButtonId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderSensorFeedbackList();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenModuleMapActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Called after onCreate on first start and on every return to the front.
        super.onResume();
        try {
            // A throw here skips the status update, because everything shares one try block.
            updateConfigAppEntity();
            SharedPreferences sp = getSharedPreferences("GenModuleMapActivity", MODE_PRIVATE);
            // 0, the default, means no saved action and leads to "idle". Example: a stored 42 with
            // "gamma" and "B" gives "last=42 type=gamma mode=B".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is found again because onCreate's reference is a local, not a field.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                if (lastTs > 0) {
                    statusView.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("GenModuleMapActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
