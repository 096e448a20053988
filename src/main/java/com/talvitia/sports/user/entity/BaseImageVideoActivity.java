/*
 * A screen that finds its layout and every view id by name at runtime, so any resource that is
 * missing resolves to 0 and the matching widget is skipped instead of failing. onCreate runs eight
 * private routines in a fixed order, then wires two buttons. The action button reads the form,
 * runs one of two routines depending on the checkbox, saves the choices to the
 * "BaseImageVideoActivity" preferences file, and resets the status from a short background delay.
 * onResume reruns one routine and rebuilds the status line from those saved preferences, which is
 * the only state that lasts between calls.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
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

public class BaseImageVideoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then has no content, so
        // every later findViewById returns null and the null checks below leave the views
        // untouched.
        int layoutId = getResources().getIdentifier("base_activity_image_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseImageVideoActivity", "Layout not found: base_activity_image_video");
        }
        // A missing intent or a missing "scene" extra both give null, which is shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseImageVideoActivity", "BaseImageVideoActivity created, scene=" + (scene != null ? scene : "default"));

        // Each routine builds its own fresh helper objects and drops them on return, so this order
        // matters only for what those calls do, not for any field of this activity.
        processDeviceToolsList();
        renderListMainCache();
        createSocketThemeEntity();
        attachUserConfigDetail();
        startCoreHelperStatus();
        applyFileTeamData();
        refreshBrowserEntityConfig();
        prepareHomeTeamEntity();

        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts sit outside any try, so the layout must give each id the matching widget type
        // or onCreate throws; a 0 id or an absent view just leaves the local null.
        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so that the worker thread started by the action button can hand
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final android.content.SharedPreferences sp1 = getSharedPreferences("BaseImageVideoActivity", MODE_PRIVATE);

        // onResume runs right after this and overwrites the same text with either "idle" or the
        // saved summary, so the scene text is replaced almost at once.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // setup spinner items if spinner exists
        if (sp != null) {
            // These three fixed strings are the only values that can reach the saved "last_type";
            // with no spinner the value saved is "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing field reads as an empty string, and a missing checkbox
                            // counts as unchecked, which routes to renderListMainCache.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // -1 means no radio group or nothing checked; it matches neither rbAId
                            // nor rbBId, so the mode falls through to "none". Option A is tested
                            // first.
                            int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            String selectedModeStr = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");

                            if (enabled) {
                                processDeviceToolsList();
                            } else {
                                renderListMainCache();
                            }

                            // For example, input "hi", checked box, "beta" and option A give
                            // "Action: hi enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedModeStr);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last choices and timestamp
                            sp1.edit().putString("last_type", selectedType).putString("last_mode", selectedModeStr).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // A plain thread waits 200 to 599 ms before posting back:
                            // Math.random() is in [0,1), so the added term is 0..399 after
                            // truncation, and a draw of 0.5 gives 400 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only cuts the wait short; the reset is still
                                    // posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread through mainHandler, undoing
                                            // the progress shown at click time.
                                            if (tv != null) tv.setText("BaseImageVideoActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only work done on the click thread; anything
                            // thrown inside the worker thread or the posted runnable is not caught
                            // here.
                            Log.w("BaseImageVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the unchecked-box path and leaves the progress
                            // view and saved preferences as they are.
                            renderListMainCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) { Log.w("BaseImageVideoActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // On first launch this runs once more right after the call in onCreate.
            processDeviceToolsList();
            android.content.SharedPreferences sp = getSharedPreferences("BaseImageVideoActivity", MODE_PRIVATE);
            // A stored value of 0 is the default for a key that was never written, so it shows as
            // "idle" until the action button has saved a timestamp.
            long ts = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (statusId != 0) {
                TextView tv = (TextView) findViewById(statusId);
                // For example, ts 12345, type "beta", mode "A" give "last=12345 type=beta mode=A".
                if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) { Log.w("BaseImageVideoActivity", "onResume action failed: " + e.getMessage()); }
    }

    private void processDeviceToolsList() {
        // Both helpers get init before any run call; every routine below keeps that order.
        CoreGridData grid = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        grid.init();
        chat.init();
        grid.runSettingSequenceB();
        grid.runModelSequenceB();
        grid.runThemeSequence();
        grid.runNotifySequence();
        chat.idleTickE();
        chat.runStyleBatch();
    }

    private void renderListMainCache() {
        // Unlike the other routines, this one starts from an ExtNetworkData and is the path taken
        // both by Retry and by an action with the box unchecked.
        ExtNetworkData network = new ExtNetworkData();
        GenChatEntity chat = new GenChatEntity();
        network.init();
        chat.init();
        network.idleSpin();
        network.rebuildModelState();
        network.idleTick();
        network.syncDeviceRound();
        network.applySettingRound();
        network.refreshViewState();
        chat.runWarmupCycle();
        chat.runChatRelay();
        chat.runImageRelay();
    }

    private void createSocketThemeEntity() {
        GenClientData client = new GenClientData();
        GenChatEntity chat = new GenChatEntity();
        client.init();
        chat.init();
        client.runAuxChain();
        client.runCameraChain();
        client.runDataChain();
        chat.runHelperBatch();
        chat.runNotifyBatch();
        chat.runRelayPass();
    }

    private void attachUserConfigDetail() {
        AppStyleEntity style = new AppStyleEntity();
        GenChatEntity chat = new GenChatEntity();
        style.init();
        chat.init();
        style.runGridRounds();
        style.runVipEditRounds();
        style.runBaseRounds();
        style.spinRounds();
        style.runModelRounds();
        chat.idleTickG();
        chat.idleTickC();
        chat.idleTickD();
    }

    private void startCoreHelperStatus() {
        // startCoreHelperStatus and applyFileTeamData each create their own AppStyleEntity, and so
        // does attachUserConfigDetail, so no instance is shared among the three.
        AppStyleEntity style = new AppStyleEntity();
        GenChatEntity chat = new GenChatEntity();
        style.init();
        chat.init();
        style.runEditRounds();
        style.runJsonRounds();
        style.runClientRounds();
        chat.runListBatch();
        chat.runChatRelay();
    }

    private void applyFileTeamData() {
        AppStyleEntity style = new AppStyleEntity();
        GenChatEntity chat = new GenChatEntity();
        style.init();
        chat.init();
        style.runBaseRounds();
        style.runSettingRounds();
        style.runVipEditRounds();
        style.runGridRounds();
        style.runModelRounds();
        chat.runCameraBatch();
        chat.runModelRelay();
    }

    private void refreshBrowserEntityConfig() {
        // The calls on ProProfileData run in sequence on the calling thread, which in onCreate is
        // the main thread.
        ProProfileData profile = new ProProfileData();
        GenChatEntity chat = new GenChatEntity();
        profile.init();
        chat.init();
        profile.runAuxSettingsPass();
        profile.runProfilePass();
        profile.pauseBriefly();
        profile.spinFiveTimes();
        profile.cycleChartUpdate();
        profile.noopPass();
        chat.runSplashBatch();
        chat.runModelRelay();
        chat.runProfileBatch();
    }

    private void prepareHomeTeamEntity() {
        // The last routine in onCreate; its final relay call is the same one that also ends
        // applyFileTeamData and refreshBrowserEntityConfig.
        XmDeviceEntity device = new XmDeviceEntity();
        GenChatEntity chat = new GenChatEntity();
        device.init();
        chat.init();
        device.idleStepFour();
        device.idleStepFourB();
        device.fetchCoreList();
        device.flushChatQueue();
        device.pushClientLog();
        device.idleStepOne();
        chat.idleTickD();
        chat.idleTickI();
        chat.runModelRelay();
    }
}
