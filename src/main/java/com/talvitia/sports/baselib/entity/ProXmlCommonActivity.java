/*
 * Drives a screen whose layout and widgets are looked up by resource name at run time, so a
 * missing one is skipped rather than failing. Creation runs ten helper routines in a fixed order;
 * each builds fresh entity objects, calls init on them and then a fixed list of steps, and keeps
 * nothing between calls. The action button gathers the text field, checkbox, spinner and radio
 * group into a status line. It stores type, mode and time in the activity's shared preferences and
 * shows a progress view that a background thread hides after a short random delay. Resuming reads
 * those preferences back into the status view.
 */
package com.talvitia.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ProXmlCommonActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. Then no content view is set and
        // findViewById later returns null, but every widget below is guarded by a zero or null
        // check, so the screen still starts.
        int l_id = getResources().getIdentifier("pro_activity_xml_common", "layout", getPackageName());
        if (l_id != 0) {            setContentView(l_id);        } else {            android.util.Log.e("ProXmlCommonActivity", "Layout not found: pro_activity_xml_common");        }
        String s = null;
        // The scene extra only seeds the status text; a missing intent or extra falls back to
        // "default".
        if (getIntent() != null) {            s = getIntent().getStringExtra("scene");        }
        if (s == null) s = "default";
        android.util.Log.d("ProXmlCommonActivity", "ProXmlCommonActivity created, scene=" + s);
        // These ten calls are the startup sequence. syncSqlChartDetail also runs on every resume
        // and on an enabled action, and setupSqlFileList runs on a disabled action and on retry,
        // so changing either affects those paths too.
        syncSqlChartDetail();
        setupSqlFileList();
        updateDbSessionData();
        initBrowserDbDetail();
        createCacheTextStatus();
        refreshAuthDataStatus();
        processConfigReportEntity();
        attachAboutSplashList();
        fetchSearchBrowserEntity();
        fetchBaseFileStatus();
        // Each id is 0 when the layout defines no view of that name. The two button ids are only
        // used below to find and wire their views.
        int l_btn_action_id = getResources().getIdentifier("btn_action", "id", getPackageName());
        int l_tv_status_id = getResources().getIdentifier("tv_status", "id", getPackageName());
        int l_progress_loading_id = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int l_et_input_id = getResources().getIdentifier("et_input", "id", getPackageName());
        int l_cb_enable_id = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int l_btn_retry_id = getResources().getIdentifier("btn_retry", "id", getPackageName());

        int l_sp_type_id = getResources().getIdentifier("sp_type", "id", getPackageName());
        int l_rg_mode_id = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // No view is fetched for rb_a or rb_b; the click handler only compares their ids with the
        // group's checked id to choose mode A or B.
        int l_rb_a_id = getResources().getIdentifier("rb_a", "id", getPackageName());
        int l_rb_b_id = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the named views have these widget types. Each local is final so the
        // click listener and the background runnable can capture it.
        final TextView l_tv_status = l_tv_status_id != 0 ? (TextView) findViewById(l_tv_status_id) : null;
        final View l_progress_loading = l_progress_loading_id != 0 ? findViewById(l_progress_loading_id) : null;
        final EditText l_et_input = l_et_input_id != 0 ? (EditText) findViewById(l_et_input_id) : null;
        final CheckBox l_cb_enable = l_cb_enable_id != 0 ? (CheckBox) findViewById(l_cb_enable_id) : null;

        final Spinner l_sp_type = l_sp_type_id != 0 ? (Spinner) findViewById(l_sp_type_id) : null;
        final RadioGroup l_rg_mode = l_rg_mode_id != 0 ? (RadioGroup) findViewById(l_rg_mode_id) : null;

        // Bound to the main looper so the worker thread started on each action can post its UI
        // reset back to the UI thread.
        final Handler l_handler = new Handler(Looper.getMainLooper());
        // Uses the same file name and mode 0 (private) as onResume, so the last_type, last_mode
        // and last_action_ts written here are what that method reads.
        final android.content.SharedPreferences l_prefs = getSharedPreferences("ProXmlCommonActivity", 0);

        // Shows the scene first, but onResume runs right after onCreate and replaces it with
        // "idle" or the last saved action.
        if (l_tv_status != null) {            l_tv_status.setText(s);        }

        // populate the type spinner
        if (l_sp_type != null) {            android.widget.ArrayAdapter<String> l_adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});            l_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);            l_sp_type.setAdapter(l_adapter);        }

        // Example: input "run", checkbox checked, spinner on "beta" and rb_b checked give "Action:
        // run enable=true type=beta mode=B" and run syncSqlChartDetail; an unchecked box runs
        // setupSqlFileList instead. With no radio selected the id is -1 and the mode stays "none".
        // apply() writes the prefs asynchronously. The thread sleeps 200 plus 0 to 399 ms, then
        // posts the "ready" text and hides the progress view on the main thread, even if
        // interrupted. Exceptions are only logged. Retry reruns setupSqlFileList and shows
        // "Retry".
        if (l_btn_action_id != 0) {            View l_btn = findViewById(l_btn_action_id);            if (l_btn != null) {                l_btn.setOnClickListener(new android.view.View.OnClickListener() {                    @Override                    public void onClick(android.view.View v) {                        try {                            String l_input = l_et_input != null ? l_et_input.getText().toString() : "";                            boolean l_enabled = l_cb_enable != null && l_cb_enable.isChecked();                            String l_type = l_sp_type != null && l_sp_type.getSelectedItem() != null                                    ? l_sp_type.getSelectedItem().toString()                                    : "none";                            String l_mode = "none";                            int l_checked = l_rg_mode != null ? l_rg_mode.getCheckedRadioButtonId() : -1;                            if (l_checked == l_rb_a_id) l_mode = "A"; else if (l_checked == l_rb_b_id) l_mode = "B";                            if (l_enabled) syncSqlChartDetail(); else setupSqlFileList();                            final TextView l_tv = l_tv_status;                            if (l_tv != null) {                                l_tv.setText("Action: " + l_input + " enable=" + l_enabled + " type=" + l_type + " mode=" + l_mode);                            }                            if (l_progress_loading != null) l_progress_loading.setVisibility(android.view.View.VISIBLE);                            l_prefs.edit()                                    .putString("last_type", l_type)                                    .putString("last_mode", l_mode)                                    .putLong("last_action_ts", System.currentTimeMillis())                                    .apply();                            new Thread(new Runnable() {                                @Override                                public void run() {                                    try {                                        Thread.sleep(200 + (int)(Math.random() * 400));                                    } catch (InterruptedException ignored) {}                                    l_handler.post(new Runnable() {                                        @Override                                        public void run() {                                            if (l_tv != null) {                                                l_tv.setText("ProXmlCommonActivity ready");                                            }                                            if (l_progress_loading != null) l_progress_loading.setVisibility(android.view.View.GONE);                                        }                                    });                                }                            }).start();                        } catch (Exception e) {                            Log.w("ProXmlCommonActivity", "Action failed: " + e.getMessage());                        }                    }                });            }        }        if (l_btn_retry_id != 0) {            View l_btn = findViewById(l_btn_retry_id);            if (l_btn != null) {                final TextView l_tv_ref = l_tv_status;                l_btn.setOnClickListener(new android.view.View.OnClickListener() {                    @Override                    public void onClick(android.view.View v) {                        try {                            setupSqlFileList();                            if (l_tv_ref != null) l_tv_ref.setText("Retry");                        } catch (Exception e) {                            Log.w("ProXmlCommonActivity", "Retry failed: " + e.getMessage());                        }                    }                });            }        }    }

    /**
     * Runs syncSqlChartDetail on every resume, including right after onCreate, so it runs twice on
     * first launch. The status view is looked up again because onCreate's locals are gone.
     * last_action_ts defaults to 0, so before any action click the view reads "idle"; after one it
     * reads e.g. "last=<millis> type=beta mode=B". Failures are logged, not thrown.
     */
    @Override
    protected void onResume() {        super.onResume();        try {            syncSqlChartDetail();            android.content.SharedPreferences l_prefs = getSharedPreferences("ProXmlCommonActivity", 0);            long l_ts = l_prefs.getLong("last_action_ts", 0L);            String l_type = l_prefs.getString("last_type", "");            String l_mode = l_prefs.getString("last_mode", "");            int l_tv_status_id = getResources().getIdentifier("tv_status", "id", getPackageName());            TextView l_tv = l_tv_status_id != 0 ? (TextView) findViewById(l_tv_status_id) : null;            if (l_tv != null) {                l_tv.setText(l_ts > 0 ? ("last=" + l_ts + " type=" + l_type + " mode=" + l_mode) : "idle");            }        } catch (Exception e) {            Log.w("ProXmlCommonActivity", "onResume action failed: " + e.getMessage());        }    }

    /**
     * Builds a fresh ProDetailData and BaseVideoEntity and inits both, then runs five data steps
     * and four video steps in this order. Nothing is stored, so each call starts from new objects.
     */
    private void processConfigReportEntity() {            ProDetailData l_entity = new ProDetailData();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.refreshBaseSensorAlt();        l_entity.refreshProMessage();        l_entity.refreshVipFont();        l_entity.refreshBaseSensor();        l_entity.pauseFourB();        l_video.idleTickOne();        l_video.syncVipThemeFlow();        l_video.syncAppComponentFlow();        l_video.syncGenExtensionFlow();    }

    /**
     * Same pattern with VipResultEntity: three result flows, then two video syncs. It is called
     * only from onCreate.
     */
    private void refreshAuthDataStatus() {            VipResultEntity l_entity = new VipResultEntity();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.runVideoResultFlow();        l_entity.runVipMessageResultFlow();        l_entity.runAuthResultFlow();        l_video.syncGenExtensionFlow();        l_video.syncCoreStatusFlowTwo();    }

    /**
     * Runs four VipResultEntity flows, then four video steps. It also reruns on a disabled action
     * and on each retry, so its cost repeats on every such click.
     */
    private void setupSqlFileList() {            VipResultEntity l_entity = new VipResultEntity();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.runVipMessageResultFlow();        l_entity.runPayResultFlow();        l_entity.runModSystemResultFlow();        l_entity.runComponentResultFlow();        l_video.syncXmDbFlow();        l_video.idleTickFour();        l_video.syncProMessageFlow();        l_video.idleTickSeven();    }

    /**
     * ProTeamEntity runs load, check, sync, sort and flush in that order before four video steps;
     * only onCreate calls it.
     */
    private void createCacheTextStatus() {            ProTeamEntity l_entity = new ProTeamEntity();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.runTeamLoadStep();        l_entity.runTeamCheckStep();        l_entity.runTeamSyncStep();        l_entity.runTeamSortStep();        l_entity.runTeamFlushStep();        l_video.syncCorePayFlow();        l_video.syncGenExtensionFlow();        l_video.idleTickFive();        l_video.syncGenManagerState();    }

    /**
     * GenManagerEntity's three chain calls come before four video syncs; it is called only from
     * onCreate.
     */
    private void fetchSearchBrowserEntity() {            GenManagerEntity l_entity = new GenManagerEntity();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.corePayRefresh();        l_entity.themeUtilsChain();        l_entity.managerStatusChain();        l_video.syncVipApiFlowTwo();        l_video.syncProMessageFlow();        l_video.syncVipSplashFlowOne();        l_video.syncVipSplashFlowTwo();    }

    /**
     * BaseUserData runs load, check, sync, cache and flush, then four video steps; it is called
     * only from onCreate.
     */
    private void updateDbSessionData() {            BaseUserData l_entity = new BaseUserData();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.runUserLoadFlow();        l_entity.runUserCheckFlow();        l_entity.runUserSyncFlow();        l_entity.runUserCacheFlow();        l_entity.runUserFlushFlow();        l_video.syncVipThemeFlow();        l_video.syncCorePayFlow();        l_video.idleTickOne();        l_video.syncModXmlFlow();    }

    /**
     * BaseSensorEntity runs init, read, check, merge and flush, then two video syncs.
     * attachAboutSplashList uses the same entity type with a different step order, but each builds
     * its own instance.
     */
    private void initBrowserDbDetail() {            BaseSensorEntity l_entity = new BaseSensorEntity();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.runSensorInitFlow();        l_entity.runSensorReadFlow();        l_entity.runSensorCheckFlow();        l_entity.runSensorMergeFlow();        l_entity.runSensorFlushFlow();        l_video.syncVipSplashFlowTwo();        l_video.syncAppClientState();    }

    /**
     * ModPayData's edit, lookup and idle steps run, then two video syncs; it is called only from
     * onCreate.
     */
    private void fetchBaseFileStatus() {            ModPayData l_entity = new ModPayData();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.editPayDetail();        l_entity.lookupPayMatch();        l_entity.idlePayTick();        l_video.syncProLoginFlow();        l_video.syncXmDbState();    }

    /**
     * A second BaseSensorEntity sequence: scan, poll, sort, check and read, then two video syncs.
     */
    private void attachAboutSplashList() {            BaseSensorEntity l_entity = new BaseSensorEntity();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.runSensorScanFlow();        l_entity.runSensorPollFlow();        l_entity.runSensorSortFlow();        l_entity.runSensorCheckFlow();        l_entity.runSensorReadFlow();        l_video.syncProMessageFlow();        l_video.syncVipAuthFlowTwo();    }

    /**
     * Runs six ModNotifyEntity steps, then two video steps. This is the most-called helper: it
     * runs from onCreate, on every onResume and on each enabled action.
     */
    private void syncSqlChartDetail() {            ModNotifyEntity l_entity = new ModNotifyEntity();        BaseVideoEntity l_video = new BaseVideoEntity();        l_entity.init();        l_video.init();        l_entity.waitNotifyIdle();        l_entity.measureNotifyDelay();        l_entity.showNotifyFont();        l_entity.sendNotifyAck();        l_entity.mergeNotifyGroup();        l_entity.clearNotifyBadge();        l_video.idleTickFive();        l_video.pollSensorRecursively();    }

}
