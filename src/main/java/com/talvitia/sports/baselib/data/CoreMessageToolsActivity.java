/*
 * Sets up a tool screen whose layout and widgets are found by resource name at run time, then runs
 * eleven fixed helper sequences one after another during creation. Each private sequence builds
 * fresh helper objects, calls init on both, and then calls a fixed list of their methods, so the
 * activity carries nothing between runs. After that the action and retry buttons are wired. The
 * action handler reads whichever input widgets exist, picks one of two sequences from the
 * checkbox, and records type, mode and a timestamp in a private preferences file. onResume reads
 * those values back into the status text.
 */
package com.talvitia.sports.baselib.data;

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

// Tool screen whose layout and views are looked up by resource name, so any of them may be missing.
public class CoreMessageToolsActivity extends Activity {

    /**
     * Like every sequence below, it creates its two helpers fresh and calls init on each before
     * any other method; only onCreate runs this one.
     */
    private void setupSplashThemeInfo() {
        VipCoreEntity stageOne = new VipCoreEntity();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.fetchSearchSortCore();
        stageOne.refreshRemoteCore();
        stageOne.resetCoreViews();
        stageTwo.dispatchCommonEvents();
        stageTwo.playMediaSequence();
        stageTwo.applyGuideUpdate();
        stageTwo.refreshRemoteState();
    }

    /**
     * Runs last in onCreate; three BaseContactData refresh steps come before two steps on the
     * ExtSortEntity.
     */
    private void startPayEditInfo() {
        BaseContactData stageOne = new BaseContactData();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.refreshListDataThree();
        stageOne.refreshConfigFour();
        stageOne.refreshWebDataFour();
        stageTwo.waitBriefly();
        stageTwo.verifyAuthState();
    }

    /**
     * Calls six steps on GenAudioEntity, then three on ExtSortEntity, in a fixed order on the
     * calling thread.
     */
    private void startDataGuideData() {
        GenAudioEntity stageOne = new GenAudioEntity();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.relayWidget();
        stageOne.probeVipMedia();
        stageOne.chainSortData();
        stageOne.refreshAudioState();
        stageOne.processExtConfig();
        stageOne.drainTextData();
        stageTwo.settleQueue();
        stageTwo.prepareCommonState();
        stageTwo.pushWebConfig();
    }

    /**
     * Shares its first step, refreshListDataThree, with startPayEditInfo, then takes a different
     * set of BaseContactData refreshes.
     */
    private void renderDeviceUserStatus() {
        BaseContactData stageOne = new BaseContactData();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.refreshListDataThree();
        stageOne.refreshModuleGuideTwice();
        stageOne.refreshLocationTwiceAlt();
        stageOne.refreshSettingFour();
        stageOne.refreshMediaDataFour();
        stageTwo.spinDelay();
        stageTwo.flushPendingTasks();
        stageTwo.prepareCommonState();
    }

    /**
     * This sequence runs first in onCreate, again on each action click with the checkbox ticked,
     * and on every onResume, so on first launch it runs twice before the user acts.
     */
    private void createAboutToolsStatus() {
        GenGuideData stageOne = new GenGuideData();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.flushCoreCache();
        stageOne.refreshConfigData();
        stageOne.syncProMedia();
        stageOne.refreshAuxConfig();
        stageOne.refreshVipMedia();
        stageTwo.refreshRemoteState();
        stageTwo.pushWebConfig();
    }

    /**
     * Only onCreate calls it; three VipCoreEntity steps come before two on ExtSortEntity.
     */
    private void prepareAppTeamDetail() {
        VipCoreEntity stageOne = new VipCoreEntity();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.runCycleRho();
        stageOne.pauseShortA();
        stageOne.syncCoreState();
        stageTwo.playMediaSequence();
        stageTwo.verifyAuthState();
    }

    /**
     * Runs the BaseXmlData rounds in the order A, F, B, C before the ExtSortEntity steps.
     */
    private void processAboutTextDetail() {
        BaseXmlData stageOne = new BaseXmlData();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.runEditRoundA();
        stageOne.runGuideRoundF();
        stageOne.runXmlRoundB();
        stageOne.runSortRoundC();
        stageTwo.spinDelay();
        stageTwo.dispatchCommonEvents();
    }

    /**
     * Runs in onCreate, on action clicks with the checkbox clear or missing, and on every retry
     * click.
     */
    private void bindClientHtmlDetail() {
        AuxEditData stageOne = new AuxEditData();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.fetchVipList();
        stageOne.commitProMain();
        stageOne.saveCoreEdit();
        stageOne.idleEditBuffer();
        stageTwo.flushPendingTasks();
        stageTwo.resolveAuthToken();
        stageTwo.prepareCommonState();
        stageTwo.spinDelay();
    }

    private void syncAppMediaDetail() {
        AuxThemeData stageOne = new AuxThemeData();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.runAuthChain();
        stageOne.runAppChainA();
        stageOne.runLocationChain();
        stageOne.runAboutChain();
        stageTwo.refreshRemoteState();
        stageTwo.applyGuideUpdate();
        stageTwo.flushPendingTasks();
    }

    /**
     * Calls BaseContactData steps in its own order; refreshLocationTwiceAlt and refreshSettingFour
     * also appear in renderDeviceUserStatus.
     */
    private void fetchPrivacyContactConfig() {
        BaseContactData stageOne = new BaseContactData();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.refreshSortDataFiveAlt();
        stageOne.refreshLocationTwiceAlt();
        stageOne.refreshAppEntityOnce();
        stageOne.emptyRefreshThree();
        stageOne.refreshPixelDataTwice();
        stageOne.refreshSettingFour();
        stageTwo.dispatchCommonEvents();
        stageTwo.pushWebConfig();
        stageTwo.spinDelay();
    }

    private void bindSortModuleInfo() {
        XmViewData stageOne = new XmViewData();
        ExtSortEntity stageTwo = new ExtSortEntity();
        stageOne.init();
        stageTwo.init();
        stageOne.runListCycle();
        stageOne.runWebSync();
        stageOne.runTokenCycle();
        stageOne.runWidgetCycle();
        stageTwo.refreshRemoteState();
        stageTwo.waitBriefly();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // but the rest of onCreate still runs.
        int layoutId = getResources().getIdentifier("core_activity_message_tools", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreMessageToolsActivity", "Layout not found: core_activity_message_tools");
        }
        // The scene extra is optional; a missing intent or extra gives null, which is logged and
        // later shown as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreMessageToolsActivity",
                "CoreMessageToolsActivity created, scene=" + (scene != null ? scene : "default"));
        // These eleven sequences run on the main thread before any listener is attached, so the
        // buttons get their listeners only after all of them return.
        createAboutToolsStatus();
        bindClientHtmlDetail();
        renderDeviceUserStatus();
        processAboutTextDetail();
        prepareAppTeamDetail();
        startDataGuideData();
        syncAppMediaDetail();
        setupSplashThemeInfo();
        fetchPrivacyContactConfig();
        bindSortModuleInfo();
        startPayEditInfo();
        // Each id is resolved by name and is 0 when absent; each use below checks for 0 or for a
        // null view instead of failing.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Final because the click listener captures them and compares the group's checked id
        // against each.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A view is null when its id is 0 or findViewById finds nothing, and every later read or
        // write checks for that.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // The worker thread started on each action click posts through this handler, because only
        // the main thread may touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same file name and keys to show the last recorded action.
        final SharedPreferences prefs = getSharedPreferences("CoreMessageToolsActivity", MODE_PRIVATE);
        if (statusView != null) {
            // onResume runs right after onCreate and replaces this text.
            statusView.setText(scene == null ? "default" : scene);
        }
        if (typeSpinner != null) {
            // Offers three fixed entries; the selected one becomes the type in the status line and
            // in preferences.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        // Any exception inside the handler is caught and logged, so it does not
                        // leave the click callback.
                        try {
                            // Each read falls back when its view is absent: empty input, enabled
                            // false, type "none", checked id -1.
                            String input = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type;
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                type = typeSpinner.getSelectedItem().toString();
                            } else {
                                type = "none";
                            }
                            // getCheckedRadioButtonId gives -1 when nothing is checked, the same
                            // as the NO_ID fallback; for example a checked id equal to rbBId
                            // yields mode "B", and any other id leaves "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which sequence runs inside the click: ticked runs
                            // createAboutToolsStatus, while clear or missing runs
                            // bindClientHtmlDetail.
                            if (enabled) {
                                createAboutToolsStatus();
                            } else {
                                bindClientHtmlDetail();
                            }
                            if (statusView != null) {
                                // For input "x", the box ticked, the spinner on "beta" and button
                                // A checked, this reads "Action: x enable=true type=beta mode=A".
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background; here last_action_ts becomes
                            // nonzero, which makes onResume show the stored type and mode instead
                            // of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Simulated work: wait 200-599 ms off the UI thread, then reset the status.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only cuts the sleep short; the reset below is
                                    // still posted.
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399;
                                        // a draw of 0.5 sleeps 200 + 200 = 400 ms.
                                        Thread.sleep((int) (Math.random() * 400.0) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of running here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own worker, so with quick
                                            // repeated clicks each worker resets the status and
                                            // hides the progress on its own schedule.
                                            if (statusView != null) {
                                                statusView.setText("CoreMessageToolsActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("CoreMessageToolsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View clicked) {
                        try {
                            // Retry always runs bindClientHtmlDetail, whatever the checkbox says,
                            // and then sets the status text.
                            bindClientHtmlDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreMessageToolsActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Errors here are logged rather than thrown, so a failing sequence does not interrupt the
        // resume.
        try {
            createAboutToolsStatus();
            SharedPreferences prefs = getSharedPreferences("CoreMessageToolsActivity", MODE_PRIVATE);
            // 0 means no action was ever recorded; with last_action_ts 1000, type beta and mode A
            // the status reads "last=1000 type=beta mode=A", otherwise "idle".
            long lastActionTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps its views in local variables, not fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(lastActionTs > 0L
                        ? "last=" + lastActionTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreMessageToolsActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
