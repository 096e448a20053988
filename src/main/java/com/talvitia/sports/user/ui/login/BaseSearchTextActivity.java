/*
 * Sets up a screen whose layout and views are all looked up by resource name at runtime, runs
 * sixteen helper sequences once at creation, and wires an action button and a retry button. The
 * action handler reads the text field, checkbox, spinner and radio group, writes a summary into
 * the status text, and stores the chosen type, mode and a timestamp in private preferences. It
 * then shows a progress view that a background thread hides after a short random delay, via a
 * main-thread handler. onResume runs sequence P and rebuilds the status text from those stored
 * values. A view or resource that cannot be found is skipped, not treated as an error.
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
 * Holds no fields. The listeners capture onCreate locals, and only the preferences file named
 * after this class carries data from a click to a later onResume.
 */
public class BaseSearchTextActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layout name that does not resolve gives id 0. Then only an error is logged, no content
        // view is set, and the rest of onCreate still runs.
        int layoutId = getResources().getIdentifier(
                "base_activity_search_text", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseSearchTextActivity", "Layout not found: base_activity_search_text");
        }

        // The scene extra is optional. A null value prints as "default" in the log and becomes the
        // initial status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseSearchTextActivity", "BaseSearchTextActivity created, scene=" + (scene != null ? scene : "default"));

        // Helper sequences run in a fixed order
        runSequenceP();
        // Every call below builds its own helpers and returns nothing, so the order matters only
        // for side effects inside those helper classes. P and J run again later: P from onResume
        // and the checked action, J from the unchecked action and from retry.
        runSequenceJ();
        runSequenceG();
        runSequenceL();
        runSequenceC();
        runSequenceD();
        runSequenceN();
        runSequenceE();
        runSequenceR();
        runSequenceK();
        runSequenceI();
        runSequenceF();
        runSequenceM();
        runSequenceH();
        runSequenceQ();
        runSequenceO();

        // Each id is 0 when the layout has no view with that name. The lookups below then yield
        // null, and every later use checks for null.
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

        // The casts assume each named view has this widget type. They run outside any try block,
        // so a mismatch fails onCreate itself.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = editId != 0 ? (EditText) findViewById(editId) : null;
        final CheckBox enableCheck = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup group = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Lets the action button's worker thread post its UI reset back onto the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Written by the action listener under last_type, last_mode and last_action_ts, and read
        // back by onResume under the same keys.
        final SharedPreferences prefs = getSharedPreferences("BaseSearchTextActivity", MODE_PRIVATE);

        // This text is replaced when onResume runs after onCreate, either with the stored summary
        // or with "idle".
        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }

        // Three fixed entries. The first is selected by default, so the stored type is "alpha"
        // unless the user changes it.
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
                // A group with nothing checked reports -1, and an unresolved rb_a or rb_b id is 0,
                // so neither case equals a real id below and the mode stays "none".
                final int checkedButtonId = radioAId;
                final int checkedButtonIdB = radioBId;
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each read has a fallback for an absent view: "" for the text, false
                            // for the checkbox, "none" for the type. The click therefore works
                            // with any subset of widgets.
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
                            // The checkbox decides the helper sequence for this click: P when
                            // ticked, J when not.
                            if (flag) {
                                runSequenceP();
                            } else {
                                runSequenceJ();
                            }
                            // For example, input "x", checkbox unticked, "gamma" selected and rb_a
                            // checked give "Action: x enable=false type=gamma mode=A".
                            if (capturedStatus != null) {
                                capturedStatus.setText("Action: " + inputText
                                        + " enable=" + flag
                                        + " type=" + selectedType
                                        + " mode=" + selectedMode);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }
                            // apply() updates the in-memory values immediately and persists them
                            // in the background, so the next onResume in this process already
                            // reads them.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The wait is 200 plus a random value in [0, 400), cast to int, so 200
                            // to 599 ms, and it runs off the UI thread. An interrupt cuts the wait
                            // short and the reset is still posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((int)(200 + Math.random() * 400));
                                    } catch (InterruptedException ignore) {
                                    }
                                    // The status text and progress view may only be changed on the
                                    // main thread, hence the post through the main-looper handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("BaseSearchTextActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the sequences or the preferences edit is only
                            // logged. Any status or progress change already made stays, and no
                            // reset thread is started.
                            Log.w("BaseSearchTextActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry runs sequence J and sets the status text only. Preferences and the progress view
        // are left as they were.
        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                final TextView capturedStatus = status;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            runSequenceJ();
                            if (capturedStatus != null) {
                                capturedStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseSearchTextActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, so on first display P executes twice: once in onCreate and
            // once here.
            runSequenceP();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseSearchTextActivity", MODE_PRIVATE);
            // A missing timestamp defaults to 0, meaning no action has been recorded, and the text
            // becomes "idle". Otherwise it reads like "last=<millis> type=beta mode=B".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is resolved again because onCreate held it only in a local variable.
            int sid = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView st = sid != 0 ? (TextView) findViewById(sid) : null;
            if (st != null) {
                st.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseSearchTextActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds new helpers on every call and keeps none, so runs from onCreate, onResume and the
     * checked action path share no state through this class. The footer's own calls all finish
     * before the session calls begin.
     */
    private void runSequenceP() {
        FooterPanel footer = new FooterPanel();
        FileSession session = new FileSession();
        footer.inflate();
        session.openScope();
        footer.expand();
        footer.pin();
        footer.format();
        footer.justify();
        footer.bind();
        footer.render();
        session.attach();
        session.validate();
        session.commit();
        session.clear();
    }

    /**
     * Runs from onCreate, from the unchecked action path and from each retry click, each time with
     * a fresh router and session.
     */
    private void runSequenceJ() {
        LoginRouter router = new LoginRouter();
        FileSession session = new FileSession();
        router.start();
        session.openScope();
        router.goHome();
        router.updateRoute();
        router.enterLogin();
        router.handleBack();
        session.validate();
        session.bind();
    }

    /**
     * Called only from onCreate. The tracker session starts before the file session scope opens.
     */
    private void runSequenceG() {
        EventTracker tracker = new EventTracker();
        FileSession session = new FileSession();
        tracker.startSession();
        session.openScope();
        tracker.pushEvent();
        tracker.normalizeEvents();
        tracker.dispatchBatch();
        session.persist();
        session.clear();
        session.refresh();
        session.commit();
    }

    /**
     * Called only from onCreate, with fresh helpers.
     */
    private void runSequenceL() {
        ContactBuffer contacts = new ContactBuffer();
        FileSession session = new FileSession();
        contacts.open();
        session.openScope();
        contacts.bufferContacts();
        contacts.sortContacts();
        contacts.compact();
        session.refresh();
        session.lock();
        session.sync();
        session.release();
    }

    /**
     * Called only from onCreate. The mailbox connects before the session scope is opened.
     */
    private void runSequenceC() {
        MailboxManager mailbox = new MailboxManager();
        FileSession session = new FileSession();
        mailbox.connect();
        session.openScope();
        mailbox.validateMailbox();
        mailbox.expunge();
        mailbox.updateFolders();
        mailbox.loadHeaders();
        mailbox.deleteMessage();
        mailbox.moveMessage();
        session.validate();
        session.commit();
        session.attach();
        session.flush();
    }

    /**
     * Called only from onCreate. The scheduler is prepared before the session scope opens.
     */
    private void runSequenceD() {
        LoginFlowScheduler scheduler = new LoginFlowScheduler();
        FileSession session = new FileSession();
        scheduler.prepare();
        session.openScope();
        scheduler.schedule();
        scheduler.poll();
        scheduler.halt();
        session.bind();
        session.flush();
        session.refresh();
    }

    /**
     * Called only from onCreate. It uses its own LoginRouter, separate from the one built by
     * sequence J.
     */
    private void runSequenceN() {
        LoginRouter router = new LoginRouter();
        FileSession session = new FileSession();
        router.start();
        session.openScope();
        router.trace();
        router.applyRoute();
        router.buildRoute();
        router.resolve();
        session.persist();
        session.reset();
    }

    /**
     * Called only from onCreate. The router is started before the session scope opens.
     */
    private void runSequenceE() {
        SessionRouter sessionRouter = new SessionRouter();
        FileSession session = new FileSession();
        sessionRouter.start();
        session.openScope();
        sessionRouter.connect();
        sessionRouter.map();
        sessionRouter.transfer();
        sessionRouter.seal();
        sessionRouter.notifyRoute();
        session.validate();
        session.release();
    }

    /**
     * Called only from onCreate, with a chain instance of its own.
     */
    private void runSequenceR() {
        LoginDelayChainOne chain = new LoginDelayChainOne();
        FileSession session = new FileSession();
        chain.start();
        session.openScope();
        chain.jitter();
        chain.advance();
        chain.yieldStep();
        chain.tick();
        chain.backoff();
        session.release();
        session.reset();
        session.attach();
    }

    /**
     * Called only from onCreate. The client is loaded before the session scope opens.
     */
    private void runSequenceK() {
        CaptchaClient captchaClient = new CaptchaClient();
        FileSession session = new FileSession();
        captchaClient.load();
        session.openScope();
        captchaClient.requestChallenge();
        captchaClient.submitAnswer();
        captchaClient.dispose();
        session.persist();
        session.lock();
        session.refresh();
    }

    /**
     * Called only from onCreate. The state helper restores before the session scope opens, and the
     * session calls come last.
     */
    private void runSequenceI() {
        LoginStateHelper stateHelper = new LoginStateHelper();
        FileSession session = new FileSession();
        stateHelper.restore();
        session.openScope();
        stateHelper.snapshot();
        stateHelper.hydrate();
        stateHelper.merge();
        stateHelper.backup();
        stateHelper.apply();
        stateHelper.evict();
        session.flush();
        session.validate();
        session.commit();
        session.clear();
    }

    /**
     * Called only from onCreate, with a fresh chain and session.
     */
    private void runSequenceF() {
        LoginDelayChainThree chain = new LoginDelayChainThree();
        FileSession session = new FileSession();
        chain.prime();
        session.openScope();
        chain.waitFor();
        chain.next();
        chain.release();
        session.release();
        session.sync();
        session.bind();
        session.attach();
    }

    /**
     * Called only from onCreate. The dispatcher is begun before the session scope opens.
     */
    private void runSequenceM() {
        LoginFlowDispatcher dispatcher = new LoginFlowDispatcher();
        FileSession session = new FileSession();
        dispatcher.begin();
        session.openScope();
        dispatcher.dispatch();
        dispatcher.accept();
        dispatcher.cancel();
        dispatcher.emit();
        dispatcher.handle();
        dispatcher.inspect();
        session.persist();
        session.validate();
    }

    /**
     * Called only from onCreate. The presenter takes its view before the session scope opens.
     */
    private void runSequenceH() {
        LoginStepPresenter presenter = new LoginStepPresenter();
        FileSession session = new FileSession();
        presenter.takeView();
        session.openScope();
        presenter.present();
        presenter.clearErrors();
        presenter.showStep();
        session.commit();
        session.sync();
    }

    /**
     * Called only from onCreate. The relay is opened and closed within this call, before the
     * session calls run.
     */
    private void runSequenceQ() {
        LoginFlowRelay relay = new LoginFlowRelay();
        FileSession session = new FileSession();
        relay.open();
        session.openScope();
        relay.transmit();
        relay.forward();
        relay.relay();
        relay.acknowledge();
        relay.drain();
        relay.close();
        session.flush();
        session.persist();
    }

    /**
     * Called last in onCreate, just before the view lookups. Its AccountRepository is built here
     * and shared with no other sequence.
     */
    private void runSequenceO() {
        AccountRepository repository = new AccountRepository();
        FileSession session = new FileSession();
        repository.open();
        session.openScope();
        repository.removeAccount();
        repository.updateTimestamp();
        repository.checkAccount();
        repository.cacheAccounts();
        repository.syncAccounts();
        repository.writeAccounts();
        session.reset();
        session.refresh();
        session.clear();
    }
}
