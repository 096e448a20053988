/*
 * Shows a screen whose layout and widgets are all looked up by resource name, so any that are
 * absent are skipped rather than failing. onCreate runs fourteen private helper sequences once,
 * then wires optional widgets. Each helper builds a fresh pair of objects, calls init() on both,
 * then a fixed list of their methods, and keeps nothing afterwards. A click on btn_action reads
 * the form, reruns one of two helpers, stores the chosen type, mode and a timestamp in a private
 * preferences file, and resets the status after a short delay on the main thread. onResume reads
 * those preferences back to show the last action.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

/**
 * Declares no fields, so every helper starts from new objects and all lasting state sits in the
 * preferences file named after the class.
 */
public class CoreSearchAboutActivity extends Activity {

    /**
     * Like every helper below, it creates its own two instances and calls init() on both before
     * their other methods, so no call sees objects left over from an earlier run; only onCreate
     * calls this one.
     */
    private void buildCoreTermsList() {
        ModJsonEntity NULL_obj = new ModJsonEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.relaySettingTwice();
        NULL_obj.relayChatFromStyle();
        NULL_obj.relaySessionFromIdle();
        NULL_obj.relayBaseFromMatch();
        NULL_data.idleTickH();
        NULL_data.idleTickI();
        NULL_data.runImageRelay();
    }


    /**
     * Called once from onCreate; the second object only gets init() and two calls after the first
     * object's sequence of six.
     */
    private void buildXmlContactData() {
        CoreGridData NULL_obj = new CoreGridData();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.idleD();
        NULL_obj.runSettingSequenceC();
        NULL_obj.runProfileSequence();
        NULL_obj.recurseListSequence();
        NULL_obj.runSplashSequence();
        NULL_obj.runEditSequenceC();
        NULL_data.idleTickG();
        NULL_data.runProfileRelay();
    }
	

    /**
     * Called once from onCreate, and only after the helpers listed before it there.
     */
    private void createResultAudioCache() {
        BaseChatEntity NULL_obj = new BaseChatEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.updateProLayoutChat();
        NULL_obj.loadFeedbackChat();
        NULL_obj.applyChatSettings();
        NULL_data.idleTickE();
        NULL_data.idleTickH();
        NULL_data.runModelRelay();
        NULL_data.runBaseRelay();
    }
	

     /**
      * Called once from onCreate; renderLayoutComponentDetail builds the same two classes but runs
      * a different sequence on them.
      */
     private void setupExtensionCacheEntity() {
        CoreAppEntity NULL_obj = new CoreAppEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.runLayoutChain();
        NULL_obj.runImageStep();
        NULL_obj.runFeedbackChain();
        NULL_data.runStyleBatch();
        NULL_data.idleTickA();
        NULL_data.runModelRelay();
        NULL_data.runProfileBatch();
    }


	/**
	 * Called once from onCreate; it runs five steps on the first object before three on the
	 * second.
	 */
	private void renderLayoutComponentDetail() {
        CoreAppEntity NULL_obj = new CoreAppEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.runFeedbackContactStep();
        NULL_obj.runMatchCheckTwice();
        NULL_obj.runListChain();
        NULL_obj.spinEmptyTwo();
        NULL_obj.runListSyncChain();
        NULL_data.runNotifyBatch();
        NULL_data.idleTickC();
        NULL_data.runSettingRelay();
    }
	

    /**
     * Called once from onCreate; the first object's five calls all run before any of the second
     * object's four.
     */
    private void renderTeamCacheCache() {
        ProChartData NULL_obj = new ProChartData();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.runChartStep();
        NULL_obj.refreshChartData();
        NULL_obj.runChartCycle();
        NULL_obj.syncChartData();
        NULL_obj.finishChartPass();
        NULL_data.runChatRelay();
        NULL_data.idleTickI();
        NULL_data.idleTickG();
        NULL_data.runProfileRelay();
    }
	

    /**
     * Called once from onCreate, after renderTeamCacheCache.
     */
    private void prepareTermsApiCache() {
        AppThemeEntity NULL_obj = new AppThemeEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.chainProSetting();
        NULL_obj.idleDualLoopAlt();
        NULL_obj.refreshCoreList();
        NULL_obj.chainViewData();
        NULL_obj.applyAuxFilter();
        NULL_data.runSplashRelay();
        NULL_data.runSyncPass();
        NULL_data.runWarmupCycle();
        NULL_data.runPayBatch();
    }
	

    /**
     * Called once from onCreate; it runs three steps on each object.
     */
    private void startHelpFilterData() {
        BaseFeedbackEntity NULL_obj = new BaseFeedbackEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.syncAuxSettings();
        NULL_obj.tickOne();
        NULL_obj.prepareSplash();
        NULL_data.runNetworkBatch();
        NULL_data.runListBatch();
        NULL_data.runNotifyBatch();
    }
	

    /**
     * Called once from onCreate, second to last; it shares its first class with
     * updateExtensionServerConfig, but each method makes its own instance.
     */
    private void syncTermsDataList() {
        XmDeviceEntity NULL_obj = new XmDeviceEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.capturePhoto();
        NULL_obj.reloadViewData();
        NULL_obj.idleStepThreeB();
        NULL_obj.createGenHelper();
        NULL_obj.prepareAppImages();
        NULL_data.runListBatch();
        NULL_data.idleTickA();
        NULL_data.runAdapterBatch();
    }
	

    /**
     * Besides onCreate, this runs on every btn_retry click and on btn_action clicks while the
     * checkbox is unchecked, so it can run many times per activity instance.
     */
    private void updateExtensionServerConfig() {
        XmDeviceEntity NULL_obj = new XmDeviceEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.resetModBase();
        NULL_obj.refreshDeviceState();
        NULL_obj.reloadCoreList();
        NULL_data.runCameraBatch();
        NULL_data.runDeviceBatch();
    }
	

    /**
     * Called once from onCreate, after startHelpFilterData.
     */
    private void fetchSettingLogEntity() {
        VipEditEntity NULL_obj = new VipEditEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.pauseRound();
        NULL_obj.runEditStep();
        NULL_obj.syncGridTwice();
        NULL_data.idleTickA();
        NULL_data.runImageRelay();
    }
 
 
    /**
     * Called once from onCreate; the first object alternates between refresh and chain calls
     * before the second object's three calls.
     */
    private void renderJsonUserDetail() {
        VipProfileData NULL_obj = new VipProfileData();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.refreshNetworkPair();
        NULL_obj.chainAdapterCache();
        NULL_obj.refreshImagePair();
        NULL_obj.chainSessionImage();
        NULL_obj.refreshJsonPair();
        NULL_data.runPayBatch();
        NULL_data.runImageRelay();
        NULL_data.runAdapterBatch();
    }
	

    /**
     * Called once from onCreate; the first object's six calls finish before the second object's
     * three.
     */
    private void loadStyleSqlData() {
        GenHelperData NULL_obj = new GenHelperData();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.runFeedbackHelperCycle();
        NULL_obj.runHelperStep();
        NULL_obj.runStyleCycle();
        NULL_obj.runDataPass();
        NULL_obj.runLayoutCycle();
        NULL_obj.finishHelperCycle();
        NULL_data.idleTickD();
        NULL_data.runAdapterBatch();
        NULL_data.runHelperRelay();
    }
	

    /**
     * Besides onCreate, this runs from every onResume and on btn_action clicks while the checkbox
     * is checked, so a normal first launch runs it twice.
     */
    private void initAboutCommonInfo() {
        GenNotifyEntity NULL_obj = new GenNotifyEntity();
        GenChatEntity NULL_data = new GenChatEntity();
        NULL_obj.init();
        NULL_data.init();
        NULL_obj.refreshTwice();
        NULL_obj.noopTick();
        NULL_obj.emptyTick();
        NULL_obj.syncTwice();
        NULL_obj.listLoop();
        NULL_data.runBaseRelay();
        NULL_data.runModelRelay();
        NULL_data.runImageRelay();
        NULL_data.runSplashBatch();
    }
 

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, which is why 0 means the layout
        // is missing and setContentView is skipped.
        int layoutId = getResources().getIdentifier("core_activity_search_about", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreSearchAboutActivity", "Layout not found: core_activity_search_about");
        }
        // The scene extra only feeds the log line and the status text; a missing extra shows up as
        // "default" in both.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("CoreSearchAboutActivity", "CoreSearchAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this fixed order, each to completion on the main thread, before any
        // widget is looked up.
        initAboutCommonInfo();
        updateExtensionServerConfig();
        renderLayoutComponentDetail();
        startHelpFilterData();
        fetchSettingLogEntity();
        renderJsonUserDetail();
        buildCoreTermsList();
        loadStyleSqlData();
        renderTeamCacheCache();
        prepareTermsApiCache();
        createResultAudioCache();
        setupExtensionCacheEntity();
        syncTermsDataList();
        buildXmlContactData();

        // Try wiring buttons if они объявлены в этом layout
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the layout declares no view with that name, and every use below checks
        // for 0 first.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
		
        // A widget whose id is missing ends up null, and every later use checks for null first.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final android.widget.EditText et = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // A handler bound to the main looper lets the background thread started on click hand its
        // view updates back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume opens the same file name and reads the same keys, so both places must stay in
        // step.
        final android.content.SharedPreferences sp0 = getSharedPreferences("CoreSearchAboutActivity", MODE_PRIVATE);
		
        // This text lasts only until onResume, which runs right after onCreate and replaces it
        // with "idle" or the last saved action.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // Setup spinner with sample data
        if (sp != null) {
            // The spinner gets three fixed entries, so the saved type is one of them, or "none"
            // when no spinner or selection exists.
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        // If btn_action is absent, neither the preferences nor the progress view are ever touched
        // by this screen.
        if (btnActionId != 0) {
            View v = findViewById(btnActionId);
            if (v != null) {
                // The listener works on the views found now; a null view just falls back to an
                // empty input, false, or "none".
                final android.widget.EditText fet = et;
                final android.widget.CheckBox fcb = cb;
                final android.widget.Spinner fsp = sp;
                final android.widget.RadioGroup frg = rg;
                final TextView ftv = tv;
                final android.view.View fProg = progress;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        try {
                            String inputText = fet != null ? fet.getText().toString() : "";
                            final boolean enabled = fcb != null && fcb.isChecked();
                            // For example, input "hi", checkbox checked, "beta" selected and rb_a
                            // checked gives the status "Action: hi enable=true type=beta mode=A".
                            String type = (fsp != null && fsp.getSelectedItem() != null) ? fsp.getSelectedItem().toString() : "none";
                            // RadioGroup reports -1 when nothing is checked; -1 is also used when
                            // there is no group. Both are compared against the ids looked up for
                            // rb_a and rb_b.
                            int radioId = frg != null ? frg.getCheckedRadioButtonId() : -1;
                            // rb_a is tested first, so "A" wins if both lookups share one id.
                            final String mode = radioId == rbAId ? "A" : radioId == rbBId ? "B" : "none";

                            // The checkbox picks which single helper runs on this click: checked
                            // reruns initAboutCommonInfo, unchecked reruns
                            // updateExtensionServerConfig.
                            if (enabled) {
                                initAboutCommonInfo();
                            } else {
                                updateExtensionServerConfig();
                            }
                            if (ftv != null) {
                                ftv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // The progress view stays visible until the delayed runnable below
                            // hides it.
                            if (fProg != null) fProg.setVisibility(View.VISIBLE);
                            // persist last action
                            sp0.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Sleeping on a separate thread keeps the UI responsive while the
                            // action text and progress stay on screen.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random() is in [0, 1), so the pause runs from 200 to
                                    // 599 ms; an interrupt cuts the sleep short but the reset
                                    // below is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler rather than run here.
                                    mainHandler.post(new Runnable() { @Override public void run() {
                                        if (ftv != null) ftv.setText("CoreSearchAboutActivity ready");
                                        if (fProg != null) fProg.setVisibility(View.GONE);
                                    }});
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click path, including from the helper it
                            // reruns, is logged here instead of ending the app.
                            Log.w("CoreSearchAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
		
        // Retry reruns updateExtensionServerConfig and labels the status, but writes no
        // preferences and leaves the progress view alone.
        if (btnRetryId != 0) {
            View v = findViewById(btnRetryId);
            if (v != null) {
                final TextView ftv = tv;
                v.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        try {
                            updateExtensionServerConfig();
                            if (ftv != null) ftv.setText("Retry");
                        } catch (Exception e) {
                            // A failure is only logged, so the status text keeps whatever it
                            // showed before.
                            Log.w("CoreSearchAboutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
	

    /**
     * Runs after every onCreate and on each return to the screen, so the status always reflects
     * the stored state rather than the scene extra.
     */
    @Override protected void onResume() {
        super.onResume();
        try {
            // Re-init light info on return & show cached status if present
            initAboutCommonInfo();
            android.content.SharedPreferences sp1 = getSharedPreferences("CoreSearchAboutActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet, which selects the "idle" text
            // below.
            long ts = sp1.getLong("last_action_ts", 0L);
            String t = sp1.getString("last_type", "");
            String m = sp1.getString("last_mode", "");
            // The id is looked up again because the views found in onCreate are locals there and
            // not kept.
            int tvStatusId2 = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = tvStatusId2 != 0 ? (TextView) findViewById(tvStatusId2) : null;
            // After the example click above, this shows "last=" followed by the saved
            // milliseconds, then " type=beta mode=A".
            if (tv2 != null) tv2.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            Log.w("CoreSearchAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
