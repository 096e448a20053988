/*
 * Activity screen that builds its view from a layout looked up by name, runs sixteen private
 * helper routines once each, and then wires optional views to two click handlers. Each helper
 * creates its own GenChatEntity and one other object, calls init on both, and then calls a fixed
 * list of their methods. The action button reads the form views and runs one of two helpers,
 * chosen by the checkbox. It then saves the type, mode and a timestamp to private preferences and
 * shows a busy state that a background thread clears after a short delay. onResume reads those
 * preferences back to show the last action.
 */
package com.talvitia.sports.user.entity;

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
 * Declares no fields; every view reference is a local in onCreate that the listeners capture, so
 * the views are looked up again on each creation.
 */
public class VipPayAboutActivity extends Activity {
    private void refreshClientTextEntity() {
        AuxSettingData auxsetting = new AuxSettingData();
        GenChatEntity chat = new GenChatEntity();
        // Both objects get init before any other call, and every helper in this class keeps that
        // order.
        auxsetting.init();
        chat.init();
        auxsetting.runSplashFeedbackChain();
        auxsetting.runStyleChainAlt();
        auxsetting.runModBaseChain();
        chat.idleTickA();
        chat.runAdapterBatch();
        chat.idleTickH();
    }

    private void startScoreTeamInfo() {
        ModContactEntity modcontact = new ModContactEntity();
        GenChatEntity chat = new GenChatEntity();
        modcontact.init();
        chat.init();
        modcontact.flushProModel();
        modcontact.loadCoreList();
        modcontact.dispatchGenChat();
        chat.runNotifyBatch();
        chat.runSplashBatch();
    }

    private void syncNetworkFontInfo() {
        ProPayEntity vippay = new ProPayEntity();
        GenChatEntity chat = new GenChatEntity();
        vippay.init();
        chat.init();
        vippay.runChatSync();
        vippay.refreshImageQuota();
        vippay.runChartPayCycle();
        vippay.runCoreQuery();
        vippay.runCameraProfileCycle();
        chat.runAdapterBatch();
        chat.runSplashBatch();
        chat.idleTickB();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked,
     * so it runs at least twice on a normal launch.
     */
    private void prepareSortEntityConfig() {
        ProPayEntity vippay = new ProPayEntity();
        GenChatEntity chat = new GenChatEntity();
        vippay.init();
        chat.init();
        vippay.runLayoutPayCycle();
        vippay.runProfilePayCycle();
        vippay.runCorePayCycle();
        vippay.runCameraPayCycle();
        chat.runStyleBatch();
        chat.idleTickB();
        chat.runModelRelay();
    }

    private void initGroupSessionInfo() {
        GenNotifyEntity notify = new GenNotifyEntity();
        GenChatEntity chat = new GenChatEntity();
        notify.init();
        chat.init();
        notify.vipRoute();
        notify.imageRoute();
        notify.refreshTwice();
        notify.payRoute();
        notify.deviceRoute();
        notify.noopTick();
        chat.runAdapterBatch();
        chat.runSyncPass();
        chat.idleTickH();
        chat.runHelperBatch();
    }

    private void updateOrderProfileCache() {
        ProPayEntity vippay = new ProPayEntity();
        GenChatEntity chat = new GenChatEntity();
        vippay.init();
        chat.init();
        vippay.runVipPayCycle();
        vippay.runCorePayCycle();
        vippay.runChatSync();
        chat.runHelperRelay();
        chat.runCameraBatch();
        chat.runProfileRelay();
    }

    private void renderFeedbackFileConfig() {
        ProModelData prodata = new ProModelData();
        GenChatEntity chat = new GenChatEntity();
        prodata.init();
        chat.init();
        prodata.runImageCycle();
        prodata.runNetworkCycle();
        prodata.runModelProfileCycle();
        prodata.runSessionCycle();
        chat.idleTickB();
        chat.runProfileBatch();
    }

    private void setupFileMapList() {
        CoreGridData coregrid = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        coregrid.init();
        chat.init();
        coregrid.runSplashSequence();
        coregrid.idleF();
        coregrid.runViewSequence();
        coregrid.idleB();
        coregrid.runAppSequence();
        chat.runModelRelay();
        chat.runRelayPass();
        chat.idleTickI();
    }

    private void attachSocketEditEntity() {
        BaseCameraEntity basecamera = new BaseCameraEntity();
        GenChatEntity chat = new GenChatEntity();
        basecamera.init();
        chat.init();
        basecamera.reloadGenHelper();
        basecamera.refreshThemeData();
        basecamera.refreshDeviceData();
        basecamera.reloadImageData();
        chat.runImageBatch();
        chat.runSettingImageRelay();
        chat.idleTickG();
    }

    private void applyLoginMessageConfig() {
        BaseCameraEntity basecamera = new BaseCameraEntity();
        GenChatEntity chat = new GenChatEntity();
        basecamera.init();
        chat.init();
        basecamera.refreshGridData();
        basecamera.idleStep();
        basecamera.fetchClientData();
        basecamera.refreshThemeData();
        chat.runImageRelay();
        chat.idleTickI();
        chat.runHelperRelay();
    }

    private void applySplashStatusStatus() {
        XmViewData xmviewdata = new XmViewData();
        GenChatEntity chat = new GenChatEntity();
        xmviewdata.init();
        chat.init();
        xmviewdata.startViewCycle();
        xmviewdata.recurseBaseEntity();
        xmviewdata.refreshModelPairA();
        xmviewdata.idleLoopH();
        xmviewdata.refreshModelK5();
        xmviewdata.refreshImageM();
        chat.runImageRelay();
        chat.runSettingImageRelay();
    }

    private void applyLocationReportCache() {
        ProLayoutData prolayout = new ProLayoutData();
        GenChatEntity chat = new GenChatEntity();
        prolayout.init();
        chat.init();
        prolayout.idleChatStep();
        prolayout.refreshImageCache();
        prolayout.idleTail();
        prolayout.syncDeviceState();
        prolayout.syncViewData();
        prolayout.cycleListEntity();
        chat.idleTickH();
        chat.idleTickG();
    }

    private void setupServerImageCache() {
        ProMatchEntity promatch = new ProMatchEntity();
        GenChatEntity chat = new GenChatEntity();
        promatch.init();
        chat.init();
        promatch.syncModelData();
        promatch.syncMatchData();
        promatch.idleNetworkStep();
        chat.idleTickF();
        chat.runSplashBatch();
    }

    private void syncApiImageEntity() {
        ProMatchEntity promatch = new ProMatchEntity();
        GenChatEntity chat = new GenChatEntity();
        promatch.init();
        chat.init();
        promatch.syncJsonData();
        promatch.syncClientData();
        promatch.syncAdapterData();
        chat.runSplashRelay();
        chat.runImageBatch();
        chat.runListBatch();
        chat.idleTickI();
    }

    private void initProfileGridStatus() {
        ProPayEntity vippay = new ProPayEntity();
        GenChatEntity chat = new GenChatEntity();
        vippay.init();
        chat.init();
        vippay.runChatSync();
        vippay.runCoreQuery();
        vippay.runCameraSync();
        vippay.runDevicePayCycle();
        vippay.idlePayCycle();
        vippay.idleCameraPay();
        chat.runSettingRelay();
        chat.runAdapterBatch();
        chat.idleTickE();
    }

    /**
     * Called from onCreate, from the retry button, and from the action button when the checkbox is
     * unchecked.
     */
    private void refreshOrderConfigStatus() {
        GenNotifyEntity notify = new GenNotifyEntity();
        GenChatEntity chat = new GenChatEntity();
        notify.init();
        chat.init();
        notify.vipRoute();
        notify.syncTwice();
        notify.imageRoute();
        notify.triggerCameraRoute();
        chat.idleTickG();
        chat.runSplashBatch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the package has no layout of that name, so the result is
        // checked before setContentView.
        int layoutId = getResources().getIdentifier("vip_activity_pay_about", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Creation goes on without a content view, and later lookups by id then find nothing,
            // which is why each view below is null-checked.
            Log.e("VipPayAboutActivity", "Layout not found: vip_activity_pay_about");
        }

        // getStringExtra gives null when the extra is absent, and a null scene is shown as default
        // both here and in the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipPayAboutActivity", "VipPayAboutActivity created, scene=" + (scene != null ? scene : "default"));
        // All sixteen helpers run once each, in this fixed order, on the main thread before any
        // view is wired.
        prepareSortEntityConfig();
        refreshOrderConfigStatus();
        renderFeedbackFileConfig();
        refreshClientTextEntity();
        setupServerImageCache();
        setupFileMapList();
        startScoreTeamInfo();
        initProfileGridStatus();
        updateOrderProfileCache();
        applySplashStatusStatus();
        initGroupSessionInfo();
        attachSocketEditEntity();
        applyLoginMessageConfig();
        syncNetworkFontInfo();
        syncApiImageEntity();
        applyLocationReportCache();

        // Each id is resolved by name and is 0 when missing; btn_action and btn_retry are looked
        // up as views only inside their own blocks below.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are never looked up as views; they are only compared with the group's
        // checked id in the click handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView status = statusId != 0 ? findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? findViewById(inputId) : null;
        final CheckBox enableCheck = enableId != 0 ? findViewById(enableId) : null;
        final Spinner typeSpinner = typeId != 0 ? findViewById(typeId) : null;
        final RadioGroup modeGroup = modeId != 0 ? findViewById(modeId) : null;
        // A Handler on the main looper lets the background thread in the click handler pass UI
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file name and reads the keys that the action button
        // writes.
        final SharedPreferences prefs = getSharedPreferences("VipPayAboutActivity", Activity.MODE_PRIVATE);

        if (status != null) {
            // onResume runs after onCreate and sets this view again, so this scene text is
            // replaced right away.
            status.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The spinner has three fixed entries, and the selected one becomes the type that the
            // action button records.
            ArrayAdapter<String> typeAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            typeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(typeAdapter);
        }

        if (actionId != 0) {
            View action = findViewById(actionId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception in the handler is caught and logged with its message only,
                        // so the steps done before it stay as they are and the activity keeps
                        // running.
                        try {
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enableCheck != null && enableCheck.isChecked();
                            // type becomes none when the spinner is missing or has no selection.
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null ? typeSpinner.getSelectedItem().toString() : "none";
                            // -1 stands for a missing group, and getCheckedRadioButtonId also
                            // returns -1 when nothing is checked. Example: with rb_b checked the
                            // id matches rbBId and mode becomes B; with no group, -1 matches
                            // neither id and mode stays none.
                            int modeSel = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (modeSel == rbAId) {
                                mode = "A";
                            } else if (modeSel == rbBId) {
                                mode = "B";
                            }

                            // Exactly one of the two helpers runs on each click.
                            if (enabled) {
                                prepareSortEntityConfig();
                            } else {
                                refreshOrderConfigStatus();
                            }

                            if (status != null) {
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; onResume treats any last_action_ts
                            // above 0 as a recorded action.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The wait runs on a new thread so the UI thread is not blocked. Each
                            // click starts its own thread, so with quick repeated clicks the first
                            // thread to finish hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the sleep is 200 plus 0 to
                                        // 399, which gives 200 to 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only cuts the wait short, and the reset is
                                    // still posted; it goes through mainHandler because views must
                                    // be changed on the UI thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("VipPayAboutActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("VipPayAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            // Retry runs only refreshOrderConfigStatus and sets a fixed label; it leaves the
            // preferences and the progress view as they are.
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            refreshOrderConfigStatus();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipPayAboutActivity", "Retry failed: " + e.getMessage());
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
            // onResume runs after onCreate and again each time the screen comes back, so this
            // helper runs every time.
            prepareSortEntityConfig();
            android.content.SharedPreferences prefs = getSharedPreferences("VipPayAboutActivity", Activity.MODE_PRIVATE);
            // The default 0 means no action has been recorded in this preference file, and it
            // selects the idle text below.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is resolved again here because onCreate keeps it only as a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? findViewById(statusId) : null;
            if (status != null) {
                if (lastTs > 0) {
                    // Example: after a click with beta and mode A, this reads last=<that click's
                    // millis> type=beta mode=A.
                    status.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    status.setText("idle");
                }
            }
        } catch (Exception e) {
            // Failures are logged and not rethrown; super.onResume has already run by this point.
            Log.w("VipPayAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
