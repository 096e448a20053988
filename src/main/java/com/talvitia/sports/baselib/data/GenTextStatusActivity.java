/*
 * Sets up a screen whose layout and widgets are found by name at runtime, so any of them may be
 * missing and each use is null-guarded. onCreate runs a fixed series of private helper routines,
 * then binds a spinner, an action button and a retry button. The action button reads the input
 * field, checkbox, spinner and radio group into the status text, saves type, mode and a timestamp
 * to private shared preferences, and shows a progress view. A background thread then waits briefly
 * and posts a reset back to the main thread. onResume reads those same preference keys back to
 * show the last action or "idle".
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

public class GenTextStatusActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first so the framework finishes its own activity setup before any content view
        // is set or views are looked up.
        super.onCreate(savedInstanceState);

        // 加载布局（动态查找，无需在代码中引用 R.*）
        int layoutId = getResources().getIdentifier("gen_activity_text_status", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has that name; then no content view is set and
        // later view lookups can come back empty, which the null checks below absorb.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("GenTextStatusActivity", "Layout not found: gen_activity_text_status");
        }

        // 读取传入数据
        String scene = null;
        // scene stays null when the intent carries no "scene" extra; the log and the status text
        // then show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenTextStatusActivity", "GenTextStatusActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread, in this fixed order, before any
        // widget is bound. Each one builds its own new instances locally, so no object from one
        // helper carries over to the next.
        createPayDataCache();
        processAuthBrowserData();
        applySearchExtensionData();
        processManagerCommonConfig();
        createTeamLoginDetail();
        attachSystemJsonInfo();
        processSortDeviceEntity();
        updateEditEntityEntity();
        fetchImageChatStatus();
        applyListDeviceStatus();
        fetchDbHelpList();
        refreshOrderHomeDetail();
        setupSystemSearchCache();
        setupLocationFeedbackCache();
        initCoreVideoData();

        // === 读取控件并绑定动作与数据 ===
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are final so the anonymous click listeners and the posted Runnable can capture
        // them.
        final TextView tv = statusTvId != 0 ? (TextView) findViewById(statusTvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;
        // 数据绑定：按 scene 初始化界面状态
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file name that onResume reads, so keys written on click are visible
        // there; MODE_PRIVATE keeps the file to this app.
        final SharedPreferences sp = getSharedPreferences("GenTextStatusActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (spinner != null) {
            // Fixed three-entry list; the selected entry's text becomes the "type" recorded on
            // each action click.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        // 事件绑定：点击执行多函数，具备异常防护与状态反馈
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty text, enabled
                            // false, and type "none".
                            String txt = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spinner != null && spinner.getSelectedItem() != null) ? spinner.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1
                            // also stands in for an absent group, so mode stays "none". For
                            // example, with rb_b checked, id equals rbBId and mode becomes "B".
                            int id = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (id == rbAId) mode = "A";
                            else if (id == rbBId) mode = "B";
                            // The checkbox picks which helper reruns on this click: checked runs
                            // createPayDataCache, unchecked runs processAuthBrowserData. Either
                            // one runs on the main thread before the status text changes.
                            if (enabled) createPayDataCache(); else processAuthBrowserData();
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes asynchronously, and these three keys are exactly the
                            // ones onResume reads. For example, after choosing "beta" and rb_a,
                            // "beta", "A" and the current epoch milliseconds are stored.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // 模拟异步处理
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // An interrupt only shortens the wait; the reset below is
                                    // still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Posting through mainHandler runs the reset on the UI thread,
                                    // replacing the action summary with "ready" and hiding the
                                    // progress view.
                                    mainHandler.post(new Runnable() { @Override public void run() {
                                        if (tv != null) tv.setText("GenTextStatusActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }});
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Failures inside the click are logged and swallowed so a click cannot
                            // end the activity; the worker thread's body lies outside this try.
                            Log.w("GenTextStatusActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only processAuthBrowserData and sets the text; it writes no preferences and
        // leaves the progress view as it is.
        if (retryBtnId != 0) {
            View retry = findViewById(retryBtnId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            processAuthBrowserData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("GenTextStatusActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so the scene text set there is replaced at once
        // by either the stored summary or "idle".
        super.onResume();
        try {
            // createPayDataCache therefore runs on every return to the foreground, in addition to
            // its run in onCreate.
            createPayDataCache();
            SharedPreferences sp = getSharedPreferences("GenTextStatusActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default, means no action has been recorded, and the
            // text shows "idle". After a click that saved "gamma" and "B", it shows "last=<millis>
            // type=gamma mode=B".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate keeps its views only in local variables,
            // not in fields.
            int statusTvId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tv2 = statusTvId2 != 0 ? (TextView) findViewById(statusTvId2) : null;
            if (tv2 != null) {
                tv2.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            // One catch covers the helper, the preference reads and the view update, so a failure
            // leaves the previous status text in place.
            Log.w("GenTextStatusActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    // ==== 各实体的初始化与处理步骤 ====
    private void createPayDataCache() {
        // Every helper follows the same pattern: a fresh data object paired with a fresh
        // ExtSortEntity, init() called on both before any other call, then the other calls in a
        // fixed order.
        AuxConfigData data = new AuxConfigData(); ExtSortEntity sort = new ExtSortEntity();
        data.init(); sort.init();
        data.applyProAuth(); data.loadProStyle(); data.refreshXmViewData();
        sort.sequencePlay(); sort.refreshJsonCache(); sort.waitBriefly();
    }
    private void processAuthBrowserData() {
        // Besides onCreate, this helper is also run by the action button when unchecked and by the
        // retry button.
        XmJsonEntity entity = new XmJsonEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.readJsonSource(); entity.mergeJsonNodes(); entity.normalizeJsonKeys(); entity.queryJsonPath(); entity.clearJsonCache();
        sort.pushWebConfig(); sort.commitEditBuffer(); sort.resolveAuthToken(); sort.refreshRemoteState();
    }
    private void applySearchExtensionData() {
        ModSensorEntity entity = new ModSensorEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.refreshSensorState(); entity.syncAboutState(); entity.syncVipPay(); entity.resetSensorState(); entity.readSensorValues();
        sort.flushPendingTasks(); sort.pushWebConfig(); sort.sequencePlay();
    }
    private void processManagerCommonConfig() {
        AppFeedbackData data = new AppFeedbackData(); ExtSortEntity sort = new ExtSortEntity();
        data.init(); sort.init();
        data.loadSortedApps(); data.prepareFeedbackCache(); data.refreshBaseApp(); data.collectFeedbackInfo(); data.clearFeedbackDraft();
        sort.flushPendingTasks(); sort.purgeStaleEntries(); sort.validateRecords();
    }
    private void createTeamLoginDetail() {
        GenCommonEntity entity = new GenCommonEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.syncSortEntity(); entity.refreshAboutState(); entity.syncVipPay(); entity.loadCommonConfig(); entity.clearCommonState();
        sort.resolveAuthToken(); sort.dispatchCommonEvents(); sort.sequencePlay();
    }
    private void attachSystemJsonInfo() {
        // Uses a new XmJsonEntity, separate from the one in processAuthBrowserData, so the two
        // helpers share no instance.
        XmJsonEntity entity = new XmJsonEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.loadJsonBase(); entity.parseJsonFields(); entity.saveJsonCache(); entity.readJsonSource();
        sort.refreshJsonCache(); sort.verifyAuthState(); sort.refreshRemoteState();
    }
    private void processSortDeviceEntity() {
        ExtTextData data = new ExtTextData(); ExtSortEntity sort = new ExtSortEntity();
        data.init(); sort.init();
        data.loadTextSource(); data.parseTextLines(); data.trimTextLines(); data.formatTextBlock(); data.cacheTextBlock(); data.clearTextBuffer();
        sort.refreshJsonCache(); sort.tickWait(); sort.refreshRemoteState(); sort.waitBriefly();
    }
    private void updateEditEntityEntity() {
        ProMediaData data = new ProMediaData(); ExtSortEntity sort = new ExtSortEntity();
        data.init(); sort.init();
        data.refreshMediaCache(); data.prepareMediaBuffer(); data.releaseMediaBuffer();
        sort.verifyAuthState(); sort.pushWebConfig(); sort.purgeStaleEntries();
    }
    private void fetchImageChatStatus() {
        // This VipCoreEntity is local to this call; setupSystemSearchCache creates its own.
        VipCoreEntity entity = new VipCoreEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.startCoreSession(); entity.loadCoreState(); entity.releaseCoreSession();
        sort.verifyAuthState(); sort.commitEditBuffer(); sort.checkSortOrder();
    }
    private void applyListDeviceStatus() {
        VipMediaEntity entity = new VipMediaEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.loadAppSort(); entity.reloadCache(); entity.refreshGuide(); entity.loadListData();
        sort.commitEditBuffer(); sort.refreshJsonCache(); sort.resolveAuthToken(); sort.tickWait();
    }
    private void fetchDbHelpList() {
        // Six calls on the entity run before any on the ExtSortEntity, in the order written.
        AppLocationEntity entity = new AppLocationEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.syncExtText(); entity.loadExtFile(); entity.updateTileState();
        entity.loadProAuthCache(); entity.loadVipList(); entity.refreshAppAbout();
        sort.prepareCommonState(); sort.tickWait(); sort.resolveAuthToken();
    }
    private void refreshOrderHomeDetail() {
        VipContactEntity entity = new VipContactEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.loadContactList(); entity.sortContacts(); entity.refreshContactCache(); entity.syncContactState();
        sort.tickWait(); sort.checkSortOrder();
    }
    private void setupSystemSearchCache() {
        // A second, independent VipCoreEntity; its six search-related calls run in sequence before
        // the four ExtSortEntity calls.
        VipCoreEntity entity = new VipCoreEntity(); ExtSortEntity sort = new ExtSortEntity();
        entity.init(); sort.init();
        entity.initSearchIndex(); entity.loadSearchHistory(); entity.buildSearchCache(); entity.syncSearchCache(); entity.trimSearchCache(); entity.saveSearchCache();
        sort.prepareCommonState(); sort.pushWebConfig(); sort.sequencePlay(); sort.dispatchCommonEvents();
    }
    private void setupLocationFeedbackCache() {
        AppWidgetData data = new AppWidgetData(); ExtSortEntity sort = new ExtSortEntity();
        data.init(); sort.init();
        data.initWidgetState(); data.loadWidgetConfig(); data.refreshWidgetViews(); data.notifyWidgetUpdate();
        sort.validateRecords(); sort.resolveAuthToken(); sort.checkSortOrder(); sort.sequencePlay();
    }
    private void initCoreVideoData() {
        // Last helper in onCreate's sequence; widget binding starts only after it returns.
        CoreSearchData data = new CoreSearchData(); ExtSortEntity sort = new ExtSortEntity();
        data.init(); sort.init();
        data.runGuideLookup(); data.runConfigProbe(); data.runAboutLookup();
        sort.refreshRemoteState(); sort.validateRecords();
    }
}
