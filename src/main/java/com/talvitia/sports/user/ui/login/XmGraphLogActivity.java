/*
 * Sets up a screen whose layout and widgets are found by resource name, runs a fixed series of
 * helper flows, and wires an action button and a retry button to rerun some of them. Every runFlow
 * method builds its own helper and FileSession. It calls the helper's first method, opens the
 * session, makes the rest of the helper's calls, and ends with the session calls. The activity
 * keeps none of these objects after the method returns. onCreate calls all fifteen flows and then
 * finds the views. A missing id or view leaves its local null, and each use checks for that. The
 * action button stores its choices in SharedPreferences, which onResume reads back to fill the
 * status line.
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
 * Declares no fields. The views, handler and preferences are locals of onCreate that the click
 * listeners capture, and onResume looks the status view up again on its own.
 */
public class XmGraphLogActivity extends Activity {
    /**
     * Called once, from onCreate. ignoreSwipe runs before the session is opened, and the other
     * five loader calls run after it.
     */
    private void runFlowC() {
        HomeFeedLoader homeFeedLoader = new HomeFeedLoader();
        FileSession fileSession = new FileSession();

        homeFeedLoader.ignoreSwipe();
        fileSession.open();
        homeFeedLoader.dismissBanner();
        homeFeedLoader.reloadCategory();
        homeFeedLoader.syncBookmarks();
        homeFeedLoader.warmIcons();
        homeFeedLoader.loadHomeFeed();
        fileSession.load();
        fileSession.reset();
        fileSession.save();
    }

    /**
     * Called once, from onCreate. The session's sync comes before its save, after the four
     * remaining chain calls.
     */
    private void runFlowD() {
        LoginDelayChainTwo loginDelayChainTwo = new LoginDelayChainTwo();
        FileSession fileSession = new FileSession();

        loginDelayChainTwo.prepare();
        fileSession.open();
        loginDelayChainTwo.process();
        loginDelayChainTwo.finish();
        loginDelayChainTwo.validate();
        loginDelayChainTwo.apply();
        fileSession.sync();
        fileSession.save();
    }

    /**
     * Called once, from onCreate. After save, the session is renamed and then released.
     */
    private void runFlowE() {
        MusicPlayerController musicPlayerController = new MusicPlayerController();
        FileSession fileSession = new FileSession();

        musicPlayerController.drainBuffer();
        fileSession.open();
        musicPlayerController.cacheArtwork();
        musicPlayerController.removeTrack();
        musicPlayerController.exportPlaylist();
        fileSession.load();
        fileSession.save();
        fileSession.rename();
        fileSession.release();
    }

    /**
     * Called once, from onCreate. ignoreBack precedes open, and six presenter calls follow it
     * before the four session calls, which end with close.
     */
    private void runFlowF() {
        LoginStepPresenter loginStepPresenter = new LoginStepPresenter();
        FileSession fileSession = new FileSession();

        loginStepPresenter.ignoreBack();
        fileSession.open();
        loginStepPresenter.pauseAnimations();
        loginStepPresenter.showProgress();
        loginStepPresenter.fetchUserInfo();
        loginStepPresenter.hideKeyboard();
        loginStepPresenter.clearErrors();
        loginStepPresenter.refreshToken();
        fileSession.read();
        fileSession.rename();
        fileSession.save();
        fileSession.close();
    }

    /**
     * Called once, from onCreate. The tracker's start precedes open, and the session calls finish
     * with seek and then reset.
     */
    private void runFlowG() {
        OrderTracker orderTracker = new OrderTracker();
        FileSession fileSession = new FileSession();

        orderTracker.start();
        fileSession.open();
        orderTracker.record();
        orderTracker.fetch();
        orderTracker.merge();
        orderTracker.update();
        orderTracker.finish();
        fileSession.load();
        fileSession.sync();
        fileSession.seek();
        fileSession.reset();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button, so it can run many times. Each run builds fresh objects.
     */
    private void runFlowH() {
        LoginDelayChainThree loginDelayChainThree = new LoginDelayChainThree();
        FileSession fileSession = new FileSession();

        loginDelayChainThree.load();
        fileSession.open();
        loginDelayChainThree.parse();
        loginDelayChainThree.fetch();
        loginDelayChainThree.store();
        loginDelayChainThree.trace();
        loginDelayChainThree.verify();
        fileSession.close();
        fileSession.reset();
        fileSession.read();
        fileSession.release();
    }

    /**
     * Called once, from onCreate. show runs before the session is opened, and the displayer's
     * other five calls run after it.
     */
    private void runFlowI() {
        ErrorMessageDisplayer errorMessageDisplayer = new ErrorMessageDisplayer();
        FileSession fileSession = new FileSession();

        errorMessageDisplayer.show();
        fileSession.open();
        errorMessageDisplayer.hide();
        errorMessageDisplayer.flash();
        errorMessageDisplayer.dismiss();
        errorMessageDisplayer.reset();
        errorMessageDisplayer.clear();
        fileSession.seek();
        fileSession.read();
        fileSession.write();
    }

    /**
     * Called once, from onCreate. render precedes open, then scale, crop and load, then sync and
     * save.
     */
    private void runFlowJ() {
        ImagePanel imagePanel = new ImagePanel();
        FileSession fileSession = new FileSession();

        imagePanel.render();
        fileSession.open();
        imagePanel.scale();
        imagePanel.crop();
        imagePanel.load();
        fileSession.sync();
        fileSession.save();
    }

    /**
     * Called once, from onCreate. Only emptyHandler runs before the session is opened.
     */
    private void runFlowK() {
        LoginStateHelper loginStateHelper = new LoginStateHelper();
        FileSession fileSession = new FileSession();

        loginStateHelper.emptyHandler();
        fileSession.open();
        loginStateHelper.decodeStream();
        loginStateHelper.recordAudio();
        loginStateHelper.warmUp();
        loginStateHelper.initSdk();
        fileSession.sync();
        fileSession.read();
    }

    /**
     * Called once, from onCreate. The session calls run write, load, save and then rename, in that
     * order.
     */
    private void runFlowL() {
        CaptchaHandler captchaHandler = new CaptchaHandler();
        FileSession fileSession = new FileSession();

        captchaHandler.verify();
        fileSession.open();
        captchaHandler.refresh();
        captchaHandler.reset();
        captchaHandler.check();
        captchaHandler.issue();
        captchaHandler.expire();
        fileSession.write();
        fileSession.load();
        fileSession.save();
        fileSession.rename();
    }

    /**
     * Called once, from onCreate. filterPanel.open belongs to the panel and runs before
     * fileSession.open. The two are separate calls.
     */
    private void runFlowM() {
        FilterPanel filterPanel = new FilterPanel();
        FileSession fileSession = new FileSession();

        filterPanel.open();
        fileSession.open();
        filterPanel.apply();
        filterPanel.clear();
        filterPanel.toggle();
        filterPanel.sort();
        filterPanel.pick();
        filterPanel.close();
        fileSession.flush();
        fileSession.sync();
    }

    /**
     * Called once, from onCreate. captchaClient.open runs after the session has been opened,
     * between pull and mark.
     */
    private void runFlowN() {
        CaptchaClient captchaClient = new CaptchaClient();
        FileSession fileSession = new FileSession();

        captchaClient.start();
        fileSession.open();
        captchaClient.handle();
        captchaClient.pull();
        captchaClient.open();
        captchaClient.mark();
        fileSession.seek();
        fileSession.commit();
    }

    /**
     * Called once, from onCreate. onConfigChanged precedes open, and the session calls run reset,
     * load and then flush.
     */
    private void runFlowO() {
        LoginFlowScheduler loginFlowScheduler = new LoginFlowScheduler();
        FileSession fileSession = new FileSession();

        loginFlowScheduler.onConfigChanged();
        fileSession.open();
        loginFlowScheduler.fetchLoginFooter();
        loginFlowScheduler.openSupportChat();
        loginFlowScheduler.rebuildAuthMenu();
        loginFlowScheduler.fetchLoginBanner();
        loginFlowScheduler.pingHeartbeat();
        loginFlowScheduler.initAuthChannels();
        fileSession.reset();
        fileSession.load();
        fileSession.flush();
    }

    /**
     * Called once, from onCreate, as the last flow there. ignoreEvent precedes open.
     */
    private void runFlowP() {
        SyncServiceHelper syncServiceHelper = new SyncServiceHelper();
        FileSession fileSession = new FileSession();

        syncServiceHelper.ignoreEvent();
        fileSession.open();
        syncServiceHelper.compressImages();
        syncServiceHelper.uploadAttachments();
        syncServiceHelper.fetchProfile();
        fileSession.flush();
        fileSession.sync();
        fileSession.release();
    }

    /**
     * Runs first in onCreate, again from onResume, which follows onCreate, and from the action
     * button when the checkbox is checked. It therefore runs at least twice on launch, with new
     * objects each time.
     */
    private void runFlowQ() {
        LoginDelayChainFour loginDelayChainFour = new LoginDelayChainFour();
        FileSession fileSession = new FileSession();

        loginDelayChainFour.prepare();
        fileSession.open();
        loginDelayChainFour.validate();
        loginDelayChainFour.commit();
        loginDelayChainFour.rollback();
        loginDelayChainFour.retry();
        loginDelayChainFour.finish();
        loginDelayChainFour.start();
        fileSession.sync();
        fileSession.release();
        fileSession.flush();
        fileSession.commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of this name exists. The activity then has no
        // content view, every later findViewById returns null, and each widget below takes its
        // null branch.
        int layoutId = getResources().getIdentifier("xm_activity_graph_log", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmGraphLogActivity", "Layout not found: xm_activity_graph_log");
        }

        // The optional "scene" extra labels the log line and the first status text. A null value
        // shows as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmGraphLogActivity", "XmGraphLogActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen flows run synchronously on the main thread before any view is looked up.
        // They run in this fixed order, not in declaration order.
        runFlowQ();
        runFlowH();
        runFlowI();
        runFlowK();
        runFlowD();
        runFlowN();
        runFlowC();
        runFlowF();
        runFlowJ();
        runFlowO();
        runFlowL();
        runFlowG();
        runFlowM();
        runFlowE();
        runFlowP();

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

        // Each view stays null when its id is 0 or when findViewById finds nothing. The listeners
        // capture these finals and check each one before use.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableToggle = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? (Spinner) findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? (RadioGroup) findViewById(modeId) : null;

        // A Handler bound to the main looper lets the background thread below hand its UI updates
        // back to the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file name, so the values the action button stores are
        // the ones onResume displays.
        final SharedPreferences prefs = getSharedPreferences("XmGraphLogActivity", MODE_PRIVATE);

        if (statusView != null) {
            // This text lasts only until onResume, which the lifecycle runs after onCreate and
            // which always overwrites it when the view exists.
            statusView.setText(scene != null ? scene : "default");
        }
        // The spinner gets three fixed entries. Once the adapter is set the spinner has a
        // selection, so the "none" fallback below mainly covers a missing spinner.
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
                            // A missing input field gives an empty value, and a missing checkbox
                            // counts as unchecked.
                            String value = input != null ? input.getText().toString() : "";
                            final boolean enabled = enableToggle != null && enableToggle.isChecked();
                            String chosen = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            // A missing group gives -1. A group with nothing checked gives -1,
                            // which matches neither id and leaves the label "none".
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String modeLabel = "none";
                            if (checked == modeA) modeLabel = "A";
                            else if (checked == modeB) modeLabel = "B";

                            // A checked box runs runFlowQ, and an unchecked or absent one runs
                            // runFlowH. Either flow runs on the main thread before the status and
                            // progress updates.
                            if (enabled) {
                                runFlowQ();
                            } else {
                                runFlowH();
                            }

                            // For example, input "abc", a checked box, "beta" selected and rb_a
                            // checked give "Action: abc enable=true type=beta mode=A".
                            if (statusView != null) {
                                statusView.setText("Action: " + value + " enable=" + enabled
                                        + " type=" + chosen + " mode=" + modeLabel);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write and returns at once. last_action_ts holds
                            // epoch milliseconds, and onResume shows "idle" only when it is still
                            // 0.
                            prefs.edit()
                                    .putString("last_type", chosen)
                                    .putString("last_mode", modeLabel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread. With overlapping clicks, the first
                            // thread to finish hides the progress view while later ones are still
                            // pending.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 to 599 ms: Math.random() lies in [0,1),
                                        // so multiplying by 400 and casting to int gives 0..399.
                                        // An interrupt ends the sleep early, and the post below
                                        // still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // to "ready" is posted through the main-looper handler.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("XmGraphLogActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from the flows or widgets above is logged with its
                            // message, and the click does nothing further.
                            Log.w("XmGraphLogActivity", "Action failed: " + e.getMessage());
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
                            // Retry reruns only runFlowH and then sets the status. It leaves the
                            // progress view and the preferences untouched.
                            runFlowH();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmGraphLogActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and again on every return to the screen, so runFlowQ runs each time.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            runFlowQ();
            SharedPreferences prefs = getSharedPreferences("XmGraphLogActivity", MODE_PRIVATE);
            // A missing key returns 0, which shows "idle". After an action with "gamma" and mode
            // B, the line reads "last=<millis> type=gamma mode=B".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because the reference in onCreate is local to that
            // method.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // The exception is logged and not rethrown, so a failing flow or lookup leaves the
            // activity running.
            Log.w("XmGraphLogActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
