/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, and skips
 * any widget it cannot find. onCreate runs fifteen runPhase helpers in a set order and then
 * attaches click listeners to an action button and a retry button. The action listener collects
 * the form values and runs runPhaseF or runPhaseL depending on the checkbox. It then stores type,
 * mode and a timestamp in a private preferences file and shows a progress view until a background
 * thread, after a random pause, posts a reset to the main thread. onResume runs runPhaseF once
 * more and shows what that file holds.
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

public class BaseOrderMessageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout name: base_activity_order_message
        int layoutId = getResources().getIdentifier("base_activity_order_message", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseOrderMessageActivity", "Layout not found: base_activity_order_message");
        }

        String scene = null;
        // The scene extra may be missing; null is shown as "default" in the log and later in the
        // status text.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("BaseOrderMessageActivity", "BaseOrderMessageActivity created, scene=" + (scene != null ? scene : "default"));

        // These phases run on the main thread with no surrounding try, so an exception in one
        // stops onCreate before the listeners are attached. Each phase builds its own objects, so
        // this class passes no data between them.
        runPhaseF();
        runPhaseL();
        runPhaseH();
        runPhaseN();
        runPhaseC();
        runPhaseQ();
        runPhaseJ();
        runPhaseD();
        runPhaseI();
        runPhaseG();
        runPhaseE();
        runPhaseM();
        runPhaseK();
        runPhaseO();
        runPhaseP();
        // look up button, views and status by resource name
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the named widget is of that class; any other class throws at this
        // point.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Posting through a main-looper handler is how the worker thread below gets its view
        // changes onto the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // This file, named after the class, is read again in onResume.
        final SharedPreferences prefs = getSharedPreferences("BaseOrderMessageActivity", MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // The three fixed choices feed the "type" value; with no spinner or no selection,
            // "none" is saved instead.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Defaults used when a widget is absent: "", false, "none" and radio
                            // id -1.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // If rb_a is checked, id equals rbAId and mode is "A". If no button is
                            // checked, the group reports -1, equal to neither id, so mode stays
                            // "none".
                            int id = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (id == rbAId) mode = "A";
                            else if (id == rbBId) mode = "B";

                            // A ticked checkbox runs runPhaseF, the same phase run at start and on
                            // resume; otherwise runPhaseL runs, the same phase the retry button
                            // uses.
                            if (enabled) {
                                runPhaseF();
                            } else {
                                runPhaseL();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() queues the write and returns without waiting.
                            // currentTimeMillis is always positive, so any saved action makes
                            // onResume show the "last=" line instead of "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async operation
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The pause is between 200 and 599 ms, because
                                        // (int)(Math.random() * 400) gives 0 to 399; a draw of
                                        // 0.25 gives 200 + 100 = 300.
                                        int t = 200 + (int)(Math.random() * 400);
                                        // An InterruptedException ends the pause early, and the
                                        // reset is posted anyway.
                                        Thread.sleep(t);
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // The catch around onClick cannot see failures here, since
                                    // this code runs on another thread after onClick has returned;
                                    // the view changes themselves run on the main thread through
                                    // handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Overwrites the "Action:" line written above, so the
                                            // summary stays on screen only while the pause lasts.
                                            if (tvStatus != null) tvStatus.setText("BaseOrderMessageActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any failure in reading widgets, running a phase or saving
                            // preferences ends the click with a warning; work already done is
                            // kept.
                            Log.w("BaseOrderMessageActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // optional retry handler
        if (btnRetryId != 0) {
            final View b = findViewById(btnRetryId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runPhaseL, whatever the checkbox shows.
                            runPhaseL();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("BaseOrderMessageActivity", "Retry failed: " + ex.getMessage());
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
            // On first start onResume runs right after onCreate, so runPhaseF runs twice in a row.
            // An exception here skips the preference read and leaves the status text unchanged.
            runPhaseF();
            SharedPreferences prefs = getSharedPreferences("BaseOrderMessageActivity", MODE_PRIVATE);
            // A 0 timestamp means nothing has been saved yet and gives "idle"; a saved action
            // gives a line such as "last=<millis> type=gamma mode=B".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Looked up again because onCreate keeps its views only in local variables.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception ex) {
            Log.w("BaseOrderMessageActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Each phase method builds a fresh helper and a fresh FileSession, opens the session right
     * after the helper's first call, and keeps neither object after it returns.
     */
    private void runPhaseC() {
        ContactBuffer phase1 = new ContactBuffer();
        FileSession phase2 = new FileSession();
        phase1.open();
        phase2.open();
        phase1.trim();
        phase1.pop();
        phase1.count();
        phase2.truncate();
        phase2.seek();
        phase2.sync();
        phase2.close();
    }
    private void runPhaseD() {
        // Six helper calls run before any session step after open; the session is then renamed,
        // flushed and synced before close.
        LoginFlowDispatcher phase1 = new LoginFlowDispatcher();
        FileSession phase2 = new FileSession();
        phase1.onSplashFinished();
        phase2.open();
        phase1.renderWelcomeCard();
        phase1.checkPromoCodes();
        phase1.restoreDraftLogin();
        phase1.dismissBanner();
        phase1.loadHomeFeed();
        phase2.rename();
        phase2.flush();
        phase2.sync();
        phase2.close();
    }
    /**
     * Same helper type and first call as runPhaseL, and both call checkVersionUpdate, but the
     * other calls and the session steps differ.
     */
    private void runPhaseE() {
        LoginFlowRelay phase1 = new LoginFlowRelay();
        FileSession phase2 = new FileSession();
        phase1.handleBackPress();
        phase2.open();
        phase1.showRegistrationHint();
        phase1.startSplashTimer();
        phase1.checkVersionUpdate();
        phase2.seek();
        phase2.sync();
        phase2.unlock();
        phase2.truncate();
        phase2.close();
    }
    /**
     * Runs during onCreate, on an action with the checkbox ticked, and on every resume, making it
     * the most frequently run phase.
     */
    private void runPhaseF() {
        LoginFlowRouter phase1 = new LoginFlowRouter();
        FileSession phase2 = new FileSession();
        phase1.dismissKeyboardOnTap();
        phase2.open();
        phase1.syncLoginForm();
        phase1.validateRedirectUri();
        phase1.redirectToHome();
        phase1.clearAllCookies();
        phase1.ensureNetworkAccess();
        phase2.seek();
        phase2.flush();
        phase2.close();
    }
    private void runPhaseG() {
        SessionRouter phase1 = new SessionRouter();
        FileSession phase2 = new FileSession();
        phase1.clearBadges();
        phase2.open();
        phase1.exportData();
        phase1.loadHome();
        phase1.restoreFeed();
        phase1.renderTabs();
        phase1.fetchProfile();
        phase2.sync();
        phase2.close();
    }
    private void runPhaseH() {
        LoginDelayChainOne phase1 = new LoginDelayChainOne();
        FileSession phase2 = new FileSession();
        phase1.start();
        phase2.open();
        phase1.stop();
        phase1.pause();
        phase1.resume();
        phase1.reset();
        phase1.update();
        phase1.commit();
        phase2.sync();
        phase2.truncate();
        phase2.seek();
        phase2.close();
    }
    private void runPhaseI() {
        SyncServiceHelper phase1 = new SyncServiceHelper();
        FileSession phase2 = new FileSession();
        phase1.ignoreEvent();
        phase2.open();
        phase1.scheduleSync();
        phase1.refreshWidgets();
        phase1.spawnWorker();
        phase1.buildIndex();
        phase1.renderPreview();
        phase2.lock();
        phase2.close();
    }
    /**
     * Uses the same helper type and first call as runPhaseF, and also calls clearAllCookies and
     * redirectToHome, but in reverse order.
     */
    private void runPhaseJ() {
        LoginFlowRouter phase1 = new LoginFlowRouter();
        FileSession phase2 = new FileSession();
        phase1.dismissKeyboardOnTap();
        phase2.open();
        phase1.logAuthorizationDetails();
        phase1.clearAllCookies();
        phase1.redirectToHome();
        phase1.rebuildMenu();
        phase2.seek();
        phase2.scan();
        phase2.truncate();
        phase2.validate();
        phase2.close();
    }
    /**
     * The session is locked and then unlocked immediately before close.
     */
    private void runPhaseK() {
        LoginRouter phase1 = new LoginRouter();
        FileSession phase2 = new FileSession();
        phase1.ignoreCallback();
        phase2.open();
        phase1.hideSpinner();
        phase1.validateToken();
        phase1.openDashboard();
        phase1.pauseSync();
        phase1.restoreLogin();
        phase2.sync();
        phase2.scan();
        phase2.rewind();
        phase2.lock();
        phase2.unlock();
        phase2.close();
    }
    /**
     * Runs during onCreate, on an action with the checkbox clear, and on every retry.
     */
    private void runPhaseL() {
        LoginFlowRelay phase1 = new LoginFlowRelay();
        FileSession phase2 = new FileSession();
        phase1.handleBackPress();
        phase2.open();
        phase1.checkVersionUpdate();
        phase1.ensureLocaleSet();
        phase1.restoreWindowState();
        phase2.sync();
        phase2.flush();
        phase2.close();
    }
    private void runPhaseM() {
        // Six calls on the helper, from begin to finish, run before any session step other than
        // open.
        LoginDelayChainThree phase1 = new LoginDelayChainThree();
        FileSession phase2 = new FileSession();
        phase1.begin();
        phase2.open();
        phase1.end();
        phase1.step();
        phase1.hold();
        phase1.finish();
        phase2.rewind();
        phase2.lock();
        phase2.truncate();
        phase2.flush();
        phase2.close();
    }
    private void runPhaseN() {
        ViewBinder phase1 = new ViewBinder();
        FileSession phase2 = new FileSession();
        phase1.bindViews();
        phase2.open();
        phase1.clipCorners();
        phase1.rotateLogs();
        phase1.mergeRecords();
        phase1.measureText();
        phase1.resetCursor();
        phase1.bindAdapter();
        phase2.scan();
        phase2.sync();
        phase2.close();
        phase2.stat();
    }
    private void runPhaseO() {
        // The helper's start and stop bracket its track and record calls.
        OrderTracker phase1 = new OrderTracker();
        FileSession phase2 = new FileSession();
        phase1.start();
        phase2.open();
        phase1.track();
        phase1.record();
        phase1.stop();
        phase2.validate();
        phase2.stat();
        phase2.rename();
        phase2.close();
    }
    private void runPhaseP() {
        LoginStateHelper phase1 = new LoginStateHelper();
        FileSession phase2 = new FileSession();
        phase1.emptyHandler();
        phase2.open();
        phase1.showSpinner();
        phase1.initSdk();
        phase1.mergeTiles();
        phase2.rewind();
        phase2.scan();
        phase2.close();
        phase2.truncate();
    }
    private void runPhaseQ() {
        ContactBuffer phase1 = new ContactBuffer();
        FileSession phase2 = new FileSession();
        phase1.open();
        phase2.open();
        phase1.count();
        phase1.sort();
        phase1.push();
        phase2.rename();
        phase2.close();
        phase2.unlock();
    }
}
