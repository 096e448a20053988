/*
 * Sets up a screen whose layout and views are all found by resource name at runtime, so a missing
 * piece is skipped instead of failing. On creation it runs twelve private helper routines in a
 * fixed order. Each helper builds a fresh GenChatEntity plus one other object, calls init on both,
 * then makes a fixed sequence of calls. An action button reads the form inputs, picks one of two
 * helpers, saves its choices to SharedPreferences and shows progress until a background thread
 * posts a reset to the main thread. onResume reruns one helper and shows the saved values.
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
 * Holds no fields. The views, handler and preferences are final locals in onCreate that the click
 * listeners capture, and onResume looks the status view up again for itself.
 */
public class XmBaseVideoActivity extends Activity {
    /**
     * The objects are local, so nothing carries over between runs. Called from onCreate, from the
     * action button when the checkbox is ticked, and from every onResume.
     */
    private void processSessionChartList() {
        ModContactEntity contactEntity = new ModContactEntity();

    	GenChatEntity chatEntity = new GenChatEntity();
    	contactEntity.init();
    	chatEntity.init();

    	contactEntity.loadModJson();
    	contactEntity.refreshProModel();
    	contactEntity.loadAppTheme();
    	contactEntity.refreshAppImage();

    	chatEntity.idleTickH();
    	chatEntity.runImageRelay();
    	chatEntity.runPayBatch();
    	chatEntity.runHelperRelay();

    }
    /**
     * Called from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. As in every helper here, init runs on both objects before any other call on them.
     */
    private void buildPlayerTextDetail() {
        VipProfileData profileData = new VipProfileData();

    	GenChatEntity chatEntity = new GenChatEntity();
    	profileData.init();
    	chatEntity.init();

    	profileData.chainAdapterCache();
    	profileData.idleLoop();
    	profileData.chainFeedbackSession();

    	profileData.chainSessionImage();
    	profileData.refreshImagePair();

    	chatEntity.runSettingRelay();
    	chatEntity.idleTickC();
    	chatEntity.idleTickF();

    }
    private void renderVideoManagerStatus() {
        ExtProfileEntity profileEntity = new ExtProfileEntity();

    	GenChatEntity chatEntity = new GenChatEntity();
    	profileEntity.init();
    	chatEntity.init();

    	profileEntity.rebuildThemeAssets();
    	profileEntity.applyViewData();

    	profileEntity.idleWaitShort();

    	chatEntity.runListBatch();
    	chatEntity.runSplashBatch();
    	chatEntity.runSettingRelay();
    	chatEntity.runImageRelay();

    }
    /**
     * Here the GenChatEntity is built first, and its calls come before those of the CoreAppEntity.
     */
    private void buildModelGuideStatus() {
        GenChatEntity chatEntity = new GenChatEntity();

    	CoreAppEntity appEntity = new CoreAppEntity();
    	chatEntity.init();
    	appEntity.init();

    	chatEntity.runHelperRelay();
    	chatEntity.idleTickB();

    	chatEntity.runNotifyBatch();

    	chatEntity.idleTickI();

    	appEntity.runFeedbackChain();
    	appEntity.runContactStep();
    	appEntity.runListSyncChain();

    }
    private void fetchPluginCameraEntity() {
        GenClientData clientData = new GenClientData();

    	GenChatEntity chatEntity = new GenChatEntity();
    	clientData.init();
    	chatEntity.init();

    	clientData.runProCycle();
    	clientData.runFeedbackCycle();
    	clientData.runSettingCycle();

    	clientData.runClientCycle();

    	chatEntity.runSplashRelay();
    	chatEntity.runStyleBatch();
    	chatEntity.runWarmupCycle();

    }
    private void bindSplashBrowserData() {
        GenChatEntity chatEntity = new GenChatEntity();

    	CoreAppEntity appEntity = new CoreAppEntity();
    	chatEntity.init();
    	appEntity.init();

    	chatEntity.idleTickE();
    	chatEntity.idleTickC();

    	chatEntity.runNetworkBatch();

    	appEntity.runSplashChain();
    	appEntity.runImageStep();
    	appEntity.runListChain();
    	appEntity.runCameraChain();

    }
    private void loadSplashFilterConfig() {
        ProProfileData profileData = new ProProfileData();

    	GenChatEntity chatEntity = new GenChatEntity();
    	profileData.init();
    	chatEntity.init();

    	profileData.runProfileCycle();
    	profileData.runModelCycle();
    	profileData.spinFiveTimes();
    	profileData.pauseBriefly();

    	chatEntity.runCameraBatch();
    	chatEntity.runStyleBatch();
    	chatEntity.idleTickC();
    	chatEntity.idleTickE();

    }
    private void initUserMapList() {
        GenNotifyEntity notifyEntity = new GenNotifyEntity();

    	GenChatEntity chatEntity = new GenChatEntity();
    	notifyEntity.init();
    	chatEntity.init();

    	notifyEntity.emptyTick();
    	notifyEntity.noopTick();
    	notifyEntity.triggerCameraRoute();

    	chatEntity.runModelRelay();
    	chatEntity.runBaseRelay();

    	chatEntity.idleTickF();
    	chatEntity.idleTickH();

    }
    private void refreshPrivacyGraphEntity() {
        BaseChatEntity baseChatEntity = new BaseChatEntity();

    	GenChatEntity chatEntity = new GenChatEntity();
    	baseChatEntity.init();
    	chatEntity.init();

    	baseChatEntity.reloadChatHistory();

    	baseChatEntity.loadChatIndex();
    	baseChatEntity.updateProLayoutChat();

    	baseChatEntity.refreshChatCache();
    	baseChatEntity.syncChatMessages();

    	chatEntity.runSyncPass();
    	chatEntity.runPayBatch();

    }
    private void bindAdapterHelperDetail() {
        VipEditEntity editEntity = new VipEditEntity();

    	GenChatEntity chatEntity = new GenChatEntity();
    	editEntity.init();
    	chatEntity.init();

    	editEntity.syncListOnce();
    	editEntity.syncHelperTwice();
    	editEntity.syncViewTwice();

    	chatEntity.runListBatch();
    	chatEntity.runProfileBatch();

    }
    private void fetchPlayerViewStatus() {
        ModJsonEntity jsonEntity = new ModJsonEntity();

    	GenChatEntity chatEntity = new GenChatEntity();
    	jsonEntity.init();
    	chatEntity.init();

    	jsonEntity.relaySettingTwice();
    	jsonEntity.relayHelperFromEdit();
    	jsonEntity.idleB();

    	chatEntity.runSettingRelay();
    	chatEntity.runStyleBatch();

    }
    /**
     * Runs last in onCreate. Its six chart calls go in this fixed order, before the GenChatEntity
     * calls.
     */
    private void processJsonCoreInfo() {
        ProChartData chartData = new ProChartData();

    	GenChatEntity chatEntity = new GenChatEntity();
    	chartData.init();
    	chatEntity.init();

    	chartData.prepareChart();
    	chartData.loadChartSeries();
    	chartData.updateChartScale();
    	chartData.refreshChartLegend();
    	chartData.syncChartData();
    	chartData.renderChart();

    	chatEntity.idleTickA();
    	chatEntity.idleTickE();
    	chatEntity.runNotifyBatch();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists in the app package. In that
        // case only an error is logged and the activity has no content view, so every later
        // findViewById yields null.
        int layoutId = getResources().getIdentifier(
                "xm_activity_base_video", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmBaseVideoActivity", "Layout not found: xm_activity_base_video");
        }

        // scene stays null when there is no intent or no "scene" extra, and it is then shown as
        // "default" in both the log and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("XmBaseVideoActivity", "XmBaseVideoActivity created, scene=" + (scene != null ? scene : "default"));

        // The twelve helpers run in this order on each creation, before any view is wired. An
        // exception from any of them is not caught here and would end onCreate early.
        processSessionChartList();
        buildPlayerTextDetail();
        renderVideoManagerStatus();
        buildModelGuideStatus();
        fetchPluginCameraEntity();
        bindSplashBrowserData();
        loadSplashFilterConfig();
        initUserMapList();
        refreshPrivacyGraphEntity();
        bindAdapterHelperDetail();
        fetchPlayerViewStatus();
        processJsonCoreInfo();

        // Every id is resolved by name, and 0 means the resource is missing. Each view below is
        // then left null instead of being looked up.
        final int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has that widget type. A mismatch would throw
        // ClassCastException here, outside any try block.
        final TextView tvStatus = statusId == 0 ? null : (TextView) findViewById(statusId);
        final View progress = progressId == 0 ? null : findViewById(progressId);
        final EditText etInput = inputId == 0 ? null : (EditText) findViewById(inputId);
        final CheckBox cbEnable = enableId == 0 ? null : (CheckBox) findViewById(enableId);
        final Spinner spType = typeId == 0 ? null : (Spinner) findViewById(typeId);
        final RadioGroup rgMode = modeId == 0 ? null : (RadioGroup) findViewById(modeId);
        // A Handler on the main looper lets the background thread in the action listener hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        final SharedPreferences prefs = getSharedPreferences("XmBaseVideoActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            // On a normal start this text is soon replaced, because onResume runs after onCreate
            // and writes "idle" or the last saved action.
            tvStatus.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The spinner offers three fixed options. The selected item's text is what the action
            // button saves as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                    this, android.R.layout.simple_spinner_item, new String[] {"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View action = findViewById(actionId);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Missing widgets fall back to defaults: empty input, enabled false, type
                        // "none" and mode "none".
                        try { String value = etInput == null ? "" : etInput.getText().toString();
                            boolean enabled = cbEnable != null && cbEnable.isChecked();
                            String type = spType == null || spType.getSelectedItem() == null
                                    ? "none" : spType.getSelectedItem().toString();
                            int modeChecked = rgMode == null ? -1 : rgMode.getCheckedRadioButtonId();
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and
                            // getIdentifier never returns -1, so -1 always maps to "none". For
                            // example, with rb_b checked the mode is "B".
                            String mode = modeChecked == rbAId ? "A" : modeChecked == rbBId ? "B" : "none";
                            // The checkbox chooses the helper: ticked runs
                            // processSessionChartList, and clear runs buildPlayerTextDetail.
                            if (enabled) {
                                processSessionChartList();
                            } else {
                                buildPlayerTextDetail();
                            }
                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + value + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk in the
                            // background, so onResume can read them. The timestamp is epoch
                            // milliseconds, which is above 0 once saved.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus 0 to 399 from the random factor,
                                        // so 200 to 599 ms. An interrupt only cuts the wait short,
                                        // and the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler. It restores the ready text
                                    // and hides the progress view shown above.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("XmBaseVideoActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the steps above is logged with its message and
                            // dropped, which skips the remaining steps of that click.
                            Log.w("XmBaseVideoActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retry = findViewById(retryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Retry reruns only buildPlayerTextDetail and then marks the status text.
                        // A failure is logged in the same way as for the action button.
                        try { buildPlayerTextDetail();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("XmBaseVideoActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including right after onCreate, so processSessionChartList runs
        // twice on a fresh start.
        try { processSessionChartList();
            SharedPreferences prefs = getSharedPreferences("XmBaseVideoActivity", MODE_PRIVATE);
            // The 0 default means no action has been saved yet, which shows "idle". For example, a
            // stored ts of 1000 with type beta and mode A shows "last=1000 type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again here because the locals from onCreate are out of
            // scope. A missing id or view just leaves the text untouched.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId == 0 ? null : (TextView) findViewById(statusId);
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception ex) {
            // An exception from the helper or the lookups is logged and swallowed, so resuming
            // continues without the status update.
            Log.w("XmBaseVideoActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
