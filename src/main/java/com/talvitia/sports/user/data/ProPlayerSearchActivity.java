/*
 * Shows a search screen whose layout and views are all looked up by resource name at runtime, so
 * any view may be missing and every use of one is null-guarded. onCreate runs fifteen private
 * helper routines in a fixed order, each building fresh helper objects, then wires an action
 * button and a retry button. The action click reads the input, checkbox, spinner and radio group,
 * runs one of two helper routines, and writes the type, mode and a timestamp to private
 * preferences. It also shows a progress view that a background thread hides after a short random
 * delay through a main-thread handler. onResume reads those preferences back into the status text.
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

public class ProPlayerSearchActivity extends Activity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Declared final and assigned exactly once in each branch below, so both the if and the
        // else are needed for it to compile.
        final String scene;
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set,
        // the view lookups below find nothing, and the screen runs with every view reference null.
        int layoutId = getResources().getIdentifier("pro_activity_player_search", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProPlayerSearchActivity", "Layout not found: pro_activity_player_search");
        }

        // A missing extra gives null, which the log and the status text both show as default.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        } else {
            scene = null;
        }
        Log.d("ProPlayerSearchActivity", "ProPlayerSearchActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run synchronously on the main thread before any listener is attached; each
        // creates its own new objects, so none of them shares state with another through this
        // activity.
        loadLoginManagerConfig();refreshSystemMessageCache();updateSystemReportInfo();updateAudioDetailInfo();
        renderToolsUserConfig();startComponentTermsConfig();loadThemeCacheEntity();syncStyleMapDetail();
        buildHomeFontList();syncUtilsHomeEntity();createPrivacyGridDetail();initEditToolsDetail();
        applyScoreCommonStatus();initSocketDeviceInfo();applyEntityAboutData();

        // Each id is resolved by name; 0 means the package defines no such id, and the matching
        // view reference below then stays null.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts are checked only at runtime: a view with one of these ids but of another type
        // throws ClassCastException here, outside any try, and onCreate fails.
        final TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = switchId != 0 ? (CheckBox) findViewById(switchId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeRadio = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Bound to the main looper so the worker thread started by the action click can hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same private preferences file is opened again in onResume, which reads back the keys
        // written by the action click.
        final SharedPreferences prefs = getSharedPreferences("ProPlayerSearchActivity", MODE_PRIVATE);

        if (statusView != null) {
            // Usually short-lived: onResume follows onCreate and replaces this text with idle or
            // the last saved action.
            statusView.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // The spinner offers three fixed strings; the selected one becomes the type shown in
            // the status and saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Each read falls back when its view is absent: empty text, unchecked,
                            // and type none, which also covers a spinner with no selection.
                            String value = input != null ? input.getText().toString() : "";
                            boolean on = enable != null && enable.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString() : "none";
                            // Without the group, modeId is -1; it matches neither rbAId nor rbBId,
                            // even one that failed to resolve to 0, so mode is "none". With the
                            // group present and nothing checked, the id is -1 and mode is "none".
                            int modeId = modeRadio != null ? modeRadio.getCheckedRadioButtonId() : -1;
                            String mode = modeId == rbAId ? "A" : modeId == rbBId ? "B" : "none";

                            // Runs one of the two helper chains synchronously on the UI thread,
                            // chosen by the checkbox, before the status text is updated.
                            if (on) {
                                loadLoginManagerConfig();
                            } else {
                                refreshSystemMessageCache();
                            }

                            if (statusView != null) {
                                // For example input abc, box checked, beta selected and the rb_a
                                // button checked gives Action: abc enable=true type=beta mode=A.
                                statusView.setText("Action: " + value + " enable=" + on + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                // Shown here and hidden only by the runnable posted from the
                                // worker thread below.
                                progressView.setVisibility(View.VISIBLE);
                            }

                            // Only type, mode and the click time are stored, not the input text or
                            // the checkbox; apply writes to disk in the background, and onResume
                            // treats a stored time above 0 as a past action.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Each click starts its own thread, so quick repeated clicks overlap
                            // and the first thread to finish resets the status and hides the
                            // progress view even while later ones still wait.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product with 400
                                        // truncates to 0 through 399 and the sleep lasts 200 to
                                        // 599 ms.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}

                                    // View changes must happen on the UI thread, so the reset is
                                    // posted to the main handler rather than done here; an
                                    // interrupted sleep goes straight to this post.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("ProPlayerSearchActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only catches failures in the synchronous part of the click; anything
                            // thrown in the worker thread or the posted runnable is not caught
                            // here.
                            Log.w("ProPlayerSearchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Unlike the action click, retry ignores the checkbox, writes no
                            // preferences and leaves the progress view as it is.
                            refreshSystemMessageCache();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProPlayerSearchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate on first start, so loadLoginManagerConfig runs twice
        // then, and the status text set in onCreate is replaced here.
        super.onResume();
        try {
            loadLoginManagerConfig();
            SharedPreferences prefs = getSharedPreferences("ProPlayerSearchActivity", MODE_PRIVATE);
            long lastAction = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept its references only in local
            // variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                // 0 is the default when no action was ever saved, giving idle; otherwise the text
                // reads last= followed by the epoch milliseconds, then the saved type and mode,
                // such as type=beta mode=A.
                if (lastAction > 0L) {
                    statusView.setText("last=" + lastAction + " type=" + lastType + " mode=" + lastMode);
                } else {
                    statusView.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ProPlayerSearchActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from onResume and from an action click with the box checked; both
     * objects are new on each call, and init is called on each before its other methods.
     */
    private void loadLoginManagerConfig() {
        ProSystemEntity proSystemEntity = new ProSystemEntity();GenDetailEntity proGenDetailEntity = new GenDetailEntity();
        proSystemEntity.init();proGenDetailEntity.init();
        proSystemEntity.loadStyleInfo();proSystemEntity.syncWidgetRepeatedly();proSystemEntity.loadUserProfile();
        proGenDetailEntity.loadLoginDetail();proGenDetailEntity.checkLoginDetail();
        proGenDetailEntity.applyLoginDetail();proGenDetailEntity.loadDetailState();
    }

    /**
     * Called from onCreate, from an action click with the box unchecked and from retry. On
     * ProSystemEntity it runs refreshDetailApp directly and through both refreshAppInfo calls
     * inside syncInfoRepeatedly, so refreshDetailApp runs three times per call.
     */
    private void refreshSystemMessageCache() {
        ModAuthEntity proModAuthEntity = new ModAuthEntity();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proModAuthEntity.init();proSystemEntity.init();
        proModAuthEntity.runViewAuthCycle();proModAuthEntity.runUserAuthCycle();proModAuthEntity.runFilterAuthCycle();proModAuthEntity.runDetailUserAuthCycle();
        proModAuthEntity.runFilterCoreAuthCycle();proModAuthEntity.runUserProviderAuthCycle();
        proSystemEntity.refreshCoreMain();proSystemEntity.refreshDetailApp();proSystemEntity.syncInfoRepeatedly();proSystemEntity.waitLoop();
    }

    /**
     * Runs only from onCreate; all XmMessageEntity calls come before the ProSystemEntity calls.
     */
    private void updateSystemReportInfo() {
        XmMessageEntity proXmMessageEntity = new XmMessageEntity();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proXmMessageEntity.init();proSystemEntity.init();
        proXmMessageEntity.recurseVipAudio();proXmMessageEntity.runFiveChain();proXmMessageEntity.spinThreeTimes();proXmMessageEntity.runThreeScore();
        proSystemEntity.refreshUserDetail();proSystemEntity.loadVipData();proSystemEntity.refreshUserExt();proSystemEntity.queryMainData();
    }

    private void updateAudioDetailInfo() {
        ProDbData proDbData = new ProDbData();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proDbData.init();proSystemEntity.init();
        proDbData.bindAdapterTwice();proDbData.wipeResultTwice();proDbData.idleTwoD();proDbData.fetchResultTwice();
        proSystemEntity.loadStyleInfo();proSystemEntity.refreshExtMain();
    }

    /**
     * Runs only from onCreate; on ProSystemEntity, syncVipAudioRepeatedly calls refreshGenMain
     * twice, so this helper reaches refreshWebRepeatedly twice.
     */
    private void renderToolsUserConfig() {
        GenScoreEntity proGenScoreEntity = new GenScoreEntity();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proGenScoreEntity.init();proSystemEntity.init();
        proGenScoreEntity.prepareScoreData();proGenScoreEntity.refreshScoreList();proGenScoreEntity.loadScoreCache();proGenScoreEntity.updateScoreView();proGenScoreEntity.finishScoreUpdate();
        proSystemEntity.applyScoreAdapter();proSystemEntity.idleSync();proSystemEntity.idleLoop();proSystemEntity.syncVipAudioRepeatedly();
    }

    private void startComponentTermsConfig() {
        VipSocketData proVipSocketData = new VipSocketData();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proVipSocketData.init();proSystemEntity.init();
        proVipSocketData.runEditCycle();proVipSocketData.runWidgetCycle();proVipSocketData.spinThreeB();
        proSystemEntity.refreshAuthWeb();proSystemEntity.queryResults();proSystemEntity.refreshNetworkRepeatedly();
    }

    private void loadThemeCacheEntity() {
        ModViewEntity proModViewEntity = new ModViewEntity();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proModViewEntity.init();proSystemEntity.init();
        proModViewEntity.settingCall();proModViewEntity.adapterCall();proModViewEntity.themeCall();proModViewEntity.webCall();proModViewEntity.apiStyleCall();
        proSystemEntity.refreshAppInfo();proSystemEntity.refreshStyleRepeatedly();
    }

    /**
     * Besides the four style map steps, this reaches syncExtMainRepeatedly, which in
     * ProSystemEntity leads to eight queryResults calls.
     */
    private void syncStyleMapDetail() {
        GenMainData proGenMainData = new GenMainData();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proGenMainData.init();proSystemEntity.init();
        proGenMainData.loadStyleMap();proGenMainData.buildStyleMap();proGenMainData.syncStyleMap();proGenMainData.applyStyleMap();
        proSystemEntity.idleSync();proSystemEntity.syncVipAudioRepeatedly();proSystemEntity.syncExtMainRepeatedly();proSystemEntity.syncAppDetail();
    }

    private void buildHomeFontList() {
        GenPrivacyData proGenPrivacyData = new GenPrivacyData();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proGenPrivacyData.init();proSystemEntity.init();
        proGenPrivacyData.loadFontList();proGenPrivacyData.sortFontList();proGenPrivacyData.filterFontList();proGenPrivacyData.buildFontList();proGenPrivacyData.applyFontList();proGenPrivacyData.cacheFontList();
        proSystemEntity.syncScoreRepeatedly();proSystemEntity.refreshWebRepeatedly();
    }

    private void syncUtilsHomeEntity() {
        CoreSettingData proCoreSettingData = new CoreSettingData();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proCoreSettingData.init();proSystemEntity.init();
        proCoreSettingData.loadHomeSettings();proCoreSettingData.readHomeSettings();proCoreSettingData.mergeHomeSettings();proCoreSettingData.applyHomeSettings();proCoreSettingData.saveHomeSettings();
        proSystemEntity.refreshExtMain();proSystemEntity.syncWidgetRepeatedly();
    }

    /**
     * Here the ProSystemEntity calls come before the GenDetailEntity grid steps; refreshUserExt
     * alone reaches syncExtMainRepeatedly.
     */
    private void createPrivacyGridDetail() {
        ProSystemEntity proSystemEntity = new ProSystemEntity();GenDetailEntity proGenDetailEntity = new GenDetailEntity();
        proSystemEntity.init();proGenDetailEntity.init();
        proSystemEntity.refreshUserExt();proSystemEntity.loadServerInfo();proSystemEntity.refreshAuthRepeatedly();
        proGenDetailEntity.prepareDetailGrid();proGenDetailEntity.buildDetailGrid();proGenDetailEntity.renderDetailGrid();
    }

    private void initEditToolsDetail() {
        AuxServerData proAuxServerData = new AuxServerData();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proAuxServerData.init();proSystemEntity.init();
        proAuxServerData.callScoreChain();proAuxServerData.callInfoChain();proAuxServerData.spinThree();proAuxServerData.repeatAdapterCheck();
        proSystemEntity.syncScoreRepeatedly();proSystemEntity.refreshStyleInfo();proSystemEntity.refreshAdapterDeep();
    }

    private void applyScoreCommonStatus() {
        CoreFilterEntity coreFilterEntity = new CoreFilterEntity();ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreFilterEntity.init();proSystemEntity.init();
        coreFilterEntity.loadFilterStatus();coreFilterEntity.checkFilterStatus();coreFilterEntity.resetFilterStatus();coreFilterEntity.updateFilterStatus();coreFilterEntity.applyFilterStatus();coreFilterEntity.saveFilterStatus();
        proSystemEntity.queryResults();proSystemEntity.refreshStyleInfo();
    }

    /**
     * refreshNetworkRepeatedly reaches syncAppDetail twice through refreshNetworkDetail before
     * this helper calls syncAppDetail once more directly.
     */
    private void initSocketDeviceInfo() {
        ProWebData proWebData = new ProWebData();ProSystemEntity proSystemEntity = new ProSystemEntity();
        proWebData.init();proSystemEntity.init();
        proWebData.loadInfoSet();proWebData.applySetting();proWebData.loadInfo();proWebData.sendMessage();proWebData.pauseFourB();proWebData.runSystem();
        proSystemEntity.refreshNetworkRepeatedly();proSystemEntity.loadServerInfo();proSystemEntity.syncAppDetail();
    }

    /**
     * Last helper in the onCreate sequence; refreshAuthWeb here reaches refreshAuthRepeatedly,
     * which runs refreshDetailStyle twice.
     */
    private void applyEntityAboutData() {
        XmApiData xmApiData = new XmApiData();ProSystemEntity proSystemEntity = new ProSystemEntity();
        xmApiData.init();proSystemEntity.init();
        xmApiData.runInfoLoop();xmApiData.warmUpTwoB();xmApiData.runFilterDetailCheck();xmApiData.runFilterCheck();
        proSystemEntity.refreshWebStatus();proSystemEntity.queryResults();proSystemEntity.refreshAuthWeb();
    }
}
