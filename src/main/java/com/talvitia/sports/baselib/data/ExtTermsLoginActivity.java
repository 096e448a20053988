/*
 * Shows a screen whose layout and views are all looked up by resource name at runtime, so any of
 * them may be absent and each use is guarded by a check for 0 or null. onCreate reads an optional
 * "scene" extra, then runs each of the fourteen private helpers once in a fixed order. Every
 * helper builds two fresh local objects, one of them an ExtSortEntity, calls init on both, then a
 * fixed sequence of their methods, and keeps nothing. The action button reads the form and runs
 * one of two helpers. It then stores the chosen type, mode and a timestamp in a private
 * preferences file and resets the status text after a 200 to 599 ms delay. onResume reruns one
 * helper and shows what that file last recorded.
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
 * Holds no fields of its own; the state it has lives in local variables captured by the listeners
 * built in onCreate, and in the "ExtTermsLoginActivity" preferences file shared by the click
 * handler and onResume.
 */
public class ExtTermsLoginActivity extends Activity {
    /**
     * Called only from onCreate. Both objects are locals, so whatever their calls set up is
     * dropped when the method returns; init runs on each before any other call, an order every
     * helper in this class keeps.
     */
    private void initLoginLocationEntity() {
        GenAudioEntity entity = new GenAudioEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        entity.init();
        extSortEntity.init();
        entity.spinSortLoop();
        entity.chainSortData();
        entity.relayCommon();
        extSortEntity.applyGuideUpdate();
        extSortEntity.syncSearchIndex();
        extSortEntity.flushPendingTasks();
        extSortEntity.spinDelay();
    }

    private void processLogThemeData() {
        VipCoreEntity entity = new VipCoreEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        entity.init();
        extSortEntity.init();
        entity.runCycleTau();
        entity.runCycleNu();
        entity.runCycleDelta();
        entity.runCycleMu();
        extSortEntity.pushWebConfig();
        extSortEntity.spinDelay();
        extSortEntity.flushPendingTasks();
    }

    private void startDataResultEntity() {
        BaseContactData data = new BaseContactData();
        ExtSortEntity entityExt = new ExtSortEntity();
        data.init();
        entityExt.init();
        data.refreshWebDataFour();
        data.refreshPrivacyThrice();
        data.refreshContactSnapshot();
        entityExt.refreshJsonCache();
        entityExt.spinDelay();
        entityExt.syncSearchIndex();
    }

    private void fetchScoreDetailCache() {
        VipCoreEntity entity = new VipCoreEntity();
        ExtSortEntity entityExt = new ExtSortEntity();
        entity.init();
        entityExt.init();
        entity.runCycleIota();
        entity.runCycleDelta();
        entity.runCycleGamma();
        entityExt.syncSearchIndex();
        entityExt.resolveAuthToken();
    }

    /**
     * The most-called helper: onCreate, every onResume and the action button with the checkbox
     * ticked all run it. On first launch it therefore runs twice, once in onCreate and once in the
     * onResume that follows. Each call builds new objects, so repeated calls share no state
     * through this class.
     */
    private void fetchBrowserSearchCache() {
        CoreTokenData data = new CoreTokenData();
        ExtSortEntity entityExt = new ExtSortEntity();
        data.init();
        entityExt.init();
        data.refreshMediaQueueTokens();
        data.refreshLocationTokens();
        data.refreshGenCommonTokens();
        data.refreshViewTokens();
        data.refreshFeedbackTokens();
        entityExt.refreshJsonCache();
        entityExt.waitBriefly();
        entityExt.flushPendingTasks();
        entityExt.syncSearchIndex();
    }

    private void bindDbUtilsInfo() {
        CoreSearchData data = new CoreSearchData();
        ExtSortEntity entityExt = new ExtSortEntity();
        data.init();
        entityExt.init();
        data.runSearchIndex();
        data.runAboutSearch();
        data.runSettingsLookup();
        data.runGuideOptionSearch();
        entityExt.refreshJsonCache();
        entityExt.resolveAuthToken();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear or missing, and from
     * the retry button. Like the other helpers, it works on new local objects each time.
     */
    private void syncStyleEditList() {
        AppAboutEntity entity = new AppAboutEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        entity.init();
        extSortEntity.init();
        entity.reloadVipList();
        entity.idleWaitTiny();
        entity.refreshAppWidget();
        extSortEntity.playMediaSequence();
        extSortEntity.syncSearchIndex();
    }

    private void loadEntityBrowserCache() {
        ProModuleData data = new ProModuleData();
        ExtSortEntity entityExt = new ExtSortEntity();
        data.init();
        entityExt.init();
        data.loadVipStyle();
        data.queryXmSearchModule();
        data.resetAuxApp();
        data.pollAuxApp();
        data.refreshGuideState();
        data.flushTextModule();
        entityExt.verifyAuthState();
        entityExt.applyGuideUpdate();
        entityExt.pushWebConfig();
        entityExt.waitBriefly();
    }

    private void prepareHomeLayoutStatus() {
        AuxGuideData data = new AuxGuideData();
        ExtSortEntity entityExt = new ExtSortEntity();
        data.init();
        entityExt.init();
        data.runAuthBatch();
        data.runPlayerRoutine();
        data.runGenGuideBatch();
        data.runFeedbackBatch();
        data.runAboutBatch();
        data.runSortBatch();
        entityExt.applyGuideUpdate();
        entityExt.dispatchCommonEvents();
        entityExt.spinDelay();
    }

    private void setupViewSearchList() {
        VipStyleEntity entity = new VipStyleEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        entity.init();
        extSortEntity.init();
        entity.loadProPlayer();
        entity.reloadAuxGuide();
        entity.idleSpin1();
        extSortEntity.verifyAuthState();
        extSortEntity.applyGuideUpdate();
        extSortEntity.prepareCommonState();
    }

    private void syncColorPluginCache() {
        ProPlayerEntity entity = new ProPlayerEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        entity.init();
        extSortEntity.init();
        entity.updateEditState();
        entity.loadGuideModel();
        entity.resolveAuxConfig();
        extSortEntity.spinDelay();
        extSortEntity.playMediaSequence();
    }

    private void fetchResultBrowserData() {
        AuxGuideData data = new AuxGuideData();
        ExtSortEntity entityExt = new ExtSortEntity();
        data.init();
        entityExt.init();
        data.runContactCheck();
        data.runCacheBatch();
        data.runSensorDispatch();
        entityExt.refreshRemoteState();
        entityExt.applyGuideUpdate();
    }

    private void setupSortClientInfo() {
        GenCommonEntity entity = new GenCommonEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        entity.init();
        extSortEntity.init();
        entity.idleSpinC();
        entity.notifyPlayer();
        entity.pruneFileQueue();
        entity.refreshLocationState();
        entity.cycleXmJson();
        entity.recurseSearchEntity();
        extSortEntity.commitEditBuffer();
        extSortEntity.syncSearchIndex();
    }

    private void buildNetworkPrivacyConfig() {
        BaseAppEntity entity = new BaseAppEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        entity.init();
        extSortEntity.init();
        entity.runAboutRelayB();
        entity.idleLoopH();
        entity.runWidgetRelayC();
        entity.idleLoopD();
        entity.runJsonRelayA();
        entity.runAuthRelayB();
        extSortEntity.applyGuideUpdate();
        extSortEntity.refreshRemoteState();
        extSortEntity.settleQueue();
        extSortEntity.commitEditBuffer();
    }

    /**
     * Order matters here: the content view must be set before any findViewById, since with no
     * layout every lookup returns null and the screen gets no listeners or text. The fourteen
     * helpers run synchronously on the main thread before any view is bound.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no resource of that name and type exists. The code treats 0
        // as not found and only logs it, so the activity still starts, with an empty window.
        int layoutId = getResources().getIdentifier("ext_activity_terms_login", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtTermsLoginActivity", "Layout not found: ext_activity_terms_login");
        }

        // Stays null when there is no intent or no "scene" extra; the log line and the status text
        // both show "default" in that case.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }

        Log.d("ExtTermsLoginActivity", "ExtTermsLoginActivity created, scene=" + (scene != null ? scene : "default"));

        fetchBrowserSearchCache();
        syncStyleEditList();
        buildNetworkPrivacyConfig();
        syncColorPluginCache();
        prepareHomeLayoutStatus();
        loadEntityBrowserCache();
        setupViewSearchList();
        initLoginLocationEntity();
        processLogThemeData();
        fetchScoreDetailCache();
        bindDbUtilsInfo();
        startDataResultEntity();
        setupSortClientInfo();
        fetchResultBrowserData();

        // Each id is 0 if its name is missing, and every later use checks for 0 or for a null
        // view. The two radio-button ids are only compared against the checked id, never looked up
        // as views.
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Built here so the background thread started by the action button can post the status
        // reset back to the main thread, since Android requires view changes on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name and MODE_PRIVATE as onResume. The keys written below (last_type,
        // last_mode, last_action_ts) must match the ones onResume reads.
        final SharedPreferences effectSp = getSharedPreferences("ExtTermsLoginActivity", Context.MODE_PRIVATE);

        // Each cast assumes the named view has the matching class; a view of another class under
        // that id throws ClassCastException here, outside any try. These finals are captured by
        // the listeners below.
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // onResume runs right after onCreate and overwrites this text with the stored summary or
        // "idle", so the scene value does not stay on screen.
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }

        // The spinner gets three fixed entries. With a non-empty adapter the first entry, "alpha",
        // starts selected, so getSelectedItem in the click handler is non-null once this adapter
        // is set.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = etInput != null ? etInput.getText().toString() : "";
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            // Falls back to "none" when the spinner is absent or has nothing
                            // selected.
                            String typeText = spType != null && spType.getSelectedItem() != null
                                    ? spType.getSelectedItem().toString() : "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and -1
                            // also stands for a missing group. getIdentifier never returns -1, so
                            // that value matches neither rb_a nor rb_b and mode stays "none".
                            // Example: with rb_b checked, checkedId equals idRbB and mode becomes
                            // "B".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == idRbA) {
                                mode = "A";
                            } else if (checkedId == idRbB) {
                                mode = "B";
                            }

                            // The checkbox chooses which helper runs; an unchecked or missing
                            // checkbox takes the syncStyleEditList branch.
                            if (enable) {
                                fetchBrowserSearchCache();
                            } else {
                                syncStyleEditList();
                            }

                            if (tvStatus != null) {
                                tvStatus.setText("Action: " + input + " enable=" + enable + " type=" + typeText + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() queues the write and returns at once. The timestamp is
                            // wall-clock milliseconds, so after any click the stored value is
                            // positive and the next onResume takes its "last=" branch.
                            effectSp.edit()
                                    .putString("last_type", typeText)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Restore the status after a short random delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // An interrupt only cuts the wait short; the reset below is
                                    // still posted.
                                    try {
                                        // Math.random() is in [0, 1), so the product stays below
                                        // 400 and the int cast truncates it to 0 to 399. The sleep
                                        // therefore lasts 200 to 599 ms; for example, 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The views are changed only inside this posted Runnable, on
                                    // the main looper, never from the sleeping thread. Each view
                                    // is null-checked again because either may be absent.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) {
                                                tvStatus.setText("ExtTermsLoginActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Catches failures in the reads, the helper call, the status update
                            // and the preferences write on the click's thread. Code inside the
                            // started thread runs later and falls outside this try.
                            Log.w("ExtTermsLoginActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idBtnRetry != 0) {
            View retryBtn = findViewById(idBtnRetry);
            if (retryBtn != null) {
                // Retry reruns only syncStyleEditList and sets the status. It leaves the progress
                // view, the preferences and the timestamp untouched.
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncStyleEditList();
                            if (tvStatus != null) {
                                tvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtTermsLoginActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate on first show and again whenever the activity returns to the foreground,
     * so the status reflects the latest saved click. The whole body sits in a try, so a failing
     * helper or cast is logged rather than thrown.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            fetchBrowserSearchCache();

            SharedPreferences sp = getSharedPreferences("ExtTermsLoginActivity", Context.MODE_PRIVATE);
            // 0 is both the default for a missing key and the value tested below for "never
            // clicked", so a file with no recorded action shows "idle".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");

            // Looks the view up again rather than sharing onCreate's local. With no layout set,
            // this yields null and no text is shown.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                if (lastTs > 0) {
                    tvStatus.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ExtTermsLoginActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
