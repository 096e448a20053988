/*
 * Builds a screen from a layout and widgets found by name at run time, skipping anything whose
 * resource is absent. onCreate first runs ten private routines in a fixed order. Each routine
 * makes two new helper objects, calls init() on both and then a fixed series of their methods. An
 * action button runs one of two routines, shows its inputs and saves them to a preferences file
 * private to this activity. A delayed background thread posts the status reset back to the main
 * thread, and onResume reads the saved values into the status view.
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
 * Has no fields: widget references and the preferences handle live only as locals of onCreate and
 * its listeners, so onResume repeats the status-view lookup.
 */
public class AuxScoreGridActivity extends Activity {

    /**
     * Each routine here follows one pattern: init() on both new objects first, then a fixed call
     * order, with both instances dropped on return.
     */
    private void applyCacheEntityStatus() {
        GenAudioEntity gen0 = new GenAudioEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        gen0.init();
        ext1.init();
        gen0.chainBaseApp();
        gen0.relayWidget();
        gen0.idleB();
        gen0.flushAudioQueue();
        gen0.spinSortLoop();
        ext1.refreshRemoteState();
        ext1.applyGuideUpdate();
    }

    private void attachBaseTextList() {
        AppAboutEntity app0 = new AppAboutEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        app0.init();
        ext1.init();
        app0.syncXmView();
        app0.saveCoreEdit();
        app0.refreshAppWidget();
        app0.pushProMedia();
        ext1.verifyAuthState();
        ext1.flushPendingTasks();
    }

    private void attachFileCacheData() {
        VipWebData vip0 = new VipWebData();
        ExtSortEntity ext1 = new ExtSortEntity();
        vip0.init();
        ext1.init();
        vip0.loadWebCache();
        vip0.parseWebJson();
        vip0.flushWebState();
        ext1.spinDelay();
        ext1.commitEditBuffer();
        ext1.resolveAuthToken();
        ext1.prepareCommonState();
    }

    /**
     * Creates its own ProAuthData, so its runDeviceSyncCycle call does not share an instance with
     * the one in fetchLogListList.
     */
    private void bindBrowserHelperCache() {
        ProAuthData pro0 = new ProAuthData();
        ExtSortEntity ext1 = new ExtSortEntity();
        pro0.init();
        ext1.init();
        pro0.runSearchCycle();
        pro0.runContactSyncCycle();
        pro0.runDeviceSyncCycle();
        pro0.emptyLoopThreeB();
        ext1.dispatchCommonEvents();
        ext1.playMediaSequence();
        ext1.resolveAuthToken();
        ext1.spinDelay();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button.
     */
    private void fetchLogListList() {
        ProAuthData pro0 = new ProAuthData();
        ExtSortEntity ext1 = new ExtSortEntity();
        pro0.init();
        ext1.init();
        pro0.runDeviceSyncCycle();
        pro0.runIterateAppEntity();
        pro0.runPayRefreshPass();
        ext1.resolveAuthToken();
        ext1.spinDelay();
        ext1.syncSearchIndex();
        ext1.applyGuideUpdate();
    }

    private void prepareSocketSplashDetail() {
        AuxEditData aux0 = new AuxEditData();
        ExtSortEntity ext1 = new ExtSortEntity();
        aux0.init();
        ext1.init();
        aux0.flushAuxGuide();
        aux0.parseXmJson();
        aux0.startAuxApp();
        aux0.commitProMain();
        aux0.publishXmView();
        ext1.settleQueue();
        ext1.syncSearchIndex();
    }

    private void processGroupServerEntity() {
        XmSearchEntity xm0 = new XmSearchEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        xm0.init();
        ext1.init();
        xm0.indexXmSearch();
        xm0.queryXmEntries();
        xm0.mergeXmResults();
        xm0.clearXmSearch();
        ext1.commitEditBuffer();
        ext1.refreshJsonCache();
    }

    /**
     * Runs first in onCreate, from the action button when the checkbox is ticked, and again at the
     * start of every onResume, so a fresh start runs it twice.
     */
    private void setupAdapterInfoData() {
        XmJsonEntity xm1 = new XmJsonEntity();
        ExtSortEntity ext0 = new ExtSortEntity();
        xm1.init();
        ext0.init();
        xm1.parseXmNode();
        xm1.buildXmJson();
        xm1.readXmField();
        xm1.writeXmCache();
        xm1.validateXmJson();
        ext0.commitEditBuffer();
        ext0.tickWait();
        ext0.spinDelay();
        ext0.resolveAuthToken();
    }

    private void startHomeFilterInfo() {
        VipPayData pay0 = new VipPayData();
        ExtSortEntity ext1 = new ExtSortEntity();
        pay0.init();
        ext1.init();
        pay0.loadExtConfigChain();
        pay0.idleSpin4b();
        pay0.loadAuxTheme();
        ext1.refreshJsonCache();
        ext1.tickWait();
        ext1.playMediaSequence();
    }

    private void syncFeedbackEntityData() {
        AuxGuideData aux0 = new AuxGuideData();
        ExtSortEntity ext1 = new ExtSortEntity();
        aux0.init();
        ext1.init();
        aux0.runAuthBatch();
        aux0.spinOnce();
        aux0.runContactCheck();
        ext1.refreshJsonCache();
        ext1.settleQueue();
        ext1.applyGuideUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no such layout exists; the error is logged and onCreate goes on
        // without a content view.
        int layoutId = getResources().getIdentifier("aux_activity_score_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxScoreGridActivity", "Layout not found: aux_activity_score_grid");
        }
        // The "scene" extra feeds only the log line and the initial status text, with "default"
        // for a missing intent or extra.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxScoreGridActivity", "AuxScoreGridActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten routines run back to back on the main thread before any widget is wired, so the
        // screen stays unresponsive until they return.
        setupAdapterInfoData();
        fetchLogListList();
        syncFeedbackEntityData();
        attachFileCacheData();
        applyCacheEntityStatus();
        attachBaseTextList();
        bindBrowserHelperCache();
        processGroupServerEntity();
        prepareSocketSplashDetail();
        startHomeFilterInfo();
        // Every name resolves to 0 when absent; the lookups below skip findViewById for 0 ids, and
        // each resulting reference can be null, so every later use checks for null.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name differs from other activities' files, so the keys below are kept per
        // activity.
        final SharedPreferences prefs = getSharedPreferences("AuxScoreGridActivity", MODE_PRIVATE);
        if (tv != null) {
            // Replaced almost at once, because onResume follows onCreate and writes its own status
            // text.
            tv.setText(scene != null ? scene : "default");
        }
        // The spinner always offers the same three entries; with no spinner the action reports
        // type "none".
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                this, android.R.layout.simple_spinner_item,
                new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to empty input, enabled false and type
                            // "none".
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String selectedType = sp != null && sp.getSelectedItem() != null
                                ? sp.getSelectedItem().toString() : "none";
                            final int checkedModeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // With no group or nothing checked the id is -1, which matches neither
                            // mode id and gives "none"; the rb_a id gives "A" and the rb_b id
                            // gives "B".
                            final String mode = checkedModeId == modeAId ? "A" : checkedModeId == modeBId ? "B" : "none";
                            // Ticked runs setupAdapterInfoData; clear or missing checkbox runs
                            // fetchLogListList.
                            if (enabled) {
                                setupAdapterInfoData();
                            } else {
                                fetchLogListList();
                            }
                            if (tv != null) {
                                // For example, input "x", checkbox clear, "alpha" selected and
                                // nothing checked gives "Action: x enable=false type=alpha
                                // mode=none".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() makes the values visible in memory immediately and saves
                            // them in the background; onResume relies on last_action_ts being
                            // non-zero to know an action happened.
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Delay of 200 + int(random × 400), so from 200 to 599 ms;
                                        // a random value of 0.25 gives 300 ms. An interrupt ends
                                        // the wait early without skipping the post.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Widget changes must happen on the main thread, hence the
                                    // post through the main-looper handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the "Action:" text, so that text stays only
                                            // until the delay ends.
                                            if (tv != null) tv.setText("AuxScoreGridActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions inside the click, from widget reads to thread start, are
                            // only logged with their message.
                            Log.w("AuxScoreGridActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Same routine as an unticked action, without saving preferences or
                            // showing progress.
                            fetchLogListList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxScoreGridActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the one right after onCreate.
            setupAdapterInfoData();
            SharedPreferences prefs = getSharedPreferences("AuxScoreGridActivity", MODE_PRIVATE);
            // 0 is the "never acted" default; missing type and mode read as empty strings.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The onCreate locals are out of reach here, so the status view is found by name
            // again.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // After an action this shows, for example, "last=12345 type=beta mode=B";
                // otherwise "idle".
                String status = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            // Any exception, including one from setupAdapterInfoData, is logged, and the status
            // text is not updated.
            Log.w("AuxScoreGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
