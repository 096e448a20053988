/*
 * Shows a status screen whose layout and view ids are looked up by name at runtime, so a missing
 * resource leaves the related view null and its feature off instead of failing. onCreate sets the
 * layout and runs thirteen setup routines in a fixed order. It then fills the status text and
 * spinner and wires an action button and a retry button. The action button records the chosen
 * type, mode and time in the SharedPreferences file that onResume reads back to show the last
 * action. A worker thread later restores the status text on the main thread.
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

public class AppCacheResultActivity extends Activity {

    /**
     * Every routine below follows one shape: build a collaborator and an ExtSortEntity, and call
     * init on both before anything else. It then runs a fixed list of steps on the collaborator,
     * followed by a few on the ExtSortEntity; nothing is kept after the routine returns.
     */
    private void applyColorNotifyInfo() {
        CoreEditData coreData = new CoreEditData();
        ExtSortEntity extEntity = new ExtSortEntity();
        coreData.init();
        extEntity.init();
        coreData.applyEditColor();
        coreData.notifyEditChange();
        coreData.flushEditBuffer();
        extEntity.refreshRemoteState();
        extEntity.tickWait();
        extEntity.playMediaSequence();
        extEntity.dispatchCommonEvents();
    }

    private void attachCoreContactCache() {
        XmSearchEntity searchEntity = new XmSearchEntity();
        ExtSortEntity extEntity = new ExtSortEntity();
        searchEntity.init();
        extEntity.init();
        searchEntity.attachSearchCache();
        searchEntity.loadSearchIndex();
        searchEntity.refreshSearchKeys();
        searchEntity.syncSearchContact();
        searchEntity.flushSearchQueue();
        extEntity.refreshJsonCache();
        extEntity.playMediaSequence();
    }

    /**
     * Runs once in onCreate, on every action click with the checkbox checked, and on every
     * onResume, so its cost is paid each time the screen returns.
     */
    private void attachScoreLayoutStatus() {
        AuxThemeData auxThemeData = new AuxThemeData();
        ExtSortEntity extEntity = new ExtSortEntity();
        auxThemeData.init();
        extEntity.init();
        auxThemeData.runSearchChain();
        auxThemeData.runLocationChain();
        auxThemeData.runDeviceChain();
        auxThemeData.runEditChain();
        extEntity.refreshJsonCache();
        extEntity.commitEditBuffer();
        extEntity.prepareCommonState();
    }

    private void bindStatusGuideEntity() {
        ProMatchData matchData = new ProMatchData();
        ExtSortEntity extEntity = new ExtSortEntity();
        matchData.init();
        extEntity.init();
        matchData.dispatchViewCycle();
        matchData.dispatchLocationCycle();
        matchData.dispatchSearchMatchCycle();
        matchData.recurseXmlCycle();
        matchData.dispatchUtilsMatchCycle();
        matchData.dispatchFileMatchCycle();
        extEntity.syncSearchIndex();
        extEntity.flushPendingTasks();
    }

    private void createChatFontConfig() {
        ProModuleData moduleData = new ProModuleData();
        ExtSortEntity extEntity = new ExtSortEntity();
        moduleData.init();
        extEntity.init();
        moduleData.refreshDeviceModule();
        moduleData.flushTextModule();
        moduleData.loadAuthModule();
        extEntity.tickWait();
        extEntity.applyGuideUpdate();
    }

    /**
     * AppAboutEntity's init is empty. saveCoreEdit alone reaches CoreEditData.saveEditState twice,
     * and syncAuxAppState reaches AuxAppEntity.scheduleAboutSync twice.
     */
    private void fetchLoginToolsInfo() {
        AppAboutEntity aboutEntity = new AppAboutEntity();
        ExtSortEntity extEntity = new ExtSortEntity();
        aboutEntity.init();
        extEntity.init();
        aboutEntity.refreshVipUtils();
        aboutEntity.idleWaitLong();
        aboutEntity.saveCoreEdit();
        aboutEntity.pushProTask();
        aboutEntity.refreshAppFeedback();
        aboutEntity.syncAuxAppState();
        extEntity.resolveAuthToken();
        extEntity.spinDelay();
    }

    private void initEntityViewStatus() {
        AppSortData sortData = new AppSortData();
        ExtSortEntity extEntity = new ExtSortEntity();
        sortData.init();
        extEntity.init();
        sortData.runSearchChain();
        sortData.idleLoopG();
        sortData.runLocationChainB();
        sortData.idleLoopB();
        extEntity.flushPendingTasks();
        extEntity.verifyAuthState();
        extEntity.resolveAuthToken();
    }

    private void prepareBaseGuideEntity() {
        AppWidgetData widgetData = new AppWidgetData();
        ExtSortEntity extEntity = new ExtSortEntity();
        widgetData.init();
        extEntity.init();
        widgetData.refreshDispatchB();
        widgetData.refreshDispatchF();
        widgetData.idleLoopC();
        widgetData.dispatchTextExt();
        widgetData.idleLoopA();
        extEntity.spinDelay();
        extEntity.syncSearchIndex();
    }

    private void prepareCacheXmlList() {
        AppAboutEntity aboutEntity = new AppAboutEntity();
        ExtSortEntity extEntity = new ExtSortEntity();
        aboutEntity.init();
        extEntity.init();
        aboutEntity.syncXmView();
        aboutEntity.loadVipWeb();
        aboutEntity.pushProMedia();
        extEntity.settleQueue();
        extEntity.resolveAuthToken();
        extEntity.waitBriefly();
        extEntity.refreshRemoteState();
    }

    /**
     * Runs once in onCreate, on each action click with the checkbox cleared or missing, and on
     * each retry click.
     */
    private void prepareColorScoreStatus() {
        VipCoreEntity coreEntity = new VipCoreEntity();
        ExtSortEntity extEntity = new ExtSortEntity();
        coreEntity.init();
        extEntity.init();
        coreEntity.runCycleOmicron();
        coreEntity.runCycleSigma();
        coreEntity.runCycleAlpha();
        coreEntity.runCycleUpsilon();
        coreEntity.pauseShortA();
        coreEntity.runCycleBeta();
        extEntity.pushWebConfig();
        extEntity.waitBriefly();
    }

    private void processMainComponentCache() {
        XmJsonEntity jsonEntity = new XmJsonEntity();
        ExtSortEntity extEntity = new ExtSortEntity();
        jsonEntity.init();
        extEntity.init();
        jsonEntity.parseJsonCache();
        jsonEntity.loadJsonModel();
        jsonEntity.refreshJsonView();
        jsonEntity.syncJsonComponent();
        jsonEntity.flushJsonBuffer();
        extEntity.spinDelay();
        extEntity.commitEditBuffer();
        extEntity.dispatchCommonEvents();
    }

    /**
     * Worked count through AppAudioEntity alone: refreshProModuleAudio makes 16 syncWebAudio
     * calls, refreshXmViewAudio 32 and refreshVipMediaAudio 4, so one run makes 52.
     */
    private void processNotifyBaseDetail() {
        AppAudioEntity audioEntity = new AppAudioEntity();
        ExtSortEntity extEntity = new ExtSortEntity();
        audioEntity.init();
        extEntity.init();
        audioEntity.refreshProModuleAudio();
        audioEntity.refreshXmViewAudio();
        audioEntity.refreshVipMediaAudio();
        extEntity.waitBriefly();
        extEntity.syncSearchIndex();
        extEntity.spinDelay();
    }

    private void syncModelXmlCache() {
        GenGuideData genGuideData = new GenGuideData();
        ExtSortEntity extEntity = new ExtSortEntity();
        genGuideData.init();
        extEntity.init();
        genGuideData.syncVipStyle();
        genGuideData.syncSearchChain();
        genGuideData.refreshCoreSearch();
        genGuideData.idleSpinG();
        genGuideData.refreshVipMedia();
        extEntity.applyGuideUpdate();
        extEntity.syncSearchIndex();
        extEntity.verifyAuthState();
        extEntity.dispatchCommonEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case the layout is
        // skipped and only logged, and the null checks below absorb the views that are then not
        // found.
        int lidApp = getResources().getIdentifier("app_activity_cache_result", "layout", getPackageName());
        if (lidApp != 0) {
            setContentView(lidApp);
        } else {
            Log.e("AppCacheResultActivity", "Layout not found: app_activity_cache_result"); // 资源缺失
        }
        // A null intent and a missing extra both give null, which the log and the status text show
        // as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppCacheResultActivity", "AppCacheResultActivity created, scene="
                + (scene != null ? scene : "default"));

        // The thirteen routines run synchronously on the main thread before any view is looked up
        // or any listener is set, so the screen does not respond until all of them return.
        attachScoreLayoutStatus();
        prepareColorScoreStatus();
        attachCoreContactCache();
        applyColorNotifyInfo();
        prepareCacheXmlList();
        createChatFontConfig();
        prepareBaseGuideEntity();
        processMainComponentCache();
        processNotifyBaseDetail();
        fetchLoginToolsInfo();
        bindStatusGuideEntity();
        initEntityViewStatus();
        syncModelXmlCache();

        // Each id is 0 when absent, and a 0 id is never passed to findViewById, so the matching
        // view stays null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Copied into final locals so the anonymous click listener can capture them; they are
        // compared with the checked radio id, not looked up as views.
        final int rbA = rbAId;
        final int rbB = rbBId;

        // Bound to the main looper so the worker thread started on each action click can hand its
        // view updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // OnResume reads the same file name, so the two must match.
        final SharedPreferences sp = getSharedPreferences("AppCacheResultActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs right after onCreate and writes either the last stored action or
            // "idle" into the same view, so this text is replaced almost at once.
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed entries. The spinner selects the first, "alpha", until the user picks
            // another, so type falls back to "none" only when the spinner is missing or has no
            // selection.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field gives an empty string and a missing checkbox
                            // counts as unchecked, so the handler runs with defaults rather than
                            // stopping.
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, so mode
                            // stays "none". With rgMode missing the value is also -1, which matches
                            // neither rbA nor rbB.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbA) mode = "A";
                            else if (checkedId == rbB) mode = "B";

                            if (enabled) {
                                attachScoreLayoutStatus();
                            } else {
                                prepareColorScoreStatus();
                            }
                            if (tv != null) {
                                // Example: input "hi", box checked, spinner on "beta" and the
                                // first radio checked gives "Action: hi enable=true type=beta
                                // mode=A".
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a following onResume reads these values even
                            // before the write finishes.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the cast yields 0 to 399 and
                                    // the delay is 200 to 599 ms; for example, 0.5 gives 200 + 200
                                    // = 400 ms.
                                    int delay = 200 + (int) (Math.random() * 400);
                                    // The sleep runs off the main thread so the screen stays
                                    // responsive. An interrupt only cuts the wait short, and the
                                    // reset below is still posted.
                                    try { Thread.sleep(delay); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler. With several quick clicks, each
                                    // thread posts its own reset, and the first to run hides the
                                    // progress even while later ones are still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AppCacheResultActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the steps above is logged by its message and
                            // swallowed, and the steps after the throwing one, such as the status
                            // text or the saved preferences, are skipped.
                            Log.w("AppCacheResultActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only prepareColorScoreStatus and writes no preferences,
                            // so the next onResume still shows the last recorded action instead of
                            // "Retry".
                            prepareColorScoreStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AppCacheResultActivity", "Retry failed: " + e.getMessage());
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
            attachScoreLayoutStatus();
            SharedPreferences sp = getSharedPreferences("AppCacheResultActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when no action has been saved, selects "idle".
            // A saved action at time 1000 with type beta and mode A shows "last=1000 type=beta
            // mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Catching here keeps an exception from these steps from propagating out of onResume.
            Log.w("AppCacheResultActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
