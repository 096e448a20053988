/*
 * Activity that resolves its layout and views by name at runtime, runs eight private setup
 * routines in a fixed order on creation, and wires an action button and a retry button. Each
 * routine creates and initialises its own helpers, so no state passes between routines or calls
 * through the activity. The action button picks one of two routines from the checkbox, shows a
 * summary of the inputs, and saves type, mode and time to a private preferences file. A background
 * thread then restores a "ready" text through the main-thread handler. onResume reruns the first
 * routine and shows the saved summary or "idle".
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity backed by the base_activity_info_user layout.
 */
public class BaseInfoUserActivity extends Activity {
    /**
     * Builds an XmTokenData and a GenImageData, initialises both, runs six token-helper steps and
     * then two refreshes; only onCreate calls it, sixth.
     */
    private void startReportOrderCache() {
        XmTokenData helperPlay = new XmTokenData();
        GenImageData dataHelper = new GenImageData();
        helperPlay.init();
        dataHelper.init();
        helperPlay.loadTokenCache();
        helperPlay.checkUser();
        helperPlay.flushThemes();
        helperPlay.syncExtension();
        helperPlay.idleB();
        helperPlay.syncQueries();
        dataHelper.refreshMediaChainJ();
        dataHelper.refreshMediaChainH();
    }

    /**
     * Runs second in onCreate, from the action button when the checkbox is unchecked, and from
     * retry. It runs three CoreTextData steps before four refreshes, with fresh objects on every
     * call.
     */
    private void prepareVideoSocketStatus() {
        CoreTextData helperContent = new CoreTextData();
        GenImageData dataHelper = new GenImageData();
        helperContent.init();
        dataHelper.init();
        helperContent.measureTextLines();
        helperContent.loadAdapterEntry();
        helperContent.warmTextCache();
        dataHelper.refreshMediaChainN();
        dataHelper.refreshMediaChainJ();
        dataHelper.refreshMediaChainB();
        dataHelper.refreshMediaChainM();
    }

    /**
     * GenReportEntity variant: six steps in a fixed order, then three refreshes; fourth in
     * onCreate.
     */
    private void renderCommonResultDetail() {
        GenReportEntity logHelper = new GenReportEntity();
        GenImageData dataHelper = new GenImageData();
        logHelper.init();
        dataHelper.init();
        logHelper.flushAppLog();
        logHelper.spinExtension();
        logHelper.syncModSession();
        logHelper.spinAuxSession();
        logHelper.probePrivacy();
        logHelper.probeDeviceData();
        dataHelper.refreshMediaChainP();
        dataHelper.refreshMediaChainB();
        dataHelper.refreshMediaChainI();
    }

    /**
     * ModTermsData steps run load, parse, apply, write and flush in that order, then two
     * refreshes; third in onCreate.
     */
    private void applyMainLogStatus() {
        ModTermsData entity = new ModTermsData();
        GenImageData dataHelper = new GenImageData();
        entity.init();
        dataHelper.init();
        entity.loadTermsLog();
        entity.parseTermsLog();
        entity.applyTermsStatus();
        entity.writeTermsLog();
        entity.flushTermsLog();
        dataHelper.refreshMediaChainI();
        dataHelper.refreshMediaChainJ();
    }

    /**
     * VipSplashData variant: four sequence calls and two checks, then two refreshes; fifth in
     * onCreate.
     */
    private void refreshTextSortConfig() {
        VipSplashData entity = new VipSplashData();
        GenImageData dataHelper = new GenImageData();
        entity.init();
        dataHelper.init();
        entity.runDeviceSequence();
        entity.runTermsSequence();
        entity.runContactSequence();
        entity.runServerSequence();
        entity.runDeviceCheck();
        entity.runSortCheck();
        dataHelper.refreshMediaChainH();
        dataHelper.refreshMediaChainX();
    }

    /**
     * BaseSessionEntity variant with six steps and four refreshes; seventh in onCreate.
     */
    private void buildDevicePlayerEntity() {
        BaseSessionEntity helperBase = new BaseSessionEntity();
        GenImageData dataHelper = new GenImageData();
        helperBase.init();
        dataHelper.init();
        helperBase.runColorSequence();
        helperBase.runLogSequence();
        helperBase.runReportUserPath();
        helperBase.runLogChain();
        helperBase.runListCheck();
        helperBase.runHtmlSequence();
        dataHelper.refreshMediaChainI();
        dataHelper.refreshMediaChainK();
        dataHelper.refreshMediaChainB();
        dataHelper.refreshMediaChainM();
    }

    /**
     * ModEntityEntity variant: reset first, then media sync and socket poll, then three refreshes;
     * last in onCreate.
     */
    private void fetchSocketInfoData() {
        ModEntityEntity jsonHelper = new ModEntityEntity();
        GenImageData dataHelper = new GenImageData();
        jsonHelper.init();
        dataHelper.init();
        jsonHelper.resetEntityState();
        jsonHelper.syncEntityMedia();
        jsonHelper.pollEntitySocket();
        dataHelper.refreshMediaChainU();
        dataHelper.refreshMediaChainA();
        dataHelper.refreshMediaChainN();
    }

    /**
     * Unlike the other routines, GenImageData is initialised first and its six refreshes run
     * before the three ProSplashEntity steps. It runs first in onCreate, on every onResume, and
     * from the action button when the checkbox is checked, so a first launch runs it twice.
     */
    private void loadUserHelperDetail() {
        GenImageData dataHelper = new GenImageData();
        ProSplashEntity taskHelper = new ProSplashEntity();
        dataHelper.init();
        taskHelper.init();
        dataHelper.refreshMediaChainB();
        dataHelper.refreshMediaChainJ();
        dataHelper.refreshMediaChainD();
        dataHelper.refreshMediaChainP();
        dataHelper.refreshMediaChainK();
        dataHelper.refreshMediaChainU();
        taskHelper.prepareSplashHelper();
        taskHelper.loadSplashDetail();
        taskHelper.finishSplashSetup();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A 0 id means the layout name is unknown; the activity then shows no content and all
        // later lookups give null.
        int idLayout = getResources().getIdentifier("base_activity_info_user", "layout", getPackageName());
        if (idLayout != 0) { setContentView(idLayout); } else { android.util.Log.e("BaseInfoUserActivity", "Layout not found: base_activity_info_user"); }
        // Missing intent or "scene" extra falls back to "default" in the log and the initial
        // status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("BaseInfoUserActivity", "BaseInfoUserActivity created, scene=" + (scene != null ? scene : "default"));

        // All eight routines run synchronously in this order before the listeners are set; an
        // exception here leaves both buttons unwired.
        loadUserHelperDetail();

        prepareVideoSocketStatus();

        applyMainLogStatus();

        renderCommonResultDetail();

        refreshTextSortConfig();

        startReportOrderCache();

        buildDevicePlayerEntity();

        fetchSocketInfoData();

        // id-safe view lookups with null guards
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only for a non-zero id, and the listeners capture these finals.
        final android.widget.TextView tv = (idStatus != 0 ? (android.widget.TextView) findViewById(idStatus) : null);
        final android.view.View progress = (idProgress != 0 ? findViewById(idProgress) : null);
        final android.widget.EditText et = (idInput != 0 ? (android.widget.EditText) findViewById(idInput) : null);
        final android.widget.CheckBox cb = (idCb != 0 ? (android.widget.CheckBox) findViewById(idCb) : null);
        final android.widget.Spinner spType = (idSpType != 0 ? (android.widget.Spinner) findViewById(idSpType) : null);
        final android.widget.RadioGroup rgMode = (idRgMode != 0 ? (android.widget.RadioGroup) findViewById(idRgMode) : null);
        // Final copies for the anonymous class; an unresolved name leaves 0, which never matches
        // the -1 of an unchecked group.
        final int fRbA = idRbA; final int fRbB = idRbB;
        // Lets the worker thread post its UI update back to the main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Shared with onResume, which reads the same three keys from this file name.
        final android.content.SharedPreferences sp = getSharedPreferences("BaseInfoUserActivity", MODE_PRIVATE);
        // initialize UI state
        if (tv != null) { tv.setText(scene != null ? String.valueOf(scene) : "default"); }
        // Fixed three-entry list; the first entry is selected once the adapter is set.
        if (spType != null) {
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        // The action path exists only if both the id and the view resolve.
        if (idBtn != 0) {
            android.view.View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Exceptions thrown synchronously in this click are caught below; the
                        // later work on the worker thread is not covered.
                        try {
                            // read UI inputs
                            String input = (et != null ? et.getText().toString() : "");
                            boolean enable = (cb != null && cb.isChecked());
                            // Falls back to "none" when the spinner is missing or reports no
                            // selection.
                            String type = "none"; if (spType != null && spType.getSelectedItem() != null) { type = spType.getSelectedItem().toString(); }
                            // Example: rb_a checked gives sel equal to fRbA and mode "A"; no
                            // button checked gives -1 and mode stays "none".
                            String mode = "none"; int sel = (rgMode != null ? rgMode.getCheckedRadioButtonId() : -1);
                            if (sel == fRbA) { mode = "A"; } else if (sel == fRbB) { mode = "B"; }
                            // branch on the enable checkbox
                            if (enable) { loadUserHelperDetail(); } else { prepareVideoSocketStatus(); }
                            // Example: empty input, checkbox off, "gamma", nothing checked shows
                            // "Action:  enable=false type=gamma mode=none".
                            if (tv != null) { tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode); }
                            if (progress != null) { progress.setVisibility(android.view.View.VISIBLE); }
                            // persist minimal state
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // background wait then update UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Delay is 200 + 0..399 ms; an interrupt is ignored and the
                                    // post still follows.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ie) {}
                                    // The UI change is posted to the main looper because views
                                    // belong to the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Overwrites the action summary, so the summary stays
                                            // visible only for the random delay.
                                            if (tv != null) { tv.setText("BaseInfoUserActivity ready"); }
                                            if (progress != null) { progress.setVisibility(android.view.View.GONE); }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Logged at warning level; later steps of the click are skipped, but
                            // the app keeps running.
                            android.util.Log.w("BaseInfoUserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only prepareVideoSocketStatus and writes "Retry" to the status view.
        if (idBtnRetry != 0) {
            android.view.View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // retry: re-run one of the init steps
                            prepareVideoSocketStatus();
                            if (tv != null) { tv.setText("Retry"); }
                        } catch (Exception e) {
                            android.util.Log.w("BaseInfoUserActivity", "Retry failed: " + e.getMessage());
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
            // Also runs right after onCreate on first start.
            loadUserHelperDetail();
            android.content.SharedPreferences sp = getSharedPreferences("BaseInfoUserActivity", MODE_PRIVATE);
            // 0 is the default for a missing key and shows as "idle"; any saved time shows as
            // "last=<millis> type=… mode=…".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = (idStatus != 0 ? (android.widget.TextView) findViewById(idStatus) : null);
            // A missing status view skips the display; the preference reads above still happen.
            if (tv != null) { tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle"); }
        } catch (Exception e) {
            // Any failure during resume is logged and swallowed rather than propagated to the
            // framework.
            android.util.Log.w("BaseInfoUserActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
