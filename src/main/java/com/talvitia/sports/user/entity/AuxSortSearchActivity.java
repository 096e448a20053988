/*
 * Runs a screen whose views are all found by resource name at runtime, so any missing layout or
 * view is skipped rather than failing. onCreate runs eight helper routines, then wires an action
 * button and a retry button. The action button reads the input field, checkbox, spinner and radio
 * group, runs one of two helpers, and shows a summary. It saves the chosen type and mode, and
 * after a short background delay resets the status. onResume reads those saved values back into
 * the status line, so the two methods share one preferences file and its three keys.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class AuxSortSearchActivity extends Activity {
    /**
     * Called from onCreate, from onResume, and from the action button when the checkbox is ticked,
     * so a first launch runs it twice. Both objects are local, so nothing carries over between
     * calls, and init is called on each before any other method.
     */
    private void bindXmlAuthData() {
        BaseFeedbackEntity feedbackEntity = new BaseFeedbackEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        feedbackEntity.init();
        chatEntity.init();
        feedbackEntity.loadImageData();
        feedbackEntity.startCameraCheck();
        feedbackEntity.collectHelperData();
        feedbackEntity.refreshPayStatus();
        feedbackEntity.applyThemeDefaults();
        feedbackEntity.flushModelData();
        chatEntity.idleTickA();
        chatEntity.runStyleBatch();
        chatEntity.runImageRelay();
    }

    /**
     * Runs only once, from onCreate, with the same init-first order as the other helpers.
     */
    private void buildWebCameraStatus() {
        VipEditEntity editEntity = new VipEditEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        editEntity.init();
        chatEntity.init();
        editEntity.noopRound();
        editEntity.syncHelperTwice();
        editEntity.syncHelperChain();
        editEntity.syncViewChain();
        editEntity.syncAppRouteTwice();
        editEntity.syncListTwice();
        chatEntity.idleTickF();
        chatEntity.idleTickI();
        chatEntity.runProfileBatch();
        chatEntity.runWarmupCycle();
    }

    /**
     * Runs only from onCreate.
     */
    private void initResultTokenDetail() {
        XmViewData viewData = new XmViewData();
        GenChatEntity chatEntity = new GenChatEntity();
        viewData.init();
        chatEntity.init();
        viewData.refreshBasePair();
        viewData.refreshSettingTriple();
        viewData.recurseBaseEntity();
        viewData.refreshProPay();
        chatEntity.runProfileBatch();
        chatEntity.runImageBatch();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is not ticked, and from the
     * retry button.
     */
    private void prepareCacheMediaConfig() {
        GenHelperData helperData = new GenHelperData();
        GenChatEntity chatEntity = new GenChatEntity();
        helperData.init();
        chatEntity.init();
        helperData.runAuxUxChain();
        helperData.runModelExtChain();
        helperData.runLayoutCycle();
        helperData.runCacheStep();
        helperData.runMediaStep();
        helperData.runModelCycle();
        chatEntity.runStyleBatch();
        chatEntity.runWarmupCycle();
    }

    /**
     * Runs last in onCreate. The BaseCameraEntity calls below lead through reloadGenHelper and
     * refreshGridData into syncProMatchInfo, whose flag stops the loop back into
     * refreshLayoutState.
     */
    private void refreshClientCameraStatus() {
        BaseCameraEntity cameraEntity = new BaseCameraEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        cameraEntity.init();
        chatEntity.init();
        cameraEntity.refreshThemeCache();
        cameraEntity.applyProSettings();
        cameraEntity.refreshListItems();
        cameraEntity.refreshChartData();
        chatEntity.idleTickF();
        chatEntity.idleTickD();
        chatEntity.idleTickA();
    }

    /**
     * Runs only from onCreate; five theme calls come first, then four on the chat object.
     */
    private void renderLocationHelpData() {
        AppThemeEntity themeEntity = new AppThemeEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        themeEntity.init();
        chatEntity.init();
        themeEntity.reloadProModel();
        themeEntity.chainAdapterTag();
        themeEntity.pushChatState();
        themeEntity.notifyChatEntity();
        themeEntity.chainVipEdit();
        chatEntity.runProfileBatch();
        chatEntity.runChatRelay();
        chatEntity.idleTickD();
        chatEntity.runSplashRelay();
    }

    /**
     * Runs only from onCreate.
     */
    private void startColorGraphInfo() {
        ExtNetworkData extNetworkData = new ExtNetworkData();
        GenChatEntity chatEntity = new GenChatEntity();
        extNetworkData.init();
        chatEntity.init();
        extNetworkData.syncDeviceRound();
        extNetworkData.refreshSettingCache();
        extNetworkData.idleSpin();
        extNetworkData.notifyStatusLoop();
        extNetworkData.bridgeCameraDevice();
        extNetworkData.reloadAdapterState();
        chatEntity.idleTickE();
        chatEntity.runProfileBatch();
        chatEntity.runBaseRelay();
        chatEntity.idleTickI();
    }

    /**
     * Runs only from onCreate.
     */
    private void syncGuideEditStatus() {
        GenClientData clientData = new GenClientData();
        GenChatEntity chatEntity = new GenChatEntity();
        clientData.init();
        chatEntity.init();
        clientData.runFeedbackChain();
        clientData.runSettingLeaf();
        clientData.runCameraFeedbackCycle();
        clientData.runGuideStep();
        clientData.runProCycle();
        clientData.runSettingCycle();
        chatEntity.runCameraBatch();
        chatEntity.runStyleBatch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires the superclass call before any other work in onCreate.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name, which is why the next line tests
        // for 0.
        int layoutId = getResources().getIdentifier("aux_activity_sort_search", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // The activity goes on without a content view, so later view lookups give null and
            // each view branch below is skipped.
            android.util.Log.e("AuxSortSearchActivity", "Layout not found: aux_activity_sort_search");
        }

        // A missing intent or a missing "scene" extra both give null, which reads as "default" in
        // the log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("AuxSortSearchActivity", "AuxSortSearchActivity created, scene=" + (scene != null ? scene : "default"));
        // The helpers run in this fixed order, and each finishes before the view setup below
        // starts.
        bindXmlAuthData();
        prepareCacheMediaConfig();
        renderLocationHelpData();
        startColorGraphInfo();
        initResultTokenDetail();
        buildWebCameraStatus();
        syncGuideEditStatus();
        refreshClientCameraStatus();

        // Each id is 0 when no resource has that name, and every lookup below tests for that
        // before calling findViewById.
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is null when its id is 0 or the layout lacks it, and every later use checks for
        // null first.
        final TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = idCheck != 0 ? (CheckBox) findViewById(idCheck) : null;
        final Spinner spinner = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;
        // Bound to the main looper so the worker thread started by the action button can hand its
        // view changes back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must match the one read in onResume, or that method would never see the
        // saved values.
        final SharedPreferences sp = getSharedPreferences("AuxSortSearchActivity", MODE_PRIVATE);

        if (tv != null) {
            // On a normal start onResume runs right after onCreate and replaces this text with
            // "idle" or the last saved action.
            tv.setText(scene != null ? scene : "default");
        }

        if (spinner != null) {
            // The spinner gets three fixed choices, and the first is selected by default, so an
            // untouched spinner gives "alpha".
            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this, 
                android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(spAdapter);
        }

        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                // Each click reads the current control values, runs one helper, updates the
                // status, saves the choice, and starts a delayed reset.
                btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // A missing input field counts as empty text and a missing checkbox as
                            // unchecked.
                            final String txt = et != null ? et.getText().toString() : "";
                            final boolean checked = cb != null && cb.isChecked();
                            // The type reads "none" when the spinner is missing or has no selected
                            // item.
                            final String ftype = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString() : "none";
                            // A missing radio group counts as id -1
                            final int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId() returns -1 when nothing is checked, which
                            // maps to "none". A missing radio group gives -1 as well, so it also
                            // reads as "none".
                            final String fmode = checkedId == idRadioA ? "A" : (checkedId == idRadioB ? "B" : "none");
                            // The checkbox picks which helper runs on this click.
                            if (checked) {
                                bindXmlAuthData();
                            } else {
                                prepareCacheMediaConfig();
                            }
                            // Example: text "hi", box ticked, "beta" selected and rb_a checked
                            // give "Action: hi enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + checked + " type=" + ftype + " mode=" + fmode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background; onResume reads these same three
                            // keys, and a timestamp above 0 marks that an action was saved.
                            sp.edit().putString("last_type", ftype).putString("last_mode", fmode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            final View pv = progress;
                            // The delay is 200 plus a value from 0 to 399 after the int cast, so
                            // 200 to 599 ms.
                            new Thread(new Runnable() {
                                public void run() {
                                    // An interrupt ends the sleep early, and the reset below is
                                    // still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the UI thread, so the reset
                                    // goes through the main-looper handler.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            // Each click starts its own thread, so rapid clicks
                                            // each reset the text and hide the progress view when
                                            // their own delay ends.
                                            if (tv != null) tv.setText("AuxSortSearchActivity ready");
                                            if (pv != null) pv.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the steps above is logged as a warning, and the
                            // rest of that click's steps are skipped.
                            android.util.Log.w("AuxSortSearchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Retry reruns only this helper and does not touch the saved
                            // preferences or the progress view.
                            prepareCacheMediaConfig();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("AuxSortSearchActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Android requires the superclass call here as well.
        super.onResume();
        // The try block covers every step, so a failure in the helper or in the view lookup is
        // only logged.
        try {
            // This runs on every resume, including the one right after onCreate.
            bindXmlAuthData();
            SharedPreferences sp = getSharedPreferences("AuxSortSearchActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, which shows "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again because the locals from onCreate are not kept.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tv != null) {
                // Example: after a click saving "gamma" and "B", this shows "last=" plus the saved
                // epoch millis, then " type=gamma mode=B".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("AuxSortSearchActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
