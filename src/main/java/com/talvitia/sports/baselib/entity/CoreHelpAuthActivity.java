/*
 * Shows a screen whose layout and widgets are found by resource name at run time, then runs a
 * fixed set of helper routines and reacts to two optional buttons. onCreate sets the layout, reads
 * an optional "scene" extra, runs all thirteen private helpers once, and looks up each widget,
 * keeping a null for any that is missing. The action button collects the input text, checkbox,
 * spinner choice and radio mode, then runs one of two helpers. It saves type, mode and time to
 * private preferences and clears its status from a background thread through a main-thread
 * Handler. onResume reruns one helper and shows the saved values.
 */
package com.talvitia.sports.baselib.entity;

import android.app.Activity;
import android.content.Intent;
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

/**
 * Holds no fields: the views, Handler and preferences are final locals in onCreate that the click
 * listeners capture, so onResume has to look up the status view again.
 */
public class CoreHelpAuthActivity extends Activity {

    /**
     * Runs only from onCreate, as its last helper. Like every helper here it builds both objects
     * as locals and calls init on each before any load or sync call, so each run uses new
     * instances.
     */
    private void applyColorGuideInfo() {
        AppClientData clientData = new AppClientData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        clientData.init();
        videoEntity.init();
        clientData.loadClientConfig();
        clientData.loadClientSession();
        clientData.loadClientTheme();
        clientData.loadClientCache();
        videoEntity.syncXmSystemFlow();
        videoEntity.syncAppComponentFlow();
        videoEntity.syncVipApiState();
    }

    /**
     * Has three callers: onCreate, the action button when the checkbox is unchecked or missing,
     * and the retry button, so it may run many times while the screen is open.
     */
    private void applyReportSocketInfo() {
        ProTeamEntity teamEntity = new ProTeamEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        teamEntity.init();
        videoEntity.init();
        teamEntity.loadTeamRoster();
        teamEntity.loadTeamStats();
        teamEntity.loadTeamSchedule();
        teamEntity.loadTeamMembers();
        teamEntity.loadTeamRules();
        teamEntity.loadTeamBadges();
        videoEntity.syncVipAuthFlowThree();
        videoEntity.syncVipSplashFlowTwo();
        videoEntity.idleTickFive();
        videoEntity.syncGenExtensionFlow();
    }

    /**
     * Runs from onCreate, from onResume, and from the action button when the checkbox is checked.
     * Android calls onResume right after onCreate on first launch, so it runs twice in a row then.
     */
    private void attachCacheJsonData() {
        GenListEntity listEntity = new GenListEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        listEntity.init();
        videoEntity.init();
        listEntity.aboutVipPay();
        listEntity.networkDataChain();
        listEntity.payAuxChain();
        listEntity.emptyLoopD();
        listEntity.xmlEntityChain();
        videoEntity.syncProLoginFlow();
        videoEntity.syncCorePayFlow();
        videoEntity.syncProDetailFlow();
        videoEntity.idleTickFour();
    }

    private void bindHelperScoreDetail() {
        VipFontData fontData = new VipFontData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        fontData.init();
        videoEntity.init();
        fontData.runUserFontChain();
        fontData.runChatFontChain();
        fontData.cycleDetailFont();
        videoEntity.syncVipThemeFlow();
        videoEntity.syncXmDbFlow();
        videoEntity.syncCorePayFlow();
        videoEntity.syncGenExtensionFlow();
    }

    private void bindMatchNetworkList() {
        XmSettingData settingData = new XmSettingData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        settingData.init();
        videoEntity.init();
        settingData.loadSettingA();
        settingData.loadSettingB();
        settingData.loadSettingC();
        videoEntity.syncXmSystemFlow();
        videoEntity.syncXmNotifyFlow();
        videoEntity.syncVipAuthFlow();
        videoEntity.syncCorePayFlow();
    }

    private void buildWidgetMainCache() {
        AuxNetworkEntity networkEntity = new AuxNetworkEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        networkEntity.init();
        videoEntity.init();
        networkEntity.relayGenPay();
        networkEntity.relayAbout();
        networkEntity.relayUtils();
        networkEntity.relayTheme2();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.syncModNotifyState();
        videoEntity.idleTickFour();
    }

    private void createUserChatConfig() {
        VipAuthEntity authEntity = new VipAuthEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        authEntity.init();
        videoEntity.init();
        authEntity.cycleCoreStatus();
        authEntity.syncVideoStatus();
        authEntity.runSplashCycle();
        videoEntity.syncVipAuthFlowTwo();
        videoEntity.syncAuxChatFlow();
    }

    private void initInfoMainData() {
        ModPayData payData = new ModPayData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        payData.init();
        videoEntity.init();
        payData.restorePayTeam();
        payData.syncPayDetail();
        payData.reloadPayOrders();
        payData.listPayItems();
        payData.fetchPayNetwork();
        payData.loadPaySystem();
        videoEntity.syncXmDbState();
        videoEntity.syncXmDbFlow();
    }

    private void processLogEditDetail() {
        ModSystemData systemData = new ModSystemData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        systemData.init();
        videoEntity.init();
        systemData.idleLoop3A();
        systemData.relayAppComponentTwice();
        systemData.relayGenLoginTwice();
        systemData.relayAppEditTwice();
        videoEntity.syncGenExtensionFlow();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.idleTickSeven();
    }

    private void refreshDeviceMapCache() {
        AuxEntityEntity auxEntity = new AuxEntityEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        auxEntity.init();
        videoEntity.init();
        auxEntity.idleLoopC();
        auxEntity.runTwentySeventhRound();
        auxEntity.runThirtyFirstRound();
        auxEntity.runTwentyThirdRound();
        auxEntity.runSeventeenthRound();
        auxEntity.runThirtyFourthRound();
        videoEntity.syncAppComponentFlow();
        videoEntity.syncVipAuthFlowThree();
        videoEntity.syncXmDbState();
        videoEntity.syncVipSplashFlowOne();
    }

    private void refreshFileInfoEntity() {
        AppComponentEntity componentEntity = new AppComponentEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        componentEntity.init();
        videoEntity.init();
        componentEntity.loadComponentA();
        componentEntity.loadComponentB();
        componentEntity.loadComponentC();
        videoEntity.syncAppComponentFlow();
        videoEntity.syncGenManagerState();
        videoEntity.idleTickOne();
        videoEntity.idleTickSeven();
    }

    private void syncAudioGridEntity() {
        GenNotifyData notifyData = new GenNotifyData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        notifyData.init();
        videoEntity.init();
        notifyData.notifyStepA();
        notifyData.notifyStepB();
        notifyData.notifyStepC();
        notifyData.notifyStepD();
        notifyData.notifyStepE();
        notifyData.notifyStepF();
        videoEntity.idleTickOne();
        videoEntity.syncVipAuthFlow();
        videoEntity.syncModXmlFlow();
    }

    private void syncAuthAboutConfig() {
        ModFileEntity fileEntity = new ModFileEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        fileEntity.init();
        videoEntity.init();
        fileEntity.compactFileStore();
        fileEntity.syncFileMetadata();
        fileEntity.openFileStream();
        fileEntity.purgeFileCache();
        videoEntity.syncXmDbFlow();
        videoEntity.syncAppClientState();
    }

    /**
     * super.onCreate comes first, as Activity requires. The layout is set before any findViewById,
     * and the helpers run before any widget is wired; an exception thrown by a helper here
     * propagates out of onCreate.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set contentView to the provided layout
        int layoutId = getResources().getIdentifier("core_activity_help_auth", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; then only an error is
        // logged, and every id and view below is checked for 0 or null before use.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("CoreHelpAuthActivity", "Layout not found: core_activity_help_auth");
        }

        // getIntent is checked for null, and sourceType stays null when there is no "scene" extra;
        // both the log line and the status text then show "default".
        Intent startIntent = getIntent();
        String sourceType = null;
        if (startIntent != null) {
            sourceType = startIntent.getStringExtra("scene");
        }
        android.util.Log.d("CoreHelpAuthActivity", "CoreHelpAuthActivity created, scene=" + (sourceType != null ? sourceType : "default"));

        // Initialize helper modules
        attachCacheJsonData();
        // These helper calls, starting with the one just above, run synchronously on the main
        // thread in this order, and no widget is wired until the last one returns.
        applyReportSocketInfo();
        bindHelperScoreDetail();
        refreshDeviceMapCache();
        initInfoMainData();
        bindMatchNetworkList();
        buildWidgetMainCache();
        refreshFileInfoEntity();
        syncAuthAboutConfig();
        processLogEditDetail();
        createUserChatConfig();
        syncAudioGridEntity();
        applyColorGuideInfo();

        // Wire up UI elements if available by id names
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name is missing from the resources. rb_a and rb_b are never used
        // to find views; the action listener only compares their ids with the radio group's
        // checked id.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null when its id is 0 or findViewById finds nothing, and the casts assume each
        // named view has the matching widget type. The variables are final so the anonymous
        // listeners below can read them.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View pbLoading = (pbLoadingId != 0) ? findViewById(pbLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread, where Android requires them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Private preferences file named after the activity; onResume reads the same three keys
        // that each action click writes here.
        final android.content.SharedPreferences sp = getSharedPreferences("CoreHelpAuthActivity", MODE_PRIVATE);

        // The first status text is the scene name or "default". On a normal launch onResume runs
        // right after and replaces it with "idle" or the saved summary.
        if (tvStatus != null) {
            tvStatus.setText(sourceType != null ? sourceType : "default");
        }

        // Setup Spinner options
        if (spType != null) {
            // Three fixed choices; getSelectedItem later returns one of these strings, which is
            // saved as last_type.
            String[] types = new String[] {"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, enabled false,
                            // and type "none" when there is no spinner or no selected item.
                            final String text = (etInput != null) ? etInput.getText().toString() : "";
                            final boolean enabled = cbEnable != null && cbEnable.isChecked();
                            final String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked. When
                            // rg_mode is missing, checkedId is -1 too. -1 matches neither rb_a nor
                            // rb_b, so that case also reads as
                            // "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Example: with rb_b checked, checkedId equals rbBId and modeStr is
                            // "B"; any other checked id also reads "none".
                            final String modeStr = (checkedId == rbAId) ? "A" : (checkedId == rbBId ? "B" : "none");

                            // Run different Helper flows depending on input
                            if (enabled) {
                                // A checked box runs this helper; an unchecked or missing box runs
                                // applyReportSocketInfo instead.
                                attachCacheJsonData();
                            } else {
                                applyReportSocketInfo();
                            }
                            if (tvStatus != null) {
                                // Example: text "hi", box checked, "beta" selected and rb_a
                                // checked give "Action: hi enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + modeStr);
                            }
                            if (pbLoading != null) {
                                // The progress view stays visible until the delayed Runnable below
                                // hides it.
                                pbLoading.setVisibility(android.view.View.VISIBLE);
                            }

                            // Persist the selection, then reset the status after a short delay
                            sp.edit().putString("last_type", selectedType).putString("last_mode", modeStr)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread. The sleep is 200 plus a cast of
                            // Math.random()*400, which lies in 0..399, so 200 to 599 ms. An
                            // interrupt only ends the sleep early, and the reset is still posted.
                            // Several quick clicks post several resets, and whichever fires first
                            // resets the status.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread through mainHandler, so
                                            // touching the views here is allowed. It overwrites
                                            // the action summary with a fixed ready text and hides
                                            // the progress view.
                                            if (tvStatus != null) {
                                                tvStatus.setText("CoreHelpAuthActivity ready");
                                            }
                                            if (pbLoading != null) {
                                                pbLoading.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only errors thrown while the click is handled are logged here; the
                            // thread's body runs later, outside this try.
                            android.util.Log.w("CoreHelpAuthActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only applyReportSocketInfo and sets "Retry". It leaves
                            // preferences and the progress view unchanged, so any reset still
                            // pending hides a visible progress view.
                            applyReportSocketInfo();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("CoreHelpAuthActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate on first launch and again whenever the activity returns to the
        // foreground; any exception is logged, not rethrown.
        try {
            attachCacheJsonData();
            final android.content.SharedPreferences sp = getSharedPreferences("CoreHelpAuthActivity", MODE_PRIVATE);
            // Before the first action click the defaults apply: 0 and empty strings, so lastTs > 0
            // fails and the status shows "idle". After a click it shows, for example,
            // "last=<millis> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate keeps its views only in locals; a missing id or
            // view just skips the update.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("CoreHelpAuthActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
