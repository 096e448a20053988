/*
 * Sets up a screen whose layout and view ids are looked up by name at runtime, so any widget may
 * be absent and each use is guarded by a zero or null check. On creation it runs twelve private
 * helper routines in a fixed order, each building throwaway entity objects and calling a fixed
 * sequence of their methods, then wires an action button and a retry button. The action click
 * reads the input, checkbox, spinner and radio group, reruns one helper chosen by the checkbox,
 * stores the type, mode and a timestamp in a private preferences file, and resets the status after
 * a short random delay. onResume reads those stored values back into the status text.
 */
package com.talvitia.sports.baselib.entity;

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
 * Keeps no fields; per-screen state lives in final locals captured by the click listeners built in
 * onCreate, plus the preferences file shared with onResume.
 */
public class ProUtilsAdapterActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // the error is logged and onCreate carries on, so the view lookups below may all come back
        // null.
        int layoutId = getResources().getIdentifier("pro_activity_utils_adapter", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else Log.e("ProUtilsAdapterActivity", "Layout not found: pro_activity_utils_adapter");
        // The optional "scene" extra only feeds the log line and the first status text; a missing
        // intent or extra falls back to "default" in both.
        String scene = getIntent()!=null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProUtilsAdapterActivity", "ProUtilsAdapterActivity created, scene=" + (scene!=null?scene:"default"));
        // These twelve helpers run synchronously on the main thread, in this order, before any
        // view is looked up; each creates its own objects, so nothing passes from one to the next
        // through this class.
        syncComponentJsonList();
        initServerStatusData();
        loadVideoLoginInfo();
        startAdapterLogStatus();
        loadStyleEditStatus();
        updateMainContactCache();
        initVideoHelperConfig();
        startClientMapData();
        updateLogDeviceStatus();
        applySplashWebInfo();
        attachAboutModelConfig();
        renderMediaModelList();

        // View ids
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are never turned into views; they are only compared with the
        // group's checked id in the action click.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Precondition: views found under these ids must be of the cast widget types.
        final TextView tv = statusTextId!=0 ? (TextView) findViewById(statusTextId) : null;
        final android.view.View progress = progressId!=0 ? findViewById(progressId) : null;
        final EditText et = inputId!=0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId!=0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = typeSpinnerId!=0 ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup rgMode = modeGroupId!=0 ? (RadioGroup) findViewById(modeGroupId) : null;
        // Bound to the main looper so the background thread started by the action click can post
        // its view updates back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name that onResume opens; the keys written by the action click are the ones it
        // reads.
        final SharedPreferences sp = getSharedPreferences("ProUtilsAdapterActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene==null ? "default": scene);

        if (spType != null) {
            // Three fixed choices; the selected item's text is what the action click stores as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionBtnId!=0) {
            android.view.View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets read as defaults: empty input, unchecked, and type
                            // "none" when there is no spinner or no selection.
                            final String inputVal = et!=null ? et.getText().toString() : "";
                            final boolean enabled = cb!=null && cb.isChecked();
                            final String typeVal = (spType!=null && spType.getSelectedItem()!=null) ? spType.getSelectedItem().toString() : "none";
                            // without a mode group the checked id counts as -1
                            final int checkedId = (rgMode!=null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // Example: with rb_b checked, checkedId equals rbBId and modeVal is
                            // "B"; with nothing checked getCheckedRadioButtonId returns -1 and
                            // modeVal is "none".
                            final String modeVal = (checkedId==rbAId) ? "A" : (checkedId==rbBId ? "B" : "none");
                            // The checkbox picks which helper reruns on this click: checked reruns
                            // syncComponentJsonList, unchecked reruns initServerStatusData, both
                            // synchronously before the status changes.
                            if (enabled) {
                                syncComponentJsonList();
                            } else {
                                initServerStatusData();
                            }
                            // Example: input "x", checkbox checked, alpha selected and rb_a
                            // checked gives "Action: x enable=true type=alpha mode=A".
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // store click
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Waits on a new thread so the click returns at once; repeated clicks
                            // start overlapping threads, and each one resets the status when it
                            // finishes.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random() is below 1, so the cast gives 0 to 399 and
                                        // the delay is 200 to 599 ms.
                                        int delay = 200 + (int)(Math.random()*400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) { }
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Overwrites the action summary, so that summary stays
                                            // visible only for the delay.
                                            if (tv != null) tv.setText("ProUtilsAdapterActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception from the helper call stops the click before the status,
                            // preferences and thread steps; it is only logged.
                            Log.w("ProUtilsAdapterActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId!=0) {
            android.view.View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always reruns initServerStatusData whatever the checkbox says,
                            // then shows "Retry"; nothing is written to preferences.
                            initServerStatusData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ProUtilsAdapterActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Like every helper below, builds a fresh pair of objects, calls init on both before anything
     * else, then a fixed call sequence, and keeps no reference afterwards. Besides onCreate, this
     * one also runs on a checked action click and on every onResume.
     */
    private void syncComponentJsonList() {
        XmDbEntity baseUtils = new XmDbEntity();
        BaseVideoEntity baseActivity = new BaseVideoEntity();
        baseUtils.init();
        baseActivity.init();
        baseUtils.reloadSystemConfig();
        baseUtils.syncPayEntries();
        baseUtils.waitMedium();
        baseUtils.refreshMatchData();
        baseActivity.syncVipAuthFlowThree();
        baseActivity.syncVipApiState();
    }

    /**
     * Also reruns on an unchecked action click and on every retry click.
     */
    private void initServerStatusData() {
        AuxChatData prologUtils = new AuxChatData();
        BaseVideoEntity prologActivity = new BaseVideoEntity();
        prologUtils.init();
        prologActivity.init();
        prologUtils.prepareChatData();
        prologUtils.loadChatItems();
        prologUtils.refreshChatState();
        prologUtils.syncChatCache();
        prologUtils.updateChatSession();
        prologActivity.syncVipApiFlow();
        prologActivity.syncVipSplashFlowTwo();
        prologActivity.syncAuxChatFlow();
    }

    private void loadVideoLoginInfo() {
        ModNotifyEntity demoAudioUtils = new ModNotifyEntity();
        BaseVideoEntity demoAudioActivity = new BaseVideoEntity();
        demoAudioUtils.init();
        demoAudioActivity.init();
        demoAudioUtils.applyNotifyTheme();
        demoAudioUtils.refreshNotifyList();
        demoAudioUtils.resetNotifyState();
        demoAudioActivity.syncVipAuthFlowTwo();
        demoAudioActivity.syncXmNotifyFlow();
    }

    private void startAdapterLogStatus() {
        // GenMatchEntity is also used by updateLogDeviceStatus and renderMediaModelList, each time
        // as a new instance with a different call sequence.
        GenMatchEntity cameraUtils = new GenMatchEntity();
        BaseVideoEntity cameraActivity = new BaseVideoEntity();
        cameraUtils.init();
        cameraActivity.init();
        cameraUtils.loadMatchList();
        cameraUtils.refreshMatchState();
        cameraUtils.syncMatchScores();
        cameraUtils.updateMatchCache();
        cameraUtils.applyMatchFilter();
        cameraActivity.syncVipSplashFlow();
        cameraActivity.syncModNotifyState();
        cameraActivity.syncVipAuthFlow();
        cameraActivity.syncProMessageFlow();
    }

    private void loadStyleEditStatus() {
        GenNotifyData formWriteUtils = new GenNotifyData();
        BaseVideoEntity formWriteActivity = new BaseVideoEntity();
        formWriteUtils.init();
        formWriteActivity.init();
        formWriteUtils.prepareNotifyData();
        formWriteUtils.loadNotifyItems();
        formWriteUtils.refreshNotifyBadge();
        formWriteUtils.syncNotifyState();
        formWriteActivity.syncAppComponentFlow();
        formWriteActivity.syncXmDbFlow();
        formWriteActivity.syncCorePayFlow();
        formWriteActivity.idleTickOne();
    }

    private void updateMainContactCache() {
        VipGroupEntity homeUtils = new VipGroupEntity();
        BaseVideoEntity homeActivity = new BaseVideoEntity();
        homeUtils.init();
        homeActivity.init();
        homeUtils.syncResultTwice();
        homeUtils.refreshGroupState();
        homeUtils.refreshEditGen();
        homeUtils.refreshTeamData();
        homeActivity.syncModXmlFlow();
        homeActivity.syncProLoginFlow();
        homeActivity.syncVipThemeFlow();
    }

    private void initVideoHelperConfig() {
        ProMessageData dataUtils = new ProMessageData();
        BaseVideoEntity dataActivity = new BaseVideoEntity();
        dataUtils.init();
        dataActivity.init();
        dataUtils.loadMessages();
        dataUtils.refreshMessageState();
        dataUtils.syncMessageCache();
        dataUtils.updateMessageList();
        dataActivity.syncVipAuthFlowTwo();
        dataActivity.syncCorePayState();
        dataActivity.syncBaseSortFlow();
    }

    private void startClientMapData() {
        GenNetworkData netUtils = new GenNetworkData();
        BaseVideoEntity netActivity = new BaseVideoEntity();
        // init on both objects comes before the network calls, which then run in this order with
        // releaseConnection last.
        netUtils.init();
        netActivity.init();
        netUtils.prepareRequest();
        netUtils.applyHeaders();
        netUtils.checkConnection();
        netUtils.refreshNetworkState();
        netUtils.syncNetworkCache();
        netUtils.releaseConnection();
        netActivity.syncCorePayFlow();
        netActivity.syncVipApiFlow();
    }

    private void updateLogDeviceStatus() {
        // A separate instance from the one in startAdapterLogStatus, so no match state is shared
        // through this class between the two helpers.
        GenMatchEntity webUtils = new GenMatchEntity();
        BaseVideoEntity webActivity = new BaseVideoEntity();
        webUtils.init();
        webActivity.init();
        webUtils.fetchMatchDetails();
        webUtils.mergeMatchResults();
        webUtils.checkMatchStatus();
        webUtils.refreshMatchTeams();
        webUtils.finishMatchSync();
        webActivity.idleTickFive();
        webActivity.syncVipApiState();
    }

    private void applySplashWebInfo() {
        ProLoginData imagePickerUtils = new ProLoginData();
        BaseVideoEntity imagePickerActivity = new BaseVideoEntity();
        imagePickerUtils.init();
        imagePickerActivity.init();
        imagePickerUtils.prepareLoginData();
        imagePickerUtils.checkLoginState();
        imagePickerUtils.refreshLoginToken();
        imagePickerUtils.syncLoginCache();
        imagePickerUtils.updateLoginProfile();
        imagePickerActivity.syncVipApiFlow();
        imagePickerActivity.syncAuxChatFlow();
        imagePickerActivity.syncVipThemeFlow();
    }

    private void attachAboutModelConfig() {
        GenListEntity formSelectUtils = new GenListEntity();
        BaseVideoEntity formSelectActivity = new BaseVideoEntity();
        formSelectUtils.init();
        formSelectActivity.init();
        formSelectUtils.loginProStatus();
        formSelectUtils.vipPayChain();
        formSelectUtils.emptyLoopD();
        formSelectActivity.syncVipThemeFlow();
        formSelectActivity.idleTickSeven();
        formSelectActivity.syncModXmlState();
    }

    private void renderMediaModelList() {
        // Third fresh GenMatchEntity of onCreate; applyMatchFilter is called here as in
        // startAdapterLogStatus, but on this new instance.
        GenMatchEntity bootUtils = new GenMatchEntity();
        BaseVideoEntity bootActivity = new BaseVideoEntity();
        bootUtils.init();
        bootActivity.init();
        bootUtils.prepareMatchData();
        bootUtils.applyMatchFilter();
        bootUtils.sortMatchEntries();
        bootUtils.resetMatchView();
        bootActivity.syncXmDbState();
        bootActivity.idleTickSeven();
        bootActivity.syncXmSystemFlow();
        bootActivity.syncProMessageFlow();
    }

    // Shows the last stored action when the screen comes back
    @Override
    protected void onResume() {
        // onResume also follows onCreate on first display, so syncComponentJsonList runs twice at
        // startup and once more on each return, and the scene text set in onCreate is replaced
        // here.
        super.onResume();
        try {
            // simple re-sync
            syncComponentJsonList();
            // Views are looked up again because onCreate kept them only in locals.
            SharedPreferences sp = getSharedPreferences("ProUtilsAdapterActivity", MODE_PRIVATE);
            // With nothing stored, ts is 0 and the strings are empty, which shows "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int statusTextId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusTextId!=0 ? (TextView) findViewById(statusTextId) : null;
            if (tv != null) {
                // Example: after an action with type alpha and mode A, the text reads "last="
                // followed by the stored milliseconds, then " type=alpha mode=A".
                tv.setText(ts>0 ? ("last="+ts+" type="+type+" mode="+mode) : "idle");
            }
        } catch (Exception e) {
            // Failures are only logged, so resume still completes.
            Log.w("ProUtilsAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
