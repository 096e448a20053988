/*
 * Runs a screen that wires optional, name-resolved views to one action. onCreate loads its layout
 * by resource name, reads a "scene" extra, and runs fifteen helper chains in a fixed order, each
 * built from new objects initialised before use. The action button turns the text, checkbox,
 * spinner and radio choices into a status line, saves type, mode and a timestamp to private
 * preferences, and shows a progress view; a background thread later resets both through a
 * main-thread Handler. onResume reads the same preference keys back to show the last action. Retry
 * reruns one helper chain.
 */
package com.talvitia.sports.user.entity;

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

public class CoreChatChartActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // so the view lookups below find nothing and each view step is skipped while the helper
        // chains still run.
        int mbdca = getResources().getIdentifier("core_activity_chat_chart", "layout", getPackageName());
        if (mbdca != 0) {
            setContentView(mbdca);
        } else {
            android.util.Log.e("CoreChatChartActivity", "Layout not found: core_activity_chat_chart");
        }

        // The scene extra stays null when there is no intent or no such extra; the log and the
        // status view show null as "default".
        String mbdcb = null;
        if (getIntent() != null) {
            mbdcb = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("CoreChatChartActivity", "CoreChatChartActivity created, scene=" + (mbdcb == null ? "default" : mbdcb));
        // These fifteen chains run once, in this order, on the UI thread before any listener is
        // attached; the activity keeps no reference to the objects they create.
        updateFeedbackGroupStatus();
        updateColorApiDetail();
        refreshPlayerImageEntity();
        prepareResultMessageCache();
        initHelpSqlDetail();
        initMessageFilterData();
        renderInfoHelperData();
        attachMapDeviceCache();
        initVideoReportData();
        setupSplashSettingEntity();
        updateNetworkUtilsInfo();
        loadGroupFeedbackStatus();
        createSqlModuleStatus();
        setupCommonModuleData();
        bindTermsLoginList();

        // Views are looked up by name; a missing id yields 0 and the view is skipped.
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = idTvStatus != 0 ? findViewById(idTvStatus) : null;
        final View pb = idProgress != 0 ? findViewById(idProgress) : null;
        // Each cast assumes the resolved id names a view of that type; a view of another type
        // under that name would throw ClassCastException here, and onCreate does not catch it.
        final CheckBox cb = idCb != 0 ? (CheckBox) findViewById(idCb) : null;
        final EditText et = idEt != 0 ? (EditText) findViewById(idEt) : null;
        final Spinner sp = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rg = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Bound to the main looper, so the background thread started by the action button can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file that onResume opens to read back last_type, last_mode and
        // last_action_ts.
        final SharedPreferences sp0 = getSharedPreferences("CoreChatChartActivity", MODE_PRIVATE);

        // This text lasts only until onResume, which runs after onCreate and replaces it with
        // "idle" or the last saved action.
        if (tv != null) {
            tv.setText(mbdcb == null ? "default" : mbdcb);
        }

        if (sp != null) {
            // Once the adapter is set the spinner selects the first item, so type reads "alpha"
            // until the user picks another.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View b = findViewById(idBtn);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Example: text "hi", box checked, spinner on "beta" and rb_b checked
                            // give "Action: hi enable=true type=beta mode=B"; an absent view falls
                            // back to "", false or "none".
                            String text = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = "none";
                            if (sp != null && sp.getSelectedItem() != null) {
                                type = sp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // With no group the id is -1, and mode stays "none" unless the id
                            // equals the rb_a or rb_b id.
                            int id = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (id == idRbA) mode = "A"; else if (id == idRbB) mode = "B";
                            // A checked box reruns the feedback-group chain that onResume also
                            // runs; an unchecked box runs the colour-API chain that Retry also
                            // runs.
                            if (flag) {
                                updateFeedbackGroupStatus();
                            } else {
                                updateColorApiDetail();
                            }
                            if (tv != null) tv.setText("Action: " + text + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously; the timestamp is milliseconds since
                            // the epoch, and onResume compares it with 0 to choose between "idle"
                            // and the saved action.
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Waits 200 to 599 ms: Math.random() lies in [0, 1), and times
                                    // 400 it truncates to 0..399. An interrupt cuts the wait
                                    // short, but the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the UI thread, so the reset
                                    // goes through mainHandler. After two quick clicks, the first
                                    // thread's reset can hide the progress view while the second
                                    // thread is still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("CoreChatChartActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions raised while reading input or saving are logged and
                            // swallowed here; the background thread runs outside this try.
                            android.util.Log.w("CoreChatChartActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View br = findViewById(idRetry);
            if (br != null) {
                br.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // The colour-API chain runs first, so if it throws, the status text
                            // does not change to "Retry".
                            updateColorApiDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("CoreChatChartActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one after onCreate, so the feedback-group
            // chain executes twice during start-up.
            updateFeedbackGroupStatus();

            SharedPreferences sp = getSharedPreferences("CoreChatChartActivity", MODE_PRIVATE);
            // A missing timestamp reads as 0 and shows "idle"; otherwise, e.g. ts 1000 with type
            // beta and mode A shows "last=1000 type=beta mode=A". The status view is looked up by
            // name again because onCreate's locals are not reachable here.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTvStatus != 0 ? findViewById(idTvStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("CoreChatChartActivity", "onResume action failed: " + e.getMessage());
        }
    }

    
/**
 * Builds a VipEditEntity and a GenChatEntity and calls init on both before their steps; runs from
 * onCreate, from each onResume and from each action click with the box checked.
 */
private void updateFeedbackGroupStatus() {
        VipEditEntity gen = new VipEditEntity();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.syncThemeStateTwice();
        gen.idleBurst();
        gen.syncGridTwice();
        gen.syncThemeTwice();
        gen.syncBaseChain();
        gen.syncModelPair();
        gen2.runSplashRelay();
        gen2.runSettingRelay();
        gen2.runProfileBatch();
        gen2.runBaseRelay();
    }

    
/**
 * Same construct, init, then fixed steps pattern with a BaseFeedbackEntity; runs from onCreate,
 * from unchecked action clicks and from every Retry.
 */
private void updateColorApiDetail() {
        BaseFeedbackEntity gen = new BaseFeedbackEntity();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.tickFiveAlt();
        gen.startCameraCheck();
        gen.loadImageData();
        gen2.idleTickE();
        gen2.idleTickG();
        gen2.runRelayPass();
    }

    
/**
 * From here on each chain runs only once, from onCreate; in this one the GenChatEntity is the
 * first object and a CoreAppEntity the second.
 */
private void refreshPlayerImageEntity() {
        GenChatEntity gen = new GenChatEntity();
        CoreAppEntity gen2 = new CoreAppEntity();
        gen.init();
        gen2.init();
        gen.runWarmupCycle();
        gen.runSyncPass();
        gen.runRelayPass();
        gen.runSettingRelay();
        gen2.runFeedbackChain();
        gen2.spinEmptyTwo();
    }

    
private void prepareResultMessageCache() {
        ProMatchEntity gen = new ProMatchEntity();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.syncNetworkData();
        gen.idleChartStep();
        gen.refreshChartBatch();
        gen2.idleTickH();
        gen2.runCameraBatch();
    }

    
private void initHelpSqlDetail() {
        XmViewData gen = new XmViewData();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.refreshThemeSingle();
        gen.refreshAuxStep();
        gen.refreshModelStep();
        gen2.runSyncPass();
        gen2.runHelperBatch();
    }

    
private void initMessageFilterData() {
        GenClientData gen = new GenClientData();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.runFeedbackChain();
        gen.runStyleLeaf();
        gen.runStyleBatch();
        gen.runChartCycle();
        gen.runCameraChain();
        gen.runPayCycle();
        gen2.runPayBatch();
        gen2.runSettingImageRelay();
        gen2.runRelayPass();
    }

    
private void renderInfoHelperData() {
        VipProfileData gen = new VipProfileData();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.refreshJsonPair();
        gen.chainFeedbackGrid();
        gen.chainViewJson();
        gen.recurseAppState();
        gen2.idleTickG();
        gen2.runPayBatch();
        gen2.runProfileBatch();
        gen2.runSplashBatch();
    }

    
private void attachMapDeviceCache() {
        ProLayoutData gen = new ProLayoutData();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.cycleFeedbackState();
        gen.idleChatStep();
        gen.refreshBaseRecords();
        gen.cycleListEntity();
        gen.updateHelperData();
        gen.pollCameraState();
        gen2.runNetworkBatch();
        gen2.runProfileRelay();
    }

    
private void initVideoReportData() {
        GenHelperData gen = new GenHelperData();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.runModelExtChain();
        gen.runLayoutCycle();
        gen.runAuxBatch();
        gen.runModelJsonCycle();
        gen.runNotifyChain();
        gen.runAuxSettingCycle();
        gen2.runNotifyBatch();
        gen2.idleTickB();
        gen2.runHelperBatch();
    }

    
private void setupSplashSettingEntity() {
        AppThemeEntity gen = new AppThemeEntity();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.chainThemeFeedback();
        gen.loadCoreGrid();
        gen.idleTripleCycle();
        gen.chainJsonModel();
        gen2.idleTickA();
        gen2.runImageBatch();
        gen2.runNotifyBatch();
        gen2.runChatRelay();
    }

    
private void updateNetworkUtilsInfo() {
        CoreListEntity gen = new CoreListEntity();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.idleWaitB();
        gen.flushDeviceB();
        gen.flushAdapterA();
        gen.flushEditB();
        gen2.runListBatch();
        gen2.idleTickE();
        gen2.runChatRelay();
        gen2.runRelayPass();
    }

    
private void loadGroupFeedbackStatus() {
        GenNotifyEntity gen = new GenNotifyEntity();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.loadNotifyFlag();
        gen.payRoute();
        gen.loopCamera();
        gen.imageRoute();
        gen2.idleTickI();
        gen2.idleTickC();
        gen2.idleTickD();
    }

    
/**
 * CoreGridData's steps appear in full: runAdapterSequenceB alone fans out to four
 * ProMatchEntity.refreshSettingsState calls, two adapter cycles, two notify cycles and one adapter
 * pass.
 */
private void createSqlModuleStatus() {
        CoreGridData gen = new CoreGridData();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.idleD();
        gen.runProfileSequence();
        gen.runAdapterSequenceB();
        gen2.runSettingRelay();
        gen2.idleTickC();
        gen2.idleTickB();
        gen2.runChatRelay();
    }

    
/**
 * Builds its own BaseChatEntity; bindTermsLoginList below builds another, so the two chains share
 * no object.
 */
private void setupCommonModuleData() {
        BaseChatEntity gen = new BaseChatEntity();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.emptyChatStep3();
        gen.updateVipEditChat();
        gen.refreshCameraBase();
        gen2.idleTickF();
        gen2.idleTickG();
        gen2.runRelayPass();
    }

    
private void bindTermsLoginList() {
        BaseChatEntity gen = new BaseChatEntity();
        GenChatEntity gen2 = new GenChatEntity();
        gen.init();
        gen2.init();
        gen.loadFeedbackChat();
        gen.pollDeviceChat();
        gen.reloadVipProfile();
        gen2.idleTickA();
        gen2.idleTickE();
        gen2.runCameraBatch();
    }
}
