/*
 * An Android screen that shows a layout looked up by name, reads an optional "scene" string from
 * its launch intent, runs thirteen private helper routines once each in a fixed order, then wires
 * whichever optional views the layout provides. The action button reads the input, checkbox,
 * spinner and radio group. It then runs one of two helpers, shows a summary and saves the type,
 * mode and a timestamp to private preferences. A worker thread waits 200 to 599 ms, then posts a
 * reset of the status text and progress view back to the main thread. onResume reads those
 * preferences back to show the last action, or "idle" when there is none.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.content.Context;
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
 * The activity keeps no fields; views, handler and preferences are locals in onCreate that the
 * click listeners capture, so onResume has to look its status view up again.
 */
public class ModCacheDeviceActivity extends Activity {

    /**
     * Like every helper below, it builds two fresh local objects, calls init on each before any
     * other method, then runs a fixed sequence on each; nothing is stored, so a repeated call
     * starts from new objects.
     */
    private void startTokenUserCache() {
        AuxSqlEntity auxSqlTwo = new AuxSqlEntity();
        GenImageData genimagedataZ = new GenImageData();
        auxSqlTwo.init();
        genimagedataZ.init();
        auxSqlTwo.runSyncChainN();
        auxSqlTwo.runSyncChainS();
        auxSqlTwo.runSyncChainH();
        genimagedataZ.refreshMediaChainY();
        genimagedataZ.refreshMediaChainP();
        genimagedataZ.refreshMediaChainC();
        genimagedataZ.refreshMediaChainG();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button.
     */
    private void startSqlSessionList() {
        ModChartEntity modSessionEntity = new ModChartEntity();
        GenImageData genimagedataD = new GenImageData();
        modSessionEntity.init();
        genimagedataD.init();
        modSessionEntity.spinAndLogEvent();
        modSessionEntity.spinAndQueryDeviceData();
        modSessionEntity.spinBriefly();
        genimagedataD.refreshMediaChainY();
        genimagedataD.refreshMediaChainM();
        genimagedataD.refreshMediaChainA();
        genimagedataD.refreshMediaChainW();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and on every
     * onResume, so on first launch it runs twice before the user can act.
     */
    private void createModelLayoutStatus() {
        CoreMainData coremaindataO = new CoreMainData();
        GenImageData genimagedataI = new GenImageData();
        coremaindataO.init();
        genimagedataI.init();
        coremaindataO.runThemeA();
        coremaindataO.runThemeK();
        coremaindataO.runThemeE();
        coremaindataO.runThemeL();
        coremaindataO.runThemeG();
        genimagedataI.refreshMediaChainE();
        genimagedataI.refreshMediaChainU();
        genimagedataI.refreshMediaChainI();
    }

    private void buildAdapterPrivacyDetail() {
        VipSplashData vipsplashdataD = new VipSplashData();
        GenImageData genimagedataR = new GenImageData();
        vipsplashdataD.init();
        genimagedataR.init();
        vipsplashdataD.runPlayerSequence();
        vipsplashdataD.runScoreSequence();
        vipsplashdataD.runAuthSequence();
        vipsplashdataD.runContactSequence();
        genimagedataR.refreshMediaChainR();
        genimagedataR.refreshMediaChainP();
        genimagedataR.refreshMediaChainM();
    }

    private void attachLayoutAudioData() {
        AppColorEntity appcolorentityB = new AppColorEntity();
        GenImageData genimagedataJ = new GenImageData();
        appcolorentityB.init();
        genimagedataJ.init();
        appcolorentityB.noopReport();
        appcolorentityB.syncCoreDevice();
        appcolorentityB.syncExtensions();
        appcolorentityB.syncTerms();
        appcolorentityB.syncCoreDeviceAlt();
        appcolorentityB.syncTeam();
        genimagedataJ.refreshMediaChainJ();
        genimagedataJ.refreshMediaChainR();
        genimagedataJ.refreshMediaChainF();
    }

    private void setupCoreSplashStatus() {
        ModSessionData modSessionDataM = new ModSessionData();
        GenImageData genimagedataN = new GenImageData();
        modSessionDataM.init();
        genimagedataN.init();
        modSessionDataM.runSessionStep1();
        modSessionDataM.runSessionStep2();
        modSessionDataM.runSessionStep3();
        modSessionDataM.runSessionStep4();
        modSessionDataM.runSessionStep5();
        modSessionDataM.runSessionStep6();
        genimagedataN.refreshMediaChainE();
        genimagedataN.refreshMediaChainN();
    }

    private void loadScoreLogDetail() {
        ExtAdapterData extAdapterDataV5 = new ExtAdapterData();
        GenImageData genimagedataR5 = new GenImageData();
        extAdapterDataV5.init();
        genimagedataR5.init();
        extAdapterDataV5.loadAuthSession();
        extAdapterDataV5.loadServerEntry();
        extAdapterDataV5.loadSessionEntry();
        genimagedataR5.refreshMediaChainV();
        genimagedataR5.refreshMediaChainN();
    }

    private void setupChartLoginData() {
        AppSqlEntity appsqlentityK5 = new AppSqlEntity();
        GenImageData genimagedataO5 = new GenImageData();
        appsqlentityK5.init();
        genimagedataO5.init();
        appsqlentityK5.syncTextStore();
        appsqlentityK5.syncExtensionHost();
        appsqlentityK5.emptyCheck();
        genimagedataO5.refreshMediaChainL();
        genimagedataO5.refreshMediaChainQ();
        genimagedataO5.refreshMediaChainP();
        genimagedataO5.refreshMediaChainR();
    }

    private void fetchSplashTextData() {
        ProExtensionData proextensiondataN4 = new ProExtensionData();
        GenImageData genimagedataQ5 = new GenImageData();
        proextensiondataN4.init();
        genimagedataQ5.init();
        proextensiondataN4.loadExtensionOne();
        proextensiondataN4.loadExtensionTwo();
        proextensiondataN4.loadExtensionThree();
        proextensiondataN4.loadExtensionFour();
        genimagedataQ5.refreshMediaChainR();
        genimagedataQ5.refreshMediaChainO();
        genimagedataQ5.refreshMediaChainY();
        genimagedataQ5.refreshMediaChainL();
    }

    private void createAdapterBaseCache() {
        ModEntityEntity modEntityEntityM = new ModEntityEntity();
        GenImageData genimagedataL = new GenImageData();
        modEntityEntityM.init();
        genimagedataL.init();
        modEntityEntityM.loadEntityOne();
        modEntityEntityM.loadEntityTwo();
        modEntityEntityM.loadEntityThree();
        genimagedataL.refreshMediaChainL();
        genimagedataL.refreshMediaChainA();
        genimagedataL.refreshMediaChainY();
    }

    private void loadPayVideoStatus() {
        ProHtmlData prohtmldataG = new ProHtmlData();
        GenImageData genimagedataJ5 = new GenImageData();
        prohtmldataG.init();
        genimagedataJ5.init();
        prohtmldataG.openSessionChain();
        prohtmldataG.notifyChainStep();
        prohtmldataG.advanceListChain();
        prohtmldataG.reviewTermsChain();
        genimagedataJ5.refreshMediaChainJ();
        genimagedataJ5.refreshMediaChainG();
        genimagedataJ5.refreshMediaChainU();
        genimagedataJ5.refreshMediaChainH();
    }

    private void initEditViewDetail() {
        GenReportEntity genreportentityP = new GenReportEntity();
        GenImageData genimagedataS5 = new GenImageData();
        genreportentityP.init();
        genimagedataS5.init();
        genreportentityP.spinAppLog();
        genreportentityP.repeatPlayerProbe();
        genreportentityP.dispatchHelperData();
        genreportentityP.probePrivacy();
        genreportentityP.pollDeviceData();
        genimagedataS5.refreshMediaChainP();
        genimagedataS5.refreshMediaChainS();
        genimagedataS5.refreshMediaChainE();
    }

    private void renderSensorSessionDetail() {
        CoreTextData coretextdataG4 = new CoreTextData();
        GenImageData genimagedataM5 = new GenImageData();
        coretextdataG4.init();
        genimagedataM5.init();
        coretextdataG4.loadPrivacyEntry();
        coretextdataG4.syncTeamRecords();
        coretextdataG4.loadNetworkEntry();
        coretextdataG4.applyColorScheme();
        genimagedataM5.refreshMediaChainT();
        genimagedataM5.refreshMediaChainG();
        genimagedataM5.refreshMediaChainM();
        genimagedataM5.refreshMediaChainJ();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call, and it must come before setContentView and the
        // rest of the setup.
        super.onCreate(savedInstanceState);

        // Set layout (resolved by name)
        int layoutId = getResources().getIdentifier(
                "mod_activity_cache_device",
                "layout",
                getPackageName());
        // getIdentifier returns 0 when no layout has that name; the activity then has no content,
        // every findViewById below returns null, and each view use is skipped by its null check.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModCacheDeviceActivity", "Layout not found: mod_activity_cache_device");
        }
        // Stays null when there is no intent or no "scene" extra; the log line and the first
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModCacheDeviceActivity", "ModCacheDeviceActivity created, scene=" + (scene != null ? scene : "default"));

        // The thirteen helpers run once each, in this order, synchronously on the main thread,
        // before any view is found or any listener is set.
        createModelLayoutStatus();
        startSqlSessionList();
        setupCoreSplashStatus();
        startTokenUserCache();
        createAdapterBaseCache();
        fetchSplashTextData();
        attachLayoutAudioData();
        renderSensorSessionDetail();
        buildAdapterPrivacyDetail();
        loadPayVideoStatus();
        initEditViewDetail();
        loadScoreLogDetail();
        setupChartLoginData();

        // Resolve IDs from expected layout
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // A name that does not resolve gives 0, which the lookups below treat as no such view;
        // rbAId and rbBId are kept only to compare against the group's checked id.
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is fetched only when its id resolved, and it can still be null if the current
        // layout lacks it; both click listeners capture these finals, so every use checks for
        // null.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = (groupId != 0) ? (RadioGroup) findViewById(groupId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same private preferences file, and the keys last_type, last_mode and
        // last_action_ts are shared between the two; apply writes to disk later, but reads through
        // this file see the new values at once.
        final SharedPreferences prefs = getSharedPreferences("ModCacheDeviceActivity", Context.MODE_PRIVATE);

        // Init status text
        if (tv != null) {
            // On first launch onResume runs after this and overwrites the text with "idle" or the
            // stored last action, so the scene value is only briefly visible.
            tv.setText(scene != null ? scene : "default");
        }

        // Populate spinner defaults if present
        if (sp != null) {
            // Fixed three entries; the string of the selected one becomes the type that is shown
            // and saved, e.g. "beta".
            String[] items = new String[] { "alpha", "beta", "gamma" };
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Wire primary action
        if (actionId != 0) {
            View action = findViewById(actionId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Catches failures while reading views, running a helper, writing
                        // preferences or starting the thread, and logs a warning; exceptions
                        // thrown inside the worker thread itself are not caught here.
                        try {
                            // Each control has a fallback when absent: input "", enabled false,
                            // type "none" (also when nothing is selected), mode "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // also used when there is no group, so neither comparison matches and
                            // mode stays "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId)
                                mode = "A";
                            else if (checked == rbBId)
                                mode = "B";

                            // The checkbox chooses which helper runs; with no checkbox, enabled is
                            // false, so startSqlSessionList runs.
                            if (enabled)
                                createModelLayoutStatus();
                            else
                                startSqlSessionList();
                            if (tv != null) {
                                // Example: input "x", box checked, spinner on "beta" and rb_b
                                // checked give "Action: x enable=true type=beta mode=B".
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode="
                                        + mode);
                            }
                            // Stays visible until the posted runnable hides it; a second tap
                            // before then starts another thread, and the first reset hides it for
                            // both.
                            if (progress != null)
                                progress.setVisibility(View.VISIBLE);

                            // Persist last action
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay off the UI thread, then post back to UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the cast yields 0 to
                                        // 399 and the wait is 200 to 599 ms; the exception is
                                        // ignored, so an interrupt only ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through mainHandler rather than run on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Overwrites the "Action: ..." summary without
                                            // condition, so the user sees that summary only for
                                            // the length of the delay.
                                            if (tv != null)
                                                tv.setText("ModCacheDeviceActivity ready");
                                            if (progress != null)
                                                progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Only the message is logged, and it can be null; the stack trace is
                            // not recorded.
                            Log.w("ModCacheDeviceActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Wire retry button (optional)
        if (retryId != 0) {
            // Retry only reruns startSqlSessionList and sets "Retry"; it writes no preferences and
            // leaves the progress view as it is.
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startSqlSessionList();
                            if (tv != null)
                                tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModCacheDeviceActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, and before the
            // status text is refreshed.
            createModelLayoutStatus();

            // Read last action timestamp and update status if available
            SharedPreferences prefs = getSharedPreferences("ModCacheDeviceActivity", Context.MODE_PRIVATE);
            // 0 means no action has been saved; a tap stores a positive millisecond time, so
            // lastTs > 0 gives e.g. "last=<millis> type=beta mode=B", and otherwise the text is
            // "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // onCreate's view references were locals, so the status view is looked up by name
            // again here.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle");
            }
        } catch (Exception e) {
            // Any failure here is logged and swallowed, so resuming continues.
            Log.w("ModCacheDeviceActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
