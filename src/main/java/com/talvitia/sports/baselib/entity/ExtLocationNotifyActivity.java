/*
 * Builds a screen whose views are found by resource name at runtime and wires two buttons to a
 * fixed set of private helper routines. onCreate runs ten routines in a fixed order, and each one
 * creates fresh objects, calls init on them, then runs a fixed sequence of their methods, so this
 * activity keeps no state between runs. The action button reads the input, checkbox, spinner and
 * radio group, picks a routine based on the checkbox, shows a summary and saves type, mode and
 * time to a private preferences file. It then resets the status after a short delay, using a
 * background thread and a main-thread Handler. onResume reads that same file back into the status
 * text.
 */
package com.talvitia.sports.baselib.entity;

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
 * Holds no fields: every view, handler and preference object is local to onCreate or onResume, and
 * the click listeners reach them only through the final locals they capture.
 */
public class ExtLocationNotifyActivity extends Activity {
    /**
     * Creates a new AppReportData and BaseVideoEntity on every call and calls init on both before
     * anything else, then makes the report calls before the video calls. onResume and a click with
     * the checkbox ticked both invoke it, so it runs again on each resume and each such click.
     */
    private void buildSystemGroupInfo() {AppReportData reportData =  new AppReportData();BaseVideoEntity videoEntity =  new BaseVideoEntity();reportData.init();videoEntity.init();reportData.reportStartup();reportData.reportSync();reportData.reportFlush();videoEntity.syncCoreStatusFlow();videoEntity.syncProDetailFlow();}

    /**
     * Uses its own fresh VipApiEntity and BaseVideoEntity with init first. It is called from
     * onCreate, from the action button when the checkbox is unticked or absent, and from the retry
     * button.
     */
    private void bindServerGraphInfo() {VipApiEntity apiEntity =  new VipApiEntity();BaseVideoEntity videoEntity =  new BaseVideoEntity();apiEntity.init();videoEntity.init();apiEntity.runListSync();apiEntity.runReportCycle();apiEntity.runAuthSync();apiEntity.runNotifySync();apiEntity.runAuthIdle();videoEntity.syncModNotifyState();videoEntity.idleTickSix();videoEntity.syncCoreStatusFlow();videoEntity.syncGenManagerState();}

    /**
     * Runs only from onCreate. Like every routine here it builds its own instances, so the order
     * of its calls matters only within one call.
     */
    private void bindBrowserFilterList() {GenExtensionData extensionData =  new GenExtensionData();BaseVideoEntity videoEntity =  new BaseVideoEntity();extensionData.init();videoEntity.init();extensionData.runFileSyncBurst();extensionData.runPaymentBurst();extensionData.runNotifyBurst();videoEntity.syncGenManagerState();videoEntity.syncVipApiState();videoEntity.syncCorePayFlow();videoEntity.syncAuxChatFlow();}

    private void syncGroupApiEntity() {AuxNetworkEntity networkEntity =  new AuxNetworkEntity();BaseVideoEntity videoEntity =  new BaseVideoEntity();networkEntity.init();videoEntity.init();networkEntity.relayAuth();networkEntity.relayChat();networkEntity.relayTheme2();networkEntity.relayAbout2();videoEntity.syncCorePayState();videoEntity.syncXmDbState();}

    private void startMessageLayoutEntity() {GenNotifyData notifyData =  new GenNotifyData();BaseVideoEntity videoEntity =  new BaseVideoEntity();notifyData.init();videoEntity.init();notifyData.loadNotifyGroup();notifyData.scheduleNotify();notifyData.flushNotifyQueue();notifyData.clearNotifyCache();notifyData.dispatchNotify();videoEntity.syncGenExtensionFlow();videoEntity.syncXmSystemFlow();videoEntity.syncModXmlState();}

    private void startColorAdapterList() {GenExtensionData extensionData =  new GenExtensionData();BaseVideoEntity videoEntity =  new BaseVideoEntity();extensionData.init();videoEntity.init();extensionData.runAuthBurst();extensionData.runUserBurst();extensionData.runPaymentDataBurst();extensionData.runNotifyBurst();extensionData.runFeedbackBurst();videoEntity.syncXmSettingState();videoEntity.idleTickFive();videoEntity.syncVipAuthFlowThree();}

    private void renderThemeMessageList() {XmUserEntity userEntity =  new XmUserEntity();BaseVideoEntity videoEntity =  new BaseVideoEntity();userEntity.init();videoEntity.init();userEntity.loadUserTheme();userEntity.applyUserColor();userEntity.refreshUserList();videoEntity.syncCoreStatusFlowTwo();videoEntity.syncVipAuthFlowThree();videoEntity.syncAuxChatFlow();videoEntity.syncVipApiState();}

    private void startTextHelperData() {XmUserEntity userEntity =  new XmUserEntity();BaseVideoEntity videoEntity =  new BaseVideoEntity();userEntity.init();videoEntity.init();userEntity.readUserName();userEntity.writeUserName();userEntity.resetUserName();userEntity.formatUserName();userEntity.trimUserName();userEntity.cacheUserName();videoEntity.syncCorePayState();videoEntity.syncVipThemeFlow();}

    private void bindContactResultDetail() {ModChatData chatData =  new ModChatData();BaseVideoEntity videoEntity =  new BaseVideoEntity();chatData.init();videoEntity.init();chatData.resumeChatPolling();chatData.restartChatSession();chatData.prepareChatSession();chatData.notifyChatSplash();chatData.pauseChatWorker();chatData.loadChatPlayer();videoEntity.syncVipSplashFlowOne();videoEntity.syncXmDbFlow();videoEntity.syncModXmlFlow();}

    private void updateProfileDeviceDetail() {ModFileEntity fileEntity =  new ModFileEntity();BaseVideoEntity videoEntity =  new BaseVideoEntity();fileEntity.init();videoEntity.init();fileEntity.purgeFileCache();fileEntity.rotateFileSegment();fileEntity.retryFileUpload();fileEntity.checkFileLock();videoEntity.syncProDetailFlow();videoEntity.syncCorePayState();videoEntity.syncVipSplashFlowOne();}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Looks up the layout by name. getIdentifier returns 0 when no such resource exists; then
        // no content view is set, later findViewById calls find nothing, and every view below
        // stays null.
        int layoutId = getResources().getIdentifier("ext_activity_location_notify", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtLocationNotifyActivity", "Layout not found: ext_activity_location_notify");
        }
        
        // The scene extra is optional. A missing intent or extra leaves it null, which shows as
        // "default" in both the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtLocationNotifyActivity", "ExtLocationNotifyActivity created, scene=" + (scene != null ? scene : "default"));

        // These ten routines run synchronously on the main thread, in this order, before any view
        // is wired up. Nothing catches exceptions around them, so anything they throw propagates
        // out of onCreate.
        buildSystemGroupInfo();
        bindServerGraphInfo();
        bindBrowserFilterList();
        syncGroupApiEntity();
        startMessageLayoutEntity();
        startColorAdapterList();
        renderThemeMessageList();
        startTextHelperData();
        bindContactResultDetail();
        updateProfileDeviceDetail();

        // Each id is resolved by name and is 0 when the layout lacks it; a 0 id skips the lookup,
        // so a missing view becomes null.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Compared below against the group's checked id. When no button is checked, or the group
        // is missing, that id is View.NO_ID (-1), which matches neither, so mode stays "none".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Declared final so the anonymous listeners and the posted Runnable can capture them.
        // Every later use checks for null, since any of these views may be missing.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the delayed reset, which runs on a worker thread, can hand
        // its view changes back to the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name and keys that onResume reads; MODE_PRIVATE limits the file to
        // this app.
        final SharedPreferences prefs = getSharedPreferences("ExtLocationNotifyActivity", Context.MODE_PRIVATE);

        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Three fixed entries. With no user choice the spinner reports the first one, so type
            // is "alpha" unless the spinner is missing or reports no item, in which case it is
            // "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";
                            String mode = "none";
                            int modeId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (modeId == rbAId) mode = "A";
                            else if (modeId == rbBId) mode = "B";

                            // Example: with input "hi", the box ticked, "beta" chosen and rb_a
                            // checked, this runs buildSystemGroupInfo and shows "Action: hi
                            // enable=true type=beta mode=A".
                            if (enabled) {
                                buildSystemGroupInfo();
                            } else {
                                bindServerGraphInfo();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() writes asynchronously and returns at once. The millisecond
                            // timestamp is what onResume later tests against 0 to choose between
                            // showing the last action and "idle".
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so rapid clicks schedule several
                            // resets, each of which sets the ready text and hides the progress
                            // view when it fires.
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the product truncates to
                                        // 0..399 and the pause lasts 200 to 599 ms. An interrupt
                                        // just ends the pause early, and the reset still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (tv != null) tv.setText("ExtLocationNotifyActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures during the click itself land here; anything thrown
                            // later on the worker thread or in the posted Runnable is outside this
                            // try.
                            Log.w("ExtLocationNotifyActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Re-runs the same routine as an unticked action click, but saves
                            // nothing to preferences and leaves the progress view as it is.
                            bindServerGraphInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ExtLocationNotifyActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first launch, so buildSystemGroupInfo runs once
            // more then, and the text set here replaces the scene text shown during creation.
            buildSystemGroupInfo();
            SharedPreferences prefs = getSharedPreferences("ExtLocationNotifyActivity", Context.MODE_PRIVATE);
            // 0 is the default for a missing key and means no action has been saved yet. After one
            // action with type "gamma" and mode "B", the text reads "last=<millis> type=gamma
            // mode=B"; otherwise it reads "idle".
            long last = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate's locals are out of scope here.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(last > 0 ? ("last=" + last + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtLocationNotifyActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
