/*
 * Runs a screen that resolves its layout and views by name at runtime and tolerates any of them
 * being absent. onCreate first runs fifteen private helper routines in a fixed order, then wires
 * an action button and a retry button. The action button reads the inputs, runs one of two
 * helpers, shows a summary and stores the last type, mode and time in SharedPreferences. onResume
 * reads those stored values back into the status text. Each helper builds fresh entity objects and
 * calls init on them before its other calls, so no entity state is shared between helpers or
 * between calls.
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

public class GenLocationHelpActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; in that case setContentView is
        // skipped and the activity keeps running with no content, which is why every view below is
        // null-checked.
        int gen_activity_location_helpLayout = getResources().getIdentifier("gen_activity_location_help", "layout", getPackageName());
        if (gen_activity_location_helpLayout != 0) {
            setContentView(gen_activity_location_helpLayout);
        } else {
            Log.e("GenLocationHelpActivity", "Layout not found: gen_activity_location_help");
        }

        // The optional "scene" extra only feeds the log line and the first status text; null and a
        // missing extra both show as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenLocationHelpActivity", "GenLocationHelpActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread, one after another, before any listener is
        // attached, so their total time delays the first frame.
        initWebImageData();
        updateSearchUtilsInfo();
        buildChartMessageData();
        updateAppXmlCache();
        syncImageStatusDetail();
        initStyleTermsEntity();
        buildLayoutUserDetail();
        bindEntityAudioData();
        startToolsProfileCache();
        buildLayoutMainCache();
        createWidgetDbCache();
        bindFontConfigInfo();
        createUserLocationList();
        applyChartSqlList();
        setupDbUtilsConfig();

        // View ids are resolved by name; 0 means the view is not in the layout
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view whose id matches but whose type differs would throw ClassCastException here, and
        // no try block covers these casts.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file name is read in onResume, so the two must stay equal for the
        // last action to show after a resume.
        final SharedPreferences prefs = getSharedPreferences("GenLocationHelpActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and overwrites this text, so the scene value is
            // replaced almost immediately.
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner always offers these three fixed entries; once the adapter is set the
            // first one, "alpha", is normally selected, so "none" below mostly appears when the
            // spinner is missing.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View action = findViewById(btnActionId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // This try covers only the work done during the click; exceptions thrown
                        // later inside the spawned thread or the posted runnable are not caught
                        // here.
                        try {
                            // Each input falls back when its view is absent: empty text, false,
                            // "none" and mode -1.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String typeSel = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // matches neither id, so the result is "none"; with rb_b checked,
                            // modeId equals rbBId and the result is "B". An unresolved radio id is
                            // 0 and never matches a checked id.
                            String modeSel = modeId == rbAId ? "A" : (modeId == rbBId ? "B" : "none");

                            // The checkbox picks which of the two helper routines runs on each
                            // click; both are also called elsewhere, so their cost is paid again
                            // here.
                            if (enabled) {
                                initWebImageData();
                            } else {
                                updateSearchUtilsInfo();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes asynchronously; the timestamp is what onResume tests
                            // to choose between showing these values and "idle".
                            prefs.edit()
                                    .putString("last_type", typeSel)
                                    .putString("last_mode", modeSel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay off the main thread, then reset the status views
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay ranges from 200 to 599 ms; an interrupt
                                        // only shortens the wait, and the reset still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) { }
                                    // Views must be changed on the UI thread, so the reset is
                                    // posted through mainHandler rather than done on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenLocationHelpActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("GenLocationHelpActivity", "Action failed: " + ex.getMessage());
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
                    public void onClick(View view) {
                        // Retry reruns only updateSearchUtilsInfo and sets the text; it leaves the
                        // progress view and the stored preferences untouched.
                        try {
                            updateSearchUtilsInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("GenLocationHelpActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs initWebImageData on every resume, including the first one right after onCreate, so
        // that routine runs twice on launch.
        try {
            initWebImageData();
            SharedPreferences prefs = getSharedPreferences("GenLocationHelpActivity", MODE_PRIVATE);
            // The 0 default means no action was ever stored; for example, on a first launch ts is
            // 0 and the status shows "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // The view is looked up again here because the views captured in onCreate are
                // local to that method.
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            Log.w("GenLocationHelpActivity", "onResume action failed: " + ex.getMessage());
        }
    }


    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked,
     * so it must cope with being run many times.
     */
    private void initWebImageData() {
        ModJsonEntity entity = new ModJsonEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.relayProfileTwice();
        entity.relayHelperFromModel();
        entity.relaySettingTwice();
        entity.relayEditTwice();
        entity.relayFeedbackFromSession();
        chat.runModelRelay();
        chat.runHelperRelay();
        chat.runChatRelay();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * unchecked.
     */
    private void updateSearchUtilsInfo() {
        CoreGridData entity = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.runEditSequenceC();
        entity.idleD();
        entity.runClientSequence();
        entity.runModelSequenceC();
        entity.runAdapterSequenceB();
        entity.runNetworkSequence();
        chat.runListBatch();
        chat.runPayBatch();
    }

    private void buildChartMessageData() {
        VipEditEntity entity = new VipEditEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.syncChatTwice();
        entity.syncBaseOnce();
        entity.idleTick();
        entity.spinIdle();
        entity.syncAdapterOnce();
        entity.syncNetworkChain();
        chat.runDeviceBatch();
        chat.idleTickF();
        chat.runListBatch();
    }

    private void updateAppXmlCache() {
        CoreGridData entity = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.recurseListSequence();
        entity.runAppSequenceB();
        entity.runAdapterSequenceC();
        entity.runAppSequence();
        chat.runModelRelay();
        chat.runRelayPass();
        chat.runCameraBatch();
    }

    private void syncImageStatusDetail() {
        BaseCameraEntity entity = new BaseCameraEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.syncLayoutData();
        entity.refreshThemeData();
        entity.reloadImageData();
        chat.runImageBatch();
        chat.runPayBatch();
    }

    private void initStyleTermsEntity() {
        ProChartData entity = new ProChartData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadChartData();
        entity.prepareChartData();
        entity.syncChartData();
        entity.refreshChartData();
        entity.applyChartData();
        entity.flushChartData();
        chat.runHelperRelay();
        chat.runProfileBatch();
        chat.runStyleBatch();
    }

    private void buildLayoutUserDetail() {
        ModBaseEntity entity = new ModBaseEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.pingBaseCamera();
        entity.runBaseStep();
        entity.retryXmDevice();
        chat.runImageBatch();
        chat.runSplashBatch();
    }

    private void bindEntityAudioData() {
        AppThemeEntity entity = new AppThemeEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.chainVipEdit();
        entity.chainGridBsTb();
        entity.applyTheme();
        entity.chainProSetting();
        entity.spinProSetting();
        chat.runHelperRelay();
        chat.runModelRelay();
        chat.runRelayPass();
        chat.runPayBatch();
    }

    private void startToolsProfileCache() {
        BaseCameraEntity entity = new BaseCameraEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.emptyStep8();
        entity.refreshDeviceData();
        entity.emptyStep4();
        entity.applyProSettings();
        entity.idleStep();
        entity.loadAuxSettings();
        chat.runSettingRelay();
        chat.runSyncPass();
        chat.runSplashRelay();
        chat.runBaseRelay();
    }

    /**
     * Unlike the other helpers, GenChatEntity is the main object here and CoreAppEntity is paired
     * with it.
     */
    private void buildLayoutMainCache() {
        GenChatEntity entity = new GenChatEntity();
        CoreAppEntity core = new CoreAppEntity();
        entity.init();
        core.init();
        entity.runListBatch();
        entity.idleTickG();
        entity.runModelRelay();
        core.runListChain();
        core.runCameraChain();
        core.runLayoutChain();
        core.runMatchStep();
    }

    private void createWidgetDbCache() {
        CoreListEntity entity = new CoreListEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.flushFeedbackA();
        entity.idleWaitB();
        entity.flushStyleA();
        chat.runWarmupCycle();
        chat.runAdapterBatch();
        chat.runBaseRelay();
    }

    private void bindFontConfigInfo() {
        ProProfileData entity = new ProProfileData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadImageData();
        entity.runModelCycle();
        entity.syncProfileData();
        chat.runImageRelay();
        chat.idleTickA();
        chat.runNetworkBatch();
    }

    private void createUserLocationList() {
        ExtProfileEntity entity = new ExtProfileEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.flushModSession();
        entity.syncChatBatch();
        entity.runSyncPasses();
        entity.runDoubleSyncPasses();
        chat.runSettingImageRelay();
        chat.runImageRelay();
        chat.runRelayPass();
        chat.runNotifyBatch();
    }

    private void applyChartSqlList() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.sendModJsonChat();
        entity.syncChatState();
        entity.updateVipEditChat();
        entity.flushChatState();
        chat.runProfileBatch();
        chat.runImageBatch();
    }

    private void setupDbUtilsConfig() {
        AuxAdapterData entity = new AuxAdapterData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.emptyBlankB();
        entity.gridDataChain();
        entity.runAdapterStep();
        entity.matchProAction();
        entity.imageLoopSelf();
        chat.runImageRelay();
        chat.runImageBatch();
        chat.runNotifyBatch();
        chat.idleTickG();
    }
}
