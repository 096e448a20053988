/*
 * Sets up a screen whose layout and controls are all looked up by resource name, so any one of
 * them may be absent and each lookup is guarded. During creation it runs a fixed sequence of
 * private routines. Each routine makes two new helper objects, calls init on both, then calls
 * their methods in a set order. The action and retry buttons read the form controls, rerun one of
 * those routines and update the status text. The action button also stores the last type, mode and
 * time in SharedPreferences, and onResume reads them back to rebuild the status line.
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

public class ExtViewMatchActivity extends Activity {
    /**
     * Each routine builds fresh helper instances and drops them on return, so nothing passes
     * between routines through this class. On each object, init is called before any other method
     * on it.
     */
    private void startInfoGraphEntity() {
        ExtPayEntity auxPayEntity = new ExtPayEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        auxPayEntity.init();
        videoEntity.init();
        auxPayEntity.pollPayStatus();
        auxPayEntity.loadPayDetail();
        auxPayEntity.syncPayFlow();
        auxPayEntity.checkPayRoute();
        auxPayEntity.resetPayState();
        videoEntity.syncModNotifyState();
        videoEntity.pollSensorRecursively();
        videoEntity.idleTickFive();
        videoEntity.syncCorePayState();
    }

    private void processFileLocationDetail() {
        BaseSensorEntity sensorEntity = new BaseSensorEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        sensorEntity.init();
        videoEntity.init();
        sensorEntity.scanSensorOnce();
        sensorEntity.readSensorValues();
        sensorEntity.flushSensorBuffer();
        videoEntity.syncXmDbFlow();
        videoEntity.syncProDetailFlow();
    }

    private void bindMainUtilsStatus() {
        XmUtilsEntity auxUtilsEntity = new XmUtilsEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        auxUtilsEntity.init();
        videoEntity.init();
        auxUtilsEntity.prepareXmStore();
        auxUtilsEntity.refreshXmCache();
        auxUtilsEntity.flushXmQueue();
        auxUtilsEntity.readXmStatus();
        videoEntity.syncXmDbState();
        videoEntity.syncAppClientState();
    }

    private void fetchBaseFeedbackConfig() {
        ModPayData loadPayData = new ModPayData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        loadPayData.init();
        videoEntity.init();
        loadPayData.listPayItems();
        loadPayData.waitPayIdle();
        loadPayData.loadPayConfig();
        videoEntity.idleTickSeven();
        videoEntity.syncCoreStatusFlow();
    }

    /**
     * This routine has three callers: onCreate, the action button when the checkbox is ticked, and
     * every onResume. It may therefore run more than once in a session.
     */
    private void fetchEditHelperStatus() {
        ProLoginData proLoginEntity = new ProLoginData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        proLoginEntity.init();
        videoEntity.init();
        proLoginEntity.syncLoginToken();
        proLoginEntity.checkLoginExpiry();
        proLoginEntity.clearLoginCache();
        videoEntity.syncGenExtensionFlow();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.syncProLoginFlow();
    }

    private void loadCacheGroupStatus() {
        GenLoginData genLoginEntity = new GenLoginData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        genLoginEntity.init();
        videoEntity.init();
        genLoginEntity.detailManagerChain();
        genLoginEntity.proAuthRefresh();
        genLoginEntity.videoNetworkChain();
        genLoginEntity.teamPayChain();
        videoEntity.idleTickSeven();
        videoEntity.syncVipApiState();
    }

    private void bindMatchSqlEntity() {
        CorePayEntity videoEntity = new CorePayEntity();
        BaseVideoEntity sensorVideoEntity = new BaseVideoEntity();
        videoEntity.init();
        sensorVideoEntity.init();
        videoEntity.syncPayBaseAboutC();
        videoEntity.syncPayProAuth();
        videoEntity.syncPayXmSetting();
        videoEntity.syncPayGenPay();
        videoEntity.syncPayVipAuth();
        videoEntity.syncPayVipMessage();
        sensorVideoEntity.syncGenManagerState();
        sensorVideoEntity.syncModXmlFlow();
        sensorVideoEntity.syncAuxChatFlow();
        sensorVideoEntity.syncXmDbFlow();
    }

    private void startDetailSensorInfo() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        CorePayData receivePayEntity = new CorePayData();
        videoEntity.init();
        receivePayEntity.init();
        videoEntity.syncXmSystemFlow();
        videoEntity.syncAppComponentFlow();
        videoEntity.syncAppClientState();
        videoEntity.syncVipAuthFlowTwo();
        receivePayEntity.dispatchPaySystem();
        receivePayEntity.idlePayStepD();
    }

    private void refreshMatchBrowserData() {
        BaseAboutData videoEntity = new BaseAboutData();
        BaseVideoEntity sensorVideoEntity = new BaseVideoEntity();
        videoEntity.init();
        sensorVideoEntity.init();
        videoEntity.loadAboutPages();
        videoEntity.invokeStatusFour();
        videoEntity.invokeNotifyTwice();
        videoEntity.invokeComponentTwice();
        sensorVideoEntity.syncModXmlFlow();
        sensorVideoEntity.syncVipAuthFlowThree();
        sensorVideoEntity.syncXmDbState();
        sensorVideoEntity.syncCorePayFlow();
    }

    private void initProfileCacheStatus() {
        ProLoginData proLoginEntity = new ProLoginData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        proLoginEntity.init();
        videoEntity.init();
        proLoginEntity.readLoginProfile();
        proLoginEntity.writeLoginProfile();
        proLoginEntity.trimLoginCache();
        videoEntity.syncGenExtensionFlow();
        videoEntity.idleTickOne();
        videoEntity.idleTickFive();
        videoEntity.syncAuxChatFlow();
    }

    private void refreshUserCacheCache() {
        ModXmlEntity videoEntity = new ModXmlEntity();
        BaseVideoEntity sensorVideoEntity = new BaseVideoEntity();
        videoEntity.init();
        sensorVideoEntity.init();
        videoEntity.relayGenListXmlOnce();
        videoEntity.relayNotifyXmlTwice();
        videoEntity.relayManagerXmlTwice();
        videoEntity.relayAuxPayXmlTwice();
        sensorVideoEntity.syncCorePayFlow();
        sensorVideoEntity.syncModXmlState();
        sensorVideoEntity.syncProMessageFlow();
    }

    private void updateLayoutTextDetail() {
        ExtPayEntity auxPayEntity = new ExtPayEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        auxPayEntity.init();
        videoEntity.init();
        auxPayEntity.readPayLayout();
        auxPayEntity.syncPayFlow();
        auxPayEntity.applyPayText();
        auxPayEntity.checkPayRoute();
        auxPayEntity.refreshPayView();
        videoEntity.idleTickFive();
        videoEntity.syncProMessageFlow();
    }

    /**
     * This routine has three callers: onCreate, the action button when the checkbox is unticked,
     * and the retry button.
     */
    private void updateFileLoginStatus() {
        ModChatData chatEntity = new ModChatData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        chatEntity.init();
        videoEntity.init();
        chatEntity.idleChatTick();
        chatEntity.validateChatEntry();
        chatEntity.checkChatNetwork();
        chatEntity.waitChatIdle();
        videoEntity.syncAppClientState();
        videoEntity.syncBaseSortFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, only an error is logged, and the view lookups below rely on their own guards.
        int layoutId = getResources().getIdentifier("ext_activity_view_match", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtViewMatchActivity", "Layout not found: ext_activity_view_match");
        }
        // The scene stays null when there is no intent or the intent has no "scene" extra. Both
        // the log line and the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtViewMatchActivity", "ExtViewMatchActivity created, scene=" + (scene != null ? scene : "default"));
        // These routines run one after another on the main thread before any listener is attached,
        // so the screen does not respond to input until all of them return.
        fetchEditHelperStatus();
        updateFileLoginStatus();
        bindMainUtilsStatus();
        processFileLocationDetail();
        refreshMatchBrowserData();
        refreshUserCacheCache();
        loadCacheGroupStatus();
        updateLayoutTextDetail();
        fetchBaseFeedbackConfig();
        initProfileCacheStatus();
        bindMatchSqlEntity();
        startInfoGraphEntity();
        startDetailSensorInfo();
        // An id of 0 means no view with that name exists. rbAId and rbBId are final because the
        // click listener captures them for comparison.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressBarId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Every control is null when its id is 0. The listeners below test each one for null
        // before use, so a layout without some controls still works with default values.
        final TextView status = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
        final View progress = progressBarId != 0 ? findViewById(progressBarId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner typeSpin = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupModeId != 0 ? (RadioGroup) findViewById(radioGroupModeId) : null;
        // The handler is bound to the main looper so the background thread started on a click can
        // post its UI reset back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences file name, so the keys last_type, last_mode and
        // last_action_ts written on click are the ones it reads.
        final SharedPreferences prefs = getSharedPreferences("ExtViewMatchActivity", MODE_PRIVATE);
        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }
        if (typeSpin != null) {
            // The spinner's displayed strings double as the stored "type" value. For example,
            // choosing the second entry saves "beta".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpin.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                View.OnClickListener listener;
                btnAction.setOnClickListener(listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing control falls back to a default: an empty input, enabled
                            // false, type "none".
                            String inputVal = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String type = typeSpin != null && typeSpin.getSelectedItem() != null ? typeSpin.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group also yields -1. The mode then stays "none". Checking
                            // rb_b sets the mode to "B".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";
                            if (enabled) {
                                fetchEditHelperStatus();
                            } else {
                                updateFileLoginStatus();
                            }
                            // For example, input "x", a ticked box, "beta" and rb_a selected give
                            // "Action: x enable=true type=beta mode=A".
                            if (status != null) status.setText("Action: " + inputVal + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes to disk asynchronously. The timestamp is in
                            // milliseconds, so any recorded action leaves a value above 0, which
                            // onResume reads as "an action happened".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated work: wait 200-599 ms off the main thread, then reset the UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast truncates toward zero, so the random part is 0
                                        // to 399. For example, 0.999 times 400 gives 399, for a
                                        // total of 599.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than done here. An
                                    // interrupt only shortens the wait, and the reset still runs.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) status.setText("ExtViewMatchActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only code running on the click itself. Anything
                            // thrown later inside the background thread or the posted runnable is
                            // not caught here.
                            Log.w("ExtViewMatchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the checkbox-off routine and sets "Retry". It
                            // writes no preferences and does not touch the progress view.
                            updateFileLoginStatus();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtViewMatchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first launch this text replaces the scene
        // text set during creation.
        super.onResume();
        try {
            fetchEditHelperStatus();
            SharedPreferences prefs = getSharedPreferences("ExtViewMatchActivity", MODE_PRIVATE);
            // The default of 0 stands for "no action recorded yet", which makes the status read
            // "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps it only in a local
            // variable.
            int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtViewMatchActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
