/*
 * Builds one screen whose layout and views are all found by resource name at run time, so any of
 * them may be missing and each is null-checked before use. onCreate runs sixteen private helper
 * routines in a fixed order, each creating new instances of other classes, calling init on them
 * and then a set sequence of methods. It then wires an action button and a retry button. The
 * action button reads the input widgets, shows a summary, saves the chosen type and mode with a
 * timestamp in private SharedPreferences, and resets the status after a short delay. onResume
 * reads those preference keys back to show the last action or idle.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds no fields: state lives either in locals captured by the listeners or in the
 * SharedPreferences file named after the class.
 */
public class VipMainBrowserActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name; the content view is then never
        // set, so every later findViewById returns null and the null checks below take over.
        int layoutId = getResources().getIdentifier("vip_activity_main_browser", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipMainBrowserActivity", "Layout not found: vip_activity_main_browser");
        }

        String scene = null;
        // The scene extra is optional; a null intent or an absent extra leaves scene null, which
        // is logged and later shown as default.
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("VipMainBrowserActivity", "VipMainBrowserActivity created, scene=" + (scene != null ? scene : "default"));

        // The helper routines run synchronously on the main thread before any view is looked up,
        // so any time they take delays the first frame.
        setupSplashColorInfo();

        prepareHelperAdapterStatus();

        setupSearchJsonDetail();

        prepareCoreConfigData();

        attachAuthOrderDetail();

        prepareJsonWidgetConfig();

        startFeedbackFileDetail();

        refreshUserLocationInfo();

        applyXmlEntityConfig();

        buildSystemSearchEntity();

        fetchInfoResultEntity();

        syncAuthResultInfo();

        bindComponentFileList();

        updateServerSensorInfo();

        loadMessageViewCache();

        updatePlayerResultDetail();

        // views are looked up by name so the layout may omit any of them
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view with that id has the matching widget type; a zero id skips
        // the lookup and leaves the reference null.
        TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        View progress = (progressId != 0) ? findViewById(progressId) : null;
        EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the delay thread below can hand view updates back to the UI
        // thread, the only thread Android lets touch views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Same file and keys as onResume: the action listener writes last_type, last_mode and
        // last_action_ts, and onResume reads them.
        final android.content.SharedPreferences sp = getSharedPreferences("VipMainBrowserActivity", MODE_PRIVATE);

        // Shows the scene, or default when none was passed, until a tap or onResume replaces it.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // Fixed three choices; the selected string is what gets saved as last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Final copies are needed because the anonymous listener can only capture
                // effectively final locals; any of them may be null.
                final EditText etF = et;
                final CheckBox cbF = cb;
                final Spinner spTypeF = spType;
                final RadioGroup rgModeF = rgMode;
                final TextView tvF = tv;
                final View progressF = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Missing widgets fall back to an empty input, unchecked and none, so
                            // the summary always has every field.
                            String input = (etF != null) ? etF.getText().toString() : "";
                            boolean enabled = (cbF != null) ? cbF.isChecked() : false;
                            String selType = "none";
                            if (spTypeF != null && spTypeF.getSelectedItem() != null) selType = spTypeF.getSelectedItem().toString();
                            String selMode = "none";
                            // A missing group and a group with nothing checked both give -1; a
                            // missing rb_a or rb_b has id 0, which never matches -1, so mode stays
                            // none.
                            int sel = (rgModeF != null) ? rgModeF.getCheckedRadioButtonId() : -1;
                            if (sel == rbAId) selMode = "A";
                            else if (sel == rbBId) selMode = "B";

                            // The checkbox picks which routine reruns on each tap: checked reruns
                            // the splash routine, unchecked reruns the one the retry button uses.
                            if (enabled) {
                                setupSplashColorInfo();
                            } else {
                                prepareHelperAdapterStatus();
                            }

                            if (tvF != null) tvF.setText("Action: " + input + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            if (progressF != null) progressF.setVisibility(View.VISIBLE);

                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so a following onResume already sees these values.
                            sp.edit().putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // after a short random delay, reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the delay is 200 to 599 ms
                                        // after the int cast; for example 0.5 gives 200 + 200 =
                                        // 400 ms.
                                        Thread.sleep((int)(200 + Math.random() * 400));
                                    } catch (InterruptedException e) {}
                                    // Work on the views is posted back to the main thread; the
                                    // button may be tapped again before this runs, and each tap
                                    // starts its own thread.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tvF != null) tvF.setText("VipMainBrowserActivity ready");
                                            if (progressF != null) progressF.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Exceptions from the helper routines or the views are logged as a
                            // warning and the tap is otherwise ignored; the delay thread runs
                            // outside this try.
                            Log.w("VipMainBrowserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                final TextView tvF2 = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            // Retry reruns only this one routine and does not touch preferences or
                            // the progress view.
                            prepareHelperAdapterStatus();
                            if (tvF2 != null) tvF2.setText("Retry");
                        } catch (Exception e) { Log.w("VipMainBrowserActivity", "Retry failed: " + e.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the first one right after onCreate, so the splash
        // routine runs at least twice on launch.
        super.onResume();

        try {
            setupSplashColorInfo();
            android.content.SharedPreferences sp = getSharedPreferences("VipMainBrowserActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was saved, selects the idle text;
            // otherwise the raw millisecond count is shown with the saved type and mode.
            long last = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");

            // Looked up again because onCreate kept the view only as a local.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                if (last > 0) tv.setText("last=" + last + " type=" + type + " mode=" + mode);
                else tv.setText("idle");
            }
        } catch (Exception e) {
            Log.w("VipMainBrowserActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates a ProLayoutData and a GenChatEntity, calls init on both first, then a fixed sequence
     * on each; called from onCreate, onResume and the action button when checked.
     */
    private void setupSplashColorInfo() {
        ProLayoutData d = new ProLayoutData();
        GenChatEntity g = new GenChatEntity();
        d.init();
        g.init();
        d.cycleListEntity();
        d.idleModelStep();
        d.cycleFeedbackState();
        d.cycleModelData();
        d.refreshImageCache();
        g.runDeviceBatch();
        g.runImageRelay();
    }


    /**
     * Also reached from the action button when unchecked and from the retry button, so it can run
     * many times per screen.
     */
    private void prepareHelperAdapterStatus() {
        AppThemeEntity h = new AppThemeEntity();
        GenChatEntity g = new GenChatEntity();
        h.init();
        g.init();
        h.loadCoreGrid();
        h.chainImageUpdate();
        h.pushClientAlt();
        h.reloadProModel();
        g.idleTickC();
        g.idleTickD();
    }


    /**
     * Same pattern with CoreGridData: init both objects first, then four calls on the grid object
     * followed by four on the chat object.
     */
    private void setupSearchJsonDetail() {
        CoreGridData m = new CoreGridData();
        GenChatEntity g = new GenChatEntity();
        m.init();
        g.init();
        m.runNotifySequence();
        m.runModelSequenceC();
        m.runNetworkSequence();
        m.runSplashSequenceB();
        g.runImageBatch();
        g.runWarmupCycle();
        g.idleTickA();
        g.runModelRelay();
    }


    /**
     * Uses VipProfileData; prepareJsonWidgetConfig builds a separate instance of the same class,
     * so the two share no object.
     */
    private void prepareCoreConfigData() {
        VipProfileData v = new VipProfileData();
        GenChatEntity g = new GenChatEntity();
        v.init();
        g.init();
        v.recurseAppState();
        v.idleLoop();
        v.chainHelperData();
        v.refreshNetworkPair();
        g.runModelRelay();
        g.idleTickG();
        g.idleTickD();
    }


    /**
     * All five relay calls on the ModJsonEntity come before the three tick calls on the chat
     * object.
     */
    private void attachAuthOrderDetail() {
        ModJsonEntity m = new ModJsonEntity();
        GenChatEntity g = new GenChatEntity();
        m.init();
        g.init();
        m.relayEditFromWrap();
        m.relayClientFromCva();
        m.relayMatchTwice();
        m.relaySettingFromAdapter();
        m.relayCoreFromIdle();
        g.idleTickI();
        g.idleTickH();
        g.idleTickC();
    }


    private void prepareJsonWidgetConfig() {
        VipProfileData v = new VipProfileData();
        GenChatEntity g = new GenChatEntity();
        v.init();
        g.init();
        v.chainFeedbackSession();
        v.chainSessionImage();
        v.idleLoop();
        g.runImageBatch();
        g.idleTickD();
        g.idleTickI();
        g.runWarmupCycle();
    }


    /**
     * A new ModJsonEntity, separate from the one in attachAuthOrderDetail, with a different
     * sequence of relay calls.
     */
    private void startFeedbackFileDetail() {
        ModJsonEntity m = new ModJsonEntity();
        GenChatEntity g = new GenChatEntity();
        m.init();
        g.init();
        m.relayHelperFromModel();
        m.relayChatFromStyle();
        m.idleA();
        m.relayFeedbackFromSession();
        g.idleTickB();
        g.runImageBatch();
        g.runStyleBatch();
    }


    /**
     * The four ProChartData calls run in the order prepare, load, update, finish before the chat
     * object's calls.
     */
    private void refreshUserLocationInfo() {
        ProChartData c = new ProChartData();
        GenChatEntity g = new GenChatEntity();
        c.init();
        g.init();
        c.prepareChartData();
        c.loadChartEntries();
        c.updateChartState();
        c.finishChartPass();
        g.runCameraBatch();
        g.runRelayPass();
        g.runDeviceBatch();
        g.runChatRelay();
    }


    /**
     * Same class as the splash routine, with a new instance and a different call order.
     */
    private void applyXmlEntityConfig() {
        ProLayoutData z = new ProLayoutData();
        GenChatEntity g = new GenChatEntity();
        z.init();
        g.init();
        z.refreshImageCache();
        z.idleStep();
        z.idleSetup();
        z.cycleModelData();
        z.cycleJsonEntity();
        g.runStyleBatch();
        g.runDeviceBatch();
    }


    /**
     * Only two calls on the chat object here, after the three chain calls on GenClientData.
     */
    private void buildSystemSearchEntity() {
        GenClientData c = new GenClientData();
        GenChatEntity g = new GenChatEntity();
        c.init();
        g.init();
        c.runCameraLeaf();
        c.runClientChain();
        c.runAuxChain();
        g.idleTickA();
        g.runModelRelay();
    }


    /**
     * The four round calls on AppStyleEntity run before the chat object's three calls.
     */
    private void fetchInfoResultEntity() {
        AppStyleEntity a = new AppStyleEntity();
        GenChatEntity g = new GenChatEntity();
        a.init();
        g.init();
        a.runSettingRounds();
        a.runProfileRounds();
        a.runStyleRounds();
        a.runJsonRounds();
        g.runCameraBatch();
        g.runSettingRelay();
        g.runNetworkBatch();
    }


    /**
     * Refresh and sync calls on BaseCameraEntity come before the chat object's network, helper and
     * notify batches.
     */
    private void syncAuthResultInfo() {
        BaseCameraEntity b = new BaseCameraEntity();
        GenChatEntity g = new GenChatEntity();
        b.init();
        g.init();
        b.refreshModelData();
        b.syncProMatch();
        b.emptyStep5();
        b.emptyStep6();
        b.refreshAuxSettings();
        g.runNetworkBatch();
        g.runHelperBatch();
        g.runNotifyBatch();
    }


    private void bindComponentFileList() {
        // Unlike the other routines, the chat object is created and initialised before the second
        // object and its calls run first.
        GenChatEntity g = new GenChatEntity();
        CoreAppEntity c = new CoreAppEntity();
        g.init();
        c.init();
        g.runWarmupCycle();
        g.runImageRelay();
        g.runHelperBatch();
        g.idleTickG();
        c.spinEmptyTwo();
        c.runContactChain();
    }


    /**
     * Uses ProProfileData; updatePlayerResultDetail creates its own instance and repeats
     * cycleChartUpdate and runModelCycle in a different order.
     */
    private void updateServerSensorInfo() {
        ProProfileData p = new ProProfileData();
        GenChatEntity g = new GenChatEntity();
        p.init();
        g.init();
        p.runAuxSettingsPass();
        p.cycleChartUpdate();
        p.runModelCycle();
        p.runChatPass();
        g.runDeviceBatch();
        g.idleTickE();
        g.runSettingRelay();
        g.runAdapterBatch();
    }


    /**
     * Six calls on ProModelData, then three on the chat object; this is the last routine before
     * the views are bound.
     */
    private void loadMessageViewCache() {
        ProModelData p = new ProModelData();
        GenChatEntity g = new GenChatEntity();
        p.init();
        g.init();
        p.runAdapterDataCycle();
        p.runFeedbackSync();
        p.runFeedbackQuery();
        p.runJsonSettingsCycle();
        p.runVipProfileCycle();
        p.runImageListCycle();
        g.runHelperBatch();
        g.runProfileRelay();
        g.runListBatch();
    }


    /**
     * Last routine in onCreate; init runs on both objects before any other call, as in every
     * routine here.
     */
    private void updatePlayerResultDetail() {
        ProProfileData p = new ProProfileData();
        GenChatEntity g = new GenChatEntity();
        p.init();
        g.init();
        p.pauseBriefly();
        p.cycleChartUpdate();
        p.noopPass();
        p.spinFiveTimes();
        p.runModelCycle();
        p.syncClientCycle();
        g.idleTickH();
        g.idleTickB();
    }
}
