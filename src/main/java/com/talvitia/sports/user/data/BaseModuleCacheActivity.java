/*
 * Builds a screen whose layout and widget ids are resolved by name at run time, so every view may
 * be null and each use is checked. Creation runs eight private helpers in a fixed order. Each
 * helper pairs its own host object with a ProSystemEntity worker, initialises them, then issues a
 * fixed sequence of calls. The action button gathers the form values, runs one of two helpers,
 * shows them, stores type, mode and time in a class-named preferences file, and resets the status
 * and progress from a delayed background thread through the main looper. onResume reruns one
 * helper and rebuilds the status from the stored values.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class BaseModuleCacheActivity extends Activity {
    /**
     * Uses a fresh CoreResultData separate from the one in createGuideDeviceStatus, so rows
     * fetched and cached here are not reached through that helper's local.
     */
    private void applyHelpPluginConfig() {
        CoreResultData host = new CoreResultData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.fetchResultList();
        host.parseResultRows();
        host.cacheResultRows();
        worker.refreshViewModel();
        worker.syncApiRepeatedly();
    }

    /**
     * Its host runs clear, merge, sort and count on result rows in that order, then the worker
     * runs its four calls.
     */
    private void createGuideDeviceStatus() {
        CoreResultData host = new CoreResultData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.clearResultRows();
        host.mergeResultRows();
        host.sortResultRows();
        host.countResultRows();
        worker.syncPlayerRepeatedly();
        worker.loadUserProfile();
        worker.syncInfoRepeatedly();
        worker.loadStyleInfo();
    }

    /**
     * Runs from onCreate, on every onResume, and from the action button when the enable box is
     * checked.
     */
    private void fetchWidgetCacheList() {
        ExtLocationData host = new ExtLocationData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.runMessageCycle();
        host.runSettingsCycleB();
        host.runVipCycleB();
        host.runFilterCycle();
        worker.loadServerInfo();
        worker.syncInfoRepeatedly();
        worker.idleWait();
    }

    private void prepareChartLayoutList() {
        CoreStyleEntity host = new CoreStyleEntity();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.applyStyleSheet();
        host.resolveStyleColor();
        host.mergeStyleRules();
        host.resetStyleCache();
        worker.refreshExtWidget();
        worker.refreshCoreMainTwice();
    }

    /**
     * Its host runs five calls, then the worker runs four, each object only after its own init.
     */
    private void processGraphEditInfo() {
        ProDbData host = new ProDbData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.syncWidgetOnce();
        host.checkHelpTwice();
        host.fetchLocationOnce();
        host.idleTwoB();
        host.loadWebTwice();
        worker.pauseLoop();
        worker.queryResults();
        worker.syncWidgetDetail();
        worker.refreshAdapterDeep();
    }

    /**
     * Unlike the other helpers, this one initialises the worker first and runs all worker calls
     * before any host call. The host's rows are loaded, parsed and saved, then cleared last.
     */
    private void processScoreJsonList() {
        ProSystemEntity worker = new ProSystemEntity();
        GenDetailEntity host = new GenDetailEntity();
        worker.init();
        host.init();
        worker.syncScoreRepeatedly();
        worker.loadStyleInfo();
        worker.loadDbRecord();
        worker.refreshDbEntry();
        worker.syncVipAudioRepeatedly();
        host.loadDetailRows();
        host.parseDetailRow();
        host.saveDetailRows();
        host.clearDetailRows();
    }

    private void startFontHomeInfo() {
        VipDataData host = new VipDataData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.bindAdapterEntity();
        host.idleStep();
        host.pauseRender();
        host.refreshLayoutCache();
        host.pushLayoutEntity();
        worker.idleWait();
        worker.syncAdapterRepeatedly();
        worker.syncApiRepeatedly();
    }

    /**
     * Runs from onCreate, from the retry button, and from the action button when the enable box is
     * unchecked or missing.
     */
    private void startSystemCameraInfo() {
        BaseViewEntity host = new BaseViewEntity();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.idleWait();
        host.runNetworkQuery();
        host.runUserProfileLoop();
        host.runResultQuery();
        host.runResultRefresh();
        host.runScoreRefresh();
        worker.refreshAdapterDeep();
        worker.idleSync();
        worker.refreshCoreMainTwice();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout with that name exists. The content view is then left
        // unset, an error is logged, and the rest of onCreate still runs.
        int layoutId = getResources().getIdentifier("base_activity_module_cache", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseModuleCacheActivity", "Layout not found: base_activity_module_cache");
        }
        // The scene extra is optional; without an intent or the extra, it stays null and is shown
        // as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseModuleCacheActivity", "BaseModuleCacheActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run before any widget lookup and whether or not the layout was found.
        fetchWidgetCacheList();
        startSystemCameraInfo();
        createGuideDeviceStatus();
        startFontHomeInfo();
        processScoreJsonList();
        prepareChartLayoutList();
        applyHelpPluginConfig();
        processGraphEditInfo();

        // A result of 0 from getIdentifier means the id is absent, and the matching view below is
        // left null.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the listeners and the delayed Runnable can use them. Each use is
        // guarded because any lookup may have produced null.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Posting through this main-looper handler keeps the view updates from the background
        // thread on the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // This preferences file is shared with onResume, which reads back the three keys written
        // by the action listener.
        final SharedPreferences uiPrefs = getSharedPreferences("BaseModuleCacheActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        // A fixed three-item adapter, whose selected label is used as the saved type.
        if (spinner != null) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spinnerAdapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets yield defaults: empty input, enabled false and type
                            // none.
                            String inputValue = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String typeValue = spinner != null && spinner.getSelectedItem() != null
                                    ? spinner.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            // With no radio group, or none checked, the value is -1, which matches
                            // neither button id, so the mode remains none. A checked rb_a gives A.
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checked == radioAId) {
                                modeValue = "A";
                            } else if (checked == radioBId) {
                                modeValue = "B";
                            }
                            // A checked enable box runs fetchWidgetCacheList; otherwise
                            // startSystemCameraInfo runs.
                            if (enabled) {
                                fetchWidgetCacheList();
                            } else {
                                startSystemCameraInfo();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputValue + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply returns at once and writes in the background. The stored time
                            // is current milliseconds, always positive, which onResume treats as
                            // proof of a past action.
                            uiPrefs.edit()
                                .putString("last_type", typeValue)
                                .putString("last_mode", modeValue)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The thread sleeps for a random delay, then hands the reset to the
                            // main thread. Until that reset runs, the progress view stays visible.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives [0, 1), so the delay is 200 to 599 ms.
                                        // For example, 0.25 gives 100 + 200 = 300 ms.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // This is posted even after an interrupt, because the catch
                                    // above only ends the sleep.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("BaseModuleCacheActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the helper or the view updates are logged and end
                            // this click without rethrowing.
                            Log.w("BaseModuleCacheActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns startSystemCameraInfo and shows Retry. It stores nothing and leaves the
        // progress view alone.
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startSystemCameraInfo();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseModuleCacheActivity", "Retry failed: " + e.getMessage());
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
            // Because this runs on every resume, including the one right after onCreate,
            // fetchWidgetCacheList runs twice when the screen first opens.
            fetchWidgetCacheList();
            SharedPreferences uiPrefs = getSharedPreferences("BaseModuleCacheActivity", MODE_PRIVATE);
            // A missing timestamp reads as 0 and missing strings as empty, which leads to the idle
            // text.
            long lastTs = uiPrefs.getLong("last_action_ts", 0L);
            String lastType = uiPrefs.getString("last_type", "");
            String lastMode = uiPrefs.getString("last_mode", "");
            // The status view is looked up again, since onCreate held it only in a local. The text
            // set here overrides the scene text from onCreate.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // For example, a saved action with type gamma and mode none shows last=, then the
                // stored milliseconds, then type=gamma mode=none.
                if (lastTs > 0L) {
                    statusView.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any failure here is logged and swallowed so the resume completes.
            Log.w("BaseModuleCacheActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
