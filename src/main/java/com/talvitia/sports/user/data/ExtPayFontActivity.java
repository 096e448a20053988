/*
 * Builds a screen whose layout and views are all resolved by resource name at runtime, runs a
 * fixed series of ten private helper routines when created, and wires optional action and retry
 * buttons. Each helper creates fresh local objects, calls init on each of them before anything
 * else, then runs a fixed chain of their methods, so no helper keeps state between calls. The
 * action button reads the input, checkbox, spinner and radio group, saves type, mode and a
 * timestamp to private preferences, and shows progress that a short background delay later clears
 * on the main thread. On resume the saved values are read back into the status text.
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

public class ExtPayFontActivity extends Activity {

    /**
     * Both objects are locals created per call, so nothing from a previous call of this method is
     * reused by it.
     */
    private void applyPluginPayData() {
        BaseEditData editData = new BaseEditData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        editData.init();
        systemEntity.init();
        editData.refreshEditAlpha();
        editData.refreshEditBeta();
        editData.refreshEditGamma();
        editData.refreshEditDelta();
        editData.refreshEditEpsilon();
        systemEntity.applySystemState();
        systemEntity.refreshSystemConfig();
        systemEntity.loadSystemEntry();
        systemEntity.syncSystemData();
    }

    private void attachSearchEntityConfig() {
        GenPrivacyData privacyData = new GenPrivacyData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        privacyData.init();
        systemEntity.init();
        privacyData.loadPrivacyOne();
        privacyData.loadPrivacyTwo();
        privacyData.loadPrivacyThree();
        privacyData.loadPrivacyFour();
        privacyData.loadPrivacyFive();
        privacyData.loadPrivacySix();
        systemEntity.prepareSystemCache();
        systemEntity.flushSystemCache();
    }

    private void bindModuleApiList() {
        ProDbData dbData = new ProDbData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        dbData.init();
        systemEntity.init();
        dbData.refreshSocketTwice();
        dbData.loadWebTwice();
        dbData.fetchLocationThrice();
        dbData.saveEditTwice();
        dbData.syncWidgetTwice();
        systemEntity.syncUserCache();
        systemEntity.flushSystemCache();
    }

    private void bindTextProfileDetail() {
        BaseViewEntity viewEntity = new BaseViewEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        viewEntity.init();
        systemEntity.init();
        viewEntity.runResultSyncLoop();
        viewEntity.runNetworkQuery();
        viewEntity.refreshProfileLayout();
        systemEntity.refreshRecordCache();
        systemEntity.queryMainData();
        systemEntity.waitLoop();
    }

    private void createColorPluginConfig() {
        CoreResultData resultData = new CoreResultData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        resultData.init();
        systemEntity.init();
        resultData.prepareResultOne();
        resultData.prepareResultTwo();
        resultData.prepareResultThree();
        resultData.prepareResultFour();
        systemEntity.refreshSystemConfig();
        systemEntity.flushSessionState();
    }

    private void prepareSqlEntityData() {
        ProDbData dbData = new ProDbData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        dbData.init();
        systemEntity.init();
        dbData.idleFour();
        dbData.checkHelpTwice();
        dbData.fetchServerOnce();
        dbData.loadPayOnce();
        dbData.fetchLocationOnce();
        dbData.syncWidgetOnce();
        systemEntity.loadScoreUser();
        systemEntity.pauseLoop();
    }

    private void prepareXmlWidgetList() {
        ProSystemEntity systemEntity = new ProSystemEntity();
        GenDetailEntity detailEntity = new GenDetailEntity();
        systemEntity.init();
        detailEntity.init();
        systemEntity.refreshDbEntry();
        systemEntity.syncVipAudioRepeatedly();
        systemEntity.refreshCoreMainTwice();
        systemEntity.applyScoreAdapter();
        detailEntity.loadDetailOne();
        detailEntity.loadDetailTwo();
        detailEntity.loadDetailThree();
    }

    private void processServerSessionConfig() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        widgetData.init();
        systemEntity.init();
        widgetData.runSingleMessageFlow();
        widgetData.runQuadEmpty();
        widgetData.runQuadSyncFlow();
        widgetData.runTripleEmpty();
        systemEntity.syncUserCache();
        systemEntity.refreshCoreMain();
    }

    /**
     * Also run on every resume and by the action button when the checkbox is checked, so its calls
     * repeat on each of those events.
     */
    private void renderResultPlayerInfo() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        widgetData.init();
        systemEntity.init();
        widgetData.runQuintNetworkFlow();
        widgetData.runSingleHelpFlow();
        widgetData.runSingleGenFlow();
        widgetData.runQuadApiFlow();
        widgetData.runQuintStyleFlow();
        widgetData.runTripleWebFlow();
        systemEntity.prepareSystemCache();
        systemEntity.syncWidgetDetail();
    }

    /**
     * Also run by the retry button and by the action button when the checkbox is unchecked or
     * missing.
     */
    private void syncNetworkApiCache() {
        ExtLocationData locationData = new ExtLocationData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        locationData.init();
        systemEntity.init();
        locationData.runWidgetCycleB();
        locationData.runSettingsCycleA();
        locationData.runFilterCycle();
        systemEntity.loadVipData();
        systemEntity.refreshDetailStyle();
        systemEntity.syncScoreRepeatedly();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists; then the error is logged and
        // the activity carries on without a content view, which is why every later view lookup
        // tolerates a missing id or view.
        int layoutId = getResources().getIdentifier("ext_activity_pay_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtPayFontActivity", "Layout not found: ext_activity_pay_font");
        }

        // The scene extra is optional; a null intent and a missing extra both show as "default" in
        // the log and in the status text.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtPayFontActivity", "ExtPayFontActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten helpers run synchronously on the main thread in this order, and the views below
        // are wired only after all of them return.
        renderResultPlayerInfo();
        syncNetworkApiCache();
        processServerSessionConfig();
        bindTextProfileDetail();
        applyPluginPayData();
        attachSearchEntityConfig();
        bindModuleApiList();
        prepareXmlWidgetList();
        createColorPluginConfig();
        prepareSqlEntityData();

        // Views are looked up by name so the layout may omit any of them
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A zero id skips findViewById and leaves the reference null; every later use of these
        // references checks for null first.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Lets the background thread started by the action button hand its view updates back to
        // the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences file that onResume reads, shared through the keys last_type, last_mode
        // and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("ExtPayFontActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner choices are fixed; the selected item's text becomes the type shown and
            // saved on each action.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View button = findViewById(btnActionId);
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the helpers or views is caught and logged with its
                        // message, so a failed click leaves the screen as it was at that point,
                        // possibly with progress still visible.
                        try {
                            // Missing widgets fall back to defaults: empty input, enabled false,
                            // type none.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                ? spType.getSelectedItem().toString()
                                : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, the same
                            // value used when the group is absent; a checked rb_b returns its id,
                            // which matches rbBId and yields mode B.
                            int selectedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = selectedId == rbAId ? "A" : selectedId == rbBId ? "B" : "none";

                            // The checkbox picks which helper runs: checked runs
                            // renderResultPlayerInfo, unchecked or missing runs
                            // syncNetworkApiCache.
                            if (enabled) {
                                renderResultPlayerInfo();
                            } else {
                                syncNetworkApiCache();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background; the millisecond timestamp is what onResume tests against
                            // zero.
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Each click starts its own thread, so the delay never blocks the main
                            // thread and several clicks give several independent resets.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0,1), so the delay is 200 plus 0 to 399,
                                    // giving 200 to 599 milliseconds; for example 0.5 gives 200 +
                                    // 200 = 400.
                                    int delay = 200 + (int) (Math.random() * 400);
                                    // An interrupt only cuts the wait short; the reset below is
                                    // still posted.
                                    try {
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted to the main looper instead of run here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary with the ready text and
                                            // hides the progress, ending each click's cycle.
                                            if (tv != null) {
                                                tv.setText("ExtPayFontActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ExtPayFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View button = findViewById(btnRetryId);
            if (button != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry neither shows progress nor writes preferences; it only reruns
                            // the helper and marks the status.
                            syncNetworkApiCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtPayFontActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate on first start, so this helper runs twice at
            // launch and the status text set from the scene is replaced at once.
            renderResultPlayerInfo();
            SharedPreferences prefs = getSharedPreferences("ExtPayFontActivity", MODE_PRIVATE);
            // A zero timestamp means no action has been saved yet and shows idle; otherwise the
            // millisecond time is shown with the saved type and mode, such as type=beta mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again by name because onCreate keeps its references only in
            // local variables.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0
                    ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                    : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtPayFontActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
