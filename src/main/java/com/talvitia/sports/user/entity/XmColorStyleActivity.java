/*
 * Sets up one screen whose layout and views are all found by resource name at run time, so a
 * missing layout or view id leaves that part null and skipped rather than failing. onCreate runs
 * fourteen private helpers once each, then wires an action button and a retry button. onResume
 * runs one helper again and shows the last stored action. Each helper builds a fresh entity and a
 * GenChatEntity, calls init on both, then a fixed list of their methods. The action button writes
 * its choices to a private preferences file that onResume reads back, and it starts a worker
 * thread that hands its UI update back through a main-looper Handler.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.Context;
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

public class XmColorStyleActivity extends Activity {
    /**
     * Like every helper in this class, it holds its two objects only in locals and calls init on
     * each before any other method. It is called only from onCreate, once per creation.
     */
    private void updateSensorOrderData() {
        ProSettingEntity settingEntity = new ProSettingEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        settingEntity.init();

        chatEntity.init();

        settingEntity.idleOnce();

        settingEntity.refreshDeviceOnce();

        settingEntity.waitBrief();

        chatEntity.idleTickA();

        chatEntity.runDeviceBatch();
    }

    /**
     * Runs from three places, all on the main thread: onCreate, the action button when the
     * checkbox is off, and the retry button. The UI waits until its calls return.
     */
    private void renderAppHelpList() {
        GenNotifyEntity notifyEntity = new GenNotifyEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        notifyEntity.init();

        chatEntity.init();

        notifyEntity.deviceRoute();

        notifyEntity.syncTwice();

        notifyEntity.loopCamera();

        notifyEntity.vipRoute();

        notifyEntity.refreshTwice();

        notifyEntity.listLoop();

        chatEntity.runBaseRelay();

        chatEntity.runRelayPass();
    }


    /**
     * Called only from onCreate. Here CoreAppEntity does four steps before the chat entity's three
     * relay and batch calls.
     */
    private void syncStyleEntityData() {
        CoreAppEntity appEntity = new CoreAppEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        appEntity.init();

        chatEntity.init();

        appEntity.runContactStep();

        appEntity.runListSyncChain();

        appEntity.runListChain();

        appEntity.runMatchCheckTwice();

        chatEntity.runChatRelay();

        chatEntity.runHelperBatch();

        chatEntity.runWarmupCycle();
    }

    /**
     * Called only from onCreate. The AuxAdapterData chain runs fully before the two image relays
     * on the chat entity.
     */
    private void processInfoSettingData() {
        AuxAdapterData adapterData = new AuxAdapterData();

        GenChatEntity chatEntity = new GenChatEntity();

        adapterData.init();

        chatEntity.init();

        adapterData.profileVipChain();

        adapterData.editVipChain();

        adapterData.matchProAction();

        adapterData.imageLoopSelf();

        chatEntity.runImageRelay();

        chatEntity.runSettingImageRelay();
    }

    /**
     * Called only from onCreate. It makes six calls on the setting entity before the four chat
     * calls.
     */
    private void fetchSensorSearchInfo() {
        ProSettingEntity settingEntity = new ProSettingEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        settingEntity.init();

        chatEntity.init();

        settingEntity.refreshClientOnce();

        settingEntity.pauseFiveLoops();

        settingEntity.payOnce();

        settingEntity.waitBrief();

        settingEntity.pauseGrid();

        settingEntity.idleTwice();

        chatEntity.runDeviceBatch();

        chatEntity.idleTickA();

        chatEntity.runImageRelay();

        chatEntity.runProfileRelay();
    }

    private void setupLogExtensionDetail() {
        ProSettingEntity settingEntity = new ProSettingEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        settingEntity.init();

        chatEntity.init();

        settingEntity.refreshChatsTwice();

        settingEntity.waitBrief();

        settingEntity.refreshDeviceTwice();

        chatEntity.runAdapterBatch();

        chatEntity.runWarmupCycle();

        chatEntity.runModelRelay();
    }

    /**
     * Called only from onCreate. It makes five cycle calls on ProModelData before three chat
     * calls.
     */
    private void buildPlayerTeamEntity() {
        ProModelData modelData = new ProModelData();

        GenChatEntity chatEntity = new GenChatEntity();

        modelData.init();

        chatEntity.init();

        modelData.runDeviceCycle();

        modelData.runSessionCycle();

        modelData.runAdapterCycle();

        modelData.runProSettingCycle();

        modelData.runAdapterWriteCycle();

        chatEntity.runRelayPass();

        chatEntity.idleTickE();

        chatEntity.runImageRelay();
    }

    private void updateHtmlUtilsInfo() {
        VipSplashEntity splashEntity = new VipSplashEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        splashEntity.init();

        chatEntity.init();

        splashEntity.probeLayoutData();

        splashEntity.relayClientPing();

        splashEntity.pingChatR7();

        splashEntity.syncAuxPayload();

        splashEntity.syncSettingSsA();

        splashEntity.dispatchDeviceTtn();

        chatEntity.runAdapterBatch();

        chatEntity.runSettingRelay();

        chatEntity.runListBatch();
    }


    /**
     * Called only from onCreate. It runs five AuxSettingData chains, then four chat calls.
     */
    private void initProfileReportCache() {
        AuxSettingData settingData = new AuxSettingData();

        GenChatEntity chatEntity = new GenChatEntity();

        settingData.init();

        chatEntity.init();

        settingData.runSplashChainOnce();

        settingData.runProfileLayoutChain();

        settingData.runThemeChain();

        settingData.runThemeCoreChain();

        settingData.runSplashChainAlt();

        chatEntity.runDeviceBatch();

        chatEntity.runSyncPass();

        chatEntity.runNotifyBatch();

        chatEntity.runProfileRelay();
    }

    /**
     * XmDeviceEntity is shown: its init body is empty. prepareAppImages and warmupVipSplash reach
     * other classes, twice each. The three idleStep calls only run counting loops with empty
     * bodies.
     */
    private void preparePayPluginList() {
        XmDeviceEntity deviceEntity = new XmDeviceEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        deviceEntity.init();

        chatEntity.init();

        deviceEntity.prepareAppImages();

        deviceEntity.idleStepFour();

        deviceEntity.warmupVipSplash();

        deviceEntity.idleStepThreeB();

        deviceEntity.idleStepFive();

        deviceEntity.idleStepThree();

        chatEntity.runSettingImageRelay();

        chatEntity.runStyleBatch();
    }

    private void bindChartLocationStatus() {
        ModBaseEntity baseEntity = new ModBaseEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        baseEntity.init();

        chatEntity.init();

        baseEntity.prepareGenHelper();

        baseEntity.runBaseCycle();

        baseEntity.flushProPay();

        baseEntity.idleStepOne();

        baseEntity.loadGenClient();

        chatEntity.idleTickI();

        chatEntity.idleTickD();

        chatEntity.runSettingRelay();

        chatEntity.runListBatch();
    }

    /**
     * Runs more often than the other helpers: in onCreate, in onResume (so twice on first launch),
     * and on each action click with the checkbox ticked.
     */
    private void createScoreAdapterList() {
        ProSettingEntity settingEntity = new ProSettingEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        settingEntity.init();

        chatEntity.init();

        settingEntity.flushFeedback();

        settingEntity.refreshClientTwice();

        settingEntity.syncHelperOnce();

        chatEntity.idleTickI();

        chatEntity.runProfileBatch();

        chatEntity.runImageBatch();
    }

    private void renderExtensionLogList() {
        GenClientData clientData = new GenClientData();

        GenChatEntity chatEntity = new GenChatEntity();

        clientData.init();

        chatEntity.init();

        clientData.runFeedbackChain();

        clientData.runEditChain();

        clientData.runCameraFeedbackCycle();

        clientData.runStyleChain();

        clientData.runClientChain();

        clientData.runAuxChain();

        chatEntity.runBaseRelay();

        chatEntity.runModelRelay();
    }

    private void createBaseServerConfig() {
        ProMatchEntity matchEntity = new ProMatchEntity();

        GenChatEntity chatEntity = new GenChatEntity();

        matchEntity.init();

        chatEntity.init();

        matchEntity.syncChartData();

        matchEntity.syncModelData();

        matchEntity.syncChatState();

        matchEntity.idleChartStep();

        matchEntity.refreshClientData();

        chatEntity.runDeviceBatch();

        chatEntity.idleTickF();

        chatEntity.runRelayPass();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the super call in this callback. The rest runs in order: layout, intent
        // extra, the fourteen helpers, view lookups, then listener wiring. None of it is inside a
        // try, so an exception from any helper ends onCreate.
        super.onCreate(savedInstanceState);

        // 1. 使用XML布局文件
        int layoutId = getResources().getIdentifier("xm_activity_color_style", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. The activity then has no content,
        // every later findViewById returns null, and the null checks below skip all wiring.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmColorStyleActivity", "Layout not found: xm_activity_color_style");
        }

        // 2. 获取Intent参数
        String scene = null;
        // scene stays null when the extra is absent, and both the log line and the initial status
        // text then show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        // 3. 记录日志
        Log.d("XmColorStyleActivity", "XmColorStyleActivity created, scene=" + (scene != null ? scene : "default"));

        // === 独立方法调用 ===
        createScoreAdapterList();
        renderAppHelpList();
        renderExtensionLogList();
        initProfileReportCache();
        bindChartLocationStatus();
        preparePayPluginList();
        syncStyleEntityData();
        fetchSensorSearchInfo();
        updateHtmlUtilsInfo();
        processInfoSettingData();
        createBaseServerConfig();
        buildPlayerTeamEntity();
        setupLogExtensionDetail();
        updateSensorOrderData();

        // === 获取UI组件引用（通过条件判断） ===
        View btnAction = null;
        // Every view below is looked up the same way: resolve the id by name, and call
        // findViewById only if it is nonzero. The reference stays null when the id or the view is
        // missing, and each later use checks for null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        if (btnActionId != 0) {
            btnAction = findViewById(btnActionId);
        }

        TextView tvStatus = null;
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        if (tvStatusId != 0) {
            // The cast needs the view with this id to be a TextView. Any other type throws
            // ClassCastException here, and onCreate does not catch it.
            tvStatus = (TextView) findViewById(tvStatusId);
        }

        View progressLoading = null;
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        if (progressId != 0) {
            progressLoading = findViewById(progressId);
        }

        EditText etInput = null;
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        if (etInputId != 0) {
            etInput = (EditText) findViewById(etInputId);
        }

        CheckBox cbEnable = null;
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        if (cbEnableId != 0) {
            cbEnable = (CheckBox) findViewById(cbEnableId);
        }

        View btnRetry = null;
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        if (btnRetryId != 0) {
            btnRetry = findViewById(btnRetryId);
        }

        Spinner spType = null;
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        if (spTypeId != 0) {
            spType = (Spinner) findViewById(spTypeId);
        }

        RadioGroup rgMode = null;
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        if (rgModeId != 0) {
            rgMode = (RadioGroup) findViewById(rgModeId);
        }
        // Kept as raw ids for comparison with the group's checked id in the click handler. A name
        // missing from resources gives 0. They are assigned once, so the listener can capture them
        // without final copies.
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // === Main线程：事件绑定 ===
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode as in onResume, so the keys written on click are the ones read
        // back there.
        final SharedPreferences prefs = getSharedPreferences("XmColorStyleActivity", Context.MODE_PRIVATE);

        // 4. 设置初始状态
        if (tvStatus != null) {
            // Visible only until onResume, which runs after onCreate and replaces this text with
            // the stored last action or "idle".
            tvStatus.setText(scene != null ? scene : "default");
        }

        // 5. Spinner Adapter绑定
        if (spType != null) {
            // Three fixed entries. Once the adapter is set, the spinner selects the first, so
            // selType in the click handler is "alpha" unless the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // 6. 按钮点击事件（Main线程 + Worker线程）
        final TextView finalTvStatus = tvStatus;
        final View finalProgressLoading = progressLoading;
        final EditText finalEtInput = etInput;
        final CheckBox finalCbEnable = cbEnable;
        final Spinner finalSpType = spType;
        final RadioGroup finalRgMode = rgMode;

        if (btnAction != null) {
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The helper call, the preferences write and starting the worker all run on
                    // the main thread inside this try. An exception logs a warning and skips the
                    // rest of the block. apply queues the write without waiting for disk, and the
                    // stored timestamp is what onResume tests against 0.
                    try {
                        // 收集UI状态
                        final String inputText = finalEtInput != null ? finalEtInput.getText().toString() : "";
                        final boolean enabled = finalCbEnable != null && finalCbEnable.isChecked();
                        // A missing spinner, or one with nothing selected, yields "none". A
                        // missing input gives an empty string, and a missing checkbox counts as
                        // unchecked.
                        final String selType = (finalSpType != null && finalSpType.getSelectedItem() != null)
                            ? finalSpType.getSelectedItem().toString() : "none";
                        final String mode;
                        // With no radio group the id falls back to -1. RadioGroup returns -1 when
                        // nothing is checked, which matches neither looked-up id and gives "none".
                        int checkedId = finalRgMode != null ? finalRgMode.getCheckedRadioButtonId() : -1;
                        if (checkedId == rbA) {
                            mode = "A";
                        } else if (checkedId == rbB) {
                            mode = "B";
                        } else {
                            mode = "none";
                        }

                        // The checkbox picks which of two helpers runs on this click. Either one
                        // finishes before the status text changes.
                        if (enabled) {
                            createScoreAdapterList();
                        } else {
                            renderAppHelpList();
                        }

                        // UI反馈
                        if (finalTvStatus != null) {
                            // With input "hi", the box ticked, "beta" selected and radio B
                            // checked, this reads "Action: hi enable=true type=beta mode=B".
                            finalTvStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + selType + " mode=" + mode);
                        }
                        if (finalProgressLoading != null) {
                            finalProgressLoading.setVisibility(View.VISIBLE);
                        }

                        // SharedPreferences写入
                        prefs.edit()
                            .putString("last_type", selType)
                            .putString("last_mode", mode)
                            .putLong("last_action_ts", System.currentTimeMillis())
                            .apply();

                        // Worker线程模拟耗时操作
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Sleeps a random 200 to 599 ms: Math.random() is in [0, 1),
                                    // and times 400 cast to int gives 0 to 399. An interrupt only
                                    // ends the sleep early, and the update below is still posted.
                                    Thread.sleep(200 + (int)(Math.random() * 400));
                                } catch (InterruptedException e) {
                                    // ignore
                                }
                                // 回Main线程更新UI
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Runs on the main thread via mainHandler. Each click
                                        // starts its own worker, so after rapid clicks the first
                                        // worker to finish resets the text and hides the progress
                                        // while later ones are still sleeping.
                                        if (finalTvStatus != null) {
                                            finalTvStatus.setText("XmColorStyleActivity ready");
                                        }
                                        if (finalProgressLoading != null) {
                                            finalProgressLoading.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        Log.w("XmColorStyleActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        if (btnRetry != null) {
            // A separate final copy for this listener, needed for the same capture reason as the
            // copies above.
            final TextView finalTvStatus2 = tvStatus;
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry always runs renderAppHelpList, whatever the checkbox says. It does
                        // not show or hide the progress view.
                        renderAppHelpList();
                        if (finalTvStatus2 != null) {
                            finalTvStatus2.setText("Retry");
                        }
                    } catch (Exception e) {
                        Log.w("XmColorStyleActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the foreground, so createScoreAdapterList
        // runs twice on first launch. The whole body is in one try: a failing helper skips the
        // status restore and only logs a warning.
        super.onResume();

        // === 恢复状态 ===
        try {
            // 7. 方法调用 - 恢复状态
            createScoreAdapterList();  // 恢复调用

            // 8. SharedPreferences读取
            SharedPreferences prefs = getSharedPreferences("XmColorStyleActivity", Context.MODE_PRIVATE);
            // 0 is the default when no click has been stored yet. The lastTs > 0 test below relies
            // on this to choose "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");

            // 9. 恢复UI状态
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvStatusId != 0) {
                // Looked up again because onCreate kept its view references in locals.
                TextView tvStatusRestore = (TextView) findViewById(tvStatusId);
                if (tvStatusRestore != null) {
                    // After a click that stored type "gamma" and mode "none", this shows "last=",
                    // the stored milliseconds, then " type=gamma mode=none". With nothing stored
                    // it shows "idle".
                    String statusText = lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle";
                    tvStatusRestore.setText(statusText);
                }
            }
        } catch (Exception e) {
            Log.w("XmColorStyleActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
