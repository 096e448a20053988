/*
 * An Android activity that inflates a layout found by name at runtime and reads an optional
 * "scene" extra from its launching intent. It then runs sixteen private helper routines in a fixed
 * order. Next it looks up its widgets by name, tolerating any that are absent, fills a three-item
 * spinner and wires an action button and a retry button. The action button writes the chosen type,
 * mode and a timestamp to a private SharedPreferences file, which onResume reads back into the
 * status text. It also shows a progress view that a background thread hides after a short delay,
 * posting through a main-looper Handler.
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

public class ExtSessionBrowserActivity extends Activity {

    /**
     * Creates new local GenClientData and GenChatEntity instances on every call, with none kept in
     * fields, and calls init on both before any other call. It runs from onCreate, from the action
     * button when the checkbox is clear, and from the retry button.
     */
    private void applyCameraCacheData() {
        GenClientData _relay_1 = new GenClientData(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.runFeedbackChain(); _relay_1.runProfileChain(); _relay_1.runMatchCycle(); _relay_1.runDataCycle(); _relay_1.runSessionCycle(); _relay_1.runEditChain(); _relay_2.idleTickB(); _relay_2.runCameraBatch();
    }

    /**
     * Like the other helpers, this builds two local objects, calls init on each, then makes a
     * fixed series of calls on them; the first object's calls all come before the second object's.
     */
    private void applyChartHelpDetail() {
        ProSettingEntity _relay_1 = new ProSettingEntity(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.refreshProfileTwice(); _relay_1.idleTwice(); _relay_1.refreshDeviceTwice(); _relay_2.runImageRelay(); _relay_2.runHelperRelay(); _relay_2.idleTickI(); _relay_2.runStyleBatch();
    }

    private void attachToolsComponentStatus() {
        GenChatEntity _relay_1 = new GenChatEntity(); CoreAppEntity _relay_2 = new CoreAppEntity(); _relay_1.init(); _relay_2.init(); _relay_1.runChatRelay(); _relay_1.runAdapterBatch(); _relay_1.runProfileBatch(); _relay_1.idleTickG(); _relay_1.runSplashBatch(); _relay_2.runContactChain(); _relay_2.runLayoutChain();
    }

    private void bindApiSessionInfo() {
        ModJsonEntity _relay_1 = new ModJsonEntity(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.relayDeviceFromModel(); _relay_1.relayEditFromWrap(); _relay_1.relayDeviceFromModelTwo(); _relay_1.idleG(); _relay_1.relaySettingFromNotify(); _relay_1.relayFeedbackFromSession(); _relay_2.runSettingRelay(); _relay_2.runNotifyBatch(); _relay_2.runDeviceBatch(); _relay_2.idleTickC();
    }

    private void fetchPluginModuleCache() {
        ExtNetworkData _relay_1 = new ExtNetworkData(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.applySettingRound(); _relay_1.waitBriefly(); _relay_1.rebuildModelState(); _relay_1.refreshViewState(); _relay_2.runSettingImageRelay(); _relay_2.runImageBatch();
    }

    private void fetchResultDeviceList() {
        AuxAdapterData _relay_1 = new AuxAdapterData(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.viewMatchChain(); _relay_1.profileVipChain(); _relay_1.clientDataChain(); _relay_1.settingBatChain(); _relay_2.idleTickD(); _relay_2.runPayBatch(); _relay_2.idleTickC(); _relay_2.runCameraBatch();
    }

    private void initCameraDataStatus() {
        BaseCameraEntity _relay_1 = new BaseCameraEntity(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.emptyStep2(); _relay_1.dispatchChatEntity(); _relay_1.refreshDeviceData(); _relay_1.emptyStep4(); _relay_2.runBaseRelay(); _relay_2.runSettingRelay();
    }

    private void loadFeedbackContactEntity() {
        AuxSettingData _relay_1 = new AuxSettingData(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.runContactChain(); _relay_1.runLayoutChain(); _relay_1.runCoreListSingle(); _relay_2.runStyleBatch(); _relay_2.runWarmupCycle(); _relay_2.runSplashRelay();
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is ticked.
     * Because onResume follows onCreate at launch, it runs twice when the activity first starts.
     */
    private void refreshNotifyProfileData() {
        BaseChatEntity _relay_1 = new BaseChatEntity(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.reloadAuxAdapterChat(); _relay_1.updateImageChat(); _relay_1.updateProLayoutChat(); _relay_1.syncChatMessages(); _relay_2.runProfileRelay(); _relay_2.runHelperRelay();
    }

    private void refreshTextPlayerCache() {
        AuxAdapterData _relay_1 = new AuxAdapterData(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.viewMatchChain(); _relay_1.emptyBlankA(); _relay_1.loopSettingSelf(); _relay_1.profileVipChain(); _relay_1.prepareAppChain(); _relay_2.runSyncPass(); _relay_2.runImageRelay(); _relay_2.runSettingRelay();
    }

    private void setupComponentExtensionEntity() {
        CoreListEntity _relay_1 = new CoreListEntity(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.flushProfileA(); _relay_1.flushChartA(); _relay_1.flushChatBaseA(); _relay_1.flushProfileE(); _relay_2.runDeviceBatch(); _relay_2.idleTickB(); _relay_2.idleTickI();
    }

    private void setupUtilsSearchConfig() {
        AuxSettingData _relay_1 = new AuxSettingData(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.runSplashChainOnce(); _relay_1.runCoreAppChain(); _relay_1.runCoreListChainTwice(); _relay_1.runChartSettingChain(); _relay_2.idleTickA(); _relay_2.idleTickD(); _relay_2.runNotifyBatch();
    }

    private void startConfigWidgetEntity() {
        VipSplashEntity _relay_1 = new VipSplashEntity(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.syncSettingSsA(); _relay_1.dispatchDeviceTtn(); _relay_1.routeBaseNs2(); _relay_1.callCameraBase(); _relay_1.relayClientPing(); _relay_1.pingChatR7(); _relay_2.runImageBatch(); _relay_2.runAdapterBatch(); _relay_2.idleTickI();
    }

    private void syncSystemMessageConfig() {
        ModBaseEntity _relay_1 = new ModBaseEntity(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.loadGenHelper(); _relay_1.waitFiveCycles(); _relay_1.loadGenClient(); _relay_1.pauseBriefly(); _relay_1.syncModMessage(); _relay_1.syncModContact(); _relay_2.idleTickA(); _relay_2.idleTickH(); _relay_2.runStyleBatch(); _relay_2.runCameraBatch();
    }

    private void updateGraphLoginConfig() {
        AppStyleEntity _relay_1 = new AppStyleEntity(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.runVipEditRounds(); _relay_1.runClientRounds(); _relay_1.pauseRounds(); _relay_1.runSettingRounds(); _relay_1.runModelRounds(); _relay_1.runChartRounds(); _relay_2.idleTickA(); _relay_2.idleTickH(); _relay_2.runStyleBatch();
    }

    private void updateSocketChartData() {
        CoreGridData _relay_1 = new CoreGridData(); GenChatEntity _relay_2 = new GenChatEntity(); _relay_1.init(); _relay_2.init(); _relay_1.runSettingSequenceA(); _relay_1.runEditSequenceC(); _relay_1.runAdapterSequenceC(); _relay_1.runThemeSequenceB(); _relay_2.runProfileRelay(); _relay_2.runListBatch();
    }

    /**
     * Sets up the screen, runs the helper routines and installs the click listeners whose captured
     * locals hold all of the activity's view state.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has this name; the activity then keeps running
        // without a content view, and every later view lookup is guarded so it is skipped.
        int layoutId = getResources().getIdentifier("ext_activity_session_browser", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtSessionBrowserActivity", "Layout not found: ext_activity_session_browser");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtSessionBrowserActivity", "ExtSessionBrowserActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen calls run in order on the main thread, and none is wrapped in a try. An
        // exception from any of them leaves onCreate before the widgets are found or the buttons
        // wired.
        refreshNotifyProfileData();
        applyCameraCacheData();
        applyChartHelpDetail();
        updateGraphLoginConfig();
        loadFeedbackContactEntity();
        fetchPluginModuleCache();
        bindApiSessionInfo();
        setupUtilsSearchConfig();
        attachToolsComponentStatus();
        updateSocketChartData();
        initCameraDataStatus();
        fetchResultDeviceList();
        refreshTextPlayerCache();
        syncSystemMessageConfig();
        setupComponentExtensionEntity();
        startConfigWidgetEntity();

        // Every id is resolved by name and is 0 when missing. rbAId and rbBId are not used to find
        // views; they are compared against the radio group's checked id in the click handler.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is 0 or the layout lacks it. They are final so the
        // anonymous listeners below can capture them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Views must be touched on the main thread, so the worker thread started by the action
        // button posts its UI reset through this handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file name is opened again in onResume, which is how the last
        // action's values reach the status text there.
        SharedPreferences pref = getSharedPreferences("ExtSessionBrowserActivity", Context.MODE_PRIVATE);

        // This scene text is visible only briefly, because onResume runs right after onCreate and
        // replaces it with "idle" or the last saved action.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The spinner's selected item becomes the "type" value saved on each action. For
            // example, picking the second entry stores "beta".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // The listener is attached only when the id resolves and the view exists; otherwise the
        // button does nothing.
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type "none".
                            final String inputText = et != null ? et.getText().toString() : "";
                            final boolean enabled = cb != null && cb.isChecked();
                            final String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int modeId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and modeId
                            // is -1 when there is no group, so both give "none". If rb_b is
                            // checked, modeId equals rbBId and mode is "B".
                            final String mode = (modeId == rbAId) ? "A" : (modeId == rbBId) ? "B" : "none";

                            // The checkbox chooses which helper runs: ticked runs
                            // refreshNotifyProfileData, clear runs applyCameraCacheData.
                            if (enabled) { refreshNotifyProfileData(); } else { applyCameraCacheData(); }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() commits in the background without blocking the click. The
                            // timestamp is epoch milliseconds, so any saved action makes
                            // last_action_ts greater than 0, which onResume uses to choose its
                            // text.
                            pref.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 本地模拟异步处理
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast yields 0 to 399
                                        // and the pause lasts 200 to 599 ms. An interrupt is
                                        // ignored, and the reset below is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The posted runnable puts the fixed ready text back and hides
                                    // the progress view, ending the visible state set by the
                                    // click.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtSessionBrowserActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception during the click, including one from the helper chosen
                            // above, is logged as a warning and swallowed. The thread's own sleep
                            // and post are outside this try once the thread has started.
                            Log.w("ExtSessionBrowserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns applyCameraCacheData and sets the status to "Retry". It leaves the progress
        // view and the saved preferences unchanged.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyCameraCacheData();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            // Only exceptions from applyCameraCacheData or setText reach here;
                            // they are logged and the activity keeps running.
                            Log.w("ExtSessionBrowserActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including just after onCreate and on each return to the
            // activity, so the helper and the preference read repeat each time.
            refreshNotifyProfileData();
            SharedPreferences pref = getSharedPreferences("ExtSessionBrowserActivity", Context.MODE_PRIVATE);
            // Defaults cover a first launch: a timestamp of 0 and empty type and mode strings.
            long ts = pref.getLong("last_action_ts", 0L);
            String t = pref.getString("last_type", "");
            String m = pref.getString("last_mode", "");
            // The TextView is looked up again because onCreate keeps it only in local variables
            // captured by its listeners.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // With ts 0 the text is "idle". After an action with type beta and mode A it reads
                // "last=" plus the saved milliseconds, then " type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            // Any failure here, including one from refreshNotifyProfileData, is logged and
            // swallowed so resuming the activity is not interrupted.
            Log.w("ExtSessionBrowserActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
