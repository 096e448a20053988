/*
 * Android screen that looks up its layout and widgets by resource name, runs a fixed set of entity
 * chains, and wires an action button and a retry button. Each private helper creates one domain
 * entity and one GenChatEntity, calls init on both, then runs the entity's steps before the
 * chat's; nothing is kept in fields. The action button reads the input, checkbox, spinner and
 * radio group, picks one of two helper chains, and shows a summary. It also stores type, mode and
 * time in shared preferences and clears the busy state later from a background thread through the
 * main looper. onResume reads those preferences back into the status text.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

public class ModEditModuleActivity extends Activity {
    private void applyContactModuleStatus() {
        CoreAppEntity coreApp = new CoreAppEntity();
        GenChatEntity chat = new GenChatEntity();
        coreApp.init();
        chat.init();
        coreApp.runListChain();
        coreApp.runFeedbackContactStep();
        coreApp.recurseGridLoad();
        coreApp.runCameraChain();
        chat.idleTickD();
        chat.runBaseRelay();
    }
    private void applySettingChatDetail() {
        ProSettingEntity settings = new ProSettingEntity();
        GenChatEntity chat = new GenChatEntity();
        settings.init();
        chat.init();
        settings.refreshChatsTwice();
        settings.syncDetailStep();
        settings.syncClientOnce();
        settings.syncSplashOnce();
        settings.idleTwice();
        settings.refreshProfileEditTwice();
        chat.runStyleBatch();
        chat.runHelperBatch();
        chat.runNetworkBatch();
    }
    /**
     * Called from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button, so a change here affects all three paths.
     */
    private void attachPluginGraphCache() {
        CoreListEntity coreList = new CoreListEntity();
        GenChatEntity chat = new GenChatEntity();
        coreList.init();
        chat.init();
        coreList.flushProfileF();
        coreList.idleWaitE();
        coreList.flushProfileC();
        coreList.idleWaitF();
        chat.runSplashRelay();
        chat.runAdapterBatch();
        chat.runModelRelay();
    }
    private void buildEditStatusData() {
        ProSettingEntity settings = new ProSettingEntity();
        GenChatEntity chat = new GenChatEntity();
        settings.init();
        chat.init();
        settings.syncSplashTwice();
        settings.refreshProfileEditTwice();
        settings.syncClientOnce();
        settings.refreshChatsTwice();
        chat.runRelayPass();
        chat.runChatRelay();
    }
    private void fetchMessageHelpDetail() {
        BaseCameraEntity camera = new BaseCameraEntity();
        GenChatEntity chat = new GenChatEntity();
        camera.init();
        chat.init();
        camera.refreshStyles();
        camera.refreshModelData();
        camera.resetLayoutData();
        camera.refreshGenChat();
        camera.refreshDeviceData();
        chat.runModelRelay();
        chat.runNetworkBatch();
        chat.runDeviceBatch();
        chat.idleTickD();
    }
    private void loadTokenPayDetail() {
        VipEditEntity vipEdit = new VipEditEntity();
        GenChatEntity chat = new GenChatEntity();
        vipEdit.init();
        chat.init();
        vipEdit.syncSettingsTwice();
        vipEdit.syncModelChain();
        vipEdit.spinIdle();
        vipEdit.syncClientOnce();
        vipEdit.syncAdapterChain();
        vipEdit.syncThemeStateTwice();
        chat.runModelRelay();
        chat.runDeviceBatch();
        chat.runHelperRelay();
    }
    private void processUtilsUserInfo() {
        AppImageData appImage = new AppImageData();
        GenChatEntity chat = new GenChatEntity();
        appImage.init();
        chat.init();
        appImage.runCycleThirtyOne();
        appImage.runCycleEighteen();
        appImage.runCycleSeventeen();
        chat.runChatRelay();
        chat.runSettingRelay();
    }
    private void renderPrivacyAboutData() {
        AuxSettingData auxSetting = new AuxSettingData();
        GenChatEntity chat = new GenChatEntity();
        auxSetting.init();
        chat.init();
        auxSetting.runAdapterChainAlt();
        auxSetting.runCoreAppChain();
        auxSetting.idleLoopThree();
        auxSetting.runHelperChainTwice();
        auxSetting.runSplashChainOnce();
        auxSetting.idleLoopFour();
        chat.runHelperRelay();
        chat.runDeviceBatch();
        chat.runRelayPass();
    }
    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked,
     * so it runs at least twice on first launch.
     */
    private void renderXmlMediaData() {
        CoreGridData coreGrid = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        coreGrid.init();
        chat.init();
        coreGrid.runAdapterSequenceC();
        coreGrid.runAppSequence();
        coreGrid.runAdapterSequenceA();
        coreGrid.runSplashSequence();
        coreGrid.idleF();
        coreGrid.runModelSequenceC();
        chat.idleTickC();
        chat.runListBatch();
        chat.runSettingImageRelay();
        chat.idleTickI();
    }
    private void startMediaReportCache() {
        AppImageData appImage = new AppImageData();
        GenChatEntity chat = new GenChatEntity();
        appImage.init();
        chat.init();
        appImage.runCycleTwentyNine();
        appImage.runCycleSix();
        appImage.runCycleSixteen();
        appImage.runCycleThree();
        chat.idleTickH();
        chat.runHelperBatch();
        chat.runDeviceBatch();
        chat.runCameraBatch();
    }
    private void startWidgetThemeList() {
        ProLayoutData proLayout = new ProLayoutData();
        GenChatEntity chat = new GenChatEntity();
        proLayout.init();
        chat.init();
        proLayout.syncHelperData();
        proLayout.idleSetup();
        proLayout.syncViewData();
        proLayout.syncDeviceState();
        proLayout.cycleCameraState();
        proLayout.idleChatStep();
        chat.runAdapterBatch();
        chat.runWarmupCycle();
    }
    private void syncFilterModuleCache() {
        VipEditEntity vipEdit = new VipEditEntity();
        GenChatEntity chat = new GenChatEntity();
        vipEdit.init();
        chat.init();
        vipEdit.syncHelperChain();
        vipEdit.syncDeviceTwice();
        vipEdit.syncModelChain();
        vipEdit.syncChatTwice();
        chat.runDeviceBatch();
        chat.idleTickH();
    }
    @Override
    protected void onCreate(Bundle b) {
        super.onCreate(b);
        // 应用布局
        int layoutId = getResources().getIdentifier("mod_activity_edit_module", "layout", getPackageName());
        // getIdentifier returns 0 when the resource is absent. The screen then stays without this
        // content and only logs an error, so the widgets looked up below may be missing and each
        // is checked for null before use.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModEditModuleActivity", "Layout not found: mod_activity_edit_module");
        }

        // A missing intent and a missing "scene" extra both give null, which is logged and shown
        // as "default".
        String scene = getIntent()!=null? getIntent().getStringExtra("scene") : null;
        Log.d("ModEditModuleActivity", "ModEditModuleActivity created, scene=" + (scene!=null?scene:"default"));

        // Every private helper runs exactly once here, in this order, on the main thread and
        // outside any try. An exception from one of them stops onCreate before the buttons are
        // wired.
        renderXmlMediaData();
        attachPluginGraphCache();
        processUtilsUserInfo();
        loadTokenPayDetail();
        buildEditStatusData();
        fetchMessageHelpDetail();
        syncFilterModuleCache();
        renderPrivacyAboutData();
        startWidgetThemeList();
        applySettingChatDetail();
        startMediaReportCache();
        applyContactModuleStatus();
                // All ids resolve by name, and 0 means the resource is absent; the matching view
                // is then left null below instead of being looked up.
                int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // radio button ids for modes A and B
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are captured as finals so that the click listeners, and the runnable the
        // worker thread posts, can still use them after onCreate returns.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = (progressId != 0) ? findViewById(progressId) : null;
        final android.widget.EditText et = (etInputId != 0) ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = (cbEnableId != 0) ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = (rgModeId != 0) ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // The worker thread must not touch views, so it posts its UI reset through this handler on
        // the main looper.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Same preferences file and keys that onResume reads back.
        final android.content.SharedPreferences prefs = getSharedPreferences("ModEditModuleActivity", MODE_PRIVATE);

        // This text lasts only until onResume, which runs right after onCreate and replaces it
        // with the stored summary or "idle", unless renderXmlMediaData throws first.
        if (tv != null) tv.setText(scene != null ? scene : "default");

        // populate spinner if present
        if (spType != null) {
            // Fixed choices. selectedType below is one of these, or "none" when there is no
            // spinner or nothing is selected.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final android.view.View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override public void onClick(android.view.View v) {
                        // Any exception in the click body is caught and logged as a warning, so
                        // the screen stays as it was at the failing step.
                        try {
                            // A missing EditText gives an empty input, and a missing CheckBox
                            // counts as unchecked, which sends the click to
                            // attachPluginGraphCache.
                            final String inputStr = (et != null) ? et.getText().toString() : "";
                            final boolean optEnabled = (cb != null) && cb.isChecked();
                            final String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // a missing radio group counts as checked id -1
                            final int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // Ids compare by value. A missing group gives -1, which matches neither
                            // looked-up id and gives "none", as does a group with nothing checked,
                            // which also returns -1.
                            final String selectedMode = (checkedId == rbAId) ? "A" : ((checkedId == rbBId) ? "B" : "none");

                            // enabled runs the media chain, otherwise the graph chain
                            if (optEnabled) {
                                renderXmlMediaData();
                            } else {
                                attachPluginGraphCache();
                            }

                            // Example: input "run", box checked, "beta" selected and rb_a checked
                            // gives "Action: run enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + inputStr + " enable=" + optEnabled + " type=" + selectedType + " mode=" + selectedMode);
                            // The progress view stays visible until the delayed runnable below
                            // hides it.
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // persist last action with extra fields
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // The delay is 200 plus a whole number from 0 to 399, so the reset
                            // lands 200 to 599 ms later. Each click starts its own thread, so an
                            // earlier click's reset can overwrite a later click's summary.
                            new Thread(new Runnable() { @Override public void run() {
                                try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e){}
                                // Runs on the main thread; it sets the ready text and hides the
                                // progress view, each only if that view exists.
                                mainHandler.post(new Runnable(){ @Override public void run() { if (tv != null) tv.setText("ModEditModuleActivity ready"); if (progress != null) progress.setVisibility(android.view.View.GONE); }});
                            }}).start();
                        } catch (Exception ex) { Log.w("ModEditModuleActivity", "Action failed: " + ex.getMessage()); }
                    }
                });
            }
        }

        // Retry reruns only the graph chain and sets the text to "Retry". It leaves the progress
        // view, the preferences and the inputs untouched.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() { @Override public void onClick(android.view.View v) {
                    try {
                        attachPluginGraphCache(); if (tv != null) tv.setText("Retry");
                    } catch (Exception ex){ Log.w("ModEditModuleActivity", "Retry failed: " + ex.getMessage()); }
                }});
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate and on every return to the foreground, so the media chain runs again
        // each time.
        super.onResume();
        // An exception from the chain or from the lookups is logged and skips the status update.
        try {
            renderXmlMediaData();
            // 读取持久化状态并展示（若UI存在）
            SharedPreferences prefs = getSharedPreferences("ModEditModuleActivity", MODE_PRIVATE);
            // 0 is the default when nothing was saved, and the lastTs > 0 test below turns that
            // into "idle". The view is looked up again here because onCreate held it only in a
            // local.
            long lastTs = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            // Example: after one action with type gamma and no mode checked, the text reads
            // "last=<epoch ms> type=gamma mode=none".
            if (tv != null) tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception ex) { Log.w("ModEditModuleActivity", "onResume action failed: " + ex.getMessage()); }
    }
}
