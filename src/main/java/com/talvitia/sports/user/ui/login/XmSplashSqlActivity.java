/*
 * Builds a screen whose layout and widgets are looked up by resource name, so each may be missing
 * and every use is null-checked. Twelve private routines each create a fresh helper object and
 * FileSession and call their methods in a set sequence. onCreate runs them all once, the action
 * button chooses startSensor or resetSensor by the checkbox, retry runs resetSensor, and onResume
 * runs startSensor. Choices from the action button are stored with a timestamp in
 * SharedPreferences named after the class and shown again on resume.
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

public class XmSplashSqlActivity extends Activity {

    /**
     * Routines here share one pattern. Both objects are new on each call and kept nowhere. The
     * collector is called once, then session.prepare(), then the collector's other methods, and
     * session calls close the sequence. This one runs from onCreate, from the action button with
     * the checkbox unticked or absent, and on every retry.
     */
    private void resetSensor() {
        FooterPanel collector = new FooterPanel();
        FileSession session = new FileSession();
        collector.renderFooter();
        session.prepare();
        collector.hideFooter();
        collector.showFooter();
        collector.measureFooter();
        collector.layoutFooter();
        collector.animateFooter();
        collector.clearFooter();
        session.flush();
        session.rewind();
    }

    /**
     * Like the other numbered channel routines, this runs only from onCreate, once per created
     * instance.
     */
    private void configureChannelTwo() {
        LoginDelayChainThree collector = new LoginDelayChainThree();
        FileSession session = new FileSession();
        collector.startChain();
        session.prepare();
        collector.retryChain();
        collector.pollChain();
        collector.tickChain();
        session.release();
        session.rewind();
        session.lock();
    }

    /**
     * Runs from onCreate, from onResume on every resume, and from the action button when the
     * checkbox is ticked; a first launch therefore runs it twice.
     */
    private void startSensor() {
        LoginFlowRouter collector = new LoginFlowRouter();
        FileSession session = new FileSession();
        collector.dismissKeyboardOnTap();
        session.prepare();
        collector.syncLoginForm();
        collector.clearAllCookies();
        collector.readRecentLogins();
        collector.pingApiGateway();
        session.seek();
        session.release();
    }

    private void configureChannelFour() {
        LoginStepPresenter collector = new LoginStepPresenter();
        FileSession session = new FileSession();
        collector.ignoreBack();
        session.prepare();
        collector.pauseAnimations();
        collector.openSettings();
        collector.bindButtons();
        collector.clearErrors();
        session.sync();
        session.unlock();
    }

    private void configureChannelFive() {
        MusicPlayerController collector = new MusicPlayerController();
        FileSession session = new FileSession();
        collector.drainBuffer();
        session.prepare();
        collector.exportPlaylist();
        collector.stopPlayback();
        collector.ignoreTick();
        collector.pollStream();
        session.read();
        session.flush();
    }

    /**
     * The logout call here is on SessionRouter, a separate type from LoginHelper, and it happens
     * on every creation of this screen.
     */
    private void configureChannelSix() {
        SessionRouter collector = new SessionRouter();
        FileSession session = new FileSession();
        collector.clearBadges();
        session.prepare();
        collector.logout();
        collector.syncOrders();
        collector.applyTheme();
        collector.reloadList();
        collector.measureItems();
        session.rewind();
        session.sync();
    }

    private void configureChannelSeven() {
        LoginStateHelper collector = new LoginStateHelper();
        FileSession session = new FileSession();
        collector.emptyHandler();
        session.prepare();
        collector.encodeImage();
        collector.hideSpinner();
        collector.recordAudio();
        collector.trimBuffer();
        session.seek();
        session.rotate();
        session.write();
    }

    private void configureChannelEight() {
        AccountRepository collector = new AccountRepository();
        FileSession session = new FileSession();
        collector.loadAccount();
        session.prepare();
        collector.saveAccount();
        collector.refreshAccount();
        collector.removeAccount();
        collector.cacheAccount();
        collector.syncAccount();
        session.seek();
        session.sync();
    }

    private void configureChannelNine() {
        LoginDelayChainOne collector = new LoginDelayChainOne();
        FileSession session = new FileSession();
        collector.loadChainOne();
        session.prepare();
        collector.startChainOne();
        collector.stopChainOne();
        collector.resetChainOne();
        collector.checkChainOne();
        collector.pollChainOne();
        collector.closeChainOne();
        session.release();
        session.flush();
        session.rotate();
        session.truncate();
    }

    private void configureChannelTen() {
        BannerPanel collector = new BannerPanel();
        FileSession session = new FileSession();
        collector.showBanner();
        session.prepare();
        collector.hideBanner();
        collector.rotateBanner();
        collector.pauseBanner();
        collector.resizeBanner();
        session.rewind();
        session.verify();
        session.release();
        session.rotate();
    }

    private void configureChannelEleven() {
        LoginFlowHub collector = new LoginFlowHub();
        FileSession session = new FileSession();
        collector.onLoginCancelled();
        session.prepare();
        collector.flushLoginLogs();
        collector.startAutoLogin();
        collector.restartSessionFlow();
        collector.checkNetworkStatus();
        collector.dispatchAuthEvents();
        collector.clearSessionCache();
        session.release();
        session.truncate();
        session.rotate();
    }

    private void configureChannelTwelve() {
        AnalyticsHelper collector = new AnalyticsHelper();
        FileSession session = new FileSession();
        collector.trackStart();
        session.prepare();
        collector.trackStop();
        collector.trackEvent();
        collector.flushEvents();
        collector.resetEvents();
        session.flush();
        session.write();
        session.unlock();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing layout makes getIdentifier return 0. Nothing is inflated and the widget
        // lookups then find nothing, so only the routines and logging take effect.
        int layoutId = getResources().getIdentifier("xm_activity_splash_sql", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmSplashSqlActivity", "Layout not found: xm_activity_splash_sql");
        }
        // scene is null when the intent or its extra is absent, and is then shown as "default" in
        // the log and the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmSplashSqlActivity", "XmSplashSqlActivity created, scene=" + (scene != null ? scene : "default"));
        // All twelve routines run here once, in this order, before any view lookup or listener
        // setup. Later, only startSensor and resetSensor run again.
        startSensor();
        resetSensor();
        configureChannelTwo();
        configureChannelFour();
        configureChannelNine();
        configureChannelEight();
        configureChannelTwelve();
        configureChannelSeven();
        configureChannelFive();
        configureChannelSix();
        configureChannelEleven();
        configureChannelTen();
        // Any of these ids is 0 when the resource is missing, which leaves the corresponding view
        // null below.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Casting the findViewById results assumes the layout gives these ids the matching widget
        // types.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Main-looper handler through which the worker thread in the action listener returns to
        // the main thread to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preferences file named after this class; onResume reads back the three keys the action
        // button writes.
        final SharedPreferences prefs = getSharedPreferences("XmSplashSqlActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Fixed options alpha, beta and gamma; the selected text is what gets displayed and
            // saved as the type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input has a fallback: input "", enabled false, type "none",
                            // mode -1. If only the button exists, resetSensor runs and the status
                            // reads "Action:  enable=false type=none mode=none", with two spaces
                            // after the colon from the empty input.
                            String inputValue = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int checkedMode = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Mode is "A" or "B" only when the checked button's id equals rb_a or
                            // rb_b. With nothing checked the group reports -1, which getIdentifier
                            // never returns, so mode is "none".
                            String mode = checkedMode == rbAId ? "A" : (checkedMode == rbBId ? "B" : "none");

                            // The checkbox alone decides which routine runs; type and mode only
                            // feed the status text and preferences.
                            if (enabled) {
                                startSensor();
                            } else {
                                resetSensor();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputValue + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() persists in the background and returns at once. The
                            // timestamp is System.currentTimeMillis(), which onResume prints
                            // unformatted.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Reset the status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 + (int)(Math.random() * 400), between
                                        // 200 and 599 ms. An InterruptedException just ends the
                                        // sleep early, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The worker thread cannot touch views, so the status and
                                    // progress reset is queued on the main thread via mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A second tap before this runs starts another worker;
                                            // each one posts its own reset.
                                            if (tvStatus != null) {
                                                tvStatus.setText("XmSplashSqlActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions from reading widgets, running the routines or saving
                            // preferences are logged, not rethrown. Code inside the started thread
                            // is not covered by this try.
                            Log.w("XmSplashSqlActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns resetSensor and sets the status to "Retry"; no
                            // preference is written.
                            resetSensor();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("XmSplashSqlActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on each resume, so a first launch calls startSensor in onCreate and again here.
            // Any exception from it or from the lookup below is only logged.
            startSensor();
            SharedPreferences prefs = getSharedPreferences("XmSplashSqlActivity", MODE_PRIVATE);
            // Defaults cover a first run: timestamp 0 and empty strings, which display as "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // onCreate held the status view only in a local, so it is looked up by name again.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // A saved action gives text like "last=<millis> type=gamma mode=B"; the stored
                // timestamp is printed as a raw number.
                String status = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(status);
            }
        } catch (Exception ex) {
            Log.w("XmSplashSqlActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
