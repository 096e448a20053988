/*
 * Screen that, on creation, shows a layout found by resource name, runs a fixed sequence of
 * sixteen private routines, and then wires optional widgets that are also found by name. Each
 * routine builds a fresh collaborator plus a GenImageData, calls init on both, then calls a fixed
 * list of methods on each; nothing is kept between routines. The action button reads the input,
 * checkbox, spinner and radio group, runs one of two routines, shows a summary, and saves type,
 * mode and a timestamp to SharedPreferences. It then clears the busy state after a short random
 * delay on a background thread. onResume runs one routine again and shows the last saved action
 * from the same preferences.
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

public class AuxWebAudioActivity extends Activity {

    /**
     * Like the other fifteen routines, it uses only new local instances, so calling it again
     * repeats the same calls from a fresh state. In every routine, init on both objects comes
     * before any other call.
     */
    private void attachGroupManagerDetail() {
        ModSessionData lA = new ModSessionData();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.beginSessionSync();
        lA.pulseSession();
        lA.verifySessionState();
        lA.resumeSessionFlow();
        lA.trimSessionCache();
        lA.closeSessionRound();
        lB.refreshMediaChainV();
        lB.refreshMediaChainW();
        lB.refreshMediaChainB();
    }

    private void attachPluginServerStatus() {
        ProComponentEntity lA = new ProComponentEntity();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.bindComponentHost();
        lA.measureComponent();
        lA.layoutComponent();
        lA.releaseComponent();
        lB.refreshMediaChainW();
        lB.refreshMediaChainT();
    }

    private void createDeviceAudioStatus() {
        AppSqlEntity lA = new AppSqlEntity();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.syncEntityChart();
        lA.syncPrivacyStore();
        lA.syncReportEntities();
        lA.syncExtensionHost();
        lA.recurseExtensionCheck();
        lA.syncPlayerProfile();
        lB.refreshMediaPreview();
        lB.refreshMediaChainG();
        lB.refreshMediaChainO();
    }

    private void fetchChartClientData() {
        ProServerData lA = new ProServerData();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.pingServerNode();
        lA.pollServerStatus();
        lA.queueServerJob();
        lA.drainServerQueue();
        lA.refreshServerList();
        lA.flushServerLog();
        lB.refreshMediaChainY();
        lB.refreshMediaChainI();
    }

    private void fetchChatAdapterList() {
        BaseHelperData lA = new BaseHelperData();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.routeBranchC();
        lA.routeHelperTask();
        lA.spinIdle();
        lB.refreshMediaChainF();
        lB.refreshMediaChainV();
        lB.refreshMediaChainD();
    }

    private void prepareDataFeedbackStatus() {
        ProServerData lA = new ProServerData();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.openServerLink();
        lA.closeServerLink();
        lA.retryServerCall();
        lA.cacheServerReply();
        lA.trimServerCache();
        lB.refreshMediaChainK();
        lB.refreshMediaChainJ();
    }

    private void processCoreCommonEntity() {
        AppUserData lA = new AppUserData();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.emptyGroupA();
        lA.runThemeUpdate();
        lA.runSqlCheck();
        lA.runLogCheck();
        lB.refreshMediaChainO();
        lB.refreshMediaChainQ();
    }

    private void processImageListDetail() {
        ExtExtensionEntity lA = new ExtExtensionEntity();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.idleFive();
        lA.loadHtmlState();
        lA.setColorAndRefresh();
        lB.refreshMediaChainR();
        lB.refreshMediaChainA();
    }

    /**
     * Runs most often of all the routines: once in onCreate, again on every onResume, and from the
     * action button when the checkbox is ticked.
     */
    private void processTokenMatchConfig() {
        ProHtmlData lA = new ProHtmlData();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.advanceListChain();
        lA.runExtensionChain();
        lA.emitReportStep();
        lA.renderHtmlBlock();
        lB.refreshMediaChainU();
        lB.refreshMediaChainX();
        lB.refreshMediaChainG();
    }

    private void refreshDeviceDetailCache() {
        ProServerData lA = new ProServerData();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.resetServerState();
        lA.queueServerJob();
        lA.syncServerClock();
        lB.refreshMediaChainK();
        lB.refreshMediaChainW();
        lB.refreshMediaChainY();
        lB.refreshMediaChainR();
    }

    private void refreshTokenXmlData() {
        AppLogEntity lA = new AppLogEntity();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.syncSessionMR();
        lA.syncSessionAl();
        lA.syncPrivacyQb();
        lA.syncExtensionFU();
        lB.refreshMediaChainE();
        lB.refreshMediaChainO();
    }

    private void setupDataSqlData() {
        ExtExtensionEntity lA = new ExtExtensionEntity();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.loadPlayerQuota();
        lA.syncDeviceTb();
        lA.fetchHtml();
        lA.loadAdapter();
        lA.refreshDeviceCore();
        lB.refreshMediaChainS();
        lB.refreshMediaChainW();
        lB.refreshMediaChainK();
    }

    private void setupTextCacheData() {
        ModChartEntity lA = new ModChartEntity();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.spinAndQueryDeviceData();
        lA.recurseViaUser();
        lA.recurseViaSession();
        lA.spinBriefly();
        lA.spinAndLogEvent();
        lA.spinChartPass();
        lB.refreshMediaChainE();
        lB.refreshMediaChainO();
        lB.refreshMediaChainY();
        lB.refreshMediaChainQ();
    }

    private void startConfigServerData() {
        XmExtensionEntity lA = new XmExtensionEntity();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.idleWaitB();
        lA.scheduleVipSplash();
        lA.syncCoreNetwork();
        lB.refreshMediaChainF();
        lB.refreshMediaChainM();
        lB.refreshMediaChainT();
        lB.refreshMediaChainN();
    }

    /**
     * Runs in onCreate, from the action button when the checkbox is unticked or absent, and from
     * the retry button.
     */
    private void updateCameraSystemConfig() {
        GenReportEntity lA = new GenReportEntity();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.fetchAuxSql();
        lA.spinAuxSql();
        lA.spinAuxSession();
        lA.syncModSession();
        lA.probeDeviceData();
        lB.refreshMediaChainK();
        lB.refreshMediaChainW();
        lB.refreshMediaChainX();
        lB.refreshMediaChainS();
    }

    private void updateMapReportConfig() {
        CoreNetworkData lA = new CoreNetworkData();
        GenImageData lB = new GenImageData();
        lA.init(); lB.init();
        lA.runNetJ();
        lA.pollNetworkState();
        lA.relayNetworkData();
        lA.runNetF();
        lA.runNetI();
        lA.runNetO();
        lB.refreshMediaChainY();
        lB.refreshMediaChainR();
        lB.refreshMediaChainA();
    }

    /**
     * onResume runs right after this, and it replaces the status text set here. On a first launch
     * with nothing saved, the user therefore sees idle rather than the scene.
     */
    @Override

    protected void onCreate(Bundle lSavedInstanceState) {

        super.onCreate(lSavedInstanceState);



        // 尝试通过资源名查找布局

        int lLayoutId = getResources().getIdentifier("aux_activity_web_audio", "layout", getPackageName());

        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, later lookups find no views, and the null guards below leave every widget
        // unwired.
        if (lLayoutId != 0) {

            setContentView(lLayoutId);

        } else {

            Log.e("AuxWebAudioActivity", "Layout not found: aux_activity_web_audio");
        }



        // Stays null when there is no intent or no scene extra; the log and the status text then
        // show default.
        String lScene = null;

        if (getIntent() != null) {

            lScene = getIntent().getStringExtra("scene");

        }

        Log.d("AuxWebAudioActivity", "AuxWebAudioActivity created, scene=" + (lScene != null ? lScene : "default"));



        // These sixteen calls run on the main thread in this fixed order before any listener is
        // attached, so button clicks are handled only after all of them return.
        processTokenMatchConfig();
        updateCameraSystemConfig();
        processImageListDetail();
        processCoreCommonEntity();
        setupTextCacheData();
        fetchChartClientData();
        refreshTokenXmlData();
        attachPluginServerStatus();
        attachGroupManagerDetail();
        updateMapReportConfig();
        startConfigServerData();
        refreshDeviceDetailCache();
        fetchChatAdapterList();
        prepareDataFeedbackStatus();
        setupDataSqlData();
        createDeviceAudioStatus();

        // Each id is 0 when no resource of that name exists, and a 0 id skips its view. An id that
        // exists but isn't in this layout still gives null from findViewById.
        int lActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int lStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());

        int lProgressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int lInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int lEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int lRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int lSpTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int lRgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio button ids are used only for comparison with the checked id, never to find
        // views.
        int lRbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int lRbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView lTv = (lStatusId != 0) ? (TextView) findViewById(lStatusId) : null;
        final View lProgress = (lProgressId != 0) ? findViewById(lProgressId) : null;
        final EditText lEt = (lInputId != 0) ? (EditText) findViewById(lInputId) : null;
        final CheckBox lCb = (lEnableId != 0) ? (CheckBox) findViewById(lEnableId) : null;
        final Spinner lSp = (lSpTypeId != 0) ? (Spinner) findViewById(lSpTypeId) : null;
        final RadioGroup lRg = (lRgModeId != 0) ? (RadioGroup) findViewById(lRgModeId) : null;
        // Bound to the main looper so the background thread below can hand its view updates back
        // to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name and keys that onResume reads, which is how the last action is
        // still shown after leaving and reopening the screen.
        final SharedPreferences pref = getSharedPreferences("AuxWebAudioActivity", MODE_PRIVATE);

    // 填充一般内容
        if (lTv != null) lTv.setText(lScene == null ? "default" : lScene);

    // 填充Spinner示例
        if (lSp != null) {
            // The spinner starts on alpha, so the saved type is none only when there is no spinner
            // or no selected item.
            final String[] items = new String[]{"alpha","beta","gamma"};
            ArrayAdapter<String> lAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
            lAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            lSp.setAdapter(lAdapter);
        }

    // Action button - run a step, show the selection and save it as the last action
        if (lActionId != 0) {
            View lActionBtn = findViewById(lActionId);
            if (lActionBtn != null) {
                lActionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the routines or the preference calls is caught here
                        // and logged with its message, so it does not propagate out of the click.
                        try {
                            // The input text appears in the summary but, unlike type and mode, is
                            // never saved.
                            String lInputValue = (lEt != null) ? lEt.getText().toString() : "";
                            final boolean lEnabled = (lCb != null) && lCb.isChecked();
                            final String lType = (lSp != null && lSp.getSelectedItem() != null) ? lSp.getSelectedItem().toString() : "none";
                            // Both an unchecked group and a missing group give -1, which matches
                            // neither looked-up id, so mode stays none. Checking the rb_a button
                            // gives A and rb_b gives B.
                            int lModeCheckedId = lRg == null ? -1 : lRg.getCheckedRadioButtonId();
                            String lMode = "none";
                            if (lModeCheckedId == lRbAId) lMode = "A"; else if (lModeCheckedId == lRbBId) lMode = "B";

                            // Both branches run synchronously, before the status text and progress
                            // view change.
                            if (lEnabled) {
                                processTokenMatchConfig();
                            } else {
                                updateCameraSystemConfig();
                            }
                            if (lTv != null) lTv.setText("Action: " + lInputValue + " enable=" + lEnabled + " type=" + lType + " mode=" + lMode);
                            if (lProgress != null) lProgress.setVisibility(View.VISIBLE);
                            // apply updates memory at once and writes to disk in the background.
                            // onResume tests the millisecond timestamp against 0 to tell a saved
                            // action from none.
                            pref.edit().putString("last_type", lType).putString("last_mode", lMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random is in [0,1), so the delay is 200 to 599 ms; an
                                    // interrupt just ends the wait early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so resetting the
                                    // text to ready and hiding the progress view are posted back
                                    // through mainHandler.
                                    mainHandler.post(new Runnable() { @Override public void run() {
                                        if (lTv != null) lTv.setText("AuxWebAudioActivity ready");
                                        if (lProgress != null) lProgress.setVisibility(View.GONE);
                                    }});
                                }
                            }).start();
                        } catch (Exception ex) { Log.w("AuxWebAudioActivity", "Action failed: " + ex.getMessage()); }
                    }
                });
            }
        }

        // Retry only reruns updateCameraSystemConfig and sets the text to Retry. It neither shows
        // progress nor saves anything.
        if (lRetryId != 0) {
            View lRetryBtn = findViewById(lRetryId);
            if (lRetryBtn != null) {
                lRetryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            updateCameraSystemConfig();
                            if (lTv != null) lTv.setText("Retry");
                        } catch (Exception ex) { Log.w("AuxWebAudioActivity", "Retry failed: " + ex.getMessage()); }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on every start and on each return to the screen, so
     * processTokenMatchConfig runs twice on a first launch.
     */
    @Override

    protected void onResume() {

        super.onResume();
        // re-run the main step and show the last saved action
        try {
            processTokenMatchConfig();
            // restore last action status if exists
            SharedPreferences pref = getSharedPreferences("AuxWebAudioActivity", MODE_PRIVATE);
            // A ts of 0, the default when nothing was ever saved, gives idle. Otherwise the text
            // reads, for example, last=<ms> type=beta mode=A.
            long ts = pref.getLong("last_action_ts", 0);
            String t = pref.getString("last_type", "");
            String m = pref.getString("last_mode", "");
            // Looks the status view up again because the one found in onCreate is local to that
            // method.
            int lStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView lTv = (lStatusId != 0) ? (TextView) findViewById(lStatusId) : null;
            if (lTv != null) lTv.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle");
        } catch (Exception ex) { Log.w("AuxWebAudioActivity", "onResume action failed: " + ex.getMessage()); }

    }

}
