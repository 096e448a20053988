/*
 * Android screen that loads its layout and views by resource name at runtime, runs a fixed series
 * of private helper routines, and wires an action button and a retry button. Each helper builds
 * new local objects, calls init on each, then calls further methods in a set order; the activity
 * keeps none of these objects in fields. onCreate runs all fifteen helpers once, and later clicks
 * and onResume rerun some of them. A private preferences file named after the class is the only
 * state shared across callbacks: the action click writes the last type, mode and timestamp, and
 * onResume reads them back into the status text.
 */
package com.talvitia.sports.user.entity;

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

public class ExtAppNetworkActivity extends Activity {
    /**
     * Called from onCreate, from onResume on every resume and from the action button when the
     * checkbox is ticked, so on a first start it runs at least twice. Init runs on both objects
     * before any other call on them, and all feedback-object calls finish before the chat object's
     * calls start.
     */
    private void bindGroupTermsCache() {
        BaseFeedbackEntity feedbackList = new BaseFeedbackEntity();
        GenChatEntity chat = new GenChatEntity();
        feedbackList.init();
        chat.init();
        feedbackList.tickFiveAlt();
        feedbackList.tickFour();
        feedbackList.prepareSplash();
        feedbackList.applyThemeDefaults();
        chat.runProfileRelay();
        chat.runChatRelay();
        chat.runImageBatch();
        chat.runNotifyBatch();
    }

    /**
     * Follows the same shape as the other helpers: two new objects, init on each, then a fixed
     * call sequence. The client-data object's four calls all come before the chat object's calls.
     */
    private void buildContactCoreList() {
        GenClientData clientData = new GenClientData();
        GenChatEntity chat = new GenChatEntity();
        clientData.init();
        chat.init();
        clientData.runHelperFeedbackCycle();
        clientData.runClientDataCycle();
        clientData.runIdleLeafB();
        clientData.runClientDataPass();
        chat.idleTickC();
        chat.runChatRelay();
        chat.runNotifyBatch();
        chat.runProfileRelay();
    }

    /**
     * Called once from onCreate. Both objects are local, so nothing from this run is reachable
     * from the activity afterwards.
     */
    private void buildSessionScoreInfo() {
        ExtNetworkData networkData = new ExtNetworkData();
        GenChatEntity chat = new GenChatEntity();
        networkData.init();
        chat.init();
        networkData.rebuildModelState();
        networkData.refreshViewState();
        networkData.idleSpin();
        chat.runWarmupCycle();
        chat.runSplashRelay();
        chat.runSettingImageRelay();
    }

    /**
     * Calls only three methods on the theme object and two on the chat object, each after its own
     * init.
     */
    private void buildTextResultList() {
        AppThemeEntity themeConfig = new AppThemeEntity();
        GenChatEntity chat = new GenChatEntity();
        themeConfig.init();
        chat.init();
        themeConfig.chainViewData();
        themeConfig.chainFeedbackRefresh();
        themeConfig.chainHlyFeedback();
        chat.runHelperRelay();
        chat.runSettingImageRelay();
    }

    /**
     * Runs six theme-object calls in order before three chat-object calls. Both objects are new on
     * each call, so running it twice starts from fresh instances.
     */
    private void createDeviceAboutCache() {
        AppThemeEntity themeConfig = new AppThemeEntity();
        GenChatEntity chat = new GenChatEntity();
        themeConfig.init();
        chat.init();
        themeConfig.flushFeedbackEntry();
        themeConfig.chainGridBrowse();
        themeConfig.idleQuadChain();
        themeConfig.chainProPay();
        themeConfig.resolveImageData();
        themeConfig.syncClientData();
        chat.runNotifyBatch();
        chat.runHelperBatch();
        chat.runHelperRelay();
    }

    /**
     * Six calls on the network-data object run before the two chat-object calls. rebuildModelState
     * and idleSpin are also called in buildSessionScoreInfo, but in a different order.
     */
    private void initPlayerHelperConfig() {
        ExtNetworkData networkData = new ExtNetworkData();
        GenChatEntity chat = new GenChatEntity();
        networkData.init();
        chat.init();
        networkData.notifyStatusLoop();
        networkData.rebuildModelState();
        networkData.dispatchCameraRound();
        networkData.idleSpin();
        networkData.runSyncRound();
        networkData.reloadAdapterState();
        chat.runSyncPass();
        chat.runSplashBatch();
    }

    /**
     * Pairs a new theme object with a new chat object and calls init on both before the six theme
     * calls and the two chat calls.
     */
    private void initViewLoginConfig() {
        AppThemeEntity themeConfig = new AppThemeEntity();
        GenChatEntity chat = new GenChatEntity();
        themeConfig.init();
        chat.init();
        themeConfig.applyAuxFilter();
        themeConfig.chainViewData();
        themeConfig.syncClientData();
        themeConfig.idleDualLoopAlt();
        themeConfig.idleQuadCycle();
        themeConfig.chainCoreHdb();
        chat.idleTickF();
        chat.runHelperBatch();
    }

    /**
     * Called from onCreate, from the retry button and from the action button when the checkbox is
     * not ticked, so it can run many times during one activity instance.
     */
    private void loadLayoutJsonStatus() {
        VipSplashEntity vipSplash = new VipSplashEntity();
        GenChatEntity chat = new GenChatEntity();
        vipSplash.init();
        chat.init();
        vipSplash.probeThemeJ6();
        vipSplash.pollAuxLoop();
        vipSplash.probeChatGvfk();
        vipSplash.pingGenHelper();
        vipSplash.pollSplashState();
        vipSplash.flushProfileExt();
        chat.runModelRelay();
        chat.runImageBatch();
        chat.runAdapterBatch();
    }

    /**
     * Five calls on the chat-info object run in sequence, then three on the chat object. This
     * helper is called only from onCreate.
     */
    private void prepareReportSplashStatus() {
        BaseChatEntity chatEntityInfo = new BaseChatEntity();
        GenChatEntity chat = new GenChatEntity();
        chatEntityInfo.init();
        chat.init();
        chatEntityInfo.refreshVipEditChat();
        chatEntityInfo.reloadChatHistory();
        chatEntityInfo.recursiveFlush();
        chatEntityInfo.emptyChatStep4();
        chatEntityInfo.loadImageChat();
        chat.runPayBatch();
        chat.runSettingRelay();
        chat.runSplashBatch();
    }

    /**
     * Calls three refresh methods on the settings object, then four chat-object methods, each
     * after init.
     */
    private void processInfoCameraConfig() {
        ProSettingEntity proSetting = new ProSettingEntity();
        GenChatEntity chat = new GenChatEntity();
        proSetting.init();
        chat.init();
        proSetting.refreshListOnce();
        proSetting.refreshClientTwice();
        proSetting.refreshSettingState();
        chat.runDeviceBatch();
        chat.runWarmupCycle();
        chat.runSplashRelay();
        chat.idleTickD();
    }

    /**
     * Six calls on the splash object run before the four chat-object calls. Several of these
     * methods are also called by loadLayoutJsonStatus, in a different order.
     */
    private void processNotifyPlayerStatus() {
        VipSplashEntity vipSplash = new VipSplashEntity();
        GenChatEntity chat = new GenChatEntity();
        vipSplash.init();
        chat.init();
        vipSplash.dispatchDeviceTtn();
        vipSplash.pingGenHelper();
        vipSplash.flushProfileExt();
        vipSplash.idleWait();
        vipSplash.probeThemeJ6();
        vipSplash.routeStyleVNA();
        chat.idleTickE();
        chat.runSyncPass();
        chat.runCameraBatch();
        chat.runProfileBatch();
    }

    /**
     * Calls three methods on a new match object, then three on the chat object.
     */
    private void renderContactHtmlConfig() {
        ProMatchEntity proMatch = new ProMatchEntity();
        GenChatEntity chat = new GenChatEntity();
        proMatch.init();
        chat.init();
        proMatch.refreshClientData();
        proMatch.syncSettingData();
        proMatch.pollViewData();
        chat.runNetworkBatch();
        chat.runModelRelay();
        chat.runListBatch();
    }

    /**
     * Five chat-info calls run before four chat-object calls. Every call runs after both inits.
     */
    private void renderDetailCommonEntity() {
        BaseChatEntity chatEntityInfo = new BaseChatEntity();
        GenChatEntity chat = new GenChatEntity();
        chatEntityInfo.init();
        chat.init();
        chatEntityInfo.pollDeviceChat();
        chatEntityInfo.loadImageChat();
        chatEntityInfo.emptyChatStep1();
        chatEntityInfo.loadChatIndex();
        chatEntityInfo.loadFeedbackChat();
        chat.idleTickC();
        chat.runSyncPass();
        chat.idleTickD();
        chat.idleTickI();
    }

    /**
     * Six model-data calls run before three chat-object calls. This is the last helper onCreate
     * runs.
     */
    private void startEditExtensionCache() {
        ProModelData proModelData = new ProModelData();
        GenChatEntity chat = new GenChatEntity();
        proModelData.init();
        chat.init();
        proModelData.runJsonSettingsCycle();
        proModelData.runJsonCycle();
        proModelData.runModuleCycle();
        proModelData.runEditCycle();
        proModelData.runModelProfileCycle();
        proModelData.runSessionQuery();
        chat.idleTickC();
        chat.runProfileBatch();
        chat.runWarmupCycle();
    }

    /**
     * Five theme-object calls run before three chat-object calls, both after init.
     */
    private void updateWebFilterInfo() {
        AppThemeEntity themeConfig = new AppThemeEntity();
        GenChatEntity chat = new GenChatEntity();
        themeConfig.init();
        chat.init();
        themeConfig.notifyChatEntity();
        themeConfig.idleTripleCycle();
        themeConfig.refreshAuxSettings();
        themeConfig.flushFeedbackEntry();
        themeConfig.loadCoreGrid();
        chat.runWarmupCycle();
        chat.runBaseRelay();
        chat.idleTickI();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Looks up the layout by name, so getIdentifier returns 0 when it is missing. In that case
        // the screen gets no content view and only an error is logged.
        int layoutId = getResources().getIdentifier(
            "ext_activity_app_network", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtAppNetworkActivity", "Layout not found: ext_activity_app_network");
        }

        // scene stays null when there is no intent or no "scene" extra. Both the log line and the
        // status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtAppNetworkActivity", 
            "ExtAppNetworkActivity created, scene=" + (scene != null ? scene : "default"));

        // All fifteen helpers run synchronously on the main thread, in this order, before any view
        // is looked up or listener attached.
        bindGroupTermsCache();
        loadLayoutJsonStatus();
        renderContactHtmlConfig();
        processInfoCameraConfig();
        buildContactCoreList();
        updateWebFilterInfo();
        prepareReportSplashStatus();
        initPlayerHelperConfig();
        processNotifyPlayerStatus();
        buildSessionScoreInfo();
        initViewLoginConfig();
        createDeviceAboutCache();
        buildTextResultList();
        renderDetailCommonEntity();
        startEditExtensionCache();

        // Each id is resolved by name and is 0 when not defined. A 0 id makes the matching view
        // reference null below, and each later use checks for null.
        int actionBtnId = getResources().getIdentifier(
            "btn_action", "id", getPackageName());
        int statusTextId = getResources().getIdentifier(
            "tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier(
            "progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier(
            "et_input", "id", getPackageName());
        int toggleId = getResources().getIdentifier(
            "cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier(
            "btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier(
            "sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier(
            "rg_mode", "id", getPackageName());
        int radioOptionA = getResources().getIdentifier(
            "rb_a", "id", getPackageName());
        int radioOptionB = getResources().getIdentifier(
            "rb_b", "id", getPackageName());
        
        // Each found view must be of the type it is cast to. These finals are captured by the
        // click listeners and the posted runnable.
        final TextView tv = (statusTextId != 0) ? (TextView) findViewById(statusTextId) : null;
        final View progress = (loadingId != 0) ? findViewById(loadingId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (toggleId != 0) ? (CheckBox) findViewById(toggleId) : null;
        final Spinner sp = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the background thread in the action click can hand view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is opened in onResume, which reads the keys the action click writes.
        final SharedPreferences prefs = getSharedPreferences(
            "ExtAppNetworkActivity", MODE_PRIVATE);
        
        // UI 初始化
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        
        // 初始化 Spinner 数据
        if (sp != null) {
            // Offers three fixed labels. A spinner selects its first item by default, so type is
            // "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        
        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to defaults: empty input text, enabled
                            // false, type "none". The click still proceeds with these values.
                            String value = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? 
                                sp.getSelectedItem().toString() : "none";
                            
                            // With no group, checked is -1. getCheckedRadioButtonId returns -1 when
                            // nothing is checked, which matches neither option, so mode stays
                            // "none".
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // Both option ids come from getIdentifier, so a missing option has id
                            // 0.
                            if (checked == radioOptionA) mode = "A";
                            else if (checked == radioOptionB) mode = "B";

                            // The checkbox picks which helper reruns: ticked runs
                            // bindGroupTermsCache, unticked runs loadLayoutJsonStatus.
                            if (enabled) bindGroupTermsCache();
                            else loadLayoutJsonStatus();

                            if (tv != null) {
                                // Example: input "x", checkbox ticked, "beta" selected and option
                                // A checked give "Action: x enable=true type=beta mode=A".
                                tv.setText("Action: " + value + " enable=" + enabled + 
                                    " type=" + type + " mode=" + mode);
                            }
                            
                            // The progress view stays visible until the delayed runnable below
                            // hides it.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply writes asynchronously. The timestamp is in milliseconds since
                            // the epoch, and onResume treats any value above 0 as an earlier
                            // action.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // The delay runs on a new thread so the click returns at once.
                            // Repeated clicks each start their own thread, and the first one to
                            // finish hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try { 
                                        // Math.random is in [0, 1), so the added part is 0 to 399
                                        // after the int cast. The wait is 200 to 599 ms in total.
                                        Thread.sleep(200 + (int)(Math.random() * 400)); 
                                    } catch (InterruptedException ie) {}
                                    
                                    // If the sleep is interrupted, the wait simply ends early and
                                    // this post still happens.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary shown at click time once
                                            // the delay ends.
                                            if (tv != null) {
                                                tv.setText("ExtAppNetworkActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                            
                        } catch (Exception ex) {
                            // Only exceptions thrown during the synchronous part of the click
                            // reach this handler. Anything thrown later in the thread or the
                            // posted runnable does not.
                            Log.w("ExtAppNetworkActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the same helper the action button uses when unticked, then
                            // shows "Retry" without touching the progress view or the preferences.
                            loadLayoutJsonStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("ExtAppNetworkActivity", "Retry failed: " + ex.getMessage());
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
            // onResume follows onCreate on a first start, so this helper runs again right after
            // onCreate's pass.
            bindGroupTermsCache();

            SharedPreferences prefs = getSharedPreferences(
                "ExtAppNetworkActivity", MODE_PRIVATE);
            // The default of 0 marks that no action has been saved. Empty strings stand in for a
            // missing type or mode.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");

            int statusTextId = getResources().getIdentifier(
                "tv_status", "id", getPackageName());
            // The view is looked up again here because onCreate's local references are not kept in
            // fields.
            TextView tv = (statusTextId != 0) ? (TextView) findViewById(statusTextId) : null;
            if (tv != null) {
                // Because onResume runs after onCreate, this text replaces the scene shown in
                // onCreate. Example: with no saved action it reads "idle"; after a click with beta
                // and A it reads "last=<millis> type=beta mode=A".
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception ex) {
            // Any exception from the helper or the view lookup is logged as a warning, and the
            // resume itself continues.
            Log.w("ExtAppNetworkActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
