/*
 * Sets up a configuration screen and runs a fixed set of helper routines. It inflates a layout
 * looked up by name, reads an optional "scene" extra, and calls ten private routines in a fixed
 * order. Each routine builds two helper objects, calls init on both, and then runs a set sequence
 * of calls on each. The action and retry buttons re-run some of those routines. The action button
 * saves the chosen type, mode and a timestamp in a private preferences file, and onResume reads
 * that file back into the status text. The click listeners share state only through the final view
 * references, the main-thread Handler and that preferences file.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public class BaseAuthConfigActivity extends Activity {

    /**
     * Every routine in this class follows the same shape: construct both objects, call init on
     * each before anything else, then run the first object's sequence and then the second's. The
     * second object is always a new ProSystemEntity. This routine runs from onCreate, from the
     * action click when the checkbox is checked, and from onResume, so a first launch runs it
     * twice.
     */
    private void renderLocationGroupDetail() {
        CoreSocketData entity_a = new CoreSocketData();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runLocationCycle();
        entity_a.runGroupCycle();
        entity_a.runGroupDetailCycle();
        entity_b.syncSystemState();
        entity_b.loadUserProfile();
    }

    /**
     * Runs from onCreate, from the action click when the checkbox is unchecked or missing, and
     * from every retry click.
     */
    private void setupCacheComponentInfo() {
        VipSocketData entity_a = new VipSocketData();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runMainDataCycle();
        entity_a.runNetCycle();
        entity_a.runSystemCycle();
        entity_a.spinFiveB();
        entity_a.runEditCycle();
        entity_b.syncExtMainRepeatedly();
        entity_b.syncSystemState();
        entity_b.loadScoreUser();
    }

    private void prepareHtmlTermsList() {
        ExtMainData entity_a = new ExtMainData();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runPlayerCycle();
        entity_a.runExtWidgetCycle();
        entity_a.runWebListCycle();
        entity_b.refreshWebRepeatedly();
        entity_b.pauseScore();
        entity_b.loadVipData();
    }

    private void applyNetworkScoreList() {
        BaseViewEntity entity_a = new BaseViewEntity();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.idleWait();
        entity_a.runScoreListCycle();
        entity_a.runResultQuery();
        entity_b.loadUserProfile();
        entity_b.syncApiRepeatedly();
        entity_b.queryResults();
    }

    private void bindInfoServerList() {
        CoreSocketData entity_a = new CoreSocketData();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runInfoCycle();
        entity_a.runServerCycle();
        entity_a.runServerListCycle();
        entity_b.syncScoreRepeatedly();
        entity_b.loadUserProfile();
        entity_b.refreshDetailApp();
    }

    private void updateHelperReportDetail() {
        CoreMainEntity entity_a = new CoreMainEntity();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runHelperCycle();
        entity_a.runReportCycle();
        entity_a.runReportDetailCycle();
        entity_b.loadStyleInfo();
        entity_b.applyScoreAdapter();
    }

    private void updateInfoSocketData() {
        CoreStyleEntity entity_a = new CoreStyleEntity();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runStyleInfoCycle();
        entity_a.runStyleSocketCycle();
        entity_a.runStyleDataCycle();
        entity_b.syncCoreMainRepeatedly();
        entity_b.refreshWebRepeatedly();
        entity_b.syncSystemState();
        entity_b.refreshGenMain();
    }

    private void processJsonFilterEntity() {
        BasePlayerEntity entity_a = new BasePlayerEntity();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runResultSync();
        entity_a.runResultCycle();
        entity_a.runReportCycle();
        entity_a.runSystemFetch();
        entity_a.runStyleSheetCycle();
        entity_b.idleWait();
        entity_b.syncPlayerRepeatedly();
        entity_b.applyScoreAdapter();
        entity_b.refreshDetailApp();
    }

    private void attachMainServerInfo() {
        CoreFilterEntity entity_a = new CoreFilterEntity();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runFilterMainCycle();
        entity_a.runFilterServerCycle();
        entity_a.runFilterInfoCycle();
        entity_a.runFilterCycle();
        entity_a.runFilterConfigCycle();
        entity_a.runFilterAttachCycle();
        entity_b.idleTickTwo();
        entity_b.loadVipData();
        entity_b.refreshStyleInfo();
    }

    private void attachLoginPluginCache() {
        BasePlayerEntity entity_a = new BasePlayerEntity();
        ProSystemEntity entity_b = new ProSystemEntity();
        entity_a.init();
        entity_b.init();
        entity_a.runResultFetch();
        entity_a.runAppDetailFetch();
        entity_a.runPrivacyFetch();
        entity_a.runLoginCacheFetch();
        entity_b.syncCoreMainRepeatedly();
        entity_b.refreshAdapterDeep();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the content view is then left
        // unset and only an error is logged, so later view lookups are each guarded.
        int layoutId = getResources().getIdentifier("base_activity_auth_config", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseAuthConfigActivity", "Layout not found: base_activity_auth_config");
        }
        // scene stays null when there is no intent or no "scene" extra; the log and the status
        // text both show "default" in that case.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseAuthConfigActivity", "BaseAuthConfigActivity created, scene=" + (scene != null ? scene : "default"));
        // These ten calls run on the main thread before any views are looked up. They sit outside
        // any try block, so an exception from one ends onCreate.
        renderLocationGroupDetail();
        setupCacheComponentInfo();
        prepareHtmlTermsList();
        applyNetworkScoreList();
        bindInfoServerList();
        updateHelperReportDetail();
        updateInfoSocketData();
        processJsonFilterEntity();
        attachMainServerInfo();
        attachLoginPluginCache();
        // View ids are resolved by name; a missing id yields 0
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
        // Each view is null when its id resolved to 0, and findViewById can also return null. The
        // casts assume the named widgets have these types, so a view of another type would throw
        // ClassCastException here.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume, which is how the last action reaches the status
        // text after the screen returns.
        final SharedPreferences prefs = getSharedPreferences("BaseAuthConfigActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        // The three entries are fixed. Once the adapter is set, the spinner selects the first
        // entry, so getSelectedItem is normally "alpha" rather than null.
        if (spType != null) {
            android.widget.ArrayAdapter<String> spAdapter = new android.widget.ArrayAdapter<>(
                    this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }
        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing view falls back to a default: input becomes "", enabled
                            // becomes false, type becomes "none" and checkedId becomes -1.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Maps the checked radio id to a label. For example, with rb_b checked
                            // the mode is "B". With no group or no selection, checkedId is -1,
                            // which never equals an id from getIdentifier, so the mode becomes
                            // "none".
                            String mode = (checkedId == rbAId) ? "A" : ((checkedId == rbBId) ? "B" : "none");
                            // The checkbox state picks which routine re-runs on this click.
                            if (enabled) {
                                renderLocationGroupDetail();
                            } else {
                                setupCacheComponentInfo();
                            }
                            if (tv != null) tv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes in the background. A timestamp in milliseconds above
                            // 0 is what onResume takes as proof that an action happened.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Reset the status on the main thread after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a value from 0 to 399 (Math.random() *
                                    // 400, truncated by the int cast), so 200 to 599 ms. An
                                    // interrupt is ignored and the reset still posts.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs through mainHandler because views may only be
                                            // touched on the main thread.
                                            if (tv != null) tv.setText("BaseAuthConfigActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches only exceptions thrown while the click itself runs; a
                            // failure inside the background thread is not caught here.
                            Log.w("BaseAuthConfigActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry ignores the checkbox and always re-runs setupCacheComponentInfo.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            setupCacheComponentInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("BaseAuthConfigActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and again whenever the activity returns to the foreground, so its text
     * replaces the scene text set in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            renderLocationGroupDetail();
            SharedPreferences prefs = getSharedPreferences("BaseAuthConfigActivity", MODE_PRIVATE);
            // A 0 default means no action has been recorded yet, and the status shows "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The id is resolved again here because the views found in onCreate were locals
            // captured only by the listeners.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                // Builds the status from the stored values. For example, after choosing beta and
                // mode A the text reads "last=<ms> type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Any failure in the routine call or the preference read is logged, and the activity
            // stays resumed.
            Log.w("BaseAuthConfigActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
