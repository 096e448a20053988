/*
 * Android screen that inflates a layout found by name at runtime, runs a fixed series of eleven
 * helper routines, then wires an action button and a retry button to whatever views it finds. Each
 * helper builds two fresh entity objects, calls init on both, then calls a fixed sequence of their
 * methods and keeps no result, so nothing carries over from one helper call to the next within
 * this class. The action button reads the form and runs one of two helpers. It then shows a
 * summary and a progress view and saves the last type, mode and time to private preferences. After
 * a short background delay it posts back to the main thread to reset the status. onResume reads
 * those preferences back and replaces the status text with them.
 */
package com.talvitia.sports.baselib.entity;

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

public class GenMapHomeActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The screen then has no
        // content, every later id lookup also yields 0 or a null view, and the null checks below
        // keep the code running with nothing shown.
        int layoutId = getResources().getIdentifier("gen_activity_map_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenMapHomeActivity", "Layout not found: gen_activity_map_home");
        }
        // The extra is optional; a missing intent or a missing "scene" value leaves null, which is
        // shown as "default" both in the log and in the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenMapHomeActivity", "GenMapHomeActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run on the main thread, in this order, before any listener is set.
        // loadConfigBrowserDetail runs again in onResume, which follows onCreate, so on a fresh
        // start it runs twice.
        loadConfigBrowserDetail();
        buildManagerToolsDetail();
        initGridToolsConfig();
        applySensorBrowserEntity();
        createGraphLogInfo();
        initFeedbackUserList();
        syncGridWidgetDetail();
        createSessionSensorInfo();
        refreshUtilsStatusInfo();
        syncTokenResultEntity();
        buildStatusCoreEntity();

        // Views are looked up by name, so each of them may be missing from the layout.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Radio button ids are only compared with the group's checked id and never looked up as
        // views; a missing button yields 0 and simply never matches.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each found view must really be of the cast type. A view with a matching name but another
        // class makes the cast throw here, outside any try block, and onCreate fails.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableCheck = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode as in onResume, so what the action button stores here is what
        // onResume reads.
        final SharedPreferences prefs = getSharedPreferences("GenMapHomeActivity", Activity.MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }
        if (typeSpinner != null) {
            // Fixed three-item list. With no user choice the spinner selects the first item, so
            // type reads "alpha" rather than "none" whenever the spinner exists.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            final String value = input != null ? input.getText().toString() : "";
                            final boolean enabled = enableCheck != null && enableCheck.isChecked();
                            final String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and the
                            // code also uses -1 when the group is missing; neither equals a found
                            // button id, so mode falls to "none". Example: text "abc", box
                            // checked, second spinner item and rb_b checked give "Action: abc
                            // enable=true type=beta mode=B".
                            final int modeId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            final String mode = modeId == rbAId ? "A" : (modeId == rbBId ? "B" : "none");

                            // The checkbox picks which helper runs: checked runs the same helper
                            // as onResume, unchecked runs the same one as the retry button.
                            if (enabled) {
                                loadConfigBrowserDetail();
                            } else {
                                buildManagerToolsDetail();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without blocking the click. The millisecond
                            // timestamp is what onResume tests against 0 to choose between the
                            // stored summary and "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The delay is 200 plus a random part below 400, truncated to int, so
                            // 200 to 599 ms; an interrupt cuts the sleep short and the reset is
                            // posted at once. Each click starts its own thread, so quick repeated
                            // clicks each reset the status when their own delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through mainHandler; it replaces the action summary
                                    // with the ready text and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("GenMapHomeActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown while the click itself runs are caught and
                            // logged here; the posted reset runs later, outside this try block.
                            Log.w("GenMapHomeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs the same helper as an action with the box
                            // unchecked, and it leaves the preferences and the progress view
                            // untouched.
                            buildManagerToolsDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenMapHomeActivity", "Retry failed: " + e.getMessage());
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
            // Runs after onCreate on each start and again on every return to the screen, so the
            // scene text set in onCreate is replaced here.
            loadConfigBrowserDetail();
            SharedPreferences prefs = getSharedPreferences("GenMapHomeActivity", Activity.MODE_PRIVATE);
            // The defaults 0 and "" cover the case where no action has been saved yet. Example: a
            // stored time of 12345 with beta and B shows "last=12345 type=beta mode=B", while no
            // stored time shows "idle".
            long lastTs = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up again because onCreate keeps its views only in local
            // variables, not in fields.
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("GenMapHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Each helper builds its two objects anew, calls init on both first, then the listed calls in
     * order, and drops any results. The helper itself catches nothing: in onCreate a throw stops
     * creation, while in the click and onResume paths the surrounding catch logs it.
     */
    private void applySensorBrowserEntity() { VipSplashData genA = new VipSplashData(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.prepareSplash(); genA.loadSplash(); genA.showSplash(); genA.hideSplash(); genA.resetSplash(); genB.syncModXmlState(); genB.loadVideo(); genB.playVideo(); genB.pauseVideo(); }
    /**
     * Runs from onCreate, from the action button when the box is unchecked, and from the retry
     * button.
     */
    private void buildManagerToolsDetail() { ModNotifyEntity genA = new ModNotifyEntity(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.clearNotifyBadge(); genA.dispatchNotify(); genA.applyNotifyTheme(); genB.stopVideo(); genB.seekVideo(); genB.syncXmSystemFlow(); genB.bufferVideo(); }
    private void buildStatusCoreEntity() { BaseSortEntity genA = new BaseSortEntity(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.prepareSort(); genA.applySort(); genA.resetSort(); genA.finishSort(); genB.resumeVideo(); genB.seekVideo(); genB.releaseVideo(); }
    private void createGraphLogInfo() { ModNotifyEntity genA = new ModNotifyEntity(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.prepareNotify(); genA.queueNotify(); genA.flushNotify(); genA.loadNotify(); genB.prepareVideo(); genB.resetVideo(); }
    private void createSessionSensorInfo() { ProAuthData genA = new ProAuthData(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.refreshVipFontAlt(); genA.refreshProMessageAlt(); genA.pauseThreeAlt(); genB.muteVideo(); genB.unmuteVideo(); }
    /**
     * Here the first object is the video entity and the second the pay entity, the reverse of the
     * order used in the other helpers.
     */
    private void initFeedbackUserList() { BaseVideoEntity genA = new BaseVideoEntity(); CorePayData genB = new CorePayData(); genA.init(); genB.init(); genA.loadVideo(); genA.cacheVideo(); genA.unmuteVideo(); genA.playVideo(); genA.resumeVideo(); genB.dispatchPayNotify(); genB.idlePayStepA(); genB.settlePay(); }
    private void initGridToolsConfig() { GenLoginData genA = new GenLoginData(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.appReportChain(); genA.notifyThemeChain(); genA.xmlDbChain(); genA.emptyLoopK(); genB.preloadVideo(); genB.refreshVideo(); genB.pauseVideo(); genB.clearVideo(); }
    /**
     * Runs from onCreate, from onResume and from the action button when the box is checked.
     */
    private void loadConfigBrowserDetail() { ModNotifyEntity genA = new ModNotifyEntity(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.loadNotify(); genA.cancelNotify(); genA.resetNotifyState(); genA.flushNotify(); genA.updateNotify(); genB.checkVideo(); genB.releaseVideo(); genB.seekVideo(); }
    private void refreshUtilsStatusInfo() { VipSplashData genA = new VipSplashData(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.resetSplash(); genA.refreshSplash(); genA.cacheSplash(); genA.checkSplash(); genA.clearSplash(); genB.updateVideo(); genB.playVideo(); genB.restoreVideo(); }
    private void syncGridWidgetDetail() { BaseAboutData genA = new BaseAboutData(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.spinFive(); genA.invokeStatusFour(); genA.invokeAuxEntityFive(); genA.invokeSortTwice(); genB.syncVideo(); genB.prepareVideo(); genB.scaleVideo(); }
    private void syncTokenResultEntity() { BaseSensorEntity genA = new BaseSensorEntity(); BaseVideoEntity genB = new BaseVideoEntity(); genA.init(); genB.init(); genA.prepareSensor(); genA.readSensor(); genA.releaseSensor(); genB.rotateVideo(); genB.trackVideo(); }
}
