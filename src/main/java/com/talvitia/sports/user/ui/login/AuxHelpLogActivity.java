/*
 * Builds a help-log screen whose layout and controls are looked up by resource name at run time,
 * so any piece that is absent is skipped instead of causing a failure. onCreate runs fourteen
 * private setup methods in a fixed order. Each setup method creates its own helper and FileSession
 * as locals and calls a set sequence of methods on them. An action button reads the input,
 * checkbox, spinner and radio group, reruns one of two setup methods depending on the checkbox,
 * and shows a summary. It also stores type, mode and time in private preferences and clears the
 * busy indicator after a short background delay. onResume reads those stored values back into the
 * status text.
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
 * Auxiliary page: aux_activity_help_log.xml
 */
public class AuxHelpLogActivity extends Activity {

    /**
     * Called once, from onCreate after setupProfileSection. clearTags is the only call made before
     * openSession, and every other ViewBinder call comes before the session's read, sync and
     * flush.
     */
    private void setupHeaderSection() {
        ViewBinder viewBinder = new ViewBinder();
        FileSession fileSession = new FileSession();

        viewBinder.clearTags();
        fileSession.openSession();
        viewBinder.serializeModel();
        viewBinder.sharpenImage();
        viewBinder.recycleViews();
        viewBinder.pinTab();
        viewBinder.unbindAdapter();
        viewBinder.parseRules();
        fileSession.readSession();
        fileSession.syncSession();
        fileSession.flushSession();
    }

    /**
     * Called once, from onCreate just before setupBannerSection. startDelay runs before
     * openSession, the other six chain calls follow it, and closeSession is the last call.
     */
    private void setupFooterSection() {
        LoginDelayChainFive delayChain = new LoginDelayChainFive();
        FileSession fileSession = new FileSession();

        delayChain.startDelay();
        fileSession.openSession();
        delayChain.waitStage();
        delayChain.holdStage();
        delayChain.finishDelay();
        delayChain.cancelDelay();
        delayChain.resumeDelay();
        delayChain.stopDelay();
        fileSession.deleteSession();
        fileSession.archiveSession();
        fileSession.restoreSession();
        fileSession.closeSession();
    }

    /**
     * Called once from onCreate. beginStep runs before openSession, and the session calls finish
     * with write, close, then sync, in that order.
     */
    private void setupListSection() {
        LoginDelayChainSeven delayChainSeven = new LoginDelayChainSeven();
        FileSession fileSession = new FileSession();

        delayChainSeven.beginStep();
        fileSession.openSession();
        delayChainSeven.advanceStep();
        delayChainSeven.pauseStep();
        delayChainSeven.skipStep();
        delayChainSeven.finishStep();
        fileSession.writeSession();
        fileSession.closeSession();
        fileSession.syncSession();
    }

    /**
     * Called once from onCreate. onLoginCancelled is the only flow call before openSession, and
     * the session is checked, read and flushed before being closed.
     */
    private void setupFormSection() {
        LoginFlowHub flowHub = new LoginFlowHub();
        FileSession fileSession = new FileSession();

        flowHub.onLoginCancelled();
        fileSession.openSession();
        flowHub.submitLoginRequest();
        flowHub.prepareLoginPage();
        flowHub.queueOfflineLogin();
        flowHub.resetLoginState();
        flowHub.fetchUserSettings();
        fileSession.checkSession();
        fileSession.readSession();
        fileSession.flushSession();
        fileSession.closeSession();
    }

    /**
     * Called once from onCreate. Only ignoreBack precedes openSession, and all six presenter calls
     * complete before the session refresh, flush, clear and check.
     */
    private void setupDialogSection() {
        LoginStepPresenter stepPresenter = new LoginStepPresenter();
        FileSession fileSession = new FileSession();

        stepPresenter.ignoreBack();
        fileSession.openSession();
        stepPresenter.disableInput();
        stepPresenter.enableInput();
        stepPresenter.loadBanner();
        stepPresenter.mergeAccounts();
        stepPresenter.clearErrors();
        stepPresenter.renewSession();
        fileSession.refreshSession();
        fileSession.flushSession();
        fileSession.clearSession();
        fileSession.checkSession();
    }

    /**
     * Three paths call this: onCreate, the action click when the checkbox is ticked, and every
     * onResume. It therefore runs at least twice on each launch, and any change here affects all
     * three paths.
     */
    private void setupToolbarSection() {
        ImagePanel imagePanel = new ImagePanel();
        FileSession fileSession = new FileSession();

        imagePanel.loadPanel();
        fileSession.openSession();
        imagePanel.resizePanel();
        imagePanel.fadePanel();
        imagePanel.hidePanel();
        fileSession.refreshSession();
        fileSession.lockSession();
    }

    /**
     * Called once from onCreate. ignoreSwipe is the only loader call before openSession, and
     * lockSession is the last session call.
     */
    private void setupMenuSection() {
        HomeFeedLoader feedLoader = new HomeFeedLoader();
        FileSession fileSession = new FileSession();

        feedLoader.ignoreSwipe();
        fileSession.openSession();
        feedLoader.sortItems();
        feedLoader.markRead();
        feedLoader.initPager();
        feedLoader.bumpCounter();
        feedLoader.pollStatus();
        feedLoader.buildBreadcrumbs();
        fileSession.syncSession();
        fileSession.checkSession();
        fileSession.flushSession();
        fileSession.lockSession();
    }

    /**
     * Called once from onCreate. onSplashFinished runs before openSession, and the five dispatcher
     * calls that follow all complete before the lock, read, archive and restore.
     */
    private void setupNetworkSection() {
        LoginFlowDispatcher dispatcher = new LoginFlowDispatcher();
        FileSession fileSession = new FileSession();

        dispatcher.onSplashFinished();
        fileSession.openSession();
        dispatcher.fetchBannerImages();
        dispatcher.openOnboardingStep();
        dispatcher.resetAuthCookies();
        dispatcher.checkPromoCodes();
        dispatcher.beginLoginAnimation();
        fileSession.lockSession();
        fileSession.readSession();
        fileSession.archiveSession();
        fileSession.restoreSession();
    }

    /**
     * Called once from onCreate. pollMessage is the only queue call before openSession, and the
     * queue calls finish before the session delete, sync and lock.
     */
    private void setupMediaSection() {
        MessageQueue messageQueue = new MessageQueue();
        FileSession fileSession = new FileSession();

        messageQueue.pollMessage();
        fileSession.openSession();
        messageQueue.pushMessage();
        messageQueue.peekMessage();
        messageQueue.drainMessages();
        messageQueue.clearMessages();
        messageQueue.sendMessage();
        messageQueue.countMessages();
        fileSession.deleteSession();
        fileSession.syncSession();
        fileSession.lockSession();
    }

    /**
     * Called once from onCreate. It opens the same ImagePanel/FileSession pair of types as
     * setupToolbarSection but uses a different panel sequence, and does not share instances with
     * it.
     */
    private void setupSettingsSection() {
        ImagePanel imagePanel = new ImagePanel();
        FileSession fileSession = new FileSession();

        imagePanel.loadPanel();
        fileSession.openSession();
        imagePanel.tintPanel();
        imagePanel.rotatePanel();
        imagePanel.drawPanel();
        imagePanel.measurePanel();
        fileSession.lockSession();
        fileSession.flushSession();
        fileSession.writeSession();
        fileSession.checkSession();
    }

    /**
     * Called once from onCreate. Only ignoreBack runs before openSession, and after the presenter
     * calls the session is deleted, closed and then read.
     */
    private void setupProfileSection() {
        LoginStepPresenter stepPresenter = new LoginStepPresenter();
        FileSession fileSession = new FileSession();

        stepPresenter.ignoreBack();
        fileSession.openSession();
        stepPresenter.checkPermissions();
        stepPresenter.closeDialog();
        stepPresenter.showProgress();
        stepPresenter.reloadPage();
        fileSession.deleteSession();
        fileSession.closeSession();
        fileSession.readSession();
    }

    /**
     * Called once from onCreate. showError is the only displayer call before openSession, and
     * restoreSession comes after closeSession.
     */
    private void setupSearchSection() {
        ErrorMessageDisplayer errorDisplayer = new ErrorMessageDisplayer();
        FileSession fileSession = new FileSession();

        errorDisplayer.showError();
        fileSession.openSession();
        errorDisplayer.hideError();
        errorDisplayer.logError();
        errorDisplayer.dismissError();
        errorDisplayer.retryError();
        errorDisplayer.copyError();
        fileSession.checkSession();
        fileSession.writeSession();
        fileSession.closeSession();
        fileSession.restoreSession();
    }

    /**
     * The last of the fourteen setup calls in onCreate. It is the only one here where openSession
     * comes before any call on its helper.
     */
    private void setupBannerSection() {
        FileSession fileSession = new FileSession();
        BannerPanel bannerPanel = new BannerPanel();

        fileSession.openSession();
        bannerPanel.showBanner();
        fileSession.lockSession();
        fileSession.writeSession();
        fileSession.refreshSession();
        bannerPanel.hideBanner();
        bannerPanel.animateBanner();
        bannerPanel.recycleBanner();
    }

    /**
     * Called by onCreate, by the action click when the checkbox is clear, and by the retry button.
     * Each call builds new OrderTracker and FileSession objects, so no state carries over between
     * runs.
     */
    private void resetStateSection() {
        OrderTracker orderTracker = new OrderTracker();
        FileSession fileSession  = new FileSession();

        orderTracker.trackOrder();
        fileSession.openSession();
        orderTracker.cancelOrder();
        orderTracker.refundOrder();
        orderTracker.shipOrder();
        fileSession.refreshSession();
        fileSession.closeSession();
        fileSession.archiveSession();
    }

    /**
     * The content view must be set before the findViewById calls below, and all setup methods
     * finish on the main thread before any listener is attached.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case nothing is
        // inflated and only an error is logged, and the later view lookups yield null and are
        // skipped.
        int layoutId = getResources().getIdentifier("aux_activity_help_log", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxHelpLogActivity", "Layout not found: aux_activity_help_log");
        }

        // scene 参数可以用于区分不同入口
        String scene = null;
        // getIntent is checked before the extra is read. An absent extra leaves scene null, which
        // shows as "default" in both the log and the status text.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxHelpLogActivity", "AuxHelpLogActivity created, scene=" + (scene != null ? scene : "default"));

        // The fourteen setup methods run back to back in this order. None reads a result from
        // another, because each keeps its helpers local.
        setupToolbarSection();

        resetStateSection();

        setupSettingsSection();

        setupSearchSection();

        setupDialogSection();

        setupMenuSection();

        setupNetworkSection();

        setupMediaSection();

        setupProfileSection();

        setupHeaderSection();

        setupFormSection();

        setupListSection();

        setupFooterSection();

        setupBannerSection();

        // Basic input wiring (controls are looked up by name in the layout)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the name does not exist in the app's resources, and the code below
        // treats 0 as "control not present".
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each name must map to a view of the cast type. onCreate has no try block, so a view of
        // another type under one of these names would throw here.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // This handler is bound to the main looper, so the worker thread started on click can hand
        // view updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The preferences file is private and named after the activity. The click handler writes
        // last_type, last_mode and last_action_ts with apply, and onResume reads the same keys
        // back.
        final SharedPreferences prefs = getSharedPreferences("AuxHelpLogActivity", MODE_PRIVATE);
        // On a normal start this text is soon replaced, because onResume runs right after onCreate
        // and overwrites it with "idle" or the last stored action.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // The spinner gets three fixed entries. The stored type is therefore alpha, beta or
            // gamma, or "none" when there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            // The try block covers only the synchronous part of the click. The sleeping thread and
            // the posted update run later, outside it.
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each absent control falls back to a neutral value: empty text,
                        // unchecked, type "none", or radio id -1.
                        String text = etInput != null ? etInput.getText().toString() : "";
                        boolean flag = cbEnable != null && cbEnable.isChecked();
                        String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        // getCheckedRadioButtonId returns -1 when nothing is checked. mode becomes
                        // "A" or "B" only when the checked id equals rb_a or rb_b, and otherwise
                        // stays "none".
                        int selectedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        String mode = "none";
                        if (selectedId == rbAId) mode = "A";
                        else if (selectedId == rbBId) mode = "B";

                        // The checkbox chooses which setup method reruns synchronously on this
                        // click: ticked reruns setupToolbarSection, clear reruns
                        // resetStateSection.
                        if (flag) {
                            setupToolbarSection();
                        } else {
                            resetStateSection();
                        }

                        // For example, text "hi" with the box ticked, beta selected and rb_a
                        // checked gives "Action: hi enable=true type=beta mode=A".
                        if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + flag + " type=" + type + " mode=" + mode);
                        // The indicator stays visible until the posted runnable hides it. Each
                        // click starts its own thread, so with overlapping clicks the first thread
                        // to finish hides it and sets "ready".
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
                                    // Math.random is in [0, 1), so the delay falls between 200 and
                                    // 599 ms. For example, 0.25 gives 200 + 100 = 300 ms.
                                    int delay = 200 + (int)(Math.random() * 400);
                                    // An interrupt only ends the sleep early, and the exception is
                                    // ignored so the update below is still posted.
                                    Thread.sleep(delay);
                                } catch (InterruptedException ignored) {}
                    // Views may only be changed on the UI thread, so the reset is posted through
                    // the main-looper handler rather than done on this worker thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (tvStatus != null) tvStatus.setText("AuxHelpLogActivity ready");
                            if (progress != null) progress.setVisibility(View.GONE);
                        }
                    });
                }
            }).start();
                    } catch (Exception e) {
                        // Any exception from reading the controls, from the chosen setup method or
                        // from the preferences edit is logged and swallowed, so the click does not
                        // end the activity.
                        Log.w("AuxHelpLogActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

            // Retry reruns resetStateSection, the same method the action click uses when the
            // checkbox is clear, and then sets the status to "Retry".
            if (btnRetryId != 0) {
            View btnR = findViewById(btnRetryId);
            if (btnR != null) btnR.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        resetStateSection();
                        if (tvStatus != null) tvStatus.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AuxHelpLogActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        try {
            // This runs on every resume, including the one right after onCreate, so
            // setupToolbarSection runs a second time on each launch.
            setupToolbarSection();
            SharedPreferences prefs = getSharedPreferences("AuxHelpLogActivity", MODE_PRIVATE);
            // The default of 0 means no action has ever been stored, and it selects the "idle"
            // text below.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again here because onCreate keeps its references in locals,
            // not fields.
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // When a stored action exists the text reads, for example, "last=<millis> type=beta
            // mode=A".
            if (tvStatus != null) tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception e) {
            // Any failure in the setup method, the lookup or the cast is logged as a warning
            // instead of escaping onResume.
            Log.w("AuxHelpLogActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
