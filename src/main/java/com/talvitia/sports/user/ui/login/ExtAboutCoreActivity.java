/*
 * Shows a screen whose layout and widgets are found by resource name at run time, runs eight
 * private setup routines, and wires an action button and a retry button. Each routine builds its
 * own helper and FileSession as locals and calls them in one set order, with openSession called
 * right after the helper's first call. The action button reads the form, picks applyLoginState or
 * clearLoginState from the checkbox, saves type, mode and a timestamp to private preferences, and
 * shows a progress view for a short random wait. onResume runs applyLoginState again and shows
 * what those preferences last stored.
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

public class ExtAboutCoreActivity extends Activity {
    /**
     * Creates a MusicPlayerController and a FileSession on every call and keeps neither in a
     * field; drainBuffer runs before openSession, and the three later player calls all come before
     * the session's sync, flush and close steps.
     */
    private void initNetworkSetup() {
  MusicPlayerController musicPlayer = new MusicPlayerController();
  FileSession fileSession = new FileSession();

  musicPlayer.drainBuffer();
  fileSession.openSession();
  musicPlayer.bufferTrack();
  musicPlayer.exportPlaylist();
  musicPlayer.saveMixPreset();
  fileSession.syncMetadata();
  fileSession.flushWrites();
  fileSession.closeStreams();
}

    private void initDisplayPanel() {
  LoginFlowRouter router = new LoginFlowRouter();
  FileSession fileSession = new FileSession();

  router.dismissKeyboardOnTap();
  fileSession.openSession();
  router.verifyEmailAddress();
  router.readRecentLogins();
  router.refreshTokenCache();
  fileSession.trimCache();
  fileSession.clearTempFiles();
  fileSession.closeStreams();
  fileSession.releaseLocks();
}

    private void initSyncTasks() {
  LoginDelayChainThree loginDelay = new LoginDelayChainThree();
  FileSession fileSession = new FileSession();

  loginDelay.beginChain();
  fileSession.openSession();
  loginDelay.scheduleRetry();
  loginDelay.awaitTimeout();
  loginDelay.resumeChain();
  fileSession.clearTempFiles();
  fileSession.trimCache();
  fileSession.closeStreams();
  fileSession.releaseLocks();
}

    /**
     * The tracker's six tracking calls sit between openSession and the session's persist, flush
     * and close steps; flushEvents comes before trackSessionEnd and trackImpression, so those two
     * are issued after the flush.
     */
    private void initStorageLayer() {
  EventTracker eventTracker = new EventTracker();
  FileSession fileSession = new FileSession();

  eventTracker.startTracking();
  fileSession.openSession();
  eventTracker.trackScreenView();
  eventTracker.trackClick();
  eventTracker.trackScroll();
  eventTracker.flushEvents();
  eventTracker.trackSessionEnd();
  eventTracker.trackImpression();
  fileSession.persistState();
  fileSession.flushWrites();
  fileSession.closeStreams();
}

    private void initAccountFlow() {
  LoginFlowDispatcher dispatcher = new LoginFlowDispatcher();
  FileSession fileSession = new FileSession();

  dispatcher.onSplashFinished();
  fileSession.openSession();
  dispatcher.checkPromoCodes();
  dispatcher.renderWelcomeCard();
  dispatcher.openOnboardingStep();
  dispatcher.restoreDraftLogin();
  dispatcher.mirrorSessionState();
  fileSession.verifyChecksums();
  fileSession.clearTempFiles();
  fileSession.rotateLogs();
  fileSession.closeStreams();
  fileSession.releaseLocks();
}

    /**
     * Runs from onCreate, from every onResume and from the action button when the checkbox is
     * ticked, so one launch runs it twice, once in onCreate and once in onResume. Each run builds
     * new SessionRouter and FileSession objects, and here releaseLocks is called before
     * closeStreams.
     */
    private void applyLoginState() {
  SessionRouter sessionRouter = new SessionRouter();
  FileSession fileSession = new FileSession();

  sessionRouter.clearBadges();
  fileSession.openSession();
  sessionRouter.logout();
  sessionRouter.updateBadge();
  sessionRouter.showError();
  sessionRouter.renderTabs();
  sessionRouter.refreshFeed();
  fileSession.reloadConfig();
  fileSession.releaseLocks();
  fileSession.closeStreams();
}

    /**
     * Runs from onCreate, from the action button when the checkbox is clear or missing, and from
     * the retry button; unlike applyLoginState it calls closeStreams and then releaseLocks.
     */
    private void clearLoginState() {
  SessionRouter sessionRouter = new SessionRouter();
  FileSession fileSession = new FileSession();

  sessionRouter.clearBadges();
  fileSession.openSession();
  sessionRouter.pingServer();
  sessionRouter.hideKeyboard();
  sessionRouter.startPlayback();
  sessionRouter.notifyListeners();
  fileSession.syncMetadata();
  fileSession.refreshIndex();
  fileSession.trimCache();
  fileSession.compactLog();
  fileSession.closeStreams();
  fileSession.releaseLocks();
}

    private void initAnalytics() {
  AnalyticsHelper analytics = new AnalyticsHelper();
  FileSession fileSession = new FileSession();

  analytics.initTracker();
  fileSession.openSession();
  analytics.logScreen();
  analytics.logEvent();
  analytics.uploadBatch();
  analytics.resetCounters();
  fileSession.persistState();
  fileSession.releaseLocks();
  fileSession.closeStreams();
}

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier yields 0 when no layout of that name is packaged; the activity then goes
        // on without a content view, later findViewById calls find nothing, and each null check
        // below skips that widget.
        int layoutId = getResources().getIdentifier("ext_activity_about_core", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtAboutCoreActivity", "Layout not found: ext_activity_about_core");
        }

        // A missing intent and a missing scene extra both leave scene null, which the log and the
        // status view show as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtAboutCoreActivity", "ExtAboutCoreActivity created, scene=" + (scene != null ? scene : "default"));
        // All eight setup routines run in this order on the main thread before any widget is
        // looked up or bound.
        applyLoginState();
        clearLoginState();
        initDisplayPanel();
        initSyncTasks();
        initAnalytics();
        initAccountFlow();
        initStorageLayer();
        initNetworkSetup();

        // A result of 0 means the name is not in the resources, and the matching view is then
        // treated as absent.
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

        // Each cast needs the view under that id to be of the named widget type. These locals are
        // final so the click listeners and posted runnables below can use them.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputField = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableBox = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // UI updates back to the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // onResume opens a preferences file under this same name to read last_type, last_mode and
        // last_action_ts, so the two names must match.
        final SharedPreferences prefs = getSharedPreferences("ExtAboutCoreActivity", Activity.MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpinner != null) {
            // A spinner starts on position 0, so type reads alpha until the user picks another
            // entry.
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
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // Without a checked button the group returns -1, which never equals an
                            // id from getIdentifier (0 or a real id), so mode stays none; the rb_a
                            // id maps to A and the rb_b id to B.
                            if (checked == modeAId) {
                                mode = "A";
                            } else if (checked == modeBId) {
                                mode = "B";
                            }
                            if (enabled) {
                                ExtAboutCoreActivity.this.applyLoginState();
                            } else {
                                ExtAboutCoreActivity.this.clearLoginState();
                            }
                            if (statusView != null) {
                                // For input abc, the box ticked, beta picked and rb_b checked, the
                                // text reads Action: abc enable=true type=beta mode=B.
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() commits in the background; a stored timestamp above 0 makes
                            // onResume show these values instead of idle.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the sleep lasts 200 to 599 ms; at 0.5 it is 400 ms.
                                        // An interrupt ends the wait early and the post below
                                        // still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ExtAboutCoreActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception thrown while reading the form, saving or starting the
                            // thread is logged with its message and not rethrown.
                            Log.w("ExtAboutCoreActivity", "Action failed: " + ex.getMessage());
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
                            // Retry runs only clearLoginState and sets the status text; it leaves
                            // the preferences and the progress view as they are.
                            ExtAboutCoreActivity.this.clearLoginState();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ExtAboutCoreActivity", "Retry failed: " + ex.getMessage());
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
            // Also runs right after onCreate, so the scene text set there is replaced below by the
            // stored summary or idle.
            applyLoginState();
            SharedPreferences prefs = getSharedPreferences("ExtAboutCoreActivity", Activity.MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // With last_action_ts 5000, type gamma and mode A the text is last=5000 type=gamma
                // mode=A; with nothing stored lastTs is the default 0 and idle is shown.
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ExtAboutCoreActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
