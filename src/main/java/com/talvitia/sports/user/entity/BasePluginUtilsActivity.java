/*
 * Screen that loads its layout and views by resource name, runs thirteen private helper routines
 * in a fixed order during creation, and binds an action button and a retry button. Each helper
 * builds a fresh pair of objects, one of them always a GenChatEntity, calls init on both, then a
 * fixed series of methods on them. The action button gathers the input, checkbox, spinner and
 * radio choices, rewrites the status text, saves type, mode and a timestamp to private
 * preferences, and resets the status after a short background delay. onResume reruns one helper
 * and shows the saved values.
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

public class BasePluginUtilsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout resource has this name; then no content view is
        // set, every view lookup below comes back null or is skipped, and neither button listener
        // gets bound.
        int layoutId = getResources().getIdentifier("base_activity_plugin_utils", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BasePluginUtilsActivity", "Layout not found: base_activity_plugin_utils");
        }

        // scene is null when there is no intent or the intent lacks this extra; both the log line
        // and the status text then fall back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BasePluginUtilsActivity", "BasePluginUtilsActivity created, scene=" + (scene != null ? scene : "default"));
        // The thirteen helpers run here, one after another, before any view is looked up; each
        // call returns before the next one starts.
        startManagerHelperInfo();
        applyGraphLoginStatus();
        updateGroupReportData();
        setupCacheMapCache();
        syncStyleTermsData();
        prepareManagerSortStatus();
        createLocationCommonCache();
        refreshGuideTeamInfo();
        applySearchSqlConfig();
        updateHomeNotifyDetail();
        initLogHtmlDetail();
        initAuthCoreCache();
        startLocationVideoConfig();

        // Views are looked up by name so the layout may omit any of them
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A missing id skips its lookup and leaves the variable null. A view found under one of
        // these names must be of the cast type, because a mismatched type throws here, outside any
        // try.
        TextView tvStatus = tvId != 0 ? (TextView) findViewById(tvId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText etInput = etId != 0 ? (EditText) findViewById(etId) : null;
        CheckBox cbEnable = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Handler on the main looper, used by the worker thread in the action listener to get back
        // onto the UI thread, where views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file that onResume reads, so values saved by the action button show
        // up there on the next resume.
        final SharedPreferences prefs = getSharedPreferences("BasePluginUtilsActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // onResume always runs right after onCreate and rewrites this text, so the scene name
            // is replaced almost at once by "idle" or by the last saved action.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Fixed three-entry list; with a fresh adapter the spinner shows the first entry,
            // "alpha", until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                final EditText finalEt = etInput;
                final CheckBox finalCb = cbEnable;
                final Spinner finalSp = spType;
                final RadioGroup finalRg = rgMode;
                final int finalRbA = rbAId;
                final int finalRbB = rbBId;
                final TextView finalTv = tvStatus;
                final View finalProgress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = finalEt != null ? finalEt.getText().toString() : "";
                            boolean enabled = finalCb != null && finalCb.isChecked();
                            // type falls back to "none" when there is no spinner or nothing is
                            // selected.
                            String type = finalSp != null && finalSp.getSelectedItem() != null ? finalSp.getSelectedItem().toString() : "none";
                            // -1 stands for "no group". getCheckedRadioButtonId also returns -1
                            // when no button is checked, which matches neither radio id, so mode
                            // stays "none".
                            int checkedId = finalRg != null ? finalRg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == finalRbA) mode = "A";
                            else if (checkedId == finalRbB) mode = "B";
                            // The checkbox picks which helper reruns on each click: checked reruns
                            // the one onResume also calls, unchecked the one the retry button
                            // calls.
                            if (enabled) {
                                startManagerHelperInfo();
                            } else {
                                applyGraphLoginStatus();
                            }
                            if (finalTv != null) {
                                // For input "x", a checked box, "beta" and the second radio
                                // button, this reads "Action: x enable=true type=beta mode=B".
                                finalTv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (finalProgress != null) {
                                finalProgress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background. last_action_ts is what onResume
                            // tests with last > 0 to tell a saved action from none.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast yields 0 to 399
                                        // and the wait is 200 to 599 ms; an interrupt only ends
                                        // the wait early, and the reset is still posted.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through the main handler rather than running on this
                                    // worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Every click starts its own thread, so with rapid
                                            // clicks each thread resets the text and hides the
                                            // progress view when its own delay ends.
                                            if (finalTv != null) {
                                                finalTv.setText("BasePluginUtilsActivity ready");
                                            }
                                            if (finalProgress != null) {
                                                finalProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown while the click itself runs land here; the
                            // worker thread's body runs after this try has already finished.
                            Log.w("BasePluginUtilsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView finalTv2 = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns one helper and changes the status text. It saves
                            // nothing to preferences and does not touch the progress view.
                            applyGraphLoginStatus();
                            if (finalTv2 != null) {
                                finalTv2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BasePluginUtilsActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first start and runs again on every return to the
            // foreground, so this helper runs at least twice at launch: once here and once from
            // onCreate.
            startManagerHelperInfo();
            SharedPreferences prefs = getSharedPreferences("BasePluginUtilsActivity", MODE_PRIVATE);
            // Missing keys give 0 and empty strings. With the 0 default the status reads "idle"
            // until the first action is saved, and afterwards something like "last=<millis>
            // type=alpha mode=A".
            long last = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps it only in a local variable.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tvStatus != null) {
                tvStatus.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BasePluginUtilsActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, this creates new instances on each call, calls init on both before
     * any other method, and keeps no reference to them after it returns.
     */
    private void startManagerHelperInfo() {
        ProModelData data = new ProModelData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.idleCycle();
        data.runJsonSettingsCycle();
        data.idleSessionCycle();
        chat.idleTickF();
        chat.runPayBatch();
    }

    /**
     * Reached from three paths: onCreate, an action click with the box unchecked, and every retry
     * click.
     */
    private void applyGraphLoginStatus() {
        GenClientData client = new GenClientData();
        GenChatEntity chat = new GenChatEntity();
        client.init();
        chat.init();
        client.runSessionCycle();
        client.runCameraChain();
        client.runFeedbackChain();
        chat.runNotifyBatch();
        chat.runImageBatch();
    }

    private void updateGroupReportData() {
        AppImageData image = new AppImageData();
        GenChatEntity chat = new GenChatEntity();
        image.init();
        chat.init();
        image.runCycleTwentyFour();
        image.runCycleTwentyFive();
        image.idleCycleH();
        image.runCycleFourteen();
        image.runCycleTwentyNine();
        chat.runCameraBatch();
        chat.idleTickB();
    }

    private void setupCacheMapCache() {
        ProSettingEntity settings = new ProSettingEntity();
        GenChatEntity chat = new GenChatEntity();
        settings.init();
        chat.init();
        settings.syncSplashOnce();
        settings.syncCameraTwice();
        settings.syncThemeSplash();
        settings.refreshProfileTwice();
        settings.idleOnce();
        settings.syncHelperTwice();
        chat.idleTickI();
        chat.runNetworkBatch();
        chat.idleTickD();
        chat.runProfileBatch();
    }

    private void syncStyleTermsData() {
        ProLayoutData layout = new ProLayoutData();
        GenChatEntity chat = new GenChatEntity();
        layout.init();
        chat.init();
        layout.updateHelperData();
        layout.cycleModelData();
        layout.refreshImageCache();
        layout.refreshBaseRecords();
        layout.cycleFeedbackState();
        layout.cycleBaseRecords();
        chat.runHelperRelay();
        chat.runSyncPass();
        chat.runImageBatch();
    }

    /**
     * Uses its own new ProLayoutData, so refreshImageCache here runs on a different instance from
     * the one in syncStyleTermsData.
     */
    private void prepareManagerSortStatus() {
        ProLayoutData layout = new ProLayoutData();
        GenChatEntity chat = new GenChatEntity();
        layout.init();
        chat.init();
        layout.refreshImageCache();
        layout.cycleCameraState();
        layout.syncDeviceState();
        chat.runChatRelay();
        chat.runCameraBatch();
    }

    private void createLocationCommonCache() {
        ProChartData chart = new ProChartData();
        GenChatEntity chat = new GenChatEntity();
        chart.init();
        chat.init();
        chart.refreshChartCache();
        chart.syncChartState();
        chart.updateChartRecords();
        chart.loadChartConfig();
        chat.runProfileBatch();
        chat.idleTickA();
        chat.runPayBatch();
    }

    private void refreshGuideTeamInfo() {
        CoreAppEntity core = new CoreAppEntity();
        GenChatEntity chat = new GenChatEntity();
        core.init();
        chat.init();
        core.runListSyncChain();
        core.runGenHelperChain();
        core.runContactChain();
        core.runBaseStep();
        core.runSettingCheckTwice();
        chat.runCameraBatch();
        chat.idleTickH();
    }

    private void applySearchSqlConfig() {
        CoreGridData core = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        core.init();
        chat.init();
        core.runCameraSequence();
        core.runViewSequence();
        core.runHelperSequence();
        core.runAppSequence();
        core.runEditSequenceB();
        core.runClientSequence();
        chat.runModelRelay();
        chat.runProfileRelay();
        chat.idleTickF();
        chat.idleTickE();
    }

    /**
     * The second helper built on CoreGridData; it and applySearchSqlConfig both end their
     * CoreGridData calls with runClientSequence, each on its own instance.
     */
    private void updateHomeNotifyDetail() {
        CoreGridData core = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        core.init();
        chat.init();
        core.runNotifySequence();
        core.runMatchSequence();
        core.runThemeSequence();
        core.idleE();
        core.idleA();
        core.runClientSequence();
        chat.runImageBatch();
        chat.runWarmupCycle();
        chat.idleTickA();
        chat.runListBatch();
    }

    private void initLogHtmlDetail() {
        CoreListEntity list = new CoreListEntity();
        GenChatEntity chat = new GenChatEntity();
        list.init();
        chat.init();
        list.flushThemeB();
        list.idleWaitC();
        list.flushAdapterC();
        list.flushFeedbackB();
        chat.runBaseRelay();
        chat.idleTickI();
    }

    /**
     * Ends with runPayBatch, the same closing call as startManagerHelperInfo and
     * createLocationCommonCache.
     */
    private void initAuthCoreCache() {
        ProPayEntity pay = new ProPayEntity();
        GenChatEntity chat = new GenChatEntity();
        pay.init();
        chat.init();
        pay.runCorePayCycle();
        pay.runCameraPayCycle();
        pay.runCoreQuery();
        chat.idleTickE();
        chat.idleTickA();
        chat.runPayBatch();
    }

    private void startLocationVideoConfig() {
        ModContactEntity mod = new ModContactEntity();
        GenChatEntity chat = new GenChatEntity();
        mod.init();
        chat.init();
        mod.flushVipEditState();
        mod.pollXmDevice();
        mod.updateProSetting();
        mod.dispatchGenChat();
        mod.loadModJson();
        mod.flushProModel();
        chat.runSplashRelay();
        chat.runImageBatch();
        chat.runDeviceBatch();
    }
}
