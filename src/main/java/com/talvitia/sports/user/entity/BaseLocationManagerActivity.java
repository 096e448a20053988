/*
 * An Android screen that loads its layout and widgets by resource name at runtime, runs fifteen
 * private routines in a fixed order when it is created, and keeps the last action in shared
 * preferences. Each routine builds new objects, calls init on them, then calls a fixed series of
 * their methods. The class itself holds no fields. onCreate also wires an action button that reads
 * the input, checkbox, spinner and radio group and runs one of two routines depending on the
 * checkbox. The action button then shows the choices, stores type, mode and a timestamp, and
 * clears the status after a delay on a background thread. onResume runs one routine again and
 * shows the stored values, so what it prints depends on what the action button last wrote.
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
 * Every view, id and preference handle is a local of onCreate, captured as final by the listeners,
 * or looked up again in onResume.
 */
public class BaseLocationManagerActivity extends Activity {
    /**
     * Runs at start, from the retry button, and from the action button when the checkbox is
     * unchecked. Each call builds a new AppThemeEntity and GenChatEntity, so repeated calls do not
     * share these instances.
     */
    private void bindClientFontEntity() {
        AppThemeEntity entity = new AppThemeEntity();
        GenChatEntity helper = new GenChatEntity();
        // init is called on both objects before any of their other methods, and every routine in
        // this class keeps this order.
        entity.init();
        helper.init();
        entity.notifyChatEntity();
        entity.idleGridCycle();
        entity.chainGridBrowse();
        entity.chainVipEdit();
        helper.runNotifyBatch();
        helper.idleTickA();
        helper.runSettingImageRelay();
        helper.idleTickD();
    }

    /**
     * Second to last of the routines run by onCreate, and not called from anywhere else in this
     * class.
     */
    private void bindDbImageList() {
        ModSessionEntity manager = new ModSessionEntity();
        GenChatEntity helper = new GenChatEntity();
        manager.init();
        helper.init();
        manager.relayImageFromDevice();
        manager.relayClientFromFeed();
        manager.relayViewFromBase();
        manager.relayChatFromContact();
        manager.relayThemeFromFeed();
        manager.relayEditOnce();
        helper.runRelayPass();
        helper.runCameraBatch();
    }

    /**
     * Uses its own CoreAppEntity instance, separate from the one in renderAppTextList, and calls a
     * different set of its methods.
     */
    private void bindLoginOrderConfig() {
        CoreAppEntity entity = new CoreAppEntity();
        GenChatEntity helper = new GenChatEntity();
        entity.init();
        helper.init();
        entity.runCameraChain();
        entity.runGenHelperChain();
        entity.spinEmptyTwo();
        helper.runProfileBatch();
        helper.idleTickF();
        helper.runStyleBatch();
        helper.runPayBatch();
    }

    private void buildMediaLocationStatus() {
        CoreGridData data = new CoreGridData();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.runSplashSequence();
        data.runModelSequenceC();
        data.runViewSequence();
        data.runCameraSequence();
        helper.runProfileBatch();
        helper.runAdapterBatch();
        helper.runWarmupCycle();
    }

    private void buildServerExtensionEntity() {
        XmViewData data = new XmViewData();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.idleLoopB();
        data.refreshThemeSingle();
        data.refreshSettingPair();
        helper.runHelperRelay();
        helper.runNotifyBatch();
        helper.runStyleBatch();
        helper.idleTickE();
    }

    private void buildWidgetFontCache() {
        ProSettingEntity entity = new ProSettingEntity();
        GenChatEntity helper = new GenChatEntity();
        entity.init();
        helper.init();
        entity.payOnce();
        entity.refreshListOnce();
        entity.refreshListTwice();
        entity.refreshDeviceTwice();
        entity.syncCameraTwice();
        helper.runSplashRelay();
        helper.idleTickA();
        helper.idleTickH();
        helper.idleTickG();
    }

    private void initCameraManagerList() {
        ModBaseEntity service = new ModBaseEntity();
        GenChatEntity helper = new GenChatEntity();
        service.init();
        helper.init();
        service.waitFiveCycles();
        service.prepareGenHelper();
        service.refreshXmView();
        service.flushVipEdit();
        helper.runChatRelay();
        helper.idleTickH();
        helper.runAdapterBatch();
    }

    private void initSocketHtmlConfig() {
        ProMatchEntity entity = new ProMatchEntity();
        GenChatEntity helper = new GenChatEntity();
        entity.init();
        helper.init();
        entity.idleDeviceStep();
        entity.refreshLayoutState();
        entity.syncNetworkData();
        entity.syncAdapterData();
        entity.syncChartData();
        helper.idleTickG();
        helper.runProfileBatch();
        helper.runCameraBatch();
        helper.runSyncPass();
    }

    private void processProfileImageList() {
        VipProfileData data = new VipProfileData();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.chainViewJson();
        data.chainAdapterCache();
        data.chainHelperData();
        data.refreshJsonPair();
        data.chainFeedbackGrid();
        helper.idleTickD();
        helper.runStyleBatch();
        helper.runSplashRelay();
    }

    private void refreshDeviceApiEntity() {
        AuxSettingData data = new AuxSettingData();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.runSettingChainQuad();
        data.runPayChainTwice();
        data.runSplashFeedbackChain();
        helper.idleTickA();
        helper.idleTickI();
    }

    /**
     * The most-called routine: it runs first in onCreate, again in onResume, and from the action
     * button when the checkbox is checked. On a first launch it therefore runs twice before any
     * click.
     */
    private void refreshSystemPluginEntity() {
        ModJsonEntity manager = new ModJsonEntity();
        GenChatEntity helper = new GenChatEntity();
        manager.init();
        helper.init();
        manager.relayDeviceFromModel();
        manager.idleA();
        manager.idleC();
        manager.relaySettingTwice();
        manager.idleF();
        helper.runSyncPass();
        helper.runRelayPass();
        helper.runSettingRelay();
    }

    private void renderAppTextList() {
        CoreAppEntity entity = new CoreAppEntity();
        GenChatEntity helper = new GenChatEntity();
        entity.init();
        helper.init();
        entity.spinEmptyOne();
        entity.runTextListStep();
        entity.runAuxChain();
        entity.runVipEditChain();
        entity.recurseGridLoad();
        helper.runRelayPass();
        helper.runProfileBatch();
        helper.runHelperRelay();
    }

    private void renderColorGraphConfig() {
        GenClientData data = new GenClientData();
        GenChatEntity helper = new GenChatEntity();
        data.init();
        helper.init();
        data.runColorGraphStep();
        data.runPayCycle();
        data.runAuxCameraChain();
        data.runAuxChain();
        helper.runImageRelay();
        helper.idleTickI();
        helper.runProfileBatch();
        helper.runPayBatch();
    }

    /**
     * Builds its own ModJsonEntity, separate from the one in refreshSystemPluginEntity, and calls
     * different relay methods on it.
     */
    private void setupCommonClientInfo() {
        ModJsonEntity manager = new ModJsonEntity();
        GenChatEntity helper = new GenChatEntity();
        manager.init();
        helper.init();
        manager.relayPayFromIdle();
        manager.relaySettingFromSession();
        manager.relayModelFromSetting();
        helper.runHelperRelay();
        helper.idleTickD();
        helper.runSettingImageRelay();
        helper.runWarmupCycle();
    }

    private void startNetworkCommonCache() {
        VipEditEntity entity = new VipEditEntity();
        GenChatEntity helper = new GenChatEntity();
        entity.init();
        helper.init();
        entity.syncViewChain();
        entity.syncGridTwice();
        entity.syncListChain();
        entity.syncListOnce();
        entity.syncModelPair();
        entity.syncImageOnce();
        helper.idleTickD();
        helper.runStyleBatch();
        helper.idleTickF();
        helper.idleTickH();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case the screen gets
        // no content, but creation carries on, which is why every later view lookup is guarded.
        int layoutId = getResources().getIdentifier("base_activity_location_manager", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseLocationManagerActivity", "Layout not found: base_activity_location_manager");
        }
        // scene stays null when there is no intent or no "scene" extra, and then shows as
        // "default" in both the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseLocationManagerActivity", "BaseLocationManagerActivity created, scene=" + (scene != null ? scene : "default"));
        // All fifteen routines run one after another on the main thread before any listener is
        // attached. A slow routine delays the rest of onCreate, and one that throws ends it.
        refreshSystemPluginEntity();
        bindClientFontEntity();
        buildServerExtensionEntity();
        buildWidgetFontCache();
        bindLoginOrderConfig();
        initSocketHtmlConfig();
        renderAppTextList();
        refreshDeviceApiEntity();
        startNetworkCommonCache();
        setupCommonClientInfo();
        initCameraManagerList();
        buildMediaLocationStatus();
        renderColorGraphConfig();
        bindDbImageList();
        processProfileImageList();

        // Each id is 0 when no such id exists in the app's resources, and each view below is only
        // looked up when its id is non-zero.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeRadioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the radio group's checked id. With no button
        // checked the group reports -1, and the mode stays "none".
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup rgMode = modeRadioGroupId != 0 ? (RadioGroup) findViewById(modeRadioGroupId) : null;
        // Bound to the main looper so the worker thread in the click handler can post view updates
        // back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads back the same file name and keys.
        final SharedPreferences sp = getSharedPreferences("BaseLocationManagerActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // With these three fixed items the spinner has a selection from the start, so the type
            // is one of them. Only a missing spinner gives "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a neutral value: empty text,
                            // unchecked, type "none", and mode -1.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String typeValue = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int checkedMode = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeValue = "none";
                            // Example: input "x", box checked, spinner on "beta" and rb_b checked.
                            // This runs refreshSystemPluginEntity, shows "Action: x enable=true
                            // type=beta mode=B", and stores beta and B.
                            if (checkedMode == rbAId) {
                                modeValue = "A";
                            } else if (checkedMode == rbBId) {
                                modeValue = "B";
                            }

                            // The routine runs on the main thread before the status text changes,
                            // so a slow routine delays the visible feedback.
                            if (checked) {
                                refreshSystemPluginEntity();
                            } else {
                                bindClientFontEntity();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + checked
                                        + " type=" + typeValue + " mode=" + modeValue);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory values at once and writes to disk later,
                            // so a following onResume already sees the new type, mode and
                            // timestamp.
                            sp.edit()
                                    .putString("last_type", typeValue)
                                    .putString("last_mode", modeValue)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulated work: wait 200-600 ms, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus a value from 0 to 399, so 200 to
                                        // 599 ms. An interrupt cuts the wait short, and the reset
                                        // is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {
                                        // ignore
                                    }
                                    // Views are only touched on the main thread, so the reset goes
                                    // through mainHandler. Each click starts its own thread, so
                                    // quick repeated clicks each post a reset, and the first to
                                    // finish already hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseLocationManagerActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from a routine, widget or preference write is logged
                            // and swallowed. The screen keeps whatever state it reached, which can
                            // include the progress view already shown.
                            Log.w("BaseLocationManagerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Runs the same routine as an unchecked action click. It only sets the
                            // status to "Retry" and leaves the progress view and preferences as
                            // they are.
                            bindClientFontEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseLocationManagerActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on every return to the screen, each time repeating
     * refreshSystemPluginEntity before the status is rebuilt.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            refreshSystemPluginEntity();
            SharedPreferences sp = getSharedPreferences("BaseLocationManagerActivity", MODE_PRIVATE);
            // lastTs defaults to 0 when no action has been stored, which shows "idle". After a
            // click stored as timestamp 1000 with type alpha and mode A, the status reads
            // "last=1000 type=alpha mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again here because onCreate kept it only as a local.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // A failure in the routine or the lookups is logged, and the status keeps its earlier
            // text.
            Log.w("BaseLocationManagerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
