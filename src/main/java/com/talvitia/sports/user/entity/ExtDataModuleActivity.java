/*
 * Activity screen that sets a layout found by name at runtime, runs a fixed series of private
 * helper routines, and then wires an action button and a retry button to views also found by name.
 * Every view is optional: an id of 0 or a missing view leaves its reference null, and each use
 * checks for that. The action button reads the input, checkbox, spinner and radio state, writes
 * them into the status text, and saves type, mode and time to private preferences. It then shows a
 * progress view, which a background thread hides after a random delay by posting to a main-looper
 * handler. onResume reads those saved values back into the status text, and no helper shares state
 * with another because each one builds new objects.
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

public class ExtDataModuleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout by that name, so the activity
        // still runs without a content view and every findViewById below then returns null.
        int layoutRes = getResources().getIdentifier("ext_activity_data_module", "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("ExtDataModuleActivity", "Layout not found: ext_activity_data_module");
        }

        // A null intent and a missing "scene" extra both give null, which is shown as "default"
        // both here and in the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtDataModuleActivity", "ExtDataModuleActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread before any view lookup, and nothing here
        // catches their exceptions, so one failure ends onCreate.
        applyCoreAdapterStatus();
        fetchSystemModelStatus();
        applyHelperStyleList();
        fetchCameraVideoData();
        applySettingImageCache();
        syncEntityListInfo();
        processLocationGraphData();
        updateModelListList();
        prepareModuleLayoutDetail();
        setupGroupCameraData();
        createServerPlayerEntity();
        applyInfoGraphData();

        // Each id is resolved by name, and 0 means no such id exists, so the guards below skip the
        // lookup and leave that view null.
        final int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require each named id to belong to a view of the matching widget type.
        final TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText input = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox enableCb = (idCheckbox != 0) ? (CheckBox) findViewById(idCheckbox) : null;
        final Spinner spinner = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup radioGroup = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;
        // A handler on the main looper lets the worker thread started by the action button post
        // its UI changes back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same preferences file, so the keys written on click are what it
        // shows later.
        final SharedPreferences prefs = getSharedPreferences("ExtDataModuleActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // populate spinner if present
        if (spinner != null) {
            // This list is fixed at three items, and the selected item's text becomes the "type"
            // that is shown and saved.
            String[] items = new String[] {"alpha","beta","gamma"};
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(ad);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Absent views fall back to defaults: the input becomes "", enabled
                            // becomes false and type becomes "none".
                            String inputText = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (enableCb != null && enableCb.isChecked());
                            String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // also stands in when the group is absent. Either way this falls to
                            // mode "none" unless it equals one of the resolved radio ids.
                            int checked = (radioGroup != null) ? radioGroup.getCheckedRadioButtonId() : -1;
                            // A is tested first, so if both radio names resolved to the same id,
                            // the mode would be "A".
                            if (checked == idRadioA) mode = "A";
                            else if (checked == idRadioB) mode = "B";

                            // The checkbox picks which helper runs again on each click: checked
                            // runs applyCoreAdapterStatus, unchecked runs fetchSystemModelStatus.
                            if (enabled) {
                                applyCoreAdapterStatus();
                            } else {
                                fetchSystemModelStatus();
                            }
                            // For example, input "x", the box checked, "beta" selected and rb_b
                            // checked give "Action: x enable=true type=beta mode=B".
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // Each click starts its own thread, so after several quick clicks the
                            // first thread to finish hides the progress view while the others are
                            // still sleeping.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist last selection and timestamp
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // simulate async work in background and update UI on main thread
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 plus a value in [0, 400), so 200 to 599 ms,
                                    // and an interrupt only cuts it short because the UI update is
                                    // still posted.
                                    try {
                                        // simulate some work
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}

                                    // The views are touched only inside this posted runnable,
                                    // which runs on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // This replaces the action summary written at click
                                            // time.
                                            if (tv != null) tv.setText("ExtDataModuleActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown before the thread starts is logged here, and
                            // the steps already done, such as the saved preferences, stay in
                            // effect.
                            Log.w("ExtDataModuleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs fetchSystemModelStatus synchronously and sets "Retry", without touching the
        // progress view or the preferences.
        if (idRetry != 0) {
            View rbtn = findViewById(idRetry);
            if (rbtn != null) {
                rbtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // re-run the status fetch
                            fetchSystemModelStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtDataModuleActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first launch applyCoreAdapterStatus runs
        // twice and the status text set from the scene is replaced at once.
        super.onResume();
        // perform any sync operations when the screen becomes visible
        try {
            applyCoreAdapterStatus();
            // read last known action saved in prefs and update UI if present
            SharedPreferences prefs = getSharedPreferences("ExtDataModuleActivity", Context.MODE_PRIVATE);
            // Until some click has saved a time, ts stays 0 and the text reads "idle"; after one
            // it reads, for example, "last=<millis> type=beta mode=B".
            String lastAction = prefs.getString("last_type", "");
            long ts = prefs.getLong("last_action_ts", 0);
            // The status view is looked up again here because onCreate keeps it only in a local
            // variable.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                if (ts > 0) tv.setText("last=" + ts + " type=" + lastAction + " mode=" + prefs.getString("last_mode", ""));
                else tv.setText("idle");
            }
        } catch (Exception ex) {
            // Unlike onCreate, failures here are caught and logged, so the screen still resumes.
            Log.w("ExtDataModuleActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Each helper below follows one pattern: it creates new instances, calls init on both, then
     * calls a fixed sequence on each and discards them, returning nothing.
     */
    private void applyCoreAdapterStatus() {
        ProSettingEntity virtualModelData = new ProSettingEntity();
        GenChatEntity genDrawData = new GenChatEntity();
        virtualModelData.init();
        genDrawData.init();

        virtualModelData.refreshListOnce();
        virtualModelData.refreshDeviceOnce();
        virtualModelData.payOnce();

        genDrawData.idleTickI();
        genDrawData.runHelperRelay();
    }

    /**
     * Besides running at creation, this is called by the retry button and by the action button
     * when the checkbox is unchecked.
     */
    private void fetchSystemModelStatus() {
        ModJsonEntity videoAdapterData = new ModJsonEntity();
        GenChatEntity genDrawData = new GenChatEntity();
        videoAdapterData.init();
        genDrawData.init();

        videoAdapterData.relayThemeFromNotify();

        videoAdapterData.idleJ();
        videoAdapterData.idleA();

        genDrawData.idleTickG();
        genDrawData.idleTickF();
        genDrawData.runSettingRelay();
        genDrawData.runListBatch();
    }

    private void applyHelperStyleList() {
        VipEditEntity aCameraEntity = new VipEditEntity();
        GenChatEntity genDrawData = new GenChatEntity();
        aCameraEntity.init();
        genDrawData.init();

        aCameraEntity.syncBaseOnce();

        aCameraEntity.syncModelTail();

        aCameraEntity.syncCameraChain();

        aCameraEntity.spinIdle();
        aCameraEntity.syncThemeTwice();
        genDrawData.runSplashRelay();
        genDrawData.runSettingImageRelay();
        genDrawData.runHelperRelay();
    }

    private void fetchCameraVideoData() {
        AppImageData sport = new AppImageData();
        GenChatEntity genDrawData = new GenChatEntity();
        sport.init();
        genDrawData.init();

        sport.idleCycleL();
        sport.runCycleTwentyFour();
        sport.runCycleTwelve();
        sport.runCycleTwenty();
        sport.runCycleEighteen();
        sport.idleCycleA();
        genDrawData.runBaseRelay();
        genDrawData.runSettingImageRelay();
        genDrawData.idleTickB();
    }

    private void applySettingImageCache() {
        ProChartData aNotifyEntity = new ProChartData();
        GenChatEntity genDrawData = new GenChatEntity();
        aNotifyEntity.init();
        genDrawData.init();

        aNotifyEntity.prepareChart();
        aNotifyEntity.loadChartSeries();
        aNotifyEntity.refreshChartAxis();
        aNotifyEntity.applyChartStyle();
        aNotifyEntity.syncChartData();
        aNotifyEntity.updateChartLegend();
        genDrawData.runHelperBatch();
        genDrawData.runCameraBatch();
        genDrawData.runSettingImageRelay();
        genDrawData.runSyncPass();
    }

    private void syncEntityListInfo() {
        BaseFeedbackEntity aCoreData = new BaseFeedbackEntity();
        GenChatEntity genDrawData = new GenChatEntity();
        aCoreData.init();
        genDrawData.init();

        aCoreData.idleStepA();
        aCoreData.prepareSplash();
        aCoreData.tickFive();
        aCoreData.tickFour();
        aCoreData.refreshPayStatus();
        aCoreData.loadImageData();
        genDrawData.idleTickH();
        genDrawData.runImageBatch();
        genDrawData.runSettingImageRelay();
        genDrawData.idleTickC();
    }

    private void processLocationGraphData() {
        AuxAdapterData sportConfig = new AuxAdapterData();
        GenChatEntity genDrawData = new GenChatEntity();
        sportConfig.init();
        genDrawData.init();

        sportConfig.imageThemeChain();
        sportConfig.applyThemeLayout();
        sportConfig.syncThemeChain();
        sportConfig.themeMfChain();
        sportConfig.profileVipChain();
        sportConfig.updateModelChain();
        genDrawData.runDeviceBatch();
        genDrawData.idleTickI();
    }

    private void updateModelListList() {
        GenClientData accountData = new GenClientData();
        GenChatEntity genDrawData = new GenChatEntity();
        accountData.init();
        genDrawData.init();

        accountData.runStyleLeaf();
        accountData.runHelperCycle();
        accountData.runSessionCycle();
        accountData.runClientCycle();
        accountData.runCameraChain();
        accountData.runSettingLeaf();
        genDrawData.idleTickC();
        genDrawData.runCameraBatch();
        genDrawData.idleTickI();
    }

    /**
     * This uses the same chart type as applySettingImageCache and setupGroupCameraData, but with
     * its own new instance and a different call order.
     */
    private void prepareModuleLayoutDetail() {
        ProChartData mainData = new ProChartData();
        GenChatEntity genDrawData = new GenChatEntity();
        mainData.init();
        genDrawData.init();

        mainData.syncChartData();
        mainData.updateChartLegend();
        mainData.refreshChartAxis();
        mainData.resetChartBounds();
        mainData.renderChart();
        genDrawData.runBaseRelay();
        genDrawData.runSettingRelay();
        genDrawData.runChatRelay();
        genDrawData.runModelRelay();
    }

    private void setupGroupCameraData() {
        ProChartData aMainData = new ProChartData();
        GenChatEntity genDrawData = new GenChatEntity();
        aMainData.init();
        genDrawData.init();

        aMainData.resetChartBounds();
        aMainData.syncChartData();
        aMainData.updateChartLegend();
        aMainData.applyChartStyle();
        genDrawData.idleTickF();
        genDrawData.runRelayPass();
        genDrawData.idleTickH();
        genDrawData.runSettingImageRelay();
    }

    private void createServerPlayerEntity() {
        XmDeviceEntity centerData = new XmDeviceEntity();
        GenChatEntity genDrawData = new GenChatEntity();
        centerData.init();
        genDrawData.init();

        centerData.closeModSession();
        centerData.createGenHelper();
        centerData.idleStepThreeB();
        centerData.startCameraPreview();
        centerData.idleStepOne();
        centerData.idleStepFour();
        genDrawData.runSettingRelay();
        genDrawData.runListBatch();
    }

    /**
     * This is the last helper that onCreate calls, so it runs right before the view ids are
     * resolved.
     */
    private void applyInfoGraphData() {
        ProProfileData chartData = new ProProfileData();
        GenChatEntity genDrawData = new GenChatEntity();
        chartData.init();
        genDrawData.init();

        chartData.loadImageData();

        chartData.cycleChartUpdate();
        chartData.runAuxSettingsPass();
        genDrawData.runSplashBatch();
        genDrawData.runAdapterBatch();
        genDrawData.runStyleBatch();
        genDrawData.runProfileRelay();
    }
}
