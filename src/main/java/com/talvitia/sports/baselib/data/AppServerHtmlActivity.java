/*
 * Shows a screen whose layout and widgets are found by resource name at run time, runs a fixed
 * series of helper methods, and wires an action button and a retry button. The action button reads
 * the input widgets, runs one of two helpers, stores the chosen type and mode with a timestamp in
 * private preferences, and hides a progress view after a short background delay. onResume reads
 * those preferences back to show the last action, so the keys written in the click handler and
 * read in onResume must stay in step.
 */
package com.talvitia.sports.baselib.data;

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
 * Widget references are not kept in fields: onCreate's listeners capture final locals, and
 * onResume does its own tv_status lookup.
 */
public class AppServerHtmlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists, and then no content view is
        // set; every later view use is guarded by an id check and a null check, so the rest of
        // onCreate still runs.
        int layoutId = getResources().getIdentifier("app_activity_server_html", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppServerHtmlActivity", "Layout not found: app_activity_server_html");
        }
        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the first status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppServerHtmlActivity", "AppServerHtmlActivity created, scene=" + (scene == null ? "default" : scene));
        // 简单交互：提供按钮点击后更新文本与状态
        startSearchPrivacyInfo();
        // These helper calls run in this fixed order on the main thread before any view is wired.
        // Each helper builds its own new objects and keeps no reference to them after returning.
        // startSearchPrivacyInfo runs again in onResume and on a checked action click;
        // syncPrivacyJsonStatus runs again on an unchecked action click and on retry.
        syncPrivacyJsonStatus();
        prepareDataModelDetail();
        updateFeedbackUserData();
        syncAdapterSessionDetail();
        renderFileCameraEntity();
        refreshNotifyUtilsStatus();
        createChartThemeList();
        startComponentWebInfo();
        setupAboutSortInfo();
        applyDbComponentEntity();
        updateSettingMapCache();
        initSqlEditStatus();
        applyNetworkToolsConfig();
        // Each lookup gives 0 when the layout has no view of that name. rbAId and rbBId are never
        // passed to findViewById; they are only compared with the checked radio button id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named view has the matching widget type. The locals are final
        // because the anonymous listeners below capture them.
        final TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The worker thread started by the action button must not touch views, so it posts its UI
        // reset through this handler bound to the main looper.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same preferences file, with the same keys, that onResume reads. MODE_PRIVATE
        // keeps the file to this app.
        final android.content.SharedPreferences prefs = getSharedPreferences("AppServerHtmlActivity", MODE_PRIVATE);
        if (status != null) {
            // This text lasts only until onResume, which Android runs after onCreate and which
            // replaces it with the stored last action or "idle".
            status.setText(scene == null ? "default" : scene);
        }

        // Spinner setup
        if (spType != null) {
            // The selected entry's text (alpha, beta or gamma) becomes the type shown in the
            // status line and stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // This try covers only the work done in the click itself. The worker
                        // thread started below runs outside it.
                        try {
                            // Missing widgets fall back to "", false, "none" and -1, so the status
                            // line can always be built.
                            String value = input != null ? input.getText().toString() : "";
                            boolean flag = enable != null && enable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // leaves mode "none". Without the group, selected is -1 too, which
                            // matches neither rbAId nor rbBId.
                            int selected = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // Example: with the input "hi", beta selected, the box checked and
                            // rb_a checked, selected equals rbAId and the status reads "Action: hi
                            // enable=true type=beta mode=A".
                            if (selected == rbAId) {
                                mode = "A";
                            } else if (selected == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper this click runs. Checked runs
                            // startSearchPrivacyInfo and unchecked runs syncPrivacyJsonStatus,
                            // both on the main thread before the status text changes.
                            if (flag) {
                                startSearchPrivacyInfo();
                            } else {
                                syncPrivacyJsonStatus();
                            }
                            if (status != null) {
                                status.setText("Action: " + value + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. So a later onResume in the same process sees
                            // these values even before the write finishes.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // 模拟耗时操作并在完成后隐藏 progress
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms. Math.random() is in [0, 1),
                                        // so the product is in [0, 400), and the int cast gives 0
                                        // to 399. An interrupt only ends the wait early; the UI
                                        // reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each click starts its own thread, so several quick clicks
                                    // each post a reset. The first one to run restores
                                    // "AppServerHtmlActivity ready" and hides the progress view,
                                    // even while later delays are still pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("AppServerHtmlActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("AppServerHtmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                // Retry only reruns syncPrivacyJsonStatus and sets the status to "Retry". It
                // leaves the progress view and the stored preferences untouched.
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncPrivacyJsonStatus();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppServerHtmlActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so on a fresh launch startSearchPrivacyInfo
        // runs twice in a row. It runs once more on every later return to the screen.
        try {
            startSearchPrivacyInfo();
            android.content.SharedPreferences prefs = getSharedPreferences("AppServerHtmlActivity", MODE_PRIVATE);
            // 0 is the default when no action has been stored yet, and it shows "idle". After any
            // action click, the status shows the stored millisecond timestamp with the last type
            // and mode instead.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("AppServerHtmlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, this creates a new pair of objects, calls init on both before
     * anything else, then calls the first object's methods and afterwards the ExtSortEntity
     * methods, in the order written.
     */
    private void applyDbComponentEntity() {
        VipContactEntity vipContactEntity = new VipContactEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipContactEntity.init();
        extSortEntity.init();
        vipContactEntity.runBaseXmlChain();
        vipContactEntity.spinFiveTimes();
        vipContactEntity.refreshContactList();
        vipContactEntity.runExtConfigLookup();
        extSortEntity.applyGuideUpdate();
        extSortEntity.flushPendingTasks();
    }

    /**
     * Uses its own ModSensorEntity, separate from the ones built in syncAdapterSessionDetail and
     * updateSettingMapCache; pollProMain is also called from syncAdapterSessionDetail.
     */
    private void startComponentWebInfo() {
        ModSensorEntity modSensorEntity = new ModSensorEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        modSensorEntity.init();
        extSortEntity.init();
        modSensorEntity.syncVipStyle();
        modSensorEntity.syncExtSort();
        modSensorEntity.syncVipUtils();
        modSensorEntity.pollProMain();
        extSortEntity.syncSearchIndex();
        extSortEntity.prepareCommonState();
        extSortEntity.commitEditBuffer();
        extSortEntity.refreshJsonCache();
    }

    /**
     * The GenAudioEntity calls all run before the three ExtSortEntity calls. flushPendingTasks
     * comes last here, as it does in applyDbComponentEntity.
     */
    private void setupAboutSortInfo() {
        GenAudioEntity genAudioEntity = new GenAudioEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        genAudioEntity.init();
        extSortEntity.init();
        genAudioEntity.spinSortLoop();
        genAudioEntity.flushVipWeb();
        genAudioEntity.spinLoop();
        genAudioEntity.processExtConfig();
        genAudioEntity.idleE();
        extSortEntity.pushWebConfig();
        extSortEntity.prepareCommonState();
        extSortEntity.flushPendingTasks();
    }

    /**
     * This is the only helper also called from onResume. It is called from the action handler too,
     * so it can run many times during one screen's life, each time on new objects.
     */
    private void startSearchPrivacyInfo() {
        CoreCacheEntity coreCacheEntity = new CoreCacheEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        coreCacheEntity.init();
        extSortEntity.init();
        coreCacheEntity.loadCacheEntries();
        coreCacheEntity.refreshCacheIndex();
        coreCacheEntity.trimCacheEntries();
        coreCacheEntity.flushCacheEntries();
        extSortEntity.resolveAuthToken();
        extSortEntity.spinDelay();
    }

    /**
     * This is the only helper that calls flushPendingTasks before pushWebConfig;
     * setupAboutSortInfo and updateSettingMapCache call them the other way round.
     */
    private void refreshNotifyUtilsStatus() {
        AuxEditData auxEditData = new AuxEditData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        auxEditData.init();
        extSortEntity.init();
        auxEditData.startAuxApp();
        auxEditData.publishXmView();
        auxEditData.idleEditBuffer();
        extSortEntity.flushPendingTasks();
        extSortEntity.pushWebConfig();
    }

    /**
     * This helper makes the longest run of calls on its first object: six ExtFileData methods,
     * followed by four on ExtSortEntity.
     */
    private void prepareDataModelDetail() {
        ExtFileData extFileData = new ExtFileData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        extFileData.init();
        extSortEntity.init();
        extFileData.refreshStylePair();
        extFileData.refreshSensorPair();
        extFileData.refreshCoreEntityPair();
        extFileData.notifyAboutEntity();
        extFileData.refreshUtilsPair();
        extFileData.refreshMainEntityPair();
        extSortEntity.refreshRemoteState();
        extSortEntity.flushPendingTasks();
        extSortEntity.syncSearchIndex();
        extSortEntity.refreshJsonCache();
    }

    /**
     * Runs after updateFeedbackUserData and before renderFileCameraEntity in onCreate, and ends
     * with playMediaSequence.
     */
    private void syncAdapterSessionDetail() {
        ModSensorEntity modSensorEntity = new ModSensorEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        modSensorEntity.init();
        extSortEntity.init();
        modSensorEntity.refreshVipList();
        modSensorEntity.syncAuxConfig();
        modSensorEntity.pollProMain();
        modSensorEntity.syncCoreAuth();
        extSortEntity.prepareCommonState();
        extSortEntity.refreshJsonCache();
        extSortEntity.playMediaSequence();
    }

    /**
     * releaseDeviceHandle is the last XmDeviceData call, and all four ExtSortEntity calls follow
     * it.
     */
    private void renderFileCameraEntity() {
        XmDeviceData xmDeviceData = new XmDeviceData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        xmDeviceData.init();
        extSortEntity.init();
        xmDeviceData.probeDeviceState();
        xmDeviceData.refreshDeviceInfo();
        xmDeviceData.syncDeviceConfig();
        xmDeviceData.releaseDeviceHandle();
        extSortEntity.flushPendingTasks();
        extSortEntity.playMediaSequence();
        extSortEntity.applyGuideUpdate();
        extSortEntity.resolveAuthToken();
    }

    /**
     * This is the only helper that uses waitBriefly and verifyAuthState on ExtSortEntity. They run
     * after all six AuxAppEntity calls.
     */
    private void updateFeedbackUserData() {
        AuxAppEntity auxAppEntity = new AuxAppEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        auxAppEntity.init();
        extSortEntity.init();
        auxAppEntity.queryAboutXml();
        auxAppEntity.loadBaseXml();
        auxAppEntity.rebuildVideoBase();
        auxAppEntity.flushAuxEdit();
        auxAppEntity.idleVipCore();
        auxAppEntity.fetchProAuth();
        extSortEntity.waitBriefly();
        extSortEntity.prepareCommonState();
        extSortEntity.verifyAuthState();
    }

    /**
     * The four ExtConfigData loop calls run before syncSearchIndex and commitEditBuffer.
     */
    private void createChartThemeList() {
        ExtConfigData extConfigData = new ExtConfigData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        extConfigData.init();
        extSortEntity.init();
        extConfigData.loopVipCoreAlt();
        extConfigData.loopProModule();
        extConfigData.loopContact();
        extConfigData.loopXmJson();
        extSortEntity.syncSearchIndex();
        extSortEntity.commitEditBuffer();
    }

    /**
     * Runs in onCreate, on each unchecked action click and on each retry click, always on the main
     * thread before that click's status text is set.
     */
    private void syncPrivacyJsonStatus() {
        XmJsonEntity xmJsonEntity = new XmJsonEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        xmJsonEntity.init();
        extSortEntity.init();
        xmJsonEntity.parseJsonPayload();
        xmJsonEntity.validateJsonFields();
        xmJsonEntity.mergeJsonNodes();
        xmJsonEntity.normalizeJsonKeys();
        xmJsonEntity.flushJsonBuffer();
        extSortEntity.tickWait();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.spinDelay();
    }

    /**
     * Six ProPlayerEntity calls precede four ExtSortEntity calls, ending with spinDelay.
     */
    private void applyNetworkToolsConfig() {
        ProPlayerEntity proPlayerEntity = new ProPlayerEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        proPlayerEntity.init();
        extSortEntity.init();
        proPlayerEntity.idlePlayerTock();
        proPlayerEntity.syncSortList();
        proPlayerEntity.loadPrivacyState();
        proPlayerEntity.idlePlayerTick();
        proPlayerEntity.refreshWebState();
        proPlayerEntity.resolveCoreToken();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.playMediaSequence();
        extSortEntity.commitEditBuffer();
        extSortEntity.spinDelay();
    }

    /**
     * Calls refreshVipList, as syncAdapterSessionDetail does, but on a different ModSensorEntity
     * instance.
     */
    private void updateSettingMapCache() {
        ModSensorEntity modSensorEntity = new ModSensorEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        modSensorEntity.init();
        extSortEntity.init();
        modSensorEntity.syncAboutState();
        modSensorEntity.syncVipList();
        modSensorEntity.syncVipPay();
        modSensorEntity.updateBaseApp();
        modSensorEntity.refreshVipList();
        modSensorEntity.syncAppState();
        extSortEntity.prepareCommonState();
        extSortEntity.pushWebConfig();
        extSortEntity.flushPendingTasks();
        extSortEntity.dispatchCommonEvents();
    }

    /**
     * Runs the five VipCoreEntity cycle calls in the order written, then three ExtSortEntity
     * calls.
     */
    private void initSqlEditStatus() {
        VipCoreEntity vipCoreEntity = new VipCoreEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipCoreEntity.init();
        extSortEntity.init();
        vipCoreEntity.runCycleTheta();
        vipCoreEntity.runCycleKappa();
        vipCoreEntity.runCycleUpsilon();
        vipCoreEntity.runCycleLambda();
        vipCoreEntity.runCycleOmega();
        extSortEntity.spinDelay();
        extSortEntity.applyGuideUpdate();
        extSortEntity.playMediaSequence();
    }
}
