/*
 * Activity that loads a layout by resource name, runs a fixed series of private helper routines,
 * and then wires an action button and a retry button to a status text, a progress view and
 * SharedPreferences. Each helper creates two new objects, calls init on both, then calls a fixed
 * list of methods on each; the helpers share no fields. An action click stores the selected type,
 * the mode and a timestamp in preferences, then shows the progress view. A background thread hides
 * the progress view again after a random delay, posting through a main-thread Handler. onResume
 * reads the stored values back into the status text, so an earlier action's values appear when the
 * screen returns.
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

public class ProProfileWidgetActivity extends Activity {

    /**
     * Called from onCreate, from onResume each time the activity resumes, and from the action
     * click when the checkbox is checked. init runs on both objects before any other call on them;
     * both objects are locals and go out of scope on return.
     */
    private void buildStatusEntityDetail() {
        BaseChatEntity x1 = new BaseChatEntity();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.syncChatMessages();
        x1.updateImageChat();
        x1.reloadAuxAdapterChat();
        x1.dispatchCameraUpdate();
        x1.updateVipEditChat();
        x2.idleTickC();
        x2.runRelayPass();
    }

    private void buildXmlPluginStatus() {
        BaseFeedbackEntity x1 = new BaseFeedbackEntity();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.loadImageData();
        x1.resetGridData();
        x1.applyThemeDefaults();
        x1.prepareSplash();
        x1.syncPayState();
        x1.startCameraCheck();
        x2.runDeviceBatch();
        x2.runNetworkBatch();
        x2.runSettingRelay();
        x2.runSplashBatch();
    }

    private void createScoreViewData() {
        AuxSettingData x1 = new AuxSettingData();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.runNotifyChainTwice();
        x1.runLayoutChain();
        x1.runStyleChain();
        x2.runChatRelay();
        x2.runListBatch();
    }

    private void fetchHelpProfileEntity() {
        GenChatEntity x1 = new GenChatEntity();
        CoreAppEntity x2 = new CoreAppEntity();
        x1.init();
        x2.init();
        x1.runDeviceBatch();
        x1.runCameraBatch();
        x1.runChatRelay();
        x1.idleTickC();
        x1.idleTickH();
        x1.runRelayPass();
        x2.runMatchStep();
        x2.runGenHelperChain();
        x2.runFeedbackChain();
        x2.runLayoutChain();
    }

    private void initTextTokenConfig() {
        AuxSettingData x1 = new AuxSettingData();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.runStyleChain();
        x1.runProfileViewChain();
        x1.runCameraChainAlt();
        x1.runChartChain();
        x2.runSyncPass();
        x2.runHelperBatch();
    }

    /**
     * runModelCycle alone performs four chart passes and four auxiliary settings passes inside
     * ProProfileData, so this is the heaviest of the helpers on that class.
     */
    private void loadScoreLocationDetail() {
        ProProfileData x1 = new ProProfileData();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.runAuxSettingsPass();
        x1.loadImageData();
        x1.noopPass();
        x1.runModelCycle();
        x2.runStyleBatch();
        x2.runRelayPass();
    }

    private void prepareAuthAdapterStatus() {
        VipProfileData x1 = new VipProfileData();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.chainViewJson();
        x1.recurseAppState();
        x1.chainHelperData();
        x1.chainFeedbackGrid();
        x1.chainAdapterCache();
        x2.runSettingRelay();
        x2.runModelRelay();
        x2.runListBatch();
    }

    private void prepareNotifyDeviceDetail() {
        VipSplashEntity x1 = new VipSplashEntity();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.idleTick();
        x1.routeStyleHw();
        x1.idleSpin();
        x2.idleTickB();
        x2.runSyncPass();
    }

    private void refreshImagePrivacyStatus() {
        BaseCameraEntity x1 = new BaseCameraEntity();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.queueModJsonCheck();
        x1.updateCoreList();
        x1.emptyStep5();
        x1.updateModJson();
        x2.runSplashBatch();
        x2.idleTickH();
    }

    private void startSystemBaseDetail() {
        VipEditEntity x1 = new VipEditEntity();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.syncStyleRecursive();
        x1.syncModelOnce();
        x1.syncImageChain();
        x1.syncBaseChain();
        x2.runSettingImageRelay();
        x2.idleTickE();
        x2.runCameraBatch();
        x2.runSplashRelay();
    }

    private void syncEntityFileStatus() {
        VipSplashEntity x1 = new VipSplashEntity();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.runSplashTick();
        x1.pumpViewOyg();
        x1.syncCoreRoute();
        x1.routeStyleVNA();
        x2.runNetworkBatch();
        x2.runRelayPass();
        x2.runBaseRelay();
    }

    private void syncMediaScoreConfig() {
        BaseFeedbackEntity x1 = new BaseFeedbackEntity();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.loadImageData();
        x1.syncPayState();
        x1.tickFiveAlt();
        x1.collectHelperData();
        x1.applyThemeDefaults();
        x2.runProfileBatch();
        x2.runImageRelay();
        x2.idleTickI();
    }

    /**
     * Runs the six ProChartData chart methods in a fixed order. It is called from onCreate, from
     * the action click when the checkbox is unchecked or absent, and from the retry button.
     */
    private void updateSqlBrowserConfig() {
        ProChartData x1 = new ProChartData();
        GenChatEntity x2 = new GenChatEntity();
        x1.init();
        x2.init();
        x1.runChartPass();
        x1.runChartSync();
        x1.runChartFlush();
        x1.runChartStep();
        x1.runChartIdle();
        x1.runChartTail();
        x2.runImageRelay();
        x2.idleTickF();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name, so 0 is the only value tested.
        // Without a layout, the view lookups below find nothing, and the null guards keep the rest
        // of onCreate running.
        int layoutId = getResources().getIdentifier("pro_activity_profile_widget", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProProfileWidgetActivity", "Layout not found: pro_activity_profile_widget");
        }

        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        // The "scene" extra may be absent or the intent may be null; falling back to "default"
        // keeps null out of the log line and the status text.
        final String safeScene = scene != null ? scene : "default";
        Log.d("ProProfileWidgetActivity", "ProProfileWidgetActivity created, scene=" + safeScene);
        // Thirteen helpers run in this fixed order before any view is looked up.
        buildStatusEntityDetail();
        updateSqlBrowserConfig();
        fetchHelpProfileEntity();
        buildXmlPluginStatus();
        prepareNotifyDeviceDetail();
        syncMediaScoreConfig();
        syncEntityFileStatus();
        createScoreViewData();
        startSystemBaseDetail();
        initTextTokenConfig();
        refreshImagePrivacyStatus();
        prepareAuthAdapterStatus();
        loadScoreLocationDetail();
        // These locals are read inside the anonymous listeners below, so they must stay final. The
        // KEY_ strings match the literals read in onResume, so a renamed key must change in both
        // places.
        final String DEF_TEXT = "default";
        final int S_MIN = 200;
        final String KEY_LAST = "last_action_ts";
        final String KEY_TYPE = "last_type";
        final String KEY_MODE = "last_mode";
        final String TYPE_NONE = "none";
        final String MODE_A = "A";
        final String MODE_B = "B";

        // A result of 0 means the id does not exist and that view is treated as absent. idxRbA and
        // idxRbB are never looked up as views; they are only compared with the checked radio id.
        int idxBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idxTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idxProg = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idxEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idxCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idxRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idxSp = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idxRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idxRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idxRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each reference is null when its id is 0 or the view is not in the loaded layout, and
        // every later use checks for null first.
        TextView tvStatus = idxTv != 0 ? (TextView) findViewById(idxTv) : null;
        View progress = idxProg != 0 ? findViewById(idxProg) : null;
        EditText etInput = idxEt != 0 ? (EditText) findViewById(idxEt) : null;
        CheckBox cbEnable = idxCb != 0 ? (CheckBox) findViewById(idxCb) : null;
        Spinner spType = idxSp != 0 ? (Spinner) findViewById(idxSp) : null;
        RadioGroup rgMode = idxRgMode != 0 ? (RadioGroup) findViewById(idxRgMode) : null;
        // The worker thread started by the click cannot touch views, so it posts its UI reset
        // through this handler bound to the main looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same private preferences file name is opened again in onResume to read back the last
        // action.
        android.content.SharedPreferences sp = getSharedPreferences("ProProfileWidgetActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // Both branches produce the same text as safeScene: a missing scene shows "default",
            // and a scene of "x" shows "x".
            tvStatus.setText(DEF_TEXT.equals(safeScene) ? "default" : safeScene);
        }

        if (spType != null) {
            // Fixed choices "alpha", "beta" and "gamma"; the selected string is what the click
            // stores under last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idxBtn != 0) {
            View action = findViewById(idxBtn);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views get defaults: no input field gives an empty title, no
                            // checkbox reads as unchecked, and no spinner or no selection gives
                            // "none".
                            final String title = etInput != null ? etInput.getText().toString() : "";
                            final boolean flag = cbEnable != null && cbEnable.isChecked();
                            final String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : TYPE_NONE;
                            // getCheckedRadioButtonId returns -1 when no button is checked, and -1
                            // is used when the group is missing too. Any id other than the two mode
                            // buttons maps to "none".
                            final int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // For example, if the checked id equals idxRbB, mode becomes "B", and
                            // a modeId of -1 gives "none".
                            final String mode = modeId == idxRbA ? MODE_A : (modeId == idxRbB ? MODE_B : TYPE_NONE);

                            // The checkbox decides which helper runs on this click; it does not
                            // change what gets stored in preferences.
                            if (flag) {
                                buildStatusEntityDetail();
                            } else {
                                updateSqlBrowserConfig();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + title + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // All three keys go in one edit, so onResume reads a type, a mode and
                            // a timestamp from the same click. apply returns at once and writes in
                            // the background. The timestamp is in milliseconds since the epoch.
                            sp.edit().putString(KEY_TYPE, type).putString(KEY_MODE, mode)
                                    .putLong(KEY_LAST, System.currentTimeMillis()).apply();

                            // Simulated work: wait 200-599 ms, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random returns a value in [0, 1), so jitter is 0 to
                                        // 399. For example, 0.5 gives 200, and the sleep lasts 200
                                        // + 200 = 400 ms.
                                        int jitter = (int) (Math.random() * 400);
                                        Thread.sleep(S_MIN + jitter);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each click starts its own thread, so repeated clicks each
                                    // post a reset. The status text ends at "ready" after the last
                                    // of them arrives. If the sleep is interrupted, the exception
                                    // is ignored and the reset is posted early.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ProProfileWidgetActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception anywhere in the click skips the remaining steps and is
                            // logged as a warning. That covers reading views, the helper calls,
                            // the preferences edit and the thread start. An exception inside the
                            // worker thread is not caught here.
                            Log.w("ProProfileWidgetActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idxRetry != 0) {
            View retry = findViewById(idxRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the chart helper and sets the status text; it
                            // leaves the preferences and the progress view as they are.
                            updateSqlBrowserConfig();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProProfileWidgetActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so the status text set there from the scene
            // is immediately replaced by the stored last action or by "idle".
            buildStatusEntityDetail();
            android.content.SharedPreferences sp = getSharedPreferences("ProProfileWidgetActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when nothing was saved, shows "idle". A saved
            // click with timestamp 1000, type alpha and mode A shows "last=1000 type=alpha
            // mode=A".
            long last = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // onCreate kept the status view only as a local variable, so it is looked up again
            // here by name.
            int idxTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idxTv != 0 ? (TextView) findViewById(idxTv) : null;
            if (tvStatus != null) {
                tvStatus.setText(last > 0 ? "last=" + last + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("ProProfileWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
