/*
 * Builds a screen whose layout and widgets are resolved by name at runtime, with id 0 or a null
 * view meaning that piece is skipped. onCreate runs ten private setup routines in a fixed order,
 * then wires an action button and a retry button whose choice of routine depends on a checkbox.
 * The action handler writes type, mode and a timestamp to a private preferences file named after
 * the class, and onResume reads those keys back to build the status text. Each setup routine
 * builds one data object and an ExtSortEntity, calls init on both, and then makes a fixed series
 * of calls on each.
 */
package com.talvitia.sports.baselib.data;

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

public class GenLogHelperActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate must come before setContentView and the view lookups that follow.
        super.onCreate(savedInstanceState);

        // A result of 0 means no such layout; no content view is set, later lookups return null,
        // and the null checks keep the screen running empty.
        int layoutResId = getResources().getIdentifier("gen_activity_log_helper", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("GenLogHelperActivity", "Layout not found: gen_activity_log_helper");
        }

        // Without a "scene" extra this stays null, and the log and status text show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenLogHelperActivity", "GenLogHelperActivity created, scene=" + (scene == null ? "default" : scene));

        // All ten routines run synchronously on the main thread in this order before any view is
        // wired.
        renderMatchDataConfig();

        processWidgetAdapterList();

        createImageGroupCache();

        loadTokenClientStatus();

        renderCameraLoginStatus();

        startReportSqlCache();

        prepareUtilsModuleCache();

        startLocationToolsCache();

        refreshSplashHelperCache();

        fetchCacheLocationStatus();

        // Every id may be 0 when its resource is missing; mode is "A" or "B" only when the group's
        // checked id equals rbA or rbB.
        int actionButtonId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A non-zero id whose view is not in this layout gives null; the casts assume these widget
        // types and would throw out of onCreate on a mismatch.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // The handler is the route back to the main thread for the delayed view reset.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Shares its name and keys with onResume, which displays what the action button records
        // here.
        final SharedPreferences prefs = getSharedPreferences("GenLogHelperActivity", Activity.MODE_PRIVATE);

        if (status != null) {
            // onResume follows onCreate in the lifecycle and replaces this text, so the scene is
            // visible only briefly.
            status.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // These fixed strings become the recorded "type" value.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(adapter);
        }

        if (actionButtonId != 0) {
            View actionButton = findViewById(actionButtonId);
            if (actionButton != null) {
                actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Absent widgets give empty text, enabled false and type "none".
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // -1 without a group; -1 from getCheckedRadioButtonId means nothing is
                            // checked, matches neither button, and keeps mode "none".
                            int selected = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (selected == rbA) {
                                mode = "A";
                            } else if (selected == rbB) {
                                mode = "B";
                            }

                            // Checked reruns renderMatchDataConfig, unchecked reruns
                            // processWidgetAdapterList.
                            if (enabled) {
                                renderMatchDataConfig();
                            } else {
                                processWidgetAdapterList();
                            }

                            if (status != null) {
                                // Example: input "x", box unchecked, "gamma" and rb_a checked
                                // gives "Action: x enable=false type=gamma mode=A".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply saves in the background; the epoch-millisecond timestamp is
                            // positive, which is what lets onResume show this action instead of
                            // "idle".
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // A new thread per click means several quick clicks each queue their
                            // own reset.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The delay is 200 plus 0..399 from the truncated random
                                        // product, so 200 to 599 ms; a random value of 0.25 gives
                                        // 300 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Interrupted or not, the reset is posted: status becomes
                                    // "GenLogHelperActivity ready" and the progress view is
                                    // hidden.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("GenLogHelperActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Exceptions from the click work are logged rather than crashing the
                            // screen; the posted reset runs later and is not covered by this
                            // catch.
                            Log.w("GenLogHelperActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryButton = findViewById(retryId);
            if (retryButton != null) {
                retryButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // Retry reruns only processWidgetAdapterList and sets "Retry", without
                            // touching preferences or the progress view.
                            processWidgetAdapterList();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("GenLogHelperActivity", "Retry failed: " + ex.getMessage());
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
            // Because onResume follows onCreate, renderMatchDataConfig runs twice at launch and
            // again on each return to the screen.
            renderMatchDataConfig();

            SharedPreferences prefs = getSharedPreferences("GenLogHelperActivity", Activity.MODE_PRIVATE);
            // With no saved timestamp the default 0 gives "idle"; otherwise the text shows the
            // last stored type and mode.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // Re-resolved here because onCreate keeps its views only in local variables.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            // super.onResume has already run, so a failure only leaves the status text as it was
            // and is logged.
            Log.w("GenLogHelperActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * New objects each call; init on both, three sync calls on the sensor entity, then three
     * helper calls. It runs from onCreate, onResume and a checked action click.
     */
    private void renderMatchDataConfig() {
        ModSensorEntity entry = new ModSensorEntity();
        ExtSortEntity aid = new ExtSortEntity();
        entry.init();
        aid.init();
        entry.syncSensorState();
        entry.syncProAuth();
        entry.syncVipList();
        aid.dispatchCommonEvents();
        aid.settleQueue();
        aid.refreshRemoteState();
    }

    /**
     * Runs from onCreate, an unchecked action click and retry; five auth calls come after init,
     * then four helper calls.
     */
    private void processWidgetAdapterList() {
        CoreAuthEntity modscorelock = new CoreAuthEntity();
        ExtSortEntity aid = new ExtSortEntity();
        modscorelock.init();
        aid.init();
        modscorelock.prepareAuthEntity();
        modscorelock.refreshAuthEntity();
        modscorelock.syncAuthEntity();
        modscorelock.updateAuthEntity();
        modscorelock.checkAuthEntity();
        aid.flushPendingTasks();
        aid.playMediaSequence();
        aid.waitBriefly();
        aid.applyGuideUpdate();
    }

    /**
     * Six calls on the audio entity come first, then four on the helper.
     */
    private void createImageGroupCache() {
        GenAudioEntity mod = new GenAudioEntity();
        ExtSortEntity aid = new ExtSortEntity();
        mod.init();
        aid.init();
        mod.probeVipMedia();
        mod.chainGuide();
        mod.syncAuxApp();
        mod.pollAndReport();
        mod.chainBaseXml();
        mod.spinLoop();
        aid.prepareCommonState();
        aid.applyGuideUpdate();
        aid.dispatchCommonEvents();
        aid.verifyAuthState();
    }

    /**
     * Four calls on the text data come first, then four on the helper.
     */
    private void loadTokenClientStatus() {
        ExtTextData text = new ExtTextData();
        ExtSortEntity aid = new ExtSortEntity();
        text.init();
        aid.init();
        text.runVideoSyncTwice();
        text.reloadWidgetRecursive();
        text.runContactSyncFive();
        text.runXmViewRelay();
        aid.verifyAuthState();
        aid.pushWebConfig();
        aid.commitEditBuffer();
        aid.refreshRemoteState();
    }

    /**
     * Four web-data calls come first, then two on the helper.
     */
    private void renderCameraLoginStatus() {
        VipWebData basePlayer = new VipWebData();
        ExtSortEntity aid = new ExtSortEntity();
        basePlayer.init();
        aid.init();
        basePlayer.prepareWebData();
        basePlayer.refreshWebData();
        basePlayer.syncWebData();
        basePlayer.updateWebData();
        aid.verifyAuthState();
        aid.refreshJsonCache();
    }

    /**
     * Three cycle calls on the view data come first, then three on the helper.
     */
    private void startReportSqlCache() {
        XmViewData mod = new XmViewData();
        ExtSortEntity aid = new ExtSortEntity();
        mod.init();
        aid.init();
        mod.runFeedbackCycle();
        mod.runViewCycle();
        mod.runGuideModelCycle();
        aid.waitBriefly();
        aid.settleQueue();
        aid.resolveAuthToken();
    }

    /**
     * Six list calls come first, then two on the helper.
     */
    private void prepareUtilsModuleCache() {
        VipListData html = new VipListData();
        ExtSortEntity aid = new ExtSortEntity();
        html.init();
        aid.init();
        html.prepareList();
        html.refreshList();
        html.syncList();
        html.updateList();
        html.reloadList();
        html.flushList();
        aid.spinDelay();
        aid.flushPendingTasks();
    }

    /**
     * Five calls on the player entity come first, then three on the helper.
     */
    private void startLocationToolsCache() {
        ProPlayerEntity run = new ProPlayerEntity();
        ExtSortEntity aid = new ExtSortEntity();
        run.init();
        aid.init();
        run.idleFrameTick();
        run.updateEditState();
        run.fetchUtilsState();
        run.syncVipListState();
        run.fetchAboutState();
        aid.waitBriefly();
        aid.syncSearchIndex();
        aid.pushWebConfig();
    }

    /**
     * Six search calls come first, then two on the helper.
     */
    private void refreshSplashHelperCache() {
        XmSearchEntity log = new XmSearchEntity();
        ExtSortEntity aid = new ExtSortEntity();
        log.init();
        aid.init();
        log.prepareSearch();
        log.refreshSearch();
        log.syncSearch();
        log.updateSearch();
        log.reloadSearch();
        log.flushSearch();
        aid.syncSearchIndex();
        aid.flushPendingTasks();
    }

    /**
     * The last of the ten onCreate routines: five round calls on the video entity, then three on
     * the helper.
     */
    private void fetchCacheLocationStatus() {
        BaseVideoEntity network = new BaseVideoEntity();
        ExtSortEntity aid = new ExtSortEntity();
        network.init();
        aid.init();
        network.runGuideRoundD();
        network.runAppRoundB();
        network.runMediaRoundB();
        network.runSearchRoundC();
        network.idleRoundB();
        aid.spinDelay();
        aid.commitEditBuffer();
        aid.prepareCommonState();
    }
}
