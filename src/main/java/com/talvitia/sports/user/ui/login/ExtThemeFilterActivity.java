/*
 * Builds a screen whose layout and widget ids are resolved by name at runtime, with each lookup
 * guarded so a missing resource skips its code. Sixteen setup routines each make a fresh helper
 * and a fresh FileSession, call the helper once, open the session, make more helper calls and end
 * with session calls. onCreate runs all sixteen in a fixed order before wiring widgets. The action
 * button runs phase N or A depending on the checkbox, shows a summary, saves type, mode and time
 * to preferences, and resets the status after a worker-thread delay. Retry runs phase A; onResume
 * reruns phase N and shows the saved record.
 */
package com.talvitia.sports.user.ui.login;

import android.app.Activity;
import android.os.Bundle;

public class ExtThemeFilterActivity extends Activity {
    /**
     * Runs second in onCreate, again on each action click with the checkbox clear or missing, and
     * on each retry click; it begins with the same LoginFlowHub call as phase L but uses its own
     * instance.
     */
    private void runSetupPhaseA() {
        LoginFlowHub loginFlowHub = new LoginFlowHub();
        FileSession fileSession = new FileSession();
        loginFlowHub.onLoginCancelled();
        fileSession.open();
        loginFlowHub.triggerBiometricLogin();
        loginFlowHub.resetLoginState();
        loginFlowHub.readSavedCredentials();
        fileSession.sync();
        fileSession.validate();
    }

    /**
     * Runs only from onCreate, seventh of sixteen, and is the only routine that uses
     * AccountRepository.
     */
    private void runSetupPhaseB() {
        AccountRepository accountRepository = new AccountRepository();
        FileSession fileSession = new FileSession();
        accountRepository.loadAccount();
        fileSession.open();
        accountRepository.saveAccount();
        accountRepository.deleteAccount();
        accountRepository.listAccounts();
        accountRepository.lookupAccount();
        fileSession.sync();
        fileSession.link();
    }

    /**
     * Runs only from onCreate, eighth; phases C, K and N each start an AnalyticsHelper session,
     * each on a separate instance held in a local.
     */
    private void runSetupPhaseC() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        FileSession fileSession = new FileSession();
        analyticsHelper.startSession();
        fileSession.open();
        analyticsHelper.logScreen();
        analyticsHelper.endSession();
        analyticsHelper.clearBuffer();
        analyticsHelper.reportError();
        analyticsHelper.flushBuffer();
        analyticsHelper.syncMetrics();
        fileSession.compact();
        fileSession.validate();
        fileSession.verify();
    }

    /**
     * Runs only from onCreate, twelfth in its order.
     */
    private void runSetupPhaseD() {
        LoginDelayChainThree loginDelayChain = new LoginDelayChainThree();
        FileSession fileSession = new FileSession();
        loginDelayChain.beginChain();
        fileSession.open();
        loginDelayChain.advanceChain();
        loginDelayChain.holdChain();
        loginDelayChain.dropChain();
        loginDelayChain.openChain();
        loginDelayChain.closeChain();
        loginDelayChain.endChain();
        fileSession.validate();
        fileSession.sync();
        fileSession.rotate();
        fileSession.compact();
    }

    /**
     * Runs only from onCreate, thirteenth in its order.
     */
    private void runSetupPhaseE() {
        LoginFlowDispatcher loginFlowDispatcher = new LoginFlowDispatcher();
        FileSession fileSession = new FileSession();
        loginFlowDispatcher.refreshAvatarCache();
        fileSession.open();
        loginFlowDispatcher.checkPromoCodes();
        loginFlowDispatcher.beginLoginAnimation();
        loginFlowDispatcher.renderWelcomeCard();
        loginFlowDispatcher.openOnboardingStep();
        loginFlowDispatcher.finishLoginFlow();
        fileSession.link();
        fileSession.rotate();
        fileSession.commit();
        fileSession.unlock();
    }

    /**
     * Runs only from onCreate, fifteenth, just before phase P.
     */
    private void runSetupPhaseF() {
        LoginDelayChainFour loginDelayChain = new LoginDelayChainFour();
        FileSession fileSession = new FileSession();
        loginDelayChain.startDelay();
        fileSession.open();
        loginDelayChain.pauseDelay();
        loginDelayChain.waitDelay();
        loginDelayChain.extendDelay();
        loginDelayChain.trimDelay();
        loginDelayChain.dismissDelay();
        loginDelayChain.idleDelay();
        fileSession.rotate();
        fileSession.commit();
        fileSession.flush();
        fileSession.compact();
    }

    /**
     * Runs only from onCreate, sixth in its order.
     */
    private void runSetupPhaseG() {
        LoginFlowRelay loginFlowRelay = new LoginFlowRelay();
        FileSession fileSession = new FileSession();
        loginFlowRelay.handleBackPress();
        fileSession.open();
        loginFlowRelay.openForgotPasswordPage();
        loginFlowRelay.scheduleSessionCheck();
        loginFlowRelay.runOnboardingCheck();
        fileSession.validate();
        fileSession.flush();
        fileSession.sync();
        fileSession.link();
    }

    private void runSetupPhaseH() {
        FooterPanel footerPanel = new FooterPanel();
        FileSession fileSession = new FileSession();
        footerPanel.showFooter();
        fileSession.open();
        footerPanel.hideFooter();
        footerPanel.layoutFooter();
        footerPanel.animateFooter();
        footerPanel.refreshFooter();
        footerPanel.colorFooter();
        footerPanel.resizeFooter();
        fileSession.backup();
        fileSession.sync();
        fileSession.compact();
    }

    /**
     * Runs only from onCreate, tenth in its order.
     */
    private void runSetupPhaseI() {
        FooterPanel footerPanel = new FooterPanel();
        FileSession fileSession = new FileSession();
        footerPanel.showFooter();
        fileSession.open();
        footerPanel.bindFooter();
        footerPanel.initFooter();
        footerPanel.layoutFooter();
        footerPanel.updateFooter();
        footerPanel.attachFooter();
        fileSession.sync();
        fileSession.verify();
    }

    /**
     * Runs only from onCreate, fourteenth in its order.
     */
    private void runSetupPhaseJ() {
        RequestQueue requestQueue = new RequestQueue();
        FileSession fileSession = new FileSession();
        requestQueue.emptyRetry();
        fileSession.open();
        requestQueue.layoutSnapshot();
        requestQueue.prefetchData();
        requestQueue.nullifyHandles();
        fileSession.backup();
        fileSession.unlock();
    }

    /**
     * Runs only from onCreate, fifth in its order.
     */
    private void runSetupPhaseK() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        FileSession fileSession = new FileSession();
        analyticsHelper.startSession();
        fileSession.open();
        analyticsHelper.recordMetric();
        analyticsHelper.tagEvent();
        analyticsHelper.resetCounters();
        analyticsHelper.flushBuffer();
        analyticsHelper.queryStats();
        analyticsHelper.exportStats();
        fileSession.commit();
        fileSession.link();
        fileSession.compact();
        fileSession.validate();
    }

    /**
     * Runs only from onCreate, eleventh; its LoginFlowHub is separate from phase A's, so nothing
     * passes between the two routines through this class.
     */
    private void runSetupPhaseL() {
        LoginFlowHub loginFlowHub = new LoginFlowHub();
        FileSession fileSession = new FileSession();
        loginFlowHub.onLoginCancelled();
        fileSession.open();
        loginFlowHub.clearFormFields();
        loginFlowHub.scheduleTokenRefresh();
        loginFlowHub.hideLoadingIndicator();
        loginFlowHub.showErrorDialog();
        loginFlowHub.loadAccountData();
        fileSession.lock();
        fileSession.verify();
    }

    /**
     * Runs only from onCreate, ninth in its order.
     */
    private void runSetupPhaseM() {
        UserSettingsCache userSettingsCache = new UserSettingsCache();
        FileSession fileSession = new FileSession();
        userSettingsCache.clearStaleLocks();
        fileSession.open();
        userSettingsCache.purgeCache();
        userSettingsCache.backupDatabase();
        userSettingsCache.exportPreferences();
        userSettingsCache.touchEntries();
        userSettingsCache.savePreferences();
        userSettingsCache.vacuumStore();
        fileSession.rotate();
        fileSession.commit();
        fileSession.link();
        fileSession.unlock();
    }

    /**
     * Runs first in onCreate, on each action click with the checkbox ticked, and on every
     * onResume; since onResume follows onCreate, a fresh start runs it twice.
     */
    private void runSetupPhaseN() {
        AnalyticsHelper analyticsHelper = new AnalyticsHelper();
        FileSession fileSession = new FileSession();
        analyticsHelper.startSession();
        fileSession.open();
        analyticsHelper.logScreen();
        analyticsHelper.restoreCounters();
        analyticsHelper.clearBuffer();
        analyticsHelper.bindMetrics();
        analyticsHelper.dispatchStats();
        fileSession.backup();
        fileSession.lock();
    }

    /**
     * Runs only from onCreate, third; it ends with unlock and then lock on its session.
     */
    private void runSetupPhaseO() {
        LoginStepPresenter loginStepPresenter = new LoginStepPresenter();
        FileSession fileSession = new FileSession();
        loginStepPresenter.ignoreBack();
        fileSession.open();
        loginStepPresenter.openSettings();
        loginStepPresenter.cancelRequests();
        loginStepPresenter.pauseAnimations();
        loginStepPresenter.refreshToken();
        loginStepPresenter.loadBanner();
        fileSession.flush();
        fileSession.compact();
        fileSession.unlock();
        fileSession.lock();
    }

    /**
     * Runs only from onCreate and is the last of the sixteen, so it finishes before any widget is
     * looked up.
     */
    private void runSetupPhaseP() {
        TokenValidator tokenValidator = new TokenValidator();
        FileSession fileSession = new FileSession();
        tokenValidator.emptyCheck();
        fileSession.open();
        tokenValidator.verifyOtp();
        tokenValidator.checkSignature();
        tokenValidator.decryptField();
        tokenValidator.expireToken();
        tokenValidator.readPolicy();
        tokenValidator.checkScope();
        fileSession.compact();
        fileSession.backup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier gives 0 when no layout of that name is packaged; then no content view is
        // set, every later findViewById returns null, and all widget code below is skipped.
        int layoutId = getResources().getIdentifier("ext_activity_theme_filter", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtThemeFilterActivity", "Layout not found: ext_activity_theme_filter");
        }
        // A missing intent or extra leaves scene null, which is shown and logged as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ExtThemeFilterActivity", "ExtThemeFilterActivity created, scene=" + (scene != null ? scene : "default"));
        // All sixteen routines run synchronously in this order before any listener is attached,
        // and nothing here catches an exception from them, so one would leave onCreate.
        runSetupPhaseN();
        runSetupPhaseA();
        runSetupPhaseO();
        runSetupPhaseH();
        runSetupPhaseK();
        runSetupPhaseG();
        runSetupPhaseB();
        runSetupPhaseC();
        runSetupPhaseM();
        runSetupPhaseI();
        runSetupPhaseL();
        runSetupPhaseD();
        runSetupPhaseE();
        runSetupPhaseJ();
        runSetupPhaseF();
        runSetupPhaseP();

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
        // keeps its own last-action record, separate from any other activity, and onResume reads
        // it back.
        final android.content.SharedPreferences prefs = getSharedPreferences("ExtThemeFilterActivity", MODE_PRIVATE);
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

                            // A ticked checkbox runs phase N; a clear or missing one runs phase A,
                            // the same routine retry uses.
                            if (enabled) {
                                runSetupPhaseN();
                            } else {
                                runSetupPhaseA();
                            }
                            if (tvStatus != null) {
                                // Example: input abc, box clear, gamma selected and rb_a checked
                                // give Action: abc enable=false type=gamma mode=A.
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressLoading != null) {
                                // Shown here and hidden again only by the posted runnable below.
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
                                                tvStatus.setText("ExtThemeFilterActivity ready");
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
                            android.util.Log.w("ExtThemeFilterActivity", "Action failed: " + ex.getMessage());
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
                            // Runs the same routine as the action button's clear-box path, but
                            // only sets Retry afterwards; it saves no record and does not touch
                            // the progress view.
                            runSetupPhaseA();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            android.util.Log.w("ExtThemeFilterActivity", "Retry failed: " + ex.getMessage());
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
            runSetupPhaseN();
            // 从 SharedPreferences 读取上次动作并更新UI
            android.content.SharedPreferences prefs = getSharedPreferences("ExtThemeFilterActivity", MODE_PRIVATE);
            // Reads the same file the action button writes; 0, the default when no click has saved
            // a time, gives idle.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because onCreate's view references are locals out of reach here;
            // without the layout or tv_status nothing is shown.
            android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                if (lastTs > 0) {
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception ex) {
            android.util.Log.w("ExtThemeFilterActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
