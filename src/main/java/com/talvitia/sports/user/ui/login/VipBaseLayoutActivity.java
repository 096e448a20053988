/*
 * Screen that shows a layout found by name at runtime, runs thirteen layout steps and wires an
 * optional form of input, checkbox, spinner, radio group, status text and progress view. Each step
 * creates its own helper and FileSession, so steps share no objects. onCreate runs every step
 * once. The action button runs runLayoutStepK when the checkbox is checked and runLayoutStepH
 * otherwise, the retry button runs runLayoutStepH, and onResume runs runLayoutStepK. Action clicks
 * store type, mode and time in a preferences file named after the class, and onResume shows them.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;

/**
 * Holds no state of its own; onCreate's listeners capture local view references, and onResume
 * resolves tv_status anew.
 */
public class VipBaseLayoutActivity extends Activity {
    /**
     * Reached from onCreate, from the action button with the checkbox checked, and from every
     * onResume.
     */
    private void runLayoutStepK() {
        LoginStateHelper helper = new LoginStateHelper();
        FileSession session = new FileSession();
        helper.emptyHandler();
        session.open();
        helper.clearTiles();
        helper.mergeTiles();
        helper.showSpinner();
        helper.rotateDevice();
        helper.captureFrame();
        session.read();
        session.close();
        session.rename();
        session.lock();
    }

    /**
     * Reached from onCreate, from the action button with the checkbox clear, and from every retry
     * click.
     */
    private void runLayoutStepH() {
        ErrorMessageDisplayer errorDisplayer = new ErrorMessageDisplayer();
        FileSession session = new FileSession();
        errorDisplayer.showToast();
        session.open();
        errorDisplayer.showWarning();
        errorDisplayer.showInfo();
        errorDisplayer.hideWarning();
        errorDisplayer.dismissWarning();
        session.unlock();
        session.lock();
        session.close();
    }

    /**
     * Runs once, from onCreate, as do all steps here except runLayoutStepK and runLayoutStepH.
     */
    private void runLayoutStepI() {
        LoginRouter loginRouter = new LoginRouter();
        FileSession session = new FileSession();
        loginRouter.ignoreCallback();
        session.open();
        loginRouter.refreshSession();
        loginRouter.startLoginSequence();
        loginRouter.clearCookies();
        session.unlock();
        session.sync();
        session.write();
        session.flush();
        session.close();
    }

    /**
     * Six DialogPresenter calls come between the session's open and its sync.
     */
    private void runLayoutStepN() {
        DialogPresenter dialogs = new DialogPresenter();
        FileSession session = new FileSession();
        dialogs.showDialog();
        session.open();
        dialogs.showConfirm();
        dialogs.showLoading();
        dialogs.showPicker();
        dialogs.hideDialog();
        dialogs.showAlert();
        dialogs.dismissAll();
        session.sync();
        session.read();
        session.exists();
    }

    private void runLayoutStepE() {
        LoginDelayChainFour delayChainFour = new LoginDelayChainFour();
        FileSession session = new FileSession();
        delayChainFour.startChain();
        session.open();
        delayChainFour.pauseChain();
        delayChainFour.resumeChain();
        delayChainFour.stopChain();
        delayChainFour.resetChain();
        session.rewind();
        session.lock();
    }

    private void runLayoutStepF() {
        SessionRouter router = new SessionRouter();
        FileSession session = new FileSession();
        router.clearBadges();
        session.open();
        router.checkUpdates();
        router.dismissDialog();
        router.startPlayback();
        router.restoreState();
        router.exportData();
        router.swapTabs();
        session.rename();
        session.lock();
        session.close();
    }

    /**
     * Three ContactBuffer calls come between open and the session's write.
     */
    private void runLayoutStepC() {
        ContactBuffer contacts = new ContactBuffer();
        FileSession session = new FileSession();
        contacts.loadContacts();
        session.open();
        contacts.flushContacts();
        contacts.sortContacts();
        contacts.dedupeContacts();
        session.write();
        session.rewind();
        session.rename();
    }

    private void runLayoutStepD() {
        MailboxManager mailbox = new MailboxManager();
        FileSession session = new FileSession();
        mailbox.ignoreSignal();
        session.open();
        mailbox.reconnectSocket();
        mailbox.archiveMail();
        mailbox.validateRecipient();
        mailbox.decodeHeader();
        session.delete();
        session.close();
    }

    /**
     * Builds a new ErrorMessageDisplayer on each call, separate from the one runLayoutStepH
     * creates.
     */
    private void runLayoutStepO() {
        ErrorMessageDisplayer errorDisplayer = new ErrorMessageDisplayer();
        FileSession session = new FileSession();
        errorDisplayer.showToast();
        session.open();
        errorDisplayer.displayError();
        errorDisplayer.dismissWarning();
        errorDisplayer.showAlert();
        errorDisplayer.clearMessage();
        errorDisplayer.showSnackbar();
        session.read();
        session.lock();
    }

    /**
     * Like runLayoutStepK it creates a new LoginStateHelper, so the two steps never share a helper
     * object.
     */
    private void runLayoutStepG() {
        LoginStateHelper helper = new LoginStateHelper();
        FileSession session = new FileSession();
        helper.emptyHandler();
        session.open();
        helper.rotateDevice();
        helper.splitTiles();
        helper.decodeStream();
        session.exists();
        session.rename();
    }

    /**
     * Six more AnalyticsHelper calls follow the session's open; the session's last call is rename.
     */
    private void runLayoutStepJ() {
        AnalyticsHelper analytics = new AnalyticsHelper();
        FileSession session = new FileSession();
        analytics.trackScreen();
        session.open();
        analytics.trackEvent();
        analytics.trackError();
        analytics.flushAnalytics();
        analytics.resetAnalytics();
        analytics.sendAnalytics();
        analytics.logAnalytics();
        session.truncate();
        session.write();
        session.rename();
    }

    private void runLayoutStepM() {
        LoginFlowRelay relay = new LoginFlowRelay();
        FileSession session = new FileSession();
        relay.handleBackPress();
        session.open();
        relay.openForgotPasswordPage();
        relay.updateRememberMe();
        relay.sendVerificationCode();
        session.truncate();
        session.rewind();
    }

    /**
     * Last step of onCreate; it calls seven delay methods on one LoginDelayChainSix.
     */
    private void runLayoutStepL() {
        LoginDelayChainSix delayChainSix = new LoginDelayChainSix();
        FileSession session = new FileSession();
        delayChainSix.startDelay();
        session.open();
        delayChainSix.stopDelay();
        delayChainSix.resetDelay();
        delayChainSix.pauseDelay();
        delayChainSix.resumeDelay();
        delayChainSix.advanceDelay();
        delayChainSix.finishDelay();
        session.close();
        session.sync();
        session.exists();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run before anything else here, as the Activity contract requires.
        super.onCreate(savedInstanceState);
        // A layout name the package lacks resolves to 0. setContentView is then skipped, so no
        // view below is found and each null check disables its part of the form.
        int resId = getResources().getIdentifier("vip_activity_base_layout", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            android.util.Log.e("VipBaseLayoutActivity", "Layout not found: vip_activity_base_layout");
        }
        // A null intent or a missing extra leaves scene null, shown as default in both the log and
        // the status.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("VipBaseLayoutActivity", "VipBaseLayoutActivity created, scene=" + (scene != null ? scene : "default"));
        // The thirteen steps run one after another on the main thread before any listener is set.
        runLayoutStepK();
        runLayoutStepH();
        runLayoutStepI();
        runLayoutStepN();
        runLayoutStepE();
        runLayoutStepF();
        runLayoutStepC();
        runLayoutStepD();
        runLayoutStepO();
        runLayoutStepG();
        runLayoutStepJ();
        runLayoutStepM();
        runLayoutStepL();
        // Names with no matching id resolve to 0; rbAId and rbBId are used only to match the radio
        // group's checked id.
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
        // Each reference is null when its id is 0 or the view is absent; the casts expect the
        // declared widget types.
        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progressView = pbLoadingId != 0 ? findViewById(pbLoadingId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Tied to the main looper so the worker thread below can post its view updates back to the
        // UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Mode 0 is MODE_PRIVATE, and the file name matches the one onResume reads.
        android.content.SharedPreferences prefs = getSharedPreferences("VipBaseLayoutActivity", 0);
        if (tvStatus != null) {
            // onResume runs right after onCreate and replaces this scene text with idle or the
            // saved values.
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The adapter's three fixed entries make alpha the initial selection, so the first
            // click without touching the spinner records type=alpha.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // Final copies let the anonymous listener capture these references; they point to
                // the same views.
                final android.widget.EditText captInput = etInput;
                final android.widget.CheckBox captEnable = cbEnable;
                final android.widget.Spinner captType = spType;
                final android.widget.RadioGroup captMode = rgMode;
                final android.widget.TextView captStatus = tvStatus;
                final android.view.View captProgress = progressView;
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    public void onClick(android.view.View v) {
                        try {
                            String inputText = captInput != null ? captInput.getText().toString() : "";
                            boolean enabled = captEnable != null && captEnable.isChecked();
                            // Without a spinner or a selection, the type is recorded as none.
                            String typeSel = (captType != null && captType.getSelectedItem() != null) ? captType.getSelectedItem().toString() : "none";
                            // -1 stands for no group as well as for no checked button. It matches
                            // neither rbAId nor rbBId, since those are resource ids or 0, so mode
                            // stays none.
                            int checkedId = captMode != null ? captMode.getCheckedRadioButtonId() : -1;
                            String modeSel = "none";
                            if (checkedId == rbAId) modeSel = "A";
                            else if (checkedId == rbBId) modeSel = "B";
                            // The checkbox decides only which step runs; the recorded values and
                            // status text do not depend on it.
                            if (enabled) {
                                runLayoutStepK();
                            } else {
                                runLayoutStepH();
                            }
                            if (captStatus != null) {
                                captStatus.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeSel + " mode=" + modeSel);
                            }
                            // The progress view stays visible until the posted runnable below
                            // hides it after the delay.
                            if (captProgress != null) captProgress.setVisibility(android.view.View.VISIBLE);
                            // apply writes asynchronously. Each click overwrites the three keys,
                            // so onResume shows only the latest click, and its timestamp above 0
                            // is what turns idle into the saved values.
                            prefs.edit()
                                .putString("last_type", typeSel)
                                .putString("last_mode", modeSel)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // The delay is 200 + (int)(Math.random() * 400) ms, between 200 and
                            // 599; a random value of 0.25 gives 200 + 100 = 300 ms.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                        /* ignore */
                                    }
                                    // Runs even when the sleep was interrupted, so the status
                                    // always returns to ready and the progress view is always
                                    // hidden.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (captStatus != null) captStatus.setText("VipBaseLayoutActivity ready");
                                            if (captProgress != null) captProgress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception thrown during the click is logged with its message,
                            // and the steps after it are skipped.
                            android.util.Log.w("VipBaseLayoutActivity", "Action failed: " + ex.getMessage());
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
                            // Retry reruns the same step as an action with the checkbox clear,
                            // then only sets the status.
                            runLayoutStepH();
                            if (captStatus != null) captStatus.setText("Retry");
                        } catch (Exception ex) {
                            android.util.Log.w("VipBaseLayoutActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // super.onResume has to be called first, as the Activity contract requires.
        super.onResume();
        try {
            // Also runs on the first resume after onCreate, so runLayoutStepK executes twice when
            // the screen opens.
            runLayoutStepK();
            android.content.SharedPreferences prefs = getSharedPreferences("VipBaseLayoutActivity", 0);
            // With nothing saved, the 0L default makes the status read idle; otherwise it reads
            // like last=<millis> type=beta mode=B.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // tv_status is found again by name since onCreate held it only in a local.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                String s = (lastTs > 0L) ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(s);
            }
        } catch (Exception ex) {
            // Any exception is logged, and tv_status keeps its earlier text.
            android.util.Log.w("VipBaseLayoutActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
