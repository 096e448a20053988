/*
 * Shows a help screen whose layout and widgets are looked up by resource name at run time, so any
 * of them may be missing and is then skipped. onCreate runs eleven setup methods in a fixed order,
 * each building fresh helper objects and calling init() on them before anything else, then wires
 * an action button and a retry button. The action button reads the form, reruns one setup method,
 * saves the choice to private preferences and resets the status text after a short background
 * delay. onResume reads those preferences back into the status text.
 */
package com.talvitia.sports.user.data;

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

public class CoreAppHelpActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists; the screen then has no
        // content view, every findViewById below returns null, and the null checks let the rest of
        // onCreate keep running.
        int layoutId = getResources().getIdentifier("core_activity_app_help", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreAppHelpActivity", "Layout not found: core_activity_app_help");
        }

        // The optional "scene" extra is used only for the status text and the log; when it is
        // absent the text "default" is used instead.
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("CoreAppHelpActivity", "CoreAppHelpActivity created, scene=" + (scene != null ? scene : "default"));

        // These setup methods run synchronously on the main thread in this order; each keeps its
        // helper objects in locals, so no state passes from one call to the next through fields of
        // this activity.
        initProfileViewDetail();
        processAdapterFileConfig();
        bindPrivacySortCache();
        refreshHelperStatusList();
        initNetworkMainConfig();
        prepareConfigBaseDetail();
        updateStyleMapEntity();
        syncHelpDeviceCache();
        buildHomeFeedbackList();
        syncUtilsContactStatus();
        renderMainLoginInfo();

        // Optional UI wiring: if layout defines an action button or simple views, attach lightweight handlers
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each id is 0 when the layout lacks that view, and the matching view below then stays
        // null; every later use checks for null first.
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int switchId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int radioAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int radioBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (switchId != 0) ? (CheckBox) findViewById(switchId) : null;
        final Spinner sp = (spinnerId != 0) ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = (radioGroupId != 0) ? (RadioGroup) findViewById(radioGroupId) : null;
        // Handler on the main looper, so the background thread started by the action button can
        // hand its UI update back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same private preferences file that onResume opens, so onResume can read back the keys
        // the action button writes.
        final SharedPreferences sp2 = getSharedPreferences("CoreAppHelpActivity", MODE_PRIVATE);

        // Shows the scene name at once, but onResume always follows onCreate and overwrites this
        // text with the last-action summary or "idle".
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");

        // populate spinner with static values
        if (sp != null) {
            // Item order fixes the positions, with "alpha" at 0; the selected string is what the
            // action button saves as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // wire primary action
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // perform an async / light action
                            final String inputVal = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null) && cb.isChecked();
                            final String selType = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // With no radio group this is -1; otherwise it is the checked button
                            // id.
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            // With no button checked the group returns -1, and a missing rb_a or
                            // rb_b resolves to id 0, so neither case can match by accident and the
                            // mode stays "none".
                            final String selMode = (checked == radioAId) ? "A" : (checked == radioBId) ? "B" : "none";

                            // re-run one of the setup methods depending on the checkbox
                            if (enabled) initProfileViewDetail(); else processAdapterFileConfig();

                            // Example: input "x", box checked, "beta" selected and rb_a checked
                            // give "Action: x enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + inputVal + " enable=" + enabled + " type=" + selType + " mode=" + selMode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            final SharedPreferences.Editor e = sp2.edit();
                            // apply() writes in the background without blocking the click; the
                            // timestamp is in epoch milliseconds, and onResume treats any value
                            // above 0 as a saved action.
                            e.putString("last_type", selType).putString("last_mode", selMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 plus a value from 0 to 399, so 200 to 599 ms; an
                                    // interrupt is swallowed and the reset below just happens
                                    // sooner.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}
                                    // The reset is posted to the main thread because views may
                                    // only be changed there; after two quick clicks, the first
                                    // thread to finish sets "CoreAppHelpActivity ready" and hides
                                    // the progress view even though the later delay is still
                                    // running.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("CoreAppHelpActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) { Log.w("CoreAppHelpActivity", "Action failed: " + ex.getMessage()); }
                    }
                });
            }
        }
        // wire retry button to re-run processAdapterFileConfig
        if (btnRetryId != 0) {
            View b = findViewById(btnRetryId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the same setup method that the action button runs when the
                            // checkbox is clear; if it throws, the status text is left unchanged
                            // and only a warning is logged.
                            processAdapterFileConfig();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) { Log.w("CoreAppHelpActivity", "Retry failed: " + ex.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the one that directly follows onCreate, so on first
            // launch this setup runs twice.
            initProfileViewDetail();
            SharedPreferences sp = getSharedPreferences("CoreAppHelpActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            // The default of 0 means no action was ever saved and gives "idle"; otherwise the text
            // looks like "last=<millis> type=gamma mode=B".
            if (tvStatus != null) tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
        } catch (Exception e) { Log.w("CoreAppHelpActivity", "onResume action failed: " + e.getMessage()); }
    }

    // --- setup methods called from onCreate ---

    private void initProfileViewDetail() {
        // Also run by the action button when the checkbox is set and on every onResume; each call
        // builds new helper objects rather than reusing earlier ones.
        ExtWidgetData d1 = new ExtWidgetData();
        ProSystemEntity d2 = new ProSystemEntity();
        // init() runs on both helpers before any other call on them, an order every setup method
        // below keeps.
        d1.init(); d2.init();
        d1.runSingleHelpFlow();
        d1.runTripleAuthFlow();
        d1.runQuadEmptyAlt();
        d1.runDoubleApiFlow();
        d2.loadVipData();
        d2.loadServerInfo();
        d2.refreshNetworkRepeatedly();
    }

    private void processAdapterFileConfig() {
        // Also run by the retry button, and by the action button when the checkbox is clear.
        CoreHelpEntity d1 = new CoreHelpEntity();
        ProSystemEntity d2 = new ProSystemEntity();
        d1.init(); d2.init();
        d1.loadFileConfig();
        d1.refreshFileConfig();
        d1.syncFileConfig();
        d1.applyFileConfig();
        d2.syncVipAudioRepeatedly();
        d2.refreshDetailStyle();
    }

    private void bindPrivacySortCache() {
        AppDetailData d1 = new AppDetailData();
        ProSystemEntity d2 = new ProSystemEntity();
        d1.init(); d2.init();
        d1.idleWaitLong();
        d1.mainDataRefresh();
        d1.repeatAdapterBind();
        d1.widgetRefresh();
        d1.privacyRefresh();
        d1.webRefresh();
        d2.refreshCoreMainTwice();
        d2.refreshStyleInfo();
        d2.queryResults();
    }

    private void refreshHelperStatusList() {
        GenDetailEntity d1 = new GenDetailEntity();
        ProSystemEntity d2 = new ProSystemEntity();
        d1.init(); d2.init();
        d1.loadHelperStatus();
        d1.syncHelperCache();
        d1.refreshHelperData();
        d1.idleHelperTick();
        d1.loadHelperInfo();
        d2.refreshCoreMain();
        d2.refreshDetailStyle();
        d2.idleTickTwo();
        d2.loadUserProfile();
    }

    private void initNetworkMainConfig() {
        VipDataData d1 = new VipDataData();
        ProSystemEntity d2 = new ProSystemEntity();
        d1.init(); d2.init();
        d1.refreshUserProfile();
        d1.refreshNetworkLink();
        d1.applyAppDetail();
        d1.filterCoreEntity();
        d1.reportModEntity();
        d2.refreshCoreMain();
        d2.refreshUserExt();
        d2.refreshAdapterDeep();
    }

    private void prepareConfigBaseDetail() {
        ProSystemEntity d1 = new ProSystemEntity();
        GenDetailEntity d2 = new GenDetailEntity();
        d1.init(); d2.init();
        d1.syncVipAudioRepeatedly();
        d1.syncInfoRepeatedly();
        d1.refreshAdapterDeep();
        d1.refreshGenMain();
        d2.refreshDetailCache();
        d2.syncProfileState();
        d2.loadPrivacyState();
        d2.refreshConfigBase();
    }

    private void updateStyleMapEntity() {
        ProSystemEntity d1 = new ProSystemEntity();
        GenDetailEntity d2 = new GenDetailEntity();
        d1.init(); d2.init();
        d1.refreshStyleInfo();
        d1.refreshAdapterDeep();
        d1.syncInfoRepeatedly();
        d1.loadDbRecord();
        d1.loadStyleInfo();
        d1.refreshStyleCache();
        d2.loadStyleMap();
        d2.refreshStyleMap();
        d2.refreshDetailCache();
        d2.syncStyleMap();
    }

    private void syncHelpDeviceCache() {
        ProSystemEntity d1 = new ProSystemEntity();
        GenDetailEntity d2 = new GenDetailEntity();
        d1.init(); d2.init();
        d1.idleWait();
        d1.loadStyleInfo();
        d1.loadDeviceCache();
        d1.syncWidgetDetail();
        d1.syncCoreMainRepeatedly();
        d1.refreshUserExt();
        d2.refreshConfigBase();
        d2.syncDeviceInfo();
    }

    private void buildHomeFeedbackList() {
        GenDetailEntity d1 = new GenDetailEntity();
        ProSystemEntity d2 = new ProSystemEntity();
        d1.init(); d2.init();
        d1.loadBaseInfo();
        d1.refreshHomeCache();
        d1.syncFeedback();
        d1.loadFeedbackList();
        d2.syncWidgetDetail();
        d2.syncAppDetail();
    }

    private void syncUtilsContactStatus() {
        XmMessageEntity d1 = new XmMessageEntity();
        ProSystemEntity d2 = new ProSystemEntity();
        d1.init(); d2.init();
        d1.runTwiceFilter();
        d1.runTwiceVip();
        d1.runFourChain();
        d1.spinOnce();
        d1.runFiveChain();
        d1.idleSpinThree();
        d2.applyScoreAdapter();
        d2.syncWidgetRepeatedly();
        d2.waitLoop();
    }

    private void renderMainLoginInfo() {
        // Last step of the onCreate sequence; it finishes before any listener is attached, so no
        // click can interleave with the setup methods.
        GenMainData d1 = new GenMainData();
        ProSystemEntity d2 = new ProSystemEntity();
        d1.init(); d2.init();
        d1.loadLoginInfo();
        d1.refreshLoginState();
        d1.syncLoginCache();
        d1.loadMainConfig();
        d1.refreshMainConfig();
        d1.syncMainConfig();
        d2.refreshAuthRepeatedly();
        d2.refreshCoreMainTwice();
        d2.refreshViewModel();
        d2.refreshExtWidget();
    }
}
