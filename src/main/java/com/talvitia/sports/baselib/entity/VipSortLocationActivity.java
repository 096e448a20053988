/*
 * Shows a screen that inflates its layout by resource name, shows the "scene" intent extra and
 * wires an action button and a retry button. Twelve private helpers each create two fresh entity
 * objects, call init on both, then a fixed sequence of their methods. onCreate runs every helper
 * once, in a set order. The action click reads the optional inputs and runs one helper, chosen by
 * the checkbox. It saves the chosen type and mode with a timestamp to private preferences. After a
 * short random delay, a background thread posts a reset of the status views back to the main
 * thread. onResume reads those preferences back into the status text.
 */
package com.talvitia.sports.baselib.entity;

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

public class VipSortLocationActivity extends Activity {

    /**
     * Each helper's objects are locals, so nothing they do is kept by the activity once the helper
     * returns.
     */
    private void applyGraphWebDetail() {
        ModSystemData processor = new ModSystemData();
        BaseVideoEntity relay = new BaseVideoEntity();
        processor.init();
        relay.init();
        processor.runSystemCheck();
        processor.syncSystemState();
        processor.loadSystemConfig();
        processor.applySystemConfig();
        processor.resetSystemState();
        relay.refreshVideoFrame();
        relay.loadVideoBuffer();
        relay.applyVideoFilter();
    }

    private void attachAudioConfigData() {
        BaseVideoEntity emitter = new BaseVideoEntity();
        CorePayData router = new CorePayData();
        emitter.init();
        router.init();
        emitter.prepareVideoSource();
        emitter.syncVideoClock();
        emitter.resetVideoDecoder();
        emitter.updateVideoState();
        emitter.bindVideoSurface();
        router.preparePayRequest();
        router.verifyPayRequest();
        router.finishPayRequest();
    }

    private void createFontFeedbackList() {
        VipGroupEntity controller = new VipGroupEntity();
        BaseVideoEntity emitter = new BaseVideoEntity();
        controller.init();
        emitter.init();
        controller.loadGroupMembers();
        controller.sortGroupMembers();
        controller.refreshGroupList();
        emitter.startVideoPlayback();
        emitter.pauseVideoPlayback();
        emitter.seekVideoPosition();
        emitter.releaseVideoResources();
    }

    private void initNotifyHelperDetail() {
        VipApiEntity builder = new VipApiEntity();
        BaseVideoEntity relay = new BaseVideoEntity();
        builder.init();
        relay.init();
        builder.buildApiQuery();
        builder.checkApiQuery();
        builder.runApiQuery();
        builder.readApiResult();
        builder.storeApiResult();
        builder.clearApiResult();
        relay.updateVideoState();
        relay.checkVideoReady();
    }

    /**
     * The heaviest helper: its six VipResultEntity calls include runPayResultFlow and
     * runDbResultFlow, each of which fans out into many nested calls.
     */
    private void loadMessageJsonCache() {
        VipResultEntity state = new VipResultEntity();
        BaseVideoEntity emitter = new BaseVideoEntity();
        state.init();
        emitter.init();
        state.runLoginApiFlow();
        state.runLoginResultFlow();
        state.runPayResultFlow();
        state.runVipMessageResultFlow();
        state.runModSystemResultFlow();
        state.runDbResultFlow();
        emitter.updateVideoState();
        emitter.cacheVideoThumbnail();
        emitter.scaleVideoView();
        emitter.loadVideoBuffer();
    }

    private void prepareComponentProfileInfo() {
        AuxPayEntity builder = new AuxPayEntity();
        BaseVideoEntity relay = new BaseVideoEntity();
        builder.init();
        relay.init();
        builder.loadPayItems();
        builder.checkPayItems();
        builder.sortPayItems();
        builder.mergePayItems();
        builder.clearPayItems();
        relay.attachVideoListener();
        relay.prepareVideoSource();
        relay.detachVideoListener();
        relay.measureVideoSize();
    }

    private void prepareVideoGroupInfo() {
        GenListEntity sorter = new GenListEntity();
        BaseVideoEntity emitter = new BaseVideoEntity();
        sorter.init();
        emitter.init();
        sorter.loadListItems();
        sorter.filterListItems();
        sorter.sortListItems();
        emitter.queueVideoChunk();
        emitter.drainVideoQueue();
    }

    private void processModuleEntityCache() {
        GenListEntity controller = new GenListEntity();
        BaseVideoEntity emitter = new BaseVideoEntity();
        controller.init();
        emitter.init();
        controller.refreshListCache();
        controller.trimListCache();
        controller.resetListCache();
        emitter.checkVideoReady();
        emitter.adjustVideoVolume();
        emitter.syncVideoClock();
        emitter.updateVideoState();
    }

    private void refreshJsonHtmlStatus() {
        VipThemeData state = new VipThemeData();
        BaseVideoEntity emitter = new BaseVideoEntity();
        state.init();
        emitter.init();
        state.loadThemeColors();
        state.applyThemeColors();
        state.loadThemeFonts();
        state.applyThemeFonts();
        emitter.refreshVideoFrame();
        emitter.cacheVideoThumbnail();
        emitter.rotateVideoFrame();
    }

    private void setupTokenFilterData() {
        AppReportData builder = new AppReportData();
        BaseVideoEntity processor = new BaseVideoEntity();
        builder.init();
        processor.init();
        builder.collectReportData();
        builder.formatReportData();
        builder.checkReportData();
        builder.storeReportData();
        builder.clearReportData();
        processor.updateVideoState();
        processor.applyVideoFilter();
        processor.loadVideoBuffer();
        processor.seekVideoPosition();
    }

    private void syncHtmlFontList() {
        CorePayEntity engine = new CorePayEntity();
        BaseVideoEntity emitter = new BaseVideoEntity();
        engine.init();
        emitter.init();
        engine.loadPayOrder();
        engine.checkPayOrder();
        engine.updatePayOrder();
        engine.closePayOrder();
        emitter.measureVideoSize();
        emitter.trimVideoCache();
    }

    private void updateReportCameraCache() {
        ModChatData controller = new ModChatData();
        BaseVideoEntity relay = new BaseVideoEntity();
        controller.init();
        relay.init();
        controller.loadChatHistory();
        controller.filterChatHistory();
        controller.markChatRead();
        controller.updateChatBadge();
        controller.trimChatHistory();
        controller.clearChatDraft();
        relay.scaleVideoView();
        relay.flushVideoCache();
        relay.releaseVideoResources();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, which is why the id is checked
        // before setContentView.
        int layoutId = getResources().getIdentifier("vip_activity_sort_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Creation goes on without a content view, and the later view lookups are each guarded
            // on their id.
            Log.e("VipSortLocationActivity", "Layout not found: " + "vip_activity_sort_location");
        }
        // Falls back to null when there is no intent; the log and status text then show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipSortLocationActivity", "VipSortLocationActivity created, scene=" + (scene != null ? scene : "default"));

        // The twelve helpers run here in a fixed order, all before any view is looked up.
        createFontFeedbackList();

        initNotifyHelperDetail();

        prepareVideoGroupInfo();

        attachAudioConfigData();

        loadMessageJsonCache();

        processModuleEntityCache();

        setupTokenFilterData();

        syncHtmlFontList();

        applyGraphWebDetail();

        updateReportCameraCache();

        prepareComponentProfileInfo();

        refreshJsonHtmlStatus();

        // All ids are looked up by name, and any that are missing come back as 0.
        int btnId  = getResources().getIdentifier("btn_action", "id", getPackageName());
        int txtId  = getResources().getIdentifier("tv_status", "id", getPackageName());
        int barId  = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId   = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId   = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId= getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId   = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId   = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are compared with the radio group's checked id to derive the mode letter.
        int rbA    = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB    = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id gives a null reference, and every later use null-checks these views.
        final TextView tv      = txtId != 0 ? (TextView) findViewById(txtId) : null;
        final View progressBar = barId != 0 ? findViewById(barId) : null;
        final EditText et      = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb      = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp       = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg    = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Posts the delayed reset back to the main thread, because views must be updated there and
        // not from the worker thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Shared with onResume under the same file name, so the last action saved here is shown
        // when the screen resumes.
        final SharedPreferences sp0 = getSharedPreferences("VipSortLocationActivity", Context.MODE_PRIVATE);

        // Shows the scene, but onResume runs right after onCreate and replaces this with "idle" or
        // the last saved action.
        if (tv != null) {
            String text = scene == null ? "default" : scene;
            tv.setText(text);
        }

        // 可选的下拉项
        if (sp != null) {
            // With this adapter, the spinner has a selected item ("alpha" at first), so the
            // click's type reads "none" only when there is no spinner.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // The listener is attached only when the id exists and the view is found; otherwise the
        // button does nothing.
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Every input is optional. The defaults are empty text, disabled, type
                            // "none" and checked -1.
                            String text = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when nothing is checked. That
                            // matches neither id, so the mode is "none"; checking the rb_b button
                            // gives "B".
                            String mode = checked == rbA ? "A" : (checked == rbB ? "B" : "none");
                            // Checked runs createFontFeedbackList and unchecked runs
                            // initNotifyHelperDetail, so each click runs exactly one helper.
                            if (enabled) {
                                createFontFeedbackList();
                            } else {
                                initNotifyHelperDetail();
                            }
                            // For example, typing "hi" with the box checked, "beta" selected and
                            // rb_a checked shows "Action: hi enable=true type=beta mode=A".
                            if (tv != null) tv.setText(("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode));
                            if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
                            // apply() writes in the background, and last_action_ts stores epoch
                            // milliseconds for onResume to print.
                            sp0.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps between 200 and 599 ms, since Math.random() * 400
                                    // truncates to 0–399. If interrupted, the reset still gets
                                    // posted.
                                    try { Thread.sleep(200 + ((int)(Math.random() * 400))); } catch (InterruptedException ignore) {}
                                    // Each click starts its own thread, so rapid clicks post
                                    // several resets, and the first to finish already hides the
                                    // progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipSortLocationActivity ready");
                                            if (progressBar != null) progressBar.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only failures in the click body itself, not in the thread
                            // started above, which runs later.
                            Log.w("VipSortLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs only initNotifyHelperDetail and sets a fixed label; it does not touch the
        // progress view or preferences.
        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initNotifyHelperDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("VipSortLocationActivity", "Retry failed: " + e.getMessage());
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
            // Runs again on every resume, including right after onCreate, so this helper runs
            // twice on first start.
            createFontFeedbackList();
            SharedPreferences sp = getSharedPreferences("VipSortLocationActivity", Context.MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved, which shows "idle" instead of the
            // stored values.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int txtId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (txtId != 0) {
                TextView tv = (TextView) findViewById(txtId);
                if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Any failure here is logged and not rethrown, so the resume itself still completes.
            Log.w("VipSortLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
