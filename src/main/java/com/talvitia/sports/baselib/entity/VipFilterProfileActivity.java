/*
 * A screen that loads its layout and views by resource name, runs a fixed series of helper
 * routines on other entity and data classes, and wires an action button and a retry button. Each
 * private routine makes two new helper objects, calls init on both, then calls a fixed list of
 * their steps, and keeps no reference after it returns. onCreate runs all eight routines once. The
 * action button runs one of two routines according to the checkbox, saves the chosen type, mode
 * and time to SharedPreferences and shows a progress view for a short random time. onResume reads
 * those saved values back into the status text.
 */
package com.talvitia.sports.baselib.entity;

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

public class VipFilterProfileActivity extends Activity {
    /**
     * Both objects are initialized before any step runs. This routine also runs from the action
     * button when the checkbox is checked, and from onResume on every resume.
     */
    private void attachGridFontStatus() {
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        CorePayData corePayData = new CorePayData();
        baseVideoEntity.init();
        corePayData.init();
        baseVideoEntity.syncVipSplashFlowOne();
        baseVideoEntity.syncCoreStatusFlowTwo();
        baseVideoEntity.syncModXmlFlow();
        baseVideoEntity.syncProLoginFlow();
        corePayData.syncPayChannelA();
        corePayData.runPayChannelStep();
        corePayData.idlePayStepE();
    }

    /**
     * Only onCreate calls this routine; all four GenExtensionData bursts run before the
     * BaseVideoEntity steps.
     */
    private void attachHomeStatusList() {
        GenExtensionData genExtensionData = new GenExtensionData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        genExtensionData.init();
        baseVideoEntity.init();
        genExtensionData.runVideoBurst();
        genExtensionData.runNetworkBurst();
        genExtensionData.runFeedbackBurst();
        genExtensionData.runNotifyBurst();
        baseVideoEntity.syncVipSplashFlowOne();
        baseVideoEntity.syncProDetailFlow();
        baseVideoEntity.idleTickOne();
    }

    private void attachUserLayoutStatus() {
        ModFileEntity modFileEntity = new ModFileEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        modFileEntity.init();
        baseVideoEntity.init();
        modFileEntity.readFileChunk();
        modFileEntity.compactFileStore();
        modFileEntity.openFileStream();
        modFileEntity.purgeFileCache();
        modFileEntity.flushFileWriter();
        modFileEntity.rotateFileSegment();
        baseVideoEntity.syncVipAuthFlowThree();
        baseVideoEntity.syncModNotifyState();
        baseVideoEntity.idleTickSix();
    }

    private void bindColorCameraEntity() {
        AuxMediaData auxMediaData = new AuxMediaData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        auxMediaData.init();
        baseVideoEntity.init();
        auxMediaData.relayDb2();
        auxMediaData.syncEntityPass();
        auxMediaData.syncXmStatus();
        auxMediaData.relayPay();
        auxMediaData.relayTeam();
        baseVideoEntity.syncCoreStatusFlowTwo();
        baseVideoEntity.syncVipApiFlow();
        baseVideoEntity.syncProMessageFlow();
        baseVideoEntity.syncAppComponentFlow();
    }

    /**
     * This runs from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, so a change here reaches all three.
     */
    private void bindSocketAudioStatus() {
        ProMessageData proMessageData = new ProMessageData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        proMessageData.init();
        baseVideoEntity.init();
        proMessageData.runMessagePassOne();
        proMessageData.runMessagePassTwo();
        proMessageData.runMessagePassThree();
        proMessageData.runMessagePassFour();
        proMessageData.runMessagePassFive();
        baseVideoEntity.syncXmSettingState();
        baseVideoEntity.syncCorePayState();
    }

    /**
     * syncVipSplashFlowOne runs last here, on this routine's own new BaseVideoEntity, after the
     * other three BaseVideoEntity steps.
     */
    private void initMatchMapCache() {
        VipGroupEntity vipGroupEntity = new VipGroupEntity();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        vipGroupEntity.init();
        baseVideoEntity.init();
        vipGroupEntity.refreshEditFromFour();
        vipGroupEntity.refreshNotifyAux();
        vipGroupEntity.emptyPassTwo();
        vipGroupEntity.emptyPassResult();
        vipGroupEntity.refreshStatusData();
        vipGroupEntity.refreshNetworkNotify();
        baseVideoEntity.syncAppComponentFlow();
        baseVideoEntity.pollSensorRecursively();
        baseVideoEntity.idleTickSeven();
        baseVideoEntity.syncVipSplashFlowOne();
    }

    private void refreshAudioPayList() {
        ProAuthData proAuthData = new ProAuthData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        proAuthData.init();
        baseVideoEntity.init();
        proAuthData.refreshModXml();
        proAuthData.refreshXmStatus();
        proAuthData.refreshGenList();
        baseVideoEntity.syncAppClientState();
        baseVideoEntity.syncXmDbFlow();
        baseVideoEntity.syncXmSettingState();
    }

    private void updateFilterWidgetStatus() {
        VipThemeData vipThemeData = new VipThemeData();
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        vipThemeData.init();
        baseVideoEntity.init();
        vipThemeData.runChatThemeChain();
        vipThemeData.runAuthThemeChain();
        vipThemeData.runExtPayThemeChain();
        baseVideoEntity.syncVipAuthFlowTwo();
        baseVideoEntity.syncVipSplashFlowOne();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier looks up the layout by name at runtime and returns 0 when no such resource
        // exists. In that case no content view is set and the error is logged, but startup goes
        // on, and the view lookups below find nothing, so the views stay null.
        int layoutId = getResources().getIdentifier("vip_activity_filter_profile", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipFilterProfileActivity", "Layout not found: vip_activity_filter_profile");
        }
        // Read scene from Intent if available
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // A missing "scene" extra is logged here as "default", and the status text shows "default"
        // for it too.
        Log.d("VipFilterProfileActivity", "VipFilterProfileActivity created, scene=" + (scene != null ? scene : "default"));

        // All eight routines run in turn on the main thread before any view is wired, so a slow
        // step delays the screen.
        attachGridFontStatus();
        bindSocketAudioStatus();
        attachHomeStatusList();
        bindColorCameraEntity();
        initMatchMapCache();
        updateFilterWidgetStatus();
        refreshAudioPayList();
        attachUserLayoutStatus();

        // Cache frequently used view ids (may be 0 if layout is minimal)
        final int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup returns 0 when the name is missing, and the code below treats 0 as the mark
        // for an absent view.
        final int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int id_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        final int id_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int id_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int id_sp_type = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int id_rg_mode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are never looked up as views; the click handler only compares them with
        // the checked radio id.
        final int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Views stay null when their ids are missing
        final TextView tv = id_tv_status != 0 ? (TextView) findViewById(id_tv_status) : null;
        final View progress = id_progress != 0 ? findViewById(id_progress) : null;
        final EditText et = id_et_input != 0 ? (EditText) findViewById(id_et_input) : null;
        final CheckBox cb = id_cb_enable != 0 ? (CheckBox) findViewById(id_cb_enable) : null;
        final Spinner spType = id_sp_type != 0 ? (Spinner) findViewById(id_sp_type) : null;
        final RadioGroup rgMode = id_rg_mode != 0 ? (RadioGroup) findViewById(id_rg_mode) : null;
        // The click handler's background thread uses this handler to send its UI updates back to
        // the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preference file by name, and that is how the last saved action
        // reaches it.
        final SharedPreferences sp = getSharedPreferences("VipFilterProfileActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs right after onCreate and replaces this text with the saved action or
            // "idle", so the scene shows only briefly.
            tv.setText(scene != null ? scene : "default");
        }

        // Initialize Spinner if exists
        if (spType != null) {
            // The list is fixed at three items. Spinner selects the first entry by default, so a
            // click on an untouched spinner saves type "alpha".
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        View btn = id_btn_action != 0 ? findViewById(id_btn_action) : null;
        if (btn != null) {
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Missing views fall back to fixed values: empty input, enabled false and
                        // type "none".
                        String input = (et != null) ? et.getText().toString() : "";
                        boolean enabled = (cb != null && cb.isChecked());
                        String type = (spType != null && spType.getSelectedItem() != null)
                                ? spType.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId returns -1 when nothing is checked, and a
                        // missing group is treated the same way. getIdentifier never returns -1,
                        // so -1 matches neither branch and mode stays "none". For example,
                        // checking rb_b gives mode "B".
                        int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                        if (checkedId == id_rb_a) {
                            mode = "A";
                        } else if (checkedId == id_rb_b) {
                            mode = "B";
                        }

                        // The checkbox chooses the routine: checked runs attachGridFontStatus, and
                        // unchecked, or no checkbox at all, runs bindSocketAudioStatus.
                        if (enabled) {
                            attachGridFontStatus();
                        } else {
                            bindSocketAudioStatus();
                        }
                        if (tv != null) {
                            tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                        }

                        if (progress != null) {
                            progress.setVisibility(View.VISIBLE);
                        }

                        // Persist last action for onResume display
                        sp.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                        // Wait briefly in the background, then hide progress
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                // An interrupt only cuts the wait short. The exception is
                                // swallowed and the reset is still posted.
                                try {
                                    // Math.random returns a value in [0, 1), so the cast gives 0
                                    // to 399 and the delay is 200 to 599 ms. For example, 0.5
                                    // gives 200 + 200 = 400 ms.
                                    int delay = 200 + (int) (Math.random() * 400);
                                    Thread.sleep(delay);
                                } catch (InterruptedException ignore) {
                                }
                                // Views may only be changed on the main thread, so the reset is
                                // posted through mainHandler and not done on this thread.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tv != null) {
                                            // This replaces the action summary once the delay
                                            // ends. Each click starts its own thread, so quick
                                            // repeated clicks each post their own reset.
                                            tv.setText("VipFilterProfileActivity ready");
                                        }
                                        if (progress != null) {
                                            progress.setVisibility(View.GONE);
                                        }
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Any runtime exception from the routines or view calls is logged as a
                        // warning, and the steps after it in this click are skipped.
                        Log.w("VipFilterProfileActivity", "Action failed: " + e.getMessage());
                    }
                }
            });
        }

        // Optional retry button
        View retry = id_btn_retry != 0 ? findViewById(id_btn_retry) : null;
        if (retry != null) {
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Retry reruns bindSocketAudioStatus and changes only the status text; it
                        // leaves the progress view and the saved preferences as they are.
                        bindSocketAudioStatus();
                        if (tv != null) {
                            tv.setText("Retry");
                        }
                    } catch (Exception e) {
                        Log.w("VipFilterProfileActivity", "Retry failed: " + e.getMessage());
                    }
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Show the last saved action, or idle when there is none
        try {
            // This runs on every resume, including the first one right after onCreate.
            attachGridFontStatus();
            SharedPreferences sp = getSharedPreferences("VipFilterProfileActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when nothing was saved, means no action yet and shows
            // "idle". Otherwise the text reads like "last=<ts> type=beta mode=A".
            long ts = sp.getLong("last_action_ts", 0);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The id and view are looked up again because onCreate kept them in local variables,
            // not fields.
            int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = id_tv_status != 0 ? (TextView) findViewById(id_tv_status) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            // Errors here are logged and the status text stays as it was.
            Log.w("VipFilterProfileActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
