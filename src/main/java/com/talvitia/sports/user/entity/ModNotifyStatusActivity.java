/*
 * Runs a status screen whose layout and widgets are found by resource name at run time, so any of
 * them may be absent and each use is null-checked. onCreate sets the layout, runs eight helper
 * routines and wires an action button and a retry button. Each helper builds two entity objects,
 * calls init on both, then calls a fixed list of their methods. The action button saves its
 * choices to private shared preferences and shows a progress view, which a background thread hides
 * again through a main-thread Handler. onResume reruns one helper and shows what was last saved.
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

// 功能：初始化与生命周期管理、用户交互、异步与状态反馈
// 作用：提供事件回调与 UI 响应，承载页面流程与生命周期逻辑
public class ModNotifyStatusActivity extends Activity {
    /**
     * Each of the eight helpers runs synchronously on the thread that calls it. For onCreate,
     * onResume and the click listeners that is the main thread. Each call builds new objects, so
     * nothing carries over between calls.
     */
    private void attachComponentCameraData() {
        CoreGridData com1 = new CoreGridData();
        GenChatEntity com2 = new GenChatEntity();
        com1.init();
        com2.init();
        com1.runSettingSequenceB();
        com1.runAppSequence();
        com1.runSettingSequenceA();
        com1.recurseListSequence();
        com1.runNetworkSequence();
        com1.idleC();
        com2.idleTickE();
        com2.runCameraBatch();
        com2.runImageBatch();
    }

    private void createTermsCameraList() {
        BaseCameraEntity base1 = new BaseCameraEntity();
        GenChatEntity base2 = new GenChatEntity();
        base1.init();
        base2.init();
        base1.reloadImageData();
        base1.refreshStyles();
        base1.refreshChartData();
        base2.runProfileBatch();
        base2.runListBatch();
        base2.runDeviceBatch();
    }

    /**
     * Drives the ModJsonEntity relays. relayAdapterFromProfile goes through relayProfileTwice, and
     * relayModelFromSetting and relayChartFromSetting each run relaySettingTwice, so one call runs
     * relaySettingTwice four times and relayLayoutTwice eight times in that class. Runs from
     * onCreate, again from onResume, and on action clicks with the box checked.
     */
    private void fetchNotifyDbList() {
        ModJsonEntity mod1 = new ModJsonEntity();
        GenChatEntity mod2 = new GenChatEntity();
        mod1.init();
        mod2.init();
        mod1.relayAdapterFromProfile();
        mod1.relayModelFromSetting();
        mod1.relayChartFromSetting();
        mod1.relayThemeFromNotify();
        mod1.idleG();
        mod2.idleTickI();
        mod2.runImageRelay();
        mod2.runNetworkBatch();
    }

    private void prepareHelperMapCache() {
        ProModelData pro1 = new ProModelData();
        GenChatEntity pro2 = new GenChatEntity();
        pro1.init();
        pro2.init();
        pro1.runVipProfileCycle();
        pro1.runThemeCycle();
        pro1.runJsonCycle();
        pro1.runModelPass();
        pro2.runSyncPass();
        pro2.runSettingImageRelay();
        pro2.runRelayPass();
        pro2.idleTickH();
    }

    private void processCacheColorList() {
        XmViewData xm1 = new XmViewData();
        GenChatEntity xm2 = new GenChatEntity();
        xm1.init();
        xm2.init();
        xm1.refreshJsonPair();
        xm1.refreshEditPairB();
        xm1.refreshModelPairA();
        xm2.runNetworkBatch();
        xm2.runChatRelay();
        xm2.runModelRelay();
    }

    /**
     * Shared by the unchecked action path and the retry button, so changing it affects both.
     */
    private void refreshSearchModelData() {
        ModContactEntity mod1 = new ModContactEntity();
        GenChatEntity mod2 = new GenChatEntity();
        mod1.init();
        mod2.init();
        mod1.updateProSetting();
        mod1.syncProSetting();
        mod1.dispatchGenChat();
        mod1.loadAppTheme();
        mod2.idleTickA();
        mod2.runImageBatch();
        mod2.runBaseRelay();
        mod2.runProfileRelay();
    }

    private void refreshStatusChartCache() {
        VipSplashEntity vip1 = new VipSplashEntity();
        GenChatEntity vip2 = new GenChatEntity();
        vip1.init();
        vip2.init();
        vip1.dispatchDeviceStep();
        vip1.pingGenHelper();
        vip1.probeLayoutData();
        vip1.routeChatStep();
        vip1.routeImageStep();
        vip2.idleTickA();
        vip2.runPayBatch();
    }

    private void updateTermsBaseDetail() {
        CoreAppEntity core1 = new CoreAppEntity();
        GenChatEntity core2 = new GenChatEntity();
        core1.init();
        core2.init();
        core1.runCameraChain();
        core1.runGenHelperChain();
        core1.runStyleStep();
        core1.runAuxChain();
        core2.runPayBatch();
        core2.runProfileBatch();
        core2.runDeviceBatch();
    }

    // 创建时加载布局并绑定控件
    @Override
    // 初始化模块数据/环境/UI 前置
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. That is why the layout is set
        // only for a non-zero id, and an error is logged otherwise.
        int layoutId = getResources().getIdentifier("mod_activity_notify_status", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModNotifyStatusActivity", "Layout not found: mod_activity_notify_status");
        }

        // A missing intent and a missing scene extra both leave scene null, and the log and status
        // text then show default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModNotifyStatusActivity", "ModNotifyStatusActivity created, scene=" + (scene != null ? scene : "default"));

        // These eight run in this fixed order before any listener exists, so a throw from one of
        // them ends onCreate before the buttons are wired.
        fetchNotifyDbList();
        refreshSearchModelData();
        prepareHelperMapCache();
        refreshStatusChartCache();
        processCacheColorList();
        attachComponentCameraData();
        updateTermsBaseDetail();
        createTermsCameraList();

        // 根据布局文件配置逻辑
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only for a non-zero id, and a missing id leaves its variable null.
        // Every later use checks for null, as do the button lookups below.
        TextView tv = idStatus != 0 ? findViewById(idStatus) : null;
        View progress = idProgress != 0 ? findViewById(idProgress) : null;
        EditText et = idInput != 0 ? findViewById(idInput) : null;
        CheckBox cb = idCheck != 0 ? findViewById(idCheck) : null;
        Spinner sp = idSpinner != 0 ? findViewById(idSpinner) : null;
        RadioGroup rg = idRadio != 0 ? findViewById(idRadio) : null;

        // Built on the main looper so the background thread below can post its UI update back to
        // the thread that owns the views.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file name and reads back the three keys the action
        // button writes.
        SharedPreferences sp2 = getSharedPreferences("ModNotifyStatusActivity", MODE_PRIVATE);

        // 初始化配置与默认值
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // The three fixed items are the values that can be saved as last_type. With nothing
            // selected, type falls back to none.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btnAction = findViewById(idAction);
            if (btnAction != null) {
                // The anonymous listener captures these final copies. idRadioA, idRadioB,
                // mainHandler and sp2 are captured directly because they are never reassigned.
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner sp2b = sp;
                final RadioGroup rg2 = rg;
                final TextView tv2 = tv;
                final View progress2 = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = et2 != null ? et2.getText().toString() : "";
                            boolean enabled = cb2 != null && cb2.isChecked();
                            String type = sp2b != null && sp2b.getSelectedItem() != null ? sp2b.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // A checked id equal to rb_a gives A and one equal to rb_b gives B.
                            // Anything else, including -1 for no selection or no group, keeps
                            // none.
                            int checked = rg2 != null ? rg2.getCheckedRadioButtonId() : -1;
                            if (checked == idRadioA) mode = "A";
                            else if (checked == idRadioB) mode = "B";

                            // The checkbox picks which helper runs: checked runs
                            // fetchNotifyDbList, unchecked runs refreshSearchModelData. Either one
                            // runs on the main thread before the status text changes.
                            if (enabled) {
                                fetchNotifyDbList();
                            } else {
                                refreshSearchModelData();
                            }

                            if (tv2 != null) tv2.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress2 != null) progress2.setVisibility(View.VISIBLE);
                            // apply writes asynchronously. last_action_ts holds the click time in
                            // milliseconds, and onResume treats any positive value as a recorded
                            // action.
                            sp2.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so quick repeated clicks each
                            // schedule a separate reset. Whichever finishes first hides the
                            // progress view, and the later ones repeat the same text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the sleep lasts 200 to 599 ms;
                                    // for example, 0.5 gives 200 + 200 = 400 ms. An interrupt ends
                                    // the wait early, and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the status
                                    // text and progress view are reset through mainHandler rather
                                    // than here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv2 != null) tv2.setText("ModNotifyStatusActivity ready");
                                            if (progress2 != null) progress2.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches throws from the helpers and view calls, so a failed click is
                            // only logged.
                            Log.w("ModNotifyStatusActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                final TextView tv2 = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same helper as an unchecked action click, but saves nothing
                            // and shows no progress.
                            refreshSearchModelData();
                            if (tv2 != null) tv2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModNotifyStatusActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    // 页面回到前台时刷新数据
    @Override
    // 绑定/刷新 UI 或让页面可见
    protected void onResume() {
        // onResume also runs right after onCreate. On first launch fetchNotifyDbList therefore
        // runs twice, and the scene text set in onCreate is replaced at once.
        super.onResume();
        try {
            fetchNotifyDbList();
            SharedPreferences sp2 = getSharedPreferences("ModNotifyStatusActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action was saved, shows idle. For example,
            // after a click that saved beta and B, the text becomes last= followed by that time in
            // milliseconds, then type=beta mode=B.
            long lastTs = sp2.getLong("last_action_ts", 0);
            String lastType = sp2.getString("last_type", "");
            String lastMode = sp2.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModNotifyStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
