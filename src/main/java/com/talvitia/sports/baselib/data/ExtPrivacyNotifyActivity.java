/*
 * Activity that shows a layout looked up by name at runtime, reads an optional "scene" string
 * extra, and runs thirteen private helper routines before it wires up its views. Each helper makes
 * fresh local instances of two helper classes, calls init on both, then calls a fixed list of
 * their methods, so no helper reuses another's objects. The action button reads the text field,
 * checkbox, spinner and radio group and shows a summary. It saves type, mode and a timestamp in
 * private SharedPreferences and resets the status text on the main thread after a short random
 * delay. onResume reads those saved values back into the status text.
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
 * Has no fields: views, the main-thread handler and the preferences live as final locals in
 * onCreate so the click listeners can capture them.
 */
public class ExtPrivacyNotifyActivity extends Activity {

    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so it can run many times per screen.
     */
    private void fetchFeedbackReportConfig() {
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        ProMatchData proMatchData = new ProMatchData();

        // Both objects get init before any other call on them, the same pattern every helper here
        // follows.
        auxSortEntity.init();
        proMatchData.init();

        auxSortEntity.commitEditBuffer();
        auxSortEntity.applyGuideUpdate();
        auxSortEntity.verifyAuthState();
        auxSortEntity.playMediaSequence();
        auxSortEntity.settleQueue();

        proMatchData.idleMatchCycleB();

        proMatchData.idleMatchCycleA();

        proMatchData.dispatchViewListCycle();
        proMatchData.dispatchLocationCycle();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void setupOrderSearchEntity() {
        ModGuideData modGuideData = new ModGuideData();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        modGuideData.init();
        auxSortEntity.init();

        modGuideData.prepareGuideData();
        modGuideData.loadGuideItems();
        modGuideData.applyGuideState();
        modGuideData.commitGuideData();

        auxSortEntity.resolveAuthToken();
        auxSortEntity.verifyAuthState();
    }

    /**
     * Runs only once, from onCreate; the VipStyleEntity calls all finish before the ExtSortEntity
     * calls start.
     */
    private void processLayoutBrowserConfig() {
        VipStyleEntity repoStyleEntity = new VipStyleEntity();
        ExtSortEntity auxSortEntity = new ExtSortEntity();

        repoStyleEntity.init();
        auxSortEntity.init();

        repoStyleEntity.loadGenAudioChain();
        repoStyleEntity.reloadBaseApp();
        repoStyleEntity.idleSpin2();
        repoStyleEntity.idleSpin1();
        repoStyleEntity.loadProPlayer();

        auxSortEntity.playMediaSequence();
        auxSortEntity.verifyAuthState();
    }

    /**
     * Runs only once, from onCreate; the five search calls run in a row before the ExtSortEntity
     * calls.
     */
    private void startSocketCacheInfo() {
        CoreSearchData coreSearchData = new CoreSearchData();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        coreSearchData.init();
        auxSortEntity.init();

        coreSearchData.runContactSearch();
        coreSearchData.runVideoSearch();
        coreSearchData.runAboutSearch();
        coreSearchData.runAppSearch();
        coreSearchData.runWidgetLookup();

        auxSortEntity.commitEditBuffer();
        auxSortEntity.dispatchCommonEvents();
        auxSortEntity.playMediaSequence();
    }

    /**
     * Runs only once, from onCreate, with the XmViewData calls first and the ExtSortEntity calls
     * after.
     */
    private void updateTokenModelCache() {
        XmViewData xmViewData = new XmViewData();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        xmViewData.init();
        auxSortEntity.init();

        xmViewData.idleTick();
        xmViewData.runListCycle();
        xmViewData.runPrivacyCycle();
        xmViewData.runLocationCycle();
        xmViewData.runTokenCycle();
        xmViewData.runMainSync();

        auxSortEntity.prepareCommonState();
        auxSortEntity.commitEditBuffer();
        auxSortEntity.playMediaSequence();
    }

    /**
     * The cache calls run as one block from openCache to closeCache, and only then do the
     * ExtSortEntity calls run.
     */
    private void refreshPrivacyHtmlData() {
        CoreCacheEntity coreCacheEntity = new CoreCacheEntity();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        coreCacheEntity.init();
        auxSortEntity.init();

        coreCacheEntity.openCache();
        coreCacheEntity.loadCacheEntries();
        coreCacheEntity.refreshCacheIndex();
        coreCacheEntity.trimCache();
        coreCacheEntity.flushCache();
        coreCacheEntity.closeCache();

        auxSortEntity.verifyAuthState();
        auxSortEntity.settleQueue();
        auxSortEntity.refreshRemoteState();
        auxSortEntity.resolveAuthToken();
    }

    /**
     * Runs only once, from onCreate; syncPayPluginInfo also uses BaseAppEntity, but each routine
     * makes its own instance.
     */
    private void processReportSplashDetail() {
        BaseAppEntity platformAppEntity = new BaseAppEntity();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        platformAppEntity.init();
        auxSortEntity.init();

        platformAppEntity.runWidgetRelayC();
        platformAppEntity.runListRelayA();
        platformAppEntity.runCommonRelayE();

        auxSortEntity.spinDelay();
        auxSortEntity.applyGuideUpdate();
        auxSortEntity.flushPendingTasks();
        auxSortEntity.settleQueue();
    }

    /**
     * Runs only once, from onCreate, six GenCommonEntity calls and then four ExtSortEntity calls.
     */
    private void applyFileToolsConfig() {
        GenCommonEntity genCommonEntity = new GenCommonEntity();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        genCommonEntity.init();
        auxSortEntity.init();

        genCommonEntity.idleSpinC();
        genCommonEntity.flushAuthData();
        genCommonEntity.primeBaseXml();
        genCommonEntity.syncVipPay();
        genCommonEntity.drainTextData();
        genCommonEntity.flushVipWeb();

        auxSortEntity.refreshRemoteState();
        auxSortEntity.verifyAuthState();
        auxSortEntity.pushWebConfig();
        auxSortEntity.tickWait();
    }

    /**
     * Runs only once, from onCreate, after applySplashWebConfig in that call order.
     */
    private void fetchAuthXmlStatus() {
        ExtFileData extFileData = new ExtFileData();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        extFileData.init();
        auxSortEntity.init();

        extFileData.refreshMainEntityPair();
        extFileData.refreshGuidePair();
        extFileData.refreshEditorPair();
        extFileData.refreshAppPair();

        auxSortEntity.flushPendingTasks();
        auxSortEntity.commitEditBuffer();
    }

    /**
     * clearAuthCache comes after all the other CoreAuthEntity calls and before the ExtSortEntity
     * calls.
     */
    private void updateChatPlayerData() {
        CoreAuthEntity coreAuthEntity = new CoreAuthEntity();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        coreAuthEntity.init();
        auxSortEntity.init();

        coreAuthEntity.loadAuthConfig();
        coreAuthEntity.checkAuthSession();
                coreAuthEntity.refreshAuthToken();
        coreAuthEntity.validateAuthState();
                coreAuthEntity.syncAuthProfile();

        coreAuthEntity.clearAuthCache();


        auxSortEntity.playMediaSequence();
        auxSortEntity.syncSearchIndex();
    }

    /**
     * Last helper called by onCreate; it runs before any view is looked up.
     */
    private void syncStatusViewEntity() {
        CoreEditData coreEditData = new CoreEditData();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        coreEditData.init();
        auxSortEntity.init();

        coreEditData.prepareEditData();
        coreEditData.applyEditChanges();
        coreEditData.commitEditData();

        auxSortEntity.syncSearchIndex();
        auxSortEntity.resolveAuthToken();
    }

    /**
     * Runs only once, from onCreate, with its own BaseAppEntity instance.
     */
    private void syncPayPluginInfo() {
        BaseAppEntity platformAppEntity = new BaseAppEntity();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        platformAppEntity.init();
        auxSortEntity.init();

        platformAppEntity.idleLoopC();
        platformAppEntity.runAuthRelayB();
        platformAppEntity.runAppRelayA();
        platformAppEntity.idleLoopA();

        auxSortEntity.pushWebConfig();
        auxSortEntity.verifyAuthState();
    }

    /**
     * Runs only once, from onCreate, before fetchAuthXmlStatus even though it is declared after
     * it.
     */
    private void applySplashWebConfig() {
        VipContactEntity adVipContactEntity = new VipContactEntity();
        ExtSortEntity auxSortEntity = new ExtSortEntity();
        adVipContactEntity.init();
        auxSortEntity.init();

        adVipContactEntity.runAppAboutSequence();
        adVipContactEntity.spinTwice();
        adVipContactEntity.runXmJsonQuery();
        adVipContactEntity.runAuxGuideChain();

        auxSortEntity.commitEditBuffer();
        auxSortEntity.prepareCommonState();
        auxSortEntity.refreshRemoteState();
    }

    /**
     * Activity初始化
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; then no content view is set and
        // the error is logged, and the null checks below keep the rest of onCreate from failing.
        int layoutResId = getResources().getIdentifier("ext_activity_privacy_notify", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("ExtPrivacyNotifyActivity", "Layout not found: ext_activity_privacy_notify");
        }

        // scene stays null if there is no intent or no "scene" extra; the log and the status text
        // then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtPrivacyNotifyActivity", "ExtPrivacyNotifyActivity created, scene=" + (scene != null ? scene : "default"));

        // All thirteen helpers run at once, in this order, on the main thread before any view is
        // bound.
        fetchFeedbackReportConfig();
        setupOrderSearchEntity();
        processLayoutBrowserConfig();
        startSocketCacheInfo();
        updateTokenModelCache();
        refreshPrivacyHtmlData();
        processReportSplashDetail();
        applyFileToolsConfig();
        applySplashWebConfig();
        fetchAuthXmlStatus();
        syncPayPluginInfo();
        updateChatPlayerData();
        syncStatusViewEntity();

        // Each id is resolved by name, and 0 means no such resource. rb_a and rb_b are never
        // looked up as views; their ids are only compared with the radio group's checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0, and the later code checks each one before use.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences name and reads the same three keys that the action
        // button writes.
        final SharedPreferences prefs = getSharedPreferences("ExtPrivacyNotifyActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The spinner always offers the same three fixed entries; its selection is saved as
            // last_type.
            ArrayAdapter<CharSequence> ad = new ArrayAdapter<CharSequence>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty input text, enabled
                            // false, type "none".
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // Without a radio group the id is View.NO_ID, which matches neither
                            // radio id, so mode stays "none". If rb_b is checked, mode becomes
                            // "B".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }

                            // The checkbox only picks which helper runs; unchecked or missing
                            // means setupOrderSearchEntity.
                            if (enabled) {
                                fetchFeedbackReportConfig();
                            } else {
                                setupOrderSearchEntity();
                            }

                            if (tv != null) {
                                // Example: input "hi", box checked, spinner on beta, rb_a checked
                                // gives "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // Only type, mode and the click time are stored, not the input text or
                            // checkbox; apply() writes in the background without blocking the
                            // click.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread. Math.random() is in [0,1), so the
                            // sleep is 200 to 599 ms, and an interrupt only cuts the wait short.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }
                                    // Views are only changed on the main thread, so the reset to
                                    // "ready" and the hidden progress view are posted through the
                                    // handler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtPrivacyNotifyActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only failures in the synchronous part of the click; the
                            // posted reset runs later and is outside this try.
                            Log.w("ExtPrivacyNotifyActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry re-runs setupOrderSearchEntity and sets the status text to "Retry"; any exception
        // is logged and ignored.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            setupOrderSearchEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtPrivacyNotifyActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the scene text set there is replaced at once
        // by "idle" or the last saved action.
        super.onResume();
            try {
                fetchFeedbackReportConfig();
                SharedPreferences prefs = getSharedPreferences("ExtPrivacyNotifyActivity", MODE_PRIVATE);
                // A timestamp of 0 means no action was ever saved, so the status shows "idle";
                // otherwise it shows the last time, type and mode.
                long lastTs = prefs.getLong("last_action_ts", 0L);
                String lastType = prefs.getString("last_type", "");
                String lastMode = prefs.getString("last_mode", "");
                // The status view is looked up again because the onCreate locals are not kept; a
                // missing id leaves the text unchanged.
                int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
                TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
                if (tv != null) {
                    tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
                }
        } catch (Exception e) {
            Log.w("ExtPrivacyNotifyActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
