/*
 * Builds a screen whose layout and views are all found by resource name at run time, so any view
 * missing from the layout is skipped instead of failing. onCreate first runs fifteen runStage
 * helpers in a fixed order. It then wires an action button and a retry button. The action handler
 * reads the form, runs one stage, saves the chosen type, mode and a timestamp to a private
 * preferences file, and shows a progress view for a short random delay. onResume runs runStageI
 * again and prints the saved values, so the only state shared between onCreate and onResume is
 * those three preference keys.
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

public class BaseMessageImageActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // layout name: base_activity_message_image
        int layoutId = getResources().getIdentifier("base_activity_message_image", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseMessageImageActivity", "Layout not found: base_activity_message_image");
        }

        String scene = null;
        // The scene extra may be absent; null is kept, and both the log line and the status text
        // show "default" in its place.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("BaseMessageImageActivity", "BaseMessageImageActivity created, scene=" + (scene != null ? scene : "default"));

        // These calls are not inside a try, so an exception from any stage leaves onCreate before
        // the buttons are wired. Each stage builds fresh objects and returns nothing, so no value
        // passes from one stage to the next through this class.
        runStageI();
        runStageP();
        runStageK();
        runStageG();
        runStageH();
        runStageF();
        runStageC();
        runStageQ();
        runStageL();
        runStageE();
        runStageN();
        runStageD();
        runStageO();
        runStageJ();
        runStageM();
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

        // Each cast requires the view with that name to be of the cast type; a view of another
        // type would throw here.
        final TextView tvStatus = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText etInput = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cbEnable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread started by the action button can post
        // view updates back to the thread that owns the views.
        final Handler handler = new Handler(Looper.getMainLooper());
        // The file is named after this class and is read back in onResume.
        final SharedPreferences prefs = getSharedPreferences("BaseMessageImageActivity", MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // Three fixed entries; the selected one becomes the "type" value saved on each action,
            // and "none" is used only when there is no spinner or no selection.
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
                            // Missing views fall back to fixed values: empty input, enabled false,
                            // type "none" and radio id -1.
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Example: with rb_b checked, id equals rbBId and mode becomes "B";
                            // with nothing checked getCheckedRadioButtonId returns -1, which
                            // matches neither id, so mode stays "none".
                            int id = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (id == rbAId) mode = "A";
                            else if (id == rbBId) mode = "B";

                            // The checkbox picks which stage runs; runStageP is also what the
                            // retry button runs.
                            if (enabled) {
                                runStageI();
                            } else {
                                runStageP();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() returns at once and writes in the background. The timestamp
                            // is epoch milliseconds and so is above zero, which lets onResume tell
                            // a saved action from the 0L default.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async operation
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so t ranges from 200 to
                                        // 599 ms; a draw of 0.5 gives 200 + 200 = 400.
                                        int t = 200 + (int)(Math.random() * 400);
                                        // An interrupt only cuts the wait short; the reset below
                                        // is still posted.
                                        Thread.sleep(t);
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through handler. The catch in onClick does not cover
                                    // this thread, because the thread runs after onClick returns.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the "Action:" summary set above, so the
                                            // summary stays visible only for the length of the
                                            // delay.
                                            if (tvStatus != null) tvStatus.setText("BaseMessageImageActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Covers reading the form, the stage call and the preference write; on
                            // failure the click is dropped with a warning, and steps already done
                            // stay done.
                            Log.w("BaseMessageImageActivity", "Action failed: " + ex.getMessage());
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
                            // Runs the same stage whatever the checkbox state, and only then sets
                            // the status text.
                            runStageP();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("BaseMessageImageActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also follows onCreate on first start, so runStageI runs twice then. If it
            // throws, the rest of this block is skipped and the status text keeps its earlier
            // value.
            runStageI();
            SharedPreferences prefs = getSharedPreferences("BaseMessageImageActivity", MODE_PRIVATE);
            // Until an action has been saved, ts is 0 and the status reads "idle"; after one it
            // reads, for example, "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Looked up again because the views found in onCreate are local variables, not fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception ex) {
            Log.w("BaseMessageImageActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Each stage method creates a new helper and a new FileSession, opens the session right after
     * the helper's first call, closes it last, and keeps neither object after returning.
     */
    private void runStageC() {
        LoginDelayChainSix step1 = new LoginDelayChainSix();
        FileSession step2 = new FileSession();
        step1.setup();
        step2.open();
        step1.run();
        step1.teardown();
        step1.apply();
        step2.lock();
        step2.sync();
        step2.unlock();
        step2.close();
    }
    /**
     * The helper calls run first, then the session steps, so the session's validate, sync and
     * rewind come after all of the helper's work.
     */
    private void runStageD() {
        ViewBinder step1 = new ViewBinder();
        FileSession step2 = new FileSession();
        step1.bindViews();
        step2.open();
        step1.hideCursor();
        step1.computeDiff();
        step1.cacheAssets();
        step2.validate();
        step2.sync();
        step2.rewind();
        step2.close();
    }
    /**
     * Starts with the same connect call as runStageG on the same helper type, followed by a
     * different sequence of calls.
     */
    private void runStageE() {
        CaptchaClient step1 = new CaptchaClient();
        FileSession step2 = new FileSession();
        step1.connect();
        step2.open();
        step1.requestCaptcha();
        step1.fetchImage();
        step1.refresh();
        step1.submit();
        step2.rename();
        step2.flush();
        step2.close();
    }
    private void runStageF() {
        ImagePanel step1 = new ImagePanel();
        FileSession step2 = new FileSession();
        step1.load();
        step2.open();
        step1.zoom();
        step1.crop();
        step1.rotate();
        step1.render();
        step2.scan();
        step2.flush();
        step2.validate();
        step2.close();
    }
    private void runStageG() {
        CaptchaClient step1 = new CaptchaClient();
        FileSession step2 = new FileSession();
        step1.connect();
        step2.open();
        step1.reset();
        step1.verify();
        step1.dispose();
        step1.cancel();
        step1.getStatus();
        step1.clear();
        step2.flush();
        step2.unlock();
        step2.rewind();
        step2.close();
    }
    private void runStageH() {
        RequestQueue step1 = new RequestQueue();
        FileSession step2 = new FileSession();
        step1.emptyRetry();
        step2.open();
        step1.parseResponse();
        step1.openConnection();
        step1.compressPayload();
        step2.validate();
        step2.flush();
        step2.sync();
        step2.close();
    }
    /**
     * The stage that runs most often: during onCreate, on an action with the checkbox ticked, and
     * on every resume.
     */
    private void runStageI() {
        ErrorMessageDisplayer step1 = new ErrorMessageDisplayer();
        FileSession step2 = new FileSession();
        step1.prepare();
        step2.open();
        step1.show();
        step1.hide();
        step1.showError();
        step1.clearError();
        step2.sync();
        step2.lock();
        step2.scan();
        step2.flush();
        step2.unlock();
        step2.close();
    }
    /**
     * unlock is called both before and after lock on the same session, in that order.
     */
    private void runStageJ() {
        LoginStateHelper step1 = new LoginStateHelper();
        FileSession step2 = new FileSession();
        step1.emptyHandler();
        step2.open();
        step1.flushSamples();
        step1.hideSpinner();
        step1.captureFrame();
        step2.unlock();
        step2.lock();
        step2.scan();
        step2.unlock();
        step2.close();
    }
    private void runStageK() {
        ContactBuffer step1 = new ContactBuffer();
        FileSession step2 = new FileSession();
        step1.open();
        step2.open();
        step1.push();
        step1.flushAll();
        step1.pop();
        step1.peek();
        step1.clear();
        step2.rename();
        step2.sync();
        step2.close();
    }
    private void runStageL() {
        LoginDelayChainSeven step1 = new LoginDelayChainSeven();
        FileSession step2 = new FileSession();
        step1.init();
        step2.open();
        step1.bind();
        step1.connect();
        step1.release();
        step2.seek();
        step2.lock();
        step2.sync();
        step2.flush();
        step2.unlock();
        step2.close();
    }
    /**
     * Uses the same helper type as runStageL and also begins with init, but then calls attach,
     * detach and dispose before connect.
     */
    private void runStageM() {
        LoginDelayChainSeven step1 = new LoginDelayChainSeven();
        FileSession step2 = new FileSession();
        step1.init();
        step2.open();
        step1.attach();
        step1.detach();
        step1.dispose();
        step1.connect();
        step2.scan();
        step2.flush();
        step2.lock();
        step2.stat();
        step2.unlock();
        step2.close();
    }
    private void runStageN() {
        AppConfigReader step1 = new AppConfigReader();
        FileSession step2 = new FileSession();
        step1.read();
        step2.open();
        step1.parse();
        step1.cache();
        step1.merge();
        step1.apply();
        step2.flush();
        step2.rewind();
        step2.close();
    }
    private void runStageO() {
        LoginFlowRelay step1 = new LoginFlowRelay();
        FileSession step2 = new FileSession();
        step1.handleBackPress();
        step2.open();
        step1.applyThemeSettings();
        step1.ensureLocaleSet();
        step1.restoreWindowState();
        step2.validate();
        step2.close();
    }
    /**
     * Runs during onCreate, on an action with the checkbox clear, and on every retry.
     */
    private void runStageP() {
        SessionRouter step1 = new SessionRouter();
        FileSession step2 = new FileSession();
        step1.clearBadges();
        step2.open();
        step1.applyTheme();
        step1.releaseFocus();
        step1.retryRequest();
        step2.validate();
        step2.seek();
        step2.close();
    }
    /**
     * Same helper type and first call as runStageI, followed by a different set of helper calls.
     */
    private void runStageQ() {
        ErrorMessageDisplayer step1 = new ErrorMessageDisplayer();
        FileSession step2 = new FileSession();
        step1.prepare();
        step2.open();
        step1.dismiss();
        step1.log();
        step1.reload();
        step1.notifyError();
        step2.validate();
        step2.sync();
        step2.close();
    }
}
