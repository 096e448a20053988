/*
 * Drives one screen: on creation it loads its layout by resource name, runs twelve private helpers
 * in a fixed order, then wires whichever of the expected views the layout has. Each helper pairs a
 * new object of one class with a new BaseVideoEntity, calls init on both and then a set sequence
 * of calls. The action button reads the input, checkbox, spinner and radio group, reruns one
 * helper, shows a summary and saves type, mode and time to SharedPreferences; a worker thread then
 * resets the status after a short random wait. The retry button reruns one helper, and onResume
 * reruns another and shows the last saved action.
 */
package com.talvitia.sports.baselib.entity;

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

public class AuxEntityStyleActivity extends Activity {

    /**
     * Like the other private helpers, builds two new objects, calls init on both before anything
     * else, then runs a fixed sequence; nothing is stored on the activity, so each call starts
     * from fresh objects.
     */
    private void attachAppReportDetail() {
        VipSplashData vipSplashData = new VipSplashData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        vipSplashData.init();
        baseVideoEntity.init();
        vipSplashData.runNotifyChainA();
        vipSplashData.runAboutChain();
        vipSplashData.runPayDataChain();
        vipSplashData.runThemeChain();
        vipSplashData.runSettingChain();
        vipSplashData.runPlayerChain();
        baseVideoEntity.syncModXmlState();
        baseVideoEntity.syncXmNotifyFlow();
    }

    private void buildGuideModuleDetail() {
        XmStatusData xmStatusData = new XmStatusData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        xmStatusData.init();
        baseVideoEntity.init();
        xmStatusData.prepareStatusFlow();
        xmStatusData.loadStatusState();
        xmStatusData.syncStatusChain();
        baseVideoEntity.syncXmSettingState();
        baseVideoEntity.idleTickFive();
    }

    private void buildPluginAdapterConfig() {
        GenPayEntity genPayEntity = new GenPayEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        genPayEntity.init();
        baseVideoEntity.init();
        genPayEntity.preparePayFlow();
        genPayEntity.loadPayState();
        genPayEntity.syncPayChain();
        genPayEntity.verifyPayCycle();
        baseVideoEntity.syncModXmlState();
        baseVideoEntity.syncBaseSortFlow();
        baseVideoEntity.syncProMessageFlow();
    }

    private void initLoginGridEntity() {
        XmSystemEntity xmSystemEntity = new XmSystemEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        xmSystemEntity.init();
        baseVideoEntity.init();
        xmSystemEntity.prepareSystemFlow();
        xmSystemEntity.loadSystemState();
        xmSystemEntity.syncSystemChain();
        xmSystemEntity.refreshSystemCycle();
        baseVideoEntity.syncVipSplashFlowOne();
        baseVideoEntity.syncXmNotifyFlow();
    }

    private void loadSortTermsInfo() {
        AppReportData appReportData = new AppReportData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        appReportData.init();
        baseVideoEntity.init();
        appReportData.prepareReportFlow();
        appReportData.loadReportState();
        appReportData.syncReportChain();
        baseVideoEntity.syncCoreStatusFlowTwo();
        baseVideoEntity.syncXmSettingState();
        baseVideoEntity.syncBaseSortFlow();
        baseVideoEntity.idleTickSeven();
    }

    private void prepareAppDeviceConfig() {
        CoreTeamData coreTeamData = new CoreTeamData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        coreTeamData.init();
        baseVideoEntity.init();
        coreTeamData.runProLoginSync();
        coreTeamData.runCorePayCycle();
        coreTeamData.runGenNotifySync();
        baseVideoEntity.syncCorePayFlow();
        baseVideoEntity.syncModNotifyState();
        baseVideoEntity.syncCorePayState();
        baseVideoEntity.idleTickOne();
    }

    private void prepareResultMediaStatus() {
        GenNotifyData genNotifyData = new GenNotifyData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        genNotifyData.init();
        baseVideoEntity.init();
        genNotifyData.prepareNotifyFlow();
        genNotifyData.loadNotifyState();
        genNotifyData.syncNotifyFlow();
        genNotifyData.refreshNotifyState();
        genNotifyData.checkNotifyFlow();
        genNotifyData.updateNotifyCycle();
        baseVideoEntity.syncGenManagerState();
        baseVideoEntity.syncXmDbState();
        baseVideoEntity.syncVipThemeFlow();
    }

    private void refreshPlayerConfigEntity() {
        ModPayData modPayData = new ModPayData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        modPayData.init();
        baseVideoEntity.init();
        modPayData.layoutPayView();
        modPayData.syncPayDetail();
        modPayData.verifyPayUtils();
        modPayData.syncPayNotice();
        modPayData.waitPayIdle();
        baseVideoEntity.syncGenExtensionFlow();
        baseVideoEntity.idleTickFive();
        baseVideoEntity.syncProLoginFlow();
    }

    private void setupImageUserStatus() {
        GenMatchEntity genMatchEntity = new GenMatchEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        genMatchEntity.init();
        baseVideoEntity.init();
        genMatchEntity.prepareMatchFlow();
        genMatchEntity.loadMatchState();
        genMatchEntity.syncMatchChain();
        genMatchEntity.refreshMatchCycle();
        genMatchEntity.checkMatchState();
        genMatchEntity.updateMatchFlow();
        baseVideoEntity.syncVipApiState();
        baseVideoEntity.syncAppClientState();
    }

    /**
     * Unlike the other helpers, BaseVideoEntity is built and initialised first, and its calls run
     * before the CorePayData ones.
     */
    private void startSqlPrivacyList() {
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        CorePayData corePayData = new CorePayData();

        baseVideoEntity.init();
        corePayData.init();
        baseVideoEntity.idleTickSix();
        baseVideoEntity.syncVipApiFlowTwo();
        baseVideoEntity.pollSensorRecursively();
        corePayData.preparePayBatch();
        corePayData.runPayBatchG();
    }

    private void updateGraphNotifyDetail() {
        ProMessageData proMessageData = new ProMessageData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        proMessageData.init();
        baseVideoEntity.init();
        proMessageData.prepareMessageFlow();
        proMessageData.loadMessageState();
        proMessageData.syncMessageChain();
        proMessageData.refreshMessageCycle();
        baseVideoEntity.syncVipApiFlow();
        baseVideoEntity.syncAppClientState();
        baseVideoEntity.syncGenManagerState();
    }

    private void updateServerMediaCache() {
        GenNotifyData genNotifyData = new GenNotifyData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();

        genNotifyData.init();
        baseVideoEntity.init();
        genNotifyData.startNotifyChain();
        genNotifyData.bindNotifyState();
        genNotifyData.verifyNotifyChain();
        genNotifyData.resetNotifyCycle();
        genNotifyData.finishNotifyChain();
        genNotifyData.syncNotifyFlow();
        baseVideoEntity.syncAuxChatFlow();
        baseVideoEntity.syncAppComponentFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier looks the layout up by name and returns 0 when none exists; then no
        // content view is set, the view lookups later find nothing, and the null checks below
        // allow for that.
        int layoutId = getResources().getIdentifier("aux_activity_entity_style", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxEntityStyleActivity", "Layout not found: aux_activity_entity_style");
        }

        // A missing intent or a missing extra leaves scene null, shown as "default" in the log and
        // in the status text.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxEntityStyleActivity", "AuxEntityStyleActivity created, scene=" + (scene != null ? scene : "default"));
        // The twelve helpers run in this order, synchronously on the main thread, before any view
        // is wired, so all their work happens before the screen is first drawn.
        refreshPlayerConfigEntity();
        updateGraphNotifyDetail();
        initLoginGridEntity();
        buildGuideModuleDetail();
        attachAppReportDetail();
        buildPluginAdapterConfig();
        updateServerMediaCache();
        prepareResultMediaStatus();
        prepareAppDeviceConfig();
        startSqlPrivacyList();
        loadSortTermsInfo();
        setupImageUserStatus();

        // Each id is resolved by name, with 0 meaning no such resource; the view lookups below
        // skip a 0 id, while rb_a and rb_b are only compared against the checked id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableCheck = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same store name and mode as in onResume, so the values the action button writes are the
        // ones onResume shows.
        final SharedPreferences prefs = getSharedPreferences("AuxEntityStyleActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // Fixed choices; the one selected at click time is saved as last_type.
            String[] options = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // The button is optional: with no id or no view, no click handler is attached and no
        // preferences are ever written.
        if (btnActionId != 0) {
            View button = findViewById(btnActionId);
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each read falls back when its view is missing: empty input, enabled
                            // false, and type "none" when there is no spinner or no selected item.
                            String inputValue = input != null ? input.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String selectedType = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            String selectedMode = "none";
                            // A missing group gives -1, as does a group with nothing checked.
                            // getIdentifier never yields -1, so either case leaves the mode as
                            // "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }

                            // The checkbox picks which helper runs again, synchronously and before
                            // the status text changes.
                            if (enabled) {
                                refreshPlayerConfigEntity();
                            } else {
                                updateGraphNotifyDetail();
                            }

                            if (statusView != null) {
                                // Example: input "hi", box checked, beta chosen and rb_a checked
                                // give "Action: hi enable=true type=beta mode=A".
                                statusView.setText("Action: " + inputValue + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }

                            String left = selectedType;
                            String right = selectedMode;
                            long now = System.currentTimeMillis();
                            // Only type, mode and the click time are saved, not the input or
                            // checkbox; apply() writes in the background, and onResume treats a
                            // last_action_ts above 0 as a saved action.
                            prefs.edit()
                                    .putString("last_type", left)
                                    .putString("last_mode", right)
                                    .putLong("last_action_ts", now)
                                    .apply();

                            // Each click starts its own thread; with several quick clicks, the
                            // first to finish sets "ready" and hides the progress view while later
                            // threads are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay 200 to 599 ms; for instance 0.5 gives 200
                                        // + 200 = 400.
                                        int delay = (int) (Math.random() * 400) + 200;
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Also reached after an interruption, since that catch is
                                    // empty, so the progress view is still hidden then.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("AuxEntityStyleActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown in the handler ends here, and the UI stays as
                            // far as it got; if it is thrown after the progress view was shown, no
                            // later reset is scheduled.
                            Log.w("AuxEntityStyleActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns only updateGraphNotifyDetail and then shows "Retry"; it
                            // neither saves preferences nor touches the progress view.
                            updateGraphNotifyDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxEntityStyleActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on every launch, so refreshPlayerConfigEntity runs twice
            // at start, and the scene text set in onCreate is replaced here at once.
            refreshPlayerConfigEntity();
            SharedPreferences prefs = getSharedPreferences("AuxEntityStyleActivity", MODE_PRIVATE);
            // With no saved click the timestamp defaults to 0 and the text is "idle"; otherwise it
            // reads like "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept its views in locals, not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0L ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // The failure is only logged, so the status text keeps whatever it showed before.
            Log.w("AuxEntityStyleActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
