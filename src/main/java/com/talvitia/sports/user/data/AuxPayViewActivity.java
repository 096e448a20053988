/*
 * Builds a screen from a layout looked up by resource name, runs a fixed series of helper
 * routines, and then connects an action button and a retry button. The action button reads the
 * text field, checkbox, spinner and radio group, and shows a summary. It saves the type, mode and
 * a timestamp to SharedPreferences, shows a progress view, and after a random 200–599 ms wait on a
 * worker thread posts back to the main thread to show "ready" and hide the progress view. onResume
 * reads the same preference keys back and shows the last action or "idle". Each helper creates new
 * objects, calls init on each one, then makes a fixed series of calls and keeps nothing in fields.
 */
package com.talvitia.sports.user.data;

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
 * AuxPayViewActivity（布局 aux_activity_pay_view）
 * 按资源名查找布局与控件：按钮点击时更新状态文本，并把所选类型与模式记录到 SharedPreferences。
 */
public class AuxPayViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout with this name, so the check
        // avoids passing an invalid id to setContentView; with no layout set, every later view
        // lookup finds nothing and the null guards below turn the screen into a no-op.
        int layoutId = getResources().getIdentifier("aux_activity_pay_view", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxPayViewActivity", "Layout not found: aux_activity_pay_view");
        }

        // The "scene" extra may be absent; null falls back to "default" both in the log and in the
        // status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxPayViewActivity", "AuxPayViewActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread, in this fixed order, before any view
        // is wired up, so their total cost delays the first frame.
        startJsonProfileDetail();
        processNetworkFontList();
        attachGraphSystemStatus();
        bindListDataEntity();
        fetchUtilsColorDetail();
        loadUserImageConfig();
        buildFilterImageConfig();
        attachOrderUtilsData();
        prepareResultDeviceData();
        updateViewSensorEntity();
        startFontToolsCache();
        processToolsSocketConfig();
        bindPluginBaseDetail();
        setupFileUserInfo();
        initThemeSearchInfo();

        // UI 控件初始化
        final int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is resolved by name at runtime; 0 means there is no such id, and the matching
        // view is then treated as absent.
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the named views have these widget types; a view of another type would
        // throw ClassCastException here, outside any try block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name that onResume reads, so the values written on click are what onResume
        // later shows.
        final SharedPreferences sp_prefs = getSharedPreferences("AuxPayViewActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // The spinner choices are fixed, and the selected string is stored as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing control falls back to a default: empty text, false,
                            // "none" for type, and -1 for the checked radio id.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // A checked id equal to rb_a gives "A" and rb_b gives "B"; with
                            // nothing checked the id is -1, which matches neither because
                            // getIdentifier only returns 0 or a real id, so mode becomes "none".
                            String mode = (checked == rbAId) ? "A" : (checked == rbBId ? "B" : "none");

                            // The checkbox chooses which helper runs, synchronously, before the
                            // status text is updated.
                            if (enabled) {
                                startJsonProfileDetail();
                            } else {
                                processNetworkFontList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (pb != null) pb.setVisibility(View.VISIBLE);
                            // apply() queues the write without blocking; the millisecond timestamp
                            // is always above 0, which onResume uses to tell "an action happened"
                            // apart from the 0 default.
                            sp_prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The wait is 200 + (int)(random × 400), so 200–599 ms; for
                                    // example, random 0.5 gives 400 ms. An interrupt just ends the
                                    // wait early.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, so the reset
                                    // to "ready" and the hiding of the progress view are posted
                                    // through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("AuxPayViewActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception raised while handling the click is logged with its
                            // message, and the click does nothing more.
                            Log.w("AuxPayViewActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnR = findViewById(btnRetryId);
            if (btnR != null) {
                btnR.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry always runs processNetworkFontList, whatever the checkbox
                            // says, and then shows "Retry"; no delayed reset is scheduled, so that
                            // text stays until the next action or resume.
                            processNetworkFontList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AuxPayViewActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs after onCreate, so this helper runs twice at launch, and its
            // status text replaces the scene text set in onCreate.
            startJsonProfileDetail();
            SharedPreferences sp = getSharedPreferences("AuxPayViewActivity", MODE_PRIVATE);
            // A missing timestamp reads as 0 and gives "idle"; otherwise the raw epoch
            // milliseconds are shown with the saved type and mode, for example "last=1700000000000
            // type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id is looked up again because the views found in onCreate are locals there.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AuxPayViewActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Called from onCreate, onResume and the action button when the box is checked; init is called
     * on both new objects before any other call.
     */
    private void startJsonProfileDetail() {
        CoreSettingData cs = new CoreSettingData();
        ProSystemEntity ps = new ProSystemEntity();
        cs.init();
        ps.init();
        cs.applySettingDefaults();
        cs.readSettingProfile();
        cs.storeSettingProfile();
        ps.refreshCoreMain();
        ps.idleTick();
    }

    /**
     * Called from onCreate, the retry button and the action button when the box is unchecked.
     */
    private void processNetworkFontList() {
        BasePlayerEntity bp = new BasePlayerEntity();
        ProSystemEntity ps = new ProSystemEntity();
        bp.init();
        ps.init();
        bp.runScoreFetch();
        bp.runVipPaymentCycle();
        bp.runSystemFetch();
        ps.refreshDbEntry();
        ps.waitLoop();
    }

    /**
     * Runs once from onCreate; the three info calls are made in load, parse, finish order on one
     * instance.
     */
    private void attachGraphSystemStatus() {
        GenInfoData gi = new GenInfoData();
        ProSystemEntity ps = new ProSystemEntity();
        gi.init();
        ps.init();
        gi.loadInfoHeader();
        gi.parseInfoBody();
        gi.finishInfoRead();
        ps.refreshCoreMainTwice();
        ps.refreshUserDetail();
        ps.refreshViewModel();
    }

    /**
     * Runs once from onCreate; the six calls on the first object all come before any call on the
     * second.
     */
    private void bindListDataEntity() {
        VipSocketData vs = new VipSocketData();
        ProSystemEntity ps = new ProSystemEntity();
        vs.init();
        ps.init();
        vs.runExtBatch();
        vs.runAdapterStyle();
        vs.runResultLoop();
        vs.runAdapterCycle();
        vs.runVipXwCycle();
        vs.spinThreeB();
        ps.loadUserProfile();
        ps.refreshListState();
        ps.refreshAdapterDeep();
        ps.idleLoop();
    }

    /**
     * Runs once from onCreate with fresh instances, like every helper here, so nothing carries
     * over from earlier calls through fields of this activity.
     */
    private void fetchUtilsColorDetail() {
        ExtLocationData el = new ExtLocationData();
        ProSystemEntity ps = new ProSystemEntity();
        el.init();
        ps.init();
        el.runSettingsCycleB();
        el.runVipCycleB();
        el.runAdapterCycle();
        el.runSettingsCycleA();
        el.runNetworkCycle();
        ps.loadScoreUser();
        ps.refreshCoreMainTwice();
        ps.idleTick();
        ps.refreshGenMain();
    }

    /**
     * Runs once from onCreate; init comes first on both objects, then the fetch calls, then the
     * two calls on the second object.
     */
    private void loadUserImageConfig() {
        ProDbData pd = new ProDbData();
        ProSystemEntity ps = new ProSystemEntity();
        pd.init();
        ps.init();
        pd.fetchResultTwice();
        pd.fetchServerOnce();
        pd.fetchDetailTwice();
        ps.idleSync();
        ps.refreshGenMain();
    }

    /**
     * The help-filter calls run prepare, load, scale, apply, cache, release in this order on one
     * instance, so the release comes last.
     */
    private void buildFilterImageConfig() {
        CoreHelpEntity ce = new CoreHelpEntity();
        ProSystemEntity ps = new ProSystemEntity();
        ce.init();
        ps.init();
        ce.prepareHelpFilter();
        ce.loadHelpImages();
        ce.scaleHelpImages();
        ce.applyHelpFilter();
        ce.cacheHelpImages();
        ce.releaseHelpFilter();
        ps.refreshUserExt();
        ps.idleLoop();
    }

    /**
     * Uses its own CoreMainEntity, separate from the one in processToolsSocketConfig; the orders
     * are loaded, sorted, then cached in that sequence.
     */
    private void attachOrderUtilsData() {
        CoreMainEntity cm = new CoreMainEntity();
        ProSystemEntity ps = new ProSystemEntity();
        cm.init();
        ps.init();
        cm.loadMainOrders();
        cm.sortMainOrders();
        cm.cacheMainOrders();
        ps.queryMainData();
        ps.pauseScore();
        ps.syncOrderState();
    }

    /**
     * Runs once from onCreate; the privacy flags are read, checked, then stored, in that order,
     * before the second object's calls.
     */
    private void prepareResultDeviceData() {
        GenPrivacyData gp = new GenPrivacyData();
        ProSystemEntity ps = new ProSystemEntity();
        gp.init();
        ps.init();
        gp.readPrivacyFlags();
        gp.checkPrivacyConsent();
        gp.storePrivacyFlags();
        ps.loadDbRecord();
        ps.refreshDetailApp();
        ps.idleSync();
        ps.pauseLoop();
    }

    /**
     * Runs once from onCreate; all six calls on the first object come before the two load calls on
     * the second.
     */
    private void updateViewSensorEntity() {
        ProWebData pw = new ProWebData();
        ProSystemEntity ps = new ProSystemEntity();
        pw.init();
        ps.init();
        pw.bindMain();
        pw.startLoad();
        pw.playAudio();
        pw.pauseFive();
        pw.pauseSeven();
        pw.renderAux();
        ps.loadScoreUser();
        ps.loadVipData();
    }

    /**
     * Runs once from onCreate; the three chain calls come after the spin and pulse calls on the
     * same instance.
     */
    private void startFontToolsCache() {
        AuxServerData as = new AuxServerData();
        ProSystemEntity ps = new ProSystemEntity();
        as.init();
        ps.init();
        as.spinThree();
        as.pulseTwo();
        as.spinOne();
        as.callPaymentChain();
        as.callPrivacyChain();
        as.callProcessScore();
        ps.refreshWebRepeatedly();
        ps.syncPlayerRepeatedly();
        ps.syncWidgetRepeatedly();
    }

    /**
     * The socket calls run open, configure, check, flush, close in sequence on one instance, so
     * each open is paired with a close within this single call.
     */
    private void processToolsSocketConfig() {
        CoreMainEntity cm = new CoreMainEntity();
        ProSystemEntity ps = new ProSystemEntity();
        cm.init();
        ps.init();
        cm.openMainSocket();
        cm.configureMainSocket();
        cm.checkMainSocket();
        cm.flushMainSocket();
        cm.closeMainSocket();
        ps.refreshDetailApp();
        ps.syncScoreRepeatedly();
    }

    /**
     * Like startJsonProfileDetail, this builds a new CoreSettingData and calls
     * applySettingDefaults, here between validate and commit.
     */
    private void bindPluginBaseDetail() {
        CoreSettingData cs = new CoreSettingData();
        ProSystemEntity ps = new ProSystemEntity();
        cs.init();
        ps.init();
        cs.loadSettingPlugins();
        cs.checkSettingPlugins();
        cs.mergeSettingValues();
        cs.validateSettingValues();
        cs.applySettingDefaults();
        cs.commitSettingValues();
        ps.idleSync();
        ps.loadStyleInfo();
        ps.pauseScore();
        ps.refreshDetailStyle();
    }

    /**
     * Runs once from onCreate; the map calls are made in a fixed order before the four calls on
     * the second object.
     */
    private void setupFileUserInfo() {
        ProMapEntity pm = new ProMapEntity();
        ProSystemEntity ps = new ProSystemEntity();
        pm.init();
        ps.init();
        pm.idleOne();
        pm.applyStyleTwice();
        pm.refreshSettingTwice();
        pm.idleFour();
        pm.fetchLayoutOnce();
        pm.refreshSystemOnce();
        ps.loadUserProfile();
        ps.syncAppDetail();
        ps.refreshAuthWeb();
        ps.refreshFileState();
    }

    /**
     * The last helper in onCreate's sequence; the theme is loaded before it is applied, and the
     * search is cleared after it runs.
     */
    private void initThemeSearchInfo() {
        BaseEditData be = new BaseEditData();
        ProSystemEntity ps = new ProSystemEntity();
        be.init();
        ps.init();
        be.loadEditTheme();
        be.applyEditTheme();
        be.searchEditEntries();
        be.clearEditSearch();
        ps.idleWait();
        ps.refreshExtWidget();
        ps.idleLoop();
    }
}
