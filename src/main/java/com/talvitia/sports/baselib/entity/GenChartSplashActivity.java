/*
 * Shows a screen from a layout found by resource name, puts the intent's "scene" extra in a status
 * text, runs a fixed series of private setup helpers and wires an action button and a retry
 * button. Each helper creates one domain object and one BaseVideoEntity, calls init on both and
 * then a fixed list of calls, keeping nothing in fields. The action button reads the input,
 * checkbox, spinner and radio group, reruns one helper, and writes the type, mode and a timestamp
 * to private SharedPreferences. onResume reads the same three keys back to redraw the status text,
 * so the key names written on click and read there must match.
 */
package com.talvitia.sports.baselib.entity;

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

public class GenChartSplashActivity extends Activity {
    /**
     * TAG is both the log tag and the SharedPreferences file name, so renaming it makes onResume
     * stop finding state saved under the old name.
     */
    private static final String TAG = "GenChartSplashActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. Then no content view is set, the
        // view lookups below find nothing, and every widget branch is skipped by its null check.
        int layoutId = getResources().getIdentifier("gen_activity_chart_splash", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: gen_activity_chart_splash");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "GenChartSplashActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this order on every creation, before any view is wired. Each builds
        // fresh objects, so no state passes from one helper to the next inside this class.
        startModelProfileCache();
        bindSettingDetailData();
        createNotifyManagerCache();
        attachAdapterThemeStatus();
        updateWebFileCache();
        initModuleAboutConfig();
        startInfoVideoDetail();
        applyEntityListInfo();
        attachCameraXmlEntity();
        applyReportLayoutList();
        fetchPayBaseInfo();
        createSensorSplashData();
        bindAuthCoreList();
        initSortConfigCache();
        loadSortFeedbackEntity();
        startMessageTextStatus();

        // Resolve view ids by name
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The radio button ids are compared with the group's checked id in the click handler, and
        // are not used to look up views.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each lookup runs only for a nonzero id, and findViewById can still return null, so every
        // later use checks for null. If an id names a widget of another type, the cast throws here
        // in onCreate, outside any try block.
        final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // The handler is bound to the main looper so the background thread started on click can
        // post its view updates back to the UI thread.
        final Handler uiHandler = new Handler(Looper.getMainLooper());
        // This is the same preferences file that onResume reads.
        final SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        // initialize spinner if present
        if (spType != null) {
            // The spinner entries are fixed, and the selected entry's string is what gets saved as
            // last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the handler is caught and logged as a warning, so a
                        // failing helper call does not crash the activity.
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // selectedType is "none" when there is no spinner or nothing is
                            // selected.
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            // If nothing is checked, checkedId is View.NO_ID (-1), so it matches
                            // neither button id. This holds even when both ids resolved to 0, and
                            // mode stays "none". If rb_b is checked, the first test fails, the
                            // second matches, and mode becomes "B".
                            if (checkedId == idRbA) {
                                mode = "A";
                            } else if (checkedId == idRbB) {
                                mode = "B";
                            }
                            // The checkbox selects which setup helper reruns. When checked,
                            // startModelProfileCache runs; otherwise bindSettingDetailData runs.
                            if (enabled) {
                                startModelProfileCache();
                            } else {
                                bindSettingDetailData();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            // The progress view shown here is hidden only by the runnable that the
                            // background thread posts below.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist simple state
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // simulate async work, then hide progress on main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Each click starts its own thread. With quick repeated
                                        // clicks, the first thread to wake hides progress and sets
                                        // the ready text while later threads are still sleeping.
                                        Thread.sleep(200 + (int) (Math.random() * 400)); // 200..599ms
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the update
                                    // is posted through uiHandler rather than done on the worker
                                    // thread.
                                    uiHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("GenChartSplashActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ignored) {
                            Log.w(TAG, "Action failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns bindSettingDetailData and changes the text. It does not touch progress
        // or preferences.
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bindSettingDetailData();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ignored) {
                            Log.w(TAG, "Retry failed: " + ignored.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so at launch startModelProfileCache runs twice.
        // The text set here also replaces the scene text from onCreate.
        try {
            startModelProfileCache();
            // read persisted last state and update status indicator
            SharedPreferences prefs = getSharedPreferences(TAG, MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved, and the status then shows "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The id and view are looked up again because onCreate kept them only in local
            // variables.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tv != null) {
                // For example, after choosing beta with rb_a checked, the text reads
                // "last=<millis> type=beta mode=A".
                if (ts > 0) tv.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                else tv.setText("idle");
            }
        } catch (Exception ex) {
            Log.w(TAG, "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Runs from onCreate, from every onResume, and from the action button when the checkbox is
     * checked. It creates new objects on each call, so repeated runs share nothing through this
     * class.
     */
    private void startModelProfileCache() {
        VipPayData pay = new VipPayData();
        BaseVideoEntity video = new BaseVideoEntity();
        pay.init();
        video.init();
        pay.loadModelProfile();
        pay.startProfileCache();
        pay.updateProfile();
        pay.saveProfileCache();
        video.initVideoPlayer();
        video.loadVideoProfile();
        video.prepareVideoSource();
        video.releaseVideoPlayer();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button.
     */
    private void bindSettingDetailData() {
        AuxPayEntity pay = new AuxPayEntity();
        BaseVideoEntity video = new BaseVideoEntity();
        pay.init();
        video.init();
        pay.applyPaySettings();
        pay.refreshPayState();
        pay.checkPayDetail();
        pay.updatePayDetail();
        pay.savePayDetail();
        video.syncVideoProgress();
        video.bindVideoView();
        video.checkVideoQuality();
    }

    /**
     * This helper runs only from onCreate, like those below it, and ends with clearResult after
     * saveResult.
     */
    private void createNotifyManagerCache() {
        VipResultEntity result = new VipResultEntity();
        BaseVideoEntity video = new BaseVideoEntity();
        result.init();
        video.init();
        result.createResult();
        result.loadNotifyResult();
        result.updateResultCache();
        result.checkResultManager();
        result.saveResult();
        result.clearResult();
        video.resetVideoCache();
        video.updateVideoStatus();
        video.notifyVideoChanged();
    }

    /**
     * The status calls run first, then four video calls on a second, separate object.
     */
    private void attachAdapterThemeStatus() {
        CoreStatusData status = new CoreStatusData();
        BaseVideoEntity video = new BaseVideoEntity();
        status.init();
        video.init();
        status.loadStatus();
        status.applyThemeStatus();
        status.refreshStatus();
        status.attachStatusAdapter();
        video.resetVideoCache();
        video.bindVideoView();
        video.checkVideoQuality();
        video.releaseVideoPlayer();
    }

    private void updateWebFileCache() {
        CorePayEntity payment = new CorePayEntity();
        BaseVideoEntity video = new BaseVideoEntity();
        payment.init();
        video.init();
        payment.loadWebFile();
        payment.updateFileCache();
        payment.checkPayFile();
        payment.savePayFile();
        video.cacheVideoData();
        video.sortVideoItems();
        video.refreshVideoList();
        video.syncVideoProgress();
    }

    /**
     * releaseVideoPlayer is called before prepareVideoSource, on an object that only had init
     * called.
     */
    private void initModuleAboutConfig() {
        CoreStatusData status = new CoreStatusData();
        BaseVideoEntity video = new BaseVideoEntity();
        status.init();
        video.init();
        status.resetStatus();
        status.loadStatus();
        status.loadAboutStatus();
        video.releaseVideoPlayer();
        video.prepareVideoSource();
    }

    private void startInfoVideoDetail() {
        BaseUserData user = new BaseUserData();
        BaseVideoEntity video = new BaseVideoEntity();
        user.init();
        video.init();
        user.loadUserInfo();
        user.loadUserVideo();
        user.updateUserDetail();
        user.startUserSession();
        user.refreshUserData();
        user.syncUserState();
        video.loadVideoDetail();
        video.showVideoDetail();
    }

    private void applyEntityListInfo() {
        AuxPayEntity pay = new AuxPayEntity();
        BaseVideoEntity video = new BaseVideoEntity();
        pay.init();
        video.init();
        pay.preparePayment();
        pay.validatePayment();
        pay.refreshPayState();
        pay.loadPayList();
        video.prepareVideoSource();
        video.refreshVideoList();
        video.loadVideoCover();
        video.updatePlaybackState();
    }

    /**
     * The media object is released before the video calls, and the video calls use their own
     * object.
     */
    private void attachCameraXmlEntity() {
        AuxMediaData media = new AuxMediaData();
        BaseVideoEntity video = new BaseVideoEntity();
        media.init();
        video.init();
        media.prepareMediaData();
        media.loadMediaXml();
        media.parseMediaEntity();
        media.attachMediaView();
        media.releaseMediaData();
        video.captureVideoFrame();
        video.updatePlaybackState();
        video.saveVideoSnapshot();
    }

    private void applyReportLayoutList() {
        GenNotifyData notify = new GenNotifyData();
        BaseVideoEntity video = new BaseVideoEntity();
        notify.init();
        video.init();
        notify.buildNotification();
        notify.loadNotifyLayout();
        notify.prepareNotifyReport();
        notify.updateNotifyList();
        notify.dispatchNotification();
        notify.clearNotifyCache();
        video.resetVideoCache();
        video.syncVideoProgress();
        video.checkVideoQuality();
        video.clearVideoHistory();
    }

    private void fetchPayBaseInfo() {
        GenLoginData login = new GenLoginData();
        BaseVideoEntity video = new BaseVideoEntity();
        login.init();
        video.init();
        login.prepareLogin();
        login.loadPayBase();
        login.fetchLoginInfo();
        video.fetchVideoInfo();
        video.updatePlaybackState();
        video.cacheVideoData();
    }

    /**
     * resetStatus runs last in the status sequence, after cacheStatus.
     */
    private void createSensorSplashData() {
        CoreStatusData status = new CoreStatusData();
        BaseVideoEntity video = new BaseVideoEntity();
        status.init();
        video.init();
        status.readSensorStatus();
        status.checkSensorStatus();
        status.updateSensorStatus();
        status.prepareSplashStatus();
        status.cacheStatus();
        status.resetStatus();
        video.preloadVideoSplash();
        video.scheduleVideoPreload();
        video.syncVideoProgress();
        video.measureVideoSize();
    }

    private void bindAuthCoreList() {
        AuxNetworkEntity network = new AuxNetworkEntity();
        BaseVideoEntity video = new BaseVideoEntity();
        network.init();
        video.init();
        network.initNetworkEntity();
        network.checkAuthState();
        network.loadCoreList();
        network.bindAuthList();
        network.refreshNetworkState();
        network.releaseNetworkEntity();
        video.initVideoPlayer();
        video.loadVideoDetail();
        video.updateVideoStatus();
        video.verifyVideoAccess();
    }

    private void initSortConfigCache() {
        XmUtilsEntity utils = new XmUtilsEntity();
        BaseVideoEntity video = new BaseVideoEntity();
        utils.init();
        video.init();
        utils.initSortUtils();
        utils.loadConfigCache();
        utils.applySortConfig();
        video.sortVideoItems();
        video.fetchVideoInfo();
        video.applyVideoConfig();
    }

    private void loadSortFeedbackEntity() {
        XmStatusData status = new XmStatusData();
        BaseVideoEntity video = new BaseVideoEntity();
        status.init();
        video.init();
        status.loadSortStatus();
        status.collectFeedback();
        status.updateFeedbackEntity();
        video.bindVideoView();
        video.collectVideoFeedback();
        video.refreshVideoList();
        video.applyVideoConfig();
    }

    /**
     * This is the last helper in onCreate's sequence. Its video calls, including
     * pollSensorRecursively, run after the sort sequence has finished.
     */
    private void startMessageTextStatus() {
        BaseSortEntity sort = new BaseSortEntity();
        BaseVideoEntity video = new BaseVideoEntity();
        sort.init();
        video.init();
        sort.startSort();
        sort.loadMessageText();
        sort.updateSortStatus();
        sort.applySortOrder();
        sort.finishSort();
        video.releaseVideoPlayer();
        video.formatVideoText();
        video.pollSensorRecursively();
        video.notifyVideoChanged();
    }

}
