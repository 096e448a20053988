/*
 * Shows one screen whose layout and widgets are looked up by resource name at run time, so a
 * missing name only skips that part. onCreate runs sixteen private helpers in a fixed order before
 * wiring the widgets. Each helper builds a fresh sibling-class object plus an ExtSortEntity, calls
 * init on both, then runs a fixed list of steps. The action button reads the input, checkbox,
 * spinner and radio group, saves the choice to SharedPreferences and shows progress, which a
 * background thread clears through the main-thread Handler. onResume reruns one helper and shows
 * what the last action stored.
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

public class BaseAppNetworkActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has that name. The screen then has no content and
        // later findViewById calls yield null, which the null checks below absorb.
        int layoutId = getResources().getIdentifier("base_activity_app_network", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseAppNetworkActivity", "Layout not found: base_activity_app_network");
        }
        // scene stays null when there is no intent or no "scene" extra, and the log and the status
        // text both print "default" in that case.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("BaseAppNetworkActivity", "BaseAppNetworkActivity created, scene=" + (scene != null ? scene : "default"));
        // All sixteen helpers run synchronously on the main thread before any view is looked up,
        // so their time adds directly to screen start-up. Their objects are local and dropped when
        // each helper returns.
        refreshHelperMatchDetail();
        initModuleGuideDetail();
        renderHtmlCoreDetail();
        applySqlPlayerEntity();
        applyStyleInfoStatus();
        syncModelChartConfig();
        createFilterStatusStatus();
        loadJsonAppStatus();
        prepareSplashLocationEntity();
        fetchTextSocketEntity();
        attachChartComponentEntity();
        processApiGridEntity();
        fetchPayTextDetail();
        buildWidgetSearchConfig();
        processStyleEditCache();
        refreshSqlVideoCache();
        // Each id is 0 if the resources define no such name. For the radio buttons this matters
        // below: an empty group reports View.NO_ID (-1), which equals neither a real button id nor
        // 0, so an empty group or a missing rb_a or rb_b leaves mode at "none".
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // These are final so the click listeners and the posted Runnable can capture them. A zero
        // id gives null without calling findViewById, and each use below checks for null.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so the background thread below can hand its UI updates back to
        // the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same preferences file and keys, which is how the last action survives
        // leaving and reopening the screen.
        final SharedPreferences sp = getSharedPreferences("BaseAppNetworkActivity", Context.MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Offers three fixed labels, and selectedType later takes the chosen label's text.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to neutral values: empty input, enabled
                            // false, type "none" and mode "none".
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                selectedType = spType.getSelectedItem().toString();
                            }
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : View.NO_ID;
                            String mode = "none";
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks which helper reruns: ticked reruns
                            // refreshHelperMatchDetail, clear reruns initModuleGuideDetail, both
                            // on the main thread inside the click.
                            if (enabled) {
                                refreshHelperMatchDetail();
                            } else {
                                initModuleGuideDetail();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() queues the write and returns without waiting. A nonzero
                            // last_action_ts is what onResume uses to tell that an action has
                            // happened.
                            sp.edit()
                                    .putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0, 1), so the product lies in [0,
                                        // 400) and the cast gives 0 to 399, making the delay 200
                                        // to 599 ms. For example, 0.5 gives 200 + 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may be touched only on the main thread, so resetting
                                    // the status and hiding progress are posted through
                                    // mainHandler. Each click starts its own thread, so rapid
                                    // clicks each post their own reset.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseAppNetworkActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the steps above is logged and swallowed, so a
                            // failed click leaves whatever text or progress state was already set.
                            Log.w("BaseAppNetworkActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View retryBtn = findViewById(btnRetryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns initModuleGuideDetail whatever the checkbox says, then
                            // sets the status to "Retry". It writes no preferences and does not
                            // touch the progress view.
                            initModuleGuideDetail();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseAppNetworkActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first show the scene text set there is
        // replaced here by "idle" or the last stored action.
        super.onResume();
        try {
            refreshHelperMatchDetail();
            SharedPreferences sp = getSharedPreferences("BaseAppNetworkActivity", Context.MODE_PRIVATE);
            // 0L is the default when nothing was saved, and the lastTs > 0 test then shows "idle".
            // After an action with beta and mode A, the status reads last=<millis> type=beta
            // mode=A.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate keeps its views only in local variables,
            // not fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                if (lastTs > 0) {
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            // An exception here is logged and does not stop the resume.
            Log.w("BaseAppNetworkActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from every onResume and from action clicks with the checkbox ticked.
     * Like every helper below, it makes two new objects, calls init() on both before any other
     * step and runs the steps in the listed order. It then drops both objects, so the activity
     * keeps no state between calls.
     */
    private void refreshHelperMatchDetail() {
        AppSortData appSortData = new AppSortData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        appSortData.init();
        extSortEntity.init();
        appSortData.runMatchChain();
        appSortData.runJsonChain();
        appSortData.idleLoopE();
        extSortEntity.settleQueue();
        extSortEntity.prepareCommonState();
    }

    /**
     * Shared by onCreate, the retry button and action clicks with the checkbox clear. The five
     * AppWidgetData steps run before the four ExtSortEntity steps.
     */
    private void initModuleGuideDetail() {
        AppWidgetData appWidgetData = new AppWidgetData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        appWidgetData.init();
        extSortEntity.init();
        appWidgetData.dispatchCommonGeneral();
        appWidgetData.refreshDispatchI();
        appWidgetData.refreshDispatchC();
        appWidgetData.refreshDispatchD();
        appWidgetData.notifyDispatchA();
        appWidgetData.idleLoopA();
        extSortEntity.commitEditBuffer();
        extSortEntity.waitBriefly();
        extSortEntity.refreshJsonCache();
        extSortEntity.tickWait();
    }

    private void renderHtmlCoreDetail() {
        CoreTokenData coreTokenData = new CoreTokenData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        coreTokenData.init();
        extSortEntity.init();
        coreTokenData.refreshDeviceTokens();
        coreTokenData.refreshViewTokens();
        coreTokenData.refreshGenGuideTokens();
        extSortEntity.applyGuideUpdate();
        extSortEntity.pushWebConfig();
    }

    private void applySqlPlayerEntity() {
        ProAuthData proAuthData = new ProAuthData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        proAuthData.init();
        extSortEntity.init();
        proAuthData.runPayRefreshPass();
        proAuthData.runSearchEntityPass();
        proAuthData.runAuthPass();
        proAuthData.runLocationPass();
        proAuthData.emptyLoopFourB();
        extSortEntity.settleQueue();
        extSortEntity.playMediaSequence();
        extSortEntity.flushPendingTasks();
    }

    /**
     * Uses a ProMatchData, as fetchTextSocketEntity does, but runs its cycles in a different
     * order. The two helpers share no object.
     */
    private void applyStyleInfoStatus() {
        ProMatchData proMatchData = new ProMatchData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        proMatchData.init();
        extSortEntity.init();
        proMatchData.dispatchViewCycle();
        proMatchData.idleMatchCycleB();
        proMatchData.dispatchFileMatchCycle();
        proMatchData.recurseXmlCycle();
        proMatchData.dispatchEditCycle();
        proMatchData.dispatchSearchMatchCycle();
        extSortEntity.flushPendingTasks();
        extSortEntity.applyGuideUpdate();
        extSortEntity.prepareCommonState();
        extSortEntity.dispatchCommonEvents();
    }

    private void syncModelChartConfig() {
        ProPlayerEntity proPlayerEntity = new ProPlayerEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        proPlayerEntity.init();
        extSortEntity.init();
        proPlayerEntity.refreshViewState();
        proPlayerEntity.exportFileList();
        proPlayerEntity.refreshPlayerCommon();
        extSortEntity.prepareCommonState();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.commitEditBuffer();
    }

    /**
     * createFilterStatusStatus and prepareSplashLocationEntity both start with
     * refreshTokenSettings and refreshStyleSettings on their own CoreSettingEntity. This one also
     * refreshes media and contact settings before the ExtSortEntity steps.
     */
    private void createFilterStatusStatus() {
        CoreSettingEntity coreSettingEntity = new CoreSettingEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        coreSettingEntity.init();
        extSortEntity.init();
        coreSettingEntity.refreshTokenSettings();
        coreSettingEntity.refreshMediaSettings();
        coreSettingEntity.refreshStyleSettings();
        coreSettingEntity.refreshContactSettings();
        extSortEntity.refreshRemoteState();
        extSortEntity.syncSearchIndex();
        extSortEntity.applyGuideUpdate();
    }

    /**
     * loadJsonAppStatus and processApiGridEntity each call runSearchRelay on their own
     * ExtTextData. Here it comes first and is followed by spinFiveCycles and
     * reloadWidgetRecursive.
     */
    private void loadJsonAppStatus() {
        ExtTextData extTextData = new ExtTextData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        extTextData.init();
        extSortEntity.init();
        extTextData.runSearchRelay();
        extTextData.spinFiveCycles();
        extTextData.reloadWidgetRecursive();
        extSortEntity.tickWait();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.spinDelay();
        extSortEntity.resolveAuthToken();
    }

    private void prepareSplashLocationEntity() {
        CoreSettingEntity coreSettingEntity = new CoreSettingEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        coreSettingEntity.init();
        extSortEntity.init();
        coreSettingEntity.refreshTokenSettings();
        coreSettingEntity.refreshStyleSettings();
        coreSettingEntity.pauseLong();
        extSortEntity.refreshRemoteState();
        extSortEntity.spinDelay();
    }

    private void fetchTextSocketEntity() {
        ProMatchData proMatchData = new ProMatchData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        proMatchData.init();
        extSortEntity.init();
        proMatchData.dispatchSearchMatchCycle();
        proMatchData.recurseXmlCycle();
        proMatchData.dispatchViewListCycle();
        proMatchData.idleMatchCycleA();
        proMatchData.dispatchViewCycle();
        proMatchData.dispatchEditCycle();
        extSortEntity.syncSearchIndex();
        extSortEntity.refreshJsonCache();
    }

    private void attachChartComponentEntity() {
        GenAudioEntity genAudioEntity = new GenAudioEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        genAudioEntity.init();
        extSortEntity.init();
        genAudioEntity.cycleAuxEntity();
        genAudioEntity.chainSortData();
        genAudioEntity.idleA();
        extSortEntity.playMediaSequence();
        extSortEntity.syncSearchIndex();
        extSortEntity.pushWebConfig();
        extSortEntity.dispatchCommonEvents();
    }

    private void processApiGridEntity() {
        ExtTextData extTextData = new ExtTextData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        extTextData.init();
        extSortEntity.init();
        extTextData.runLocationRelay();
        extTextData.runAboutRelay();
        extTextData.runLocationSyncFour();
        extTextData.runSearchRelay();
        extTextData.runCommonRelay();
        extSortEntity.refreshRemoteState();
        extSortEntity.resolveAuthToken();
    }

    /**
     * Runs XmDeviceData steps B through F in that order, then flushes and refreshes on
     * ExtSortEntity.
     */
    private void fetchPayTextDetail() {
        XmDeviceData xmDeviceData = new XmDeviceData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        xmDeviceData.init();
        extSortEntity.init();
        xmDeviceData.runDeviceStepB();
        xmDeviceData.runDeviceStepC();
        xmDeviceData.runDeviceStepD();
        xmDeviceData.runDeviceStepE();
        xmDeviceData.runDeviceStepF();
        extSortEntity.flushPendingTasks();
        extSortEntity.refreshJsonCache();
    }

    /**
     * The four AppAudioEntity refreshes run before the four ExtSortEntity steps, which end with
     * refreshRemoteState.
     */
    private void buildWidgetSearchConfig() {
        AppAudioEntity appAudioEntity = new AppAudioEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        appAudioEntity.init();
        extSortEntity.init();
        appAudioEntity.refreshBaseAppAudio();
        appAudioEntity.refreshVipPayAudio();
        appAudioEntity.refreshAboutAudio();
        appAudioEntity.refreshFeedbackAudio();
        extSortEntity.syncSearchIndex();
        extSortEntity.resolveAuthToken();
        extSortEntity.flushPendingTasks();
        extSortEntity.refreshRemoteState();
    }

    private void processStyleEditCache() {
        AuxThemeData auxThemeData = new AuxThemeData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        auxThemeData.init();
        extSortEntity.init();
        auxThemeData.idleLoopD();
        auxThemeData.runVipChainA();
        auxThemeData.idleLoopB();
        auxThemeData.idleLoopA();
        auxThemeData.runAuthChain();
        auxThemeData.runJsonChain();
        extSortEntity.resolveAuthToken();
        extSortEntity.playMediaSequence();
        extSortEntity.prepareCommonState();
    }

    /**
     * Last helper in onCreate's sequence, with six VipStyleEntity calls and four ExtSortEntity
     * calls. After it returns, onCreate moves on to looking up the views.
     */
    private void refreshSqlVideoCache() {
        VipStyleEntity vipStyleEntity = new VipStyleEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipStyleEntity.init();
        extSortEntity.init();
        vipStyleEntity.loadProMainInfo();
        vipStyleEntity.reloadMainEntity();
        vipStyleEntity.loadAuxGuideInfo();
        vipStyleEntity.idleSpin1c();
        vipStyleEntity.idleSpin5();
        vipStyleEntity.loadAuxGuideChain();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.flushPendingTasks();
        extSortEntity.settleQueue();
        extSortEntity.pushWebConfig();
    }
}
