/*
 * Builds one screen that, on creation, runs a fixed series of private helper steps. Each helper
 * makes throwaway helper objects from other classes and calls a set sequence of their methods. It
 * then wires an action button and a retry button to the layout's optional views, looked up by
 * resource name. The action button saves its last choice to SharedPreferences. onResume reads that
 * choice back and shows it in the status view. Every view is looked up by name and may be absent,
 * so each use is guarded by a null or zero check, and a missing layout leaves the screen blank
 * rather than crashing.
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

public class VipSystemAboutActivity extends Activity {
    /**
     * Each helper follows one pattern: it creates fresh local instances, calls init on both before
     * anything else, runs a fixed sequence of their methods, and drops them at return. No state
     * survives between helper calls within this class, and the order of calls inside a helper is
     * kept as written.
     */
    private void applyAudioViewData() {
VipCoreEntity n = new VipCoreEntity();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.runCyclePi();
n.runCycleTheta();
        n.pauseShortA();
n.runCycleRho();
        n.runCycleLambda();
n.runCyclePhi();
        p.playMediaSequence();
p.syncSearchIndex();
        p.spinDelay();
p.resolveAuthToken();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is off, and from the retry
     * button, so it can run many times per screen.
     */
    private void attachImageInfoConfig() {
VipCoreEntity n = new VipCoreEntity();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.runCycleUpsilon();
n.runCyclePi();
        n.runCycleKappa();
p.applyGuideUpdate();
        p.refreshJsonCache();
    }

    private void bindLayoutUtilsList() {
AuxThemeData n = new AuxThemeData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.runLocationChain();
n.runAuthChain();
        n.runFileChain();
p.tickWait();
        p.resolveAuthToken();
p.refreshJsonCache();
        p.waitBriefly();
    }

    private void createNetworkModelList() {
XmDeviceData n = new XmDeviceData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.syncDeviceInfo();
n.refreshDeviceState();
        n.loadDeviceConfig();
n.updateDeviceCache();
        n.checkDeviceStatus();
p.verifyAuthState();
        p.prepareCommonState();
    }

    private void fetchAboutMessageInfo() {
GenGuideData n = new GenGuideData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.cycleJsonEntity();
n.syncVipPayEntity();
        n.syncProMedia();
n.refreshVipListItems();
        n.cycleTextData();
n.cycleVipCore();
        p.tickWait();
p.refreshRemoteState();
        p.settleQueue();
p.prepareCommonState();
    }

    private void fetchMainLogStatus() {
AuxThemeData n = new AuxThemeData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.idleLoopC();
n.runDeviceChain();
        n.runAudioChain();
n.runXmlChainA();
        n.runFileChain();
p.dispatchCommonEvents();
        p.syncSearchIndex();
    }

    private void loadScoreLoginDetail() {
VipMediaEntity n = new VipMediaEntity();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.loadConfigChain();
n.reloadModules();
        n.idleWait();
n.loadXmChain();
        n.spinIdle4();
n.refreshStyleLight();
        p.resolveAuthToken();
p.pushWebConfig();
        p.playMediaSequence();
p.refreshJsonCache();
    }

    private void loadWebTeamInfo() {
AuxThemeData n = new AuxThemeData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.idleLoopD();
n.runDeviceChain();
        n.idleLoopA();
n.runCacheChain();
        n.runFileChain();
n.refreshThemeState();
        p.refreshJsonCache();
p.flushPendingTasks();
    }

    private void prepareNotifyCoreCache() {
ModPrivacyEntity n = new ModPrivacyEntity();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.loadPrivacyState();
n.syncPrivacyFlags();
        n.refreshPrivacyCache();
n.applyPrivacyRules();
        p.tickWait();
p.playMediaSequence();
        p.verifyAuthState();
    }

    private void refreshContactHelpCache() {
BaseVideoEntity n = new BaseVideoEntity();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.runAppRoundB();
n.runGuideRoundA();
        n.runModuleRoundA();
n.runListRoundA();
        n.runAppRoundA();
n.runWidgetRoundA();
        p.dispatchCommonEvents();
p.pushWebConfig();
    }

    private void renderColorLayoutCache() {
VipListData n = new VipListData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.loadListItems();
n.syncListState();
        n.refreshListCache();
n.updateListOrder();
        p.applyGuideUpdate();
p.verifyAuthState();
        p.prepareCommonState();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is on.
     * Counting only VipUtilsEntity's own calls, one run reaches runLocationChain 44 times: 8
     * through runFileThenCore, 16 each through runWidgetThenPlayer and runWidgetThenConfig, and 4
     * through runModuleThenGuide.
     */
    private void setupGuideStatusConfig() {
VipUtilsEntity n = new VipUtilsEntity();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.runFileThenCore();
n.runWidgetThenPlayer();
        n.runWidgetThenConfig();
n.runModuleThenGuide();
        p.flushPendingTasks();
p.commitEditBuffer();
    }

    private void startOrderProfileEntity() {
ExtFileData n = new ExtFileData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.refreshCoreEntityPair();
n.refreshEditorPair();
        n.refreshContactEntityPair();
n.emptyRoundA();
        n.emptyRoundC();
n.refreshContactDataPair();
        p.playMediaSequence();
p.refreshJsonCache();
    }

    private void updateProfileComponentDetail() {
AuxEditData n = new AuxEditData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.spinBaseApp();
n.idleEditBuffer();
        n.refreshProStyle();
n.idleAppSlot();
        n.readExtText();
n.searchCoreSearch();
        p.applyGuideUpdate();
p.resolveAuthToken();
    }

    private void updateServerResultList() {
AuxGuideData n = new AuxGuideData();
        ExtSortEntity p = new ExtSortEntity();
        n.init();
        p.init();
        n.runMainCheck();
n.runGenAudioSync();
        n.runModRoutine();
n.runPlayerRoutine();
        n.runFeedbackBatch();
n.runModuleDispatch();
        p.flushPendingTasks();
p.waitBriefly();
        p.applyGuideUpdate();
p.dispatchCommonEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Try to set content view from layout
        int layoutId = getResources().getIdentifier("vip_activity_system_about", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipSystemAboutActivity", "Layout not found: " + "vip_activity_system_about");
        }
        
        // Get scene parameter
        final String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("VipSystemAboutActivity", "VipSystemAboutActivity created, scene=" + (scene != null ? scene : "default"));
        
        // Execute initialization methods
        setupGuideStatusConfig();
        attachImageInfoConfig();
        prepareNotifyCoreCache();
        refreshContactHelpCache();
        applyAudioViewData();
        fetchMainLogStatus();
        bindLayoutUtilsList();
        updateServerResultList();
        updateProfileComponentDetail();
        startOrderProfileEntity();
        fetchAboutMessageInfo();
        loadWebTeamInfo();
        renderColorLayoutCache();
        createNetworkModelList();
        loadScoreLoginDetail();
        
        // Setup UI components
        int resId = 0;
        // The button ids stay as ints because the buttons themselves are fetched later, only when
        // the id is non-zero.
        resId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int actionId = resId;
        resId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final TextView statusView = (resId != 0) ? (TextView) findViewById(resId) : null;
        resId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final View progressView = (resId != 0) ? findViewById(resId) : null;
        resId = getResources().getIdentifier("et_input", "id", getPackageName());
        final EditText inputEdit = (resId != 0) ? (EditText) findViewById(resId) : null;
        resId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final CheckBox enableCheck = (resId != 0) ? (CheckBox) findViewById(resId) : null;
        resId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int retryId = resId;
        resId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final Spinner typeSpinner = (resId != 0) ? (Spinner) findViewById(resId) : null;
        resId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final RadioGroup modeGroup = (resId != 0) ? (RadioGroup) findViewById(resId) : null;
        resId = getResources().getIdentifier("rb_a", "id", getPackageName());
        // The radio button ids are kept only so the click handler can compare them with the
        // group's checked id.
        final int rbA = resId;
        resId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final int rbB = resId;
        // Bound to the main looper so the background thread below can hand its view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same preferences file name that onResume reads, which is how the last action
        // reaches the status line on the next resume.
        final SharedPreferences prefs = getSharedPreferences("VipSystemAboutActivity", Activity.MODE_PRIVATE);
        
        // Setup UI initialization
        if (statusView != null) {
            // onResume runs right after onCreate and overwrites this text, so the scene stays
            // visible only until then.
            statusView.setText(scene == null ? "default" : scene);
        }
        
        if (typeSpinner != null) {
            // Offers three fixed entries. A spinner with items selects the first one, so typeStr
            // reads "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }
        
        // Setup action button
        if (actionId != 0) {
            View actionButton = findViewById(actionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                        // Each input falls back to a neutral value when its view is absent: an
                        // empty string, false, "none" or -1.
                        String inputStr = (inputEdit != null) ? inputEdit.getText().toString() : "";
                        boolean checked = (enableCheck != null) && enableCheck.isChecked();
                        String typeStr = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                        int checkedId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : -1;
                        // getCheckedRadioButtonId gives -1 when nothing is checked. If the group
                        // is missing, checkedId is -1, which equals neither rbA nor rbB, even
                        // when that id lookup returned 0.
                        String modeStr = checkedId == rbA ? "A" : (checkedId == rbB ? "B" : "none");
                        
                        // Call initialization methods
                        if (checked) {
                            // The checkbox picks which helper runs. Checked runs
                            // setupGuideStatusConfig, unchecked runs attachImageInfoConfig.
                            setupGuideStatusConfig();
                        } else {
                            attachImageInfoConfig();
                        }
                        
                        if (statusView != null) {
                            // For example, input "x", box checked, spinner on "beta" and button A
                            // give "Action: x enable=true type=beta mode=A".
                            statusView.setText("Action: " + inputStr + " enable=" + checked + " type=" + typeStr + " mode=" + modeStr);
                        }
                        if (progressView != null) {
                            progressView.setVisibility(View.VISIBLE);
                        }
                        
                            // Persist last action with timestamp
                            prefs.edit().putString("last_type", typeStr).putString("last_mode", modeStr).putLong("last_action_ts", System.currentTimeMillis()).apply();
                        
                        new Thread(
                            new Runnable() {
                        @Override
                        public void run() {
                                // Math.random() is in [0, 1), so the cast yields 0 to 399 and the
                                // pause is 200 to 599 ms. An interrupt cuts the pause short and
                                // the update still posts.
                                try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                // Views may only be changed on the UI thread, so the reset is
                                // posted to the main handler rather than done on the worker
                                // thread.
                                mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                    if (statusView != null) {
                                        statusView.setText("VipSystemAboutActivity ready");
                                    }
                                    if (progressView != null) {
                                        progressView.setVisibility(View.GONE);
                                    }
                            }
                        });
                        }
                        }
                        ).start();
                        } catch (Exception e) {
                            // The catch covers only the synchronous part of the click. Code inside
                            // the worker thread runs after onClick returns and is outside this
                            // try.
                            Log.w("VipSystemAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        
        // Setup retry button
        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                        // Retry reruns only attachImageInfoConfig and sets a fixed label. It does
                        // not touch the progress view or the saved preferences.
                        attachImageInfoConfig();
                        if (statusView != null) {
                            statusView.setText("Retry");
                        }
                        } catch (Exception e) {
                            Log.w("VipSystemAboutActivity", "Retry failed: " + e.getMessage());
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
            // Re-run guide status setup
            setupGuideStatusConfig();
            // Refresh last action display and types/modes
            SharedPreferences prefs = getSharedPreferences("VipSystemAboutActivity", Activity.MODE_PRIVATE);
            // A timestamp of 0, the default, means no action was ever saved, and the status shows
            // "idle". Otherwise the raw millisecond value is shown with the saved type and mode.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int statusId = 0;
            statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipSystemAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
