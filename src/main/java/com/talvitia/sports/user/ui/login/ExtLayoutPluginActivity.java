/*
 * Builds a screen whose layout and widget ids are resolved by name at runtime, with each lookup
 * guarded so a missing resource skips its code. Each setup routine makes a fresh helper and a
 * fresh FileSession, calls the helper once, opens the session, makes more helper calls and ends
 * with session calls. onCreate runs all ten routines in a fixed order before wiring widgets. The
 * action button runs one routine picked by the checkbox, shows a summary, saves type, mode and
 * time to preferences, and resets the status after a worker-thread delay posted back to the main
 * thread. onResume reruns one routine and shows the saved record.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;

public class ExtLayoutPluginActivity extends Activity {
    /**
     * Like every routine here it keeps its helper and session in locals only, so nothing passes
     * from one call to the next through this class; it runs once, seventh in onCreate.
     */
    private void runSetupPhaseA() {
        LoginStateHelper loginStateHelper = new LoginStateHelper();
        FileSession fileSession = new FileSession();
        loginStateHelper.emptyHandler();
        fileSession.open();
        loginStateHelper.trimBuffer();
        loginStateHelper.hideSpinner();
        loginStateHelper.flushSamples();
        loginStateHelper.encodeImage();
        fileSession.flush();
        fileSession.sync();
        fileSession.lock();
        fileSession.unlock();
    }

    /**
     * Runs only from onCreate, sixth in its order.
     */
    private void runSetupPhaseB() {
        LoginFlowScheduler loginFlowScheduler = new LoginFlowScheduler();
        FileSession fileSession = new FileSession();
        loginFlowScheduler.onConfigChanged();
        fileSession.open();
        loginFlowScheduler.archiveLoginEvents();
        loginFlowScheduler.writeAccessAudit();
        loginFlowScheduler.rebuildAuthMenu();
        fileSession.flush();
        fileSession.unlock();
    }

    /**
     * Runs only from onCreate, fourth in its order.
     */
    private void runSetupPhaseC() {
        LoginStepPresenter loginStepPresenter = new LoginStepPresenter();
        FileSession fileSession = new FileSession();
        loginStepPresenter.ignoreBack();
        fileSession.open();
        loginStepPresenter.refreshToken();
        loginStepPresenter.disableInput();
        loginStepPresenter.pauseAnimations();
        fileSession.unlock();
        fileSession.backup();
        fileSession.validate();
    }

    /**
     * Runs most often: first in onCreate, on each action click with the checkbox ticked, and on
     * every onResume, so a fresh start runs it twice because onResume follows onCreate.
     */
    private void runSetupPhaseD() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        FileSession fileSession = new FileSession();
        analyticsHelper.startSession();
        fileSession.open();
        analyticsHelper.trackEvent();
        analyticsHelper.sendReport();
        analyticsHelper.flushBuffer();
        analyticsHelper.clearBuffer();
        analyticsHelper.recordMetric();
        fileSession.rotate();
        fileSession.lock();
        fileSession.verify();
        fileSession.compact();
    }

    /**
     * Runs only from onCreate, fifth in its order.
     */
    private void runSetupPhaseE() {
        RequestQueue requestQueue = new RequestQueue();
        FileSession fileSession = new FileSession();
        requestQueue.emptyRetry();
        fileSession.open();
        requestQueue.compressPayload();
        requestQueue.abortRequest();
        requestQueue.enqueueRequest();
        requestQueue.reloadConfig();
        fileSession.rotate();
        fileSession.sync();
        fileSession.lock();
    }

    /**
     * Runs only from onCreate, as the last routine before any widget is looked up.
     */
    private void runSetupPhaseF() {
        EventTracker eventTracker = new EventTracker();
        FileSession fileSession = new FileSession();
        eventTracker.trackClick();
        fileSession.open();
        eventTracker.logImpression();
        eventTracker.sendBatch();
        eventTracker.sendEvent();
        eventTracker.clearQueue();
        eventTracker.recordSession();
        fileSession.reset();
        fileSession.unlock();
        fileSession.sync();
        fileSession.validate();
    }

    /**
     * Runs only from onCreate, eighth in its order.
     */
    private void runSetupPhaseG() {
        ViewBinder viewBinder = new ViewBinder();
        FileSession fileSession = new FileSession();
        viewBinder.clearTags();
        fileSession.open();
        viewBinder.serializeModel();
        viewBinder.connectDevices();
        viewBinder.animateIn();
        viewBinder.buildSitemap();
        viewBinder.stackLayers();
        viewBinder.snapshotView();
        fileSession.validate();
        fileSession.verify();
    }

    /**
     * Runs only from onCreate, ninth in its order.
     */
    private void runSetupPhaseH() {
        LoginDelayChainFive loginDelayChain = new LoginDelayChainFive();
        FileSession fileSession = new FileSession();
        loginDelayChain.startChain();
        fileSession.open();
        loginDelayChain.stepChain();
        loginDelayChain.resetChain();
        loginDelayChain.cancelChain();
        loginDelayChain.finishChain();
        fileSession.flush();
        fileSession.lock();
    }

    /**
     * Runs second in onCreate, again on each action click with the checkbox clear or missing, and
     * on each retry click.
     */
    private void runSetupPhaseI() {
        RequestQueue requestQueue = new RequestQueue();
        FileSession fileSession = new FileSession();
        requestQueue.emptyRetry();
        fileSession.open();
        requestQueue.abortRequest();
        requestQueue.decodeResponse();
        requestQueue.submitBatch();
        requestQueue.recordLatency();
        requestQueue.encodeRequest();
        requestQueue.pauseQueue();
        fileSession.backup();
        fileSession.reset();
        fileSession.commit();
    }

    /**
     * Runs only from onCreate, third; it starts with the same RequestQueue call as phases E and I,
     * but each routine works on its own instance.
     */
    private void runSetupPhaseJ() {
        RequestQueue requestQueue = new RequestQueue();
        FileSession fileSession = new FileSession();
        requestQueue.emptyRetry();
        fileSession.open();
        requestQueue.retryFailed();
        requestQueue.recordLatency();
        requestQueue.closeConnection();
        requestQueue.pauseQueue();
        requestQueue.sendHeartbeat();
        fileSession.compact();
        fileSession.commit();
        fileSession.lock();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier gives 0 when no layout of that name is packaged; then no content view is
        // set, every later findViewById returns null, and all widget code below is skipped.
        int layoutId = getResources().getIdentifier("ext_activity_layout_plugin", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtLayoutPluginActivity", "Layout not found: ext_activity_layout_plugin");
        }
        // A missing intent or extra leaves scene null, which is shown and logged as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ExtLayoutPluginActivity", "ExtLayoutPluginActivity created, scene=" + (scene != null ? scene : "default"));
        // The routines run synchronously in this order before any widget is looked up or any
        // listener attached, and nothing here catches an exception from them, so one would leave
        // onCreate.
        runSetupPhaseD();
        runSetupPhaseI();
        runSetupPhaseJ();
        runSetupPhaseC();
        runSetupPhaseE();
        runSetupPhaseB();
        runSetupPhaseA();
        runSetupPhaseG();
        runSetupPhaseH();
        runSetupPhaseF();

        // Each id is 0 when no resource of that name exists, and a view is only looked up for a
        // non-zero id; the views found must be of the widget types they are cast to.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never looked up as views; the click handler only compares them with
        // the group's checked id.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progressLoading = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final android.widget.EditText inputField = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox enableBox = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spinner = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup modeGroup = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper, so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final android.os.Handler handler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The file is named after the class, so this activity
        // keeps its own last-action record, which onResume reads back.
        final android.content.SharedPreferences prefs = getSharedPreferences("ExtLayoutPluginActivity", MODE_PRIVATE);
        // This scene text is short-lived: onResume, which follows onCreate, replaces it with idle
        // or the saved record.
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        // 初始化 Spinner（若存在）
        if (spinner != null) {
            // With a non-empty adapter the spinner selects its first item by default, so a click
            // usually reports type alpha rather than none.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter =
                    new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                final int targetA = rbAId;
                final int targetB = rbBId;
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to empty input, enabled false and type
                            // none.
                            String input = inputField != null ? inputField.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            String type = "none";
                            // Spinner 取值（安全判空）
                            if (spinner != null && spinner.getSelectedItem() != null) {
                                type = spinner.getSelectedItem().toString();
                            }
                            // RadioGroup 选择
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // leaves mode "none". Without rg_mode, checked is -1 too, which matches
                            // neither target, so mode stays "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checked == targetA) {
                                mode = "A";
                            } else if (checked == targetB) {
                                mode = "B";
                            }

                            // A ticked checkbox runs phase D; a clear or missing one runs phase I.
                            if (enabled) {
                                runSetupPhaseD();
                            } else {
                                runSetupPhaseI();
                            }
                            if (tvStatus != null) {
                                // Example: input abc, box ticked, beta selected and rb_b checked
                                // give Action: abc enable=true type=beta mode=B.
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // Shown here and hidden again only by the posted runnable below.
                            if (progressLoading != null) {
                                progressLoading.setVisibility(android.view.View.VISIBLE);
                            }
                            // 写入 SharedPreferences（上一次动作）
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so quick repeated clicks overlap;
                            // each one posts the same reset, and the screen ends on ready with the
                            // progress hidden.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is below 1, so the cast gives 0 to 399 and
                                        // the pause is 200 to 599 ms; an interrupt cuts it short,
                                        // but the reset below is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // View changes must run on the UI thread, so the reset goes
                                    // through the main-looper handler instead of running on this
                                    // thread.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtLayoutPluginActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the click lands here, including one from the
                            // routine; the steps after the failing one, such as the status text,
                            // the saved record and the delayed reset, are then skipped.
                            android.util.Log.w("ExtLayoutPluginActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // 重试按钮
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            runSetupPhaseI();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            android.util.Log.w("ExtLayoutPluginActivity", "Retry failed: " + ex.getMessage());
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
            // Runs before the status update on each resume; an exception from it skips that update
            // and is only logged below.
            runSetupPhaseD();
            // 从 SharedPreferences 读取上次动作并更新UI
            android.content.SharedPreferences prefs = getSharedPreferences("ExtLayoutPluginActivity", MODE_PRIVATE);
            // Reads the same file the action button writes; 0, the default when no click has saved
            // a time, gives idle.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Looked up again because onCreate's view references are locals out of reach here;
            // without the layout or tv_status nothing is shown.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                if (lastTs > 0) {
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception ex) {
            android.util.Log.w("ExtLayoutPluginActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
