/*
 * Runs an image-home screen that finds its layout and controls by resource name at run time and
 * skips whatever is absent. onCreate calls nine private setup methods in a fixed order. Each setup
 * method creates its own helper and FileSession as locals and calls a set sequence of methods on
 * them. The action button gathers the input, checkbox, spinner and radio state, reruns
 * setupResetSection or setupThumbnailSection depending on the checkbox, and writes a summary. It
 * also stores type, mode and time in private preferences and hides the busy indicator after a
 * random short delay. onResume reruns setupResetSection and shows the stored values.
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

/**
 * Auxiliary page: aux_activity_image_home.xml
 */
public class AuxImageHomeActivity extends Activity {

    /**
     * Called once from onCreate, fourth in order. emptyCheck is the only validator call before
     * openSession, and the session is refreshed and then checked last.
     */
    private void setupGallerySection() {
        TokenValidator tokenValidator = new TokenValidator();
        FileSession fileSession = new FileSession();

        tokenValidator.emptyCheck();
        fileSession.openSession();
        tokenValidator.issueToken();
        tokenValidator.verifyOtp();
        tokenValidator.validateFormat();
        tokenValidator.cacheCert();
        tokenValidator.listClaims();
        fileSession.refreshSession();
        fileSession.checkSession();
    }

    /**
     * Called by onCreate, by the action click when the checkbox is clear, and by the retry button.
     * trackEvent is the only call made before openSession.
     */
    private void setupThumbnailSection() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        FileSession fileSession = new FileSession();

        analyticsHelper.trackEvent();
        fileSession.openSession();
        analyticsHelper.flushEvents();
        analyticsHelper.logEvent();
        analyticsHelper.sampleEvents();
        analyticsHelper.sendBatch();
        analyticsHelper.resetCounters();
        analyticsHelper.countEvents();
        fileSession.flushSession();
        fileSession.checkSession();
        fileSession.lockSession();
        fileSession.deleteSession();
    }

    /**
     * Called once from onCreate. startDelay precedes openSession, and the four remaining chain
     * calls finish before the session is deleted and then locked.
     */
    private void setupShareSection() {
        LoginDelayChainFive delayChain = new LoginDelayChainFive();
        FileSession fileSession = new FileSession();

        delayChain.startDelay();
        fileSession.openSession();
        delayChain.primeDelay();
        delayChain.tickDelay();
        delayChain.flushDelay();
        delayChain.resetDelay();
        fileSession.deleteSession();
        fileSession.lockSession();
    }

    /**
     * Called once from onCreate. onLoginCancelled runs before openSession, and restoreSession is
     * issued after the session has been closed and locked.
     */
    private void setupFilterSection() {
        LoginFlowHub flowHub = new LoginFlowHub();
        FileSession fileSession = new FileSession();

        flowHub.onLoginCancelled();
        fileSession.openSession();
        flowHub.restartSessionFlow();
        flowHub.notifyLoginListeners();
        flowHub.clearSessionCache();
        flowHub.checkNetworkStatus();
        flowHub.dispatchAuthEvents();
        fileSession.syncSession();
        fileSession.closeSession();
        fileSession.lockSession();
        fileSession.restoreSession();
    }

    /**
     * Called once from onCreate. loadAccount is the only repository call before openSession, and
     * the session is flushed before it is deleted.
     */
    private void setupCropSection() {
        AccountRepository accountRepository = new AccountRepository();
        FileSession fileSession = new FileSession();

        accountRepository.loadAccount();
        fileSession.openSession();
        accountRepository.saveAccount();
        accountRepository.removeAccount();
        accountRepository.listAccounts();
        accountRepository.syncAccount();
        fileSession.flushSession();
        fileSession.deleteSession();
    }

    /**
     * Called once from onCreate. applyFilter precedes openSession, and the session is read before
     * it is archived.
     */
    private void setupUploadSection() {
        FilterPanel filterPanel = new FilterPanel();
        FileSession fileSession = new FileSession();

        filterPanel.applyFilter();
        fileSession.openSession();
        filterPanel.clearFilter();
        filterPanel.toggleFilter();
        filterPanel.sortFilter();
        filterPanel.resetFilter();
        fileSession.readSession();
        fileSession.archiveSession();
    }

    /**
     * Called once from onCreate, sixth in order. emptyRetry runs before openSession, and the
     * session is archived and then cleared.
     */
    private void setupSearchSection() {
        RequestQueue requestQueue = new RequestQueue();
        FileSession fileSession = new FileSession();

        requestQueue.emptyRetry();
        fileSession.openSession();
        requestQueue.enqueueRequest();
        requestQueue.retryFailed();
        requestQueue.scheduleRetry();
        requestQueue.submitBatch();
        fileSession.archiveSession();
        fileSession.clearSession();
    }

    /**
     * Called by onCreate, by the action click when the checkbox is ticked, and by every onResume,
     * so it runs at least twice per launch. Each run starts from new LoginFlowScheduler and
     * FileSession objects.
     */
    private void setupResetSection() {
        LoginFlowScheduler flowScheduler = new LoginFlowScheduler();
        FileSession fileSession = new FileSession();

        flowScheduler.onConfigChanged();
        fileSession.openSession();
        flowScheduler.reportCrashLogs();
        flowScheduler.updateAccountLabel();
        flowScheduler.onPauseLogin();
        fileSession.refreshSession();
        fileSession.readSession();
    }

    /**
     * The last of the nine setup calls in onCreate. After ignoreBack and openSession, the session
     * is restored, archived, refreshed and checked in that order.
     */
    private void setupBannerSection() {
        LoginStepPresenter stepPresenter = new LoginStepPresenter();
        FileSession fileSession = new FileSession();

        stepPresenter.ignoreBack();
        fileSession.openSession();
        stepPresenter.saveLoginState();
        stepPresenter.traceRequest();
        stepPresenter.releaseLocks();
        fileSession.restoreSession();
        fileSession.archiveSession();
        fileSession.refreshSession();
        fileSession.checkSession();
    }

    /**
     * setContentView has to happen before the view lookups below, and all setup calls complete on
     * the main thread before any click listener exists.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout with this name exists. The screen then has no content,
        // only an error is logged, and each later lookup yields null and is skipped.
        int layoutId = getResources().getIdentifier("aux_activity_image_home", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxImageHomeActivity", "Layout not found: aux_activity_image_home");
        }

        String scene = null;
        // The scene extra is optional. When it is absent, scene stays null and is shown as
        // "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxImageHomeActivity", "AuxImageHomeActivity created, scene=" + (scene != null ? scene : "default"));


        // The nine setup methods run one after another. None uses another's result, because all
        // their objects are local.
        setupResetSection();

        setupThumbnailSection();

        setupShareSection();

        setupGallerySection();

        setupUploadSection();

        setupSearchSection();

        setupCropSection();

        setupFilterSection();

        setupBannerSection();

        // Basic input wiring (controls are looked up by name in the layout)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // A lookup returns 0 for any name absent from the app's resources, and the guards below
        // use 0 to mean the control does not exist.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require each named view to have the matching widget class. They sit outside
        // any try block, so a mismatch here would propagate out of onCreate.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The click's worker thread posts through this main-looper handler, because views can be
        // changed only on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The preferences are private and named after this activity. The click stores last_type,
        // last_mode and last_action_ts here, and onResume reads them.
        final SharedPreferences prefs = getSharedPreferences("AuxImageHomeActivity", MODE_PRIVATE);
        // onResume runs directly after onCreate and replaces this text, so the scene shows only
        // briefly on a normal start.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // With these three entries, the stored type is alpha, beta or gamma, or "none" when
            // there is no spinner or selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            // The try block guards only the work done on the click itself; the delayed thread and
            // the posted update fall outside it.
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String text = etInput != null ? etInput.getText().toString() : "";
                        boolean flag = cbEnable != null && cbEnable.isChecked();
                        String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        // -1 stands for no checked button and also for an absent group. In both
                        // cases, and for any id other than rb_a or rb_b, mode stays "none".
                        int selectedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        String mode = "none";
                        if (selectedId == rbAId) mode = "A";
                        else if (selectedId == rbBId) mode = "B";

                        // A ticked box reruns setupResetSection, and a clear box reruns
                        // setupThumbnailSection, before the status is updated.
                        if (flag) {
                            setupResetSection();
                        } else {
                            setupThumbnailSection();
                        }

                        // For example, empty input with the box clear, gamma selected and rb_b
                        // checked gives "Action:  enable=false type=gamma mode=B".
                        if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + flag + " type=" + type + " mode=" + mode);
                        // The indicator remains visible until the posted runnable hides it.
                        // Overlapping clicks each start a thread, and the first one to finish
                        // hides it.
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // persist tiny state
                        prefs.edit().putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // Simulate small async work
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The delay ranges from 200 to 599 ms. For example,
                                    // Math.random() returning 0.75 gives 200 + 300 = 500 ms.
                                    int delay = 200 + (int)(Math.random() * 400);
                                    Thread.sleep(delay);
                                } catch (InterruptedException ignored) {}
                    // The reset is posted to the main thread because this code runs on the worker
                    // thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tvStatus != null) tvStatus.setText("AuxImageHomeActivity ready");
                            if (progress != null) progress.setVisibility(View.GONE);
                        }
                    });
                }
            }).start();
                    } catch (Exception e) {
                        // Any exception thrown synchronously in the click is logged and dropped,
                        // leaving the activity running.
                        Log.w("AuxImageHomeActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

            // Retry shares setupThumbnailSection with the clear-checkbox path, and then sets the
            // status to "Retry".
            if (btnRetryId != 0) {
            View btnR = findViewById(btnRetryId);
            if (btnR != null) btnR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        setupThumbnailSection();
                        if (tvStatus != null) tvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AuxImageHomeActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Because every resume calls this, including the first one after onCreate,
            // setupResetSection runs twice on each launch.
            setupResetSection();
            SharedPreferences prefs = getSharedPreferences("AuxImageHomeActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default when nothing has been stored yet.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // With no stored action this shows "idle". Otherwise it shows, for example,
            // "last=<millis> type=alpha mode=none".
            if (tvStatus != null) tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) {
            // Any failure in the setup call, the lookup or the cast is logged rather than thrown
            // out of onResume.
            Log.w("AuxImageHomeActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
