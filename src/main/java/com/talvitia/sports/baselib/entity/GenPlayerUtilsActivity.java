/*
 * Shows one screen whose layout and views are found by resource name at runtime, with each treated
 * as optional. On creation it runs sixteen private helpers in a fixed order. Each helper builds a
 * fresh BaseVideoEntity and one other object, calls init on both, then calls a fixed list of their
 * methods. The action button reads the input, checkbox, spinner and radio group, runs one helper
 * chosen by the checkbox, shows a status line and progress, and stores type, mode and a timestamp
 * in private preferences; a background thread clears the progress after a short delay. The retry
 * button reruns one helper, and onResume reruns another and shows the last stored action.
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

public class GenPlayerUtilsActivity extends Activity {
    /**
     * Only onCreate calls this, once, near the end of its helper sequence: six VipLayoutData batch
     * calls, then two BaseVideoEntity syncs.
     */
    private void applySystemMatchCache() {
        VipLayoutData vipLayoutData = new VipLayoutData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        vipLayoutData.init();
        baseVideoEntity.init();
        vipLayoutData.runGenPayBatch();
        vipLayoutData.runSettingBatch();
        vipLayoutData.runSystemPayBatch();
        vipLayoutData.runCoreStatusBatch();
        vipLayoutData.runCorePayBatch();
        vipLayoutData.runAboutBatch();
        baseVideoEntity.syncXmDbFlow();
        baseVideoEntity.syncBaseSortFlow();
    }

    /**
     * ProTeamEntity goes through prepare, load, sync, refresh and update in that order. The
     * helpers below apply the same five-step sequence to AppClientData, BaseUserData and
     * AuxChatData.
     */
    private void applyVideoThemeStatus() {
        ProTeamEntity proTeamEntity = new ProTeamEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        proTeamEntity.init();
        baseVideoEntity.init();
        proTeamEntity.prepareTeam();
        proTeamEntity.loadTeam();
        proTeamEntity.syncTeam();
        proTeamEntity.refreshTeam();
        proTeamEntity.updateTeam();
        baseVideoEntity.syncVipSplashFlowTwo();
        baseVideoEntity.syncVipThemeFlow();
        baseVideoEntity.syncVipSplashFlowOne();
        baseVideoEntity.idleTickSix();
    }

    /**
     * Among six CorePayEntity calls is syncPayXmSettingB, the same method
     * GenNotifyData.runPayXmBatch calls.
     */
    private void bindImageDbDetail() {
        CorePayEntity corePayEntity = new CorePayEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        corePayEntity.init();
        baseVideoEntity.init();
        corePayEntity.syncPayProDetail();
        corePayEntity.syncPayCoreStatus();
        corePayEntity.syncPayXmSettingB();
        corePayEntity.syncPayGenNotify();
        corePayEntity.idlePayEntityF();
        corePayEntity.syncPaySortStep();
        baseVideoEntity.syncAuxChatFlow();
        baseVideoEntity.syncCorePayFlow();
        baseVideoEntity.syncCoreStatusFlowTwo();
        baseVideoEntity.syncModXmlState();
    }

    private void createSocketToolsList() {
        AppClientData appClientData = new AppClientData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        appClientData.init();
        baseVideoEntity.init();
        appClientData.prepareClient();
        appClientData.loadClient();
        appClientData.syncClient();
        appClientData.refreshClient();
        appClientData.updateClient();
        baseVideoEntity.idleTickSeven();
        baseVideoEntity.syncCoreStatusFlow();
    }

    /**
     * pollSensorRecursively is also called from processEntityNotifyDetail, startGridChartInfo and
     * syncStyleSocketList. One onCreate therefore runs it four times, each time on a new
     * BaseVideoEntity.
     */
    private void fetchAppGuideInfo() {
        XmNotifyData xmNotifyData = new XmNotifyData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        xmNotifyData.init();
        baseVideoEntity.init();
        xmNotifyData.runModFileBatch();
        xmNotifyData.runChatRelay();
        xmNotifyData.idleFive();
        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.syncCorePayState();
    }

    /**
     * relaySortStep sits between syncSort and refreshSort, breaking the five-step pattern the
     * other prepare/load helpers keep.
     */
    private void initFilterMatchDetail() {
        BaseSortEntity baseSortEntity = new BaseSortEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseSortEntity.init();
        baseVideoEntity.init();
        baseSortEntity.prepareSort();
        baseSortEntity.loadSort();
        baseSortEntity.syncSort();
        baseSortEntity.relaySortStep();
        baseSortEntity.refreshSort();
        baseSortEntity.updateSort();
        baseVideoEntity.syncGenExtensionFlow();
        baseVideoEntity.syncVipAuthFlowTwo();
        baseVideoEntity.syncModNotifyState();
    }

    private void processEntityNotifyDetail() {
        VipThemeData vipThemeData = new VipThemeData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        vipThemeData.init();
        baseVideoEntity.init();
        vipThemeData.runPayLoginChain();
        vipThemeData.runExtPayThemeChain();
        vipThemeData.runManagerChain();
        vipThemeData.runMediaLoginChain();
        vipThemeData.runPlayerThemeChain();
        vipThemeData.idleWaitF();
        baseVideoEntity.syncModNotifyState();
        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.syncXmSystemFlow();
    }

    private void refreshAboutUtilsData() {
        CoreStatusData coreStatusData = new CoreStatusData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        coreStatusData.init();
        baseVideoEntity.init();
        coreStatusData.runAuxMediaSync();
        coreStatusData.runGenNetworkSync();
        coreStatusData.idleTriple();
        coreStatusData.runBaseUserSync();
        coreStatusData.runCorePlayerCycle();
        baseVideoEntity.syncVipAuthFlow();
        baseVideoEntity.syncVipSplashFlowOne();
        baseVideoEntity.syncXmSystemFlow();
    }

    /**
     * Three paths share this helper: onCreate, the action button when the checkbox is unchecked or
     * absent, and the retry button. Each call builds new ModPayData and BaseVideoEntity objects.
     */
    private void refreshDbToolsDetail() {
        ModPayData modPayData = new ModPayData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        modPayData.init();
        baseVideoEntity.init();
        modPayData.clearPayQueue();
        modPayData.loadPaySystem();
        modPayData.idlePayTick();
        modPayData.checkPayState();
        modPayData.bindPayManager();
        modPayData.syncPayNotice();
        baseVideoEntity.syncVipApiFlow();
        baseVideoEntity.syncCorePayState();
    }

    private void refreshFileInfoInfo() {
        ModNotifyEntity modNotifyEntity = new ModNotifyEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        modNotifyEntity.init();
        baseVideoEntity.init();
        modNotifyEntity.sendNotifyAck();
        modNotifyEntity.applyNotifyTheme();
        modNotifyEntity.idleNotifyWorker();
        modNotifyEntity.waitNotifyIdle();
        modNotifyEntity.refreshNotifyList();
        modNotifyEntity.registerNotifyChannel();
        baseVideoEntity.syncXmDbState();
        baseVideoEntity.syncVipAuthFlowTwo();
    }

    /**
     * This runs from onCreate, from every onResume, and from the action button when the checkbox
     * is checked. On first launch it therefore runs twice before any click: once in onCreate and
     * once in the onResume that follows.
     */
    private void refreshManagerTeamDetail() {
        BaseUserData baseUserData = new BaseUserData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseUserData.init();
        baseVideoEntity.init();
        baseUserData.prepareUser();
        baseUserData.loadUser();
        baseUserData.syncUser();
        baseUserData.refreshUser();
        baseUserData.updateUser();
        baseVideoEntity.syncCorePayFlow();
        baseVideoEntity.syncModXmlState();
        baseVideoEntity.idleTickSeven();
    }

    private void setupThemeClientData() {
        AuxMediaData auxMediaData = new AuxMediaData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        auxMediaData.init();
        baseVideoEntity.init();
        auxMediaData.syncUserPass();
        auxMediaData.relayGenLogin();
        auxMediaData.relaySetting();
        baseVideoEntity.syncXmSettingState();
        baseVideoEntity.syncXmSystemFlow();
        baseVideoEntity.syncAuxChatFlow();
    }

    private void startGridChartInfo() {
        VipApiEntity vipApiEntity = new VipApiEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        vipApiEntity.init();
        baseVideoEntity.init();
        vipApiEntity.runComponentSync();
        vipApiEntity.runAuthUpdate();
        vipApiEntity.runMessageIdle();
        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.syncCorePayFlow();
        baseVideoEntity.syncXmSystemFlow();
        baseVideoEntity.syncModNotifyState();
    }

    private void syncReportLogDetail() {
        ProDetailData proDetailData = new ProDetailData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        proDetailData.init();
        baseVideoEntity.init();
        proDetailData.refreshProMessageAlt();
        proDetailData.refreshAppClientAlt();
        proDetailData.refreshVipResult();
        proDetailData.refreshProAuth();
        proDetailData.refreshVipMessage();
        proDetailData.refreshCoreStatusB();
        baseVideoEntity.syncVipAuthFlow();
        baseVideoEntity.syncVipAuthFlowTwo();
        baseVideoEntity.idleTickSix();
        baseVideoEntity.syncVipThemeFlow();
    }

    private void syncSocketTermsInfo() {
        AuxChatData auxChatData = new AuxChatData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        auxChatData.init();
        baseVideoEntity.init();
        auxChatData.prepareChat();
        auxChatData.loadChat();
        auxChatData.syncChat();
        auxChatData.refreshChat();
        auxChatData.updateChat();
        baseVideoEntity.syncVipAuthFlowThree();
        baseVideoEntity.syncModXmlFlow();
        baseVideoEntity.syncVipAuthFlow();
    }

    /**
     * This is the only helper that builds and inits BaseVideoEntity first and calls its methods
     * before the other object's.
     */
    private void syncStyleSocketList() {
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        CorePayData corePayData = new CorePayData();
        baseVideoEntity.init();
        corePayData.init();
        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.syncVipSplashFlowOne();
        baseVideoEntity.syncXmSettingState();
        baseVideoEntity.syncVipApiState();
        corePayData.loadPayEntity();
        corePayData.dispatchPayEntity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout by that name exists. No content view is then set,
        // the view lookups below find none of this screen's views, and the null checks leave it
        // without listeners while the helpers still run.
        int layoutId = getResources().getIdentifier("gen_activity_player_utils", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenPlayerUtilsActivity", "Layout not found: gen_activity_player_utils");
        }

        // Optional scene param
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        // scene stays null when there is no intent or no such extra, and both the log and
        // tv_status then show default.
        Log.d("GenPlayerUtilsActivity", "GenPlayerUtilsActivity created, scene=" + (scene == null ? "default" : scene));
        // All sixteen helpers run here on the main thread, in this order, before any view is
        // looked up. None of them is inside a try, so an exception from any helper ends onCreate
        // before the views are bound.
        refreshManagerTeamDetail();
        refreshDbToolsDetail();
        syncReportLogDetail();
        fetchAppGuideInfo();
        processEntityNotifyDetail();
        refreshFileInfoInfo();
        syncStyleSocketList();
        startGridChartInfo();
        applyVideoThemeStatus();
        createSocketToolsList();
        refreshAboutUtilsData();
        bindImageDbDetail();
        setupThemeClientData();
        initFilterMatchDetail();
        applySystemMatchCache();
        syncSocketTermsInfo();

        // Bind views (best-effort)
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each id is 0 when the name isn't among this package's resources, and the ternaries turn
        // that into a null view instead of calling findViewById with 0.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The background thread in the action handler posts through this main-looper handler, so
        // its changes to tv and progress happen on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name and mode, so the values stored on click are read back
        // there.
        final SharedPreferences prefs = getSharedPreferences("GenPlayerUtilsActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // With three items set, the spinner starts on alpha, so type falls back to none only when
        // sp is missing or has no selection.
        if (sp != null) {
            ArrayAdapter<String> adp = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{ "alpha", "beta", "gamma" });
            adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adp);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Exceptions from the view reads, the helper call or the preference write
                        // are caught and logged with the message, so a failing click doesn't end
                        // the activity.
                        try {
                            // Every read tolerates a missing view, falling back to empty text,
                            // enabled false, type none and checkedId -1.
                            final String text = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            final int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // With nothing checked, getCheckedRadioButtonId gives -1, which
                            // matches neither id and yields "none". A missing rb_a or rb_b has id
                            // 0, while checkedId is -1 when rg is null, so with rg absent and rb_a
                            // missing the mode still stays "none".
                            final String mode = checkedId == rbAId ? "A" :
                                    (checkedId == rbBId ? "B" : "none");

                            // The checkbox picks the helper for each click: checked gives
                            // refreshManagerTeamDetail, and unchecked or absent gives
                            // refreshDbToolsDetail.
                            if (enabled) {
                                refreshManagerTeamDetail();
                            } else {
                                refreshDbToolsDetail();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }

                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so onResume sees them even before the write ends.
                            // Example: type beta, mode A, and the click time in epoch
                            // milliseconds.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The sleep runs on a new thread, so onClick returns at once while the
                            // progress view stays visible.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the delay is 200 to 599
                                        // ms. For example, 0.5 gives 200 + (int) 200.0 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // This is posted whether or not the sleep was interrupted,
                                    // because the catch only swallows the interruption, so the
                                    // status still resets to ready and the progress view hides.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenPlayerUtilsActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenPlayerUtilsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always runs refreshDbToolsDetail, whatever the checkbox says, and doesn't touch
        // the preferences or the progress view.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            refreshDbToolsDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenPlayerUtilsActivity", "Retry failed: " + e.getMessage());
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
            // This reruns on each return to the screen, before the status is read. An exception
            // from it skips the status update and is logged by the catch below.
            refreshManagerTeamDetail();
            SharedPreferences prefs = getSharedPreferences("GenPlayerUtilsActivity", MODE_PRIVATE);
            // The 0 default marks that no action has been stored yet. A stored click time is a
            // positive epoch-millisecond value, so lastTs > 0 separates the two cases.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // After a click with type beta and mode A, this reads last= followed by the stored
                // milliseconds, then type=beta mode=A. With nothing stored it reads idle. Because
                // onResume follows onCreate, this replaces the scene text set there.
                String status = lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            Log.w("GenPlayerUtilsActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
