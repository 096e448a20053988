/*
 * Sets up one screen whose widgets are all found by resource name at run time, so a missing layout
 * or view leaves that part inert instead of failing. On creation it runs fourteen private routines
 * in a fixed order; each builds a fresh data object and a fresh ExtSortEntity, calls init on both,
 * then a fixed sequence of their methods, keeping no references afterwards. The action button
 * reads the input, checkbox, spinner and radio group, runs one of two routines, saves the choice
 * to private preferences and shows a progress view, which a background thread hides after a short
 * delay. onResume reads the saved values back into the status text.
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

public class ExtChartPluginActivity extends Activity {

    /**
     * Runs from onCreate, again on every onResume, and from the action button when the checkbox is
     * ticked, so on first launch it runs twice. Both objects are locals dropped on return, and
     * init is called on each before any other method.
     */
    private void initCoreCameraStatus() {
        ProAuthData entity = new ProAuthData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadAuthData();
        entity.verifyAuthData();
        entity.updateAuthData();
        entity.syncAuthData();
        entity.resetAuthData();
        entity2.resetSortCache();
        entity2.validateSortRange();
        entity2.refreshSortState();
        entity2.releaseSortBuffer();
    }

    /**
     * Shared by three paths: the onCreate sequence, the action button when the checkbox is clear
     * or absent, and the retry button.
     */
    private void updateMessageAboutStatus() {
        AppSortData entity = new AppSortData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadSortRules();
        entity.applySortRules();
        entity.updateSortKeys();
        entity.refreshSortResult();
        entity2.clearSortFlags();
        entity2.resetSortCache();
    }

    private void attachHtmlModuleList() {
        CoreTokenData entity = new CoreTokenData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadTokenStore();
        entity.validateToken();
        entity.refreshTokenCache();
        entity.updateTokenExpiry();
        entity.clearTokenState();
        entity2.syncSortList();
        entity2.bindSortView();
    }

    private void fetchTokenAboutConfig() {
        VipWebData entity = new VipWebData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadWebConfig();
        entity.prepareWebView();
        entity.refreshWebCache();
        entity2.refreshSortState();
        entity2.fetchSortKeys();
        entity2.updateSortIndex();
    }

    private void setupSearchContactData() {
        GenGuideData entity = new GenGuideData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadGuideSteps();
        entity.prepareGuideView();
        entity.updateGuideProgress();
        entity.refreshGuideState();
        entity.finishGuideStep();
        entity2.markSortDirty();
        entity2.mergeSortGroups();
        entity2.validateSortRange();
        entity2.refreshSortState();
    }

    private void buildCommonGroupEntity() {
        CoreAuthEntity entity = new CoreAuthEntity();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.prepareAuthState();
        entity.loadAuthConfig();
        entity.checkAuthStatus();
        entity.refreshAuthSession();
        entity.updateAuthFlags();
        entity.clearAuthCache();
        entity2.prepareSortData();
        entity2.clearSortFlags();
    }

    /**
     * The one routine here that drives ExtConfigData: loopXmJson alone reaches
     * AppLocationEntity.updateLocation four times and loopCoreEdit once more, so one call makes
     * five updateLocation calls on five separate objects.
     */
    private void applyAuthPlayerData() {
        ExtConfigData entity = new ExtConfigData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loopVipCore();
        entity.loopXmJson();
        entity.loopCoreEdit();
        entity.idleCheckC();
        entity.loopAuxLocation();
        entity2.refreshSortState();
        entity2.applySortOrder();
    }

    private void applySettingProfileInfo() {
        BaseContactData entity = new BaseContactData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadContactList();
        entity.syncContactInfo();
        entity.updateContactCache();
        entity.refreshContactView();
        entity.sortContactGroups();
        entity.clearContactState();
        entity2.resetSortCache();
        entity2.loadSortConfig();
    }

    private void applyTextResultConfig() {
        ProStyleEntity entity = new ProStyleEntity();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.applyStyleTheme();
        entity.loadStyleConfig();
        entity.updateStyleColors();
        entity.refreshStyleCache();
        entity2.updateSortIndex();
        entity2.clearSortFlags();
        entity2.syncSortList();
    }

    private void setupPlayerTermsStatus() {
        VipWebData entity = new VipWebData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.initWebSettings();
        entity.updateWebState();
        entity.syncWebCookies();
        entity.checkWebStatus();
        entity.clearWebHistory();
        entity2.checkSortStatus();
        entity2.refreshSortState();
    }

    private void updateListModuleEntity() {
        AppWidgetData entity = new AppWidgetData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadWidgetConfig();
        entity.updateWidgetLayout();
        entity.refreshWidgetData();
        entity.bindWidgetViews();
        entity.clearWidgetCache();
        entity2.mergeSortGroups();
        entity2.prepareSortData();
        entity2.flushSortQueue();
    }

    private void refreshWidgetMessageEntity() {
        ExtTextData entity = new ExtTextData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadTextResources();
        entity.formatTextContent();
        entity.updateTextStyle();
        entity.refreshTextCache();
        entity.applyTextLayout();
        entity.clearTextState();
        entity2.clearSortFlags();
        entity2.validateSortRange();
    }

    private void initMainComponentData() {
        VipMediaEntity entity = new VipMediaEntity();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadMediaList();
        entity.prepareMediaPlayer();
        entity.updateMediaState();
        entity.refreshMediaCache();
        entity.releaseMediaResources();
        entity2.loadSortConfig();
        entity2.refreshSortState();
        entity2.mergeSortGroups();
    }

    private void refreshMapFontData() {
        ProMatchData entity = new ProMatchData();
        ExtSortEntity entity2 = new ExtSortEntity();
        entity.init();
        entity2.init();
        entity.loadMatchList();
        entity.updateMatchScores();
        entity.refreshMatchState();
        entity.sortMatchList();
        entity.clearMatchCache();
        entity2.refreshSortState();
        entity2.prepareSortData();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // 加载独立布局
        int nLayout = getResources().getIdentifier("ext_activity_chart_plugin", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists in this package; the activity
        // then carries on without a content view rather than throwing, and the null checks below
        // cover views that cannot be found.
        if (nLayout != 0) {
            setContentView(nLayout);
        } else {
            android.util.Log.e("ExtChartPluginActivity", "Layout not found: ext_activity_chart_plugin");
        }

        // The scene extra is optional: a null intent and a missing extra both give null, which is
        // logged and shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("ExtChartPluginActivity", "ExtChartPluginActivity created, scene=" + (scene != null ? scene : "default"));

        // 初始化独立插件入口所需数据与配置
        initCoreCameraStatus();
        // These run in a fixed order on the main thread before any view is wired; none is inside a
        // try block, so an exception from one ends onCreate.
        updateMessageAboutStatus();
        attachHtmlModuleList();
        fetchTokenAboutConfig();
        setupSearchContactData();
        applyAuthPlayerData();
        applySettingProfileInfo();
        applyTextResultConfig();
        setupPlayerTermsStatus();
        updateListModuleEntity();
        buildCommonGroupEntity();
        initMainComponentData();
        refreshMapFontData();
        refreshWidgetMessageEntity();

        // Each id is resolved by name, so a renamed view yields 0 here rather than a build error;
        // 0 is checked before every findViewById.
        int nBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int nStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int nLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int nInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int nCheck = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int nRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int nSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int nGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int nRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int nRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each name refers to the matching widget type; a view of another type
        // under one of these names throws ClassCastException here, outside any try block. They are
        // final so the click listeners and the posted runnable can capture them.
        final TextView tvStatus = nStatus != 0 ? (TextView) findViewById(nStatus) : null;
        final View progressView = nLoading != 0 ? findViewById(nLoading) : null;
        final EditText etInput = nInput != 0 ? (EditText) findViewById(nInput) : null;
        final CheckBox cbEnable = nCheck != 0 ? (CheckBox) findViewById(nCheck) : null;
        final Spinner spType = nSpinner != 0 ? (Spinner) findViewById(nSpinner) : null;
        final RadioGroup rgMode = nGroup != 0 ? (RadioGroup) findViewById(nGroup) : null;
        // Bound to the main looper so the worker thread below can hand view updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts are read back in
        // onResume, so both places must use the same strings.
        final SharedPreferences sp = getSharedPreferences("ExtChartPluginActivity", MODE_PRIVATE);
        // This text is short-lived: onResume runs after onCreate and replaces it with "idle" or
        // the last saved action.
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);

        if (spType != null) {
            // The spinner starts on its first entry, so type reads "alpha" until the user picks
            // another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (nBtn != 0) {
            android.view.View btnAction = findViewById(nBtn);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to fixed values: empty text, enable false,
                            // type "none". With only the spinner present, a click shows "Action:
                            // enable=false type=alpha mode=none" and runs
                            // updateMessageAboutStatus.
                            String value = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // With no radio group the id is -1. A group with nothing checked
                            // returns -1, which matches neither button id, so mode stays "none".
                            int selectedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // When both ids resolved, checking rb_a gives "A" and rb_b gives "B";
                            // any other checked button in the group leaves "none".
                            if (selectedId == nRbA) mode = "A";
                            else if (selectedId == nRbB) mode = "B";

                            if (enable) {
                                initCoreCameraStatus();
                            } else {
                                updateMessageAboutStatus();
                            }
                            if (tvStatus != null) tvStatus.setText("Action: " + value + " enable=" + enable + " type=" + type + " mode=" + mode);
                            // Each click starts its own delay thread, so quick repeat clicks queue
                            // several resets; the first to finish hides the view and sets the
                            // ready text.
                            if (progressView != null) progressView.setVisibility(android.view.View.VISIBLE);

                            // 模拟异步状态与持久化
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // apply() above queues the write without blocking the click. The
                            // thread then waits 200 to just under 600 ms (200 + a value in [0, 1)
                            // times 400); an interrupt cuts the wait short, but the reset is still
                            // posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep((long) (200 + Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // goes through mainHandler instead of running on this worker.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("ExtChartPluginActivity ready");
                                            if (progressView != null) progressView.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures are logged and swallowed so a click does not crash the
                            // activity; steps already done, such as the status text, stay as they
                            // are.
                            android.util.Log.w("ExtChartPluginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (nRetry != 0) {
            android.view.View btnRetry = findViewById(nRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns updateMessageAboutStatus and relabels the status;
                            // it leaves preferences and the progress view alone.
                            updateMessageAboutStatus();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("ExtChartPluginActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the screen, including first launch right after onCreate, so
            // the routine's objects are rebuilt each time.
            initCoreCameraStatus();
            SharedPreferences sp = getSharedPreferences("ExtChartPluginActivity", MODE_PRIVATE);
            // A missing timestamp reads as 0 and selects "idle"; after a click saved type beta and
            // mode A, the text becomes "last=" plus the saved millis, then " type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // Looked up again because onCreate holds its view references only in locals; the same
            // name and null rules apply.
            int nStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = nStatus != 0 ? (TextView) findViewById(nStatus) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Any failure here, including from initCoreCameraStatus, is logged and the resume
            // continues.
            android.util.Log.w("ExtChartPluginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
