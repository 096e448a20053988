/*
 * Runs an Android screen that, when created, loads a layout it finds by name, runs a fixed series
 * of helper routines, and wires an action button and a retry button to a status line. It saves the
 * last action's choices in private preferences. Each private helper builds its own new objects, so
 * no state passes between helpers or between calls. The action button reads the text field,
 * checkbox, spinner and radio group, runs one of two helpers depending on the checkbox, and shows
 * a progress view that a background thread hides again through the main looper. onResume reruns
 * one helper and replaces the status text with the saved last action, or 'idle'.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModSqlTextActivity extends Activity {

    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from onResume,
     * so on first launch it runs twice before any tap. Like every helper here, it calls init on
     * both new objects before any other method on them, and both objects are dropped on return.
     */
    private void syncScoreLogEntity() {
        CoreSocketData coreSocketData = new CoreSocketData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreSocketData.init();
        proSystemEntity.init();
        coreSocketData.syncSocketScore();
        coreSocketData.writeSocketLog();
        coreSocketData.flushSocketEntity();
        proSystemEntity.refreshViewModel();
        proSystemEntity.syncWidgetDetail();
        proSystemEntity.refreshSystemLog();
        proSystemEntity.refreshStyleInfo();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is clear or missing, and from
     * the retry button.
     */
    private void refreshServerScoreConfig() {
        CoreSettingData coreSettingData = new CoreSettingData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreSettingData.init();
        proSystemEntity.init();
        coreSettingData.loadSettingServer();
        coreSettingData.loadSettingScore();
        coreSettingData.applySettingConfig();
        coreSettingData.refreshSettingCache();
        coreSettingData.syncSettingState();
        proSystemEntity.refreshUserDetail();
        proSystemEntity.loadVipData();
    }

    /**
     * Only onCreate calls this and the helpers that follow, except the two above and
     * syncLogPlayerList, so each runs once per activity creation.
     */
    private void createWidgetClientData() {
        AuxWidgetData auxWidgetData = new AuxWidgetData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        auxWidgetData.init();
        proSystemEntity.init();
        auxWidgetData.loadExtMainTwice();
        auxWidgetData.loadNetworkRecursive();
        auxWidgetData.refreshWidgetClient();
        auxWidgetData.refreshMainEntity();
        auxWidgetData.checkLayoutOnce();
        auxWidgetData.loadDbFiveTimes();
        proSystemEntity.idleWait();
        proSystemEntity.refreshWebRepeatedly();
        proSystemEntity.loadVipData();
    }

    private void syncGridCameraList() {
        CoreMainEntity coreMainEntity = new CoreMainEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreMainEntity.init();
        proSystemEntity.init();
        coreMainEntity.syncMainGrid();
        coreMainEntity.loadMainCamera();
        coreMainEntity.refreshMainList();
        coreMainEntity.updateMainGrid();
        coreMainEntity.clearMainCamera();
        coreMainEntity.finishMainList();
        proSystemEntity.loadVipData();
        proSystemEntity.queryResults();
        proSystemEntity.refreshNetworkRepeatedly();
    }

    private void startFeedbackNotifyDetail() {
        GenLayoutData genLayoutData = new GenLayoutData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        genLayoutData.init();
        proSystemEntity.init();
        genLayoutData.startLayoutFeedback();
        genLayoutData.notifyLayoutChange();
        genLayoutData.measureLayout();
        genLayoutData.refreshLayoutDetail();
        genLayoutData.applyLayoutStyle();
        genLayoutData.finishLayout();
        proSystemEntity.waitLoop();
        proSystemEntity.queryResults();
    }

    private void syncChatSqlData() {
        VipSocketData vipSocketData = new VipSocketData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        vipSocketData.init();
        proSystemEntity.init();
        vipSocketData.runNetCycle();
        vipSocketData.spinFiveB();
        vipSocketData.runDetailCycle();
        vipSocketData.spinFourD();
        vipSocketData.spinOneC();
        proSystemEntity.idleLoop();
        proSystemEntity.refreshDetailStyle();
        proSystemEntity.refreshAdapterDeep();
    }

    /**
     * Declared here, but onCreate calls it near the end of its sequence, after
     * setupTokenSplashEntity.
     */
    private void loadClientCoreConfig() {
        AuxServerData auxServerData = new AuxServerData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        auxServerData.init();
        proSystemEntity.init();
        auxServerData.selfCallContent();
        auxServerData.callPrivacyChain();
        auxServerData.spinFour();
        auxServerData.idleFive();
        proSystemEntity.refreshCoreMainTwice();
        proSystemEntity.refreshViewModel();
    }

    private void syncLogPlayerList() {
        CoreSocketData coreSocketData = new CoreSocketData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreSocketData.init();
        proSystemEntity.init();
        coreSocketData.syncSocketLog();
        coreSocketData.loadSocketPlayers();
        coreSocketData.refreshSocketList();
        proSystemEntity.refreshAdapterDeep();
        proSystemEntity.loadVipData();
    }

    private void renderImageHelperDetail() {
        CoreMainEntity coreMainEntity = new CoreMainEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreMainEntity.init();
        proSystemEntity.init();
        coreMainEntity.renderMainImage();
        coreMainEntity.loadMainHelper();
        coreMainEntity.showMainDetail();
        proSystemEntity.syncImageHelper();
        proSystemEntity.queryMainData();
    }

    private void fetchHtmlApiEntity() {
        AppDetailData appDetailData = new AppDetailData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        appDetailData.init();
        proSystemEntity.init();
        appDetailData.repeatSocketSync();
        appDetailData.repeatEditSync();
        appDetailData.widgetRefresh();
        appDetailData.socketFlush();
        appDetailData.systemSync();
        appDetailData.repeatStyleApply();
        proSystemEntity.refreshAuthWeb();
        proSystemEntity.loadUserProfile();
    }

    private void prepareGuideCoreInfo() {
        ProUserEntity proUserEntity = new ProUserEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        proUserEntity.init();
        proSystemEntity.init();
        proUserEntity.startMain();
        proUserEntity.delayTwo();
        proUserEntity.relayoutView();
        proSystemEntity.refreshAdapterDeep();
        proSystemEntity.syncWidgetDetail();
        proSystemEntity.idleLoop();
        proSystemEntity.idleTick();
    }

    private void bindSocketOrderStatus() {
        ExtLocationData extLocationData = new ExtLocationData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        extLocationData.init();
        proSystemEntity.init();
        extLocationData.runSettingsCycleB();
        extLocationData.runWidgetCycleA();
        extLocationData.runMainCycleA();
        extLocationData.runSystemCycle();
        proSystemEntity.refreshExtWidget();
        proSystemEntity.syncAdapterRepeatedly();
        proSystemEntity.refreshWebStatus();
        proSystemEntity.idleTickTwo();
    }

    private void setupProfileCoreEntity() {
        AuxWidgetData auxWidgetData = new AuxWidgetData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        auxWidgetData.init();
        proSystemEntity.init();
        auxWidgetData.loadDbFiveTimes();
        auxWidgetData.loadPrivacyTriple();
        auxWidgetData.loadUserTwice();
        auxWidgetData.idleLoop();
        auxWidgetData.retryDetailLoad();
        proSystemEntity.idleLoop();
        proSystemEntity.idleTick();
    }

    /**
     * The only helper that reaches ModViewEntity, and its cycleSyncOne and mainCall fan out
     * through that class's call chains.
     */
    private void setupTokenSplashEntity() {
        ModViewEntity modViewEntity = new ModViewEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        modViewEntity.init();
        proSystemEntity.init();
        modViewEntity.cycleSyncOne();
        modViewEntity.idleLayout();
        modViewEntity.mainCall();
        proSystemEntity.pauseScore();
        proSystemEntity.syncAppDetail();
        proSystemEntity.syncVipAudioRepeatedly();
    }

    /**
     * The layout must be set before any findViewById below. Otherwise each lookup finds nothing
     * and every guarded view branch is skipped.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name at runtime and returns 0 when no such resource
        // exists. In that case only an error is logged, and the activity carries on with no
        // content view.
        int resId = getResources().getIdentifier("mod_activity_sql_text", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            android.util.Log.e("ModSqlTextActivity", "Layout not found: " + "mod_activity_sql_text");
        }

        // The scene extra is optional. A null intent or a missing extra is shown and logged as
        // 'default'.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ModSqlTextActivity", "ModSqlTextActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread in this fixed order, before any view
        // is wired.
        syncScoreLogEntity();
        refreshServerScoreConfig();
        createWidgetClientData();
        syncGridCameraList();
        startFeedbackNotifyDetail();
        syncChatSqlData();
        renderImageHelperDetail();
        fetchHtmlApiEntity();
        prepareGuideCoreInfo();
        bindSocketOrderStatus();
        setupProfileCoreEntity();
        setupTokenSplashEntity();
        loadClientCoreConfig();
        syncLogPlayerList();

        // Action chain: initialize UI elements and interactions
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view is null when its id is 0 or the layout lacks it, and every later use checks
        // for null first. The fields are final so the listeners below can capture them. A cast
        // throws ClassCastException if a view of another type carries that id.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper, so work posted from the click handler's background thread runs
        // where views may be touched.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same file that onResume reads. The click handler writes last_type, last_mode and
        // last_action_ts to it.
        final SharedPreferences prefs = getSharedPreferences("ModSqlTextActivity", MODE_PRIVATE);

        // Android runs onResume right after onCreate, and onResume overwrites this text, so the
        // scene label is at most briefly visible.
        if (tvStatus != null) {
            tvStatus.setText((scene != null) ? scene : "default");
        }
        if (spType != null) {
            // The three fixed strings here are what the click handler saves as last_type.
            String[] items = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        // The listener captures the final views, ids, handler and preferences. All reads happen at
        // click time, so each click reflects the current input.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty text, enable
                            // false and type 'none'.
                            String text = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String sel = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A missing group and an empty selection both give -1. That
                            // leaves mode as "none" unless it equals one of the ids looked up
                            // above.
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            if (enable) {
                                syncScoreLogEntity();
                            } else {
                                refreshServerScoreConfig();
                            }
                            // Example: text 'x', box ticked, 'beta' selected and the rb_a button
                            // checked give 'Action: x enable=true type=beta mode=A'.
                            if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + enable + " type=" + sel + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume in the same process sees these
                            // values. The timestamp is in milliseconds since the epoch and is
                            // always above 0, which is what onResume tests.
                            prefs.edit()
                                 .putString("last_type", sel)
                                 .putString("last_mode", mode)
                                 .putLong("last_action_ts", System.currentTimeMillis())
                                 .apply();
                            // Each click starts a new thread. After several quick clicks,
                            // whichever thread finishes last sets the final text, and each thread
                            // hides the progress view.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The pause lasts 200 to 599 ms: Math.random() is below 1, so
                                    // the cast adds an int from 0 to 399. An interrupt cuts the
                                    // pause short, and the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // View updates must run on the main thread, so the reset is
                                    // posted through mainHandler rather than done on this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tvStatus != null) tvStatus.setText("ModSqlTextActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception during the click, including one from a helper, is
                            // logged with its message only, and the UI keeps whatever state it had
                            // reached.
                            android.util.Log.w("ModSqlTextActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry only reruns refreshServerScoreConfig and sets the status to 'Retry'. It touches
        // neither the progress view nor the preferences.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            refreshServerScoreConfig();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ModSqlTextActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on every start and on each return to the screen, so it replaces any
     * status text set there.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Unlike the click handler, this runs syncScoreLogEntity whatever the checkbox state.
            syncScoreLogEntity();
            SharedPreferences prefs = getSharedPreferences("ModSqlTextActivity", MODE_PRIVATE);
            // ts is 0 when no action was ever saved, which shows 'idle'. Otherwise the text reads,
            // for example, 'last=' plus the stored millis, then ' type=beta mode=B'.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because the locals from onCreate are out of scope here.
            // A missing id or view leaves the text unchanged.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a failing helper does not stop the resume.
            android.util.Log.w("ModSqlTextActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
