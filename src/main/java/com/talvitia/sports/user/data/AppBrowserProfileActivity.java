/*
 * Sets up a screen whose layout and widgets are all looked up by resource name at runtime, so any
 * of them may be missing. On creation it runs sixteen helper routines in a fixed order, then wires
 * an action button and a retry button. Each helper creates two fresh objects from classes in the
 * same package, calls init on both, then runs a fixed series of their methods; the objects are
 * dropped on return. The action button reads the widgets, reruns one of two helpers, saves its
 * choices to a private SharedPreferences file and shows a progress view that a background thread
 * hides after a short delay. onResume reads that same file back to show the last recorded action.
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
 * Has no fields; state lives in locals captured by the click listeners and in the
 * SharedPreferences file named after this class.
 */
public class AppBrowserProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name; the screen then goes on with no
        // content view, so every later findViewById returns null and each view-dependent branch
        // below is skipped.
        int layoutResId = getResources().getIdentifier("app_activity_browser_profile", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("AppBrowserProfileActivity", "Layout not found: app_activity_browser_profile");
        }
        // The scene extra is null when there is no intent or no such extra; both cases are shown
        // as "default".
        String scene = getIntent() == null ? null : getIntent().getStringExtra("scene");
        Log.d("AppBrowserProfileActivity", "AppBrowserProfileActivity created, scene=" + (scene == null ? "default" : scene));

        // These sixteen calls run synchronously on the main thread, before any listener exists;
        // each builds its own objects, so no helper passes a result to another through this
        // activity.
        applyCommonLoginCache();
        loadSortPayConfig();
        refreshHelperChartCache();
        prepareColorSensorConfig();
        startResultJsonEntity();
        startClientLoginConfig();
        createModuleMessageInfo();
        prepareVideoDetailData();
        updateAdapterStatusStatus();
        startMainTokenInfo();
        startFilePlayerDetail();
        createServerWebEntity();
        refreshMatchComponentInfo();
        setupNotifyTermsDetail();
        bindAboutTermsEntity();
        fetchJsonSortCache();
        // Each lookup gives 0 for a missing id, which the next block turns into a null view; the
        // two radio ids stay as ints because the click handler compares them with the group's
        // checked id.
        int actionResId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusResId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressResId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputResId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkResId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryResId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerResId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioResId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAResId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBResId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named id is that widget type; a view of another type throws
        // ClassCastException here, outside any try.
        final TextView statusView = statusResId == 0 ? null : (TextView) findViewById(statusResId);
        final View progressView = progressResId == 0 ? null : findViewById(progressResId);
        final EditText inputView = inputResId == 0 ? null : (EditText) findViewById(inputResId);
        final CheckBox checkView = checkResId == 0 ? null : (CheckBox) findViewById(checkResId);
        final Spinner spinnerView = spinnerResId == 0 ? null : (Spinner) findViewById(spinnerResId);
        final RadioGroup radioGroupView = radioResId == 0 ? null : (RadioGroup) findViewById(radioResId);
        // The worker thread started on click must not touch views, so it posts its UI changes
        // through this main-looper handler.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Opens the same file name that onResume reads; MODE_PRIVATE limits it to this app.
        final SharedPreferences tracker = getSharedPreferences("AppBrowserProfileActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        if (spinnerView != null) {
            // Three fixed entries; on click the selected entry's toString becomes the saved "type"
            // value.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerView.setAdapter(adapter);
        }

        if (actionResId != 0) {
            View actionView = findViewById(actionResId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to fixed values: text "", enabled false,
                            // type "none" and checked id -1, which matches neither radio id and
                            // yields mode "none". If rb_b is checked, checkedId equals radioBResId
                            // and mode becomes "B".
                            String text = inputView == null ? "" : inputView.getText().toString();
                            boolean enabled = checkView != null && checkView.isChecked();
                            String type = spinnerView == null || spinnerView.getSelectedItem() == null ? "none" : spinnerView.getSelectedItem().toString();
                            int checkedId = radioGroupView == null ? -1 : radioGroupView.getCheckedRadioButtonId();
                            String mode = checkedId == radioAResId ? "A" : checkedId == radioBResId ? "B" : "none";
                            // Runs on the main thread inside the click, so whichever helper is
                            // chosen finishes before the status text changes.
                            if (enabled) {
                                applyCommonLoginCache();
                            } else {
                                loadSortPayConfig();
                            }
                            if (statusView != null) {
                                statusView.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write without waiting for it; the millisecond
                            // timestamp is what onResume later tests against 0 to choose between
                            // "idle" and the last action.
                            tracker.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts a separate thread, so rapid clicks queue several
                            // resets, and the first one to finish hides the progress view while
                            // later threads are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the pause is 200 to 599 ms; an interrupt only ends
                                        // the pause early, and the reset is still posted.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Posting returns the view updates to the main thread,
                                    // replacing the "Action: ..." text with the ready message.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("AppBrowserProfileActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures thrown while the click itself runs are logged here;
                            // the worker thread's code runs later, outside this try.
                            Log.w("AppBrowserProfileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryResId != 0) {
            View retryView = findViewById(retryResId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns loadSortPayConfig regardless of the checkbox,
                            // and neither saves preferences nor shows progress.
                            loadSortPayConfig();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppBrowserProfileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also follows onCreate on first start, so applyCommonLoginCache runs twice at
        // launch and the scene text set in onCreate is replaced here.
        try {
            applyCommonLoginCache();
            SharedPreferences tracker = getSharedPreferences("AppBrowserProfileActivity", MODE_PRIVATE);
            // A stored timestamp of 0, the default when nothing was saved, selects "idle"; after
            // an action the text reads like "last=<millis> type=beta mode=A".
            long lastTs = tracker.getLong("last_action_ts", 0L);
            String lastType = tracker.getString("last_type", "");
            String lastMode = tracker.getString("last_mode", "");
            // The status view is looked up again because no field keeps the one found in onCreate.
            int statusResId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusResId == 0 ? null : (TextView) findViewById(statusResId);
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppBrowserProfileActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, onResume and the action click when the checkbox is checked; init runs
     * on both objects before any other call, the order every helper below keeps.
     */
    private void applyCommonLoginCache() {
        ProSystemEntity systemEntity = new ProSystemEntity();
        GenDetailEntity detailEntity = new GenDetailEntity();

        systemEntity.init();
        detailEntity.init();

        systemEntity.loadVipData();
        systemEntity.idleSync();
        systemEntity.refreshAuthRepeatedly();
        systemEntity.flushMediaCache();
        systemEntity.loadServerInfo();
        systemEntity.syncWidgetRepeatedly();
        detailEntity.prepareDetailState();
        detailEntity.refreshDetailState();
        detailEntity.syncDetailState();
    }
    /**
     * Called from onCreate, the retry click and the action click when the checkbox is unchecked or
     * absent.
     */
    private void loadSortPayConfig() {

        ProUserEntity userEntity = new ProUserEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();

        userEntity.init();
        systemEntity.init();

        userEntity.relayoutView();
        userEntity.prepareWidget();
        userEntity.checkWeb();
        systemEntity.waitLoop();
        systemEntity.loadDbRecord();
    }
    /**
     * This helper and the ones that follow run once each, only from onCreate, and return nothing.
     */
    private void refreshHelperChartCache() {
        ExtMainData mainData = new ExtMainData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        mainData.init();
        systemEntity.init();

        mainData.runSystemListCycle();
        mainData.runLocationListCycle();
        mainData.runSystemCycle();
        mainData.runMessageCycle();
        systemEntity.refreshViewModel();
        systemEntity.syncPlayerRepeatedly();
    }
    private void prepareColorSensorConfig() {
        ExtMainData mainData = new ExtMainData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        mainData.init();
        systemEntity.init();

        mainData.runFilterCheckCycle();
        mainData.runApiCycle();
        mainData.runModAdapterCycle();
        mainData.runGenMainCycle();
        mainData.runUserCycle();
        systemEntity.syncScoreRepeatedly();
        systemEntity.noticeUser();
        systemEntity.refreshAuthRepeatedly();
        systemEntity.refreshScoreState();
    }
    private void prepareVideoDetailData() {
        VipDataData vipData = new VipDataData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        vipData.init();
        systemEntity.init();

        vipData.refreshUserProfile();
        vipData.updatePrivacyDetail();
        vipData.flushDetailEntity();
        vipData.flushCoreSettings();
        vipData.checkSystemState();
        systemEntity.loadVipData();
        systemEntity.waitLoop();
        systemEntity.idleTickTwo();
    }
    /**
     * Creates a fresh VipDataData and ProSystemEntity like prepareVideoDetailData, so no data set
     * up there is seen here.
     */
    private void createModuleMessageInfo() {
        VipDataData vipData = new VipDataData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        vipData.init();
        systemEntity.init();

        vipData.pushLayoutEntity();
        vipData.refreshScoreConfig();
        vipData.filterCoreEntity();
        vipData.reportModEntity();
        vipData.applyAppDetail();
        vipData.dispatchStyleEntity();
        systemEntity.loadVipData();
        systemEntity.refreshGenMain();
        systemEntity.refreshDetailStyle();
    }
    private void startClientLoginConfig() {
        GenPrivacyData privacyData = new GenPrivacyData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        privacyData.init();
        systemEntity.init();

        privacyData.preparePrivacyData();
        privacyData.syncPrivacyCache();
        privacyData.flushPrivacyInfo();
        privacyData.cachePrivacyLayout();
        privacyData.initPrivacyDetail();
        systemEntity.syncExtMainRepeatedly();
        systemEntity.syncWidgetDetail();
        systemEntity.refreshUserDetail();
    }
    private void startResultJsonEntity() {
        BaseEditData editData = new BaseEditData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        editData.init();
        systemEntity.init();

        editData.prepareEditData();
        editData.adjustEditData();
        editData.checkEditData();
        editData.bindEditData();
        editData.updateEditData();
        systemEntity.refreshUserDetail();
        systemEntity.runResultCheck();
    }
    private void startMainTokenInfo() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        widgetData.init();
        systemEntity.init();

        widgetData.runDoubleViewFlow();
        widgetData.runQuintPlayerFlow();
        widgetData.runTripleEmpty();
        widgetData.runQuadEditFlow();
        widgetData.runQuadEmpty();
        systemEntity.idleWait();
        systemEntity.loadVipData();
        systemEntity.loadUserProfile();
    }
    private void startFilePlayerDetail() {
        VipAudioEntity audioEntity = new VipAudioEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();

        audioEntity.init();
        systemEntity.init();

        audioEntity.chainMu();
        audioEntity.chainEta();
        audioEntity.chainIota();
        audioEntity.chainKappa();
        audioEntity.chainEpsilon();
        audioEntity.chainDelta();
        systemEntity.loadVipData();
        systemEntity.flushMediaCache();
        systemEntity.loadServerInfo();
    }
    private void createServerWebEntity() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        widgetData.init();
        systemEntity.init();

        widgetData.runQuadEmptyAlt();
        widgetData.runQuadAuxFlow();
        widgetData.runQuadScoreFlow();
        widgetData.runTripleUserFlow();
        widgetData.runSingleHelpFlow();
        systemEntity.waitLoop();
        systemEntity.applyScoreAdapter();
    }
    private void refreshMatchComponentInfo() {
        CoreResultData resultData = new CoreResultData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        resultData.init();
        systemEntity.init();

        resultData.loadResultData();
        resultData.refreshResultData();
        resultData.syncResultData();
        resultData.applyResultData();
        systemEntity.syncWidgetDetail();
        systemEntity.refreshWebRepeatedly();
    }
    private void setupNotifyTermsDetail() {
        AppNetworkData networkData = new AppNetworkData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        networkData.init();
        systemEntity.init();

        networkData.dispatchDetailRefresh();
        networkData.dispatchStyleSync();
        networkData.refreshViewState();
        systemEntity.syncInfoRepeatedly();
        systemEntity.applyScoreAdapter();
        systemEntity.loadScoreUser();
        systemEntity.loadStyleInfo();
    }
    private void bindAboutTermsEntity() {
        CoreSocketData socketData = new CoreSocketData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        socketData.init();
        systemEntity.init();

        socketData.prepareSocketData();
        socketData.loadSocketData();
        socketData.refreshSocketData();
        socketData.syncSocketData();
        socketData.flushSocketData();
        systemEntity.refreshWebStatus();
        systemEntity.loadWebStatus();
    }
    private void fetchJsonSortCache() {
        CoreMainEntity mainEntity = new CoreMainEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();

        mainEntity.init();
        systemEntity.init();

        mainEntity.prepareMainEntity();
        mainEntity.loadMainEntity();
        mainEntity.refreshMainEntity();
        mainEntity.syncMainEntity();
        mainEntity.flushMainEntity();
        mainEntity.applyMainEntity();
        systemEntity.applyScoreAdapter();
        systemEntity.loadUserProfile();
        systemEntity.refreshAuthWeb();
    }
    /**
     * Last helper defined but not last run: onCreate calls it ninth, between
     * prepareVideoDetailData and startMainTokenInfo.
     */
    private void updateAdapterStatusStatus() {
        AppNetworkData networkData = new AppNetworkData();
        ProSystemEntity systemEntity = new ProSystemEntity();

        networkData.init();
        systemEntity.init();

        networkData.dispatchFilterSync();
        networkData.dispatchWidgetRefresh();
        networkData.refreshStyleState();
        networkData.refreshUserCaches();
        systemEntity.idleWait();
        systemEntity.syncApiRepeatedly();
    }
}
