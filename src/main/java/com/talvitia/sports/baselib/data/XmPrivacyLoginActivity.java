/*
 * An Android screen that shows a layout found by name and reads an optional "scene" string from
 * the launching intent. It then runs a fixed series of private helper routines and wires a small
 * form (text field, checkbox, spinner, radio group) to an action button and a retry button. Each
 * helper builds a fresh pair of local objects, calls init on both, then calls a fixed list of
 * their methods, so nothing carries over between helpers. The action button stores its type, mode
 * and a timestamp in a private SharedPreferences file, and onResume reads those keys back. Every
 * widget is looked up by resource name and may be absent, so each use is null-checked.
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

public class XmPrivacyLoginActivity extends Activity {

    /**
     * Creates its own ProAuthData and ExtSortEntity and calls init on each before any other
     * method, then runs the remaining calls in fixed order. Both objects are local and dropped on
     * return. It runs from onCreate, from every onResume, and from the action button when the
     * checkbox is checked.
     */
    private void bindOrderJsonList() {
        ProAuthData proAuthData = new ProAuthData();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        proAuthData.init();
        extSortEntity.init();
        proAuthData.validateAuthToken();
        proAuthData.refreshAuthSession();
        proAuthData.loadAuthProfile();
        proAuthData.checkAuthExpiry();
        proAuthData.storeAuthState();
        extSortEntity.playMediaSequence();
        extSortEntity.spinDelay();
        extSortEntity.resolveAuthToken();
    }

    /**
     * Same shape as the helper above, but with a VipStyleEntity. It runs from onCreate, from the
     * action button when the checkbox is unchecked or missing, and from every retry click.
     */
    private void applyNotifySortData() {
        VipStyleEntity vipStyleEntity = new VipStyleEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        vipStyleEntity.init();
        extSortEntity.init();
        vipStyleEntity.idleSpin();
        vipStyleEntity.loadAuxGuideInfo();
        vipStyleEntity.loadProMainInfo();
        vipStyleEntity.loadProMedia();
        extSortEntity.flushPendingTasks();
        extSortEntity.playMediaSequence();
        extSortEntity.pushWebConfig();
    }

    /**
     * Runs only once, from onCreate, like every helper below except the two above. Each pairs a
     * new object with a new ExtSortEntity and initialises both before their other calls.
     */
    private void renderJsonEditList() {
        AuxAppEntity auxAppEntity = new AuxAppEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        auxAppEntity.init();
        extSortEntity.init();
        auxAppEntity.loadAuxApps();
        auxAppEntity.syncAuxApp();
        auxAppEntity.checkAuxAppUpdate();
        auxAppEntity.openAuxApp();
        auxAppEntity.closeAuxApp();
        extSortEntity.prepareOrderState();
        extSortEntity.tickWait();
    }

    private void startTokenBaseStatus() {
        ExtFileData extFileData = new ExtFileData();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        extFileData.init();
        extSortEntity.init();
        extFileData.openExtFile();
        extFileData.readExtFile();
        extFileData.writeExtFile();
        extFileData.closeExtFile();
        extFileData.deleteExtFile();
        extSortEntity.tickWait();
        extSortEntity.waitBriefly();
        extSortEntity.syncSearchIndex();
        extSortEntity.dispatchCommonEvents();
    }

    private void initServerCameraData() {
        AppWidgetData appWidgetData = new AppWidgetData();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        appWidgetData.init();
        extSortEntity.init();
        appWidgetData.bindWidgetView();
        appWidgetData.updateWidgetLayout();
        appWidgetData.loadWidgetData();
        appWidgetData.releaseWidget();
        extSortEntity.verifyAuthState();
        extSortEntity.waitBriefly();
        extSortEntity.prepareCommonState();
        extSortEntity.tickWait();
    }

    private void attachFilterChartCache() {
        CoreCacheEntity coreCacheEntity = new CoreCacheEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        coreCacheEntity.init();
        extSortEntity.init();
        coreCacheEntity.loadCacheIndex();
        coreCacheEntity.writeCacheEntry();
        coreCacheEntity.readCacheEntry();
        coreCacheEntity.evictStaleEntries();
        extSortEntity.applyGuideUpdate();
        extSortEntity.settleQueue();
    }

    private void attachDevicePrivacyDetail() {
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        baseVideoEntity.init();
        extSortEntity.init();
        baseVideoEntity.prepareVideo();
        baseVideoEntity.startVideo();
        baseVideoEntity.pauseVideo();
        baseVideoEntity.releaseVideo();
        extSortEntity.refreshJsonCache();
        extSortEntity.pushWebConfig();
    }

    private void createViewListData() {
        AppSortData appSortData = new AppSortData();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        appSortData.init();
        extSortEntity.init();
        appSortData.loadSortKeys();
        appSortData.applySortKeys();
        appSortData.sortItemList();
        appSortData.clearSortKeys();
        extSortEntity.prepareOrderState();
        extSortEntity.applyGuideUpdate();
        extSortEntity.prepareCommonState();
        extSortEntity.flushAuxEdit();
    }

    private void attachTokenClientStatus() {
        AppFeedbackData appFeedbackData = new AppFeedbackData();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        appFeedbackData.init();
        extSortEntity.init();
        appFeedbackData.collectFeedback();
        appFeedbackData.validateFeedback();
        appFeedbackData.submitFeedback();
        appFeedbackData.clearFeedback();
        extSortEntity.settleQueue();
        extSortEntity.dispatchCommonEvents();
    }

    private void prepareTokenHelperConfig() {
        ModSensorEntity modSensorEntity = new ModSensorEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        modSensorEntity.init();
        extSortEntity.init();
        modSensorEntity.registerSensor();
        modSensorEntity.readSensorValue();
        modSensorEntity.unregisterSensor();
        extSortEntity.syncSearchIndex();
        extSortEntity.verifyAuthState();
        extSortEntity.resolveAuthToken();
    }

    private void initXmlGuideInfo() {
        XmDeviceData xmDeviceData = new XmDeviceData();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        xmDeviceData.init();
        extSortEntity.init();
        xmDeviceData.loadDeviceInfo();
        xmDeviceData.refreshDeviceState();
        xmDeviceData.checkDeviceModel();
        extSortEntity.prepareOrderState();
        extSortEntity.playMediaSequence();
        extSortEntity.prepareCommonState();
        extSortEntity.settleQueue();
    }

    private void fetchSensorServerConfig() {
        VipStyleEntity vipStyleEntity = new VipStyleEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        vipStyleEntity.init();
        extSortEntity.init();
        vipStyleEntity.loadStyleAssets();
        vipStyleEntity.applyStyleColors();
        vipStyleEntity.resetStyleCache();
        extSortEntity.flushPendingTasks();
        extSortEntity.refreshJsonCache();
        extSortEntity.settleQueue();
        extSortEntity.waitBriefly();
    }

    private void processStyleSystemData() {
        XmDeviceData xmDeviceData = new XmDeviceData();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        xmDeviceData.init();
        extSortEntity.init();
        xmDeviceData.refreshDeviceState();
        xmDeviceData.readDeviceLocale();
        xmDeviceData.readDeviceScreen();
        xmDeviceData.saveDeviceInfo();
        extSortEntity.resolveAuthToken();
        extSortEntity.settleQueue();
        extSortEntity.dispatchCommonEvents();
    }

    private void refreshWidgetFontConfig() {
        CoreSettingEntity coreSettingEntity = new CoreSettingEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        coreSettingEntity.init();
        extSortEntity.init();
        coreSettingEntity.loadSettings();
        coreSettingEntity.applyFontSize();
        coreSettingEntity.applyTheme();
        coreSettingEntity.saveSettings();
        coreSettingEntity.resetSettings();
        extSortEntity.pushWebConfig();
        extSortEntity.waitBriefly();
    }

    private void prepareDeviceTeamDetail() {
        VipUtilsEntity vipUtilsEntity = new VipUtilsEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        vipUtilsEntity.init();
        extSortEntity.init();
        vipUtilsEntity.formatVipLevel();
        vipUtilsEntity.checkVipExpiry();
        vipUtilsEntity.loadVipBenefits();
        vipUtilsEntity.clearVipCache();
        extSortEntity.tickWait();
        extSortEntity.refreshJsonCache();
        extSortEntity.settleQueue();
    }

    private void processAuthWidgetDetail() {
        BaseXmlData baseXmlData = new BaseXmlData();
        ExtSortEntity extSortEntity = new ExtSortEntity();

        baseXmlData.init();
        extSortEntity.init();
        baseXmlData.parseXmlHeader();
        baseXmlData.parseXmlBody();
        baseXmlData.validateXmlNodes();
        baseXmlData.releaseXmlParser();
        extSortEntity.syncSearchIndex();
        extSortEntity.flushAuxEdit();
        extSortEntity.prepareOrderState();
    }

    /**
     * Setup order matters: the layout is set first, the helpers run, then views are found and
     * listeners attached. This means the helpers run before any listener can fire.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name. In that case setContentView is
        // skipped and only an error is logged, and the null checks below let the rest of onCreate
        // continue.
        int layoutId = getResources().getIdentifier("xm_activity_privacy_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmPrivacyLoginActivity", "Layout not found: xm_activity_privacy_login");
        }

        // getStringExtra gives null when the intent has no "scene" extra, and null is shown as
        // "default" both in the log and in the status text.
        final String selectedScenario = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmPrivacyLoginActivity", "XmPrivacyLoginActivity created, scene=" + (selectedScenario != null ? selectedScenario : "default"));

        // All sixteen helpers run synchronously on the main thread, one after another, before any
        // view is wired. A helper that throws here is not caught and ends onCreate.
        bindOrderJsonList();
        applyNotifySortData();
        renderJsonEditList();
        startTokenBaseStatus();
        initServerCameraData();
        attachFilterChartCache();
        attachDevicePrivacyDetail();
        createViewListData();
        attachTokenClientStatus();
        prepareTokenHelperConfig();
        initXmlGuideInfo();
        fetchSensorServerConfig();
        processStyleSystemData();
        refreshWidgetFontConfig();
        prepareDeviceTeamDetail();
        processAuthWidgetDetail();

        // Each id is resolved by name, and 0 means no such id. The ternaries below skip
        // findViewById for 0, leaving that widget null. rgModeId, rbAId and rbBId are final
        // because the click listener captures them.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
        final View progressLoading = (progressLoadingId != 0) ? findViewById(progressLoadingId) : null;
        final EditText etInput = (etInputId != 0) ? findViewById(etInputId) : null;
        final CheckBox cbEnable = (cbEnableId != 0) ? findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? findViewById(rgModeId) : null;

        // Bound to the main looper so that the worker thread started by the action button can post
        // its view changes back onto the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and keys that onResume reads, so a saved action survives leaving and
        // returning to the screen.
        final SharedPreferences sp = getSharedPreferences("XmPrivacyLoginActivity", MODE_PRIVATE);

        // This text lasts only briefly, because onResume runs right after onCreate and replaces it
        // with "idle" or the last saved action.
        if (tvStatus != null) {
            tvStatus.setText(selectedScenario != null ? selectedScenario : "default");
        }

        // The spinner gets three fixed choices, and the click listener reads the selected one back
        // as its string.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // The button is found only inside this block, since nothing outside its listener uses it.
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default: "" for no text field,
                            // false for no checkbox, "none" for no spinner or no selection, and -1
                            // for no radio group.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // The checked id is mapped by comparing it with the two looked-up
                            // button ids. For example, rb_b checked gives "B", while nothing
                            // checked returns -1 and leaves "none".
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks which of the two helpers runs, so exactly one of
                            // them runs per click.
                            if (enabled) {
                                bindOrderJsonList();
                            } else {
                                applyNotifySortData();
                            }

                            // For example, input "abc", checkbox on, "beta" and rb_b produce
                            // "Action: abc enable=true type=beta mode=B".
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            
                            // The loading view is shown here and hidden again by the runnable the
                            // worker thread posts.
                            if (progressLoading != null) {
                                progressLoading.setVisibility(View.VISIBLE);
                            }

                            // 添加状态保存逻辑
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts a new thread that sleeps 200 + (int)(random × 400)
                            // ms, which is 200 to 599 ms. With rapid clicks, the first thread to
                            // wake hides the loading view and sets "ready" even while later delays
                            // are still pending.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // An interrupt only cuts the sleep short; the post below
                                        // still happens.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views are touched only from the main thread, by posting
                                    // through mainHandler.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("XmPrivacyLoginActivity ready");
                                            }
                                            if (progressLoading != null) {
                                                progressLoading.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ignored) {
                            // This catch covers only the synchronous part of the click. The posted
                            // runnable runs later, outside this try block.
                            Log.w("XmPrivacyLoginActivity", "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns the second helper and sets a fixed status. It neither reads the form nor
        // touches the saved preferences.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            applyNotifySortData();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ignored) {
                            Log.w("XmPrivacyLoginActivity", "Retry failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, so bindOrderJsonList runs twice at
     * first launch.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            bindOrderJsonList();

            // A fresh SharedPreferences lookup on the same file that the action button writes.
            SharedPreferences sp = getSharedPreferences("XmPrivacyLoginActivity", MODE_PRIVATE);
            // Defaults of 0 and "" stand in for "never saved", and lastTs > 0 below is the test
            // for a saved action.
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // The view is looked up again because onCreate keeps its widgets in local variables,
            // not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // Shows "idle" until the first action is saved, then "last=" with the epoch
                // milliseconds followed by the saved type and mode.
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ignored) {
            Log.w("XmPrivacyLoginActivity", "onResume action failed: " + ignored.getMessage());
        }
    }
}
