/*
 * Hosts a screen that loads its layout by resource name, runs fifteen private helper routines in a
 * fixed order, and then wires up whichever optional widgets it can find by name. Each helper
 * creates one domain object and one BaseVideoEntity, calls init on both, and then makes a fixed
 * series of calls on each; the helpers take no arguments, return nothing and share no fields. The
 * action button reads the input, checkbox, spinner and radio group, reruns one of two helpers,
 * saves the type, the mode and a timestamp to private preferences, and resets the status text
 * after a short background delay. onResume reads those saved values back into the status text.
 */
package com.talvitia.sports.baselib.entity;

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

public class GenAboutPrivacyActivity extends Activity {
    /**
     * Creates a new CorePayEntity and BaseVideoEntity on every call, so no state carries over
     * between calls; init runs on both objects before any other method, and all three pay-entity
     * calls come before the two video-entity calls.
     */
    private void applyAudioVideoList() {
        CorePayEntity entity = new CorePayEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.syncPaySortStep();
        entity.syncPayXmSettingB();
        entity.syncPayVipThemeB();
        videoEntity.syncCoreStatusFlow();
        videoEntity.syncXmNotifyFlow();
    }

    /**
     * Same shape as the other helpers: the five VipResultEntity calls run in the order written,
     * and only then do the two BaseVideoEntity calls run.
     */
    private void attachOrderUserInfo() {
        VipResultEntity entity = new VipResultEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.pauseResultStepC();
        entity.runThemeResultFlow();
        entity.runModSystemResultFlow();
        entity.pauseResultStepB();
        entity.runAuthResultFlow();
        videoEntity.syncXmNotifyFlow();
        videoEntity.syncVipSplashFlowOne();
    }

    private void createAboutPlayerEntity() {
        CorePayEntity entity = new CorePayEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.idlePayEntityB();
        entity.syncPayVipThemeB();
        entity.syncPayBaseAbout();
        entity.syncPayProDetailC();
        videoEntity.syncVipSplashFlowTwo();
        videoEntity.syncCorePayFlow();
        videoEntity.syncAppComponentFlow();
        videoEntity.syncBaseSortFlow();
    }

    /**
     * Runs six AuxPayEntity calls and then four BaseVideoEntity calls, on objects that are dropped
     * when the method returns.
     */
    private void createStyleAdapterCache() {
        AuxPayEntity entity = new AuxPayEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.relayLogin2();
        entity.relayResult();
        entity.relaySensor2();
        entity.relayMedia2();
        entity.idleSort();
        entity.idleA();
        videoEntity.idleTickSeven();
        videoEntity.syncCorePayFlow();
        videoEntity.syncXmSystemFlow();
        videoEntity.pollSensorRecursively();
    }

    private void fetchResultHelperConfig() {
        ProTeamEntity entity = new ProTeamEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.runTeamSetup();
        entity.syncTeamState();
        entity.relayTeamData();
        entity.pollTeamStatus();
        entity.refreshTeamCache();
        entity.idleTeamStep();
        videoEntity.syncProLoginFlow();
        videoEntity.pollSensorRecursively();
    }

    /**
     * Called from three places: once during onCreate, from the action button when the checkbox is
     * unchecked or missing, and from the retry button.
     */
    private void initDataModelStatus() {
        ModXmlEntity entity = new ModXmlEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.relayEditXmlTwice();
        entity.relayLoginXmlTwice();
        entity.relayNotifyXmlTwice();
        entity.relayGenListXmlOnce();
        entity.relayAuxMediaOnce();
        entity.relayReportXmlTwice();
        videoEntity.syncProLoginFlow();
        videoEntity.idleTickOne();
        videoEntity.syncVipApiState();
    }

    private void initHtmlModuleStatus() {
        BaseSortEntity entity = new BaseSortEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.prepareSortFlow();
        entity.syncBaseSortState();
        entity.relayBaseSortData();
        entity.pollBaseSortStatus();
        entity.refreshBaseSortCache();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.syncGenManagerState();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so on the first display of the screen it runs twice.
     */
    private void initSearchModuleData() {
        ModSystemData data = new ModSystemData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.idleLoop3A();
        data.relayGenLoginTwice();
        data.relayAuxEntityOnce();
        data.relayAppComponentOnce();
        data.relayBaseUserOnce();
        data.idleLoop5A();
        videoEntity.idleTickFour();
        videoEntity.syncCorePayState();
        videoEntity.syncBaseSortFlow();
        videoEntity.syncVipAuthFlowThree();
    }

    private void initVideoDataInfo() {
        VipSplashData data = new VipSplashData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.runLoginFlow();
        data.runReportChain();
        data.idleWaitG();
        videoEntity.syncCorePayFlow();
        videoEntity.syncXmDbState();
        videoEntity.idleTickOne();
        videoEntity.syncAuxChatFlow();
    }

    private void prepareComponentMainEntity() {
        GenPayEntity entity = new GenPayEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.preparePayFlow();
        entity.syncGenPayState();
        entity.relayGenPayData();
        entity.pollGenPayStatus();
        entity.refreshGenPayCache();
        videoEntity.syncVipSplashFlowOne();
        videoEntity.syncXmSettingState();
        videoEntity.syncVipAuthFlowThree();
    }

    /**
     * Uses a fresh ModXmlEntity just as initDataModelStatus does, so relayEditXmlTwice and
     * relayLoginXmlTwice run on a separate instance here.
     */
    private void prepareModelScoreList() {
        ModXmlEntity entity = new ModXmlEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.idleLoop4C();
        entity.relayXmDbTwice();
        entity.relayEditXmlTwice();
        entity.relayLoginXmlTwice();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.syncProLoginFlow();
        videoEntity.syncModXmlFlow();
    }

    private void processApiNotifyStatus() {
        GenMatchEntity entity = new GenMatchEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.prepareMatchFlow();
        entity.syncGenMatchState();
        entity.relayGenMatchData();
        videoEntity.syncXmDbState();
        videoEntity.pollSensorRecursively();
        videoEntity.syncBaseSortFlow();
        videoEntity.syncModXmlState();
    }

    private void renderMessageHomeEntity() {
        CoreStatusData data = new CoreStatusData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.runBaseSortCycle();
        data.runCorePlayerCycle();
        data.runBaseUserSync();
        videoEntity.syncAppComponentFlow();
        videoEntity.syncVipAuthFlow();
        videoEntity.syncVipSplashFlow();
        videoEntity.syncCoreStatusFlowTwo();
    }

    private void syncReportLogData() {
        XmSystemEntity entity = new XmSystemEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.prepareSystemFlow();
        entity.syncXmSystemState();
        entity.relayXmSystemData();
        entity.pollXmSystemStatus();
        videoEntity.syncVipThemeFlow();
        videoEntity.syncXmSettingState();
    }

    /**
     * Runs six GenExtensionData calls and then four BaseVideoEntity calls, starting with idleLoop
     * right after both init calls.
     */
    private void updateTermsDetailInfo() {
        GenExtensionData data = new GenExtensionData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.idleLoop();
        data.runAuthBurst();
        data.runSortBurst();
        data.runPaymentDataBurst();
        data.runListBurst();
        data.runFileSyncBurst();
        videoEntity.syncProMessageFlow();
        videoEntity.syncGenManagerState();
        videoEntity.syncVipAuthFlowThree();
        videoEntity.syncXmDbState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the content view is then never
        // set, and the null checks below let the rest of onCreate run without the widgets.
        int layoutId = getResources().getIdentifier("gen_activity_about_privacy", "layout", getPackageName());
        if (layoutId == 0) {
            Log.e("GenAboutPrivacyActivity", "Layout not found: gen_activity_about_privacy");
        } else {
            setContentView(layoutId);
        }
        // getIntent is checked for null first; a missing "scene" extra leaves scene null, which
        // the log and the status text show as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenAboutPrivacyActivity", "GenAboutPrivacyActivity created, scene=" + (scene != null ? scene : "default"));
        // Initialize data and services
        initSearchModuleData();
        // The helpers run one after another on the main thread and all finish before any widget
        // lookup, so their order is fixed by these calls.
        initDataModelStatus();
        prepareModelScoreList();
        updateTermsDetailInfo();
        syncReportLogData();
        prepareComponentMainEntity();
        createStyleAdapterCache();
        applyAudioVideoList();
        initHtmlModuleStatus();
        renderMessageHomeEntity();
        fetchResultHelperConfig();
        attachOrderUserInfo();
        processApiNotifyStatus();
        initVideoDataInfo();
        createAboutPlayerEntity();
        // Each of these ids is 0 when the package has no resource of that name; the two
        // radio-button ids are final because the click listener compares against them.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A zero id skips the lookup and leaves the reference null, and every later use checks for
        // null, so any subset of these widgets may be present. Each cast assumes the named view
        // has the matching widget type.
        final TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = (modeId != 0) ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the background thread started by the action button can pass
        // its view updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same private preferences file that onResume reads; the action button writes
        // last_type, last_mode and last_action_ts here.
        final SharedPreferences sp2 = getSharedPreferences("GenAboutPrivacyActivity", MODE_PRIVATE);
        // This scene text stays only until onResume runs, because onResume sets the status again.
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Offers three fixed labels; the selected one becomes the "type" value that each
            // action shows and saves.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }
        if (actionId != 0) {
            final View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            String text = et != null ? et.getText().toString() : "";
                            // Each input falls back when its widget is absent: empty text, enabled
                            // false, and type "none" when there is no spinner or no selected item.
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and a
                            // missing group also gives -1, so mode is "A" or "B" only on a match
                            // with rb_a or rb_b. For example, a checked id equal to rbBId gives
                            // "B".
                            int selId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = (selId == rbAId) ? "A" : (selId == rbBId) ? "B" : "none";
                            // The checkbox decides which helper reruns: checked runs
                            // initSearchModuleData, and unchecked or absent runs
                            // initDataModelStatus.
                            if (enabled) GenAboutPrivacyActivity.this.initSearchModuleData(); else GenAboutPrivacyActivity.this.initDataModelStatus();
                            if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background; the value is milliseconds since the
                            // epoch, and onResume treats any positive value as a recorded action.
                            sp2.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each tap starts its own thread, so quick repeated taps each schedule
                            // their own reset of the status text and progress view.
                            new Thread(new Runnable(){
                                @Override public void run(){
                                    // The delay is 200 to 599 ms, because Math.random() is in
                                    // [0,1) and (int)(Math.random()*400) is 0 to 399; a draw of
                                    // 0.5 gives 200 + 200 = 400 ms.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                    // Posted through mainHandler because the views can be changed
                                    // only on the main thread; the reset shows the ready text and
                                    // hides the progress view made visible at the start of the
                                    // action.
                                    mainHandler.post(new Runnable(){ public void run(){ if (tvStatus != null) tvStatus.setText("GenAboutPrivacyActivity ready"); if (progress != null) progress.setVisibility(View.GONE);} });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("GenAboutPrivacyActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }
        // The retry button reruns only initDataModelStatus and does not touch the saved
        // preferences or the progress view; any exception is logged with a warning.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try { GenAboutPrivacyActivity.this.initDataModelStatus(); if (tvStatus != null) tvStatus.setText("Retry"); } catch (Exception e) { Log.w("GenAboutPrivacyActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also runs right after onCreate, so this call repeats the one made there on
            // first display, and it runs again each time the screen comes back to the foreground.
            initSearchModuleData();
            SharedPreferences sp2 = getSharedPreferences("GenAboutPrivacyActivity", MODE_PRIVATE);
            // The defaults of 0 and empty strings stand for no saved action. The status view is
            // looked up again here because onCreate stores no fields.
            long t = sp2.getLong("last_action_ts", 0);
            String type = sp2.getString("last_type", "");
            String mode = sp2.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            // Only a positive timestamp gives the "last=… type=… mode=…" text; otherwise the
            // status shows "idle". Either way it replaces the scene text set in onCreate.
            if (tvStatus != null) tvStatus.setText(t > 0 ? ("last=" + t + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // Any exception from the helper or from the lookups is logged as a warning, so a
            // failure here does not stop the activity from resuming.
            Log.w("GenAboutPrivacyActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
