/*
 * Builds a screen whose layout and controls are found by resource name at runtime. Every lookup
 * that fails is tolerated: a missing view becomes null and is skipped or given a default. onCreate
 * first runs the private helper sequences in a fixed order, then binds a spinner, an action button
 * and a retry button. The action button saves the chosen type, mode and a timestamp to a private
 * preferences file; onResume reads the same keys back to rebuild the status text. UI updates from
 * the background delay are posted to the main thread through a Handler.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.Intent;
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
 * Keeps no instance fields, so click listeners get the views and handlers they need as captured
 * final locals from onCreate.
 */
public class ProSensorReportActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Attach the layout looked up by name
        int layout = getResources().getIdentifier("pro_activity_sensor_report", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name. The content view is then never
        // set, so the id lookups below find no views and each binding falls through its null
        // check.
        if (layout != 0) {
            setContentView(layout);
        } else {
            Log.e("ProSensorReportActivity", "Layout not found: " + "pro_activity_sensor_report");
        }

        // Parse intent data locally
        Intent intent = getIntent();
        String scene = null;
        // A launch without an intent or without the "scene" extra leaves scene null, which is
        // shown as "default" in both the log and the status text.
        if (intent != null) {
            scene = intent.getStringExtra("scene");
        }
        Log.d("ProSensorReportActivity", "ProSensorReportActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper runs synchronously on the main thread, once and in this order, before any
        // view is bound. Every one of them builds new objects, so a repeat call starts from fresh
        // instances.
        buildSettingStyleConfig();

        createThemeCacheEntity();
applyJsonConfigDetail();
attachClientNetworkEntity();
startColorCameraStatus();
loadSplashSqlData();
processAboutUtilsInfo();
createChatImageStatus();
applyStatusResultData();
processCameraClientInfo();
attachOrderFontData();
startLoginManagerConfig();
// lightweight UI bindings
int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
int idEditBox = getResources().getIdentifier("et_input", "id", getPackageName());
int idCheckBox = getResources().getIdentifier("cb_enable", "id", getPackageName());
int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

// The casts assume the named views really are a TextView, EditText, CheckBox, Spinner and
// RadioGroup. They are final so the anonymous listeners and Runnables can capture them.
final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
final View progress = idProgress != 0 ? findViewById(idProgress) : null;
final EditText et = idEditBox != 0 ? (EditText) findViewById(idEditBox) : null;
final CheckBox cb = idCheckBox != 0 ? (CheckBox) findViewById(idCheckBox) : null;
final Spinner sp = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
final RadioGroup rg = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;
// Bound to the main looper, so Runnables posted from the loading thread run on the UI thread,
// where views may be changed.
final Handler mainHandler = new Handler(Looper.getMainLooper());
// The file name matches the one onResume opens, which is how the last action's values reach the
// status text on the next resume.
final SharedPreferences prefs = getSharedPreferences("ProSensorReportActivity", MODE_PRIVATE);

// init status text and spinner data
if (tv != null) {
    tv.setText(scene != null ? scene : "default");
}
if (sp != null) {
    // The spinner always offers the same three fixed entries; its selected item's text becomes the
    // saved "last_type".
    ArrayAdapter<String> adp = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
    adp.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    sp.setAdapter(adp);
}

// action button behavior
if (idAction != 0) {
    View btn = findViewById(idAction);
    if (btn != null) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Missing views fall back to "", false, "none" and -1, so a click still
                    // proceeds.
                    final String inputText = et != null ? et.getText().toString() : "";
                    final boolean isEnabled = cb != null && cb.isChecked();
                    final String selectedType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                    final int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                    // getCheckedRadioButtonId returns -1 when nothing is checked. A missing id
                    // resolves to 0 instead, so -1 never matches it and gives "none". Example:
                    // checkedId equal to idRadioB gives "B".
                    final String selectedMode = checkedId == idRadioA ? "A" : (checkedId == idRadioB ? "B" : "none");
                    // The checkbox chooses which helper sequence reruns on this click; an absent
                    // checkbox counts as unchecked.
                    if (isEnabled) {
                        buildSettingStyleConfig();
                    } else {
                        createThemeCacheEntity();
                    }
                    if (tv != null) {
                        tv.setText("Action: " + inputText + " enable=" + isEnabled + " type=" + selectedType + " mode=" + selectedMode);
                    }
                    if (progress != null) progress.setVisibility(View.VISIBLE);
                    // apply() writes asynchronously. The timestamp is always positive, so after
                    // the first click onResume shows the saved values instead of "idle".
                    prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                    // simulate loading
                    new Thread(new Runnable() { @Override public void run() {
                        try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                        mainHandler.post(new Runnable() { @Override public void run() {
                            if (tv != null) tv.setText("ProSensorReportActivity ready");
                            if (progress != null) progress.setVisibility(View.GONE);
                        }});
                    }}).start();
                } catch (Exception e) {
                    Log.w("ProSensorReportActivity", "Action failed: " + e.getMessage());
                }
            }
        });
    }
}

// retry behavior
if (idRetry != 0) {
    View btn = findViewById(idRetry);
    if (btn != null) {
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    createThemeCacheEntity();
                    if (tv != null) tv.setText("Retry");
                } catch (Exception e) {
                    Log.w("ProSensorReportActivity", "Retry failed: " + e.getMessage());
                }
            }
        });
    }
}
    }

    /**
     * Runs after onCreate on first start and again on each return to the screen. Its text
     * therefore replaces the scene text set in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            buildSettingStyleConfig();

            // Read last action params and update status UI if present
            SharedPreferences spA = getSharedPreferences("ProSensorReportActivity", MODE_PRIVATE);
            // A default of 0 means no action has been recorded yet. Example: first launch gives ts
            // 0, so the status shows "idle"; after a click it shows "last=<millis> type=beta
            // mode=A".
            long ts = spA.getLong("last_action_ts", 0L);
            String lastType = spA.getString("last_type", "");
            String lastMode = spA.getString("last_mode", "");
            // Views are looked up again here because onCreate keeps them only as locals.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProSensorReportActivity", "onResume action failed: " + e.getMessage());
        }
    }


    /**
     * Each helper below creates a GenChatEntity plus one other object and calls init on both
     * first. It then runs that object's methods and the GenChatEntity methods in a fixed order,
     * with no result returned or stored.
     */
    private void buildSettingStyleConfig() {
        VipProfileData d = new VipProfileData();
        GenChatEntity g = new GenChatEntity();
        d.init();
        g.init();
        d.chainFeedbackSession();
        d.chainHelperData();
        d.chainProfileNetwork();
        d.refreshNetworkPair();
        d.idleLoop();
        d.chainSessionImage();
        g.idleTickE();
        g.runSettingRelay();
    }

    /**
     * Runs at startup, when the action button is clicked with the checkbox unchecked or missing,
     * and on every retry click.
     */
    private void createThemeCacheEntity() {
        ModBaseEntity m = new ModBaseEntity();
        GenChatEntity g = new GenChatEntity();
        m.init();
        g.init();
        m.idleStepTwo();
        m.waitFiveCycles();
        m.refreshCoreApp();
        m.syncProPay();
        m.runCacheStep();
        m.pingBaseCamera();
        g.runDeviceBatch();
        g.runNetworkBatch();
        g.runHelperRelay();
    }

    private void applyJsonConfigDetail() {
        CoreGridData c = new CoreGridData();
        GenChatEntity g = new GenChatEntity();
        c.init();
        g.init();
        c.runMatchSequence();
        c.idleB();
        c.runNotifySequence();
        g.idleTickB();
        g.idleTickG();
        g.idleTickA();
        g.runSplashBatch();
    }

    private void attachClientNetworkEntity() {
        AuxAdapterData a = new AuxAdapterData();
        GenChatEntity g = new GenChatEntity();
        a.init();
        g.init();
        a.profileVipChain();
        a.runAdapterStep();
        a.refreshProfileChain();
        a.rebuildListChain();
        a.emptyMatchA();
        g.runStyleBatch();
        g.runCameraBatch();
        g.runNetworkBatch();
        g.runNotifyBatch();
    }

    private void startColorCameraStatus() {
        BaseCameraEntity b = new BaseCameraEntity();
        GenChatEntity g = new GenChatEntity();
        b.init();
        g.init();
        b.refreshStyles();
        b.checkVipSplash();
        b.applySettingsQuery();
        b.loadAuxSettings();
        g.runBaseRelay();
        g.runImageBatch();
        g.runPayBatch();
        g.runSettingImageRelay();
    }

    private void loadSplashSqlData() {
        CoreGridData c = new CoreGridData();
        GenChatEntity g = new GenChatEntity();
        c.init();
        g.init();
        c.idleF();
        c.runAppSequenceB();
        c.runSplashSequence();
        c.runThemeSequenceB();
        g.idleTickI();
        g.runSettingImageRelay();
        g.runHelperRelay();
    }

    private void processAboutUtilsInfo() {
        ProSettingEntity p = new ProSettingEntity();
        GenChatEntity g = new GenChatEntity();
        p.init();
        g.init();
        p.syncThemeSplash();
        p.pauseFiveLoops();
        p.refreshThemeTwice();
        p.payTwice();
        p.flushImage();
        p.waitBrief();
        g.idleTickA();
        g.idleTickH();
        g.idleTickB();
        g.idleTickC();
    }

    private void createChatImageStatus() {
        AuxSettingData a = new AuxSettingData();
        GenChatEntity g = new GenChatEntity();
        a.init();
        g.init();
        a.runSessionChainTwice();
        a.runChatLoopThree();
        a.runCoreAppViewChain();
        a.idleLoopThree();
        a.runModelChainTwice();
        a.runXmCoreChain();
        g.runModelRelay();
        g.runHelperRelay();
        g.runWarmupCycle();
    }

    private void applyStatusResultData() {
        ExtProfileEntity e = new ExtProfileEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.applyVipSplash();
        e.loadAppImages();
        e.runHelperPasses();
        e.applyProSetting();
        e.idleWaitMedium();
        g.runRelayPass();
        g.idleTickF();
        g.runCameraBatch();
        g.runNetworkBatch();
    }

    private void processCameraClientInfo() {
        AppStyleEntity a = new AppStyleEntity();
        GenChatEntity g = new GenChatEntity();
        a.init();
        g.init();
        a.runJsonRounds();
        a.runAdapterRounds();
        a.runEditRounds();
        a.runClientRounds();
        g.idleTickE();
        g.runChatRelay();
        g.runListBatch();
        g.runHelperBatch();
    }

    private void attachOrderFontData() {
        BaseFeedbackEntity b = new BaseFeedbackEntity();
        GenChatEntity g = new GenChatEntity();
        b.init();
        g.init();
        b.resetGridData();
        b.idleStepA();
        b.startCameraCheck();
        b.syncAuxSettings();
        b.syncPayState();
        g.runNetworkBatch();
        g.runHelperRelay();
    }

    /**
     * The last helper called in onCreate, so it runs just before the view bindings begin.
     */
    private void startLoginManagerConfig() {
        ProSettingEntity p = new ProSettingEntity();
        GenChatEntity g = new GenChatEntity();
        p.init();
        g.init();
        p.refreshDeviceTwice();
        p.refreshProfileEditTwice();
        p.payTwice();
        p.flushFeedback();
        p.syncSplashTwice();
        p.refreshClientOnce();
        g.runListBatch();
        g.idleTickF();
        g.runModelRelay();
    }

}
