/*
 * Runs a fixed series of private helper routines when the screen is created, then finds its layout
 * and views by resource name, fills a spinner and wires an action button and a retry button. Each
 * helper builds two new entity objects, calls init on both and then calls a fixed sequence of
 * their methods; the activity keeps no reference to either object. Clicking the action button
 * reads the input, checkbox, spinner and radio group, and runs one of two helpers depending on the
 * checkbox. It then shows a status line and progress, saves the chosen type, mode and time to a
 * private preference file, and after a short random delay resets the status on the main thread.
 * onResume runs one helper again and shows the last saved action from that same file. Missing
 * resources resolve to 0 and every view is null-checked, so absent ones are skipped rather than
 * dereferenced.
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
 * Declares no fields: onCreate, the click listeners and onResume share data only through final
 * locals captured by the listeners and through the preference file named after the class.
 */
public class CoreSensorXmlActivity extends Activity {

    /**
     * Inits both objects, makes six calls on the theme entity and then two on the chat entity;
     * onCreate calls this fourteenth.
     */
    private void applyCommonPluginConfig() {
        AppThemeEntity themeEntity = new AppThemeEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        themeEntity.init();
        chatEntity.init();
        themeEntity.idleGridCycle();
        themeEntity.chainVipEdit();
        themeEntity.chainAdapterTag();
        themeEntity.idleSingleCycle();
        themeEntity.pushClientAlt();
        themeEntity.chainFeedbackRefresh();
        chatEntity.idleTickG();
        chatEntity.runHelperBatch();
    }


    /**
     * Makes four chat-entity calls and then three core-app calls; only onCreate calls it, just
     * before refreshGridSearchDetail.
     */
    private void applyHelperXmlData() {
        GenChatEntity chatEntity = new GenChatEntity();
        CoreAppEntity coreAppEntity = new CoreAppEntity();
        chatEntity.init();
        coreAppEntity.init();
        chatEntity.runHelperBatch();
        chatEntity.runAdapterBatch();
        chatEntity.runCameraBatch();
        chatEntity.runSplashBatch();
        coreAppEntity.runCoreStep();
        coreAppEntity.runListChain();
        coreAppEntity.runCameraChain();
    }


    /**
     * Runs six round methods on the style object, then three calls on the chat entity, with both
     * objects initialized first.
     */
    private void bindPlayerMapStatus() {
        AppStyleEntity chatEntity = new AppStyleEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        chatEntity.init();
        genChatEntity.init();
        chatEntity.runAdapterRounds();
        chatEntity.runGridRounds();
        chatEntity.runModelRounds();
        chatEntity.runClientRounds();
        chatEntity.runEditRounds();
        chatEntity.runSettingRounds();
        genChatEntity.runSplashRelay();
        genChatEntity.runDeviceBatch();
        genChatEntity.idleTickH();
    }


    /**
     * Makes six sync calls on the edit entity before four on the chat entity; onCreate calls this
     * last.
     */
    private void buildSystemAudioData() {
        VipEditEntity editEntity = new VipEditEntity();
        GenChatEntity genEntity = new GenChatEntity();
        editEntity.init();
        genEntity.init();
        editEntity.syncAppRouteTwice();
        editEntity.syncModelRoute();
        editEntity.syncViewTwice();
        editEntity.syncEditRoute();
        editEntity.syncClientOnce();
        editEntity.syncJsonOnce();
        genEntity.runRelayPass();
        genEntity.runDeviceBatch();
        genEntity.runProfileBatch();
        genEntity.runProfileRelay();
    }


    /**
     * Makes three calls on the contact entity, then four idle ticks on the chat entity in the
     * order B, E, G, C.
     */
    private void createXmlFeedbackData() {
        ModContactEntity contactEntity = new ModContactEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        contactEntity.init();
        chatEntity.init();
        contactEntity.flushVipEditState();
        contactEntity.loadGenHelperData();
        contactEntity.loadAuxSettings();
        chatEntity.idleTickB();
        chatEntity.idleTickE();
        chatEntity.idleTickG();
        chatEntity.idleTickC();
    }


    /**
     * Makes three chain calls on the adapter data, then three calls on the chat entity.
     */
    private void fetchDbAdapterList() {
        AuxAdapterData adapterData = new AuxAdapterData();
        GenChatEntity genChatEntity = new GenChatEntity();
        adapterData.init();
        genChatEntity.init();
        adapterData.adapterChain();
        adapterData.fetchHelperChain();
        adapterData.splashChain();
        genChatEntity.idleTickI();
        genChatEntity.runSettingImageRelay();
        genChatEntity.runNetworkBatch();
    }


    /**
     * Makes three calls on the edit entity, then three relay or batch calls on the chat entity.
     */
    private void fetchPayDetailList() {
        VipEditEntity editEntity = new VipEditEntity();
        GenChatEntity genEntity = new GenChatEntity();
        editEntity.init();
        genEntity.init();
        editEntity.noopRound();
        editEntity.syncSettingsTwice();
        editEntity.syncModelOnce();
        genEntity.runSettingRelay();
        genEntity.runSettingImageRelay();
        genEntity.runImageBatch();
    }


    /**
     * Makes six calls on the setting data, then three on the chat entity.
     */
    private void loadDataReportStatus() {
        AuxSettingData settingData = new AuxSettingData();
        GenChatEntity genEntity = new GenChatEntity();
        settingData.init();
        genEntity.init();
        settingData.idleLoopFour();
        settingData.idleLoopFourB();
        settingData.runModelChainTwice();
        settingData.runFeedbackChain();
        settingData.runCameraChainTwice();
        settingData.runXmCoreChain();
        genEntity.runSettingImageRelay();
        genEntity.runImageBatch();
        genEntity.runChatRelay();
    }


    /**
     * Makes five flush calls on the list entity, then two on the chat entity.
     */
    private void loadSortMessageConfig() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreListEntity.init();
        genChatEntity.init();
        coreListEntity.flushImageC();
        coreListEntity.flushProfileF();
        coreListEntity.flushThemeB();
        coreListEntity.flushStyleA();
        coreListEntity.flushChatBaseA();
        genChatEntity.runBaseRelay();
        genChatEntity.runSplashBatch();
    }


    /**
     * Makes four calls on the feedback entity, then four on the chat entity.
     */
    private void loadXmlSearchConfig() {
        BaseFeedbackEntity modEntity = new BaseFeedbackEntity();
        GenChatEntity genEntity = new GenChatEntity();
        modEntity.init();
        genEntity.init();
        modEntity.resetGridData();
        modEntity.tickFive();
        modEntity.tickFour();
        modEntity.pollClientData();
        genEntity.idleTickE();
        genEntity.runListBatch();
        genEntity.idleTickB();
        genEntity.idleTickF();
    }


    /**
     * Called from three places: onCreate, an action click when the checkbox is unchecked or
     * missing, and every retry click.
     */
    private void prepareHtmlNetworkList() {
        VipProfileData profileData = new VipProfileData();
        GenChatEntity genChatEntity = new GenChatEntity();
        profileData.init();
        genChatEntity.init();
        profileData.chainFeedbackSession();
        profileData.idleLoop();
        profileData.recurseAppState();
        profileData.chainViewJson();
        genChatEntity.runSyncPass();
        genChatEntity.runPayBatch();
        genChatEntity.runWarmupCycle();
        genChatEntity.idleTickA();
    }


    /**
     * Makes three chain or step calls on the core-app object, then four calls on the chat entity.
     */
    private void refreshGridSearchDetail() {
        CoreAppEntity chatEntity = new CoreAppEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        chatEntity.init();
        genChatEntity.init();
        chatEntity.runVipEditChain();
        chatEntity.runFeedbackContactStep();
        chatEntity.runCoreStep();
        genChatEntity.runSettingImageRelay();
        genChatEntity.idleTickF();
        genChatEntity.runHelperBatch();
        genChatEntity.idleTickC();
    }


    /**
     * Called first in onCreate, on action clicks with the checkbox ticked, and on every onResume.
     */
    private void renderResultWebConfig() {
        BaseChatEntity baseEntity = new BaseChatEntity();
        GenChatEntity genEntity = new GenChatEntity();
        baseEntity.init();
        genEntity.init();
        baseEntity.sendModJsonChat();
        baseEntity.reloadChatHistory();
        baseEntity.pollDeviceChat();
        baseEntity.updateProLayoutChat();
        genEntity.idleTickC();
        genEntity.runCameraBatch();
    }


    /**
     * Makes six chart calls in order, from prepareChart to finishChartPass, before the two
     * chat-entity calls.
     */
    private void setupVideoAdapterStatus() {
        ProChartData chartData = new ProChartData();
        GenChatEntity genEntity = new GenChatEntity();
        chartData.init();
        genEntity.init();
        chartData.prepareChart();
        chartData.loadChartData();
        chartData.refreshChartView();
        chartData.updateChartSeries();
        chartData.renderChartLegend();
        chartData.finishChartPass();
        genEntity.runNetworkBatch();
        genEntity.runBaseRelay();
    }


    /**
     * Makes four relay calls on the session entity, then four calls on the chat entity.
     */
    private void startMapGuideList() {
        ModSessionEntity modEntity = new ModSessionEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modEntity.init();
        genChatEntity.init();
        modEntity.relayEditOnce();
        modEntity.relayDeviceTwice();
        modEntity.relaySettingFromDevice();
        modEntity.relayBaseFromAdapter();
        genChatEntity.runImageRelay();
        genChatEntity.idleTickC();
        genChatEntity.runStyleBatch();
        genChatEntity.idleTickB();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the name does not resolve; setContentView is then skipped
        // and only an error is logged, so the view lookups below come back null and the null
        // checks skip the wiring.
        int layoutId = getResources().getIdentifier("core_activity_sensor_xml", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreSensorXmlActivity", "Layout not found: core_activity_sensor_xml");
        }

        // 读取传入参数
        String scene = null;
        // scene stays null when there is no intent or no extra; the log and the status text then
        // fall back to "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreSensorXmlActivity", "CoreSensorXmlActivity created, scene=" + (scene != null ? scene : "default"));
        // Each of the fifteen helpers runs exactly once, in this order; they are not wrapped in
        // try, so an exception here leaves onCreate, unlike the click and onResume paths.
        renderResultWebConfig();
        prepareHtmlNetworkList();
        fetchDbAdapterList();
        createXmlFeedbackData();
        loadXmlSearchConfig();
        setupVideoAdapterStatus();
        fetchPayDetailList();
        startMapGuideList();
        bindPlayerMapStatus();
        loadDataReportStatus();
        loadSortMessageConfig();
        applyHelperXmlData();
        refreshGridSearchDetail();
        applyCommonPluginConfig();
        buildSystemAudioData();

        // Each id is 0 when absent, and the code below treats 0 as meaning there is no such view.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the layout gives these ids these widget types.
        TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner sp = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rg = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, so it reads what the action click saves here.
        final SharedPreferences sp_ui = getSharedPreferences("CoreSensorXmlActivity", MODE_PRIVATE);
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        if (sp != null) {
            // These three fixed options are the only values, besides "none", that can be saved as
            // last_type.
            String[] opts = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, opts);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                // The listener captures these final copies.
                final TextView fTvStatus = tvStatus;
                final View fProgress = progress;
                final EditText fEt = et;
                final CheckBox fCb = cb;
                final Spinner fSp = sp;
                final RadioGroup fRg = rg;
                final int fRbA = idRbA;
                final int fRbB = idRbB;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing widget falls back to an empty input, enabled false, type
                            // "none" and radio id -1.
                            String input = fEt != null ? fEt.getText().toString() : "";
                            boolean enabled = fCb != null && fCb.isChecked();
                            String spVal = fSp != null && fSp.getSelectedItem() != null ? fSp.getSelectedItem().toString() : "none";
                            int rgChecked = fRg != null ? fRg.getCheckedRadioButtonId() : -1;
                            // For example, with rb_b checked rgChecked equals fRbB and the mode is
                            // "B"; with nothing checked getCheckedRadioButtonId gives -1, which
                            // matches neither resolved id, so the mode is "none".
                            String mode = rgChecked == fRbA ? "A" : (rgChecked == fRbB ? "B" : "none");

                            // The helper runs before the UI update, so if it throws, the status
                            // text, progress and saved preferences are all skipped.
                            if (enabled) renderResultWebConfig();
                            else prepareHtmlNetworkList();

                            if (fTvStatus != null)
                                fTvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + spVal + " mode=" + mode);
                            if (fProgress != null) fProgress.setVisibility(View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background; the millisecond timestamp is above 0, which is
                            // what onResume checks.
                            sp_ui.edit().putString("last_type", spVal).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so after the int cast the delay
                                        // is 200 to 599 ms; an interrupt is ignored and the post
                                        // still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are updated only on the main looper. Each click starts
                                    // its own thread, so the first thread to finish resets the
                                    // status and hides the progress even while a later click is
                                    // still waiting.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (fTvStatus != null)
                                                fTvStatus.setText("CoreSensorXmlActivity ready");
                                            if (fProgress != null) fProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only the message is logged; the exception goes no further than this
                            // click.
                            Log.w("CoreSensorXmlActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView fTvStatus = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs the network-list helper whatever the checkbox says, then
                            // sets "Retry"; it neither shows progress nor saves preferences.
                            prepareHtmlNetworkList();
                            if (fTvStatus != null) fTvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("CoreSensorXmlActivity", "Retry failed: " + ex.getMessage());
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
            // This also runs on the resume right after onCreate, so renderResultWebConfig runs
            // twice on first launch.
            renderResultWebConfig();
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            SharedPreferences sp_ui = getSharedPreferences("CoreSensorXmlActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means no action has been saved and the status shows
            // "idle"; after choosing beta and A it shows "last=" followed by the saved millis,
            // then "type=beta mode=A".
            long ts = sp_ui.getLong("last_action_ts", 0L);
            String type = sp_ui.getString("last_type", "");
            String mode = sp_ui.getString("last_mode", "");
            if (tvStatus != null) tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception ex) {
            // Unlike in onCreate, a failure here is logged and swallowed.
            Log.w("CoreSensorXmlActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
