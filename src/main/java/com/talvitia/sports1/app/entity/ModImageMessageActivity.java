/*
 * Sets up a form screen whose layout and every widget are found by resource name at run time, with
 * a null check guarding each one. onCreate runs eleven private helpers in a set order, each
 * building new local objects, calling init on them and then a fixed series of methods without
 * storing results. The action button gathers the input, checkbox, spinner and radio choice, runs
 * one of two helpers, shows a summary and records type, mode and time in private preferences.
 * onResume reads these back into the status line.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds no fields. Listener state comes from final locals captured in onCreate, and persisted
 * state comes from the preferences file named after this class.
 */
public class ModImageMessageActivity extends Activity {
    /**
     * Only onCreate calls this. After init on both objects, six CoreNetworkData calls run, then
     * three GenImageData calls.
     */
    private void attachInfoJsonInfo() {
        CoreNetworkData coreNetworkData = new CoreNetworkData();
        GenImageData genImageData = new GenImageData();
        coreNetworkData.init();
        genImageData.init();
        coreNetworkData.runNetP();
        coreNetworkData.runNetB();
        coreNetworkData.runNetR();
        coreNetworkData.runNetF();
        coreNetworkData.runNetM();
        coreNetworkData.runNetH();
        genImageData.refreshMediaChainC();
        genImageData.refreshMediaChainP();
        genImageData.refreshMediaChainD();
    }

    /**
     * Runs the build, fill and flush cache calls in that order, then two GenImageData calls. Only
     * onCreate calls it.
     */
    private void buildNetworkCoreCache() {
        ProExtensionData proExtensionData = new ProExtensionData();
        GenImageData genImageData = new GenImageData();
        proExtensionData.init();
        genImageData.init();
        proExtensionData.buildExtensionCache();
        proExtensionData.fillExtensionCache();
        proExtensionData.flushExtensionCache();
        genImageData.refreshMediaChainE();
        genImageData.refreshMediaChainU();
    }

    /**
     * Besides onCreate, this runs in onResume and on action clicks with the checkbox checked. Each
     * run creates new AppDeviceData and GenImageData objects, so no state carries over.
     */
    private void createServerJsonList() {
        AppDeviceData appDeviceData = new AppDeviceData();
        GenImageData genImageData = new GenImageData();
        appDeviceData.init();
        genImageData.init();
        appDeviceData.idleSpinThree();
        appDeviceData.flushColorAndCore();
        appDeviceData.syncSplashColor();
        appDeviceData.idleSpinFour();
        genImageData.refreshMediaChainY();
        genImageData.refreshMediaChainO();
        genImageData.refreshMediaChainE();
    }

    /**
     * Runs four ExtExtensionEntity calls after init, then two GenImageData calls. Only onCreate
     * calls it.
     */
    private void fetchHelperTextData() {
        ExtExtensionEntity extExtensionEntity = new ExtExtensionEntity();
        GenImageData genImageData = new GenImageData();
        extExtensionEntity.init();
        genImageData.init();
        extExtensionEntity.loadPlayerInfo();
        extExtensionEntity.setColorAndRefresh();
        extExtensionEntity.syncDeviceTb();
        extExtensionEntity.loadHtmlState();
        genImageData.refreshMediaChainN();
        genImageData.refreshMediaChainV();
    }

    /**
     * Shares the VipTeamData class with setupMediaConfigInfo but uses its own instance and a
     * different call sequence.
     */
    private void processWebGuideData() {
        VipTeamData vipTeamData = new VipTeamData();
        GenImageData genImageData = new GenImageData();
        vipTeamData.init();
        genImageData.init();
        vipTeamData.helperPass();
        vipTeamData.spinFive();
        vipTeamData.extensionPassThree();
        genImageData.refreshMediaChainV();
        genImageData.refreshMediaChainD();
    }

    /**
     * The four GenImageData calls come before the four ProSplashEntity calls, the reverse of the
     * order most helpers here use.
     */
    private void setupDeviceSearchEntity() {
        GenImageData genImageData = new GenImageData();
        ProSplashEntity proSplashEntity = new ProSplashEntity();
        genImageData.init();
        proSplashEntity.init();
        genImageData.refreshMediaChainN();
        genImageData.refreshMediaChainY();
        genImageData.refreshMediaChainX();
        genImageData.refreshMediaChainL();
        proSplashEntity.setupSplashDevice();
        proSplashEntity.searchSplashDevice();
        proSplashEntity.updateSplashDevice();
        proSplashEntity.finishSplashSearch();
    }

    /**
     * Six VipTeamData calls run after init, followed by two GenImageData calls. Only onCreate
     * calls it.
     */
    private void setupMediaConfigInfo() {
        VipTeamData vipTeamData = new VipTeamData();
        GenImageData genImageData = new GenImageData();
        vipTeamData.init();
        genImageData.init();
        vipTeamData.spinFiveLoop();
        vipTeamData.listPassTwo();
        vipTeamData.runDoubleBatchA();
        vipTeamData.reportPassFour();
        vipTeamData.termsPassOne();
        vipTeamData.spinFiveTick();
        genImageData.refreshMediaChainY();
        genImageData.refreshMediaChainI();
    }

    /**
     * Runs five VipSplashData sequence calls, then three GenImageData calls. Only onCreate calls
     * it.
     */
    private void startResultPayData() {
        VipSplashData vipSplashData = new VipSplashData();
        GenImageData genImageData = new GenImageData();
        vipSplashData.init();
        genImageData.init();
        vipSplashData.runTermsSequence();
        vipSplashData.runAuthSequence();
        vipSplashData.runDeviceCheck();
        vipSplashData.runPrivacySequence();
        vipSplashData.runDeviceInfoSequence();
        genImageData.refreshMediaChainT();
        genImageData.refreshMediaChainM();
        genImageData.refreshMediaChainJ();
    }

    /**
     * Also used by the retry button and by action clicks with the checkbox unchecked. It builds
     * new ProExtensionData and GenImageData objects each time.
     */
    private void syncComponentStyleStatus() {
        ProExtensionData proExtensionData = new ProExtensionData();
        GenImageData genImageData = new GenImageData();
        proExtensionData.init();
        genImageData.init();
        proExtensionData.prepareExtension();
        proExtensionData.syncExtensionState();
        proExtensionData.updateExtensionStyle();
        proExtensionData.applyExtensionStyle();
        proExtensionData.checkExtensionStatus();
        proExtensionData.reportExtensionStatus();
        genImageData.refreshMediaChainJ();
        genImageData.refreshMediaChainQ();
    }

    /**
     * Runs five ModEntityEntity calls ending in finishEntitySync, then three GenImageData calls.
     */
    private void syncLoginHomeData() {
        ModEntityEntity modEntityEntity = new ModEntityEntity();
        GenImageData genImageData = new GenImageData();
        modEntityEntity.init();
        genImageData.init();
        modEntityEntity.loadEntityState();
        modEntityEntity.prepareEntityLogin();
        modEntityEntity.syncEntityHome();
        modEntityEntity.refreshEntityHome();
        modEntityEntity.finishEntitySync();
        genImageData.refreshMediaChainX();
        genImageData.refreshMediaChainQ();
        genImageData.refreshMediaChainI();
    }

    /**
     * Runs three CoreDeviceData calls and four GenImageData calls after init on both. Only
     * onCreate calls it.
     */
    private void updateStatusAppDetail() {
        CoreDeviceData coreDeviceData = new CoreDeviceData();
        GenImageData genImageData = new GenImageData();
        coreDeviceData.init();
        genImageData.init();
        coreDeviceData.callModSessionQuery();
        coreDeviceData.idleLoopJ();
        coreDeviceData.repeatModSessionPair();
        genImageData.refreshMediaChainU();
        genImageData.refreshMediaChainY();
        genImageData.refreshMediaChainH();
        genImageData.refreshMediaChainW();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A result of 0 means no layout with this name exists. Only an error is logged and
        // onCreate goes on without a content view.
        int layoutId = getResources().getIdentifier("mod_activity_image_message", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ModImageMessageActivity", "Layout not found: mod_activity_image_message");
        }
        // null when there is no intent or no "scene" extra, in which case "default" is shown
        // instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d("ModImageMessageActivity", "ModImageMessageActivity created, scene=" + (scene != null ? scene : "default"));
        // All eleven helpers run on the main thread before any view is resolved. None of these
        // calls is inside a try block, so an exception ends onCreate.
        createServerJsonList();
        syncComponentStyleStatus();
        syncLoginHomeData();
        buildNetworkCoreCache();
        updateStatusAppDetail();
        startResultPayData();
        setupMediaConfigInfo();
        fetchHelperTextData();
        attachInfoJsonInfo();
        setupDeviceSearchEntity();
        processWebGuideData();
        // Each id is resolved by name, and 0 marks a missing id. rbARes and rbBRes are compared
        // directly with the checked radio id in the click handler.
        int btnActionRes = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusRes = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressRes = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputRes = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableRes = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryRes = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeRes = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeRes = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbARes = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBRes = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A widget is looked up only when its id resolved. Otherwise it stays null and each use
        // below checks for that.
        final TextView tvStatus = (tvStatusRes != 0) ? (TextView) findViewById(tvStatusRes) : null;
        final android.view.View progressLoading = (progressRes != 0) ? findViewById(progressRes) : null;
        final EditText etInput = (etInputRes != 0) ? (EditText) findViewById(etInputRes) : null;
        final CheckBox cbEnable = (cbEnableRes != 0) ? (CheckBox) findViewById(cbEnableRes) : null;
        final Spinner spType = (spTypeRes != 0) ? (Spinner) findViewById(spTypeRes) : null;
        final RadioGroup rgMode = (rgModeRes != 0) ? (RadioGroup) findViewById(rgModeRes) : null;
        // Bound to the main looper so the background delay thread can post its UI reset back to
        // the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys as read in onResume, which connects a click to the status shown
        // on the next resume.
        final SharedPreferences sp = getSharedPreferences("ModImageMessageActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // Three fixed choices; the one selected at click time becomes typeVal.
            android.widget.ArrayAdapter<String> spinnerAdapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spinnerAdapter);
        }
        // Without both the id and the view, the action button gets no listener.
        if (btnActionRes != 0) {
            android.view.View btnAction = findViewById(btnActionRes);
            if (btnAction != null) {
                btnAction.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets yield defaults: empty input, enable false, type
                            // "none".
                            String inputVal = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enableVal = (cbEnable != null) && cbEnable.isChecked();
                            String typeVal = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                typeVal = spType.getSelectedItem().toString();
                            }
                            String modeVal = "none";
                            // -1 stands for "nothing checked" or "no group", matches neither radio
                            // id, and leaves mode as "none". Checking rb_a gives "A" and rb_b
                            // gives "B".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbARes) {
                                modeVal = "A";
                            } else if (checkedId == rbBRes) {
                                modeVal = "B";
                            }
                            // The checkbox picks the helper: checked runs createServerJsonList,
                            // unchecked runs syncComponentStyleStatus. It runs synchronously
                            // before the label changes.
                            if (enableVal) {
                                createServerJsonList();
                            } else {
                                syncComponentStyleStatus();
                            }
                            if (tvStatus != null) {
                                // For instance, empty input, checkbox unchecked, spinner on
                                // "alpha" and no radio checked show "Action:  enable=false
                                // type=alpha mode=none".
                                tvStatus.setText("Action: " + inputVal + " enable=" + enableVal + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(android.view.View.VISIBLE);
                            }
                            // Stores only type, mode and current epoch milliseconds; input text
                            // and the enable flag are not saved. apply() commits asynchronously.
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset the status on the main thread after a short random delay.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Waits 200 to 599 ms, because (int)(Math.random()*400)
                                        // falls in 0..399. If the thread is interrupted, the sleep
                                        // ends early and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are touched only on the main thread, hence the post
                                    // through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary and hides the progress
                                            // view. Rapid repeat clicks each schedule an
                                            // independent reset.
                                            if (tvStatus != null) {
                                                tvStatus.setText("ModImageMessageActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures in the synchronous part of the click, such as one from the
                            // helper, are logged as warnings rather than propagated.
                            android.util.Log.w("ModImageMessageActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns syncComponentStyleStatus, the unchecked-action helper, and sets "Retry".
        // Preferences and progress are left as they are.
        if (btnRetryRes != 0) {
            android.view.View btnRetry = findViewById(btnRetryRes);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            syncComponentStyleStatus();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("ModImageMessageActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Because onResume follows onCreate on first launch, createServerJsonList runs a second
        // time and the scene label is overwritten immediately.
        super.onResume();
        try {
            createServerJsonList();
            SharedPreferences sp = getSharedPreferences("ModImageMessageActivity", MODE_PRIVATE);
            // No saved action leaves the default 0, which shows "idle"; otherwise a line such as
            // "last=<millis> type=gamma mode=A" appears.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // Looked up again because onCreate keeps widgets only in local variables.
            int tvStatusRes = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusRes != 0) ? (TextView) findViewById(tvStatusRes) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Any failure in this block is logged as a warning, and the activity still resumes.
            android.util.Log.w("ModImageMessageActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
