/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, so any
 * missing one is skipped instead of failing. Thirteen private helpers each create a fresh
 * ProSystemEntity plus one other object, call init on both, then call a fixed series of their
 * methods. onCreate runs all thirteen once; the action button runs one of two depending on the
 * checkbox; the retry button and onResume each run one. The action button reads the form, shows a
 * summary, saves type, mode and a timestamp to private preferences, and shows a progress view
 * until a short background delay ends. onResume reads those saved values back into the status
 * text.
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

/**
 * Holds no fields: every helper builds its own objects, so nothing carries over between calls, and
 * views found in onCreate live only in its locals.
 */
public class CoreToolsSystemActivity extends Activity {

    /**
     * Each call starts from new BaseEditData and ProSystemEntity instances, so the runs from
     * onCreate, the action button and onResume never share objects.
     */
    private void loadBaseHomeStatus() {
        BaseEditData data = new BaseEditData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.prepareEditState();
        data.syncEditHome();
        data.refreshEditHome();
        data.loadEditHome();

        entity.loadStyleInfo();
        entity.refreshUserExt();
        entity.refreshDbEntry();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button.
     */
    private void prepareTokenMatchStatus() {
        AuxWidgetData data = new AuxWidgetData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.refreshDetailFive();
        data.loadGenMainTwice();
        data.syncWidgetToken();

        entity.idleLoop();
        entity.syncWidgetDetail();
        entity.refreshAdapterDeep();
    }

    /**
     * Uses the same BaseEditData type as loadBaseHomeStatus and also starts with prepareEditState,
     * but follows it with the cache and model calls.
     */
    private void loadCacheModelList() {
        BaseEditData data = new BaseEditData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.prepareEditState();
        data.syncEditCache();
        data.loadEditCache();
        data.refreshEditModel();
        data.syncEditModel();

        entity.refreshAuthRepeatedly();
        entity.syncAdapterRepeatedly();
        entity.idleWait();
    }

    private void fetchSortMapList() {
        XmMessageEntity data = new XmMessageEntity();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.idleSpinThree();
        data.runTwiceVip();
        data.runFiveApi();

        entity.refreshUserExt();
        entity.syncMapCycle();
        entity.refreshSortMap();
        entity.refreshWebStatus();
    }

    private void bindApiExtensionInfo() {
        CoreSettingData data = new CoreSettingData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.loadSettingInfo();
        data.syncSettingCache();
        data.refreshSettingState();

        entity.pauseLoop();
        entity.refreshNetworkRepeatedly();
        entity.refreshDetailStyle();
    }

    private void renderReportAuthConfig() {
        CoreFilterEntity data = new CoreFilterEntity();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.runFilterCycle();
        data.syncFilterState();
        data.loadFilterConfig();
        data.refreshFilterCache();
        data.applyFilterConfig();
        data.resetFilterState();

        entity.syncCoreMainRepeatedly();
        entity.syncPlayerRepeatedly();
    }

    private void initDataScoreInfo() {
        VipAudioEntity data = new VipAudioEntity();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.chainLambda();
        data.chainEta();
        data.chainEpsilon();
        data.chainDelta();
        data.chainIota();

        entity.loadScoreUser();
        entity.refreshAdapterDeep();
        entity.syncPlayerRepeatedly();
        entity.refreshViewModel();
    }

    private void preparePluginServerList() {
        VipPayData data = new VipPayData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.spinFourAlt();
        data.spinOne();
        data.runExtCycle();

        entity.syncScoreRepeatedly();
        entity.refreshDetailStyle();
    }

    private void attachMatchHtmlEntity() {
        ModAuthEntity data = new ModAuthEntity();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.runWidgetAuthCycle();
        data.runCoreResultAuthCycle();
        data.runNetworkAuthCycle();
        data.runDetailUserAuthCycle();
        data.runMainCoreAuthCycle();

        entity.queryResults();
        entity.idleTickTwo();
        entity.idleLoop();
        entity.refreshAuthWeb();
    }

    private void renderAdapterTermsList() {
        BasePlayerEntity data = new BasePlayerEntity();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.runResultFetch();
        data.runScoreCycle();
        data.runScoreFetch();
        data.runResultCycle();
        data.runWidgetCycle();

        entity.refreshAdapterDeep();
        entity.refreshWebRepeatedly();
        entity.loadServerInfo();
    }

    private void applyExtensionContactDetail() {
        AppNetworkData data = new AppNetworkData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.dispatchStyleRefresh();
        data.refreshProDbCache();
        data.refreshStyleState();

        entity.refreshWebStatus();
        entity.refreshAuthRepeatedly();
    }

    private void fetchFontListCache() {
        CoreResultData data = new CoreResultData();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.loadResultCache();
        data.syncResultList();
        data.refreshResultState();

        entity.syncAdapterRepeatedly();
        entity.refreshViewModel();
        entity.syncWidgetDetail();
        entity.loadScoreUser();
    }

    private void initCommonGuideDetail() {
        BaseViewEntity data = new BaseViewEntity();
        ProSystemEntity entity = new ProSystemEntity();
        data.init();
        entity.init();

        data.runFilterQuery();
        data.runNetworkQuery();
        data.runAppDetailRefresh();

        entity.syncScoreRepeatedly();
        entity.idleTickTwo();
        entity.syncAppDetail();
        entity.waitLoop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has that name; the layout is then not set, and
        // every view below is null-checked for that reason.
        int layoutId = getResources().getIdentifier("core_activity_tools_system", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreToolsSystemActivity", "Layout not found: core_activity_tools_system");
        }

        // The intent extra is optional, and a null scene is logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreToolsSystemActivity", "CoreToolsSystemActivity created, scene=" + (scene != null ? scene : "default"));

        // All thirteen helpers run once, in this fixed order, before any view is looked up.
        loadBaseHomeStatus();
        prepareTokenMatchStatus();
        loadCacheModelList();
        fetchSortMapList();
        bindApiExtensionInfo();
        renderReportAuthConfig();
        initDataScoreInfo();
        preparePluginServerList();
        attachMatchHtmlEntity();
        renderAdapterTermsList();
        applyExtensionContactDetail();
        fetchFontListCache();
        initCommonGuideDetail();

        // A zero id means that name is absent. rbAId and rbBId are never used to find views; they
        // are only compared with the checked radio id in the click handler.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Views that resolve to null stay null and are checked at each use; they are final so the
        // anonymous listeners below can capture them.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // A handler bound to the main looper lets the background thread below hand its UI update
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same preferences file name as onResume; the two must match for the saved values
        // to be read back.
        final SharedPreferences sp = getSharedPreferences("CoreToolsSystemActivity", MODE_PRIVATE);

        // On a first start this text is soon replaced, because onResume runs after onCreate and
        // rewrites the status.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (spType != null) {
            // The spinner offers three fixed entries, and the selected one is later stored as
            // last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The try covers only the work on the UI thread. Anything thrown inside
                        // the background thread started below is not caught here.
                        try {
                            // A missing input box gives an empty string, and a missing checkbox
                            // counts as unchecked.
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String sel = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                sel = spType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // Example: with rb_b checked, id equals rbBId and mode becomes "B".
                            // With nothing checked, getCheckedRadioButtonId gives -1 and mode
                            // stays "none", as it does when there is no radio group.
                            int id = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (id == rbAId) mode = "A";
                            else if (id == rbBId) mode = "B";

                            // The checkbox only chooses which helper runs; either way the summary
                            // is shown and saved.
                            if (enabled) {
                                loadBaseHomeStatus();
                            } else {
                                prepareTokenMatchStatus();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + sel + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes asynchronously. The millisecond timestamp is what
                            // onResume tests against zero to choose between the saved summary and
                            // "idle".
                            sp.edit().putString("last_type", sel).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // Simulate async work and update UI on main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast gives 0 to 399 and
                                        // the delay is 200 to 599 ms. An interrupt only ends the
                                        // wait early, and the update below is still posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The text and progress views are changed only through the
                                    // main handler, because this code runs on the background
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the action summary written a moment
                                            // earlier, so the summary is visible only during the
                                            // delay.
                                            if (tv != null) tv.setText("CoreToolsSystemActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("CoreToolsSystemActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View br = findViewById(btnRetryId);
            if (br != null) {
                br.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same helper as an action with the checkbox unchecked, but
                            // saves nothing to preferences.
                            prepareTokenMatchStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreToolsSystemActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including right after onCreate, so on a first start
            // loadBaseHomeStatus runs twice.
            loadBaseHomeStatus();
            SharedPreferences sp = getSharedPreferences("CoreToolsSystemActivity", MODE_PRIVATE);
            // A missing timestamp reads as 0 and selects "idle"; missing type and mode read as
            // empty strings.
            long last = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate keeps it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(last > 0 ? "last=" + last + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreToolsSystemActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
