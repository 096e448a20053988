/*
 * An Android screen that finds its layout and views by resource name at runtime, runs a fixed
 * series of private helper routines on creation, and wires an action button and a retry button.
 * Each helper creates one helper object and a ProSystemEntity, calls init on both, then calls a
 * fixed list of their methods. The action button reads the input widgets and uses the checkbox to
 * pick one of two helpers. It then shows the chosen values and stores type, mode and a timestamp
 * in private SharedPreferences, which onResume reads back into the status text. After a random
 * delay, a background thread posts to the main looper to reset the status and hide the progress
 * view.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.os.Bundle;

public class ExtAboutBaseActivity extends Activity {
    /**
     * Each call builds new instances held only in locals, so nothing from one run carries into the
     * next through this class.
     */
    private void attachGraphSortCache() {
        // init runs on both objects before any of their other methods, the order every helper here
        // keeps.
        ExtMainData d = new ExtMainData(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runDetailCycle(); d.runWebCycle(); d.runViewCycle(); d.runDetailListCycle(); d.runAppListCycle(); e.refreshStyleInfo(); e.syncAppDetail(); e.refreshWebRepeatedly();
    }

    private void bindMediaPayConfig() {
        CoreResultData d = new CoreResultData(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runResultCycle(); d.runPayCycle(); d.runMediaCycle(); d.runConfigCycle(); d.runResultSync(); e.idleWait(); e.refreshDetailStyle(); e.idleSync();
    }

    private void buildSensorPrivacyDetail() {
        BasePlayerEntity d = new BasePlayerEntity(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runMainExtraCycle(); d.runAuxWidgetCycle(); d.runAdapterFetch(); d.runResultSync(); e.syncAppDetail(); e.syncWidgetDetail(); e.refreshAuthRepeatedly();
    }

    private void initAudioViewDetail() {
        BaseEditData d = new BaseEditData(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runEditCycle(); d.runAudioCycle(); d.runViewCycle(); d.runDetailCycle(); d.runEditSync(); d.runEditFetch(); e.refreshNetworkRepeatedly(); e.loadStyleInfo();
    }

    private void prepareModuleContactStatus() {
        XmApiData d = new XmApiData(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runInfoCheck(); d.warmUpFourB(); d.runNetworkCheck(); d.warmUpTwo(); d.runHelpCheck(); e.refreshModuleStatus(); e.refreshAdapterDeep();
    }

    private void processAboutCoreEntity() {
        GenMainData d = new GenMainData(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runMainCycle(); d.runAboutCycle(); d.runCoreCycle(); d.runMainSync(); e.refreshNetworkRepeatedly(); e.syncInfoRepeatedly(); e.refreshAdapterDeep(); e.waitLoop();
    }

    private void refreshAdapterSortData() {
        ProMapEntity d = new ProMapEntity(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.applyStyleTwice(); d.fetchMainOnce(); d.loadWebOnce(); d.refreshSettingTwice(); d.saveEditOnce(); e.pauseLoop(); e.syncScoreRepeatedly(); e.refreshDbEntry();
    }

    private void refreshChartToolsCache() {
        VipAudioEntity d = new VipAudioEntity(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.chainEpsilon(); d.chainBeta(); d.chainDelta(); d.chainEta(); d.chainMu(); e.refreshCoreMainTwice(); e.idleSync();
    }

    private void startDevicePayCache() {
        ModAuthEntity d = new ModAuthEntity(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runCoreResultAuthCycle(); d.runFilterAuthCycle(); d.runAudioAuthCycle(); d.runInfoAuthCycle(); d.runSocketAuthCycle(); e.refreshDbEntry(); e.syncExtMainRepeatedly(); e.refreshPayCache(); e.syncDeviceCache();
    }

    private void startGraphAuthInfo() {
        BasePlayerEntity d = new BasePlayerEntity(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runPrivacyFetch(); d.runWidgetFetch(); d.runVipDataCycle(); d.runResultSync(); d.runSystemFetch(); d.runSettingsCycle(); e.syncInfoRepeatedly(); e.loadScoreUser();
    }

    private void syncMainAppEntity() {
        // Unlike the other helpers, the ProSystemEntity is created and driven first, and its
        // methods run before the detail object's.
        ProSystemEntity e = new ProSystemEntity(); GenDetailEntity d = new GenDetailEntity(); e.init(); d.init(); e.syncWidgetRepeatedly(); e.loadScoreUser(); e.idleSync(); d.runDetailCycle(); d.runDetailFetch(); d.runDetailSync();
    }

    private void updateGridComponentList() {
        VipDataData d = new VipDataData(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.idleTick(); d.rebindUserData(); d.rebuildMainLayout(); d.refreshNetworkLink(); e.syncAdapterRepeatedly(); e.refreshDetailStyle();
    }

    private void updateHtmlProfileDetail() {
        ModAdapterEntity d = new ModAdapterEntity(); ProSystemEntity e = new ProSystemEntity(); d.init(); e.init(); d.runModViewCycle(); d.spinTwiceB(); d.runSettingCycle(); d.runSystemViewCycle(); d.runSettingInfoCycle(); e.pauseLoop(); e.refreshAdapterDeep(); e.loadScoreUser();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in the package, which is why
        // the result is checked before use.
        int layoutId = getResources().getIdentifier("ext_activity_about_base", "layout", getPackageName());
        // When the layout is missing, no content view is set, so every later findViewById returns
        // null and the null checks below skip that widget's setup.
        if (layoutId != 0) setContentView(layoutId); else android.util.Log.e("ExtAboutBaseActivity", "Layout not found: ext_activity_about_base");
        // scene is null when there is no intent or the extra is absent; the log and status text
        // then show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ExtAboutBaseActivity", "ExtAboutBaseActivity created, scene=" + (scene != null ? scene : "default"));


        // The helpers run one after another on the main thread and finish before any view is
        // looked up or wired.
        refreshChartToolsCache();

        refreshAdapterSortData();

        initAudioViewDetail();

        startDevicePayCache();

        attachGraphSortCache();

        syncMainAppEntity();

        updateHtmlProfileDetail();

        buildSensorPrivacyDetail();

        prepareModuleContactStatus();

        processAboutCoreEntity();

        bindMediaPayConfig();

        startGraphAuthInfo();

        updateGridComponentList();
        
        // Each id is 0 when no view of that name exists, and every lookup below is skipped for a 0
        // id.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are kept only to compare against the radio group's checked id inside the
        // click handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;

        // This handler is bound to the main looper so the background thread below can hand its UI
        // changes back to the UI thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The preference file name matches the one onResume reads, so values saved on click are
        // visible there.
        final android.content.SharedPreferences prefs = getSharedPreferences("ExtAboutBaseActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            // onResume runs right after onCreate and replaces this text with either the last saved
            // action or "idle".
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner shows these three fixed strings, and the selected string is what the
            // action handler stores as the type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(
                    this,
                    android.R.layout.simple_spinner_item,
                    items
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Every widget is read defensively: no input field gives "", no
                            // checkbox gives false, and no spinner or no selection gives "none".
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // With no radio group the id is -1, and getCheckedRadioButtonId also
                            // returns -1 when nothing is checked. Neither matches a real button
                            // id, so mode stays "none".
                            int modeId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (modeId == rbAId) {
                                mode = "A";
                            } else if (modeId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox chooses the helper: checked runs
                            // refreshChartToolsCache, unchecked runs refreshAdapterSortData.
                            if (enable) {
                                refreshChartToolsCache();
                            } else {
                                refreshAdapterSortData();
                            }
                            if (tvStatus != null) {
                                // For example, input "x", box checked, "beta" selected and rb_a
                                // checked gives "Action: x enable=true type=beta mode=A".
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply queues the write without blocking the click; onResume later
                            // reads last_action_ts to decide between the stored values and "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The wait happens on a new thread so the main thread keeps handling
                            // input while the progress view is shown.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // 200 plus Math.random() times 400, truncated to int,
                                        // gives a pause of 200 to 599 milliseconds.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes must happen on the main thread, so the reset is
                                    // posted through mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtAboutBaseActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading widgets, the chosen helper or saving is
                            // logged as a warning and not rethrown, so the click does not crash
                            // the screen.
                            android.util.Log.w("ExtAboutBaseActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            android.view.View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always runs refreshAdapterSortData, whatever the checkbox
                            // state, and it writes no preferences.
                            refreshAdapterSortData();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            // Failures in the retry path are only logged, the same way as the
                            // action path.
                            android.util.Log.w("ExtAboutBaseActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs after onCreate on first display and again on every return to the foreground,
        // so the helper runs each time.
        try {
            refreshChartToolsCache();
            android.content.SharedPreferences prefs = getSharedPreferences("ExtAboutBaseActivity", MODE_PRIVATE);
            // 0 is the default for a missing key, so a value above 0 means at least one action
            // click has been saved.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate kept its references only in locals, not
            // in fields.
            android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                if (lastTs > 0) {
                    // For example, after a click that saved type "gamma" and mode "B", this shows
                    // "last=" with the stored milliseconds, then "type=gamma mode=B".
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception e) {
            android.util.Log.w("ExtAboutBaseActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
