/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime, runs a fixed
 * series of helper routines, and wires an action button and a retry button. Each helper routine
 * creates its own helper object and a FileSession, opens the session right after the helper's
 * first call, and then makes a fixed sequence of calls on both. The action button reads the input,
 * checkbox, spinner and radio group, picks one of two routines by the checkbox, and stores type,
 * mode and a timestamp in SharedPreferences. onResume reads those stored values back into the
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

public class GenContactFileActivity extends Activity {
    /**
     * Starts a LoginDelayChainTwo and opens a FileSession, then works through the chain's delay
     * and timeout calls up to stop. The session is only read, flushed, synced and closed after
     * stop. It runs from onCreate, from every onResume, and from the action button when the
     * checkbox is checked.
     */
    private void enableLocalMode() {
        LoginDelayChainTwo chain = new LoginDelayChainTwo();
        FileSession session = new FileSession();
        chain.start();
        session.open();
        chain.extendDelay();
        chain.backOff();
        chain.attach();
        chain.onTimeout();
        chain.stop();
        session.readHeader();
        session.flush();
        session.sync();
        session.close();
    }

    /**
     * Pairs the same chain type with a session but steps the chain while the session stays open,
     * then reads, rewinds and commits before closing. It runs from onCreate, from the retry
     * button, and from the action button when the checkbox is unchecked or missing.
     */
    private void applyFallbackMode() {
        LoginDelayChainTwo chain = new LoginDelayChainTwo();
        FileSession session = new FileSession();
        chain.start();
        session.open();
        chain.awaitFirstStep();
        chain.advance();
        chain.holdDelay();
        chain.nextStep();
        chain.extendDelay();
        session.readHeader();
        session.rewind();
        session.commit();
        session.close();
    }

    /**
     * Uses LoginDelayChainOne; the session reads header and body and truncates before closing. It
     * runs only from onCreate, after resetSessionCounters.
     */
    private void applyHeaderTheme() {
        LoginDelayChainOne chain = new LoginDelayChainOne();
        FileSession session = new FileSession();
        chain.start();
        session.open();
        chain.attach();
        chain.join();
        chain.resume();
        chain.resetDelay();
        chain.onTimeout();
        session.readHeader();
        session.readBody();
        session.truncate();
        session.close();
    }

    /**
     * Finishes the session with commit and release rather than close, with the ViewBinder calls
     * between open and commit.
     */
    private void refreshQueueState() {
        ViewBinder binder = new ViewBinder();
        FileSession session = new FileSession();
        binder.clearTags();
        session.open();
        binder.rasterizeText();
        binder.computeDiff();
        binder.lockOrientation();
        session.commit();
        session.release();
    }

    /**
     * Loads the profile before the session opens and saves it before the session header is read.
     */
    private void applyDefaultProfile() {
        DefaultProfile profile = new DefaultProfile();
        FileSession session = new FileSession();
        profile.load();
        session.open();
        profile.validate();
        profile.applyLocale();
        profile.applyTheme();
        profile.save();
        session.readHeader();
        session.close();
    }

    /**
     * The body read is bracketed by lock and unlock, and comes only after all queue calls have
     * finished.
     */
    private void loadContactRecords() {
        RequestQueue queue = new RequestQueue();
        FileSession session = new FileSession();
        queue.emptyRetry();
        session.open();
        queue.routeRequest();
        queue.scheduleRetry();
        queue.pingServer();
        queue.clearPending();
        session.lock();
        session.readBody();
        session.unlock();
        session.close();
    }

    /**
     * All validator calls happen between session open and the header read.
     */
    private void prepareCacheEntries() {
        TokenValidator validator = new TokenValidator();
        FileSession session = new FileSession();
        validator.emptyCheck();
        session.open();
        validator.signPayload();
        validator.rotateKeys();
        validator.validateHeader();
        validator.writeAuditLog();
        validator.checkSignature();
        session.readHeader();
        session.close();
    }

    /**
     * All repository calls run before any session call other than open; the session then goes
     * through unlock, rollback and flush and is finished with release.
     */
    private void flushPendingEdits() {
        AccountRepository repository = new AccountRepository();
        FileSession session = new FileSession();
        repository.open();
        session.open();
        repository.loadAccounts();
        repository.removeExpired();
        repository.normalize();
        repository.saveAccounts();
        repository.queryCurrent();
        session.unlock();
        session.rollback();
        session.flush();
        session.release();
    }

    /**
     * After the captcha calls, the session is rolled back and locked, then the header is read
     * before close.
     */
    private void restoreContactDraft() {
        CaptchaHandler captcha = new CaptchaHandler();
        FileSession session = new FileSession();
        captcha.prepare();
        session.open();
        captcha.generate();
        captcha.attachImage();
        captcha.verify();
        session.rollback();
        session.lock();
        session.readHeader();
        session.close();
    }

    /**
     * After the chain ends, the session is committed, flushed, closed and then released, in that
     * order.
     */
    private void resetSessionCounters() {
        LoginDelayChainSeven chain = new LoginDelayChainSeven();
        FileSession session = new FileSession();
        chain.start();
        session.open();
        chain.attach();
        chain.nextStep();
        chain.holdDelay();
        chain.interrupt();
        chain.backOff();
        chain.end();
        session.commit();
        session.flush();
        session.close();
        session.release();
    }

    /**
     * Relay calls run while the session is open; the session is then rolled back and closed, with
     * no commit.
     */
    private void syncRemoteStatus() {
        LoginFlowRelay relay = new LoginFlowRelay();
        FileSession session = new FileSession();
        relay.handleBackPress();
        session.open();
        relay.applyThemeSettings();
        relay.releaseWakeLock();
        relay.connectSocketChannel();
        relay.pollServerStatus();
        session.rollback();
        session.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resources are looked up by name at runtime
        int layoutId = getResources().getIdentifier("gen_activity_contact_file", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the activity still continues, and
        // every later findViewById then finds nothing, so each widget below ends up null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenContactFileActivity", "Layout not found: gen_activity_contact_file");
        }
        // With no "scene" extra, scene stays null and "default" is shown in its place, both in the
        // log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenContactFileActivity", "GenContactFileActivity created, scene=" + (scene != null ? scene : "default"));

        // The eleven routines run in this fixed order on the main thread before any widget is
        // looked up. No exception they throw is caught in onCreate.
        enableLocalMode();
        applyFallbackMode();
        refreshQueueState();
        applyDefaultProfile();
        loadContactRecords();
        prepareCacheEntries();
        flushPendingEdits();
        restoreContactDraft();
        resetSessionCounters();
        applyHeaderTheme();
        syncRemoteStatus();

        // Each id is 0 when its name is absent. radioAId and radioBId are never looked up as
        // views; they are only compared with the checked id in the click handler.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // findViewById is generic, so the result is cast to the declared type; a view of another
        // type under that name would throw ClassCastException here.
        TextView statusView = (statusId != 0) ? findViewById(statusId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputView = inputId != 0 ? findViewById(inputId) : null;
        CheckBox enableView = enableId != 0 ? findViewById(enableId) : null;
        Spinner spinnerView = spinnerId != 0 ? findViewById(spinnerId) : null;
        RadioGroup radioView = radioGroupId != 0 ? findViewById(radioGroupId) : null;

        // Main-looper handler lets the background thread below post its UI updates back to the
        // main thread.
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // Same preferences name as in onResume, so values written on click are read back there.
        SharedPreferences prefs = getSharedPreferences("GenContactFileActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (spinnerView != null) {
            // Spinner entries are three fixed strings, so typeValue is one of them or "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }
        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                // Local copies captured by the anonymous listener; any of them may be null if its
                // resource or view was not found.
                EditText finalInput = inputView;
                CheckBox finalEnable = enableView;
                Spinner finalSpinner = spinnerView;
                RadioGroup finalRadio = radioView;
                TextView finalStatus = statusView;
                View finalProgress = progressView;
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type "none".
                            String inputValue = finalInput != null ? finalInput.getText().toString() : "";
                            boolean enabled = finalEnable != null && finalEnable.isChecked();
                            String typeValue = "none";
                            if (finalSpinner != null && finalSpinner.getSelectedItem() != null) {
                                typeValue = finalSpinner.getSelectedItem().toString();
                            }
                            String modeValue = "none";
                            // -1 stands for no radio group; getCheckedRadioButtonId also returns
                            // -1 when nothing is checked, which matches neither id and leaves mode
                            // "none".
                            int checked = finalRadio != null ? finalRadio.getCheckedRadioButtonId() : -1;
                            if (checked == radioAId) {
                                modeValue = "A";
                            } else if (checked == radioBId) {
                                modeValue = "B";
                            }

                            // Checkbox chooses the routine: checked runs enableLocalMode,
                            // unchecked or absent runs applyFallbackMode.
                            if (enabled) {
                                enableLocalMode();
                            } else {
                                applyFallbackMode();
                            }
                            if (finalStatus != null) {
                                finalStatus.setText("Action: " + inputValue + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (finalProgress != null) {
                                finalProgress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes asynchronously; the timestamp is wall-clock
                            // milliseconds, and onResume treats any value above 0 as a stored
                            // action.
                            prefs.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 to 599
                                        // ms; for example 0.5 gives (int) 200.0 + 200 = 400 ms.
                                        int delay = (int) (Math.random() * 400) + 200;
                                        // An interrupt only ends the wait early; the UI reset
                                        // below still runs.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are changed only on the main thread, so the reset of
                                    // status and progress is posted through uiHandler.
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalStatus != null) {
                                                finalStatus.setText("GenContactFileActivity ready");
                                            }
                                            if (finalProgress != null) {
                                                finalProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only failures in the synchronous part of the click; the
                            // background thread's work is outside this try.
                            Log.w("GenContactFileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                };
                actionView.setOnClickListener(listener);
            }
        }

        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                TextView finalStatus2 = statusView;
                View.OnClickListener retryListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only the fallback routine and sets the status; it neither
                            // writes preferences nor touches the progress view.
                            applyFallbackMode();
                            if (finalStatus2 != null) {
                                finalStatus2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenContactFileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                };
                retryView.setOnClickListener(retryListener);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate, so
            // enableLocalMode runs twice when the activity is first shown.
            enableLocalMode();
            SharedPreferences prefs = getSharedPreferences("GenContactFileActivity", MODE_PRIVATE);
            // Default 0 means no action has been stored yet, which selects the "idle" text below.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again here because onCreate's locals are not kept; this
            // text replaces the scene text that onCreate set.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (statusId != 0) ? findViewById(statusId) : null;
            if (statusView != null) {
                if (lastTs > 0) {
                    statusView.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            // Any failure in the routine, the preference reads or the view lookup is logged and
            // leaves the status text as it was.
            Log.w("GenContactFileActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
