/*
 * An Android screen that finds its layout and views by resource name at runtime and treats any
 * that are missing as optional. At creation it runs a fixed series of private helper routines and
 * wires an action button and a retry button. The action handler reads the input, checkbox, spinner
 * and radio group, runs one of two helpers, shows a summary, and saves type, mode and a timestamp
 * to a private preferences file. A background thread then waits and posts a status reset to the
 * main thread, and onResume reads the saved values back to show the last action.
 */
package com.talvitia.sports.baselib.data;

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

public class ExtModuleStyleActivity extends Activity {
    /**
     * Every helper follows the same pattern: it creates two local objects, calls init on both,
     * then makes a fixed sequence of calls and ignores any results. The objects are dropped when
     * the method returns.
     */
    private void applySortHelperDetail() { GenAudioEntity d0Entity0 = new GenAudioEntity(); ExtSortEntity d0Entity1 = new ExtSortEntity(); d0Entity0.init(); d0Entity1.init(); d0Entity0.chainAppAbout(); d0Entity0.processAudioState(); d0Entity0.processExtConfig(); d0Entity0.idleA(); d0Entity1.playMediaSequence(); d0Entity1.flushPendingTasks(); }
    private void attachSessionClientList() { VipContactEntity d1Entity0 = new VipContactEntity(); ExtSortEntity d1Entity1 = new ExtSortEntity(); d1Entity0.init(); d1Entity1.init(); d1Entity0.runGenAudioChain(); d1Entity0.runCoreAuthAndXmJsonTwice(); d1Entity0.runBaseXmlRead(); d1Entity0.runVipUtilsCheck(); d1Entity0.recurseAppSort(); d1Entity1.commitEditBuffer(); d1Entity1.syncSearchIndex(); d1Entity1.playMediaSequence(); }
    private void buildSplashMapStatus() { BaseContactData d2Entity0 = new BaseContactData(); ExtSortEntity d2Entity1 = new ExtSortEntity(); d2Entity0.init(); d2Entity1.init(); d2Entity0.refreshWebDataFive(); d2Entity0.refreshEditConfigTwice(); d2Entity0.refreshTextTwice(); d2Entity0.emptyRefreshOnceAlt(); d2Entity0.refreshPrivacyThrice(); d2Entity0.refreshWebDataFour(); d2Entity1.refreshJsonCache(); d2Entity1.spinDelay(); d2Entity1.commitEditBuffer(); }
    private void createLocationInfoInfo() { CoreTokenData d3Entity0 = new CoreTokenData(); ExtSortEntity d3Entity1 = new ExtSortEntity(); d3Entity0.init(); d3Entity1.init(); d3Entity0.refreshSortTokens(); d3Entity0.retryXmlTokens(); d3Entity0.refreshGenGuideTokens(); d3Entity0.refreshMediaTokens(); d3Entity0.refreshVipTokens(); d3Entity0.refreshContactTokens(); d3Entity1.tickWait(); d3Entity1.settleQueue(); d3Entity1.commitEditBuffer(); }
    /**
     * Called from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume.
     */
    private void initTokenThemeInfo() { ModGuideData d4Entity0 = new ModGuideData(); ExtSortEntity d4Entity1 = new ExtSortEntity(); d4Entity0.init(); d4Entity1.init(); d4Entity0.loadGuideState(); d4Entity0.prepareGuideData(); d4Entity0.applyGuideConfig(); d4Entity0.syncGuideCache(); d4Entity1.pushWebConfig(); d4Entity1.tickWait(); d4Entity1.resolveAuthToken(); d4Entity1.refreshJsonCache(); }
    private void loadXmlPrivacyData() { VipListData d5Entity0 = new VipListData(); ExtSortEntity d5Entity1 = new ExtSortEntity(); d5Entity0.init(); d5Entity1.init(); d5Entity0.loadVipList(); d5Entity0.refreshVipEntries(); d5Entity0.syncVipCache(); d5Entity0.validateVipList(); d5Entity0.applyVipFilter(); d5Entity1.refreshJsonCache(); d5Entity1.spinDelay(); }
    /**
     * Called from onCreate, from the action button when the checkbox is unticked, and from the
     * retry button.
     */
    private void prepareCacheVideoDetail() { BaseXmlData d6Entity0 = new BaseXmlData(); ExtSortEntity d6Entity1 = new ExtSortEntity(); d6Entity0.init(); d6Entity1.init(); d6Entity0.idleRoundC(); d6Entity0.runCacheRoundA(); d6Entity0.runCommonRoundA(); d6Entity0.runAboutRoundC(); d6Entity1.applyGuideUpdate(); d6Entity1.waitBriefly(); d6Entity1.refreshRemoteState(); }
    private void prepareSessionTokenData() { AppSortData d7Entity0 = new AppSortData(); ExtSortEntity d7Entity1 = new ExtSortEntity(); d7Entity0.init(); d7Entity1.init(); d7Entity0.idleLoopC(); d7Entity0.runFeedbackChainA(); d7Entity0.runAuthChain(); d7Entity0.runViewChainB(); d7Entity0.runSortChain(); d7Entity1.applyGuideUpdate(); d7Entity1.prepareCommonState(); d7Entity1.tickWait(); }
    private void processCameraEditStatus() { GenAudioEntity d8Entity0 = new GenAudioEntity(); ExtSortEntity d8Entity1 = new ExtSortEntity(); d8Entity0.init(); d8Entity1.init(); d8Entity0.syncAuxApp(); d8Entity0.scanLocations(); d8Entity0.relayTheme(); d8Entity0.chainBaseXml(); d8Entity0.spinSortLoop(); d8Entity0.relayTextData(); d8Entity1.waitBriefly(); d8Entity1.refreshJsonCache(); }
    private void processDataPayEntity() { BaseAppEntity d9Entity0 = new BaseAppEntity(); ExtSortEntity d9Entity1 = new ExtSortEntity(); d9Entity0.init(); d9Entity1.init(); d9Entity0.idleLoopE(); d9Entity0.runCommonRelayE(); d9Entity0.runFeedbackRelayA(); d9Entity0.runCommonRelayA(); d9Entity0.runWebRelayA(); d9Entity0.runListRelayA(); d9Entity1.spinDelay(); d9Entity1.applyGuideUpdate(); d9Entity1.syncSearchIndex(); }
    private void refreshThemeTokenEntity() { GenCommonEntity dxEntity0 = new GenCommonEntity(); ExtSortEntity dxEntity1 = new ExtSortEntity(); dxEntity0.init(); dxEntity1.init(); dxEntity0.flushVipWeb(); dxEntity0.refreshLocationState(); dxEntity0.notifyVipContact(); dxEntity0.syncMainEntity(); dxEntity1.refreshRemoteState(); dxEntity1.flushPendingTasks(); dxEntity1.resolveAuthToken(); dxEntity1.tickWait(); }
    private void startAudioChatConfig() { CoreAuthEntity dyEntity0 = new CoreAuthEntity(); ExtSortEntity dyEntity1 = new ExtSortEntity(); dyEntity0.init(); dyEntity1.init(); dyEntity0.checkAuthState(); dyEntity0.refreshAuthToken(); dyEntity0.validateAuthSession(); dyEntity0.syncAuthCache(); dyEntity0.loadAuthConfig(); dyEntity0.clearAuthState(); dyEntity1.refreshRemoteState(); dyEntity1.tickWait(); dyEntity1.dispatchCommonEvents(); dyEntity1.flushPendingTasks(); }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name. In that case no content view is
        // set, the later findViewById calls find nothing, and the null checks below skip every
        // view-dependent step.
        int layoutId = getResources().getIdentifier("ext_activity_module_style", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtModuleStyleActivity", "Layout not found: ext_activity_module_style");
        }
        // The optional "scene" extra is only used for logging and the initial status text, with
        // null shown as "default".
        String sceneArg = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtModuleStyleActivity", "ExtModuleStyleActivity created, scene=" + (sceneArg != null ? sceneArg : "default"));
        // These twelve helpers run synchronously on the main thread in this order, before any view
        // is looked up, so screen creation waits for all of them.
        initTokenThemeInfo();
        prepareCacheVideoDetail();
        buildSplashMapStatus();
        startAudioChatConfig();
        prepareSessionTokenData();
        processDataPayEntity();
        attachSessionClientList();
        processCameraEditStatus();
        createLocationInfoInfo();
        loadXmlPrivacyData();
        applySortHelperDetail();
        refreshThemeTokenEntity();
        // All view ids are resolved by name, and 0 means the id does not exist in the package.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are never looked up as views; they are only compared against
        // the group's checked id to derive the mode letter.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // A main-looper Handler lets the background thread below post view updates, because views
        // may only be touched on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is used in onResume, which reads back the keys written by the action
        // handler.
        final SharedPreferences prefs = getSharedPreferences("ExtModuleStyleActivity", MODE_PRIVATE);
        if (statusView != null) {
            statusView.setText(sceneArg != null ? sceneArg : "default");
        }
        if (typeSpinner != null) {
            // The three fixed labels are what getSelectedItem returns later, so one of them is
            // saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the handler is logged as a warning, so a failing helper
                        // or view does not crash the screen.
                        try {
                            String inputText = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableView != null && enableView.isChecked();
                            // The type falls back to "none" if there is no spinner or no selected
                            // item.
                            String selectedType = (typeSpinner != null && typeSpinner.getSelectedItem() != null)
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and so
                            // does the fallback here, so that case yields mode "none".
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // For example, if the checked id equals rbBId the mode is "B". Any
                            // other id, including one from a third button, gives "none".
                            String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // The checkbox state decides which helper runs, either
                            // initTokenThemeInfo or prepareCacheVideoDetail.
                            if (enabled) {
                                initTokenThemeInfo();
                            } else {
                                prepareCacheVideoDetail();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes the preferences asynchronously. The timestamp is what
                            // lets onResume tell a past action apart from the default 0.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset the status on the main thread after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the added term is 0 to 399
                                        // after the cast, giving a delay from 200 to 599 ms. An
                                        // interrupt is swallowed and simply ends the wait early.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) { }
                                    // The reset runs on the main thread, overwriting the action
                                    // summary and hiding the progress view shown above.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ExtModuleStyleActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            Log.w("ExtModuleStyleActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                // The retry handler only reruns prepareCacheVideoDetail and sets the status text.
                // It writes no preferences and does not change the progress view.
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareCacheVideoDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ExtModuleStyleActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so on first display initTokenThemeInfo runs
            // twice.
            initTokenThemeInfo();
            SharedPreferences prefs = getSharedPreferences("ExtModuleStyleActivity", MODE_PRIVATE);
            // A timestamp of 0L means no action has been saved yet, and the status then shows
            // "idle".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is looked up by name again here, because onCreate keeps it only in a
            // local variable.
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                // This text replaces the scene text set in onCreate. For example, after choosing
                // beta with button A, it shows "last=<millis> type=beta mode=A".
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("ExtModuleStyleActivity", "onResume action failed: " + ex.getMessage());
        }
    }

}
