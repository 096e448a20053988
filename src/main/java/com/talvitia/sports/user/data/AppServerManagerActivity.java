/*
 * Shows a screen that looks up its layout and widgets by resource name and tolerates any of them
 * being absent. It runs nine setup routines in a fixed order on creation, and each routine builds
 * fresh helper objects. The action button reads the input, checkbox, spinner and radio group, runs
 * one of two routines, shows a summary and saves type, mode and time to SharedPreferences. A
 * worker thread then waits briefly and posts back to the main thread to reset the status. onResume
 * reads those saved values back into the status line.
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

public class AppServerManagerActivity extends Activity {

    /**
     * Like each helper below, this builds a new data object and a new ProSystemEntity on every
     * call and calls init on both before any other method.
     */
    private void applyLayoutSettingConfig() {
        AppDetailData detailData = new AppDetailData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        detailData.init();
        systemEntity.init();
        detailData.repeatAdapterBind();
        detailData.repeatPrivacyFlush();
        detailData.runDetailCheck();
        detailData.repeatLayoutSync();
        systemEntity.syncScoreRepeatedly();
        systemEntity.queryMainData();
    }

    private void bindHelperContactStatus() {
        GenScoreEntity scoreEntity = new GenScoreEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        scoreEntity.init();
        systemEntity.init();
        scoreEntity.loadScoreData();
        scoreEntity.syncScoreData();
        scoreEntity.refreshScoreData();
        systemEntity.syncScoreRepeatedly();
        systemEntity.syncWidgetDetail();
        systemEntity.loadVipData();
        systemEntity.refreshAuthWeb();
    }

    private void buildUserMediaEntity() {
        XmApiData apiData = new XmApiData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        apiData.init();
        systemEntity.init();
        apiData.runScoreCheck();
        apiData.runMainCheck();
        apiData.runInfoLoop();
        apiData.warmUpTwo();
        apiData.runWidgetCheck();
        systemEntity.waitLoop();
        systemEntity.syncAdapterRepeatedly();
    }

    private void createVideoUserInfo() {
        AuxServerData serverData = new AuxServerData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        serverData.init();
        systemEntity.init();
        serverData.repeatInfoSync();
        serverData.callStyleChain();
        serverData.callNetworkChain();
        serverData.callAppDetailChain();
        serverData.callScoreChain();
        systemEntity.queryResults();
        systemEntity.idleLoop();
        systemEntity.syncScoreRepeatedly();
        systemEntity.refreshDbEntry();
    }

    private void fetchSplashSensorDetail() {
        CoreStyleEntity styleEntity = new CoreStyleEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        styleEntity.init();
        systemEntity.init();
        styleEntity.loadStyleData();
        styleEntity.syncStyleData();
        styleEntity.refreshStyleData();
        styleEntity.checkStyleData();
        styleEntity.applyStyleData();
        systemEntity.loadServerInfo();
        systemEntity.idleTickTwo();
        systemEntity.refreshAdapterDeep();
        systemEntity.syncInfoRepeatedly();
    }

    private void initSocketManagerInfo() {
        CoreSocketData socketData = new CoreSocketData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        socketData.init();
        systemEntity.init();
        socketData.loadSocketData();
        socketData.syncSocketData();
        socketData.refreshSocketData();
        systemEntity.runSystemCheck();
        systemEntity.refreshCoreMain();
        systemEntity.idleTickTwo();
        systemEntity.refreshDbEntry();
    }

    /**
     * Runs on creation, from the action button when the checkbox is ticked, and on every resume.
     */
    private void prepareSystemNetworkConfig() {
        ModAuthEntity authEntity = new ModAuthEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        authEntity.init();
        systemEntity.init();
        authEntity.runApiAuthCycle();
        authEntity.runExtAuthCycle();
        authEntity.runDetailInfoAuthCycle();
        authEntity.runFilterAuthCycle();
        authEntity.runUserExtAuthCycle();
        authEntity.runDetailGenAuthCycle();
        systemEntity.idleSync();
        systemEntity.refreshViewModel();
    }

    private void refreshWebLayoutEntity() {
        VipSocketData socketData = new VipSocketData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        socketData.init();
        systemEntity.init();
        socketData.runVipXwCycle();
        socketData.runResultLoop();
        socketData.runCoreMainCycle();
        systemEntity.refreshAuthRepeatedly();
        systemEntity.loadStyleInfo();
        systemEntity.refreshAuthWeb();
    }

    private void syncCacheConfigInfo() {
        ProMapEntity mapEntity = new ProMapEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        mapEntity.init();
        systemEntity.init();
        mapEntity.idleTwo();
        mapEntity.fetchPrivacyTwice();
        mapEntity.refreshSettingTwice();
        mapEntity.applyStyleTwice();
        systemEntity.refreshWebStatus();
        systemEntity.idleSync();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. In that case no content view is
        // set, and every later findViewById lookup falls through to null.
        int layoutRes = getResources().getIdentifier("app_activity_server_manager", "layout", getPackageName());
        if (layoutRes != 0) {
            setContentView(layoutRes);
        } else {
            Log.e("AppServerManagerActivity", "Layout not found: app_activity_server_manager");
        }

        // scene is null when the intent lacks the extra or there is no intent. The log and the
        // status text both show "default" in that case.
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppServerManagerActivity", "AppServerManagerActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread, before any view is wired up, in this fixed
        // order.
        prepareSystemNetworkConfig();
        buildUserMediaEntity();
        syncCacheConfigInfo();
        initSocketManagerInfo();
        fetchSplashSensorDetail();
        refreshWebLayoutEntity();
        createVideoUserInfo();
        bindHelperContactStatus();
        applyLayoutSettingConfig();

        // Each id is 0 when the name is not in the resources. The checks below use 0 to skip the
        // lookup.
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

        // Any of these can be null, from a 0 id or a view absent from the layout, so every later
        // use is guarded.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper, so work posted from the worker thread below runs where views
        // may be touched.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preference file that onResume reads. The keys written are last_type, last_mode and
        // last_action_ts.
        final SharedPreferences sp = getSharedPreferences("AppServerManagerActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs after onCreate and sets this view again, so this text is soon
            // replaced.
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // These three fixed labels are the only values type can take besides "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to an empty input, an unticked box and
                            // "none" for type and mode.
                            String inputVal = (et != null) ? et.getText().toString() : "";
                            boolean isChecked = (cb != null) && cb.isChecked();

                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }

                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, which
                            // leaves mode "none". A missing group gives -1 too, which matches
                            // neither rbAId nor rbBId.
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox picks exactly one of the two routines for each click.
                            if (isChecked) {
                                prepareSystemNetworkConfig();
                            } else {
                                buildUserMediaEntity();
                            }

                            // For input "x", a ticked box, "beta" and the first radio button, this
                            // shows "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + isChecked + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last action
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Sleeps off the main thread so the click returns at once. The delay
                            // is 200 plus a value from 0 to 399, so between 200 and 599 ms.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException e) {}
                                    // The reset must run on the main thread, so it is posted
                                    // through mainHandler rather than done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("AppServerManagerActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the click is logged and does not propagate. When
                            // getMessage is null, the log reads "Action failed: null".
                            Log.w("AppServerManagerActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View r = findViewById(btnRetryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs the same routine as the unticked-checkbox branch of the
                            // action button, whatever the widgets hold.
                            buildUserMediaEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("AppServerManagerActivity", "Retry failed: " + ex.getMessage());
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
            // Also runs on the first resume after onCreate, so a fresh launch runs this routine
            // twice.
            prepareSystemNetworkConfig();

            // restore last action UI
            SharedPreferences sp = getSharedPreferences("AppServerManagerActivity", MODE_PRIVATE);
            // A stored time of 0 (the default when nothing was saved) is treated as "never", and
            // the view shows "idle".
            long lastTs = sp.getLong("last_action_ts", 0);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // For example, after one action with "beta" and "A", this reads "last=<millis>
                // type=beta mode=A".
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception ex) {
            // Failures here are logged at warning level so that the resume itself still completes.
            Log.w("AppServerManagerActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
