/*
 * Sets up a form screen whose layout and widget ids are looked up by name at run time, so each
 * view it touches may be missing and is null-checked before use. onCreate runs eleven private
 * helper routines in a fixed order. Each routine makes fresh local objects, calls init on both and
 * then a set sequence of methods, keeping nothing afterwards. The action button reads the form,
 * runs one of two helpers, shows a summary and saves type, mode and a timestamp to private
 * preferences, which onResume reads back to show the last action or "idle".
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields. All per-screen state lives in onCreate's final locals, which the click
 * listeners capture, and in the preferences file named after the class.
 */
public class ModGroupContactActivity extends Activity {
    /**
     * Only onCreate calls this. AuxSessionData and GenImageData each get init before any other
     * call, then six AuxSessionData calls run before four GenImageData calls. Both objects are
     * locals and are dropped on return.
     */
    private void applyPrivacyUtilsData() {
        AuxSessionData auxSessionData = new AuxSessionData();
        GenImageData genImageData = new GenImageData();
        auxSessionData.init();
        genImageData.init();
        auxSessionData.runBrowserSessionRounds();
        auxSessionData.runTextRounds();
        auxSessionData.runUserRounds();
        auxSessionData.runComponentSyncRounds();
        auxSessionData.runServerLoopRounds();
        auxSessionData.runSqlSessionRounds();
        genImageData.refreshMediaChainE();
        genImageData.refreshMediaChainN();
        genImageData.refreshMediaChainP();
        genImageData.refreshMediaChainF();
    }

    /**
     * Same init-first pattern: three AppLogEntity calls, then two GenImageData calls. Only
     * onCreate calls it.
     */
    private void buildHelperPluginEntity() {
        AppLogEntity appLogEntity = new AppLogEntity();
        GenImageData genImageData = new GenImageData();
        appLogEntity.init();
        genImageData.init();
        appLogEntity.syncExtensionGc();
        appLogEntity.syncHtmlKc();
        appLogEntity.syncNetworkRF();
        genImageData.refreshMediaChainW();
        genImageData.refreshMediaChainF();
    }

    /**
     * Runs six ProHtmlData calls and then four GenImageData calls, after init on both. Only
     * onCreate calls it.
     */
    private void buildToolsCoreEntity() {
        ProHtmlData proHtmlData = new ProHtmlData();
        GenImageData genImageData = new GenImageData();
        proHtmlData.init();
        genImageData.init();
        proHtmlData.queryExtensionChain();
        proHtmlData.showSplashChain();
        proHtmlData.advanceListChain();
        proHtmlData.handleHelperPair();
        proHtmlData.runExtensionChain();
        proHtmlData.refreshColorPair();
        genImageData.refreshMediaChainI();
        genImageData.refreshMediaChainP();
        genImageData.refreshMediaChainS();
        genImageData.refreshMediaChainD();
    }

    /**
     * Unlike most helpers, this runs again outside onCreate: from onResume, and from the action
     * button when the checkbox is checked. Because each call builds new AppCoreData and
     * GenImageData objects, no state carries over between runs.
     */
    private void createSplashAboutData() {
        AppCoreData appCoreData = new AppCoreData();
        GenImageData genImageData = new GenImageData();
        appCoreData.init();
        genImageData.init();
        appCoreData.termsDispatch();
        appCoreData.termsSync();
        appCoreData.syncExtCore();
        appCoreData.listSync();
        genImageData.refreshMediaChainI();
        genImageData.refreshMediaChainO();
    }

    /**
     * Runs three GenTermsData calls, then three GenImageData calls. Only onCreate calls it.
     */
    private void createSystemNotifyList() {
        GenTermsData genTermsData = new GenTermsData();
        GenImageData genImageData = new GenImageData();
        genTermsData.init();
        genImageData.init();
        genTermsData.runTermsPass();
        genTermsData.spinCycleTerms();
        genTermsData.spinTermsLoop();
        genImageData.refreshMediaChainJ();
        genImageData.refreshMediaChainC();
        genImageData.refreshMediaChainH();
    }

    /**
     * Runs six CoreTextData calls before three GenImageData calls, with init on both first. Only
     * onCreate calls it.
     */
    private void initHelperServerDetail() {
        CoreTextData coreTextData = new CoreTextData();
        GenImageData genImageData = new GenImageData();
        coreTextData.init();
        genImageData.init();
        coreTextData.syncReportRows();
        coreTextData.applyColorEntries();
        coreTextData.loadTermsEntry();
        coreTextData.loadSplashTheme();
        coreTextData.resetColorCache();
        coreTextData.clearTextCache();
        genImageData.refreshMediaChainX();
        genImageData.refreshMediaChainM();
        genImageData.refreshMediaChainW();
    }

    /**
     * Calls six ProExtensionData methods in a fixed prepare, load, apply, refresh, sync, finish
     * order, then two GenImageData calls.
     */
    private void initSensorDataConfig() {
        ProExtensionData proExtensionData = new ProExtensionData();
        GenImageData genImageData = new GenImageData();
        proExtensionData.init();
        genImageData.init();
        proExtensionData.prepareExtension();
        proExtensionData.loadExtensionConfig();
        proExtensionData.applyExtensionConfig();
        proExtensionData.refreshExtensionState();
        proExtensionData.syncExtensionState();
        proExtensionData.finishExtensionSetup();
        genImageData.refreshMediaChainW();
        genImageData.refreshMediaChainX();
    }

    /**
     * Uses a GenTermsData instance separate from the one in createSystemNotifyList, so the
     * spinTermsLoop call here starts from a newly initialised object.
     */
    private void loadScoreColorInfo() {
        GenTermsData genTermsData = new GenTermsData();
        GenImageData genImageData = new GenImageData();
        genTermsData.init();
        genImageData.init();
        genTermsData.collectAppLog();
        genTermsData.spinHelperData();
        genTermsData.spinTermsLoop();
        genTermsData.loadAuxSessionData();
        genTermsData.scanColorEntity();
        genImageData.refreshMediaChainK();
        genImageData.refreshMediaChainF();
        genImageData.refreshMediaChainG();
        genImageData.refreshMediaChainW();
    }

    /**
     * Here the order is reversed compared with the other helpers: the three GenImageData calls run
     * before the three ProSplashEntity calls.
     */
    private void loadSplashWebEntity() {
        GenImageData genImageData = new GenImageData();
        ProSplashEntity proSplashEntity = new ProSplashEntity();
        genImageData.init();
        proSplashEntity.init();
        genImageData.refreshMediaChainB();
        genImageData.refreshMediaChainD();
        genImageData.refreshMediaChainO();
        proSplashEntity.loadSplashPage();
        proSplashEntity.prepareSplashWeb();
        proSplashEntity.showSplashWeb();
    }

    /**
     * Also reached from the action button when the checkbox is unchecked and from the retry
     * button. Each call builds new objects.
     */
    private void loadUserScoreInfo() {
        GenReportEntity genReportEntity = new GenReportEntity();
        GenImageData genImageData = new GenImageData();
        genReportEntity.init();
        genImageData.init();
        genReportEntity.spinModSession();
        genReportEntity.probeModSession();
        genReportEntity.spinAppLog();
        genReportEntity.collectSessionEntity();
        genImageData.refreshMediaChainT();
        genImageData.refreshMediaChainO();
        genImageData.refreshMediaChainA();
    }

    /**
     * Runs three ExtBrowserEntity calls, then four GenImageData calls. Only onCreate calls it.
     */
    private void renderBaseMapCache() {
        ExtBrowserEntity extBrowserEntity = new ExtBrowserEntity();
        GenImageData genImageData = new GenImageData();
        extBrowserEntity.init();
        genImageData.init();
        extBrowserEntity.refreshTerms();
        extBrowserEntity.updateChart();
        extBrowserEntity.recurseProList();
        genImageData.refreshMediaChainO();
        genImageData.refreshMediaChainX();
        genImageData.refreshMediaChainA();
        genImageData.refreshMediaChainI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case only an error
        // is logged and setup continues without a content view, so the view lookups further down
        // depend on their guards.
        int layoutId = getResources().getIdentifier("mod_activity_group_contact", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ModGroupContactActivity", "Layout not found: mod_activity_group_contact");
        }
        // scene stays null when there is no intent or no "scene" extra. The log line and status
        // label then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ModGroupContactActivity", "ModGroupContactActivity created, scene=" + (scene != null ? scene : "default"));
        // The eleven helpers run synchronously on the main thread before any widget is resolved.
        // onCreate has no try block, so an exception from any of them propagates out of onCreate.
        createSplashAboutData();
        loadUserScoreInfo();
        createSystemNotifyList();
        loadScoreColorInfo();
        buildHelperPluginEntity();
        initSensorDataConfig();
        applyPrivacyUtilsData();
        buildToolsCoreEntity();
        renderBaseMapCache();
        initHelperServerDetail();
        loadSplashWebEntity();
        // Each id is resolved by name, and 0 means it does not exist. rbARes and rbBRes are kept
        // as plain ints so the click handler can compare them with the checked radio id.
        int btnActionRes = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusRes = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressRes = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputRes = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableRes = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryRes = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeRes = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeRes = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbARes = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBRes = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A view is only looked up when its id resolved. Otherwise the final local is null and
        // every later use is guarded.
        final TextView tvStatus = (tvStatusRes != 0) ? (TextView) findViewById(tvStatusRes) : null;
        final android.view.View progressLoading = (progressRes != 0) ? findViewById(progressRes) : null;
        final EditText etInput = (etInputRes != 0) ? (EditText) findViewById(etInputRes) : null;
        final CheckBox cbEnable = (cbEnableRes != 0) ? (CheckBox) findViewById(cbEnableRes) : null;
        final Spinner spType = (spTypeRes != 0) ? (Spinner) findViewById(spTypeRes) : null;
        final RadioGroup rgMode = (rgModeRes != 0) ? (RadioGroup) findViewById(rgModeRes) : null;
        // Bound to the main looper so that the background thread started by the action button can
        // hand UI work back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // File name and keys match those read in onResume, which is how the last action survives
        // leaving and returning to the screen.
        final SharedPreferences sp = getSharedPreferences("ModGroupContactActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed entries. The selected one's toString becomes typeVal on each click.
            android.widget.ArrayAdapter<String> spinnerAdapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spinnerAdapter);
        }
        // The listener is attached only when both the id and the view exist; otherwise the button
        // does nothing.
        if (btnActionRes != 0) {
            android.view.View btnAction = findViewById(btnActionRes);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, enable false,
                            // type "none".
                            String inputVal = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enableVal = (cbEnable != null) && cbEnable.isChecked();
                            String typeVal = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                typeVal = spType.getSelectedItem().toString();
                            }
                            String modeVal = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // also used here when the group is missing. If neither rb_a nor rb_b
                            // matches, mode stays "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbARes) {
                                modeVal = "A";
                            } else if (checkedId == rbBRes) {
                                modeVal = "B";
                            }
                            // Exactly one helper runs per click, chosen by the checkbox: checked
                            // runs createSplashAboutData, unchecked runs loadUserScoreInfo.
                            if (enableVal) {
                                createSplashAboutData();
                            } else {
                                loadUserScoreInfo();
                            }
                            if (tvStatus != null) {
                                // For example, input "x", checkbox checked, spinner on "beta" and
                                // rb_b checked give "Action: x enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + inputVal + " enable=" + enableVal + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(android.view.View.VISIBLE);
                            }
                            // Only type, mode and the epoch-millisecond time are saved; the input
                            // text and enable flag are not. apply() writes asynchronously.
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset the status on the main thread after a short random delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay ranges from 200 to 599 ms, since Math.random()
                                        // is below 1 and 400 times it truncates to 0..399. An
                                        // interrupt only shortens the wait; the reset is still
                                        // posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Widgets are changed only on the main thread, so the reset is
                                    // posted through mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Overwrites the action summary. If the button is
                                            // clicked again before this runs, each click schedules
                                            // its own reset, and the earlier one can hide the
                                            // progress view shown by the later click.
                                            if (tvStatus != null) {
                                                tvStatus.setText("ModGroupContactActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures in the synchronous part of the click, including the
                            // helper call, so a bad click logs a warning instead of crashing.
                            android.util.Log.w("ModGroupContactActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns the same helper as an unchecked action and sets the label to "Retry",
        // without touching preferences or the progress view.
        if (btnRetryRes != 0) {
            android.view.View btnRetry = findViewById(btnRetryRes);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            loadUserScoreInfo();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ModGroupContactActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first start createSplashAboutData runs
        // twice and the scene label set in onCreate is replaced at once.
        super.onResume();
        try {
            createSplashAboutData();
            SharedPreferences sp = getSharedPreferences("ModGroupContactActivity", MODE_PRIVATE);
            // A stored timestamp of 0, which is the default when no action was ever saved, selects
            // "idle"; otherwise the label reads like "last=<millis> type=beta mode=B".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its widgets only in
            // locals, not fields.
            int tvStatusRes = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusRes != 0) ? (TextView) findViewById(tvStatusRes) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure in this block, including the helper, is logged as a warning and resume
            // continues.
            android.util.Log.w("ModGroupContactActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
