/*
 * Sets up a screen whose layout and views are looked up by name at run time, so a missing resource
 * leaves a null view that the code skips. onCreate calls twelve private helpers once each, then
 * wires two buttons. The action button runs startSorting or stopSorting by the checkbox state,
 * echoes the form, shows a progress view for 200 to 599 ms, and saves type, mode and time to a
 * private preferences file. The retry button runs stopSorting. onResume runs startSorting and
 * shows what that file last recorded. Every helper builds a fresh FileSession plus one other
 * object, opens the session and closes it, and keeps nothing between calls.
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
 * Holds no fields. The preferences file named after the class is the only state that carries from
 * one action to the next.
 */
public class CoreUtilsSortActivity extends Activity {
    /**
     * Each lettered step has the same shape: one call on its own helper object, session.open, the
     * remaining helper calls, then a few session calls ending in session.close. Steps A to J are
     * called only from onCreate, so each runs once per creation.
     */
    private void runSortStepA() {
        TokenValidator validator = new TokenValidator();
        FileSession session = new FileSession();
        validator.emptyCheck();
        session.open();
        validator.validateFormat();
        validator.clearSession();
        validator.checkScope();
        validator.cacheCert();
        validator.checkSignature();
        session.sync();
        session.truncate();
        session.flush();
        session.close();
    }

    private void runSortStepB() {
        HomeFeedLoader feed = new HomeFeedLoader();
        FileSession session = new FileSession();
        feed.ignoreSwipe();
        session.open();
        feed.markRead();
        feed.scrollToAnchor();
        feed.syncBookmarks();
        feed.rebuildMenu();
        feed.initPager();
        session.flush();
        session.rewind();
        session.trimTail();
        session.close();
    }

    /**
     * startSorting runs first in onCreate, again on every onResume, and on each action click while
     * the checkbox is checked.
     */
    private void startSorting() {
        FileSession session = new FileSession();
        BannerPanel banner = new BannerPanel();
        session.open();
        banner.display();
        session.lock();
        session.trimTail();
        session.reset();
        session.unlock();
        session.close();
        banner.attach();
        banner.detach();
    }

    private void runSortStepC() {
        DialogPresenter presenter = new DialogPresenter();
        FileSession session = new FileSession();
        presenter.prepareDialog();
        session.open();
        presenter.showDialog();
        presenter.hideDialog();
        presenter.updateTitle();
        presenter.closeDialog();
        session.reset();
        session.snapshot();
        session.close();
    }

    private void runSortStepD() {
        LoginDelayChainThree chainThree = new LoginDelayChainThree();
        FileSession session = new FileSession();
        chainThree.prepareChain();
        session.open();
        chainThree.runChain();
        chainThree.checkChain();
        chainThree.resolveChain();
        chainThree.finishChain();
        session.trimTail();
        session.touch();
        session.close();
    }

    private void runSortStepE() {
        CaptchaHandler captcha = new CaptchaHandler();
        FileSession session = new FileSession();
        captcha.generate();
        session.open();
        captcha.verify();
        captcha.refreshImage();
        captcha.validateCode();
        captcha.expire();
        captcha.reportAttempt();
        captcha.lockOut();
        session.truncate();
        session.lock();
        session.flush();
        session.close();
    }

    /**
     * stopSorting is shared by the retry button and by action clicks while the checkbox is
     * cleared. It builds new objects on each call, so repeated retries start from fresh instances.
     */
    private void stopSorting() {
        AnalyticsHelper analytics = new AnalyticsHelper();
        FileSession session = new FileSession();
        analytics.beginSession();
        session.open();
        analytics.recordEvent();
        analytics.logError();
        analytics.trackTiming();
        analytics.flushEvents();
        analytics.countEvent();
        analytics.trackScreen();
        session.unlock();
        session.touch();
        session.lock();
        session.unlock();
        session.close();
    }

    private void runSortStepF() {
        SessionRouter sessionRouter = new SessionRouter();
        FileSession session = new FileSession();
        sessionRouter.clearBadges();
        session.open();
        sessionRouter.updateBadge();
        sessionRouter.rebuildIndex();
        sessionRouter.reorderEntries();
        sessionRouter.bindViews();
        sessionRouter.clearCookies();
        session.touch();
        session.unlock();
        session.close();
    }

    private void runSortStepG() {
        ErrorMessageDisplayer displayer = new ErrorMessageDisplayer();
        FileSession session = new FileSession();
        displayer.showMessage();
        session.open();
        displayer.showDialog();
        displayer.showBanner();
        displayer.clearMessages();
        displayer.logMessage();
        displayer.queueMessage();
        displayer.dismissMessage();
        session.flush();
        session.compact();
        session.close();
    }

    private void runSortStepH() {
        LoginFlowRelay relay = new LoginFlowRelay();
        FileSession session = new FileSession();
        relay.handleBackPress();
        session.open();
        relay.checkVersionUpdate();
        relay.sendVerificationCode();
        relay.runOnboardingCheck();
        session.reset();
        session.flush();
        session.close();
    }

    private void runSortStepI() {
        LoginDelayChainOne chainOne = new LoginDelayChainOne();
        FileSession session = new FileSession();
        chainOne.startChain();
        session.open();
        chainOne.stepChain();
        chainOne.pauseChain();
        chainOne.resumeChain();
        session.compact();
        session.truncate();
        session.lock();
        session.unlock();
        session.close();
    }

    private void runSortStepJ() {
        FooterPanel footer = new FooterPanel();
        FileSession session = new FileSession();
        footer.attach();
        session.open();
        footer.show();
        footer.hide();
        footer.measure();
        footer.refreshLayout();
        session.reset();
        session.rewind();
        session.sync();
        session.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 here means no layout has this name. The code only logs and goes on, so every
        // findViewById below returns null and each view branch is skipped.
        int layoutId = getResources().getIdentifier("core_activity_utils_sort", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreUtilsSortActivity", "Layout not found: core_activity_utils_sort");
        }

        // The optional "scene" extra only feeds the log and the first label text. When it is
        // absent, both use "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreUtilsSortActivity", "CoreUtilsSortActivity created, scene=" + (scene != null ? scene : "default"));

        // These calls run once, in exactly this order, before any view lookup, and nothing here
        // catches their exceptions. The order is not the letter order of the step names, so
        // sorting the calls would change the sequence.
        startSorting();
        stopSorting();
        runSortStepI();
        runSortStepA();
        runSortStepH();
        runSortStepD();
        runSortStepF();
        runSortStepG();
        runSortStepC();
        runSortStepB();
        runSortStepE();
        runSortStepJ();

        // Ids are resolved by name, with 0 for a name the resources lack. rbAId and rbBId stay raw
        // ids because the click handler only compares them with the group's checked id.
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView status = statusViewId != 0 ? findViewById(statusViewId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? findViewById(enableId) : null;
        final Spinner type = spinnerId != 0 ? findViewById(spinnerId) : null;
        final RadioGroup mode = groupId != 0 ? findViewById(groupId) : null;
        // Lets the worker thread post its view updates back to the main thread, since views may
        // only be changed there.
        final Handler handler = new Handler(Looper.getMainLooper());
        // This file name must match the one onResume reads.
        final SharedPreferences prefs = getSharedPreferences("CoreUtilsSortActivity", MODE_PRIVATE);

        // onResume runs after onCreate and sets this label again, so the scene text gives way to
        // "idle" or the saved "last=" line.
        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }
        if (type != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            View b = findViewById(actionButtonId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String value = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            // Falls back to "none" when the spinner is missing or has no selected
                            // item. Otherwise this is one of the three adapter strings.
                            String selectedType = (type != null && type.getSelectedItem() != null)
                                    ? type.getSelectedItem().toString()
                                    : "none";
                            int checkedId = mode != null ? mode.getCheckedRadioButtonId() : -1;
                            // A missing group yields -1, and an unchecked group returns -1 too.
                            // Neither can equal an id from getIdentifier, so both give "none". A
                            // checked id equal to rbAId gives "A".
                            String selectedMode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // Only these two helpers react to clicks. Checked runs startSorting;
                            // cleared runs stopSorting.
                            if (enabled) {
                                startSorting();
                            } else {
                                stopSorting();
                            }

                            if (status != null) {
                                status.setText("Action: " + value + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() changes the in-memory copy at once and saves to disk later,
                            // so onResume reading the same file and keys sees these values on the
                            // next return.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // fake async work
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The random part truncates to 0 through 399, so the wait is
                                    // 200 to 599 ms. An interrupt ends the wait early but the post
                                    // still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            // Runs on the main thread via the handler. It
                                            // overwrites the action echo with the ready text and
                                            // hides the progress view shown above.
                                            if (status != null) status.setText("CoreUtilsSortActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions from the helpers, the form reads or the preferences edit
                            // are logged and dropped here. Those raised later inside the thread or
                            // posted Runnable are outside this try.
                            Log.w("CoreUtilsSortActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry ignores the form and writes no preferences. It only reruns stopSorting and sets
        // the label to "Retry".
        if (retryButtonId != 0) {
            View rb = findViewById(retryButtonId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            stopSorting();
                            if (status != null) status.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("CoreUtilsSortActivity", "Retry failed: " + ex.getMessage());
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
            // Runs on every resume before the saved values are read. If it throws, the label is
            // left as it was and the catch logs the message.
            startSorting();
            SharedPreferences prefs = getSharedPreferences("CoreUtilsSortActivity", MODE_PRIVATE);
            // The 0 default marks "never saved", giving "idle". After a click at time T with gamma
            // and no mode, the label reads "last=T type=gamma mode=none".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The label is looked up again because onCreate kept its view only in locals. When the
            // id or view is missing, status is null and nothing is shown.
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle");
            }
        } catch (Exception ex) {
            Log.w("CoreUtilsSortActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
