/*
 * Sets up a screen whose layout and widgets are found by resource name at run time, so each lookup
 * can come back 0 or null and that widget is then skipped. Eleven private run methods each make a
 * fresh helper and a fresh FileSession and call them in a fixed order. onCreate runs all eleven
 * once, in an order that differs from the order they are declared, and only then wires the views.
 * The action button reads the form, runs one of two flows, shows a status line, saves its choices
 * to SharedPreferences and hides the progress view after a short background wait. onResume reads
 * those saved values back to redraw the status.
 */
package com.talvitia.sports.user.ui.login;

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

public class ModDataHomeActivity extends Activity {
    /**
     * The helper and session made here are locals, and the activity keeps no reference to them
     * after return. The session is opened after the first captcha call and then flushed, read,
     * closed and synced, in that order.
     */
    private void runFirstBatch() {
        CaptchaClient captcha = new CaptchaClient();
        FileSession session = new FileSession();
        captcha.loadChallenge();
        session.openSession();
        captcha.resetChallenge();
        captcha.verifyChallenge();
        captcha.submitChallenge();
        session.flushSession();
        session.readEntry();
        session.closeSession();
        session.syncSession();
    }

    /**
     * Unlike most batches, this one ends without closing, flushing or committing its session; its
     * last calls are checkSession and readEntry.
     */
    private void runSecondBatch() {
        LoginDelayChainSix resources = new LoginDelayChainSix();
        FileSession session = new FileSession();
        resources.loadResources();
        session.openSession();
        resources.applyResources();
        resources.reloadResources();
        resources.cacheResources();
        resources.releaseResources();
        resources.validateResources();
        resources.refreshResources();
        session.checkSession();
        session.readEntry();
    }

    private void runThirdBatch() {
        LoginDelayChainOne delay = new LoginDelayChainOne();
        FileSession session = new FileSession();
        delay.loadDelayConfig();
        session.openSession();
        delay.applyDelay();
        delay.startDelay();
        delay.stopDelay();
        delay.resetDelay();
        delay.checkDelay();
        session.writeEntry();
        session.flushSession();
        session.lockSession();
    }

    /**
     * Runs in onCreate, on every onResume and from the action button when the checkbox is ticked.
     * Each run uses new SyncServiceHelper and FileSession objects.
     */
    private void runEnableFlow() {
        SyncServiceHelper sync = new SyncServiceHelper();
        FileSession session = new FileSession();
        sync.ignoreEvent();
        session.openSession();
        sync.applyTheme();
        sync.dropStaleEntries();
        sync.openStore();
        session.flushSession();
        session.commitSession();
        session.syncSession();
        session.lockSession();
    }

    private void runGroupBatch() {
        LoginFlowScheduler scheduler = new LoginFlowScheduler();
        FileSession session = new FileSession();
        scheduler.onConfigChanged();
        session.openSession();
        scheduler.showAuthError();
        scheduler.recurseLoginCheck();
        scheduler.onResumeLogin();
        scheduler.updateAccountLabel();
        scheduler.deleteStoredPassword();
        session.closeSession();
        session.unlockSession();
        session.listEntries();
    }

    /**
     * Runs in onCreate, from the action button when the checkbox is clear or missing, and from the
     * retry button. Each run uses new instances.
     */
    private void runResetFlow() {
        UserSettingsCache cache = new UserSettingsCache();
        FileSession session = new FileSession();
        cache.clearStaleLocks();
        session.openSession();
        cache.snapshotSettings();
        cache.rollbackChanges();
        cache.verifyIntegrity();
        session.closeSession();
        session.deleteEntry();
    }

    private void runFourthBatch() {
        LoginDelayChainOne delay = new LoginDelayChainOne();
        FileSession session = new FileSession();
        delay.loadDelayConfig();
        session.openSession();
        delay.pauseDelay();
        delay.resumeDelay();
        delay.resetDelay();
        delay.scheduleDelay();
        delay.cancelDelay();
        session.syncSession();
        session.createSession();
        session.checkSession();
        session.flushSession();
    }

    private void runFifthBatch() {
        SyncServiceHelper sync = new SyncServiceHelper();
        FileSession session = new FileSession();
        sync.ignoreEvent();
        session.openSession();
        sync.pruneHistory();
        sync.uploadAttachments();
        sync.emitMetrics();
        sync.refreshWidgets();
        sync.compressImages();
        sync.fetchProfile();
        session.writeEntry();
        session.commitSession();
    }

    /**
     * The session is built and opened before any banner call, and the banner calls come last.
     */
    private void runSixthBatch() {
        FileSession session = new FileSession();
        BannerPanel banner = new BannerPanel();
        session.openSession();
        banner.showBanner();
        session.listEntries();
        session.checkSession();
        session.deleteEntry();
        session.createSession();
        session.closeSession();
        banner.hideBanner();
        banner.refreshBanner();
        banner.dismissBanner();
    }

    private void runSeventhBatch() {
        FilterPanel filter = new FilterPanel();
        FileSession session = new FileSession();
        filter.applyFilter();
        session.openSession();
        filter.clearFilter();
        filter.showFilters();
        filter.hideFilters();
        filter.resetFilters();
        filter.saveFilters();
        filter.loadFilters();
        session.flushSession();
        session.closeSession();
        session.syncSession();
        session.readEntry();
    }

    private void runEighthBatch() {
        LoginFlowDispatcher dispatcher = new LoginFlowDispatcher();
        FileSession session = new FileSession();
        dispatcher.onSplashFinished();
        session.openSession();
        dispatcher.resetAuthCookies();
        dispatcher.loadHomeFeed();
        dispatcher.fetchBannerImages();
        dispatcher.restoreDraftLogin();
        session.commitSession();
        session.syncSession();
        session.lockSession();
        session.flushSession();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. Then no content view is set and
        // the view lookups below find nothing, so the widgets stay null or their listeners are
        // never attached.
        int layoutId = getResources().getIdentifier("mod_activity_data_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModDataHomeActivity", "Layout not found: mod_activity_data_home");
        }
        // The scene extra is optional. When it is null, the text "default" is used both in the log
        // line and in the status view.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModDataHomeActivity", "ModDataHomeActivity created, scene=" + (scene != null ? scene : "default"));
        // All batches run one after another on the main thread, and the views below are only
        // looked up and wired once the last one returns.
        runEnableFlow();
        runResetFlow();
        runSixthBatch();
        runFifthBatch();
        runFourthBatch();
        runThirdBatch();
        runSeventhBatch();
        runEighthBatch();
        runFirstBatch();
        runSecondBatch();
        runGroupBatch();
        // Each id is 0 when the name is missing from this package's resources. A widget is only
        // looked up for a non-zero id, and findViewById can still return null.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableCheck = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper, so the background thread started on click can hand its view
        // updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Uses the same file name and keys that onResume reads. Renaming either side makes
        // onResume show "idle" or empty values.
        final SharedPreferences prefs = getSharedPreferences("ModDataHomeActivity", MODE_PRIVATE);
        if (statusView != null) {
            // On first launch this text lasts only briefly, because onResume runs right after
            // onCreate and overwrites the status with the saved values or "idle".
            statusView.setText(scene != null ? scene : "default");
        }
        // A fixed list of three items. With a non-empty adapter the spinner starts on its first
        // item, so a click reports type=alpha until the user picks another.
        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty input, enabled
                            // false and type "none".
                            String input = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group the id is -1. A group with nothing checked reports -1,
                            // which never equals a found radio id, so mode stays "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // The checkbox chooses the flow: ticked runs runEnableFlow, while
                            // unticked or missing runs runResetFlow.
                            if (enabled) {
                                runEnableFlow();
                            } else {
                                runResetFlow();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. currentTimeMillis is above 0,
                            // which is how onResume tells a saved action apart from the default 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Waits 200 to 599 ms off the UI thread. Math.random() lies in [0,1),
                            // so times 400 and truncated it gives 0 to 399; for example, 0.5 gives
                            // 400 ms. An interrupt only cuts the wait short, and the post still
                            // follows.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ex) {
                                        // ignore
                                    }
                                    // Views may only be changed on the UI thread, so resetting the
                                    // status and hiding the progress view is posted to the
                                    // main-looper handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ModDataHomeActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Catches only what is thrown during this click on the UI thread.
                            // Anything thrown later in the background thread is not handled here.
                            Log.w("ModDataHomeActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns the reset flow and sets the status to "Retry". It leaves the progress
        // view and the saved preferences unchanged.
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runResetFlow();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ModDataHomeActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, including the one straight after onCreate, so on first launch
            // runEnableFlow runs twice.
            runEnableFlow();
            SharedPreferences prefs = getSharedPreferences("ModDataHomeActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, and the status shows "idle".
            // For example, ts 12345 with type beta and mode A reads "last=12345 type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // Looked up again because the view found in onCreate was a local of that method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            // An exception from the flow or the lookups is logged as a warning instead of leaving
            // onResume.
            Log.w("ModDataHomeActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
