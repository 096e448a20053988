/*
 * An Android screen that finds its layout and views by resource name at runtime, so any missing
 * resource only switches off the part that needs it. On creation it runs a fixed series of private
 * helper routines. Each helper builds fresh objects, calls init on them and then a fixed list of
 * their methods. The action button reads the input, checkbox, spinner and radio group, picks a
 * helper to run, shows a summary, and saves type, mode and a timestamp to private preferences.
 * onResume reads those preferences back into the status text, so the two methods share state only
 * through that preferences file.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.content.Context;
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
 * The class has no fields. State lives in final locals captured by the click listeners, and in the
 * "AuxHtmlLoginActivity" preferences file.
 */
public class AuxHtmlLoginActivity extends Activity {

    /**
     * Called when the activity is first created. Inflate layout and initialize auxiliary UI.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate aux activity layout
        int layoutId = getResources().getIdentifier(
                "aux_activity_html_login", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set, and each later view lookup is guarded by its own id check.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxHtmlLoginActivity", "Layout not found: aux_activity_html_login");
        }

        // Read scene extra for log and status display
        String scene = null;
        // A missing intent or "scene" extra leaves scene null. The log and the status text then
        // both show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxHtmlLoginActivity", "AuxHtmlLoginActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run before any view is looked up. All of them are void and none touches a
        // view, so the wiring below does not depend on them.
        fetchHomeThemeList();

        bindCoreSettingDetail();

        renderAboutEntityList();

        applyVideoReportCache();

        fetchCommonSortConfig();

        syncModuleJsonInfo();

        setupWebWidgetConfig();

        processSqlPrivacyData();

        createCacheTextStatus();

        updateTextLogEntity();

        attachSensorAuthEntity();

        renderMatchCommonData();

        setupAppFileEntity();

        syncViewLayoutConfig();

        // Lookup views by id name
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idModeA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idModeB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is null when its id is missing. The views are final so the anonymous listeners
        // below can capture them, and every use checks for null first.
        final TextView statusView = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progressView = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText input = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox enableCheck = (idEnable != 0) ? (CheckBox) findViewById(idEnable) : null;
        final Spinner typeSpinner = (idType != 0) ? (Spinner) findViewById(idType) : null;
        final RadioGroup modeGroup = (idMode != 0) ? (RadioGroup) findViewById(idMode) : null;

        // Bound to the main looper so the background thread started on click can post its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys written on click must match the ones onResume reads, or the
        // status shows "idle".
        final SharedPreferences prefs = getSharedPreferences("AuxHtmlLoginActivity", Context.MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        // Initialize spinner choices
        if (typeSpinner != null) {
            // The spinner offers three fixed choices. The selected string is shown in the status
            // and saved as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        // Action button with runtime branching
        if (idAction != 0) {
            View action = findViewById(idAction);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Example: input "hi", box checked, "beta" selected and rb_b checked
                            // gives "Action: hi enable=true type=beta mode=B" and stores
                            // last_type=beta, last_mode=B.
                            String text = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (enableCheck != null) && enableCheck.isChecked();
                            String selectedType = "none";
                            if (typeSpinner != null && typeSpinner.getSelectedItem() != null) {
                                selectedType = typeSpinner.getSelectedItem().toString();
                            }
                            // With no mode group the id is -1. getCheckedRadioButtonId returns -1
                            // when nothing is checked, which matches neither button and leaves
                            // mode as "none".
                            int radioId = (modeGroup != null) ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (radioId == idModeA) {
                                mode = "A";
                            } else if (radioId == idModeB) {
                                mode = "B";
                            }
                            // The checkbox picks the helper. Checked runs fetchHomeThemeList,
                            // unchecked runs bindCoreSettingDetail, the same routine the retry
                            // button uses.
                            if (enabled) {
                                fetchHomeThemeList();
                            } else {
                                bindCoreSettingDetail();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // Persist last action for onResume branching
                            prefs.edit().putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The sleep runs off the UI thread so the click returns at once.
                            // Afterwards the status text is reset and the progress view is hidden.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay falls between
                                        // 200 and 599 ms after the int cast truncates. For
                                        // example, 0.5 gives 400.
                                        int delay = (int) (200 + Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException e) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through mainHandler instead of running here. An
                                    // interrupted sleep is ignored and the reset still happens.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("AuxHtmlLoginActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler is logged with its message only. The
                            // click is then dropped without rethrowing.
                            Log.w("AuxHtmlLoginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry button
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry ignores the checkbox and always runs bindCoreSettingDetail,
                            // then sets the status to "Retry". Failures are logged like the action
                            // button's.
                            bindCoreSettingDetail();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxHtmlLoginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on every launch, so fetchHomeThemeList runs twice on first
        // start and again on each return to the screen.
        super.onResume();
        try {
            fetchHomeThemeList();
            // Show last stored action in status
            SharedPreferences prefs = getSharedPreferences("AuxHtmlLoginActivity", Context.MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps it only in a local. This
            // text replaces the scene text that onCreate set.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
            if (statusView != null) {
                // With nothing saved yet, lastTs is 0 and the text is "idle". After the example
                // click it reads "last=<millis> type=beta mode=B".
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxHtmlLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, this one builds new objects, calls init on both first, and then the
     * listed methods in order. The objects are discarded when the method returns.
     */
    private void applyVideoReportCache() {

        ProSystemEntity entity = new ProSystemEntity();
        GenDetailEntity water = new GenDetailEntity();
        entity.init();
        water.init();
        entity.idleTickTwo();
        entity.pauseScore();
        entity.syncInfoRepeatedly();
        water.runDetailSync();
        water.loadDetailCache();
        water.refreshDetailEntry();
        water.pollDetailState();
    }

    /**
     * Runs once from onCreate. The four XmMessageEntity calls come before the four ProSystemEntity
     * calls.
     */
    private void attachSensorAuthEntity() {
        XmMessageEntity version = new XmMessageEntity();
        ProSystemEntity el = new ProSystemEntity();
        version.init();
        el.init();
        version.runTwoChain();
        version.spinFourTimes();
        version.runTwicePassDb();
        version.idleSpinThree();
        el.refreshViewModel();
        el.idleWait();
        el.waitLoop();
        el.syncAdapterRepeatedly();
    }

    /**
     * Called from three places: onCreate, an action click with the box unchecked, and every retry
     * click. Any cost it has repeats on each of these.
     */
    private void bindCoreSettingDetail() {

        AuxWidgetData number = new AuxWidgetData();
        ProSystemEntity km = new ProSystemEntity();
        number.init();
        km.init();
        number.loadViewTwice();
        number.loadWidgetFive();
        number.loadDetailOnce();
        number.loadPrivacyTriple();
        number.loadExtMainTwice();
        km.refreshWebStatus();
        km.loadDbRecord();
        km.refreshDbEntry();
    }

    /**
     * Runs only from onCreate. The four GenDetailEntity calls are followed by four ProSystemEntity
     * calls.
     */
    private void createCacheTextStatus() {

        GenDetailEntity fav = new GenDetailEntity();
        ProSystemEntity an = new ProSystemEntity();
        fav.init();
        an.init();
        fav.syncDetailTwice();
        fav.checkDetailFlag();
        fav.idleDetailLoop();
        fav.updateDetailView();
        an.runCacheStep();
        an.refreshNetworkRepeatedly();
        an.refreshWebRepeatedly();
        an.loadVipData();
    }

    /**
     * The three ModAuthEntity cycle calls run first, then the three ProSystemEntity calls.
     */
    private void fetchCommonSortConfig() {
        ModAuthEntity variance = new ModAuthEntity();
        ProSystemEntity slide = new ProSystemEntity();
        variance.init();
        slide.init();
        variance.runUserInfoAuthCycle();
        variance.runUserProviderAuthCycle();
        variance.runMainAuthCycle();
        slide.waitLoop();
        slide.syncScoreRepeatedly();
        slide.idleWait();

    }

    /**
     * Called from onCreate, from every onResume, and from action clicks with the box checked. It
     * is the most frequently run helper here.
     */
    private void fetchHomeThemeList() {
        BasePlayerEntity cuboid = new BasePlayerEntity();
        ProSystemEntity system = new ProSystemEntity();

        cuboid.init();
        system.init();
        cuboid.runResultSync();
        cuboid.runWidgetFetch();
        cuboid.runResultCycle();
        cuboid.runAdapterFetch();
        cuboid.runSettingsCycle();
        cuboid.runWidgetCycle();
        system.syncWidgetDetail();
        system.refreshGenMain();

    }

    /**
     * Six ModReportEntity calls run before three ProSystemEntity calls, all on the UI thread
     * during onCreate.
     */
    private void processSqlPrivacyData() {
        ModReportEntity fitness = new ModReportEntity();
        ProSystemEntity status = new ProSystemEntity();
        fitness.init();
        status.init();
        fitness.loadMapData();
        fitness.checkReportState();
        fitness.spinIdleC();
        fitness.syncCoreSocket();
        fitness.pollPayData();
        fitness.refreshWidgets();
        status.refreshViewModel();
        status.syncExtMainRepeatedly();
        status.syncAdapterRepeatedly();
    }

    /**
     * Five GenPrivacyData calls run, then ProSystemEntity's idleTickTwo and runEntryStep.
     */
    private void renderAboutEntityList() {
        GenPrivacyData ad = new GenPrivacyData();
        ProSystemEntity system = new ProSystemEntity();
        ad.init();
        system.init();
        ad.loadPrivacyState();
        ad.syncPrivacyData();
        ad.refreshPrivacyEntry();
        ad.checkPrivacyFlag();
        ad.pollPrivacyStatus();
        system.idleTickTwo();
        system.runEntryStep();
    }

    /**
     * The five ProUserEntity calls run before the three ProSystemEntity calls.
     */
    private void renderMatchCommonData() {
        ProUserEntity bad = new ProUserEntity();
        ProSystemEntity system = new ProSystemEntity();
        bad.init();
        system.init();
        bad.bindAdapter();
        bad.checkNetwork();
        bad.updateWidget();
        bad.submitReport();
        bad.loadDetail();
        system.syncWidgetDetail();
        system.syncAdapterRepeatedly();
        system.refreshCoreMain();
    }

    /**
     * Uses a second, separate GenPrivacyData instance. Nothing is shared with
     * renderAboutEntityList, since each helper creates its own objects.
     */
    private void setupAppFileEntity() {
        GenPrivacyData ae = new GenPrivacyData();
        ProSystemEntity system = new ProSystemEntity();
        ae.init();
        system.init();
        ae.initPrivacyCache();
        ae.updatePrivacyView();
        ae.idlePrivacyLoop();
        ae.syncPrivacyData();
        system.refreshAuthRepeatedly();
        system.syncAdapterRepeatedly();
        system.loadServerInfo();
    }

    /**
     * Six GenInfoData calls run, then four ProSystemEntity calls, ending with idleTickTwo.
     */
    private void setupWebWidgetConfig() {
        GenInfoData um = new GenInfoData();
        ProSystemEntity system = new ProSystemEntity();
        um.init();
        system.init();
        um.loadInfoConfig();
        um.syncInfoState();
        um.refreshInfoEntry();
        um.checkInfoFlag();
        um.pollInfoStatus();
        um.updateInfoView();
        system.refreshNetworkRepeatedly();
        system.runEntryStep();
        system.syncVipAudioRepeatedly();
        system.idleTickTwo();
    }

    /**
     * Runs once from onCreate. The four ProWebData calls are followed by two ProSystemEntity
     * calls.
     */
    private void syncModuleJsonInfo() {
        ProWebData w = new ProWebData();
        ProSystemEntity ul = new ProSystemEntity();
        w.init();
        ul.init();
        w.pauseThree();
        w.pauseTwo();
        w.checkAuth();
        w.collectSettle();
        ul.loadVipData();
        ul.idleTickTwo();
    }

    /**
     * Uses its own GenInfoData instance, separate from setupWebWidgetConfig's. It runs last in
     * onCreate, right before the view lookups.
     */
    private void syncViewLayoutConfig() {
        GenInfoData mom = new GenInfoData();
        ProSystemEntity ad = new ProSystemEntity();
        mom.init();
        ad.init();
        mom.initInfoCache();
        mom.idleInfoLoop();
        mom.fetchInfoList();
        mom.applyInfoLayout();
        mom.pollInfoStatus();
        ad.refreshDetailApp();
        ad.syncApiRepeatedly();
        ad.syncAdapterRepeatedly();
        ad.idleWait();
    }

    /**
     * The four ExtWidgetData flow calls run in the listed order, then the three ProSystemEntity
     * calls.
     */
    private void updateTextLogEntity() {
        ExtWidgetData version = new ExtWidgetData();
        ProSystemEntity system = new ProSystemEntity();
        version.init();
        system.init();
        version.runQuintApiFlow();
        version.runQuadSocketFlow();
        version.runSingleDetailFlow();
        version.runSingleSystemFlow();
        system.pauseLoop();
        system.refreshDetailApp();
        system.syncCoreMainRepeatedly();
    }
}
