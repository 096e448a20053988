/*
 * An Android screen that shows an optional "scene" string passed in the launching intent, runs ten
 * setup routines, and binds optional views that it finds by resource name rather than by generated
 * id. Each setup routine builds new helper objects, calls init on them and then a fixed list of
 * steps, all synchronously on the main thread. The action button reads the input, checkbox,
 * spinner and radio group, runs one routine, and saves the chosen type, mode and time to
 * SharedPreferences. It then shows a progress view and resets it from a background thread after a
 * short delay. onResume reads those saved values back into the status text.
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

/**
 * 用于接受外部传入的场景/参数并展示基础交互
 */
public class ExtTextMatchActivity extends Activity {
    /**
     * Each routine of this kind creates two new helper objects, calls init on both before any
     * other step, then runs a fixed order of calls. The objects are dropped on return and the
     * activity declares no fields, so nothing is carried from one call to the next.
     */
    private void attachVideoSocketConfig() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        appFeedbackData.init();
        extSortEntity.init();
        appFeedbackData.loadSortedApps();
        appFeedbackData.syncAppLocation();
        appFeedbackData.refreshBaseContact();
        extSortEntity.prepareCommonState();
        extSortEntity.refreshRemoteState();
    }

    private void fetchVideoHelpInfo() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        appFeedbackData.init();
        extSortEntity.init();
        appFeedbackData.loadFeedbackInfo();
        appFeedbackData.loadProPlayer();
        appFeedbackData.refreshModGuide();
        appFeedbackData.parseBaseXml();
        extSortEntity.tickWait();
        extSortEntity.settleQueue();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.pushWebConfig();
    }

    private void initUserFilterData() {
        CoreAuthEntity coreAuthEntity = new CoreAuthEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        coreAuthEntity.init();
        extSortEntity.init();
        coreAuthEntity.runAuthStep();
        coreAuthEntity.checkAuthState();
        coreAuthEntity.syncAuthData();
        coreAuthEntity.refreshAuthCache();
        coreAuthEntity.flushAuthQueue();
        coreAuthEntity.resetAuthFlow();
        extSortEntity.spinDelay();
        extSortEntity.flushPendingTasks();
        extSortEntity.pushWebConfig();
        extSortEntity.refreshJsonCache();
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is checked.
     * On a normal start it therefore runs twice, because onResume follows onCreate; each run
     * starts from new helper objects.
     */
    private void loadDbImageInfo() {
        AuxGuideData auxGuideData = new AuxGuideData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        auxGuideData.init();
        extSortEntity.init();
        auxGuideData.runAppRoutine();
        auxGuideData.runMainBatch();
        auxGuideData.runSearchBatch();
        auxGuideData.runAudioBatch();
        auxGuideData.runWidgetBatch();
        auxGuideData.spinOnce();
        extSortEntity.applyGuideUpdate();
        extSortEntity.tickWait();
        extSortEntity.dispatchCommonEvents();
    }

    private void loadExtensionBrowserData() {
        VipStyleEntity vipStyleEntity = new VipStyleEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipStyleEntity.init();
        extSortEntity.init();
        vipStyleEntity.loadProMainInfo();
        vipStyleEntity.idleSpin5();
        vipStyleEntity.loadXmJsonChain();
        extSortEntity.settleQueue();
        extSortEntity.verifyAuthState();
    }

    private void renderPlayerModelStatus() {
        XmDeviceData xmDeviceData = new XmDeviceData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        xmDeviceData.init();
        extSortEntity.init();
        xmDeviceData.runDeviceStep();
        xmDeviceData.syncDeviceData();
        xmDeviceData.refreshDeviceState();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.tickWait();
    }

    private void setupViewSortCache() {
        BaseXmlData baseXmlData = new BaseXmlData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        baseXmlData.init();
        extSortEntity.init();
        baseXmlData.runXmlRound();
        baseXmlData.runGuideRoundE();
        baseXmlData.idleRoundC();
        baseXmlData.runLocationRoundA();
        extSortEntity.prepareCommonState();
        extSortEntity.settleQueue();
    }

    private void startContactSessionInfo() {
        CoreNotifyData coreNotifyData = new CoreNotifyData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        coreNotifyData.init();
        extSortEntity.init();
        coreNotifyData.runConfigSequence();
        coreNotifyData.runConfigSync();
        coreNotifyData.runModuleBatch();
        extSortEntity.verifyAuthState();
        extSortEntity.flushPendingTasks();
        extSortEntity.prepareCommonState();
        extSortEntity.refreshRemoteState();
    }

    private void startLogHomeInfo() {
        BaseContactData baseContactData = new BaseContactData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        baseContactData.init();
        extSortEntity.init();
        baseContactData.refreshUtilsFour();
        baseContactData.refreshWebDataFour();
        baseContactData.refreshGuideTwice();
        extSortEntity.prepareCommonState();
        extSortEntity.refreshRemoteState();
        extSortEntity.settleQueue();
    }

    /**
     * Runs from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked or missing.
     */
    private void syncTeamGridEntity() {
        CoreEditData coreEditData = new CoreEditData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        coreEditData.init();
        extSortEntity.init();
        coreEditData.runEditStep();
        coreEditData.checkEditState();
        coreEditData.syncEditData();
        coreEditData.refreshEditCache();
        coreEditData.flushEditQueue();
        coreEditData.resetEditFlow();
        extSortEntity.tickWait();
        extSortEntity.commitEditBuffer();
        extSortEntity.playMediaSequence();
        extSortEntity.applyGuideUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. In that case no content view is
        // set, and the wiring below still runs because every id is checked against 0 and every
        // view against null before use.
        int layoutId = getResources().getIdentifier("ext_activity_text_match", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtTextMatchActivity", "Layout not found: ext_activity_text_match");
        }
        // scene stays null when there is no intent or no "scene" extra; the log line and the
        // status text then show "default" instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtTextMatchActivity", "ExtTextMatchActivity created, scene=" + (scene != null ? scene : "default"));
        // All ten routines run in this order before any view is bound. They are not inside a try
        // block, so an exception from any of them leaves onCreate and the views are never wired.
        loadDbImageInfo();
        syncTeamGridEntity();
        startContactSessionInfo();
        initUserFilterData();
        setupViewSortCache();
        startLogHomeInfo();
        loadExtensionBrowserData();
        attachVideoSocketConfig();
        fetchVideoHelpInfo();
        renderPlayerModelStatus();
        // Bind common views
        final String TAG = "ExtTextMatchActivity";
        int viewBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int viewStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int viewProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int viewInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int viewCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int viewRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int viewSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int viewRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are only compared with the group's checked id and are never looked up
        // as views. A missing name gives 0, which never equals the -1 the group returns when
        // nothing is checked.
        int viewRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int viewRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the layout's view has the expected type; a view of another type with
        // the same name would throw ClassCastException here.
        final TextView tv = viewStatus != 0 ? (TextView) findViewById(viewStatus) : null;
        final View progress = viewProgress != 0 ? findViewById(viewProgress) : null;
        final EditText et = viewInput != 0 ? (EditText) findViewById(viewInput) : null;
        final CheckBox cb = viewCheck != 0 ? (CheckBox) findViewById(viewCheck) : null;
        final Spinner spType = viewSpinner != 0 ? (Spinner) findViewById(viewSpinner) : null;
        final RadioGroup rgMode = viewRadioGroup != 0 ? (RadioGroup) findViewById(viewRadioGroup) : null;
        // A handler on the main looper lets the worker thread started by the action button change
        // views, which may only be changed on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file is named after TAG, which equals the literal name onResume opens,
        // so both methods read and write the same stored values.
        final SharedPreferences sp = getSharedPreferences(TAG, Activity.MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner has three fixed entries and selects the first by default, so type is
            // "alpha" unless the user picks another entry.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        // Action button
        if (viewBtn != 0) {
            View btnAction = findViewById(viewBtn);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Every input has a fallback when its view is missing: empty text,
                            // flag false, type "none" and mode "none".
                            String inputStr = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            // With no radio group, the id is -1. With none checked, the group
                            // returns -1, which matches neither button and leaves the mode "none".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checked == viewRadioA) mode = "A";
                            else if (checked == viewRadioB) mode = "B";
                            // call some internal handler
                            if (flag) {
                                // The checkbox picks the routine. A checked box runs
                                // loadDbImageInfo; an unchecked or missing box runs
                                // syncTeamGridEntity.
                                loadDbImageInfo();
                            } else {
                                syncTeamGridEntity();
                            }
                            if (tv != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_a
                                // checked give "Action: hi enable=true type=beta mode=A".
                                tv.setText("Action: " + inputStr + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // simple async simulation
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // apply() writes the preferences asynchronously, and the delay runs on
                            // a new thread so the main thread is not blocked. Each click starts
                            // its own thread, so rapid clicks queue several resets.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 plus a value from 0 up to but not including
                                    // 400, cut to an int, so 200 to 599 ms. An interrupt only
                                    // shortens the wait; the reset is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // The reset replaces the action text shown above with
                                            // a fixed message; the saved values appear again only
                                            // when onResume runs.
                                            if (tv != null) tv.setText("ExtTextMatchActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception's message is logged and nothing is rethrown.
                            // Steps already done, such as new status text or a visible progress
                            // view, stay as they are.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry button
        if (viewRetry != 0) {
            View btnRetry = findViewById(viewRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry always reruns syncTeamGridEntity, whatever the checkbox state,
                            // and saves nothing to the preferences.
                            syncTeamGridEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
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
            // This runs on every resume, including the first one right after onCreate. Unlike
            // onCreate, it is inside the try block, so a failure is only logged.
            loadDbImageInfo();
            SharedPreferences sp = getSharedPreferences("ExtTextMatchActivity", Activity.MODE_PRIVATE);
            // visualize last action timestamp and parameters if stored
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views only in locals.
            int viewStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = viewStatus != 0 ? (TextView) findViewById(viewStatus) : null;
            if (tv != null) {
                String info = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                tv.setText(info);
            }
        } catch (Exception e) {
            Log.w("ExtTextMatchActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
