/*
 * Hosts a screen that, on creation, runs fourteen private helper routines in a fixed order, then
 * looks up its views by resource name and wires an action button and a retry button. Each helper
 * builds fresh local instances of ProSystemEntity and one other collaborator, calls init() on
 * both, then calls a fixed sequence of their methods; no helper stores anything on the activity.
 * The action button reads the form inputs and reruns one of two helpers depending on the checkbox.
 * It then shows a summary, saves type, mode and a timestamp to a private SharedPreferences file,
 * and resets the status after a random delay. onResume reads those saved values back into the
 * status text.
 */
package com.talvitia.sports.user.data;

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

public class ExtAppDetailActivity extends Activity {

    /**
     * Serves both as the log tag and as the SharedPreferences file name used in onCreate and
     * onResume, so renaming it leaves previously saved values in a file nothing reads.
     */
    private static final String TAG = "ExtAppDetailActivity";

    /**
     * Both objects are locals discarded on return, so each call starts from newly constructed
     * instances; init() runs on both before any other call, and all score calls finish before the
     * system calls begin.
     */
    private void bindGridColorStatus() {
        GenScoreEntity scoreEntity = new GenScoreEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        scoreEntity.init();
        systemEntity.init();
        scoreEntity.loadScore();
        scoreEntity.updateScoreGrid();
        scoreEntity.refreshScoreColor();
        scoreEntity.syncScoreStatus();
        systemEntity.refreshAdapterDeep();
        systemEntity.refreshExtWidget();
        systemEntity.bindGridStatus();
    }

    /**
     * Builds its own ProWebData and ProSystemEntity rather than sharing instances with other
     * helpers, so nothing done here reaches later helpers through this activity.
     */
    private void bindTeamStyleEntity() {
        ProWebData webData = new ProWebData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        webData.init();
        systemEntity.init();
        webData.pauseSix();
        webData.renderWidget();
        webData.bindMain();
        systemEntity.refreshCoreMainTwice();
        systemEntity.syncExtMainRepeatedly();
        systemEntity.applyStyleConfig();
    }

    private void createEntityWidgetConfig() {
        ProSystemEntity systemEntity = new ProSystemEntity();
        GenDetailEntity detailEntity = new GenDetailEntity();
        systemEntity.init();
        detailEntity.init();
        systemEntity.syncApiRepeatedly();
        systemEntity.loadServerInfo();
        systemEntity.refreshAuthRepeatedly();
        systemEntity.idleTickTwo();
        systemEntity.syncWidgetDetail();
        systemEntity.applyStyleConfig();
        detailEntity.createDetailWidget();
        detailEntity.applyDetailConfig();
    }

    /**
     * Called from three places: once in onCreate, by the action button when the checkbox is
     * unchecked, and by the retry button. Any change here must therefore tolerate repeated calls
     * on the main thread.
     */
    private void prepareGroupNotifyInfo() {
        XmApiData apiData = new XmApiData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        apiData.init();
        systemEntity.init();
        apiData.warmUpOne();
        apiData.runFilterDetailCheck();
        apiData.runWarmCheck();
        apiData.runInfoCheck();
        apiData.runInfoLoop();
        systemEntity.syncInfoRepeatedly();
        systemEntity.idleTickTwo();
        systemEntity.syncWidgetRepeatedly();
        systemEntity.refreshViewModel();
    }

    private void prepareLocationResultConfig() {
        XmApiData apiData = new XmApiData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        apiData.init();
        systemEntity.init();
        apiData.runWebScoreCheck();
        apiData.runMainCheck();
        apiData.warmUpFive();
        apiData.runPrivacyCheck();
        systemEntity.refreshAuthRepeatedly();
        systemEntity.syncAdapterRepeatedly();
        systemEntity.refreshExtWidget();
        systemEntity.idleSync();
    }

    private void processApiCoreConfig() {
        GenLayoutData layoutData = new GenLayoutData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        layoutData.init();
        systemEntity.init();
        layoutData.processLayoutCore();
        layoutData.loadLayoutConfig();
        layoutData.applyLayoutConfig();
        layoutData.refreshLayoutApi();
        systemEntity.idleTick();
        systemEntity.processCoreConfig();
        systemEntity.refreshCoreMainTwice();
    }

    private void processApiSensorInfo() {
        CoreMainEntity coreEntity = new CoreMainEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        coreEntity.init();
        systemEntity.init();
        coreEntity.readSensorInfo();
        coreEntity.processSensorInfo();
        coreEntity.applySensorInfo();
        systemEntity.refreshDetailApp();
        systemEntity.refreshWebRepeatedly();
    }

    /**
     * Of the helpers, only this one and renderGroupManagerData call loadVipData on the system
     * object.
     */
    private void refreshAdapterOrderCache() {
        GenMainData mainData = new GenMainData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        mainData.init();
        systemEntity.init();
        mainData.refreshOrderCache();
        mainData.loadOrderAdapter();
        mainData.syncOrderCache();
        systemEntity.loadVipData();
        systemEntity.applyScoreAdapter();
    }

    private void renderGroupManagerData() {
        VipAudioEntity audioEntity = new VipAudioEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        audioEntity.init();
        systemEntity.init();
        audioEntity.chainKappa();
        audioEntity.chainTheta();
        audioEntity.chainLambda();
        systemEntity.loadVipData();
        systemEntity.refreshUserExt();
        systemEntity.refreshStyleInfo();
        systemEntity.idleTick();
    }

    private void startJsonFilterDetail() {
        AppNetworkData networkData = new AppNetworkData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        networkData.init();
        systemEntity.init();
        networkData.refreshViewState();
        networkData.refreshUserCaches();
        networkData.startJsonFilter();
        systemEntity.idleTickTwo();
        systemEntity.refreshNetworkRepeatedly();
    }

    private void syncGroupSystemDetail() {
        ExtLocationData locationData = new ExtLocationData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        locationData.init();
        systemEntity.init();
        locationData.runSettingsCycleA();
        locationData.runAdapterCycle();
        locationData.runVipCycleA();
        locationData.runSettingsCycleB();
        systemEntity.syncScoreRepeatedly();
        systemEntity.idleTickTwo();
    }

    private void syncHelperWebEntity() {
        ProWebData webData = new ProWebData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        webData.init();
        systemEntity.init();
        webData.settleThree();
        webData.reportMessage();
        webData.pauseSeven();
        webData.runSystem();
        webData.pushLayout();
        systemEntity.refreshGenMain();
        systemEntity.refreshDetailStyle();
        systemEntity.syncWidgetRepeatedly();
        systemEntity.pauseScore();
    }

    private void syncPlayerResultList() {
        XmApiData apiData = new XmApiData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        apiData.init();
        systemEntity.init();
        apiData.syncPlayerResults();
        apiData.runResultLoop();
        apiData.runProcessCheck();
        apiData.runReportCheck();
        apiData.warmUpFiveB();
        systemEntity.syncAppDetail();
        systemEntity.syncPlayerRepeatedly();
        systemEntity.waitLoop();
        systemEntity.idleSync();
    }

    /**
     * Runs first in onCreate, again on every onResume, and from the action button when the
     * checkbox is checked. On a normal launch onResume follows onCreate, so it runs twice before
     * the user touches anything.
     */
    private void updateInfoDeviceCache() {
        BaseViewEntity viewEntity = new BaseViewEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        viewEntity.init();
        systemEntity.init();
        viewEntity.runInfoQuery();
        viewEntity.runResultSyncLoop();
        viewEntity.runDetailRefresh();
        systemEntity.refreshGenMain();
        systemEntity.loadStyleInfo();
        systemEntity.refreshWebStatus();
        systemEntity.syncAppDetail();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set, every later view lookup yields null, and the listeners below are simply not
        // attached.
        int layoutId = getResources().getIdentifier("ext_activity_app_detail", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: ext_activity_app_detail");
        }

        // scene stays null without an intent or extra, and shows as "default" both in the log and
        // in the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "ExtAppDetailActivity created, scene=" + (scene != null ? scene : "default"));

        // These calls run synchronously on the main thread before any view is wired. Unlike the
        // click handlers and onResume, they are not inside a try block, so an exception from any
        // helper escapes onCreate.
        updateInfoDeviceCache();
        prepareGroupNotifyInfo();
        refreshAdapterOrderCache();
        bindGridColorStatus();
        processApiCoreConfig();
        prepareLocationResultConfig();
        syncPlayerResultList();
        bindTeamStyleEntity();
        syncGroupSystemDetail();
        renderGroupManagerData();
        syncHelperWebEntity();
        startJsonFilterDetail();
        processApiSensorInfo();
        createEntityWidgetConfig();

        // Views are resolved by name; any that are missing stay null
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are never fetched as views; their ids are only compared with the group's
        // checked id in the click handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named view has the expected widget type. A view found under that
        // name but of another type throws ClassCastException here.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputText = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started on each click can hand its UI
        // reset back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // MODE_PRIVATE keeps the file to this app; onResume opens the same file by the same name
        // to read back what the click handler writes.
        final SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        // The spinner gets three fixed entries, and the selected entry's text becomes typeValue,
        // which is stored as last_type.
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionView = findViewById(btnActionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults instead of failing: empty
                            // input text, enabled false, and type "none" when the spinner is
                            // absent or has no selection.
                            final String inputValue = inputText != null ? inputText.getText().toString() : "";
                            final boolean enabled = enableBox != null && enableBox.isChecked();
                            final String typeValue = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            final String modeValue;
                            // Without a group, -1 is used; a group with nothing checked also
                            // reports -1, and both cases end in "none". For example, if the user
                            // checked rb_b, checkedId equals rbBId and modeValue becomes "B".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                modeValue = "A";
                            } else if (checkedId == rbBId) {
                                modeValue = "B";
                            } else {
                                modeValue = "none";
                            }
                            // The checkbox only decides which helper reruns; the inputs read above
                            // are not passed to either helper.
                            if (enabled) {
                                updateInfoDeviceCache();
                            } else {
                                prepareGroupNotifyInfo();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputValue + " enable=" + enabled
                                        + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() commits the edit in memory at once and writes to disk in the
                            // background. The timestamp is milliseconds since the epoch, and
                            // onResume treats any value above 0 as "an action has happened".
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Reset the status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay ranges from 200 to 599 ms: Math.random() lies
                                        // in [0, 1), so times 400 and truncated gives 0 to 399.
                                        // For example, 0.5 yields 200 + 200 = 400 ms. An interrupt
                                        // only cuts the sleep short; the reset below still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The views may only be changed on the main thread, so the
                                    // reset is posted there rather than done in this thread. Each
                                    // click starts its own thread, so with rapid clicks the first
                                    // thread to wake resets the text and hides the progress view
                                    // while later delays are still pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ExtAppDetailActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the work done synchronously in the click.
                            // Anything thrown later in the background thread or in the posted
                            // runnable is outside it.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryView = findViewById(btnRetryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this helper and sets the text; unlike the action
                            // button it writes no preferences and does not touch the progress
                            // view.
                            prepareGroupNotifyInfo();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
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
            // Unlike in onCreate, a failure here is caught, logged below, and skips the rest of
            // the status update.
            updateInfoDeviceCache();
            SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);
            // The default of 0 marks "no action saved yet". After a click at, say, 1700000000000
            // ms with type "beta" and mode "A", the text shows "last=1700000000000 type=beta
            // mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is resolved again here because onCreate keeps its view references in
            // locals, not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                if (lastTs > 0L) {
                    // Because onResume runs after onCreate, this text replaces the scene name set
                    // there.
                    statusView.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
