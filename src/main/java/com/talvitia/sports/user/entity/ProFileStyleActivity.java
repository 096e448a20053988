/*
 * Builds a screen whose layout and views are looked up by resource name at run time, so any of
 * them may be absent and each use is null-checked. On create it runs sixteen private helpers in a
 * fixed order. Each helper builds a fresh entity and a GenChatEntity, calls init on both, then
 * calls a set sequence of their methods. The action button reads the text field, checkbox, spinner
 * and radio group, runs one of two helpers and shows the result. It saves type, mode and a
 * timestamp to private preferences and resets the status after a short delay. On resume those
 * saved values are read back into the status text.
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
 * Holds no fields. Every view reference is a final local of onCreate captured by the listeners, so
 * each listener works on the views found at creation.
 */
public class ProFileStyleActivity extends Activity {
    /**
     * Both objects are locals, so any state they build is dropped on return and each call starts
     * from new instances. init runs on each before any other call. Runs from onCreate, from every
     * onResume, and from the action button when the checkbox is ticked, so on first start it runs
     * twice.
     */
    private void setupInfoDataDetail() {
        ProSettingEntity data = new ProSettingEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.pauseGrid();
        data.idleOnce();
        data.syncHelperOnce();
        helper.idleTickA();
        helper.idleTickH();
        helper.idleTickD();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear or missing, and from
     * the retry button.
     */
    private void startEditCameraList() {
        CoreGridData data = new CoreGridData();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.runAdapterSequenceB();
        data.idleD();
        data.runMatchSequenceB();
        data.runListSequence();
        helper.runRelayPass();
        helper.runProfileRelay();
        helper.idleTickH();
    }

    /**
     * Called only from onCreate. Here loadProPayChat runs first, while processSensorPrivacyConfig
     * calls the same entity's loadImageChat first and loadProPayChat later.
     */
    private void fetchCacheFontList() {
        BaseChatEntity data = new BaseChatEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.loadProPayChat();
        data.reloadChatHistory();
        data.pollDeviceChat();
        data.dispatchCameraUpdate();
        data.loadImageChat();
        helper.runBaseRelay();
        helper.idleTickH();
        helper.runNetworkBatch();
    }

    private void buildFeedbackJsonDetail() {
        AppThemeEntity data = new AppThemeEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.applyAuxFilter();
        data.idleSingleCycle();
        data.chainCoreList();
        data.chainImageSelf();
        helper.runStyleBatch();
        helper.runCameraBatch();
    }

    private void attachCacheMediaList() {
        ProPayEntity data = new ProPayEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.refreshImageQuota();
        data.runProfilePayCycle();
        data.runCoreQuery();
        data.runJsonProfileCycle();
        data.runModelFeedbackCycle();
        helper.runImageRelay();
        helper.runAdapterBatch();
    }

    private void applyChatWebStatus() {
        ModSessionEntity data = new ModSessionEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.refreshSessionState();
        data.relayContactTwice();
        data.idleA();
        helper.idleTickA();
        helper.runAdapterBatch();
    }

    private void processSensorPrivacyConfig() {
        BaseChatEntity data = new BaseChatEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.loadImageChat();
        data.refreshVipEditChat();
        data.recursiveFlush();
        data.loadProPayChat();
        helper.idleTickG();
        helper.runProfileRelay();
        helper.runNotifyBatch();
        helper.runDeviceBatch();
    }

    private void processChatViewData() {
        BaseFeedbackEntity data = new BaseFeedbackEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.startCameraCheck();
        data.applyThemeState();
        data.resetGridData();
        data.refreshPayStatus();
        data.syncAuxSettings();
        data.showSplash();
        helper.runSettingRelay();
        helper.runHelperBatch();
    }

    private void bindHtmlDeviceConfig() {
        XmViewData data = new XmViewData();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.idleLoopA();
        data.refreshModelGuv();
        data.refreshSettingLoop();
        data.refreshProfilePair();
        data.refreshBasePair();
        data.refreshViewState();
        helper.runSettingRelay();
        helper.runProfileRelay();
        helper.runSyncPass();
        helper.runHelperRelay();
    }

    private void updateTextViewInfo() {
        ModContactEntity data = new ModContactEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.loadGenHelperData();
        data.syncProSetting();
        data.flushVipEditState();
        helper.idleTickD();
        helper.runPayBatch();
    }

    private void syncClientChartStatus() {
        BaseCameraEntity data = new BaseCameraEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.emptyStep2();
        data.refreshThemeData();
        data.applyProSettings();
        data.checkVipSplash();
        helper.runSplashBatch();
        helper.idleTickA();
        helper.idleTickG();
    }

    private void prepareCacheBaseDetail() {
        CoreAppEntity data = new CoreAppEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.runSettingCheckTwice();
        data.runStyleStep();
        data.runFeedbackContactStep();
        helper.runProfileBatch();
        helper.runModelRelay();
        helper.runBaseRelay();
        helper.idleTickC();
    }

    private void prepareDbTeamConfig() {
        ModBaseEntity data = new ModBaseEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.flushProPay();
        data.idleStepThree();
        data.loadProModel();
        data.loadGenClient();
        helper.idleTickA();
        helper.runSplashBatch();
        helper.idleTickC();
        helper.idleTickD();
    }

    /**
     * Uses ProPayEntity like attachCacheMediaList, but ends with refreshImageQuota instead of
     * starting with it.
     */
    private void setupCommonUserList() {
        ProPayEntity data = new ProPayEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.runVipProfileQuery();
        data.runJsonPayCycle();
        data.runModelFeedbackCycle();
        data.idlePayCycle();
        data.refreshImageQuota();
        helper.runNotifyBatch();
        helper.runBaseRelay();
    }

    private void prepareApiSessionConfig() {
        VipProfileData data = new VipProfileData();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.refreshImagePair();
        data.refreshNetworkPair();
        data.chainViewJson();
        data.recurseAppState();
        helper.runHelperBatch();
        helper.runStyleBatch();
        helper.runListBatch();
        helper.idleTickE();
    }

    /**
     * The ProMatchEntity calls fan out deeply: syncSettingData alone reaches syncGridData four
     * times. syncModelData walks through syncClientData, syncEditData and refreshLayoutState into
     * a new ProLayoutData.
     */
    private void processAppAudioInfo() {
        ProMatchEntity data = new ProMatchEntity();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.syncChartData();
        data.syncSettingData();
        data.idleChartStep();
        data.syncAdapterData();
        data.syncModelData();
        helper.idleTickA();
        helper.runCameraBatch();
        helper.idleTickH();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, later view lookups find nothing, and the null checks below leave the screen
        // empty.
        int layoutId = getResources().getIdentifier("pro_activity_file_style", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProFileStyleActivity", "Layout not found: pro_activity_file_style");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ProFileStyleActivity", "ProFileStyleActivity created, scene=" + (scene != null ? scene : "default"));

        // Execute entity chain logic
        setupInfoDataDetail();
        startEditCameraList();
        fetchCacheFontList();
        buildFeedbackJsonDetail();
        attachCacheMediaList();
        applyChatWebStatus();
        processSensorPrivacyConfig();
        processChatViewData();
        bindHtmlDeviceConfig();
        updateTextViewInfo();
        syncClientChartStatus();
        prepareCacheBaseDetail();
        prepareDbTeamConfig();
        setupCommonUserList();
        prepareApiSessionConfig();
        processAppAudioInfo();

        // Ids are resolved by name like the layout. Any name missing from the app's resources
        // yields 0, and that 0 is what each later check tests.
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

        // Declared final so the click listeners and the delayed runnable can capture them. Each
        // stays null when its id is 0 or the layout lacks the view.
        final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
        // Bound to the main looper so the background thread in the action listener can hand its UI
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file name and reads back the keys that the action
        // button writes.
        final android.content.SharedPreferences sp = getSharedPreferences("ProFileStyleActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and rewrites this view, so this text is replaced
            // by the saved status or "idle".
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner offers three fixed labels. The action handler records the selected
            // label's text, so these strings are also what lands in last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View v = findViewById(idBtnAction);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Each missing control falls back to a neutral value: empty input,
                            // enabled false, and type and mode "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither id, so mode stays "none". A missing group gives -1
                            // too, which matches neither id either.
                            int selected = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (selected == idRbA) {
                                mode = "A";
                            } else if (selected == idRbB) {
                                mode = "B";
                            }

                            // The checkbox picks which helper runs. An unticked or missing
                            // checkbox takes the startEditCameraList path.
                            if (enabled) {
                                ProFileStyleActivity.this.setupInfoDataDetail();
                            } else {
                                ProFileStyleActivity.this.startEditCameraList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the three keys in memory at once and writes them to
                            // disk in the background. onResume builds its status from them, and a
                            // timestamp above 0 marks that an action has run.
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("last_type", type);
                            editor.putString("last_mode", mode);
                            editor.putLong("last_action_ts", System.currentTimeMillis());
                            editor.apply();
                            // Wait a short random delay, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast gives 0 to 399 and
                                        // the delay is 200 to 599 ms. An interrupt ends the wait
                                        // early and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler instead of run here. Several
                                    // quick taps start several threads, and each one posts its own
                                    // reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ProFileStyleActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged with its message and the tap
                            // is otherwise dropped. Steps that ran before the failure, such as the
                            // status text or saved preferences, stay in place.
                            Log.w("ProFileStyleActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View b = findViewById(idBtnRetry);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Retry runs the same helper as an unticked action, but it saves no
                            // preferences and does not show the progress view.
                            ProFileStyleActivity.this.startEditCameraList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProFileStyleActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The helper runs before the status is read, so if it throws, the status text keeps its
        // old value and only a warning is logged.
        try {
            setupInfoDataDetail();
            SharedPreferences sp = getSharedPreferences("ProFileStyleActivity", MODE_PRIVATE);
            // A stored timestamp of 0, or none at all, gives "idle". Otherwise the status shows
            // the raw epoch milliseconds with the last type and mode.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the finals found in onCreate are locals of that
            // method.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                String status = ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle";
                tv.setText(status);
            }
        } catch (Exception e) {
            Log.w("ProFileStyleActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
