/*
 * Builds a screen whose layout and widgets are all found by resource name, so each one may be
 * missing and every use is null-checked. onCreate logs the launch scene, runs ten fixed helper
 * sequences, fills the type spinner and wires the action and retry buttons. The action button
 * picks one of two helper sequences from the checkbox, shows the chosen inputs and saves them to
 * preferences. It then briefly shows a progress view, which a background delay hides again through
 * a main-thread handler. onResume runs one helper sequence on every resume and shows the saved
 * last action, or "idle" if there is none.
 */
package com.talvitia.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipJsonServerActivity extends Activity {

    /**
     * Each private helper follows the same pattern: it creates fresh helper objects, calls init on
     * each before anything else, then makes a fixed series of calls. No instance is kept, so
     * nothing carries over between runs. This one runs from onCreate, from the action click when
     * the checkbox is ticked, and from every onResume. On first launch it therefore runs at least
     * twice: once in onCreate and again in the onResume that follows.
     */
    private void applyUtilsHelpEntity() {
        CoreStatusData statusData = new CoreStatusData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        statusData.init();
        videoEntity.init();
        statusData.runManagerSync();
        statusData.runBaseUserPoll();
        statusData.runBaseUserSync();
        statusData.idleQuartet();
        statusData.runVipSplashPoll();
        statusData.runModXmlLoop();
        videoEntity.syncAppComponentFlow();
        videoEntity.syncVipThemeFlow();
    }

    /**
     * Runs only from onCreate, as the last of the ten startup sequences.
     */
    private void attachDbBaseStatus() {
        BaseAboutData aboutData = new BaseAboutData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        aboutData.init();
        videoEntity.init();
        aboutData.invokeChatOnce();
        aboutData.spinFiveB();
        aboutData.invokePayFour();
        aboutData.attachAboutStatus();
        videoEntity.syncVipAuthFlow();
        videoEntity.syncModXmlFlow();
        videoEntity.syncBaseSortFlow();
        videoEntity.syncAppClientState();
    }

    /**
     * Runs only from onCreate, after bindTextCoreData.
     */
    private void bindFilterUserInfo() {
        AuxEntityEntity auxEntity = new AuxEntityEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        auxEntity.init();
        videoEntity.init();
        auxEntity.runSecondRound();
        auxEntity.idleLoopE();
        auxEntity.runFifthRound();
        auxEntity.runTwelfthRound();
        videoEntity.pollSensorRecursively();
        videoEntity.syncVipAuthFlowThree();
        videoEntity.syncModNotifyState();
        videoEntity.syncVipApiFlowTwo();
    }

    /**
     * Runs only from onCreate, between setupFontPlayerConfig and bindFilterUserInfo.
     */
    private void bindTextCoreData() {
        XmSettingData settingData = new XmSettingData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        settingData.init();
        videoEntity.init();
        settingData.bindSettingText();
        settingData.bindSettingCore();
        settingData.bindSettingData();
        videoEntity.syncCoreStatusFlow();
        videoEntity.syncXmNotifyFlow();
    }

    /**
     * Runs only from onCreate, after setupSocketFilterData.
     */
    private void createTeamAdapterConfig() {
        XmStatusData statusData = new XmStatusData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        statusData.init();
        videoEntity.init();
        statusData.prepareTeamStatus();
        statusData.prepareAdapterStatus();
        statusData.prepareConfigStatus();
        videoEntity.syncXmSystemFlow();
        videoEntity.syncVipApiFlow();
        videoEntity.idleTickSix();
    }

    /**
     * Unlike the other helpers, this one reads its BaseVideoEntity calls first and its CorePayData
     * calls after. It runs from onCreate, from the action click when the checkbox is clear, and
     * from every retry click.
     */
    private void createVideoManagerData() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        CorePayData payData = new CorePayData();
        videoEntity.init();
        payData.init();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.syncVipApiFlowTwo();
        videoEntity.syncXmNotifyFlow();
        videoEntity.syncXmDbFlow();
        videoEntity.syncCorePayState();
        payData.runPayBatchD();
        payData.dispatchPayBase();
        payData.runPayBatchB();
        payData.runPayBatchG();
    }

    private void initStylePayList() {
        VipApiEntity apiEntity = new VipApiEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        apiEntity.init();
        videoEntity.init();
        apiEntity.runLayoutSync();
        apiEntity.runReportSync();
        apiEntity.runAuxEntityCycle();
        apiEntity.runStylePaySync();
        apiEntity.runNotifySync();
        videoEntity.syncProMessageFlow();
        videoEntity.syncGenExtensionFlow();
        videoEntity.syncAuxChatFlow();
        videoEntity.syncVipApiFlow();
    }

    private void refreshSearchExtensionInfo() {
        AuxPayEntity payEntity = new AuxPayEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        payEntity.init();
        videoEntity.init();
        payEntity.relayPay();
        payEntity.idleSensor();
        payEntity.relayAuth2();
        payEntity.relayMessage();
        payEntity.relayDetail2();
        videoEntity.syncVipAuthFlow();
        videoEntity.syncCorePayState();
        videoEntity.syncXmNotifyFlow();
    }

    private void setupFontPlayerConfig() {
        XmSystemEntity systemEntity = new XmSystemEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        systemEntity.init();
        videoEntity.init();
        systemEntity.setupFontConfig();
        systemEntity.setupPlayerConfig();
        systemEntity.setupSystemFont();
        systemEntity.setupSystemPlayer();
        videoEntity.idleTickSeven();
        videoEntity.syncAppClientState();
        videoEntity.syncProDetailFlow();
        videoEntity.idleTickSix();
    }

    private void setupSocketFilterData() {
        XmStatusData statusData = new XmStatusData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        statusData.init();
        videoEntity.init();
        statusData.setupSocketStatus();
        statusData.setupFilterStatus();
        statusData.setupDataStatus();
        statusData.setupSocketFilter();
        statusData.setupStatusFinish();
        videoEntity.syncVipAuthFlowTwo();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.idleTickSix();
        videoEntity.syncVipSplashFlowTwo();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then carries on without
        // a content view. The view lookups below then return nothing, and each later use is
        // guarded against null.
        final int layoutId = getResources().getIdentifier("vip_activity_json_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipJsonServerActivity", "Layout not found: vip_activity_json_server");
        }
        // scene stays null when there is no intent or no "scene" extra. "default" then stands in
        // for it in the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipJsonServerActivity", "VipJsonServerActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten sequences run in this fixed order before any widget is looked up, so a throw
        // from one of them aborts onCreate.
        applyUtilsHelpEntity();
        createVideoManagerData();
        refreshSearchExtensionInfo();
        initStylePayList();
        setupSocketFilterData();
        createTeamAdapterConfig();
        setupFontPlayerConfig();
        bindTextCoreData();
        bindFilterUserInfo();
        attachDbBaseStatus();
        // Every widget id is resolved by name; 0 means the name is absent, and that case skips
        // findViewById.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each id names a widget of the stated type. They sit outside any try, so
        // a mismatch throws from onCreate.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final android.view.View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableView = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = groupId != 0 ? (RadioGroup) findViewById(groupId) : null;
        // Handler bound to the main looper so the worker thread below can hand UI changes back to
        // the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads. It links the last action to what is
        // shown on resume.
        final android.content.SharedPreferences sp = getSharedPreferences("VipJsonServerActivity", Activity.MODE_PRIVATE);

        if (statusView != null) {
            // The scene text is short-lived: onResume runs after onCreate and replaces it with
            // either "idle" or the last saved action.
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Three fixed choices; the selected item's string becomes typeValue when the action
            // button is pressed.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            final android.view.View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Each missing widget has a fallback: empty text, unchecked, type
                            // "none" and mode id -1.
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean flag = enableView != null && enableView.isChecked();
                            String typeValue = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            int modeId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which maps
                            // to "none"; a checked rb_b gives "B".
                            String modeValue = modeId == modeAId ? "A" : (modeId == modeBId ? "B" : "none");
                            // The checkbox alone decides which of the two helper sequences runs on
                            // this click.
                            if (flag) {
                                applyUtilsHelpEntity();
                            } else {
                                createVideoManagerData();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + flag + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk later,
                            // so the next onResume already sees them. The stored timestamp is
                            // epoch milliseconds, so it is above 0 and onResume shows the "last="
                            // text.
                            sp.edit().putString("last_type", typeValue).putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The delay is 200 plus a random 0..399, so 200 to 599 ms. For
                            // example, Math.random() = 0.5 gives 200 + 200 = 400 ms before the
                            // status resets.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt is swallowed so that the reset below is
                                        // still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }
                                    // Posted back to the main thread, since the views may be
                                    // changed only there. It resets the status to "ready" and
                                    // hides the progress view shown by the click.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("VipJsonServerActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only work done during the click itself; anything
                            // thrown later inside the worker thread or the posted runnable is not
                            // caught here.
                            Log.w("VipJsonServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            android.view.View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry ignores the checkbox and always runs createVideoManagerData.
                            // It neither saves preferences nor touches the progress view.
                            createVideoManagerData();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipJsonServerActivity", "Retry failed: " + e.getMessage());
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
            // The helper sequence runs on every resume, including the one right after onCreate.
            applyUtilsHelpEntity();
            android.content.SharedPreferences sp = getSharedPreferences("VipJsonServerActivity", Activity.MODE_PRIVATE);
            // A stored timestamp of 0 means no action has been saved yet, which selects the "idle"
            // text.
            long ts = sp.getLong("last_action_ts", 0L);
            String typeValue = sp.getString("last_type", "");
            String modeValue = sp.getString("last_mode", "");
            // The status view is looked up again because the locals from onCreate are not kept in
            // fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + typeValue + " mode=" + modeValue) : "idle");
            }
        } catch (Exception e) {
            // Any failure in the sequence or the lookup only logs, leaving the status text as it
            // was.
            Log.w("VipJsonServerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
