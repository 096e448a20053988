/*
 * Builds a screen whose onCreate loads a layout looked up by name, then runs sixteen private setup
 * routines, each of which creates one helper object and one ProSystemEntity, calls init on both
 * and then a fixed series of methods on each. Views are also found by name and may be absent, so
 * every use checks for a zero id or a null view. The action button reads the input, checkbox,
 * spinner and radio group, runs one of two setup routines, shows the result, stores it in a
 * private preferences file and clears the busy state after a random delay on a worker thread.
 * onResume reads those stored values back into the status text.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * Holds no fields: all views, the Handler and the preferences reference are locals of onCreate
 * that the click listeners capture, so onResume has to look tv_status up again.
 */
public class XmDetailStyleActivity extends Activity {

    /**
     * Runs more often than the other routines: once in onCreate, on every action click with the
     * checkbox ticked, and at the start of every onResume. Both objects are locals, so each call
     * starts with fresh instances that the activity keeps no reference to after returning.
     */
    private void createSocketHelperEntity() {
        ProWebData createLocationTwo = new ProWebData();
        ProSystemEntity processGenDetail = new ProSystemEntity();
        // init is called on both objects before any other method on them, the same order every
        // routine in this class follows.
        createLocationTwo.init();
        processGenDetail.init();
        createLocationTwo.checkProcess();
        createLocationTwo.pushLayout();
        createLocationTwo.processResult();
        processGenDetail.queryResults();
        processGenDetail.syncScoreRepeatedly();
        processGenDetail.refreshNetworkRepeatedly();
        processGenDetail.idleWait();
    }

    /**
     * Shared by onCreate, the action button when the checkbox is unticked, and the retry button;
     * each call builds new instances.
     */
    private void createHomeTokenConfig() {
        CoreFilterEntity prepareMainTwo = new CoreFilterEntity();
        ProSystemEntity processPublicSpecific = new ProSystemEntity();
        prepareMainTwo.init();
        processPublicSpecific.init();
        prepareMainTwo.prepareFilterOne();
        prepareMainTwo.prepareFilterTwo();
        prepareMainTwo.prepareFilterThree();
        processPublicSpecific.syncExtMainRepeatedly();
        processPublicSpecific.refreshNetworkRepeatedly();
    }

    /**
     * This routine and the thirteen after it run only once, from onCreate, in the order listed
     * there rather than in declaration order.
     */
    private void createLocationConfigConfig() {
        VipAudioEntity connectGenWeb = new VipAudioEntity();
        ProSystemEntity refreshMainConfig = new ProSystemEntity();
        connectGenWeb.init();
        refreshMainConfig.init();
        connectGenWeb.chainEpsilon();
        connectGenWeb.chainMu();
        connectGenWeb.chainKappa();
        connectGenWeb.chainEta();
        connectGenWeb.chainAlpha();
        refreshMainConfig.pauseLoop();
        refreshMainConfig.idleLoop();
    }

    private void createContactPluginCache() {
        ExtLocationData createBaseLoader = new ExtLocationData();
        ProSystemEntity processExtLocation = new ProSystemEntity();
        createBaseLoader.init();
        processExtLocation.init();
        createBaseLoader.runMainCycleA();
        createBaseLoader.runSettingsCycleA();
        createBaseLoader.runVipCycleA();
        createBaseLoader.runVipCycleB();
        createBaseLoader.runAdapterCycle();
        processExtLocation.refreshStyleInfo();
        processExtLocation.waitLoop();
        processExtLocation.refreshExtWidget();
        processExtLocation.loadUserProfile();
    }

    private void initWebDetailCache() {
        GenScoreEntity detectSystemFour = new GenScoreEntity();
        ProSystemEntity processStyleSystem = new ProSystemEntity();
        detectSystemFour.init();
        processStyleSystem.init();
        detectSystemFour.scoreStepOne();
        detectSystemFour.scoreStepTwo();
        detectSystemFour.scoreStepThree();
        detectSystemFour.scoreStepFour();
        detectSystemFour.scoreStepFive();
        detectSystemFour.scoreStepSix();
        processStyleSystem.loadStyleInfo();
        processStyleSystem.loadServerInfo();
        processStyleSystem.idleTick();
    }

    private void applyClientWebConfig() {
        AuxServerData connectCoreMain = new AuxServerData();
        ProSystemEntity processServerSpecialThree = new ProSystemEntity();
        connectCoreMain.init();
        processServerSpecialThree.init();
        connectCoreMain.callAudioChain();
        connectCoreMain.pulseTwo();
        connectCoreMain.idleFour();
        connectCoreMain.repeatAdapterCheck();
        connectCoreMain.spinFour();
        connectCoreMain.repeatResultCheck();
        processServerSpecialThree.idleLoop();
        processServerSpecialThree.refreshWebStatus();
    }

    private void processImagePrivacyInfo() {
        XmMessageEntity loadGenWeb = new XmMessageEntity();
        ProSystemEntity processNetworkOne = new ProSystemEntity();
        loadGenWeb.init();
        processNetworkOne.init();
        loadGenWeb.runTwiceVip();
        loadGenWeb.runTwiceFilter();
        loadGenWeb.runFiveScore();
        processNetworkOne.refreshStyleInfo();
        processNetworkOne.pulseThree();
        processNetworkOne.syncWidgetDetail();
    }

    private void syncChartProfileInfo() {
        AppDetailData triggerAuxScore = new AppDetailData();
        ProSystemEntity processCoreSocket = new ProSystemEntity();
        triggerAuxScore.init();
        processCoreSocket.init();
        triggerAuxScore.repeatStyleApply();
        triggerAuxScore.authRefresh();
        triggerAuxScore.databaseSync();
        processCoreSocket.syncScoreRepeatedly();
        processCoreSocket.refreshCoreMainTwice();
        processCoreSocket.syncPlayerRepeatedly();
    }

    /**
     * Declared ninth but run fourteenth in onCreate, after createInfoUserEntity; a change that
     * depends on call order must follow the list in onCreate.
     */
    private void loadMapManagerStatus() {
        CoreSocketData pollCoreFilterTwo = new CoreSocketData();
        ProSystemEntity processSocketDetail = new ProSystemEntity();
        pollCoreFilterTwo.init();
        processSocketDetail.init();
        pollCoreFilterTwo.socketStepOne();
        pollCoreFilterTwo.socketStepTwo();
        pollCoreFilterTwo.socketStepThree();
        pollCoreFilterTwo.socketStepFour();
        pollCoreFilterTwo.socketStepFive();
        processSocketDetail.idleSync();
        processSocketDetail.syncExtMainRepeatedly();
        processSocketDetail.refreshDetailStyle();
        processSocketDetail.refreshStyleInfo();
    }

    private void renderGroupSortCache() {
        VipSocketData prepareVipFour = new VipSocketData();
        ProSystemEntity processAuthAuth = new ProSystemEntity();
        prepareVipFour.init();
        processAuthAuth.init();
        prepareVipFour.runCoreMainCycle();
        prepareVipFour.runNetCycle();
        prepareVipFour.runResultCycle();
        prepareVipFour.spinFourD();
        prepareVipFour.spinFourC();
        processAuthAuth.idleTickTwo();
        processAuthAuth.loadVipData();
    }

    private void refreshFontChatConfig() {
        CoreHelpEntity prepareGenAudio = new CoreHelpEntity();
        ProSystemEntity processHelpFive = new ProSystemEntity();
        prepareGenAudio.init();
        processHelpFive.init();
        prepareGenAudio.helpStepOne();
        prepareGenAudio.helpStepTwo();
        prepareGenAudio.helpStepThree();
        prepareGenAudio.helpStepFour();
        prepareGenAudio.helpStepFive();
        processHelpFive.refreshUserExt();
        processHelpFive.refreshWebRepeatedly();
    }

    private void createInfoUserEntity() {
        VipDataData monitorAppHelp = new VipDataData();
        ProSystemEntity refreshServerHelp = new ProSystemEntity();
        monitorAppHelp.init();
        refreshServerHelp.init();
        monitorAppHelp.dispatchDetailStyle();
        monitorAppHelp.flushCoreSettings();
        monitorAppHelp.rebindUserData();
        refreshServerHelp.syncCoreMainRepeatedly();
        refreshServerHelp.refreshDetailStyle();
        refreshServerHelp.refreshAuthWeb();
        refreshServerHelp.idleTick();
    }

    private void setupHelpToolsList() {
        BaseViewEntity runClientDatabase = new BaseViewEntity();
        ProSystemEntity processViewEntity = new ProSystemEntity();
        runClientDatabase.init();
        processViewEntity.init();
        runClientDatabase.idleWait();
        runClientDatabase.runFilterQuery();
        runClientDatabase.runNetworkQuery();
        runClientDatabase.runDatabaseQuery();
        processViewEntity.waitLoop();
        processViewEntity.refreshViewModel();
    }

    private void updateModuleGuideData() {
        ProDbData parseViewTwo = new ProDbData();
        ProSystemEntity processDb = new ProSystemEntity();
        parseViewTwo.init();
        processDb.init();
        parseViewTwo.fetchDetailTwice();
        parseViewTwo.fetchServerOnce();
        parseViewTwo.syncWidgetTwice();
        processDb.syncDataOnce();
        processDb.queryResults();
        processDb.refreshDbEntry();
    }

    private void applyCoreFilterConfig() {
        CoreMainEntity prepareCoreMain = new CoreMainEntity();
        ProSystemEntity processCoreFilter = new ProSystemEntity();
        prepareCoreMain.init();
        processCoreFilter.init();
        prepareCoreMain.coreStepOne();
        prepareCoreMain.coreStepTwo();
        prepareCoreMain.coreStepThree();
        prepareCoreMain.coreStepFour();
        prepareCoreMain.coreStepFive();
        prepareCoreMain.coreStepSix();
        processCoreFilter.refreshCoreFilter();
        processCoreFilter.syncCoreMainRepeatedly();
    }

    private void prepareColorXmlEntity() {
        GenMainData dispatchXmTwo = new GenMainData();
        ProSystemEntity processBaseApp = new ProSystemEntity();
        dispatchXmTwo.init();
        processBaseApp.init();
        dispatchXmTwo.mainStepOne();
        dispatchXmTwo.mainStepTwo();
        dispatchXmTwo.mainStepThree();
        dispatchXmTwo.mainStepFour();
        dispatchXmTwo.mainStepFive();
        dispatchXmTwo.mainStepSix();
        processBaseApp.refreshWebRepeatedly();
        processBaseApp.syncExtMainRepeatedly();
        processBaseApp.syncWidgetDetail();
        processBaseApp.syncWidgetRepeatedly();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name at run time and returns 0 when no such
        // resource exists in this package; then only an error is logged and no content view is
        // set, so every later findViewById returns null and the null checks below skip each view.
        int layoutId = getResources().getIdentifier("xm_activity_detail_style", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("XmDetailStyleActivity", "Layout not found: xm_activity_detail_style");
        }

        // scene stays null when there is no Intent or no "scene" string extra, and the log and
        // status text fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmDetailStyleActivity", "XmDetailStyleActivity created, scene=" + (scene != null ? scene : "default"));

        // The sixteen routines run in this fixed order on the main thread before any view is
        // wired; an exception from them leaves onCreate uncaught, unlike the click handlers, which
        // catch and log.
        createSocketHelperEntity();
        createHomeTokenConfig();
        createLocationConfigConfig();
        createContactPluginCache();
        initWebDetailCache();
        applyClientWebConfig();
        processImagePrivacyInfo();
        syncChartProfileInfo();
        updateModuleGuideData();
        applyCoreFilterConfig();
        setupHelpToolsList();
        refreshFontChatConfig();
        createInfoUserEntity();
        loadMapManagerStatus();
        renderGroupSortCache();
        prepareColorXmlEntity();

        // 业务初始化（在布局加载完成后调用）
        android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The preferences file shares its name with the activity and is opened again under the
        // same name in onResume, which reads the keys the action button writes here.
        android.content.SharedPreferences sp = getSharedPreferences("XmDetailStyleActivity", MODE_PRIVATE);
        // Each view id is looked up by name and is 0 when missing, in which case findViewById is
        // skipped and the local is null. Every local is assigned exactly once in a single
        // expression because the anonymous listeners below capture them, and Java only allows
        // capturing effectively final locals.
        int tv_status_id_base = getResources().getIdentifier("tv_status", "id", getPackageName());
        android.widget.TextView tv_status = tv_status_id_base != 0 ? (android.widget.TextView) findViewById(tv_status_id_base) : null;

        int progress_id_base = getResources().getIdentifier("progress_loading", "id", getPackageName());
        android.view.View progress = progress_id_base != 0 ? findViewById(progress_id_base) : null;

        int et_input_id_base = getResources().getIdentifier("et_input", "id", getPackageName());
        android.widget.EditText et = et_input_id_base != 0 ? (android.widget.EditText) findViewById(et_input_id_base) : null;

        int cb_enable_id_base = getResources().getIdentifier("cb_enable", "id", getPackageName());
        android.widget.CheckBox cb = cb_enable_id_base != 0 ? (android.widget.CheckBox) findViewById(cb_enable_id_base) : null;

        int sp_type_id_base = getResources().getIdentifier("sp_type", "id", getPackageName());
        android.widget.Spinner sp_type = sp_type_id_base != 0 ? (android.widget.Spinner) findViewById(sp_type_id_base) : null;

        int rg_mode_id_base = getResources().getIdentifier("rg_mode", "id", getPackageName());
        android.widget.RadioGroup rg = rg_mode_id_base != 0 ? (android.widget.RadioGroup) findViewById(rg_mode_id_base) : null;

        // These two ids are only compared with the checked radio id; they are never used to find
        // views.
        int rb_a_id = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rb_b_id = getResources().getIdentifier("rb_b", "id", getPackageName());

        // 初始化
        if (tv_status != null) { tv_status.setText(scene != null ? scene : "default"); }
        // The spinner gets three fixed entries, so the type read on click is alpha, beta or gamma,
        // or "none" when the spinner is absent or has no selection.
        if (sp_type != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp_type.setAdapter(adapter);
        }

        // 事件绑定
        int btn_action_id_base = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Both the id and the view are checked, because a name can resolve to an id that is not in
        // the loaded layout, and then findViewById returns null.
        if (btn_action_id_base != 0) {
            android.view.View btn = findViewById(btn_action_id_base);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(android.view.View v) {
                    try {
                        // Example: text "hi", box ticked, spinner at beta and rb_b checked gives
                        // on=true, type "beta", mode "B" and the status "Action: hi enable=true
                        // type=beta mode=B". With no radio group or no checked button, checked is
                        // -1 and mode stays "none".
                        String text = (et != null) ? et.getText().toString() : "";
                        boolean on = (cb != null) && cb.isChecked();
                        String type = (sp_type != null && sp_type.getSelectedItem() != null) ? sp_type.getSelectedItem().toString() : "none";
                        String mode = "none";
                        int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                        if (checked == rb_a_id) mode = "A"; else if (checked == rb_b_id) mode = "B";

                        // The checkbox picks which setup routine runs; the retry button always
                        // runs the routine of the unticked branch.
                        if (on) {
                            createSocketHelperEntity();
                        } else {
                            createHomeTokenConfig();
                        }

                        if (tv_status != null) tv_status.setText("Action: " + text + " enable=" + on + " type=" + type + " mode=" + mode);

                        if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                        // apply writes in the background and reports no failure; last_action_ts is
                        // wall-clock time in milliseconds, and onResume treats any value above 0
                        // as a saved action.
                        sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // The worker waits 200 to 599 ms, since Math.random() lies in [0, 1) and
                        // the added part is 0 to 399, then posts the reset to mainHandler because
                        // views may only be changed on the main thread. An interrupt ends the wait
                        // early but the reset is still posted. Each click starts its own thread,
                        // so rapid clicks each post their own reset.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                mainHandler.post(new Runnable() { @Override public void run() {
                                if (tv_status != null) tv_status.setText("XmDetailStyleActivity ready");
                                if (progress != null) progress.setVisibility(android.view.View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any exception while reading the controls, running a routine or saving is
                        // logged at warning level with its message and not rethrown, so the screen
                        // keeps whatever state was reached before the failure.
                        android.util.Log.w("XmDetailStyleActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
            }
        }
        // Retry does not touch the preferences or the progress view; it only reruns
        // createHomeTokenConfig and sets the status to "Retry".
        int btn_retry_id_base = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (btn_retry_id_base != 0) {
            android.view.View btn = findViewById(btn_retry_id_base);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                @Override public void onClick(android.view.View v) {
                try {
                    createHomeTokenConfig();
                    if (tv_status != null) tv_status.setText("Retry");
                } catch (Exception e) {
                    android.util.Log.w("XmDetailStyleActivity", "Retry failed: " + e.getMessage());
                }
                    }
                });
            }
        }
    }


    @Override
    protected void onResume() {
        // Called after onCreate on first start and on each return to the foreground, so the status
        // text set from scene in onCreate is replaced here by either the stored last action or
        // "idle".
        super.onResume();
        try {
            // The routine runs inside the try, so a failure in it skips the status refresh and is
            // only logged.
            createSocketHelperEntity();
            // 读取保存的数据并同步到界面
            android.content.SharedPreferences sp = getSharedPreferences("XmDetailStyleActivity", MODE_PRIVATE);
            // A ts of 0 is the default when no action has been saved and yields "idle"; otherwise
            // the raw millisecond value is shown, so a stored ts of 12345 with beta and B gives
            // "last=12345 type=beta mode=B".
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // 文本刷新
            int tv_status_id = getResources().getIdentifier("tv_status", "id", getPackageName());
            // tv_status is looked up again here because onCreate kept the view only in a local.
            android.widget.TextView tv_status = null;
            if (tv_status_id != 0) { tv_status = (android.widget.TextView) findViewById(tv_status_id); }
            if (tv_status != null) tv_status.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            android.util.Log.w("XmDetailStyleActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
