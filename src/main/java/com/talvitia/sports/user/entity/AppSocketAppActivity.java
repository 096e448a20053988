/*
 * Builds a screen whose layout and views are all looked up by resource name at runtime, so any of
 * them may be absent and each is null-checked before use. onCreate logs the caller's optional
 * "scene" extra and runs thirteen helper routines in a fixed order. It then wires an action button
 * and a retry button. The action handler reads the input, checkbox, spinner and radio group, picks
 * one of two helpers, saves type, mode and a timestamp to a private preferences file that onResume
 * reads back, and hides the progress view after a short delay on a worker thread. Each helper
 * creates its own objects, calls init() on them and then a fixed sequence of their methods, so the
 * activity keeps no state between calls.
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

/**
 * Declares no fields: onCreate keeps its view references in locals that the listeners capture, and
 * onResume looks the status view up again on its own.
 */
public class AppSocketAppActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set main page layout (if a layout with the same name exists)
        int layoutId = getResources().getIdentifier("app_activity_socket_app", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. Without a content view, the
        // later findViewById calls find nothing, and the null checks below skip every view.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AppSocketAppActivity", "Layout not found: " + "app_activity_socket_app");
        }

        // Log the scene passed in by the caller
        String scene = null;
        // scene stays null when no "scene" extra is given, and both the log line and the status
        // text then show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AppSocketAppActivity", "AppSocketAppActivity created, scene=" + (scene != null ? scene : "default"));

        processEntityTermsEntity();
        refreshUtilsMessageList();
        initToolsExtensionStatus();
        bindMatchConfigCache();
        buildNetworkTextList();
        initFileServerInfo();
        createSensorLayoutData();
        fetchEntitySearchDetail();
        loadComponentFeedbackConfig();
        updateApiVideoStatus();
        renderMediaAboutList();
        buildImageTermsDetail();
        updateHelpReportInfo();

        // -------- Views are looked up by resource name and may be missing --------
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are used only for comparison with the group's checked id in the click
        // handler; no view is looked up with them.
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each lookup is skipped when its id is 0. The casts assume the view found under each name
        // has that type, and they run here in onCreate, outside the listeners' try blocks.
        TextView tv = idStatus != 0 ? findViewById(idStatus) : null;
        View pb = idProgress != 0 ? findViewById(idProgress) : null;
        EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner sp = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = idMode != 0 ? (RadioGroup) findViewById(idMode) : null;

        // A Handler on the main looper lets the worker thread started on each click send its view
        // updates back to the UI thread, where Android requires views to be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences file name, so it reads the keys the action handler
        // writes here.
        final SharedPreferences prefs = getSharedPreferences("AppSocketAppActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            // This text is shown only briefly: in the Android lifecycle onResume runs after
            // onCreate, and it replaces this text with "idle" or the last saved action.
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // There are three fixed entries, so selectedType in the click handler is one of them,
            // or "none" when the spinner is missing or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idAction != 0) {
            View btnAction = findViewById(idAction);
            if (btnAction != null) {
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner sp2 = sp;
                final RadioGroup rg2 = rg;
                final TextView tv2 = tv;
                final View pb2 = pb;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: "" for input, false for
                            // enabled, "none" for type, and -1 for the checked id. getIdentifier
                            // never returns -1, so that id matches neither radio id and mode stays
                            // "none".
                            final String input = et2 != null ? et2.getText().toString() : "";
                            final boolean enabled = cb2 != null && cb2.isChecked();
                            final String selectedType = sp2 != null && sp2.getSelectedItem() != null ? sp2.getSelectedItem().toString() : "none";
                            int checked = rg2 != null ? rg2.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // A group with no selection reports -1, which also leaves mode at
                            // "none".
                            if (checked == idRadioA) mode = "A";
                            else if (checked == idRadioB) mode = "B";

                            // Logical branching to invoke different modules
                            if (enabled) {
                                // Example: with the checkbox ticked, "beta" selected, rb_b checked
                                // and input "x", this runs processEntityTermsEntity and the status
                                // reads "Action: x enable=true type=beta mode=B".
                                AppSocketAppActivity.this.processEntityTermsEntity();
                            } else {
                                AppSocketAppActivity.this.refreshUtilsMessageList();
                            }

                            if (tv2 != null) {
                                tv2.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            // The delayed task below hides this view again. Each click starts its
                            // own task, so after several quick clicks the first task to finish
                            // hides it.
                            if (pb2 != null) pb2.setVisibility(View.VISIBLE);

                            // Store the last action in SharedPreferences
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Hide the loading indicator after a random short time
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a whole number from 0 to 399, so
                                        // it lies between 200 and 599 ms. An interrupt ends the
                                        // sleep early, but the post below still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread and overwrites the action
                                            // summary with a fixed ready message.
                                            if (tv2 != null) {
                                                tv2.setText("AppSocketAppActivity ready");
                                            }
                                            if (pb2 != null) {
                                                pb2.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler, including one from the helpers, is
                            // only logged with its message.
                            android.util.Log.w("AppSocketAppActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only refreshUtilsMessageList, the same helper the action button uses when
        // the checkbox is off, and then sets the status to "Retry".
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                final TextView tv3 = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            AppSocketAppActivity.this.refreshUtilsMessageList();
                            if (tv3 != null) tv3.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("AppSocketAppActivity", "Retry failed: " + e.getMessage());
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
            // On first launch this is a second run of processEntityTermsEntity, because onCreate
            // has already called it before onResume.
            processEntityTermsEntity();
            // Show the last stored action
            SharedPreferences prefs = getSharedPreferences("AppSocketAppActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 is the default when nothing has been stored, and it selects "idle".
            // Otherwise the raw epoch milliseconds are shown together with the stored type and
            // mode.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("AppSocketAppActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is ticked.
     * Each call builds new objects, so nothing carries over between runs.
     */
    private void processEntityTermsEntity() {
        BaseChatEntity vipEntity = new BaseChatEntity();
        GenChatEntity commEntity = new GenChatEntity();
        vipEntity.init();
        commEntity.init();

        vipEntity.emptyChatStep1();
        vipEntity.emptyChatStep4();
        vipEntity.loadProPayChat();

        commEntity.idleTickI();
        commEntity.runListBatch();
        commEntity.runAdapterBatch();
    }
    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * off.
     */
    private void refreshUtilsMessageList() {
        ModContactEntity modules = new ModContactEntity();
        GenChatEntity commEntity = new GenChatEntity();
        modules.init();
        commEntity.init();
        modules.dispatchGenChat();
        modules.loadModJson();
        modules.pollXmDevice();
        modules.loadCoreList();
        commEntity.runRelayPass();
        commEntity.runWarmupCycle();
    }
    /**
     * Like every helper here, this calls init() on both new objects before any of their other
     * methods.
     */
    private void initToolsExtensionStatus() {
        ProMatchEntity extensions = new ProMatchEntity();
        GenChatEntity commEntity = new GenChatEntity();
        extensions.init();
        commEntity.init();
        extensions.pollViewData();
        extensions.syncGridData();
        extensions.refreshLayoutState();
        commEntity.idleTickB();
        commEntity.runSplashBatch();
        commEntity.idleTickG();
    }
    /**
     * Uses its own ProSettingEntity instance; initFileServerInfo creates a separate one and calls
     * a different set of methods on it.
     */
    private void bindMatchConfigCache() {
        ProSettingEntity matchConfig = new ProSettingEntity();
        GenChatEntity commEntity = new GenChatEntity();
        matchConfig.init();
        commEntity.init();
        matchConfig.syncSplashTwice();
        matchConfig.syncHelperOnce();
        matchConfig.refreshDeviceTwice();
        matchConfig.pauseGrid();
        matchConfig.refreshProfileEditTwice();
        matchConfig.refreshClientTwice();
        commEntity.idleTickH();
        commEntity.runSyncPass();
    }
    private void buildNetworkTextList() {
        GenNotifyEntity mod = new GenNotifyEntity();
        GenChatEntity comm = new GenChatEntity();
        mod.init();
        comm.init();
        mod.listLoop();
        mod.refreshTwice();
        mod.loopCamera();
        comm.idleTickC();
        comm.runListBatch();
    }
    private void initFileServerInfo() {
        ProSettingEntity pro = new ProSettingEntity();
        GenChatEntity comm = new GenChatEntity();
        pro.init();
        comm.init();
        pro.refreshViewsTwice();
        pro.refreshChatsTwice();
        pro.syncCameraTwice();
        comm.runNotifyBatch();
        comm.runCameraBatch();
        comm.runSettingImageRelay();
        comm.runRelayPass();
    }
    private void createSensorLayoutData() {
        ProLayoutData sensor = new ProLayoutData();
        GenChatEntity comm = new GenChatEntity();
        sensor.init();
        comm.init();
        sensor.cycleChatState();
        sensor.cycleBaseRecords();
        sensor.idleTail();
        sensor.idleStep();
        sensor.cycleModelData();
        comm.runDeviceBatch();
        comm.idleTickA();
        comm.idleTickC();
    }
    /**
     * Calls emptyChatStep4 as processEntityTermsEntity does, but on a separate BaseChatEntity.
     */
    private void fetchEntitySearchDetail() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity comm = new GenChatEntity();
        entity.init();
        comm.init();
        entity.emptyChatStep4();
        entity.reloadAuxAdapterChat();
        entity.refreshCameraBase();
        entity.loadFeedbackChat();
        entity.refreshVipEditChat();
        comm.runHelperBatch();
        comm.runHelperRelay();
        comm.runListBatch();
        comm.runImageRelay();
    }
    private void loadComponentFeedbackConfig() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity comm = new GenChatEntity();
        entity.init();
        comm.init();
        entity.pollDeviceChat();
        entity.reloadChatHistory();
        entity.updateImageChat();
        entity.loadImageChat();
        entity.sendModJsonChat();
        entity.recursiveFlush();
        comm.runProfileRelay();
        comm.idleTickE();
        comm.idleTickD();
        comm.idleTickA();
    }
    /**
     * Calls runVipEditChain and runAuxChain, which renderMediaAboutList also calls on its own
     * CoreAppEntity.
     */
    private void updateApiVideoStatus() {
        CoreAppEntity api = new CoreAppEntity();
        GenChatEntity comm = new GenChatEntity();
        api.init();
        comm.init();
        api.runBaseStep();
        api.spinEmptyOne();
        api.runVipEditChain();
        api.recurseGridLoad();
        api.runAuxChain();
        comm.runSplashBatch();
        comm.runHelperRelay();
    }
    /**
     * This is the only helper that initializes GenChatEntity and calls its methods before those of
     * its partner object.
     */
    private void renderMediaAboutList() {
        GenChatEntity comm = new GenChatEntity();
        CoreAppEntity app = new CoreAppEntity();
        comm.init();
        app.init();
        comm.runSettingRelay();
        comm.idleTickA();
        comm.runDeviceBatch();
        comm.runProfileBatch();
        comm.runBaseRelay();
        app.runVipEditChain();
        app.runListSyncChain();
        app.runMediaChain();
        app.runAuxChain();
    }
    private void buildImageTermsDetail() {
        CoreGridData grid = new CoreGridData();
        GenChatEntity comm = new GenChatEntity();
        grid.init();
        comm.init();
        grid.runEditSequenceC();
        grid.idleC();
        grid.runEditSequence();
        comm.runSplashRelay();
        comm.runStyleBatch();
        comm.runDeviceBatch();
    }
    /**
     * The AppStyleEntity calls below never touch its pass counter, because none of these methods
     * calls notePass.
     */
    private void updateHelpReportInfo() {
        AppStyleEntity chart = new AppStyleEntity();
        GenChatEntity comm = new GenChatEntity();
        chart.init();
        comm.init();
        // Runs an empty two-pass loop, then calls spinRounds and a new BaseCameraEntity's
        // syncGenChat, and repeats those two calls once more.
        chart.runCameraRounds();
        chart.runSettingRounds();
        // Does nothing beyond an empty loop of four passes.
        chart.waitRounds();
        // Goes through runProfileRounds, which calls waitRounds and
        // VipProfileData.chainFeedbackSession twice, and then calls ModBaseEntity.refreshXmView
        // once.
        chart.runBaseRounds();
        // This call fans out: runModelRounds calls runChartEditRounds, which calls runChartRounds
        // twice, and each of those calls runSettingRounds twice. The result is four
        // AuxSettingData.runThemeChain calls and four drawChartPanel calls.
        chart.runJsonRounds();
        comm.idleTickG();
        comm.runNetworkBatch();
        comm.runStyleBatch();
        comm.runChatRelay();
    }
}
