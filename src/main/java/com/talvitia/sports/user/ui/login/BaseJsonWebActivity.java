/*
 * Runs fixed sequences of helper calls and drives a small form screen. onCreate sets a layout
 * found by name, runs eight private step methods once each, then wires an action button and a
 * retry button. Each step creates its own helper and FileSession, makes one helper call before
 * opening the session, and finishes with session calls. An action click runs step H or J depending
 * on the checkbox and saves type, mode and time in private preferences; retry runs J; onResume
 * runs H and shows the saved values.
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
 * Every step method is private and takes no arguments, so it is reached only from onCreate, the
 * two click listeners and onResume.
 */
public class BaseJsonWebActivity extends Activity {

    /**
     * ignoreBack is the one presenter call before open; five more follow, and the last call on the
     * session is delete.
     */
    private void runWebStepC() {
        LoginStepPresenter loginStepPresenter = new LoginStepPresenter();
        FileSession fileSession = new FileSession();
        loginStepPresenter.ignoreBack();
        fileSession.open();
        loginStepPresenter.disableInput();
        loginStepPresenter.openCaptchaDialog();
        loginStepPresenter.cancelRequests();
        loginStepPresenter.wipeSession();
        loginStepPresenter.fetchUserInfo();
        fileSession.flush();
        fileSession.write();
        fileSession.delete();
    }

    /**
     * The only step here that calls close on its session; unlock and delete follow it.
     */
    private void runWebStepD() {
        SessionRouter sessionRouter = new SessionRouter();
        FileSession fileSession = new FileSession();
        sessionRouter.clearBadges();
        fileSession.open();
        sessionRouter.renderTabs();
        sessionRouter.dispatchEvent();
        sessionRouter.clearCookies();
        sessionRouter.restoreState();
        sessionRouter.loadHome();
        sessionRouter.openSettings();
        fileSession.close();
        fileSession.unlock();
        fileSession.delete();
    }

    /**
     * Four LoginRouter calls run after open; the session is then deleted and unlocked, in that
     * order.
     */
    private void runWebStepE() {
        LoginRouter loginRouter = new LoginRouter();
        FileSession fileSession = new FileSession();
        loginRouter.ignoreCallback();
        fileSession.open();
        loginRouter.resumeFlow();
        loginRouter.showLoginError();
        loginRouter.notifyListeners();
        loginRouter.sendHeartbeat();
        fileSession.delete();
        fileSession.unlock();
    }

    /**
     * prepare comes before open, and render, refresh, hide and show follow in that order before
     * three session calls.
     */
    private void runWebStepF() {
        FooterPanel footerPanel = new FooterPanel();
        FileSession fileSession = new FileSession();
        footerPanel.prepare();
        fileSession.open();
        footerPanel.render();
        footerPanel.refresh();
        footerPanel.hide();
        footerPanel.show();
        fileSession.unlock();
        fileSession.release();
        fileSession.copy();
    }

    /**
     * connect runs before the session is opened; query, store and sync follow, then copy, seal and
     * flush.
     */
    private void runWebStepG() {
        AccountRepository accountRepository = new AccountRepository();
        FileSession fileSession = new FileSession();
        accountRepository.connect();
        fileSession.open();
        accountRepository.query();
        accountRepository.store();
        accountRepository.sync();
        fileSession.copy();
        fileSession.seal();
        fileSession.flush();
    }

    /**
     * Reached first in onCreate, on each onResume and from action clicks with the checkbox ticked;
     * begin runs before open and end right after it.
     */
    private void runWebStepH() {
        EventTracker eventTracker = new EventTracker();
        FileSession fileSession = new FileSession();
        eventTracker.begin();
        fileSession.open();
        eventTracker.end();
        eventTracker.log();
        eventTracker.reset();
        fileSession.write();
        fileSession.sync();
        fileSession.seal();
        fileSession.copy();
    }

    /**
     * emptyRetry runs before open, then five queue calls ending in cancelAll; the session is
     * unlocked and then locked last.
     */
    private void runWebStepI() {
        RequestQueue requestQueue = new RequestQueue();
        FileSession fileSession = new FileSession();
        requestQueue.emptyRetry();
        fileSession.open();
        requestQueue.decodeResponse();
        requestQueue.checkConnectivity();
        requestQueue.encodeRequest();
        requestQueue.sendHeartbeat();
        requestQueue.cancelAll();
        fileSession.unlock();
        fileSession.lock();
    }

    /**
     * Reached from onCreate, from action clicks with the checkbox clear, and from every retry
     * click.
     */
    private void runWebStepJ() {
        MailboxManager mailboxManager = new MailboxManager();
        FileSession fileSession = new FileSession();
        mailboxManager.ignoreSignal();
        fileSession.open();
        mailboxManager.loadDrafts();
        mailboxManager.compressPayload();
        mailboxManager.archiveMail();
        fileSession.unlock();
        fileSession.release();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A result of 0 means no layout has that name; the screen then has no content view and
        // every widget lookup below finds nothing.
        int layoutId = getResources().getIdentifier("base_activity_json_web", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseJsonWebActivity", "Layout not found: base_activity_json_web");
        }

        // A missing intent or extra leaves scene null, which is shown as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseJsonWebActivity", "BaseJsonWebActivity created, scene=" + (scene != null ? scene : "default"));

        // All eight steps run once, synchronously on the main thread, before any widget lookup,
        // with H first and G last.
        runWebStepH();
        runWebStepJ();
        runWebStepF();
        runWebStepI();
        runWebStepC();
        runWebStepE();
        runWebStepD();
        runWebStepG();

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

        // Widgets whose id names are unknown stay null, and every later use checks for that; the
        // casts expect these ids to name views of the given types.
        final TextView tvStatus = (titleId != 0) ? (TextView) findViewById(titleId) : null;
        final View progressLoading = (progressId != 0) ? findViewById(progressId) : null;
        final EditText etInput = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = (checkId != 0) ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = (typeId != 0) ? (Spinner) findViewById(typeId) : null;
        final RadioGroup rgMode = (modeId != 0) ? (RadioGroup) findViewById(modeId) : null;
        // Lets the delay thread started by a click hand its view changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Named after this class; onResume reads the same file and keys.
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseJsonWebActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent text field gives "", an absent checkbox counts as unticked
                            // and an absent or empty spinner gives "none".
                            String inputText = (etInput != null) ? etInput.getText().toString() : "";
                            boolean checked = (cbEnable != null) && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // -1 means no button is checked or the group is missing; it never
                            // equals an id from getIdentifier.
                            int selectedMode = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeValue = "none";
                            // Example: rb_a checked gives "A"; nothing checked leaves "none".
                            if (selectedMode == modeAId) {
                                modeValue = "A";
                            } else if (selectedMode == modeBId) {
                                modeValue = "B";
                            }

                            // The checkbox decides which step runs: ticked runs H, clear or
                            // missing runs J.
                            if (checked) {
                                runWebStepH();
                            } else {
                                runWebStepJ();
                            }

                            if (tvStatus != null) {
                                // Example: empty input, box clear, "alpha" selected and rb_b
                                // checked gives "Action:  enable=false type=alpha mode=B".
                                tvStatus.setText("Action: " + inputText + " enable=" + checked + " type=" + type + " mode=" + modeValue);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }
                            // apply saves in the background; the timestamp in milliseconds is
                            // above 0, which onResume takes as proof that a click was saved.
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
                                        // The wait is 200 plus a truncated value from 0 to 399, so
                                        // 200 to 599 ms; an interrupt only cuts it short.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes go through mainHandler because only the UI
                                    // thread may touch views.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("BaseJsonWebActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures inside the click are logged and swallowed; any text or
                            // progress change made before the failure remains.
                            Log.w("BaseJsonWebActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns step J and sets "Retry" only; preferences and the
                            // progress view are left unchanged.
                            runWebStepJ();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseJsonWebActivity", "Retry failed: " + e.getMessage());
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
            // On first start this follows onCreate, so step H runs twice: first in onCreate, then
            // here.
            runWebStepH();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseJsonWebActivity", MODE_PRIVATE);
            // With no saved click the timestamp reads 0 and the status shows "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            TextView tvStatus = null;
            // onCreate's widgets are locals, so the status view is looked up again; its text here
            // replaces the scene text set in onCreate.
            int titleId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (titleId != 0) {
                tvStatus = (TextView) findViewById(titleId);
            }
            if (tvStatus != null) {
                // Example: saved type "beta" and mode "A" show "last=", the saved milliseconds,
                // then " type=beta mode=A".
                tvStatus.setText(ts > 0L
                        ? ("last=" + ts + " type=" + type + " mode=" + mode)
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseJsonWebActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
