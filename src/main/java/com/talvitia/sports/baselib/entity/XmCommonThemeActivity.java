/*
 * Sets up a screen whose layout and views are all looked up by resource name, so any of them may
 * be absent and every use is null-checked. onCreate runs fourteen private routines in a fixed
 * order before wiring the views. Each routine builds a fresh helper of some type plus a fresh
 * BaseVideoEntity and calls init on both before any other call. The action button reads the input,
 * checkbox, spinner and radio group, runs one of two routines, and saves type, mode and a
 * timestamp to the private "XmCommonThemeActivity" preferences. A background thread later posts an
 * idle status back to the main thread. onResume reads those same preferences back, which is the
 * only state carried between the two callbacks.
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

public class XmCommonThemeActivity extends Activity {
    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is ticked.
     * Its objects are locals, so nothing built here outlives the call.
     */
    private void renderToolsApiConfig() {
        XmSettingData data = new XmSettingData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        // Both objects get init before any other method; every routine here keeps that order.
        data.init();
        videoEntity.init();
        data.syncSettingFlow();
        data.refreshSettingFlow();
        data.loadSettingFlow();
        data.applySettingFlow();
        data.pollSettingFlow();
        data.flushSettingFlow();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.syncProMessageFlow();
        videoEntity.syncGenExtensionFlow();
        videoEntity.idleTickOne();
    }

    /**
     * Besides onCreate, this also runs from the action button when the checkbox is unticked and
     * from the retry button.
     */
    private void initDetailVideoList() {
        AppClientData data = new AppClientData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.syncClientFlow();
        data.refreshClientFlow();
        data.loadClientFlow();
        videoEntity.syncXmDbFlow();
        videoEntity.syncVipApiFlowTwo();
        videoEntity.idleTickFive();
        videoEntity.syncXmNotifyFlow();
    }

    /**
     * Called only from onCreate, once per creation of the activity.
     */
    private void loadChartHelpList() {
        XmUserEntity entity = new XmUserEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.syncUserFlow();
        entity.refreshUserFlow();
        entity.loadUserFlow();
        entity.applyUserFlow();
        videoEntity.syncXmSettingState();
        videoEntity.syncVipApiFlowTwo();
    }

    /**
     * Called only from onCreate; its AuxEntityEntity is a separate instance from the one in
     * initFontGroupData.
     */
    private void createNotifyGraphConfig() {
        AuxEntityEntity entity = new AuxEntityEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.runSixthRound();
        entity.runThirteenthRound();
        entity.runTenthRound();
        entity.idleLoopA();
        videoEntity.syncCoreStatusFlow();
        videoEntity.syncXmDbFlow();
        videoEntity.syncVipApiState();
    }

    /**
     * Called only from onCreate.
     */
    private void bindReportLoginDetail() {
        GenManagerEntity entity = new GenManagerEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.emptyLoopL();
        entity.entityResultChain();
        entity.apiThemeChain();
        videoEntity.idleTickSeven();
        videoEntity.syncGenExtensionFlow();
        videoEntity.syncVipThemeFlow();
    }

    /**
     * Called only from onCreate.
     */
    private void fetchToolsAuthList() {
        ModChatData data = new ModChatData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.pollChatQueue();
        data.probeChatNetwork();
        data.syncChatState();
        data.checkChatNetwork();
        videoEntity.syncXmDbFlow();
        videoEntity.syncVipAuthFlowThree();
    }

    /**
     * Called only from onCreate.
     */
    private void fetchSqlCacheCache() {
        CorePlayerData data = new CorePlayerData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.runBaseVideoSync();
        data.idleOnce();
        data.runProDetailLoop();
        data.runXmSettingSync();
        videoEntity.idleTickFive();
        videoEntity.syncProDetailFlow();
    }

    /**
     * Called only from onCreate.
     */
    private void attachMapInfoEntity() {
        AuxPayEntity entity = new AuxPayEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.relayDetail();
        entity.relayMedia2();
        entity.relayLogin();
        entity.relayVipPay();
        entity.relayAuth2();
        videoEntity.syncProMessageFlow();
        videoEntity.syncModNotifyState();
    }

    /**
     * Called only from onCreate.
     */
    private void startTokenEntityData() {
        AuxChatData data = new AuxChatData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.syncChatFlow();
        data.refreshChatFlow();
        data.loadChatFlow();
        data.applyChatFlow();
        data.pollChatFlow();
        data.flushChatFlow();
        videoEntity.syncXmNotifyFlow();
        videoEntity.syncAppComponentFlow();
    }

    /**
     * Called only from onCreate.
     */
    private void updateGroupAboutList() {
        VipResultEntity entity = new VipResultEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.pauseResultStepB();
        entity.runDbResultFlow();
        entity.runDetailFlow();
        entity.runPlayerResultFlow();
        entity.runNotifyResultFlow();
        videoEntity.syncCoreStatusFlow();
        videoEntity.syncVipThemeFlow();
    }

    /**
     * Uses a new AuxEntityEntity, so nothing done in createNotifyGraphConfig carries over to it.
     */
    private void initFontGroupData() {
        AuxEntityEntity entity = new AuxEntityEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.idleLoopB();
        entity.idleLoopE();
        entity.idleLoopD();
        entity.runThirtyFourthRound();
        entity.runThirtyThirdRound();
        videoEntity.syncModXmlFlow();
        videoEntity.syncAuxChatFlow();
        videoEntity.syncVipApiState();
        videoEntity.syncVipApiFlow();
    }

    /**
     * Called only from onCreate.
     */
    private void setupGroupAuthList() {
        ProTeamEntity entity = new ProTeamEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        entity.init();
        videoEntity.init();
        entity.syncTeamFlow();
        entity.refreshTeamFlow();
        entity.loadTeamFlow();
        entity.applyTeamFlow();
        videoEntity.syncVipThemeFlow();
        videoEntity.syncModXmlState();
        videoEntity.syncVipAuthFlowThree();
    }

    /**
     * Called only from onCreate.
     */
    private void startGroupColorList() {
        CoreStatusData data = new CoreStatusData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.runVipSplashSync();
        data.idleQuartet();
        data.runCorePlayerSync();
        data.runXmUserCycle();
        data.idleBrief();
        videoEntity.syncCoreStatusFlow();
        videoEntity.syncVipThemeFlow();
    }

    /**
     * Last of the fourteen routines onCreate runs before any view is wired.
     */
    private void loadUserClientStatus() {
        ProAuthData data = new ProAuthData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        data.init();
        videoEntity.init();
        data.refreshModPayAlt();
        data.pauseFiveD();
        data.refreshAuxEntity();
        data.pauseFive();
        data.refreshModXmlAlt();
        videoEntity.syncXmSystemFlow();
        videoEntity.syncVipApiState();
        videoEntity.syncVipSplashFlow();
        videoEntity.syncGenExtensionFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout by that name; the screen then
        // gets no content view and is only logged.
        int layoutId = getResources().getIdentifier("xm_activity_common_theme", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmCommonThemeActivity", "Layout not found: xm_activity_common_theme");
        }
        // scene stays null when there is no intent or no "scene" extra; the log and the status
        // text then show "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("XmCommonThemeActivity", "XmCommonThemeActivity created, scene=" + (scene != null ? scene : "default"));

        // These run one after another on the main thread, in this order, and all finish before the
        // listeners below exist.
        renderToolsApiConfig();
        initDetailVideoList();
        loadChartHelpList();
        createNotifyGraphConfig();
        bindReportLoginDetail();
        fetchToolsAuthList();
        fetchSqlCacheCache();
        attachMapInfoEntity();
        startTokenEntityData();
        updateGroupAboutList();
        initFontGroupData();
        setupGroupAuthList();
        startGroupColorList();
        loadUserClientStatus();

        // Views are looked up by name; any of them may be missing from the layout.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int modeAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int modeBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 means the name is unknown, so findViewById is skipped and the view stays
        // null; a known id with no such view in the layout also gives null.
        final TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner sp = (typeSpinnerId != 0) ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup rg = (modeGroupId != 0) ? (RadioGroup) findViewById(modeGroupId) : null;

        // Bound to the main looper so the worker thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode that onResume reads, so a saved action shows up on the next
        // resume.
        final SharedPreferences prefs = getSharedPreferences("XmCommonThemeActivity", MODE_PRIVATE);

        // onResume runs after onCreate, so this scene text is soon replaced by "idle" or the last
        // saved action.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // Fixed three entries; a spinner with items selects the first, so type reads "alpha"
            // until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Values are read at click time. Missing views fall back to an empty
                            // input, false, "none" and -1.
                            final String in = (et != null) ? et.getText().toString() : "";
                            final boolean checked = (cb != null) && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // Example: if the group's checked id equals the id resolved for
                            // "rb_b", mode is "B". With no group, checkedId is -1, which matches
                            // neither id, so mode is "none".
                            final String mode = (checkedId == modeAId) ? "A" : (checkedId == modeBId) ? "B" : "none";

                            // The checkbox alone decides which routine runs; the other inputs only
                            // feed the text and preferences.
                            if (checked) {
                                renderToolsApiConfig();
                            } else {
                                initDetailVideoList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + in + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background. The millisecond timestamp is above
                            // 0, which is how onResume tells that an action happened.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay off the main thread, then restore the idle status.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Example: Math.random() in [0,1) times 400 truncates to 0
                                        // to 399, so the sleep is 200 to 599 ms. An interrupt only
                                        // cuts it short, and the reset below still runs.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The views are changed only inside this posted task, on the
                                    // main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("XmCommonThemeActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures in the click path are logged, not rethrown. Code running on
                            // the started thread is outside this try.
                            Log.w("XmCommonThemeActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns initDetailVideoList and sets the text. It leaves
                            // the progress view and the saved preferences alone.
                            initDetailVideoList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmCommonThemeActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on the first launch too, so renderToolsApiConfig runs
            // twice at startup.
            renderToolsApiConfig();
            SharedPreferences prefs = getSharedPreferences("XmCommonThemeActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                // Example: with nothing saved, lastTs is the default 0 and the text is "idle".
                // After an action with type "beta" and mode "A", it becomes "last=<millis>
                // type=beta mode=A".
                String text = (lastTs > 0L)
                        ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                        : "idle";
                tv.setText(text);
            }
        } catch (Exception e) {
            Log.w("XmCommonThemeActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
