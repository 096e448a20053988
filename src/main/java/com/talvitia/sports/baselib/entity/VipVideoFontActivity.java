/*
 * Builds a screen whose layout and views are all found by resource name at runtime, so any of them
 * may be missing and each use is guarded by a zero-id or null check. Ten private helpers each
 * create a new helper object and a new BaseVideoEntity, call init on both, and then make a fixed
 * series of calls. onCreate runs all ten once, and the action button, the retry button and
 * onResume each re-run one of them. The action button saves its chosen type, mode and a timestamp
 * in private SharedPreferences, and onResume reads those keys back into the status text.
 */
package com.talvitia.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields; state lives in locals captured by the listeners made in onCreate and in the
 * preferences file named after the class.
 */
public class VipVideoFontActivity extends Activity {
    /**
     * Both objects are local to this call, so nothing carries over between invocations; as in
     * every helper below, init runs on both before any other call.
     */
    private void bindTokenJsonDetail() {
        ProTeamEntity t = new ProTeamEntity();
        BaseVideoEntity s = new BaseVideoEntity();
        t.init();
        s.init();

        t.initTeamRoster();
        t.refreshTeamRoster();
        t.clearTeamCache();
        t.syncTeamScores();
        t.pollTeamStatus();
        t.flushTeamLog();

        s.idleTickSix();
        s.syncModXmlFlow();
        s.syncCorePayState();
    }

    private void bindUtilsXmlStatus() {
        XmUserEntity u = new XmUserEntity();
        BaseVideoEntity s = new BaseVideoEntity();
        u.init();
        s.init();

        u.loadUserProfile();
        u.saveUserToken();
        u.checkUserSession();
        u.syncUserSettings();
        u.clearUserCache();
        u.refreshUserStatus();

        s.syncGenManagerState();
        s.syncModNotifyState();
        s.syncXmSettingState();
        s.idleTickFive();
    }

    private void buildApiModelInfo() {
        AppReportData r = new AppReportData();
        BaseVideoEntity s = new BaseVideoEntity();
        r.init();
        s.init();

        r.sendReportBatch();
        r.flushReportQueue();
        r.buildReportPayload();
        r.recordReportEvent();
        r.uploadReportLog();

        s.idleTickFour();
        s.syncXmSettingState();
        s.syncProDetailFlow();
    }

    /**
     * Runs once in onCreate, again on every onResume, and on action clicks with the checkbox
     * ticked, so a normal first start runs it twice: create, then resume.
     */
    private void buildChartViewEntity() {
        ModPayData p = new ModPayData();
        BaseVideoEntity s = new BaseVideoEntity();
        p.init();
        s.init();

        p.editPayDetail();
        p.pausePayTimer();
        p.syncPayDetail();

        s.syncAuxChatFlow();
        s.syncVipAuthFlow();
    }

    private void buildFilterMatchList() {
        VipFontData d = new VipFontData();
        BaseVideoEntity s = new BaseVideoEntity();
        d.init();
        s.init();

        d.runModChatFontChain();
        d.runStatusFontChain();
        d.cycleDetailFont();
        d.runVipAuthFontChain();
        s.syncModXmlFlow();
        s.syncXmNotifyFlow();
        s.syncModXmlState();
        s.syncXmDbState();
    }

    /**
     * Also runs on action clicks with the checkbox unticked and on every retry click, each time on
     * newly built objects.
     */
    private void fetchCommonHomeList() {
        XmDbEntity b = new XmDbEntity();
        BaseVideoEntity s = new BaseVideoEntity();
        b.init();
        s.init();

        b.refreshPaymentStatus();
        b.waitShort();
        b.pollApiStatus();
        b.queryDbRecords();
        b.pauseExtended();
        b.refreshMatchData();

        s.syncVipSplashFlowOne();
        s.syncCoreStatusFlow();
        s.syncXmDbFlow();
    }

    private void initSearchPayList() {
        ExtPayEntity b = new ExtPayEntity();
        BaseVideoEntity s = new BaseVideoEntity();
        b.init();
        s.init();

        b.loadPayItems();
        b.refreshPayOrders();
        b.cancelPendingPay();
        s.syncXmDbFlow();
        s.syncGenExtensionFlow();
    }

    private void prepareLayoutXmlInfo() {
        BaseUserData u = new BaseUserData();
        BaseVideoEntity s = new BaseVideoEntity();
        u.init();
        s.init();

        u.loadUserInfo();
        u.saveUserPrefs();
        u.clearUserSession();
        s.syncXmDbFlow();
        s.syncModXmlState();
        s.syncBaseVideoFlow();
    }

    private void setupLocationCameraInfo() {
        VipLayoutData l = new VipLayoutData();
        BaseVideoEntity s = new BaseVideoEntity();
        l.init();
        s.init();

        l.runComponentStatus();
        l.idleWaitC();
        l.runCoreStatusBatch();
        s.idleTickFour();
        s.syncVipSplashFlowOne();
        s.syncGenExtensionFlow();
        s.syncProMessageFlow();
    }

    private void updateNotifyModuleStatus() {
        AppComponentEntity v = new AppComponentEntity();
        BaseVideoEntity s = new BaseVideoEntity();
        v.init();
        s.init();

        v.loadComponentList();
        v.refreshComponentState();
        v.stopComponentTimer();
        s.syncGenExtensionFlow();
        s.syncVipSplashFlowOne();
        s.syncBaseSortFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the activity then has no content,
        // so the later view lookups find nothing and the guarded view code does nothing.
        int id = getResources().getIdentifier("vip_activity_video_font", "layout", getPackageName());
        if (id != 0) {
            setContentView(id);
        } else {
            Log.e("VipVideoFontActivity", "Layout not found: vip_activity_video_font");
        }

        // getStringExtra yields null when the extra is missing; "default" stands in for it both in
        // this log line and in the status text below.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipVideoFontActivity", "VipVideoFontActivity created, scene=" + (scene != null ? scene : "default"));

        // one-time actions in onCreate
        buildChartViewEntity();
        // These ten calls run on the main thread before any view is wired, and each helper builds
        // its own objects, so they share no locals.
        fetchCommonHomeList();
        buildApiModelInfo();
        prepareLayoutXmlInfo();
        updateNotifyModuleStatus();
        setupLocationCameraInfo();
        bindUtilsXmlStatus();
        buildFilterMatchList();
        initSearchPayList();
        bindTokenJsonDetail();

        // Try to find some common views and perform safe operations
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        // Each cast assumes the named view has that type; a view of another type would throw
        // ClassCastException here, outside any try block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;

        // additional views
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Captured by the click listener so the worker thread can pass UI updates back to the main
        // thread, since views must only be changed there.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());

        // Persist simple state between actions
        android.content.SharedPreferences sp0 = getSharedPreferences("VipVideoFontActivity", android.content.Context.MODE_PRIVATE);

        // onResume runs right after onCreate and overwrites this text with the saved summary or
        // "idle", so the scene is shown only briefly.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // init spinner
        if (sp != null) {
            // The list has three fixed choices, and a spinner with a non-empty adapter selects its
            // first item, so type is normally "alpha" rather than "none".
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        if (btnActionId != 0) {
            View v = findViewById(btnActionId);
            if (v != null) {
                v.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // collect inputs
                            String text = et != null ? et.getText().toString() : "";
                            // Each missing view falls back to a default: the text to empty, the
                            // checkbox to false, the type to "none".
                            boolean enable = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group the id is -1, and the mode is taken by
                            // comparing against the looked-up button ids.
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // If the checked id matches neither looked-up id, for example when no
                            // button is checked, mode stays "none".
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";

                            // The checkbox picks the helper: ticked runs buildChartViewEntity,
                            // unticked runs fetchCommonHomeList, and either runs on the main
                            // thread before the status is updated.
                            if (enable) buildChartViewEntity(); else fetchCommonHomeList();

                            // Example: with text "hi", the box ticked, "beta" selected and the
                            // first radio button checked, this reads "Action: hi enable=true
                            // type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + text + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulated background work, result posted to the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0,1), so after the int cast the added
                                    // term is 0 to 399 and the wait is 200 to 599 ms; an interrupt
                                    // only ends the wait early, and the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ie) {}
                                    // Posting to the main looper lets the finished work reset the
                                    // status text and hide the progress view from the right
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Each click starts its own thread, so quick repeated
                                            // clicks leave several pending posts, and each one
                                            // writes the same text and hides the progress view.
                                            if (tv != null) tv.setText("VipVideoFontActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from reading the inputs, the helper call, the
                            // preference write or starting the thread is logged, and the rest of
                            // the click is skipped.
                            Log.w("VipVideoFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // wire a retry button if present
        int btnRetry = btnRetryId;
        // An id of 0 means no such id resource exists, so no retry listener is wired.
        if (btnRetry != 0) {
            View rb = findViewById(btnRetry);
            if (rb != null) {
                final TextView finalTv = tv;
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Re-runs only this helper and leaves the preferences and the progress
                            // view alone; the status shows "Retry" only if the call returns
                            // without throwing.
                            fetchCommonHomeList();
                            if (finalTv != null) finalTv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipVideoFontActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including right after onCreate, and any
        // exception is logged rather than thrown.
        try {
            buildChartViewEntity();
            android.content.SharedPreferences sp = getSharedPreferences("VipVideoFontActivity", android.content.Context.MODE_PRIVATE);
            // A timestamp of 0, the default before any action has been saved, selects "idle";
            // otherwise the text is, for example, "last=5000 type=alpha mode=A", with the time in
            // epoch milliseconds.
            long last = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because the locals from onCreate are not in scope here;
            // the name is the same as onCreate's status view.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(last > 0 ? ("last=" + last + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) {
            Log.w("VipVideoFontActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
