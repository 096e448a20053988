/*
 * Builds a screen from a layout and widgets found by name, runs thirteen helper flows in a fixed
 * order, and hooks an action button and a retry button to rerun two of them. Each runFlow method
 * creates a new helper and a new FileSession. It makes the helper's first call, opens the session,
 * finishes the helper's calls, and then runs the session calls. Nothing from a flow is kept on the
 * activity. The action button saves its selections to SharedPreferences, and onResume reads them
 * back into the status line.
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
 * Declares no fields. onCreate holds the views, handler and preferences as locals for its
 * listeners, and onResume finds the status view again itself.
 */
public class XmInfoGroupActivity extends Activity {
    /**
     * Called once, from onCreate. bind precedes the session's open, and the reader's six other
     * calls follow it.
     */
    private void runFlowC() {
        AppConfigReader appConfigReader = new AppConfigReader();
        FileSession fileSession = new FileSession();

        appConfigReader.bind();
        fileSession.open();
        appConfigReader.unbind();
        appConfigReader.load();
        appConfigReader.apply();
        appConfigReader.toggle();
        appConfigReader.key();
        appConfigReader.get();
        fileSession.reset();
        fileSession.flush();
        fileSession.write();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from retry. Each run creates a new tracker and session.
     */
    private void runFlowD() {
        EventTracker eventTracker = new EventTracker();
        FileSession fileSession = new FileSession();

        eventTracker.begin();
        fileSession.open();
        eventTracker.end();
        eventTracker.zip();
        eventTracker.unzip();
        eventTracker.copy();
        eventTracker.quit();
        eventTracker.hold();
        fileSession.close();
        fileSession.flush();
        fileSession.commit();
    }

    /**
     * Called once, from onCreate. It uses the same chain type as no other flow in this activity:
     * prepare precedes open, then reset, signal and release.
     */
    private void runFlowE() {
        LoginDelayChainFour loginDelayChainFour = new LoginDelayChainFour();
        FileSession fileSession = new FileSession();

        loginDelayChainFour.prepare();
        fileSession.open();
        loginDelayChainFour.reset();
        loginDelayChainFour.signal();
        loginDelayChainFour.release();
        fileSession.flush();
        fileSession.release();
    }

    /**
     * Called once, from onCreate. The session calls begin with release and continue with read,
     * load and seek.
     */
    private void runFlowF() {
        LoginFlowRelay loginFlowRelay = new LoginFlowRelay();
        FileSession fileSession = new FileSession();

        loginFlowRelay.handleBackPress();
        fileSession.open();
        loginFlowRelay.openForgotPasswordPage();
        loginFlowRelay.syncUserPreferences();
        loginFlowRelay.loadLoginHistory();
        loginFlowRelay.closeDialogs();
        fileSession.release();
        fileSession.read();
        fileSession.load();
        fileSession.seek();
    }

    /**
     * Called once, from onCreate. render runs before the session is opened, and rotate, tint and
     * save run after it.
     */
    private void runFlowG() {
        ImagePanel imagePanel = new ImagePanel();
        FileSession fileSession = new FileSession();

        imagePanel.render();
        fileSession.open();
        imagePanel.rotate();
        imagePanel.tint();
        imagePanel.save();
        fileSession.read();
        fileSession.load();
    }

    /**
     * Called once, from onCreate. runFlowO also uses LoginFlowDispatcher, but each flow builds its
     * own instance.
     */
    private void runFlowH() {
        LoginFlowDispatcher loginFlowDispatcher = new LoginFlowDispatcher();
        FileSession fileSession = new FileSession();

        loginFlowDispatcher.onSplashFinished();
        fileSession.open();
        loginFlowDispatcher.mirrorSessionState();
        loginFlowDispatcher.fetchBannerImages();
        loginFlowDispatcher.submitFeedback();
        loginFlowDispatcher.openOnboardingStep();
        loginFlowDispatcher.beginLoginAnimation();
        loginFlowDispatcher.loadHomeFeed();
        fileSession.flush();
        fileSession.load();
        fileSession.sync();
        fileSession.close();
    }

    /**
     * Called once, from onCreate. start precedes open, and get, drop and join follow it.
     */
    private void runFlowI() {
        CaptchaClient captchaClient = new CaptchaClient();
        FileSession fileSession = new FileSession();

        captchaClient.start();
        fileSession.open();
        captchaClient.get();
        captchaClient.drop();
        captchaClient.join();
        fileSession.write();
        fileSession.sync();
        fileSession.flush();
    }

    /**
     * Called once, from onCreate. ignoreBack precedes open, and six presenter calls follow before
     * write, rename, close and commit.
     */
    private void runFlowJ() {
        LoginStepPresenter loginStepPresenter = new LoginStepPresenter();
        FileSession fileSession = new FileSession();

        loginStepPresenter.ignoreBack();
        fileSession.open();
        loginStepPresenter.saveLoginState();
        loginStepPresenter.cancelRequests();
        loginStepPresenter.mergeAccounts();
        loginStepPresenter.logPageView();
        loginStepPresenter.renewSession();
        loginStepPresenter.clearErrors();
        fileSession.write();
        fileSession.rename();
        fileSession.close();
        fileSession.commit();
    }

    /**
     * Runs first in onCreate, again from onResume, which follows onCreate, and from the action
     * button when the checkbox is checked. It therefore runs at least twice at launch.
     */
    private void runFlowK() {
        OrderTracker orderTracker = new OrderTracker();
        FileSession fileSession = new FileSession();

        orderTracker.start();
        fileSession.open();
        orderTracker.fetch();
        orderTracker.refresh();
        orderTracker.cancel();
        orderTracker.record();
        fileSession.load();
        fileSession.release();
        fileSession.rename();
        fileSession.close();
    }

    /**
     * Called once, from onCreate. The session is committed before it is closed, then synced and
     * flushed.
     */
    private void runFlowL() {
        LoginDelayChainThree loginDelayChainThree = new LoginDelayChainThree();
        FileSession fileSession = new FileSession();

        loginDelayChainThree.load();
        fileSession.open();
        loginDelayChainThree.connect();
        loginDelayChainThree.init();
        loginDelayChainThree.trace();
        loginDelayChainThree.log();
        fileSession.commit();
        fileSession.close();
        fileSession.sync();
        fileSession.flush();
    }

    /**
     * Called once, from onCreate. The chain's own open runs after fileSession.open, and the two
     * are separate objects.
     */
    private void runFlowM() {
        LoginDelayChainSeven loginDelayChainSeven = new LoginDelayChainSeven();
        FileSession fileSession = new FileSession();

        loginDelayChainSeven.lock();
        fileSession.open();
        loginDelayChainSeven.emit();
        loginDelayChainSeven.open();
        loginDelayChainSeven.check();
        loginDelayChainSeven.add();
        fileSession.read();
        fileSession.load();
    }

    /**
     * Called once, from onCreate, as the last flow there. The chain's read and close belong to the
     * chain, not to the session.
     */
    private void runFlowN() {
        LoginDelayChainOne loginDelayChainOne = new LoginDelayChainOne();
        FileSession fileSession = new FileSession();

        loginDelayChainOne.begin();
        fileSession.open();
        loginDelayChainOne.read();
        loginDelayChainOne.close();
        loginDelayChainOne.yield();
        loginDelayChainOne.exit();
        loginDelayChainOne.get();
        fileSession.sync();
        fileSession.save();
        fileSession.write();
        fileSession.commit();
    }

    /**
     * Called once, from onCreate. onSplashFinished precedes open, and the session calls run close,
     * release and then read.
     */
    private void runFlowO() {
        LoginFlowDispatcher loginFlowDispatcher = new LoginFlowDispatcher();
        FileSession fileSession = new FileSession();

        loginFlowDispatcher.onSplashFinished();
        fileSession.open();
        loginFlowDispatcher.fetchBannerImages();
        loginFlowDispatcher.resetAuthCookies();
        loginFlowDispatcher.renderWelcomeCard();
        fileSession.close();
        fileSession.release();
        fileSession.read();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A return of 0 means no layout has this name. The screen then stays without content,
        // findViewById returns null throughout, and every widget below takes its null branch.
        int layoutId = getResources().getIdentifier("xm_activity_info_group", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmInfoGroupActivity", "Layout not found: xm_activity_info_group");
        }

        // The optional "scene" extra feeds the log line and the first status text. null is shown
        // as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmInfoGroupActivity", "XmInfoGroupActivity created, scene=" + (scene != null ? scene : "default"));

        // These thirteen flows run synchronously on the main thread, in this order, before any
        // view lookup.
        runFlowK();
        runFlowD();
        runFlowF();
        runFlowO();
        runFlowI();
        runFlowG();
        runFlowJ();
        runFlowC();
        runFlowM();
        runFlowL();
        runFlowH();
        runFlowE();
        runFlowN();

        // Resource ids are looked up by name; 0 means the resource is absent.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int modeA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int modeB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view stays null if its id is 0 or if it is not found. The listeners capture these
        // finals and test each one before use.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableToggle = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // This handler posts to the main looper, the only thread allowed to update these views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The file name matches the one onResume reads, which is how the last action reaches the
        // status line there.
        final SharedPreferences prefs = getSharedPreferences("XmInfoGroupActivity", MODE_PRIVATE);

        if (statusView != null) {
            // onResume runs after onCreate and overwrites this text, so the scene label is visible
            // only briefly.
            statusView.setText(scene != null ? scene : "default");
        }
        // The three fixed entries mean the spinner has a selection once the adapter is set. "none"
        // below therefore mostly applies when the spinner is absent.
        if (typeSpinner != null) {
            ArrayAdapter<String> spinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(spinnerAdapter);
        }

        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // An absent input field gives "", and an absent checkbox gives false.
                            String value = input != null ? input.getText().toString() : "";
                            final boolean enabled = enableToggle != null && enableToggle.isChecked();
                            String chosen = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            // -1 stands for an absent group, and also for a group with nothing
                            // checked. It matches no mode id, so the label stays "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String modeLabel = "none";
                            if (checked == modeA) modeLabel = "A";
                            else if (checked == modeB) modeLabel = "B";

                            // A checked box reruns runFlowK, and otherwise runFlowD runs. Either
                            // way the flow finishes before the status text changes.
                            if (enabled) {
                                runFlowK();
                            } else {
                                runFlowD();
                            }

                            // For example, input "x1", an unchecked box, "alpha" selected and rb_b
                            // checked give "Action: x1 enable=false type=alpha mode=B".
                            if (statusView != null) {
                                statusView.setText("Action: " + value + " enable=" + enabled
                                        + " type=" + chosen + " mode=" + modeLabel);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply returns before the disk write finishes. The timestamp is in
                            // epoch milliseconds and is always above 0 here, so onResume shows it
                            // rather than "idle".
                            prefs.edit()
                                    .putString("last_type", chosen)
                                    .putString("last_mode", modeLabel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // A new thread per click. If clicks overlap, the earliest thread to
                            // wake resets the status and hides the progress view while other
                            // delays are still running.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms, because (int)(Math.random() * 400)
                                        // yields 0..399. An interrupt is ignored, so the UI reset
                                        // is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The update is handed to the main thread through the handler,
                                    // since this background thread may not touch views.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("XmInfoGroupActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures in the flows or widgets above are only logged, and the
                            // click ends without further change.
                            Log.w("XmInfoGroupActivity", "Action failed: " + e.getMessage());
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
                    public void onClick(View view) {
                        try {
                            // Retry reruns only runFlowD and sets "Retry". Progress and
                            // preferences are left as they are.
                            runFlowD();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmInfoGroupActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Called after onCreate and whenever the screen comes back to the foreground, so runFlowK runs
     * on each of these.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runFlowK();
            SharedPreferences prefs = getSharedPreferences("XmInfoGroupActivity", MODE_PRIVATE);
            // The key is absent until the first action, so the read returns 0 and the status shows
            // "idle". After one action it reads like "last=<millis> type=beta mode=none".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate's reference is local to that
            // method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // The exception is logged rather than rethrown, so a failure here does not stop the
            // activity.
            Log.w("XmInfoGroupActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
