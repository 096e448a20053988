/*
 * Shows a screen whose layout and view ids are looked up by name at run time, so a missing
 * resource leaves that view null and the steps that use it are skipped. onCreate first runs twelve
 * private helper sequences, each of which builds two helper objects, calls init on both and then
 * calls a fixed list of their methods in order. The click handlers and onResume rerun some of
 * these sequences. The action button reads the input, checkbox, spinner and radio group, writes a
 * status line, and stores the chosen type, mode and a timestamp in a private preferences file.
 * After a random delay on a worker thread it hides the progress view, and onResume reads the same
 * three keys back to show the last action or "idle".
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
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * The activity keeps no fields. The text onResume shows tracks the last action only while the
 * preference file name "AppFilterSqlActivity" and the keys last_type, last_mode and last_action_ts
 * match the ones written by the action click handler.
 */
public class AppFilterSqlActivity extends Activity {

    /**
     * Runs in onCreate, on every onResume, and on an action click with the checkbox ticked. Each
     * run builds new AppClientData and BaseVideoEntity objects and inits both, then opens and
     * closes the client channel before flushing the client cache.
     */
    private void fetchModelSplashCache() {
        AppClientData data = new AppClientData();
        BaseVideoEntity ent = new BaseVideoEntity();
        data.init();
        ent.init();
        data.openClientChannel();
        data.closeClientChannel();
        data.flushClientCache();
        ent.syncXmDbFlow();
        ent.syncModXmlFlow();
        ent.syncAppComponentFlow();
    }

    /**
     * Called only from onCreate: four relay calls on the chat helper run first, then four syncs on
     * the video entity.
     */
    private void updateChatColorStatus() {
        AuxChatData data = new AuxChatData();
        BaseVideoEntity ent = new BaseVideoEntity();
        data.init();
        ent.init();
        data.relayNotifyTwice();
        data.relayEditTwice();
        data.relaySpinChatOnce();
        data.relayChatLoop();
        ent.syncProLoginFlow();
        ent.syncXmDbFlow();
        ent.syncModNotifyState();
        ent.syncModXmlState();
    }

    /**
     * Called only from onCreate: six notify steps run in sequence on one GenNotifyData, ending
     * with closeNotifyChannel, and then three calls on the entity.
     */
    private void startFontGraphConfig() {
        GenNotifyData data = new GenNotifyData();
        BaseVideoEntity ent = new BaseVideoEntity();
        data.init();
        ent.init();
        data.loadNotifyIndex();
        data.flushNotifyBatch();
        data.sortNotifyEntries();
        data.dropNotifyBacklog();
        data.ackNotifyEvents();
        data.closeNotifyChannel();
        ent.syncVipAuthFlow();
        ent.idleTickSix();
        ent.syncModNotifyState();
    }

    /**
     * Called only from onCreate: the token load comes before the session refresh and the cache
     * flush.
     */
    private void bindNetworkSqlDetail() {
        AppClientData data = new AppClientData();
        BaseVideoEntity ent = new BaseVideoEntity();
        data.init();
        ent.init();
        data.loadClientToken();
        data.refreshClientSession();
        data.flushClientCache();
        ent.syncVipSplashFlowOne();
        ent.syncXmSystemFlow();
    }

    /**
     * On one ModFileEntity the index rebuild, segment rotation, metadata sync and compaction run
     * in that order, followed by two state syncs on the base entity.
     */
    private void buildScoreTokenDetail() {
        ModFileEntity ent = new ModFileEntity();
        BaseVideoEntity baseEnt = new BaseVideoEntity();
        ent.init();
        baseEnt.init();
        ent.rebuildFileIndex();
        ent.rotateFileSegment();
        ent.syncFileMetadata();
        ent.compactFileStore();
        baseEnt.syncXmDbState();
        baseEnt.syncModXmlState();
    }

    /**
     * Called only from onCreate: five GenNetworkData calls ending with closeNetworkSession, then
     * four entity syncs.
     */
    private void attachAdapterNetworkCache() {
        GenNetworkData data = new GenNetworkData();
        BaseVideoEntity ent = new BaseVideoEntity();
        data.init();
        ent.init();
        data.loadNetworkCache();
        data.loadNetworkIndex();
        data.flushNetworkQueue();
        data.pruneNetworkEntries();
        data.closeNetworkSession();
        ent.syncGenExtensionFlow();
        ent.syncProLoginFlow();
        ent.syncCoreStatusFlowTwo();
        ent.syncXmDbState();
    }

    /**
     * Load, save, apply defaults and reset run in that order on one XmSettingData before the two
     * entity syncs.
     */
    private void bindResultImageList() {
        XmSettingData data = new XmSettingData();
        BaseVideoEntity ent = new BaseVideoEntity();
        data.init();
        ent.init();
        data.loadSettingTable();
        data.saveSettingFile();
        data.applySettingDefaults();
        data.resetSettingCache();
        ent.syncProMessageFlow();
        ent.syncCorePayState();
    }

    /**
     * Uses two AuxChatData steps, relayChatDetailOnce and relayThemeTwice, that each fan out into
     * nested relay chains inside that class.
     */
    private void startListNotifyEntity() {
        AuxChatData data = new AuxChatData();
        BaseVideoEntity ent = new BaseVideoEntity();
        data.init();
        ent.init();
        data.relayChatDetailOnce();
        data.relayThemeTwice();
        data.idleLoopFourE();
        data.relayStatusOnce();
        ent.syncModXmlState();
        ent.syncProLoginFlow();
    }

    private void fetchLogFontDetail() {
        VipMessageEntity ent = new VipMessageEntity();
        BaseVideoEntity baseEnt = new BaseVideoEntity();
        ent.init();
        baseEnt.init();
        ent.runNotifyQueue();
        ent.runDetailQueue();
        ent.runComponentQueue();
        ent.runGroupBatch();
        ent.idleWaitI();
        baseEnt.syncGenManagerState();
        baseEnt.syncXmSystemFlow();
    }

    private void fetchFileGuideInfo() {
        VipSplashData data = new VipSplashData();
        BaseVideoEntity ent = new BaseVideoEntity();
        data.init();
        ent.init();
        data.runChatChainA();
        data.runThemeChain();
        data.idleWaitI();
        data.idleWaitC();
        data.runSettingChain();
        data.runMatchChain();
        ent.syncBaseSortFlow();
        ent.idleTickSeven();
        ent.syncCoreStatusFlow();
    }

    /**
     * Unlike its siblings, this sequence inits and drives the BaseVideoEntity first with five
     * calls, and only then inits nothing more and runs the four CorePayData calls.
     */
    private void buildGridHelpList() {
        BaseVideoEntity ent = new BaseVideoEntity();
        CorePayData data = new CorePayData();
        ent.init();
        data.init();
        ent.syncGenExtensionFlow();
        ent.idleTickSeven();
        ent.syncProLoginFlow();
        ent.syncProMessageFlow();
        ent.syncVipAuthFlowThree();
        data.dispatchProAuth();
        data.runPayBatchG();
        data.dispatchPayBase();
        data.dispatchPayNotifyData();
    }

    /**
     * Runs in onCreate, on every retry click, and on an action click when the checkbox is clear or
     * absent. Six calls on one ProTeamEntity end with commitTeamChanges, then three syncs run on
     * the base entity.
     */
    private void fetchDeviceCoreConfig() {
        ProTeamEntity ent = new ProTeamEntity();
        BaseVideoEntity baseEnt = new BaseVideoEntity();
        ent.init();
        baseEnt.init();
        ent.loadTeamRoster();
        ent.saveTeamRoster();
        ent.resolveTeamLeader();
        ent.fetchTeamStats();
        ent.clearTeamCache();
        ent.commitTeamChanges();
        baseEnt.syncXmSystemFlow();
        baseEnt.syncProMessageFlow();
        baseEnt.syncAppComponentFlow();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource has this name. In that case no content view is
        // set and only an error is logged, and every later view lookup is guarded against a 0 id
        // or a null result.
        int layoutId = getResources().getIdentifier(
                "app_activity_filter_sql",
                "layout",
                getPackageName());

        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppFilterSqlActivity", "Layout not found: app_activity_filter_sql");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the status text then show "default".
        String scene = null;

        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("AppFilterSqlActivity",
                "AppFilterSqlActivity created, scene="
                        + (scene != null ? scene : "default"));

        // These run on the main thread before any view is found or any listener attached, so
        // whatever time they take comes before the screen is wired. Their order here differs from
        // the order they are declared in.
        fetchModelSplashCache();
        fetchDeviceCoreConfig();
        updateChatColorStatus();
        startFontGraphConfig();
        bindNetworkSqlDetail();
        buildScoreTokenDetail();
        attachAdapterNetworkCache();
        bindResultImageList();
        startListNotifyEntity();
        fetchLogFontDetail();
        fetchFileGuideInfo();
        buildGridHelpList();

        // Most of these ids are checked for 0 before findViewById is called. rb_a and rb_b are
        // never looked up as views; they are only compared with the radio group's checked id in
        // the click handler.
        int btnActionId = getResources().getIdentifier(
                "btn_action",
                "id",
                getPackageName());

        int tvStatusId = getResources().getIdentifier(
                "tv_status",
                "id",
                getPackageName());

        int progressId = getResources().getIdentifier(
                "progress_loading",
                "id",
                getPackageName());

        int etInputId = getResources().getIdentifier(
                "et_input",
                "id",
                getPackageName());

        int cbEnableId = getResources().getIdentifier(
                "cb_enable",
                "id",
                getPackageName());

        int btnRetryId = getResources().getIdentifier(
                "btn_retry",
                "id",
                getPackageName());

        int spTypeId = getResources().getIdentifier(
                "sp_type",
                "id",
                getPackageName());

        int rgModeId = getResources().getIdentifier(
                "rg_mode",
                "id",
                getPackageName());

        int rbAId = getResources().getIdentifier(
                "rb_a",
                "id",
                getPackageName());

        int rbBId = getResources().getIdentifier(
                "rb_b",
                "id",
                getPackageName());

        TextView tvStatus = null;

        if (tvStatusId != 0) {
            tvStatus = findViewById(tvStatusId);
        }

        View progressLoading = null;

        if (progressId != 0) {
            progressLoading = findViewById(progressId);
        }

        EditText etInput = null;

        if (etInputId != 0) {
            etInput = findViewById(etInputId);
        }

        CheckBox cbEnable = null;

        if (cbEnableId != 0) {
            cbEnable = findViewById(cbEnableId);
        }

        Spinner spType = null;

        if (spTypeId != 0) {
            spType = findViewById(spTypeId);
        }

        RadioGroup rgMode = null;

        if (rgModeId != 0) {
            rgMode = findViewById(rgModeId);
        }

        // Bound to the main looper so that the worker thread started on each action click can post
        // its view updates back to the main thread, where the views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Private preference file shared with onResume, which reads back last_type, last_mode and
        // last_action_ts.
        final SharedPreferences prefs = getSharedPreferences(
                "AppFilterSqlActivity",
                Context.MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // Fixed three-entry list. Once the adapter is set, getSelectedItem returns the first
        // entry, "alpha", until the user picks another.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});

            adapter.setDropDownViewResource(
                    android.R.layout.simple_spinner_dropdown_item);

            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btnAction = findViewById(btnActionId);

            if (btnAction != null) {
                // The views are copied into final locals because the anonymous listener can only
                // capture effectively final variables, and the originals were reassigned above.
                // Any of them may be null, and each use below checks for that.
                final EditText inputRef = etInput;
                final CompoundButton enableRef = cbEnable;
                final Spinner typeRef = spType;
                final RadioGroup modeRef = rgMode;
                final TextView statusRef = tvStatus;
                final View progressRef = progressLoading;

                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing control has a fallback: empty input, enabled false,
                            // type "none", mode "none". For example, typing abc with no spinner
                            // and no radio group gives the status "Action: abc enable=false
                            // type=none mode=none".
                            String input = inputRef != null
                                    ? inputRef.getText().toString()
                                    : "";

                            boolean enabled = enableRef != null
                                    && enableRef.isChecked();

                            String selectedType = typeRef != null
                                    && typeRef.getSelectedItem() != null
                                    ? typeRef.getSelectedItem().toString()
                                    : "none";

                            // View.NO_ID (-1) when there is no RadioGroup. With no button checked,
                            // getCheckedRadioButtonId also returns -1.
                            int checkedId = modeRef != null
                                    ? modeRef.getCheckedRadioButtonId()
                                    : View.NO_ID;

                            // A checked id of -1 matches neither radio id, so the mode stays
                            // "none".
                            String selectedMode = "none";

                            if (checkedId == rbAId) {
                                selectedMode = "A";
                            } else if (checkedId == rbBId) {
                                selectedMode = "B";
                            }

                            // The checkbox chooses which sequence reruns: ticked runs
                            // fetchModelSplashCache, otherwise (including when there is no
                            // checkbox) fetchDeviceCoreConfig.
                            if (enabled) {
                                fetchModelSplashCache();
                            } else {
                                fetchDeviceCoreConfig();
                            }

                            if (statusRef != null) {
                                statusRef.setText("Action: "
                                        + input
                                        + " enable="
                                        + enabled
                                        + " type="
                                        + selectedType
                                        + " mode="
                                        + selectedMode);
                            }

                            // Shown here and hidden only by the delayed post below.
                            if (progressRef != null) {
                                progressRef.setVisibility(View.VISIBLE);
                            }

                            // apply updates the in-memory preferences at once and writes them to
                            // disk in the background, so onResume in this process sees the new
                            // values. The stored timestamp is what makes onResume show last=
                            // instead of idle.
                            prefs.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", selectedMode)
                                    .putLong("last_action_ts",
                                            System.currentTimeMillis())
                                    .apply();

                            // Each click starts a new thread that sleeps 200 to 599 ms (200 plus
                            // Math.random()*400 truncated to 0..399). An interrupt only ends the
                            // sleep early, and the post still happens. Rapid clicks start
                            // overlapping threads, and each one, when it finishes, sets
                            // "AppFilterSqlActivity ready" and hides the progress view.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(
                                                200
                                                        + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }

                                    // The update must be posted because views may only be changed
                                    // on the main thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusRef != null) {
                                                statusRef.setText(
                                                        "AppFilterSqlActivity ready");
                                            }

                                            if (progressRef != null) {
                                                progressRef.setVisibility(
                                                        View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();

                        } catch (Exception e) {
                            // Any exception in the handler, including one from the helper
                            // sequence, is only logged. If it happens before the thread starts,
                            // the status and progress view keep whatever state they had reached.
                            Log.w("AppFilterSqlActivity",
                                    "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns fetchDeviceCoreConfig and then sets the status to "Retry". It does not
        // touch the progress view or the preferences.
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);

            if (btnRetry != null) {
                final TextView statusRef = tvStatus;

                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            fetchDeviceCoreConfig();

                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }

                        } catch (Exception e) {
                            Log.w("AppFilterSqlActivity",
                                    "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Runs after onCreate on first start and again on every return to the foreground, so
        // fetchModelSplashCache runs each time.
        super.onResume();

        try {
            fetchModelSplashCache();

            SharedPreferences prefs = getSharedPreferences(
                    "AppFilterSqlActivity",
                    Context.MODE_PRIVATE);

            // A timestamp of 0, the default when no action has been stored, selects "idle".
            // Otherwise the text reads like "last=<millis> type=alpha mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);

            String lastType = prefs.getString("last_type", "");

            String lastMode = prefs.getString("last_mode", "");

            // tv_status is looked up again because onCreate holds it only in a local. Since
            // onResume runs after onCreate, this text replaces the scene text set there.
            int tvStatusId = getResources().getIdentifier(
                    "tv_status",
                    "id",
                    getPackageName());

            TextView tvStatus = null;

            if (tvStatusId != 0) {
                tvStatus = findViewById(tvStatusId);
            }

            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0
                        ? "last=" + lastTs
                        + " type=" + lastType
                        + " mode=" + lastMode
                        : "idle");
            }

        } catch (Exception e) {
            Log.w("AppFilterSqlActivity",
                    "onResume action failed: " + e.getMessage());
        }
    }
}
