/*
 * Sets up a settings screen whose layout and views are all found by resource name at run time, so
 * any of them may be absent and each use is null-guarded. onCreate runs fourteen setup routines in
 * a fixed order, then wires an action button and a retry button. The action button reads the text
 * field, check box, spinner and radio group, and runs one of two routines. It then shows a
 * summary, saves the last type, mode and time to SharedPreferences, and resets the status from a
 * background thread after a short wait. onResume reads those saved values back into the status
 * view.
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

public class XmSettingMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the screen then gets no
        // content view and only the log line records it, so every view lookup below must tolerate
        // null.
        int layoutId = getResources().getIdentifier("xm_activity_setting_map", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("XmSettingMapActivity", "Layout not found: xm_activity_setting_map");

        // A missing intent or a missing "scene" extra leaves scene null, which is shown and logged
        // as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("XmSettingMapActivity", "XmSettingMapActivity created, scene=" + (scene != null ? scene : "default"));

        // These fourteen routines run synchronously on the main thread, in this order, before any
        // view is wired; each creates its own objects, so none passes state to the next through
        // this activity.
        renderImageHelperCache();
        syncAudioExtensionConfig();
        processApiPluginInfo();
        initSortNetworkEntity();
        renderContactSqlDetail();
        updateSocketCoreList();
        initAboutWebCache();
        loadGuideModelCache();
        bindGroupSensorCache();
        syncEditOrderCache();
        attachServerConfigStatus();
        renderSortGroupEntity();
        applyManagerEntityList();
        attachDbComponentDetail();

        // Each id is 0 when no resource of that name exists, and a 0 id is never passed to
        // findViewById below.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are only compared with the checked id, never looked up; a missing one
        // resolves to 0, which never equals a checked id or -1, so its mode can't be chosen.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Views are captured as final locals so the click listeners and the posted runnable can
        // use them; each cast assumes the named view has that class.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread can hand its UI reset back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences name is read in onResume, which is how the last action survives
        // leaving and returning to the screen.
        final SharedPreferences prefs = getSharedPreferences("XmSettingMapActivity", MODE_PRIVATE);

        // onResume runs right after onCreate, so this text is replaced almost at once by "idle" or
        // the saved summary.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (spType != null) {
            // The three fixed labels are the only values type can take besides "none", and the
            // chosen label is what gets saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to fixed values: input "", enabled false,
                            // type "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // leaves mode "none". When rg_mode is absent, checked is -1 too, which
                            // equals neither rbAId nor rbBId, so mode stays "none".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The check box picks the routine: checked runs
                            // renderImageHelperCache, unchecked runs syncAudioExtensionConfig.
                            if (enabled) {
                                renderImageHelperCache();
                            } else {
                                syncAudioExtensionConfig();
                            }
                            if (tvStatus != null) {
                                // For example input "x", box checked, "beta" selected and rb_a
                                // checked show "Action: x enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until the runnable posted below
                            // hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background without blocking the click, and a
                            // later click overwrites all three keys; onResume treats
                            // last_action_ts above 0 as proof that an action was saved.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // simulate async
                            new Thread(new Runnable() {
                                public void run() {
                                    // Waits 200 plus 0 to 399 ms, so 200 to 599 ms in all; an
                                    // interrupt ends the wait early, but the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, hence the post
                                    // instead of setting them here.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("XmSettingMapActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the steps above is only logged; the listener
                            // returns and later clicks still run.
                            Log.w("XmSettingMapActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs just syncAudioExtensionConfig and sets "Retry"; it saves nothing and leaves
        // the progress view as it is.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            syncAudioExtensionConfig();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("XmSettingMapActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on first start, so renderImageHelperCache runs twice at
        // launch, once from onCreate and once here.
        super.onResume();
        try {
            renderImageHelperCache();
            SharedPreferences prefs = getSharedPreferences("XmSettingMapActivity", MODE_PRIVATE);
            // The 0 default marks that no action has been saved yet and selects the "idle" text.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is found again because onCreate keeps its views only as locals, not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                if (lastTs > 0) {
                    // lastTs is raw epoch milliseconds, printed unformatted.
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception ex) {
            // A failure here is logged and onResume still completes, since super.onResume()
            // already ran.
            Log.w("XmSettingMapActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from the action button when the box is checked; each
     * call builds new objects and calls init on both before any other method.
     */
    private void renderImageHelperCache() {
        ExtSortEntity sortEntity = new ExtSortEntity();
        ProMatchData matchData = new ProMatchData();
        sortEntity.init();
        matchData.init();
        sortEntity.dispatchCommonEvents();
        sortEntity.flushPendingTasks();
        sortEntity.settleQueue();
        matchData.recurseXmlCycle();
        matchData.dispatchSearchMatchCycle();
    }

    /**
     * Called from onCreate, from the action button when the box is unchecked, and from the retry
     * button.
     */
    private void syncAudioExtensionConfig() {
        AuxEditData editData = new AuxEditData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        editData.init();
        sortEntity.init();
        editData.publishXmView();
        editData.refreshProStyle();
        editData.readExtText();
        editData.flushAuxGuide();
        sortEntity.tickWait();
        sortEntity.spinDelay();
        sortEntity.waitBriefly();
        sortEntity.syncSearchIndex();
    }

    /**
     * This and the remaining routines run only from onCreate; each one creates a helper and an
     * ExtSortEntity, calls init on both, then makes a fixed sequence of calls.
     */
    private void processApiPluginInfo() {
        AppAboutEntity aboutEntity = new AppAboutEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        aboutEntity.init();
        sortEntity.init();
        aboutEntity.pushProTask();
        aboutEntity.idleWaitShort();
        aboutEntity.idleWaitQuad();
        sortEntity.syncSearchIndex();
        sortEntity.spinDelay();
        sortEntity.applyGuideUpdate();
        sortEntity.pushWebConfig();
    }

    private void initSortNetworkEntity() {
        VipContactEntity contactEntity = new VipContactEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        contactEntity.init();
        sortEntity.init();
        contactEntity.runXmJsonGenAudioSequence();
        contactEntity.runAppAboutSequence();
        contactEntity.runCoreAuthCheck();
        contactEntity.runAuxGuideChain();
        contactEntity.spinTwice();
        sortEntity.prepareCommonState();
        sortEntity.commitEditBuffer();
    }

    private void renderContactSqlDetail() {
        GenCommonEntity commonEntity = new GenCommonEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        commonEntity.init();
        sortEntity.init();
        commonEntity.reloadAuxApp();
        commonEntity.reloadPlayerCache();
        commonEntity.idleSpinA();
        commonEntity.renderContactDetail();
        commonEntity.idleSpinC();
        sortEntity.dispatchCommonEvents();
        sortEntity.refreshRemoteState();
        sortEntity.verifyAuthState();
        sortEntity.commitEditBuffer();
    }

    private void updateSocketCoreList() {
        XmJsonEntity jsonEntity = new XmJsonEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        jsonEntity.init();
        sortEntity.init();
        jsonEntity.openSocketList();
        jsonEntity.readSocketCore();
        jsonEntity.mergeSocketEntries();
        jsonEntity.sortSocketEntries();
        jsonEntity.trimSocketList();
        jsonEntity.publishSocketList();
        sortEntity.applyGuideUpdate();
        sortEntity.verifyAuthState();
        sortEntity.settleQueue();
    }

    private void initAboutWebCache() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        videoEntity.init();
        sortEntity.init();
        videoEntity.runGuideRoundC();
        videoEntity.runGuideRoundA();
        videoEntity.runModuleRoundA();
        videoEntity.runAppRoundA();
        sortEntity.pushWebConfig();
        sortEntity.resolveAuthToken();
    }

    private void loadGuideModelCache() {
        AuxGuideData guideData = new AuxGuideData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        guideData.init();
        sortEntity.init();
        guideData.runGenGuideBatch();
        guideData.runGuideModelBatch();
        guideData.runMediaBatch();
        guideData.runModRoutine();
        guideData.runContactBatch();
        guideData.runWidgetBatch();
        sortEntity.prepareCommonState();
        sortEntity.spinDelay();
        sortEntity.pushWebConfig();
        sortEntity.refreshJsonCache();
    }

    private void bindGroupSensorCache() {
        BaseXmlData xmlData = new BaseXmlData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        xmlData.init();
        sortEntity.init();
        xmlData.idleRoundD();
        xmlData.runAboutRoundC();
        xmlData.runGuideRoundE();
        xmlData.runSortRoundC();
        xmlData.runAboutRoundA();
        xmlData.bindSensorCache();
        sortEntity.commitEditBuffer();
        sortEntity.applyGuideUpdate();
        sortEntity.spinDelay();
    }

    private void syncEditOrderCache() {
        // Uses an XmJsonEntity like updateSocketCoreList, but a separate instance created here.
        XmJsonEntity jsonEntity = new XmJsonEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        jsonEntity.init();
        sortEntity.init();
        jsonEntity.loadEditOrder();
        jsonEntity.validateEditOrder();
        jsonEntity.mergeEditOrder();
        jsonEntity.cacheEditOrder();
        jsonEntity.flushEditOrder();
        sortEntity.spinDelay();
        sortEntity.commitEditBuffer();
    }

    private void attachServerConfigStatus() {
        VipContactEntity contactEntity = new VipContactEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        contactEntity.init();
        sortEntity.init();
        contactEntity.runXmJsonQuery();
        contactEntity.runVipListSequence();
        contactEntity.spinTwice();
        contactEntity.runModGuideLookup();
        sortEntity.refreshJsonCache();
        sortEntity.verifyAuthState();
    }

    private void renderSortGroupEntity() {
        GenCommonEntity commonEntity = new GenCommonEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        commonEntity.init();
        sortEntity.init();
        commonEntity.scanSortData();
        commonEntity.idleSpinD();
        commonEntity.syncCoreEdit();
        commonEntity.idleSpinA();
        commonEntity.refreshLocationState();
        sortEntity.waitBriefly();
        sortEntity.tickWait();
    }

    private void applyManagerEntityList() {
        VipWebData webData = new VipWebData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        webData.init();
        sortEntity.init();
        webData.applyManagerList();
        webData.loadManagerEntries();
        webData.sortManagerEntries();
        webData.filterManagerEntries();
        webData.cacheManagerEntries();
        webData.publishManagerList();
        sortEntity.pushWebConfig();
        sortEntity.dispatchCommonEvents();
        sortEntity.commitEditBuffer();
    }

    private void attachDbComponentDetail() {
        VipCoreEntity coreEntity = new VipCoreEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        coreEntity.init();
        sortEntity.init();
        coreEntity.runCycleIota();
        coreEntity.runCycleUpsilon();
        coreEntity.runCycleEpsilon();
        coreEntity.runCycleTheta();
        coreEntity.runCycleOmicron();
        sortEntity.verifyAuthState();
        sortEntity.pushWebConfig();
        sortEntity.playMediaSequence();
        sortEntity.waitBriefly();
    }


}
