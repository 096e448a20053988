/*
 * Sets a layout looked up by name, then onCreate runs sixteen private helper methods in a fixed
 * order and wires whichever optional controls the layout has. Each helper creates a fresh pair of
 * objects, calls init on both, then calls a fixed sequence of their methods. The activity keeps no
 * fields, so helpers share nothing except what those classes hold themselves. The action button
 * saves type, mode and a timestamp to private SharedPreferences, and onResume reads those three
 * keys back into the status text.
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
 * All state lives in onCreate's local variables, which the click listeners capture, and in the
 * SharedPreferences file named after the class.
 */
public class VipStyleReportActivity extends Activity {

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked,
     * so a first launch runs it twice: once in onCreate and again in the onResume that follows.
     */
    private void fetchCorePayCache() {
    VipWebData d = new VipWebData();
    ExtSortEntity e = new ExtSortEntity();
    // Both objects are local and dropped when the method returns, so init runs on each new
    // instance before any other call.
    d.init();
    e.init();

    d.runPayCacheLoad();
    d.runWebSync();
    d.runVipCheck();
    d.runPageRefresh();
    d.runCacheFlush();
    d.runWebCycle();
    e.dispatchCommonEvents();
    e.spinDelay();
    e.prepareCommonState();
    e.tickWait();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear or missing, and from
     * the retry button.
     */
    private void prepareSystemApiData() {
    CoreAuthEntity a = new CoreAuthEntity();
    ExtSortEntity e = new ExtSortEntity();
    a.init();
    e.init();

    a.checkAuthSession();
    a.loadAuthState();
    a.prepareAuthApi();
    a.validateAuthData();
    a.updateAuthCache();
    a.finishAuthPass();
    e.applyGuideUpdate();
    e.settleQueue();
    e.dispatchCommonEvents();
    e.spinDelay();
    }

    /**
     * Like every helper below except the two above, this is called only from onCreate, once per
     * activity creation.
     */
    private void fetchGroupProfileConfig() {
    CoreTokenData d = new CoreTokenData();
    ExtSortEntity e = new ExtSortEntity();
    d.init();
    e.init();

    d.refreshSortTokens();
    d.refreshViewTokens();
    d.refreshTextTokens();
    e.commitEditBuffer();
    e.applyGuideUpdate();
    e.syncSearchIndex();
    }

    private void loadModelGuideConfig() {
    CoreNotifyData d = new CoreNotifyData();
    ExtSortEntity e = new ExtSortEntity();
    d.init();
    e.init();

    d.runModuleBatch();
    d.runThemeChain();
    d.runConfigSync();
    d.runAuthChain();
    d.runLocationChain();
    e.waitBriefly();
    e.commitEditBuffer();
    e.flushPendingTasks();
    e.dispatchCommonEvents();
    }

    /**
     * Uses the same type as prepareSystemApiData but calls loadAuthState before checkAuthSession.
     * The instance is new here, so nothing passes between the two methods through this object.
     */
    private void buildGraphCoreInfo() {
    CoreAuthEntity a = new CoreAuthEntity();
    ExtSortEntity e = new ExtSortEntity();
    a.init();
    e.init();

    a.loadAuthState();
    a.checkAuthSession();
    a.refreshAuthGraph();
    a.syncAuthInfo();
    e.commitEditBuffer();
    e.verifyAuthState();
    e.spinDelay();
    }

    private void loadGraphSplashConfig() {
    ModSensorEntity m = new ModSensorEntity();
    ExtSortEntity e = new ExtSortEntity();
    m.init();
    e.init();

    m.syncSensorState();
    m.syncAuxConfig();
    m.syncVipPay();
    m.syncAppState();
    m.refreshVipList();
    m.syncExtSort();
    e.spinDelay();
    e.commitEditBuffer();
    }

    private void setupMatchComponentData() {
    CoreCacheEntity ca = new CoreCacheEntity();
    ExtSortEntity e = new ExtSortEntity();
    ca.init();
    e.init();

    ca.loadCacheEntries();
    ca.matchCacheKeys();
    ca.prepareCacheSlots();
    ca.refreshCacheState();
    ca.trimCache();
    ca.commitCache();
    e.prepareCommonState();
    e.commitEditBuffer();
    e.syncSearchIndex();
    e.waitBriefly();
    }

    private void applyApiMapList() {
    AppAudioEntity a = new AppAudioEntity();
    ExtSortEntity e = new ExtSortEntity();
    a.init();
    e.init();

    a.refreshXmViewAudio();
    a.refreshVipMediaAudio();
    a.refreshAboutAudio();
    a.refreshBaseAppAudio();
    a.refreshLocationAudio();
    a.refreshFeedbackAudio();
    e.resolveAuthToken();
    e.tickWait();
    e.spinDelay();
    e.prepareCommonState();
    }

    /**
     * Shares its ProAuthData type with startUserLayoutList, but the two call different methods on
     * separate instances.
     */
    private void setupChartFontCache() {
    ProAuthData d = new ProAuthData();
    ExtSortEntity e = new ExtSortEntity();
    d.init();
    e.init();

    d.runSearchCycle();
    d.runModuleSyncCycle();
    d.recursiveStylePass();
    d.emptyLoopFourC();
    e.pushWebConfig();
    e.dispatchCommonEvents();
    }

    private void renderAppUserConfig() {
    AuxConfigData d = new AuxConfigData();
    ExtSortEntity e = new ExtSortEntity();
    d.init();
    e.init();

    d.loadProStyle();
    d.idleVipPay();
    d.recheckModSensor();
    d.flushExtFile();
    d.idleBaseConfig();
    e.waitBriefly();
    e.verifyAuthState();
    e.applyGuideUpdate();
    e.syncSearchIndex();
    }

    private void startUserLayoutList() {
    ProAuthData d = new ProAuthData();
    ExtSortEntity e = new ExtSortEntity();
    d.init();
    e.init();

    d.noopLoopOne();
    d.runJsonSendPass();
    d.runAppWidgetCycle();
    d.runIterateAppEntity();
    d.runWidgetPass();
    e.dispatchCommonEvents();
    e.settleQueue();
    }

    private void buildOrderModuleCache() {
    XmViewData d = new XmViewData();
    ExtSortEntity e = new ExtSortEntity();
    d.init();
    e.init();

    d.runMatchCycle();
    d.runAppStateCycle();
    d.runSettingSync();
    d.runModuleCycle();
    d.runAppStateSync();
    d.runViewCacheSync();
    e.waitBriefly();
    e.syncSearchIndex();
    e.pushWebConfig();
    e.verifyAuthState();
    }

    private void attachApiDeviceDetail() {
    BaseAppEntity b = new BaseAppEntity();
    ExtSortEntity e = new ExtSortEntity();
    b.init();
    e.init();

    b.runCommonRelayB();
    b.runListRelayB();
    b.runDeviceRelayA();
    b.idleLoopC();
    b.runAuthRelayA();
    e.settleQueue();
    e.syncSearchIndex();
    e.playMediaSequence();
    }

    private void processReportFontData() {
    AppWidgetData d = new AppWidgetData();
    ExtSortEntity e = new ExtSortEntity();
    d.init();
    e.init();

    d.dispatchPlayerPro();
    d.dispatchVipCore();
    d.notifyDispatchB();
    d.idleLoopB();
    d.refreshDispatchB();
    d.refreshDispatchA();
    e.dispatchCommonEvents();
    e.spinDelay();
    e.commitEditBuffer();
    }

    private void processHtmlSortStatus() {
    ExtConfigData d = new ExtConfigData();
    ExtSortEntity e = new ExtSortEntity();
    d.init();
    e.init();

    d.loopVipCore();
    d.loopAuxGuide();
    d.idleCheckD();
    d.loopAppSort();
    d.loopAppWidget();
    e.refreshRemoteState();
    e.playMediaSequence();
    }

    private void applyModuleJsonList() {
    ModPrivacyEntity m = new ModPrivacyEntity();
    ExtSortEntity e = new ExtSortEntity();
    m.init();
    e.init();

    m.loadPrivacyState();
    m.checkPrivacyConsent();
    m.applyPrivacyRules();
    m.syncPrivacyJson();
    m.refreshPrivacyList();
    m.storePrivacyState();
    e.prepareCommonState();
    e.refreshJsonCache();
    e.resolveAuthToken();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolve the layout by name at runtime
        int realId = getResources().getIdentifier("vip_activity_style_report", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has this name; the content view is then never
        // set. Every control lookup below is null-checked, so onCreate still runs to the end.
        if (realId != 0) {
            setContentView(realId);
        } else {
            Log.e("VipStyleReportActivity", "Layout not found: vip_activity_style_report");
        }
        // The "scene" extra may be missing; from then stays null and the text "default" is used in
        // both the log and the status view.
        final String from = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("VipStyleReportActivity", "VipStyleReportActivity created, scene=" + (from != null ? from : "default"));

        // The helpers run one after another on the main thread before any control is wired.
        // processHtmlSortStatus runs last even though it is declared before applyModuleJsonList.
        fetchCorePayCache();
        prepareSystemApiData();
        fetchGroupProfileConfig();
        loadModelGuideConfig();
        buildGraphCoreInfo();
        loadGraphSplashConfig();
        setupMatchComponentData();
        applyApiMapList();
        setupChartFontCache();
        renderAppUserConfig();
        startUserLayoutList();
        buildOrderModuleCache();
        attachApiDeviceDetail();
        processReportFontData();
        applyModuleJsonList();
        processHtmlSortStatus();
        // Optional UI: controls are used only if present in the layout
            final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
            final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The progress view is held as a plain View, so any widget type works; only its
            // visibility is changed.
            final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
            final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
            final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
            final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
            final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
            final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
            // The radio button ids are never passed to findViewById; they are only compared with
            // the group's checked id in the click handler.
            final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
            final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
            // Each cast requires the view with that name to be the stated widget type; a different
            // type would throw here, outside any try block.
            final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            final View progress = (progressId != 0) ? findViewById(progressId) : null;
            final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
            final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
            final Spinner sp = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
            final RadioGroup rg = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
            // The background thread started on each click uses this handler to return its UI
            // updates to the main thread.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // onResume opens the same file name and reads the same three keys, so names must
            // change in both places together.
            final SharedPreferences prefs = getSharedPreferences("VipStyleReportActivity", MODE_PRIVATE);
            if (tv != null) tv.setText((from == null) ? "default" : from);
            if (sp != null) {
                // The spinner gets three fixed entries; getSelectedItem later returns the chosen
                // string, which is "alpha" until the user picks another.
                ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                                // Missing controls give defaults: input "", enable false, type
                                // "none", mode "none". With no layout controls, the status text
                                // would read "Action:  enable=false type=none mode=none".
                                String input = (et != null) ? et.getText().toString() : "";
                                boolean enable = cb != null && cb.isChecked();
                                String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                                String mode = "none";
                                int sel = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                                // If rg_mode is missing, sel is -1, which matches neither rbAId nor
                                // rbBId, even when one of those names resolved to 0.
                                // getCheckedRadioButtonId() gives -1 when nothing is checked, so
                                // mode then stays "none".
                                if (sel == rbAId) mode = "A"; else if (sel == rbBId) mode = "B";
                                // The checkbox only picks which helper runs; the rest of the
                                // handler is the same either way.
                                if (enable) {
                                    VipStyleReportActivity.this.fetchCorePayCache();
                                } else {
                                    VipStyleReportActivity.this.prepareSystemApiData();
                                }
                                if (tv != null) tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                                if (progress != null) progress.setVisibility(View.VISIBLE);
                                // apply() writes in the background. last_action_ts is a positive
                                // millisecond count, which is what onResume checks to tell a
                                // recorded action from none.
                                prefs.edit().putString("last_type", type)
                                        .putString("last_mode", mode)
                                        .putLong("last_action_ts", System.currentTimeMillis())
                                        .apply();
                                // The wait runs off the main thread so the click returns at once
                                // while the progress view stays shown.
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt ends the
                                        // wait early and the post still happens.
                                        try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) {}
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Each click starts its own thread, so after two
                                                // quick clicks the first thread's reset can hide the
                                                // progress and replace the text while the second is
                                                // still waiting.
                                                if (tv != null) tv.setText("VipStyleReportActivity ready");
                                                if (progress != null) progress.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }).start();
                            } catch (Exception e) {
                                // Any exception from the helpers or the prefs write is logged and
                                // swallowed, so the button stays usable; if it happens after the
                                // progress view is shown, that view stays visible.
                                Log.w("VipStyleReportActivity", "Action failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }
            if (btnRetryId != 0) {
                View b2 = findViewById(btnRetryId);
                if (b2 != null) {
                    b2.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Retry runs only prepareSystemApiData; it writes nothing to prefs
                                // and does not touch the progress view.
                                VipStyleReportActivity.this.prepareSystemApiData();
                                if (tv != null) tv.setText("Retry");
                            } catch (Exception e) {
                                Log.w("VipStyleReportActivity", "Retry failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }
    }

    @Override
    protected void onResume() {
        // onResume also runs straight after onCreate, so on launch it replaces the scene text that
        // onCreate put in the status view.
        super.onResume();
        try {
            fetchCorePayCache();
            final SharedPreferences prefs = getSharedPreferences("VipStyleReportActivity", MODE_PRIVATE);
                // The 0L default means no action has been saved yet, which shows "idle". After a
                // saved action with timestamp 1234, type beta and mode A, the text is "last=1234
                // type=beta mode=A".
                long lastTs = prefs.getLong("last_action_ts", 0L);
                String lastType = prefs.getString("last_type", "");
                String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again by name because onCreate keeps it only in a local
            // variable.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idTv != 0) ? (TextView) findViewById(idTv) : null;
            if (tv != null) {
                String msg = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(msg);
            }
        } catch (Exception e) {
            // A failure here is logged and the activity carries on resumed, leaving the status
            // text as it was.
            Log.w("VipStyleReportActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
