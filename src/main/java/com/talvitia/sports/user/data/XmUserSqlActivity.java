/*
 * Shows a screen whose layout and widgets are all found by resource name, and which keeps working
 * when any of them is missing. On creation it runs eight helper routines in a fixed order. Each
 * helper builds fresh entity objects, initialises them and calls their methods, so no state is
 * carried between helpers. Widgets are then wired in. The action button runs one helper chosen by
 * the checkbox, shows a summary and saves the chosen type, mode and a timestamp in private
 * preferences named after the class. A background thread then resets the status on the main thread
 * after a short random delay. onResume runs createJsonHelpDetail again and shows the last saved
 * action.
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

public class XmUserSqlActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name and type exists. In that case the
        // activity keeps running with no content view instead of failing.
        int layoutResId = getResources().getIdentifier("xm_activity_user_sql", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("XmUserSqlActivity", "Layout not found: " + "xm_activity_user_sql");
        }

        // Optional: parse intent extras
        String scene = null;
        if (getIntent() != null) {
            // getStringExtra gives null when the extra is absent. That null is shown as "default"
            // in both the log and the status text.
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmUserSqlActivity", "XmUserSqlActivity created, scene=" + (scene == null ? "default" : scene));

        // All eight helpers run once per creation, before any widget is bound. Checked-box clicks
        // call createJsonHelpDetail again, unchecked clicks and retry call fetchVideoMessageList
        // again, and onResume calls createJsonHelpDetail again.
        createJsonHelpDetail();
        fetchVideoMessageList();
        applyCoreTokenCache();
        buildVideoConfigList();
        loadTeamGridDetail();
        setupFeedbackApiList();
        startWebSplashList();
        setupEntityLocationConfig();

        // Optional: bind common widgets if present (IDs may not exist in some cases)
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved. A resolved id that is absent from the
        // layout still yields null, which is why every later use checks for null.
        final TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (pbId != 0) ? findViewById(pbId) : null;
        final EditText input = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        final CheckBox enable = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner type = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup mode = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;

        // Views may only be touched on the UI thread, so this main-looper handler is how the
        // worker thread below sends its UI reset back.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences name. The two must match for the last action to
        // reappear.
        final SharedPreferences sp = getSharedPreferences("XmUserSqlActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Initialize Spinner adapter if present
        if (type != null) {
            // The spinner always gets these three fixed entries, so the saved type is "alpha",
            // "beta", "gamma", or "none" when there is no spinner.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            type.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String in = (input != null) ? input.getText().toString() : "";
                            boolean en = (enable != null && enable.isChecked());
                            String t = (type != null && type.getSelectedItem() != null) ? type.getSelectedItem().toString() : "none";
                            String m = "none";
                            // With no radio group the id is -1. m is set by comparing the checked
                            // id with the ids looked up for rb_a and rb_b, and otherwise stays
                            // "none".
                            int id = (mode != null) ? mode.getCheckedRadioButtonId() : -1;
                            // A radio button name that does not resolve gives an id of 0. Neither
                            // 0 nor the -1 returned when nothing is checked can match a real
                            // button id, so m stays "none".
                            if (id == rbAId) m = "A"; else if (id == rbBId) m = "B";

                            // Each click runs one helper on the UI thread before any UI change. If
                            // that helper throws, the status, progress and preferences below are
                            // all skipped.
                            if (en) {
                                createJsonHelpDetail();
                            } else {
                                fetchVideoMessageList();
                            }
                            if (tvStatus != null) {
                                // Example: input "abc", box checked, "beta" selected and rb_b
                                // checked give "Action: abc enable=true type=beta mode=B".
                                tvStatus.setText("Action: " + in + " enable=" + en + " type=" + t + " mode=" + m);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background. The timestamp is in milliseconds, and onResume
                            // treats any value above 0 as a recorded action.
                            sp.edit()
                              .putString("last_type", t)
                              .putString("last_mode", m)
                              .putLong("last_action_ts", System.currentTimeMillis())
                              .apply();

                            // Every click starts its own thread, so quick repeated clicks each
                            // post their own "ready" reset, and the first reset to arrive hides
                            // the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The sleep lasts 200 to 599 ms: Math.random() * 400 lies in
                                    // [0, 400) and the cast truncates it to 0 to 399. If the sleep
                                    // is interrupted, the reset is posted at once.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("XmUserSqlActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions from any step above are logged at warning level and
                            // swallowed. UI changes already made stay in place.
                            Log.w("XmUserSqlActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only fetchVideoMessageList and sets "Retry". It saves
                            // nothing and leaves the progress view alone.
                            fetchVideoMessageList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception ex) {
                            Log.w("XmUserSqlActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Both objects are initialised before any other call. Then five setting methods run in
     * sequence, followed by two ProSystemEntity methods. This helper runs from onCreate, from
     * checked action clicks and from every onResume.
     */
    private void createJsonHelpDetail() {
        CoreSettingData setEntity = new CoreSettingData();
        ProSystemEntity proEntity = new ProSystemEntity();

        setEntity.init();
        proEntity.init();

        setEntity.loadSettingOne();
        setEntity.loadSettingTwo();
        setEntity.refreshSettingThree();
        setEntity.syncSettingFour();
        setEntity.pollSettingFive();

        proEntity.queryResults();
        proEntity.applyScoreAdapter();
    }

    /**
     * Pairs a ProWebData with a fresh ProSystemEntity, both initialised first. It runs from
     * onCreate, from unchecked action clicks and from retry.
     */
    private void fetchVideoMessageList() {
        ProWebData extendEntity = new ProWebData();
        ProSystemEntity proEntity = new ProSystemEntity();

        extendEntity.init();
        proEntity.init();

        extendEntity.showHelp();
        extendEntity.applyTheme();
        extendEntity.runSystem();
        proEntity.syncVipAudioRepeatedly();
        proEntity.loadVipAudioOnce();
        proEntity.syncAppDetail();
    }

    /**
     * Runs only from onCreate. Its ProSystemEntity is a new instance, separate from those the
     * other helpers create.
     */
    private void applyCoreTokenCache() {
        ProSystemEntity proEntity = new ProSystemEntity();
        GenDetailEntity genEntity = new GenDetailEntity();

        proEntity.init();
        genEntity.init();

        proEntity.prepareCoreToken();
        proEntity.loadScoreUser();
        proEntity.queryMainData();

        genEntity.loadDetailCache();
        genEntity.syncDetailCache();
        genEntity.flushDetailCache();
        genEntity.pollDetailCache();
    }

    /**
     * Runs only from onCreate. The AuxServerData calls all finish before the two ProSystemEntity
     * calls.
     */
    private void buildVideoConfigList() {
        AuxServerData idleEntity = new AuxServerData();
        ProSystemEntity proEntity = new ProSystemEntity();

        idleEntity.init();
        proEntity.init();

        idleEntity.repeatAdapterCheck();
        idleEntity.callInfoOnce();
        idleEntity.callScoreWeb();
        idleEntity.callContentOnce();

        proEntity.loadUserProfile();
        proEntity.refreshDetailStyle();
    }

    /**
     * Runs only from onCreate. Five AppDetailData calls are made in order, then two
     * ProSystemEntity calls.
     */
    private void loadTeamGridDetail() {
        AppDetailData cfgEntity = new AppDetailData();
        ProSystemEntity proEntity = new ProSystemEntity();

        cfgEntity.init();
        proEntity.init();

        cfgEntity.mainDataRefresh();
        cfgEntity.auxWidgetSync();
        cfgEntity.idleWaitLong();
        cfgEntity.webSync();
        cfgEntity.widgetRefresh();

        proEntity.refreshDbEntry();
        proEntity.idleSync();
    }

    /**
     * Runs only from onCreate. It ends with the same two ProSystemEntity calls that close
     * applyCoreTokenCache, but on a different instance.
     */
    private void setupFeedbackApiList() {
        AppNetworkData splashEntity = new AppNetworkData();
        ProSystemEntity proEntity = new ProSystemEntity();

        splashEntity.init();
        proEntity.init();

        splashEntity.recurseResultLoop();
        splashEntity.dispatchDetailRefresh();
        splashEntity.dispatchPrivacyLoad();
        splashEntity.dispatchDetailLoad();
        splashEntity.dispatchInfoSync();

        proEntity.loadScoreUser();
        proEntity.queryMainData();
    }

    /**
     * Runs only from onCreate. Five layout loads run in order, then two ProSystemEntity calls.
     */
    private void startWebSplashList() {
        GenLayoutData idleEntity = new GenLayoutData();
        ProSystemEntity proEntity = new ProSystemEntity();

        idleEntity.init();
        proEntity.init();

        idleEntity.loadLayoutOne();
        idleEntity.loadLayoutTwo();
        idleEntity.loadLayoutThree();
        idleEntity.loadLayoutFour();
        idleEntity.loadLayoutFive();

        proEntity.syncPlayerRepeatedly();
        proEntity.idleSyncLayout();
    }

    /**
     * Runs only from onCreate and is the last of the eight helpers called there.
     */
    private void setupEntityLocationConfig() {
        ModAdapterEntity customEntity = new ModAdapterEntity();
        ProSystemEntity proEntity = new ProSystemEntity();

        customEntity.init();
        proEntity.init();

        customEntity.runResultCycle();
        customEntity.runViewCycle();
        customEntity.runAdapterStep();

        proEntity.refreshAuthWeb();
        proEntity.idleTickTwo();
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so on first start createJsonHelpDetail runs twice. The
        // scene text set in onCreate is then replaced by "idle" or by the last saved action.
        super.onResume();
        try {
            createJsonHelpDetail();
            SharedPreferences sp = getSharedPreferences("XmUserSqlActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved. Example: a saved "beta" type and
            // "B" mode show "last=<millis> type=beta mode=B".
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // tv_status is looked up again because the references held by the onCreate listeners
            // cannot be reached from here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception ex) {
            Log.w("XmUserSqlActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
