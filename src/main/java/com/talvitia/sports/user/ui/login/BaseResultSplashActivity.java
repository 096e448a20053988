/*
 * Sets up a screen whose layout and views are all looked up by resource name at runtime, runs a
 * fixed series of helper sequences once at creation, and wires an action button and a retry
 * button. The action handler reads the text field, checkbox, spinner and radio group and echoes
 * them into the status text. It saves the chosen type, mode and a timestamp to private
 * preferences, then shows a progress view that a background thread hides after a short random
 * delay, via a main-thread handler. onResume reads those preference keys back to summarise the
 * last action. A missing resource id or view is skipped, not treated as an error.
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
 * Keeps no fields of its own. Everything the click listeners need is captured from onCreate
 * locals, and the only state that outlives a click is the preferences file named after this class.
 */
public class BaseResultSplashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name. In that case only the error is
        // logged, no content view is set, and the rest of onCreate still runs.
        int layoutId = getResources().getIdentifier(
                "base_activity_result_splash", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseResultSplashActivity", "Layout not found: base_activity_result_splash");
        }

        // The scene extra is optional, and a null value is shown as "default" both in this log
        // line and in the status text below.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseResultSplashActivity", "BaseResultSplashActivity created, scene=" + (scene != null ? scene : "default"));

        // Helper sequences run in a fixed order
        runSequenceM();
        // Each of these calls builds its own helper objects and returns nothing, so their order
        // matters only for side effects inside those helper classes. F also serves as the retry
        // path and the unchecked-action path, and M runs again from onResume.
        runSequenceF();
        runSequenceE();
        runSequenceJ();
        runSequenceG();
        runSequenceK();
        runSequenceD();
        runSequenceL();
        runSequenceC();
        runSequenceH();
        runSequenceI();

        // Each id is 0 when the layout defines no view with that name. The lookups below turn a 0
        // id into a null view, and every later use checks for null.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int editId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These casts assume the named views really are these widget types. They sit outside any
        // try block, so a mismatch here would fail onCreate itself.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = editId != 0 ? (EditText) findViewById(editId) : null;
        final CheckBox enableCheck = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup group = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand its
        // UI updates back to the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The action listener writes last_type, last_mode and last_action_ts to this private file,
        // and onResume reads the same keys back.
        final SharedPreferences prefs = getSharedPreferences("BaseResultSplashActivity", MODE_PRIVATE);

        // onResume always follows onCreate and replaces this text with the preference summary or
        // "idle".
        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }

        // Three fixed entries. A spinner with items starts on the first one, so the recorded type
        // is "alpha" until the user picks another.
        if (spinner != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this, android.R.layout.simple_spinner_item,
                    new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (actionId != 0) {
            View action = findViewById(actionId);
            if (action != null) {
                final EditText capturedInput = inputView;
                final CheckBox capturedEnable = enableCheck;
                final Spinner capturedType = spinner;
                final RadioGroup capturedMode = group;
                final TextView capturedStatus = status;
                final View capturedProgress = progress;
                // getCheckedRadioButtonId returns -1 when nothing is checked, and an unresolved
                // rb_a or rb_b id is 0. In either case neither comparison below matches and the
                // mode stays "none".
                final int checkedButtonId = radioAId;
                final int checkedButtonIdB = radioBId;
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is absent: "" for the text,
                            // false for the checkbox, "none" for the type. This lets the click
                            // work with any subset of widgets.
                            String inputText = capturedInput != null ? capturedInput.getText().toString() : "";
                            boolean flag = capturedEnable != null && capturedEnable.isChecked();
                            String selectedType = capturedType != null && capturedType.getSelectedItem() != null
                                    ? capturedType.getSelectedItem().toString()
                                    : "none";
                            String selectedMode = "none";
                            int idSelected = capturedMode != null ? capturedMode.getCheckedRadioButtonId() : -1;
                            if (idSelected == checkedButtonId) {
                                selectedMode = "A";
                            } else if (idSelected == checkedButtonIdB) {
                                selectedMode = "B";
                            }
                            // The checkbox state picks which helper sequence runs on this click: M
                            // when checked, F otherwise.
                            if (flag) {
                                runSequenceM();
                            } else {
                                runSequenceF();
                            }
                            // For example, input "abc", checkbox ticked, "beta" selected and rb_b
                            // checked produce "Action: abc enable=true type=beta mode=B".
                            if (capturedStatus != null) {
                                capturedStatus.setText("Action: " + inputText
                                        + " enable=" + flag
                                        + " type=" + selectedType
                                        + " mode=" + selectedMode);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. A later onResume in the same process therefore
                            // sees these values without waiting for the write.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The sleep stays off the UI thread: 200 plus a random value in [0,
                            // 400) gives a wait of 200 to 599 ms after the int cast. An interrupt
                            // ends the wait early and the post still happens.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int)(200 + Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // of the status text and the hiding of the progress view are
                                    // posted through the main-looper handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("BaseResultSplashActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the helper sequences or the preferences edit is
                            // only logged. UI changes made before the failure stay in place, and
                            // no background reset is started.
                            Log.w("BaseResultSplashActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs sequence F and sets the status text. It does not write preferences or show
        // the progress view.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                final TextView capturedStatus = status;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runSequenceF();
                            if (capturedStatus != null) {
                                capturedStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseResultSplashActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate already called M,
            // so M executes twice when the screen first appears.
            runSequenceM();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseResultSplashActivity", MODE_PRIVATE);
            // A timestamp of 0 is the default for a missing key, meaning no action was ever
            // recorded, and yields "idle". Otherwise the text reads like "last=<millis> type=alpha
            // mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local
            // variable.
            int sid = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView st = sid != 0 ? (TextView) findViewById(sid) : null;
            if (st != null) {
                st.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseResultSplashActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates new helper instances on every call and keeps nothing afterwards, so repeated runs
     * from onCreate, the checked action path and onResume share no state through this class.
     */
    private void runSequenceM() {
        FileSession session = new FileSession();
        BannerPanel banner = new BannerPanel();
        session.openScope();
        banner.load();
        session.bind();
        session.attach();
        session.commit();
        session.persist();
        banner.render();
        banner.start();
        banner.log();
    }

    /**
     * Called only once, from onCreate. Like every sequence here, it starts the first helper before
     * opening the session scope and ends with session calls.
     */
    private void runSequenceD() {
        FileSession session = new FileSession();
        BannerPanel banner = new BannerPanel();
        session.openScope();
        banner.load();
        session.sync();
        session.persist();
        session.attach();
        session.validate();
        session.release();
        banner.refresh();
        banner.bind();
        banner.render();
    }

    /**
     * Called only from onCreate. The mailbox connects before the session scope is opened.
     */
    private void runSequenceJ() {
        MailboxManager mailbox = new MailboxManager();
        FileSession session = new FileSession();
        mailbox.connect();
        session.openScope();
        mailbox.fetchInbox();
        mailbox.queryUnread();
        mailbox.markRead();
        mailbox.archive();
        mailbox.flushOutbox();
        session.refresh();
        session.release();
        session.clear();
    }

    /**
     * Called only from onCreate. The repository is opened before the session scope, and the
     * session calls come last.
     */
    private void runSequenceE() {
        AccountRepository repository = new AccountRepository();
        FileSession session = new FileSession();
        repository.open();
        session.openScope();
        repository.loadAccounts();
        repository.cacheAccounts();
        repository.addAccount();
        repository.refreshToken();
        repository.saveAccounts();
        session.refresh();
        session.validate();
    }

    /**
     * The most widely used sequence: it runs from onCreate, from the action button when the
     * checkbox is unchecked, and from every retry click. Each run gets a fresh chain and session.
     */
    private void runSequenceF() {
        LoginDelayChainTwo chain = new LoginDelayChainTwo();
        FileSession session = new FileSession();
        chain.start();
        session.openScope();
        chain.schedule();
        chain.delay();
        chain.resume();
        session.validate();
        session.refresh();
        session.persist();
        session.clear();
    }

    /**
     * Called only from onCreate, with a new chain and session each time.
     */
    private void runSequenceL() {
        LoginDelayChainOne chain = new LoginDelayChainOne();
        FileSession session = new FileSession();
        chain.start();
        session.openScope();
        chain.initDelay();
        chain.measure();
        chain.resume();
        chain.tick();
        chain.hold();
        chain.proceed();
        session.bind();
        session.release();
    }

    /**
     * Called only from onCreate. It shares nothing with sequence E even though both use an
     * AccountRepository, because each builds its own.
     */
    private void runSequenceC() {
        AccountRepository repository = new AccountRepository();
        FileSession session = new FileSession();
        repository.open();
        session.openScope();
        repository.syncAccounts();
        repository.findAccount();
        repository.clearAccounts();
        repository.cacheAccounts();
        repository.checkAccount();
        session.lock();
        session.persist();
    }

    /**
     * Called only from onCreate. The dispatcher is begun before the session scope opens.
     */
    private void runSequenceG() {
        LoginFlowDispatcher dispatcher = new LoginFlowDispatcher();
        FileSession session = new FileSession();
        dispatcher.begin();
        session.openScope();
        dispatcher.dispatch();
        dispatcher.joinFlow();
        dispatcher.handle();
        dispatcher.markDone();
        session.release();
        session.flush();
        session.clear();
    }

    /**
     * Called only from onCreate, with fresh helpers.
     */
    private void runSequenceK() {
        SyncServiceHelper syncHelper = new SyncServiceHelper();
        FileSession session = new FileSession();
        syncHelper.startSync();
        session.openScope();
        syncHelper.loadPending();
        syncHelper.enqueue();
        syncHelper.retryFailed();
        syncHelper.verify();
        session.bind();
        session.release();
    }

    /**
     * Called only from onCreate. The captcha helper is prepared before the session scope opens.
     */
    private void runSequenceH() {
        CaptchaHandler captcha = new CaptchaHandler();
        FileSession session = new FileSession();
        captcha.prepare();
        session.openScope();
        captcha.fetchImage();
        captcha.generate();
        captcha.bindInput();
        captcha.evaluate();
        captcha.notifyResult();
        session.bind();
        session.release();
    }

    /**
     * Called only from onCreate, and the last of the creation-time sequences, so it runs just
     * before the views are looked up.
     */
    private void runSequenceI() {
        MusicPlayerController player = new MusicPlayerController();
        FileSession session = new FileSession();
        player.attachPlayer();
        session.openScope();
        player.loadTrack();
        player.decode();
        player.adjustVolume();
        player.cue();
        player.pause();
        player.skip();
        session.validate();
        session.clear();
        session.attach();
    }
}
