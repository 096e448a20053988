/*
 * Sets up a screen from a layout found by name at runtime, runs a fixed series of helper routines,
 * and wires an action button and a retry button that read form controls, update a status label and
 * save the last choice. Every layout and view id is resolved through getIdentifier, so a missing
 * resource gives id 0 and the matching view reference stays null, which each later use checks. The
 * action click writes type, mode and a timestamp to private preferences named after the activity,
 * and onResume reads them back into the same label. The helpers build fresh objects on every call,
 * and the class has no fields, so nothing is kept between calls except through those preferences.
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

/**
 * Holds no fields; view references live as final locals in onCreate, captured by the click
 * listeners, and onResume has to look the status view up again by name.
 */
public class ProCameraListActivity extends Activity {

    /**
     * Every helper below has the same shape: a fresh pair of objects, init on both before any
     * other call, then a fixed call sequence; this one runs from onCreate, on every onResume, and
     * from the action click when the checkbox is checked.
     */
    private void applyDeviceXmlData() {
        ExtTextData textData = new ExtTextData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        textData.init();
        sortEntity.init();
        textData.runSearchVideoRelay();
        textData.runVideoSyncTwice();
        textData.reloadWidgetRecursive();
        sortEntity.dispatchCommonEvents();
        sortEntity.spinDelay();
        sortEntity.commitEditBuffer();
    }

    /**
     * Runs only once, from onCreate.
     */
    private void applyTokenLogInfo() {
        VipMediaEntity mediaEntity = new VipMediaEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        mediaEntity.init();
        sortEntity.init();
        mediaEntity.loadAppSort();
        mediaEntity.spinIdle4();
        mediaEntity.idleSpin();
        mediaEntity.loadAuthData();
        mediaEntity.loadJsonData();
        mediaEntity.loadConfigChain();
        sortEntity.spinDelay();
        sortEntity.tickWait();
        sortEntity.applyGuideUpdate();
        sortEntity.verifyAuthState();
    }

    private void attachBaseSessionList() {
        ProMainEntity mainEntity = new ProMainEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        mainEntity.init();
        sortEntity.init();
        mainEntity.dispatchUtilsCycle();
        mainEntity.dispatchAppConfigCycle();
        mainEntity.idleCycleC();
        mainEntity.syncMediaCycle();
        sortEntity.flushPendingTasks();
        sortEntity.refreshJsonCache();
        sortEntity.applyGuideUpdate();
        sortEntity.prepareCommonState();
    }

    private void attachDataChatCache() {
        VipCoreEntity coreEntity = new VipCoreEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        coreEntity.init();
        sortEntity.init();
        coreEntity.runCyclePhi();
        coreEntity.runCycleRho();
        coreEntity.runCycleTau();
        sortEntity.resolveAuthToken();
        sortEntity.settleQueue();
        sortEntity.prepareCommonState();
    }

    private void attachSortToolsInfo() {
        VipStyleEntity styleEntity = new VipStyleEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        styleEntity.init();
        sortEntity.init();
        styleEntity.loadXmDevice();
        styleEntity.idleSpin4b();
        styleEntity.loadXmJsonChain();
        styleEntity.loadProMedia();
        styleEntity.reloadMainEntity();
        styleEntity.reloadAppAbout();
        sortEntity.refreshJsonCache();
        sortEntity.verifyAuthState();
        sortEntity.settleQueue();
    }

    private void buildAboutGraphStatus() {
        CoreEditData editData = new CoreEditData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        editData.init();
        sortEntity.init();
        editData.processEditBuffer();
        editData.syncEditState();
        editData.flushEditCache();
        sortEntity.pushWebConfig();
        sortEntity.verifyAuthState();
    }

    private void createComponentStatusCache() {
        ProAuthData authData = new ProAuthData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        authData.init();
        sortEntity.init();
        authData.noopLoopTwo();
        authData.runPayCycle();
        authData.runDeviceSyncCycle();
        authData.runPayRefreshPass();
        authData.runIterateAppEntity();
        sortEntity.flushPendingTasks();
        sortEntity.tickWait();
    }

    private void createTeamSqlInfo() {
        AppFeedbackData feedbackData = new AppFeedbackData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        feedbackData.init();
        sortEntity.init();
        feedbackData.rebuildCoreCache();
        feedbackData.readXmJson();
        feedbackData.refreshVipUtils();
        sortEntity.applyGuideUpdate();
        sortEntity.pushWebConfig();
        sortEntity.spinDelay();
    }

    private void fetchLocationInfoConfig() {
        XmViewData viewData = new XmViewData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        viewData.init();
        sortEntity.init();
        viewData.runWidgetSync();
        viewData.runModuleCycle();
        viewData.runPaymentCycle();
        viewData.runGuideModelCycle();
        viewData.runListCycle();
        viewData.runMainSync();
        sortEntity.verifyAuthState();
        sortEntity.tickWait();
    }

    private void initEntityUtilsStatus() {
        XmSearchEntity searchEntity = new XmSearchEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        searchEntity.init();
        sortEntity.init();
        searchEntity.runSearchPass();
        searchEntity.runSearchSync();
        searchEntity.runSearchCycle();
        searchEntity.runSearchRefresh();
        sortEntity.applyGuideUpdate();
        sortEntity.syncSearchIndex();
        sortEntity.settleQueue();
        sortEntity.playMediaSequence();
    }

    private void loadAudioMessageCache() {
        VipListData listData = new VipListData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        listData.init();
        sortEntity.init();
        listData.runListPass();
        listData.runListSync();
        listData.runListCycle();
        listData.runListRefresh();
        listData.runListFlush();
        sortEntity.spinDelay();
        sortEntity.waitBriefly();
        sortEntity.applyGuideUpdate();
    }

    private void processGraphEntityStatus() {
        AppAboutEntity aboutEntity = new AppAboutEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        aboutEntity.init();
        sortEntity.init();
        aboutEntity.refreshAppFeedback();
        aboutEntity.pushAuxConfig();
        aboutEntity.pushProMedia();
        aboutEntity.syncAuxAppState();
        aboutEntity.updateExtFile();
        aboutEntity.refreshAuxGuide();
        sortEntity.waitBriefly();
        sortEntity.pushWebConfig();
        sortEntity.refreshJsonCache();
    }

    /**
     * Unlike the other helpers, the ExtSortEntity is built and initialized first here, and all of
     * its calls run before the two ProMatchData calls.
     */
    private void renderMessageCoreData() {
        ExtSortEntity sortEntity = new ExtSortEntity();
        ProMatchData matchData = new ProMatchData();
        sortEntity.init();
        matchData.init();
        sortEntity.refreshJsonCache();
        sortEntity.flushPendingTasks();
        sortEntity.spinDelay();
        sortEntity.waitBriefly();
        sortEntity.verifyAuthState();
        matchData.dispatchViewListCycle();
        matchData.dispatchSearchMatchCycle();
    }

    /**
     * Called from onCreate, from the action click when the checkbox is unchecked, and from the
     * retry click.
     */
    private void syncStatusPluginInfo() {
        AppAboutEntity aboutEntity = new AppAboutEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        aboutEntity.init();
        sortEntity.init();
        aboutEntity.refreshVipContact();
        aboutEntity.reloadVipList();
        aboutEntity.idleWaitBrief();
        aboutEntity.refreshAuxEntity();
        sortEntity.tickWait();
        sortEntity.verifyAuthState();
        sortEntity.syncSearchIndex();
        sortEntity.refreshJsonCache();
    }

    /**
     * Uses VipListData like loadAudioMessageCache but with a different call sequence, on a
     * separate new instance.
     */
    private void updateHelperResultDetail() {
        VipListData listData = new VipListData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        listData.init();
        sortEntity.init();
        listData.runListReload();
        listData.runListUpdate();
        listData.runListCommit();
        sortEntity.applyGuideUpdate();
        sortEntity.dispatchCommonEvents();
        sortEntity.refreshJsonCache();
        sortEntity.settleQueue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name; setContentView is
        // then skipped and only an error is logged, and the rest of onCreate still runs behind the
        // null checks below.
        int layoutId = getResources().getIdentifier("pro_activity_camera_list", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProCameraListActivity", "Layout not found: pro_activity_camera_list");
        }

        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ProCameraListActivity", "ProCameraListActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen helpers run synchronously on the main thread in this fixed order before any
        // view is looked up.
        applyDeviceXmlData();
        syncStatusPluginInfo();
        updateHelperResultDetail();
        attachDataChatCache();
        createTeamSqlInfo();
        renderMessageCoreData();
        attachBaseSessionList();
        fetchLocationInfoConfig();
        applyTokenLogInfo();
        buildAboutGraphStatus();
        processGraphEntityStatus();
        loadAudioMessageCache();
        initEntityUtilsStatus();
        createComponentStatusCache();
        attachSortToolsInfo();

        // Each id is 0 if the resource is absent. The two button ids are only used to fetch their
        // views below, and the two radio button ids are only compared with the checked id, never
        // looked up as views.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputEtId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableCbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeRgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int modeRbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeRbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require a found view to be of the named type; a view of another type would
        // throw here, outside any try block.
        final TextView tv = (statusTvId != 0) ? (TextView) findViewById(statusTvId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputEtId != 0) ? (EditText) findViewById(inputEtId) : null;
        final CheckBox cb = (enableCbId != 0) ? (CheckBox) findViewById(enableCbId) : null;
        final Spinner spType = (typeSpId != 0) ? (Spinner) findViewById(typeSpId) : null;
        final RadioGroup rgMode = (modeRgId != 0) ? (RadioGroup) findViewById(modeRgId) : null;

        // Bound to the main looper so the worker thread started by the action click can hand its
        // view updates back to the UI thread.
        final Handler h = new Handler(Looper.getMainLooper());
        // Same preferences file that onResume reads; the keys used are last_type, last_mode and
        // last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("ProCameraListActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // setup spinner
        if (spType != null) {
            // Three fixed entries; once the adapter is set the spinner shows the first one,
            // "alpha", until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            final View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to defaults: empty input, enabled false,
                            // type "none", and checked id -1.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither radio id, so mode stays "none"; for example,
                            // checking rb_b yields "B".
                            if (checkedId == modeRbAId) mode = "A"; else if (checkedId == modeRbBId) mode = "B";

                            // The checkbox only chooses which helper runs; both paths then update
                            // the label and save preferences the same way.
                            if (enabled) {
                                applyDeviceXmlData();
                            } else {
                                syncStatusPluginInfo();
                            }

                            // For input "x", checkbox checked, spinner on "beta" and rb_a checked,
                            // the label reads "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background; only type, mode and the wall-clock
                            // millisecond timestamp are saved, not the input text or checkbox
                            // state.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread, so after quick repeated clicks the
                            // first thread to finish resets the label and hides the progress view
                            // while later ones are still waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random lies in [0,1), so the sleep is 200 plus 0 to 399
                                    // ms, 200 to 599 ms in total; an interrupt cuts the wait short
                                    // but the reset below is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    h.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread through the handler, so
                                            // touching the views here is allowed.
                                            if (tv != null) tv.setText("ProCameraListActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures from the helpers and the control reads in this
                            // click only; anything thrown later inside the worker thread or the
                            // posted runnable is not covered.
                            Log.w("ProCameraListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs a single helper and sets the label to "Retry"; it neither saves preferences
        // nor shows the progress view.
        if (retryBtnId != 0) {
            final View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncStatusPluginInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProCameraListActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate at first start, so the scene text set in onCreate is
        // replaced by the line below right away.
        super.onResume();
        try {
            applyDeviceXmlData();
            SharedPreferences prefs = getSharedPreferences("ProCameraListActivity", MODE_PRIVATE);
            // The default 0 means no action has been saved yet, which shows "idle"; a saved
            // timestamp of 1234 with type "beta" and mode "A" shows "last=1234 type=beta mode=A".
            long last = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again by name because the view found in onCreate is only a local there,
            // not a field.
            int statusTvId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (statusTvId2 != 0) ? (TextView) findViewById(statusTvId2) : null;
            if (tv2 != null) tv2.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            // Any exception from the helper or the view lookup is logged, and resume continues
            // without updating the label.
            Log.w("ProCameraListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
