/*
 * Hosts a screen whose layout and widgets are looked up by resource name at runtime, so any
 * missing resource leaves its view null and each use of that view is skipped. onCreate runs
 * fifteen private helper routines in a fixed order, each of which builds fresh helper objects,
 * calls init on every one and then a set sequence of their methods, and then wires two buttons.
 * The action button reads the input, checkbox, spinner and radio group, runs one of two helpers,
 * records type, mode and a timestamp in private preferences, and resets the status after a short
 * background delay; onResume reads those preferences back into the status line.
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

public class ExtFontTokenActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; content is then never set,
        // so the view lookups below find nothing and the null checks keep the screen from failing.
        int layoutId = getResources().getIdentifier("ext_activity_font_token", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtFontTokenActivity", "Layout not found: ext_activity_font_token");
        }
        // The scene extra falls back to "default" both when there is no intent and when the extra
        // is absent.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        if (scene == null) {
            scene = "default";
        }
        Log.d("ExtFontTokenActivity", "ExtFontTokenActivity created, scene=" + scene);
        // These helpers run synchronously on the main thread before any view is wired;
        // applyBrowserXmlStatus runs again in onResume, so on first start it runs twice.
        applyBrowserXmlStatus();
        fetchSystemFilterData();
        processWidgetColorEntity();
        prepareNotifyMainEntity();
        attachGridChartList();
        loadThemeLogList();
        bindSplashProfileList();
        applyListThemeStatus();
        fetchImageStatusInfo();
        createWidgetWebInfo();
        createTermsClientInfo();
        processSortServerEntity();
        prepareTextSystemEntity();
        syncPluginStyleInfo();
        syncSessionFontStatus();
        // Each id is resolved by name and is 0 when absent, which the ternaries below turn into a
        // null view.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are kept only as ints to compare with the group's checked id;
        // no view is fetched for them.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText etInput = (idEtInput != 0) ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = (idCbEnable != 0) ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = (idSpType != 0) ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = (idRgMode != 0) ? (RadioGroup) findViewById(idRgMode) : null;
        // Bound to the main looper so the background thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name and keys are read back in onResume, so renaming either side breaks
        // the restored status.
        final SharedPreferences sp = getSharedPreferences("ExtFontTokenActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // The scene text is short-lived: onResume runs right after onCreate and replaces it
            // with "idle" or the last recorded action.
            tvStatus.setText(scene);
        }
        if (spType != null) {
            // Three fixed choices; the first is selected by default, so selectedType is "alpha"
            // until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input view gives an empty string rather than null, so the
                            // status text never shows "null" for it.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String selectedType = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                selectedType = spType.getSelectedItem().toString();
                            }
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // used when the group is missing; getIdentifier only returns 0 or a
                            // positive id, so -1 never matches either button and falls through to
                            // "none".
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String selectedMode;
                            if (checkedId == idRbA) {
                                selectedMode = "A";
                            } else if (checkedId == idRbB) {
                                selectedMode = "B";
                            } else {
                                selectedMode = "none";
                            }
                            // The checkbox decides which helper runs on each tap: ticked runs
                            // applyBrowserXmlStatus, unticked runs fetchSystemFilterData.
                            if (enabled) {
                                applyBrowserXmlStatus();
                            } else {
                                fetchSystemFilterData();
                            }
                            if (tvStatus != null) {
                                // For input "hi", a ticked box, "beta" and button A this shows
                                // "Action: hi enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply queues the write asynchronously; the timestamp is what
                            // onResume tests to choose between the stored values and "idle".
                            sp.edit()
                                .putString("last_type", selectedType)
                                .putString("last_mode", selectedMode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Each tap starts its own thread, so rapid taps overlap and each one
                            // resets the status and hides the progress view when its delay ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives [0,1), so the cast yields 0 to 399 and
                                        // the delay is 200 to 599 ms; an interrupt cuts the wait
                                        // short and the reset still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtFontTokenActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the synchronous part of the click; exceptions
                            // inside the background thread are not caught here.
                            Log.w("ExtFontTokenActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always takes the unticked path of the action button and only
                            // relabels the status; it writes no preferences.
                            fetchSystemFilterData();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtFontTokenActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is ticked;
     * the objects are created on every call and this class keeps no reference to them afterwards.
     */
    private void applyBrowserXmlStatus() {
        ExtWidgetData data = new ExtWidgetData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.runQuintStyleFlow();
        data.runQuintApiFlow();
        data.runQuadEditFlow();
        data.runQuadEmptyAlt();
        data.runTriplePlayerFlow();
        entity.syncExtMainRepeatedly();
        entity.syncAppDetail();
        entity.syncScoreRepeatedly();
        entity.runSystemPass();
    }
    /**
     * Called from onCreate, from the action button when the checkbox is unticked, and from the
     * retry button.
     */
    private void fetchSystemFilterData() {
        ProUserEntity entity = new ProUserEntity();
        ProSystemEntity mainEntity = new ProSystemEntity();
        entity.init();
        mainEntity.init();
        entity.collectResults();
        entity.updateWidget();
        entity.loadDetail();
        entity.delayTwo();
        entity.checkWeb();
        mainEntity.idleTick();
        mainEntity.idleWait();
        mainEntity.syncCoreMainRepeatedly();
        mainEntity.refreshExtWidget();
    }
    private void processWidgetColorEntity() {
        XmApiData data = new XmApiData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.runScoreInputCheck();
        data.runMapCheck();
        data.runFilterDetailCheck();
        data.runWidgetCheck();
        data.warmUpTwo();
        entity.refreshNetworkRepeatedly();
        entity.refreshAuthWeb();
    }
    private void prepareNotifyMainEntity() {
        BaseEditData data = new BaseEditData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.runEditPass();
        data.runEditCheck();
        data.runEditSync();
        data.runEditReset();
        entity.refreshCoreMainTwice();
        entity.syncWidgetRepeatedly();
        entity.refreshNetworkRepeatedly();
    }
    private void attachGridChartList() {
        BaseViewEntity entity = new BaseViewEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.runViewPass();
        entity.runResultQuery();
        entity.runResultRefresh();
        entity.idleCheck();
        entity2.queryMainData();
        entity2.runSystemPass();
        entity2.refreshGenMain();
    }
    private void loadThemeLogList() {
        GenDetailEntity entity = new GenDetailEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.runDetailSync();
        entity.runDetailLoad();
        entity.runDetailCheck();
        entity.runDetailApply();
        entity2.refreshAdapterDeep();
        entity2.syncPlayerRepeatedly();
        entity2.syncWidgetDetail();
    }
    private void bindSplashProfileList() {
        CoreStyleEntity entity = new CoreStyleEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.runStyleLoad();
        entity.runStyleSync();
        entity.runStyleCheck();
        entity.runStyleApply();
        entity.runStyleReset();
        entity2.runEntrySync();
        entity2.refreshWebStatus();
        entity2.loadStyleInfo();
    }
    private void applyListThemeStatus() {
        VipAudioEntity entity = new VipAudioEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.chainMu();
        entity.chainEta();
        entity.chainEpsilon();
        entity.chainLambda();
        entity.chainKappa();
        entity2.loadStyleInfo();
        entity2.pauseScore();
    }
    private void fetchImageStatusInfo() {
        GenDetailEntity entity = new GenDetailEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.runImageLoad();
        entity.runImageCheck();
        entity.runImageSync();
        entity.runImageApply();
        entity.runImageClear();
        entity2.waitLoop();
        entity2.loadScoreUser();
        entity2.queryMainData();
    }
    private void createWidgetWebInfo() {
        ModViewEntity entity = new ModViewEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.idleLoopTwo();
        entity.loopMapCall();
        entity.loopWidgetCall();
        entity.detailCall();
        entity.loopStyleCall();
        entity2.syncVipAudioRepeatedly();
        entity2.refreshCoreMainTwice();
    }
    private void createTermsClientInfo() {
        AppDetailData data = new AppDetailData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.widgetRefresh();
        data.authFlow();
        data.widgetApply();
        entity.loadStyleInfo();
        entity.refreshWebRepeatedly();
        entity.syncWidgetDetail();
    }
    /**
     * Uses the same AppDetailData type as createTermsClientInfo but a separate instance, so
     * instance state set there is not seen here.
     */
    private void processSortServerEntity() {
        AppDetailData data = new AppDetailData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.idlePauseShort();
        data.repeatSettingsSync();
        data.authFlow();
        data.scoreSync();
        entity.loadScoreUser();
        entity.waitLoop();
        entity.syncExtMainRepeatedly();
        entity.syncAdapterRepeatedly();
    }
    private void prepareTextSystemEntity() {
        ExtMainData data = new ExtMainData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();
        data.runSocketCycle();
        data.runStyleCycle();
        data.runLocationCycle();
        data.runFilterCheckCycle();
        entity.runTextPass();
        entity.loadVipData();
        entity.idleTickTwo();
    }
    /**
     * GenDetailEntity is also used by loadThemeLogList and fetchImageStatusInfo, each with its own
     * new instance; runDetailSync and runDetailCheck are called in both this method and
     * loadThemeLogList.
     */
    private void syncPluginStyleInfo() {
        GenDetailEntity entity = new GenDetailEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.runPluginSync();
        entity.runPluginLoad();
        entity.runDetailSync();
        entity.runDetailCheck();
        entity2.refreshDbEntry();
        entity2.refreshCoreMainTwice();
        entity2.refreshExtWidget();
        entity2.refreshWebStatus();
    }
    /**
     * Shares CoreStyleEntity and runStyleSync with bindSplashProfileList, again on a separate
     * instance.
     */
    private void syncSessionFontStatus() {
        CoreStyleEntity entity = new CoreStyleEntity();
        ProSystemEntity entity2 = new ProSystemEntity();
        entity.init();
        entity2.init();
        entity.runFontLoad();
        entity.runFontSync();
        entity.runFontCheck();
        entity.runStyleSync();
        entity.runFontApply();
        entity.runFontReset();
        entity2.refreshCoreMain();
        entity2.refreshViewModel();
        entity2.loadServerInfo();
        entity2.refreshExtWidget();
    }
    @Override
    protected void onResume() {
        // Runs after onCreate and after every return to the screen, so the status line reflects
        // the last stored action rather than the scene.
        super.onResume();
        try {
            applyBrowserXmlStatus();
            SharedPreferences sp = getSharedPreferences("ExtFontTokenActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The view is looked up again because the references found in onCreate were locals and
            // are not kept.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (idTvStatus != 0) ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                // With no recorded action the stored timestamp defaults to 0 and "idle" is shown;
                // after a tap storing 123, "beta" and "A" it shows "last=123 type=beta mode=A".
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtFontTokenActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
