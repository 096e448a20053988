/*
 * Runs a screen that finds its layout and widgets by resource name at run time, so any widget may
 * be absent and every use of one is null-checked. onCreate first runs a fixed series of private
 * helpers. Each helper builds a fresh pair of objects, calls init on both and then calls their
 * methods in a set order. The action button reads the input, checkbox, spinner and radio group,
 * runs one helper chosen by the checkbox, shows a summary and saves type, mode and a timestamp to
 * private preferences. It then resets the status after a short background delay, and onResume
 * reads the saved values back to show the last action or "idle".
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

/**
 * Holds no fields. The view references and the preferences handle are final locals in onCreate,
 * captured by the click listeners.
 */
public class AuxCommonFileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists in this package,
        // so the result is checked before setContentView.
        int layoutResId = getResources().getIdentifier("aux_activity_common_file", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            // Execution continues without a layout. The null checks further down then leave the
            // screen without widgets instead of failing, while the helpers and preferences still
            // run.
            android.util.Log.e("AuxCommonFileActivity", "Layout not found: aux_activity_common_file");
        }
        // scene stays null when there is no intent or no extra. "default" is substituted only for
        // the log line and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("AuxCommonFileActivity", "AuxCommonFileActivity created, scene="
                + (scene != null ? scene : "default"));
        // These helpers run in this order, synchronously on the main thread, before any listener
        // is attached. An exception from any of them is not caught here and ends onCreate.
        updateUserPlayerDetail();
        bindLoginMediaCache();
        refreshCacheBrowserConfig();
        syncThemeSystemStatus();
        createSearchApiConfig();
        applyCameraReportConfig();
        syncGroupMapDetail();
        renderSqlAboutStatus();
        loadInfoHomeList();
        updateUtilsFileConfig();
        syncReportWebStatus();
        prepareSplashMessageData();
        buildMainLogCache();
        bindFilterOrderEntity();
        syncTeamSessionEntity();
        applyLogAboutEntity();

        // Each name resolves to 0 when no id resource has that name, and the lines below turn a 0
        // id into a null view.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId stay plain ints. They are only compared with the group's checked id
        // inside the click handler.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named view has the matching widget type. A mismatch throws
        // ClassCastException, which onCreate does not catch.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started on each click can hand its
        // view updates back to the UI thread.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // Uses the same preferences file name as onResume, so the keys written on click must match
        // the keys read there.
        final SharedPreferences sp_prefs = getSharedPreferences("AuxCommonFileActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume follows onCreate in the normal start sequence and replaces this text with
            // either the saved summary or "idle".
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The spinner has three fixed options. A Spinner selects position 0 by default, so
            // type reads "alpha" until the user picks another one.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false and "none", so the summary
                            // and the preferences still get a value for every field.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString() : "none";
                            
                            // With no group the id is -1, and with nothing checked the group
                            // returns -1. Any id matching neither button id leaves mode as "none".
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox only decides which helper runs. Either helper builds
                            // fresh objects on every click.
                            if (enabled) {
                                updateUserPlayerDetail();
                            } else {
                                bindLoginMediaCache();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume in the same process already
                            // sees these values.
                            sp_prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread. With several clicks in flight, the
                            // first thread to finish resets the text and hides the progress view
                            // while the others are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms. For example, 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only ends the wait early; the reset below is
                                    // still posted.
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread through uiHandler and reuses
                                            // the views captured when onCreate ran.
                                            if (tv != null) {
                                                tv.setText("AuxCommonFileActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // If the helper call throws, the rest of the click is skipped, so no
                            // summary, progress or preferences are written. Work already handed to
                            // the background thread is outside this try.
                            android.util.Log.w("AuxCommonFileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs bindLoginMediaCache, whatever the checkbox state,
                            // unlike the action button.
                            bindLoginMediaCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("AuxCommonFileActivity", "Retry failed: " + e.getMessage());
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
            // updateUserPlayerDetail therefore runs once from onCreate and again on every resume,
            // including the first one.
            updateUserPlayerDetail();
            SharedPreferences sp_prefs = getSharedPreferences("AuxCommonFileActivity", MODE_PRIVATE);
            // Defaults of 0 and "" cover preferences that were never written. ts > 0 tests whether
            // any action was ever saved, so a first launch shows "idle".
            long ts = sp_prefs.getLong("last_action_ts", 0L);
            String type = sp_prefs.getString("last_type", "");
            String mode = sp_prefs.getString("last_mode", "");
            // The view is looked up again by name because onCreate's references are locals, not
            // fields. A failed cast here is caught and logged below.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("AuxCommonFileActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper follows the same pattern: new instances, init on both before any other call,
     * then a fixed call order. Nothing is stored in fields, so each run starts from new objects.
     */
    private void updateUserPlayerDetail() {
        GenHelperData data16 = new GenHelperData();
        GenChatEntity chat16 = new GenChatEntity();
        data16.init();
        chat16.init();
        data16.prepareHelperCycle();
        data16.runNotifyCycle();
        data16.finishHelperCycle();
        chat16.runModelRelay();
        chat16.runPayBatch();
        chat16.idleTickI();
        chat16.idleTickH();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is off, and from the retry
     * button.
     */
    private void bindLoginMediaCache() {
        AuxAdapterData data38 = new AuxAdapterData();
        GenChatEntity chat38 = new GenChatEntity();
        data38.init();
        chat38.init();
        data38.emptyModelB();
        data38.themeMfChain();
        data38.emptyBlankB();
        chat38.runBaseRelay();
        chat38.runCameraBatch();
    }

    private void refreshCacheBrowserConfig() {
        ProSettingEntity data24 = new ProSettingEntity();
        GenChatEntity chat24 = new GenChatEntity();
        data24.init();
        chat24.init();
        data24.flushImage();
        data24.syncEditOnce();
        data24.applySettingPass();
        data24.waitBrief();
        data24.refreshListTwice();
        chat24.idleTickG();
        chat24.runNetworkBatch();
        chat24.idleTickF();
    }

    private void syncThemeSystemStatus() {
        // Uses the same class and partly the same calls as syncTeamSessionEntity, but calls
        // resetChartState last here and first there.
        ProChartData data46 = new ProChartData();
        GenChatEntity chat46 = new GenChatEntity();
        data46.init();
        chat46.init();
        data46.loadChartData();
        data46.refreshChartTheme();
        data46.syncChartState();
        data46.updateChartSeries();
        data46.renderChartPass();
        data46.resetChartState();
        chat46.runImageRelay();
        chat46.runHelperBatch();
        chat46.runPayBatch();
    }

    private void createSearchApiConfig() {
        GenChatEntity chat30 = new GenChatEntity();
        // Unlike the other helpers, the GenChatEntity is created and initialised before its
        // partner object.
        CoreAppEntity data30 = new CoreAppEntity();
        chat30.init();
        data30.init();
        chat30.runSettingRelay();
        chat30.runSplashRelay();
        chat30.runNetworkBatch();
        chat30.idleTickI();
        chat30.idleTickD();
        data30.runAuxChain();
        data30.runListChain();
        data30.runGenHelperChain();
    }

    private void applyCameraReportConfig() {
        ModBaseEntity data14 = new ModBaseEntity();
        GenChatEntity chat14 = new GenChatEntity();
        data14.init();
        chat14.init();
        data14.refreshGenNotify();
        data14.pauseBriefly();
        data14.updateVipEdit();
        data14.flushProPay();
        data14.waitFiveCycles();
        data14.idleStepFour();
        chat14.runImageBatch();
        chat14.idleTickD();
        chat14.runDeviceBatch();
        chat14.idleTickF();
    }

    private void syncGroupMapDetail() {
        BaseFeedbackEntity data18 = new BaseFeedbackEntity();
        GenChatEntity chat18 = new GenChatEntity();
        data18.init();
        chat18.init();
        data18.applyThemeState();
        data18.collectHelperData();
        data18.refreshPayStatus();
        data18.loadImageData();
        chat18.runStyleBatch();
        chat18.runNetworkBatch();
        chat18.idleTickA();
        chat18.runPayBatch();
    }

    private void renderSqlAboutStatus() {
        ProPayEntity data22 = new ProPayEntity();
        GenChatEntity chat22 = new GenChatEntity();
        data22.init();
        chat22.init();
        data22.runJsonPayCycle();
        data22.runChatSync();
        data22.runDevicePayCycle();
        data22.runCameraSync();
        data22.runModelFeedbackCycle();
        data22.runJsonSessionCycle();
        chat22.idleTickC();
        chat22.runProfileRelay();
    }

    private void loadInfoHomeList() {
        BaseChatEntity data42 = new BaseChatEntity();
        GenChatEntity chat42 = new GenChatEntity();
        data42.init();
        chat42.init();
        data42.syncChatMessages();
        data42.reloadChatHistory();
        data42.loadProPayChat();
        chat42.idleTickF();
        chat42.idleTickA();
    }

    private void updateUtilsFileConfig() {
        ModContactEntity data4 = new ModContactEntity();
        GenChatEntity chat4 = new GenChatEntity();
        data4.init();
        chat4.init();
        data4.refreshAppImage();
        data4.updateProSetting();
        data4.syncProSetting();
        data4.loadAuxSettings();
        data4.recurseModJson();
        data4.flushProModel();
        chat4.runAdapterBatch();
        chat4.idleTickF();
    }

    private void syncReportWebStatus() {
        CoreListEntity data44 = new CoreListEntity();
        GenChatEntity chat44 = new GenChatEntity();
        data44.init();
        chat44.init();
        data44.flushChatA();
        data44.flushJsonA();
        data44.flushProfileF();
        chat44.runSettingRelay();
        chat44.idleTickH();
        chat44.runBaseRelay();
    }

    private void prepareSplashMessageData() {
        // BaseChatEntity is also used by loadInfoHomeList, but each helper makes its own instance,
        // so no state passes between the two through it.
        BaseChatEntity data34 = new BaseChatEntity();
        GenChatEntity chat34 = new GenChatEntity();
        data34.init();
        chat34.init();
        data34.sendModJsonChat();
        data34.recursiveFlush();
        data34.updateVipEditChat();
        data34.refreshChatState();
        data34.reloadVipProfile();
        chat34.idleTickE();
        chat34.runNotifyBatch();
        chat34.idleTickF();
    }

    private void buildMainLogCache() {
        AppStyleEntity data28 = new AppStyleEntity();
        GenChatEntity chat28 = new GenChatEntity();
        data28.init();
        chat28.init();
        data28.spinRounds();
        data28.runVipEditRounds();
        data28.runGridRounds();
        chat28.runCameraBatch();
        chat28.runModelRelay();
        chat28.runSyncPass();
        chat28.idleTickB();
    }

    private void bindFilterOrderEntity() {
        AuxSettingData data12 = new AuxSettingData();
        GenChatEntity chat12 = new GenChatEntity();
        data12.init();
        chat12.init();
        data12.runPayThemeChain();
        data12.runSplashFeedbackChain();
        data12.runProfileLayoutChain();
        data12.runNotifyChainTwice();
        chat12.runSettingRelay();
        chat12.idleTickA();
        chat12.runSyncPass();
    }

    private void syncTeamSessionEntity() {
        // A new ProChartData instance, so nothing from the one in syncThemeSystemStatus carries
        // over through this object.
        ProChartData data16 = new ProChartData();
        GenChatEntity chat16 = new GenChatEntity();
        data16.init();
        chat16.init();
        data16.resetChartState();
        data16.prepareChartSession();
        data16.loadChartData();
        data16.flushChartCache();
        data16.updateChartSeries();
        data16.renderChartPass();
        chat16.runRelayPass();
        chat16.runStyleBatch();
        chat16.runSyncPass();
    }

    private void applyLogAboutEntity() {
        // Last helper in onCreate's series; it runs before any widget lookup or listener setup.
        VipProfileData data34 = new VipProfileData();
        GenChatEntity chat34 = new GenChatEntity();
        data34.init();
        chat34.init();
        data34.idleLoop();
        data34.chainFeedbackSession();
        data34.chainViewJson();
        data34.chainSessionImage();
        data34.refreshJsonPair();
        chat34.runSplashRelay();
        chat34.idleTickE();
    }
}
