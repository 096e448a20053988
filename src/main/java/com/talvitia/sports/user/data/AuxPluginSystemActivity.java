/*
 * Screen that sets up a layout found by name, reads an optional "scene" intent extra, runs sixteen
 * private helper routines in a fixed order, and then wires whatever optional views the layout
 * provides. Each helper makes fresh helper objects, calls init() on every one of them, and then
 * makes a fixed series of calls, so no helper state lives in the activity between runs. The action
 * button reads the form views and runs one of two helpers. It stores the chosen type, the mode and
 * a timestamp in private preferences, then shows progress, which a background thread hides again
 * after a short random delay by posting to the main thread. onResume reruns one helper and shows
 * the last stored action from those same preferences.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxPluginSystemActivity extends Activity {

    /**
     * New CoreStyleEntity and ProSystemEntity objects are made on every call and both get init()
     * before any other call on them. All style calls come before the ProSystemEntity calls. This
     * helper runs from onCreate, from every onResume, and from the action button when the checkbox
     * is checked.
     */
    private void loadSortJsonConfig() {
        CoreStyleEntity entity = new CoreStyleEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        entity.init();
        proSystemEntity.init();
        entity.applyStyleTheme();
        entity.loadStyleColors();
        entity.resolveStyleFonts();
        entity.measureStyleSpacing();
        entity.buildStyleShapes();
        entity.cacheStyleAssets();
        proSystemEntity.refreshCoreMainTwice();
        proSystemEntity.syncSystemState();
        proSystemEntity.refreshAuthRepeatedly();
        proSystemEntity.refreshAuthWeb();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button, so it can run many times in one session. Every run starts from newly
     * built objects.
     */
    private void fetchPrivacyHelpData() {
        CoreStyleEntity entity = new CoreStyleEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        entity.init();
        proSystemEntity.init();
        entity.refreshStyleState();
        entity.syncStyleConfig();
        entity.runStyleCycle();
        proSystemEntity.refreshPlayerInfo();
        proSystemEntity.refreshCoreMain();
        proSystemEntity.syncExtMainRepeatedly();
    }

    /**
     * Same pattern: both objects are initialised first, then the ProDbData calls run, then the
     * ProSystemEntity calls.
     */
    private void syncWidgetEditCache() {
        ProDbData data = new ProDbData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        data.init();
        proSystemEntity.init();
        data.fetchServerOnce();
        data.bindAdapterTwice();
        data.refreshLocationTwice();
        data.saveEditTwice();
        data.fetchLocationOnce();
        data.flushNetworkTwice();
        proSystemEntity.syncExtMainRepeatedly();
        proSystemEntity.syncCoreMainRepeatedly();
        proSystemEntity.refreshDbEntry();
    }

    private void buildSessionCommonConfig() {
        XmApiData data = new XmApiData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        data.init();
        proSystemEntity.init();
        data.runMainCheck();
        data.runSocketWarmCheck();
        data.runDetailEntityCheck();
        data.runResultCheck();
        proSystemEntity.refreshExtWidget();
        proSystemEntity.loadStyleInfo();
        proSystemEntity.applyScoreAdapter();
    }

    private void loadSortListData() {
        VipSocketData data = new VipSocketData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        data.init();
        proSystemEntity.init();
        data.runWebBatch();
        data.runWidgetCycle();
        data.runResultCycle();
        data.spinThreeB();
        data.spinOneD();
        data.runMainDataCycle();
        proSystemEntity.loadScoreUser();
        proSystemEntity.loadVipData();
    }

    /**
     * All five setting calls run in order on the CoreSettingData object before any ProSystemEntity
     * call.
     */
    private void syncMessageGuideInfo() {
        CoreSettingData data = new CoreSettingData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        data.init();
        proSystemEntity.init();
        data.loadSettingDefaults();
        data.applySettingPrefs();
        data.syncSettingState();
        data.refreshSettingCache();
        data.saveSettingValues();
        proSystemEntity.syncAdapterRepeatedly();
        proSystemEntity.refreshWebRepeatedly();
        proSystemEntity.syncCoreMainRepeatedly();
        proSystemEntity.refreshViewModel();
    }

    private void refreshComponentCoreInfo() {
        ExtLocationData data = new ExtLocationData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        data.init();
        proSystemEntity.init();
        data.runVipCycleB();
        data.runMessageCycle();
        data.runFilterCycle();
        data.runSettingsCycleA();
        data.runVipCycleA();
        data.runWidgetCycleA();
        proSystemEntity.refreshGenMain();
        proSystemEntity.syncApiRepeatedly();
        proSystemEntity.loadUserProfile();
        proSystemEntity.refreshCoreMainTwice();
    }

    private void processMatchDbStatus() {
        ModAdapterEntity entity = new ModAdapterEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        entity.init();
        proSystemEntity.init();
        entity.runViewInfoCycle();
        entity.runAdapterCycle();
        entity.runAuthCycle();
        entity.runStyleInfoCycle();
        entity.runWidgetDataCycle();
        proSystemEntity.refreshAdapterDeep();
        proSystemEntity.refreshAuthRepeatedly();
        proSystemEntity.syncAppDetail();
    }

    private void buildAuthHomeEntity() {
        GenPrivacyData data = new GenPrivacyData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        data.init();
        proSystemEntity.init();
        data.loadPrivacyPolicy();
        data.checkPrivacyConsent();
        data.syncPrivacyState();
        data.applyPrivacyRules();
        data.savePrivacyFlags();
        proSystemEntity.refreshCoreMain();
        proSystemEntity.syncScoreRepeatedly();
    }

    private void prepareUtilsDbConfig() {
        ModViewEntity entity = new ModViewEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        entity.init();
        proSystemEntity.init();
        entity.viewSyncCall();
        entity.editSyncCall();
        entity.loopApiCall();
        proSystemEntity.loadVipData();
        proSystemEntity.idleTick();
    }

    private void loadInfoMediaDetail() {
        GenInfoData data = new GenInfoData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        data.init();
        proSystemEntity.init();
        data.loadInfoMedia();
        data.parseInfoMeta();
        data.refreshInfoCache();
        proSystemEntity.refreshAuthWeb();
        proSystemEntity.idleTickTwo();
        proSystemEntity.loadUserProfile();
        proSystemEntity.waitLoop();
    }

    /**
     * Unlike the other helpers, ProSystemEntity is built and initialised first here, and its calls
     * run before those on GenDetailEntity.
     */
    private void applyDbSensorDetail() {
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        GenDetailEntity genDetailEntity = new GenDetailEntity();
        proSystemEntity.init();
        genDetailEntity.init();
        proSystemEntity.syncCoreMainRepeatedly();
        proSystemEntity.queryResults();
        proSystemEntity.loadSystemConfig();
        genDetailEntity.loadDetailHeader();
        genDetailEntity.bindDetailBody();
        genDetailEntity.refreshDetailFooter();
    }

    private void buildXmlHelperData() {
        CoreStyleEntity entity = new CoreStyleEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        entity.init();
        proSystemEntity.init();
        entity.prepareStyleLayout();
        entity.bindStyleViews();
        entity.flushStyleCache();
        proSystemEntity.refreshCoreMainTwice();
        proSystemEntity.refreshAuthWeb();
        proSystemEntity.loadSystemConfig();
    }

    private void applyHelpPlayerInfo() {
        ModAuthEntity entity = new ModAuthEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        entity.init();
        proSystemEntity.init();
        entity.runVipAuthCycle();
        entity.runWidgetProviderAuthCycle();
        entity.runMainCoreAuthCycle();
        proSystemEntity.syncSystemState();
        proSystemEntity.syncWidgetRepeatedly();
        proSystemEntity.refreshPlayerInfo();
        proSystemEntity.loadScoreUser();
    }

    private void bindXmlApiDetail() {
        BasePlayerEntity entity = new BasePlayerEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        entity.init();
        proSystemEntity.init();
        entity.runResultFetch();
        entity.runScoreFetch();
        entity.runWidgetFetch();
        entity.runSystemCycle();
        proSystemEntity.refreshDetailApp();
        proSystemEntity.syncScoreRepeatedly();
    }

    private void prepareDataCacheStatus() {
        BaseEditData data = new BaseEditData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        data.init();
        proSystemEntity.init();
        data.loadEditDraft();
        data.validateEditInput();
        data.applyEditChanges();
        data.saveEditCache();
        data.clearEditState();
        proSystemEntity.refreshWebStatus();
        // Last step of the last helper that onCreate runs before the views are wired.
        proSystemEntity.idleWait();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before setContentView and any view lookup, as the Activity lifecycle requires.
        super.onCreate(savedInstanceState);

        // Try to find and set up the layout if it exists
        int layoutId = getResources().getIdentifier("aux_activity_plugin_system", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set and the activity goes on with only a log line.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AuxPluginSystemActivity", "Layout not found: aux_activity_plugin_system");
        }

        // Handle intent extras
        String scene = null;
        // scene stays null when there is no intent or no "scene" extra. It is then logged and
        // shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AuxPluginSystemActivity", "AuxPluginSystemActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen helpers run synchronously on the main thread before any view is wired. No
        // try block surrounds them here, unlike the listeners and onResume, so an exception from a
        // helper ends onCreate.
        loadSortJsonConfig();
        fetchPrivacyHelpData();
        syncWidgetEditCache();
        buildSessionCommonConfig();
        loadSortListData();
        syncMessageGuideInfo();
        refreshComponentCoreInfo();
        processMatchDbStatus();
        prepareUtilsDbConfig();
        buildAuthHomeEntity();
        applyHelpPlayerInfo();
        applyDbSensorDetail();
        loadInfoMediaDetail();
        buildXmlHelperData();
        bindXmlApiDetail();
        prepareDataCacheStatus();

        // Views are looked up by resource name; any of them may be missing
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume. The action button writes the keys last_type,
        // last_mode and last_action_ts.
        final android.content.SharedPreferences sp = getSharedPreferences("AuxPluginSystemActivity", MODE_PRIVATE);
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are only compared with the checked id in the click handler; they are
        // never used to find views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is looked up only when its id resolved to a non-zero value. Every view stays
        // null otherwise, and all later uses check for null first.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // This text is replaced right away by onResume, which always follows onCreate.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // Three fixed entries. The selected one is read as text when the action button is
            // clicked.
            ArrayAdapter<String> a = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(a);
        }
        // A listener is attached only if both the id and the view exist; otherwise the button
        // simply does nothing.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The catch covers only the work done inside onClick. The posted reset
                        // runs later on other threads and is outside it.
                        try {
                            // Missing views fall back: no input field gives "", no checkbox gives
                            // false, no radio group gives id -1.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // Gives "none" when the spinner is missing or has no selection.
                            String selType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int id = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // A radio group with nothing checked returns -1, which matches neither
                            // button id, so mode is "none". For example, checking rb_b gives "B".
                            String mode = id == rbAId ? "A" : (id == rbBId ? "B" : "none");
                            // The checkbox chooses the helper. A missing checkbox counts as
                            // unchecked, so fetchPrivacyHelpData runs.
                            if (enabled) {
                                loadSortJsonConfig();
                            } else {
                                fetchPrivacyHelpData();
                            }
                            // With input "x", the box checked, "beta" selected and rb_b checked,
                            // the status reads "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background. onResume treats a last_action_ts
                            // above 0 as proof that an action has happened.
                            sp.edit()
                                    .putString("last_type", selType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. After several quick clicks, the
                            // first delay to end resets the status and hides the progress view
                            // while the other threads are still waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the cast yields 0 to
                                        // 399 and the delay is 200 to 599 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the UI thread, so the reset
                                    // goes through mainHandler, not straight from the worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Uses the final tv and progress captured in onCreate,
                                            // so both keep the null checks.
                                            if (tv != null) tv.setText("AuxPluginSystemActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            android.util.Log.w("AuxPluginSystemActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Wired only when both the id and the view exist, just like the action button.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The helper runs before the status changes. If it throws, the status
                            // stays unchanged and a warning is logged.
                            fetchPrivacyHelpData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("AuxPluginSystemActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also follows onCreate, so on a fresh start this helper runs twice: once
            // among the sixteen and once here.
            loadSortJsonConfig();
            android.content.SharedPreferences sp = getSharedPreferences("AuxPluginSystemActivity", MODE_PRIVATE);
            // Without saved data the defaults are 0 and "", and the status shows "idle". After one
            // action it shows, for example, "last=<ms> type=beta mode=B".
            long ts = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure in this method is logged as a warning and not rethrown, so resuming goes
            // on.
            android.util.Log.w("AuxPluginSystemActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
