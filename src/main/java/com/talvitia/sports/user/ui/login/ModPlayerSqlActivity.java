/*
 * Sets up a screen whose layout and widgets are found by resource name, skipping any whose id
 * resolves to 0 or whose view is null. Eight private run methods each make a fresh helper and a
 * fresh FileSession and call them in a fixed order. onCreate runs all eight once before wiring the
 * views. The action button runs runEnableFlow or runFirstBatch depending on the checkbox, shows
 * the form's values and saves them to SharedPreferences. onResume restores that saved status.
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

public class ModPlayerSqlActivity extends Activity {
    /**
     * Besides its run in onCreate, this is the fallback flow: it runs on each retry and when the
     * action button fires with the checkbox clear or missing.
     */
    private void runFirstBatch() {
        AccountRepository account = new AccountRepository();
        FileSession session = new FileSession();
        account.openAccount();
        session.openSession();
        account.fetchAccount();
        account.saveAccount();
        account.closeAccount();
        session.createSession();
        session.commitSession();
        session.writeEntry();
        session.deleteEntry();
    }

    private void runSecondBatch() {
        MessageQueue queue = new MessageQueue();
        FileSession session = new FileSession();
        queue.loadMessages();
        session.openSession();
        queue.sendMessage();
        queue.retryMessages();
        queue.clearMessages();
        session.unlockSession();
        session.commitSession();
        session.checkSession();
    }

    /**
     * Runs in onCreate, on each onResume and on an action with the box ticked, each time on new
     * validator and session objects.
     */
    private void runEnableFlow() {
        TokenValidator validator = new TokenValidator();
        FileSession session = new FileSession();
        validator.emptyCheck();
        session.openSession();
        validator.loadKeys();
        validator.checkSignature();
        validator.verifyOtp();
        validator.revokeSession();
        validator.validateFormat();
        session.syncSession();
        session.listEntries();
    }

    /**
     * Starts with the same two steps as runFourthBatch, onLoginCancelled and then openSession, but
     * on its own instances. onCreate runs it last.
     */
    private void runThirdBatch() {
        LoginFlowHub hub = new LoginFlowHub();
        FileSession session = new FileSession();
        hub.onLoginCancelled();
        session.openSession();
        hub.loadAccountData();
        hub.triggerBiometricLogin();
        hub.syncProfileOnce();
        hub.startAutoLogin();
        hub.recurseLoginCheck();
        hub.scheduleTokenRefresh();
        session.commitSession();
        session.lockSession();
        session.flushSession();
        session.unlockSession();
    }

    /**
     * Called in onCreate just before runThirdBatch. It shares that batch's opening steps but then
     * follows a shorter, different sequence.
     */
    private void runFourthBatch() {
        LoginFlowHub hub = new LoginFlowHub();
        FileSession session = new FileSession();
        hub.onLoginCancelled();
        session.openSession();
        hub.readSavedCredentials();
        hub.restartSessionFlow();
        hub.checkNetworkStatus();
        session.syncSession();
        session.commitSession();
        session.unlockSession();
    }

    private void runFifthBatch() {
        SyncServiceHelper sync = new SyncServiceHelper();
        FileSession session = new FileSession();
        sync.ignoreEvent();
        session.openSession();
        sync.openStore();
        sync.renderPreview();
        sync.pruneHistory();
        session.listEntries();
        session.readEntry();
        session.flushSession();
        session.checkSession();
    }

    private void runSixthBatch() {
        LoginStateHelper state = new LoginStateHelper();
        FileSession session = new FileSession();
        state.emptyHandler();
        session.openSession();
        state.encodeImage();
        state.warmUp();
        state.rotateDevice();
        session.listEntries();
        session.createSession();
        session.commitSession();
    }

    /**
     * The tracker is started before the session is opened, and the session work happens only after
     * stopTracking.
     */
    private void runSeventhBatch() {
        EventTracker tracker = new EventTracker();
        FileSession session = new FileSession();
        tracker.startTracking();
        session.openSession();
        tracker.trackEvent();
        tracker.flushEvents();
        tracker.stopTracking();
        session.closeSession();
        session.checkSession();
        session.flushSession();
        session.deleteEntry();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing layout gives id 0, so no content view is set and the later view lookups return
        // nothing.
        int layoutId = getResources().getIdentifier("mod_activity_player_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModPlayerSqlActivity", "Layout not found: mod_activity_player_sql");
        }
        // The optional scene extra is read here, and null is shown and logged as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ModPlayerSqlActivity", "ModPlayerSqlActivity created, scene=" + (scene != null ? scene : "default"));
        // All eight batches finish on the main thread before any view is looked up or any listener
        // is attached.
        runEnableFlow();
        runFirstBatch();
        runSixthBatch();
        runSecondBatch();
        runFifthBatch();
        runSeventhBatch();
        runFourthBatch();
        runThirdBatch();
        // Each name that is missing from this package's resources resolves to 0, and every view
        // below is fetched only for a non-zero id.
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
        // Gives the background thread a way to post view changes back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // This file name and these keys must match the ones onResume reads, or the restored status
        // comes back empty or "idle".
        final SharedPreferences prefs = getSharedPreferences("ModPlayerSqlActivity", MODE_PRIVATE);
        if (statusView != null) {
            // Replaced almost at once on first launch, because onResume follows onCreate and
            // rewrites the status.
            statusView.setText(scene != null ? scene : "default");
        }
        // Three fixed entries. The spinner starts on "alpha", so "none" only appears when the
        // spinner is absent.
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
                            // Defaults when a widget is missing: empty text, not enabled and type
                            // "none".
                            String input = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // -1 both when the group is absent and when nothing is checked. That
                            // value equals no resolved radio id, so mode remains "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == radioAId) {
                                mode = "A";
                            } else if (checkedId == radioBId) {
                                mode = "B";
                            }
                            // A ticked box runs runEnableFlow. Anything else, including a missing
                            // checkbox, runs runFirstBatch.
                            if (enabled) {
                                runEnableFlow();
                            } else {
                                runFirstBatch();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // The timestamp written here is always positive, and onResume uses
                            // that to tell a saved action from its default of 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The delay is 200 plus a truncated value from 0 to 399, giving 200 to
                            // 599 ms; for example, Math.random() of 0.25 gives 300 ms. It runs on
                            // a new thread so the click returns at once.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ex) {
                                        // ignore
                                    }
                                    // The status and progress changes go through the main-looper
                                    // handler, because views must not be changed from the
                                    // background thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ModPlayerSqlActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Logs only exceptions thrown during the click itself, not those
                            // thrown later in the started thread.
                            Log.w("ModPlayerSqlActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns runFirstBatch and shows "Retry". It does not save preferences or touch the
        // progress view.
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runFirstBatch();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ModPlayerSqlActivity", "Retry failed: " + ex.getMessage());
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
            // On first launch this is the second call to runEnableFlow, after the one in onCreate.
            runEnableFlow();
            SharedPreferences prefs = getSharedPreferences("ModPlayerSqlActivity", MODE_PRIVATE);
            // A default of 0 selects "idle". Otherwise, ts 500 with type gamma and mode B shows
            // "last=500 type=gamma mode=B".
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again, since onCreate only kept it in a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            // A failure in the flow or the lookup is logged as a warning, and onResume still
            // returns normally.
            Log.w("ModPlayerSqlActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
