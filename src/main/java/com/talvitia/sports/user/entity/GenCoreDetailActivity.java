/*
 * Runs an Android screen that, when created, inflates a layout looked up by name, logs the scene
 * extra and runs ten setup routines, each building its own entity objects, calling init on them
 * and then a fixed list of their methods. It then finds its widgets by resource name, treats any
 * that are missing as absent, and wires an action button and a retry button. The action button
 * reads the input widgets, runs one of two routines, shows a summary, saves the type, mode and
 * time to SharedPreferences, and shows progress until a background thread posts back after a short
 * random wait. onResume reruns one routine and shows the last saved action.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class GenCoreDetailActivity extends Activity {
    /**
     * Like the nine routines below, builds a fresh entity and a GenChatEntity, calls init on both
     * before any other method, then runs the entity's steps followed by the GenChatEntity's;
     * nothing is returned or kept. This one also runs on each onResume and from the action button
     * when the checkbox is checked.
     */
    private void createThemeSensorDetail() {
        ProSettingEntity entity = new ProSettingEntity();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.payOnce();
        entity.refreshThemeTwice();
        entity.flushImage();
        ext.runStyleBatch();
        ext.runSplashRelay();
    }

    /**
     * Also run by the action button when the checkbox is unchecked or missing, and by the retry
     * button.
     */
    private void fetchWidgetImageStatus() {
        AuxAdapterData entity = new AuxAdapterData();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.applyThemeLayout();
        entity.emptyBlankB();
        entity.modelRefreshShort();
        entity.imageLoopSelf();
        entity.emptyModelA();
        ext.runHelperBatch();
        ext.runSplashBatch();
    }

    private void setupFeedbackContactStatus() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.refreshCameraBase();
        entity.loadProPayChat();
        entity.emptyChatStep4();
        entity.reloadChatHistory();
        ext.runNetworkBatch();
        ext.runStyleBatch();
        ext.runSettingRelay();
    }

    private void initSystemSearchInfo() {
        ModSessionEntity entity = new ModSessionEntity();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.relayHelperTwice();
        entity.relayImageFromDevice();
        entity.selfRecurseSettings();
        entity.relayChatFromContact();
        entity.relayViewFromBase();
        entity.idleB();
        ext.runProfileBatch();
        ext.runSyncPass();
    }

    private void attachColorFeedbackInfo() {
        CoreAppEntity entity = new CoreAppEntity();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.runListSyncChain();
        entity.runListChain();
        entity.runBaseStep();
        entity.runGenHelperChain();
        ext.runModelRelay();
        ext.idleTickG();
        ext.runStyleBatch();
    }

    private void startThemeBaseCache() {
        ProLayoutData entity = new ProLayoutData();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.cycleListEntity();
        entity.idleStep();
        entity.refreshBaseRecords();
        entity.refreshImageCache();
        entity.idleSetup();
        entity.idleModelStep();
        ext.runSettingRelay();
        ext.idleTickE();
        ext.runRelayPass();
        ext.idleTickI();
    }

    private void prepareWidgetFeedbackInfo() {
        ProChartData entity = new ProChartData();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.prepareChartData();
        entity.loadChartSeries();
        entity.layoutChartAxes();
        entity.renderChartView();
        ext.runHelperBatch();
        ext.runSyncPass();
        ext.runSettingImageRelay();
    }

    private void fetchCommonXmlStatus() {
        BaseFeedbackEntity entity = new BaseFeedbackEntity();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.prepareSplash();
        entity.refreshPayStatus();
        entity.syncPayState();
        entity.collectHelperData();
        entity.pollClientData();
        entity.tickFour();
        ext.runCameraBatch();
        ext.runSplashRelay();
        ext.runProfileRelay();
        ext.idleTickF();
    }

    private void syncNetworkSearchEntity() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.emptyChatStep3();
        entity.dispatchCameraUpdate();
        entity.reloadAuxAdapterChat();
        entity.loadProPayChat();
        entity.refreshChatState();
        entity.updateImageChat();
        ext.runAdapterBatch();
        ext.idleTickC();
        ext.runSyncPass();
        ext.idleTickA();
    }

    private void prepareGraphGridInfo() {
        ModJsonEntity entity = new ModJsonEntity();
        GenChatEntity ext = new GenChatEntity();
        entity.init();
        ext.init();
        entity.relaySettingFromNotify();
        entity.idleB();
        entity.relaySessionFromIdle();
        entity.relayViewOnce();
        ext.idleTickE();
        ext.runStyleBatch();
        ext.runDeviceBatch();
        ext.runChatRelay();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name, so the screen then has no content
        // view and the widget lookups below rely on their null checks.
        int layoutId = getResources().getIdentifier("gen_activity_core_detail", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenCoreDetailActivity", "Layout not found: gen_activity_core_detail");
        }
        // Handle intent extras for context
        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent; both the log and the status text
            // then show default.
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenCoreDetailActivity", "GenCoreDetailActivity created, scene=" + (scene != null ? scene : "default"));
        
        // The routines run in this fixed order on the main thread before the widgets are wired;
        // each one works only on objects it creates.
        createThemeSensorDetail();
        fetchWidgetImageStatus();
        setupFeedbackContactStatus();
        initSystemSearchInfo();
        attachColorFeedbackInfo();
        startThemeBaseCache();
        prepareWidgetFeedbackInfo();
        fetchCommonXmlStatus();
        syncNetworkSearchEntity();
        prepareGraphGridInfo();
            // Each id is 0 when the name is not among the app's resources; rbAId and rbBId are
            // only compared against the checked radio id and are never looked up as views.
            int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
            int etId = getResources().getIdentifier("et_input", "id", getPackageName());
            int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
            int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
            int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
            int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
            int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
            int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
            // Each reference is null when its id is 0 or findViewById finds nothing; the listeners
            // capture these final locals, so every use below checks for null first.
            final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            final View progress = progressId != 0 ? findViewById(progressId) : null;
            final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
            final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
            final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
            final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
            // Bound to the main looper so the background thread below can hand its view updates
            // back to the UI thread, where Android requires them.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            // Uses the same file name and keys that onResume reads; renaming last_type, last_mode
            // or last_action_ts here without changing onResume leaves it showing its defaults.
            final SharedPreferences sp = getSharedPreferences("GenCoreDetailActivity", MODE_PRIVATE);

            if (tv != null) {
                // onResume runs right after onCreate and rewrites this view when it is found, so
                // this scene text is soon replaced.
                tv.setText(scene == null ? "default" : scene);
            }

            // Initialize spinner with sample data
            if (spType != null) {
                // Three fixed entries; the selected one becomes the type that the action button
                // saves.
                String[] sample = new String[]{"alpha", "beta", "gamma"};
                android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, sample);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spType.setAdapter(adapter);
            }

            if (btnId != 0) {
                View b = findViewById(btnId);
                if (b != null) {
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Each missing widget falls back to a default: no input text,
                                // enabled false, type none and checkedId -1.
                                String input = et != null ? et.getText().toString() : "";
                                boolean enabled = cb != null && cb.isChecked();
                                String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                                int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                                String mode;
                                // getCheckedRadioButtonId returns -1 when nothing is checked, and
                                // the ids from getIdentifier are 0 or a real id, never -1, so a
                                // missing group or an empty selection gives mode none; a checked
                                // button whose id equals rbAId gives A.
                                if (checkedId == rbAId) mode = "A";
                                else if (checkedId == rbBId) mode = "B";
                                else mode = "none";

                                // The checkbox picks the routine: checked runs
                                // createThemeSensorDetail, anything else runs
                                // fetchWidgetImageStatus.
                                if (enabled) createThemeSensorDetail(); else fetchWidgetImageStatus();
                                // For input run, the checkbox on, spinner entry beta and the rb_a
                                // button checked, this shows Action: run enable=true type=beta
                                // mode=A.
                                if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                                if (progress != null) progress.setVisibility(View.VISIBLE);
                                // apply() writes in the background; the timestamp is in epoch
                                // milliseconds, and onResume treats any value above 0 as a saved
                                // action.
                                sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                                // simulate loading then update
                                new Thread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Math.random() is in [0, 1), so the wait is 200 to 599
                                        // ms; an interrupt ends the wait early and the post still
                                        // happens.
                                        try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                        // Views may only be changed on the UI thread, so the reset
                                        // goes through mainHandler instead of running on this
                                        // thread.
                                        mainHandler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Replaces the action summary, so the summary stays
                                                // visible only until the wait ends; a second click
                                                // before this runs starts another thread, and
                                                // whichever finishes first hides the progress view.
                                                if (tv != null) tv.setText("GenCoreDetailActivity ready");
                                                if (progress != null) progress.setVisibility(View.GONE);
                                            }
                                        });
                                    }
                                }).start();
                            } catch (Exception e) {
                                // Covers only the work done inside onClick; the thread body runs
                                // after onClick returns and is outside this try.
                                Log.w("GenCoreDetailActivity", "Action failed: " + e.getMessage());
                            }
                        }
                    });
                }
            }
            if (btnRetryId != 0) {
                View b = findViewById(btnRetryId);
                    if (b != null) {
                    b.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                // Re-run the initialization cycle
                                fetchWidgetImageStatus();
                                    // Unlike the action button, retry leaves the progress view,
                                    // the saved preferences and the background thread alone.
                                    if (tv != null) tv.setText("Retry");
                            } catch (Exception e) {
                                Log.w("GenCoreDetailActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first start, so createThemeSensorDetail runs twice
            // then: once from onCreate and once here.
            createThemeSensorDetail();
                SharedPreferences sp = getSharedPreferences("GenCoreDetailActivity", MODE_PRIVATE);
                // Defaults to 0 when the action button has never saved anything, which makes the
                // status read idle.
                long last = sp.getLong("last_action_ts", 0);
                String lastType = sp.getString("last_type", "");
                String lastMode = sp.getString("last_mode", "");
                int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
                // onCreate kept its view references only in locals, so the status view is looked
                // up again here.
                TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
                if (tv != null) {
                    // For a saved click the text reads last= followed by the raw millisecond
                    // value, then the saved type and mode.
                    tv.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
                }
        } catch (Exception e) {
            Log.w("GenCoreDetailActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
