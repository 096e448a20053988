/*
 * Builds one screen whose layout and widget ids are found by name at run time, so a missing
 * resource is skipped rather than causing a failure. onCreate reads an optional "scene" extra,
 * runs ten private helper routines in a fixed order, then fills a status text and a three-item
 * spinner and wires an action button and a retry button. Each helper creates fresh objects and
 * calls init on both first, so no state passes from one helper call to the next. The action button
 * saves the type, mode and a timestamp in private preferences, and onResume reads them back into
 * the status text.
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
 * Declares no fields. State lives either in onCreate locals that the listeners capture or in the
 * preferences file.
 */
public class GenImageMapActivity extends Activity {
    /**
     * Called only from onCreate, eighth in its sequence. A fresh pair of objects is built on each
     * call, and the three vEntity calls all finish before the four dataUtil refreshes run.
     */
    private void processContactAppCache() {
        ModEntityEntity vEntity = new ModEntityEntity();
        GenImageData dataUtil = new GenImageData();
        vEntity.init();
        dataUtil.init();

        vEntity.pollSyncEntity();
        vEntity.loadConfigPass();
        vEntity.resetConfigCache();

        dataUtil.refreshMediaChainJ();
        dataUtil.refreshMediaChainV();
        dataUtil.refreshMediaChainY();
        dataUtil.refreshMediaChainQ();
    }

    /**
     * Called only from onCreate, ninth in its sequence. As in every helper here, init runs on each
     * new object before its other methods. The blobExtension steps run first, then two dataUtil
     * refreshes.
     */
    private void applySessionInfoInfo() {
        ExtExtensionEntity blobExtension = new ExtExtensionEntity();
        GenImageData dataUtil = new GenImageData();
        blobExtension.init();
        dataUtil.init();

        blobExtension.loadComponentState();
        blobExtension.loadThemeState();
        blobExtension.loadPlayerQuota();
        blobExtension.loadSessionState();
        blobExtension.recurseAdapter();

        dataUtil.refreshMediaChainV();
        dataUtil.refreshMediaChainT();
    }

    /**
     * Last helper in onCreate and called nowhere else. It calls loadConfigPass and pollSyncEntity
     * in the reverse order from processContactAppCache, so keep each sequence as written when
     * editing either one.
     */
    private void bindConfigCacheConfig() {
        ModEntityEntity vEntity = new ModEntityEntity();
        GenImageData dataUtil = new GenImageData();
        vEntity.init();
        dataUtil.init();

        vEntity.refreshBaseState();
        vEntity.checkFlagState();
        vEntity.loadConfigPass();
        vEntity.pollSyncEntity();
        vEntity.flushConfigBuffer();
        vEntity.spinConfigLoop();

        dataUtil.refreshMediaChainJ();
        dataUtil.refreshMediaChainY();
        dataUtil.refreshMediaChainH();
    }

    /**
     * Fourth in onCreate. The six networkEntity rounds run one after another on the calling thread
     * before the two refreshes, so their combined time adds directly to onCreate.
     */
    private void syncChatSplashDetail() {
        AuxReportEntity networkEntity = new AuxReportEntity();
        GenImageData dataUtil = new GenImageData();
        networkEntity.init();
        dataUtil.init();

        networkEntity.runSessionRounds();
        networkEntity.runNetworkRounds();
        networkEntity.runModAuthRounds();
        networkEntity.runListFetchRounds();
        networkEntity.runSqlQueryRounds();
        networkEntity.runTeamLoop();

        dataUtil.refreshMediaChainS();
        dataUtil.refreshMediaChainH();
    }

    /**
     * Sixth in onCreate. The storageEntity chain calls run in R, K, M order, followed by three
     * dataUtil refreshes.
     */
    private void createGridFilterDetail() {
        AuxSqlEntity storageEntity = new AuxSqlEntity();
        GenImageData dataUtil = new GenImageData();
        storageEntity.init();
        dataUtil.init();

        storageEntity.runSyncChainR();
        storageEntity.runSyncChainK();
        storageEntity.runSyncChainM();

        dataUtil.refreshMediaIndex();
        dataUtil.refreshMediaChainF();
        dataUtil.refreshMediaChainT();
    }

    private void processPluginContactData() {
        XmTokenData tokenEntity = new XmTokenData();
        GenImageData dataUtil = new GenImageData();
        tokenEntity.init();
        dataUtil.init();

        tokenEntity.refreshPlayers();
        tokenEntity.updateTokenState();
        tokenEntity.updateCaches();
        tokenEntity.syncTokenCache();

        dataUtil.refreshMediaBuffer();
        dataUtil.refreshMediaChainQ();
    }

    /**
     * Called from three places: second in onCreate, from the action button when the checkbox is
     * clear, and from the retry button. Each call builds new objects, so repeated clicks start
     * again from init instead of continuing earlier state.
     */
    private void buildReportThemeData() {
        BaseHelperData mathUtil = new BaseHelperData();
        GenImageData dataUtil = new GenImageData();
        mathUtil.init();
        dataUtil.init();

        mathUtil.relayTextFive();
        mathUtil.prepareHelperRounds();
        mathUtil.dispatchDual();

        dataUtil.refreshMediaChainQ();
        dataUtil.refreshMediaChainV();
    }

    /**
     * Seventh in onCreate. The asyncEntity sequence ends with pauseBrief, and only then do the
     * three dataUtil refreshes run.
     */
    private void buildPluginApiConfig() {
        ProNotifyEntity asyncEntity = new ProNotifyEntity();
        GenImageData dataUtil = new GenImageData();
        asyncEntity.init();
        dataUtil.init();

        asyncEntity.refreshComponentCache();
        asyncEntity.refreshAdapterBundle();
        asyncEntity.refreshServerState();
        asyncEntity.pauseBrief();

        dataUtil.refreshMediaChainG();
        dataUtil.refreshMediaChainLink();
        dataUtil.refreshMediaChainX();
    }

    private void loadModelFileList() {
        AppSqlEntity blobEntity = new AppSqlEntity();
        GenImageData dataUtil = new GenImageData();
        blobEntity.init();
        dataUtil.init();

        blobEntity.syncAdapterStore();
        blobEntity.syncNotifyEntities();
        blobEntity.cycleTeamRoster();

        dataUtil.refreshMediaChainD();
        dataUtil.refreshMediaChainS();
    }

    /**
     * The most used helper in this class: it runs first in onCreate, on every onResume, and from
     * the action button when the checkbox is ticked. It also has the longest chain here, with ten
     * calls after init, all on the main thread.
     */
    private void updateReportPluginEntity() {
        ModAuthData authEntity = new ModAuthData();
        GenImageData dataUtil = new GenImageData();
        authEntity.init();
        dataUtil.init();

        authEntity.runProExtensionInit();
        authEntity.pollHelperStatus();
        authEntity.runCoreDataCheck();
        authEntity.drainAppCoreData();
        authEntity.runPrivacySyncPass();
        authEntity.runHelperCheck();

        dataUtil.refreshMediaChainQ();
        dataUtil.refreshMediaChainZ();
        dataUtil.refreshMediaChainU();
        dataUtil.refreshMediaChainE();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, every findViewById below finds nothing, and no listener is attached.
        int layoutId = getResources().getIdentifier("gen_activity_image_map", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenImageMapActivity", "Layout not found: gen_activity_image_map");
        }

        // getStringExtra gives null when the extra is absent. The log and the status text both
        // show null as "default".
        String scenePayload = null;
        if (getIntent() != null) {
            scenePayload = getIntent().getStringExtra("scene");
        }
        Log.d("GenImageMapActivity", "GenImageMapActivity created, scene=" + (scenePayload != null ? scenePayload : "default"));

        // These helpers run synchronously before any widget is looked up. Because onResume follows
        // on first start, updateReportPluginEntity runs twice before the screen first appears.
        updateReportPluginEntity();
        buildReportThemeData();
        processPluginContactData();
        syncChatSplashDetail();
        loadModelFileList();
        createGridFilterDetail();
        buildPluginApiConfig();
        processContactAppCache();
        applySessionInfoInfo();
        bindConfigCacheConfig();

        // A result of 0 means the package has no id with that name, and each use below treats it
        // as absent.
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

        // A zero id leaves the reference null, and every later use, including inside the
        // listeners, checks for null first. Each cast expects the id to name a widget of that
        // class.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableCheck = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // view changes back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, so the keys written by the action button are the ones
        // read there.
        final SharedPreferences sp = getSharedPreferences("GenImageMapActivity", MODE_PRIVATE);

        if (statusView != null) {
            // With no "scene" extra this shows "default", but onResume runs straight after
            // onCreate and replaces it with "idle" or the saved action.
            statusView.setText(scenePayload == null ? "default" : scenePayload);
        }

        if (typeSpinner != null) {
            // The text of the selected label is stored as last_type.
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
                            // Each read falls back when its widget is missing: empty input,
                            // unchecked, type "none", and a checked id of -1.
                            String inputText = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                ? typeSpinner.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked. -1
                            // matches neither id, so modeLabel stays "none", as it also does for
                            // any other checked button.
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String modeLabel = "none";
                            if (checked == rbAId) {
                                modeLabel = "A";
                            } else if (checked == rbBId) {
                                modeLabel = "B";
                            }

                            // The chosen helper runs to completion before the status and progress
                            // updates below.
                            if (enabled) {
                                updateReportPluginEntity();
                            } else {
                                buildReportThemeData();
                            }

                            if (statusView != null) {
                                // Example: input "x", box ticked, "beta" selected and rb_b checked
                                // gives "Action: x enable=true type=beta mode=B".
                                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + modeLabel);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory values at once and writes to disk in
                            // the background, so a later onResume read sees them. A nonzero
                            // timestamp makes onResume show these values instead of "idle".
                            sp.edit().putString("last_type", selectedType)
                                .putString("last_mode", modeLabel)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Each click starts its own thread, which waits 200 +
                            // (int)(Math.random()*400) ms, which is 200 to 599. If several clicks
                            // overlap, the first thread to finish resets the status and hides the
                            // progress, and the later threads repeat that reset.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Reached whether the sleep completed or was interrupted. The
                                    // view changes are posted because views may only be changed on
                                    // the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenImageMapActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures on the click's own thread, such as from the helper
                            // call. If the failure comes before the thread starts, no reset is
                            // posted and the progress view stays as it was.
                            Log.w("GenImageMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs buildReportThemeData and sets "Retry". It writes no preferences and leaves
        // the progress view unchanged.
        if (retryButtonId != 0) {
            View retryButton = findViewById(retryButtonId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            buildReportThemeData();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenImageMapActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Follows onCreate on first start and runs again each time the screen returns to the
        // front.
        super.onResume();
        try {
            // Inside the try, so if this helper throws, the status text is left unchanged and only
            // a warning is logged.
            updateReportPluginEntity();
            SharedPreferences sp = getSharedPreferences("GenImageMapActivity", MODE_PRIVATE);
            // The default of 0 means no action was ever saved and shows "idle". Example: stored
            // 1234, "alpha" and "A" show "last=1234 type=alpha mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate keeps its views in locals, not fields.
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
            Log.w("GenImageMapActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
