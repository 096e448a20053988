/*
 * Activity that resolves its layout and widgets by name at runtime, runs a fixed series of private
 * helper routines when created, and wires an action button and a retry button. The action button
 * reads the text input, checkbox, spinner and radio group, runs one of two helper routines, shows
 * a summary, saves type, mode and a timestamp to private SharedPreferences, and clears the
 * progress view after a random delay by posting from a background thread to the main looper.
 * onResume reads those same preference keys back to show the last action or "idle". Each helper
 * routine builds its own new objects, calls init on them, then makes a fixed list of calls.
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

public class ModWebClientActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so the layout is looked up
        // rather than referenced; on 0 no content view is set and every later findViewById yields
        // null, which is why each view below is null-checked before use.
        int layoutId = getResources().getIdentifier("mod_activity_web_client", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModWebClientActivity", "Layout not found: mod_activity_web_client");
        }

        // scene is null when there is no intent or the extra is absent; it is then shown and
        // logged as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModWebClientActivity", "ModWebClientActivity created, scene=" + (scene != null ? scene : "default"));
        // The twelve routines run synchronously on the main thread, in this order, before any view
        // is looked up or listener attached; nothing here catches their exceptions, so one thrown
        // here leaves onCreate.
        updateFilterAdapterInfo();
        buildConfigMainList();
        fetchWidgetAboutCache();
        processMediaLogCache();
        prepareAudioGraphList();
        initAboutMessageEntity();
        updateWebVideoDetail();
        setupFileCacheData();
        createSqlCoreEntity();
        loadPayColorDetail();
        processInfoTeamInfo();
        attachMapGraphData();
        applyLocationMediaInfo();

        // Each id is 0 when the name is not found in this package; the option ids are only
        // compared against the radio group's checked id, never looked up as views.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int editId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int optionAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int optionBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A 0 id gives a null reference instead of a lookup, and every later use of these locals
        // tests for null first.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = editId != 0 ? (EditText) findViewById(editId) : null;
        final CheckBox enableBox = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match the ones
        // onResume reads, or the resumed status line falls back to "idle" or empty values.
        final SharedPreferences sp = getSharedPreferences("ModWebClientActivity", Activity.MODE_PRIVATE);

        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // The spinner offers three fixed strings; the selected one is stored as last_type on
            // each action.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String payload = input != null ? input.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            // With no spinner or no selection the type is recorded as "none".
                            String typeVal = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                ? typeSpinner.getSelectedItem().toString()
                                : "none";
                            String modeVal = "none";
                            // -1 stands for "no group"; getCheckedRadioButtonId also returns -1
                            // when nothing is checked, and then neither branch matches and the
                            // mode stays "none". Checking the rb_b button, for example, yields its
                            // id, matches optionBId and gives "B".
                            int selectedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (selectedId == optionAId) {
                                modeVal = "A";
                            } else if (selectedId == optionBId) {
                                modeVal = "B";
                            }
                            // The checkbox picks the routine: checked runs
                            // updateFilterAdapterInfo, unchecked runs buildConfigMainList.
                            if (enabled) {
                                updateFilterAdapterInfo();
                            } else {
                                buildConfigMainList();
                            }
                            if (status != null) {
                                // For input "hi", box checked, "beta" and rb_a checked this reads
                                // "Action: hi enable=true type=beta mode=A".
                                status.setText("Action: " + payload + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; the stored millisecond timestamp is
                            // what lets onResume tell a saved action (above 0) from none.
                            sp.edit()
                                .putString("last_type", typeVal)
                                .putString("last_mode", modeVal)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click starts its own thread; the delay is 200 plus a whole
                            // number in 0..399, so 200 to 599 ms, after which the status and
                            // progress are reset.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset is posted to mainHandler because views may only be
                                    // changed on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ModWebClientActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures on this click's thread are caught here; the worker
                            // thread runs outside this try block.
                            Log.w("ModWebClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                final TextView statusRef = status;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs buildConfigMainList, whatever the checkbox state.
                            buildConfigMainList();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModWebClientActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so updateFilterAdapterInfo runs twice on
            // first start and the scene text set in onCreate is immediately replaced by "idle" or
            // the saved action line.
            updateFilterAdapterInfo();
            SharedPreferences sp = getSharedPreferences("ModWebClientActivity", Activity.MODE_PRIVATE);
            // The 0L default means no action was ever saved, which selects "idle" below.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in a local, not a
            // field.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModWebClientActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper routine below, this creates fresh objects, calls init on both before any
     * other call, and drops them on return; it is also run by onResume and by the action button
     * when the checkbox is checked.
     */
    private void updateFilterAdapterInfo() {
        AuxAdapterData _adapterData = new AuxAdapterData();
        GenChatEntity _chatEntity = new GenChatEntity();
        _adapterData.init();
        _chatEntity.init();
        _adapterData.matchProAction();
        _adapterData.applyThemeLayout();
        _adapterData.emptyModelB();
        _adapterData.deviceChain();
        _adapterData.applyFilterState();
        _adapterData.fetchHelperChain();
        _chatEntity.runSettingRelay();
        _chatEntity.idleTickH();
    }

    /**
     * Also run by the action button when the checkbox is unchecked and by the retry button; the
     * other routines below run only once, from onCreate.
     */
    private void buildConfigMainList() {
        AuxAdapterData _adapterData = new AuxAdapterData();
        GenChatEntity _chatEntity = new GenChatEntity();
        _adapterData.init();
        _chatEntity.init();
        _adapterData.emptyBlankB();
        _adapterData.editVipChain();
        _adapterData.emptyMatchA();
        _adapterData.emptyModelB();
        _adapterData.gridDataChain();
        _adapterData.matchProAction();
        _chatEntity.idleTickE();
        _chatEntity.runModelRelay();
    }

    private void fetchWidgetAboutCache() {
        AuxSettingData _settingData = new AuxSettingData();
        GenChatEntity _chatEntity = new GenChatEntity();
        _settingData.init();
        _chatEntity.init();
        _settingData.runXmProfileChain();
        _settingData.runSplashChatChain();
        _settingData.runModBaseChain();
        _settingData.runFeedbackChain();
        _settingData.idleLoopFour();
        _settingData.runProfileViewChain();
        _chatEntity.runWarmupCycle();
        _chatEntity.runSettingImageRelay();
        _chatEntity.runBaseRelay();
        _chatEntity.runNotifyBatch();
    }

    private void processMediaLogCache() {
        XmDeviceEntity _deviceEntity = new XmDeviceEntity();
        GenChatEntity _chatEntity = new GenChatEntity();
        _deviceEntity.init();
        _chatEntity.init();
        _deviceEntity.idleStepThreeB();
        _deviceEntity.notifyVipSplash();
        _deviceEntity.refreshCoreList();
        _chatEntity.runImageBatch();
        _chatEntity.idleTickF();
        _chatEntity.runStyleBatch();
        _chatEntity.runDeviceBatch();
    }

    private void prepareAudioGraphList() {
        BaseCameraEntity _cameraEntity = new BaseCameraEntity();
        GenChatEntity _chatEntity = new GenChatEntity();
        _cameraEntity.init();
        _chatEntity.init();
        _cameraEntity.emptyStep6();
        _cameraEntity.rebuildAdapterData();
        _cameraEntity.refreshGenChat();
        _chatEntity.runHelperBatch();
        _chatEntity.runNotifyBatch();
        _chatEntity.runImageRelay();
        _chatEntity.idleTickH();
    }

    private void initAboutMessageEntity() {
        ProPayEntity _payEntity = new ProPayEntity();
        GenChatEntity _chatEntity = new GenChatEntity();
        _payEntity.init();
        _chatEntity.init();
        _payEntity.runProfilePayCycle();
        _payEntity.runNotifyPayCycle();
        _payEntity.runCoreQuery();
        _chatEntity.runWarmupCycle();
        _chatEntity.runModelRelay();
    }

    private void updateWebVideoDetail() {
        ModJsonEntity _jsonEntity = new ModJsonEntity();
        GenChatEntity _chatEntity = new GenChatEntity();
        _jsonEntity.init();
        _chatEntity.init();
        _jsonEntity.relayEditFromDevice();
        _jsonEntity.idleC();
        _jsonEntity.relayEditFromWrap();
        _chatEntity.idleTickD();
        _chatEntity.idleTickE();
    }

    private void setupFileCacheData() {
        XmDeviceEntity _deviceEntity = new XmDeviceEntity();
        GenChatEntity _chatEntity = new GenChatEntity();
        _deviceEntity.init();
        _chatEntity.init();
        _deviceEntity.pauseBriefly();
        _deviceEntity.capturePhoto();
        _deviceEntity.startCameraPreview();
        _deviceEntity.idleStepFour();
        _chatEntity.runHelperRelay();
        _chatEntity.runImageRelay();
        _chatEntity.runSettingRelay();
    }

    private void createSqlCoreEntity() {
        BaseFeedbackEntity _baseFeedbackEntity = new BaseFeedbackEntity();
        GenChatEntity _chatEntity = new GenChatEntity();
        _baseFeedbackEntity.init();
        _chatEntity.init();
        _baseFeedbackEntity.flushModelData();
        _baseFeedbackEntity.applyThemeDefaults();
        _baseFeedbackEntity.resetGridData();
        _baseFeedbackEntity.tickOne();
        _baseFeedbackEntity.tickFour();
        _chatEntity.runAdapterBatch();
        _chatEntity.idleTickE();
    }

    private void loadPayColorDetail() {
        ModJsonEntity _jsonEntity = new ModJsonEntity();
        GenChatEntity _chatEntity = new GenChatEntity();
        _jsonEntity.init();
        _chatEntity.init();
        _jsonEntity.idleC();
        _jsonEntity.relayMatchTwice();
        _jsonEntity.relayNotifyTwice();
        _jsonEntity.relayModelFromCore();
        _jsonEntity.idleB();
        _jsonEntity.relayNotifyFromClient();
        _chatEntity.runSyncPass();
        _chatEntity.runSettingImageRelay();
        _chatEntity.runNotifyBatch();
    }

    private void processInfoTeamInfo() {
        AppImageData _imageData = new AppImageData();
        GenChatEntity _chatEntity = new GenChatEntity();
        _imageData.init();
        _chatEntity.init();
        _imageData.idleCycleL();
        _imageData.idleCycleD();
        _imageData.runCycleTwentySix();
        _imageData.idleCycleE();
        _imageData.idleCycleG();
        _chatEntity.runBaseRelay();
        _chatEntity.idleTickI();
        _chatEntity.idleTickD();
        _chatEntity.idleTickH();
    }

    private void attachMapGraphData() {
        AuxAdapterData _adapterData = new AuxAdapterData();
        GenChatEntity _chatEntity = new GenChatEntity();
        _adapterData.init();
        _chatEntity.init();
        _adapterData.rebuildListChain();
        _adapterData.emptyBlankA();
        _adapterData.refreshProfileShort();
        _chatEntity.runDeviceBatch();
        _chatEntity.runWarmupCycle();
        _chatEntity.runSyncPass();
    }

    private void applyLocationMediaInfo() {
        ProProfileData _profileData = new ProProfileData();
        GenChatEntity _chatEntity = new GenChatEntity();
        _profileData.init();
        _chatEntity.init();
        _profileData.runModelCycle();
        _profileData.pauseBriefly();
        _profileData.refreshProfileCache();
        _chatEntity.runSyncPass();
        _chatEntity.idleTickE();
        _chatEntity.runDeviceBatch();
        _chatEntity.runNotifyBatch();
    }
}
