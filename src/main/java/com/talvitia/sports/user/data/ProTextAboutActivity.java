/*
 * Shows a screen whose layout and views are all found by resource name at run time, then runs nine
 * setup helpers that each build fresh helper objects and call them in a fixed order. A main button
 * reads the input, checkbox, spinner and radio group, reruns one of two helpers, shows a summary
 * and saves the choice to private preferences. It then shows a progress view and hides it again
 * after a short random delay on a worker thread. onResume reruns one helper and shows the saved
 * choice, so the preferences carry a click over to the next resume.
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

public class ProTextAboutActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier gives 0 when this package has no layout of that name; then no content view
        // is set and the view lookups below are guarded by null checks.
        int resLayout = getResources().getIdentifier("pro_activity_text_about", "layout", getPackageName());
        if (resLayout != 0) {
            setContentView(resLayout);
        } else {
            Log.e("ProTextAboutActivity", "Layout not found: pro_activity_text_about");
        }

        // The scene extra is optional; with no intent or no extra it is null, and both the log
        // line and the status text fall back to "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProTextAboutActivity", "ProTextAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // The nine helpers run here once, in this order, before any view is wired. They keep
        // nothing in fields, so later calls from clicks or onResume start from new objects.
        initClientHomeList();
        setupResultAudioData();
        fetchTextModuleConfig();
        initSessionSensorInfo();
        loadDetailLocationDetail();
        applyFeedbackGroupEntity();
        startSystemStyleCache();
        loadImageFileDetail();
        initToolsCommonDetail();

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

        // Each view is null when its id is 0 or the layout holds no view with that id; the
        // listeners capture these finals and test them before each use.
        final TextView tv = idTv != 0 ? findViewById(idTv) : null;
        final View pv = idProg != 0 ? findViewById(idProg) : null;
        final EditText et = idEt != 0 ? findViewById(idEt) : null;
        final CheckBox cb = idCb != 0 ? findViewById(idCb) : null;
        final Spinner sp = idType != 0 ? findViewById(idType) : null;
        final RadioGroup rg = idMode != 0 ? findViewById(idMode) : null;
        // Handler on the main looper, so the worker thread started by the action button can hand
        // its view updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preferences file named after this activity; onResume reads the same three keys written
        // by the action button.
        final SharedPreferences prefs = getSharedPreferences("ProTextAboutActivity", Context.MODE_PRIVATE);

        // This scene text lasts only until onResume, which runs right after onCreate and replaces
        // it with "idle" or the saved last action.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // populate spinner
        if (sp != null) {
            // Three fixed entries; with a non-empty adapter the spinner starts on "alpha", and
            // getSelectedItem later returns one of these strings.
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
                            // The defaults keep the summary buildable with missing views: empty
                            // text, not enabled, type "none".
                            String txt = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selType = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            // With no RadioGroup the id is -1, as getCheckedRadioButtonId gives
                            // when nothing is checked.
                            int rid = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // rb_a and rb_b are resolved by name; -1 or any other checked button
                            // maps to "none". Example: text "hi", box ticked, spinner on "beta",
                            // rb_b checked gives "Action: hi enable=true type=beta mode=B".
                            String selMode = rid == idRbA ? "A" : rid == idRbB ? "B" : "none";

                            // The checkbox picks which helper reruns: ticked runs the same one as
                            // onResume, unticked the one the retry button uses.
                            if (enabled) {
                                initClientHomeList();
                            } else {
                                setupResultAudioData();
                            }

                            if (tv != null) tv.setText("Action: " + txt + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            if (pv != null) pv.setVisibility(View.VISIBLE);
                            // apply writes in the background; onResume treats a timestamp of 0 as
                            // no click saved yet.
                            prefs.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 to 599 ms: Math.random is in [0, 1), so the cast
                                    // adds 0 to 399 to 200. An interrupt only cuts the wait short.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted there rather than run on this worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ProTextAboutActivity ready");
                                            if (pv != null) pv.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path is logged with its message only;
                            // code on the worker thread runs later, outside this catch.
                            Log.w("ProTextAboutActivity", "Action failed: " + e.getMessage());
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
                            // Reruns the same helper as the unticked branch of the main button,
                            // then marks the status.
                            setupResultAudioData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProTextAboutActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one straight after onCreate, so this
            // helper runs at least twice when the screen opens.
            initClientHomeList();
            SharedPreferences prefs = getSharedPreferences("ProTextAboutActivity", Context.MODE_PRIVATE);
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int idTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTv != 0 ? findViewById(idTv) : null;
            // A stored ts of 0, the default when nothing was saved, shows "idle"; otherwise the
            // epoch millis plus the saved type and mode, e.g. "type=gamma mode=none".
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle");
        } catch (Exception e) {
            Log.w("ProTextAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }

    private void initClientHomeList() {
        // A fresh VipPayData and ProSystemEntity are made per call, and init is called on both
        // before their other methods, which run in this order.
        VipPayData d = new VipPayData();
        ProSystemEntity fw = new ProSystemEntity();
        d.init();
        fw.init();

        d.spinFive();
        d.runDbCycle();
        d.runStyleBatch();
        fw.syncSessionState();
        fw.refreshDetailStyle();
        fw.syncVipAudioRepeatedly();
        fw.loadServerInfo();
    }

    /**
     * Called from onCreate, the retry button and the unticked main-button branch.
     */
    private void setupResultAudioData() {
        ExtLocationData d = new ExtLocationData();
        ProSystemEntity fw = new ProSystemEntity();
        d.init();
        fw.init();

        d.runFilterCycle();
        d.runMessageCycle();
        d.runMainCycleA();
        d.runWidgetCycleB();
        fw.syncPlayerRepeatedly();
        fw.pauseLoop();
        fw.loadServerInfo();
    }

    private void fetchTextModuleConfig() {
        // Like the other helpers, it pairs one worker object with its own ProSystemEntity; the six
        // score calls run before the three ProSystemEntity calls.
        GenScoreEntity s = new GenScoreEntity();
        ProSystemEntity fw = new ProSystemEntity();
        s.init();
        fw.init();

        s.loadScoreConfig();
        s.parseScoreModule();
        s.refreshScoreText();
        s.applyScoreRules();
        s.syncScoreCache();
        s.finishScoreSetup();
        fw.refreshAdapterDeep();
        fw.loadUserProfile();
        fw.syncWidgetDetail();
    }

    private void initSessionSensorInfo() {
        ProMapEntity m = new ProMapEntity();
        ProSystemEntity fw = new ProSystemEntity();
        m.init();
        fw.init();

        m.applyPageStyleOnce();
        m.fetchDetailOnce();
        m.idleTwo();
        m.applyStyleOnce();
        m.fetchPrivacyTwice();
        m.refreshSystemOnce();
        fw.syncPlayerRepeatedly();
        fw.syncWidgetRepeatedly();
    }

    private void loadDetailLocationDetail() {
        // Both this helper and startSystemStyleCache use GenLayoutData, but each builds its own
        // instance, so nothing passes between them through this activity.
        GenLayoutData l = new GenLayoutData();
        ProSystemEntity fw = new ProSystemEntity();
        l.init();
        fw.init();

        l.loadLayoutDetail();
        l.measureLayout();
        l.resolveLocation();
        l.bindDetailViews();
        l.refreshLayoutState();
        l.commitLayout();
        fw.syncWidgetDetail();
        fw.refreshCoreMain();
        fw.syncAdapterRepeatedly();
        fw.refreshStyleInfo();
    }

    private void applyFeedbackGroupEntity() {
        BasePlayerEntity p = new BasePlayerEntity();
        ProSystemEntity fw = new ProSystemEntity();
        p.init();
        fw.init();

        p.runReportCycle();
        p.runScoreFetch();
        p.runMainExtraCycle();
        p.runSystemFetch();
        p.runVipDataCycle();
        fw.syncVipAudioRepeatedly();
        fw.idleSync();
    }

    private void startSystemStyleCache() {
        GenLayoutData l = new GenLayoutData();
        ProSystemEntity fw = new ProSystemEntity();
        l.init();
        fw.init();

        l.startStyleCache();
        l.loadStyleEntries();
        l.applySystemStyle();
        l.cacheStyleValues();
        l.flushStyleCache();
        fw.loadServerInfo();
        fw.idleLoop();
    }

    private void loadImageFileDetail() {
        // Runs once, from onCreate only; no click or resume path reaches it.
        AuxWidgetData w = new AuxWidgetData();
        ProSystemEntity fw = new ProSystemEntity();
        w.init();
        fw.init();

        w.loadMapTriple();
        w.refreshMainEntity();
        w.loadFilterTriple();
        w.loadExtWidget();
        w.loadViewTwice();
        fw.idleSync();
        fw.applyScoreAdapter();
        fw.syncAppDetail();
    }

    private void initToolsCommonDetail() {
        // Last of the nine onCreate helpers; ModReportEntity methods run before the two
        // ProSystemEntity calls.
        ModReportEntity r = new ModReportEntity();
        ProSystemEntity fw = new ProSystemEntity();
        r.init();
        fw.init();

        r.loadInfoOnce();
        r.pollPayData();
        r.fetchNetworkData();
        r.flushReportCache();
        fw.refreshCoreMain();
        fw.pauseScore();
    }

}
