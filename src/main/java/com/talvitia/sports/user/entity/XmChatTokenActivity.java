/*
 * An Android screen that loads its layout and views by resource name, runs fourteen private setup
 * helpers in a fixed order, and wires an action button and a retry button. Each helper creates a
 * fresh entity object plus a GenChatEntity, calls init on both, then calls a set list of their
 * methods. The action button reads the input controls, reruns one of two helpers depending on the
 * checkbox, and shows a progress view that a worker thread hides again after a short delay. The
 * last type, mode and timestamp go to the private "XmChatTokenActivity" preferences file, which
 * onResume reads back into the status text.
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

public class XmChatTokenActivity extends Activity {
    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and from every
     * onResume. Each call builds new AuxAdapterData and GenChatEntity objects and calls init on
     * both before any other method on them.
     */
    private void loadStatusAudioData() {
        AuxAdapterData entity = new AuxAdapterData();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.updateModelChain();
        entity.modelRefreshShort();
        entity.imageLoopSelf();
        genEntity.runNotifyBatch();
        genEntity.runProfileRelay();
        genEntity.runImageRelay();
    }

    /**
     * Shared by the action button (checkbox unchecked) and the retry button, so it can run many
     * times per screen. Each run starts from newly built ModSessionEntity and GenChatEntity
     * objects.
     */
    private void applyListJsonEntity() {
        ModSessionEntity entity = new ModSessionEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.relayEditOnce();
        entity.relayChatFromContact();
        entity.relayContactTwice();
        genEntity.idleTickG();
        genEntity.runRelayPass();
        genEntity.runModelRelay();
        genEntity.idleTickE();
    }

    /**
     * Runs only once, from onCreate, with the same new-objects-then-init pattern as the other
     * helpers.
     */
    private void updatePayJsonInfo() {
        ExtNetworkData entity = new ExtNetworkData();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.idleTick();
        entity.refreshSettingCache();
        entity.bridgeCameraDevice();
        entity.notifyStatusLoop();
        genEntity.runChatRelay();
        genEntity.idleTickB();
    }

    private void fetchMatchClientConfig() {
        ModJsonEntity entity = new ModJsonEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.relayEditFromDevice();
        entity.relayNotifyFromClient();
        entity.idleH();
        entity.relayDeviceFromModelTwo();
        genEntity.runProfileBatch();
        genEntity.runHelperRelay();
        genEntity.runNetworkBatch();
    }

    /**
     * Like bindCoreEntityEntity, this builds a CoreAppEntity, but each helper makes its own
     * instance, so the two calls share no object.
     */
    private void applyAppHomeData() {
        CoreAppEntity entity = new CoreAppEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.runFeedbackContactStep();
        entity.runSettingCheckTwice();
        entity.runHelperChain();
        entity.runVipEditChain();
        entity.runStyleStep();
        entity.runAuxChain();
        genEntity.idleTickE();
        genEntity.idleTickB();
        genEntity.idleTickI();
        genEntity.runCameraBatch();
    }

    private void prepareApiNetworkDetail() {
        AuxSettingData entity = new AuxSettingData();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.runModelChainTwice();
        entity.idleLoopTwo();
        entity.runNetworkChain();
        entity.runCoreListSingle();
        entity.runLayoutChain();
        genEntity.runRelayPass();
        genEntity.runHelperRelay();
        genEntity.runSyncPass();
    }

    private void startSocketClientInfo() {
        BaseFeedbackEntity entity = new BaseFeedbackEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.flushModelData();
        entity.collectHelperData();
        entity.prepareSplash();
        entity.startCameraCheck();
        entity.pollClientData();
        entity.syncPayState();
        genEntity.runSettingRelay();
        genEntity.runListBatch();
        genEntity.runSettingImageRelay();
    }

    private void startTextSensorData() {
        VipEditEntity entity = new VipEditEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.syncGridTwice();
        entity.syncModelChain();
        entity.syncSettingsTwice();
        entity.syncAppTwice();
        entity.pauseRound();
        entity.idleTick();
        genEntity.runDeviceBatch();
        genEntity.runPayBatch();
        genEntity.runNotifyBatch();
        genEntity.idleTickC();
    }

    private void bindCoreEntityEntity() {
        CoreAppEntity entity = new CoreAppEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.runListChain();
        entity.runListSyncChain();
        entity.runMatchStep();
        entity.runImageStep();
        genEntity.runSyncPass();
        genEntity.idleTickF();
        genEntity.runDeviceBatch();
    }

    private void prepareStyleAboutCache() {
        AppImageData entity = new AppImageData();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.idleCycleJ();
        entity.idleCycleH();
        entity.runCycleFourteen();
        entity.idleCycleI();
        entity.runCycleThirtyOne();
        entity.runCycleTwentyFour();
        genEntity.runStyleBatch();
        genEntity.runSplashRelay();
    }

    private void applyGuideGroupCache() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.syncZsSettings();
        entity.loadProPayChat();
        entity.sendModJsonChat();
        entity.pollDeviceChat();
        entity.emptyChatStep1();
        entity.loadImageChat();
        genEntity.runImageBatch();
        genEntity.runModelRelay();
        genEntity.idleTickI();
    }

    private void applyFeedbackWebStatus() {
        ModContactEntity entity = new ModContactEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.loadCoreList();
        entity.dispatchGenChat();
        entity.pollXmDevice();
        entity.updateProSetting();
        entity.flushVipEditState();
        genEntity.runBaseRelay();
        genEntity.runNetworkBatch();
        genEntity.idleTickC();
        genEntity.runSyncPass();
    }

    private void refreshFontHelpDetail() {
        ProLayoutData entity = new ProLayoutData();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.idleModelStep();
        entity.updateHelperData();
        entity.refreshImageCache();
        entity.idleChatStep();
        entity.syncHelperData();
        genEntity.idleTickF();
        genEntity.idleTickG();
    }

    private void applyFileEditConfig() {
        CoreListEntity entity = new CoreListEntity();
        GenChatEntity genEntity = new GenChatEntity();
        entity.init();
        genEntity.init();
        entity.idleWaitC();
        entity.flushProfileA();
        entity.flushEditA();
        entity.flushAdapterA();
        entity.flushJsonA();
        genEntity.idleTickB();
        genEntity.runRelayPass();
        genEntity.idleTickF();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier resolves the layout by name at runtime and returns 0 when no layout of
        // that name exists, so 0 is the not-found value tested below.
        int layoutId = getResources().getIdentifier("xm_activity_chat_token", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // With no layout the activity keeps running without a content view. Every later view
            // lookup is guarded, so the missing views simply stay null.
            Log.e("XmChatTokenActivity", "Layout not found: xm_activity_chat_token");
        }
        // The scene extra is optional. A missing intent or extra leaves it null, which is logged
        // and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmChatTokenActivity", "XmChatTokenActivity created, scene=" + (scene != null ? scene : "default"));

        // All fourteen helpers run here on the main thread before any view is looked up or any
        // listener is attached.
        loadStatusAudioData();
        applyListJsonEntity();
        updatePayJsonInfo();
        fetchMatchClientConfig();
        applyAppHomeData();
        prepareApiNetworkDetail();
        startSocketClientInfo();
        startTextSensorData();
        bindCoreEntityEntity();
        prepareStyleAboutCache();
        applyGuideGroupCache();
        applyFeedbackWebStatus();
        refreshFontHelpDetail();
        applyFileEditConfig();

        // Each id is resolved by name. A result of 0 means the resource is absent, and the
        // matching view reference below stays null.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the checked radio button id. They are never used to
        // look up views.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the layout uses these widget types. A view is null when its id is 0 or
        // when the current layout does not contain it.
        final TextView status = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner type = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup mode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is used in onResume, which is how the last action survives leaving
        // and returning to the screen.
        final SharedPreferences prefs = getSharedPreferences("XmChatTokenActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene == null ? "default" : scene);
        }
        if (type != null) {
            // The spinner always offers the three fixed strings "alpha", "beta" and "gamma", so
            // typeValue is one of these whenever an item is selected.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item,
                new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View actionButton = findViewById(btnActionId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Each missing control falls back to a default: empty text, unchecked,
                        // "none" type and checked id -1.
                        String value = input != null ? input.getText().toString() : "";
                        boolean enabled = enable != null && enable.isChecked();
                // getSelectedItem can return null, for example when nothing is selected. That
                // case, or a missing spinner, gives "none".
                String typeValue = (type != null && type.getSelectedItem() != null) ? type.getSelectedItem().toString() : "none";
                int checkedId = mode != null ? mode.getCheckedRadioButtonId() : -1;
                // An example: if the checked id equals rbAId the mode is "A", and if it equals
                // rbBId it is "B". When no radio button is checked, getCheckedRadioButtonId
                // returns -1, which matches neither name-resolved id and gives "none".
                String modeValue = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                // The checkbox chooses which helper reruns. Checked runs loadStatusAudioData, and
                // unchecked runs applyListJsonEntity.
                if (enabled) {
                    loadStatusAudioData();
                } else {
                    applyListJsonEntity();
                }
                if (status != null) {
                            status.setText("Action: " + value + " enable=" + enabled + " type=" + typeValue + " mode=" + modeValue);
                }
                        // The progress view stays visible until the posted runnable below hides it
                        // again.
                        if (progress != null) {
                            progress.setVisibility(View.VISIBLE);
                }
                        // apply() queues the write without blocking the click. The timestamp is in
                        // milliseconds, so it is positive, which is what onResume tests to tell a
                        // recorded action from none.
                        prefs.edit()
                            .putString("last_type", typeValue)
                            .putString("last_mode", modeValue)
                            .putLong("last_action_ts", System.currentTimeMillis())
                            .apply();
                        // Wait a short random delay off the main thread, then reset the status there
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Math.random() is in [0, 1), so the product is in [0, 400)
                                    // and truncates to 0–399. The sleep is therefore 200 to 599
                                    // ms. An interrupt only cuts the wait short, and the reset
                                    // still follows.
                                    Thread.sleep(200 + (int) (Math.random() * 400));
                                } catch (InterruptedException e) {
                                    // ignore
                                }
                                // Views must be changed on the main thread, so the reset is posted
                                // through mainHandler instead of being done in this worker thread.
                                // Rapid repeated clicks start one thread each, and each posts its
                                // own reset.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (status != null) {
                                            status.setText("XmChatTokenActivity ready");
                                        }
                                        if (progress != null) {
                                            progress.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // This catch covers only the synchronous part of the click. Anything
                        // thrown inside the worker thread or the posted runnable runs on another
                        // call stack and is not caught here.
                        Log.w("XmChatTokenActivity", "Action failed: " + e.getMessage());
                    }
                }
                });
        }
        }

        // Retry reruns only applyListJsonEntity and sets the status text. It does not touch the
        // progress view or the stored preferences.
        if (btnRetryId != 0) {
            View retryButton = findViewById(btnRetryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    applyListJsonEntity();
                            if (status != null) {
                        status.setText("Retry");
                    }
                } catch (Exception e) {
                    Log.w("XmChatTokenActivity", "Retry failed: " + e.getMessage());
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
            // onResume follows onCreate on first start, so loadStatusAudioData runs twice then,
            // and once more each time the screen returns to the foreground.
            loadStatusAudioData();
            SharedPreferences prefs = getSharedPreferences("XmChatTokenActivity", MODE_PRIVATE);
            // The default of 0 stands for "no action stored yet". Any stored click timestamp is
            // larger than that.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The views found in onCreate were local to it, so the status view is resolved again
            // here by name, with the same 0 and null guards.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // The status text set in onCreate is overwritten here right away. After a stored
                // click it reads "last=<ts> type=beta mode=A", for example, and otherwise it reads
                // "idle".
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            // Failures in the helper or the lookups are only logged, so the resume itself still
            // completes.
            Log.w("XmChatTokenActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
