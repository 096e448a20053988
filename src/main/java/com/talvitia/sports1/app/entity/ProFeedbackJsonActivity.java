/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so any of them
 * may be missing and every use is guarded by a null check. On creation it reads an optional
 * "scene" extra, runs sixteen helper routines in a fixed order, and then wires an action button
 * and a retry button. The action button reads the input field, checkbox, spinner and radio group,
 * shows a summary, and saves the chosen type, the mode and a timestamp to private preferences. It
 * then hides the progress view after a random delay, using a background thread that posts back to
 * the main looper. onResume reads the same preference keys back to show the last action, or "idle"
 * if none was saved.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields: every view, the handler and the preferences live in final locals of
 * onCreate, and the click listeners capture those locals.
 */
public class ProFeedbackJsonActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the content view is then never
        // set, only an error is logged, and the rest of onCreate still runs with each view lookup
        // null-checked.
        int resId = getResources().getIdentifier("pro_activity_feedback_json", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            android.util.Log.e("ProFeedbackJsonActivity", "Layout not found: pro_activity_feedback_json");
        }
        // Get data from Intent
        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent; the log line and the status text
            // both show that case as "default".
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ProFeedbackJsonActivity", "ProFeedbackJsonActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen helpers run once, in this order, before any listener exists; each one
        // builds its own objects and leaves nothing stored in the activity.
        setupDetailEntityEntity();
        updateHelpDeviceConfig();
        updateBaseStyleList();
        processVideoTermsDetail();
        createScoreConfigData();
        attachVideoPluginList();
        attachAppFilterCache();
        applyViewImageData();
        createPrivacyClientDetail();
        initChatModelCache();
        setupScoreMediaEntity();
        buildLayoutAuthEntity();
        createFilterModuleList();
        bindHtmlSettingData();
        fetchGuideChartStatus();
        updateGuideDbStatus();

        // Resource registry (best effort)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when no resource of that name exists; a zero id gives a null view below
        // instead of a findViewById call.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());

        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are never turned into views; they are only compared with the
        // group's checked id inside the action listener.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view found under one of these ids must be of the cast type, or the cast throws here,
        // outside any try block.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressLoading = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;

        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread in the action listener can reach views
        // only through post.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The file name must stay identical to the one read in onResume,
        // or the saved summary is never found.
        final SharedPreferences prefs = getSharedPreferences("ProFeedbackJsonActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // This is soon replaced: onResume runs after onCreate and overwrites the status with
            // the saved summary or "idle".
            tvStatus.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The three fixed entries are what the spinner offers, and the selected entry's
            // toString is what gets saved as last_type.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            View actionView = findViewById(btnActionId);
            if (actionView != null) {
                actionView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // A missing widget falls back to a default rather than failing: empty
                            // text, false, or "none".
                            String inputText = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String typeSel = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                typeSel = spType.getSelectedItem().toString();
                            }
                            String modeSel = "none";
                            // -1 is also what getCheckedRadioButtonId returns when nothing is
                            // checked, so a missing group and an empty selection both leave the
                            // mode as "none"; for example, a checked id equal to rbBId gives "B".
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (modeId == rbAId) {
                                modeSel = "A";
                            } else if (modeId == rbBId) {
                                modeSel = "B";
                            }
                            // The checkbox picks which helper runs again: when checked,
                            // setupDetailEntityEntity; otherwise updateHelpDeviceConfig, the same
                            // one the retry button uses.
                            if (enabled) {
                                setupDetailEntityEntity();
                            } else {
                                updateHelpDeviceConfig();
                            }
                            if (tvStatus != null) {
                                // For example, input "abc" with the box checked, "beta" and the B
                                // button selected shows "Action: abc enable=true type=beta
                                // mode=B".
                                tvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(android.view.View.VISIBLE);
                            }
                            // Only the type, the mode and the time are saved, not the input text
                            // or the checkbox. apply writes in the background, and the key names
                            // must match the ones onResume reads. A positive last_action_ts is how
                            // onResume tells a saved action from none.
                            prefs.edit()
                                    .putString("last_type", typeSel)
                                    .putString("last_mode", modeSel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so several quick clicks each
                            // schedule their own "ready" reset, and the one that sleeps longest
                            // sets the final text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay runs from 200 to 599 ms: Math.random is in [0,1),
                                    // times 400 gives [0,400), and the int cast truncates this to
                                    // 0..399. An interrupt ends the sleep early, and the reset
                                    // below is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted to the main-looper handler instead of being done
                                    // on this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ProFeedbackJsonActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            android.util.Log.w("ProFeedbackJsonActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryView = findViewById(btnRetryId);
            if (retryView != null) {
                retryView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry runs only updateHelpDeviceConfig and sets the "Retry" text; it
                            // does not touch the preferences or the progress view.
                            updateHelpDeviceConfig();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            android.util.Log.w("ProFeedbackJsonActivity", "Retry failed: " + ex.getMessage());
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
            // This runs every time the activity comes to the front, including straight after
            // onCreate, so on first start setupDetailEntityEntity runs twice.
            setupDetailEntityEntity();
            SharedPreferences prefs = getSharedPreferences("ProFeedbackJsonActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because the views found in onCreate are locals
            // and are not kept.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                // The timestamp defaults to 0 when nothing has been saved, which shows "idle";
                // otherwise, for example, type "beta" and mode "A" show "last=<raw epoch millis>
                // type=beta mode=A".
                String summary = lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                statusView.setText(summary);
            }
        } catch (Exception ex) {
            // On failure only a warning is logged, and the status keeps whatever text it had
            // before.
            android.util.Log.w("ProFeedbackJsonActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Every helper below follows the same pattern: it creates a fresh object of one class and a
     * fresh GenImageData, calls init on both, and then runs a fixed call sequence. Nothing is
     * returned or stored, so each call starts from new instances. This one is also rerun by
     * onResume and by a checked action click.
     */
    private void setupDetailEntityEntity() {
            ModPrivacyData genModPrivacyDataObj = new ModPrivacyData();
            GenImageData genImageDataObj = new GenImageData();
            genModPrivacyDataObj.init();
            genImageDataObj.init();
            genModPrivacyDataObj.contactChain();
            genModPrivacyDataObj.runPrivacyBatchA();
            genModPrivacyDataObj.runPrivacyBatchD();
            genModPrivacyDataObj.refreshTokenChain();
            genImageDataObj.refreshMediaChainA();
            genImageDataObj.refreshMediaChainO();
            genImageDataObj.refreshMediaChainB();
            genImageDataObj.refreshImageState();
            return;
    }

    /**
     * Also run by an unchecked action click and by the retry button. Its entity calls load, apply,
     * check, commit and then refresh, in that order.
     */
    private void updateHelpDeviceConfig() {
            ModEntityEntity genModEntityEntityObj = new ModEntityEntity();
            GenImageData genImageDataObj = new GenImageData();
            genModEntityEntityObj.init();
            genImageDataObj.init();
            genModEntityEntityObj.loadEntityConfig();
            genModEntityEntityObj.applyEntityConfig();
            genModEntityEntityObj.checkEntityConfig();
            genModEntityEntityObj.commitEntityState();
            genModEntityEntityObj.refreshEntityState();
            genImageDataObj.refreshMediaChainO();
            genImageDataObj.refreshImageState();
            return;
    }

    /**
     * Drives the ProHtmlData steps shown in this document: init, then handleHelperPair,
     * loopPrivacyOk and probeCoreDevice, each of which fans out into further objects.
     */
    private void updateBaseStyleList() {
            ProHtmlData genProHtmlDataObj = new ProHtmlData();
            GenImageData genImageDataObj = new GenImageData();
            genProHtmlDataObj.init();
            genImageDataObj.init();
            genProHtmlDataObj.handleHelperPair();
            genProHtmlDataObj.loopPrivacyOk();
            genProHtmlDataObj.probeCoreDevice();
            genImageDataObj.refreshMediaChainV();
            genImageDataObj.refreshMediaChainC();
            genImageDataObj.refreshMediaChainQ();
            return;
    }

    private void processVideoTermsDetail() {
            GenReportEntity genGenReportEntityObj = new GenReportEntity();
            GenImageData genImageDataObj = new GenImageData();
            genGenReportEntityObj.init();
            genImageDataObj.init();
            genGenReportEntityObj.pollDeviceData();
            genGenReportEntityObj.collectSessionEntity();
            genGenReportEntityObj.loadAuxSession();
            genGenReportEntityObj.flushSessionState();
            genGenReportEntityObj.spinDeviceData();
            genImageDataObj.refreshMediaChainI();
            genImageDataObj.refreshMediaChainE();
            genImageDataObj.refreshMediaChainG();
            return;
    }

    /**
     * Runs the CoreTextData steps first and the GenImageData refresh calls last, the same order
     * every helper here uses.
     */
    private void createScoreConfigData() {
            CoreTextData genCoreTextDataObj = new CoreTextData();
            GenImageData genImageDataObj = new GenImageData();
            genCoreTextDataObj.init();
            genImageDataObj.init();
            genCoreTextDataObj.loadSessionEntry();
            genCoreTextDataObj.syncTeamRecords();
            genCoreTextDataObj.loadNetworkEntry();
            genCoreTextDataObj.processTextEntry();
            genCoreTextDataObj.refreshSensorCache();
            genImageDataObj.refreshMediaChainQ();
            genImageDataObj.refreshMediaChainE();
            genImageDataObj.refreshMediaChainB();
            return;
    }

    private void attachVideoPluginList() {
            AuxSqlEntity genAuxSqlEntityObj = new AuxSqlEntity();
            GenImageData genImageDataObj = new GenImageData();
            genAuxSqlEntityObj.init();
            genImageDataObj.init();
            genAuxSqlEntityObj.runSyncChainC();
            genAuxSqlEntityObj.runSyncChainG();
            genAuxSqlEntityObj.runSyncChainM();
            genAuxSqlEntityObj.runSyncChainD();
            genAuxSqlEntityObj.runSqlStep();
            genAuxSqlEntityObj.runSyncChainK();
            genImageDataObj.refreshMediaChainQ();
            genImageDataObj.refreshMediaChainS();
            return;
    }

    /**
     * The chart entity's five calls run in the order written; the image refreshes follow only
     * after all of them return.
     */
    private void attachAppFilterCache() {
            ModChartEntity genModChartEntityObj = new ModChartEntity();
            GenImageData genImageDataObj = new GenImageData();
            genModChartEntityObj.init();
            genImageDataObj.init();
            genModChartEntityObj.spinAndQueryDevice();
            genModChartEntityObj.spinOnce();
            genModChartEntityObj.spinBriefly();
            genModChartEntityObj.spinAndLogEvent();
            genModChartEntityObj.recurseViaHelper();
            genImageDataObj.refreshMediaChainA();
            genImageDataObj.refreshMediaChainF();
            genImageDataObj.refreshMediaChainH();
            genImageDataObj.refreshMediaChainQ();
            return;
    }

    private void applyViewImageData() {
            AppCoreData genAppCoreDataObj = new AppCoreData();
            GenImageData genImageDataObj = new GenImageData();
            genAppCoreDataObj.init();
            genImageDataObj.init();
            genAppCoreDataObj.extensionFlush();
            genAppCoreDataObj.listSync();
            genAppCoreDataObj.helperSync();
            genAppCoreDataObj.extDispatch();
            genAppCoreDataObj.entitySync();
            genAppCoreDataObj.syncExtensionCore();
            genImageDataObj.refreshMediaChainJ();
            genImageDataObj.refreshMediaChainB();
            genImageDataObj.refreshMediaChainH();
            genImageDataObj.refreshMediaChainY();
            return;
    }

    private void createPrivacyClientDetail() {
            ProComponentEntity genProComponentEntityObj = new ProComponentEntity();
            GenImageData genImageDataObj = new GenImageData();
            genProComponentEntityObj.init();
            genImageDataObj.init();
            genProComponentEntityObj.initComponent();
            genProComponentEntityObj.prepareComponent();
            genProComponentEntityObj.attachComponent();
            genImageDataObj.refreshMediaChainN();
            genImageDataObj.refreshMediaChainM();
            genImageDataObj.refreshImageState();
            genImageDataObj.refreshMediaChainA();
            return;
    }

    private void initChatModelCache() {
            GenTermsData genGenTermsDataObj = new GenTermsData();
            GenImageData genImageDataObj = new GenImageData();
            genGenTermsDataObj.init();
            genImageDataObj.init();
            genGenTermsDataObj.pushNetworkData();
            genGenTermsDataObj.loadVipSplash();
            genGenTermsDataObj.fetchReportHelper();
            genGenTermsDataObj.syncTermsEntry();
            genGenTermsDataObj.loadVipTeam();
            genImageDataObj.refreshMediaChainT();
            genImageDataObj.refreshMediaChainB();
            return;
    }

    /**
     * Uses AppExtensionData, as createFilterModuleList does, but with its own new instance, so
     * neither helper sees the other's state.
     */
    private void setupScoreMediaEntity() {
            AppExtensionData genAppExtensionDataObj = new AppExtensionData();
            GenImageData genImageDataObj = new GenImageData();
            genAppExtensionDataObj.init();
            genImageDataObj.init();
            genAppExtensionDataObj.syncListAndImage();
            genAppExtensionDataObj.runExtensionStep();
            genAppExtensionDataObj.syncListRs();
            genAppExtensionDataObj.idleFiveC();
            genImageDataObj.refreshImageState();
            genImageDataObj.refreshMediaChainN();
            genImageDataObj.refreshMediaChainQ();
            genImageDataObj.refreshMediaChainO();
            return;
    }

    private void buildLayoutAuthEntity() {
            VipSplashData genVipSplashDataObj = new VipSplashData();
            GenImageData genImageDataObj = new GenImageData();
            genVipSplashDataObj.init();
            genImageDataObj.init();
            genVipSplashDataObj.runServerSequence();
            genVipSplashDataObj.runTermsSequence();
            genVipSplashDataObj.runDeviceInfoSequence();
            genVipSplashDataObj.runDeviceSequence();
            genImageDataObj.refreshMediaChainU();
            genImageDataObj.refreshMediaChainE();
            genImageDataObj.refreshMediaChainO();
            return;
    }

    /**
     * Its six extension calls differ from those in setupScoreMediaEntity; both helpers call
     * refreshImageState on their own GenImageData.
     */
    private void createFilterModuleList() {
            AppExtensionData genAppExtensionDataObj = new AppExtensionData();
            GenImageData genImageDataObj = new GenImageData();
            genAppExtensionDataObj.init();
            genImageDataObj.init();
            genAppExtensionDataObj.syncServerRa();
            genAppExtensionDataObj.idleOneA();
            genAppExtensionDataObj.pollExtension();
            genAppExtensionDataObj.syncListNj();
            genAppExtensionDataObj.syncSessionXY();
            genAppExtensionDataObj.syncExtensionJd();
            genImageDataObj.refreshMediaChainJ();
            genImageDataObj.refreshMediaChainR();
            genImageDataObj.refreshImageState();
            genImageDataObj.refreshMediaChainK();
            return;
    }

    /**
     * Shares ModEntityEntity with updateHelpDeviceConfig and updateGuideDbStatus, each with a
     * separate new instance, so any entity state does not carry across them.
     */
    private void bindHtmlSettingData() {
            ModEntityEntity genModEntityEntityObj = new ModEntityEntity();
            GenImageData genImageDataObj = new GenImageData();
            genModEntityEntityObj.init();
            genImageDataObj.init();
            genModEntityEntityObj.bindEntityData();
            genModEntityEntityObj.prepareEntityData();
            genModEntityEntityObj.refreshEntityState();
            genImageDataObj.refreshMediaChainA();
            genImageDataObj.refreshMediaChainB();
            genImageDataObj.refreshMediaChainV();
            return;
    }

    private void fetchGuideChartStatus() {
            CoreMainData genCoreMainDataObj = new CoreMainData();
            GenImageData genImageDataObj = new GenImageData();
            genCoreMainDataObj.init();
            genImageDataObj.init();
            genCoreMainDataObj.runThemeB();
            genCoreMainDataObj.runThemeA();
            genCoreMainDataObj.runThemeI();
            genCoreMainDataObj.runThemeH();
            genImageDataObj.refreshMediaChainN();
            genImageDataObj.refreshMediaChainQ();
            genImageDataObj.refreshMediaChainY();
            genImageDataObj.refreshMediaChainR();
            return;
    }

    /**
     * Runs last among the onCreate helpers: it fetches, updates and queries the status, then
     * commits the entity state.
     */
    private void updateGuideDbStatus() {
            ModEntityEntity genModEntityEntityObj = new ModEntityEntity();
            GenImageData genImageDataObj = new GenImageData();
            genModEntityEntityObj.init();
            genImageDataObj.init();
            genModEntityEntityObj.fetchEntityStatus();
            genModEntityEntityObj.updateEntityStatus();
            genModEntityEntityObj.queryEntityStatus();
            genModEntityEntityObj.commitEntityState();
            genImageDataObj.refreshMediaChainY();
            genImageDataObj.refreshMediaChainC();
            genImageDataObj.refreshMediaChainE();
            return;
    }

}
