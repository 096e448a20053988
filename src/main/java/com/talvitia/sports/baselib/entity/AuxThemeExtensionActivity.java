/*
 * Runs a screen whose layout and widgets are found by resource name at run time, so a missing
 * piece is skipped instead of failing. On create it reads an optional scene extra and runs eleven
 * private helpers in a fixed order. Each helper builds one fresh domain object plus a
 * BaseVideoEntity, calls init on both and then a series of their methods. It then wires an action
 * button and a retry button. The action button saves its choices to a private SharedPreferences
 * file, which onResume reads back to fill the status text, and a short background delay returns
 * the status to a ready state through a main-thread handler.
 */
package com.talvitia.sports.baselib.entity;

import android.app.Activity;
import android.content.Intent;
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

public class AuxThemeExtensionActivity extends Activity {

    /**
     * Called from onCreate, from onResume and from the action button when enable is checked, so on
     * a first launch it runs twice before any click.
     */
    private void applyColorApiStatus() {
        // Both objects are new on every call, so nothing set by one run is seen by the next; init
        // is called on each before any of its other methods, and the same pattern holds in every
        // helper below.
        AuxMediaData mediaData = new AuxMediaData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        mediaData.init();
        videoEntity.init();
        mediaData.relayCorePay2();
        mediaData.relaySplash();
        mediaData.syncNetworkPass();
        mediaData.syncUserPass();
        mediaData.relayCorePay();
        mediaData.idleC();
        videoEntity.syncXmSettingState();
        videoEntity.syncVipApiFlowTwo();
    }

    private void applyMatchSplashInfo() {
        GenMatchEntity matchEntity = new GenMatchEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        matchEntity.init();
        videoEntity.init();
        matchEntity.prepareMatchState();
        matchEntity.syncMatchData();
        matchEntity.refreshMatchList();
        matchEntity.updateMatchScore();
        matchEntity.loadMatchDetail();
        matchEntity.clearMatchCache();
        videoEntity.syncCoreStatusFlowTwo();
        videoEntity.syncBaseSortFlow();
    }

    /**
     * Called from onCreate, from the action button when enable is unchecked and from the retry
     * button; every call repeats the same ProLoginData steps on brand-new objects rather than on
     * state left by an earlier call.
     */
    private void attachAboutCommonCache() {
        ProLoginData loginData = new ProLoginData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        loginData.init();
        videoEntity.init();
        loginData.checkLoginState();
        loginData.syncLoginToken();
        loginData.refreshLoginCache();
        loginData.updateLoginInfo();
        videoEntity.syncCorePayFlow();
        videoEntity.syncXmNotifyFlow();
        videoEntity.syncXmSettingState();
    }

    private void bindStyleCacheData() {
        XmSettingData settingData = new XmSettingData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        settingData.init();
        videoEntity.init();
        settingData.loadSettingValues();
        settingData.applySettingTheme();
        settingData.syncSettingCache();
        settingData.saveSettingState();
        videoEntity.syncCoreStatusFlow();
        videoEntity.syncCoreStatusFlowTwo();
    }

    private void buildCoreUtilsConfig() {
        VipFontData fontData = new VipFontData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        fontData.init();
        videoEntity.init();
        fontData.runListFontChain();
        fontData.runStatusFontCycle();
        fontData.applyFontStyle();
        videoEntity.syncXmSystemFlow();
        videoEntity.syncModXmlState();
        videoEntity.syncXmDbState();
        videoEntity.pollSensorRecursively();
    }

    private void createOrderAboutEntity() {
        ModFileEntity fileEntity = new ModFileEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        fileEntity.init();
        videoEntity.init();
        fileEntity.openFileStream();
        fileEntity.checkFileLock();
        fileEntity.lockFileRegion();
        fileEntity.syncFileMetadata();
        fileEntity.rebuildFileIndex();
        videoEntity.syncBaseSortFlow();
        videoEntity.syncVipAuthFlowThree();
        videoEntity.syncProLoginFlow();
        videoEntity.idleTickOne();
    }

    private void fetchTokenInfoDetail() {
        ProLoginData loginData = new ProLoginData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        loginData.init();
        videoEntity.init();
        loginData.loadLoginProfile();
        loginData.verifyLoginSession();
        loginData.syncLoginToken();
        loginData.saveLoginState();
        loginData.updateLoginInfo();
        loginData.clearLoginFlags();
        videoEntity.syncCorePayState();
        videoEntity.idleTickSix();
        videoEntity.syncVipApiFlowTwo();
        videoEntity.syncCoreStatusFlowTwo();
    }

    private void prepareScoreLocationData() {
        VipGroupEntity groupEntity = new VipGroupEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        groupEntity.init();
        videoEntity.init();
        groupEntity.emptyPassTwo();
        groupEntity.syncNotifyTwice();
        groupEntity.refreshSortData();
        videoEntity.syncVipApiFlow();
        videoEntity.pollSensorRecursively();
    }

    private void startTextJsonList() {
        XmSystemEntity systemEntity = new XmSystemEntity();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        systemEntity.init();
        videoEntity.init();
        systemEntity.checkSystemState();
        systemEntity.syncSystemConfig();
        systemEntity.refreshSystemInfo();
        systemEntity.updateSystemFlags();
        videoEntity.syncVipSplashFlowTwo();
        videoEntity.idleTickSeven();
    }

    private void startTextResultData() {
        GenNetworkData networkData = new GenNetworkData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        networkData.init();
        videoEntity.init();
        networkData.checkNetworkState();
        networkData.syncNetworkConfig();
        networkData.refreshNetworkCache();
        networkData.updateNetworkStatus();
        networkData.resetNetworkRetry();
        videoEntity.syncVipThemeFlow();
        videoEntity.syncAuxChatFlow();
    }

    private void syncModuleDeviceInfo() {
        AuxMediaData mediaData = new AuxMediaData();
        BaseVideoEntity videoEntity = new BaseVideoEntity();
        mediaData.init();
        videoEntity.init();
        mediaData.syncDbPass();
        mediaData.relayUser();
        mediaData.relayCorePay();
        videoEntity.syncCorePayFlow();
        videoEntity.syncXmDbState();
        videoEntity.syncGenExtensionFlow();
        videoEntity.syncBaseSortFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then logs and goes on
        // with no content view, so the view lookups below find nothing and their branches are
        // skipped.
        int layoutId = getResources().getIdentifier("aux_activity_theme_extension", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("AuxThemeExtensionActivity", "Layout not found: aux_activity_theme_extension");
        }
        // scene stays null when there is no intent or no "scene" extra; null is shown as "default"
        // both in the log and in the status text.
        String scene = null;
        Intent intent = getIntent();
        if (intent != null) {
            scene = intent.getStringExtra("scene");
        }
        android.util.Log.d("AuxThemeExtensionActivity", "AuxThemeExtensionActivity created, scene=" + (scene == null ? "default" : scene));
        // The eleven helpers run in this order on the main thread and outside any try block, so an
        // exception from any of them ends onCreate before the buttons are wired.
        applyColorApiStatus();
        attachAboutCommonCache();
        bindStyleCacheData();
        syncModuleDeviceInfo();
        prepareScoreLocationData();
        startTextJsonList();
        startTextResultData();
        buildCoreUtilsConfig();
        fetchTokenInfoDetail();
        applyMatchSplashInfo();
        createOrderAboutEntity();

        // Each id is looked up by name and is 0 when absent; a 0 id, or an id with no view in the
        // layout, leaves the matching variable null, while a view of another class under one of
        // these ids would fail its cast with ClassCastException.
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
        TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progressView = progressId != 0 ? findViewById(progressId) : null;
        EditText inputView = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox enableView = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner typeSpinner = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup modeGroup = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // mainHandler lets the background thread started by the action button post its UI update
        // back to the main thread, where views must be changed; prefs uses the same file name that
        // onResume reads.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences prefs = getSharedPreferences("AuxThemeExtensionActivity", MODE_PRIVATE);

        if (statusView != null) {
            statusView.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // The spinner gets three fixed entries; until the user picks one, its selected item is
            // the first, so a click would report type=alpha.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                // Copies into final locals so the anonymous listener can capture them; any of them
                // may be null and is checked again on every click.
                final EditText finalInputView = inputView;
                final CheckBox finalEnableView = enableView;
                final Spinner finalTypeSpinner = typeSpinner;
                final RadioGroup finalModeGroup = modeGroup;
                final TextView finalStatusView = statusView;
                final View finalProgressView = progressView;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty input text, enabled
                            // false and type "none".
                            String inputText = finalInputView != null ? finalInputView.getText().toString() : "";
                            boolean enabled = finalEnableView != null && finalEnableView.isChecked();
                            String type = (finalTypeSpinner != null && finalTypeSpinner.getSelectedItem() != null)
                                    ? finalTypeSpinner.getSelectedItem().toString() : "none";
                            String mode;
                            // checkedId is -1 when there is no group or nothing is checked, so
                            // neither radio id matches and mode becomes "none"; for example, with
                            // rb_b checked, checkedId equals rbBId and mode is "B".
                            int checkedId = finalModeGroup != null ? finalModeGroup.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            } else {
                                mode = "none";
                            }

                            // The checkbox picks which helper runs again: checked reruns
                            // applyColorApiStatus, unchecked reruns attachAboutCommonCache.
                            if (enabled) {
                                applyColorApiStatus();
                            } else {
                                attachAboutCommonCache();
                            }

                            if (finalStatusView != null) {
                                finalStatusView.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (finalProgressView != null) {
                                finalProgressView.setVisibility(View.VISIBLE);
                            }
                            // apply writes to disk in the background, but the new values are
                            // visible to later reads in this process at once, so onResume can show
                            // them; for example, type beta and mode A store last_type=beta,
                            // last_mode=A and the current epoch milliseconds.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the delay is 200 to 599
                                        // ms: a draw of 0.5 gives (int) 200.0 + 200 = 400. An
                                        // interrupt only ends the wait early.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Every click starts its own thread, so quick repeated clicks
                                    // each reset the status to ready and hide the progress view
                                    // when their own delay ends, even if a later click has just
                                    // shown it.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (finalStatusView != null) {
                                                finalStatusView.setText("AuxThemeExtensionActivity ready");
                                            }
                                            if (finalProgressView != null) {
                                                finalProgressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown above, helper calls included, is only logged as
                            // a warning, so a failing click does not bring the activity down.
                            android.util.Log.w("AuxThemeExtensionActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView finalStatusView = statusView;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns attachAboutCommonCache and sets the status to
                            // "Retry"; it does not touch the progress view or the stored
                            // preferences.
                            attachAboutCommonCache();
                            if (finalStatusView != null) {
                                finalStatusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            android.util.Log.w("AuxThemeExtensionActivity", "Retry failed: " + e.getMessage());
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
            // onResume runs after onCreate and on each return to the foreground, so
            // applyColorApiStatus runs again every time.
            applyColorApiStatus();
            SharedPreferences prefs = getSharedPreferences("AuxThemeExtensionActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, shows "idle"; otherwise
            // the saved values appear, e.g. "last=<ms> type=beta mode=A". This replaces the scene
            // text set in onCreate, because onResume runs after it.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again by name because onCreate keeps it only in a local
            // variable.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("AuxThemeExtensionActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
