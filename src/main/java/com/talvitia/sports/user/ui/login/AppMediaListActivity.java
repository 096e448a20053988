/*
 * Runs a screen whose layout and views are looked up by resource name at runtime, skipping
 * whatever is missing. Each private run…Flow builds a fresh helper object and a fresh FileSession,
 * calls a fixed sequence on them and drops both; every flow but runBannerFlow calls openSession
 * right after the helper's first call. onCreate runs all eleven flows in a set order, the action
 * button runs one of two chosen by the checkbox, and the retry button and onResume run one each.
 * The action button saves its inputs to SharedPreferences, and onResume shows them in the status
 * text.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AppMediaListActivity extends Activity {

    /**
     * Like every flow here, it runs on the calling main thread and catches nothing, so a throw
     * skips the rest of the sequence.
     */
    private void runCaptchaFlow() {
        CaptchaClient captcha = new CaptchaClient();
        FileSession session = new FileSession();
        captcha.fetchCaptcha();
        session.openSession();
        captcha.submitCaptcha();
        captcha.refreshCaptcha();
        captcha.showCaptcha();
        captcha.hideCaptcha();
        captcha.verifyCaptcha();
        session.checkSession();
        session.flushSession();
    }

    private void runStateHelperFlow() {
        LoginStateHelper helper = new LoginStateHelper();
        FileSession session = new FileSession();
        helper.emptyHandler();
        session.openSession();
        helper.encodeImage();
        helper.splitTiles();
        helper.captureFrame();
        helper.flushSamples();
        helper.initSdk();
        helper.showSpinner();
        session.flushSession();
        session.listSessions();
        session.renewSession();
    }

    /**
     * This flow and runSyncCleanupFlow each make their own SyncServiceHelper; no instance is
     * shared between them or between calls.
     */
    private void runSyncScheduleFlow() {
        SyncServiceHelper helper = new SyncServiceHelper();
        FileSession session = new FileSession();
        helper.ignoreEvent();
        session.openSession();
        helper.refreshWidgets();
        helper.stopService();
        helper.scheduleSync();
        helper.debounceInput();
        helper.mirrorConfig();
        helper.fetchProfile();
        session.lockSession();
        session.expireSession();
    }

    private void runContactBufferFlow() {
        ContactBuffer buffer = new ContactBuffer();
        FileSession session = new FileSession();
        buffer.fillBuffer();
        session.openSession();
        buffer.drainBuffer();
        buffer.sealBuffer();
        buffer.sortBuffer();
        buffer.copyBuffer();
        session.checkSession();
        session.renewSession();
    }

    private void runSyncCleanupFlow() {
        SyncServiceHelper helper = new SyncServiceHelper();
        FileSession session = new FileSession();
        helper.ignoreEvent();
        session.openSession();
        helper.dropStaleEntries();
        helper.buildIndex();
        helper.hideOverlay();
        helper.refreshWidgets();
        helper.pruneHistory();
        helper.clearSession();
        session.checkSession();
        session.saveSession();
    }

    private void runSessionRouterFlow() {
        SessionRouter router = new SessionRouter();
        FileSession session = new FileSession();
        router.clearBadges();
        session.openSession();
        router.measureItems();
        router.showError();
        router.updateBadge();
        session.dropSession();
        session.renewSession();
        session.checkSession();
        session.loadSession();
    }

    private void runMessageQueueFlow() {
        MessageQueue queue = new MessageQueue();
        FileSession session = new FileSession();
        queue.enqueueMessage();
        session.openSession();
        queue.dequeueMessage();
        queue.peekMessage();
        queue.purgeMessages();
        queue.flushMessages();
        session.listSessions();
        session.dropSession();
        session.sessionAge();
        session.readToken();
    }

    /**
     * Unlike the other flows, the session is created and opened before any banner call, and the
     * last four banner calls come after all session calls.
     */
    private void runBannerFlow() {
        FileSession session = new FileSession();
        BannerPanel banner = new BannerPanel();
        session.openSession();
        banner.showBanner();
        session.flushSession();
        session.sessionAge();
        session.expireSession();
        banner.hideBanner();
        banner.rotateBanner();
        banner.loadBannerItems();
        banner.pauseBanner();
    }

    private void runTokenValidatorFlow() {
        TokenValidator validator = new TokenValidator();
        FileSession session = new FileSession();
        validator.emptyCheck();
        session.openSession();
        validator.validateHeader();
        validator.validateFormat();
        validator.checkScope();
        validator.expireToken();
        validator.verifyOtp();
        validator.rotateKeys();
        session.expireSession();
        session.sessionAge();
    }

    /**
     * Shares its name with a flow in AppListImageActivity but calls a different set of chain and
     * session methods; each activity keeps its own private copy.
     */
    private void runDelayChainThreeFlow() {
        LoginDelayChainThree chain = new LoginDelayChainThree();
        FileSession session = new FileSession();
        chain.pollStep();
        session.openSession();
        chain.rewindStep();
        chain.dropStep();
        chain.holdStep();
        session.checkSession();
        session.lockSession();
        session.dropSession();
    }

    /**
     * Reached from onCreate, from an unchecked action click and from retry, each time on new
     * instances.
     */
    private void runDelayChainSevenFlow() {
        LoginDelayChainSeven chain = new LoginDelayChainSeven();
        FileSession session = new FileSession();
        chain.prepareChain();
        session.openSession();
        chain.startChain();
        chain.pauseChain();
        chain.advanceChain();
        chain.resumeChain();
        chain.stopChain();
        chain.drainChain();
        session.sessionAge();
        session.renewSession();
        session.readToken();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 id means no layout of that name exists; then no content view is set and the gap is
        // only logged.
        int layoutId = getResources().getIdentifier("app_activity_media_list", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppMediaListActivity", "Layout not found: app_activity_media_list");
        }
        // A missing "scene" extra is shown and logged as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppMediaListActivity", "AppMediaListActivity created, scene=" + (scene != null ? scene : "default"));
        // All eleven flows run before any view lookup, without try/catch, so an exception from one
        // ends onCreate.
        runSessionRouterFlow();
        runDelayChainSevenFlow();
        runStateHelperFlow();
        runTokenValidatorFlow();
        runSyncScheduleFlow();
        runDelayChainThreeFlow();
        runCaptchaFlow();
        runSyncCleanupFlow();
        runContactBufferFlow();
        runMessageQueueFlow();
        runBannerFlow();

        // Any of these ids is 0 when its name is absent; views are fetched only for nonzero ids
        // and can still be null, hence the null checks below.
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int titleId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int extraId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int dropdownId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // A missing button name gives 0, which the -1 for an empty selection cannot equal.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = titleId != 0 ? (TextView) findViewById(titleId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox check = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner dropdown = dropdownId != 0 ? (Spinner) findViewById(dropdownId) : null;
        final RadioGroup radio = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Lets the worker thread below post view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences name is read in onResume, which is how the last action survives
        // into the status text.
        final SharedPreferences sharedPreferences = getSharedPreferences("AppMediaListActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume rewrites this view right after onCreate, so the scene text is short-lived.
            tv.setText(scene == null ? "default" : scene);
        }
        if (dropdown != null) {
            // The selected string from this fixed list becomes the stored last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            dropdown.setAdapter(adapter);
        }
        if (btnId != 0) {
            android.view.View btn = findViewById(btnId);
            if (btn != null) {
                final EditText inputNow = input;
                final CheckBox checkNow = check;
                final Spinner dropdownNow = dropdown;
                final RadioGroup radioNow = radio;
                final TextView statusNow = tv;
                final android.view.View progressNow = progress;
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Without an input field the value is "", and without a checkbox the
                            // action counts as unchecked.
                            String value = inputNow != null ? inputNow.getText().toString() :"";
                            boolean enabled = checkNow != null && checkNow.isChecked();
                            String type = dropdownNow != null && dropdownNow.getSelectedItem() != null
                                    ? dropdownNow.getSelectedItem().toString()
                                    : "none";
                            // A missing radio group and a group with nothing checked both give
                            // -1. mode stays "none" unless the id equals one of the two
                            // named buttons.
                            int selectedId = radioNow != null ? radioNow.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (selectedId == rbAId) {
                                mode = "A";
                            } else if (selectedId == rbBId) {
                                mode = "B";
                            }
                            // The chosen flow runs first; if it throws, the catch logs it and the
                            // status, progress and preference updates are all skipped.
                            if (enabled) {
                                runSessionRouterFlow();
                            } else {
                                runDelayChainSevenFlow();
                            }
                            if (statusNow != null) {
                                statusNow.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressNow != null) {
                                progressNow.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply() makes the values visible in memory at once and writes to
                            // disk in the background.
                            sharedPreferences.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The worker sleeps 200 to 599 ms, since Math.random() stays below 1
                            // and the extra delay tops out at 399 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only shortens the wait; the reset is still
                                    // posted.
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Every click has its own worker, so with overlapping clicks
                                    // the earliest reset hides the progress even while a later
                                    // click's delay is still running.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusNow != null) {
                                                statusNow.setText("AppMediaListActivity ready");
                                            }
                                            if (progressNow != null) {
                                                progressNow.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only what the click throws on the main thread; the worker
                            // and its posted reset are outside this try.
                            Log.w("AppMediaListActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (extraId != 0) {
            android.view.View btn2 = findViewById(extraId);
            if (btn2 != null) {
                final TextView statusNow2 = tv;
                btn2.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry runs the same flow as an unchecked action and leaves "Retry"
                            // shown until the text is rewritten.
                            runDelayChainSevenFlow();
                            if (statusNow2 != null) {
                                statusNow2.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppMediaListActivity", "Retry failed: " + e.getMessage());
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
            // On first start this runs just after onCreate's own call of the same flow, so it runs
            // twice in a row.
            runSessionRouterFlow();
            SharedPreferences prefs = getSharedPreferences("AppMediaListActivity", MODE_PRIVATE);
            // 0 is the default when no action was ever saved and selects the "idle" text.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is found again by name rather than kept from onCreate, guarded
            // against 0 and null the same way.
            int titleId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView titleNow = titleId != 0 ? (TextView) findViewById(titleId) : null;
            if (titleNow != null) {
                titleNow.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppMediaListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
