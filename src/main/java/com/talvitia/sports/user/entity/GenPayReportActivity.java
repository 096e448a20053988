/*
 * Shows a screen whose layout and widgets are all found by resource name at runtime, so a missing
 * resource only disables the part that uses it. onCreate runs nine private helpers in a fixed
 * order, then wires an action button and a retry button. An action click reads the input,
 * checkbox, spinner and radio group, writes a status line, and saves type, mode and a timestamp to
 * a private preferences file. It then shows a progress view that a worker thread hides after a
 * short random delay by posting back to the main thread. onResume reruns one helper and shows the
 * last saved action from the same file.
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

/**
 * The helpers below build their objects inside the call and keep nothing in fields, so between
 * lifecycle calls the activity holds only its views and the preferences file.
 */
public class GenPayReportActivity extends Activity {
    /**
     * Builds a fresh VipSplashEntity and GenChatEntity and calls init on both before any other
     * method. It runs the first object's series before the second's, and both are dropped on
     * return; only onCreate calls it.
     */
    private void attachUserBrowserList() { VipSplashEntity genVipSplashEntity = new VipSplashEntity(); GenChatEntity genChatEntity = new GenChatEntity(); genVipSplashEntity.init(); genChatEntity.init(); genVipSplashEntity.pingChatR7(); genVipSplashEntity.callCameraBase(); genVipSplashEntity.forwardDeviceJn(); genVipSplashEntity.flushProfileExt(); genVipSplashEntity.routeImageYb(); genVipSplashEntity.routeStyleHw(); genChatEntity.idleTickC(); genChatEntity.runImageBatch(); genChatEntity.idleTickD(); genChatEntity.idleTickI(); }
    /**
     * Same pattern with CoreAppEntity ahead of a new GenChatEntity; onCreate is the only caller.
     */
    private void createStyleBaseInfo() { CoreAppEntity genCoreAppEntity = new CoreAppEntity(); GenChatEntity genChatEntity = new GenChatEntity(); genCoreAppEntity.init(); genChatEntity.init(); genCoreAppEntity.runContactStep(); genCoreAppEntity.runSettingCheckTwice(); genCoreAppEntity.runCoreAppStep(); genCoreAppEntity.recurseGridLoad(); genCoreAppEntity.runListChain(); genChatEntity.runAdapterBatch(); genChatEntity.runChatRelay(); genChatEntity.idleTickB(); genChatEntity.runNetworkBatch(); }
    /**
     * Pairs GenClientData with a new GenChatEntity, with init on each first; only onCreate reaches
     * it.
     */
    private void initAdapterViewStatus() { GenClientData genClientData = new GenClientData(); GenChatEntity genChatEntity = new GenChatEntity(); genClientData.init(); genChatEntity.init(); genClientData.runAuxCameraChain(); genClientData.runClientDataChain(); genClientData.runCameraFeedbackCycle(); genClientData.runStyleChain(); genClientData.runIdleLeafA(); genClientData.runProfileChain(); genChatEntity.runHelperRelay(); genChatEntity.idleTickI(); genChatEntity.runStyleBatch(); genChatEntity.runNotifyBatch(); }
    /**
     * Runs first in onCreate, again on every resume and on each action click with the box ticked,
     * so it must bear repeated calls; each call starts from new objects.
     */
    private void initMatchWebEntity() { XmViewData xmViewData = new XmViewData(); GenChatEntity genChatEntity = new GenChatEntity(); xmViewData.init(); genChatEntity.init(); xmViewData.idleLoopE(); xmViewData.refreshEditJ(); xmViewData.refreshThemeSingle(); genChatEntity.idleTickG(); genChatEntity.runChatRelay(); genChatEntity.runSplashBatch(); }
    /**
     * All six AppStyleEntity calls finish before the three GenChatEntity calls; called once, from
     * onCreate.
     */
    private void loadMediaCameraData() { AppStyleEntity genAppStyleEntity = new AppStyleEntity(); GenChatEntity genChatEntity = new GenChatEntity(); genAppStyleEntity.init(); genChatEntity.init(); genAppStyleEntity.runJsonRounds(); genAppStyleEntity.runGridRounds(); genAppStyleEntity.runCameraRounds(); genAppStyleEntity.runProfileRounds(); genAppStyleEntity.runVipEditRounds(); genAppStyleEntity.runClientRounds(); genChatEntity.runChatRelay(); genChatEntity.runPayBatch(); genChatEntity.idleTickI(); }
    private void renderHtmlResultInfo() { AuxSettingData auxSettingData = new AuxSettingData(); GenChatEntity genChatEntity = new GenChatEntity(); auxSettingData.init(); genChatEntity.init(); auxSettingData.runSplashChainOnce(); auxSettingData.idleLoopTwoC(); auxSettingData.runModBaseChain(); genChatEntity.runAdapterBatch(); genChatEntity.idleTickD(); genChatEntity.idleTickG(); }
    private void setupResultVideoStatus() { ExtProfileEntity genExtProfileEntity = new ExtProfileEntity(); GenChatEntity genChatEntity = new GenChatEntity(); genExtProfileEntity.init(); genChatEntity.init(); genExtProfileEntity.applyVipSplash(); genExtProfileEntity.syncChatSession(); genExtProfileEntity.runSyncPasses(); genExtProfileEntity.loadAppImages(); genExtProfileEntity.runVipEditPass(); genChatEntity.runStyleBatch(); genChatEntity.runCameraBatch(); genChatEntity.runListBatch(); }
    /**
     * Shared by onCreate, the retry button and action clicks whose checkbox is clear or missing;
     * each call builds its own GenNotifyEntity and GenChatEntity.
     */
    private void startHtmlContactInfo() { GenNotifyEntity genNotifyEntity = new GenNotifyEntity(); GenChatEntity genChatEntity = new GenChatEntity(); genNotifyEntity.init(); genChatEntity.init(); genNotifyEntity.imageRoute(); genNotifyEntity.vipRoute(); genNotifyEntity.listLoop(); genNotifyEntity.noopTick(); genChatEntity.runHelperRelay(); genChatEntity.idleTickE(); }
    /**
     * The six ModJsonEntity relay calls precede the three GenChatEntity calls; only onCreate calls
     * it.
     */
    private void syncPluginTokenData() { ModJsonEntity modJsonEntity = new ModJsonEntity(); GenChatEntity genChatEntity = new GenChatEntity(); modJsonEntity.init(); genChatEntity.init(); modJsonEntity.relayThemeTwice(); modJsonEntity.relayClientFromCva(); modJsonEntity.relayProfileTwice(); modJsonEntity.relayThemeFromNotify(); modJsonEntity.relayChartFromSetting(); modJsonEntity.relayAppFromNotify(); genChatEntity.runHelperRelay(); genChatEntity.runSettingImageRelay(); genChatEntity.runCameraBatch(); }
    
/**
 * Nothing before the listener setup is inside a try, so a helper that throws here fails onCreate
 * itself, unlike the same calls in the click handlers.
 */
@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; then no content view is set, the
        // widget lookups below find nothing and each widget block is skipped.
        int layoutResId = getResources().getIdentifier("gen_activity_pay_report", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("GenPayReportActivity", "Layout not found: gen_activity_pay_report");
        }
        // "scene" is an optional string extra; without it the log line and the status text use
        // "default".
        final String pageScene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenPayReportActivity", "GenPayReportActivity created, scene=" + (pageScene != null ? pageScene : "default"));
        // The helpers run one after another on the main thread before any view is wired, so a slow
        // one delays the listeners.
        initMatchWebEntity();
        startHtmlContactInfo();
        loadMediaCameraData();
        createStyleBaseInfo();
        attachUserBrowserList();
        syncPluginTokenData();
        initAdapterViewStatus();
        renderHtmlResultInfo();
        setupResultVideoStatus();

// Ids are resolved by name as well; 0 means the app has no such id, and each use below checks for
// it.
final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never turned into views; the click handler only compares them with the
        // group's checked id.
        final int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view found under one of these names must be of the cast type, or the cast throws and
        // onCreate fails.
        final TextView tv = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = switchId != 0 ? (CheckBox) findViewById(switchId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // Bound to the main looper so a click's worker thread can hand its view updates back to
        // the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens this same file name to read back what the click handler stores.
        final SharedPreferences sp = getSharedPreferences("GenPayReportActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and overwrites this with the saved action or
            // "idle".
            tv.setText(pageScene == null ? "default" : pageScene);
        }
        if (spinner != null) {
            // With an adapter set, the spinner selects position 0, so typeValue reads "alpha"
            // until the user picks another entry.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            String textValue = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            // "none" covers both a missing spinner and one with no selected item.
                            String typeValue = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String modeValue = "none";
                            // -1 stands for no group, and getCheckedRadioButtonId also returns -1
                            // when nothing is checked, so mode stays "none". Checking rb_b gives
                            // selectedId == radioBId and mode "B".
                            int selectedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (selectedId == radioAId) {
                                modeValue = "A";
                            } else if (selectedId == radioBId) {
                                modeValue = "B";
                            }
                            // Ticked runs initMatchWebEntity; unticked or missing runs
                            // startHtmlContactInfo.
                            if (checked) {
                                initMatchWebEntity();
                            } else {
                                startHtmlContactInfo();
                            }
                            if (tv != null) {
                                // Input "hi", box ticked, "beta" and rb_a give "Action: hi
                                // enable=true type=beta mode=A".
                                tv.setText("Action: " + textValue + " enable=" + checked + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background. The millisecond timestamp is positive, which lets
                            // onResume tell a saved action from the default 0.
                            sp.edit().putString("last_type", typeValue).putString("last_mode", modeValue).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread; with several in flight, the first
                            // to finish resets the text and hides the progress view.
                            new Thread(new Runnable() {
                                public void run() {
                                    // An interrupt only cuts the wait short; the post below still
                                    // runs.
                                    try {
                                        // Math.random() is in [0,1), so the product is under 400
                                        // and the cast truncates it, giving 200 to 599 ms; 0.5
                                        // gives 200 + 200 = 400.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, hence the post
                                    // through the main-looper handler.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("GenPayReportActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only covers work on the click's own thread; anything thrown in the
                            // worker or the posted runnable is outside this try.
                            Log.w("GenPayReportActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Retry saves nothing and leaves the progress view alone.
                            startHtmlContactInfo();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("GenPayReportActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on each return to the foreground; the body sits in try, so a failing
     * helper is logged, not thrown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initMatchWebEntity();
            SharedPreferences sp = getSharedPreferences("GenPayReportActivity", MODE_PRIVATE);
            // 0 is the default when no action was ever saved, and it leads to "idle".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // tv in onCreate was a local, so the status view is looked up again here.
            int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusTextId != 0 ? (TextView) findViewById(statusTextId) : null;
            if (tv != null) {
                if (lastTs > 0) {
                    // Shows the raw millisecond count, e.g. "last=123456 type=gamma mode=none".
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("GenPayReportActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
