/*
 * Screen that finds its layout and views by resource name at runtime, runs a fixed series of
 * helper routines on create, and wires an action button and a retry button. Each view id comes
 * from getIdentifier, and a zero id or a null view counts as absent, so every view access is
 * guarded. The action button reads the input widgets and shows a summary. It saves the chosen type
 * and mode with a timestamp in private preferences, then starts a thread that sleeps briefly and
 * posts a reset back to the main thread. onResume reads those preferences to show the last action.
 */
package com.talvitia.sports.baselib.data;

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

public class AuxWebPrivacyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // set layout
        int layoutId = getResources().getIdentifier("aux_activity_web_privacy", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; the error is then logged and
        // onCreate goes on without a content view, relying on the null checks below.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxWebPrivacyActivity", "Layout not found: aux_activity_web_privacy");
        }

        // basic extras
        String scene = null;
        // getStringExtra gives null when the extra is missing, and a null scene shows as "default"
        // in both the log and the status text.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("AuxWebPrivacyActivity", "AuxWebPrivacyActivity created, scene=" + (scene != null ? scene : "default"));

        // init helpers
        prepareXmlStatusList();
        // With the call above, these helpers run once, in this order, before any view is looked
        // up. Each builds and discards its own objects, so none passes data to the next.
        refreshJsonEditConfig();
        loadNotifyTeamInfo();
        loadCameraChatCache();
        applyAudioSearchConfig();
        refreshGraphHelperInfo();
        processApiMainConfig();
        createFontSortCache();
        createCoreOrderData();
        prepareHomePayInfo();
        fetchSessionFontInfo();
        prepareBrowserHtmlInfo();
        prepareCameraResultStatus();

        // resolve commonly used views (best-effort)
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Every id is resolved by name, and a missing name yields 0. The lookups below turn a 0 id
        // into a null view instead of passing it to findViewById.
        int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idPb = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require each view to be of the named widget type. A view of another type
        // throws ClassCastException here, outside any try block.
        final TextView tv = idTv != 0 ? (TextView) findViewById(idTv) : null;
        final View progressBar = idPb != 0 ? findViewById(idPb) : null;
        final EditText et = idEt != 0 ? (EditText) findViewById(idEt) : null;
        final CheckBox cb = idCb != 0 ? (CheckBox) findViewById(idCb) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadio != 0 ? (RadioGroup) findViewById(idRadio) : null;

        // Bound to the main looper so the worker thread started by the action button can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume reads, so the last action survives leaving
        // and reopening the screen.
        final SharedPreferences sp = getSharedPreferences("AuxWebPrivacyActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        // populate spinner with some sample types
        if (spType != null) {
            // Three fixed labels; the selected one is what the action button reports and saves as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // action button
        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // Falls back to "none" when the spinner is missing or has no
                            // selection.
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and a
                            // missing group also gives -1. Mode stays "none" unless the checked id
                            // equals rb_a or rb_b; checking rb_b gives "B".
                            int sel = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (sel == idRadioA) mode = "A";
                            else if (sel == idRadioB) mode = "B";

                            // run a helper depending on the enable flag
                            if (enabled) prepareXmlStatusList();
                            else refreshJsonEditConfig();

                            // By now the enable box has picked which helper ran, on the UI thread.
                            // With input "abc", the box checked, "gamma" chosen and rb_a checked,
                            // the text reads "Action: abc enable=true type=gamma mode=A".
                            if (tv != null) tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            // The progress bar stays visible until the worker posts its reset. The
                            // save that follows keeps only type, mode and the current time, not
                            // the typed text or the enable flag, and apply() writes in the
                            // background.
                            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

                            // persist last action to prefs
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate background work and update UI on main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast part runs from 0
                                        // to 399 and the pause lasts 200 to 599 ms. An interrupt
                                        // just cuts the pause short. Each click has its own
                                        // thread, so quick repeated clicks overlap and each resets
                                        // the status when its own sleep ends.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // to "ready" and hiding the progress bar go through
                                    // mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AuxWebPrivacyActivity ready");
                                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Logs only failures thrown on the UI thread during the click; the
                            // worker thread and the posted runnable lie outside this catch.
                            Log.w("AuxWebPrivacyActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // retry button
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry runs only refreshJsonEditConfig and sets the status to "Retry". It
                        // leaves the progress bar and the saved preferences untouched.
                        refreshJsonEditConfig();
                        if (tv != null) tv.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AuxWebPrivacyActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // lightweight resume state update
        try {
            // onResume also follows onCreate on first start, so prepareXmlStatusList runs twice
            // then.
            prepareXmlStatusList();
            SharedPreferences sp = getSharedPreferences("AuxWebPrivacyActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings mean no action was saved yet, which shows "idle".
            // After choosing "beta" and rb_b, the text reads "last=" with the saved millisecond
            // time, then " type=beta mode=B".
            long ts = sp.getLong("last_action_ts", 0L);
            String lt = sp.getString("last_type", "");
            String lm = sp.getString("last_mode", "");
            // The views found in onCreate are locals there, so the status view is looked up again
            // by name here.
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (idTv != 0) {
                TextView tv = (TextView) findViewById(idTv);
                if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + lt + " mode=" + lm : "idle");
            }
        } catch (Exception e) {
            // Any exception from the helper or the lookups is logged and dropped, and resume
            // continues.
            Log.w("AuxWebPrivacyActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each helper below, builds a fresh data object and an ExtSortEntity and calls init on
     * both before any other step. It then runs fixed steps and keeps nothing, so each call repeats
     * all the work.
     */
    private void prepareXmlStatusList() {
        GenAudioEntity sensorData = new GenAudioEntity();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        sensorData.init();
        utilsEntity.init();
        sensorData.chainGuide();
        sensorData.idleA();
        sensorData.chainAppAbout();
        sensorData.syncAuxApp();
        utilsEntity.dispatchCommonEvents();
        utilsEntity.pushWebConfig();
    }

    /**
     * Called from onCreate, from the action button when the enable box is clear, and from retry.
     */
    private void refreshJsonEditConfig() {
        AppWidgetData appWidgetData = new AppWidgetData();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        appWidgetData.init();
        utilsEntity.init();
        appWidgetData.refreshDispatchA();
        appWidgetData.refreshDispatchK();
        appWidgetData.dispatchTextExt();
        appWidgetData.dispatchSensorModule();
        appWidgetData.dispatchCommonGeneral();
        appWidgetData.notifyDispatchB();
        utilsEntity.verifyAuthState();
        utilsEntity.resolveAuthToken();
        utilsEntity.waitBriefly();
    }

    private void loadNotifyTeamInfo() {
        VipMediaEntity vipMediaEntity = new VipMediaEntity();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        vipMediaEntity.init();
        utilsEntity.init();
        vipMediaEntity.idleSpin();
        vipMediaEntity.loadConfigChain();
        vipMediaEntity.refreshStyleLight();
        utilsEntity.spinDelay();
        utilsEntity.commitEditBuffer();
    }

    private void loadCameraChatCache() {
        XmViewData xmViewData = new XmViewData();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        xmViewData.init();
        utilsEntity.init();
        xmViewData.runFeedbackCycle();
        xmViewData.runAudioSync();
        xmViewData.runAppStateSync();
        xmViewData.runWidgetSync();
        xmViewData.runWidgetCycle();
        xmViewData.runMediaCycle();
        utilsEntity.syncSearchIndex();
        utilsEntity.applyGuideUpdate();
    }

    private void applyAudioSearchConfig() {
        ProAuthData proAuthData = new ProAuthData();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        proAuthData.init();
        utilsEntity.init();
        proAuthData.runJsonSendPass();
        proAuthData.runContactSyncCycle();
        proAuthData.runPlayerPass();
        proAuthData.runAppWidgetCycle();
        proAuthData.runDeviceSyncCycle();
        proAuthData.runMediaRefreshCycle();
        utilsEntity.playMediaSequence();
        utilsEntity.waitBriefly();
    }

    private void refreshGraphHelperInfo() {
        AppFeedbackData feedbackData = new AppFeedbackData();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        feedbackData.init();
        utilsEntity.init();
        feedbackData.noopSyncStep();
        feedbackData.flushFeedbackQueue();
        feedbackData.noopStep();
        feedbackData.refreshVipWeb();
        feedbackData.loadAuxEdit();
        utilsEntity.pushWebConfig();
        utilsEntity.syncSearchIndex();
        utilsEntity.settleQueue();
    }

    private void processApiMainConfig() {
        ProAuthData proAuthData = new ProAuthData();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        proAuthData.init();
        utilsEntity.init();
        proAuthData.emptyLoopFour();
        proAuthData.runWidgetPass();
        proAuthData.runModuleUpdate();
        utilsEntity.prepareCommonState();
        utilsEntity.pushWebConfig();
    }

    private void createFontSortCache() {
        ProMainEntity proMainEntity = new ProMainEntity();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        proMainEntity.init();
        utilsEntity.init();
        proMainEntity.idleCycleB();
        proMainEntity.dispatchAppCycle();
        proMainEntity.idleCycleA();
        proMainEntity.dispatchPrivacyCycle();
        proMainEntity.dispatchSortCycle();
        utilsEntity.tickWait();
        utilsEntity.commitEditBuffer();
    }

    private void createCoreOrderData() {
        ModSensorEntity modSensorEntity = new ModSensorEntity();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        modSensorEntity.init();
        utilsEntity.init();
        modSensorEntity.syncVipStyle();
        modSensorEntity.syncAuxApp();
        modSensorEntity.updateBaseApp();
        modSensorEntity.syncVipList();
        modSensorEntity.refreshVipList();
        modSensorEntity.syncAppState();
        utilsEntity.waitBriefly();
        utilsEntity.spinDelay();
        utilsEntity.prepareCommonState();
        utilsEntity.pushWebConfig();
    }

    private void prepareHomePayInfo() {
        XmSearchEntity xmSearchEntity = new XmSearchEntity();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        xmSearchEntity.init();
        utilsEntity.init();
        xmSearchEntity.runSearchStepA();
        xmSearchEntity.runSearchStepB();
        xmSearchEntity.runSearchStepC();
        xmSearchEntity.runSearchStepD();
        xmSearchEntity.runSearchStepE();
        xmSearchEntity.runSearchStepF();
        utilsEntity.applyGuideUpdate();
        utilsEntity.refreshRemoteState();
        utilsEntity.settleQueue();
        utilsEntity.refreshJsonCache();
    }

    private void fetchSessionFontInfo() {
        VipUtilsEntity vipUtilsEntity = new VipUtilsEntity();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        vipUtilsEntity.init();
        utilsEntity.init();
        vipUtilsEntity.runAuthChainPass();
        vipUtilsEntity.runMainChainPass();
        vipUtilsEntity.runAuthThenMain();
        utilsEntity.verifyAuthState();
        utilsEntity.flushPendingTasks();
    }

    private void prepareBrowserHtmlInfo() {
        VipPayData vipPayData = new VipPayData();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        vipPayData.init();
        utilsEntity.init();
        vipPayData.idleSpin4d();
        vipPayData.idleSpin4();
        vipPayData.loadExtConfig();
        vipPayData.idleSpin5();
        vipPayData.loadXmSearch();
        vipPayData.reloadVipList();
        utilsEntity.waitBriefly();
        utilsEntity.commitEditBuffer();
        utilsEntity.refreshJsonCache();
        utilsEntity.verifyAuthState();
    }

    /**
     * Last helper in onCreate's sequence; its steps finish before any view id is resolved.
     */
    private void prepareCameraResultStatus() {
        CoreTokenData coreTokenData = new CoreTokenData();
        ExtSortEntity utilsEntity = new ExtSortEntity();
        coreTokenData.init();
        utilsEntity.init();
        coreTokenData.refreshLocationTokens();
        coreTokenData.refreshDeviceTokens();
        coreTokenData.refreshMediaTokens();
        coreTokenData.refreshGenCommonTokens();
        utilsEntity.dispatchCommonEvents();
        utilsEntity.pushWebConfig();
        utilsEntity.resolveAuthToken();
    }
}
