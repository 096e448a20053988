/*
 * Shows a screen whose layout and widgets are found by resource name at run time, then runs twelve
 * setup helpers, each building fresh helper objects and calling them in a fixed order. The action
 * button reads the text field, checkbox, spinner and radio group, reruns one of two helpers, shows
 * a summary, saves type, mode and time to private preferences, and hides a progress view after a
 * random delay. Its worker thread only sleeps and then posts the view reset to the main thread.
 * onResume reruns applyMediaGridList and shows the saved action, so the preferences link clicks to
 * later resumes.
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

public class ProThemeColorActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout of that name exists; the activity still continues, and
        // every later view lookup is guarded by null checks.
        int resLayout = getResources().getIdentifier("pro_activity_theme_color", "layout", getPackageName());
        if (resLayout != 0) {
            setContentView(resLayout);
        } else {
            Log.e("ProThemeColorActivity", "Layout not found: pro_activity_theme_color");
        }

        // With no intent or no scene extra, both the log and the status text show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProThemeColorActivity", "ProThemeColorActivity created, scene=" + (scene != null ? scene : "default"));

        // Twelve helpers run here in this order; none store anything in fields, so each later call
        // starts with new objects.
        applyMediaGridList();
        bindTokenSortInfo();
        fetchNetworkCommonCache();
        setupDataPlayerEntity();
        syncBaseStyleCache();
        syncNotifyOrderDetail();
        prepareHelperMapStatus();
        attachSettingImageCache();
        renderGuideNetworkEntity();
        updateLocationStyleEntity();
        prepareLogPlayerEntity();
        setupTeamMapStatus();

        // UI wiring (best-effort, safe when ids missing)
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProg = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEt = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view stays null when its id is 0 or when the layout holds no view with that id; the
        // listeners test each one before use.
        final TextView tv = idTv != 0 ? findViewById(idTv) : null;
        final View pv = idProg != 0 ? findViewById(idProg) : null;
        final EditText et = idEt != 0 ? findViewById(idEt) : null;
        final CheckBox cb = idCb != 0 ? findViewById(idCb) : null;
        final Spinner sp = idType != 0 ? findViewById(idType) : null;
        final RadioGroup rg = idMode != 0 ? findViewById(idMode) : null;
        // Posts from the worker thread land on the main thread, where the views may be changed.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Named after this activity, so its record is kept apart from the file
        // ProTextAboutActivity uses.
        final SharedPreferences prefs = getSharedPreferences("ProThemeColorActivity", Context.MODE_PRIVATE);

        // Replaced almost at once, since onResume follows onCreate and writes "idle" or the last
        // saved action.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // populate spinner
        if (sp != null) {
            // Three fixed choices; the spinner starts on "alpha", so selType is "none" only when
            // there is no spinner.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to an empty string, false and "none", so the
                            // summary and the saved values are always built.
                            String txt = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // With no RadioGroup the id is -1, as getCheckedRadioButtonId gives
                            // when nothing is checked.
                            int rid = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // rb_a and rb_b ids come from getIdentifier; a checked id equal to
                            // neither, including -1, gives "none". Example: rb_a checked, box
                            // unticked, spinner on "gamma", text empty gives "Action:
                            // enable=false type=gamma mode=A".
                            String selMode = rid == idRbA ? "A" : rid == idRbB ? "B" : "none";

                            // Ticked reruns the helper onResume uses; unticked reruns the one the
                            // retry button uses.
                            if (enabled) {
                                applyMediaGridList();
                            } else {
                                bindTokenSortInfo();
                            }

                            if (tv != null) tv.setText("Action: " + txt + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            // The progress view stays shown until the posted runnable below sets
                            // it to GONE.
                            if (pv != null) pv.setVisibility(View.VISIBLE);
                            // apply saves in the background; onResume reads these keys, and a
                            // timestamp of 0 there means nothing saved.
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus 0 to 399 ms, since Math.random is
                                    // below 1, giving 200 to 599 ms; an interrupt only ends it
                                    // early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // The reset must run on the main thread, so it is posted
                                    // there; it restores the ready text and hides the progress
                                    // view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProThemeColorActivity ready");
                                            if (pv != null) pv.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only the exception message is logged; the worker thread's work runs
                            // later and is not covered by this catch.
                            Log.w("ProThemeColorActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View btnR = findViewById(idBtnRetry);
            if (btnR != null) {
                btnR.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Same helper as the unticked branch of the action button.
                            bindTokenSortInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProThemeColorActivity", "Retry failed: " + e.getMessage());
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
            // Runs on each resume, including the first one after onCreate, so applyMediaGridList
            // runs at least twice on open.
            applyMediaGridList();
            SharedPreferences prefs = getSharedPreferences("ProThemeColorActivity", Context.MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTv != 0 ? findViewById(idTv) : null;
            // With no click saved, ts is 0 and the text is "idle"; otherwise it shows the epoch
            // millis and the saved type and mode.
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle");
        } catch (Exception e) {
            Log.w("ProThemeColorActivity", "onResume action failed: " + e.getMessage());
        }
    }

    private void applyMediaGridList() {
        // Both objects are new on each call, and init runs on each before any other method.
        CoreMainEntity c = new CoreMainEntity();
        ProSystemEntity fw = new ProSystemEntity();
        c.init();
        fw.init();

        c.loadMediaGrid();
        c.applyGridList();
        c.refreshMainList();
        fw.refreshAuthWeb();
        fw.loadServerInfo();
        fw.refreshWebRepeatedly();
        fw.syncScoreRepeatedly();
    }

    private void bindTokenSortInfo() {
        // Called from onCreate, the retry button and the unticked action branch.
        ProWebData w = new ProWebData();
        ProSystemEntity fw = new ProSystemEntity();
        w.init();
        fw.init();

        w.fetchAux();
        w.bindMain();
        w.processResult();
        w.pushLayout();
        w.playAudio();
        fw.refreshUserExt();
        fw.refreshAdapterDeep();
        fw.idleLoop();
        fw.refreshCoreMainTwice();
    }

    private void fetchNetworkCommonCache() {
        // Uses ProWebData like bindTokenSortInfo, but with its own instance, so no state passes
        // between the two through this activity.
        ProWebData w = new ProWebData();
        ProSystemEntity fw = new ProSystemEntity();
        w.init();
        fw.init();

        w.checkProcess();
        w.loadVipData();
        w.collectSettle();
        w.refreshLayout();
        fw.pauseScore();
        fw.pauseLoop();
        fw.refreshAuthRepeatedly();
    }

    private void setupDataPlayerEntity() {
        // GenLayoutData calls run in sequence before the three ProSystemEntity calls.
        GenLayoutData l = new GenLayoutData();
        ProSystemEntity fw = new ProSystemEntity();
        l.init();
        fw.init();

        l.setupDataLayout();
        l.bindPlayerLayout();
        l.inflatePlayerViews();
        l.measureLayout();
        l.applyPlayerData();
        l.finishPlayerLayout();
        fw.loadVipData();
        fw.refreshExtWidget();
        fw.refreshAdapterDeep();
    }

    private void syncBaseStyleCache() {
        // ModReportEntity is also used by renderGuideNetworkEntity, each with a separate instance.
        ModReportEntity r = new ModReportEntity();
        ProSystemEntity fw = new ProSystemEntity();
        r.init();
        fw.init();

        r.spinIdleB();
        r.fetchNetworkData();
        r.refreshWidgets();
        fw.syncApiRepeatedly();
        fw.idleLoop();
        fw.loadVipData();
    }

    private void syncNotifyOrderDetail() {
        // Five GenInfoData calls run in order, then three ProSystemEntity calls.
        GenInfoData i = new GenInfoData();
        ProSystemEntity fw = new ProSystemEntity();
        i.init();
        fw.init();

        i.syncNotifyInfo();
        i.loadOrderDetail();
        i.mergeInfoData();
        i.refreshOrderStatus();
        i.commitInfoData();
        fw.refreshViewModel();
        fw.syncPlayerRepeatedly();
        fw.refreshNetworkRepeatedly();
    }

    private void prepareHelperMapStatus() {
        // Runs once, from onCreate only.
        CoreSocketData c = new CoreSocketData();
        ProSystemEntity fw = new ProSystemEntity();
        c.init();
        fw.init();

        c.prepareSocket();
        c.connectHelperMap();
        c.updateSocketStatus();
        fw.idleWait();
        fw.refreshWebRepeatedly();
        fw.loadDbRecord();
        fw.refreshGenMain();
    }

    private void attachSettingImageCache() {
        // Three VipDataData calls, then three ProSystemEntity calls.
        VipDataData v = new VipDataData();
        ProSystemEntity fw = new ProSystemEntity();
        v.init();
        fw.init();

        v.syncPrivacySettings();
        v.refreshLayoutCache();
        v.pauseRender();
        fw.loadVipData();
        fw.loadServerInfo();
        fw.syncApiRepeatedly();
    }

    private void renderGuideNetworkEntity() {
        // Has the most calls of the ModReportEntity helpers here: five on the report object, then
        // four on ProSystemEntity.
        ModReportEntity r = new ModReportEntity();
        ProSystemEntity fw = new ProSystemEntity();
        r.init();
        fw.init();

        r.pollPayData();
        r.renderWidgets();
        r.reloadLayouts();
        r.refreshWidgets();
        r.pushSocketUpdates();
        fw.syncCoreMainRepeatedly();
        fw.syncPlayerRepeatedly();
        fw.renderGuideState();
        fw.syncSessionState();
    }

    private void updateLocationStyleEntity() {
        // CoreStyleEntity calls run before the two ProSystemEntity calls.
        CoreStyleEntity c = new CoreStyleEntity();
        ProSystemEntity fw = new ProSystemEntity();
        c.init();
        fw.init();

        c.updateStyleEntity();
        c.applyLocationStyle();
        c.refreshStyleCache();
        fw.refreshCoreMainTwice();
        fw.syncApiRepeatedly();
    }

    private void prepareLogPlayerEntity() {
        // ProDbData calls come first, then ProSystemEntity prepares its log buffer and continues.
        ProDbData d = new ProDbData();
        ProSystemEntity fw = new ProSystemEntity();
        d.init();
        fw.init();

        d.fetchResultTwice();
        d.syncWidgetOnce();
        d.fetchExtWidgetOnce();
        d.idleTwoB();
        d.fetchPrivacyTwice();
        fw.prepareLogBuffer();
        fw.refreshStyleInfo();
        fw.pauseScore();
    }

    private void setupTeamMapStatus() {
        // Last of the twelve onCreate helpers; six XmMessageEntity calls, then four
        // ProSystemEntity calls.
        XmMessageEntity x = new XmMessageEntity();
        ProSystemEntity fw = new ProSystemEntity();
        x.init();
        fw.init();

        x.idleSpinThree();
        x.runTwoChain();
        x.runFiveScore();
        x.spinThreeTimes();
        x.runFiveChain();
        x.runThreeScore();
        fw.loadDbRecord();
        fw.syncApiRepeatedly();
        fw.idleTick();
        fw.refreshDetailStyle();
    }

}
