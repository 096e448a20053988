/*
 * Runs a screen whose layout and views are all found by resource name at runtime, so a missing
 * piece is skipped instead of failing. Each private run…Flow builds a fresh helper object and a
 * fresh FileSession, calls openSession right after the helper's first call, then a fixed sequence
 * of calls, and drops both. onCreate runs all ten flows in a set order, the action button runs one
 * of two chosen by the checkbox, and the retry button and onResume run one each. The action button
 * also saves its inputs to SharedPreferences, which onResume reads back into the status text.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AppListImageActivity extends Activity {

    /**
     * Flows run on the caller's thread, which here is always the main thread, and catch nothing
     * themselves; an exception leaves the rest of the sequence uncalled.
     */
    private void runDelayChainSixFlow() {
        LoginDelayChainSix chain = new LoginDelayChainSix();
        FileSession session = new FileSession();
        chain.prepareStep();
        session.openSession();
        chain.resolveHost();
        chain.loadRules();
        chain.scanCache();
        chain.trimQueue();
        session.readToken();
        session.saveSession();
    }

    private void runSyncHelperFlow() {
        SyncServiceHelper helper = new SyncServiceHelper();
        FileSession session = new FileSession();
        helper.ignoreEvent();
        session.openSession();
        helper.renderPreview();
        helper.hideOverlay();
        helper.compressImages();
        helper.closeSocket();
        session.flushSession();
        session.lockSession();
        session.loadSession();
    }

    private void runFooterFlow() {
        FooterPanel footer = new FooterPanel();
        FileSession session = new FileSession();
        footer.layoutFooter();
        session.openSession();
        footer.showFooter();
        footer.hideFooter();
        footer.bindFooter();
        footer.resetFooter();
        footer.animateFooter();
        session.flushSession();
        session.loadSession();
        session.deleteSession();
        session.checkSession();
    }

    private void runFilterFlow() {
        FilterPanel filter = new FilterPanel();
        FileSession session = new FileSession();
        filter.applyFilter();
        session.openSession();
        filter.clearFilter();
        filter.pickFilter();
        filter.saveFilter();
        session.listSessions();
        session.checkSession();
        session.saveSession();
    }

    private void runDispatcherFlow() {
        LoginFlowDispatcher dispatcher = new LoginFlowDispatcher();
        FileSession session = new FileSession();
        dispatcher.onSplashFinished();
        session.openSession();
        dispatcher.mirrorSessionState();
        dispatcher.openOnboardingStep();
        dispatcher.beginLoginAnimation();
        session.flushSession();
        session.listSessions();
        session.deleteSession();
        session.expireSession();
    }

    private void runDelayChainFiveFlow() {
        LoginDelayChainFive chain = new LoginDelayChainFive();
        FileSession session = new FileSession();
        chain.enterStep();
        session.openSession();
        chain.exitStep();
        chain.yieldStep();
        chain.holdChain();
        chain.jumpStep();
        chain.hopStep();
        chain.queueStep();
        session.saveSession();
        session.sessionAge();
    }

    private void runDelayChainSevenFlow() {
        LoginDelayChainSeven chain = new LoginDelayChainSeven();
        FileSession session = new FileSession();
        chain.prepareChain();
        session.openSession();
        chain.advanceChain();
        chain.resetChain();
        chain.finishChain();
        chain.rollbackChain();
        chain.stepChain();
        session.loadSession();
        session.lockSession();
        session.expireSession();
    }

    private void runPresenterFlow() {
        LoginStepPresenter presenter = new LoginStepPresenter();
        FileSession session = new FileSession();
        presenter.ignoreBack();
        session.openSession();
        presenter.reloadPage();
        presenter.traceRequest();
        presenter.refreshToken();
        presenter.checkPermissions();
        session.deleteSession();
        session.readToken();
        session.listSessions();
    }

    private void runDelayChainTwoFlow() {
        LoginDelayChainTwo chain = new LoginDelayChainTwo();
        FileSession session = new FileSession();
        chain.warmStart();
        session.openSession();
        chain.stopStep();
        chain.startStep();
        chain.nextStep();
        chain.prevStep();
        chain.skipStep();
        chain.retryStep();
        session.checkSession();
        session.sessionAge();
    }

    private void runDelayChainThreeFlow() {
        LoginDelayChainThree chain = new LoginDelayChainThree();
        FileSession session = new FileSession();
        chain.pollStep();
        session.openSession();
        chain.cancelStep();
        chain.timeoutStep();
        chain.unwindStep();
        session.renewSession();
        session.saveSession();
        session.deleteSession();
        session.dropSession();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; then no content view is set and
        // the problem is only logged.
        int layoutId = getResources().getIdentifier("app_activity_list_image", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppListImageActivity", "Layout not found: app_activity_list_image");
        }
        // The "scene" extra is optional; a null value is shown and logged as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppListImageActivity", "AppListImageActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten flows run in this order before any view is looked up, and none is wrapped in
        // try/catch here, so an exception from one ends onCreate.
        runDelayChainSixFlow();
        runDelayChainSevenFlow();
        runDelayChainFiveFlow();
        runDispatcherFlow();
        runFooterFlow();
        runFilterFlow();
        runPresenterFlow();
        runDelayChainTwoFlow();
        runSyncHelperFlow();
        runDelayChainThreeFlow();

        // Every id is 0 when its name is absent; views are fetched only for nonzero ids and may
        // still come back null, so each later use is null-checked.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int titleId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int extraId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int dropdownId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = titleId != 0 ? (TextView) findViewById(titleId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox check = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner dropdown = dropdownId != 0 ? (Spinner) findViewById(dropdownId) : null;
        final RadioGroup radio = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the worker thread below can hand its view updates back to
        // the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences name as in onResume, so what the action button writes is read back
        // there.
        final SharedPreferences sharedPreferences = getSharedPreferences("AppListImageActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume follows onCreate and rewrites this view, so the scene text is soon replaced
            // by "idle" or the last saved action.
            tv.setText(scene == null ? "default" : scene);
        }
        if (dropdown != null) {
            // getSelectedItem later returns one of these three strings, which is stored as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dropdown.setAdapter(adapter);
        }
        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                final EditText inputNow = input;
                final CheckBox checkNow = check;
                final Spinner dropdownNow = dropdown;
                final RadioGroup radioNow = radio;
                final TextView statusNow = tv;
                final android.view.View progressNow = progress;
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing controls fall back: no input gives "", no checkbox counts as
                            // unchecked, no spinner or no selection gives "none".
                            String value = inputNow != null ? inputNow.getText().toString() :"";
                            boolean enabled = checkNow != null && checkNow.isChecked();
                            String type = dropdownNow != null && dropdownNow.getSelectedItem() != null
                                    ? dropdownNow.getSelectedItem().toString()
                                    : "none";
                            // If "rb_a" or "rb_b" is missing its id is 0, and the -1 returned when
                            // nothing is checked cannot match it, so mode stays "none".
                            int selectedId = radioNow != null ? radioNow.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (selectedId == rbAId) {
                                mode = "A";
                            } else if (selectedId == rbBId) {
                                mode = "B";
                            }
                            // The flow runs before any status, progress or preference update; if
                            // it throws, the catch below logs it and none of those updates happen.
                            if (enabled) {
                                runDelayChainSixFlow();
                            } else {
                                runDelayChainSevenFlow();
                            }
                            if (statusNow != null) {
                                statusNow.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressNow != null) {
                                progressNow.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() changes the in-memory values at once and writes to disk in
                            // the background, so onResume sees them even before the write
                            // completes.
                            sharedPreferences.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Math.random() lies in [0,1), so the worker sleeps 200 to 599 ms
                            // while the progress view stays visible.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only ends the wait early; the reset below is
                                    // still posted.
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each click starts its own worker, so after quick repeat
                                    // clicks the first reset to fire restores the text and hides
                                    // progress while a later click's delay is still running.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusNow != null) {
                                                statusNow.setText("AppListImageActivity ready");
                                            }
                                            if (progressNow != null) {
                                                progressNow.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the main thread during the click land
                            // here; the delayed reset runs later, outside this try.
                            Log.w("AppListImageActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (extraId != 0) {
            android.view.View btn2 = findViewById(extraId);
            if (btn2 != null) {
                final TextView statusNow2 = tv;
                btn2.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry runs the same flow as an unchecked action, then shows "Retry"
                            // until another handler or onResume rewrites the text.
                            runDelayChainSevenFlow();
                            if (statusNow2 != null) {
                                statusNow2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppListImageActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs on first start right after onCreate, so this flow then runs a
            // second time in a row.
            runDelayChainSixFlow();
            SharedPreferences prefs = getSharedPreferences("AppListImageActivity", MODE_PRIVATE);
            // A 0 timestamp, the default when nothing was saved, shows "idle"; after an action
            // with type "beta" and mode "A" the text is "last=" plus the saved milliseconds, then
            // " type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here, with the same 0 and null guards as in
            // onCreate.
            int titleId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView titleNow = titleId != 0 ? (TextView) findViewById(titleId) : null;
            if (titleNow != null) {
                titleNow.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppListImageActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
