/*
 * A screen that resolves its layout and widgets by resource name at runtime and runs a fixed set
 * of private routines. Each routine pairs a new domain object with a new GenChatEntity. The action
 * button reads the form, runs one of two routines, shows progress, and saves the chosen type, mode
 * and a timestamp to private SharedPreferences. A background thread then waits briefly and posts
 * back to the main thread to clear the progress. onResume reads those preferences back to show the
 * last action. Every widget is optional: a lookup that yields 0 or null simply skips its feature.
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

public class AuxAppTeamActivity extends Activity {


    /**
     * Routines of this form create both objects as locals, call init on each before the other
     * steps, then run a fixed sequence. Nothing they build outlives the call.
     */
    private void attachProfileTokenInfo() {
        ProModelData proModelData = new ProModelData();
        GenChatEntity genChatEntity = new GenChatEntity();

        proModelData.init();
        genChatEntity.init();

        proModelData.runImageCycle();
        proModelData.runListCycle();
        proModelData.idleSessionCycle();
        proModelData.runJsonSettingsCycle();
        proModelData.runJsonStyleCycle();
        proModelData.runEditCycle();
        genChatEntity.runSplashBatch();
        genChatEntity.idleTickI();
    }

    private void buildXmlNetworkCache() {
        BaseChatEntity baseChatEntity = new BaseChatEntity();
        GenChatEntity genChatEntity = new GenChatEntity();

        baseChatEntity.init();
        genChatEntity.init();

        baseChatEntity.refreshCameraBase();
        baseChatEntity.reloadAuxAdapterChat();
        baseChatEntity.runChatStep();
        baseChatEntity.loadImageChat();
        baseChatEntity.syncChatSettings();
        genChatEntity.runHelperBatch();
        genChatEntity.idleTickD();
        genChatEntity.idleTickC();
        genChatEntity.runHelperRelay();
    }

    private void createPayUserList() {
        ProMatchEntity proMatchEntity = new ProMatchEntity();
        GenChatEntity genChatEntity = new GenChatEntity();

        proMatchEntity.init();
        genChatEntity.init();

        proMatchEntity.syncGridData();
        proMatchEntity.syncModelData();
        proMatchEntity.idleChartStep();
        proMatchEntity.syncAdapterData();
        proMatchEntity.idleDeviceStep();
        proMatchEntity.refreshClientData();
        genChatEntity.runProfileBatch();
        genChatEntity.runAdapterBatch();
        genChatEntity.runHelperRelay();
    }

    private void createStyleListInfo() {
        XmViewData xmViewData = new XmViewData();
        GenChatEntity genChatEntity = new GenChatEntity();

        xmViewData.init();
        genChatEntity.init();

        xmViewData.refreshSettingTriple();
        xmViewData.refreshSettingLoop();
        xmViewData.refreshSessionJ();
        xmViewData.callModelData();
        xmViewData.refreshChatPair();
        xmViewData.refreshThemeSingle();
        genChatEntity.idleTickF();
        genChatEntity.idleTickI();
        genChatEntity.runPayBatch();
    }

    private void loadSensorImageStatus() {
        XmDeviceEntity xmDeviceEntity = new XmDeviceEntity();
        GenChatEntity genChatEntity = new GenChatEntity();

        xmDeviceEntity.init();
        genChatEntity.init();

        xmDeviceEntity.reloadCoreList();
        xmDeviceEntity.idleStepThreeB();
        xmDeviceEntity.idleStepOneB();
        xmDeviceEntity.idleStepFourB();
        xmDeviceEntity.capturePhoto();
        genChatEntity.idleTickF();
        genChatEntity.runChatRelay();
        genChatEntity.idleTickI();
        genChatEntity.idleTickA();
    }

    private void prepareApiDeviceDetail() {
        XmDeviceEntity xmDeviceEntity = new XmDeviceEntity();
        GenChatEntity genChatEntity = new GenChatEntity();

        xmDeviceEntity.init();
        genChatEntity.init();

        xmDeviceEntity.reloadCoreList();
        xmDeviceEntity.restoreClientState();
        xmDeviceEntity.pushClientLog();
        genChatEntity.idleTickA();
        genChatEntity.runHelperBatch();
        genChatEntity.idleTickC();
    }

    private void refreshPrivacyMediaCache() {
        BaseFeedbackEntity baseFeedbackEntity = new BaseFeedbackEntity();
        GenChatEntity genChatEntity = new GenChatEntity();

        baseFeedbackEntity.init();
        genChatEntity.init();

        baseFeedbackEntity.resetGridData();
        baseFeedbackEntity.tickFour();
        baseFeedbackEntity.showSplash();
        baseFeedbackEntity.tickOne();
        baseFeedbackEntity.applyThemeDefaults();
        genChatEntity.runChatRelay();
        genChatEntity.runSettingRelay();
    }

    private void renderPrivacyAuthStatus() {
        XmViewData xmViewData = new XmViewData();
        GenChatEntity genChatEntity = new GenChatEntity();

        xmViewData.init();
        genChatEntity.init();

        xmViewData.idleLoopE();
        xmViewData.refreshJsonPair();
        xmViewData.refreshHelperJ();
        xmViewData.refreshBasePair();
        genChatEntity.runSplashRelay();
        genChatEntity.idleTickF();
        genChatEntity.runModelRelay();
    }

    private void renderSqlEntityCache() {
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        GenChatEntity genChatEntity = new GenChatEntity();

        baseCameraEntity.init();
        genChatEntity.init();

        baseCameraEntity.pollDeviceStatus();
        baseCameraEntity.updateModJson();
        baseCameraEntity.syncLayoutData();
        baseCameraEntity.loadAuxSettings();
        genChatEntity.runProfileRelay();
        genChatEntity.idleTickA();
        genChatEntity.runHelperBatch();
    }

    private void updateReportServerCache() {
        CoreGridData coreGridData = new CoreGridData();
        GenChatEntity genChatEntity = new GenChatEntity();

        coreGridData.init();
        genChatEntity.init();

        coreGridData.idleB();
        coreGridData.idleE();
        coreGridData.runAdapterSequenceA();
        coreGridData.idleC();
        coreGridData.runModelSequenceC();
        genChatEntity.runListBatch();
        genChatEntity.runSplashBatch();
        genChatEntity.idleTickG();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name. The activity then logs the problem
        // and carries on without a content view, and the null checks below skip any views that
        // cannot be found.
        int layoutId = getResources().getIdentifier("aux_activity_app_team", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxAppTeamActivity", "Layout not found: aux_activity_app_team");
        }

        // Stays null when there is no intent or no "scene" extra. It is then shown as "default"
        // both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxAppTeamActivity", "AuxAppTeamActivity created, scene=" + (scene != null ? scene : "default"));

        // These ten routines run in this order on every creation, before any widget is looked up.
        // The click handlers later rerun two of them.
        renderPrivacyAuthStatus();
        createStyleListInfo();
        buildXmlNetworkCache();
        renderSqlEntityCache();
        attachProfileTokenInfo();
        loadSensorImageStatus();
        updateReportServerCache();
        createPayUserList();
        refreshPrivacyMediaCache();
        prepareApiDeviceDetail();

        // Each ID is 0 when the layout defines no such name. The radio button IDs are never used
        // for lookups, only compared with the checked ID in the click handler.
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

        // The casts require that a view found under each name really is of that widget type;
        // otherwise a ClassCastException is thrown here.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the background thread in the click handler can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preference file name is read again in onResume, so both places must keep it
        // identical.
        final SharedPreferences sp2 = getSharedPreferences("AuxAppTeamActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // Gives the spinner three fixed choices, so the saved type is one of them, or "none"
            // when there is no spinner or no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Anonymous listener classes can only capture final locals, so each widget
                // reference, possibly null, is copied into a final variable here.
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner sp3 = sp;
                final RadioGroup rg2 = rg;
                final int rbAId2 = rbAId;
                final int rbBId2 = rbBId;
                final TextView tv2 = tv;
                final View progress2 = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = et2 != null ? et2.getText().toString() : "";
                            boolean enabled = cb2 != null && cb2.isChecked();
                            String type = sp3 != null && sp3.getSelectedItem() != null ? sp3.getSelectedItem().toString() : "none";
                            // Becomes -1 when there is no radio group, and getCheckedRadioButtonId
                            // also returns -1 when nothing is checked. For example, with rb_b
                            // checked, selId equals rbBId2 and mode becomes "B". If rb_a is
                            // missing, rbAId2 is 0, which no checked ID matches.
                            int selId = rg2 != null ? rg2.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (selId == rbAId2) {
                                mode = "A";
                            } else if (selId == rbBId2) {
                                mode = "B";
                            }

                            // The checkbox decides which routine reruns: checked runs
                            // renderPrivacyAuthStatus, while unchecked or missing runs
                            // createStyleListInfo.
                            if (enabled) {
                                renderPrivacyAuthStatus();
                            } else {
                                createStyleListInfo();
                            }

                            if (tv2 != null) {
                                // For example, input "x", the box checked, "beta" chosen and rb_b
                                // selected gives "Action: x enable=true type=beta mode=B".
                                tv2.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress2 != null) {
                                progress2.setVisibility(View.VISIBLE);
                            }

                            // apply writes the values asynchronously. The timestamp is in epoch
                            // milliseconds, and any positive value makes onResume show the saved
                            // action instead of "idle".
                            sp2.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Sleeps 200 + (int)(random * 400) ms, which is 200 to 599 because the
                            // cast truncates. It then posts to the main handler because views may
                            // only be changed on the UI thread. An interrupt is ignored and the
                            // post still happens.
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
                                            if (tv2 != null) {
                                                tv2.setText("AuxAppTeamActivity ready");
                                            }
                                            if (progress2 != null) {
                                                progress2.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only failures in the synchronous part of the click.
                            // Exceptions on the background thread are not caught here.
                            Log.w("AuxAppTeamActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only createStyleListInfo, then marks the status text, leaving progress and
        // the saved preferences untouched.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tv3 = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createStyleListInfo();
                            if (tv3 != null) {
                                tv3.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AuxAppTeamActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and again on each return to the screen, so renderPrivacyAuthStatus
        // runs once more every time.
        try {
            renderPrivacyAuthStatus();
            SharedPreferences sp = getSharedPreferences("AuxAppTeamActivity", MODE_PRIVATE);
            // The default of 0 means no action has been saved yet, which makes the status read
            // "idle". After an action it reads, for example, "last=<ms> type=beta mode=B".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxAppTeamActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
