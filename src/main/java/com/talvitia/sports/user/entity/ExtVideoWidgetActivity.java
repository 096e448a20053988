/*
 * An Android activity that finds its layout and view ids by resource name at run time, so any view
 * it uses may be missing and is checked before use. On creation it runs thirteen private helper
 * routines in a fixed order. Each routine builds two new helper objects, calls init() on both,
 * then makes a fixed series of calls on each, and stores nothing in the activity's fields. It then
 * wires an action button and a retry button. The action reads the form widgets, reruns one helper
 * routine, shows a summary, saves the type, mode and time to private preferences, and hides a
 * progress view after a short delay on a background thread. onResume reads those saved values back
 * into the status text.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

public class ExtVideoWidgetActivity extends Activity {
    /**
     * Runs from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. The objects are new on each call, and init() on both comes before any other call on
     * them.
     */
    private void updateImageFilterDetail() {
        AuxAdapterData s0 = new AuxAdapterData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.emptyBlankB();
        s0.rebuildListChain();
        s0.syncThemeChain();
        s1.idleTickD();
        s1.runChatRelay();
        s1.idleTickF();
    }

    private void fetchMediaStatusEntity() {
        ModSessionEntity s0 = new ModSessionEntity();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.relayContactTwice();
        s0.idleC();
        s0.relayHelperTwice();
        s1.runAdapterBatch();
        s1.runRelayPass();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, so it may run many times for one activity instance.
     */
    private void initTokenChartList() {
        ProModelData s0 = new ProModelData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.runAdapterCycle();
        s0.runModelCycle();
        s0.idleSettingsCycle();
        s1.runStyleBatch();
        s1.runListBatch();
        s1.runCameraBatch();
        s1.runImageRelay();
    }

    private void createTeamTokenInfo() {
        ProProfileData s0 = new ProProfileData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.spinFiveTimes();
        s0.runChatPass();
        s0.pauseBriefly();
        s0.runModelCycle();
        s0.runAuxSettingsPass();
        s0.runProfileStep();
        s1.idleTickD();
        s1.runProfileBatch();
        s1.runStyleBatch();
        s1.idleTickB();
    }

    private void applySessionGroupInfo() {
        CoreGridData s0 = new CoreGridData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.runAdapterSequenceB();
        s0.runMatchSequence();
        s0.idleB();
        s1.runSettingRelay();
        s1.idleTickI();
        s1.runSplashRelay();
        s1.runListBatch();
    }

    private void startWebContactConfig() {
        VipProfileData s0 = new VipProfileData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.chainFeedbackSession();
        s0.chainAdapterCache();
        s0.chainSessionImage();
        s0.idleLoop();
        s0.refreshJsonPair();
        s1.runNetworkBatch();
        s1.runHelperBatch();
        s1.runWarmupCycle();
    }

    private void updateServerSensorList() {
        ProSettingEntity s0 = new ProSettingEntity();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.refreshContactOnce();
        s0.pauseFiveLoops();
        s0.refreshThemeTwice();
        s0.flushFeedback();
        s1.runImageRelay();
        s1.idleTickC();
        s1.runAdapterBatch();
    }

    private void syncTeamSettingData() {
        ProLayoutData s0 = new ProLayoutData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.syncDeviceState();
        s0.syncHelperData();
        s0.idleSetup();
        s1.idleTickI();
        s1.runNotifyBatch();
        s1.runDeviceBatch();
    }

    private void processSplashNetworkConfig() {
        AppThemeEntity s0 = new AppThemeEntity();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.refreshCoreList();
        s0.refreshAuxSettings();
        s0.idleTripleCycle();
        s0.chainProPay();
        s0.chainViewData();
        s1.runNetworkBatch();
        s1.runStyleBatch();
        s1.idleTickG();
    }

    private void attachAboutWebConfig() {
        CoreGridData s0 = new CoreGridData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.runEditSequenceC();
        s0.runViewSequenceB();
        s0.idleE();
        s1.runRelayPass();
        s1.runSplashBatch();
        s1.runSplashRelay();
    }

    private void initResultGraphData() {
        VipProfileData s0 = new VipProfileData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.refreshImagePair();
        s0.chainModelGrid();
        s0.idleLoop();
        s0.refreshJsonPair();
        s0.chainFeedbackSession();
        s0.refreshNetworkPair();
        s1.runPayBatch();
        s1.runImageRelay();
        s1.idleTickI();
    }

    private void applySessionXmlDetail() {
        AuxAdapterData s0 = new AuxAdapterData();
        GenChatEntity s1 = new GenChatEntity();
        s0.init();
        s1.init();
        s0.deviceChain();
        s0.reloadViewChain();
        s0.splashChain();
        s0.imageThemeChain();
        s1.idleTickE();
        s1.idleTickD();
    }

    private void bindCommonHtmlInfo() {
        // This is the only routine whose first object is the GenChatEntity; the same pattern of
        // init() on both objects before their other calls still holds.
        GenChatEntity s0 = new GenChatEntity();
        CoreAppEntity s1 = new CoreAppEntity();
        s0.init();
        s1.init();
        s0.runListBatch();
        s0.runPayBatch();
        s0.runImageBatch();
        s0.runStyleBatch();
        s0.runSplashRelay();
        s0.runChatRelay();
        s1.runGenHelperChain();
        s1.spinEmptyTwo();
        s1.runVipEditChain();
        s1.runFeedbackChain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource of that name and type exists, so 0 is the
        // not-found test. The activity keeps running without a content view, and the null checks
        // below cover the views that are then missing.
        int layoutId = getResources().getIdentifier("ext_activity_video_widget", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtVideoWidgetActivity", "Layout not found: ext_activity_video_widget");
        }
        // The scene is null when there is no intent or no "scene" extra; in both cases the log and
        // the status text show "default".
        final String from = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtVideoWidgetActivity", "ExtVideoWidgetActivity created, scene=" + (from != null ? from : "default"));
        // The thirteen routines run one after another on the main thread before any view is wired.
        // Each works on its own new objects, so no routine passes data to the next.
        updateImageFilterDetail();
        initTokenChartList();
        attachAboutWebConfig();
        startWebContactConfig();
        processSplashNetworkConfig();
        syncTeamSettingData();
        fetchMediaStatusEntity();
        updateServerSensorList();
        applySessionGroupInfo();
        initResultGraphData();
        createTeamTokenInfo();
        applySessionXmlDetail();
        bindCommonHtmlInfo();

        // Wire up common UI elements if present in layout
        final TextView status;
        final View progress;
        final EditText input;
        final android.widget.CheckBox enableCb;
        final android.widget.Spinner typeSp;
        final android.widget.RadioGroup modeRg;
        // Every id is looked up by name. A value of 0 means the layout has no such id, and the
        // view fields below are then set to null instead of calling findViewById.
        final int STATUS_ID = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int PROGRESS_ID = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int INPUT_ID = getResources().getIdentifier("et_input", "id", getPackageName());
        final int ENABLE_ID = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int BTN_ACTION_ID = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int BTN_RETRY_ID = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int SPIN_TYPE_ID = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int RADIO_GROUP_ID = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int RADIO_A_ID = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int RADIO_B_ID = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast needs the view with that id to be of the named class; otherwise onCreate
        // throws ClassCastException here, outside any try block.
        status = STATUS_ID != 0 ? (TextView) findViewById(STATUS_ID) : null;
        progress = PROGRESS_ID != 0 ? findViewById(PROGRESS_ID) : null;
        input = INPUT_ID != 0 ? (EditText) findViewById(INPUT_ID) : null;
        enableCb = ENABLE_ID != 0 ? (android.widget.CheckBox) findViewById(ENABLE_ID) : null;
        typeSp = SPIN_TYPE_ID != 0 ? (android.widget.Spinner) findViewById(SPIN_TYPE_ID) : null;
        modeRg = RADIO_GROUP_ID != 0 ? (android.widget.RadioGroup) findViewById(RADIO_GROUP_ID) : null;
        // The background thread in the action click posts through this main-looper handler,
        // because Android views may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file name and reads the same three keys; renaming
        // either the file or a key breaks that round trip.
        final android.content.SharedPreferences sp = getSharedPreferences("ExtVideoWidgetActivity", Context.MODE_PRIVATE);
        if (status != null) {
            status.setText(from != null ? from : "default");
        }
        if (typeSp != null) {
            // The spinner always offers these three fixed strings; the chosen one is saved as
            // last_type.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSp.setAdapter(adapter);
        }
        if (BTN_ACTION_ID != 0) {
            View btnAction = findViewById(BTN_ACTION_ID);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: an empty text, enabled false,
                            // and type "none" when there is no spinner or nothing is selected.
                            String txt = (input != null ? input.getText().toString() : "");
                            boolean enabled = (enableCb != null && enableCb.isChecked());
                            String type = (typeSp != null && typeSp.getSelectedItem() != null) ? typeSp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // -1 stands for no radio group. Example: if rb_b is checked, checkedId
                            // equals RADIO_B_ID and mode becomes "B"; if neither button is
                            // checked, mode stays "none".
                            int checkedId = (modeRg != null) ? modeRg.getCheckedRadioButtonId() : -1;
                            if (checkedId == RADIO_A_ID) {
                                mode = "A";
                            } else if (checkedId == RADIO_B_ID) {
                                mode = "B";
                            }

                            // The checkbox decides which helper routine reruns; exactly one of the
                            // two runs on each click.
                            if (enabled) {
                                updateImageFilterDetail();
                            } else {
                                initTokenChartList();
                            }
                            if (status != null) {
                                status.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes in the background without blocking the click. The
                            // next onResume reads these values, and last_action_ts above 0 marks
                            // that at least one action has happened.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // fake load
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt only ends
                                        // the wait early, and the reset below still runs.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Posting runs the reset on the main thread. The spinner stays
                                    // visible and the summary text stays on screen until this
                                    // runnable runs.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ExtVideoWidgetActivity ready");
                                            }
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the helper routines or the widgets are logged and
                            // the click is dropped. Code inside the background thread runs later,
                            // outside this try.
                            Log.w("ExtVideoWidgetActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (BTN_RETRY_ID != 0) {
            View btnRetry = findViewById(BTN_RETRY_ID);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this routine and sets the status text. It does not
                            // show progress or write preferences, so onResume still shows the last
                            // action.
                            initTokenChartList();
                            if (status != null) status.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtVideoWidgetActivity", "Retry failed: " + e.getMessage());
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
            // Android calls onResume right after onCreate, so the scene text set there is replaced
            // at once by "idle" or by the last saved action.
            updateImageFilterDetail();
            final android.content.SharedPreferences SP_ID = getSharedPreferences("ExtVideoWidgetActivity", Context.MODE_PRIVATE);
            // A default of 0 means no action has been saved yet, so the status reads "idle".
            // Example: after an action with type beta and mode A, it reads "last=<millis>
            // type=beta mode=A".
            long lastTs = SP_ID.getLong("last_action_ts", 0);
            String lastType = SP_ID.getString("last_type", "");
            String lastMode = SP_ID.getString("last_mode", "");
            // The id and view are looked up again because onCreate kept them only in local
            // variables.
            final int STATUS_ID = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView status = STATUS_ID != 0 ? (TextView) findViewById(STATUS_ID) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Failures in the helper routine or the lookups are logged only; the activity keeps
            // running.
            Log.w("ExtVideoWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
