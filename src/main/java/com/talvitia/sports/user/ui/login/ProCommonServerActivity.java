/*
 * Builds a screen whose layout and widgets are looked up by resource name at runtime, runs sixteen
 * setup helpers in a fixed order, then wires an action button and a retry button. The action click
 * reads the input, checkbox, spinner and radio group, shows a summary, and saves type, mode and a
 * timestamp to private preferences named after the class. It then starts a worker thread that
 * sleeps briefly and posts back to the main thread to reset the status and hide progress. onResume
 * reads those preferences back, so the last saved action survives restarts. Each setup helper
 * builds fresh objects, calls them in a fixed order and keeps nothing between calls.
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
 * Declares no fields; all state that outlives a call lives in the view hierarchy or in the
 * preferences file.
 */
public class ProCommonServerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Keep super first; the setup below depends on the activity being initialised.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then carries on
        // without a content view and only logs an error.
        int layoutId = getResources().getIdentifier("pro_activity_common_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProCommonServerActivity", "Layout not found: pro_activity_common_server");
        }
        // The scene extra is optional; when the intent or extra is missing, the log and the status
        // text both show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProCommonServerActivity", "ProCommonServerActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen helpers run once each, in this order; later clicks and onResume re-run
        // only the banner or text helper.
        setupBannerSection();
        setupTextSection();
        setupTabsExtraSection();
        setupTabSection();
        setupButtonSection();
        setupMenuSection();
        setupChartSection();
        setupExtraSection();
        setupSettingsSection();
        setupAlertSection();
        setupFooterSection();
        setupDialogSection();
        setupListExtraSection();
        setupListSection();
        setupToolbarSection();
        setupImageSection();

        // Views are looked up by resource name; a missing id leaves the view null
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are compared with the checked radio id on each click; with no button
        // checked the group returns -1, which matches neither.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the resource is the expected widget type; a mismatch throws here,
        // outside any try block.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputText = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread can hand view updates back to the UI
        // thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Same file name as in onResume; the keys written below must match the keys read there.
        final SharedPreferences prefs = getSharedPreferences("ProCommonServerActivity", MODE_PRIVATE);
        if (statusView != null) {
            // This text is replaced almost at once, because onResume always runs after onCreate
            // and rewrites the status.
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Three fixed entries; whichever is selected is stored as last_type on each action
            // click.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An empty string stands in when the input view is absent, so the
                            // status line still builds.
                            String inputValue = inputText != null ? inputText.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            // "none" is used when the spinner is missing or has no selection.
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // Example: with rb_b checked, checkedId equals rbBId and mode is "B";
                            // with nothing checked, -1 gives "none".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The checkbox decides which helper re-runs on this click: banner when
                            // checked, text otherwise.
                            if (enabled) {
                                setupBannerSection();
                            } else {
                                setupTextSection();
                            }

                            if (statusView != null) {
                                // Example: input "x", box checked, "beta" selected and rb_a
                                // checked give "Action: x enable=true type=beta mode=A".
                                statusView.setText("Action: " + inputValue + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                // The spinner stays visible until the posted runnable hides it.
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background; the millisecond timestamp is what
                            // onResume checks to tell a past action from none.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so quick repeated clicks each post
                            // their own reset when they finish.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast gives 0 to 399
                                        // and the delay ranges from 200 to 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the update
                                    // is posted through the main-looper handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                // Replaces the action summary once the delay ends.
                                                statusView.setText("ProCommonServerActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path is logged as a warning and dropped,
                            // so the activity keeps running.
                            Log.w("ProCommonServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry re-runs only the text helper and shows "Retry"; it neither
                            // writes preferences nor starts a thread.
                            setupTextSection();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProCommonServerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start and again on each return to the foreground.
        super.onResume();
        try {
            // The banner helper re-runs on each resume, building new objects each time.
            setupBannerSection();
            SharedPreferences prefs = getSharedPreferences("ProCommonServerActivity", MODE_PRIVATE);
            // A 0 default means no action has been saved; the status then reads "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept its references in locals,
            // not fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // Example: after choosing beta and A, the status reads "last=<millis> type=beta
                // mode=A".
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Failures while resuming are logged and swallowed so onResume still returns normally.
            Log.w("ProCommonServerActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Makes a new MailboxManager and FileSession on each call and drops both at return. As in
     * every helper, openSession comes second, after one call on the other object, and the
     * remaining session calls come last.
     */
    private void setupBannerSection() {
        MailboxManager ref = new MailboxManager();
        FileSession ctx = new FileSession();
        ref.ignoreSignal();
        ctx.openSession();
        ref.composeMessage();
        ref.prefetchImages();
        ref.recoverDraft();
        ref.purgeExpired();
        ref.previewAudio();
        ref.flushLogs();
        ctx.auditSession();
        ctx.lockSession();
        ctx.releaseSession();
        ctx.validateSession();
    }

    /**
     * Uses OrderTracker and, unlike the tab helper, ends its session calls with sync, close, save
     * and flush.
     */
    private void setupTextSection() {
        OrderTracker ref = new OrderTracker();
        FileSession ctx = new FileSession();
        ref.trackOrder();
        ctx.openSession();
        ref.findOrder();
        ref.createOrder();
        ref.cancelOrder();
        ref.shipOrder();
        ref.refundOrder();
        ctx.syncSession();
        ctx.closeSession();
        ctx.saveSession();
        ctx.flushSession();
    }

    /**
     * Shares LoginFlowRelay with setupExtraSection but calls a shorter, different sequence on it.
     */
    private void setupTabsExtraSection() {
        LoginFlowRelay ref = new LoginFlowRelay();
        FileSession ctx = new FileSession();
        ref.handleBackPress();
        ctx.openSession();
        ref.releaseWakeLock();
        ref.trackScreenView();
        ref.applyThemeSettings();
        ctx.releaseSession();
        ctx.validateSession();
        ctx.lockSession();
        ctx.auditSession();
    }

    /**
     * Second OrderTracker helper; it calls createOrder after confirmOrder and ends by resetting
     * and flushing the session.
     */
    private void setupTabSection() {
        OrderTracker ref = new OrderTracker();
        FileSession ctx = new FileSession();
        ref.trackOrder();
        ctx.openSession();
        ref.updateOrder();
        ref.listOrders();
        ref.lookupOrder();
        ref.confirmOrder();
        ref.createOrder();
        ref.closeOrder();
        ctx.resetSession();
        ctx.flushSession();
    }

    /**
     * Drives LoginFlowDispatcher through four calls, then releases, restores, syncs and closes the
     * session.
     */
    private void setupButtonSection() {
        LoginFlowDispatcher ref = new LoginFlowDispatcher();
        FileSession ctx = new FileSession();
        ref.onSplashFinished();
        ctx.openSession();
        ref.openOnboardingStep();
        ref.renderWelcomeCard();
        ref.beginLoginAnimation();
        ctx.releaseSession();
        ctx.restoreSession();
        ctx.syncSession();
        ctx.closeSession();
    }

    /**
     * Applies six FilterPanel calls, then audits, releases, closes and resets the session.
     */
    private void setupMenuSection() {
        FilterPanel ref = new FilterPanel();
        FileSession ctx = new FileSession();
        ref.applyFilter();
        ctx.openSession();
        ref.resetFilter();
        ref.selectFilter();
        ref.invertFilter();
        ref.blurFilter();
        ref.sharpenFilter();
        ctx.auditSession();
        ctx.releaseSession();
        ctx.closeSession();
        ctx.resetSession();
    }

    /**
     * Calls LoginDelayChainThree from queueTask through finishTask, then releases and resets the
     * session.
     */
    private void setupChartSection() {
        LoginDelayChainThree ref = new LoginDelayChainThree();
        FileSession ctx = new FileSession();
        ref.queueTask();
        ctx.openSession();
        ref.cancelTask();
        ref.retryTask();
        ref.pauseTask();
        ref.resumeTask();
        ref.finishTask();
        ctx.releaseSession();
        ctx.resetSession();
    }

    /**
     * The longer LoginFlowRelay sequence, adding recordLastLogin, cancelPendingRequests and
     * clearCaptchaInput.
     */
    private void setupExtraSection() {
        LoginFlowRelay ref = new LoginFlowRelay();
        FileSession ctx = new FileSession();
        ref.handleBackPress();
        ctx.openSession();
        ref.applyThemeSettings();
        ref.releaseWakeLock();
        ref.recordLastLogin();
        ref.cancelPendingRequests();
        ref.clearCaptchaInput();
        ctx.validateSession();
        ctx.reviewSession();
        ctx.resetSession();
        ctx.syncSession();
    }

    /**
     * Calls RequestQueue from emptyRetry to dequeueRequest, then closes, flushes and commits the
     * session.
     */
    private void setupSettingsSection() {
        RequestQueue ref = new RequestQueue();
        FileSession ctx = new FileSession();
        ref.emptyRetry();
        ctx.openSession();
        ref.dispatchNext();
        ref.decodeResponse();
        ref.compressPayload();
        ref.abortRequest();
        ref.dequeueRequest();
        ctx.closeSession();
        ctx.flushSession();
        ctx.commitSession();
    }

    /**
     * Calls ViewBinder six times after clearTags, then reviews, locks and resets the session.
     */
    private void setupAlertSection() {
        ViewBinder ref = new ViewBinder();
        FileSession ctx = new FileSession();
        ref.clearTags();
        ctx.openSession();
        ref.formatDates();
        ref.hideCursor();
        ref.pruneHistory();
        ref.warmLoader();
        ref.replayMacro();
        ref.clipCorners();
        ctx.reviewSession();
        ctx.lockSession();
        ctx.resetSession();
    }

    /**
     * Calls FooterPanel, then flushes and releases the session.
     */
    private void setupFooterSection() {
        FooterPanel ref = new FooterPanel();
        FileSession ctx = new FileSession();
        ref.renderFooter();
        ctx.openSession();
        ref.showFooterLinks();
        ref.hideFooter();
        ref.updateFooter();
        ctx.flushSession();
        ctx.releaseSession();
    }

    /**
     * Runs CaptchaHandler from generateCaptcha to hideCaptcha, then audits and saves the session.
     */
    private void setupDialogSection() {
        CaptchaHandler ref = new CaptchaHandler();
        FileSession ctx = new FileSession();
        ref.generateCaptcha();
        ctx.openSession();
        ref.validateCaptcha();
        ref.refreshCaptcha();
        ref.playCaptchaAudio();
        ref.showCaptcha();
        ref.hideCaptcha();
        ctx.auditSession();
        ctx.saveSession();
    }

    /**
     * Loads four resource groups through LoginDelayChainSix after strings, then saves, resets and
     * flushes the session.
     */
    private void setupListExtraSection() {
        LoginDelayChainSix ref = new LoginDelayChainSix();
        FileSession ctx = new FileSession();
        ref.loadStrings();
        ctx.openSession();
        ref.loadColors();
        ref.loadAnimators();
        ref.loadLayouts();
        ref.loadDrawables();
        ctx.saveSession();
        ctx.resetSession();
        ctx.flushSession();
    }

    /**
     * Uses LoginDelayChainSix with a wider load order than the list-extra helper, including
     * dimens, styles and menus.
     */
    private void setupListSection() {
        LoginDelayChainSix ref = new LoginDelayChainSix();
        FileSession ctx = new FileSession();
        ref.loadStrings();
        ctx.openSession();
        ref.loadColors();
        ref.loadDrawables();
        ref.loadDimens();
        ref.loadStyles();
        ref.loadLayouts();
        ref.loadMenus();
        ctx.syncSession();
        ctx.closeSession();
        ctx.lockSession();
        ctx.reviewSession();
    }

    /**
     * Calls ContactBuffer from openBuffer to sizeBuffer, then resets, validates and syncs the
     * session.
     */
    private void setupToolbarSection() {
        ContactBuffer ref = new ContactBuffer();
        FileSession ctx = new FileSession();
        ref.openBuffer();
        ctx.openSession();
        ref.closeBuffer();
        ref.readBuffer();
        ref.writeBuffer();
        ref.resetBuffer();
        ref.flushBuffer();
        ref.sizeBuffer();
        ctx.resetSession();
        ctx.validateSession();
        ctx.syncSession();
    }

    /**
     * Calls ImagePanel from loadThumbnail to saveImage, then closes and resets the session.
     */
    private void setupImageSection() {
        ImagePanel ref = new ImagePanel();
        FileSession ctx = new FileSession();
        ref.loadThumbnail();
        ctx.openSession();
        ref.scaleImage();
        ref.cropImage();
        ref.rotateImage();
        ref.saveImage();
        ctx.closeSession();
        ctx.resetSession();
    }

}
