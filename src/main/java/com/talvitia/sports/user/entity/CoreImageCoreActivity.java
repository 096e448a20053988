/*
 * An Android screen that finds its layout and views by resource name at runtime and runs thirteen
 * private helper routines once during creation. It also wires an action button and a retry button.
 * Any view may be missing, so every use of a view is guarded by an ID check and a null check. The
 * action button reads the form controls, shows a summary and a progress view, and saves the chosen
 * type, mode and a timestamp to private preferences. A background thread then posts a reset back
 * to the main thread after a short random delay, and onResume reads the saved values back into the
 * status text.
 */
package com.talvitia.sports.user.entity;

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
 * The class has no fields. All per-screen state lives in final locals in onCreate, which the click
 * listeners capture.
 */
public class CoreImageCoreActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 按名称查找布局，找不到时只记录错误
        int layoutResId = getResources().getIdentifier("core_activity_image_core", "layout", getPackageName());
        // getIdentifier returns 0 for an unknown name. Without a layout, the view lookups below
        // still pass through the same ID and null guards.
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("CoreImageCoreActivity", "Layout not found: core_activity_image_core");
        }

        // 意图为空时 scene 保持为 null
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreImageCoreActivity",  "CoreImageCoreActivity created, scene="+(scene != null ? scene : "default"));

        // These thirteen routines run in this fixed order on every creation, on the UI thread, so
        // time spent in them delays the first frame. applyNetworkComponentConfig and
        // refreshCacheGroupConfig are called again later from the click handlers and onResume.
        applyNetworkComponentConfig();
        refreshCacheGroupConfig();
        fetchMediaAboutStatus();
        syncUtilsFeedbackInfo();
        attachConfigBaseCache();
        fetchModuleListInfo();
        startSqlConfigInfo();
        createConfigJsonList();
        setupAppMessageData();
        applyMainUtilsEntity();
        loadResultGroupDetail();
        createToolsNetworkEntity();
        fetchSessionThemeList();


        // 按名称查找视图 ID，找不到时为 0
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // ID 为 0 时视图引用为 null
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // The worker thread started by the action button uses this main-looper handler to post its
        // UI reset. Views may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file is named after the activity. The keys last_type, last_mode and last_action_ts
        // are written on click and read back in onResume.
        final SharedPreferences sp = getSharedPreferences("CoreImageCoreActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner gets a fixed three-entry list, so getSelectedItem yields alpha, beta or
            // gamma, and that string is stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // 按钮存在时才设置点击监听器
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener(){
                    @Override public void onClick(View v0){
                        try {
                            // Each input falls back to a neutral value when its view is absent: an
                            // empty payload, enabled false, type none and checked -1.
                            String payload = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String chosenType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // The checked ID is compared with the looked-up rb_a and rb_b IDs. For
                            // example, checked equal to rbBId gives B, and -1 (no group or nothing
                            // checked) gives none.
                            String mode = (checked == rbAId) ? "A" : (checked == rbBId) ? "B" : "none";

                            // The checkbox decides which routine reruns: checked runs
                            // applyNetworkComponentConfig, and unchecked runs
                            // refreshCacheGroupConfig.
                            if (enabled) applyNetworkComponentConfig(); else refreshCacheGroupConfig();
                            if (tv != null) tv.setText("Action: " + payload + " enable=" + enabled + " type=" + chosenType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes in the background without blocking. The stored
                            // wall-clock milliseconds are always greater than 0, which onResume
                            // uses to tell an action happened.
                            sp.edit().putString("last_type", chosenType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable(){
                                @Override public void run(){
                                    // The sleep lasts 200 to 599 ms, because Math.random is in
                                    // [0,1) and the cast adds 0 to 399. An interrupt only ends the
                                    // sleep early, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignore){}
                                    mainHandler.post(new Runnable(){
                                        @Override public void run(){
                                            // This runs on the main thread through mainHandler.
                                            // Each click starts its own thread, so rapid clicks
                                            // produce one reset each, in whatever order their
                                            // delays finish.
                                            if (tv != null) tv.setText("CoreImageCoreActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged as a warning and not
                            // rethrown, so UI changes made before the failure stay in place.
                            Log.w("CoreImageCoreActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v1) {
                        try {
                            // Retry only reruns refreshCacheGroupConfig and sets the status text.
                            // It does not touch the progress view or the preferences.
                            refreshCacheGroupConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreImageCoreActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so applyNetworkComponentConfig executes at
            // least twice when the screen is launched.
            applyNetworkComponentConfig();
            SharedPreferences sp1 = getSharedPreferences("CoreImageCoreActivity", MODE_PRIVATE);
            long ts = sp1.getLong("last_action_ts", 0L);
            String last = sp1.getString("last_type", "");
            String lastMode = sp1.getString("last_mode", "");

            // The status view is looked up again because onCreate kept its reference only as a
            // local.
            int statusId1 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (statusId1 != 0) ? (TextView) findViewById(statusId1) : null;
            // ts defaults to 0 when nothing is stored, which gives idle. After a click, the text
            // shows something like last=<millis> type=beta mode=A.
            if (status != null) status.setText(ts>0 ? ("last=" + ts + " type=" + last + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("CoreImageCoreActivity", "onResume action failed: " + e.getMessage());
        }
    }


    /**
     * Fresh BaseFeedbackEntity and GenChatEntity instances are built on each call, so nothing
     * carries over between calls. Both get init before any other call, then the vip steps run
     * before the ctrl steps.
     */
    private void applyNetworkComponentConfig(){
        BaseFeedbackEntity vip = new BaseFeedbackEntity();
        GenChatEntity ctrl = new GenChatEntity();
        vip.init();
        ctrl.init();
        vip.collectHelperData();
        vip.tickFiveAlt();
        vip.refreshPayStatus();
        vip.prepareSplash();
        vip.loadImageData();
        vip.syncAuxSettings();
        ctrl.runHelperBatch();
        ctrl.idleTickD();
    }




    /**
     * Same pattern as the other helpers: two new objects, init on each first, then the six
     * AppImageData calls, then the two GenChatEntity calls.
     */
    private void attachConfigBaseCache(){
        AppImageData db = new AppImageData();
        GenChatEntity p = new GenChatEntity();
        db.init();
        p.init();
        db.runCycleSixteen();
        db.runCycleEleven();
        db.runCycleTwentyEight();
        db.runCycleSix();
        db.runCycleTwentySix();
        db.idleCycleJ();
        p.runStyleBatch();
        p.runProfileBatch();
    }




    /**
     * The four VipSplashEntity calls run before the two GenChatEntity relay calls. Nothing is
     * returned or kept.
     */
    private void syncUtilsFeedbackInfo(){
        VipSplashEntity sync = new VipSplashEntity();
        GenChatEntity b = new GenChatEntity();
        sync.init();
        b.init();
        sync.probeLayoutData();
        sync.checkViewH9();
        sync.pollAuxLoop();
        sync.syncSettingSsA();
        b.runChatRelay();
        b.runHelperRelay();

    }




     /**
      * This routine is shared by onCreate, the unchecked action path and the retry button, so it
      * may run many times per screen, each time on new instances.
      */
     private void refreshCacheGroupConfig(){
        GenChatEntity ctl = new GenChatEntity();
        CoreAppEntity init = new CoreAppEntity();
        ctl.init();
        init.init();
        ctl.runStyleBatch();
        ctl.idleTickC();
        ctl.runNotifyBatch();
        ctl.runAdapterBatch();
        init.runListChain();
        init.runBaseStep();
    }


    /**
     * The CoreAppEntity calls end with runBaseStep after runMatchStep and recurseGridLoad.
     * refreshCacheGroupConfig also ends with runBaseStep on its own instance.
     */
    private void fetchModuleListInfo(){
        GenChatEntity runner = new GenChatEntity();
        CoreAppEntity ui = new CoreAppEntity();
        runner.init();
        ui.init();
        runner.runNotifyBatch();
        runner.runBaseRelay();
        runner.runImageBatch();
        runner.idleTickA();
        runner.idleTickG();
        runner.runDeviceBatch();
        ui.runMatchStep();
        ui.recurseGridLoad();
        ui.runBaseStep();

    }




    /**
     * The four chain calls on VipProfileData run in order, then idleLoop, then the four
     * GenChatEntity calls.
     */
    private void startSqlConfigInfo(){
        VipProfileData feed = new VipProfileData();
        GenChatEntity drv = new GenChatEntity();
        feed.init();
        drv.init();
        feed.chainHelperData();
        feed.chainModelGrid();
        feed.chainAdapterCache();
        feed.chainViewJson();
        feed.idleLoop();
        drv.runSplashBatch();
        drv.idleTickE();
        drv.runModelRelay();
        drv.runChatRelay();

    }




    /**
     * The five ExtProfileEntity calls run before the two GenChatEntity calls. Both objects are
     * discarded when the method returns.
     */
    private void createConfigJsonList(){
        ExtProfileEntity dbg = new ExtProfileEntity();
        GenChatEntity svc = new GenChatEntity();
        dbg.init();
        svc.init();
        dbg.runSyncPasses();
        dbg.runDoubleSyncPasses();
        dbg.runHelperPasses();
        dbg.loadAppImages();
        dbg.syncChatSession();
        svc.runDeviceBatch();
        svc.idleTickH();

    }




     /**
      * The ProChartData calls run in the order load, build, refresh, commit, after both objects
      * are initialised.
      */
     private void setupAppMessageData(){
        ProChartData utils = new ProChartData();
        GenChatEntity dbg = new GenChatEntity();
        utils.init();
        dbg.init();
        utils.loadChartData();
        utils.buildChartSeries();
        utils.refreshChartView();
        utils.commitChartState();
        dbg.idleTickG();
        dbg.runAdapterBatch();
    }


    /**
     * The three AppThemeEntity calls come first, then the three GenChatEntity calls, including
     * settingImageRelayPlaceholder.
     */
    private void applyMainUtilsEntity(){
        AppThemeEntity data = new AppThemeEntity();
        GenChatEntity ui = new GenChatEntity();
        data.init();
        ui.init();
        data.chainCoreList();
        data.pingAuxSettings();
        data.idleGridCycle();
        ui.settingImageRelayPlaceholder();
        ui.runStyleBatch();
        ui.idleTickE();

    }




     /**
      * Five relay calls on ModSessionEntity run before the GenChatEntity profile relay and sync
      * pass.
      */
     private void loadResultGroupDetail(){
        ModSessionEntity dbTool = new ModSessionEntity();
        GenChatEntity view = new GenChatEntity();
        dbTool.init();
        view.init();
        dbTool.relayChatFromContact();
        dbTool.relayImageFromDevice();
        dbTool.relayDeviceTwice();
        dbTool.relaySettingFromDevice();
        dbTool.relayViewFromBase();
        view.runProfileRelay();
        view.runSyncPass();

    }




    /**
     * The six BaseChatEntity calls run in sequence, then two GenChatEntity batch calls.
     */
    private void createToolsNetworkEntity(){
        BaseChatEntity m = new BaseChatEntity();
        GenChatEntity r = new GenChatEntity();
        m.init();
        r.init();
        m.updateImageChat();
        m.sendModJsonChat();
        m.dispatchCameraUpdate();
        m.reloadVipProfile();
        m.emptyChatStep4();
        m.loadFeedbackChat();
        r.runSplashBatch();
        r.runDeviceBatch();

    }




     /**
      * The three VipEditEntity calls are followed by four GenChatEntity calls, all on instances
      * created here.
      */
     private void fetchSessionThemeList(){
        VipEditEntity fetcher = new VipEditEntity();
        GenChatEntity driver = new GenChatEntity();
        fetcher.init();
        driver.init();
        fetcher.syncListTwice();
        fetcher.syncImageChain();
        fetcher.noopRound();
        driver.runChatRelay();
        driver.idleTickE();
        driver.runModelRelay();
        driver.runRelayPass();

    }




     /**
      * This routine uses a VipEditEntity like fetchSessionThemeList, but a new instance with a
      * different call sequence. It is third in onCreate's order.
      */
     private void fetchMediaAboutStatus(){
        VipEditEntity parser = new VipEditEntity();
        GenChatEntity client = new GenChatEntity();
        parser.init();
        client.init();
        parser.syncHelperTwice();
        parser.syncClientOnce();
        parser.pauseRound();
        client.idleTickC();
        client.runHelperRelay();
        client.runBaseRelay();

    }




}
