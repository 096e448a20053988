/*
 * Android screen that runs a fixed series of setup routines on creation, each building a data or
 * entity object plus a ProSystemEntity, calling init on both, then a set sequence of their
 * methods. It looks up its layout and widget ids by name at run time, so a missing resource gives
 * id 0 and the matching view is skipped. The action button reads the text field, checkbox, spinner
 * and radio group, runs one of two routines, shows a status line, saves the chosen type, mode and
 * time to private preferences, and a background thread restores the ready state after a short
 * delay. onResume reads those saved values back into the status text.
 */
package com.talvitia.sports.user.data;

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

public class ExtModuleClientActivity extends Activity {

    /**
     * Pattern shared by every private routine below: both objects are new on each call, init runs
     * on each before any other method, and nothing is kept afterwards, so another call repeats the
     * whole sequence on fresh objects.
     */
    private void createCameraStatusConfig() {
        ProMapEntity proMapEntity = new ProMapEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        proMapEntity.init();
        proSystemEntity.init();
        proMapEntity.fetchDetailOnce();
        proMapEntity.fetchMainOnce();
        proMapEntity.idleTwo();
        proMapEntity.loadWebOnce();
        proSystemEntity.syncAppDetail();
        proSystemEntity.refreshWebStatus();
    }

    /**
     * Reused most often: onCreate runs it, the action button runs it when the checkbox is ticked,
     * and onResume runs it on every resume.
     */
    private void fetchMapChatInfo() {
        CoreSettingData coreSettingData = new CoreSettingData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreSettingData.init();
        proSystemEntity.init();
        coreSettingData.loadSettingInfo();
        coreSettingData.applySettings();
        coreSettingData.syncSettingState();
        proSystemEntity.idleTick();
        proSystemEntity.refreshStyleInfo();
    }

    private void fetchPayFileCache() {
        GenInfoData genInfoData = new GenInfoData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        genInfoData.init();
        proSystemEntity.init();
        genInfoData.loadInfoData();
        genInfoData.refreshInfoCache();
        genInfoData.syncInfoState();
        genInfoData.updateInfoList();
        genInfoData.resetInfoStatus();
        proSystemEntity.idleLoop();
        proSystemEntity.syncAdapterRepeatedly();
        proSystemEntity.refreshDetailStyle();
    }

    private void initComponentDataConfig() {
        CoreSettingData coreSettingData = new CoreSettingData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreSettingData.init();
        proSystemEntity.init();
        coreSettingData.initSettingData();
        coreSettingData.refreshSettingCache();
        coreSettingData.applySettings();
        coreSettingData.updateSettingConfig();
        proSystemEntity.refreshViewModel();
        proSystemEntity.applyScoreAdapter();
        proSystemEntity.idleLoop();
        proSystemEntity.refreshExtWidget();
    }

    private void loadGridNotifyData() {
        CoreMainEntity coreMainEntity = new CoreMainEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreMainEntity.init();
        proSystemEntity.init();
        coreMainEntity.loadMainInfo();
        coreMainEntity.refreshMainList();
        coreMainEntity.updateMainStatus();
        proSystemEntity.refreshNetworkRepeatedly();
        proSystemEntity.refreshExtWidget();
    }

    private void loadSortCacheStatus() {
        VipSocketData vipSocketData = new VipSocketData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        vipSocketData.init();
        proSystemEntity.init();
        vipSocketData.runAdapterStyle();
        vipSocketData.runVipXwCycle();
        vipSocketData.spinOneB();
        proSystemEntity.loadVipData();
        proSystemEntity.idleTickTwo();
        proSystemEntity.applyScoreAdapter();
        proSystemEntity.refreshDbEntry();
    }

    private void refreshGridInfoData() {
        CoreHelpEntity coreHelpEntity = new CoreHelpEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreHelpEntity.init();
        proSystemEntity.init();
        coreHelpEntity.loadHelpData();
        coreHelpEntity.refreshHelpList();
        coreHelpEntity.syncHelpState();
        coreHelpEntity.updateHelpInfo();
        coreHelpEntity.resetHelpCache();
        proSystemEntity.loadServerInfo();
        proSystemEntity.syncAppDetail();
    }

    private void renderHtmlJsonInfo() {
        AuxServerData auxServerData = new AuxServerData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        auxServerData.init();
        proSystemEntity.init();
        auxServerData.callScoreWeb();
        auxServerData.spinOne();
        auxServerData.callPaymentChain();
        auxServerData.pulseTwo();
        auxServerData.repeatLayoutCheck();
        auxServerData.selfCallContent();
        proSystemEntity.loadVipData();
        proSystemEntity.applyScoreAdapter();
        proSystemEntity.pauseLoop();
        proSystemEntity.syncSystemState();
    }

    private void renderPayMatchDetail() {
        VipDataData vipDataData = new VipDataData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        vipDataData.init();
        proSystemEntity.init();
        vipDataData.idleStep();
        vipDataData.validateSystemEntity();
        vipDataData.dispatchDetailStyle();
        vipDataData.updatePrivacyDetail();
        vipDataData.refreshUserProfile();
        proSystemEntity.loadScoreUser();
        proSystemEntity.refreshCoreMain();
        proSystemEntity.idleLoop();
        proSystemEntity.syncInfoRepeatedly();
    }

    /**
     * Runs in onCreate, on the action button when the checkbox is not ticked, and on every retry
     * click.
     */
    private void setupExtensionModelConfig() {
        BaseViewEntity baseViewEntity = new BaseViewEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        baseViewEntity.init();
        proSystemEntity.init();
        baseViewEntity.runScoreRefresh();
        baseViewEntity.idleCheck();
        baseViewEntity.runSystemRefresh();
        proSystemEntity.refreshExtWidget();
        proSystemEntity.refreshGenMain();
        proSystemEntity.idleSync();
        proSystemEntity.pauseLoop();
    }

    private void startBrowserHtmlList() {
        CoreSocketData coreSocketData = new CoreSocketData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreSocketData.init();
        proSystemEntity.init();
        coreSocketData.loadSocketData();
        coreSocketData.refreshSocketState();
        coreSocketData.syncSocketInfo();
        coreSocketData.updateSocketList();
        coreSocketData.resetSocketCache();
        proSystemEntity.refreshGenMain();
        proSystemEntity.runSystemCheck();
    }

    private void startCameraComponentInfo() {
        GenLayoutData genLayoutData = new GenLayoutData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        genLayoutData.init();
        proSystemEntity.init();
        genLayoutData.loadLayoutData();
        genLayoutData.refreshLayoutState();
        genLayoutData.syncLayoutInfo();
        genLayoutData.updateLayoutList();
        genLayoutData.resetLayoutCache();
        proSystemEntity.refreshUserExt();
        proSystemEntity.refreshWebStatus();
        proSystemEntity.idleTick();
    }

    private void syncColorJsonEntity() {
        CoreHelpEntity coreHelpEntity = new CoreHelpEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreHelpEntity.init();
        proSystemEntity.init();
        coreHelpEntity.applyHelpStyle();
        coreHelpEntity.runHelpCheck();
        coreHelpEntity.refreshHelpEntry();
        proSystemEntity.pauseScore();
        proSystemEntity.refreshAuthRepeatedly();
        proSystemEntity.idleLoop();
    }

    /**
     * Order matters: the layout is set before any findViewById call, and all thirteen routines run
     * on the main thread before the widgets are looked up or wired.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name; that case is only logged, so the
        // activity goes on with no content view and every later view lookup yields null.
        int layoutId = getResources().getIdentifier("ext_activity_module_client", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtModuleClientActivity", "Layout not found: ext_activity_module_client");
        }
        // scene is null when there is no intent or it lacks the extra; both the log and the status
        // text then show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtModuleClientActivity", "ExtModuleClientActivity created, scene=" + (scene != null ? scene : "default"));

        fetchMapChatInfo();
        setupExtensionModelConfig();
        createCameraStatusConfig();
        startCameraComponentInfo();
        syncColorJsonEntity();
        loadSortCacheStatus();
        startBrowserHtmlList();
        renderHtmlJsonInfo();
        initComponentDataConfig();
        renderPayMatchDetail();
        fetchPayFileCache();
        refreshGridInfoData();
        loadGridNotifyData();

        // Each id is found by name and is 0 if absent, which the checks below use to skip that
        // widget.
        final int btnIdActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int btnIdRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread can hand its view updates back to the
        // UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name as in onResume, which reads back the keys written on each action click.
        final SharedPreferences prefs = getSharedPreferences("ExtModuleClientActivity", MODE_PRIVATE);

        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // The three fixed strings are the only values the spinner can offer, and the selected one
        // becomes the type saved on click.
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnIdActionId != 0) {
            View b = findViewById(btnIdActionId);
            if (b != null) {
                final EditText finalEt = et;
                final CheckBox finalCb = cb;
                final Spinner finalSp = sp;
                final RadioGroup finalRg = rgMode;
                final TextView finalTv = tv;
                final View finalProgress = progress;
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception thrown during the click is caught and logged, so a failing
                        // routine does not crash the screen; the started thread runs outside this
                        // try.
                        try {
                            String input = finalEt != null ? finalEt.getText().toString() : "";
                            boolean enable = finalCb != null && finalCb.isChecked();
                            // Falls back to "none" when the spinner is missing or has no selected
                            // item.
                            String type = finalSp != null && finalSp.getSelectedItem() != null ? finalSp.getSelectedItem().toString() : "none";
                            int modeId = finalRg != null ? finalRg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId returns -1 when no button is checked, and
                            // getIdentifier never yields -1, so an unchecked group maps to "none";
                            // a checked id equal to rbBId maps to "B".
                            String mode = modeId == rbAId ? "A" : (modeId == rbBId ? "B" : "none");
                            if (enable) {
                                fetchMapChatInfo();
                            } else {
                                setupExtensionModelConfig();
                            }
                            if (finalTv != null)
                                finalTv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (finalProgress != null) finalProgress.setVisibility(View.VISIBLE);
                            // apply writes in the background; last_action_ts is the click time in
                            // milliseconds, and onResume treats any value above 0 as a saved
                            // action.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast gives 0 to 399 and
                                        // the pause lasts 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset of
                                    // the status text and the hiding of the progress view are
                                    // posted there; an interrupted sleep still reaches this step.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalTv != null)
                                                finalTv.setText("ExtModuleClientActivity ready");
                                            if (finalProgress != null)
                                                finalProgress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtModuleClientActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry always uses setupExtensionModelConfig, whatever the checkbox, spinner or mode say.
        if (btnIdRetryId != 0) {
            View r = findViewById(btnIdRetryId);
            if (r != null) {
                final TextView finalTv2 = tv;
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            setupExtensionModelConfig();
                            if (finalTv2 != null) finalTv2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtModuleClientActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate as well as on each return to the screen, so on first display it replaces
     * the scene text with "idle", or with the last saved action if one exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fetchMapChatInfo();
            SharedPreferences sp = getSharedPreferences("ExtModuleClientActivity", MODE_PRIVATE);
            // The default 0 stands for no saved action, which selects "idle" below.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            // A saved action shows its timestamp with type and mode, for example "type=beta
            // mode=A"; otherwise the status reads "idle".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("ExtModuleClientActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
