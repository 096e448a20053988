/*
 * Screen activity that loads its layout and views by resource name at runtime, runs sixteen
 * private helper routines, and wires optional action and retry buttons. Each helper creates fresh
 * local instances of one routine class plus an ExtSortEntity, calls init on both first, then makes
 * a fixed sequence of calls; no state is kept between helpers. The action button records the
 * chosen type, mode and a timestamp in the private SharedPreferences file named after the
 * activity, which onResume later reads back to fill the status text. A background thread with a
 * random delay posts back through a main-looper Handler to reset the status and hide the loading
 * view.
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

public class AppScoreInfoActivity extends Activity {
    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is
     * checked, so it can run many times over the activity's life; its objects are local and
     * discarded when it returns.
     */
    private void setupTextPrivacyData() {
        VipUtilsEntity dataV = new VipUtilsEntity();
        ExtSortEntity dataA = new ExtSortEntity();
        dataV.init();
        dataA.init();
        dataV.runMainChain();
        dataV.runLocationChain();
        dataV.runCacheThenTheme();
        dataV.runGuideChain();
        dataA.playMediaSequence();
        dataA.dispatchCommonEvents();
        dataA.pushWebConfig();
        dataA.resolveAuthToken();
    }

    /**
     * Called only from onCreate; creates its own instances, so it shares nothing with the other
     * helpers.
     */
    private void fetchAboutSplashList() {
        VipUtilsEntity dataV = new VipUtilsEntity();
        ExtSortEntity dataA = new ExtSortEntity();
        dataV.init();
        dataA.init();
        dataV.runSearchThenToken();
        dataV.runWidgetThenPlayer();
        dataV.runWidgetChain();
        dataV.runAudioChain();
        dataV.runSettingChain();
        dataV.runAuthChainMain();
        dataA.dispatchCommonEvents();
        dataA.syncSearchIndex();
        dataA.commitEditBuffer();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void initHtmlFeedbackList() {
        CoreEditData dataC = new CoreEditData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataC.init();
        dataA.init();
        dataC.prepareEditState();
        dataC.loadEditDraft();
        dataC.validateEditInput();
        dataC.applyEditChanges();
        dataC.saveEditDraft();
        dataC.finishEditSession();
        dataA.dispatchCommonEvents();
        dataA.verifyAuthState();
    }

    /**
     * Called only from onCreate, after applySqlResultStatus has been called.
     */
    private void fetchEntityMainInfo() {
        AppSortData dataS = new AppSortData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataS.init();
        dataA.init();
        dataS.runMediaChainA();
        dataS.runTextChainA();
        dataS.runEntityChainA();
        dataA.tickWait();
        dataA.resolveAuthToken();
    }

    private void fetchGridUserEntity() {
        ExtTextData dataE = new ExtTextData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataE.init();
        dataA.init();
        dataE.reloadWidgetRecursive();
        dataE.runLocationRelay();
        dataE.runGuideRelay();
        dataA.commitEditBuffer();
        dataA.flushPendingTasks();
        dataA.verifyAuthState();
        dataA.applyGuideUpdate();
    }

    private void fetchUtilsUserCache() {
        ExtConfigData dataE = new ExtConfigData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataE.init();
        dataA.init();
        dataE.idleCheckE();
        dataE.loopBaseXml();
        dataE.loopAppLocation();
        dataE.idleCheckB();
        dataE.loopAuxGuide();
        dataE.loopProMedia();
        dataA.refreshJsonCache();
        dataA.resolveAuthToken();
        dataA.verifyAuthState();
        dataA.prepareCommonState();
    }

    /**
     * Called third in onCreate, after initHtmlFeedbackList.
     */
    private void updateSqlProfileEntity() {
        AuxEditData dataU = new AuxEditData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataU.init();
        dataA.init();
        dataU.fetchVipList();
        dataU.saveCoreEdit();
        dataU.applyVipCore();
        dataU.publishXmView();
        dataU.idleProMain();
        dataA.tickWait();
        dataA.resolveAuthToken();
    }

    private void loadCameraLoginDetail() {
        ModSensorEntity dataM = new ModSensorEntity();
        ExtSortEntity dataA = new ExtSortEntity();
        dataM.init();
        dataA.init();
        dataM.syncVipList();
        dataM.syncAuxApp();
        dataM.pollProMain();
        dataM.refreshProMain();
        dataA.commitEditBuffer();
        dataA.syncSearchIndex();
        dataA.pushWebConfig();
        dataA.spinDelay();
    }

    private void prepareMapTeamList() {
        ModGuideData dataM = new ModGuideData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataM.init();
        dataA.init();
        dataM.initGuideSteps();
        dataM.loadGuidePages();
        dataM.applyGuideState();
        dataA.tickWait();
        dataA.settleQueue();
        dataA.pushWebConfig();
        dataA.refreshRemoteState();
    }

    /**
     * Called only from onCreate.
     */
    private void syncClientJsonData() {
        BaseContactData dataB = new BaseContactData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataB.init();
        dataA.init();
        dataB.refreshEditAuxRecursive();
        dataB.refreshModuleGuideTwice();
        dataB.refreshSortGuideTwice();
        dataA.spinDelay();
        dataA.pushWebConfig();
        dataA.playMediaSequence();
    }

    private void applySqlResultStatus() {
        VipStyleEntity dataV = new VipStyleEntity();
        ExtSortEntity dataA = new ExtSortEntity();
        dataV.init();
        dataA.init();
        dataV.idleSpin1c();
        dataV.loadProPlayer();
        dataV.loadProAuth();
        dataV.idleSpin5();
        dataV.reloadMainEntity();
        dataA.commitEditBuffer();
        dataA.syncSearchIndex();
        dataA.pushWebConfig();
        dataA.spinDelay();
    }

    private void syncMainTokenList() {
        ProMatchData dataP = new ProMatchData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataP.init();
        dataA.init();
        dataP.dispatchEditCycle();
        dataP.dispatchSearchMatchCycle();
        dataP.dispatchViewCycle();
        dataP.dispatchUtilsMatchCycle();
        dataA.refreshJsonCache();
        dataA.dispatchCommonEvents();
        dataA.spinDelay();
        dataA.refreshRemoteState();
    }

    private void refreshLoginMatchInfo() {
        ProMainEntity dataP = new ProMainEntity();
        ExtSortEntity dataA = new ExtSortEntity();
        dataP.init();
        dataA.init();
        dataP.dispatchSortCycle();
        dataP.syncMediaCycle();
        dataP.syncConfigCycle();
        dataA.refreshRemoteState();
        dataA.refreshJsonCache();
    }

    /**
     * Uses the same routine class as syncClientJsonData but a different call sequence; called only
     * from onCreate.
     */
    private void refreshMessageSettingData() {
        BaseContactData dataB = new BaseContactData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataB.init();
        dataA.init();
        dataB.refreshAppEntityOnce();
        dataB.refreshModuleGuideTwice();
        dataB.refreshAppInfoTwice();
        dataB.refreshSortGuideTwice();
        dataA.syncSearchIndex();
        dataA.waitBriefly();
        dataA.refreshJsonCache();
    }

    private void updateGridMatchConfig() {
        CoreTokenData dataC = new CoreTokenData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataC.init();
        dataA.init();
        dataC.refreshGenCommonTokens();
        dataC.idleTokensLong();
        dataC.idleTokensShort();
        dataC.refreshSortTokens();
        dataC.refreshProTokens();
        dataA.prepareCommonState();
        dataA.applyGuideUpdate();
        dataA.playMediaSequence();
    }

    private void applyWidgetLogInfo() {
        CoreNotifyData dataC = new CoreNotifyData();
        ExtSortEntity dataA = new ExtSortEntity();
        dataC.init();
        dataA.init();
        dataC.pauseBriefly();
        dataC.runAuthChain();
        dataC.runLocationChain();
        dataA.prepareCommonState();
        dataA.tickWait();
        dataA.resolveAuthToken();
        dataA.spinDelay();
    }

    /**
     * Nothing here is wrapped in try/catch, so an exception from any helper below escapes
     * onCreate, unlike the listeners and onResume, which log and continue.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the activity then stays without
        // content and only logs the error.
        int layoutId = getResources().getIdentifier("app_activity_score_info", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppScoreInfoActivity", "Layout not found: app_activity_score_info");
        }

        // The scene extra may be absent; null is shown as "default" both in the log and in the
        // status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppScoreInfoActivity", "AppScoreInfoActivity created, scene=" + (scene != null ? scene : "default"));
        // All sixteen helpers run synchronously on the main thread, in this fixed order, before
        // any view is looked up or any listener is attached.
        setupTextPrivacyData();
        initHtmlFeedbackList();
        updateSqlProfileEntity();
        fetchGridUserEntity();
        refreshMessageSettingData();
        prepareMapTeamList();
        fetchEntityMainInfo();
        applySqlResultStatus();
        loadCameraLoginDetail();
        fetchAboutSplashList();
        syncClientJsonData();
        fetchUtilsUserCache();
        syncMainTokenList();
        refreshLoginMatchInfo();
        updateGridMatchConfig();
        applyWidgetLogInfo();

        // Each id is resolved by name, and 0 means the resource does not exist; the views below
        // are then null, and every later use checks for null.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View loadingView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableView = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the background thread started by the action button can post
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preference file name that onResume reads, which is what links the last saved action
        // to the resumed status text.
        final SharedPreferences prefs = getSharedPreferences("AppScoreInfoActivity", Activity.MODE_PRIVATE);

        if (statusView != null) {
            // This text is soon replaced, because onResume always follows onCreate and overwrites
            // the status view.
            statusView.setText(scene == null ? "default" : scene);
        }

        // The spinner gets three fixed entries; the selected entry's string becomes the stored
        // "last_type".
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                // Captured so the listener can map the checked radio id to a mode letter.
                final int fRadioAId = radioAId;
                final int fRadioBId = radioBId;
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty input, enabled false,
                            // type "none".
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            int selected = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // Example: if rb_b is checked, selected equals fRadioBId and mode is
                            // "B". With no group or nothing checked, selected is -1 and mode is
                            // "none", unless a radio id also resolved to -1, which it does not,
                            // since missing ids are 0.
                            String mode = selected == fRadioAId ? "A" : (selected == fRadioBId ? "B" : "none");

                            // The checkbox state chooses which helper runs on each click; exactly
                            // one of the two runs.
                            if (enabled) {
                                setupTextPrivacyData();
                            } else {
                                initHtmlFeedbackList();
                            }

                            if (statusView != null) {
                                // Summarises the current inputs; this text is replaced with
                                // "ready" when the delayed task finishes.
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (loadingView != null) {
                                loadingView.setVisibility(View.VISIBLE);
                            }

                            // apply() writes asynchronously, and the timestamp stored here is what
                            // onResume tests for being greater than 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so quick repeated clicks overlap,
                            // and the first thread to finish hides the loading view even while
                            // later ones are still waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms; an interrupt only
                                        // ends the wait early, and the post below still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the update is
                                    // posted through the main-looper handler instead of being made
                                    // on this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("AppScoreInfoActivity ready");
                                            }
                                            if (loadingView != null) {
                                                loadingView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only code run inside onClick; an exception thrown
                            // later in the worker thread or in the posted runnable is not caught
                            // here.
                            Log.w("AppScoreInfoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button is optional; when its id or view is missing, no listener is attached.
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same helper as an unchecked action click, but it neither
                            // writes preferences nor touches the loading view.
                            initHtmlFeedbackList();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppScoreInfoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the foreground, so setupTextPrivacyData runs
     * again each time and the status text is rebuilt from the stored values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            setupTextPrivacyData();
            SharedPreferences prefs = getSharedPreferences("AppScoreInfoActivity", Activity.MODE_PRIVATE);
            // 0 is the default when no action has ever been saved, which makes the status "idle";
            // after a click the status shows, for example, "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in a local
            // variable, not in a field.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // Any exception from the helper or from the view lookup is logged here and does not
            // stop the resume.
            Log.w("AppScoreInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
