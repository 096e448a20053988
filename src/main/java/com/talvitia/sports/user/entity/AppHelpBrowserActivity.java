/*
 * Drives a screen whose layout and widgets are all looked up by name at runtime, so any may be
 * absent and every use checks for null. onCreate first runs twelve setup helpers in a fixed
 * sequence, then hooks up an action button and a retry button. A tap on the action button collects
 * the text field, checkbox, spinner and radio group, and reruns one of two helpers depending on
 * the checkbox. It then writes a summary to the status view and saves type, mode and a timestamp
 * to private preferences. It also shows a progress view that a worker thread hides after a random
 * pause. onResume restores the status text from those saved values.
 */
package com.talvitia.sports.user.entity;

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

public class AppHelpBrowserActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When no layout of this name exists the id is 0, setContentView is skipped and an error
        // is logged. Every later view lookup is guarded so onCreate can still finish.
        int layoutId = getResources().getIdentifier("app_activity_help_browser", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("AppHelpBrowserActivity", "Layout not found: " + "app_activity_help_browser");

        // getStringExtra yields null for an absent extra, and the log and status text substitute
        // "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppHelpBrowserActivity", "AppHelpBrowserActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve run on the main thread, one after another, before the buttons are wired. They
        // delay the first frame by however long they take together.
        attachScoreAdapterData();
        buildSearchUtilsStatus();
        renderLogGridData();
        startEditClientEntity();
        attachGraphLocationStatus();
        processGroupChatStatus();
        buildSqlSocketStatus();
        loadTokenAboutInfo();
        buildChartExtensionConfig();
        fetchGraphReportConfig();
        loadUserAppEntity();
        updateEntityColorDetail();

        // Views are looked up by name so the layout may omit any of them
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast trusts that the named id is a view of that class. A mismatch throws
        // ClassCastException here, where no try block catches it.
        TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // The worker thread cannot touch views, so it hands its reset to this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name and keys are read in onResume; renaming any of them breaks the
        // restored status.
        final SharedPreferences prefs = getSharedPreferences("AppHelpBrowserActivity", Context.MODE_PRIVATE);
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        // Three fixed entries; with no spinner, or no selection, the click reports type "none".
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                // These capture whatever lookups returned in onCreate, possibly null, for use in
                // later clicks.
                final EditText etRef = et;
                final CheckBox cbRef = cb;
                final Spinner spRef = sp;
                final RadioGroup rgRef = rg;
                final TextView tvRef = tvStatus;
                final View progressRef = progress;
                btn.setOnClickListener(v -> {
                    try {
                        // Example: empty input, box clear, spinner on "gamma" and nothing checked
                        // give "Action:  enable=false type=gamma mode=none".
                        String inputVal = etRef != null ? etRef.getText().toString() : "";
                        boolean checked = cbRef != null && cbRef.isChecked();
                        String type = spRef != null && spRef.getSelectedItem() != null ? spRef.getSelectedItem().toString() : "none";
                        // With no button checked the group reports -1, which matches neither id
                        // and gives "none". A missing group yields -1 as well.
                        int checkedId = rgRef != null ? rgRef.getCheckedRadioButtonId() : -1;
                        // An empty group and a missing group both give -1. An unresolved rb id is
                        // 0, so neither matches and the mode is "none".
                        String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                        // A ticked box reruns the helper also used by onResume. A clear box reruns
                        // the one the retry button uses.
                        if (checked) {
                            attachScoreAdapterData();
                        } else {
                            buildSearchUtilsStatus();
                        }
                        if (tvRef != null) {
                            tvRef.setText("Action: " + inputVal + " enable=" + checked + " type=" + type + " mode=" + mode);
                        }
                        if (progressRef != null) progressRef.setVisibility(View.VISIBLE);
                        // The edit is committed with apply(), so the write is not finished when
                        // this line returns. onResume treats a timestamp above 0 as a saved
                        // action.
                        prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The cast truncates 200 + [0, 400) to a pause of 200–599 ms.
                                    // Every tap spawns another thread, and each posts its own
                                    // reset.
                                    Thread.sleep((int) (200 + Math.random() * 400));
                                } catch (InterruptedException e) {
                                    // ignore
                                }
                                // Reached whether the sleep completes or is interrupted, since
                                // InterruptedException is swallowed above.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvRef != null) tvRef.setText("AppHelpBrowserActivity ready");
                                        if (progressRef != null) progressRef.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // This catch guards only the work done during the tap itself, not the
                        // worker thread started above.
                        Log.w("AppHelpBrowserActivity", "Action failed: " + e.getMessage());
                    }
                });
            }
        }
        // Retry reruns the unchecked-action helper and sets "Retry". It saves nothing and leaves
        // the progress view alone.
        if (retryId != 0) {
            View rb = findViewById(retryId);
            if (rb != null) {
                final TextView tvRef = tvStatus;
                rb.setOnClickListener(v -> {
                    try {
                            buildSearchUtilsStatus();
                        if (tvRef != null) tvRef.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AppHelpBrowserActivity", "Retry failed: " + e.getMessage());
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Because onResume follows onCreate, this helper runs twice when the screen first
            // appears.
            attachScoreAdapterData();
            SharedPreferences prefs = getSharedPreferences("AppHelpBrowserActivity", Context.MODE_PRIVATE);
            // With nothing saved the timestamp defaults to 0 and the status shows "idle".
            // Otherwise it shows, for example, "last=<ms> type=alpha mode=B".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id is resolved again because onCreate kept its view references only in locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                // Whatever onCreate put into the status view is overwritten here on every resume.
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppHelpBrowserActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper below builds two fresh objects, the second a GenChatEntity, and calls init on
     * both before any other call. It then invokes a fixed list of their methods in the order
     * written.
     */
    private void attachScoreAdapterData() {
        ModBaseEntity a = new ModBaseEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.loadProModel();
        a.syncModContact();
        a.pauseBriefly();
        a.waitFiveCycles();
        b.runImageBatch();
        b.idleTickI();

    }

    /**
     * Runs in onCreate, on every unchecked action tap and on every retry tap.
     */
    private void buildSearchUtilsStatus() {
        ProProfileData a = new ProProfileData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.spinFiveTimes();
        a.noopPass();
        a.loadImageData();
        a.syncClientCycle();
        a.pauseBriefly();
        a.runChatPass();
        b.runRelayPass();
        b.runHelperBatch();

    }

    /**
     * Called only from onCreate, once for each created instance.
     */
    private void renderLogGridData() {
        XmDeviceEntity a = new XmDeviceEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.idleStepTwo();
        a.submitFeedback();
        a.stopCamera();
        b.runAdapterBatch();
        b.runProfileBatch();

    }

    /**
     * Like processGroupChatStatus, this builds its own CoreGridData, so nothing is reused between
     * the two calls.
     */
    private void startEditClientEntity() {
        CoreGridData a = new CoreGridData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.runModelSequenceB();
        a.idleD();
        a.idleF();
        a.runAdapterSequenceA();
        a.recurseListSequence();
        a.runAdapterSequenceC();
        b.runProfileBatch();
        b.runWarmupCycle();

    }

    /**
     * attachGraphLocationStatus, fetchGraphReportConfig and loadUserAppEntity each create a
     * separate CoreAppEntity.
     */
    private void attachGraphLocationStatus() {
        CoreAppEntity a = new CoreAppEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.runLayoutChain();
        a.runMatchStep();
        a.runHelperChain();
        a.runBaseStep();
        a.runFeedbackContactStep();
        a.runContactChain();
        b.idleTickH();
        b.idleTickA();
        b.idleTickD();

    }

    private void processGroupChatStatus() {
        CoreGridData a = new CoreGridData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.runModelSequenceA();
        a.runAppSequence();
        a.runCameraSequenceB();
        a.runViewSequenceB();
        b.runAdapterBatch();
        b.runSettingImageRelay();
        b.idleTickA();
        b.runNetworkBatch();

    }

    /**
     * Called only from onCreate; both of its objects are discarded when it returns.
     */
    private void buildSqlSocketStatus() {
        VipSplashEntity a = new VipSplashEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.flushProfileExt();
        a.syncGridState();
        a.routeCoreState();
        b.idleTickB();
        b.runChatRelay();

    }

    private void loadTokenAboutInfo() {
        BaseChatEntity a = new BaseChatEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.emptyChatStep3();
        a.updateProLayoutChat();
        a.loadImageChat();
        b.runHelperRelay();
        b.idleTickI();
        b.runPayBatch();
        b.runRelayPass();

    }

    /**
     * Called only from onCreate, in eleventh place... correction: ninth place in the sequence.
     */
    private void buildChartExtensionConfig() {
        ExtNetworkData a = new ExtNetworkData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.rebuildModelState();
        a.refreshSettingCache();
        a.refreshViewState();
        a.idleSpin();
        a.bridgeCameraDevice();
        a.runSyncRound();
        b.runSplashRelay();
        b.runNetworkBatch();

    }

    private void fetchGraphReportConfig() {
        CoreAppEntity a = new CoreAppEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.runCameraChain();
        a.runVipEditChain();
        a.recurseGridLoad();
        a.runListChain();
        b.runSettingRelay();
        b.runModelRelay();

    }

    private void loadUserAppEntity() {
        CoreAppEntity a = new CoreAppEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.runLayoutChain();
        a.runMatchCheckTwice();
        a.runListChain();
        a.runFeedbackContactStep();
        b.runListBatch();
        b.runHelperRelay();

    }

    /**
     * Last of the setup helpers; the button wiring in onCreate starts only after it returns.
     */
    private void updateEntityColorDetail() {
        ProChartData a = new ProChartData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.runChartPass();
        a.runChartCycle();
        a.runChartRound();
        b.runStyleBatch();
        b.runProfileBatch();

    }

}
