/*
 * Runs a fixed series of calls on newly built helper objects when the screen is created. It then
 * wires up an optional form whose views are all looked up by resource name, so a layout that lacks
 * any of them still loads. Each private helper builds its own objects, calls init on both, and
 * then issues a fixed sequence of calls. The action button reads the form, runs one of two helper
 * batches, stores the choice in shared preferences and clears the status after a short delay from
 * a background thread. onResume runs one batch again and shows what the last action stored. The
 * activity keeps no fields, so its only lasting state is that preferences file.
 */
package com.talvitia.sports1.app.entity;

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

public class ModJsonConfigActivity extends Activity {

    /**
     * Builds a new engine and loader, initialises both, then runs five engine steps and three
     * loader refreshes. The action button runs this batch when its checkbox is ticked, and
     * onResume runs it on every resume.
     */
    private void loadPlayerApiData() {
        ModChartEntity engine = new ModChartEntity();
        GenImageData loader = new GenImageData();
        engine.init();
        loader.init();
        engine.recurseViaAuxSession();
        engine.spinTwice();
        engine.spinBriefly();
        engine.recurseViaUser();
        engine.recurseViaHelper();
        loader.refreshMediaChainI();
        loader.refreshMediaChainR();
        loader.refreshMediaChainU();
    }

    /**
     * Follows the same pattern with a fresh core object: six sync steps, then two loader
     * refreshes. It is called from onCreate, from the action button when the checkbox is clear or
     * missing, and from the retry button.
     */
    private void refreshModuleXmlInfo() {
        AppSqlEntity core = new AppSqlEntity();
        GenImageData loader = new GenImageData();
        core.init();
        loader.init();
        core.syncEntityChart();
        core.syncXmlModule();
        core.syncTextStore();
        core.syncSessionState();
        core.syncPrivacyModel();
        core.syncNotifyEntities();
        loader.refreshMediaChainN();
        loader.refreshMediaChainE();
    }

    private void prepareAboutStatusDetail() {
        VipTeamData logic = new VipTeamData();
        GenImageData loader = new GenImageData();
        logic.init();
        loader.init();
        logic.syncSessionPair();
        logic.privacyPassFive();
        logic.privacyPassOne();
        logic.sqlPassTwo();
        logic.spinFiveWait();
        loader.refreshMediaChainN();
        loader.refreshMediaChainL();
        loader.refreshMediaChainE();
        loader.refreshMediaChainJ();
    }

    /**
     * Opens with the same two engine steps as loadPlayerApiData but ends differently. The two
     * methods share no objects, because each builds its own engine and loader.
     */
    private void loadViewStatusDetail() {
        ModChartEntity engine = new ModChartEntity();
        GenImageData loader = new GenImageData();
        engine.init();
        loader.init();
        engine.recurseViaAuxSession();
        engine.spinTwice();
        engine.spinOnceMore();
        engine.recurseViaSession();
        engine.spinAndQueryDeviceData();
        loader.refreshMediaChainM();
        loader.refreshMediaChainC();
        loader.refreshMediaChainF();
    }

    private void prepareGraphUtilsStatus() {
        ExtBrowserEntity core = new ExtBrowserEntity();
        GenImageData loader = new GenImageData();
        core.init();
        loader.init();
        core.waitFiveMore();
        core.pushProList();
        core.checkPrivacyFlush();
        core.resetDeviceData();
        loader.refreshMediaChainU();
        loader.refreshMediaChainE();
        loader.refreshMediaChainV();
    }

    /**
     * Runs the five loader refreshes before the three splash passes. In every other helper the
     * loader calls come last.
     */
    private void bindFilterStatusStatus() {
        GenImageData loader = new GenImageData();
        ProSplashEntity manager = new ProSplashEntity();
        loader.init();
        manager.init();
        loader.refreshMediaChainL();
        loader.refreshMediaChainY();
        loader.refreshMediaChainE();
        loader.refreshMediaChainP();
        loader.refreshMediaChainV();
        manager.startSplashPass();
        manager.finishSplashPass();
        manager.closeSplashPass();
    }

    private void applyGraphMainEntity() {
        BaseNetworkEntity manager = new BaseNetworkEntity();
        GenImageData loader = new GenImageData();
        manager.init();
        loader.init();
        manager.runComponentSequence();
        manager.runThemeChain();
        manager.placeholderOne();
        manager.runDeviceChain();
        loader.refreshMediaChainJ();
        loader.refreshMediaChainS();
        loader.refreshMediaChainM();
        loader.refreshMediaChainF();
    }

    private void startComponentMatchCache() {
        AppExtensionData logic = new AppExtensionData();
        GenImageData loader = new GenImageData();
        logic.init();
        loader.init();
        logic.idleThreeA();
        logic.syncTermsWq();
        logic.idleTwoB();
        logic.syncLogHF();
        loader.refreshMediaChainY();
        loader.refreshMediaChainK();
        loader.refreshMediaChainD();
    }

    /**
     * Shares pingNetworkLink with buildModelMessageData, but each call goes through its own
     * ProHtmlData instance.
     */
    private void loadThemeStyleList() {
        ProHtmlData logic = new ProHtmlData();
        GenImageData loader = new GenImageData();
        logic.init();
        loader.init();
        logic.idleTick();
        logic.idleSession();
        logic.notifyChainStep();
        logic.pingNetworkLink();
        loader.refreshMediaChainY();
        loader.refreshMediaChainB();
    }

    private void buildDeviceWidgetConfig() {
        CoreMainData engine = new CoreMainData();
        GenImageData loader = new GenImageData();
        engine.init();
        loader.init();
        engine.runThemeF();
        engine.runThemeE();
        engine.runThemeA();
        engine.runThemeB();
        engine.runThemeJ();
        engine.runThemeH();
        loader.refreshMediaChainW();
        loader.refreshMediaChainG();
    }

    private void processPlayerServerEntity() {
        BaseThemeEntity manager = new BaseThemeEntity();
        GenImageData loader = new GenImageData();
        manager.init();
        loader.init();
        manager.runHelperTextPath();
        manager.runCoreChainTheme();
        manager.runSessionSequence();
        manager.runListPath();
        manager.runDeviceSequence();
        loader.refreshMediaChainF();
        loader.refreshMediaChainX();
        loader.refreshMediaChainN();
        loader.refreshMediaChainB();
    }

    private void buildModelMessageData() {
        ProHtmlData logic = new ProHtmlData();
        GenImageData loader = new GenImageData();
        logic.init();
        loader.init();
        logic.handleHelperPair();
        logic.pingNetworkLink();
        logic.probeDeviceLink();
        loader.refreshMediaChainG();
        loader.refreshMediaChainH();
        loader.refreshMediaChainN();
    }

    private void renderCoreDeviceStatus() {
        ProComponentEntity engine = new ProComponentEntity();
        GenImageData loader = new GenImageData();
        engine.init();
        loader.init();
        engine.renderComponentA();
        engine.renderComponentB();
        engine.renderComponentC();
        loader.refreshMediaChainK();
        loader.refreshMediaChainY();
        loader.refreshMediaChainB();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run before anything else touches the window, because Activity throws if a subclass
        // skips the super call.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, the view lookups below find nothing, and each widget step is skipped.
        int layoutId = getResources().getIdentifier("mod_activity_json_config", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModJsonConfigActivity", "Layout not found: mod_activity_json_config");
        }

        // The intent can carry a scene string. When it is absent, the log and the status view show
        // "default" instead.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModJsonConfigActivity", "ModJsonConfigActivity created, scene=" + (scene != null ? scene : "default"));

        // All thirteen batches run here in this order on the main thread. They sit outside any try
        // block, so an exception from one of them ends onCreate at that point.
        loadPlayerApiData();
        refreshModuleXmlInfo();
        prepareAboutStatusDetail();
        loadViewStatusDetail();
        prepareGraphUtilsStatus();
        bindFilterStatusStatus();
        applyGraphMainEntity();
        startComponentMatchCache();
        loadThemeStyleList();
        buildDeviceWidgetConfig();
        processPlayerServerEntity();
        buildModelMessageData();
        renderCoreDeviceStatus();

        // View ids are resolved by name at runtime; 0 means the view is absent
        final int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idPb = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int idRa = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRb = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named view is of that widget type. A view of another type under
        // the same name throws ClassCastException here.
        final TextView statusView = idTv != 0 ? (TextView) findViewById(idTv) : null;
        final View progressView = idPb != 0 ? findViewById(idPb) : null;
        final EditText inputView = idEt != 0 ? (EditText) findViewById(idEt) : null;
        final CheckBox enableBox = idCb != 0 ? (CheckBox) findViewById(idCb) : null;
        final Spinner typeSpinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup modeGroup = idRg != 0 ? (RadioGroup) findViewById(idRg) : null;

        // This handler on the main looper lets the background thread below hand view updates back
        // to the UI thread, where views must be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same preferences file that onResume reads. The action button writes the keys
        // last_type, last_mode and last_action_ts to it.
        final SharedPreferences prefs = getSharedPreferences("ModJsonConfigActivity", Activity.MODE_PRIVATE);

        if (statusView != null) {
            // onResume runs right after onCreate and replaces this text, so the scene name shows
            // only briefly.
            statusView.setText(scene == null ? "default" : scene);
        }

        // The spinner has three fixed choices. Once the adapter is set the spinner selects the
        // first one, so type reads "alpha" until the user picks another.
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (idBtn != 0) {
            final View actionView = findViewById(idBtn);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Missing widgets fall back to an empty input, false, "none" or -1
                            // instead of stopping the action.
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // Without a group, checkedId is -1 as well, which matches neither idRa
                            // nor idRb, so mode stays "none".
                            String mode = checkedId == idRa ? "A" : (checkedId == idRb ? "B" : "none");

                            // A ticked box runs the same batch as onResume. Anything else,
                            // including a missing checkbox, runs the batch that the retry button
                            // uses.
                            if (enabled) {
                                loadPlayerApiData();
                            } else {
                                refreshModuleXmlInfo();
                            }

                            if (statusView != null) {
                                // For input "x", a ticked box, "beta" chosen and rb_b checked,
                                // this shows "Action: x enable=true type=beta mode=B".
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until the delayed reset below hides
                            // it.
                            if (progressView != null) progressView.setVisibility(View.VISIBLE);

                            // apply updates the in-memory values at once and writes them to disk
                            // in the background, so a later onResume sees them. The timestamp is
                            // in epoch milliseconds and always above 0, which is how onResume
                            // tells a stored action from none.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click starts its own thread. After two quick clicks both resets
                            // arrive, each 200 to 599 ms after its own click.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random lies in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms. An interrupt only
                                        // ends the wait early, and the reset still runs.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted to the main handler rather than run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) statusView.setText("ModJsonConfigActivity ready");
                                            if (progressView != null) progressView.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the work done on the click itself. The thread
                            // and the posted reset run later, outside this try.
                            Log.w("ModJsonConfigActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View retryView = findViewById(idRetry);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Runs the same batch as an unticked action, but leaves the
                            // preferences and the progress view untouched.
                            refreshModuleXmlInfo();
                            if (statusView != null) statusView.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModJsonConfigActivity", "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the first one after onCreate, so at launch
            // loadPlayerApiData runs twice.
            loadPlayerApiData();
            SharedPreferences prefs = getSharedPreferences("ModJsonConfigActivity", Activity.MODE_PRIVATE);
            // 0 is both the default and a value the action never stores, so it stands for "no
            // action yet".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again here because the views found in onCreate were held in
            // locals, not fields.
            TextView statusView = idTv != 0 ? (TextView) findViewById(idTv) : null;
            if (statusView != null) {
                // Shows "idle" before any action. After one it shows the stored keys, for example
                // "last=<ms> type=beta mode=B".
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Unlike the batches in onCreate, failures here are caught and logged, so a throwing
            // batch does not stop the resume.
            Log.w("ModJsonConfigActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
