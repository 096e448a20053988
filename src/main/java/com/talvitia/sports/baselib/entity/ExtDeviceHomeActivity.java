/*
 * Builds a screen from layout and view ids looked up by name at run time, so every view lookup is
 * guarded and the screen still opens when a resource is absent. onCreate runs a fixed series of
 * private helpers, fills the status text and spinner, and wires an action button and a retry
 * button. The action handler stores the chosen type, mode and a timestamp in the private
 * preferences file "ExtDeviceHomeActivity". onResume reads those same three keys back to show the
 * last action. A background thread sleeps briefly, then posts back to the main looper to clear the
 * progress view.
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

/**
 * Helpers share no fields with each other; each one builds its own fresh objects, so calling one
 * again starts from new instances.
 */
public class ExtDeviceHomeActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name, so 0 means the layout is missing
        // and the screen stays empty rather than failing.
        int layoutId = getResources().getIdentifier("ext_activity_device_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtDeviceHomeActivity", "Layout not found: ext_activity_device_home");
        }

        // Inspect intent for scene info
        String scene = null;
        // The intent is checked before reading the extra; a missing "scene" extra leaves scene
        // null, which is logged and later shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtDeviceHomeActivity", "ExtDeviceHomeActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run in this fixed order on every creation. renderViewChartDetail runs
        // again in onResume, which follows onCreate, so it runs twice on first launch.
        renderViewChartDetail();
        fetchGraphChatInfo();
        startAboutTermsStatus();
        attachDataAppStatus();
        attachFilterContactDetail();
        initColorGroupStatus();
        bindDetailSortDetail();
        syncStyleHelpConfig();
        bindWidgetTokenData();
        fetchSessionMapEntity();
        fetchLocationEntityInfo();
        attachContactResultStatus();
        renderHelpFeedbackList();
        buildUserSocketEntity();

        // 生成加载与业务逻辑：绑定 UI 与非UI处理
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id may be 0 when the layout lacks that view, and every view below is looked up only
        // for a non-zero id.
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEditInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheckEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroupMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is captured as a final local so the click listeners and the delayed Runnable
        // can use it; a null here only skips that view's updates.
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idEditInput != 0) ? (EditText) findViewById(idEditInput) : null;
        final CheckBox cb = (idCheckEnable != 0) ? (CheckBox) findViewById(idCheckEnable) : null;
        final Spinner sp = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rg = (idRadioGroupMode != 0) ? (RadioGroup) findViewById(idRadioGroupMode) : null;
        // A Handler on the main looper lets the worker thread hand its UI updates back to the
        // thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
        // This preferences file is shared with onResume, which reads the keys the action button
        // writes.
        final SharedPreferences prefs = getSharedPreferences("ExtDeviceHomeActivity", Activity.MODE_PRIVATE);

        // 简单状态展示
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // 初始化 Spinner 选项（演示用）
        if (sp != null) {
            // The spinner gets three fixed entries, so its selected item is one of them or null
            // when nothing is chosen.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // The whole handler is wrapped in try/catch, so a failure is only logged with its message
        // and the click is otherwise ignored.
        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Read UI values
                            final String inputVal = (et != null) ? et.getText().toString() : "";
                            // Without a checkbox, enabled is false, which sends the click down the
                            // fetchGraphChatInfo path below.
                            final boolean enabled = (cb != null) && cb.isChecked();
                            final String sel = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // With no radio group the id is taken as -1.
                            final int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // The checked id is compared with the ids found by name. For example,
                            // if rb_b is checked, checkedId equals idRadioB and mode becomes "B".
                            // With no group or no checked button, -1 matches neither and mode is
                            // "none".
                            final String mode = (checkedId == idRadioA) ? "A" : ((checkedId == idRadioB) ? "B" : "none");

                            // Decide which flow to execute based on enabled checkbox
                            if (enabled) {
                                // The checkbox picks one helper: checked runs
                                // renderViewChartDetail, unchecked runs fetchGraphChatInfo. Both
                                // run on the main thread before any text changes.
                                renderViewChartDetail();
                            } else {
                                fetchGraphChatInfo();
                            }

                            // Status shows all four values read above. For example, input "x",
                            // checked, type "beta" and mode "A" display "Action: x enable=true
                            // type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + sel + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // Persist the last selection and action time
                            prefs.edit().putString("last_type", sel)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The preferences write above uses apply, which queues the write and
                            // does not block the click. The thread then waits before the progress
                            // view is hidden again.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the wait is 200 to 599 ms. An
                                    // interrupt is swallowed and the reset below is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ie) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted to mainHandler instead of being run on the worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ExtDeviceHomeActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ie) {
                            // The caught exception is named ie but catches any Exception from the
                            // handler body, including a bad cast or a helper failure.
                            Log.w("ExtDeviceHomeActivity", "Action failed: " + ie.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs only fetchGraphChatInfo and sets the text; it neither shows the progress view
        // nor writes preferences.
        if (idRetry != 0) {
            View r = findViewById(idRetry);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchGraphChatInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ie) {
                            Log.w("ExtDeviceHomeActivity", "Retry failed: " + ie.getMessage());
                        }
                    }
                });
            }
        }

    }

    /**
     * Runs after onCreate and on each return to the screen, so the status it sets replaces the
     * scene text shown in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Trigger non-UI logic when activity is resumed and update status from prefs
        try {
            renderViewChartDetail();
            SharedPreferences prefs = getSharedPreferences("ExtDeviceHomeActivity", Activity.MODE_PRIVATE);
            // A timestamp of 0 is the default for a missing key, so it means no action has been
            // stored yet.
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                // For example, after an action with type "gamma" and mode "none", this shows
                // "last=<millis> type=gamma mode=none". Before any action it shows "idle".
                if (ts > 0) tv.setText("last=" + ts + " type=" + t + " mode=" + m);
                else tv.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ExtDeviceHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Each helper follows the same order: construct a data object and a BaseVideoEntity, call init
     * on both, then call that object's methods in sequence.
     */
    private void renderViewChartDetail() {
        ProAuthData data = new ProAuthData();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.pauseThreeB();
        data.refreshCoreStatus();
        data.refreshAuxEntity();
        on.syncProDetailFlow();
        on.syncModXmlFlow();
        on.syncVipSplashFlowOne();
        on.idleTickSix();
    }

    /**
     * Also the else branch of the action button and the whole retry action, so it can run many
     * times per session, each with new instances.
     */
    private void fetchGraphChatInfo() {
        ProLoginData data = new ProLoginData();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.startLoginFlow();
        data.loadLoginState();
        data.checkLoginState();
        data.updateLoginState();
        data.finishLoginFlow();
        on.syncXmNotifyFlow();
        on.syncVipApiState();
    }

    /**
     * Called once from onCreate; the ProAuthData-style pattern repeats with GenNotifyData and four
     * extra BaseVideoEntity calls.
     */
    private void startAboutTermsStatus() {
        GenNotifyData data = new GenNotifyData();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.startNotifyFlow();
        data.loadNotifyState();
        data.checkNotifyState();
        data.updateNotifyState();
        data.finishNotifyFlow();
        on.syncVipApiState();
        on.syncAppComponentFlow();
        on.syncGenManagerState();
        on.syncProLoginFlow();
    }

    /**
     * Runs start, load, update and finish on the sensor object, with no check step between load
     * and update.
     */
    private void attachDataAppStatus() {
        BaseSensorEntity data = new BaseSensorEntity();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.startSensorFlow();
        data.loadSensorState();
        data.updateSensorState();
        data.finishSensorFlow();
        on.idleTickSeven();
        on.syncAuxChatFlow();
        on.syncModXmlState();
    }

    /**
     * Called once during onCreate, after attachDataAppStatus and before initColorGroupStatus.
     */
    private void attachFilterContactDetail() {
        CoreTeamData data = new CoreTeamData();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.runGenNotifySync();
        data.syncTeamState();
        data.runProTeamSync();
        data.refreshTeamState();
        data.runModPaySync();
        on.syncCorePayFlow();
        on.syncModXmlFlow();
        on.syncVipAuthFlowThree();
    }

    /**
     * Interleaves relay calls on the data object with idle ticks, then ends with four
     * BaseVideoEntity calls.
     */
    private void initColorGroupStatus() {
        ModSystemData data = new ModSystemData();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.relayGenLoginTwice();
        data.relayProDetailTwice();
        data.idleLoop2A();
        data.relayAppComponentTwice();
        data.relayVipAuthTwice();
        on.syncAppClientState();
        on.idleTickFive();
        on.syncGenManagerState();
        on.idleTickOne();
    }

    /**
     * Same five-step start/load/check/update/finish order as the login and network helpers.
     */
    private void bindDetailSortDetail() {
        GenMatchEntity data = new GenMatchEntity();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.startMatchFlow();
        data.loadMatchState();
        data.checkMatchState();
        data.updateMatchState();
        data.finishMatchFlow();
        on.syncCorePayFlow();
        on.syncCoreStatusFlow();
        on.syncVipSplashFlow();
        on.syncVipApiState();
    }

    /**
     * Calls three round methods on AuxEntityEntity in this order, then two BaseVideoEntity calls.
     */
    private void syncStyleHelpConfig() {
        AuxEntityEntity data = new AuxEntityEntity();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.runTwentyEighthRound();
        data.runTwentyThirdRound();
        data.runSeventhRound();
        on.syncVipApiState();
        on.syncCorePayFlow();
    }

    /**
     * Runs the result flows in this order, with a pause call between the entity and api flows.
     */
    private void bindWidgetTokenData() {
        VipResultEntity data = new VipResultEntity();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.runNotifyResultFlow();
        data.runEntityResultFlow();
        data.pauseResultStepC();
        data.runApiResultFlow();
        on.idleTickSix();
        on.syncXmDbFlow();
        on.syncProDetailFlow();
    }

    /**
     * Six relay calls on ModXmlEntity run in sequence before the BaseVideoEntity calls.
     */
    private void fetchSessionMapEntity() {
        ModXmlEntity data = new ModXmlEntity();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.relayGenListXmlOnce();
        data.relayReportXmlTwice();
        data.relayGenLoginXmlOnce();
        data.relayAuxMediaOnce();
        data.relayTeamOnce();
        data.relayAuxPayXmlTwice();
        on.idleTickSeven();
        on.syncBaseSortFlow();
        on.idleTickOne();
    }

    /**
     * Same five-step order as fetchGraphChatInfo, applied to GenNetworkData.
     */
    private void fetchLocationEntityInfo() {
        GenNetworkData data = new GenNetworkData();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.startNetworkFlow();
        data.loadNetworkState();
        data.checkNetworkState();
        data.updateNetworkState();
        data.finishNetworkFlow();
        on.idleTickFive();
        on.syncProMessageFlow();
        on.syncAuxChatFlow();
        on.syncBaseSortFlow();
    }

    /**
     * Runs start, load, update and finish, then two idle ticks on BaseVideoEntity.
     */
    private void attachContactResultStatus() {
        GenPayEntity data = new GenPayEntity();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.startPayFlow();
        data.loadPayState();
        data.updatePayState();
        data.finishPayFlow();
        on.idleTickFive();
        on.idleTickFour();
    }

    /**
     * The second-to-last helper in onCreate; it mixes refresh calls with one pause call first.
     */
    private void renderHelpFeedbackList() {
        ProDetailData data = new ProDetailData();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.pauseFiveG();
        data.refreshXmStatus();
        data.refreshGenExtension();
        data.refreshVipThemeDetail();
        data.refreshGenList();
        on.syncVipSplashFlow();
        on.syncVipSplashFlowOne();
    }

    /**
     * The last helper in onCreate's sequence; it runs before the button listeners are attached.
     */
    private void buildUserSocketEntity() {
        CoreStatusData data = new CoreStatusData();
        BaseVideoEntity on = new BaseVideoEntity();
        data.init();
        on.init();
        data.runAuxMediaCycle();
        data.runXmUtilsSync();
        data.runGenNetworkSync();
        on.pollSensorRecursively();
        on.syncAuxChatFlow();
        on.syncCorePayState();
        on.syncCoreStatusFlow();
    }
}
