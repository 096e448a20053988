/*
 * Sets up a screen whose layout and widgets are found by resource name at run time, so any of them
 * may be absent and every use is guarded against null. On creation it runs nine private helpers in
 * a fixed order. Each helper builds its own host object and a ProSystemEntity worker, calls init
 * on both, then makes a fixed chain of calls, so helpers share no objects through these locals.
 * The action button reads the form, runs one of two helpers, shows a summary, saves type, mode and
 * time to a preferences file named after the class, and schedules a delayed reset of the status
 * and progress views on the main thread. On resume the saved values are read back to rebuild the
 * status text.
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

public class BaseGridAuthActivity extends Activity {
    /**
     * Both objects are initialised before any other call on them, and the layout calls all finish
     * before the worker calls start.
     */
    private void buildXmlPluginList() {
        GenLayoutData host = new GenLayoutData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.prepareLayoutTree();
        host.buildLayoutIndex();
        host.fillLayoutGrid();
        host.sortLayoutItems();
        host.trimLayoutCache();
        host.flushLayoutState();
        worker.syncScoreRepeatedly();
        worker.loadScoreUser();
        worker.loadUserProfile();
    }

    /**
     * Runs from onCreate, from the action button when the enable box is checked, and on every
     * onResume. Its chain therefore repeats each time the screen returns to the foreground.
     */
    private void initDataStyleDetail() {
        ProMapEntity host = new ProMapEntity();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.refreshSystemOnce();
        host.fetchDetailOnce();
        host.applyStyleOnce();
        host.idleFour();
        worker.idleSync();
        worker.waitLoop();
        worker.refreshWebStatus();
        worker.refreshNetworkRepeatedly();
    }

    /**
     * Uses the same pattern of init on both objects, then the filter calls, then two worker loads.
     */
    private void loadFilePayData() {
        CoreFilterEntity host = new CoreFilterEntity();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.filterMainItems();
        host.filterSubItems();
        host.applyFilterRules();
        host.resetFilterState();
        worker.loadVipData();
        worker.loadServerInfo();
    }

    /**
     * Runs from the retry button, and from the action button when the enable box is unchecked or
     * missing, as well as once in onCreate.
     */
    private void renderNotifyClientList() {
        BaseEditData host = new BaseEditData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.editTextField();
        host.editToggleField();
        host.editSelectField();
        host.saveEditDraft();
        host.clearEditFields();
        host.commitEditChanges();
        worker.syncCoreMainRepeatedly();
        worker.waitLoop();
    }

    private void startAppSplashConfig() {
        VipDataData host = new VipDataData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.updateWidgetDetail();
        host.updatePrivacyDetail();
        host.rebindUserData();
        worker.loadStyleInfo();
        worker.refreshViewModel();
        worker.refreshWebRepeatedly();
        worker.refreshCoreMainTwice();
    }

    /**
     * Its host runs six cycle calls in the order shown before the two worker loads.
     */
    private void startSessionSystemInfo() {
        ExtLocationData host = new ExtLocationData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.runSettingsCycleB();
        host.runFilterCycle();
        host.runSettingsCycleA();
        host.runMainCycleA();
        host.runWidgetCycleA();
        host.runWidgetCycleB();
        worker.loadScoreUser();
        worker.loadStyleInfo();
    }

    private void startTextPluginConfig() {
        GenMainData host = new GenMainData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.loadMainConfig();
        host.bindMainView();
        host.saveMainState();
        worker.loadUserProfile();
        worker.refreshDetailApp();
        worker.refreshViewModel();
    }

    /**
     * Its host reads, parses, caches and publishes in that order before the worker calls run.
     */
    private void syncLoginSplashCache() {
        GenInfoData host = new GenInfoData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.readInfoRecord();
        host.parseInfoFields();
        host.cacheInfoEntries();
        host.publishInfoUpdate();
        worker.refreshAdapterDeep();
        worker.loadCacheRecord();
        worker.refreshExtWidget();
    }

    private void updateWebEntityConfig() {
        XmApiData host = new XmApiData();
        ProSystemEntity worker = new ProSystemEntity();
        host.init();
        worker.init();
        host.runDetailCheck();
        host.warmUpFour();
        host.runViewStateCheck();
        worker.syncWidgetRepeatedly();
        worker.idleWait();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the package. The content
        // view is set only when the lookup succeeds; otherwise an error is logged and creation
        // carries on.
        int layoutId = getResources().getIdentifier("base_activity_grid_auth", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseGridAuthActivity", "Layout not found: base_activity_grid_auth");
        }
        // The scene extra is read only when an intent is present. A null value shows as default,
        // both in this log line and later in the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseGridAuthActivity", "BaseGridAuthActivity created, scene=" + (scene != null ? scene : "default"));
        // The nine helpers run in this order on every creation, before any widget lookup, so they
        // run even when the layout was not found.
        initDataStyleDetail();
        renderNotifyClientList();
        startAppSplashConfig();
        updateWebEntityConfig();
        syncLoginSplashCache();
        startTextPluginConfig();
        buildXmlPluginList();
        loadFilePayData();
        startSessionSystemInfo();

        // Each widget id is resolved by name. A result of 0 means no such id exists, and the
        // matching view reference below is then left null.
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

        // These are final so the click listeners and the delayed Runnable can capture them. Every
        // later use checks for null because any lookup may have failed.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // A handler on the main looper lets the background thread pass its view updates back to
        // the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The action listener writes this preferences file and onResume reads it, so the two share
        // state across restarts of the screen.
        final SharedPreferences uiPrefs = getSharedPreferences("BaseGridAuthActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        // The spinner gets a fixed three-entry list, and its selected string becomes the type
        // saved on each action.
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
                            // Missing widgets fall back to fixed values: empty input, enabled
                            // false and type none.
                            String inputValue = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String typeValue = spinner != null && spinner.getSelectedItem() != null
                                    ? spinner.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            // -1 stands in when there is no radio group, and
                            // getCheckedRadioButtonId also returns -1 when nothing is checked. In
                            // both cases neither id matches and the mode stays none; with rb_b
                            // checked, the mode becomes B.
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checked == radioAId) {
                                modeValue = "A";
                            } else if (checked == radioBId) {
                                modeValue = "B";
                            }
                            // The enable box chooses the helper: checked runs initDataStyleDetail,
                            // while unchecked or missing runs renderNotifyClientList.
                            if (enabled) {
                                initDataStyleDetail();
                            } else {
                                renderNotifyClientList();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputValue + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the values in memory at once and writes the file in
                            // the background. The timestamp is wall-clock milliseconds and so is
                            // above 0, which is how onResume tells a recorded action from none.
                            uiPrefs.edit()
                                .putString("last_type", typeValue)
                                .putString("last_mode", modeValue)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each click starts a new thread that waits and then resets the status
                            // and progress views. The progress view therefore stays visible for
                            // that delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so after the int cast the
                                        // sleep lasts 200 to 599 ms. For example, 0.5 gives 200 +
                                        // 200 = 400 ms.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only ends the wait early; this reset is still
                                    // posted.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("BaseGridAuthActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helpers or the view updates is logged with
                            // its message, and the rest of that click is skipped.
                            Log.w("BaseGridAuthActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns renderNotifyClientList and sets the status text. It writes nothing to
        // preferences and does not touch the progress view.
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            renderNotifyClientList();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseGridAuthActivity", "Retry failed: " + e.getMessage());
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
            // This also runs on the resume that follows onCreate, so after creation this helper
            // has run twice.
            initDataStyleDetail();
            SharedPreferences uiPrefs = getSharedPreferences("BaseGridAuthActivity", MODE_PRIVATE);
            // On a first launch the defaults apply: 0 and empty strings, which lead to the idle
            // text.
            long lastTs = uiPrefs.getLong("last_action_ts", 0L);
            String lastType = uiPrefs.getString("last_type", "");
            String lastMode = uiPrefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only as a local. The
            // text set here replaces whatever onCreate showed, including the scene.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // For example, after an action with type beta and mode A, the status reads last=,
                // then the stored milliseconds, then type=beta mode=A.
                if (lastTs > 0L) {
                    statusView.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures in this resume work are logged, not rethrown, so the activity still
            // resumes.
            Log.w("BaseGridAuthActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
