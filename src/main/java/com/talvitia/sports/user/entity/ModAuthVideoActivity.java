/*
 * Shows a screen whose layout and widgets are resolved by resource name when it is created,
 * skipping any view whose name does not resolve. onCreate logs the optional "scene" extra, runs
 * ten private routines in a fixed sequence, and then attaches click handlers to an action button
 * and a retry button. Each routine builds its own helper objects as locals, calls init on them
 * before anything else, then a fixed list of their methods. The action button records its type,
 * mode and time in a class-named private preferences file, and onResume turns that record into the
 * status text.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModAuthVideoActivity extends Activity {

    /**
     * Initialises a VipProfileData and a GenChatEntity, then makes six profile calls and four chat
     * calls. It is reached from onCreate, from the action button when the checkbox is ticked, and
     * from every onResume.
     */
    private void syncSqlConfigEntity() {
        VipProfileData profileData = new VipProfileData();
        GenChatEntity chatEntity = new GenChatEntity();
        profileData.init();
        chatEntity.init();
        profileData.chainProfileNetwork();
        profileData.refreshJsonPair();
        profileData.chainFeedbackGrid();
        profileData.chainModelGrid();
        profileData.idleLoop();
        profileData.chainSessionImage();
        chatEntity.idleTickB();
        chatEntity.runHelperRelay();
        chatEntity.idleTickI();
        chatEntity.runSplashRelay();
    }

    /**
     * Runs five ProProfileData steps after init and then four chat steps. Besides onCreate, the
     * action button uses it when the checkbox is clear, and the retry button uses it on each tap.
     */
    private void applyGuideHelpStatus() {
        ProProfileData profileData = new ProProfileData();
        GenChatEntity chatEntity = new GenChatEntity();
        profileData.init();
        chatEntity.init();
        profileData.loadImageData();
        profileData.noopPass();
        profileData.cycleChartUpdate();
        profileData.pauseBriefly();
        profileData.refreshProfileState();
        chatEntity.runNetworkBatch();
        chatEntity.runImageRelay();
        chatEntity.idleTickI();
        chatEntity.runWarmupCycle();
    }

    /**
     * Only onCreate calls this: five XmDeviceEntity steps, then two chat steps.
     */
    private void bindEntityMainConfig() {
        XmDeviceEntity deviceEntity = new XmDeviceEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        deviceEntity.init();
        chatEntity.init();
        deviceEntity.idleStepThreeB();
        deviceEntity.syncDeviceState();
        deviceEntity.loadDeviceData();
        deviceEntity.idleStepTwo();
        deviceEntity.reloadViewData();
        chatEntity.runSettingImageRelay();
        chatEntity.idleTickF();
    }

    private void processJsonAdapterCache() {
        ProMatchEntity matchEntity = new ProMatchEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        matchEntity.init();
        chatEntity.init();
        matchEntity.idleDeviceStep();
        matchEntity.syncMatchData();
        matchEntity.pollViewData();
        matchEntity.syncChartData();
        matchEntity.refreshSettingsState();
        chatEntity.idleTickB();
        chatEntity.runDeviceBatch();
        chatEntity.runSyncPass();
        chatEntity.runChatRelay();
    }

    /**
     * Ties with syncSqlConfigEntity for the most calls in this class, at six CoreAppEntity calls
     * plus four chat calls; only onCreate runs it.
     */
    private void applyExtensionBrowserData() {
        CoreAppEntity appEntity = new CoreAppEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        appEntity.init();
        chatEntity.init();
        appEntity.recurseGridLoad();
        appEntity.runMatchStep();
        appEntity.runImageStep();
        appEntity.runVipEditChain();
        appEntity.runSettingCheckTwice();
        appEntity.refreshAppState();
        chatEntity.runSplashRelay();
        chatEntity.idleTickI();
        chatEntity.runWarmupCycle();
        chatEntity.runSplashBatch();
    }

    /**
     * Uses the same VipProfileData type as syncSqlConfigEntity but a new instance, so that
     * routine's local object does not carry over here.
     */
    private void renderEntityApiData() {
        VipProfileData profileData = new VipProfileData();
        GenChatEntity chatEntity = new GenChatEntity();
        profileData.init();
        chatEntity.init();
        profileData.chainFeedbackGrid();
        profileData.refreshNetworkPair();
        profileData.chainViewJson();
        profileData.refreshJsonPair();
        chatEntity.idleTickH();
        chatEntity.runChatRelay();
        chatEntity.idleTickF();
    }

    private void renderCameraChartDetail() {
        VipSplashEntity splashEntity = new VipSplashEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        splashEntity.init();
        chatEntity.init();
        splashEntity.idleStop();
        splashEntity.idleRest();
        splashEntity.callCameraBase();
        chatEntity.runListBatch();
        chatEntity.idleTickF();
        chatEntity.idleTickH();
        chatEntity.runPayBatch();
    }

    private void renderUtilsVideoEntity() {
        AppStyleEntity styleEntity = new AppStyleEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        styleEntity.init();
        chatEntity.init();
        styleEntity.runStyleRounds();
        styleEntity.runEditRounds();
        styleEntity.runCameraRounds();
        styleEntity.runVipEditRounds();
        chatEntity.idleTickC();
        chatEntity.runListBatch();
        chatEntity.runImageRelay();
        chatEntity.runModelRelay();
    }

    private void processNotifyChartDetail() {
        ModBaseEntity baseEntity = new ModBaseEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        baseEntity.init();
        chatEntity.init();
        baseEntity.syncProPay();
        baseEntity.idleStepFour();
        baseEntity.loadGenHelper();
        baseEntity.flushVipEdit();
        baseEntity.refreshGenNotify();
        baseEntity.flushBaseState();
        chatEntity.idleTickA();
        chatEntity.runChatRelay();
        chatEntity.idleTickD();
    }

    /**
     * The four AppImageData calls alternate idle and run cycles before the four chat calls; only
     * onCreate calls this routine.
     */
    private void processBaseCommonCache() {
        AppImageData imageData = new AppImageData();
        GenChatEntity chatEntity = new GenChatEntity();
        imageData.init();
        chatEntity.init();
        imageData.idleCycleJ();
        imageData.runCycleTwentyFour();
        imageData.idleCycleE();
        imageData.runCycleFifteen();
        chatEntity.idleTickF();
        chatEntity.runDeviceBatch();
        chatEntity.idleTickA();
        chatEntity.idleTickC();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the layout name does not resolve, getIdentifier yields 0. The activity then only
        // logs an error and keeps running without a content view, so every later lookup by id
        // finds no view.
        int layoutId = getResources().getIdentifier("mod_activity_auth_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModAuthVideoActivity", "Layout not found: mod_activity_auth_video");
        }

        // With no intent or no "scene" extra, scene remains null and "default" is used in both the
        // log and the status view.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModAuthVideoActivity", "ModAuthVideoActivity created, scene=" + (scene != null ? scene : "default"));

        // These ten calls run synchronously on the main thread, in this sequence, before any
        // listener is attached, so the first frame waits for all of them.
        syncSqlConfigEntity();
        applyGuideHelpStatus();
        bindEntityMainConfig();
        processJsonAdapterCache();
        applyExtensionBrowserData();
        renderEntityApiData();
        renderCameraChartDetail();
        renderUtilsVideoEntity();
        processNotifyChartDetail();
        processBaseCommonCache();

        // interactive UI wiring (views resolved by resource lookup)
        final String sceneLocal = scene;
        // A 0 from any of these lookups means the id name is not defined. The checks below then
        // leave the matching reference null instead of calling findViewById.
        int acId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never resolved into views; the action listener only compares them with
        // the radio group's checked id.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts rely on each id naming a widget of the stated class. The references are final
        // because the anonymous listeners below capture them.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Handler on the main looper, which the background thread in the action listener uses to
        // post the status reset to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
        // onResume reads the same file name, so the two must stay equal, or the saved action is
        // never found and the status shows idle.
        final SharedPreferences sp = getSharedPreferences("ModAuthVideoActivity", Activity.MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this view, so the scene text is visible
        // only briefly.
        if (tv != null) tv.setText(sceneLocal == null ? "default" : sceneLocal);

        // populate spinner with sample data
        if (spType != null) {
            // The spinner is filled with these three fixed strings, so a saved type is one of them
            // or "none".
            ArrayAdapter<String> sa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(sa);
        }

        // primary action
        if (acId != 0) {
            View b = findViewById(acId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Without the input field or checkbox, the text defaults to empty and
                            // the flag to false, and the summary is still built.
                            String inTxt = (et != null) ? et.getText().toString() : "";
                            boolean checked = (cb != null) && cb.isChecked();

                            // spinner selection
                            String selType = "none";
                            if (spType != null && spType.getSelectedItem() != null) selType = spType.getSelectedItem().toString();

                            // radio mode selection
                            String mode = "none";
                            // The radio group reports -1 when no button is checked, and -1 is also
                            // used when the group is absent. With rb_a checked, checkedId equals
                            // rbAId and mode is "A"; any other value keeps "none".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // run a status routine based on checkbox
                            if (checked) {
                                syncSqlConfigEntity();
                            } else {
                                applyGuideHelpStatus();
                            }

                            // This summary stays only until the delayed reset posted below
                            // replaces it.
                            if (tv != null) tv.setText("Action: " + inTxt + " enable=" + checked + " type=" + selType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last state
                            sp.edit().putString("last_type", selType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // The timestamp is saved in milliseconds since the epoch, and onResume
                            // counts any value above 0 as a past action. A new thread is started
                            // on every tap, and each thread posts its own reset later.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1); times 400 and cast to int
                                        // it gives 0 to 399, so the sleep is 200 to 599 ms. An
                                        // interrupt only cuts the sleep short.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The posted runnable runs on the main thread, where it sets
                                    // the ready text and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ModAuthVideoActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions from the handler are logged by message only, and the UI
                            // stays at whatever point it had reached.
                            Log.w("ModAuthVideoActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // retry reruns the guide help routine
        if (retryId != 0) {
            // The retry handler reads no widget state and changes neither preferences nor the
            // progress view.
            View r = findViewById(retryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyGuideHelpStatus();
                            // "Retry" is shown only when applyGuideHelpStatus completes without an
                            // exception.
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModAuthVideoActivity", "Retry failed: " + e.getMessage());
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
            // Because onResume always follows onCreate, opening the screen runs
            // syncSqlConfigEntity twice: once in each method.
            syncSqlConfigEntity();
            // restore last action state from SharedPreferences and update UI
            SharedPreferences sps = getSharedPreferences("ModAuthVideoActivity", Activity.MODE_PRIVATE);
            // If no action was saved, lastTs is 0 and the status shows "idle". Otherwise it shows
            // something like "last=<timestamp> type=alpha mode=B".
            long lastTs = sps.getLong("last_action_ts", 0);
            String lastType = sps.getString("last_type", "");
            String lastMode = sps.getString("last_mode", "");
            // The status view must be found again here, since the references from onCreate were
            // locals of that method.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv2 != null) {
                if (lastTs > 0) tv2.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                else tv2.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ModAuthVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
