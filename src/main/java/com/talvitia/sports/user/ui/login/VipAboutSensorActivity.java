/*
 * Screen that shows a layout found by name at runtime, runs eleven probe routines and wires a
 * small form whose views are all optional. Each probe makes a new helper object and a new
 * FileSession, so no state carries from one call to the next. onCreate runs every probe once in a
 * fixed order. The action button runs runProbeG or runProbeJ depending on the checkbox, the retry
 * button runs runProbeJ, and onResume runs runProbeG. The action click also saves the chosen type,
 * mode and a timestamp to SharedPreferences, and onResume reads them back into the status text.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;

/**
 * Keeps no fields: the views live as locals of onCreate captured by the click listeners, and
 * onResume finds tv_status again by name.
 */
public class VipAboutSensorActivity extends Activity {
    /**
     * Reached from onCreate, from the action button when the checkbox is checked, and from every
     * onResume, so it repeats each time the screen comes back.
     */
    private void runProbeG() {
        LoginWarmupTask task = new LoginWarmupTask();
        FileSession session = new FileSession();
        task.begin();
        session.open();
        task.prepare();
        task.execute();
        task.complete();
        session.write();
        session.unlock();
        session.close();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is clear, and from every
     * retry click.
     */
    private void runProbeJ() {
        SyncServiceHelper syncHelper = new SyncServiceHelper();
        FileSession session = new FileSession();
        syncHelper.ignoreEvent();
        session.open();
        syncHelper.spawnWorker();
        syncHelper.scheduleSync();
        syncHelper.emitMetrics();
        session.unlock();
        session.rewind();
        session.close();
    }

    /**
     * Runs only once per onCreate, like each probe from here down except runProbeJ and runProbeG
     * above.
     */
    private void runProbeL() {
        TokenValidator validator = new TokenValidator();
        FileSession session = new FileSession();
        validator.emptyCheck();
        session.open();
        validator.validateFormat();
        validator.revokeSession();
        validator.validateHeader();
        validator.signPayload();
        session.exists();
        session.rename();
        session.close();
    }

    /**
     * The longest probe: seven ErrorMessageDisplayer calls happen while the session is open.
     */
    private void runProbeM() {
        ErrorMessageDisplayer errorDisplayer = new ErrorMessageDisplayer();
        FileSession session = new FileSession();
        errorDisplayer.showToast();
        session.open();
        errorDisplayer.showBanner();
        errorDisplayer.showSnackbar();
        errorDisplayer.hideMessage();
        errorDisplayer.clearMessage();
        errorDisplayer.displayError();
        errorDisplayer.dismissMessage();
        session.rename();
        session.truncate();
        session.sync();
        session.close();
    }

    private void runProbeI() {
        LoginDelayChainFive delayChain = new LoginDelayChainFive();
        FileSession session = new FileSession();
        delayChain.startDelay();
        session.open();
        delayChain.stepDelay();
        delayChain.resetDelay();
        delayChain.cancelDelay();
        session.exists();
        session.flush();
        session.close();
    }

    private void runProbeC() {
        MusicPlayerController musicPlayer = new MusicPlayerController();
        FileSession session = new FileSession();
        musicPlayer.drainBuffer();
        session.open();
        musicPlayer.resetQueue();
        musicPlayer.stopPlayback();
        musicPlayer.trimQueue();
        musicPlayer.stripMetadata();
        musicPlayer.loadArtwork();
        musicPlayer.resetMixer();
        session.read();
        session.write();
        session.flush();
        session.close();
    }

    private void runProbeF() {
        CaptchaClient captcha = new CaptchaClient();
        FileSession session = new FileSession();
        captcha.requestCaptcha();
        session.open();
        captcha.verifyCaptcha();
        captcha.refreshCaptcha();
        captcha.dismissCaptcha();
        captcha.reloadCaptcha();
        session.flush();
        session.sync();
        session.close();
    }

    private void runProbeE() {
        SessionRouter router = new SessionRouter();
        FileSession session = new FileSession();
        router.clearBadges();
        session.open();
        router.resolveConflict();
        router.validateInput();
        router.clearCookies();
        router.checkUpdates();
        session.delete();
        session.read();
        session.close();
    }

    private void runProbeD() {
        LoginFlowRelay relay = new LoginFlowRelay();
        FileSession session = new FileSession();
        relay.handleBackPress();
        session.open();
        relay.clearCaptchaInput();
        relay.recordLastLogin();
        relay.cacheAvatarImage();
        relay.releaseWakeLock();
        relay.sendVerificationCode();
        session.sync();
        session.read();
        session.rewind();
        session.close();
    }

    /**
     * Among the probes, only this one calls lock on its session, and it follows with truncate and
     * unlock before close.
     */
    private void runProbeH() {
        LoginStateHelper helper = new LoginStateHelper();
        FileSession session = new FileSession();
        helper.emptyHandler();
        session.open();
        helper.rotateDevice();
        helper.flushSamples();
        helper.hideSpinner();
        helper.trimBuffer();
        helper.recordAudio();
        helper.mergeTiles();
        session.lock();
        session.truncate();
        session.unlock();
        session.close();
    }

    private void runProbeK() {
        LoginDelayChainTwo delayChainTwo = new LoginDelayChainTwo();
        FileSession session = new FileSession();
        delayChainTwo.startChain();
        session.open();
        delayChainTwo.advanceChain();
        delayChainTwo.pauseChain();
        delayChainTwo.resumeChain();
        session.rewind();
        session.write();
        session.sync();
        session.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come first, as the Activity contract requires, before a layout is
        // set.
        super.onCreate(savedInstanceState);
        // Looked up by name, so a missing layout gives 0. The screen then has no content, every
        // view lookup below finds nothing, and the null checks turn the form wiring into no-ops.
        int resId = getResources().getIdentifier("vip_activity_about_sensor", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            android.util.Log.e("VipAboutSensorActivity", "Layout not found: vip_activity_about_sensor");
        }
        // A missing intent or extra leaves scene null, which both the log line and the status text
        // show as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipAboutSensorActivity", "VipAboutSensorActivity created, scene=" + (scene != null ? scene : "default"));
        // All eleven probes run synchronously on the main thread before any view is wired, so
        // onCreate takes as long as all of them together.
        runProbeG();
        runProbeJ();
        runProbeL();
        runProbeM();
        runProbeI();
        runProbeC();
        runProbeF();
        runProbeE();
        runProbeD();
        runProbeH();
        runProbeK();
        // Each name resolves to 0 when the package has no such id; rb_a and rb_b are kept only as
        // ids to compare with the checked radio button.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A view is null when its id is missing or the layout lacks it; the casts assume each
        // found view has the declared widget type.
        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progressView = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action click can hand its
        // UI update back to the main thread, where views may be touched.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The file name matches the one onResume reads.
        android.content.SharedPreferences prefs = getSharedPreferences("VipAboutSensorActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // This text is short-lived: onResume follows onCreate and overwrites tv_status with
            // idle or the saved values.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // With three items, setAdapter leaves alpha selected, so typeSel is alpha, beta or
            // gamma, and it is none only without a spinner.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // Final copies let the anonymous listener capture these; they refer to the same
                // views as the originals.
                final android.widget.EditText captInput = etInput;
                final android.widget.CheckBox captEnable = cbEnable;
                final android.widget.Spinner captType = spType;
                final android.widget.RadioGroup captMode = rgMode;
                final android.widget.TextView captStatus = tvStatus;
                final android.view.View captProgress = progressView;
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        try {
                            // Each missing widget falls back to a default: empty input, enabled
                            // false, type none.
                            String inputText = captInput != null ? captInput.getText().toString() : "";
                            boolean enabled = captEnable != null && captEnable.isChecked();
                            String typeSel = (captType != null && captType.getSelectedItem() != null) ? captType.getSelectedItem().toString() : "none";
                            // RadioGroup returns -1 with nothing checked, and -1 is also used here
                            // for a missing group. It never equals rbAId or rbBId, which are
                            // resource ids or 0, so both cases give mode none.
                            int checkedId = captMode != null ? captMode.getCheckedRadioButtonId() : -1;
                            String modeSel = "none";
                            if (checkedId == rbAId) modeSel = "A";
                            else if (checkedId == rbBId) modeSel = "B";
                            // The checkbox only chooses which probe runs; the status text below
                            // reports the same inputs either way.
                            if (enabled) {
                                runProbeG();
                            } else {
                                runProbeJ();
                            }
                            if (captStatus != null) {
                                captStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                            }
                            // The progress view stays visible until the delayed post below hides
                            // it.
                            if (captProgress != null) captProgress.setVisibility(android.view.View.VISIBLE);
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. onResume reads these three keys, and a
                            // last_action_ts above 0 marks that an action has happened.
                            prefs.edit()
                                .putString("last_type", typeSel)
                                .putString("last_mode", modeSel)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Math.random() is in [0, 1), so the sleep is 200 plus 0 to 399 ms;
                            // for example, 0.5 gives 200 + 200 = 400 ms.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                        /* ignore */
                                    }
                                    // An interrupt only ends the sleep early. The status still
                                    // resets to ready and the progress view is hidden, both on the
                                    // main thread.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (captStatus != null) captStatus.setText("VipAboutSensorActivity ready");
                                            if (captProgress != null) captProgress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the click is logged with its message, and the
                            // remaining steps of that click are skipped.
                            android.util.Log.w("VipAboutSensorActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final android.widget.TextView captStatus = tvStatus;
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always runs the same probe as an action with the checkbox
                            // clear, then only sets the status.
                            runProbeJ();
                            if (captStatus != null) captStatus.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("VipAboutSensorActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // super.onResume must be called first, as the Activity contract requires.
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate, so runProbeG
            // runs twice at start-up.
            runProbeG();
            android.content.SharedPreferences prefs = getSharedPreferences("VipAboutSensorActivity", MODE_PRIVATE);
            // The defaults show idle until an action is saved; after one, the text reads like
            // last=<millis> type=alpha mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate kept tv_status only as a local.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                String s = (lastTs > 0L) ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(s);
            }
        } catch (Exception ex) {
            // Any exception here is logged, and the status keeps whatever text it had.
            android.util.Log.w("VipAboutSensorActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
