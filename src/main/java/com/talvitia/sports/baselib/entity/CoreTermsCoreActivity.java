/*
 * Activity that shows the core_activity_terms_core layout, found by resource name, runs a fixed
 * series of private helper routines and wires optional widgets to some of them. Each helper
 * creates fresh data objects, calls init() on each, runs a fixed sequence of their methods and
 * keeps nothing afterward, because the activity holds no fields. The action button reads the
 * input, checkbox, spinner and radio group, runs one of two helpers and writes a summary to the
 * status text. It also records type, mode and time in private preferences, and a worker thread
 * later resets the status and hides the progress view through a main-looper handler. onResume
 * reruns the first helper and shows the recorded values, so the preferences file links clicks to
 * later resumes.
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

public class CoreTermsCoreActivity extends Activity {

    /**
     * Runs from onCreate, from every onResume and from the action button when the enable box is
     * checked. On first launch it therefore runs twice, since Android calls onResume right after
     * onCreate. Each run builds new instances.
     */
    private void applySensorDbEntity() {
        VipSplashData vipSplashData = new VipSplashData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        // init() is called on both objects before any other method on them; every helper in this
        // class keeps that order.
        vipSplashData.init();
        baseVideoEntity.init();

        vipSplashData.idleWaitK();

        vipSplashData.runReportAuthChain();
        vipSplashData.runAuthChain();
        vipSplashData.runChatChainB();

        vipSplashData.idleWaitF();

        baseVideoEntity.idleTickFive();
        baseVideoEntity.idleTickSix();
        baseVideoEntity.syncCoreStatusFlowTwo();

    }

    /**
     * Runs from onCreate, from the action button when the enable box is unchecked, and from the
     * retry button.
     */
    private void buildPayMediaEntity() {
        AuxEntityEntity auxEntityEntity = new AuxEntityEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        auxEntityEntity.init();
        baseVideoEntity.init();

        auxEntityEntity.runTenthRound();

        auxEntityEntity.runThirtyThirdRound();
        auxEntityEntity.runTwentyNinthRound();

        auxEntityEntity.runTwentyFifthRound();

        baseVideoEntity.syncProMessageFlow();
        baseVideoEntity.syncCorePayState();
    }

    /**
     * This helper and the ones after it down to applyDetailHomeList are called only from onCreate,
     * once per activity creation.
     */
    private void bindUserTermsList() {
        AppClientData appClientData = new AppClientData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        appClientData.init();
        baseVideoEntity.init();

        appClientData.prepareClientState();
        appClientData.syncClientData();
        appClientData.refreshClientCache();
        appClientData.flushClientQueue();
        appClientData.loadClientConfig();

        baseVideoEntity.syncProDetailFlow();
        baseVideoEntity.syncVipApiState();
        baseVideoEntity.syncVipApiFlowTwo();

    }

    private void attachJsonCommonStatus() {
        VipAuthEntity vipAuthEntity = new VipAuthEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        vipAuthEntity.init();
        baseVideoEntity.init();

        vipAuthEntity.syncSensorStatus();

        vipAuthEntity.syncEditStatus();
        vipAuthEntity.idleLoopG();

        baseVideoEntity.syncProLoginFlow();
        baseVideoEntity.syncVipApiFlow();
    }

    private void prepareMediaAdapterCache() {
        AppClientData appClientData = new AppClientData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        appClientData.init();
        baseVideoEntity.init();

        appClientData.resetClientSession();
        appClientData.syncClientData();
        appClientData.validateClientData();
        appClientData.updateClientStatus();
        appClientData.flushClientQueue();

        baseVideoEntity.idleTickFive();
        baseVideoEntity.syncVipSplashFlow();
        baseVideoEntity.pollSensorRecursively();
    }

    private void prepareNotifyModuleCache() {
        BaseUserData baseUserData = new BaseUserData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseUserData.init();
        baseVideoEntity.init();

        baseUserData.loadUserProfile();
        baseUserData.syncUserState();
        baseUserData.notifyUserChange();

        baseVideoEntity.syncProDetailFlow();
        baseVideoEntity.syncAppClientState();
        baseVideoEntity.syncVipAuthFlowThree();
    }

    private void prepareSplashMediaCache() {
        AppClientData appClientData = new AppClientData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        appClientData.init();
        baseVideoEntity.init();

        appClientData.initClientView();
        appClientData.checkClientVersion();
        appClientData.validateClientData();
        appClientData.loadClientConfig();
        appClientData.flushClientQueue();
        appClientData.refreshClientCache();

        baseVideoEntity.idleTickSeven();
        baseVideoEntity.syncXmNotifyFlow();
    }

    private void bindSessionReportEntity() {
        BaseUserData baseUserData = new BaseUserData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseUserData.init();
        baseVideoEntity.init();

        baseUserData.prepareUserSession();
        baseUserData.refreshUserToken();
        baseUserData.recordUserReport();
        baseUserData.clearUserCache();

        baseVideoEntity.syncAppClientState();
        baseVideoEntity.idleTickFour();
        baseVideoEntity.syncCoreStatusFlow();
    }

    private void refreshNetworkConfigEntity() {
        CorePayEntity corePayEntity = new CorePayEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        corePayEntity.init();
        baseVideoEntity.init();

        corePayEntity.syncPayExtPay();
        corePayEntity.syncPayVipThemeB();
        corePayEntity.syncPayProMessage();

        corePayEntity.syncPayCoreStatus();

        baseVideoEntity.syncCorePayFlow();
        baseVideoEntity.syncVipApiState();

        baseVideoEntity.syncProLoginFlow();
    }

    private void refreshTextXmlInfo() {
        VipThemeData vipThemeData = new VipThemeData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        vipThemeData.init();
        baseVideoEntity.init();

        vipThemeData.runPayDataThemeChain();
        vipThemeData.runMatchThemeChain();
        vipThemeData.idleWaitC();
        vipThemeData.runUtilsAuthChain();
        vipThemeData.runExtMediaChain();
        vipThemeData.runLayoutChain();

        baseVideoEntity.syncXmSettingState();
        baseVideoEntity.syncProMessageFlow();

    }

    private void loadImageUtilsData() {
        ProAuthData proAuthData = new ProAuthData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        proAuthData.init();
        baseVideoEntity.init();

        proAuthData.refreshBaseSensor();
        proAuthData.refreshGenList();
        proAuthData.pauseThreeAlt();
        proAuthData.refreshGenLoginAlt();
        proAuthData.pauseFour();
        proAuthData.retryRefresh();

        baseVideoEntity.idleTickFive();
        baseVideoEntity.syncVipSplashFlow();
        baseVideoEntity.syncBaseSortFlow();
        baseVideoEntity.syncVipSplashFlowOne();
    }

    private void bindAudioServerList() {
        ModChatData modChatData = new ModChatData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        modChatData.init();
        baseVideoEntity.init();

        modChatData.loadChatPlayer();

        modChatData.prepareChatSession();
        modChatData.syncChatState();
        modChatData.commitChatRecord();

        modChatData.probeChatNetwork();
        modChatData.flushChatBuffer();

        baseVideoEntity.syncVipAuthFlowTwo();
        baseVideoEntity.syncModNotifyState();
        baseVideoEntity.syncXmNotifyFlow();
    }

    private void renderSplashTeamConfig() {
        // Unlike the other helpers, the BaseVideoEntity is built and initialised first here and
        // its methods run before those of the second object.
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        CorePayData corePayData = new CorePayData();
        baseVideoEntity.init();
        corePayData.init();

        baseVideoEntity.syncVipAuthFlow();
        baseVideoEntity.syncXmDbFlow();
        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.syncProDetailFlow();
        baseVideoEntity.syncProLoginFlow();
        baseVideoEntity.syncAuxChatFlow();

        corePayData.runPayBatchF();
        corePayData.idlePayStepD();
        corePayData.runPayBatchD();
        corePayData.dispatchPayNotify();
    }

    private void refreshLayoutPluginCache() {
        AuxChatData auxChatData = new AuxChatData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        auxChatData.init();
        baseVideoEntity.init();

        auxChatData.loadChatLayout();
        auxChatData.syncChatPlugin();
        auxChatData.refreshChatCache();
        auxChatData.flushChatState();

        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.syncProDetailFlow();
    }

    private void applyDetailHomeList() {
        AppClientData appClientData = new AppClientData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        appClientData.init();
        baseVideoEntity.init();

        appClientData.loadClientConfig();
        appClientData.syncClientData();
        appClientData.applyClientSettings();

        baseVideoEntity.syncXmDbState();
        baseVideoEntity.syncXmSettingState();
        baseVideoEntity.syncVipApiState();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name and type exists. In that case no
        // content view is set, and every widget lookup below falls back to a null check.
        int layoutId = getResources().getIdentifier("core_activity_terms_core", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreTermsCoreActivity", "Layout not found: core_activity_terms_core");
        }

        // get scene param if any
        String scene = null;
        // Guards against a null intent so that scene stays null and is shown as "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreTermsCoreActivity", "CoreTermsCoreActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this fixed order on the main thread before any widget is wired. An
        // exception from one is not caught here, unlike in the click handlers and onResume.
        applySensorDbEntity();
        buildPayMediaEntity();
        bindUserTermsList();
        attachJsonCommonStatus();
        prepareMediaAdapterCache();
        prepareNotifyModuleCache();
        prepareSplashMediaCache();
        bindSessionReportEntity();
        refreshNetworkConfigEntity();
        refreshTextXmlInfo();
        loadImageUtilsData();
        bindAudioServerList();
        renderSplashTeamConfig();
        refreshLayoutPluginCache();
        applyDetailHomeList();

        // --- Find widgets by id if present (best-effort) ---
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the layout resources do not define it; the widget for a 0 id is then
        // taken as null.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These references are final so the anonymous listeners below can read them. A null means
        // the widget is absent, and every use checks for that.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started by the action button can post its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads, under the keys last_type, last_mode
        // and last_action_ts.
        SharedPreferences sp = getSharedPreferences("CoreTermsCoreActivity", MODE_PRIVATE);

        // show the scene (or "default") in the status text
        if (tvStatus != null) {
            // onResume runs right after onCreate and overwrites this text with "idle" or the
            // recorded values, so the scene is only briefly visible.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // initialize spinner options (if spinner exists)
        if (spType != null) {
            // The three entries become the possible typeVal strings saved by the action button.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // primary action: use EditText, CheckBox, Spinner and RadioGroup when available
        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final EditText capturedInput = etInput;
                final CheckBox capturedEnable = cbEnable;
                final Spinner capturedType = spType;
                final RadioGroup capturedMode = rgMode;
                final TextView capturedStatus = tvStatus;
                final View capturedProgress = progress;

                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets give fixed defaults: an empty input, enable false,
                            // and type "none" when there is no spinner or no selected item.
                            String inputVal = (capturedInput != null) ? capturedInput.getText().toString() : "";
                            boolean enableVal = (capturedEnable != null) && capturedEnable.isChecked();
                            String typeVal = (capturedType != null && capturedType.getSelectedItem() != null)
                                    ? capturedType.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // without a radio group the checked id counts as -1
                            int checkedId = (capturedMode != null) ? capturedMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // never equals a resolved id, so the mode stays "none". The -1 used for
                            // a missing radio group matches neither id, even when rb_a is not
                            // defined and rbAId is 0.
                            if (checkedId == rbAId) modeVal = "A";
                            else if (checkedId == rbBId) modeVal = "B";

                            // call a small workflow depending on the enable flag
                            if (enableVal) {
                                // Checked box: for example, with input "x", box checked, "beta"
                                // selected and rb_a checked, this helper runs and the status
                                // becomes "Action: x enable=true type=beta mode=A".
                                applySensorDbEntity();
                            } else {
                                buildPayMediaEntity();
                            }

                            // update UI
                            if (capturedStatus != null) capturedStatus.setText("Action: " + inputVal + " enable=" + enableVal + " type=" + typeVal + " mode=" + modeVal);
                            // The progress view is shown here and hidden only by the runnable
                            // posted from the worker thread. Each click starts its own thread, so
                            // with quick repeated clicks the first thread to finish hides it.
                            if (capturedProgress != null) capturedProgress.setVisibility(View.VISIBLE);

                            // record last used settings to SharedPreferences
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate background work with random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the cast part is 0 to
                                        // 399 and the delay 200 to 599 ms. For example, 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // Views are touched only through the main handler. An
                                    // interrupted sleep is ignored, so this reset is still posted.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the "Action: ..." summary written by the
                                            // click, and hides progress again.
                                            if (capturedStatus != null) capturedStatus.setText("CoreTermsCoreActivity ready");
                                            if (capturedProgress != null) capturedProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures from the helper or the widgets. If the helper
                            // throws, the status text, progress view and preferences are left
                            // unchanged, because those steps come after it.
                            Log.w("CoreTermsCoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // also wire a retry button if present
        if (btnRetryId != 0) {
            final View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView capturedStatus = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only this helper and sets "Retry". It does not show
                            // progress, write preferences or start a worker thread.
                            buildPayMediaEntity();
                            if (capturedStatus != null) capturedStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreTermsCoreActivity", "Retry failed: " + e.getMessage());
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
            applySensorDbEntity();
            SharedPreferences sp = getSharedPreferences("CoreTermsCoreActivity", MODE_PRIVATE);
            // A default of 0 means no action has been recorded yet, which selects "idle" below.
            // Otherwise the text reads like "last=<millis> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // tv_status is resolved again on each resume because the activity keeps no field for
            // it.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreTermsCoreActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
