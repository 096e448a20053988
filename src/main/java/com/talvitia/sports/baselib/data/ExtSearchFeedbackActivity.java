/*
 * Builds a screen whose layout and views are found by resource name at runtime, runs sixteen fixed
 * helper sequences when it is created, and wires an action button and a retry button. Each private
 * helper creates one data object and a new ExtSortEntity, calls init on both, then calls a fixed
 * list of their methods in order. No object outlives its helper, so helpers share no state through
 * these objects. The action button reads the form, runs one helper chosen by the checkbox, shows
 * progress, saves the choices to SharedPreferences, and hides the progress after a random delay
 * via a worker thread. onResume runs one helper and shows the last saved action.
 */
package com.talvitia.sports.baselib.data;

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

/**
 * Everything runs on the main thread except the delay thread started by the action button. The
 * views live as captured locals of onCreate, not as fields, so onResume has to look its status
 * view up again.
 */
public class ExtSearchFeedbackActivity extends Activity {
    /**
     * Runs three VipStyleEntity steps, then four ExtSortEntity steps. playMediaSequence alone
     * passes through refreshRemoteState, verifyAuthState and refreshJsonCache before its own
     * ProMediaData call, so this helper does much more than its four sort calls suggest.
     */
    private void bindLogLayoutConfig() {
        VipStyleEntity ent = new VipStyleEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.loadExtFileChain();
        ent.loadProPlayer();
        ent.loadCoreCache();
        sortEntity.flushPendingTasks();
        sortEntity.playMediaSequence();
        sortEntity.prepareCommonState();
        sortEntity.waitBriefly();
    }

    /**
     * Runs the CoreEditData prepare, apply and validate steps in that order, then verifyAuthState
     * and playMediaSequence on the sort helper.
     */
    private void attachVideoSplashEntity() {
        CoreEditData ent = new CoreEditData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.prepareEditState();
        ent.applyEditChanges();
        ent.validateEditData();
        sortEntity.verifyAuthState();
        sortEntity.playMediaSequence();
    }

    /**
     * Ends with commitEditBuffer, which goes through resolveAuthToken and prepareCommonState and
     * then commits a CoreEditData it creates itself. That object is not the BaseVideoEntity used
     * here.
     */
    private void syncCoreExtensionCache() {
        BaseVideoEntity ent = new BaseVideoEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.runJsonRoundB();
        ent.idleRoundB();
        ent.runSortRoundB();
        ent.runSearchRoundB();
        sortEntity.dispatchCommonEvents();
        sortEntity.commitEditBuffer();
    }

    /**
     * gw's last step, settleQueue, only loops and calls nothing, so the last real work in this
     * helper is the refreshJsonCache chain.
     */
    private void processStyleSqlData() {
        ProMatchData repo = new ProMatchData();
        ExtSortEntity gw = new ExtSortEntity();
        repo.init();
        gw.init();
        repo.dispatchFileMatchCycle();
        repo.recurseXmlCycle();
        repo.dispatchViewListCycle();
        repo.dispatchEditCycle();
        repo.idleMatchCycleB();
        repo.idleMatchCycleA();
        gw.prepareCommonState();
        gw.syncSearchIndex();
        gw.refreshJsonCache();
        gw.settleQueue();
    }

    private void initContactWebConfig() {
        AppLocationEntity ent = new AppLocationEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.refreshLocationTiles();
        ent.syncExtText();
        ent.loadExtFile();
        ent.placeholderListStep();
        sortEntity.playMediaSequence();
        sortEntity.prepareCommonState();
        sortEntity.pushWebConfig();
    }

    /**
     * refreshJsonCache and applyGuideUpdate both reach prepareCommonState, so it runs at least
     * twice after verifyAuthState has already reached it once.
     */
    private void buildSettingTextDetail() {
        XmDeviceData ent = new XmDeviceData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.loadDeviceInfo();
        ent.refreshDeviceState();
        ent.syncDeviceData();
        sortEntity.verifyAuthState();
        sortEntity.refreshJsonCache();
        sortEntity.applyGuideUpdate();
    }

    private void fetchFilterPrivacyStatus() {
        AuxConfigData ent = new AuxConfigData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.idleConfigA();
        ent.pruneModGuide();
        ent.applyConfigData();
        sortEntity.prepareCommonState();
        sortEntity.tickWait();
        sortEntity.applyGuideUpdate();
    }

    /**
     * prepareCommonState runs three times here: once inside pushWebConfig, once inside
     * refreshJsonCache and once called directly.
     */
    private void processGridGraphStatus() {
        AuxThemeData ent = new AuxThemeData();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.runDeviceChain();
        ent.runFileChain();
        ent.applyThemeData();
        sortEntity.pushWebConfig();
        sortEntity.refreshJsonCache();
        sortEntity.prepareCommonState();
        sortEntity.flushPendingTasks();
    }

    private void syncEntitySettingList() {
        XmJsonEntity ent = new XmJsonEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.parseJsonData();
        ent.readJsonFields();
        ent.validateJson();
        ent.buildJsonTree();
        ent.flushJsonData();
        sortEntity.flushPendingTasks();
        sortEntity.applyGuideUpdate();
    }

    /**
     * spinDelay calls nothing after its loop, so only syncSearchIndex and commitEditBuffer reach
     * other classes from the sort helper.
     */
    private void processToolsExtensionEntity() {
        GenAudioEntity ent = new GenAudioEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.relayMedia();
        ent.drainTextData();
        ent.idleB();
        ent.processAudioData();
        ent.spinSortLoop();
        sortEntity.syncSearchIndex();
        sortEntity.spinDelay();
        sortEntity.commitEditBuffer();
    }

    /**
     * flushPendingTasks creates two separate ProMainEntity objects and calls refreshConfigCycle on
     * each, with a waitBriefly before each one.
     */
    private void processDeviceHelpStatus() {
        AppFeedbackData repo = new AppFeedbackData();
        ExtSortEntity gw = new ExtSortEntity();
        repo.init();
        gw.init();
        repo.refreshProMain();
        repo.loadProAuth();
        repo.loadProPlayer();
        repo.rebuildCoreCache();
        repo.syncFeedbackRecords();
        gw.waitBriefly();
        gw.syncSearchIndex();
        gw.flushPendingTasks();
    }

    private void renderTokenMediaInfo() {
        VipCoreEntity ent = new VipCoreEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.runCycleTheta();
        ent.runCorePass();
        ent.runCycleMu();
        ent.runCycleXi();
        sortEntity.tickWait();
        sortEntity.dispatchCommonEvents();
    }

    private void loadSearchWebList() {
        AppFeedbackData repo = new AppFeedbackData();
        ExtSortEntity gw = new ExtSortEntity();
        repo.init();
        gw.init();
        repo.reloadEditData();
        repo.readXmJson();
        repo.loadProPlayer();
        repo.refreshAppSort();
        gw.pushWebConfig();
        gw.playMediaSequence();
    }

    private void updateMediaPayStatus() {
        ModSensorEntity ent = new ModSensorEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.updateBaseApp();
        ent.syncVipStyle();
        ent.syncProAuth();
        ent.syncAuxApp();
        ent.idleWait();
        ent.pollProMain();
        sortEntity.refreshRemoteState();
        sortEntity.syncSearchIndex();
        sortEntity.playMediaSequence();
    }

    /**
     * applyGuideUpdate runs before flushPendingTasks, so the CoreAuthEntity check made inside
     * resolveAuthToken comes before both ProMainEntity cycles. It uses its own CoreAuthEntity, not
     * the one driven above.
     */
    private void fetchDeviceGuideStatus() {
        CoreAuthEntity ent = new CoreAuthEntity();
        ExtSortEntity sortEntity = new ExtSortEntity();
        ent.init();
        sortEntity.init();
        ent.initAuthSession();
        ent.loadAuthToken();
        ent.verifyAuthToken();
        ent.refreshAuthState();
        ent.syncAuthData();
        sortEntity.waitBriefly();
        sortEntity.tickWait();
        sortEntity.applyGuideUpdate();
        sortEntity.flushPendingTasks();
    }

    private void syncLayoutManagerData() {
        CoreSearchData repo = new CoreSearchData();
        ExtSortEntity gw = new ExtSortEntity();
        repo.init();
        gw.init();
        repo.pauseIdleSpan();
        repo.runThemeLookup();
        repo.runAppSearch();
        repo.runGuideLookup();
        repo.runSearchIndex();
        repo.runLocationSearch();
        gw.refreshJsonCache();
        gw.prepareCommonState();
        gw.dispatchCommonEvents();
        gw.waitBriefly();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. The screen then gets no content
        // view and the views below are not found, which is why each one is null-checked.
        final int layoutId = getResources().getIdentifier("ext_activity_search_feedback", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtSearchFeedbackActivity", "Layout not found: ext_activity_search_feedback");
        }
        // A missing intent and a missing "scene" extra both end up as null and are shown as
        // "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtSearchFeedbackActivity", "ExtSearchFeedbackActivity created, scene=" + (scene != null ? scene : "default"));

        // The sixteen helpers run synchronously on the main thread before any view is bound,
        // outside any try block. A throwing helper aborts the rest of onCreate, so the buttons are
        // never wired.
        syncEntitySettingList();
        updateMediaPayStatus();
        processToolsExtensionEntity();
        processDeviceHelpStatus();
        processGridGraphStatus();
        initContactWebConfig();
        fetchDeviceGuideStatus();
        syncLayoutManagerData();
        attachVideoSplashEntity();
        renderTokenMediaInfo();
        fetchFilterPrivacyStatus();
        syncCoreExtensionCache();
        buildSettingTextDetail();
        bindLogLayoutConfig();
        loadSearchWebList();
        processStyleSqlData();

        // Each id is 0 when no resource has that name. A 0 id is treated as "view absent" and is
        // never passed to findViewById.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressLoadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are only compared against the checked radio id; no views are looked up for
        // them.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These casts are outside any try block. A view with a matching id but a different type
        // throws ClassCastException here.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressLoadingId != 0 ? findViewById(progressLoadingId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // The worker thread posts through this main-looper handler because Android only allows
        // view changes on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same file name. The keys written by the action button must match the
        // keys it reads there.
        final SharedPreferences sp = getSharedPreferences("ExtSearchFeedbackActivity", Context.MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (spType != null) {
            // The entries are fixed. An attached spinner with items starts on "alpha", so typeVal
            // is "none" only when the spinner is absent or has no selection.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            final View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field gives an empty string, not null, so the status
                            // text never prints "null" for it.
                            final String inputText = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null && cb.isChecked());
                            final String typeVal = (spType != null && spType.getSelectedItem() != null)
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1
                            // also stands in for a missing group. Neither matches a found radio
                            // id, so mode stays "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }

                            // The checkbox only picks which single helper runs. Checked runs
                            // syncEntitySettingList, unchecked runs updateMediaPayStatus.
                            if (enabled) {
                                syncEntitySettingList();
                            } else {
                                updateMediaPayStatus();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + inputText + " enable=" + enabled
                                        + " type=" + typeVal + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() returns at once and writes to disk in the background. The
                            // timestamp, in epoch milliseconds, is what onResume uses to tell that
                            // an action has happened.
                            sp.edit()
                                    .putString("last_type", typeVal)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // The delay runs off the main thread so the click handler returns and
                            // the progress view can show while waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0,1), so the product runs from 0 up
                                        // to just under 400 and truncates to 0..399. The sleep is
                                        // therefore 200 to 599 ms.
                                        int sleepMs = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(sleepMs);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt skips the rest of the sleep but still reaches
                                    // this post, so the progress is always hidden.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ExtSearchFeedbackActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only exceptions thrown during the click itself land here. Anything
                            // thrown later on the worker thread or in the posted runnable is not
                            // caught.
                            Log.w("ExtSearchFeedbackActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // Retry only reruns updateMediaPayStatus and sets the text. It neither shows progress nor
        // saves preferences, so onResume still reports the previous action.
        if (btnRetryId != 0) {
            final View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            updateMediaPayStatus();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("ExtSearchFeedbackActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate on first start, so the scene text set there is replaced
        // by this status at once.
        super.onResume();
        try {
            syncEntitySettingList();
            SharedPreferences sp = getSharedPreferences("ExtSearchFeedbackActivity", Context.MODE_PRIVATE);
            // 0L means nothing has been saved. After an action with type beta and mode A, the text
            // reads "last=<millis> type=beta mode=A"; otherwise it reads "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because onCreate's view references are locals, not fields.
            TextView tvStatus = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            // Unlike onCreate's helpers, this helper call is inside the try, so a failure here is
            // only logged.
            Log.w("ExtSearchFeedbackActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
