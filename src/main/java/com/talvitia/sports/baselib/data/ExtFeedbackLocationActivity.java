/*
 * Shows a feedback screen whose layout and widgets are found by name at runtime, so any of them
 * may be missing and each is null-checked before use. onCreate runs ten helper routines in a fixed
 * order. Each helper creates two fresh objects, inits both and then calls a fixed sequence of
 * their methods. onCreate then wires an action button and a retry button. The action button saves
 * type, mode and a timestamp to private preferences, which onResume reads back into the status
 * line.
 */
package com.talvitia.sports.baselib.data;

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
 * Holds no fields. Widget references live only as final locals captured by the listeners in
 * onCreate, which is why onResume has to look the status view up again.
 */
public class ExtFeedbackLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when the package has no layout of that name. In that case only
        // an error is logged and the rest of onCreate still runs without a content view.
        int resId = getResources().getIdentifier("ext_activity_feedback_location", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("ExtFeedbackLocationActivity", "Layout not found: ext_activity_feedback_location");
        }
        // A missing intent and a missing extra both leave scene null, and it is then shown and
        // logged as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtFeedbackLocationActivity", "ExtFeedbackLocationActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten helpers run synchronously on the main thread before any widget is wired. Each
        // builds its own objects, so no state passes between them through this class.
        buildDeviceCameraInfo();
        updateGroupCommonConfig();
        loadSortComponentStatus();
        applyTeamOrderInfo();
        refreshViewChatStatus();
        createOrderAudioDetail();
        processUserChartList();
        setupTeamProfileConfig();
        updateSensorMatchList();
        setupEntityContactDetail();
        // A resolved id of 0 means the name is absent; the lookups below turn a 0 into a null view
        // instead of calling findViewById with it.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared against the group's checked id in the click handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name that onResume opens, so the keys written here are the ones it reads.
        final SharedPreferences prefs = getSharedPreferences("ExtFeedbackLocationActivity", Context.MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (sp != null) {
            // Fixed choices; whichever label is selected becomes the type saved under last_type.
            final String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each absent widget falls back to a default: empty text, unchecked,
                            // type none, radio id -1.
                            String text = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // With no group, or nothing checked, the id is -1, which matches
                            // neither button and leaves mode as none.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox decides which helper reruns on each click. Checked
                            // reruns the camera-info routine and unchecked reruns the
                            // common-config routine.
                            if (checked) {
                                buildDeviceCameraInfo();
                            } else {
                                updateGroupCommonConfig();
                            }
                            // For input hi, a checked box, beta and button A, the status reads
                            // Action: hi enable=true type=beta mode=A.
                            final String toastInfo = "Action: " + text + " enable=" + checked + " type=" + type + " mode=" + mode;
                            if (tv != null) tv.setText(toastInfo);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background. The wall-clock millisecond timestamp
                            // is what onResume tests against 0 to decide whether an action was
                            // ever taken.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset the status and hide the progress view after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is below 1, so the truncated extra is 0 to
                                        // 399 and the wait is 200 to 599 ms; a random of 0.5 gives
                                        // 400 ms. An interrupt only shortens the wait.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views are touched only on the UI thread, so the reset is
                                    // posted through the main handler rather than done on this
                                    // worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ExtFeedbackLocationActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An Exception from any step above, including one thrown by the rerun
                            // helper, is only logged, so the click handler returns normally.
                            Log.w("ExtFeedbackLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns the common-config routine whatever the checkbox state,
                            // then sets the status to Retry.
                            updateGroupCommonConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtFeedbackLocationActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first show and again each time the screen returns. On first show it
     * overwrites the scene text that onCreate put in the status view.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            buildDeviceCameraInfo();
            SharedPreferences prefs = getSharedPreferences("ExtFeedbackLocationActivity", Context.MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps the view only as a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // A timestamp of 0, the default when nothing was saved, shows idle. Otherwise a
                // saved 5000 with beta and A shows last=5000 type=beta mode=A.
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtFeedbackLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Reached from onCreate, from every onResume and from each action click with the box checked.
     * Init runs on both objects first, then four contact steps run before the two sort steps.
     * Nothing is kept between calls.
     */
    private void buildDeviceCameraInfo() {
        VipContactEntity contactEntity = new VipContactEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        contactEntity.init();
        sortEntity.init();
        contactEntity.runCoreAuthAndXmJsonTwice();
        contactEntity.runModGuideLookup();
        contactEntity.runGenAudioChain();
        contactEntity.runXmViewChain();
        sortEntity.pushWebConfig();
        sortEntity.syncSearchIndex();
    }
    /**
     * Also reached from unchecked action clicks and from every retry, so it can run many times per
     * screen. The five audio refreshes finish before the four sort steps begin.
     */
    private void updateGroupCommonConfig() {
        AppAudioEntity audioEntity = new AppAudioEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        audioEntity.init();
        sortEntity.init();
        audioEntity.refreshProModuleAudio();
        audioEntity.refreshVipWebAudio();
        audioEntity.refreshAuxConfigAudio();
        audioEntity.refreshVipMediaAudio();
        audioEntity.refreshVipPayAudio();
        sortEntity.prepareCommonState();
        sortEntity.dispatchCommonEvents();
        sortEntity.flushPendingTasks();
        sortEntity.playMediaSequence();
    }
    /**
     * Runs once from onCreate. The sort entity's spinDelay and waitBriefly calls come last, after
     * all six media steps.
     */
    private void loadSortComponentStatus() {
        ProMediaData mediaData = new ProMediaData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        mediaData.init();
        sortEntity.init();
        mediaData.idleSensorTick();
        mediaData.clearVideoEntries();
        mediaData.payVipPlan();
        mediaData.syncAuxGuide();
        mediaData.refreshMediaCache();
        mediaData.reloadVipUtils();
        sortEntity.prepareCommonState();
        sortEntity.syncSearchIndex();
        sortEntity.spinDelay();
        sortEntity.waitBriefly();
    }
    /**
     * Runs once from onCreate. Six app steps run before the sort entity's prepareCommonState and
     * playMediaSequence.
     */
    private void applyTeamOrderInfo() {
        AuxAppEntity appEntity = new AuxAppEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        appEntity.init();
        sortEntity.init();
        appEntity.sendAppFeedback();
        appEntity.applyCoreSearch();
        appEntity.syncProAuth();
        appEntity.initVipStyle();
        appEntity.rebuildVideoBase();
        appEntity.warmModPrivacy();
        sortEntity.prepareCommonState();
        sortEntity.playMediaSequence();
    }
    /**
     * Runs once from onCreate. The four edit steps end with commitProMain before the three sort
     * steps.
     */
    private void refreshViewChatStatus() {
        AuxEditData editData = new AuxEditData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        editData.init();
        sortEntity.init();
        editData.startAuxApp();
        editData.refreshProStyle();
        editData.searchCoreSearch();
        editData.commitProMain();
        sortEntity.pushWebConfig();
        sortEntity.refreshRemoteState();
        sortEntity.refreshJsonCache();
    }
    /**
     * Runs the video rounds in the order B, C, A, B, so runSearchRoundB follows runStyleRoundA.
     * The sort entity's verifyAuthState runs last.
     */
    private void createOrderAudioDetail() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        videoEntity.init();
        sortEntity.init();
        videoEntity.runGuideRoundB();
        videoEntity.runUtilsRoundC();
        videoEntity.runStyleRoundA();
        videoEntity.runSearchRoundB();
        sortEntity.settleQueue();
        sortEntity.refreshRemoteState();
        sortEntity.verifyAuthState();
    }
    /**
     * The sort entity's verifyAuthState is called before resolveAuthToken here, with
     * syncSearchIndex last.
     */
    private void processUserChartList() {
        ExtConfigData configData = new ExtConfigData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        configData.init();
        sortEntity.init();
        configData.loopVipListAlt();
        configData.idleCheckE();
        configData.loopXmJson();
        sortEntity.verifyAuthState();
        sortEntity.resolveAuthToken();
        sortEntity.syncSearchIndex();
    }
    /**
     * Uses the same entity type as createOrderAudioDetail, but with a separate instance and a
     * different round sequence. Only runUtilsRoundC appears in both.
     */
    private void setupTeamProfileConfig() {
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        videoEntity.init();
        sortEntity.init();
        videoEntity.runUtilsRoundC();
        videoEntity.runAppRoundC();
        videoEntity.runViewRoundA();
        videoEntity.runGuideRoundC();
        videoEntity.runFeedbackRoundA();
        sortEntity.pushWebConfig();
        sortEntity.spinDelay();
        sortEntity.playMediaSequence();
    }
    /**
     * Three guide batches run in player, media, contact order, followed by three sort steps.
     */
    private void updateSensorMatchList() {
        AuxGuideData guideData = new AuxGuideData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        guideData.init();
        sortEntity.init();
        guideData.runPlayerBatch();
        guideData.runMediaBatch();
        guideData.runContactBatch();
        sortEntity.syncSearchIndex();
        sortEntity.commitEditBuffer();
        sortEntity.dispatchCommonEvents();
    }
    /**
     * The four utils steps run before commitEditBuffer, dispatchCommonEvents and spinDelay on the
     * sort entity.
     */
    private void setupEntityContactDetail() {
        VipUtilsEntity utilsEntity = new VipUtilsEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        utilsEntity.init();
        sortEntity.init();
        utilsEntity.runGuideChainNe0();
        utilsEntity.runGuideThenSetting();
        utilsEntity.runConfigThenGuide();
        utilsEntity.runConfigThenAqdq();
        sortEntity.commitEditBuffer();
        sortEntity.dispatchCommonEvents();
        sortEntity.spinDelay();
    }
}
