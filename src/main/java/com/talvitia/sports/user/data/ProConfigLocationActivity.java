/*
 * Builds a configuration screen whose layout and widgets are found by resource name at run time,
 * so a missing piece is skipped instead of stopping the screen. onCreate runs fifteen private
 * helper sequences in a fixed order, then wires an action button and a retry button. The action
 * button reads the text field, checkbox, spinner and radio group, shows a summary and stores type,
 * mode and a timestamp in private SharedPreferences. A worker thread then hands a ready state back
 * to the main thread. onResume reruns one helper and shows what those preferences hold.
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

public class ProConfigLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. The activity then only logs and
        // carries on without a content view, which is why every id and view below is checked
        // before use.
        int layoutId = getResources().getIdentifier("pro_activity_config_location", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProConfigLocationActivity", "Layout not found: pro_activity_config_location");
        }

        // The optional "scene" extra feeds only the log line and the first status text. A missing
        // intent or extra leaves null, which is shown as "default".
        String sceneValue = null;
        if (getIntent() != null) {
            sceneValue = getIntent().getStringExtra("scene");
        }
        Log.d("ProConfigLocationActivity", "ProConfigLocationActivity created, scene=" + (sceneValue != null ? sceneValue : "default"));



        // These helpers run synchronously on the UI thread before any listener is set, so onCreate
        // returns only after all fifteen finish. Each builds its own local objects, and none hands
        // a result to the next, so the order matters only for whatever side effects the called
        // classes have.
        bindLocationWidgetEntity();
        initSortPrivacyList();
        buildOrderFilterInfo();
        refreshStatusAppList();
        startUtilsGuideEntity();
        attachPayLocationEntity();
        loadLogMainData();
        setupEntityMessageList();
        bindApiMatchDetail();
        bindChartAudioCache();
        createSessionManagerConfig();
        applyLocationContactConfig();
        initHelperLogConfig();
        createUtilsPluginCache();
        bindVideoJsonList();

        // An id of 0 means the layout has no view of that name. For views this becomes null below;
        // for the buttons it skips the listener; rbAId and rbBId are only compared against the
        // checked id.
        int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox checkBox = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Views may only be changed on the thread that owns them, so this Handler on the main
        // looper is how the worker thread started by the action button gets its view updates
        // applied.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same file name and keys, so renaming either side breaks the round
        // trip between a click and the next resume.
        final SharedPreferences prefs = getSharedPreferences("ProConfigLocationActivity", Activity.MODE_PRIVATE);

        if (status != null) {
            // onResume always follows onCreate in the activity lifecycle and overwrites this view,
            // so the scene text is soon replaced by "idle" or the last-action text.
            status.setText(sceneValue == null ? "default" : sceneValue);
        }

        if (typeSpinner != null) {
            // Three fixed choices. A spinner with a new adapter starts at position 0, so type
            // reads "alpha" until the user picks another entry.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,
                android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty text, enable
                            // false, and type and mode "none".
                            String val = input != null ? input.getText().toString() : "";
                            boolean on = checkBox != null && checkBox.isChecked();
                            String type = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                type = typeSpinner.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, which
                            // leaves mode as "none". A missing group yields -1 too.
                            int checkedId = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            // rb_a is tested before rb_b, and any other checked button keeps
                            // "none".
                            if (checkedId == rbAId) {
                            mode = "A";
                            } else if (checkedId == rbBId) {
                            mode = "B";
                            }

                            // The checkbox picks which helper sequence reruns: checked reruns
                            // bindLocationWidgetEntity, clear reruns initSortPrivacyList. Both run
                            // synchronously before the status text changes.
                            if (on) {
                                bindLocationWidgetEntity();
                            } else {
                                initSortPrivacyList();
                            }

                            if (status != null) {
                                // Example: text "abc", box checked, "beta" selected and rb_b
                                // checked give "Action: abc enable=true type=beta mode=B".
                                status.setText("Action: " + val + " enable=" + on + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background, so the click does not wait on
                            // storage. last_action_ts is milliseconds since the epoch, and
                            // onResume tests it against 0.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the cast yields 0 to
                                        // 399 and the delay is 200 to 599 ms. An interrupt only
                                        // ends the sleep early; the reset is still posted.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Each click starts its own thread. After quick repeated
                                    // clicks, the first thread to finish hides the progress view
                                    // and sets the ready text while later threads are still
                                    // sleeping.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ProConfigLocationActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // A runtime exception in the handler is logged by message only. The
                            // screen keeps whatever status and progress state it had reached
                            // before the throw.
                            Log.w("ProConfigLocationActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the initSortPrivacyList sequence and marks the
                            // status. It leaves the progress view and the preferences unchanged.
                            initSortPrivacyList();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProConfigLocationActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume runs on every return to the foreground, including right after onCreate, so
        // bindLocationWidgetEntity runs twice on first launch.
        super.onResume();
        try {
            bindLocationWidgetEntity();
            SharedPreferences prefs = getSharedPreferences("ProConfigLocationActivity", Activity.MODE_PRIVATE);
            // A missing timestamp defaults to 0, so a screen never acted on shows "idle".
            // Otherwise the text reads, for example, "last=12345 type=beta mode=A" with the stored
            // values.
            long last = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in a local
            // variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ProConfigLocationActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * This is the pattern every helper below follows: create fresh objects, call init on each
     * before anything else, then run a fixed chain. Only locals hold the objects, so this method
     * keeps no reference once it returns. It also runs from onResume and from the action button
     * when the box is checked.
     */
    private void bindLocationWidgetEntity() {
        VipAudioEntity vipAudioEntity = new VipAudioEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        vipAudioEntity.init();
        proSystemEntity.init();
        vipAudioEntity.chainZeta();
        vipAudioEntity.chainLambda();
        vipAudioEntity.chainKappa();
        proSystemEntity.loadScoreUser();
        proSystemEntity.idleWait();
    }

    /**
     * AppDetailData runs its six steps before the ProSystemEntity ones. This sequence also reruns
     * from the retry button and from the action button when the box is clear.
     */
    private void initSortPrivacyList() {
        AppDetailData appDetailData = new AppDetailData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        appDetailData.init();
        proSystemEntity.init();
        appDetailData.repeatAdapterBind();
        appDetailData.idlePass();
        appDetailData.repeatSettingsSync();
        appDetailData.repeatFilterApply();
        appDetailData.idleLoop();
        appDetailData.scoreSync();
        proSystemEntity.syncApiRepeatedly();
        proSystemEntity.refreshAdapterDeep();
        proSystemEntity.idleWait();
        proSystemEntity.refreshCoreMainTwice();
    }

    /**
     * CoreResultData runs the order steps prepare, filter, sort and collect in that sequence.
     * initHelperLogConfig uses a separate instance of the same class.
     */
    private void buildOrderFilterInfo() {
        CoreResultData coreResultData = new CoreResultData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreResultData.init();
        proSystemEntity.init();
        coreResultData.prepareOrderResult();
        coreResultData.filterOrderResult();
        coreResultData.sortOrderResult();
        coreResultData.collectOrderResult();
        proSystemEntity.syncApiRepeatedly();
        proSystemEntity.syncSystemCache();
        proSystemEntity.refreshWebStatus();
        proSystemEntity.syncScoreRepeatedly();
    }

    /**
     * Uses its own AuxWidgetData instance; createUtilsPluginCache builds another one, so nothing
     * is shared between the two.
     */
    private void refreshStatusAppList() {
        AuxWidgetData auxWidgetData = new AuxWidgetData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        auxWidgetData.init();
        proSystemEntity.init();
        auxWidgetData.loadExtMainTwice();
        auxWidgetData.checkScoreTwice();
        auxWidgetData.refreshStatusWidget();
        auxWidgetData.loadPrivacyTriple();
        auxWidgetData.retryDetailLoad();
        proSystemEntity.refreshAuthWeb();
        proSystemEntity.refreshViewModel();
        proSystemEntity.refreshWebStatus();
    }

    /**
     * Runs the guide setting load, apply and save steps in that order, then two ProSystemEntity
     * refreshes.
     */
    private void startUtilsGuideEntity() {
        CoreSettingData coreSettingData = new CoreSettingData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreSettingData.init();
        proSystemEntity.init();
        coreSettingData.loadGuideSetting();
        coreSettingData.applyGuideSetting();
        coreSettingData.saveGuideSetting();
        proSystemEntity.refreshCoreMain();
        proSystemEntity.refreshExtWidget();
    }

    /**
     * The socket steps open, bind and attach run in that order before the ProSystemEntity calls.
     */
    private void attachPayLocationEntity() {
        CoreSocketData coreSocketData = new CoreSocketData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreSocketData.init();
        proSystemEntity.init();
        coreSocketData.openPaySocket();
        coreSocketData.bindPaySocket();
        coreSocketData.attachPaySocket();
        proSystemEntity.idleWait();
        proSystemEntity.refreshGenMain();
        proSystemEntity.refreshCoreMain();
    }

    /**
     * ExtWidgetData runs its three flows first, then four ProSystemEntity calls.
     */
    private void loadLogMainData() {
        ExtWidgetData extWidgetData = new ExtWidgetData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        extWidgetData.init();
        proSystemEntity.init();
        extWidgetData.runQuadAuxFlow();
        extWidgetData.runDoubleStyleFlow();
        extWidgetData.runSingleEditFlow();
        proSystemEntity.refreshWebRepeatedly();
        proSystemEntity.refreshAuthRepeatedly();
        proSystemEntity.refreshCoreMainTwice();
        proSystemEntity.refreshDetailStyle();
    }

    /**
     * ExtLocationData runs its four cycles, then four ProSystemEntity calls.
     */
    private void setupEntityMessageList() {
        ExtLocationData extLocationData = new ExtLocationData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        extLocationData.init();
        proSystemEntity.init();
        extLocationData.runWidgetCycleA();
        extLocationData.runSettingsCycleA();
        extLocationData.runMessageCycle();
        extLocationData.runVipCycleB();
        proSystemEntity.refreshUserExt();
        proSystemEntity.refreshExtWidget();
        proSystemEntity.syncVipAudioRepeatedly();
        proSystemEntity.syncApiRepeatedly();
    }

    /**
     * ModReportEntity runs five steps, then two ProSystemEntity calls.
     */
    private void bindApiMatchDetail() {
        ModReportEntity modReportEntity = new ModReportEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        modReportEntity.init();
        proSystemEntity.init();
        modReportEntity.refreshAuthState();
        modReportEntity.matchReportDetail();
        modReportEntity.syncCoreSocket();
        modReportEntity.applyStyles();
        modReportEntity.registerReportDetail();
        proSystemEntity.syncInfoRepeatedly();
        proSystemEntity.loadVipData();
    }

    /**
     * Chart style steps run before the audio style steps, then four ProSystemEntity calls.
     */
    private void bindChartAudioCache() {
        CoreStyleEntity coreStyleEntity = new CoreStyleEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreStyleEntity.init();
        proSystemEntity.init();
        coreStyleEntity.loadChartStyle();
        coreStyleEntity.applyChartStyle();
        coreStyleEntity.cacheChartStyle();
        coreStyleEntity.loadAudioStyle();
        coreStyleEntity.cacheAudioStyle();
        proSystemEntity.loadUserProfile();
        proSystemEntity.syncSystemCache();
        proSystemEntity.refreshAuthRepeatedly();
        proSystemEntity.idleTickTwo();
    }

    /**
     * Session edit steps run from create to finish in order, then four ProSystemEntity calls.
     */
    private void createSessionManagerConfig() {
        BaseEditData baseEditData = new BaseEditData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        baseEditData.init();
        proSystemEntity.init();
        baseEditData.createSessionEdit();
        baseEditData.loadSessionEdit();
        baseEditData.applySessionEdit();
        baseEditData.saveSessionEdit();
        baseEditData.finishSessionEdit();
        proSystemEntity.syncPlayerRepeatedly();
        proSystemEntity.refreshStyleInfo();
        proSystemEntity.loadDbRecord();
        proSystemEntity.syncAppDetail();
    }

    /**
     * BasePlayerEntity runs four steps, then three ProSystemEntity calls.
     */
    private void applyLocationContactConfig() {
        BasePlayerEntity basePlayerEntity = new BasePlayerEntity();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        basePlayerEntity.init();
        proSystemEntity.init();
        basePlayerEntity.applyLocationContact();
        basePlayerEntity.runStyleSheetCycle();
        basePlayerEntity.runAppDetailFetch();
        basePlayerEntity.runResultFetch();
        proSystemEntity.pauseScore();
        proSystemEntity.idleWait();
        proSystemEntity.syncApiRepeatedly();
    }

    /**
     * Helper-result steps run from load to finish, with parse before cache and merge.
     */
    private void initHelperLogConfig() {
        CoreResultData coreResultData = new CoreResultData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        coreResultData.init();
        proSystemEntity.init();
        coreResultData.loadHelperResult();
        coreResultData.parseHelperResult();
        coreResultData.cacheHelperResult();
        coreResultData.mergeHelperResult();
        coreResultData.logHelperResult();
        coreResultData.finishHelperResult();
        proSystemEntity.queryMainData();
        proSystemEntity.pauseScore();
        proSystemEntity.loadUserProfile();
        proSystemEntity.refreshUserDetail();
    }

    /**
     * Six AuxWidgetData steps run, then three ProSystemEntity calls.
     */
    private void createUtilsPluginCache() {
        AuxWidgetData auxWidgetData = new AuxWidgetData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        auxWidgetData.init();
        proSystemEntity.init();
        auxWidgetData.checkScoreTwice();
        auxWidgetData.loadExtWidget();
        auxWidgetData.loadWidgetFive();
        auxWidgetData.loadViewTwice();
        auxWidgetData.loadHelpOnce();
        auxWidgetData.loadFilterTriple();
        proSystemEntity.refreshCoreMain();
        proSystemEntity.syncApiRepeatedly();
        proSystemEntity.refreshAuthRepeatedly();
    }

    /**
     * This is the last helper onCreate runs: four VipDataData steps, then four ProSystemEntity
     * calls.
     */
    private void bindVideoJsonList() {
        VipDataData vipDataData = new VipDataData();
        ProSystemEntity proSystemEntity = new ProSystemEntity();
        vipDataData.init();
        proSystemEntity.init();
        vipDataData.loadWidgetFilter();
        vipDataData.applyAppDetail();
        vipDataData.reportModEntity();
        vipDataData.updateWidgetDetail();
        proSystemEntity.syncExtMainRepeatedly();
        proSystemEntity.refreshGenMain();
        proSystemEntity.syncAdapterRepeatedly();
        proSystemEntity.loadStyleInfo();
    }
}
