/*
 * Builds a screen whose layout and views are found by resource name at runtime, so a missing
 * layout or view is skipped rather than failing. onCreate runs all ten private helpers, and
 * onResume runs only startEntityUserDetail. Each helper creates two fresh objects, calls init on
 * both, then runs a fixed sequence of their methods, so no state carries between helpers or
 * between calls. The action button reads the input, checkbox, spinner and radio group, writes a
 * summary to the status text, and saves type, mode and a timestamp to the activity's own
 * SharedPreferences file. It then resets the status after a short delay on a background thread.
 * onResume reads those same keys back to show the last action.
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
 * Holds no fields; every view reference lives in onCreate locals captured by the listeners, and
 * onResume has to look tv_status up again by name.
 */
public class GenResultFilterActivity extends Activity {

    private void applyDataConfigList() {
        CoreAppEntity coreAppEntity = new CoreAppEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        // init is called on both objects before any of their other methods, and every helper in
        // this class keeps that order.
        coreAppEntity.init();
        genChatEntity.init();
        coreAppEntity.runGenHelperChain();
        coreAppEntity.runLayoutChain();
        coreAppEntity.runContactStep();
        genChatEntity.idleTickE();
        genChatEntity.runBaseRelay();
    }

    private void bindHelpPayDetail() {
        ProModelData proModelData = new ProModelData();
        GenChatEntity genChatEntity = new GenChatEntity();
        proModelData.init();
        genChatEntity.init();
        proModelData.idleCycle();
        proModelData.runImageListCycle();
        proModelData.idleSettingsCycle();
        genChatEntity.idleTickI();
        genChatEntity.runListBatch();
        genChatEntity.runSplashBatch();
        genChatEntity.idleTickB();
    }

    private void initHomeTermsInfo() {
        AppImageData appImageData = new AppImageData();
        GenChatEntity genChatEntity = new GenChatEntity();
        appImageData.init();
        genChatEntity.init();
        appImageData.idleCycleH();
        appImageData.idleCycleA();
        appImageData.runCycleFifteen();
        appImageData.runCycleTwentyThree();
        appImageData.runCycleFour();
        appImageData.idleCycleG();
        genChatEntity.idleTickB();
        genChatEntity.runWarmupCycle();
        genChatEntity.runSyncPass();
    }

    private void processDataNotifyList() {
        ProChartData proChartData = new ProChartData();
        GenChatEntity genChatEntity = new GenChatEntity();
        proChartData.init();
        genChatEntity.init();
        proChartData.runChartCycle();
        proChartData.runChartRelay();
        proChartData.runChartBatch();
        genChatEntity.idleTickE();
        genChatEntity.idleTickG();
        genChatEntity.runPayBatch();
    }

    private void refreshHomeOrderStatus() {
        ModSessionEntity modSessionEntity = new ModSessionEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modSessionEntity.init();
        genChatEntity.init();
        modSessionEntity.relayViewFromBase();
        modSessionEntity.relaySettingFromDevice();
        modSessionEntity.relayAdapterTwice();
        modSessionEntity.idleA();
        modSessionEntity.relayAppFromContact();
        modSessionEntity.relayEditOnce();
        genChatEntity.runRelayPass();
        genChatEntity.runSplashRelay();
        genChatEntity.runSplashBatch();
    }

    private void refreshStatusCoreConfig() {
        GenChatEntity genChatEntity = new GenChatEntity();
        CoreAppEntity coreAppEntity = new CoreAppEntity();
        genChatEntity.init();
        coreAppEntity.init();
        genChatEntity.runPayBatch();
        genChatEntity.runModelRelay();
        genChatEntity.runHelperRelay();
        genChatEntity.idleTickB();
        genChatEntity.idleTickF();
        genChatEntity.runSyncPass();
        coreAppEntity.runStyleStep();
        coreAppEntity.recurseGridLoad();
    }

    private void renderHelperStyleList() {
        ProPayEntity proPayEntity = new ProPayEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        proPayEntity.init();
        genChatEntity.init();
        proPayEntity.runCameraPayCycle();
        proPayEntity.runProfilePayCycle();
        proPayEntity.runJsonProfileCycle();
        proPayEntity.idleCameraPay();
        proPayEntity.runCameraProfileCycle();
        genChatEntity.runSplashRelay();
        genChatEntity.runBaseRelay();
        genChatEntity.runWarmupCycle();
        genChatEntity.idleTickA();
    }

    /**
     * Runs on creation, on every retry click, and on an action click with the checkbox unchecked
     * or absent.
     */
    private void renderPluginXmlInfo() {
        VipEditEntity vipEditEntity = new VipEditEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        vipEditEntity.init();
        genChatEntity.init();
        vipEditEntity.runEditPass();
        vipEditEntity.idleTick();
        vipEditEntity.syncDeviceTwice();
        vipEditEntity.idleBurst();
        genChatEntity.runListBatch();
        genChatEntity.idleTickI();
        genChatEntity.runImageRelay();
        genChatEntity.idleTickA();
    }

    private void setupListProfileDetail() {
        ModBaseEntity modBaseEntity = new ModBaseEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modBaseEntity.init();
        genChatEntity.init();
        modBaseEntity.loadGenClient();
        modBaseEntity.pauseBriefly();
        modBaseEntity.syncProPay();
        modBaseEntity.refreshCoreApp();
        genChatEntity.runRelayPass();
        genChatEntity.runProfileRelay();
        genChatEntity.runChatRelay();
    }

    /**
     * Runs from onCreate, from every onResume and from an action click with the checkbox checked,
     * so on launch it runs twice: once in onCreate and once in the onResume that follows.
     */
    private void startEntityUserDetail() {
        ProChartData proChartData = new ProChartData();
        GenChatEntity genChatEntity = new GenChatEntity();
        proChartData.init();
        genChatEntity.init();
        proChartData.runChartRelay();
        proChartData.runChartPass();
        proChartData.runChartBatch();
        proChartData.runChartSync();
        genChatEntity.idleTickE();
        genChatEntity.runSplashRelay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the activity then carries on
        // without content and relies on the null checks below.
        int layoutId = getResources().getIdentifier("gen_activity_result_filter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenResultFilterActivity", "Layout not found: gen_activity_result_filter");
        }
        // getStringExtra gives null when the extra is absent, and "default" is shown instead in
        // both the log line and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenResultFilterActivity", "GenResultFilterActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten helpers run in this fixed order on the main thread, before any view is looked
        // up.
        startEntityUserDetail();
        renderPluginXmlInfo();
        initHomeTermsInfo();
        renderHelperStyleList();
        setupListProfileDetail();
        applyDataConfigList();
        refreshStatusCoreConfig();
        processDataNotifyList();
        refreshHomeOrderStatus();
        bindHelpPayDetail();

        // Look up view ids by name at runtime
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are only compared with the radio group's checked id; the radio buttons
        // themselves are never fetched.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is fetched only when its id resolved to nonzero; otherwise the local stays null,
        // and every later use checks for that.
        TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The background thread in the click listener uses this handler to pass view updates back
        // to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file is named after the activity, and onResume opens the same name, so the keys
        // written on click are the ones it reads back.
        final SharedPreferences sp = getSharedPreferences("GenResultFilterActivity", MODE_PRIVATE);

        // Initialize data
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        // Populate spinner simply
        if (spType != null) {
            // The choices are three fixed strings, and the spinner selects the first one by
            // default, so the click handler falls back to "none" only when the spinner itself is
            // absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Main action button
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception raised in the handler is logged with its message instead
                        // of leaving the listener.
                        try {
                            // Each absent control gives a fixed default: "" for input, false for
                            // enabled, "none" for type and -1 for the checked id.
                            String inputVal = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // Example: with rb_b checked, checkedId equals rbBId and mode becomes
                            // "B"; with nothing checked the group returns -1, which matches
                            // neither id, so mode stays "none".
                            if (checkedId == rbAId) mode = "A"; else if (checkedId == rbBId) mode = "B";

                            // The checkbox picks which helper runs: checked runs
                            // startEntityUserDetail, and unchecked or absent runs
                            // renderPluginXmlInfo.
                            if (enabled) startEntityUserDetail(); else renderPluginXmlInfo();
                            // Example: input "x", box checked, "beta" selected and mode A gives
                            // "Action: x enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + inputVal + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                            // persist small state in SharedPreferences
                            sp.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate short background work, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 ms plus a whole number from 0 to 399,
                                        // so 200 to 599 ms. An interrupt ends the wait early, and
                                        // the reset below is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views are changed only on the main thread, so the reset is
                                    // posted through mainHandler instead of running on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This overwrites the Action summary, so the summary
                                            // is visible only for the delay. Each click starts its
                                            // own thread, and each of those threads resets the
                                            // status when it finishes.
                                            if (tvStatus != null) tvStatus.setText("GenResultFilterActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("GenResultFilterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry changes only the status text; the progress view and the stored
                            // preferences stay as they are.
                            renderPluginXmlInfo();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("GenResultFilterActivity", "Retry failed: " + e.getMessage());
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
            startEntityUserDetail();
            // restore last action state from prefs
            SharedPreferences sp = getSharedPreferences("GenResultFilterActivity", MODE_PRIVATE);
            // A stored timestamp of 0 is the default when nothing has been saved yet, and it makes
            // the status show "idle". Any positive value means a click was recorded, and the saved
            // type and mode are shown with it.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // tv_status is looked up again by name because onCreate kept it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                if (ts > 0) tvStatus.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode); else tvStatus.setText("idle");
            }
        } catch (Exception e) {
            Log.w("GenResultFilterActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
