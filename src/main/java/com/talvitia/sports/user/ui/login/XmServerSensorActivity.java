/*
 * Builds a screen whose layout and widgets are found by resource name at runtime, so any of them
 * may be absent and each use is null-guarded. Eight private routines each create a helper object
 * and a FileSession and call their methods in a fixed sequence. onCreate runs all of them once,
 * the action button runs startSensor or stopSensor depending on the checkbox, the retry button
 * runs stopSensor, and onResume runs startSensor. The action button also saves the chosen type,
 * mode and a timestamp to SharedPreferences named after the class, and onResume reads those keys
 * back into the status text.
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

public class XmServerSensorActivity extends Activity {

    /**
     * Every routine in this class follows one shape. It makes a new collector and a new
     * FileSession per call and keeps neither in a field. It calls the collector once, then
     * session.prepare(), then the remaining collector methods, then the remaining session methods.
     */
    private void configureChannelOne() {
        LoginDelayChainFive collector = new LoginDelayChainFive();
        FileSession session = new FileSession();
        collector.prepareChain();
        session.prepare();
        collector.runChain();
        collector.resetChain();
        collector.finishChain();
        session.write();
        session.truncate();
        session.read();
    }

    /**
     * Only onCreate runs this, once per created instance; the same holds for every routine except
     * startSensor and stopSensor.
     */
    private void configureChannelTwo() {
        LoginStateHelper collector = new LoginStateHelper();
        FileSession session = new FileSession();
        collector.emptyHandler();
        session.prepare();
        collector.decodeStream();
        collector.encodeImage();
        collector.trimBuffer();
        session.verify();
        session.unlock();
        session.seek();
        session.truncate();
    }

    /**
     * Runs from onCreate, again from onResume (so twice on first launch), and from the action
     * button when the checkbox is ticked.
     */
    private void startSensor() {
        DialogPresenter collector = new DialogPresenter();
        FileSession session = new FileSession();
        collector.showDialog();
        session.prepare();
        collector.hideDialog();
        collector.confirmDialog();
        collector.cancelDialog();
        collector.updateDialog();
        collector.resetDialog();
        session.release();
        session.rewind();
        session.sync();
    }

    private void configureChannelFour() {
        LoginRouter collector = new LoginRouter();
        FileSession session = new FileSession();
        collector.ignoreCallback();
        session.prepare();
        collector.verifyPhone();
        collector.resumeSync();
        collector.reportFailure();
        collector.scheduleRetry();
        session.verify();
        session.lock();
    }

    private void configureChannelFive() {
        FilterPanel collector = new FilterPanel();
        FileSession session = new FileSession();
        collector.applyFilter();
        session.prepare();
        collector.clearFilter();
        collector.refreshFilter();
        collector.toggleFilter();
        collector.resetFilter();
        collector.saveFilter();
        session.lock();
        session.flush();
        session.unlock();
    }

    private void configureChannelSix() {
        LoginDelayChainThree collector = new LoginDelayChainThree();
        FileSession session = new FileSession();
        collector.startChain();
        session.prepare();
        collector.stopChain();
        collector.pauseChain();
        collector.resumeChain();
        collector.tickChain();
        collector.skipChain();
        collector.flushChain();
        session.lock();
        session.truncate();
    }

    private void configureChannelSeven() {
        MessageQueue collector = new MessageQueue();
        FileSession session = new FileSession();
        collector.pushMessage();
        session.prepare();
        collector.popMessage();
        collector.peekMessage();
        collector.clearMessages();
        collector.drainMessages();
        collector.dropMessage();
        collector.ackMessage();
        session.lock();
        session.flush();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or absent, and from
     * every retry tap.
     */
    private void stopSensor() {
        TokenValidator collector = new TokenValidator();
        FileSession session = new FileSession();
        collector.emptyCheck();
        session.prepare();
        collector.readPolicy();
        collector.signPayload();
        collector.listClaims();
        collector.validateFormat();
        collector.validateHeader();
        session.rewind();
        session.release();
        session.read();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set and findViewById finds nothing, so the screen stays empty while the routines
        // below still run.
        int layoutId = getResources().getIdentifier("xm_activity_server_sensor", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmServerSensorActivity", "Layout not found: xm_activity_server_sensor");
        }
        // A missing intent or extra leaves scene null, which shows as "default" both in the log
        // and later in the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmServerSensorActivity", "XmServerSensorActivity created, scene=" + (scene != null ? scene : "default"));
        // The routines run once in this fixed order, before any widget is looked up or any
        // listener is set.
        startSensor();
        stopSensor();
        configureChannelFive();
        configureChannelOne();
        configureChannelSeven();
        configureChannelTwo();
        configureChannelSix();
        configureChannelFour();
        // Each id is 0 when the resource is missing; the matching view stays null below and every
        // use checks for that.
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

        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Handler on the main looper, so the worker thread started by the action button can hand
        // its UI reset back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file and keys that onResume reads: last_type, last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("XmServerSensorActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed choices; whichever is selected becomes the type shown in the status and
            // stored in preferences.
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
                            // Absent widgets fall back to empty input, false, "none" and -1. With
                            // only the button present, for example, enabled is false and
                            // stopSensor runs. The status then reads "Action:  enable=false
                            // type=none mode=none", with two spaces after the colon from the empty
                            // input.
                            String inputValue = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int checkedMode = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId is -1 with nothing checked. That equals
                            // neither looked-up id, because getIdentifier never returns -1, so
                            // mode becomes "none".
                            String mode = checkedMode == rbAId ? "A" : (checkedMode == rbBId ? "B" : "none");

                            if (enabled) {
                                startSensor();
                            } else {
                                stopSensor();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + inputValue + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() saves asynchronously. The stored timestamp is raw epoch
                            // milliseconds, which onResume shows unformatted.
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
                                        // Waits 200 to 599 ms: Math.random() lies in [0, 1), so
                                        // (int)(random * 400) is 0 to 399. An interrupt only
                                        // shortens the wait; the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views must be changed on the main thread, so the reset is
                                    // posted through mainHandler rather than run on this worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("XmServerSensorActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Failures anywhere in the click handling, including inside the
                            // routines, are logged and swallowed. The worker thread's own code
                            // runs outside this try.
                            Log.w("XmServerSensorActivity", "Action failed: " + ex.getMessage());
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
                            // Retry only reruns stopSensor and labels the status "Retry"; it
                            // leaves the stored preferences alone.
                            stopSensor();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("XmServerSensorActivity", "Retry failed: " + ex.getMessage());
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
            // If startSensor throws, the status update is skipped and the exception is caught
            // below and only logged.
            startSensor();
            SharedPreferences prefs = getSharedPreferences("XmServerSensorActivity", MODE_PRIVATE);
            // A last_action_ts of 0, the default when nothing has been saved, gives "idle".
            // Otherwise the text looks like "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is found again here because onCreate kept its reference only in a
            // local variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                String status = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tvStatus.setText(status);
            }
        } catch (Exception ex) {
            Log.w("XmServerSensorActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
