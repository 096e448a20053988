/*
 * Sets up a screen whose layout and views are all found by resource name at run time, so a missing
 * layout or id leaves that view null and its step is skipped instead of failing. onCreate reads an
 * optional "scene" extra and runs ten helper routines in a fixed order. It then wires an action
 * button and a retry button to the status text, input, checkbox, spinner and radio group. The
 * action button records its last type, mode and time in private preferences, which onResume reads
 * back to show the last action or "idle". Each private routine creates two new helper objects,
 * calls init on both, and then calls a fixed sequence of methods on each.
 */
package com.talvitia.sports.baselib.entity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class XmImageFileActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has this name, so setContentView is skipped and
        // the later findViewById calls find no views.
        int layoutId = getResources().getIdentifier("xm_activity_image_file", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmImageFileActivity", "Layout not found: xm_activity_image_file");
        }

        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent, and the code below treats null
            // as "default".
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmImageFileActivity", "XmImageFileActivity created, scene=" + (scene != null ? scene : "default"));

        // These ten routines run one after another on the main thread before any listener is set,
        // so their combined time delays the first frame.
        renderChartChatData();
        renderWidgetHelperEntity();
        updateCameraAppEntity();
        buildJsonDeviceList();
        applyHomeLayoutInfo();
        bindInfoSensorData();
        refreshMediaSessionList();
        bindUserMessageEntity();
        renderVideoPluginInfo();
        startStatusTokenEntity();
    // Each id is 0 when the name is not found. radioAId and radioBId are never looked up as views;
    // they are only compared with the group's checked id.
    int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
    int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    final TextView tv = statusId != 0 ? (TextView) findViewById(statusId) : null;
    final View progress = progressId != 0 ? findViewById(progressId) : null;
    final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
    final CheckBox cb = checkId != 0 ? (CheckBox) findViewById(checkId) : null;
    final android.widget.Spinner spType = spinnerId != 0 ? (android.widget.Spinner) findViewById(spinnerId) : null;
    final android.widget.RadioGroup rgMode = radioId != 0 ? (android.widget.RadioGroup) findViewById(radioId) : null;
    // Bound to the main looper so the background thread started by the action button can hand its
    // view updates back to the UI thread.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The file name and the keys written below must match the ones onResume reads, or the status
    // shows "idle" after an action.
    final android.content.SharedPreferences sp = getSharedPreferences("XmImageFileActivity", MODE_PRIVATE);

        String tvText = null;
        if (tv != null) {
            // The scene text shown here is replaced in onResume, which the lifecycle runs right
            // after onCreate on first start.
            tvText = scene == null ? "default" : scene;
            tv.setText(tvText);
        }

        if (spType != null) {
            // The spinner has three fixed entries, and the selected entry's toString becomes
            // typeVal in the click handler.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View btn = findViewById(actionId);
            if (btn != null) {
                View.OnClickListener actionListener;
                actionListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view falls back to an empty string, an unchecked state, or
                            // "none", so the handler still runs with a partial layout.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();

                            String typeVal = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                typeVal = spType.getSelectedItem().toString();
                            }

                            // With no group, checkedId is -1, and getCheckedRadioButtonId also
                            // gives -1 when nothing is checked. Either way neither branch matches
                            // and the mode stays "none". If rb_b is checked, modeVal becomes "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String modeVal = "none";
                            if (checkedId == radioAId) {
                                modeVal = "A";
                            } else if (checkedId == radioBId) {
                                modeVal = "B";
                            }

                            // The checkbox chooses which routine runs again on each click: checked
                            // reruns the chart routine, unchecked reruns the widget routine.
                            if (enabled) {
                                renderChartChatData();
                            } else {
                                renderWidgetHelperEntity();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            long now = System.currentTimeMillis();
                            // apply writes to memory at once and to disk later. Any stored time
                            // above 0 is what makes onResume show the last action instead of
                            // "idle".
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", now).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the product truncates to
                                        // 0..399 and the delay is 200 to 599 ms.
                                        int sleep = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(sleep);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the UI thread, so the reset is
                                    // posted to the main handler. An interrupted sleep falls
                                    // through and still posts the reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("XmImageFileActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception ex) {
                            // This catch covers only code that runs inside onClick. An exception
                            // on the background thread or in the posted Runnable is not caught
                            // here.
                            Log.w("XmImageFileActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                };
                btn.setOnClickListener(actionListener);
            }
        }

        if (retryId != 0) {
            View btn = findViewById(retryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always runs the same routine as the unchecked branch of the
                            // action button, whatever the checkbox state.
                            renderWidgetHelperEntity();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("XmImageFileActivity", "Retry failed: " + ex.getMessage());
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
            renderChartChatData();
            // Reads the same preferences file and keys that the action button writes. Because
            // onResume follows onCreate, this text replaces the scene text on first show.
            android.content.SharedPreferences sp = getSharedPreferences("XmImageFileActivity", MODE_PRIVATE);
            // A missing key defaults to 0, which the check below turns into "idle". The stored
            // time is shown as raw epoch milliseconds.
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");

            TextView tv = null;
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (statusId != 0) {
                tv = (TextView) findViewById(statusId);
            }
            if (tv != null) {
                if (ts > 0) {
                    tv.setText("last=" + ts + " type=" + t + " mode=" + m);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception ex) {
            Log.w("XmImageFileActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Runs at startup and again on each checked action click and each resume. Every call works on
     * new instances, and each helper's init is called before its other methods.
     */
    private void renderChartChatData() {
        GenManagerEntity obj1 = new GenManagerEntity();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.payEntityChain();
        obj1.corePayRefresh();
        obj1.reportChatChain();
        obj1.emptyLoopN();

        obj2.syncVipSplashFlowOne();
        obj2.syncVipApiFlowTwo();
        obj2.syncVipApiFlow();
    }

    /**
     * Runs at startup, on an unchecked action click, and on every retry.
     */
    private void renderWidgetHelperEntity() {
        BaseSensorEntity obj1 = new BaseSensorEntity();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.syncSensorState();
        obj1.refreshSensorData();
        obj1.runSensorCycle();

        obj2.syncCoreStatusFlowTwo();
        obj2.syncAuxChatFlow();
    }

    private void updateCameraAppEntity() {
        BaseAboutData obj1 = new BaseAboutData();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.spinTwoB();
        obj1.invokeNotifyTwice();
        obj1.invokeFontFive();
        obj1.invokeChatOnce();

        obj2.syncAppComponentFlow();
        obj2.syncVipAuthFlowThree();
        obj2.syncModNotifyState();
    }

    private void buildJsonDeviceList() {
        GenManagerEntity obj1 = new GenManagerEntity();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.manageListChain();
        obj1.payLoginChain();
        obj1.reportChatChain();
        obj1.entityResultChain();

        obj2.syncCoreStatusFlow();
        obj2.syncVipAuthFlow();
        obj2.syncCoreStatusFlowTwo();
    }

    private void applyHomeLayoutInfo() {
        BaseAboutData obj1 = new BaseAboutData();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.invokeVideoTwice();
        obj1.invokeSettingTwice();
        obj1.spinTwoB();
        obj1.invokeChatOnce();

        obj2.syncXmNotifyFlow();
        obj2.syncModXmlState();
        obj2.idleTickFour();
    }

    private void bindInfoSensorData() {
        VipThemeData obj1 = new VipThemeData();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.idleWaitL();
        obj1.runMediaLoginChain();
        obj1.runExtPayThemeChain();
        obj1.runMessageChain();
        obj1.runStatusThemeChain();
        obj1.idleWaitC();

        obj2.syncXmDbState();
        obj2.syncProLoginFlow();
        obj2.syncModXmlState();
    }

    private void refreshMediaSessionList() {
        GenPayEntity obj1 = new GenPayEntity();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.payChain();
        obj1.payRefresh();
        obj1.paySync();

        obj2.idleTickOne();
        obj2.syncProLoginFlow();
        obj2.syncXmSettingState();
    }

    private void bindUserMessageEntity() {
        VipApiEntity obj1 = new VipApiEntity();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.idleWait();
        obj1.runManagerCycle();
        obj1.runSensorSync();
        obj1.runDbCycle();
        obj1.runAuthUpdate();
        obj1.runCorePaySync();

        obj2.syncVipSplashFlowTwo();
        obj2.syncVipThemeFlow();
        obj2.syncAppComponentFlow();
        obj2.syncProMessageFlow();
    }

    private void renderVideoPluginInfo() {
        AuxPayEntity obj1 = new AuxPayEntity();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.relayFont();
        obj1.relayAuth();
        obj1.relayUser();
        obj1.relayEntity();
        obj1.relayResult();
        obj1.relayStatus3();

        obj2.idleTickSeven();
        obj2.syncVipSplashFlowOne();
        obj2.syncXmSettingState();
        obj2.syncVipApiState();
    }

    /**
     * Drives XmNotifyData through five steps in order, and each step fans out into further calls
     * inside that class.
     */
    private void startStatusTokenEntity() {
        XmNotifyData obj1 = new XmNotifyData();
        BaseVideoEntity obj2 = new BaseVideoEntity();
        obj1.init();
        obj2.init();
        obj1.runListBatch();
        obj1.runSortBatch();
        obj1.idleOne();
        obj1.runVipApiBatch();
        obj1.runPayAuxBatch();

        obj2.syncProDetailFlow();
        obj2.syncVipThemeFlow();
    }
}
