/*
 * Android activity screen that resolves its layout and views by resource name at runtime, so any
 * of them may be absent and each is null-checked before use. onCreate reads an optional "scene"
 * extra and runs a fixed series of private routines. It then wires an action button and a retry
 * button. The action button gathers the form values, shows them, saves type, mode and a timestamp
 * to private SharedPreferences, and clears its progress view after a random delay on a background
 * thread. onResume reads those preference keys back, and each private routine builds a helper plus
 * an ExtSortEntity, inits both, then calls their methods in a set order.
 */
package com.talvitia.sports.baselib.data;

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

public class ProCommonEntityActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then logs and carries
        // on without a content view, so every later view lookup must cope with a null result.
        int layoutId = getResources().getIdentifier("pro_activity_common_entity", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProCommonEntityActivity", "Layout not found: pro_activity_common_entity");
        }
        // The intent is null-checked before reading the extra; a missing scene is shown as
        // "default" both in the log and in the status text.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProCommonEntityActivity", "ProCommonEntityActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run synchronously on the main thread in this exact order before any view
        // is wired. fetchSensorFilterData and applyNotifyJsonConfig are also reached later from
        // the buttons and from onResume.
        fetchSensorFilterData();

        applyNotifyJsonConfig();

        buildChartSocketData();

        prepareDeviceGridCache();

        startMainSessionList();

        refreshAppEditConfig();

        refreshExtensionTeamConfig();
        prepareContactAudioStatus();

        applyJsonCacheList();

        applyHomeCoreDetail();

        createDetailBrowserList();

        setupListReportConfig();

        bindClientNetworkList();

        startFileProfileData();

        applyDataDetailData();

        processSortProfileStatus();

        // Views are looked up by name; any of them may be missing from the layout.
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());

        int idLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips findViewById, and a non-zero id can still find no view, so each of these
        // may be null. Every use below checks for null first.
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idLoading != 0 ? findViewById(idLoading) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the background thread in the action handler can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys written here are the same ones onResume reads, so renaming
        // either side breaks the "last=" display.
        final SharedPreferences prefs = getSharedPreferences("ProCommonEntityActivity", Activity.MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed choices, and the selected string is saved as last_type when
        // the action runs.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idAction != 0) {
            final View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: input "", enable false, type
                            // "none". For example, with no checkbox the handler always takes the
                            // applyNotifyJsonConfig branch.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // -1 means the group is missing or nothing is checked, and it matches
                            // neither radio id, so mode stays "none". If rb_b is checked,
                            // checkedId equals idRbB and mode becomes "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == idRbA) {
                                mode = "A";
                            } else if (checkedId == idRbB) {
                                mode = "B";
                            }
                            // The checkbox selects which routine runs. It runs here on the UI
                            // thread, before the status text changes.
                            if (enable) {
                                fetchSensorFilterData();
                            } else {
                                applyNotifyJsonConfig();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously. The timestamp is what onResume tests
                            // to decide between showing the last action and "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // A new thread is started on every click, so rapid clicks can overlap,
                            // and each one resets the status and hides progress when its own delay
                            // ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast yields 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt is
                                        // swallowed and the UI update is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of being done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ProCommonEntityActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The catch covers only the synchronous part of the click; exceptions
                            // inside the started thread are not caught here. Failures are logged,
                            // not shown to the user.
                            Log.w("ProCommonEntityActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View retry = findViewById(idBtnRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only applyNotifyJsonConfig and sets the status text. It
                            // does not touch preferences or the progress view.
                            applyNotifyJsonConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProCommonEntityActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate, so on first launch fetchSensorFilterData runs twice, and
            // the scene text set in onCreate is replaced here.
            fetchSensorFilterData();
            final SharedPreferences prefs = getSharedPreferences("ProCommonEntityActivity", Activity.MODE_PRIVATE);
            // Defaults of 0 and "" cover a first run. With last at 0 the status reads "idle";
            // otherwise it shows the saved timestamp, type and mode.
            final long last = prefs.getLong("last_action_ts", 0);
            final String type = prefs.getString("last_type", "");
            final String mode = prefs.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                // The status view is looked up again because onCreate kept it only in a local
                // variable.
                tv.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProCommonEntityActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is unchecked, and from
     * retry. New helper instances are created on every call, and init runs on both before any
     * other method.
     */
    private void applyNotifyJsonConfig() {
        AppSortData helper = new AppSortData();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.runAudioChain();
        helper.runMatchChain();
        helper.runPrivacyChainA();
        helper.idleLoopK();
        helper.runLocationChainA();
        helper.idleLoopJ();
        ui.verifyAuthState();
        ui.waitBriefly();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, making it the most frequently run routine here.
     */
    private void fetchSensorFilterData() {
        AuxGuideData helper = new AuxGuideData();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.runGenAudioSync();
        helper.runAboutBatch();
        helper.runEditBatch();
        helper.runContactCheck();
        helper.runModRoutine();
        ui.dispatchCommonEvents();
        ui.playMediaSequence();
        ui.waitBriefly();
    }

    /**
     * Called only from onCreate. After the two init calls, the manager's methods run in sequence,
     * then the ExtSortEntity steps, ending with waitBriefly and settleQueue.
     */
    private void buildChartSocketData() {
        XmJsonEntity manager = new XmJsonEntity();
        ExtSortEntity ui = new ExtSortEntity();
        manager.init();
        ui.init();
        manager.parseJsonHeader();
        manager.loadJsonBody();
        manager.mergeJsonFields();
        manager.validateJsonTree();
        manager.flushJsonCache();
        ui.refreshJsonCache();
        ui.refreshRemoteState();
        ui.waitBriefly();
        ui.settleQueue();
    }

    private void prepareDeviceGridCache() {
        VipCoreEntity helper = new VipCoreEntity();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.runCycleZeta();
        helper.runCycleSigma();
        helper.runCyclePhi();
        helper.runCycleMu();
        ui.applyGuideUpdate();
        ui.waitBriefly();
    }

    /**
     * Uses the same helper type as fetchSensorFilterData but a different method series, and it
     * does not call ui.waitBriefly.
     */
    private void startMainSessionList() {
        AuxGuideData helper = new AuxGuideData();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.runModuleDispatch();
        helper.runEditBatch();
        helper.runPlayerRoutine();
        ui.playMediaSequence();
        ui.verifyAuthState();
        ui.applyGuideUpdate();
    }

    private void refreshAppEditConfig() {
        ProPlayerEntity helper = new ProPlayerEntity();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.loadProAuthState();
        helper.syncCommonPlayer();
        helper.refreshCoreCache();
        helper.fetchAboutState();
        helper.refreshExtConfig();
        ui.flushPendingTasks();
        ui.refreshRemoteState();
        ui.dispatchCommonEvents();
        ui.verifyAuthState();
    }

    /**
     * Shares GenAudioEntity with startFileProfileData; each routine builds its own instance, and
     * only emitTextData is called by both.
     */
    private void refreshExtensionTeamConfig() {
        GenAudioEntity manager = new GenAudioEntity();
        ExtSortEntity ui = new ExtSortEntity();
        manager.init();
        ui.init();
        manager.chainGuide();
        manager.drainTextData();
        manager.bufferAudioFrame();
        manager.releaseAudioBuffer();
        manager.idleE();
        manager.emitTextData();
        ui.verifyAuthState();
        ui.dispatchCommonEvents();
        ui.pushWebConfig();
    }

    /**
     * Called only from onCreate. The helper's waitShort sits between runThemeChain and
     * runAppChain, so that ordering is kept if steps are added.
     */
    private void prepareContactAudioStatus() {
        CoreNotifyData helper = new CoreNotifyData();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.runConfigSync();
        helper.runMediaBatch();
        helper.runThemeChain();
        helper.waitShort();
        helper.runAppChain();
        ui.spinDelay();
        ui.refreshRemoteState();
        ui.pushWebConfig();
        ui.tickWait();
    }

    private void applyJsonCacheList() {
        CoreAuthEntity manager = new CoreAuthEntity();
        ExtSortEntity ui = new ExtSortEntity();
        manager.init();
        ui.init();
        manager.prepareAuthState();
        manager.refreshAuthCache();
        manager.syncAuthConfig();
        manager.flushAuthQueue();
        ui.resolveAuthToken();
        ui.settleQueue();
        ui.dispatchCommonEvents();
    }

    private void applyHomeCoreDetail() {
        ExtFileData helper = new ExtFileData();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.refreshCoreEntityPair();
        helper.refreshSensorPair();
        helper.emptyRoundB();
        helper.refreshContactPair();
        ui.dispatchCommonEvents();
        ui.spinDelay();
    }

    /**
     * Uses AppSortData like applyNotifyJsonConfig, but with a separate instance and a different
     * series of calls.
     */
    private void createDetailBrowserList() {
        AppSortData helper = new AppSortData();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.prepareSortOrder();
        helper.idleLoopE();
        helper.idleLoopB();
        helper.idleLoopI();
        helper.runDeviceChainA();
        ui.tickWait();
        ui.playMediaSequence();
        ui.pushWebConfig();
    }

    private void setupListReportConfig() {
        ProMediaData helper = new ProMediaData();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.flushVideoBuffers();
        helper.syncVipWebState();
        helper.searchCoreData();
        helper.refreshCommonEntities();
        ui.playMediaSequence();
        ui.verifyAuthState();
        ui.dispatchCommonEvents();
    }

    private void bindClientNetworkList() {
        VipUtilsEntity helper = new VipUtilsEntity();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.runCacheThenTheme();
        helper.runSortThenFeed();
        helper.runConfigThenGuide();
        helper.runGuideChain();
        helper.runStyleChain();
        helper.runPayChain();
        ui.dispatchCommonEvents();
        ui.resolveAuthToken();
        ui.playMediaSequence();
    }

    private void startFileProfileData() {
        GenAudioEntity helper = new GenAudioEntity();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.idleA();
        helper.emitTextData();
        helper.cycleAuxEntity();
        helper.relayWidget();
        helper.spinLoop();
        ui.playMediaSequence();
        ui.verifyAuthState();
        ui.tickWait();
        ui.refreshJsonCache();
    }

    /**
     * Called only from onCreate, after startFileProfileData and before processSortProfileStatus in
     * the onCreate sequence.
     */
    private void applyDataDetailData() {
        AppFeedbackData helper = new AppFeedbackData();
        ExtSortEntity ui = new ExtSortEntity();
        helper.init();
        ui.init();
        helper.readXmJson();
        helper.loadProPlayer();
        helper.refreshBaseContact();
        helper.loadBaseApp();
        helper.refreshAppSort();
        ui.syncSearchIndex();
        ui.waitBriefly();
        ui.flushPendingTasks();
        ui.commitEditBuffer();
    }

    /**
     * Last routine in the onCreate sequence. It runs just before the view ids are resolved, so any
     * of its work finishes before the buttons get listeners.
     */
    private void processSortProfileStatus() {
        ProAuthData manager = new ProAuthData();
        ExtSortEntity ui = new ExtSortEntity();
        manager.init();
        ui.init();
        manager.resetAuthSession();
        manager.runEditRefreshCycle();
        manager.runIterateAppEntity();
        manager.runXmSearchPass();
        manager.emptyLoopFiveB();
        manager.emptyLoopFourD();
        ui.prepareCommonState();
        ui.settleQueue();
        ui.pushWebConfig();
        ui.flushPendingTasks();
    }
}
