/*
 * Sets up a screen whose layout and widgets are all found by resource name at run time, so a
 * missing resource disables only the part that needs it. onCreate runs eleven private routines in
 * a fixed order. Each routine builds two new helper objects, calls init() on both and then a fixed
 * series of their methods. onCreate then wires an action button and a retry button. The action
 * records its inputs in a private SharedPreferences file, which onResume reads back to fill the
 * status text, and a background thread with a main-looper Handler later resets the status and
 * hides the progress view.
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
 * Declares no fields: every view reference and the preferences handle are locals of onCreate
 * captured by the listeners, so onResume has to look the status view up again.
 */
public class AuxListHelpActivity extends Activity {

    /**
     * Runs only from onCreate. Like every routine here, it calls init() on both objects before any
     * other call on them and keeps neither after returning, so each call starts from fresh
     * instances.
     */
    private void applyAudioChartInfo() {
        CoreEditData core0 = new CoreEditData();
        ExtSortEntity ext1 = new ExtSortEntity();
        core0.init();
        ext1.init();
        core0.loadCoreConfig();
        core0.applyCoreFilter();
        core0.saveCoreState();
        core0.resetCoreCache();
        core0.syncCoreIndex();
        core0.flushCoreBuffer();
        ext1.refreshRemoteState();
        ext1.playMediaSequence();
        ext1.syncSearchIndex();
    }

    /**
     * Called from three places: first in onCreate, from the action button when the checkbox is
     * ticked, and at the start of every onResume, so a normal start runs it twice in a row.
     */
    private void fetchBaseHtmlInfo() {
        VipUtilsEntity vip0 = new VipUtilsEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        vip0.init();
        ext1.init();
        vip0.runFeedbackThenMain();
        vip0.runGuideThenSetting();
        vip0.runThemeThenCache();
        vip0.runEmptyNoop();
        vip0.runAuthChainMain();
        ext1.flushPendingTasks();
        ext1.resolveAuthToken();
        ext1.applyGuideUpdate();
    }

    private void fetchChartTeamEntity() {
        AuxAppEntity aux0 = new AuxAppEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        aux0.init();
        ext1.init();
        aux0.idleVipCore();
        aux0.clearExtText();
        aux0.refreshXmSearch();
        aux0.syncBaseApp();
        aux0.warmModPrivacy();
        aux0.writeBaseXml();
        ext1.refreshRemoteState();
        ext1.syncSearchIndex();
    }

    /**
     * The ProMatchData calls all run before the two ExtSortEntity calls; the order within each
     * object is fixed by this sequence.
     */
    private void fetchSystemAudioStatus() {
        ProMatchData pro0 = new ProMatchData();
        ExtSortEntity ext1 = new ExtSortEntity();
        pro0.init();
        ext1.init();
        pro0.dispatchViewCycle();
        pro0.dispatchLocationCycle();
        pro0.dispatchSearchMatchCycle();
        pro0.dispatchFileMatchCycle();
        ext1.playMediaSequence();
        ext1.prepareCommonState();
    }

    private void fetchTokenAboutInfo() {
        GenCommonEntity gen0 = new GenCommonEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        gen0.init();
        ext1.init();
        gen0.recurseSearchEntity();
        gen0.resetJsonBuffers();
        gen0.pollProMedia();
        ext1.applyGuideUpdate();
        ext1.resolveAuthToken();
        ext1.commitEditBuffer();
    }

    private void refreshSearchJsonCache() {
        AuxEditData aux0 = new AuxEditData();
        ExtSortEntity ext1 = new ExtSortEntity();
        aux0.init();
        ext1.init();
        aux0.idleEditSlot();
        aux0.idleVipList();
        aux0.fetchVipList();
        aux0.spinBaseApp();
        aux0.flushAuxGuide();
        ext1.waitBriefly();
        ext1.resolveAuthToken();
    }

    private void renderComponentAboutEntity() {
        AuxGuideData aux0 = new AuxGuideData();
        ExtSortEntity ext1 = new ExtSortEntity();
        aux0.init();
        ext1.init();
        aux0.runPlayerRoutine();
        aux0.runAboutBatch();
        aux0.runConfigBatch();
        aux0.runAuthBatch();
        aux0.runMainBatch();
        ext1.prepareCommonState();
        ext1.refreshRemoteState();
    }

    /**
     * Unlike the other routines, the ExtSortEntity is created and initialised first here, and its
     * six calls all run before the two ProMatchData calls.
     */
    private void renderDataDeviceEntity() {
        ExtSortEntity ext0 = new ExtSortEntity();
        ProMatchData pro1 = new ProMatchData();
        ext0.init();
        pro1.init();
        ext0.refreshJsonCache();
        ext0.waitBriefly();
        ext0.spinDelay();
        ext0.refreshRemoteState();
        ext0.flushPendingTasks();
        ext0.tickWait();
        pro1.idleMatchCycleB();
        pro1.dispatchUtilsMatchCycle();
    }

    private void setupApiComponentStatus() {
        ProPlayerEntity pro0 = new ProPlayerEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        pro0.init();
        ext1.init();
        pro0.loadPlayerProfile();
        pro0.loadPrivacyState();
        pro0.syncVipListState();
        pro0.refreshConfigState();
        ext1.resolveAuthToken();
        ext1.refreshRemoteState();
        ext1.tickWait();
        ext1.syncSearchIndex();
    }

    private void setupConfigAuthDetail() {
        CoreAuthEntity core0 = new CoreAuthEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        core0.init();
        ext1.init();
        core0.checkCoreAuth();
        core0.loadAuthToken();
        core0.flushAuthCache();
        ext1.refreshJsonCache();
        ext1.settleQueue();
        ext1.flushPendingTasks();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button.
     */
    private void updateCacheTokenList() {
        AppLocationEntity app0 = new AppLocationEntity();
        ExtSortEntity ext1 = new ExtSortEntity();
        app0.init();
        ext1.init();
        app0.loadExtFile();
        app0.searchCoreLocation();
        app0.warmLocationCache();
        app0.placeholderAuthStep();
        ext1.prepareCommonState();
        ext1.syncSearchIndex();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; the activity
        // then only logs and goes on without a content view.
        int layoutId = getResources().getIdentifier("aux_activity_list_help", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxListHelpActivity", "Layout not found: aux_activity_list_help");
        }
        // The optional "scene" extra is used only for the log line and the first status text; a
        // missing intent or extra becomes "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxListHelpActivity", "AuxListHelpActivity created, scene=" + (scene != null ? scene : "default"));
        // All eleven routines run synchronously on the main thread, in this order, before any view
        // is wired, so their total time delays the first frame.
        fetchBaseHtmlInfo();
        updateCacheTokenList();
        setupConfigAuthDetail();
        renderDataDeviceEntity();
        setupApiComponentStatus();
        applyAudioChartInfo();
        fetchTokenAboutInfo();
        fetchSystemAudioStatus();
        fetchChartTeamEntity();
        renderComponentAboutEntity();
        refreshSearchJsonCache();
        // Each id is 0 when the named resource is absent; every lookup below checks for 0 before
        // calling findViewById, and any view may still end up null, so all later uses are
        // null-guarded.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never looked up as views; they are only compared with the radio
        // group's checked id in the action listener.
        int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // A Handler on the main looper lets the background thread below hand its UI updates back
        // to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private preferences file named after this activity; onResume reads the same file and
        // keys.
        final SharedPreferences prefs = getSharedPreferences("AuxListHelpActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs after onCreate and sets this view again, so the scene text is replaced
            // right away.
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // Three fixed entries; the selected entry's text is what the action stores under
            // last_type.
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
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // and type "none" when there is no spinner or no selection.
                            final String input = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String selectedType = sp != null && sp.getSelectedItem() != null
                                ? sp.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group also gives -1. A checked id equal to modeBId maps to
                            // "B"; -1 or any other button maps to "none".
                            final int checkedModeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            final String mode = checkedModeId == modeAId ? "A" : checkedModeId == modeBId ? "B" : "none";
                            // The checkbox picks which routine runs: ticked runs
                            // fetchBaseHtmlInfo, clear runs updateCacheTokenList.
                            if (enabled) {
                                fetchBaseHtmlInfo();
                            } else {
                                updateCacheTokenList();
                            }
                            if (tv != null) {
                                // For example, input "abc", checkbox ticked, "beta" selected and
                                // rb_a checked gives "Action: abc enable=true type=beta mode=A".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory values at once and writes to disk
                            // asynchronously, so a later onResume in the same process sees them.
                            // The timestamp is wall-clock milliseconds, never 0, which is what
                            // onResume tests.
                            prefs.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The sleep is 200 plus an int in 0..399, so it lasts 200 to 599 ms; a
                            // random value of 0.5 gives 400 ms. An interrupted sleep simply posts
                            // the reset sooner.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of being run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Overwrites the "Action:" text written by the click,
                                            // so that text shows only for the length of the delay.
                                            if (tv != null) tv.setText("AuxListHelpActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception raised while reading widgets, running the routine or
                            // starting the thread is logged with its message only, and the click
                            // ends there.
                            Log.w("AuxListHelpActivity", "Action failed: " + e.getMessage());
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
                            // Repeats the same routine as an unticked action, but records nothing
                            // in preferences and shows no progress.
                            updateCacheTokenList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxListHelpActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the screen, including right after onCreate.
            fetchBaseHtmlInfo();
            SharedPreferences prefs = getSharedPreferences("AuxListHelpActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been recorded yet; type and mode default to
            // empty strings.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The views from onCreate are locals there, so the status view is looked up again by
            // name.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // After one action this shows, for example, "last=12345 type=gamma mode=none";
                // with no action stored it shows "idle".
                String status = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            // A failure anywhere in the block, including in fetchBaseHtmlInfo, is logged and
            // leaves the status text as it was.
            Log.w("AuxListHelpActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
