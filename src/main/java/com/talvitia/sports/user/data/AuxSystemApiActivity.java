/*
 * Builds a screen whose layout and controls are all found by resource name at run time, so each
 * missing name is skipped instead of failing. onCreate first runs sixteen private helper routines
 * in a fixed order. Each helper makes fresh data objects and calls their steps in sequence.
 * onCreate then wires an action button, which reads the input controls, shows a summary, saves the
 * type, mode and time to SharedPreferences and clears a progress view after a short random delay
 * on a worker thread. onResume reads those saved values back into the status text.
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
 * 按资源名查找布局与控件的 Activity，
 * 最近一次操作保存在 SharedPreferences 中，onResume 时显示
 */
public class AuxSystemApiActivity extends Activity {

    /**
     * Runs once per instance: sets the layout, logs the scene, runs the helper routines, then
     * binds the optional controls and their click handlers.
     */
    @Override
    protected void onCreate(Bundle instance) {
        super.onCreate(instance);
        // 按名称查找布局
        int layoutId = getResources().getIdentifier("aux_activity_system_api", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set, and every later findViewById yields null, which each use below checks for.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // 如果没有对应 layout，记录错误
            Log.e("AuxSystemApiActivity", "Layout not found: aux_activity_system_api");
        }

        // 接收外部传入的参数（intent extra "scene"）
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // A missing intent or a missing "scene" extra is logged as "default".
        Log.d("AuxSystemApiActivity", "AuxSystemApiActivity created, scene=" + (scene == null ? "default" : scene));

        // The helpers run synchronously on the UI thread before any view is touched. Each one
        // builds new objects and returns nothing, so running them in a different order changes
        // only the order of their calls.
        initBaseJsonEntity();
        fetchMainAboutInfo();
        syncThemeBaseData();
        createNetworkMediaInfo();
        applyHtmlSearchStatus();
        updateSplashNetworkDetail();
        fetchOrderDeviceDetail();
        setupConfigSqlStatus();
        fetchListFeedbackList();
        refreshModelBrowserList();
        createScoreOrderEntity();
        fetchContactScoreStatus();
        startEntityThemeConfig();
        updateResultMediaInfo();
        loadGridDataStatus();
        fetchDbFilterConfig();


        // 常用占位控件绑定（若 layout 中存在这些 id）
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // findViewById can still return null when the id exists but is not in the current layout,
        // so every use of these locals checks for null.
        final TextView tv = (idStatus != 0) ? findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idInput != 0) ? findViewById(idInput) : null;
        final CheckBox cb = (idCheckbox != 0) ? findViewById(idCheckbox) : null;
        final Spinner spType = (idSpinner != 0) ? findViewById(idSpinner) : null;
        final RadioGroup rgMode = (idRadioGroup != 0) ? findViewById(idRadioGroup) : null;

        // Bound to the main looper so the worker thread in the click handler can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name that onResume reads, so the values saved on click show up there
        // after the next resume.
        final SharedPreferences prefs = getSharedPreferences("AuxSystemApiActivity", Context.MODE_PRIVATE);

        // 初始化 UI 值
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // Spinner 填充（占位数据）
        if (spType != null) {
            // Three fixed entries. A spinner with an adapter starts on position 0, so the type is
            // "alpha" until the user picks another.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (idAction != 0) {
            View btn = findViewById(idAction);
            if (btn != null) {
                final EditText finalEt = et;
                final CheckBox finalCb = cb;
                final Spinner finalSpType = spType;
                final RadioGroup finalRgMode = rgMode;
                final int finalIdRadioA = idRadioA;
                final int finalIdRadioB = idRadioB;
                final TextView finalTv = tv;
                final View finalProgress = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing controls fall back to neutral values: an empty input,
                            // enabled false, type "none" and checked id -1.
                            String input = (finalEt != null) ? finalEt.getText().toString() : "";
                            boolean enabled = (finalCb != null) && finalCb.isChecked();
                            String type = (finalSpType != null && finalSpType.getSelectedItem() != null) ? finalSpType.getSelectedItem().toString() : "none";
                            int checkedId = (finalRgMode != null) ? finalRgMode.getCheckedRadioButtonId() : -1;
                            String mode;
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // matches neither id, so the mode becomes "none". If rb_b is checked,
                            // the mode becomes "B".
                            if (checkedId == finalIdRadioA) mode = "A";
                            else if (checkedId == finalIdRadioB) mode = "B";
                            else mode = "none";

                            // The checkbox picks which helper runs. It runs synchronously before
                            // the status text changes.
                            if (enabled) initBaseJsonEntity();
                            else fetchMainAboutInfo();

                            // Example: input "abc", box checked, "beta" selected and rb_a checked
                            // gives "Action: abc enable=true type=beta mode=A".
                            if (finalTv != null) finalTv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);

                            // 保存偏好到 SharedPreferences
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟后台任务并更新 UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 to 599
                                        // ms. An interrupt only ends the sleep early, and the UI
                                        // reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) { }
                                    // View changes must run on the main thread, so the reset of
                                    // the status text and the hiding of the progress view are
                                    // posted through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalTv != null) finalTv.setText("AuxSystemApiActivity ready");
                                            if (finalProgress != null) finalProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception thrown while reading the controls or starting the work
                            // is only logged. If it happens before the thread starts, the progress
                            // view stays in whatever state it reached.
                            Log.w("AuxSystemApiActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // 可选重试按钮
        if (idRetry != 0) {
            // Retry re-runs fetchMainAboutInfo and sets the text to "Retry". It does not touch the
            // progress view or the saved preferences.
            View retry = findViewById(idRetry);
            if (retry != null) {
                final TextView finalTv = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchMainAboutInfo();
                            if (finalTv != null) finalTv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AuxSystemApiActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and again on each return to the foreground. It calls initBaseJsonEntity
     * every time, then rebuilds the status text from the saved values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            initBaseJsonEntity();
            // 恢复上次 UI 状态（从 SharedPreferences 读取）
            SharedPreferences prefs = getSharedPreferences("AuxSystemApiActivity", Context.MODE_PRIVATE);
            // The defaults cover a first run. With no saved action, ts is 0 and the text is
            // "idle". Otherwise it reads, for example, "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps its views only in locals, not in
            // fields.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatus != 0) ? findViewById(idStatus) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception ex) {
            // A failure is logged, and the status text keeps whatever it showed before.
            Log.w("AuxSystemApiActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Also run by each onResume and by a click while the checkbox is ticked. Like every helper
     * below, it creates one data object and one ProSystemEntity and calls init on both before any
     * other step.
     */
    private void initBaseJsonEntity() {
        GenDetailEntity json = new GenDetailEntity();
        ProSystemEntity sys = new ProSystemEntity();
        json.init();
        sys.init();
        json.prepareDetailJson();
        json.parseDetailFields();
        json.mergeDetailState();
        json.finishDetailBuild();
        sys.loadDbRecord();
        sys.loadScoreUser();
        sys.refreshUserDetail();
    }

    /**
     * Shared by onCreate, the retry button and a click while the checkbox is unticked, so changes
     * here affect all three paths.
     */
    private void fetchMainAboutInfo() {
        BaseEditData edit = new BaseEditData();
        ProSystemEntity ctrl = new ProSystemEntity();
        edit.init();
        ctrl.init();
        edit.prepareEditForm();
        edit.loadEditFields();
        edit.validateEditInput();
        edit.applyEditChanges();
        edit.syncEditDraft();
        edit.finishEditSession();
        ctrl.syncCoreMainRepeatedly();
        ctrl.refreshCoreMainTwice();
        ctrl.syncPlayerRepeatedly();
    }

    private void syncThemeBaseData() {
        ProDbData db = new ProDbData();
        ProSystemEntity sys = new ProSystemEntity();
        db.init();
        sys.init();
        db.fetchResultTwice();
        db.idleTwoD();
        db.loadPayOnce();
        db.bindAdapterTwice();
        db.idleTwoB();
        db.idleFour();
        sys.refreshUserDetail();
        sys.idleTickTwo();
        sys.refreshStyleInfo();
        sys.applyScoreAdapter();
    }

    private void createNetworkMediaInfo() {
        ProWebData web = new ProWebData();
        ProSystemEntity sys = new ProSystemEntity();
        web.init();
        sys.init();
        web.collectSettle();
        web.saveSettings();
        web.editBase();
        web.bindMain();
        web.updateScore();
        web.deliverMessage();
        sys.loadScoreUser();
        sys.refreshAdapterDeep();
        sys.refreshCoreMain();
    }

    private void applyHtmlSearchStatus() {
        CoreResultData result = new CoreResultData();
        ProSystemEntity sys = new ProSystemEntity();
        result.init();
        sys.init();
        result.loadResultPage();
        result.filterResultItems();
        result.publishResultStatus();
        sys.applyScoreAdapter();
        sys.syncVipAudioRepeatedly();
        sys.loadServerInfo();
        sys.refreshDetailApp();
    }

    private void updateSplashNetworkDetail() {
        GenScoreEntity score = new GenScoreEntity();
        ProSystemEntity sys = new ProSystemEntity();
        score.init();
        sys.init();
        score.prepareScoreBoard();
        score.loadScoreRows();
        score.updateScoreTotals();
        score.publishScoreDetail();
        sys.syncSystemState();
        sys.refreshUserExt();
    }

    private void fetchOrderDeviceDetail() {
        VipSocketData vip = new VipSocketData();
        ProSystemEntity sys = new ProSystemEntity();
        vip.init();
        sys.init();
        vip.runAuxCycle();
        vip.spinThreeB();
        vip.runAdapterStyle();
        sys.refreshCoreMain();
        sys.loadStyleInfo();
        sys.syncInfoRepeatedly();
        sys.loadScoreUser();
    }

    private void setupConfigSqlStatus() {
        ExtWidgetData widget = new ExtWidgetData();
        ProSystemEntity sys = new ProSystemEntity();
        widget.init();
        sys.init();
        widget.runQuadScoreFlow();
        widget.runQuadDetailAltFlow();
        widget.runQuadSocketFlow();
        sys.queryResults();
        sys.refreshExtWidget();
    }

    private void fetchListFeedbackList() {
        VipPayData pay = new VipPayData();
        ProSystemEntity sys = new ProSystemEntity();
        pay.init();
        sys.init();
        pay.runViewCycle();
        pay.spinFive();
        pay.runStyleCycle();
        pay.spinOne();
        pay.runSocketCycle();
        sys.refreshDetailApp();
        sys.refreshStyleInfo();
    }

    private void refreshModelBrowserList() {
        ExtLocationData location = new ExtLocationData();
        ProSystemEntity sys = new ProSystemEntity();
        location.init();
        sys.init();
        location.runFilterCycle();
        location.runMainCycleA();
        location.runMessageCycle();
        location.runSettingsCycleA();
        location.runNetworkCycle();
        sys.loadStyleInfo();
        sys.syncSystemState();
        sys.refreshDetailStyle();
        sys.loadServerInfo();
    }

    private void createScoreOrderEntity() {
        // Each helper makes its own AppNetworkData, so this instance and the one in
        // startEntityThemeConfig share nothing, although both call refreshDbSync.
        AppNetworkData network = new AppNetworkData();
        ProSystemEntity sys = new ProSystemEntity();
        network.init();
        sys.init();
        network.dispatchWebRefresh();
        network.dispatchEditLoad();
        network.refreshDbSync();
        sys.syncAdapterRepeatedly();
        sys.idleWait();
        sys.refreshWebRepeatedly();
    }

    private void fetchContactScoreStatus() {
        CoreHelpEntity help = new CoreHelpEntity();
        ProSystemEntity sys = new ProSystemEntity();
        help.init();
        sys.init();
        help.loadHelpTopics();
        help.loadHelpContacts();
        help.matchHelpScore();
        help.updateHelpStatus();
        help.finishHelpQuery();
        sys.refreshAuthRepeatedly();
        sys.loadUserProfile();
    }

    private void startEntityThemeConfig() {
        AppNetworkData network = new AppNetworkData();
        ProSystemEntity sys = new ProSystemEntity();
        network.init();
        sys.init();
        network.refreshProDbCache();
        network.refreshWidgetState();
        network.refreshDbSync();
        sys.idleWait();
        sys.syncExtMainRepeatedly();
        sys.refreshWebRepeatedly();
        sys.refreshAuthWeb();
    }

    private void updateResultMediaInfo() {
        ModViewEntity view = new ModViewEntity();
        ProSystemEntity sys = new ProSystemEntity();
        view.init();
        sys.init();
        view.detailEditCall();
        view.mainCall();
        view.privacyRecurse();
        view.detailCall();
        view.loopMapCall();
        view.loopHelpCall();
        sys.applyScoreAdapter();
        sys.syncPlayerRepeatedly();
        sys.refreshAdapterDeep();
        sys.syncCoreMainRepeatedly();
    }

    private void loadGridDataStatus() {
        VipAudioEntity audio = new VipAudioEntity();
        ProSystemEntity sys = new ProSystemEntity();
        audio.init();
        sys.init();
        audio.chainDelta();
        audio.chainEta();
        audio.chainEpsilon();
        audio.chainKappa();
        audio.chainTheta();
        audio.chainIota();
        sys.syncScoreRepeatedly();
        sys.syncWidgetRepeatedly();
    }

    private void fetchDbFilterConfig() {
        // A new ProWebData, separate from the one in createNetworkMediaInfo, so no object state
        // carries over between the two helpers.
        ProWebData web = new ProWebData();
        ProSystemEntity ctrl = new ProSystemEntity();
        web.init();
        ctrl.init();
        web.loadDetails();
        web.loadInfoSet();
        web.pauseFourB();
        web.loadVipData();
        web.computeScore();
        web.pauseSix();
        ctrl.refreshViewModel();
        ctrl.syncExtMainRepeatedly();
    }
}
