/*
 * Builds a screen whose layout and views are found by resource name at runtime, and which
 * tolerates any of them being absent. onCreate runs eight private helpers in a fixed order, fills
 * a status line and a three-entry spinner, and wires an action button and a retry button. The
 * action button reads the input, checkbox, spinner and radio group, saves the chosen type and mode
 * with a timestamp to private preferences, and clears a progress view after a short background
 * delay. onResume reads those preferences back into the status line. Each helper creates its own
 * objects on every call, so nothing is shared between them.
 */
package com.talvitia.sports.baselib.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

public class ExtChatInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 for an unknown name, so a missing layout only logs an error; the
        // later view lookups then return null and every use below is null-guarded.
        int layoutId = getResources().getIdentifier("ext_activity_chat_info", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtChatInfoActivity", "Layout not found: ext_activity_chat_info");
        }

        // The scene stays null when there is no intent or no "scene" extra; both log and status
        // text fall back to "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtChatInfoActivity", "ExtChatInfoActivity created, scene=" + (scene != null ? scene : "default"));

        // The helpers run in this order on every create, and each builds fresh instances.
        // attachMapViewStatus and processInfoOrderEntity are also called from the click handlers,
        // and attachMapViewStatus from onResume.
        attachMapViewStatus();
        processInfoOrderEntity();
        applySystemBaseCache();
        renderScoreAudioEntity();
        loadGridWidgetData();
        refreshSearchPluginData();
        prepareModelSqlStatus();
        startListSortData();

        // Resolve views and set default state if available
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

        // A zero id skips findViewById entirely, so each of these references is either a view or
        // null, and every later use checks for null first.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = (spTypeId != 0) ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // The background thread in the action handler posts through this main-looper handler,
        // because views may only be changed on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preference file name is read in onResume, so values written by the action
        // button show up there.
        final SharedPreferences sp = getSharedPreferences("ExtChatInfoActivity", MODE_PRIVATE);

        // Initialize UI state
        if (tv != null) {
            // The scene text is short-lived: onResume runs right after onCreate and overwrites the
            // status with either the saved action or "idle".
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // The spinner always offers exactly alpha, beta and gamma, and the chosen string is
            // stored verbatim under last_type.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"}
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                final TextView tvRef = tv;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing EditText gives an empty input and a missing CheckBox
                            // counts as unchecked, so the handler never touches a null view.
                            final String input = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null) && cb.isChecked();
                            String chosenType = "none";
                            // getSelectedItem can be null, for example with no adapter, and the
                            // type then stays "none".
                            if (spType != null && spType.getSelectedItem() != null) {
                                chosenType = spType.getSelectedItem().toString();
                            }
                            String chosenMode = "none";
                            // Without a radio group the id is -1. If no button is checked,
                            // getCheckedRadioButtonId returns -1, which leaves the mode as "none"
                            // unless it equals one of the looked-up ids.
                            int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // For example, a group with its second button checked yields rb_b's
                            // id, so the mode becomes "B". Checks run in order, so if both lookups
                            // resolved to the same id, "A" would win.
                            if (checkedId == rbAId) {
                                chosenMode = "A";
                            } else if (checkedId == rbBId) {
                                chosenMode = "B";
                            }

                            // The checkbox picks which helper runs: checked runs
                            // attachMapViewStatus, unchecked runs processInfoOrderEntity.
                            if (enabled) {
                                attachMapViewStatus();
                            } else {
                                processInfoOrderEntity();
                            }

                            if (tvRef != null) {
                                tvRef.setText("Action: " + input + " enable=" + enabled + " type=" + chosenType + " mode=" + chosenMode);
                            }
                            // The progress view is shown here and hidden only by the delayed post
                            // below.
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes asynchronously, and currentTimeMillis is always
                            // positive, which lets onResume use a timestamp above 0 as the sign
                            // that an action happened.
                            sp.edit()
                                    .putString("last_type", chosenType)
                                    .putString("last_mode", chosenMode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Simulated async delay, then finalize UI on main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms; a random value of 0.5
                                        // gives 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only shortens the wait; the post still happens,
                                    // so the status reset and progress hide always follow a click.
                                    // Each click starts its own thread, so rapid clicks queue
                                    // several resets.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvRef != null) {
                                                tvRef.setText("ExtChatInfoActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading views, the helpers or the preference
                            // write is logged with its message and dropped, so the click simply
                            // has no further effect.
                            Log.w("ExtChatInfoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // The retry button only reruns processInfoOrderEntity and sets the status to "Retry"; it
        // neither reads the inputs nor writes preferences.
        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                final TextView tvRef = tv;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            processInfoOrderEntity();
                            if (tvRef != null) {
                                tvRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtChatInfoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Show the last saved action, or "idle" if none was recorded
        try {
            // attachMapViewStatus runs on every resume, including the first one right after
            // onCreate, so it runs twice when the screen starts.
            attachMapViewStatus();
            SharedPreferences sp = getSharedPreferences("ExtChatInfoActivity", MODE_PRIVATE);
            // The defaults 0 and "" cover a first launch. A zero timestamp selects "idle", and an
            // empty type or mode is only printed when a timestamp exists.
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // No view references are kept in fields, so the status view is looked up again by name
            // here.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                String line = ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(line);
            }
        } catch (Exception e) {
            Log.w("ExtChatInfoActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Creates a new CorePlayerData and BaseVideoEntity and calls init on both, then makes four
     * CorePlayerData calls followed by three BaseVideoEntity calls. Both objects are discarded on
     * return.
     */
    private void attachMapViewStatus() {
        CorePlayerData corePlayerData = new CorePlayerData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        corePlayerData.init();
        baseVideoEntity.init();
        corePlayerData.runVipThemeCycle();
        corePlayerData.runModXmlSync();
        corePlayerData.runBaseVideoSync();
        corePlayerData.runXmDbCycle();
        baseVideoEntity.syncXmSystemFlow();
        baseVideoEntity.syncAppComponentFlow();
        baseVideoEntity.syncModXmlState();
    }

    /**
     * Creates a new XmUserEntity and BaseVideoEntity, calls init on both, then calls
     * prepareUserState, refreshUserState and applyUserState in that order before four
     * BaseVideoEntity calls.
     */
    private void processInfoOrderEntity() {
        XmUserEntity xmUserEntity = new XmUserEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        xmUserEntity.init();
        baseVideoEntity.init();
        xmUserEntity.prepareUserState();
        xmUserEntity.refreshUserState();
        xmUserEntity.applyUserState();
        baseVideoEntity.syncAuxChatFlow();
        baseVideoEntity.syncProMessageFlow();
        baseVideoEntity.syncVipApiFlowTwo();
        baseVideoEntity.syncXmDbState();
    }

    /**
     * Creates a new AppEditData and BaseVideoEntity and calls init on both. It then runs the
     * prepare, refresh, apply and flush edit-state calls in sequence before two BaseVideoEntity
     * calls.
     */
    private void applySystemBaseCache() {
        AppEditData appEditData = new AppEditData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        appEditData.init();
        baseVideoEntity.init();
        appEditData.prepareEditState();
        appEditData.refreshEditState();
        appEditData.applyEditState();
        appEditData.flushEditState();
        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.syncVipAuthFlowThree();
    }

    /**
     * The local name differs from its type, GenLoginData. The method runs init on both objects,
     * four chain calls on the GenLoginData, then three BaseVideoEntity calls.
     */
    private void renderScoreAudioEntity() {
        GenLoginData generalFormatData = new GenLoginData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        generalFormatData.init();
        baseVideoEntity.init();
        generalFormatData.videoNetworkChain();
        generalFormatData.videoStatusChain();
        generalFormatData.mediaApiChain();
        generalFormatData.playerPayChain();
        baseVideoEntity.syncVipApiFlowTwo();
        baseVideoEntity.syncAuxChatFlow();
        baseVideoEntity.syncCoreStatusFlowTwo();
    }

    /**
     * Creates a new ExtPayEntity and BaseVideoEntity, calls init on both, then runs the prepare,
     * refresh and apply pay-state calls followed by four BaseVideoEntity calls.
     */
    private void loadGridWidgetData() {
        ExtPayEntity extPayEntity = new ExtPayEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        extPayEntity.init();
        baseVideoEntity.init();
        extPayEntity.preparePayState();
        extPayEntity.refreshPayState();
        extPayEntity.applyPayState();
        baseVideoEntity.syncCoreStatusFlow();
        baseVideoEntity.idleTickSix();
        baseVideoEntity.syncProDetailFlow();
        baseVideoEntity.idleTickSeven();
    }

    /**
     * Creates a new BaseAboutData and BaseVideoEntity and calls init on both. It then makes six
     * BaseAboutData calls followed by four BaseVideoEntity calls.
     */
    private void refreshSearchPluginData() {
        BaseAboutData baseAboutData = new BaseAboutData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        baseAboutData.init();
        baseVideoEntity.init();
        baseAboutData.invokeSplashOnceB();
        baseAboutData.invokeApiFive();
        baseAboutData.invokeFontTwice();
        baseAboutData.invokeVipThemeTwice();
        baseAboutData.invokeLoginTwice();
        baseAboutData.invokeAuxEntityTwice();
        baseVideoEntity.syncBaseSortFlow();
        baseVideoEntity.syncCorePayFlow();
        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.syncVipSplashFlow();
    }

    /**
     * Creates a new CorePayEntity and BaseVideoEntity and calls init on both. It then makes six
     * CorePayEntity sync calls in the order shown before four BaseVideoEntity calls.
     */
    private void prepareModelSqlStatus() {
        CorePayEntity corePaydata = new CorePayEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        corePaydata.init();
        baseVideoEntity.init();
        corePaydata.syncPayProDetailB();
        corePaydata.syncPayBaseAbout();
        corePaydata.syncPayProDetailC();
        corePaydata.syncPayVipLayout();
        corePaydata.syncPayProDetail();
        corePaydata.syncPayGenNotify();
        baseVideoEntity.syncProMessageFlow();
        baseVideoEntity.syncModXmlState();
        baseVideoEntity.syncProLoginFlow();
        baseVideoEntity.syncModXmlFlow();
    }

    /**
     * This helper runs last in onCreate. After init on both objects it makes four AuxNetworkEntity
     * relay calls, then three BaseVideoEntity calls, and keeps nothing afterwards.
     */
    private void startListSortData() {
        AuxNetworkEntity auxiliaryNetworkData = new AuxNetworkEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        auxiliaryNetworkData.init();
        baseVideoEntity.init();
        auxiliaryNetworkData.relaySetting2();
        auxiliaryNetworkData.relayTeam();
        auxiliaryNetworkData.relayAbout2();
        auxiliaryNetworkData.relayNotify2();
        baseVideoEntity.idleTickFour();
        baseVideoEntity.syncModXmlFlow();
        baseVideoEntity.syncVipAuthFlow();
    }
}
