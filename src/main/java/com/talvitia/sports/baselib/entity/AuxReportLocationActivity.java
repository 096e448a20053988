/*
 * Builds a screen whose widgets are all optional: layout and view ids are looked up by name at
 * runtime, and every view is null-checked before use. After the content view is set, onCreate runs
 * a fixed series of private helpers, then wires an action button and a retry button. The action
 * button reads the form, runs one of two helpers, records the choices in preferences and shows
 * progress until a background delay ends. onResume reads those saved values back into the status
 * text. The views and preferences live only as locals captured by the click listeners.
 */
package com.talvitia.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxReportLocationActivity extends Activity {

    /**
     * Builds a fresh XmStatusData and BaseVideoEntity, calls init on both before any other call,
     * runs the three status steps in prepare, update, finish order, then two worker syncs. Besides
     * onCreate, it runs from onResume and from the action button when the checkbox is ticked.
     */
    private void renderVideoHomeInfo() {
        XmStatusData service = new XmStatusData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runStatusPrepare();
        service.runStatusUpdate();
        service.runStatusFinish();

        worker.syncAuxChatFlow();
        worker.syncBaseSortFlow();
    }

    /**
     * Uses the same init-then-steps pattern with a VipGroupEntity. It is called from onCreate,
     * from the action button when the checkbox is unticked or missing, and from the retry button.
     */
    private void fetchTeamAdapterStatus() {
        VipGroupEntity service = new VipGroupEntity();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.syncGenNotifyTwice();
        service.syncProMessageTwice();
        service.emptyPassTwo();

        worker.syncModXmlFlow();
        worker.syncXmSystemFlow();
        worker.syncGenExtensionFlow();
    }

    /**
     * Builds a new AppClientData and worker on each call, initialises both, and runs the client
     * steps in prepare, update, finish order before three worker syncs.
     */
    private void prepareSystemJsonList() {
        AppClientData service = new AppClientData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runClientPrepare();
        service.runClientUpdate();
        service.runClientFinish();

        worker.syncProLoginFlow();
        worker.syncAuxChatFlow();
        worker.syncVipSplashFlowOne();
    }

    /**
     * Runs six GenExtensionData burst calls and then four worker calls, after initialising both
     * new instances.
     */
    private void processComponentInfoData() {
        GenExtensionData service = new GenExtensionData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runGroupBurst();
        service.runSplashBurst();
        service.runListBurst();
        service.runFileSyncBurst();
        service.runFileBurst();
        service.runVideoBurst();

        worker.syncVipSplashFlow();
        worker.syncModNotifyState();
        worker.syncModXmlState();
        worker.syncVipAuthFlowThree();
    }

    /**
     * Runs the six XmSettingData steps in load, parse, merge, apply, save, notify order after
     * init, followed by three worker calls.
     */
    private void createCacheMessageConfig() {
        XmSettingData service = new XmSettingData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runSettingLoad();
        service.runSettingParse();
        service.runSettingMerge();
        service.runSettingApply();
        service.runSettingSave();
        service.runSettingNotify();

        worker.syncCorePayState();
        worker.idleTickSeven();
        worker.syncXmSettingState();
    }

    /**
     * Runs ProMessageData in prepare, queue, send, flush order. syncBrowserSocketEntity uses the
     * same class with a different sequence.
     */
    private void startHtmlCameraInfo() {
        ProMessageData service = new ProMessageData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runMessagePrepare();
        service.runMessageQueue();
        service.runMessageSend();
        service.runMessageFlush();

        worker.syncXmDbFlow();
        worker.syncXmNotifyFlow();
    }

    /**
     * Initialises a new AuxMediaData and worker, then makes four relay or sync calls and three
     * worker calls.
     */
    private void setupPrivacyEditCache() {
        AuxMediaData service = new AuxMediaData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.relayMedia();
        service.relayList2();
        service.relayClient();
        service.syncSystemPass();

        worker.syncCoreStatusFlow();
        worker.idleTickFour();
        worker.syncVipAuthFlow();
    }

    /**
     * Makes six XmUserEntity sync calls on a freshly initialised instance.
     * processStatusTermsDetail makes a partly overlapping set on its own new instance.
     */
    private void updateUserSqlData() {
        XmUserEntity service = new XmUserEntity();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.syncUserProfile();
        service.syncUserSession();
        service.syncUserToken();
        service.syncUserCache();
        service.syncUserPrefs();
        service.syncUserStats();

        worker.syncGenExtensionFlow();
        worker.idleTickOne();
        worker.syncCoreStatusFlowTwo();
        worker.syncProLoginFlow();
    }

    /**
     * Initialises a new AuxNetworkEntity and worker, then makes four service calls and three
     * worker calls.
     */
    private void bindEditSessionCache() {
        AuxNetworkEntity service = new AuxNetworkEntity();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.relayChat3();
        service.idleFont();
        service.relayUtils2();
        service.relayLogin2();

        worker.syncGenManagerState();
        worker.idleTickSeven();
        worker.idleTickFour();
    }

    /**
     * Uses its own XmUserEntity instance, not the one from updateUserSqlData, so nothing set there
     * is seen here through the instance.
     */
    private void processStatusTermsDetail() {
        XmUserEntity service = new XmUserEntity();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.syncUserStatus();
        service.syncUserCache();
        service.syncUserProfile();
        service.syncUserTerms();
        service.syncUserDetail();
        service.syncUserFlags();

        worker.syncVipAuthFlow();
        worker.syncXmSystemFlow();
        worker.syncGenExtensionFlow();
        worker.pollSensorRecursively();
    }

    /**
     * Runs three VipThemeData chain calls and then four worker syncs, after init on both new
     * objects.
     */
    private void loadTokenReportData() {
        VipThemeData service = new VipThemeData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runExtPayStepChain();
        service.runListThemeChain();
        service.runMessageChain();

        worker.syncBaseSortFlow();
        worker.syncCorePayState();
        worker.syncAuxChatFlow();
        worker.syncVipApiFlow();
    }

    /**
     * Makes five VipFontData calls and two worker calls after initialising both.
     */
    private void updateSystemLocationData() {
        VipFontData service = new VipFontData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runListFontChain();
        service.idleFontD();
        service.runModNotifyFontChain();
        service.runDbFontSync();
        service.runModChatFontChain();

        worker.syncVipThemeFlow();
        worker.syncVipApiFlowTwo();
    }

    /**
     * Makes six CorePayData calls in the listed order, ending with finishPayBatch, then two worker
     * syncs.
     */
    private void setupPayLayoutInfo() {
        CorePayData service = new CorePayData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.syncPayManager();
        service.idlePayStepC();
        service.runPayBatchF();
        service.runPayBatchG();
        service.idlePayStepA();
        service.finishPayBatch();

        worker.syncCoreStatusFlow();
        worker.syncVipThemeFlow();
    }

    /**
     * Makes three XmNotifyData batch or relay calls and three worker calls after init.
     */
    private void processCameraFilterCache() {
        XmNotifyData service = new XmNotifyData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runModFileBatch();
        service.runNotifyRelay();
        service.runXmDbBatch();

        worker.syncProLoginFlow();
        worker.syncVipAuthFlow();
        worker.syncXmDbState();
    }

    /**
     * Makes four CorePlayerData calls followed by two idle ticks on the worker.
     */
    private void applyDeviceNotifyStatus() {
        CorePlayerData service = new CorePlayerData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runModPayRetry();
        service.runVipThemeCycle();
        service.runVipLayoutSync();
        service.runProAuthCycle();

        worker.idleTickOne();
        worker.idleTickSix();
    }

    /**
     * Calls flush before queue here, unlike the prepare, queue, send, flush order in
     * startHtmlCameraInfo.
     */
    private void syncBrowserSocketEntity() {
        ProMessageData service = new ProMessageData();
        BaseVideoEntity worker = new BaseVideoEntity();

        service.init();
        worker.init();

        service.runMessageFlush();
        service.runMessageQueue();
        service.runMessageRetry();
        service.runMessageClear();

        worker.idleTickFive();
        worker.syncXmSettingState();
        worker.syncXmSystemFlow();
        worker.syncProDetailFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name, so a missing resource is logged
        // instead of passed to setContentView.
        int layoutId = getResources().getIdentifier("aux_activity_report_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AuxReportLocationActivity", "Layout not found: aux_activity_report_location");
        }

        // scene stays null when the intent is null or lacks the extra. The log and the status text
        // then use "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AuxReportLocationActivity", "AuxReportLocationActivity created, scene=" + (scene != null ? scene : "default"));

        // All sixteen helpers run synchronously on the calling thread during onCreate, in this
        // fixed order, before any listener is attached.
        renderVideoHomeInfo();
        fetchTeamAdapterStatus();
        prepareSystemJsonList();
        processComponentInfoData();
        createCacheMessageConfig();
        startHtmlCameraInfo();
        setupPrivacyEditCache();
        updateUserSqlData();
        bindEditSessionCache();
        processStatusTermsDetail();
        syncBrowserSocketEntity();
        applyDeviceNotifyStatus();
        loadTokenReportData();
        updateSystemLocationData();
        setupPayLayoutInfo();
        processCameraFilterCache();

        // Each id is 0 when no resource of that name exists. The radio button ids are kept only to
        // label the checked mode in the action listener.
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

        // A view stays null when its id is 0. Every later use is null-checked, so any of these
        // widgets can be absent from the layout.
        final TextView statusView = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = (progressId != 0) ? findViewById(progressId) : null;
        final EditText inputField = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // The background thread started by the action button posts through this main-looper
        // handler, so its view updates run on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This preferences file name must match the one read in onResume. The action button writes
        // last_type, last_mode and last_action_ts here.
        final SharedPreferences sp = getSharedPreferences("AuxReportLocationActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed entries, so its selected item is one of these strings
        // unless no spinner exists.
        if (typeSpinner != null) {
            ArrayAdapter<String> a = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(a);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each absent widget falls back to a default: empty text, not enabled,
                            // type "none", and View.NO_ID for the mode.
                            String val = (inputField != null) ? inputField.getText().toString() : "";
                            boolean enabled = (enableBox != null) && enableBox.isChecked();
                            String type = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                type = typeSpinner.getSelectedItem().toString();
                            }
                            int mode = (modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID);
                            // Example: with nothing checked, getCheckedRadioButtonId returns
                            // View.NO_ID, which matches neither id, so the label is "none". If
                            // rb_b is checked and its id equals rbBId, the label is "B".
                            String modeLabel = (mode == rbAId) ? "A" : (mode == rbBId) ? "B" : "none";

                            // The checkbox state picks which helper runs. An unticked or missing
                            // checkbox takes the fetchTeamAdapterStatus branch.
                            if (enabled) {
                                renderVideoHomeInfo();
                            } else {
                                fetchTeamAdapterStatus();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + val + " enable=" + enabled + " type=" + type
                                        + " mode=" + modeLabel);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply stores the values without blocking the click handler. A
                            // nonzero timestamp is what onResume uses to tell that an action has
                            // happened.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", modeLabel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The delay is 200 plus a value from 0 to 399, because Math.random is
                            // below 1, so the wait is 200 to 599 ms. An interrupt ends the wait
                            // early and the reset still runs.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each press starts its own thread, so after quick
                                            // repeated presses an earlier thread can hide the
                                            // progress view and set "ready" while a later delay is
                                            // still pending.
                                            if (statusView != null) {
                                                statusView.setText("AuxReportLocationActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading the form, the helpers or starting the
                            // thread is logged with its message only, and the click is otherwise
                            // ignored.
                            android.util.Log.w("AuxReportLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns fetchTeamAdapterStatus and sets the text to "Retry". It neither touches the
        // progress view nor saves preferences.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchTeamAdapterStatus();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("AuxReportLocationActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate on first start, so the status text it writes
        // replaces the scene text set in onCreate.
        super.onResume();
        try {
            renderVideoHomeInfo();
            SharedPreferences sp = getSharedPreferences("AuxReportLocationActivity", MODE_PRIVATE);
            // The default 0 means no action has been saved, which shows "idle". After a press with
            // beta and A chosen, the text becomes "last=" followed by the saved milliseconds, then
            // " type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String lt = sp.getString("last_type", "");
            String lm = sp.getString("last_mode", "");
            // The status view is looked up again by name here because onCreate keeps it only in a
            // local captured by the listeners.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView sv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (sv != null) {
                sv.setText(ts > 0 ? "last=" + ts + " type=" + lt + " mode=" + lm : "idle");
            }
        } catch (Exception e) {
            // Failures in the helper call or the preference read are logged, and resuming goes on
            // without the status update.
            android.util.Log.w("AuxReportLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
