/*
 * Sets up a screen whose layout and views are found by resource name, so a missing layout or view
 * leaves that part unset and does not crash. onCreate reads an optional "scene" extra, then runs
 * nine helper sequences in a fixed order, each pairing one helper object with a fresh
 * ProSystemEntity. It then wires an action button and a retry button. The action button reads the
 * form, shows a summary, saves the last type, mode and time to SharedPreferences, and resets the
 * status after a short background delay. onResume reads those same preferences back to show the
 * last action, so the preferences file name and keys must stay the same in both places.
 */
package com.talvitia.sports.user.data;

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
 * Holds no fields, so each helper method builds its own objects and nothing carries over between
 * calls inside this class.
 */
public class ExtColorSortActivity extends Activity {
    /**
     * Calls init on both new objects before any other method, the same order every sibling method
     * uses. This sequence runs in onCreate, again when the action button is clicked with the
     * checkbox checked, and on every onResume.
     */
    private void syncLoginDbStatus() {
        BasePlayerEntity basePlayerEntity=new BasePlayerEntity();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        basePlayerEntity.init();
        proSystemEntity.init();
        basePlayerEntity.runWidgetCycle();
        basePlayerEntity.runPrivacyFetch();
        basePlayerEntity.runResultFetch();
        basePlayerEntity.runPlayerCycle();
        basePlayerEntity.runVipPaymentCycle();
        proSystemEntity.refreshDetailStyle();
        proSystemEntity.refreshSystemState();
    }
    /**
     * Runs in onCreate, when the action button is clicked with the checkbox unchecked, and on
     * every retry click.
     */
    private void syncApiSplashEntity() {
        ModViewEntity modViewEntity=new ModViewEntity();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        modViewEntity.init();
        proSystemEntity.init();
        modViewEntity.detailCall();
        modViewEntity.viewCall();
        modViewEntity.settingCall();
        modViewEntity.idleLoopTwo();
        modViewEntity.loopWidgetCall();
        proSystemEntity.syncCoreMainRepeatedly();
        proSystemEntity.refreshWebStatus();
        proSystemEntity.loadDbRecord();
        proSystemEntity.syncApiRepeatedly();
    }
    /**
     * This and the six helper methods below it are called only once, from onCreate.
     */
    private void fetchGuideReportList() {
        AuxWidgetData auxWidgetData=new AuxWidgetData();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        auxWidgetData.init();
        proSystemEntity.init();
        auxWidgetData.loadWidgetOnce();
        auxWidgetData.loadStyleTwice();
        auxWidgetData.loadFilterTriple();
        auxWidgetData.idleLoop();
        auxWidgetData.loadHelpOnce();
        proSystemEntity.pauseScore();
        proSystemEntity.loadUserProfile();
    }
    private void initSocketGridCache() {
        GenInfoData genInfoData=new GenInfoData();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        genInfoData.init();
        proSystemEntity.init();
        genInfoData.loadInfoOnce();
        genInfoData.syncInfoData();
        genInfoData.refreshInfo();
        genInfoData.runInfoCycle();
        genInfoData.flushInfo();
        proSystemEntity.refreshStyleInfo();
        proSystemEntity.syncVipAudioRepeatedly();
    }
    private void buildTextReportList() {
        ModAdapterEntity modAdapterEntity=new ModAdapterEntity();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        modAdapterEntity.init();
        proSystemEntity.init();
        modAdapterEntity.spinOnce();
        modAdapterEntity.runEditResultCycle();
        modAdapterEntity.runViewCycle();
        modAdapterEntity.runWidgetDataCycle();
        modAdapterEntity.runViewInfoCycle();
        modAdapterEntity.runStyleCycle();
        proSystemEntity.refreshAuthRepeatedly();
        proSystemEntity.syncAppDetail();
        proSystemEntity.syncSystemData();
        proSystemEntity.loadVipData();
    }
    private void attachTokenWidgetConfig() {
        VipSocketData vipSocketData=new VipSocketData();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        vipSocketData.init();
        proSystemEntity.init();
        vipSocketData.runExtBatch();
        vipSocketData.runNetCycle();
        vipSocketData.runResultCycle();
        vipSocketData.spinOneB();
        vipSocketData.spinOneD();
        proSystemEntity.syncInfoRepeatedly();
        proSystemEntity.refreshDetailApp();
    }
    private void bindMediaVideoConfig() {
        BaseEditData baseEditData=new BaseEditData();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        baseEditData.init();
        proSystemEntity.init();
        baseEditData.loadEditData();
        baseEditData.syncEditState();
        baseEditData.refreshEditView();
        baseEditData.runEditCycle();
        baseEditData.flushEditCache();
        proSystemEntity.refreshGenMain();
        proSystemEntity.loadSystemConfig();
    }
    private void syncAudioCommonEntity() {
        GenPrivacyData genPrivacyData=new GenPrivacyData();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        genPrivacyData.init();
        proSystemEntity.init();
        genPrivacyData.loadPrivacyData();
        genPrivacyData.syncPrivacyState();
        genPrivacyData.refreshPrivacy();
        genPrivacyData.flushPrivacyCache();
        proSystemEntity.refreshUserExt();
        proSystemEntity.idleLoop();
    }
    private void bindAuthTokenEntity() {
        AppDetailData appDetailData=new AppDetailData();
        ProSystemEntity proSystemEntity=new ProSystemEntity();
        appDetailData.init();
        proSystemEntity.init();
        appDetailData.socketFlush();
        appDetailData.repeatPrivacyFlush();
        appDetailData.mainDataSync();
        proSystemEntity.loadSystemConfig();
        proSystemEntity.refreshWebStatus();
    }
    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //logic: load layout
        int layoutId = getResources().getIdentifier("ext_activity_color_sort","layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. setContentView is then skipped,
        // every findViewById below returns null, and the null checks let setup go on without
        // views.
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("ExtColorSortActivity", "Layout not found: ext_activity_color_sort");

        //logic: recv entry sources
        String entry = null;
        // getStringExtra gives null when the extra is absent, and null is shown as "default" in
        // both the log and the status text.
        if (getIntent() != null) entry = getIntent().getStringExtra("scene");
        Log.d("ExtColorSortActivity", "ExtColorSortActivity created, scene=" + (entry != null ? entry : "default"));
        // All nine sequences run in this order on the main thread, before any view is looked up.
        syncLoginDbStatus();
        syncApiSplashEntity();
        fetchGuideReportList();
        initSocketGridCache();
        buildTextReportList();
        attachTokenWidgetConfig();
        bindMediaVideoConfig();
        syncAudioCommonEntity();
        bindAuthTokenEntity();
        //logic: resolve ids
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());

        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never looked up as views; they are only compared against the group's
        // checked id in the click handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        //logic: init ui views
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox checkBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        //logic: local handler and preferences
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same file name, so the two must match.
        final SharedPreferences prefs = getSharedPreferences("ExtColorSortActivity", Context.MODE_PRIVATE);

        //logic: populate demo status
        if (statusView != null) statusView.setText(entry != null ? entry : "default");

        //logic: populate spinner
        if (spinner != null) {
            // The selected item's toString becomes the saved "last_type", so these strings are
            // what onResume shows.
            String[] items = new String[]{"alpha","beta","gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }
        //logic: action button
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) btn.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // Any exception in the click is logged as a warning instead of ending the app.
                    try {
                        // Example: empty input, unchecked box, spinner on "beta" and no radio
                        // checked give the status text "Action:  enable=false type=beta
                        // mode=none".
                        final String inputText = input != null ? input.getText().toString() : "";
                        final boolean enable = checkBox != null && checkBox.isChecked();
                        final String chosenType = spinner != null && spinner.getSelectedItem() != null
                                ? spinner.getSelectedItem().toString() : "none";
                        // a missing group counts as checked id -1
                        final int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                        // A missing group gives -1, the same as a group with nothing checked.
                        // -1 matches neither rbAId nor rbBId (an unresolved id is 0), so both
                        // give none.
                        final String chosenMode = checkedId == rbAId ? "A" : checkedId == rbBId ? "B" : "none";

                        // The checkbox decides which of the two sequences runs on this click.
                        if (enable) syncLoginDbStatus(); else syncApiSplashEntity();
                        if (statusView != null) statusView.setText("Action: " + inputText + " enable=" + enable + " type=" + chosenType + " mode=" + chosenMode);
                        if (progressView != null) progressView.setVisibility(View.VISIBLE);
                        // apply writes in the background. The timestamp is epoch milliseconds, and
                        // onResume treats any value above 0 as a recorded action.
                        prefs.edit().putString("last_type", chosenType).putString("last_mode", chosenMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        // Each click starts a new thread, so quick repeated clicks each reset the
                        // status after their own delay.
                        new Thread(new Runnable() {
                            @Override public void run() {
                                // Math.random is in [0,1); times 400 and cast to int it gives 0 to
                                // 399, so the pause is 200 to 599 ms. An interrupt cuts the pause
                                // short but still posts the reset.
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                // Views may only be changed on the main thread, so the reset is
                                // posted there instead of being done here.
                                mainHandler.post(new Runnable() {
                                    @Override public void run() {
                                        if (statusView != null) statusView.setText("ExtColorSortActivity ready");
                                        if (progressView != null) progressView.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception ex) { Log.w("ExtColorSortActivity", "Action failed: " + ex.getMessage()); }
                }});
        }
        //logic: retry button
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) retry.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    try {
                        // Retry only reruns this sequence and sets the text. It neither saves
                        // preferences nor shows progress.
                        syncApiSplashEntity();
                        if (statusView != null) statusView.setText("Retry");
                    } catch (Exception ex) { Log.w("ExtColorSortActivity", "Retry failed: " + ex.getMessage()); }
                }});
        }
    }

    @Override protected void onResume() {
        super.onResume();
        try {
            // Also runs on the first resume right after onCreate, so this sequence runs twice
            // during startup.
            syncLoginDbStatus();
            // show recent action summary from prefs
            SharedPreferences prefs = getSharedPreferences("ExtColorSortActivity", Context.MODE_PRIVATE);
            // Defaults to 0 when the action button was never clicked, which selects "idle" below.
            long last = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The id is resolved again here because onCreate kept its views in locals, not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // Example: after an action with type "alpha" and mode "A", this shows "last=" followed
            // by the saved milliseconds, then " type=alpha mode=A".
            if (statusView != null) statusView.setText(last > 0 ? "last=" + last + " type=" + type + " mode=" + mode : "idle");
        } catch (Exception ex) {
            // Any failure during resume is logged, and the screen keeps whatever text it had.
            Log.w("ExtColorSortActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
