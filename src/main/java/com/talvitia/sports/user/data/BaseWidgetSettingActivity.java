/*
 * Builds a settings screen whose layout and widgets are found by resource name at runtime, so any
 * of them may be missing and every use is null-checked. onCreate reads an optional "scene" extra,
 * runs a fixed series of private helper routines, fills a spinner and wires an action button and a
 * retry button. The action button gathers the input, checkbox, spinner and radio state, reruns one
 * of two helpers, saves type, mode and a timestamp to a private SharedPreferences file, and resets
 * the status from a background thread through a main-thread Handler. onResume reads those saved
 * values back to show the last action or "idle".
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class BaseWidgetSettingActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set content view to the layout looked up by name
        int layoutId = getResources().getIdentifier("base_activity_widget_setting", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseWidgetSettingActivity", "Layout not found: base_activity_widget_setting");
        }

        // scene stays null when there is no intent or no "scene" extra, and is then shown as
        // "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseWidgetSettingActivity", "BaseWidgetSettingActivity created, scene=" + (scene != null ? scene : "default"));

        // These helpers run in this order on the main thread before any view is bound; each builds
        // its own new objects, so no state passes between them through this class.
        applyPlayerVideoCache();
        refreshWebCacheConfig();

        renderPrivacyHelpInfo();
        syncMediaConfigEntity();
        startSocketGroupEntity();

        fetchCameraLocationCache();
        bindPayWidgetDetail();
        startHelperPlayerInfo();
        initEditAudioStatus();
        processResultEditData();
        prepareViewSensorList();

        // Find views by resource IDs (only if they exist)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio ids are kept as raw ints and compared with the group's checked id rather
        // than resolved to views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is fetched only when its id resolved, and the casts require the layout to
        // declare those exact widget types. The locals are final so the anonymous listeners below
        // can capture them.
        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText et = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cb = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner sp = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rg = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the worker thread in the action listener can post view
        // updates back to the UI thread.
        final android.os.Handler h = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same file name is reopened in onResume, which reads back the keys written by the
        // action listener.
        final android.content.SharedPreferences prefs = getSharedPreferences("BaseWidgetSettingActivity", MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (sp != null) {
            // The spinner always gets these three fixed entries; the selected one's toString
            // becomes the saved type.
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(ad);
        }

        // Quick action button if exists
        if (btnActionId != 0) {
            final android.view.View btnView = findViewById(btnActionId);
            if (btnView != null) {
                btnView.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input, flag false and
                            // type "none". For example, with only the text field holding "x" and
                            // the checkbox checked, the status reads "Action: x enable=true
                            // type=none mode=none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when no button is checked, which
                            // leaves mode "none". If the group is missing, checked is -1 too, which
                            // also gives mode "none".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // With rb_b checked, checked equals rbBId and mode becomes "B".
                            if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";
                            // The checkbox picks which helper reruns: checked runs
                            // applyPlayerVideoCache, unchecked runs refreshWebCacheConfig.
                            if (flag) {
                                applyPlayerVideoCache();
                            } else {
                                refreshWebCacheConfig();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply() writes in the background. A stored last_action_ts above 0 is
                            // what makes onResume show the last action instead of "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                public void run() {
                                    // The delay ranges from 200 to 599 ms, because Math.random()
                                    // is in [0, 1), so the added part is 0 to 399 after
                                    // truncation. An interrupt only cuts the wait short; the reset
                                    // is still posted.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through the main-looper Handler.
                                    h.post(new Runnable() {
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("BaseWidgetSettingActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged and swallowed, so a failure
                            // partway leaves the status and progress as they were at that point.
                            Log.w("BaseWidgetSettingActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button for web cache
        if (btnRetryId != 0) {
            final android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry reruns only the web cache helper and writes nothing to
                            // preferences.
                            refreshWebCacheConfig();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseWidgetSettingActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate and runs again on each return to the screen, so this
            // helper runs once more every time.
            applyPlayerVideoCache();
            android.content.SharedPreferences prefs = getSharedPreferences("BaseWidgetSettingActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved. For example, ts 0 shows "idle",
            // while a saved action shows "last=<millis> type=alpha mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate keeps it only in a local variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("BaseWidgetSettingActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Each helper follows one pattern: create two fresh objects, call init on both, then make a
     * fixed sequence of calls. This one runs from onCreate, from onResume and from the action
     * button when the checkbox is checked.
     */
    private void applyPlayerVideoCache() {
        GenDetailEntity e1 = new GenDetailEntity();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.applyPlayerCache();
        e1.applyVideoCache();
        e1.refreshPlayerInfo();
        e1.clearVideoCache();
        e2.refreshStyleInfo();
        e2.syncWidgetDetail();
    }

    /**
     * Reached from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button; init runs on both objects before any other call.
     */
    private void refreshWebCacheConfig() {
        ProSystemEntity e1 = new ProSystemEntity();
        GenDetailEntity e2 = new GenDetailEntity();
        e1.init();
        e2.init();
        e1.queryResults();
        e1.syncWidgetRepeatedly();
        e1.refreshWebRepeatedly();
        e1.refreshUserExt();
        e2.refreshWebCache();
        e2.refreshCacheConfig();
        e2.syncWebConfig();
        e2.flushWebCache();
    }

    /**
     * Called only once, from onCreate, and creates and discards its own objects.
     */
    private void renderPrivacyHelpInfo() {
        VipDataData e1 = new VipDataData();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.rebuildMainLayout();
        e1.flushCoreSettings();
        e1.rebindUserData();
        e1.refreshUserProfile();
        e1.idleTick();
        e2.refreshStyleInfo();
        e2.renderPrivacyState();
        e2.pauseScore();
    }

    private void syncMediaConfigEntity() {
        VipDataData e1 = new VipDataData();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.loadServerAux();
        e1.pushLayoutEntity();
        e1.flushDetailEntity();
        e2.refreshWebStatus();
        e2.loadServerInfo();
        e2.loadScoreUser();
        e2.idleLoop();
    }

    /**
     * Called once from onCreate; both objects are initialised before the socket and score calls.
     */
    private void startSocketGroupEntity() {
        GenScoreEntity e1 = new GenScoreEntity();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.startSocket();
        e1.bindGroup();
        e1.syncScore();
        e1.refreshGroup();
        e1.updateScoreEntity();
        e1.flushSocketState();
        e2.loadScoreUser();
        e2.syncAppDetail();
    }

    private void fetchCameraLocationCache() {
        ModReportEntity e1 = new ModReportEntity();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.renderWidgets();
        e1.pushSocketUpdates();
        e1.syncUserProfile();
        e1.refreshAuthState();
        e1.cacheLocationReport();
        e2.refreshStyleInfo();
        e2.fetchCameraState();
        e2.refreshCoreMain();
    }

    /**
     * Called once from onCreate, with the same init-first order as the other helpers.
     */
    private void bindPayWidgetDetail() {
        AppDetailData e1 = new AppDetailData();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.privacyRefresh();
        e1.repeatFilterApply();
        e1.idleWait();
        e1.mainDataRefresh();
        e1.bindPayDetail();
        e1.auxWidgetSync();
        e2.syncWidgetRepeatedly();
        e2.updatePayWidget();
        e2.refreshExtWidget();
        e2.refreshGenMain();
    }

    private void startHelperPlayerInfo() {
        ProSystemEntity e1 = new ProSystemEntity();
        GenDetailEntity e2 = new GenDetailEntity();
        e1.init();
        e2.init();
        e1.refreshWebRepeatedly();
        e1.queryResults();
        e1.queryMainData();
        e1.syncAppDetail();
        e1.refreshExtWidget();
        e2.startHelperInfo();
        e2.refreshPlayerInfo();
    }

    private void initEditAudioStatus() {
        AppNetworkData e1 = new AppNetworkData();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.idleLoopA();
        e1.refreshInfoState();
        e1.refreshViewState();
        e1.dispatchMainSync();
        e2.loadUserProfile();
        e2.syncScoreRepeatedly();
        e2.idleTick();
    }

    private void processResultEditData() {
        ModReportEntity e1 = new ModReportEntity();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.fetchNetworkData();
        e1.renderWidgets();
        e1.refreshAuthState();
        e2.applyScoreAdapter();
        e2.refreshWebRepeatedly();
        e2.refreshExtWidget();
    }

    /**
     * This is the last helper onCreate runs before the views are looked up.
     */
    private void prepareViewSensorList() {
        ModAuthEntity e1 = new ModAuthEntity();
        ProSystemEntity e2 = new ProSystemEntity();
        e1.init();
        e2.init();
        e1.runSocketAuthCycle();
        e1.runFilterAuthCycle();
        e1.runAudioAuthCycle();
        e1.runMainCoreAuthCycle();
        e1.runVipAuthCycle();
        e1.runMainAuthCycle();
        e2.refreshAuthWeb();
        e2.pauseLoop();
        e2.waitLoop();
        e2.queryMainData();
    }
}
