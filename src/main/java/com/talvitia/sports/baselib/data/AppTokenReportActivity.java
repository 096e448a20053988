/*
 * Shows a screen whose layout and views are found by resource name at runtime, so any view
 * reference can be null and each use is checked first. onCreate runs eleven private helper
 * routines in a fixed order. It then wires an action button and a retry button, and onResume
 * re-runs one helper and rewrites the status text. The action button and onResume share state only
 * through a private SharedPreferences file named after the activity. Each helper builds its own
 * local entity objects, so no helper sees objects from another.
 */
package com.talvitia.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;

public class AppTokenReportActivity extends Activity {
    

    /**
     * Runs only from onCreate. Like every helper below, it creates a fresh entity and a fresh
     * ExtSortEntity and calls init on both before any other step, then calls each step once in the
     * order written.
     */
    private void syncXmlThemeStatus() {
        ModPrivacyEntity privacyEntity = new ModPrivacyEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        privacyEntity.init();
        sortEntity.init();
        privacyEntity.loadPrivacyState();
        privacyEntity.refreshPrivacyCache();
        privacyEntity.syncPrivacyEntries();
        privacyEntity.applyPrivacyConfig();
        privacyEntity.flushPrivacyState();
        privacyEntity.resetPrivacyState();
        sortEntity.resolveAuthToken();
        sortEntity.refreshRemoteState();
        sortEntity.pushWebConfig();
    }

    /**
     * Called only from onCreate, fourth in its sequence. The sensor steps all run before the sort
     * steps.
     */
    private void attachXmlPrivacyCache() {
        ModSensorEntity sensorEntity = new ModSensorEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        sensorEntity.init();
        sortEntity.init();
        sensorEntity.idleWait();
        sensorEntity.syncAboutState();
        sensorEntity.syncAppState();
        sensorEntity.syncVipList();
        sensorEntity.refreshSensorState();
        sortEntity.syncSearchIndex();
        sortEntity.playMediaSequence();
        sortEntity.settleQueue();
    }

    /**
     * Called only from onCreate. The token refreshes run before the sort entity's auth steps.
     */
    private void setupSettingServerDetail() {
        CoreTokenData tokenData = new CoreTokenData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        tokenData.init();
        sortEntity.init();
        tokenData.refreshGenCommonTokens();
        tokenData.refreshContactTokens();
        tokenData.refreshTextTokens();
        sortEntity.verifyAuthState();
        sortEntity.waitBriefly();
        sortEntity.resolveAuthToken();
    }

    /**
     * Called only from onCreate. The six auth-data passes run in this order before the two sort
     * waits.
     */
    private void refreshBaseCoreCache() {
        ProAuthData authData = new ProAuthData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        authData.init();
        sortEntity.init();
        authData.runEditRefreshCycle();
        authData.runAboutEntityPass();
        authData.recursiveStylePass();
        authData.noopLoopTwo();
        authData.runModuleSyncCycle();
        authData.runAppWidgetCycle();
        sortEntity.spinDelay();
        sortEntity.tickWait();
    }

    /**
     * Called only from onCreate, third in its sequence.
     */
    private void attachSettingClientConfig() {
        ProMainEntity mainEntity = new ProMainEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        mainEntity.init();
        sortEntity.init();
        mainEntity.dispatchSortTextCycle();
        mainEntity.syncSearchCycle();
        mainEntity.dispatchGuideListCycle();
        mainEntity.refreshSearchCycle();
        sortEntity.pushWebConfig();
        sortEntity.waitBriefly();
        sortEntity.tickWait();
    }

    /**
     * Called last of the eleven helpers in onCreate. The six utils chains run before the sort
     * entity's three steps.
     */
    private void initFilterChartList() {
        VipUtilsEntity utilsEntity = new VipUtilsEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        utilsEntity.init();
        sortEntity.init();
        utilsEntity.runModuleThenWidget();
        utilsEntity.runMediaThenText();
        utilsEntity.runPayThenSort();
        utilsEntity.runStyleThenModule();
        utilsEntity.runStyleChainYrg();
        utilsEntity.runAudioChain();
        sortEntity.settleQueue();
        sortEntity.tickWait();
        sortEntity.prepareCommonState();
    }

    /**
     * Runs from more places than any other helper: onCreate, the action button when the checkbox
     * is checked, and every onResume. A normal launch therefore runs it twice, once in onCreate
     * and again in the onResume that follows.
     */
    private void renderScoreSearchData() {
        GenGuideData guideData = new GenGuideData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        guideData.init();
        sortEntity.init();
        guideData.refreshAuxGuide();
        guideData.cycleStyleEntity();
        guideData.refreshAuxConfig();
        guideData.refreshPrivacy();
        guideData.syncProMedia();
        sortEntity.refreshJsonCache();
        sortEntity.dispatchCommonEvents();
        sortEntity.spinDelay();
        sortEntity.playMediaSequence();
    }

    /**
     * Called only from onCreate. The five module steps run before the sort entity's three.
     */
    private void processToolsPayData() {
        ProModuleData moduleData = new ProModuleData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        moduleData.init();
        sortEntity.init();
        moduleData.refreshLocationCache();
        moduleData.refreshMainModule();
        moduleData.pollAuxApp();
        moduleData.queryXmSearchModule();
        moduleData.syncTokenModule();
        sortEntity.spinDelay();
        sortEntity.syncSearchIndex();
        sortEntity.resolveAuthToken();
    }

    /**
     * Called only from onCreate. The common-entity steps run first, then four sort steps.
     */
    private void processLayoutStatusCache() {
        GenCommonEntity commonEntity = new GenCommonEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        commonEntity.init();
        sortEntity.init();
        commonEntity.refreshCommonState();
        commonEntity.rebuildThemeData();
        commonEntity.syncMainEntity();
        commonEntity.notifyVipContact();
        sortEntity.verifyAuthState();
        sortEntity.tickWait();
        sortEntity.refreshRemoteState();
        sortEntity.spinDelay();
    }

    /**
     * Called only from onCreate. The four auth-entity steps run in order before the sort entity's
     * two steps.
     */
    private void createJsonCoreList() {
        CoreAuthEntity authEntity = new CoreAuthEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        authEntity.init();
        sortEntity.init();
        authEntity.prepareAuthState();
        authEntity.refreshAuthCache();
        authEntity.syncAuthEntries();
        authEntity.flushAuthState();
        sortEntity.dispatchCommonEvents();
        sortEntity.commitEditBuffer();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void initPluginEditConfig() {
        XmDeviceData deviceData = new XmDeviceData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        deviceData.init();
        sortEntity.init();
        deviceData.loadDeviceState();
        deviceData.refreshDeviceCache();
        deviceData.syncDeviceInfo();
        deviceData.pollDeviceStatus();
        deviceData.flushDeviceData();
        sortEntity.playMediaSequence();
        sortEntity.spinDelay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Load layout resource
        int layoutId = getResources().getIdentifier("app_activity_token_report", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AppTokenReportActivity", "Layout not found: app_activity_token_report");
        }
        // The optional "scene" extra labels the log line and the first status text. A missing
        // intent or extra shows as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AppTokenReportActivity", "AppTokenReportActivity created, scene=" + (scene==null?"default":scene));
        // All eleven helpers run in this order on the main thread, before any view is looked up.
        renderScoreSearchData();
        initPluginEditConfig();
        attachSettingClientConfig();
        attachXmlPrivacyCache();
        refreshBaseCoreCache();
        syncXmlThemeStatus();
        createJsonCoreList();
        setupSettingServerDetail();
        processLayoutStatusCache();
        processToolsPayData();
        initFilterChartList();
        final String TAG = "AppTokenReportActivity";
        // View lookups
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tv = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Handler on the main looper, so the background thread started by the action button can
        // hand its view updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Private preferences file named by TAG. onResume opens the same name and reads the same
        // three keys, so the name and the keys must stay in step.
        final android.content.SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);
        // onResume runs right after onCreate and replaces this text with "idle" or the last saved
        // action.
        if (tv != null) tv.setText(scene==null? "default" : scene);
        if (sp != null) {
            // Three fixed choices. The selected item's toString is saved as last_type and shown as
            // type.
            android.widget.ArrayAdapter<String> a = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(a);
        }
        if (btnActionId != 0) {
            android.view.View ba = findViewById(btnActionId);
            if (ba != null) {
                ba.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // gather input
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String selMode = "none";
                            // With no radio group, or no button checked, the id is View.NO_ID,
                            // which matches neither rb_a nor rb_b, so mode stays "none". Checking
                            // rb_b gives mode "B".
                            int id = rg != null ? rg.getCheckedRadioButtonId() : android.view.View.NO_ID;
                            if (id == rbAId) selMode = "A"; else if (id == rbBId) selMode = "B";
                            // simple feedback
                            if (enabled) {
                                // The checkbox decides which helper runs. Checked re-runs
                                // renderScoreSearchData; unchecked runs initPluginEditConfig, the
                                // same helper the retry button uses.
                                renderScoreSearchData();
                            } else {
                                initPluginEditConfig();
                            }
                            // For example, input "x", a checked box, "beta" and rb_a show "Action:
                            // x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            // show progress briefly
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // persist
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // simulate async work
                            new Thread(new Runnable(){
                                @Override public void run(){
                                    // (int)(Math.random()*400) is 0 to 399, so the pause is 200 to
                                    // 599 ms, taken off the main thread. An interrupt only ends
                                    // the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views must be changed on the UI thread, so the status reset
                                    // and the hiding of the progress view are posted through
                                    // mainHandler. The progress view stays visible until this
                                    // runs.
                                    mainHandler.post(new Runnable(){ @Override public void run(){
                                        if (tv != null) tv.setText("AppTokenReportActivity ready");
                                        if (progress != null) progress.setVisibility(android.view.View.GONE);
                                    }});
                                }
                            }).start();
                        } catch (Exception ignored) {
                                // An exception from the steps above is logged with its message and
                                // the click ends there. Work done later on the background thread
                                // is outside this try.
                                android.util.Log.w(TAG, "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            android.view.View br = findViewById(btnRetryId);
            if (br != null) {
                br.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // retry
                            initPluginEditConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ignored) {
                            android.util.Log.w(TAG, "Retry failed: " + ignored.getMessage());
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
            // refresh ui state from prefs
            renderScoreSearchData();
            android.content.SharedPreferences prefs = getSharedPreferences("AppTokenReportActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default, means the action button has never saved, so
            // the status reads "idle". For example, ts 1000 with "alpha" and "A" shows "last=1000
            // type=alpha mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type","");
            String lastMode = prefs.getString("last_mode","");
            // The status view is looked up again here because onCreate keeps it only in a local
            // variable.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts>0 ? ("last="+ts+" type="+lastType+" mode="+lastMode) : "idle");
        } catch (Exception ignored) {
            // Any failure while resuming is logged as a warning and the activity carries on.
            android.util.Log.w("AppTokenReportActivity", "onResume action failed: " + ignored.getMessage());
        }
    }
}
