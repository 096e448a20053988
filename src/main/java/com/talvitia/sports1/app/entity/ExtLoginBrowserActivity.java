/*
 * Runs a screen that first executes a fixed series of helper routines, then finds its layout and
 * widgets by resource name and wires an action button and a retry button. Each helper builds its
 * own new objects, calls init on them and then a set sequence of their methods, so no state passes
 * between helpers through this class. The action button reads the input, checkbox, spinner and
 * radio group, runs one of two helpers, shows a summary, saves type, mode and time to private
 * preferences, and clears the busy display after a short delay on a worker thread. onResume reads
 * those preferences back into the status text.
 */
package com.talvitia.sports1.app.entity;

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

public class ExtLoginBrowserActivity extends Activity {

    
    /**
     * Runs from onCreate, from onResume and from the action button when the enable box is checked.
     * The ModEntityEntity calls come before the two chain refreshes on the GenImageData, and both
     * objects live only for this call.
     */
    private void refreshEditTextData() {
        
        ModEntityEntity modentityentity = new ModEntityEntity();
        GenImageData genImageData = new GenImageData();
        modentityentity.init();
        genImageData.init();
        modentityentity.prepareEntityState();
        modentityentity.loadEntityFields();
        modentityentity.syncEntityCache();
        modentityentity.refreshEntityView();
        modentityentity.flushEntityQueue();
        genImageData.refreshMediaChainH();
        genImageData.refreshMediaChainJ();
    }
    
    /**
     * Shared by onCreate, the action button with the enable box unchecked, and the retry button,
     * so a change here affects all three paths. As in every helper of this class, init runs on
     * both objects before any of their other methods.
     */
    private void setupXmlStatusData() {
        
        AppUserData appuserdata = new AppUserData();
        GenImageData genImageData = new GenImageData();
        appuserdata.init();
        genImageData.init();
        appuserdata.runReportSync();
        appuserdata.runTermsSync();
        appuserdata.runThemeUpdate();
        appuserdata.runAuthSync();
        appuserdata.runSessionRefresh();
        appuserdata.runThemeRefresh();
        genImageData.refreshMediaChainS();
        genImageData.refreshMediaChainD();
        genImageData.refreshMediaChainQ();
    }
    
    /**
     * This helper and the ones after it, up to startStyleSettingDetail, are called only from
     * onCreate, once each, in the order listed there.
     */
    private void bindBrowserChartEntity() {
        
        BaseNetworkEntity basenetworkentity = new BaseNetworkEntity();
        GenImageData genImageData = new GenImageData();
        basenetworkentity.init();
        genImageData.init();
        basenetworkentity.runSessionChain();
        basenetworkentity.placeholderOne();
        basenetworkentity.runListChain();
        basenetworkentity.runExtensionSequence();
        basenetworkentity.runPlaceholderExtension();
        genImageData.refreshMediaChainA();
        genImageData.refreshMediaChainB();
    }
    
    /**
     * refreshMediaChainD leads through refreshMediaChainX into refreshMediaChainI, whose
     * per-instance guard keeps the recursion inside this GenImageData finite.
     */
    private void syncHelperChatInfo() {
        
        CoreDeviceData coredevicedata = new CoreDeviceData();
        GenImageData genImageData = new GenImageData();
        coredevicedata.init();
        genImageData.init();
        coredevicedata.idleLoopH();
        coredevicedata.repeatAppDevicePair();
        coredevicedata.callXmTokenWn();
        genImageData.refreshMediaChainX();
        genImageData.refreshMediaChainD();
        genImageData.refreshMediaChainQ();
        genImageData.refreshMediaChainY();
    }
    
    /**
     * BaseSessionEntity is also used by setupModelFeedbackDetail and refreshGraphMapInfo, each
     * with its own new instance, so runPlayerSequence here and there runs on separate objects.
     */
    private void buildUtilsLocationDetail() {
        
        BaseSessionEntity basesessionentity = new BaseSessionEntity();
        GenImageData genImageData = new GenImageData();
        basesessionentity.init();
        genImageData.init();
        basesessionentity.runReportPath();
        basesessionentity.runAdapterAuthPath();
        basesessionentity.runPlayerSequence();
        basesessionentity.idleTwo();
        basesessionentity.runListSequence();
        genImageData.refreshMediaChainH();
        genImageData.refreshMediaChainB();
        genImageData.refreshMediaChainR();
    }
    
    private void syncSessionSensorConfig() {
        
        XmExtensionEntity xmextensionentity = new XmExtensionEntity();
        GenImageData genImageData = new GenImageData();
        xmextensionentity.init();
        genImageData.init();
        xmextensionentity.recordAppLog();
        xmextensionentity.syncCoreNetwork();
        xmextensionentity.refreshCoreCache();
        xmextensionentity.syncServerData();
        xmextensionentity.updateUserData();
        genImageData.refreshMediaChainW();
        genImageData.refreshMediaChainS();
        genImageData.refreshMediaChainT();
    }
    
    private void setupModelFeedbackDetail() {
        
        BaseSessionEntity basesessionentity = new BaseSessionEntity();
        GenImageData genImageData = new GenImageData();
        basesessionentity.init();
        genImageData.init();
        basesessionentity.runNetworkReportPath();
        basesessionentity.runPlayerThemePath();
        basesessionentity.runExtensionSetPath();
        basesessionentity.runListCheck();
        basesessionentity.runColorPath();
        genImageData.refreshMediaChainI();
        genImageData.refreshMediaChainW();
    }
    
    private void buildCommonAppDetail() {
        
        AppLogEntity applogentity = new AppLogEntity();
        GenImageData genImageData = new GenImageData();
        applogentity.init();
        genImageData.init();
        applogentity.syncNetworkIm();
        applogentity.syncColorAp();
        applogentity.syncHtmlKc();
        genImageData.refreshMediaChainN();
        genImageData.refreshMediaChainD();
    }
    
    private void startComponentChartCache() {
        
        AppLogEntity applogentity = new AppLogEntity();
        GenImageData genImageData = new GenImageData();
        applogentity.init();
        genImageData.init();
        applogentity.syncImageGg();
        applogentity.syncSessionG1();
        applogentity.syncTokenQ4();
        applogentity.syncPrivacyBr();
        applogentity.syncTermsQ4();
        genImageData.refreshMediaChainK();
        genImageData.refreshMediaChainL();
        genImageData.refreshMediaChainT();
        genImageData.refreshMediaChainM();
    }
    
    private void attachLocationUtilsDetail() {
        
        AppDeviceData appdevicedata = new AppDeviceData();
        GenImageData genImageData = new GenImageData();
        appdevicedata.init();
        genImageData.init();
        appdevicedata.syncHelperData();
        appdevicedata.syncDeviceState();
        appdevicedata.syncCoreNetwork();
        appdevicedata.syncReportSession();
        genImageData.refreshMediaChainW();
        genImageData.refreshMediaChainS();
        genImageData.refreshMediaChainC();
        genImageData.refreshMediaChainL();
    }
    
    private void refreshGraphMapInfo() {
        
        BaseSessionEntity basesessionentity = new BaseSessionEntity();
        GenImageData genImageData = new GenImageData();
        basesessionentity.init();
        genImageData.init();
        basesessionentity.runPlayerSequence();
        basesessionentity.runExtensionSetPath();
        basesessionentity.runAuxReportPath();
        basesessionentity.runProExtensionPath();
        genImageData.refreshMediaChainI();
        genImageData.refreshMediaChainA();
        genImageData.refreshMediaChainX();
    }
    
    private void attachStyleWidgetList() {
        
        ProExtensionData proextensiondata = new ProExtensionData();
        GenImageData genImageData = new GenImageData();
        proextensiondata.init();
        genImageData.init();
        proextensiondata.loadExtensionConfig();
        proextensiondata.applyExtensionConfig();
        proextensiondata.syncExtensionState();
        proextensiondata.flushExtensionCache();
        genImageData.refreshMediaChainQ();
        genImageData.refreshMediaChainK();
    }
    
    private void buildMessageColorData() {
        
        GenTermsData genTermsData = new GenTermsData();
        GenImageData genImageData = new GenImageData();
        genTermsData.init();
        genImageData.init();
        genTermsData.spinHelperData();
        genTermsData.loadImageData();
        genTermsData.pushNetworkData();
        genTermsData.syncReportEntity();
        genImageData.refreshMediaChainV();
        genImageData.refreshMediaChainA();
        genImageData.refreshMediaChainU();
    }
    
    private void setupCommonFontCache() {
        
        AppColorEntity appcolorentity = new AppColorEntity();
        GenImageData genImageData = new GenImageData();
        appcolorentity.init();
        genImageData.init();
        appcolorentity.syncImage();
        appcolorentity.runHelper();
        appcolorentity.noopReport();
        genImageData.refreshMediaChainK();
        genImageData.refreshMediaChainT();
    }
    
    private void updatePlayerPayConfig() {
        
        AuxSqlEntity auxsqlentity = new AuxSqlEntity();
        GenImageData genImageData = new GenImageData();
        auxsqlentity.init();
        genImageData.init();
        auxsqlentity.runSyncChainS();
        auxsqlentity.runSyncChainH();
        auxsqlentity.runSyncChainK();
        auxsqlentity.runSyncChainR();
        auxsqlentity.idleLoopA();
        genImageData.refreshMediaChainR();
        genImageData.refreshMediaChainS();
        genImageData.refreshMediaChainH();
    }
    
    private void startStyleSettingDetail() {
        
        ExtBrowserEntity extbrowserentity = new ExtBrowserEntity();
        GenImageData genImageData = new GenImageData();
        extbrowserentity.init();
        genImageData.init();
        extbrowserentity.updateTermsState();
        extbrowserentity.idleWait2();
        extbrowserentity.flushExtensions();
        genImageData.refreshMediaChainA();
        genImageData.refreshExtensionChain();
        genImageData.refreshMediaChainO();
    }
    
    

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        
        
        // super.onCreate must come first. The layout is then found by name at run time, and
        // getIdentifier returns 0 when no resource has that name; in that case no content is set
        // and only an error is logged.
        super.onCreate(savedInstanceState);
        int layoutId = getResources().getIdentifier(
            "ext_activity_login_browser", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("ExtLoginBrowserActivity", "Layout not found: ext_activity_login_browser");
        }
        
        
        // scene stays null when there is no intent or no "scene" string extra, and is then shown
        // as "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        android.util.Log.d(
            "ExtLoginBrowserActivity",
            "ExtLoginBrowserActivity created, scene=" + (scene != null ? scene : "default")
        );
        
        // The sixteen helpers run in a fixed order on the main thread with no try block, so an
        // exception from any of them leaves onCreate before the buttons are wired.
        this.refreshEditTextData();
        
        this.setupXmlStatusData();
        
        this.bindBrowserChartEntity();
        
        this.syncHelperChatInfo();
        
        this.buildUtilsLocationDetail();
        
        this.syncSessionSensorConfig();
        
        this.setupModelFeedbackDetail();
        
        this.buildCommonAppDetail();
        
        this.attachLocationUtilsDetail();
        
        this.startComponentChartCache();
        
        this.refreshGraphMapInfo();
        
        this.attachStyleWidgetList();
        
        this.buildMessageColorData();
        
        this.setupCommonFontCache();
        
        this.updatePlayerPayConfig();
        
        this.startStyleSettingDetail();

        // Extract IDs
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is resolved by name, and 0 means no such resource exists. Later code checks for
        // 0 or for a null view before touching a widget, so a layout with only some of these views
        // still works.
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are only compared with the group's checked id; they are never looked up
        // as views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The views are final so that the click listeners and the posted Runnable can capture
        // them; each stays null when its id is 0.
        final TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progressView = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;

        final EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enableBox = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so that the worker thread started by the action button can hand
        // its view updates back to the UI thread, where Android requires them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preference file name and keys that onResume reads, so the values saved by the
        // action button appear the next time the screen resumes.
        final SharedPreferences prefs = getSharedPreferences("ExtLoginBrowserActivity", MODE_PRIVATE);
        
        
        if (statusView != null) {
            // This text does not last long, because onResume runs after onCreate and writes either
            // the last saved action or "idle" into the same view.
            statusView.setText(scene != null ? scene : "default");
        }

        // Initialize optional spinner data
        if (typeSpinner != null) {
            // The spinner has three fixed choices, and the selected one becomes the saved
            // "last_type".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                ExtLoginBrowserActivity.this,
                android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" }
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // Wire primary actions
        if (btnActionId != 0) {
            View actionView = findViewById(btnActionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Missing widgets get fallbacks so that the summary is always complete:
                        // empty text, enabled false, type "none" and mode "none".
                        try {
                            String text = inputView != null ? inputView.getText().toString() : "";
                            boolean enabled = enableBox != null && enableBox.isChecked();
                            // type is "none" if the spinner is missing or has no selected item.
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                ? typeSpinner.getSelectedItem().toString() : "none";
                            // RadioGroup returns -1 when no button is checked, which matches
                            // neither id and leaves mode as "none"; -1 is also used if the group is
                            // missing.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // The helper runs before any display or preference update. If it
                            // throws, the catch below logs the error, and status, progress and
                            // preferences stay as they were for that click.
                            if (enabled) {
                                ExtLoginBrowserActivity.this.refreshEditTextData();
                            } else {
                                ExtLoginBrowserActivity.this.setupXmlStatusData();
                            }
                            if (statusView != null) {
                                // With input "abc", the box checked, "beta" selected and rb_b
                                // checked, this reads "Action: abc enable=true type=beta mode=B".
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background, so the click does not wait for disk.
                            // onResume compares the timestamp with 0 to choose between showing the
                            // last action and "idle".
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the delay is 200 to 599 ms;
                                        // for example 0.5 gives 200 + 200 = 400 ms. An interrupt
                                        // cuts the wait short, but the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted to mainHandler instead of done here. It writes
                                    // "ExtLoginBrowserActivity ready" and hides the progress view
                                    // that the click showed.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ExtLoginBrowserActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            
                            // getMessage may be null, and concatenation then logs "Action failed:
                            // null".
                            Log.w("ExtLoginBrowserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryView = findViewById(btnRetryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same helper as an unchecked action but only sets the status
                            // to "Retry", touching neither the progress view nor the preferences.
                            ExtLoginBrowserActivity.this.setupXmlStatusData();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            
                            Log.w("ExtLoginBrowserActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        
        // Unlike in onCreate, the helper here runs inside the try, so a failure is only logged and
        // the status text is left as it was.
        super.onResume();
        try {
            this.refreshEditTextData();
            SharedPreferences prefs = getSharedPreferences("ExtLoginBrowserActivity", MODE_PRIVATE);
            // The defaults make a screen with no saved action read ts 0 and show "idle". After an
            // action saved with ts 5000, type "beta" and mode "A", the view reads "last=5000
            // type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The id and view are looked up again because onCreate kept them only in local
            // variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtLoginBrowserActivity", "onResume action failed: " + e.getMessage());
        }
    }

    
}
