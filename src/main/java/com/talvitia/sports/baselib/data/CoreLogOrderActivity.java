/*
 * An Android screen that sets a layout found by name, runs fourteen private helper routines, then
 * wires an action button and a retry button that read form inputs, update a status line and save
 * the last choice. Every helper follows one pattern: it constructs two objects, calls init on
 * each, then calls a fixed series of their methods in order. The helpers take no arguments, return
 * nothing and share no fields. The action click stores type, mode and a timestamp in a private
 * preferences file named after the activity, and onResume reads those three keys back to rebuild
 * the status text.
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
 * Holds no instance fields. State passes between onCreate, the click listeners and onResume only
 * through final locals captured by the listeners and through the preferences file.
 */
public class CoreLogOrderActivity extends Activity {
    /**
     * Called from onCreate, from onResume and from the action click when the checkbox is ticked,
     * so each of those paths runs it on the main thread.
     */
    private void processViewGuideDetail() {
        // Both objects are created fresh on each call, so nothing built here carries over to a
        // later call.
        BaseXmlData uiController = new BaseXmlData();
        // A new ExtSortEntity is paired with another type in every helper. As with the first
        // object, its init comes before its other calls.
        ExtSortEntity webBridge = new ExtSortEntity();
        uiController.init();
        webBridge.init();
        uiController.runEditRoundB();
        uiController.idleRoundD();
        uiController.idleRoundE();
        uiController.idleRoundF();
        uiController.runCommonRoundA();
        uiController.runGuideRoundF();
        webBridge.verifyAuthState();
        webBridge.applyGuideUpdate();
    }


    /**
     * Runs in onCreate, on the action click when the checkbox is unticked or absent, and on every
     * retry click.
     */
    private void loadComponentHomeStatus() {
        ProMediaData fetcher = new ProMediaData();
        ExtSortEntity netCallback = new ExtSortEntity();
        fetcher.init();
        netCallback.init();
        fetcher.pauseBriefly();
        fetcher.refreshVipWeb();
        fetcher.refreshWidgetData();
        fetcher.refreshMediaCache();
        fetcher.searchCoreCache();
        fetcher.scanSensorData();
        netCallback.waitBriefly();
        netCallback.syncSearchIndex();
        netCallback.prepareCommonState();
        netCallback.flushPendingTasks();
    }


    /**
     * This helper and the ones after it run only from onCreate, once for each creation of the
     * activity.
     */
    private void bindSettingTermsCache() {
        ExtSortEntity adapter = new ExtSortEntity();
        ProMatchData parser = new ProMatchData();
        adapter.init();
        parser.init();
        adapter.spinDelay();
        adapter.dispatchCommonEvents();
        adapter.resolveAuthToken();
        adapter.playMediaSequence();
        adapter.flushPendingTasks();
        adapter.waitBriefly();
        parser.dispatchFileMatchCycle();
        parser.idleMatchCycleA();
    }


    private void bindWebListConfig() {
        VipUtilsEntity channelSvc = new VipUtilsEntity();
        ExtSortEntity codecMgr = new ExtSortEntity();
        channelSvc.init();
        codecMgr.init();
        channelSvc.runCoreSequence();
        channelSvc.runSortThenFeed();
        channelSvc.runSettingSequence();
        codecMgr.refreshRemoteState();
        codecMgr.prepareCommonState();
        codecMgr.spinDelay();
        codecMgr.settleQueue();
    }


    private void processSettingGuideInfo() {
        ModGuideData cacheMgr = new ModGuideData();
        ExtSortEntity sockCore = new ExtSortEntity();
        cacheMgr.init();
        sockCore.init();
        cacheMgr.prepareGuideState();
        cacheMgr.refreshGuideData();
        cacheMgr.applyGuideData();
        sockCore.prepareCommonState();
        sockCore.applyGuideUpdate();
    }


    private void renderSocketDbList() {
        ModPrivacyEntity audioEngine = new ModPrivacyEntity();
        ExtSortEntity videoEngine = new ExtSortEntity();
        audioEngine.init();
        videoEngine.init();
        audioEngine.loadPrivacyState();
        audioEngine.checkPrivacyConsent();
        audioEngine.refreshPrivacyCache();
        audioEngine.syncPrivacyData();
        audioEngine.applyPrivacySettings();
        videoEngine.pushWebConfig();
        videoEngine.dispatchCommonEvents();
        videoEngine.refreshJsonCache();
        videoEngine.applyGuideUpdate();
    }


    private void applyFeedbackNetworkDetail() {
        AppWidgetData styleProxy = new AppWidgetData();
        ExtSortEntity uiFilter = new ExtSortEntity();
        styleProxy.init();
        uiFilter.init();
        styleProxy.dispatchCommonGeneral();
        styleProxy.refreshDispatchL();
        styleProxy.refreshDispatchE();
        styleProxy.refreshDispatchA();
        styleProxy.notifyDispatchB();
        uiFilter.refreshRemoteState();
        uiFilter.settleQueue();
        uiFilter.dispatchCommonEvents();
        uiFilter.playMediaSequence();
    }


    private void updateSplashSettingList() {
        AuxEditData downloader = new AuxEditData();
        ExtSortEntity dbIndexer = new ExtSortEntity();
        downloader.init();
        dbIndexer.init();
        downloader.idleProMain();
        downloader.idleAppSlot();
        downloader.startAuxApp();
        downloader.idleEditBuffer();
        downloader.commitProMain();
        downloader.publishXmView();
        dbIndexer.flushPendingTasks();
        dbIndexer.applyGuideUpdate();
    }


    private void updateViewNetworkDetail() {
        ProModuleData hbStore = new ProModuleData();
        ExtSortEntity cryptoLite = new ExtSortEntity();
        hbStore.init();
        cryptoLite.init();
        hbStore.refreshLocationModule();
        hbStore.syncTokenModule();
        hbStore.refreshLocationCache();
        hbStore.fetchPlayerStyle();
        hbStore.loadThemeModule();
        cryptoLite.refreshRemoteState();
        cryptoLite.dispatchCommonEvents();
        cryptoLite.spinDelay();
        cryptoLite.applyGuideUpdate();
    }


    private void loadBaseChatList() {
        ProModuleData localSync = new ProModuleData();
        ExtSortEntity authSigner = new ExtSortEntity();
        localSync.init();
        authSigner.init();
        localSync.prepareModuleState();
        localSync.resetContactModule();
        localSync.applyModuleUpdate();
        authSigner.syncSearchIndex();
        authSigner.flushPendingTasks();
        authSigner.waitBriefly();
    }


    private void bindBrowserMatchData() {
        AuxEditData thumbGen = new AuxEditData();
        ExtSortEntity apiEntry = new ExtSortEntity();
        thumbGen.init();
        apiEntry.init();
        thumbGen.fetchVipList();
        thumbGen.flushAuxGuide();
        thumbGen.publishXmView();
        thumbGen.saveCoreEdit();
        thumbGen.idleEditBuffer();
        apiEntry.syncSearchIndex();
        apiEntry.flushPendingTasks();
        apiEntry.refreshRemoteState();
    }


    private void createAboutSortConfig() {
        ExtTextData logger = new ExtTextData();
        ExtSortEntity metricsAgg = new ExtSortEntity();
        logger.init();
        metricsAgg.init();
        logger.runProModuleRelay();
        logger.runPayRefreshFour();
        logger.runFeedbackSyncThree();
        logger.runSensorSyncTwice();
        logger.runGuideRelay();
        metricsAgg.waitBriefly();
        metricsAgg.flushPendingTasks();
    }


    private void attachLogAuthData() {
        BaseContactData policyLoader = new BaseContactData();
        ExtSortEntity tokenChecker = new ExtSortEntity();
        policyLoader.init();
        tokenChecker.init();
        policyLoader.emptyRefreshThree();
        policyLoader.refreshListDataThree();
        policyLoader.refreshListDataFive();
        tokenChecker.prepareCommonState();
        tokenChecker.syncSearchIndex();
        tokenChecker.flushPendingTasks();
    }


    private void applyTokenCameraEntity() {
        BaseAppEntity vipParser = new BaseAppEntity();
        ExtSortEntity jsonProxy = new ExtSortEntity();
        vipParser.init();
        jsonProxy.init();
        vipParser.runAuthRelayD();
        vipParser.runMediaRelayA();
        vipParser.runUtilsRelayA();
        jsonProxy.prepareCommonState();
        jsonProxy.dispatchCommonEvents();
        jsonProxy.syncSearchIndex();
        jsonProxy.spinDelay();
    }

    /**
     * Log tag used by both lifecycle methods and both click listeners.
     */
    private static final String TAG = "CoreLogOrderActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when the package has no resource of that name and type, so the 0
        // check decides whether a content view is set at all.
        int layoutId = getResources().getIdentifier("core_activity_log_order", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a content view, each findViewById below returns null, so every view
            // reference stays null and each later use falls into its null guard.
            Log.e(TAG, "Layout not found: core_activity_log_order");
        }

        // scene stays null when there is no intent or no "scene" string extra. "default" replaces
        // it only in the log line and the status text; the variable itself is not changed.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "CoreLogOrderActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this fixed order before any view lookup and outside any try. If one
        // of them throws, onCreate stops before either button gets a listener.
        processViewGuideDetail();
        loadComponentHomeStatus();
        bindSettingTermsCache();
        bindWebListConfig();
        processSettingGuideInfo();
        renderSocketDbList();
        applyFeedbackNetworkDetail();
        updateSplashSettingList();
        updateViewNetworkDetail();
        loadBaseChatList();
        bindBrowserMatchData();
        createAboutSortConfig();
        attachLogAuthData();
        applyTokenCameraEntity();

        // Views are resolved by name; any of them may be missing from the layout.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id resolved to 0 or the view is not in the layout. The
        // casts assume the view under each name has the declared class.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so that the worker thread started on click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and mode match those used in onResume, which is how onResume sees the keys
        // written on click.
        final SharedPreferences uiPrefs = getSharedPreferences("CoreLogOrderActivity", Context.MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Three fixed entries. The spinner starts on position 0, so a click before the user
            // picks anything reports type "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // The listener is attached only when the id resolves and the view exists. Otherwise the
        // button has no click behaviour from this code.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to defaults: empty input, enabled false, type
                            // "none" and mode "none". Example: input "x", box ticked, spinner on
                            // "beta" and rb_b checked give the status "Action: x enable=true
                            // type=beta mode=B".
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group, checkedId is -1. mode becomes "A" or "B" only when
                            // checkedId equals the rb_a or rb_b id.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox chooses the helper: ticked runs processViewGuideDetail,
                            // anything else runs loadComponentHomeStatus. Either one runs
                            // synchronously on the UI thread before the status text changes.
                            if (enabled) {
                                processViewGuideDetail();
                            } else {
                                loadComponentHomeStatus();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // These are the three keys onResume reads. A nonzero timestamp is what
                            // makes onResume show the "last=" text instead of "idle".
                            uiPrefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so rapid clicks overlap and
                            // whichever thread posts last sets the final state. Math.random() *
                            // 400 lies in [0, 400), so after the int cast the sleep is 200 to 599
                            // ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt only shortens the wait; the post below
                                        // still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View updates are posted through mainHandler because Android
                                    // views may only be changed on the UI thread. The post sets
                                    // the status to the ready text and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("CoreLogOrderActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures from the click body on the UI thread, including the
                            // helper call, and logs only the message. Exceptions inside the worker
                            // thread are not caught here.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs loadComponentHomeStatus whatever the checkbox state. It
                            // saves no preferences and does not touch the progress view.
                            loadComponentHomeStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first launch, so processViewGuideDetail runs twice at
        // startup and the status set from scene in onCreate is replaced here.
        try {
            processViewGuideDetail();
            SharedPreferences uiPrefs = getSharedPreferences("CoreLogOrderActivity", Context.MODE_PRIVATE);
            // The default of 0 and the empty strings cover a start with no saved click, and lastTs
            // > 0 tests whether any action was ever recorded. Example: after a click at time T
            // with type "alpha" and mode "none", the text reads "last=T type=alpha mode=none".
            long lastTs = uiPrefs.getLong("last_action_ts", 0L);
            String lastType = uiPrefs.getString("last_type", "");
            String lastMode = uiPrefs.getString("last_mode", "");
            // The status view is looked up again because the references from onCreate are locals
            // of that method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Exceptions from the helper, the preferences read or the lookup are logged by message
            // only and not rethrown.
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
