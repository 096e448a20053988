/*
 * Shows a screen found by layout name, runs nine private routines at creation, and binds optional
 * form widgets to an action and a retry button. Each routine makes a fresh helper object and a
 * FileSession as locals and calls them in a fixed order, with openSession called once near the
 * start. restoreSession and resetSession are the only routines also reached after creation: the
 * action button picks one by the checkbox, retry runs resetSession, and onResume runs
 * restoreSession before showing the type, mode and time last saved to this activity's private
 * preferences.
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

public class ExtBaseAppActivity extends Activity {
    /**
     * Tracks login, error and purchase events between startTracking and stopTracking, flushing
     * once before the error and purchase calls; the session calls that follow end with
     * verifyChecksums after releaseLocks.
     */
    private void initPaymentBridge() {
  EventTracker eventTracker = new EventTracker();
  FileSession fileSession = new FileSession();

  eventTracker.startTracking();
  fileSession.openSession();
  eventTracker.trackLogin();
  eventTracker.flushEvents();
  eventTracker.trackError();
  eventTracker.trackPurchase();
  eventTracker.stopTracking();
  fileSession.syncMetadata();
  fileSession.persistState();
  fileSession.releaseLocks();
  fileSession.verifyChecksums();
}

    /**
     * The router makes six calls between openSession and closeSession, then the session runs sync,
     * compaction, rotation and flush in that order.
     */
    private void initUiTheme() {
  SessionRouter sessionRouter = new SessionRouter();
  FileSession fileSession = new FileSession();

  sessionRouter.clearBadges();
  fileSession.openSession();
  sessionRouter.showError();
  sessionRouter.reconnect();
  sessionRouter.dispatchEvent();
  sessionRouter.loadHome();
  sessionRouter.restoreState();
  sessionRouter.closeSession();
  fileSession.syncMetadata();
  fileSession.compactLog();
  fileSession.rotateLogs();
  fileSession.flushWrites();
}

    private void initMediaCache() {
  LoginFlowRelay loginRelay = new LoginFlowRelay();
  FileSession fileSession = new FileSession();

  loginRelay.handleBackPress();
  fileSession.openSession();
  loginRelay.restoreWindowState();
  loginRelay.startPasswordReset();
  loginRelay.fetchRegionOptions();
  fileSession.reloadConfig();
  fileSession.flushWrites();
}

    /**
     * Chain steps go begin, schedule, await, skip, end; the session is opened between begin and
     * schedule, and its index and config are refreshed last.
     */
    private void initRouteTable() {
  LoginDelayChainSix chainSix = new LoginDelayChainSix();
  FileSession fileSession = new FileSession();

  chainSix.beginChain();
  fileSession.openSession();
  chainSix.scheduleStep();
  chainSix.awaitStep();
  chainSix.skipStep();
  chainSix.endChain();
  fileSession.trimCache();
  fileSession.compactLog();
  fileSession.refreshIndex();
  fileSession.reloadConfig();
}

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no layout of this name getIdentifier returns 0, no content view is set, and every
        // widget lookup below comes back null and is skipped.
        int layoutId = getResources().getIdentifier("ext_activity_base_app", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtBaseAppActivity", "Layout not found: ext_activity_base_app");
        }

        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtBaseAppActivity", "ExtBaseAppActivity created, scene=" + (scene != null ? scene : "default"));
        // restoreSession and resetSession run first, then the seven init routines, all on the main
        // thread before any view is bound.
        restoreSession();
        resetSession();
        initUiTheme();
        initLocaleBundle();
        initMediaCache();
        initPermissionCheck();
        initPaymentBridge();
        initRouteTable();
        initPushChannel();

        // A result of 0 marks the widget as missing, and the code checks for it before calling
        // findViewById.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        final Handler handler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name to read the values the action button writes here.
        final SharedPreferences prefs = getSharedPreferences("ExtBaseAppActivity", Activity.MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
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
                            String input = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            // Without the radio group checked is -1, which equals neither
                            // looked-up id (getIdentifier gives 0 or a real id), so mode stays
                            // none; the rb_a id maps to A and the rb_b id to B.
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checked == modeAId) {
                                mode = "A";
                            } else if (checked == modeBId) {
                                mode = "B";
                            }
                            // A ticked box runs restoreSession and a clear or missing box runs
                            // resetSession; either one builds new helpers on each click.
                            if (enabled) {
                                ExtBaseAppActivity.this.restoreSession();
                            } else {
                                ExtBaseAppActivity.this.resetSession();
                            }
                            if (statusView != null) {
                                // Input x, box clear, alpha selected and nothing checked give
                                // Action: x enable=false type=alpha mode=none.
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // The three keys are written in one editor; apply() saves them without
                            // blocking the click, and last_action_ts is the current time in
                            // milliseconds.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The worker sleeps 200 plus 0 to 399 ms, so 200 to 599 ms in all (at
                            // Math.random() 0.25 that is 300 ms); an interrupt only cuts the wait
                            // short.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The status text reset and the hiding of the progress view
                                    // happen on the main thread through the handler, once the wait
                                    // is over.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ExtBaseAppActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ExtBaseAppActivity", "Action failed: " + ex.getMessage());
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
                    public void onClick(View v) {
                        try {
                            // Retry runs resetSession and sets Retry; it writes no preferences and
                            // leaves the progress view alone.
                            ExtBaseAppActivity.this.resetSession();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ExtBaseAppActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume, including the one right after onCreate, so on first launch
            // restoreSession runs twice.
            restoreSession();
            SharedPreferences prefs = getSharedPreferences("ExtBaseAppActivity", Activity.MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // The stored summary replaces the scene text set in onCreate; with no saved action
                // lastTs is the default 0 and idle is shown, otherwise for example last=9000
                // type=beta mode=A.
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ExtBaseAppActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Runs from onCreate, onResume and the action button with the box ticked; the chain ends
     * before the session's log rotation, config reload and metadata sync.
     */
    private void restoreSession() {
  LoginDelayChainFive chainFive = new LoginDelayChainFive();
  FileSession fileSession = new FileSession();

  chainFive.beginChain();
  fileSession.openSession();
  chainFive.scheduleStep();
  chainFive.awaitStep();
  chainFive.endChain();
  fileSession.rotateLogs();
  fileSession.reloadConfig();
  fileSession.syncMetadata();
}

    /**
     * openSession comes first, before the banner is loaded; the banner's rotation, pause, refresh
     * and hide calls all come after the session's close, lock release, sync, compaction and index
     * refresh. Runs from onCreate, from retry and from the action button with the box clear.
     */
    private void resetSession() {
  FileSession fileSession = new FileSession();
  BannerPanel bannerPanel = new BannerPanel();

  fileSession.openSession();
  bannerPanel.loadBanner();
  fileSession.verifyChecksums();
  fileSession.closeStreams();
  fileSession.releaseLocks();
  fileSession.syncMetadata();
  fileSession.compactLog();
  fileSession.refreshIndex();
  bannerPanel.startRotation();
  bannerPanel.pauseRotation();
  bannerPanel.refreshBanner();
  bannerPanel.hideBanner();
}

    /**
     * emptyHandler runs before openSession, then the helper's SDK, frame, spinner and sample
     * calls; the session finishes with index refresh, persist, lock release and temp-file clear.
     */
    private void initPushChannel() {
  LoginStateHelper stateHelper = new LoginStateHelper();
  FileSession fileSession = new FileSession();

  stateHelper.emptyHandler();
  fileSession.openSession();
  stateHelper.initSdk();
  stateHelper.captureFrame();
  stateHelper.hideSpinner();
  stateHelper.flushSamples();
  fileSession.refreshIndex();
  fileSession.persistState();
  fileSession.releaseLocks();
  fileSession.clearTempFiles();
}

    /**
     * The footer is attached before openSession and detached before closeStreams, with checksum
     * verification and log compaction after the close.
     */
    private void initLocaleBundle() {
  FooterPanel footerPanel = new FooterPanel();
  FileSession fileSession = new FileSession();

  footerPanel.attach();
  fileSession.openSession();
  footerPanel.bindLinks();
  footerPanel.updateCopyright();
  footerPanel.applyTheme();
  footerPanel.detach();
  fileSession.closeStreams();
  fileSession.verifyChecksums();
  fileSession.compactLog();
}

    /**
     * The chain calls run begin, queue, cancel, extend, reset and finish around openSession,
     * followed by the session's index refresh, log rotation and metadata sync.
     */
    private void initPermissionCheck() {
  LoginDelayChainThree chainThree = new LoginDelayChainThree();
  FileSession fileSession = new FileSession();

  chainThree.beginChain();
  fileSession.openSession();
  chainThree.queueDelay();
  chainThree.cancelPending();
  chainThree.extendDelay();
  chainThree.resetTimer();
  chainThree.finishChain();
  fileSession.refreshIndex();
  fileSession.rotateLogs();
  fileSession.syncMetadata();
}
}
