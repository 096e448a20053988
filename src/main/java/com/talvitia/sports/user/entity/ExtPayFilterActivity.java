/*
 * Shows a screen whose layout and views are found by resource name at runtime, so each part runs
 * only if its view exists. On creation it reads an optional "scene" extra, runs a fixed chain of
 * helper routines, and wires an action button and a retry button. The action button reads the
 * form, runs one of two routines, shows a summary with a progress view, and saves the type, mode
 * and a timestamp to preferences. A background thread then waits briefly and posts back to the
 * main thread to restore the status. onResume reads the saved values back into the same status
 * view.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ExtPayFilterActivity extends Activity {
    /**
     * Each helper routine builds fresh objects, so no state carries from one call to the next or
     * from a click to the next; on each object init is called before any of its other calls, and
     * the calls then run in a fixed order.
     */
    private void startConfigMediaConfig() {
        AuxAdapterData d9 = new AuxAdapterData();
        GenChatEntity d0 = new GenChatEntity();
        d9.init();
        d0.init();
        d9.refreshProfileShort();
        d9.emptyThemeA();
        d9.syncAdapterState();
        d0.idleTickC();
        d0.runPayBatch();
        d0.idleTickB();
        d0.runSettingRelay();
    }

    private void attachSplashResultList() {
        BaseCameraEntity d1 = new BaseCameraEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.checkVipSplash();
        d1.emptyStep9();
        d1.refreshCameraState();
        d1.emptyStep4();
        d1.emptyStep2();
        d0.runNotifyBatch();
        d0.runRelayPass();
        d0.idleTickH();
    }

    private void renderGroupOrderStatus() {
        ProPayEntity d1 = new ProPayEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.runCameraProfileCycle();
        d1.refreshImageQuota();
        d1.idlePayCycle();
        d1.runModelFeedbackCycle();
        d0.idleTickB();
        d0.runStyleBatch();
        d0.runChatRelay();
        d0.runModelRelay();
    }

    private void fetchColorFontList() {
        AuxAdapterData d9 = new AuxAdapterData();
        GenChatEntity d0 = new GenChatEntity();
        d9.init();
        d0.init();
        d9.chartDataChain();
        d9.gridLoopSelf();
        d9.syncThemeChain();
        d0.runRelayPass();
        d0.runFontRelay();
        d0.runHelperBatch();
    }

    private void setupFeedbackContactData() {
        XmViewData d2 = new XmViewData();
        GenChatEntity d0 = new GenChatEntity();
        d2.init();
        d0.init();
        d2.idleLoopD();
        d2.idleLoopE();
        d2.refreshEditHelper();
        d2.recurseBaseEntity();
        d2.refreshSettingLoop();
        d0.idleTickC();
        d0.runDeviceBatch();
        d0.runModelRelay();
    }

    private void startTokenDataList() {
        ProPayEntity d1 = new ProPayEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.runVipProfileQuery();
        d1.runCoreQuery();
        d1.runJsonPayCycle();
        d1.runProfilePayCycle();
        d1.runNotifyPayCycle();
        d1.runCameraPayCycle();
        d0.runSplashBatch();
        d0.runDeviceBatch();
        d0.runSettingRelay();
        d0.idleTickI();
    }

    private void startTextSocketData() {
        ModSessionEntity d1 = new ModSessionEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.relayClientFromFeed();
        d1.relayAppFromContact();
        d1.relayContactTwice();
        d1.idleA();
        d1.relayAdapterTwice();
        d1.idleB();
        d0.runImageRelay();
        d0.runProfileBatch();
    }

    private void refreshSessionUtilsConfig() {
        BaseCameraEntity d1 = new BaseCameraEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.emptyStep9();
        d1.refreshGenChat();
        d1.refreshListItems();
        d1.updateCoreList();
        d1.refreshModelData();
        d0.runSyncPass();
        d0.runSplashRelay();
        d0.runModelRelay();
    }

    private void startLayoutMessageEntity() {
        ExtProfileEntity d1 = new ExtProfileEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.runAuxSettingPass();
        d1.flushModSession();
        d1.runSyncPasses();
        d1.applyViewData();
        d1.idleWaitMedium();
        d1.idleWaitTiny();
        d0.runChatRelay();
        d0.idleTickG();
        d0.runStyleBatch();
    }

    private void bindListHtmlInfo() {
        ProMatchEntity d2 = new ProMatchEntity();
        GenChatEntity d0 = new GenChatEntity();
        d2.init();
        d0.init();
        d2.prepareMatchData();
        d2.syncModelData();
        d2.refreshNetworkData();
        d0.runImageRelay();
        d0.runSplashBatch();
        d0.runAdapterBatch();
        d0.runDeviceBatch();
    }

    private void prepareAudioReportEntity() {
        BaseChatEntity d1 = new BaseChatEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.recursiveFlush();
        d1.applyChatSettings();
        d1.loadProPayChat();
        d0.runBaseRelay();
        d0.idleTickC();
        d0.runImageRelay();
        d0.idleTickA();
    }

    private void createVideoPluginConfig() {
        ProPayEntity d1 = new ProPayEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.runNotifyPayCycle();
        d1.runProfilePayCycle();
        d1.runChartPayCycle();
        d1.runCameraSync();
        d1.runVipPayCycle();
        d1.runLayoutPayCycle();
        d0.idleTickE();
        d0.idleTickB();
    }

    private void initGraphPlayerConfig() {
        ModBaseEntity d1 = new ModBaseEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.refreshGenNotify();
        d1.loadGenHelper();
        d1.updateVipEdit();
        d1.syncModContact();
        d1.idleStepTwo();
        d1.loadGenClient();
        d0.runModelRelay();
        d0.runSettingRelay();
        d0.runAdapterBatch();
    }

    private void fetchSortVideoCache() {
        XmDeviceEntity d1 = new XmDeviceEntity();
        GenChatEntity d0 = new GenChatEntity();
        d1.init();
        d0.init();
        d1.idleStepOneB();
        d1.rebuildAuxSettings();
        d1.syncMatchState();
        d0.runSplashRelay();
        d0.runProfileRelay();
        d0.runCameraBatch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier looks the layout up by name and returns 0 when no resource has that name.
        int layoutResId = getResources().getIdentifier(
            "ext_activity_pay_filter", "layout", getPackageName());
        // When the layout is missing, no content view is set, so the view lookups below find
        // nothing and each null check skips its part of the setup.
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("ExtPayFilterActivity", "Layout not found: ext_activity_pay_filter");
        }

        // scene is null when there is no intent or it has no "scene" extra; the log and the status
        // view both show "default" in that case.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtPayFilterActivity", "ExtPayFilterActivity created, scene=" + (scene != null ? scene : "default"));

        // These routines run in this fixed order on every creation, before any view is wired, so
        // whatever they do is finished before the buttons can be pressed.
        fetchSortVideoCache();
        createVideoPluginConfig();
        prepareAudioReportEntity();

        startLayoutMessageEntity();

        bindListHtmlInfo();
        startTextSocketData();
        startTokenDataList();
        initGraphPlayerConfig();
        setupFeedbackContactData();
        refreshSessionUtilsConfig();
        fetchColorFontList();
        renderGroupOrderStatus();
        attachSplashResultList();
        startConfigMediaConfig();

        // Each id is 0 when the name is not in the app's resources, and every later use checks for
        // 0 or for a null view first.
        int buttonId = getResources().getIdentifier("btn_action", "id", getPackageName());
    
        int counterId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int editId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId1 = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view with that id has the matching widget type; a missing id gives
        // null rather than a lookup.
        final TextView counterView = counterId != 0 ? (TextView) findViewById(counterId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
    
        final EditText inputEdit = editId != 0 ? (EditText) findViewById(editId) : null;
        final CheckBox enableBox = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // The handler is bound to the main looper so that the worker thread started by the action
        // button can hand its view updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());

        // The preferences file name here is the same one onResume reads, which is how the last
        // action survives into the next resume.
        final android.content.SharedPreferences prefs = getSharedPreferences("ExtPayFilterActivity", MODE_PRIVATE);

        if (counterView != null) {
            // This text is short-lived, because onResume runs right after onCreate and writes
            // "idle" or the last saved action into the same view.
            counterView.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed entries and starts on the first, so type reads "alpha"
        // until the user picks another.
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // The action listener is set only when both the id resolves and the view is found;
        // otherwise pressing has no handler at all.
        if (buttonId != 0) {
            final TextView tv = counterView;
            final View progress1 = progressView;
            final EditText et = inputEdit;
            final CompoundButton cb1 = enableBox;
            final RadioGroup rg1 = modeGroup;
            final Spinner sp1 = typeSpinner;
            final int radioAId1 = radioAId;
            final int radioBId = radioBId1;
            View btn = findViewById(buttonId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a fixed value: empty text, enabled
                            // false, type "none".
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb1 != null && cb1.isChecked();
                            String type = sp1 != null && sp1.getSelectedItem() != null ? sp1.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked, and a
                            // missing group gives -1 too. Either way mode stays "none" unless an id
                            // compares equal.
                            int checkedId = rg1 != null ? rg1.getCheckedRadioButtonId() : -1;
                            // Only an exact match with the rb_a or rb_b id sets the mode; any
                            // other checked button leaves "none".
                            if (checkedId == radioAId1) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // The checkbox picks which routine runs: checked runs the same routine
                            // as onResume, unchecked the same one as the retry button.
                            if (enabled) {
                                fetchSortVideoCache();
                            } else {
                                createVideoPluginConfig();
                            }
                            if (tv != null) {
                                // For example, text "hi", box checked, spinner on "alpha" and rb_a
                                // checked gives "Action: hi enable=true type=alpha mode=A".
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress1 != null) {
                                progress1.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background without blocking the click;
                            // last_action_ts above 0 is what onResume takes as proof that an
                            // action has happened.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The delay is 200 plus a random 0 to 399 ms, since the cast
                            // truncates; Math.random() of 0.5 gives 400 ms. Each click starts its
                            // own thread, so fast repeated clicks each reset the status once their
                            // own delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt only ends the wait early; the reset below
                                        // is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may be touched only on the main thread, so the reset
                                    // goes through the main-looper handler instead of running on
                                    // the worker.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtPayFilterActivity ready");
                                            }
                                            if (progress1 != null) {
                                                progress1.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the routines or view updates is logged with its
                            // message only, and the click otherwise ends with no change to the
                            // screen after that point.
                            Log.w("ExtPayFilterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            final TextView tv = counterView;
            View btn = findViewById(retryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs the routine used for the unchecked case and then
                            // shows "Retry".
                            createVideoPluginConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtPayFilterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so the status view
        // set there is replaced here.
        try {
            fetchSortVideoCache();
            android.content.SharedPreferences prefs =
                getSharedPreferences("ExtPayFilterActivity", MODE_PRIVATE);
            // 0 is the default when no action was ever saved, which selects "idle" below.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in local variables.
            int counterId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView counterView = counterId != 0 ? (TextView) findViewById(counterId) : null;
            if (counterView != null) {
                // After an action, the text reads like "last=<epoch ms> type=alpha mode=A"; the
                // timestamp is raw milliseconds, not a formatted date.
                counterView.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtPayFilterActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
