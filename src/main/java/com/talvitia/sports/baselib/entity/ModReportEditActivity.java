/*
 * Sets up a form screen whose layout and views are looked up by resource name at runtime, so any
 * of them may be missing. Creation runs eight helper sequences, shows the intent's "scene" extra,
 * fills the type spinner and wires an action button and a retry button. The action click reads the
 * form, reruns one of two helper sequences depending on the checkbox, and saves the chosen type,
 * mode and a timestamp to a private preferences file. A background thread then waits briefly and
 * posts the ready state back to the main thread. onResume reads the same preferences and shows the
 * last action or "idle".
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

public class ModReportEditActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name, so a missing layout leaves the
        // screen without content. The view lookups below check each id against 0 and each view
        // against null, so the rest of onCreate still runs.
        int layoutId = getResources().getIdentifier("mod_activity_report_edit", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModReportEditActivity", "Layout not found: mod_activity_report_edit");
        }

        // scene stays null when there is no intent or no "scene" extra; the log and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModReportEditActivity", "ModReportEditActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread, before any view is bound. Each one creates
        // its own helper instances and calls their steps in a fixed order.
        fetchBaseModuleConfig();
        initThemeServerConfig();
        fetchTokenSearchEntity();
        bindTermsProfileEntity();
        loadSensorClientData();
        fetchBrowserFeedbackStatus();
        createSystemHtmlList();
        loadStatusHomeDetail();

        // Each id is 0 when the layout has no view of that name, and every use checks for this
        // first.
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

        TextView tv = tvStatusId != 0 ? findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etInputId != 0 ? findViewById(etInputId) : null;
        CheckBox cb = cbEnableId != 0 ? findViewById(cbEnableId) : null;
        Spinner spType = spTypeId != 0 ? findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? findViewById(rgModeId) : null;
        // Views may only be touched on the main thread, so the worker thread started by the action
        // click posts its UI reset through this handler.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name must match the one onResume reads, because the two share the keys
        // last_type, last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("ModReportEditActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }

        if (spType != null) {
            // A spinner selects position 0 by default, so getSelectedItem yields "alpha" until the
            // user picks another entry.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                // The anonymous listener below captures these final copies.
                final EditText fet = et;
                final CheckBox fcb = cb;
                final Spinner fspType = spType;
                final RadioGroup frgMode = rgMode;
                final TextView ftv = tv;
                final View fprogress = progress;
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Any exception from the form reads, the helper calls or the preferences
                        // write is caught and logged, so a failing click does not end the
                        // activity.
                        try {
                            // A missing view falls back to "" for input, false for enabled, "none"
                            // for type and -1 for the checked id.
                            String input = fet != null ? fet.getText().toString() : "";
                            boolean enabled = fcb != null && fcb.isChecked();
                            String selectedType = "none";
                            if (fspType != null && fspType.getSelectedItem() != null) {
                                selectedType = fspType.getSelectedItem().toString();
                            }
                            int checkedMode = frgMode != null ? frgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            // Example: if rb_b is the checked button, checkedMode equals rbBId and
                            // mode becomes "B". With nothing checked, the group returns -1 and
                            // mode stays "none".
                            if (checkedMode == rbAId) mode = "A";
                            else if (checkedMode == rbBId) mode = "B";
                            // A checked box reruns the same sequence that onResume runs. An
                            // unchecked box reruns the one the Retry button uses.
                            if (enabled) {
                                fetchBaseModuleConfig();
                            } else {
                                initThemeServerConfig();
                            }
                            // Example: input "x", box checked, "beta" selected and rb_a checked
                            // give "Action: x enable=true type=beta mode=A".
                            if (ftv != null) ftv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            if (fprogress != null) fprogress.setVisibility(View.VISIBLE);
                            // apply() saves in the background without blocking the click.
                            // currentTimeMillis is always above 0, which is what onResume uses to
                            // tell a recorded action from "idle".
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Short random delay, then restore the ready state on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the wait is 200 to 599 ms. If the sleep is
                                        // interrupted, it is ignored and the reset is still
                                        // posted.
                                        Thread.sleep((int) (Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This overwrites the action summary set by the click,
                                            // so the summary is visible only for the length of the
                                            // wait.
                                            if (ftv != null) ftv.setText("ModReportEditActivity ready");
                                            if (fprogress != null) fprogress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModReportEditActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only the theme sequence and replaces the status text with "Retry". It does
        // not touch the preferences or the progress view.
        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                final TextView ftv2 = tv;
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            initThemeServerConfig();
                            if (ftv2 != null) ftv2.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModReportEditActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and on every return to the foreground. The scene text set
        // in onCreate is therefore replaced right away, either by "idle" or by the last saved
        // action.
        try {
            fetchBaseModuleConfig();
            android.content.SharedPreferences prefs = getSharedPreferences("ModReportEditActivity", Context.MODE_PRIVATE);
            // The default of 0 means no action has ever been saved. Example: after an action with
            // "beta" and mode "A", the text reads "last=<millis> type=beta mode=A".
            long t = prefs.getLong("last_action_ts", 0);
            String lPtype = prefs.getString("last_type", "");
            String lmode = prefs.getString("last_mode", "");
            int viewId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = viewId != 0 ? findViewById(viewId) : null;
            if (tv != null) {
                tv.setText(t > 0 ? ("last=" + t + " type=" + lPtype + " mode=" + lmode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModReportEditActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Each helper sequence builds fresh instances, calls init, then runs a fixed series of steps.
     * None of them returns a value or touches this screen's views.
     */
    private void bindTermsProfileEntity() {
        ModChatData chat = new ModChatData();
         BaseVideoEntity video= new  BaseVideoEntity();
        chat.init();
        video.init();
        chat.resumeChatPolling();
        chat.pauseChatWorker();
        chat.validateChatEntry();
        chat.probeChatNetwork();
        video.syncModXmlState();
        video.syncVipAuthFlowThree();
    }
    private void createSystemHtmlList() {
        GenExtensionData extension = new GenExtensionData();
         BaseVideoEntity video= new  BaseVideoEntity();
        extension.init();
        video.init();
        extension.runSystemBurst();
        extension.runPayBurst();
        extension.runFeedbackBurst();
        video.syncVipApiState();
        video.syncVideoCoreState();
        video.syncVipApiFlowTwo();
    }
    /**
     * Runs once from onCreate, and again on every Retry click and on every action click with the
     * box unchecked.
     */
    private void initThemeServerConfig() {
        VipAuthEntity auth = new VipAuthEntity();
         BaseVideoEntity video= new  BaseVideoEntity();
        auth.init();
        video.init();
        auth.cyclePayStatus();
        auth.runThemeChain();
        auth.runUserChain();
        auth.runMessageChain();
        video.syncModXmlFlow();
        video.syncAppComponentFlow();
    }
    /**
     * Runs from onCreate, from every onResume, and on every action click with the box checked.
     */
    private void fetchBaseModuleConfig() {
        CorePayData pay = new CorePayData();
         BaseVideoEntity video= new  BaseVideoEntity();
        pay.init();
        video.init();
        pay.dispatchPayStart();
        pay.runPayBatchF();
        pay.dispatchPayEntity();
        pay.dispatchPayNotify();
        pay.dispatchProAuth();
        pay.dispatchPayFinish();
        video.syncVipAuthFlowTwo();
        video.syncVideoCoreState();
        video.syncAppClientState();
    }
    private void fetchBrowserFeedbackStatus() {
        ModPayData pay = new ModPayData();
         BaseVideoEntity video= new  BaseVideoEntity();
        pay.init();
        video.init();
        pay.bindPayManager();
        pay.syncPayDetail();
        pay.loadPayTheme();
        pay.waitPayIdle();
        video.idleTickSix();
        video.syncXmNotifyFlow();
        video.syncXmDbState();
        video.syncVipApiFlow();
    }
    private void fetchTokenSearchEntity() {
        ProLoginData login = new ProLoginData();
         BaseVideoEntity video= new  BaseVideoEntity();
        login.init();
        video.init();
        login.runLoginPrepare();
        login.runLoginCheck();
        login.runLoginRefresh();
        login.runLoginSync();
        login.runLoginClear();
        video.syncModNotifyState();
        video.syncAppComponentFlow();
        video.idleTickFour();
    }
    private void loadStatusHomeDetail() {
        GenExtensionData extension = new GenExtensionData();
         BaseVideoEntity video= new  BaseVideoEntity();
        extension.init();
        video.init();
        extension.runAuthBurst();
        extension.runUserSyncBurst();
        extension.runFileBurst();
        extension.spinLoop();
        extension.runPlayerBurst();
        video.syncVipApiState();
        video.syncXmDbState();
    }
    private void loadSensorClientData() {
        VipPayData pay = new VipPayData();
         BaseVideoEntity video= new  BaseVideoEntity();
        pay.init();
        video.init();
        pay.runSplashFlow();
        pay.runUtilsFlow();
        pay.pauseMediaStep();
        pay.runMediaFlow();
        pay.runAuxPayFlow();
        video.syncGenExtensionFlow();
        video.syncVipAuthFlowAlt();
    }
}
