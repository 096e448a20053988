/*
 * Builds a screen whose layout and widgets are found by resource name at run time, runs sixteen
 * setup helpers once at creation, and wires an action button and a retry button. Each helper makes
 * a fresh data object and a fresh ProSystemEntity, calls init on both, calls a fixed list of their
 * methods in order, and then drops both objects. The action button reads the input widgets, reruns
 * one of two helpers, and stores the chosen type, mode and a timestamp in private preferences. It
 * also shows a progress view, which a background thread hides after a short delay by posting to a
 * main-thread handler. onResume reads the stored values back into the status text.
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

public class ExtPlayerGridActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists; the activity then goes on
        // without a content view, so each later view lookup below is checked for null before use.
        int layoutId = getResources().getIdentifier("ext_activity_player_grid", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtPlayerGridActivity", "Layout not found: ext_activity_player_grid");
        }

        // The scene extra is optional, and a null value is both logged and shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ExtPlayerGridActivity", "ExtPlayerGridActivity created, scene=" + (scene == null ? "default" : scene));

        // All sixteen helpers run one after another on the main thread before any listener is
        // attached, so onCreate does not return, and no click can be handled, until the last one
        // finishes.
        syncLoginLayoutStatus();
        renderComponentSocketList();
        startFontWidgetEntity();
        startScoreMainDetail();
        buildSortMediaDetail();
        initModelFilterStatus();
        renderChatAdapterData();
        syncInfoSettingList();
        attachMediaLogDetail();
        fetchScoreCacheData();
        startEditLogDetail();
        prepareStatusCoreStatus();
        createStatusCoreEntity();
        buildJsonSocketCache();
        applyGroupEntityDetail();
        initTokenFilterCache();

        // These ids are looked up by name, and a result of 0 means the name is absent; rbAId and
        // rbBId are kept as raw ids only to compare with the checked radio button.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int groupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // These finals are captured by the click listeners and the worker thread, so each may be
        // null for the listener's whole lifetime and is checked at every use.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner spType = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rgMode = groupId != 0 ? (RadioGroup) findViewById(groupId) : null;
        // Handler on the main looper lets the worker thread started by the action button hand its
        // view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preference file is opened again in onResume, and the keys last_type, last_mode
        // and last_action_ts are what the two places share.
        final SharedPreferences sp = getSharedPreferences("ExtPlayerGridActivity", MODE_PRIVATE);

        // onResume runs after onCreate and sets this same view, so the scene text is replaced once
        // the activity resumes.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // A Spinner selects position 0 by default, so the type read on click is "alpha" until
            // the user picks another entry.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each input falls back when its view is missing: empty text, not
                            // enabled, type "none", radio id -1.
                            String inputText = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int modeChecked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Example: with rb_b checked, modeChecked equals rbBId and mode is
                            // "B"; with nothing checked the group returns -1, which matches
                            // neither id, so mode is "none".
                            String mode = modeChecked == rbAId ? "A" : (modeChecked == rbBId ? "B" : "none");
                            // A checked box reruns the message and login helper, and an unchecked
                            // one reruns the socket and list helper; either way, new objects are
                            // built on each click.
                            if (enabled) {
                                ExtPlayerGridActivity.this.syncLoginLayoutStatus();
                            } else {
                                ExtPlayerGridActivity.this.renderComponentSocketList();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so a later onResume in the same process sees
                            // these values.
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread, so with rapid clicks several can
                            // be pending, and the text and progress view are reset once per
                            // finished thread.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The wait is 200 plus a value from 0 to 399, that is 200
                                        // to 599 ms; if interrupted, the thread skips the rest of
                                        // the wait and posts at once.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may be touched only on the main thread, which is why
                                    // the reset goes through mainHandler instead of running here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtPlayerGridActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from reading the widgets, the helper call or the
                            // preference write ends the click here, so the later steps in the try
                            // block are skipped.
                            Log.w("ExtPlayerGridActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View btnRetry = findViewById(retryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry ignores the checkbox and always reruns the socket and list
                            // helper.
                            ExtPlayerGridActivity.this.renderComponentSocketList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtPlayerGridActivity", "Retry failed: " + e.getMessage());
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
            // This helper also runs in onCreate, so on first launch it runs twice: once there and
            // once here.
            syncLoginLayoutStatus();
            SharedPreferences sp = getSharedPreferences("ExtPlayerGridActivity", MODE_PRIVATE);
            // The default of 0 means no action has been stored yet and the text shows "idle";
            // after a click at time t with the default spinner and no radio checked, it shows
            // "last=t type=alpha mode=none".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate's locals are not kept in fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ExtPlayerGridActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Called from onCreate, onResume and the action button, so it can run many times; this
     * activity keeps no state between calls, since each call works on newly built objects.
     */
    private void syncLoginLayoutStatus() {
        XmMessageEntity w = new XmMessageEntity();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.loadMessages();
        w.runFiveChain();
        w.markMessagesRead();
        w.syncMessages();
        w.clearMessages();
        w.refreshMessages();
        h.restoreLogin();
        h.updateNetworkState();
        h.refreshToken();
    }

    /**
     * Also run by the retry button and by the action button when the box is unchecked; the
     * ProSystemEntity calls end with closeDatabase and then disconnectSocket, after connectSocket.
     */
    private void renderComponentSocketList() {
        VipDataData w = new VipDataData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.loadSocketList();
        w.loadData();
        w.sortData();
        w.filterData();
        w.refreshLayoutCache();
        h.updateLayout();
        h.connectSocket();
        h.closeDatabase();
        h.disconnectSocket();
    }

    private void startFontWidgetEntity() {
        ModAdapterEntity w = new ModAdapterEntity();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.createAdapter();
        w.bindAdapter();
        w.loadFontList();
        w.applyFont();
        w.notifyAdapter();
        w.releaseAdapter();
        h.loadFonts();
        h.applyFonts();
        h.loadConfig();
        h.refreshWidgets();
    }

    private void startScoreMainDetail() {
        BaseViewEntity w = new BaseViewEntity();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.loadScoreView();
        w.bindScoreView();
        w.layoutScoreView();
        w.animateScoreView();
        w.showScoreView();
        h.updateLayout();
        h.trimMemory();
        h.updateScore();
    }

    private void buildSortMediaDetail() {
        VipPayData w = new VipPayData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.runSocketCycle();
        w.runPayCycle();
        w.spinOne();
        w.spinThree();
        w.spinFour();
        w.spinFive();
        h.saveState();
        h.reloadData();
        h.validateSession();
        h.syncWidgetDetail();
    }

    /**
     * openDatabase is followed directly by closeDatabase on the same ProSystemEntity before
     * trimMemory.
     */
    private void initModelFilterStatus() {
        ProDbData w = new ProDbData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.openTables();
        w.wipeResultTwice();
        w.idleTwo();
        w.fetchSettingTwice();
        h.openDatabase();
        h.closeDatabase();
        h.trimMemory();
    }

    /**
     * Uses a new VipDataData, like renderComponentSocketList, but with a different call sequence,
     * and ends with the two chat calls on ProSystemEntity.
     */
    private void renderChatAdapterData() {
        VipDataData w = new VipDataData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.checkSystemState();
        w.loadData();
        w.editBaseRecord();
        w.validateSystemEntity();
        w.refreshLayoutCache();
        h.loadChat();
        h.updateChat();
    }

    private void syncInfoSettingList() {
        VipPayData w = new VipPayData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.runDbCycle();
        w.runStyleBatch();
        w.runSocketCycle();
        w.runNetworkCycle();
        w.runSocketLoop();
        w.spinOne();
        h.scheduleSync();
        h.flushLogs();
        h.reloadData();
    }

    /**
     * Traced through ExtWidgetData, runQuadApiFlow reaches runQuadScoreFlow 4 times,
     * runTripleWebFlow 8 times and runDoubleSyncFlow 8 times, so this helper alone makes 20 such
     * calls.
     */
    private void attachMediaLogDetail() {
        ExtWidgetData w = new ExtWidgetData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.runQuadApiFlow();
        w.runTripleWebFlow();
        w.runDoubleEmptyAlt();
        w.runDoubleSyncFlow();
        h.syncSettings();
        h.checkVersion();
        h.loadResources();
        h.resetState();
    }

    private void fetchScoreCacheData() {
        GenPrivacyData w = new GenPrivacyData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.loadPolicy();
        w.checkConsent();
        w.saveConsent();
        w.syncPolicy();
        w.clearConsent();
        w.refreshPolicy();
        h.preparePrivacy();
        h.trimMemory();
        h.flushLogs();
    }

    private void startEditLogDetail() {
        BaseViewEntity w = new BaseViewEntity();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.prepareEditor();
        w.loadEditLog();
        w.showEditLog();
        h.refreshStatus();
        h.checkVersion();
        h.writeEditLog();
    }

    private void prepareStatusCoreStatus() {
        AppNetworkData w = new AppNetworkData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.checkConnection();
        w.loadNetworkConfig();
        w.pingServer();
        w.updateNetworkCache();
        h.reloadData();
        h.checkNetwork();
        h.updateNetworkState();
        h.scheduleSync();
    }

    private void createStatusCoreEntity() {
        AppDetailData w = new AppDetailData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.mainEntitySync();
        w.mainDataRefresh();
        w.helpSync();
        w.userSync();
        w.repeatDetailLoad();
        h.reloadData();
        h.refreshStatus();
        h.initServices();
    }

    private void buildJsonSocketCache() {
        VipSocketData w = new VipSocketData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.openSocketChannel();
        w.runEditCycle();
        w.runSettingCycle();
        w.runDetailCycle();
        w.runCoreMainCycle();
        h.refreshStatus();
        h.updateLayout();
    }

    /**
     * runSingleDbFlow and runTripleAuthFlow each fan out through runSingleMessageFlow twice, and
     * each such call leads to 32 resetDetail calls inside ExtWidgetData, so this is a deep call
     * tree.
     */
    private void applyGroupEntityDetail() {
        ExtWidgetData w = new ExtWidgetData();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.runSingleDbFlow();
        w.runQuadApiFlow();
        w.runTripleAuthFlow();
        w.runQuadDetailFlow();
        w.runQuadSyncFlow();
        w.runQuadEntityFlow();
        h.loadConfig();
        h.refreshStatus();
        h.clearCache();
    }

    /**
     * Token calls on ProSystemEntity come last: refreshToken is called before verifyToken.
     */
    private void initTokenFilterCache() {
        VipAudioEntity w = new VipAudioEntity();
        ProSystemEntity h = new ProSystemEntity();
        w.init();
        h.init();

        w.chainEta();
        w.chainIota();
        w.chainGamma();
        w.chainBeta();
        h.refreshStatus();
        h.refreshToken();
        h.verifyToken();
    }
}
