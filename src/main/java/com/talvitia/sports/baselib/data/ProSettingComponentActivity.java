/*
 * Shows a settings screen whose layout and views are looked up by resource name, runs a fixed set
 * of helper routines when created, and responds to two buttons. onCreate reads an optional "scene"
 * extra, runs eight private helper methods in a set order, then binds the action and retry
 * handlers. Every view reference may be null, and each use of one is guarded. The action button
 * reads the input widgets, runs one of two helper routines, saves the chosen type and mode with a
 * timestamp to private preferences, and resets the status after a random delay on a worker thread.
 * onResume reads those same preference keys back into the status text.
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

public class ProSettingComponentActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when this package has no layout of that name; then no content
        // view is set, the view lookups below find nothing, and neither button handler is
        // attached.
        int layoutId = getResources().getIdentifier("pro_activity_setting_component", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProSettingComponentActivity", "Layout not found: pro_activity_setting_component");
            
        }
        String scene = null;
        // The extra is optional; a missing intent or extra leaves the scene null, which the log
        // and the status text show as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        final String FINAL_SCENE = scene;
        Log.d("ProSettingComponentActivity", "ProSettingComponentActivity created, scene=" + (FINAL_SCENE == null ? "default" : FINAL_SCENE));
        // These helpers run synchronously on the main thread, in this order, before any view is
        // bound; each builds its own objects, so nothing carries over from one to the next.
        refreshAuthMessageList();
        processLogSessionList();
        startFilterModuleStatus();
        fetchProfileSessionList();
        updateCacheAppList();
        createSensorXmlCache();
        fetchFilterWidgetData();
        applyPayCameraInfo();

        // Resolve view ids by name
        final int ID_BTN_ACTION = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int ID_TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int ID_PROGRESS = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int ID_ET_INPUT = getResources().getIdentifier("et_input", "id", getPackageName());
        final int ID_CB_ENABLE = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int ID_BTN_RETRY = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int ID_SP_TYPE = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int ID_RG_MODE = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int ID_RB_A = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int ID_RB_B = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id means the layout defines no such view, so the reference is left null instead
        // of being looked up; every later use checks for null first.
        final TextView tvStatus = (ID_TV_STATUS != 0) ? (TextView) findViewById(ID_TV_STATUS) : null;
        final View progress = (ID_PROGRESS != 0) ? findViewById(ID_PROGRESS) : null;
        final EditText et = (ID_ET_INPUT != 0) ? (EditText) findViewById(ID_ET_INPUT) : null;
        final CheckBox cb = (ID_CB_ENABLE != 0) ? (CheckBox) findViewById(ID_CB_ENABLE) : null;
        final Spinner sp = (ID_SP_TYPE != 0) ? (Spinner) findViewById(ID_SP_TYPE) : null;
        final RadioGroup rg = (ID_RG_MODE != 0) ? (RadioGroup) findViewById(ID_RG_MODE) : null;

        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file and keys that onResume reads back; MODE_PRIVATE limits the file to
        // this app.
        final SharedPreferences sp_pref = getSharedPreferences("ProSettingComponentActivity", MODE_PRIVATE);

        // show scene and populate spinner with sample items if present
            if (tvStatus != null) {
                // This text is short-lived: onResume runs after onCreate and replaces it with the
                // saved last action or "idle".
                tvStatus.setText(FINAL_SCENE == null ? "default" : FINAL_SCENE);
            }
            if (sp != null) {
                // Fixed sample entries; the click handler reports whichever one is selected, or
                // "none" when the spinner is absent.
                String[] items = new String[] {"alpha", "beta", "gamma"};
                ArrayAdapter<String> ad = new ArrayAdapter<String>(ProSettingComponentActivity.this, android.R.layout.simple_spinner_item, items);
                ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                sp.setAdapter(ad);
            }

        if (ID_BTN_ACTION != 0) {
            View btnAction = findViewById(ID_BTN_ACTION);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the handler is caught and logged as a warning, so a
                        // failing helper does not crash the screen.
                        try {
                            String input = "";
                            if (et != null) {
                                input = et.getText().toString();
                            }
                            final String fInput = input;
                            // A missing checkbox counts as unchecked.
                            final boolean enabled = (cb != null) && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // Maps the checked radio button back to a letter by comparing it with
                            // the ids resolved above; -1, meaning nothing is checked or there is
                            // no group, matches neither and gives "none".
                            final String mode = (checkedId == ID_RB_A ? "A" : (checkedId == ID_RB_B ? "B" : "none"));

                            // The checkbox picks the routine: refreshAuthMessageList when checked,
                            // processLogSessionList otherwise. Either one runs on the main thread
                            // before the status text changes.
                            if (enabled) {
                                refreshAuthMessageList();
                            } else {
                                processLogSessionList();
                            }
                            // Example: input "hi", box checked, "beta" selected and rb_b checked
                            // gives "Action: hi enable=true type=beta mode=B".
                            if (tvStatus != null) tvStatus.setText("Action: " + fInput + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress view stays visible until the runnable posted by the
                            // worker thread hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last action to prefs
                            sp_pref.edit()
                                   .putString("last_type", type)
                                   .putString("last_mode", mode)
                                   .putLong("last_action_ts", System.currentTimeMillis())
                                   .apply();

                            // simulate background work, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 to 599 ms: Math.random() is in [0, 1), so the
                                    // cast adds 0 through 399. An interrupt only ends the sleep
                                    // early, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of running on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread, so the first one
                                            // to finish resets the status and hides the progress
                                            // view, even if a later action is still waiting.
                                            if (tvStatus != null) tvStatus.setText("ProSettingComponentActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) { Log.w("ProSettingComponentActivity", "Action failed: " + e.getMessage()); }
                    }
                });
            }
        }

        if (ID_BTN_RETRY != 0) {
            View btnRetry = findViewById(ID_BTN_RETRY);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs processLogSessionList, whatever the checkbox
                            // state, and then marks the status.
                            processLogSessionList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) { Log.w("ProSettingComponentActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Errors while restoring are caught and logged, so they do not interrupt the resume.
        try {
            refreshAuthMessageList();
            // restore last action info if present
            SharedPreferences sp = getSharedPreferences("ProSettingComponentActivity", MODE_PRIVATE);
            // 0 is the default when no action has been saved yet, and it selects the "idle" text
            // below.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id and view are looked up again because onCreate keeps them only in local
            // variables.
            int ID_TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (ID_TV_STATUS != 0) ? (TextView) findViewById(ID_TV_STATUS) : null;
            if (tv != null) {
                // Example: after an action that saved type "beta" and mode "A", this shows "last="
                // followed by the saved millisecond timestamp, then " type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) { Log.w("ProSettingComponentActivity", "onResume action failed: " + e.getMessage()); }
    }

    /**
     * Builds fresh helper objects and calls init on both before any other step; nothing is stored
     * in fields, so every call starts from new objects.
     */
    private void startFilterModuleStatus() {

        GenCommonEntity xfbEntity = new GenCommonEntity();
        ExtSortEntity commonEntity = new ExtSortEntity();

        xfbEntity.init();
        commonEntity.init();

        xfbEntity.refreshLocationState();

        xfbEntity.reloadAuxApp();

        xfbEntity.recurseSearchEntity();

        xfbEntity.refreshAboutState();

        commonEntity.refreshRemoteState();

        commonEntity.dispatchCommonEvents();

        commonEntity.tickWait();

    }

    /**
     * Runs the ModPrivacyEntity steps in load, sync, refresh, reset, apply, clear order, then
     * three steps on its own ExtSortEntity.
     */
    private void updateCacheAppList() {

        ModPrivacyEntity entity = new ModPrivacyEntity();
        ExtSortEntity commonEntity = new ExtSortEntity();

        entity.init();
        commonEntity.init();

        entity.loadPrivacyConfig();

        entity.syncPrivacyState();

        entity.refreshPrivacyCache();

        entity.resetPrivacyData();

        entity.applyPrivacyRules();

        entity.clearPrivacyCache();

        commonEntity.resolveAuthToken();

        commonEntity.waitBriefly();

        commonEntity.prepareCommonState();

    }

    private void applyPayCameraInfo() {

        VipContactEntity xnmodel = new VipContactEntity();
        ExtSortEntity commonEntity = new ExtSortEntity();

        xnmodel.init();
        commonEntity.init();

        xnmodel.recurseAppSort();

        xnmodel.refreshContactState();

        xnmodel.runAppAboutVipListSequence();

        xnmodel.spinTwice();

        commonEntity.commitEditBuffer();

        commonEntity.resolveAuthToken();

        commonEntity.applyGuideUpdate();

        commonEntity.dispatchCommonEvents();

    }

    /**
     * Uses the same two types as updateCacheAppList but starts with syncPrivacyState, adds the
     * flag and status steps, and ends with different ExtSortEntity calls.
     */
    private void fetchFilterWidgetData() {

        ModPrivacyEntity entity = new ModPrivacyEntity();
        ExtSortEntity commonEntity = new ExtSortEntity();

        entity.init();
        commonEntity.init();

        entity.syncPrivacyState();

        entity.refreshPrivacyCache();

        entity.loadPrivacyConfig();

        entity.applyPrivacyRules();

        entity.updatePrivacyFlags();

        entity.checkPrivacyStatus();

        commonEntity.pushWebConfig();

        commonEntity.flushPendingTasks();

        commonEntity.spinDelay();

    }

    /**
     * ExtTextData steps run first, in a fixed order, and the ExtSortEntity steps follow.
     */
    private void fetchProfileSessionList() {

        ExtTextData xwData = new ExtTextData();
        ExtSortEntity commonEntity = new ExtSortEntity();

        xwData.init();
        commonEntity.init();

        xwData.runAppBaseSync();

        xwData.spinFiveCycles();

        xwData.runLocationRelay();

        xwData.spinTwoRounds();

        xwData.runCoreCacheSync();

        commonEntity.commitEditBuffer();

        commonEntity.playMediaSequence();

        commonEntity.spinDelay();

        commonEntity.prepareCommonState();

    }

    private void createSensorXmlCache() {

        AppAudioEntity iceSightModelServer = new AppAudioEntity();
        ExtSortEntity commonEntity = new ExtSortEntity();

        iceSightModelServer.init();
        commonEntity.init();

        iceSightModelServer.refreshVipWebAudio();

        iceSightModelServer.refreshFeedbackAudio();

        iceSightModelServer.refreshAuxConfigAudio();

        commonEntity.resolveAuthToken();

        commonEntity.playMediaSequence();

        commonEntity.refreshJsonCache();

    }

    /**
     * Besides onCreate, onResume calls this every time the screen resumes, and so does the action
     * button when the checkbox is checked, so it can run many times per screen.
     */
    private void refreshAuthMessageList() {

        BaseContactData xnmodel = new BaseContactData();
        ExtSortEntity commonEntity = new ExtSortEntity();

        xnmodel.init();
        commonEntity.init();

        xnmodel.refreshLocationRecursive();

        xnmodel.refreshLocationThrice();

        xnmodel.refreshAppInfoTwice();

        commonEntity.flushPendingTasks();

        commonEntity.applyGuideUpdate();

    }


    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * clear.
     */
    private void processLogSessionList() {

        VipPayData vipData = new VipPayData();
        ExtSortEntity commonEntity = new ExtSortEntity();

        vipData.init();
        commonEntity.init();

        vipData.loadAppLocation();

        vipData.reloadBaseAppChain();

        vipData.loadCoreAuth();

        vipData.loadProModule();

        commonEntity.waitBriefly();

        commonEntity.refreshRemoteState();

        commonEntity.syncSearchIndex();

        commonEntity.spinDelay();

    }

}
