/*
 * Sets up a profile screen whose layout and views are found by resource name at run time, so a
 * missing resource gives a zero id and a null view instead of a crash. onCreate runs ten private
 * routines in a fixed order. Each routine builds a fresh pair of helper objects, calls init on
 * both, then calls a set sequence of their methods. Clicking the action button reads the form,
 * reruns one routine, saves the choices to SharedPreferences and shows a progress view, which a
 * background thread hides after a short random delay through a main-thread Handler. onResume
 * reruns one routine and turns the saved preferences into the status text.
 */
package com.talvitia.sports.baselib.data;

import android.app.Activity;
import android.content.Context;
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
 * Declares no fields: every view, the handler and the preferences live as locals of onCreate and
 * are captured by the click listeners.
 */
public class BaseProfileClientActivity extends Activity {
    /**
     * Each routine keeps its two helpers in locals, so every call starts from new instances, with
     * init run on both before any other method; this one is reached only from onCreate.
     */
    private void bindContactToolsEntity() {
        BaseAppEntity entityA = new BaseAppEntity();
        ExtSortEntity entityB = new ExtSortEntity();
        entityA.init();
        entityB.init();
        entityA.runAboutRelayB();
        entityA.runSettingRelayA();
        entityA.runModuleRelayA();
        entityA.idleLoopB();
        entityA.runCacheRelayA();
        entityB.prepareCommonState();
        entityB.dispatchCommonEvents();
    }

    /**
     * Called only from onCreate, as the last of the ten startup routines.
     */
    private void initLocationSessionInfo() {
        VipContactEntity entityA = new VipContactEntity();
        ExtSortEntity entityB = new ExtSortEntity();
        entityA.init();
        entityB.init();
        entityA.runBaseXmlRead();
        entityA.runModGuideLookup();
        entityA.runGenAudioChain();
        entityB.verifyAuthState();
        entityB.refreshRemoteState();
        entityB.playMediaSequence();
        entityB.applyGuideUpdate();
    }

    /**
     * Reached from three places: onCreate, the action button when the checkbox is unchecked, and
     * the retry button.
     */
    private void initViewApiInfo() {
        AppFeedbackData dataA = new AppFeedbackData();
        ExtSortEntity entityA = new ExtSortEntity();
        dataA.init();
        entityA.init();
        dataA.syncAppLocation();
        dataA.noopSyncStep();
        dataA.loadAppWidget();
        dataA.syncBaseContact();
        dataA.refreshAppSort();
        entityA.pushWebConfig();
        entityA.refreshRemoteState();
        entityA.resolveAuthToken();
        entityA.refreshJsonCache();
    }

    /**
     * Called only from onCreate; the ExtSortEntity steps run after all of the AppAboutEntity
     * steps.
     */
    private void loadExtensionMainInfo() {
        AppAboutEntity entityA = new AppAboutEntity();
        ExtSortEntity entityB = new ExtSortEntity();
        entityA.init();
        entityB.init();
        entityA.pushProMedia();
        entityA.refreshAuxGuide();
        entityA.refreshAppWidget();
        entityA.retryExtFile();
        entityA.syncXmView();
        entityB.dispatchCommonEvents();
        entityB.flushPendingTasks();
        entityB.spinDelay();
    }

    private void prepareDeviceSqlConfig() {
        ModPrivacyEntity entityA = new ModPrivacyEntity();
        ExtSortEntity entityB = new ExtSortEntity();
        entityA.init();
        entityB.init();
        entityA.loadPrivacyRecord();
        entityA.parsePrivacyRecord();
        entityA.clearPrivacyCache();
        entityA.syncPrivacyCache();
        entityA.commitPrivacyState();
        entityB.prepareCommonState();
        entityB.flushPendingTasks();
        entityB.refreshJsonCache();
        entityB.dispatchCommonEvents();
    }

    /**
     * Reached from onCreate, from onResume on every resume, and from the action button when the
     * checkbox is checked, so it runs at least twice when the screen first opens.
     */
    private void startAuthListInfo() {
        ExtConfigData dataA = new ExtConfigData();
        ExtSortEntity entityA = new ExtSortEntity();
        dataA.init();
        entityA.init();
        dataA.loopVipCore();
        dataA.idleCheckB();
        dataA.loopModGuide();
        dataA.loadConfigState();
        entityA.flushPendingTasks();
        entityA.resolveAuthToken();
        entityA.verifyAuthState();
        entityA.dispatchCommonEvents();
    }

    /**
     * Called only from onCreate; the five VipWebData steps finish before the two ExtSortEntity
     * steps.
     */
    private void syncGridScoreData() {
        VipWebData dataA = new VipWebData();
        ExtSortEntity entityA = new ExtSortEntity();
        dataA.init();
        entityA.init();
        dataA.loadWebSettings();
        dataA.pushWebSettings();
        dataA.readWebCache();
        dataA.writeWebCache();
        dataA.resetWebState();
        entityA.verifyAuthState();
        entityA.flushPendingTasks();
    }

    private void updateModuleScoreStatus() {
        AppFeedbackData dataA = new AppFeedbackData();
        ExtSortEntity entityA = new ExtSortEntity();
        dataA.init();
        entityA.init();
        dataA.refreshAppSort();
        dataA.refreshProMain();
        dataA.reloadEditData();
        entityA.verifyAuthState();
        entityA.tickWait();
        entityA.spinDelay();
    }

    private void attachSearchLoginCache() {
        AppFeedbackData feedbackData = new AppFeedbackData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        feedbackData.init();
        sortEntity.init();
        feedbackData.refreshVipStyleDetail();
        feedbackData.refreshProPlayer();
        feedbackData.refreshModGuide();
        sortEntity.applyGuideUpdate();
        sortEntity.refreshRemoteState();
    }

    private void attachNotifyDeviceCache() {
        ProMainEntity mainEntity = new ProMainEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        mainEntity.init();
        sortEntity.init();
        mainEntity.dispatchFeedbackCycle();
        mainEntity.dispatchSortCycle();
        mainEntity.refreshSearchCycle();
        sortEntity.tickWait();
        sortEntity.applyGuideUpdate();
        sortEntity.settleQueue();
        sortEntity.syncSearchIndex();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name; the screen then gets no content
        // view, and the lookups below are skipped or find nothing, which the null checks absorb.
        int layoutId = getResources().getIdentifier("base_activity_profile_client", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseProfileClientActivity", "Layout not found: base_activity_profile_client");
        }

        // The scene extra is optional; when it is absent, the log and the status text both fall
        // back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseProfileClientActivity", "BaseProfileClientActivity created, scene=" + (scene != null ? scene : "default"));

        // The startup routines run one after another on the main thread before any listener is
        // wired.
        startAuthListInfo();
        initViewApiInfo();
        loadExtensionMainInfo();
        syncGridScoreData();
        prepareDeviceSqlConfig();
        bindContactToolsEntity();
        attachSearchLoginCache();
        updateModuleScoreStatus();
        attachNotifyDeviceCache();
        initLocationSessionInfo();

        // Each id is resolved by name, and 0 means no such view; for the five widget ids the
        // matching local below is then left null.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each found view is the named widget type; any of these locals may be
        // null and is checked before use.
        TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox check = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        RadioGroup rgMode = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Created here so the worker thread started by the action button can hand its view updates
        // back to the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private preferences file that onResume reads again; the action click writes its three
        // keys.
        SharedPreferences prefs = getSharedPreferences("BaseProfileClientActivity", Context.MODE_PRIVATE);

        if (status != null) {
            // onResume replaces this text, because the lifecycle calls it after onCreate.
            status.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // Fixed three-entry list; on click, the string of the selected entry becomes
            // typeValue.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View actionBtn = findViewById(btnId);
            if (actionBtn != null) {
                // The anonymous listener reads the locals captured above, which Java requires to
                // be effectively final.
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputValue = input != null ? input.getText().toString() : "";
                            boolean enable = check != null && check.isChecked();
                            // Falls back to "none" when there is no spinner or nothing is
                            // selected.
                            String typeValue = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // -1 means no selection, and it also covers a missing radio group; it
                            // matches neither button id, so mode stays "none". Example: with rb_b
                            // checked, checkedId equals rbBId and mode becomes "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox decides which routine reruns: checked runs
                            // startAuthListInfo, unchecked runs initViewApiInfo.
                            if (enable) {
                                startAuthListInfo();
                            } else {
                                initViewApiInfo();
                            }
                            if (status != null) {
                                status.setText("Action: " + inputValue + " enable=" + enable + " type=" + typeValue + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes to disk asynchronously; last_action_ts is the key
                            // onResume tests to choose between the summary and "idle".
                            prefs.edit().putString("last_type", typeValue)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0, 1), so the cast gives 0 to 399 and
                                    // the wait lasts 200 to 599 ms; an interrupt cuts the wait
                                    // short but still lets the reset be posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may be changed only on the main thread, so the reset
                                    // is posted to the main-looper Handler instead of run on this
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("BaseProfileClientActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged by its message only, and the
                            // click handler returns.
                            Log.w("BaseProfileClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry neither shows nor hides the progress view; it reruns one
                            // routine and sets a fixed status.
                            initViewApiInfo();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseProfileClientActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first launch and again each time the screen returns to the
        // foreground.
        super.onResume();
        try {
            startAuthListInfo();
            SharedPreferences prefs = getSharedPreferences("BaseProfileClientActivity", Context.MODE_PRIVATE);
            // A value of 0 means no action has been saved yet, which yields "idle"; otherwise, for
            // example ts 1000, type "beta" and mode "A" give "last=1000 type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because the locals of onCreate are out of scope here.
            int status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = status != 0 ? (TextView) findViewById(status) : null;
            if (tv != null) {
                String summary = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(summary);
            }
        } catch (Exception e) {
            Log.w("BaseProfileClientActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
