/*
 * Sets up a screen whose layout and controls are found by resource name at runtime, runs a fixed
 * chain of helper routines, and wires an action button and a retry button. The action click reads
 * the input, checkbox, spinner and radio group and shows them in a status line. It records the
 * chosen type, mode and a timestamp in the private preferences file "VipListTermsActivity", then
 * resets the status on the main thread after a short random delay from a worker thread. onResume
 * reads those three keys back to show the last action, or "idle" when none has been stored. Every
 * helper builds new objects, calls init on each, then calls their methods in a fixed order and
 * discards the results.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

/**
 * The class declares no fields: state lives only in locals captured by the listeners and in the
 * preferences file, which is why onResume has to look the status view up again.
 */
public class VipListTermsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view from layout
        int layoutId = getResources().getIdentifier("vip_activity_list_terms", "layout", getPackageName());
        // getIdentifier returns 0 when no resource of that name and type exists; in that case no
        // content view is set and only an error is logged.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipListTermsActivity", "Layout not found: vip_activity_list_terms");
        }

        // Read a minimal param if provided
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;

        // A null intent or a missing "scene" extra leaves scene null, which is logged and shown as
        // "default".
        Log.d("VipListTermsActivity", "VipListTermsActivity created, scene=" + (scene != null ? scene : "default"));
        // These sixteen helpers run synchronously on the main thread in this order before any
        // control is looked up; none is inside a try, so an exception from any of them leaves
        // onCreate, unlike the guarded calls in the listeners and onResume.
        startCommonSplashInfo();
        renderMainMapCache();
        refreshEntityCoreCache();
        syncGridDeviceDetail();
        initModuleAuthInfo();
        applyEntityWidgetEntity();
        applyToolsEditEntity();
        processChatThemeDetail();
        fetchImageDbDetail();
        initFeedbackChartDetail();
        buildXmlStatusConfig();
        attachNotifyScoreStatus();
        buildSensorSystemData();
        setupManagerResultCache();
        createSocketUserConfig();
        bindCommonColorEntity();

        // Look up controls by resource name
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are never turned into views; they are only compared with the group's
        // checked id in the action handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips findViewById and leaves the view null; the listeners capture these final
        // locals, so each later use is null-checked.
        final android.widget.TextView tv = statusViewId != 0 ? (android.widget.TextView) findViewById(statusViewId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = inputId != 0 ? (android.widget.EditText) findViewById(inputId) : null;
        final android.widget.CheckBox cb = checkId != 0 ? (android.widget.CheckBox) findViewById(checkId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // UI update back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Same file name that onResume opens, so values written by the action click are what
        // onResume shows.
        final android.content.SharedPreferences sp = getSharedPreferences("VipListTermsActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and replaces this text with the stored summary or
        // "idle", unless its own helper call throws first.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // Three fixed options; a spinner with a non-empty adapter selects position 0, so type
            // reads "alpha" until the user changes it.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            android.view.View btn = findViewById(actionButtonId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // Controls are read fresh on each click; a missing control gives an
                            // empty input, false, or "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked; -1 matches
                            // neither a found id nor the 0 from a failed lookup, so mode becomes
                            // "none", while a checked id equal to rbBId gives "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = (checkedId == rbAId) ? "A" : (checkedId == rbBId) ? "B" : "none";

                            // The checkbox picks which helper runs, synchronously, before the
                            // status text changes: checked runs startCommonSplashInfo, unchecked
                            // or missing runs renderMainMapCache.
                            if (enabled) startCommonSplashInfo(); else renderMainMapCache();
                            // For example, input "abc", box checked, "beta" selected and the A
                            // button checked shows "Action: abc enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // apply updates the in-memory preferences at once and writes to disk
                            // later; the wall-clock timestamp is above 0, which is what makes
                            // onResume show this entry instead of "idle".
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // A new thread starts on every click, so rapid clicks overlap and each
                            // one resets the status and hides the progress view when its own delay
                            // ends.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random is in [0, 1), so the added part is 0 to 399 and
                                    // the delay is 200 to 599 ms; an interrupt only cuts the sleep
                                    // short and the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler instead of running here.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("VipListTermsActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the message is logged; a failure stops the remaining steps, so
                            // if setting the text throws, the progress view, the preferences write
                            // and the worker thread are all skipped.
                            android.util.Log.w("VipListTermsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            android.view.View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // Runs the same helper as the unchecked action path, then sets the
                            // text; it writes no preferences and does not touch the progress view.
                            renderMainMapCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("VipListTermsActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each return to the foreground as well as once after onCreate, so on first launch
        // startCommonSplashInfo runs twice, once from onCreate and once here.
        try {
            startCommonSplashInfo();
            android.content.SharedPreferences sp = getSharedPreferences("VipListTermsActivity", MODE_PRIVATE);
            // Defaults of 0 and "" mean no action has been recorded yet.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The views found in onCreate are locals of that method, so the status view is
            // resolved again here.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv2 = tvId != 0 ? (android.widget.TextView) findViewById(tvId) : null;
            if (tv2 != null) {
                StringBuilder sb = new StringBuilder();
                // A stored entry shows as, for example, "last=12345 type=beta mode=A"; with no
                // entry the text is "idle".
                if (ts > 0) {
                    sb.append("last=").append(ts).append(" type=").append(type).append(" mode=").append(mode);
                } else {
                    sb.append("idle");
                }
                tv2.setText(sb.toString());
            }
        } catch (Exception e) {
            // Catches failures from the helper call as well as the view update, so a throwing
            // helper leaves the status text unchanged.
            android.util.Log.w("VipListTermsActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, onResume and the checked action path; both objects are created per
     * call, so nothing carries over between calls through these instances, and init runs on each
     * before its other methods.
     */
    private void startCommonSplashInfo() {
        com.talvitia.sports.user.entity.ProLayoutData obj = new com.talvitia.sports.user.entity.ProLayoutData();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        obj.init();
        chat.init();
        obj.syncViewData();
        obj.pollCameraState();
        obj.cycleJsonEntity();
        obj.idleTail();
        chat.idleTickC();
        chat.runModelRelay();
        chat.idleTickH();
        chat.runPayBatch();
    }

    /**
     * Called from onCreate, the unchecked action path and the retry button; like every helper here
     * it builds its own ModContactEntity and GenChatEntity and returns nothing.
     */
    private void renderMainMapCache() {
        com.talvitia.sports.user.entity.ModContactEntity entity = new com.talvitia.sports.user.entity.ModContactEntity();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        entity.init();
        chat.init();
        entity.dispatchGenChat();
        entity.syncXmDevice();
        entity.loadAppTheme();
        entity.pollXmDevice();
        entity.loadCoreList();
        chat.runSettingRelay();
        chat.idleTickG();
    }

    /**
     * Called only from onCreate; the GenChatEntity here is named entity, but it follows the same
     * init-then-methods order as the other helpers.
     */
    private void refreshEntityCoreCache() {
        com.talvitia.sports.user.entity.GenHelperData data = new com.talvitia.sports.user.entity.GenHelperData();
        com.talvitia.sports.user.entity.GenChatEntity entity = new com.talvitia.sports.user.entity.GenChatEntity();
        data.init();
        entity.init();
        data.runModelCycle();
        data.runHelperCycle();
        data.runProChainB();
        entity.runHelperBatch();
        entity.idleTickG();
    }

    /**
     * AuxAdapterData is also used by applyToolsEditEntity and processChatThemeDetail, each with
     * its own new instance, so these three helpers share no instance of it.
     */
    private void syncGridDeviceDetail() {
        com.talvitia.sports.user.entity.AuxAdapterData entity = new com.talvitia.sports.user.entity.AuxAdapterData();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        entity.init();
        chat.init();
        entity.editVipChain();
        entity.settingBatChain();
        entity.viewMatchChain();
        entity.fetchHelperChain();
        entity.emptyMatchA();
        chat.runSplashBatch();
        chat.runGridRelay();
        chat.idleTickF();
    }

    /**
     * CoreListEntity is also built in bindCommonColorEntity, which calls a different set of its
     * flush methods on a separate instance.
     */
    private void initModuleAuthInfo() {
        com.talvitia.sports.user.entity.CoreListEntity list = new com.talvitia.sports.user.entity.CoreListEntity();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        list.init();
        chat.init();
        list.flushChatBaseA();
        list.flushThemeA();
        list.flushViewA();
        chat.runAuthBatch();
        chat.idleTickB();
        chat.runModelRelay();
    }

    /**
     * Calls the three GenNotifyEntity methods before the four GenChatEntity methods, keeping the
     * pattern of finishing one object before the other.
     */
    private void applyEntityWidgetEntity() {
        com.talvitia.sports.user.entity.GenNotifyEntity notify = new com.talvitia.sports.user.entity.GenNotifyEntity();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        notify.init();
        chat.init();
        notify.vipRoute();
        notify.emptyTick();
        notify.noopTick();
        chat.idleTickF();
        chat.runSplashBatch();
        chat.runChatRelay();
        chat.runNotifyBatch();
    }

    /**
     * Shares applyThemeLayout, fetchHelperChain and emptyBlankB with the other AuxAdapterData
     * helpers, but calls them in a different order.
     */
    private void applyToolsEditEntity() {
        com.talvitia.sports.user.entity.AuxAdapterData adapter = new com.talvitia.sports.user.entity.AuxAdapterData();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        adapter.init();
        chat.init();
        adapter.emptyBlankB();
        adapter.fetchHelperChain();
        adapter.applyThemeLayout();
        adapter.modelRefreshShort();
        adapter.chartDataChain();
        chat.runWarmupCycle();
        chat.idleTickB();
        chat.runNetworkBatch();
    }

    /**
     * Calls applyThemeLayout before emptyBlankB, the reverse of applyToolsEditEntity, on its own
     * instance.
     */
    private void processChatThemeDetail() {
        com.talvitia.sports.user.entity.AuxAdapterData obj = new com.talvitia.sports.user.entity.AuxAdapterData();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        obj.init();
        chat.init();
        obj.reloadViewChain();
        obj.deviceChain();
        obj.applyThemeLayout();
        obj.loadChatChain();
        obj.emptyBlankB();
        chat.runNotifyBatch();
        chat.idleTickB();
    }

    /**
     * Calls the four XmDeviceEntity methods after both init calls and before the two GenChatEntity
     * methods.
     */
    private void fetchImageDbDetail() {
        com.talvitia.sports.user.entity.XmDeviceEntity entity = new com.talvitia.sports.user.entity.XmDeviceEntity();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        entity.init();
        chat.init();
        entity.closeModSession();
        entity.fetchCoreList();
        entity.idleStepFour();
        entity.loadDeviceItems();
        chat.runDetailRelay();
        chat.idleTickB();
    }

    /**
     * Calls three ExtNetworkData methods, then three GenChatEntity methods including runPayBatch,
     * which startCommonSplashInfo also calls on its own instance.
     */
    private void initFeedbackChartDetail() {
        com.talvitia.sports.user.entity.ExtNetworkData obj = new com.talvitia.sports.user.entity.ExtNetworkData();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        obj.init();
        chat.init();
        obj.idleTick();
        obj.notifyStatusLoop();
        obj.syncDeviceRound();
        chat.runImageBatch();
        chat.runPayBatch();
        chat.runProfileRelay();
    }

    /**
     * Calls runImageRelay, runProfileRelay and runModelRelay in sequence on one GenChatEntity; the
     * same methods appear singly in other helpers on their own instances.
     */
    private void buildXmlStatusConfig() {
        com.talvitia.sports.user.entity.ProModelData entity = new com.talvitia.sports.user.entity.ProModelData();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        entity.init();
        chat.init();
        entity.idleTick();
        entity.runFeedbackSync();
        entity.runImageCycle();
        entity.runCameraCycle();
        chat.runImageRelay();
        chat.runProfileRelay();
        chat.runModelRelay();
        chat.runHelperBatch();
    }

    /**
     * Here the GenChatEntity is named obj; its four methods run only after all five
     * ModSessionEntity relay calls.
     */
    private void attachNotifyScoreStatus() {
        com.talvitia.sports.user.entity.ModSessionEntity session = new com.talvitia.sports.user.entity.ModSessionEntity();
        com.talvitia.sports.user.entity.GenChatEntity obj = new com.talvitia.sports.user.entity.GenChatEntity();
        session.init();
        obj.init();
        session.relayContactTwice();
        session.relayClientFromFeed();
        session.relaySettingFromDevice();
        session.relaySessionOnce();
        session.relayAdapterTwice();
        obj.runCameraBatch();
        obj.idleTickE();
        obj.runImageRelay();
        obj.idleTickF();
    }

    /**
     * Calls four GenChatEntity methods after the VipSplashEntity calls, the longest GenChatEntity
     * sequence among the helpers that use one non-chat object with four methods.
     */
    private void buildSensorSystemData() {
        com.talvitia.sports.user.entity.VipSplashEntity splash = new com.talvitia.sports.user.entity.VipSplashEntity();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        splash.init();
        chat.init();
        splash.pingChat();
        splash.routeStyle();
        splash.probeChat();
        splash.idleStop();
        chat.runListBatch();
        chat.runSettingRelay();
        chat.runWarmupCycle();
        chat.runCameraBatch();
    }

    /**
     * Calls six BaseFeedbackEntity methods, including tickFiveAlt before tickFive, then two
     * GenChatEntity relays.
     */
    private void setupManagerResultCache() {
        com.talvitia.sports.user.entity.BaseFeedbackEntity entity = new com.talvitia.sports.user.entity.BaseFeedbackEntity();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        entity.init();
        chat.init();
        entity.applyThemeState();
        entity.tickFiveAlt();
        entity.tickFive();
        entity.prepareSplash();
        entity.syncPayState();
        entity.refreshPayStatus();
        chat.runImageRelay();
        chat.runChatRelay();
    }

    /**
     * Calls six BaseChatEntity methods, then idleTickD and runSettingImageRelay on a fresh
     * GenChatEntity; it is the last helper but one in the onCreate sequence.
     */
    private void createSocketUserConfig() {
        com.talvitia.sports.user.entity.BaseChatEntity base = new com.talvitia.sports.user.entity.BaseChatEntity();
        com.talvitia.sports.user.entity.GenChatEntity chat = new com.talvitia.sports.user.entity.GenChatEntity();
        base.init();
        chat.init();
        base.reloadAuxAdapterChat();
        base.loadProPayChat();
        base.sendModJsonChat();
        base.refreshCameraBase();
        base.updateImageChat();
        base.reloadChatHistory();
        chat.idleTickD();
        chat.runSettingImageRelay();
    }

    /**
     * Last helper in onCreate; it builds its own CoreListEntity and calls six flush methods before
     * the two GenChatEntity calls, the same pair order that renderMainMapCache uses in reverse.
     */
    private void bindCommonColorEntity() {
        com.talvitia.sports.user.entity.CoreListEntity obj = new com.talvitia.sports.user.entity.CoreListEntity();
        com.talvitia.sports.user.entity.GenChatEntity entity = new com.talvitia.sports.user.entity.GenChatEntity();
        obj.init();
        entity.init();
        obj.flushProfileE();
        obj.flushChatA();
        obj.flushEditA();
        obj.flushAdapterC();
        obj.flushSplashA();
        obj.flushHelperA();
        entity.idleTickG();
        entity.runSettingRelay();
    }
}
