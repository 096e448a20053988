/*
 * Shows an about screen. onCreate inflates a layout found by name, logs the launching scene and
 * runs nine private routines. Each routine builds one helper object and a GenChatEntity,
 * initialises both and calls a fixed series of their methods. onCreate then wires optional
 * widgets, also found by resource name. The action button reads those widgets, reruns a routine
 * and shows a status line. It saves type, mode and a timestamp to private preferences and, after a
 * random delay, resets the display on the main thread. onResume reruns a routine and shows the
 * saved values.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class AppViewAboutActivity extends Activity {
    /**
     * init runs on both objects before any other method, the same order every routine in this
     * class follows.
     */
    private void buildApiToolsInfo() {
        ModSessionEntity entity = new ModSessionEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.relayEditOnce();
        entity.relayChatFromContact();
        entity.relayAdapterTwice();
        chat.runBaseRelay();
        chat.runSettingRelay();
    }

    /**
     * refreshGridData and refreshAuxSettings both end in the grid settings sequence. It runs twice
     * directly and eight times through refreshAuxSettings' nested chains, each time on a new
     * CoreGridData.
     */
    private void createSensorTextStatus() {
        AppThemeEntity entity = new AppThemeEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.refreshGridData();
        entity.idleTripleCycle();
        entity.refreshAuxSettings();
        chat.runChatRelay();
        chat.runSettingRelay();
        chat.runImageBatch();
        chat.idleTickA();
    }

    private void fetchDbLayoutInfo() {
        CoreAppEntity entity = new CoreAppEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.runStyleStep();
        entity.runSettingCheckTwice();
        entity.runEntityStep();
        entity.runLayoutChain();
        entity.runCameraChain();
        entity.runAuxChain();
        chat.idleTickH();
        chat.runSplashBatch();
        chat.idleTickC();
        chat.idleTickF();
    }

    private void initDataMediaDetail() {
        CoreGridData data = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.runViewSequence();
        data.idleA();
        data.recurseListSequence();
        data.idleD();
        data.runThemeSequence();
        data.runListSequence();
        chat.idleTickH();
        chat.runDeviceBatch();
        chat.idleTickF();
        chat.runPayBatch();
    }

    private void prepareFilterAudioConfig() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadProPayChat();
        entity.updateImageChat();
        entity.reloadAuxAdapterChat();
        entity.reloadVipProfile();
        entity.refreshChatStep();
        entity.emptyChatStep4();
        chat.runCameraBatch();
        chat.runListBatch();
        chat.idleTickH();
        chat.idleTickC();
    }

    private void refreshHelperWebStatus() {
        AppStyleEntity entity = new AppStyleEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.runAdapterRounds();
        entity.runChartRounds();
        entity.runJsonRounds();
        chat.idleTickD();
        chat.runProfileBatch();
        chat.runSplashRelay();
        chat.runCameraBatch();
    }

    private void renderAdapterPrivacyInfo() {
        VipSplashEntity entity = new VipSplashEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.probeThemeEntity();
        entity.probeChatEntity();
        entity.idleRest();
        chat.runHelperRelay();
        chat.runListBatch();
        chat.runBaseRelay();
    }

    private void startXmlSystemInfo() {
        CoreGridData data = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.idleE();
        data.runAdapterSequenceA();
        data.idleC();
        data.runModelSequenceB();
        chat.runSplashRelay();
        chat.idleTickE();
        chat.runRelayPass();
    }

    private void updateComponentBrowserInfo() {
        AppImageData data = new AppImageData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.runCycleNineteen();
        data.runCycleTwentyFour();
        data.runCycleTwo();
        data.runCycleThirty();
        data.idleCycleC();
        chat.idleTickI();
        chat.idleTickD();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, widget lookups later find nothing, and the null checks below skip their setup.
        int layoutId = getResources().getIdentifier("app_activity_view_about", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppViewAboutActivity", "Layout not found: app_activity_view_about");
        }

        // scene stays null when there is no intent or no "scene" extra. The log and the status
        // text then both show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppViewAboutActivity", "AppViewAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // These run in a fixed order on every creation, before any listener is attached, so no
        // click can run a routine while this sequence is still going.
        prepareFilterAudioConfig();
        updateComponentBrowserInfo();
        initDataMediaDetail();
        refreshHelperWebStatus();
        renderAdapterPrivacyInfo();
        startXmlSystemInfo();
        createSensorTextStatus();
        buildApiToolsInfo();
        fetchDbLayoutInfo();

        // Each id stays 0 when no resource of that name exists, so every widget below is optional
        // and guarded by a 0 or null check.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final so the click listeners and the delayed runnable can capture them. Any of
        // them may be null.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final android.view.View progress = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final android.widget.Spinner spType = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
        final android.widget.RadioGroup rgMode = radioId != 0 ? (android.widget.RadioGroup) findViewById(radioId) : null;
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file, named after this class and private to the app, is written by
        // the action button and read in onResume.
        final SharedPreferences sp = getSharedPreferences("AppViewAboutActivity", MODE_PRIVATE);

        if (tv != null) {
            String display = scene != null ? scene : "default";
            tv.setText(display);
        }

        if (spType != null) {
            // The spinner gets three fixed choices, and its selected item becomes the type saved
            // on each action.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            android.view.View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to "", false, "none" and -1, so the status
                            // text and the preferences always receive a value.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // mode is "A" or "B" only when the checked button's id equals the
                            // looked-up rb_a or rb_b id. With no group or no selection, checkedId
                            // is -1, which getIdentifier never returns, so mode stays "none".
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // The checkbox decides which routine reruns: checked runs
                            // prepareFilterAudioConfig, unchecked runs updateComponentBrowserInfo.
                            if (enabled) {
                                prepareFilterAudioConfig();
                            } else {
                                updateComponentBrowserInfo();
                            }
                            if (tv != null) {
                                // For example, input "abc", box checked, "beta" selected and rb_b
                                // checked gives "Action: abc enable=true type=beta mode=B".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply writes in the background. onResume uses the saved timestamp to
                            // choose between the saved values and "idle". The input text and
                            // checkbox state are not saved.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Sleeps 200 to 599 ms, because Math.random is in [0,1)
                                        // and the cast gives an added 0 to 399. An interrupt just
                                        // ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the status
                                    // and progress reset is posted to the main-looper handler.
                                    // Each click starts its own thread, so overlapping clicks each
                                    // post their own reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AppViewAboutActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures while reading widgets, running the routine, saving or
                            // starting the thread are only logged. Anything thrown inside the
                            // background thread is outside this try.
                            Log.w("AppViewAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            android.view.View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Always reruns updateComponentBrowserInfo, the routine the action
                            // button uses when the box is unchecked. It leaves preferences and the
                            // progress view alone.
                            updateComponentBrowserInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppViewAboutActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on every launch, so prepareFilterAudioConfig runs twice
            // when the screen first opens.
            prepareFilterAudioConfig();
            SharedPreferences sp = getSharedPreferences("AppViewAboutActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The onCreate widget references are locals there, so the status view is looked up
            // again by name.
            TextView tvResume = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvResume != null) {
                // This replaces the scene text set in onCreate. A stored timestamp of 0, as before
                // any action, shows "idle"; otherwise it shows, for example, "last=<millis>
                // type=beta mode=B".
                tvResume.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppViewAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
