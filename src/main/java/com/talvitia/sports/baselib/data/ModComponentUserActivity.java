/*
 * Shows a screen whose layout and widgets are found by resource name, runs a fixed series of
 * private routines on creation, and records the user's last action. Each routine builds its own
 * helper plus a fresh ExtSortEntity, calls init on both, then a fixed list of steps, so nothing
 * carries over between routines. The action button reads the input, checkbox, spinner and radio
 * group, and runs one of two routines depending on the checkbox. It then saves type, mode and time
 * to private preferences and shows a progress view that a background thread hides 200 to 599 ms
 * later. onResume reads those saved values back into the status text.
 */
package com.talvitia.sports.baselib.data;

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

public class ModComponentUserActivity extends Activity {
    /**
     * Runs the CoreAuthEntity session steps in prepare, check, refresh, close order, then three
     * ExtSortEntity steps. Both objects are local and are dropped on return. Called only from
     * onCreate.
     */
    private void loadVideoMatchList() {
        CoreAuthEntity ent = new CoreAuthEntity();
        ExtSortEntity sort = new ExtSortEntity();
        ent.init();
        sort.init();
        ent.prepareAuthSession();
        ent.checkAuthSession();
        ent.refreshAuthSession();
        ent.closeAuthSession();
        sort.resolveAuthToken();
        sort.commitEditBuffer();
        sort.refreshRemoteState();
    }

    /**
     * Calls six steps on a fresh ProModuleData and two on the ExtSortEntity. onCreate runs it
     * second to last, just before refreshEditCommonConfig.
     */
    private void createVideoOrderStatus() {
        ProModuleData data = new ProModuleData();
        ExtSortEntity sort = new ExtSortEntity();
        data.init();
        sort.init();
        data.idleMainTick();
        data.refreshDeviceModule();
        data.refreshLocationCache();
        data.refreshLocationModule();
        data.syncCommonGuide();
        data.loadAuthModule();
        sort.waitBriefly();
        sort.flushPendingTasks();
    }

    /**
     * Runs one widget refresh and three idle waits on a fresh AppAboutEntity, then four
     * ExtSortEntity steps. Called only from onCreate.
     */
    private void buildBrowserJsonList() {
        AppAboutEntity ent = new AppAboutEntity();
        ExtSortEntity sort = new ExtSortEntity();
        ent.init();
        sort.init();
        ent.refreshAppWidget();
        ent.idleWaitLong();
        ent.idleWaitMedium();
        ent.idleWaitBrief();
        sort.waitBriefly();
        sort.spinDelay();
        sort.resolveAuthToken();
        sort.flushPendingTasks();
    }

    /**
     * Follows the same two-object pattern with ProMediaData: six steps on it, then three on the
     * ExtSortEntity.
     */
    private void initNetworkContactEntity() {
        ProMediaData data = new ProMediaData();
        ExtSortEntity sort = new ExtSortEntity();
        data.init();
        sort.init();
        data.refreshVipCore();
        data.syncAuxGuide();
        data.queryMatchRecords();
        data.idleMediaTick();
        data.idleVipTick();
        data.refreshMediaCache();
        sort.syncSearchIndex();
        sort.spinDelay();
        sort.refreshRemoteState();
    }

    private void refreshEditCommonConfig() {
        ExtConfigData data = new ExtConfigData();
        ExtSortEntity sort = new ExtSortEntity();
        data.init();
        sort.init();
        data.loopVipList();
        data.loopVipListAlt();
        data.idleCheckC();
        data.loopBaseXml();
        data.idleCheckD();
        data.loopBaseApp();
        sort.verifyAuthState();
        sort.applyGuideUpdate();
    }

    /**
     * Runs six GenGuideData steps, then three ExtSortEntity steps. Neither object outlives the
     * call.
     */
    private void prepareApiEditCache() {
        GenGuideData data = new GenGuideData();
        ExtSortEntity sort = new ExtSortEntity();
        data.init();
        sort.init();
        data.refreshVipList();
        data.refreshCoreSearch();
        data.idleSpinF();
        data.refreshVipMedia();
        data.idleSpinH();
        data.flushCoreCache();
        sort.playMediaSequence();
        sort.spinDelay();
        sort.dispatchCommonEvents();
    }

    /**
     * Calls the four XmJsonEntity stages in load, parse, merge, flush order before the
     * ExtSortEntity steps. The order is fixed here and nothing checks it.
     */
    private void refreshXmlSensorCache() {
        XmJsonEntity ent = new XmJsonEntity();
        ExtSortEntity sort = new ExtSortEntity();
        ent.init();
        sort.init();
        ent.loadJsonStage();
        ent.parseJsonStage();
        ent.mergeJsonStage();
        ent.flushJsonStage();
        sort.commitEditBuffer();
        sort.pushWebConfig();
        sort.prepareCommonState();
        sort.tickWait();
    }

    /**
     * Called from three places: onCreate, the action button when the checkbox is ticked, and
     * onResume. On a first launch onResume follows onCreate, so this routine runs twice before any
     * user input.
     */
    private void fetchDeviceSortInfo() {
        VipUtilsEntity ent = new VipUtilsEntity();
        ExtSortEntity sort = new ExtSortEntity();
        ent.init();
        sort.init();
        ent.runConfigThenAux();
        ent.runStyleThenModule();
        ent.runAuthChainStep();
        ent.runEmptyFeedback();
        ent.runEmptyLocation();
        ent.runPayChainStep();
        sort.playMediaSequence();
        sort.flushPendingTasks();
        sort.pushWebConfig();
    }

    /**
     * Runs six ProMainEntity cycle steps, then four ExtSortEntity steps. Called once, from
     * onCreate.
     */
    private void initDeviceInfoCache() {
        ProMainEntity ent = new ProMainEntity();
        ExtSortEntity sort = new ExtSortEntity();
        ent.init();
        sort.init();
        ent.dispatchTokenCycle();
        ent.refreshConfigCycle();
        ent.dispatchAboutCycle();
        ent.dispatchAppCycle();
        ent.dispatchGuideListCycle();
        ent.dispatchMediaCycle();
        sort.applyGuideUpdate();
        sort.flushPendingTasks();
        sort.refreshRemoteState();
        sort.prepareCommonState();
    }

    /**
     * Runs from three places: onCreate, the action button when the checkbox is clear or absent,
     * and the retry button.
     */
    private void startToolsDeviceConfig() {
        GenCommonEntity ent = new GenCommonEntity();
        ExtSortEntity sort = new ExtSortEntity();
        ent.init();
        sort.init();
        ent.reloadPlayerCache();
        ent.rescanAppSort();
        ent.idleSpinA();
        ent.syncVipPay();
        sort.verifyAuthState();
        sort.resolveAuthToken();
        sort.commitEditBuffer();
        sort.waitBriefly();
    }

    private void syncTokenJsonCache() {
        AuxGuideData data = new AuxGuideData();
        ExtSortEntity sort = new ExtSortEntity();
        data.init();
        sort.init();
        data.prepareGuideStage();
        data.runWidgetBatch();
        data.spinOnce();
        data.runMainDispatch();
        data.finishGuideStage();
        sort.verifyAuthState();
        sort.tickWait();
    }

    /**
     * Calls five ModGuideData steps. runCoreAuthOnce and runPlayerCacheTwice each go on through
     * ModGuideData's own core-auth chain before reaching other helpers.
     */
    private void buildTeamGroupCache() {
        ModGuideData data = new ModGuideData();
        ExtSortEntity sort = new ExtSortEntity();
        data.init();
        sort.init();
        data.idleSpinC();
        data.runStyleChain();
        data.runCoreAuthOnce();
        data.runSyncTextChain();
        data.runPlayerCacheTwice();
        sort.flushPendingTasks();
        sort.settleQueue();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set and only an error is logged. The widget lookups below each guard against a zero
        // id or a null view.
        int layoutId = getResources().getIdentifier("mod_activity_component_user", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModComponentUserActivity", "Layout not found: mod_activity_component_user");
        }

        // The optional scene extra stays null when absent. It is then shown as default in both the
        // log line and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModComponentUserActivity", "ModComponentUserActivity created, scene=" + (scene != null ? scene : "default"));
        // The routines run in this fixed order on the main thread. Widget wiring below happens
        // only after all thirteen have returned.
        fetchDeviceSortInfo();

        startToolsDeviceConfig();
        initDeviceInfoCache();
        prepareSystemLayoutList();
        buildBrowserJsonList();
        prepareApiEditCache();
        syncTokenJsonCache();
        buildTeamGroupCache();
        loadVideoMatchList();
        refreshXmlSensorCache();
        initNetworkContactEntity();
        createVideoOrderStatus();
        refreshEditCommonConfig();

        // Wire interactive widgets (defensive)
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the group's checked id and are never looked up as
        // views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view with that name is of that widget type. A view of a different
        // type throws here, outside any try.
        final TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progressLoading = (progressId != 0) ? findViewById(progressId) : null;

        final EditText etInput = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread in the action handler can post its
        // view reset back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Opened under the class name in private mode. onResume opens the same file, which is how
        // the last action reaches it.
        final SharedPreferences sp = getSharedPreferences("ModComponentUserActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Setup Spinner adapter
        if (spType != null) {
            // Three fixed choices. The spinner starts on the first, so the type is alpha unless
            // the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A single try covers every step of the click. Any exception is logged as
                        // a warning and the rest of the handler is skipped.
                        try {
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            // Falls back to none when the spinner is missing or has no selection.
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no group, or nothing checked, the value is -1. That matches
                            // neither radio id, so mode stays none.
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }

                            // The checkbox chooses which routine runs. A missing checkbox counts
                            // as unchecked.
                            if (enabled) {
                                fetchDeviceSortInfo();
                            } else {
                                startToolsDeviceConfig();
                            }

                            if (tvStatus != null) {
                                // Example: input abc, box ticked, beta selected and rb_b checked
                                // gives "Action: abc enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }

                            // apply writes in the background. The last_action_ts stored here is
                            // what onResume tests to choose between the last action and idle.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Sleeping on a separate thread keeps the main thread free. The reset
                            // is posted back through mainHandler because the views must be changed
                            // on the main thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is below 1, so the added term is 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt only
                                        // shortens the wait.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ModComponentUserActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModComponentUserActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                // Retry runs only startToolsDeviceConfig and sets the status text. It does not
                // touch the preferences or the progress view.
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startToolsDeviceConfig();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModComponentUserActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The routine and the status refresh share one try. An exception from fetchDeviceSortInfo
        // therefore skips the status update and is only logged.
        try {
            fetchDeviceSortInfo();
            SharedPreferences sp = getSharedPreferences("ModComponentUserActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                // With no stored time the default 0 shows idle. A stored time t with type beta and
                // mode A shows "last=t type=beta mode=A".
                tvStatus.setText(lastTs > 0L ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModComponentUserActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Runs the six XmDeviceData stages in load, scan, check, sync, apply, flush order, then two
     * ExtSortEntity steps. Called once from onCreate, after initDeviceInfoCache.
     */
    private void prepareSystemLayoutList() {
        XmDeviceData data = new XmDeviceData();
        ExtSortEntity sort = new ExtSortEntity();
        data.init();
        sort.init();
        data.loadDeviceStage();
        data.scanDeviceStage();
        data.checkDeviceStage();
        data.syncDeviceStage();
        data.applyDeviceStage();
        data.flushDeviceStage();
        sort.settleQueue();
        sort.verifyAuthState();
    }

}
