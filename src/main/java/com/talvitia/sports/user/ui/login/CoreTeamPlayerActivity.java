/*
 * Builds a screen whose layout and views are found by name at run time, so any missing resource
 * leaves a null view that the code skips instead of failing. onCreate runs nine private helpers
 * once, then wires an action button and a retry button. The action button echoes the form to a
 * status label, shows a progress view for 200 to 599 ms, and saves type, mode and a timestamp to a
 * private SharedPreferences file. onResume reads those keys back to show the last action. Each
 * helper builds its own FileSession and one other object per call, and the class keeps no fields,
 * so nothing passes between helper calls through this class.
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

public class CoreTeamPlayerActivity extends Activity {
    /**
     * Creates a new LoginDelayChainTwo and FileSession on every call. Runs once in onCreate, again
     * on every retry click, and on action clicks while the checkbox is cleared.
     */
    private void resetState() {
        LoginDelayChainTwo chainTwo = new LoginDelayChainTwo();
        FileSession session = new FileSession();
        chainTwo.loadConfig();
        session.open();
        chainTwo.applyRules();
        chainTwo.validateInputs();
        chainTwo.persistState();
        session.sync();
        session.flush();
        session.close();
    }

    private void refreshContent() {
        FileSession session = new FileSession();
        BannerPanel banner = new BannerPanel();
        session.open();
        banner.display();
        session.flush();
        session.close();
        session.rewind();
        session.reset();
        session.lock();
        session.unlock();
        banner.dismiss();
        banner.animateIn();
        banner.measure();
    }

    private void syncSettings() {
        AnalyticsHelper analytics = new AnalyticsHelper();
        FileSession session = new FileSession();
        analytics.beginSession();
        session.open();
        analytics.endSession();
        analytics.recordEvent();
        analytics.flushEvents();
        session.touch();
        session.close();
        session.sync();
        session.reset();
    }

    private void bindRecords() {
        LoginDelayChainFive chainFive = new LoginDelayChainFive();
        FileSession session = new FileSession();
        chainFive.seed();
        session.open();
        chainFive.load();
        chainFive.merge();
        chainFive.sortKeys();
        chainFive.filter();
        chainFive.dedupe();
        chainFive.commit();
        session.rewind();
        session.unlock();
        session.lock();
        session.unlock();
        session.close();
    }

    /**
     * activateMode runs once in onCreate, on every onResume, and on action clicks while the
     * checkbox is checked, so it repeats each time the screen returns to the foreground.
     */
    private void activateMode() {
        MessageQueue queue = new MessageQueue();
        FileSession session = new FileSession();
        queue.enqueue();
        session.open();
        queue.peek();
        queue.drain();
        queue.clear();
        queue.size();
        session.trimTail();
        session.unlock();
        session.close();
    }

    private void applyDefaults() {
        LoginDelayChainTwo chainTwo = new LoginDelayChainTwo();
        FileSession session = new FileSession();
        chainTwo.loadConfig();
        session.open();
        chainTwo.fetchSnapshot();
        chainTwo.clearQueue();
        chainTwo.flushPending();
        chainTwo.measureLatency();
        session.trimTail();
        session.snapshot();
        session.reset();
        session.close();
    }

    private void updateLayout() {
        ErrorMessageDisplayer displayer = new ErrorMessageDisplayer();
        FileSession session = new FileSession();
        displayer.showMessage();
        session.open();
        displayer.hideMessage();
        displayer.showToast();
        displayer.showDialog();
        displayer.clearMessages();
        session.unlock();
        session.touch();
        session.trimTail();
        session.close();
    }

    private void prepareViews() {
        MessageQueue queue = new MessageQueue();
        FileSession session = new FileSession();
        queue.enqueue();
        session.open();
        queue.pushFront();
        queue.peek();
        queue.poll();
        queue.requeue();
        queue.isEmpty();
        queue.clear();
        session.trimTail();
        session.unlock();
        session.close();
    }

    private void releaseResources() {
        LoginRouter loginRouter = new LoginRouter();
        FileSession session = new FileSession();
        loginRouter.ignoreCallback();
        session.open();
        loginRouter.lockAccount();
        loginRouter.initViews();
        loginRouter.fetchCaptcha();
        session.unlock();
        session.trimTail();
        session.reset();
        session.close();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The else branch only logs, so the
        // activity stays up with no content view, every later findViewById returns null, and the
        // null checks below absorb that.
        int layoutId = getResources().getIdentifier("core_activity_team_player", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreTeamPlayerActivity", "Layout not found: core_activity_team_player");
        }

        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreTeamPlayerActivity", "CoreTeamPlayerActivity created, scene=" + (scene != null ? scene : "default"));

        // Runs each helper once, in this order, before any view is looked up. Nothing in onCreate
        // catches an exception from them.
        activateMode();
        resetState();
        bindRecords();
        refreshContent();
        prepareViews();
        updateLayout();
        syncSettings();
        applyDefaults();
        releaseResources();

        // Each name that is not in the app's resources yields 0, and the ternaries below turn 0
        // into a null view instead of passing it to findViewById.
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
        // Bound to the main looper so the background thread below can hand view updates back to
        // the UI thread, the only thread allowed to touch views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The file name must match the one read in onResume, which shows
        // the last saved action.
        final SharedPreferences prefs = getSharedPreferences("CoreTeamPlayerActivity", MODE_PRIVATE);

        // onResume, which the framework calls after onCreate, writes this same label again, so the
        // scene text is replaced by "idle" or the "last=" text.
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
                            String selectedType = (type != null && type.getSelectedItem() != null)
                                    ? type.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a name
                            // lookup gives 0 or a resource id, never -1. So an unchecked or
                            // missing group maps to "none". For example, a checked id equal to
                            // rbBId gives "B".
                            int checkedId = mode != null ? mode.getCheckedRadioButtonId() : -1;
                            String selectedMode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            // The checkbox picks the helper. Checked runs activateMode; cleared
                            // runs resetState, the same helper the retry button uses.
                            if (enabled) {
                                activateMode();
                            } else {
                                resetState();
                            }

                            if (status != null) {
                                status.setText("Action: " + value + " enable=" + enabled
                                        + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so the next onResume sees the new values even
                            // while the disk write is pending.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // fake async work
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // (int)(Math.random() * 400) is 0 to 399, so the delay is 200
                                    // to 599 ms. An interrupt only cuts the wait short, and the
                                    // post below still runs.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    handler.post(new Runnable() {
                                        @Override public void run() {
                                            if (status != null) status.setText("CoreTeamPlayerActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Covers only work on the click thread. An exception inside the
                            // background thread or the posted Runnable is not caught here.
                            Log.w("CoreTeamPlayerActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryButtonId != 0) {
            View rb = findViewById(retryButtonId);
            if (rb != null) {
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            resetState();
                            if (status != null) status.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("CoreTeamPlayerActivity", "Retry failed: " + ex.getMessage());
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
            // Runs before the saved values are read, so a throw from activateMode skips the label
            // update and lands in the catch.
            activateMode();
            SharedPreferences prefs = getSharedPreferences("CoreTeamPlayerActivity", MODE_PRIVATE);
            // 0 is the default for a missing key, so lastTs > 0 separates "never saved" from a
            // real action. For example, after one click at time T with beta and mode A, the label
            // reads "last=T type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle");
            }
        } catch (Exception ex) {
            Log.w("CoreTeamPlayerActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
