/*
 * Shows one screen whose layout and widgets are looked up by resource name at run time, so every
 * view reference can be null and each use of a view is guarded. On creation it runs a fixed series
 * of private helpers. Each helper builds fresh data objects, calls init on them and then runs a
 * fixed sequence of their methods. The action button reads the input widgets, shows a summary, and
 * stores the chosen type and mode with a timestamp in private preferences; it hides the progress
 * view after a short background delay. onResume reads those preferences back to show the last
 * action.
 */
package com.talvitia.sports1.app.entity;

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

public class BaseTokenHelperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package, and in that
        // case no content view is set and only an error is logged.
        int layoutId = getResources().getIdentifier("base_activity_token_helper", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseTokenHelperActivity", "Layout not found: base_activity_token_helper");
        }

        // The scene extra is optional; null becomes the text "default" in the log and in the
        // status label.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("BaseTokenHelperActivity", "BaseTokenHelperActivity created, scene=" + (scene != null ? scene : "default"));

        // These eleven helpers run in this fixed order on every creation, on the main thread and
        // before any listener is attached; none of them returns a value or touches the views.
        refreshServerInfoCache();

        createGroupManagerEntity();

        prepareSplashApiDetail();

        bindCommonReportInfo();

        setupApiStatusInfo();

        loadLocationPayData();

        startJsonCommonConfig();

        initImageCacheDetail();

        refreshSplashHelperDetail();

        renderSqlPayConfig();

        startModelSessionEntity();

        // Each id is resolved by name and is 0 when the resource is absent; views are fetched
        // below only for non-zero ids, while rb_a and rb_b stay plain ids to compare against the
        // group's checked id.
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

        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The handler is tied to the main looper so the background thread started by the action
        // button can hand its view updates back to the UI thread, where Android requires them.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Preferences shared by the action listener, which writes last_type, last_mode and
        // last_action_ts, and onResume, which reads them back.
        final SharedPreferences prefs = getSharedPreferences("BaseTokenHelperActivity", MODE_PRIVATE);

        // onResume runs after onCreate and sets this same label, so the scene text is replaced
        // straight away by "idle" or the last-action text.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        // The spinner gets three fixed entries; once the adapter is set its first entry is
        // selected, so the type read on click is "none" only when the spinner view is missing.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[] {"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a neutral value: empty input, not
                            // enabled, type "none" and checked id -1.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId also gives -1 when no button is checked,
                            // which matches neither found rb id, so mode stays "none". Example:
                            // text "hi", box checked, "beta" selected and rb_b checked give
                            // "Action: hi enable=true type=beta mode=B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox chooses which helper runs again: refreshServerInfoCache
                            // when checked, createGroupManagerEntity otherwise; either runs
                            // synchronously on the UI thread before the label changes.
                            if (enabled) {
                                refreshServerInfoCache();
                            } else {
                                createGroupManagerEntity();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume sees these values even before the
                            // write ends; a non-zero timestamp is how onResume tells a past action
                            // from none.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts a new thread that waits a random 200 to 599 ms,
                            // since the int cast of a value in [0, 400) gives 0 to 399. It then
                            // posts the label and progress reset to the main thread. Several quick
                            // clicks start several threads, and each resets the views when it
                            // ends.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseTokenHelperActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler, including one thrown by a helper, is
                            // only logged with its message, so the views may be left partly
                            // updated.
                            Log.w("BaseTokenHelperActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only createGroupManagerEntity and then sets the label;
                            // it does not touch the progress view or the stored preferences.
                            createGroupManagerEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseTokenHelperActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one right after onCreate, so
        // refreshServerInfoCache runs twice on launch.
        try {
            refreshServerInfoCache();
            SharedPreferences prefs = getSharedPreferences("BaseTokenHelperActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing has been stored, selects "idle";
            // otherwise the stored values are shown, with "" for a missing type or mode. Example:
            // ts 1000, type beta, mode B show "last=1000 type=beta mode=B".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again here because the view references in onCreate are local to that
            // method.
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("BaseTokenHelperActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like each helper below, it builds two new objects per call, calls init on both first and
     * then runs a fixed sequence on each; nothing is kept in fields, so no state carries over
     * between calls from this class.
     */
    private void refreshServerInfoCache() {
        ModSessionData modSessionDataObject = new ModSessionData();
        GenImageData genImageDataObject = new GenImageData();

        modSessionDataObject.init();
        genImageDataObject.init();


        modSessionDataObject.refreshSession();
        modSessionDataObject.loadSession();
        modSessionDataObject.clearSession();

        genImageDataObject.refreshMediaChainD();
        genImageDataObject.refreshMediaChainI();




    }

    /**
     * Called from three places: onCreate, the action button when the checkbox is clear, and the
     * retry button.
     */
    private void createGroupManagerEntity() {
        ProExtensionData vipExtensionDataObject = new ProExtensionData();
        GenImageData genImageDataObject = new GenImageData();

        vipExtensionDataObject.init();
        genImageDataObject.init();


        vipExtensionDataObject.loadExtension();
        vipExtensionDataObject.prepareExtension();
        vipExtensionDataObject.applyExtension();

        genImageDataObject.refreshMediaChainX();
        genImageDataObject.refreshMediaChainF();




    }

    private void prepareSplashApiDetail() {
        VipSplashData vipSplashDataObject = new VipSplashData();
        GenImageData genImageDataObject = new GenImageData();

        vipSplashDataObject.init();
        genImageDataObject.init();


        vipSplashDataObject.runContactSequence();
        vipSplashDataObject.runTermsSequence();
        vipSplashDataObject.runAuthSequence();
        vipSplashDataObject.runPlayerSequence();
        vipSplashDataObject.warmUp();

        genImageDataObject.refreshMediaChainN();
        genImageDataObject.refreshMediaChainV();
        genImageDataObject.syncMedia();
        genImageDataObject.refreshMediaChainM();




    }

    private void bindCommonReportInfo() {
        AppCoreData appCoreDataObject = new AppCoreData();
        GenImageData genImageDataObject = new GenImageData();

        appCoreDataObject.init();
        genImageDataObject.init();


        appCoreDataObject.noopGen();
        appCoreDataObject.sqlSync();
        appCoreDataObject.splashComponent();
        appCoreDataObject.noopEntity();

        genImageDataObject.refreshMediaChainA();
        genImageDataObject.syncMedia();




    }

    private void setupApiStatusInfo() {
        ProListData vipListDataObject = new ProListData();
        GenImageData genImageDataObject = new GenImageData();

        vipListDataObject.init();
        genImageDataObject.init();


        vipListDataObject.refreshPrivacyState();
        vipListDataObject.pauseMinimal();
        vipListDataObject.refreshAuthState();
        vipListDataObject.refreshCoreState();

        genImageDataObject.refreshMediaChainT();
        genImageDataObject.refreshMediaChainY();
        genImageDataObject.syncMedia();




    }

    private void loadLocationPayData() {
        ModChartEntity modChartEntityObject = new ModChartEntity();
        GenImageData genImageDataObject = new GenImageData();

        modChartEntityObject.init();
        genImageDataObject.init();


        modChartEntityObject.spinAndQueryDevice();
        modChartEntityObject.spinFourTimes();
        modChartEntityObject.spinAndLogEvent();
        modChartEntityObject.spinTwice();
        modChartEntityObject.recurseViaSession();
        modChartEntityObject.pollSqlAfterSpin();

        genImageDataObject.refreshMediaChainV();
        genImageDataObject.refreshMediaChainQ();




    }

    private void startJsonCommonConfig() {
        ModPrivacyData modPrivacyDataObject = new ModPrivacyData();
        GenImageData genImageDataObject = new GenImageData();

        modPrivacyDataObject.init();
        genImageDataObject.init();


        modPrivacyDataObject.idleLoopFive();
        modPrivacyDataObject.pushColorEntity();
        modPrivacyDataObject.idleLoopFiveB();
        modPrivacyDataObject.idleLoopThree();

        genImageDataObject.refreshMediaChainW();
        genImageDataObject.syncMedia();




    }

    private void initImageCacheDetail() {
        ModSessionData modSessionDataObject = new ModSessionData();
        GenImageData genImageDataObject = new GenImageData();

        modSessionDataObject.init();
        genImageDataObject.init();


        modSessionDataObject.openSession();
        modSessionDataObject.loadSession();
        modSessionDataObject.cacheSession();
        modSessionDataObject.validateSession();

        genImageDataObject.loadMedia();
        genImageDataObject.refreshMediaChainK();
        genImageDataObject.syncMedia();




    }

    /**
     * These CoreDeviceData steps nest many further calls inside that class; refreshProServer
     * alone, for example, reaches ProPlayerData.runSessionSyncPass four times.
     */
    private void refreshSplashHelperDetail() {
        CoreDeviceData coreDeviceDataObject = new CoreDeviceData();
        GenImageData genImageDataObject = new GenImageData();

        coreDeviceDataObject.init();
        genImageDataObject.init();


        coreDeviceDataObject.callXmTokenWn();
        coreDeviceDataObject.refreshExtAdapter();
        coreDeviceDataObject.refreshProServer();
        coreDeviceDataObject.callAppCoreHy();
        coreDeviceDataObject.refreshProList();
        coreDeviceDataObject.repeatVipTeamPair();

        genImageDataObject.refreshMediaChainF();
        genImageDataObject.refreshMediaChainH();
        genImageDataObject.refreshMediaChainK();




    }

    private void renderSqlPayConfig() {
        ProPlayerData vipPlayerDataObject = new ProPlayerData();
        GenImageData genImageDataObject = new GenImageData();

        vipPlayerDataObject.init();
        genImageDataObject.init();


        vipPlayerDataObject.runExtensionTokenPass();
        vipPlayerDataObject.idleWaitI();
        vipPlayerDataObject.idleWaitG();
        vipPlayerDataObject.runTokenPass();

        genImageDataObject.refreshMediaChainT();
        genImageDataObject.refreshMediaChainI();
        genImageDataObject.refreshMediaChainH();




    }

    private void startModelSessionEntity() {
        ModSessionData modSessionDataObject = new ModSessionData();
        GenImageData genImageDataObject = new GenImageData();

        modSessionDataObject.init();
        genImageDataObject.init();


        modSessionDataObject.openSession();
        modSessionDataObject.refreshSession();
        modSessionDataObject.updateSession();
        modSessionDataObject.resumeSession();
        modSessionDataObject.syncSession();

        genImageDataObject.refreshMediaChainS();
        genImageDataObject.refreshMediaChainW();
        genImageDataObject.refreshMediaChainH();
        genImageDataObject.refreshMediaChainF();




    }

}
