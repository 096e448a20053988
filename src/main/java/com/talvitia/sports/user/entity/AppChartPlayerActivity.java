/*
 * Shows a screen whose layout and widgets are all looked up by resource name, and any of them may
 * be missing. Creation runs eight helpers in a fixed order. Each helper makes a new entity plus a
 * new GenChatEntity, initialises both and calls their methods, so nothing is shared between
 * helpers. The action button runs renderTermsPayStatus or updateHelperFileInfo depending on the
 * checkbox. It shows a summary, saves type, mode and time in preferences named after the class,
 * and later resets the status through a main-thread handler. onResume runs renderTermsPayStatus
 * again and displays the saved action.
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

public class AppChartPlayerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means no layout with that name exists. The error is only logged and
        // creation goes on without a content view.
        int layoutResId = getResources().getIdentifier("app_activity_chart_player", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("AppChartPlayerActivity", "Layout not found: " + "app_activity_chart_player");
        }

        // Optional: parse intent extras
        String scene = null;
        if (getIntent() != null) {
            // An absent extra gives null, which is logged and displayed as "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppChartPlayerActivity", "AppChartPlayerActivity created, scene=" + (scene == null ? "default" : scene));

        // The eight helpers run once here before widget binding. renderTermsPayStatus runs again
        // on checked clicks and each onResume, and updateHelperFileInfo runs again on unchecked
        // clicks and on retry.
        renderTermsPayStatus();
        updateHelperFileInfo();
        buildModuleFileInfo();
        fetchTextPluginDetail();
        startHomeLocationCache();
        applyPrivacyManagerEntity();
        initClientMapConfig();
        syncTokenReportStatus();

        // Optional: bind common widgets if present (IDs may not exist in some cases)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Lookups run only for resolved ids. An id missing from the layout still returns null, so
        // every widget below is checked for null before use.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (pbId != 0) ? findViewById(pbId) : null;
        final EditText input = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner type = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup mode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // The worker thread started by the action button posts its UI reset through this handler,
        // because views belong to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This preferences name must equal the one read in onResume, or the saved action would not
        // be shown there.
        final SharedPreferences sp = getSharedPreferences("AppChartPlayerActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Initialize Spinner adapter if present
        if (type != null) {
            // The three fixed entries mean the saved type is "alpha", "beta" or "gamma", and
            // "none" when there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String in = (input != null) ? input.getText().toString() : "";
                            boolean en = (enable != null && enable.isChecked());
                            String t = (type != null && type.getSelectedItem() != null) ? type.getSelectedItem().toString() : "none";
                            String m = "none";
                            // A missing radio group gives id -1. The mode becomes "A" or "B" by
                            // comparison with the ids found for rb_a and rb_b, and otherwise stays
                            // "none".
                            int id = (mode != null) ? mode.getCheckedRadioButtonId() : -1;
                            // A radio button name that does not resolve has id 0. A checked id of
                            // -1, or any real button id, never equals 0, so the mode then stays
                            // "none".
                            if (id == rbAId) m = "A"; else if (id == rbBId) m = "B";

                            // One helper runs here, before any UI change. If it throws, the catch
                            // below skips the status text, progress and saved preferences.
                            if (en) {
                                renderTermsPayStatus();
                            } else {
                                updateHelperFileInfo();
                            }
                            if (tvStatus != null) {
                                // Example: input "x", box unchecked, "gamma" selected and rb_a
                                // checked display "Action: x enable=false type=gamma mode=A".
                                tvStatus.setText("Action: " + in + " enable=" + en + " type=" + t + " mode=" + m);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() makes the new values visible in memory at once and persists
                            // them asynchronously. A timestamp of 0 is what onResume reads as no
                            // action.
                            sp.edit()
                              .putString("last_type", t)
                              .putString("last_mode", m)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();

                            // A new thread starts per click. With several quick clicks, each one
                            // posts "ready" and hides the progress view when its own delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay ranges from 200 to 599 ms, because
                                    // (int)(Math.random() * 400) truncates a value in [0, 400). An
                                    // interrupt just ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("AppChartPlayerActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the click handling is logged as a warning and
                            // dropped. Changes made before it stay visible.
                            Log.w("AppChartPlayerActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry calls only updateHelperFileInfo and shows "Retry", without
                            // touching preferences or the progress view.
                            updateHelperFileInfo();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AppChartPlayerActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * ModBaseEntity and GenChatEntity are both initialised before their methods run: five
     * ModBaseEntity calls, then two GenChatEntity calls. This helper runs from onCreate, from
     * checked clicks and from each onResume.
     */
    private void renderTermsPayStatus() {
        ModBaseEntity modBase = new ModBaseEntity();
        GenChatEntity genChat = new GenChatEntity();
        modBase.init();
        genChat.init();

        modBase.refreshGenHelper();
        modBase.loadGenClient();
        modBase.syncProPay();
        modBase.refreshGenNotify();
        modBase.flushGenDetail();

        genChat.runNetworkBatch();
        genChat.runRelayPass();
    }

    /**
     * BaseChatEntity runs five calls after both inits, then GenChatEntity runs two. This helper
     * runs from onCreate, from unchecked clicks and from retry.
     */
    private void updateHelperFileInfo() {
        BaseChatEntity baseChat = new BaseChatEntity();
        GenChatEntity genChat = new GenChatEntity();
        baseChat.init();
        genChat.init();

        baseChat.reloadVipProfile();
        baseChat.reloadChatStep();
        baseChat.loadFeedbackChat();
        baseChat.pollDeviceChat();
        baseChat.emptyChatStep4();

        genChat.idleTickG();
        genChat.runNotifyBatch();
    }

    /**
     * Runs only from onCreate. Four BaseFeedbackEntity calls come before three GenChatEntity
     * calls.
     */
    private void buildModuleFileInfo() {
        BaseFeedbackEntity baseFeedback = new BaseFeedbackEntity();
        GenChatEntity genChat = new GenChatEntity();
        baseFeedback.init();
        genChat.init();

        baseFeedback.flushModelData();
        baseFeedback.startCameraCheck();
        baseFeedback.pollClientData();
        baseFeedback.tickFiveAlt();

        genChat.runBaseRelay();
        genChat.idleTickC();
        genChat.runImageBatch();
    }

    /**
     * Runs only from onCreate. Three GenHelperData steps precede two GenChatEntity calls.
     */
    private void fetchTextPluginDetail() {
        GenHelperData genHelper = new GenHelperData();
        GenChatEntity genChat = new GenChatEntity();
        genHelper.init();
        genChat.init();

        genHelper.runHelperStep();
        genHelper.runModelJsonCycle();
        genHelper.runAuxLeaf();

        genChat.idleTickA();
        genChat.runProfileBatch();
    }

    /**
     * Runs only from onCreate. It uses its own ModBaseEntity instance, separate from the one in
     * renderTermsPayStatus.
     */
    private void startHomeLocationCache() {
        ModBaseEntity modBase = new ModBaseEntity();
        GenChatEntity genChat = new GenChatEntity();
        modBase.init();
        genChat.init();

        modBase.flushVipEdit();
        modBase.idleStepOne();
        modBase.updateVipEdit();
        modBase.prepareGenHelper();

        genChat.idleTickA();
        genChat.runProfileRelay();
    }

    /**
     * Runs only from onCreate. Three GenClientData calls run, then four GenChatEntity calls.
     */
    private void applyPrivacyManagerEntity() {
        GenClientData genClient = new GenClientData();
        GenChatEntity genChat = new GenChatEntity();
        genClient.init();
        genChat.init();

        genClient.runCameraLeaf();
        genClient.runSettingCycle();
        genClient.runClientStep();

        genChat.idleTickG();
        genChat.runImageBatch();
        genChat.idleTickC();
        genChat.idleTickE();
    }

    /**
     * Runs only from onCreate. Five VipSplashEntity calls run in order before three GenChatEntity
     * calls.
     */
    private void initClientMapConfig() {
        VipSplashEntity vipSplash = new VipSplashEntity();
        GenChatEntity genChat = new GenChatEntity();
        vipSplash.init();
        genChat.init();

        vipSplash.dispatchDeviceTtn();
        vipSplash.routeBaseNs2();
        vipSplash.callCameraBase();
        vipSplash.flushProfileExt();
        vipSplash.syncAuxPayload();

        genChat.runModelRelay();
        genChat.idleTickI();
        genChat.runSplashBatch();
    }

    /**
     * Runs only from onCreate, as the last helper there. Five GenNotifyEntity calls come before
     * two GenChatEntity calls.
     */
    private void syncTokenReportStatus() {
        GenNotifyEntity genNotify = new GenNotifyEntity();
        GenChatEntity genChat = new GenChatEntity();
        genNotify.init();
        genChat.init();

        genNotify.vipRoute();
        genNotify.imageRoute();
        genNotify.syncTwice();
        genNotify.emptyTick();
        genNotify.loopCamera();

        genChat.idleTickG();
        genChat.idleTickB();
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate, so renderTermsPayStatus runs twice on first start. The scene
        // text is then replaced by "idle" or by the saved action.
        super.onResume();
        try {
            renderTermsPayStatus();
            SharedPreferences sp = getSharedPreferences("AppChartPlayerActivity", MODE_PRIVATE);
            // Missing keys read as 0 and empty strings. Only a positive timestamp leads to text
            // such as "last=<millis> type=alpha mode=none".
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The status view is found again here because the onCreate locals cannot be reached
            // from this method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AppChartPlayerActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
