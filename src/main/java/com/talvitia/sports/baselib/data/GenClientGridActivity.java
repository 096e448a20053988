/*
 * Builds a screen whose layout and controls are found by resource name at runtime, so a missing
 * layout or view is skipped instead of stopping the screen. onCreate shows the "scene" intent
 * extra, runs ten fixed helper steps, fills a spinner, and wires an action button and a retry
 * button. An action click reads the form, reruns one helper step, and records the choice and a
 * timestamp in the private preferences file named after the class. After a short background wait
 * it resets the status. onResume reads the same keys back to report the last action, so the two
 * methods share state only through that file and its key names.
 */
package com.talvitia.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

/** Generic Activity class that matches layout gen_activity_client_grid */
public class GenClientGridActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name; then no content
        // view is set, and the view lookups below depend on their null checks.
        int layoutId = getResources().getIdentifier("gen_activity_client_grid", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("GenClientGridActivity", "Layout not found: " + "gen_activity_client_grid");
        // scene stays null when there is no intent or no "scene" extra, and then both the log line
        // and the first status text show "default". onResume always follows onCreate and rewrites
        // tv_status, so the scene text is shown only briefly.
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("GenClientGridActivity", "GenClientGridActivity created, scene=" + (scene == null ? "default" : scene));
        // IDs and runtime views (safe initialization)
        android.widget.TextView tvStatus = null;
        View progressLoading = null;
        android.widget.EditText etInput = null;
        android.widget.CheckBox cbEnable = null;
        android.widget.Spinner spinType = null;
        android.widget.RadioGroup rgMode = null;
        // The worker thread started by the action button posts its UI reset through this handler,
        // because views may only be changed on the main thread.
        android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Opened with the same name and mode as in onResume, so the keys written on a click are
        // the ones read back there.
        android.content.SharedPreferences prefs = getSharedPreferences("GenClientGridActivity", MODE_PRIVATE);
        // Business steps run on activity create
        processGuideSettingList();
        processSqlColorCache();
        createSensorWidgetDetail();
        refreshCameraApiDetail();
        prepareSplashResultDetail();
        setupSystemDetailEntity();
        bindGroupLayoutCache();
        fetchTokenEditConfig();
        loadBaseUserEntity();
        createInfoContactData();
        // An id of 0 means the layout has no view of that name; the ternaries below turn it into a
        // null view rather than calling findViewById with 0.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spinTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        tvStatus = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        progressLoading = progressId != 0 ? findViewById(progressId) : null;
        etInput = etInputId != 0 ? findViewById(etInputId) : null;
        cbEnable = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        spinType = spinTypeId != 0 ? findViewById(spinTypeId) : null;
        rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;
        // Populate controls
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
        if (spinType != null) {
            // A fixed three-entry list; the selected entry's text, such as "beta", is what a click
            // reports and stores as last_type.
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinType.setAdapter(ad);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // The view variables are assigned twice, so they are not effectively final and the
                // anonymous listener cannot capture them. These final copies can still be null,
                // and every use checks for that.
                final android.widget.EditText fet = etInput;
                final android.widget.CheckBox fcb = cbEnable;
                final android.widget.Spinner fsp = spinType;
                final android.widget.RadioGroup frg = rgMode;
                final android.widget.TextView ftv = tvStatus;
                final View fprogress = progressLoading;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        // Any exception in the steps below is logged as a warning and ends the
                        // click; work already done, such as the status text, is kept.
                        try {
                            // Absent controls fall back to an empty string, enable=false and type
                            // "none".
                            String txt = fet != null ? fet.getText().toString() : "";
                            boolean on = fcb != null && fcb.isChecked();
                            String typeSel = fsp != null && fsp.getSelectedItem() != null ? fsp.getSelectedItem().toString() : "none";
                            String modeSel = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id. The -1 used when there is no group matches no
                            // id either, so mode stays "none".
                            int checked = frg != null ? frg.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) modeSel = "A";
                            else if (checked == rbBId) modeSel = "B";
                            // The checkbox decides which helper step reruns: checked runs
                            // processGuideSettingList, unchecked runs processSqlColorCache.
                            if (on) processGuideSettingList(); else processSqlColorCache();
                            // For example, text "x", box checked, "beta" selected and rb_a checked
                            // give "Action: x enable=true type=beta mode=A".
                            if (ftv != null) ftv.setText("Action: " + txt + " enable=" + on + " type=" + typeSel + " mode=" + modeSel);
                            // show progress briefly and persist small info
                            if (fprogress != null) fprogress.setVisibility(View.VISIBLE);
                            // apply() stores the three keys without waiting for the disk write;
                            // last_action_ts is in milliseconds, and onResume treats any value
                            // above 0 as a recorded action.
                            prefs.edit().putString("last_type", typeSel).putString("last_mode", modeSel).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // finish after a short random delay on a background thread, then update the UI through the handler
                            new Thread(new Runnable() { @Override public void run() { int ms = 200 + (int)(Math.random()*400); try { Thread.sleep((long)ms);} catch (InterruptedException ie) {}
                                    // The wait is 200 ms plus (int)(Math.random()*400), so 200 to
                                    // 599 ms; a random value of 0.5 gives 400 ms, and an interrupt
                                    // only ends the sleep early. The posted runnable then replaces
                                    // the action text with "GenClientGridActivity ready" and hides
                                    // the progress view.
                                    mainHandler.post(new Runnable(){ @Override public void run(){ if (ftv!=null) ftv.setText("GenClientGridActivity ready"); if (fprogress!=null) fprogress.setVisibility(View.GONE); }});
                            } }).start();
                        } catch (Exception e) { Log.w("GenClientGridActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }
        // Retry reads no controls and writes no preferences; it only reruns processSqlColorCache
        // and sets the status to "Retry".
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final android.widget.TextView ftv2 = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) { try { processSqlColorCache(); if (ftv2!=null) ftv2.setText("Retry"); } catch (Exception e) { Log.w("GenClientGridActivity","Retry failed: "+e.getMessage()); } } });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on each resume, including the first one right after onCreate, so this step runs
            // twice when the screen opens.
            processGuideSettingList();
            android.content.SharedPreferences prefs = getSharedPreferences("GenClientGridActivity", MODE_PRIVATE);
            // Before any click the defaults apply, ts is 0, and the status shows "idle". After a
            // click that stored beta and A, it shows "last=", the stored millis, then " type=beta
            // mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // update status if present
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // onCreate's view variables are locals, so the status view is looked up again here.
            android.widget.TextView tvStatus = tvStatusId != 0 ? findViewById(tvStatusId) : null;
            if (tvStatus != null) tvStatus.setText(ts>0? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) { Log.w("GenClientGridActivity", "onResume action failed: " + e.getMessage()); }
    }

    /**
     * Like each helper step below, this creates new instances and calls init on each before any
     * other method, then calls a fixed sequence. Nothing is returned or kept, so every call starts
     * from new objects.
     */
    private void bindGroupLayoutCache() {
        ExtSortEntity sortEntity = new ExtSortEntity();
        ProMatchData matchData = new ProMatchData();
        sortEntity.init();
        matchData.init();
        sortEntity.sortByName();
        sortEntity.sortByDate();
        sortEntity.applySortOrder();
        matchData.loadMatchList();
        matchData.refreshMatchScore();
        matchData.syncMatchState();
    }

    private void createInfoContactData() {
        ModSensorEntity sensorEntity = new ModSensorEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        sensorEntity.init();
        sortEntity.init();
        sensorEntity.readSensorValue();
        sensorEntity.startSensor();
        sensorEntity.stopSensor();
        sensorEntity.calibrateSensor();
        sensorEntity.registerListener();
        sensorEntity.unregisterListener();
        sortEntity.resetSortState();
        sortEntity.compareEntries();
        sortEntity.sortByName();
        sortEntity.reverseOrder();
    }

    private void createSensorWidgetDetail() {
        AuxGuideData guideData = new AuxGuideData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        guideData.init();
        sortEntity.init();
        guideData.showGuideStep();
        guideData.hideGuide();
        guideData.loadGuidePages();
        sortEntity.playMediaSequence();
        sortEntity.applySortOrder();
        sortEntity.clearSortCache();
        sortEntity.loadSortKeys();
    }

    private void fetchTokenEditConfig() {
        AppAboutEntity aboutEntity = new AppAboutEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        aboutEntity.init();
        sortEntity.init();
        aboutEntity.loadAboutInfo();
        aboutEntity.fetchAppVersion();
        aboutEntity.idleWaitQuad();
        aboutEntity.loadTermsText();
        aboutEntity.checkForUpdate();
        aboutEntity.refreshAboutPage();
        sortEntity.sortByName();
        sortEntity.updateSortIndex();
        sortEntity.clearSortCache();
    }

    private void loadBaseUserEntity() {
        BaseContactData contactData = new BaseContactData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        contactData.init();
        sortEntity.init();
        contactData.loadContacts();
        contactData.syncContacts();
        contactData.clearContacts();
        sortEntity.resetSortState();
        sortEntity.sortByScore();
    }

    private void prepareSplashResultDetail() {
        AppAboutEntity aboutEntity = new AppAboutEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        aboutEntity.init();
        sortEntity.init();
        aboutEntity.loadBuildInfo();
        aboutEntity.loadChangeLog();
        aboutEntity.loadContactInfo();
        aboutEntity.loadCredits();
        aboutEntity.openAboutPage();
        aboutEntity.refreshAboutPage();
        sortEntity.clearSortCache();
        sortEntity.mergeSortedLists();
        sortEntity.saveSortState();
        sortEntity.applySortOrder();
    }

    /**
     * Called from onCreate, from every onResume, and from each action click with the checkbox
     * checked.
     */
    private void processGuideSettingList() {
        AuxEditData editData = new AuxEditData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        editData.init();
        sortEntity.init();
        editData.loadEditDraft();
        editData.validateEditInput();
        editData.saveEditDraft();
        sortEntity.buildSortIndex();
        sortEntity.clearSortCache();
        sortEntity.sortByDate();
        sortEntity.resetSortState();
    }

    /**
     * Called from onCreate, from action clicks with the checkbox unchecked, and from every retry
     * click.
     */
    private void processSqlColorCache() {
        VipContactEntity contactEntity = new VipContactEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        contactEntity.init();
        sortEntity.init();
        contactEntity.loadVipContacts();
        contactEntity.filterVipContacts();
        contactEntity.sortVipContacts();
        contactEntity.updateVipContact();
        contactEntity.removeVipContact();
        contactEntity.saveVipContacts();
        sortEntity.reverseOrder();
        sortEntity.resetSortState();
        sortEntity.mergeSortedLists();
    }

    private void refreshCameraApiDetail() {
        AuxGuideData guideData = new AuxGuideData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        guideData.init();
        sortEntity.init();
        guideData.prepareGuide();
        guideData.nextGuideStep();
        guideData.previousGuideStep();
        guideData.finishGuide();
        guideData.showGuideStep();
        sortEntity.clearSortCache();
        sortEntity.mergeSortedLists();
    }

    private void setupSystemDetailEntity() {
        ProMediaData mediaData = new ProMediaData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        mediaData.init();
        sortEntity.init();
        mediaData.loadMediaList();
        mediaData.prepareMediaPlayer();
        mediaData.releaseMediaPlayer();
        sortEntity.resetSortState();
        sortEntity.playMediaSequence();
        sortEntity.updateSortIndex();
        sortEntity.applySortOrder();
    }
}
