/*
 * Runs a screen built from a layout and widgets found by name at runtime, with every part skipped
 * when its resource is absent. onCreate calls ten private helpers in order, then attaches
 * listeners to an action and a retry button. The action handler reads the form widgets, updates a
 * status text, stores type, mode and time in a private preferences file, and shows a progress
 * view. A background thread hides that view after a random pause by posting back to the UI thread.
 * onResume reruns one helper and displays what was last stored.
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
 * None of the helpers keep their objects past the call; the only state that outlives a click is
 * the preferences file and the views.
 */
public class GenProfileEditActivity extends Activity {
    /**
     * Creates a new XmDeviceEntity and GenChatEntity and calls init on both first. It then makes
     * four calls on each, device object first; onCreate is the only caller.
     */
    private void attachEditFileData() { XmDeviceEntity xmDeviceEntity = new XmDeviceEntity(); GenChatEntity genChatEntity = new GenChatEntity(); xmDeviceEntity.init(); genChatEntity.init(); xmDeviceEntity.reloadCoreList(); xmDeviceEntity.pollVipSplash(); xmDeviceEntity.refreshCoreList(); xmDeviceEntity.runDeviceStep(); genChatEntity.idleTickG(); genChatEntity.idleTickE(); genChatEntity.runDeviceBatch(); genChatEntity.runNotifyBatch(); }
    /**
     * Called from onCreate, from the retry button and from action clicks with the box clear or
     * missing; each call gets fresh ModContactEntity and GenChatEntity objects.
     */
    private void attachWebLocationStatus() { ModContactEntity modContactEntity = new ModContactEntity(); GenChatEntity genChatEntity = new GenChatEntity(); modContactEntity.init(); genChatEntity.init(); modContactEntity.updateModSession(); modContactEntity.refreshAppImage(); modContactEntity.flushVipEditState(); genChatEntity.runSyncPass(); genChatEntity.idleTickD(); genChatEntity.runModelRelay(); }
    /**
     * ModJsonEntity takes three calls after init, then GenChatEntity two; only onCreate runs it.
     */
    private void bindNetworkServerConfig() { ModJsonEntity modJsonEntity = new ModJsonEntity(); GenChatEntity genChatEntity = new GenChatEntity(); modJsonEntity.init(); genChatEntity.init(); modJsonEntity.idleG(); modJsonEntity.relaySettingTwice(); modJsonEntity.relayEditChain(); genChatEntity.runSettingImageRelay(); genChatEntity.runWarmupCycle(); }
    /**
     * BaseFeedbackEntity's three calls precede two on GenChatEntity; onCreate only.
     */
    private void initMapClientStatus() { BaseFeedbackEntity baseFeedbackEntity = new BaseFeedbackEntity(); GenChatEntity genChatEntity = new GenChatEntity(); baseFeedbackEntity.init(); genChatEntity.init(); baseFeedbackEntity.prepareSplash(); baseFeedbackEntity.syncAuxSettings(); baseFeedbackEntity.pollClientData(); genChatEntity.runSplashBatch(); genChatEntity.runChatRelay(); }
    /**
     * ExtNetworkData gets six calls before GenChatEntity's two; reached only from onCreate.
     */
    private void initVideoGridStatus() { ExtNetworkData extNetworkData = new ExtNetworkData(); GenChatEntity genChatEntity = new GenChatEntity(); extNetworkData.init(); genChatEntity.init(); extNetworkData.idleSpin(); extNetworkData.bridgeCameraDevice(); extNetworkData.refreshSettingCache(); extNetworkData.idleTick(); extNetworkData.applySettingRound(); extNetworkData.syncDeviceRound(); genChatEntity.idleTickD(); genChatEntity.runSplashRelay(); }
    /**
     * The longest helper here: six ProSettingEntity calls, then four on GenChatEntity, all after
     * both inits.
     */
    private void prepareJsonApiEntity() { ProSettingEntity proSettingEntity = new ProSettingEntity(); GenChatEntity genChatEntity = new GenChatEntity(); proSettingEntity.init(); genChatEntity.init(); proSettingEntity.waitBrief(); proSettingEntity.refreshViewsTwice(); proSettingEntity.payTwice(); proSettingEntity.payOnce(); proSettingEntity.flushFeedback(); proSettingEntity.refreshListTwice(); genChatEntity.runSettingImageRelay(); genChatEntity.runSettingRelay(); genChatEntity.runSplashBatch(); genChatEntity.runProfileRelay(); }
    /**
     * ProLayoutData paired with a new GenChatEntity, three calls each; onCreate only.
     */
    private void processProfileDbEntity() { ProLayoutData proLayoutData = new ProLayoutData(); GenChatEntity genChatEntity = new GenChatEntity(); proLayoutData.init(); genChatEntity.init(); proLayoutData.pollCameraState(); proLayoutData.cycleChatState(); proLayoutData.idleModelStep(); genChatEntity.runCameraBatch(); genChatEntity.runHelperBatch(); genChatEntity.runAdapterBatch(); }
    private void refreshInfoSessionStatus() { AuxSettingData auxSettingData = new AuxSettingData(); GenChatEntity genChatEntity = new GenChatEntity(); auxSettingData.init(); genChatEntity.init(); auxSettingData.runProfileViewChain(); auxSettingData.runCoreAppViewChain(); auxSettingData.runHelperChainTwice(); genChatEntity.runCameraBatch(); genChatEntity.runSyncPass(); }
    /**
     * Uses its own XmDeviceEntity, separate from the one in attachEditFileData, for six calls
     * before two GenChatEntity calls.
     */
    private void startClientToolsDetail() { XmDeviceEntity xmDeviceEntity = new XmDeviceEntity(); GenChatEntity genChatEntity = new GenChatEntity(); xmDeviceEntity.init(); genChatEntity.init(); xmDeviceEntity.closeModSession(); xmDeviceEntity.flushChatQueue(); xmDeviceEntity.startCameraPreview(); xmDeviceEntity.ensureCoreApp(); xmDeviceEntity.notifyVipSplash(); xmDeviceEntity.idleStepFive(); genChatEntity.runDeviceBatch(); genChatEntity.runAdapterBatch(); }
    /**
     * Runs first in onCreate, on every resume and on ticked action clicks, so it has to cope with
     * being repeated; it always starts from new objects.
     */
    private void syncEntityApiList() { VipProfileData vipProfileData = new VipProfileData(); GenChatEntity genChatEntity = new GenChatEntity(); vipProfileData.init(); genChatEntity.init(); vipProfileData.recurseAppState(); vipProfileData.chainFeedbackSession(); vipProfileData.chainFeedbackGrid(); genChatEntity.runSplashBatch(); genChatEntity.runModelRelay(); genChatEntity.runSyncPass(); genChatEntity.runSplashRelay(); }
    
/**
 * The helpers here run outside any try, so an exception from one fails onCreate, while the same
 * calls in listeners and onResume are caught and logged.
 */
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A return of 0 means no layout of that name; no content view is set and the widget
        // lookups that follow come back empty.
        int layoutResId = getResources().getIdentifier("gen_activity_profile_edit", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("GenProfileEditActivity", "Layout not found: gen_activity_profile_edit");
        }
        // Optional "scene" extra; when absent, "default" is logged and shown.
        final String pageScene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenProfileEditActivity", "GenProfileEditActivity created, scene=" + (pageScene != null ? pageScene : "default"));
        syncEntityApiList();
        attachWebLocationStatus();
        initVideoGridStatus();
        prepareJsonApiEntity();
        initMapClientStatus();
        bindNetworkServerConfig();
        processProfileDbEntity();
        startClientToolsDetail();
        attachEditFileData();
        refreshInfoSessionStatus();

// Each widget id comes from its name; 0 means the app lacks it and is checked before use.
final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Kept as plain ids, only for comparison with the group's checked id.
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each found view must match its cast type, otherwise onCreate throws.
        final TextView tv = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = switchId != 0 ? (CheckBox) findViewById(switchId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Lets the worker thread started by a click run its view changes on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is reopened in onResume to read these values back.
        final SharedPreferences sp = getSharedPreferences("GenProfileEditActivity", MODE_PRIVATE);

        if (tv != null) {
            // Replaced almost at once, because onResume follows onCreate and sets "idle" or the
            // saved action.
            tv.setText(pageScene == null ? "default" : pageScene);
        }
        if (spinner != null) {
            // The spinner selects the first entry once it has an adapter, so "alpha" is reported
            // unless changed.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            String textValue = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            // Falls back to "none" when the spinner is missing or has no
                            // selection.
                            String typeValue = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            // Missing group and no checked button both yield -1, which matches
                            // neither id and leaves mode "none"; checking rb_a yields "A".
                            int selectedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (selectedId == radioAId) {
                                modeValue = "A";
                            } else if (selectedId == radioBId) {
                                modeValue = "B";
                            }
                            // A ticked box reruns syncEntityApiList; a clear or missing one reruns
                            // attachWebLocationStatus.
                            if (checked) {
                                syncEntityApiList();
                            } else {
                                attachWebLocationStatus();
                            }
                            if (tv != null) {
                                // Empty input, box clear, "gamma", nothing checked gives "Action:
                                // enable=false type=gamma mode=none".
                                tv.setText("Action: " + textValue + " enable=" + checked + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // Values are visible in memory immediately and saved to disk in the
                            // background. The stored time is always above 0, the default onResume
                            // treats as "never".
                            sp.edit().putString("last_type", typeValue).putString("last_mode", modeValue).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // A thread per click; when clicks overlap, the earliest to wake resets
                            // the status and hides progress for all.
                            new Thread(new Runnable() {
                                public void run() {
                                    // Interruption ends the pause early without skipping the post.
                                    try {
                                        // The pause is 200 + a truncated value in [0,400), so 200
                                        // to 599 ms; Math.random() of 0.25 gives 200 + 100 = 300
                                        // ms.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The worker cannot touch views itself, so it posts the reset
                                    // to the main looper.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenProfileEditActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only failures on the click's own thread; the worker's code
                            // runs outside this try.
                            Log.w("GenProfileEditActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Retry only reruns this helper and sets "Retry"; preferences and
                            // progress are left alone.
                            attachWebLocationStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenProfileEditActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Called after onCreate and whenever the screen returns; any failure inside is logged rather
     * than thrown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            syncEntityApiList();
            SharedPreferences sp = getSharedPreferences("GenProfileEditActivity", MODE_PRIVATE);
            // A default of 0 means no action was ever saved and leads to "idle".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // onCreate's tv was local, so the status view is found by name again.
            int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
            if (tv != null) {
                if (lastTs > 0) {
                    // Prints raw milliseconds, e.g. "last=98765 type=alpha mode=B".
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("GenProfileEditActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
