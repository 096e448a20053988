/*
 * Activity screen that inflates its layout by resource name, runs a fixed series of private
 * routines at creation, and wires an action button and a retry button that it looks up by id name.
 * Each routine builds a fresh helper object plus a GenImageData, calls init on both, then calls a
 * fixed sequence of their methods, so no state carries between routines or between calls. The
 * action button runs one of two routines, saves type, mode and a timestamp to private
 * SharedPreferences, and shows a progress view that a worker thread later hides through the
 * main-thread handler. onResume reads those values back.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModDataAudioActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. The activity then runs with
        // no content view, the widget lookups below yield null, and every use of a widget is
        // guarded by a null check.
        int layoutId = getResources().getIdentifier("mod_activity_data_audio", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ModDataAudioActivity", "Layout not found: mod_activity_data_audio");
        }
        // The scene extra is optional. A missing intent or extra leaves it null, and the log and
        // the status text then show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ModDataAudioActivity", "ModDataAudioActivity created, scene=" + (scene != null ? scene : "default"));

        // These twelve routines run one after another on the main thread before any listener is
        // attached, so their combined time delays the first frame. They share no fields in this
        // class.
        buildUserMatchCache();
        syncAudioChartStatus();
        fetchDetailSettingDetail();
        buildEntityListEntity();
        attachMainSocketEntity();
        fetchUserTokenInfo();
        applyManagerSocketData();
        setupLocationHomeData();
        renderCoreHelpCache();
        createMediaBaseList();

        processComponentNotifyDetail();
        processColorWebDetail();

        // Each id is resolved by name at runtime. 0 means the resource is missing, and the
        // matching widget reference below is then left null instead of calling findViewById.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are never looked up as views. They are only compared against the group's
        // checked id to build the mode string.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableCb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup radioGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        final TextView statusTv = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume reads the same preferences file name, so values saved here outlive the activity
        // and appear on the next resume.
        final SharedPreferences prefs = getSharedPreferences("ModDataAudioActivity", Context.MODE_PRIVATE);

        // This initial text is short-lived: onResume runs right after onCreate and replaces it
        // with "idle" or the last saved action.
        if (statusTv != null) {
            statusTv.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
            // The spinner always offers these three fixed strings. The selected one is what the
            // action button saves as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, enabled false,
                            // type "none" and mode "none".
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enableCb != null && enableCb.isChecked();
                            String type = spinner != null && spinner.getSelectedItem() != null ? spinner.getSelectedItem().toString() : "none";
                            int checkedId = radioGroup != null ? radioGroup.getCheckedRadioButtonId() : -1;
                            // Example: if rb_b is checked, its id equals rbBId and mode is "B".
                            // With nothing checked the group returns -1, which matches neither id,
                            // so mode is "none".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox picks the routine: checked runs buildUserMatchCache,
                            // while unchecked or a missing checkbox runs syncAudioChartStatus.
                            if (enabled) {
                                buildUserMatchCache();
                            } else {
                                syncAudioChartStatus();
                            }
                            if (statusTv != null) {
                                statusTv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // Only type, mode and the current time are stored, not the typed text
                            // or the checkbox. apply() writes in the background, and onResume
                            // treats a timestamp above 0 as a sign that an action happened.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The worker waits 200 ms plus a random 0 to 399 ms, so 200 to 599 ms
                            // in total. An interrupt only ends the wait early, and the reset still
                            // runs.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ie) {
                                        // ignore
                                    }
                                    // Views may only be touched on the UI thread, so resetting the
                                    // status text and hiding the progress view are posted to
                                    // mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusTv != null) {
                                                statusTv.setText("ModDataAudioActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click handler is logged and swallowed, so the
                            // views keep whatever state they had reached when it was thrown.
                            android.util.Log.w("ModDataAudioActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs the same routine as an action with the checkbox off, but
                            // it neither shows progress nor saves preferences.
                            syncAudioChartStatus();
                            if (statusTv != null) {
                                statusTv.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ModDataAudioActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // buildUserMatchCache executes twice during startup.
            buildUserMatchCache();
            SharedPreferences prefs = getSharedPreferences("ModDataAudioActivity", Context.MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusTv = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
            if (statusTv != null) {
                // Example: before any action the stored timestamp defaults to 0 and the text is
                // "idle". After an action it shows the raw millisecond timestamp with the saved
                // type and mode.
                statusTv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("ModDataAudioActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from each onResume, and from the action button when the checkbox is
     * checked. Every call builds new ModTermsData and GenImageData objects, so nothing from a
     * previous call is reused.
     */
    private void buildUserMatchCache() {
        ModTermsData terms = new ModTermsData();
        GenImageData image = new GenImageData();
        terms.init(); image.init();
        terms.runTermsA();
        terms.runTermsB();
        terms.runTermsC();
        terms.runTermsD();
        terms.runTermsE();
        image.refreshImageCache();
        image.loadImageMeta();
        image.scaleImageBounds();
        image.trimImagePool();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is off, and from the retry
     * button. The VipSplashData and GenImageData objects live only for this call.
     */
    private void syncAudioChartStatus() {
        VipSplashData splash = new VipSplashData();
        GenImageData image = new GenImageData();
        splash.init(); image.init();
        splash.runServerSequence();
        splash.warmUp();
        splash.runDeviceInfoSequence();
        image.syncImageState();
        image.clearImageQueue();
    }

    /**
     * Both helpers are initialised before any run method is called. Session steps A to F then run
     * in order, followed by three image steps.
     */
    private void fetchDetailSettingDetail() {
        ModSessionData session = new ModSessionData();
        GenImageData image = new GenImageData();
        session.init(); image.init();
        session.runSessionA();
        session.runSessionB();
        session.runSessionC();
        session.runSessionD();
        session.runSessionE();
        session.runSessionF();
        image.refreshImageCache();
        image.decodeImageHeader();
        image.resolveImagePath();
    }

    private void buildEntityListEntity() {
        GenReportEntity report = new GenReportEntity();
        GenImageData image = new GenImageData();
        report.init(); image.init();
        report.collectSessionEntity();
        report.spinAppLog();
        report.updateProList();
        report.syncExtensionLog();
        report.reloadSqlEntity();
        image.updateImageIndex();
        image.checkImageFormat();
        image.releaseImageBuffer();
        image.syncImageState();
    }

    /**
     * Uses ProSplashEntity like applyManagerSocketData but calls a different set of prepare steps.
     * The two routines work on separate instances.
     */
    private void attachMainSocketEntity() {
        ProSplashEntity splash = new ProSplashEntity();
        GenImageData image = new GenImageData();
        splash.init(); image.init();
        splash.prepareUser();
        splash.prepareNetwork();
        splash.prepareStorage();
        splash.prepareSession();
        image.prepareImageLoader();
        image.applyImageFilter();
    }

    private void fetchUserTokenInfo() {
        ModAuthData auth = new ModAuthData();
        GenImageData image = new GenImageData();
        auth.init(); image.init();
        auth.runProExtensionInit();
        auth.runGenReportPass();
        auth.runCoreMainSync();
        image.verifyImageToken();
        image.restoreImageState();
        image.flushImageCache();
    }

    private void applyManagerSocketData() {
        ProSplashEntity splash = new ProSplashEntity();
        GenImageData image = new GenImageData();
        splash.init(); image.init();
        splash.prepareConfig();
        splash.prepareCache();
        splash.prepareTheme();
        splash.prepareLayout();
        image.applyImageFilter();
        image.refreshImageCache();
        image.flushImageCache();
        image.attachImageListener();
    }

    private void setupLocationHomeData() {
        ExtBrowserEntity browser = new ExtBrowserEntity();
        GenImageData image = new GenImageData();
        browser.init(); image.init();
        browser.sleepFive();
        browser.refreshPrivacyState();
        browser.refreshDeviceState();
        image.applyImageFilter();
        image.updateImageIndex();
    }

    private void renderCoreHelpCache() {
        AuxSqlEntity sql = new AuxSqlEntity();
        GenImageData image = new GenImageData();
        sql.init(); image.init();
        sql.runSyncChainF();
        sql.runSyncChainE();
        sql.runSyncChainQ();
        sql.runSyncChainA();
        sql.runSyncChainP();
        image.refreshImageCache();
        image.applyImageFilter();
        image.prepareImageLoader();
    }

    private void createMediaBaseList() {
        CoreMapEntity map = new CoreMapEntity();
        GenImageData image = new GenImageData();
        map.init(); image.init();
        map.runMapD();
        map.runMapF();
        map.runMapI();
        map.runMapE();
        map.runMapH();
        map.runMapC();
        image.resolveImagePath();
        image.prepareImageLoader();
    }

    /**
     * This routine and processColorWebDetail run after the ten earlier routines in onCreate, and
     * each again uses its own GenImageData instance.
     */
    private void processComponentNotifyDetail() {
        CoreDeviceData device = new CoreDeviceData();
        GenImageData image = new GenImageData();
        device.init(); image.init();
        device.callCoreTextRq();
        device.repeatBaseSessionPair();
        device.callAppExtensionSe();
        device.repeatCoreTextPair();
        device.callProListYq();
        device.repeatAppLogPair();
        image.decodeImageHeader();
        image.notifyImageChange();
        image.scaleImageBounds();
    }

    private void processColorWebDetail() {
        ProExtensionData extension = new ProExtensionData();
        GenImageData image = new GenImageData();
        extension.init(); image.init();
        extension.runExtA();
        extension.runExtB();
        extension.runExtC();
        extension.runExtD();
        extension.runExtE();
        image.computeImageColors();
        image.updateImageIndex();
    }
}
