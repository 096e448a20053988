/*
 * Runs fixed sequences of helper calls and drives a small form screen. onCreate sets a layout
 * found by name, runs thirteen private step methods once each, then looks up the form widgets and
 * wires an action button and a retry button. Each step method builds its own helper object and
 * FileSession, calls the helper once, opens the session, then mixes further helper and session
 * calls. An action click runs step L or O depending on the checkbox, shows a summary, and saves
 * type, mode and a timestamp in private preferences that onResume reads back after rerunning step
 * L.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Activity;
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
 * Every step method is private and takes no arguments, so it can be reached only from onCreate,
 * the two click listeners and onResume in this class.
 */
public class BaseAppApiActivity extends Activity {

    /**
     * Each call builds a new AnalyticsHelper and FileSession as locals; start runs before the
     * session is opened, and close is the last call on the session.
     */
    private void runApiStepC() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        FileSession fileSession = new FileSession();
        analyticsHelper.start();
        fileSession.open();
        analyticsHelper.stop();
        analyticsHelper.flush();
        analyticsHelper.record();
        analyticsHelper.track();
        fileSession.flush();
        fileSession.sync();
        fileSession.close();
    }

    /**
     * Same shape with a MusicPlayerController: drainBuffer comes before open, and three more
     * player calls run before the session reads, syncs and closes.
     */
    private void runApiStepD() {
        MusicPlayerController musicPlayerController = new MusicPlayerController();
        FileSession fileSession = new FileSession();
        musicPlayerController.drainBuffer();
        fileSession.open();
        musicPlayerController.syncWithCloud();
        musicPlayerController.transcodeAudio();
        musicPlayerController.lockOrientation();
        fileSession.read();
        fileSession.sync();
        fileSession.close();
    }

    /**
     * prepare runs before the session opens, then commit, finish and cancel in that order; the
     * session is written and locked before close.
     */
    private void runApiStepE() {
        LoginDelayChainThree loginDelayChainThree = new LoginDelayChainThree();
        FileSession fileSession = new FileSession();
        loginDelayChainThree.prepare();
        fileSession.open();
        loginDelayChainThree.commit();
        loginDelayChainThree.finish();
        loginDelayChainThree.cancel();
        fileSession.write();
        fileSession.lock();
        fileSession.close();
    }

    private void runApiStepF() {
        SyncServiceHelper syncServiceHelper = new SyncServiceHelper();
        FileSession fileSession = new FileSession();
        syncServiceHelper.ignoreEvent();
        fileSession.open();
        syncServiceHelper.refreshWidgets();
        syncServiceHelper.uploadAttachments();
        syncServiceHelper.queueNotification();
        syncServiceHelper.clearSession();
        fileSession.lock();
        fileSession.flush();
        fileSession.close();
    }

    /**
     * This step and step N end with release instead of close; ignoreSignal is the only mailbox
     * call made before open.
     */
    private void runApiStepG() {
        MailboxManager mailboxManager = new MailboxManager();
        FileSession fileSession = new FileSession();
        mailboxManager.ignoreSignal();
        fileSession.open();
        mailboxManager.recordClick();
        mailboxManager.archiveMail();
        mailboxManager.invalidateCache();
        mailboxManager.recoverDraft();
        mailboxManager.verifyChecksum();
        fileSession.delete();
        fileSession.sync();
        fileSession.release();
    }

    /**
     * Uses the same MailboxManager type as step G but a separate instance, again with ignoreSignal
     * before open; six mailbox calls run before the session is read and closed.
     */
    private void runApiStepH() {
        MailboxManager mailboxManager = new MailboxManager();
        FileSession fileSession = new FileSession();
        mailboxManager.ignoreSignal();
        fileSession.open();
        mailboxManager.reconnectSocket();
        mailboxManager.compressPayload();
        mailboxManager.loadDrafts();
        mailboxManager.recoverDraft();
        mailboxManager.syncClock();
        mailboxManager.resizeLayout();
        fileSession.read();
        fileSession.close();
    }

    /**
     * Same helper type as step E, with prepare again before open, then stage, expire and relay;
     * the session is renamed, unlocked, copied and locked before close.
     */
    private void runApiStepI() {
        LoginDelayChainThree loginDelayChainThree = new LoginDelayChainThree();
        FileSession fileSession = new FileSession();
        loginDelayChainThree.prepare();
        fileSession.open();
        loginDelayChainThree.stage();
        loginDelayChainThree.expire();
        loginDelayChainThree.relay();
        fileSession.rename();
        fileSession.unlock();
        fileSession.copy();
        fileSession.lock();
        fileSession.close();
    }

    /**
     * reset is the only OrderTracker call before open; the other six follow it, then the session
     * is unlocked, written and read before close.
     */
    private void runApiStepJ() {
        OrderTracker orderTracker = new OrderTracker();
        FileSession fileSession = new FileSession();
        orderTracker.reset();
        fileSession.open();
        orderTracker.track();
        orderTracker.flush();
        orderTracker.count();
        orderTracker.measure();
        orderTracker.record();
        orderTracker.clear();
        fileSession.unlock();
        fileSession.write();
        fileSession.read();
        fileSession.close();
    }

    /**
     * load runs before open, and parse, validate, merge and apply follow in that order; the
     * session is then read, locked and sealed before close.
     */
    private void runApiStepK() {
        AppConfigReader appConfigReader = new AppConfigReader();
        FileSession fileSession = new FileSession();
        appConfigReader.load();
        fileSession.open();
        appConfigReader.parse();
        appConfigReader.validate();
        appConfigReader.merge();
        appConfigReader.apply();
        fileSession.read();
        fileSession.lock();
        fileSession.seal();
        fileSession.close();
    }

    /**
     * Reached from three places: first in onCreate, on each onResume, and from an action click
     * with the checkbox ticked.
     */
    private void runApiStepL() {
        LoginStateHelper loginStateHelper = new LoginStateHelper();
        FileSession fileSession = new FileSession();
        loginStateHelper.restoreSession();
        fileSession.open();
        loginStateHelper.encodeImage();
        loginStateHelper.showSpinner();
        loginStateHelper.initSdk();
        loginStateHelper.mergeTiles();
        loginStateHelper.splitTiles();
        fileSession.rename();
        fileSession.sync();
        fileSession.read();
        fileSession.close();
    }

    private void runApiStepM() {
        SyncServiceHelper syncServiceHelper = new SyncServiceHelper();
        FileSession fileSession = new FileSession();
        syncServiceHelper.ignoreEvent();
        fileSession.open();
        syncServiceHelper.clearSession();
        syncServiceHelper.fetchProfile();
        syncServiceHelper.refreshWidgets();
        syncServiceHelper.stopService();
        fileSession.unlock();
        fileSession.seal();
        fileSession.flush();
        fileSession.close();
    }

    /**
     * Ends, like step G, with delete and release, after four SessionRouter calls.
     */
    private void runApiStepN() {
        SessionRouter sessionRouter = new SessionRouter();
        FileSession fileSession = new FileSession();
        sessionRouter.clearBadges();
        fileSession.open();
        sessionRouter.startPlayback();
        sessionRouter.sortEntries();
        sessionRouter.openSettings();
        sessionRouter.loadHome();
        fileSession.delete();
        fileSession.release();
    }

    /**
     * Reached from onCreate, from an action click with the checkbox clear, and from every retry
     * click.
     */
    private void runApiStepO() {
        LoginRouter loginRouter = new LoginRouter();
        FileSession fileSession = new FileSession();
        loginRouter.ignoreCallback();
        fileSession.open();
        loginRouter.clearCookies();
        loginRouter.saveDraft();
        loginRouter.updateBadge();
        loginRouter.initViews();
        fileSession.unlock();
        fileSession.copy();
        fileSession.lock();
        fileSession.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name, so 0 means missing; the screen
        // then has no content view, the widget lookups below find nothing, and the null checks
        // skip every widget.
        int layoutId = getResources().getIdentifier("base_activity_app_api", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseAppApiActivity", "Layout not found: base_activity_app_api");
        }

        // getStringExtra gives null when the extra is absent; a null scene is logged and later
        // shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseAppApiActivity", "BaseAppApiActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs all thirteen steps once, synchronously on the main thread and before any widget is
        // looked up, in this fixed order rather than by letter.
        runApiStepL();
        runApiStepO();
        runApiStepK();
        runApiStepJ();
        runApiStepN();
        runApiStepE();
        runApiStepD();
        runApiStepF();
        runApiStepI();
        runApiStepH();
        runApiStepC();
        runApiStepM();
        runApiStepG();

        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int titleId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each widget stays null when its id name is unknown, and every later use checks for null;
        // the casts expect these ids to name views of the given types.
        final TextView tvStatus = (titleId != 0) ? (TextView) findViewById(titleId) : null;
        final View progressLoading = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = (checkId != 0) ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = (modeId != 0) ? (RadioGroup) findViewById(modeId) : null;
        // Bound to the main looper so the delay thread started by a click can post its view
        // changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // The same file is read in onResume; each click writes last_type, last_mode and
        // last_action_ts into it.
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseAppApiActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Three fixed choices; the selected item's text becomes the type saved on each click.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // The listener is set only when both the id name and the view exist; otherwise the button
        // gets no listener.
        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to "", false, "none" and -1, so the status
                            // line and saved values are always filled.
                            String inputText = (etInput != null) ? etInput.getText().toString() : "";
                            boolean checked = (cbEnable != null) && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // is also used when the group is missing.
                            int selectedMode = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeValue = "none";
                            // Example: with rb_b checked, selectedMode equals modeBId and
                            // modeValue becomes "B"; with nothing checked, -1 matches neither id,
                            // since getIdentifier never returns -1, and it stays "none".
                            if (selectedMode == modeAId) {
                                modeValue = "A";
                            } else if (selectedMode == modeBId) {
                                modeValue = "B";
                            }

                            // Ticked runs step L; clear or missing runs step O.
                            if (checked) {
                                runApiStepL();
                            } else {
                                runApiStepO();
                            }

                            if (tvStatus != null) {
                                // Example: input "abc", box ticked, "beta" selected and rb_a
                                // checked gives "Action: abc enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + inputText + " enable=" + checked + " type=" + type + " mode=" + modeValue);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background; the wall-clock timestamp is above 0, so onResume will
                            // show it instead of "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Restore the status text and hide the progress after a short random delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The pause is 200 to 599 ms: Math.random() is below 1, so
                                        // the product is below 400 and the cast truncates it to
                                        // 0..399; an interrupt just ends the pause early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through mainHandler rather than run on this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("BaseAppApiActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click, including one from the step call, is
                            // logged and dropped so the listener never throws; changes made before
                            // the failure stay in place.
                            Log.w("BaseAppApiActivity", "Action failed: " + e.getMessage());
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
                            // Retry only reruns step O and sets "Retry"; it saves nothing to
                            // preferences and leaves the progress view alone.
                            runApiStepO();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseAppApiActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first start, so step L then runs twice: once at
            // the top of onCreate and once here.
            runApiStepL();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseAppApiActivity", MODE_PRIVATE);
            // 0 is the default when no click has ever saved a timestamp, which the check below
            // turns into "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            TextView tvStatus = null;
            // Looked up again because onCreate kept its views in locals, not fields; the text set
            // here replaces the scene text from onCreate.
            int titleId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (titleId != 0) {
                tvStatus = (TextView) findViewById(titleId);
            }
            if (tvStatus != null) {
                // Example: after a click saved type "gamma" and mode "none", this shows "last="
                // followed by the saved milliseconds, then " type=gamma mode=none".
                tvStatus.setText(ts > 0L
                        ? ("last=" + ts + " type=" + type + " mode=" + mode)
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseAppApiActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
