/*
 * Builds a screen whose layout and views are found by resource name at runtime, so a missing
 * resource leaves part of the screen unwired instead of failing to compile. onCreate reads an
 * optional "scene" extra, runs eight helper routines in a fixed order, then wires an action button
 * and a retry button. The action button gathers the text, checkbox, spinner and radio choices,
 * shows them, and saves type, mode and a timestamp to a private preferences file. A worker thread
 * waits briefly and then posts a reset of the status back to the main thread. onResume reads the
 * same preferences file to show the last action, or "idle".
 */
package com.talvitia.sports.user.entity;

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

public class AuxPayMediaActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name, so a missing layout logs an
        // error instead of reaching setContentView with an invalid id.
        int layoutId = getResources().getIdentifier(
                "aux_activity_pay_media", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxPayMediaActivity", "Layout not found: aux_activity_pay_media");
        }

        // The extra is optional; a null intent or a missing extra both end up showing "default" in
        // the status text below.
        String inputScene = getIntent() != null
                ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxPayMediaActivity",
                "AuxPayMediaActivity created, scene=" + (inputScene != null ? inputScene : "default"));

        // These eight calls run synchronously on the UI thread, in this order, before any view is
        // wired. Each builds its own objects and keeps nothing between calls.
        updateMainSettingData();
        startUtilsStatusStatus();
        startFilterDataEntity();
        loadOrderAudioCache();
        bindModuleGuideStatus();
        buildDeviceSearchData();
        bindSearchComponentDetail();
        buildGuideManagerEntity();

        // Every id is resolved by name, and 0 means the resource is absent. Each lookup below
        // checks for 0 before calling findViewById, and each view is null-checked before use.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final because the anonymous listeners capture them. The casts assume each view
        // has the expected type, and they sit outside any try block.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The handler is bound to the main looper so the worker thread started by the action
        // button can hand UI updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name, so the values written on each tap are what it
        // displays later.
        final SharedPreferences prefs =
                getSharedPreferences("AuxPayMediaActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(inputScene != null ? inputScene : "default");
        }

        if (spType != null) {
            // The three fixed entries become spinnerVal on each tap; picking the second entry
            // stores "beta" under last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btnAction = findViewById(actionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // An absent view falls back to a default: "" for the text, false for
                            // the checkbox, "none" for the spinner.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String spinnerVal = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // With the group present and nothing checked, the id is -1 and mode is
                            // "none". With rg_mode missing, rgId is -1 too, which matches neither
                            // rbAId nor rbBId, so mode stays "none".
                            int rgId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // The checked id is compared with ids resolved once in onCreate. "A"
                            // or "B" only appears if the radio buttons use exactly the names rb_a
                            // and rb_b.
                            String modeVal = rgId == rbAId ? "A" : (rgId == rbBId ? "B" : "none");

                            // The checkbox selects which helper runs, updateMainSettingData or
                            // startUtilsStatusStatus. It runs before the status text changes, so
                            // an exception thrown inside it skips every step below.
                            if (checked) {
                                updateMainSettingData();
                            } else {
                                startUtilsStatusStatus();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input
                                        + " enable=" + checked
                                        + " type=" + spinnerVal
                                        + " mode=" + modeVal);
                            }

                            // The progress view is shown here and hidden only by the delayed post
                            // below. Each tap starts its own thread, so rapid taps queue several
                            // resets.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes in the background. The timestamp is wall-clock
                            // milliseconds, which makes last_action_ts greater than 0 after any
                            // tap, and onResume relies on that.
                            prefs.edit()
                                    .putString("last_type", spinnerVal)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Waits a short random time off the UI thread, then resets the status on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 ms plus a random part below 400 ms. For
                                        // example, a random value of 0.5 gives 200 + 200 = 400 ms.
                                        // An interrupt only ends the wait early; the reset is
                                        // still posted.
                                        Thread.sleep((long)(200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AuxPayMediaActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catching Exception here means a failure in a helper or a view read
                            // is only logged. The status text and progress keep whatever state
                            // they had reached.
                            Log.w("AuxPayMediaActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always runs startUtilsStatusStatus and sets the text. It does not touch the
        // preferences or the progress view.
        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startUtilsStatusStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("AuxPayMediaActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume also runs right after onCreate on first start. The scene text set there is
     * therefore replaced at once by "idle" or by the saved last action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Along with the call in onCreate, this means updateMainSettingData runs twice on
            // first launch and again on every later resume.
            updateMainSettingData();
            SharedPreferences prefs =
                    getSharedPreferences("AuxPayMediaActivity", MODE_PRIVATE);
            // A default of 0 means the action button has never been tapped. Otherwise the text
            // reads, for example, "last=<millis> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because the locals captured in onCreate are not
            // reachable here.
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0
                        ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode
                        : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxPayMediaActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like the seven helpers below, this creates a fresh object plus a GenChatEntity, calls init
     * on both, then makes a fixed series of calls. No result or instance is kept.
     */
    private void updateMainSettingData() {
        CoreGridData e1 = new CoreGridData();
        GenChatEntity e2 = new GenChatEntity();
        e1.init();
        e2.init();
        e1.idleC();
        e1.runViewSequence();
        e1.runModelSequenceA();
        e1.idleE();
        e2.runProfileBatch();
        e2.runModelRelay();
        e2.runHelperBatch();
    }

    /**
     * Besides onCreate, this helper runs from the action button when the checkbox is unchecked and
     * from every retry tap.
     */
    private void startUtilsStatusStatus() {
        ExtProfileEntity e1 = new ExtProfileEntity();
        GenChatEntity e2 = new GenChatEntity();
        e1.init();
        e2.init();
        e1.flushModSession();
        e1.runHelperPasses();
        e1.runSyncPasses();
        e2.runNotifyBatch();
        e2.runSettingRelay();
        e2.runChatRelay();
    }

    private void startFilterDataEntity() {
        ProModelData e1 = new ProModelData();
        GenChatEntity e2 = new GenChatEntity();
        e1.init();
        e2.init();
        e1.runModelProfileCycle();
        e1.runClientCycle();
        e1.idleTick();
        e2.idleTickE();
        e2.runSplashRelay();
        e2.runProfileRelay();
        e2.idleTickI();
    }

    private void loadOrderAudioCache() {
        ExtNetworkData e1 = new ExtNetworkData();
        GenChatEntity e2 = new GenChatEntity();
        e1.init();
        e2.init();
        e1.rebuildModelState();
        e1.refreshSettingCache();
        e1.idleSpin();
        e2.runSyncPass();
        e2.idleTickC();
        e2.idleTickB();
        e2.runSettingImageRelay();
    }

    private void bindModuleGuideStatus() {
        ProModelData e1 = new ProModelData();
        GenChatEntity e2 = new GenChatEntity();
        e1.init();
        e2.init();
        e1.runListModelCycle();
        e1.runThemeCycle();
        e1.runVipProfileCycle();
        e1.runListImageCycle();
        e2.runPayBatch();
        e2.runModelRelay();
        e2.runCameraBatch();
        e2.idleTickD();
    }

    private void buildDeviceSearchData() {
        BaseCameraEntity e1 = new BaseCameraEntity();
        GenChatEntity e2 = new GenChatEntity();
        e1.init();
        e2.init();
        e1.checkVipSplash();
        e1.refreshDeviceData();
        e1.refreshChartData();
        e1.emptyStep4();
        e1.refreshModelData();
        e1.refreshListItems();
        e2.idleTickC();
        e2.runBaseRelay();
    }

    private void bindSearchComponentDetail() {
        CoreListEntity e1 = new CoreListEntity();
        GenChatEntity e2 = new GenChatEntity();
        e1.init();
        e2.init();
        e1.flushSplashA();
        e1.flushDetailData();
        e1.flushChatA();
        e1.flushChartA();
        e1.idleWaitE();
        e1.idleWaitC();
        e2.runSyncPass();
        e2.runImageBatch();
    }

    private void buildGuideManagerEntity() {
        ProProfileData e1 = new ProProfileData();
        GenChatEntity e2 = new GenChatEntity();
        e1.init();
        e2.init();
        e1.runChatPass();
        e1.runAuxSettingsPass();
        e1.spinFiveTimes();
        e1.syncClientCycle();
        e1.syncGuideCycle();
        e2.runPayBatch();
        e2.runCameraBatch();
    }
}
