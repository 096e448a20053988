/*
 * Builds a screen from a layout looked up by name, runs a fixed series of private helper routines,
 * then wires optional widgets to an action button and a retry button, and on resume shows the last
 * saved action. Each helper creates its own local objects, calls init on every one before any
 * other method, runs a fixed call sequence, and then drops them, so no helper state outlives a
 * call. Widgets are resolved by resource name, and an id of 0 means the widget is treated as
 * absent. The action button writes last_type, last_mode and last_action_ts to the
 * "VipFileMatchActivity" preferences file, and onResume reads those same keys back.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class VipFileMatchActivity extends Activity {
        /**
         * Runs once, from onCreate; the AppDetailData calls all finish before any ProSystemEntity
         * call beyond init.
         */
        private void applyCacheSystemData() {
            AppDetailData detailData = new AppDetailData();
            ProSystemEntity systemEntity = new ProSystemEntity();
            detailData.init();
            systemEntity.init();
            detailData.repeatEditSync();
            detailData.auxWidgetSync();
            detailData.databaseSync();
            systemEntity.refreshCoreMainTwice();
            systemEntity.syncPlayerRepeatedly();
            systemEntity.applyCacheState();
        }

        /**
         * Called from onCreate, again from onResume, and from the action button when the checkbox
         * is checked, so on a first launch it runs at least twice, each time with new instances.
         */
        private void attachAdapterGuideConfig() {
            VipSocketData socketData = new VipSocketData();
            ProSystemEntity systemEntity = new ProSystemEntity();
            socketData.init();
            systemEntity.init();
            socketData.spinThreeB();
            socketData.runEditCycle();
            socketData.runGuideStep();
            socketData.spinOneB();
            socketData.runWebBatch();
            systemEntity.refreshWebStatus();
            systemEntity.queryResults();
            systemEntity.refreshAuthWeb();
        }

        /**
         * The CoreResultData sequence goes prepare, collect, merge, validate, notify, then clear,
         * and all of it completes before the ProSystemEntity calls start.
         */
        private void attachListNotifyData() {
            CoreResultData resultData = new CoreResultData();
            ProSystemEntity systemEntity = new ProSystemEntity();
            resultData.init();
            systemEntity.init();
            resultData.prepareResult();
            resultData.collectResult();
            resultData.mergeResult();
            resultData.validateResult();
            resultData.notifyResult();
            resultData.clearResult();
            systemEntity.idleWait();
            systemEntity.applyScoreAdapter();
            systemEntity.notifyListState();
            systemEntity.syncAppDetail();
        }

        /**
         * Only onCreate calls this; both objects are local, so nothing it sets up is reachable
         * afterwards.
         */
        private void attachThemeDeviceData() {
            ModReportEntity reportEntity = new ModReportEntity();
            ProSystemEntity systemEntity = new ProSystemEntity();
            reportEntity.init();
            systemEntity.init();
            reportEntity.reloadLayouts();
            reportEntity.spinIdleB();
            reportEntity.refreshReport();
            reportEntity.applyStyles();
            reportEntity.spinIdleC();
            systemEntity.syncCoreMainRepeatedly();
            systemEntity.syncWidgetDetail();
        }

        /**
         * Only onCreate calls this; the six CoreStyleEntity calls run in a fixed order before the
         * two ProSystemEntity calls.
         */
        private void bindDetailLogList() {
            CoreStyleEntity styleEntity = new CoreStyleEntity();
            ProSystemEntity systemEntity = new ProSystemEntity();
            styleEntity.init();
            systemEntity.init();
            styleEntity.loadStyle();
            styleEntity.applyStyle();
            styleEntity.resetStyle();
            styleEntity.cacheStyle();
            styleEntity.syncStyle();
            styleEntity.refreshStyle();
            systemEntity.queryMainData();
            systemEntity.refreshWebStatus();
        }

        /**
         * Unlike most helpers, the ProSystemEntity calls come first here, and the GenDetailEntity
         * calls follow them.
         */
        private void loadSocketLocationList() {
            ProSystemEntity systemEntity = new ProSystemEntity();
            GenDetailEntity detailEntity = new GenDetailEntity();
            systemEntity.init();
            detailEntity.init();
            systemEntity.syncVipAudioRepeatedly();
            systemEntity.refreshUserDetail();
            systemEntity.loadScoreUser();
            systemEntity.idleSync();
            detailEntity.loadDetail();
            detailEntity.syncDetail();
            detailEntity.cacheDetail();
        }

        /**
         * Only onCreate calls this; the four ExtWidgetData calls precede the two ProSystemEntity
         * calls.
         */
        private void processEditTeamInfo() {
            ExtWidgetData widgetData = new ExtWidgetData();
            ProSystemEntity systemEntity = new ProSystemEntity();
            widgetData.init();
            systemEntity.init();
            widgetData.runSingleDbFlow();
            widgetData.runDoubleEmpty();
            widgetData.runQuintDbFlow();
            widgetData.runQuadEditFlow();
            systemEntity.syncWidgetRepeatedly();
            systemEntity.syncInfoRepeatedly();
        }

        /**
         * Only onCreate calls this; the six CoreMainEntity calls run before the ProSystemEntity
         * calls, which mix refresh and idle steps.
         */
        private void processSensorSettingData() {
            CoreMainEntity mainEntity = new CoreMainEntity();
            ProSystemEntity systemEntity = new ProSystemEntity();
            mainEntity.init();
            systemEntity.init();
            mainEntity.loadMain();
            mainEntity.syncMain();
            mainEntity.refreshMain();
            mainEntity.cacheMain();
            mainEntity.resetMain();
            mainEntity.clearMain();
            systemEntity.refreshDetailApp();
            systemEntity.idleTick();
            systemEntity.refreshDetailStyle();
            systemEntity.idleSync();
        }

        /**
         * Only onCreate calls this; ProMapEntity's fetch, save, idle and fetch calls run before
         * the two ProSystemEntity calls.
         */
        private void renderGraphConfigEntity() {
            ProMapEntity mapEntity = new ProMapEntity();
            ProSystemEntity systemEntity = new ProSystemEntity();
            mapEntity.init();
            systemEntity.init();
            mapEntity.fetchDetailOnce();
            mapEntity.saveEditOnce();
            mapEntity.idleTwo();
            mapEntity.fetchLayoutOnce();
            systemEntity.applyScoreAdapter();
            systemEntity.refreshCoreMain();
        }

        /**
         * Only onCreate calls this; GenPrivacyData is loaded, synced and saved before the
         * ProSystemEntity calls.
         */
        private void renderPlayerEditInfo() {
            GenPrivacyData privacyData = new GenPrivacyData();
            ProSystemEntity systemEntity = new ProSystemEntity();
            privacyData.init();
            systemEntity.init();
            privacyData.loadPrivacy();
            privacyData.syncPrivacy();
            privacyData.savePrivacy();
            systemEntity.refreshAdapterDeep();
            systemEntity.loadUserProfile();
            systemEntity.refreshCoreMain();
            systemEntity.notifyListState();
        }

        /**
         * Called from onCreate, from the action button when the checkbox is unchecked, and from
         * the retry button; each call starts from freshly created objects.
         */
        private void renderSocketEditList() {
            AppNetworkData networkData = new AppNetworkData();
            ProSystemEntity systemEntity = new ProSystemEntity();
            networkData.init();
            systemEntity.init();
            networkData.refreshProDbCache();
            networkData.dispatchLayoutSync();
            networkData.refreshAudioCaches();
            networkData.dispatchFilterSync();
            systemEntity.refreshAuthRepeatedly();
            systemEntity.loadServerInfo();
        }

        /**
         * As in loadSocketLocationList, the ProSystemEntity calls run first and the
         * GenDetailEntity calls come last.
         */
        private void startChatAppInfo() {
            ProSystemEntity systemEntity = new ProSystemEntity();
            GenDetailEntity detailEntity = new GenDetailEntity();
            systemEntity.init();
            detailEntity.init();
            systemEntity.syncInfoRepeatedly();
            systemEntity.loadScoreUser();
            systemEntity.refreshUserDetail();
            systemEntity.waitLoop();
            systemEntity.queryMainData();
            systemEntity.refreshGenMain();
            detailEntity.prepareDetail();
            detailEntity.refreshDetail();
            detailEntity.clearDetail();
        }

        /**
         * Shares its ProSystemEntity tail of applyScoreAdapter then refreshCoreMain with
         * renderGraphConfigEntity.
         */
        private void startDeviceAppStatus() {
            CoreStyleEntity styleEntity = new CoreStyleEntity();
            ProSystemEntity systemEntity = new ProSystemEntity();
            styleEntity.init();
            systemEntity.init();
            styleEntity.prepareStyle();
            styleEntity.refreshStyle();
            styleEntity.clearStyle();
            systemEntity.applyScoreAdapter();
            systemEntity.refreshCoreMain();
            systemEntity.queryResults();
            systemEntity.idleSync();
        }

        /**
         * Only onCreate calls this; the five VipPayData calls precede the two ProSystemEntity
         * calls.
         */
        private void syncEntityHomeStatus() {
            VipPayData payData = new VipPayData();
            ProSystemEntity systemEntity = new ProSystemEntity();
            payData.init();
            systemEntity.init();
            payData.runExtCycle();
            payData.runStyleBatch();
            payData.runWebCycle();
            payData.runVipDataCycle();
            payData.spinFour();
            systemEntity.syncVipAudioRepeatedly();
            systemEntity.idleWait();
        }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 优先按该 Activity 名称寻找布局
        int layoutId = getResources().getIdentifier("vip_activity_file_match", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has this name; the activity then goes on with no
        // content view, and later findViewById calls yield null.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipFileMatchActivity", "Layout not found: vip_activity_file_match");
        }
        // 额外读取调用方传入的子场景参数（不影响布局映射）
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // An Intent with no "scene" extra is logged as "default", the same fallback the status
        // text uses.
        Log.d("VipFileMatchActivity", "VipFileMatchActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run in this fixed order before any widget lookup, so an exception from one
        // of them leaves onCreate before any listener is attached.
        attachAdapterGuideConfig();
        renderSocketEditList();
        syncEntityHomeStatus();
        renderPlayerEditInfo();
        renderGraphConfigEntity();
        attachThemeDeviceData();
        bindDetailLogList();
        applyCacheSystemData();
        loadSocketLocationList();
        startChatAppInfo();
        processEditTeamInfo();
        startDeviceAppStatus();
        attachListNotifyData();
        processSensorSettingData();
        // All ten ids are looked up by name; the button and radio-button ids stay as ints because
        // the buttons are found later and the radio ids are only compared.
        final int _btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int _tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int _pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int _etId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int _cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int _btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int _spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int _rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int _rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int _rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null either when its id is missing or when the inflated layout lacks it, and
        // every later use checks for null.
        final android.widget.TextView tv = (_tvId != 0) ? (android.widget.TextView) findViewById(_tvId) : null;
        final android.view.View progress = (_pbId != 0) ? findViewById(_pbId) : null;
        final android.widget.EditText et = (_etId != 0) ? (android.widget.EditText) findViewById(_etId) : null;
        final android.widget.CheckBox cb = (_cbId != 0) ? (android.widget.CheckBox) findViewById(_cbId) : null;
        final android.widget.Spinner spType = (_spId != 0) ? (android.widget.Spinner) findViewById(_spId) : null;
        final android.widget.RadioGroup rgMode = (_rgId != 0) ? (android.widget.RadioGroup) findViewById(_rgId) : null;
        // use UI-thread handler for posting final UI updates in background threads
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // preferences used to persist last action
        final android.content.SharedPreferences prefs = getSharedPreferences("VipFileMatchActivity", MODE_PRIVATE);

        // Initial status text; onResume runs after onCreate and replaces it on a first launch.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // initialize Spinner adapter if present
        if (spType != null) {
            // Fixed choices; the chosen item's toString is what gets saved as last_type.
            String[] items = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (_btnId != 0) {
            android.view.View btn = findViewById(_btnId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // Fallbacks when widgets are absent: empty text, checked false, and
                            // type "none" when there is no spinner or no selection.
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean checked = (cb != null) && cb.isChecked();
                            String sel = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Without the radio group, rid stays -1.
                            int rid = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId also returns -1 when no button is checked,
                            // so in that case mode stays "none".
                            if (rid == _rbAId) mode = "A"; else if (rid == _rbBId) mode = "B";
                            // choose which initializer to run according to the checkbox
                            if (checked) {
                                    // This is the same helper that onResume runs.
                                    attachAdapterGuideConfig();
                            } else {
                                    // This is the same helper that the retry button runs.
                                    renderSocketEditList();
                            }

                            final android.widget.TextView ftv = tv;
                            // For example, text "hi", checked true, type "beta" and mode "B" give
                            // "Action: hi enable=true type=beta mode=B".
                            if (ftv != null) ftv.setText("Action: " + text + " enable=" + checked + " type=" + sel + " mode=" + mode);
                            // show progress and run background work to simulate loading
                            final android.view.View fprog = progress;
                            // Shown here and hidden again only by the posted runnable below.
                            if (fprog != null) fprog.setVisibility(android.view.View.VISIBLE);
                            // persist last action info
                            prefs.edit().putString("last_type", sel).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread, so overlapping clicks each post
                            // their own reset.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // The delay is 200 plus a value truncated from 0 to 399.99, so
                                    // 200 to 599 ms; an interrupt cuts the sleep short, but the
                                    // post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            final android.widget.TextView tv2 = tv;
                                            // Replaces the "Action: ..." text with the ready
                                            // message once the delay ends.
                                            if (tv2 != null) tv2.setText("VipFileMatchActivity ready");
                                            final android.view.View prog2 = progress;
                                            if (prog2 != null) prog2.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) { Log.w("VipFileMatchActivity", "Action failed: " + ex.getMessage()); }
                    }
                });
            }
        }

        if (_btnRetryId != 0) {
            android.view.View btn2 = findViewById(_btnRetryId);
            if (btn2 != null) {
                btn2.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        try {
                            // Retry: run renderSocketEditList again
                            renderSocketEditList();
                            final android.widget.TextView ftv2 = tv;
                            // Retry only reruns the helper and updates the text; it leaves the
                            // progress view and the preferences untouched.
                            if (ftv2 != null) ftv2.setText("Retry");
                        } catch (Exception ex) { Log.w("VipFileMatchActivity", "Retry failed: " + ex.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // protect calls from exceptions using try/catch
        try {
            // Runs on every resume, including the one right after onCreate.
            attachAdapterGuideConfig();
            /* read the last persisted action */
            android.content.SharedPreferences prefs = getSharedPreferences("VipFileMatchActivity", MODE_PRIVATE);
            // With nothing saved, ts is 0, so the status shows "idle" and the empty type and mode
            // defaults are not displayed.
            final long ts = prefs.getLong("last_action_ts", 0);
            final String lt = prefs.getString("last_type", "");
            final String lm = prefs.getString("last_mode", "");
            // The TextView is looked up again because onCreate kept it only in a local variable.
            final int _tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final android.widget.TextView tv = (_tvId != 0) ? (android.widget.TextView) findViewById(_tvId) : null;
            // For example, ts 5, type "gamma" and mode "A" display "last=5 type=gamma mode=A".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + lt + " mode=" + lm) : "idle");
        } catch (Exception ex) {
            // Because everything sits in one try block, an exception from attachAdapterGuideConfig
            // skips the status update and is only logged.
            Log.w("VipFileMatchActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
