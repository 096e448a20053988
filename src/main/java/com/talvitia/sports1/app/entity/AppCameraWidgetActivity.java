/*
 * Drives a small screen whose layout and view ids are looked up by name at run time, so a resource
 * that is not found yields 0 and its view is skipped. onCreate runs twelve helper routines, each
 * building fresh local objects and calling init on them before their other methods, then wires an
 * action button and a retry button. The action button reads the input, checkbox, spinner and radio
 * group, runs one of two helpers, shows a summary, and stores type, mode and time in the
 * AppCameraWidgetActivity preferences file. After a short random delay it hides the progress view
 * again. onResume reruns one helper and shows the stored values, or idle when none are stored.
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

public class AppCameraWidgetActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for a name it cannot find. In that case the layout is only
        // logged, and onCreate goes on with each view lookup guarded against 0 ids and null views.
        int layoutId = getResources().getIdentifier("app_activity_camera_widget", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppCameraWidgetActivity", "Layout not found: app_activity_camera_widget");
        }
        // A null intent or an absent scene extra leaves scene null, which shows as default in the
        // log and the status text.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppCameraWidgetActivity", "AppCameraWidgetActivity created, scene=" + (scene != null ? scene : "default"));

        // All twelve helpers run synchronously on the main thread in this fixed order, before any
        // listener is attached.
        renderMediaHelperEntity();
        startContactApiEntity();
        setupLayoutSystemEntity();
        loadHomeServerInfo();
        setupModuleBaseDetail();
        processModelResultInfo();
        createUserSettingStatus();
        applyModelAdapterDetail();
        bindGroupPayCache();
        prepareCacheEntityStatus();
        startScoreManagerConfig();
        refreshListGridDetail();
        // Ids are resolved by name. rb_a and rb_b are never looked up as views; they are only
        // compared with the checked radio id.
        int resBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int resTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int resProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int resEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int resCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int resBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int resSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int resRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int resRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int resRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A 0 id skips the lookup and leaves the variable null. These finals are captured by the
        // click listeners below.
        final TextView tv = resTvStatus != 0 ? (TextView) findViewById(resTvStatus) : null;
        final View progress = resProgress != 0 ? findViewById(resProgress) : null;
        final EditText et = resEtInput != 0 ? (EditText) findViewById(resEtInput) : null;
        final CheckBox cb = resCbEnable != 0 ? (CheckBox) findViewById(resCbEnable) : null;
        final Spinner spType = resSpType != 0 ? (Spinner) findViewById(resSpType) : null;
        final RadioGroup rg = resRgMode != 0 ? (RadioGroup) findViewById(resRgMode) : null;
        // Lets the worker thread started on each click hand its view updates back to the main
        // thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file and keys that onResume reads.
        final SharedPreferences sp = getSharedPreferences("AppCameraWidgetActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // The spinner always offers the same three fixed choices.
            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }
        if (resBtnAction != 0) {
            View btnAction = findViewById(resBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent widgets fall back to an empty input, enable=false and type
                            // none.
                            String text = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            // With no radio group, modeId is -1, the same as a group with nothing
                            // checked. -1 matches neither button id and keeps "none".
                            int modeId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // For example, if the checked id equals the id resolved for rb_b, mode
                            // becomes B.
                            if (modeId == resRbA) {
                                mode = "A";
                            } else if (modeId == resRbB) {
                                mode = "B";
                            }
                            // The checkbox picks which helper runs: checked runs
                            // renderMediaHelperEntity and unchecked runs startContactApiEntity.
                            if (checked) {
                                renderMediaHelperEntity();
                            } else {
                                startContactApiEntity();
                            }
                            if (tv != null) {
                                // Example: input hi, checkbox on, beta selected and rb_a checked
                                // give Action: hi enable=true type=beta mode=A.
                                tv.setText("Action: " + text
                                        + " enable=" + checked
                                        + " type=" + type
                                        + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes asynchronously. last_action_ts is wall-clock
                            // milliseconds, so once any action is stored, the ts > 0 check in
                            // onResume passes.
                            sp.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. Math.random() is in [0, 1), so the
                            // cast adds 0 to 399 and the sleep lasts 200 to 599 ms; an interrupt
                            // only cuts it short, and the reset is still posted.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // View changes are posted to the main looper because views may
                                    // only be touched on the main thread. With overlapping clicks,
                                    // the first delay to end hides the progress view even while a
                                    // later action is still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("AppCameraWidgetActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Errors are only logged; any view or preference change made before
                            // the failure stays in place.
                            Log.w("AppCameraWidgetActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (resBtnRetry != 0) {
            View btnRetry = findViewById(resBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only startContactApiEntity and sets the status text; it
                            // leaves the progress view and the stored preferences untouched.
                            startContactApiEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppCameraWidgetActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate when the screen is first shown.
            // renderMediaHelperEntity therefore runs twice at launch, and the scene text set in
            // onCreate is replaced here by idle or the stored values.
            renderMediaHelperEntity();
            SharedPreferences sp = getSharedPreferences("AppCameraWidgetActivity", MODE_PRIVATE);
            // 0 is the default for an absent key and means no action has been stored yet.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id is resolved again because the view references from onCreate are local to that
            // method.
            int resTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = resTvStatus != 0 ? (TextView) findViewById(resTvStatus) : null;
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("AppCameraWidgetActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from a click with the checkbox checked, and from every onResume. Like
     * each helper below, it makes new local objects, calls init on both first and then calls the
     * rest in the order listed; nothing is kept after it returns.
     */
    private void renderMediaHelperEntity() {
        ExtBrowserEntity entity = new ExtBrowserEntity();
        GenImageData data = new GenImageData();
        entity.init();
        data.init();
        entity.recurseProList();
        entity.waitFiveMore();
        entity.pushProList();
        entity.idleWait5();
        entity.refreshDeviceState();
        entity.checkDeviceCore();
        data.refreshMediaChainB();
        data.refreshMediaChainS();
        data.refreshMediaChainQ();
        data.refreshMediaChainM();
    }

    /**
     * Called only from onCreate, as is every other helper except renderMediaHelperEntity and
     * startContactApiEntity.
     */
    private void setupLayoutSystemEntity() {
        ModChartEntity entity = new ModChartEntity();
        GenImageData data = new GenImageData();
        entity.init();
        data.init();
        entity.recurseViaAuxSession();
        entity.spinAndQueryDeviceData();
        entity.recurseViaUser();
        data.refreshMediaChainB();
        data.refreshMediaChainR();
    }

    private void loadHomeServerInfo() {
        ProExtensionData data = new ProExtensionData();
        GenImageData imgData = new GenImageData();
        data.init();
        imgData.init();
        data.loadExtensionConfig();
        data.syncExtensionState();
        data.refreshExtensionCache();
        data.checkExtensionStatus();
        data.updateExtensionIndex();
        data.clearExtensionQueue();
        imgData.refreshMediaChainT();
        imgData.refreshMediaChainC();
        imgData.refreshMediaChainQ();
    }

    private void setupModuleBaseDetail() {
        AppColorEntity entity = new AppColorEntity();
        GenImageData data = new GenImageData();
        entity.init();
        data.init();
        entity.syncXmExtension();
        entity.syncCore();
        entity.syncCoreDeviceAlt();
        data.refreshMediaChainU();
        data.refreshMediaChainI();
        data.refreshMediaChainS();
    }

    /**
     * Called from onCreate, from a click with the checkbox unchecked, and from the retry button.
     */
    private void startContactApiEntity() {
        ExtHelperEntity entity = new ExtHelperEntity();
        GenImageData data = new GenImageData();
        entity.init();
        data.init();
        entity.loadTeamData();
        entity.checkAuthState();
        entity.pullProList();
        data.refreshMediaChainL();
        data.refreshMediaChainG();
        data.refreshMediaChainI();
        data.refreshMediaChainK();
    }

    private void processModelResultInfo() {
        ModPrivacyData data = new ModPrivacyData();
        GenImageData imgData = new GenImageData();
        data.init();
        imgData.init();
        data.processServerData();
        data.runPrivacyBatchA();
        data.loadTextData();
        imgData.refreshMediaChainS();
        imgData.refreshMediaChainN();
    }

    private void createUserSettingStatus() {
        CoreTextData data = new CoreTextData();
        GenImageData imgData = new GenImageData();
        data.init();
        imgData.init();
        data.renderReportPage();
        data.checkAuthState();
        data.refreshSensorCache();
        data.loadHtmlEntry();
        imgData.refreshMediaChainK();
        imgData.refreshMediaChainA();
        imgData.refreshMediaChainB();
    }

    private void refreshListGridDetail() {
        AppDeviceData data = new AppDeviceData();
        GenImageData imgData = new GenImageData();
        data.init();
        imgData.init();
        data.syncReportSession();
        data.syncAuthCore();
        data.syncBrowserReport();
        data.idleSpinFive();
        data.refreshPrivacyEntity();
        imgData.refreshMediaChainS();
        imgData.refreshMediaChainO();
        imgData.refreshMediaChainT();
    }

    private void applyModelAdapterDetail() {
        ProListData data = new ProListData();
        GenImageData imgData = new GenImageData();
        data.init();
        imgData.init();
        data.refreshAdapterState();
        data.refreshProExtension();
        data.refreshTextCache();
        data.refreshBrowserState();
        imgData.refreshMediaChainJ();
        imgData.refreshMediaChainW();
        imgData.refreshMediaChainS();
        imgData.refreshMediaChainX();
    }

    private void startScoreManagerConfig() {
        AppLogEntity entity = new AppLogEntity();
        GenImageData data = new GenImageData();
        entity.init();
        data.init();
        entity.syncHelperTB();
        entity.syncSqlHH();
        entity.syncBrowserS9();
        entity.syncSessionMR();
        data.refreshMediaChainY();
        data.refreshMediaChainU();
        data.refreshMediaChainW();
    }

    private void prepareCacheEntityStatus() {
        CoreMapEntity entity = new CoreMapEntity();
        GenImageData data = new GenImageData();
        entity.init();
        data.init();
        entity.runMapF();
        entity.runMapG();
        entity.runMapD();
        data.refreshMediaChainQ();
        data.refreshMediaChainO();
    }

    private void bindGroupPayCache() {
        AppContactData data = new AppContactData();
        GenImageData imgData = new GenImageData();
        data.init();
        imgData.init();
        data.checkAuth();
        data.syncDeviceContacts();
        data.loadGroups();
        data.emptyContactsB();
        data.mergeBase();
        data.refreshContacts();
        imgData.refreshMediaChainS();
        imgData.refreshMediaChainA();
        imgData.refreshMediaChainE();
    }
}
