/*
 * Builds a profile screen whose layout and views are all found by resource name at run time, then
 * runs a fixed chain of fifteen helper steps during creation. Each helper makes a fresh worker
 * object plus a ProSystemEntity, calls init on both, then calls a set sequence of methods, and
 * keeps nothing afterward. The action button reads the input, checkbox, spinner and radio group,
 * and reruns one helper chosen by the checkbox. It also stores the chosen type, mode and a
 * timestamp in private preferences, and resets the status after a short background wait. onResume
 * shows those stored values, so they survive restarts.
 */
package com.talvitia.sports.user.data;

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

public class BaseDataProfileActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists in this package; no content
        // view is set in that case and onCreate carries on, so every view use below has to cope
        // with a missing view.
        int layoutId = getResources().getIdentifier("base_activity_data_profile", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseDataProfileActivity", "Layout not found: base_activity_data_profile");
        }

        // The scene extra is optional; a null value is shown and logged as "default".
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseDataProfileActivity", "BaseDataProfileActivity created, scene=" + (scene != null ? scene : "default"));

        // These fifteen setup steps run in this fixed order on the main thread before any view is
        // wired, and none is wrapped in a try, so a slow step delays creation and a throwing one
        // ends it.
        buildEntityCommonEntity();
        syncEntityApiConfig();
        fetchLogModuleInfo();
        attachXmlChatConfig();
        bindFilePayData();
        createManagerPlayerCache();
        startDeviceChatEntity();
        initMediaSplashCache();
        initSystemEntityList();
        updateViewTermsList();
        processInfoSocketData();
        loadWidgetGridStatus();
        initServerNotifyInfo();
        createThemeClientList();
        createOrderSystemEntity();

        // Views are looked up by name; any that are missing stay null
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are kept only to compare against the group's checked id; those
        // buttons themselves are never looked up.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each lookup is skipped when its id is 0, and the casts require the found views to be of
        // these widget types. The locals are final so the click listeners and the delayed reset
        // can capture them.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // A handler on the main looper lets the background thread post view updates back to the UI
        // thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads this same preferences file and the same keys back; MODE_PRIVATE limits
        // the file to this app.
        final SharedPreferences prefs = getSharedPreferences("BaseDataProfileActivity", Context.MODE_PRIVATE);

        // On a normal start this text is short-lived, because onResume runs after onCreate and
        // overwrites it with "idle" or the last stored action.
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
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
                            // Each absent view falls back to a neutral value: empty input, false,
                            // "none" for type, and -1 for the radio group, which matches neither
                            // rb id, so mode becomes "none".
                            final String input = (et != null) ? et.getText().toString() : "";
                            final boolean enabled = (cb != null && cb.isChecked());
                            final String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            final int checkedId = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // Example: a checked id equal to rbBId gives "B"; with no button
                            // checked, getCheckedRadioButtonId returns -1 and the mode is "none".
                            final String selectedMode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                            // A checked box reruns buildEntityCommonEntity and a clear one reruns
                            // syncEntityApiConfig; either runs synchronously on the UI thread
                            // before the status text changes.
                            if (enabled) {
                                BaseDataProfileActivity.this.buildEntityCommonEntity();
                            } else {
                                BaseDataProfileActivity.this.syncEntityApiConfig();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + selectedMode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply commits the three keys together in memory and writes them to
                            // disk in the background. The timestamp is what onResume tests to tell
                            // a past action from none. The input text and the checkbox state are
                            // not stored.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Short simulated delay, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast yields 0 to 399
                                        // and the wait is 200 to 599 ms; for example 0.5 gives 200
                                        // + 200 = 400 ms. An interrupt cuts the wait short and the
                                        // reset still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views must be changed on the UI thread, so the reset is
                                    // posted rather than done here. Each tap starts its own
                                    // thread, and each reset hides the progress view even when a
                                    // later tap's wait is still running.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("BaseDataProfileActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception from reading the views or running the chosen chain is
                            // logged with its message, and the tap is otherwise dropped.
                            Log.w("BaseDataProfileActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btn = findViewById(btnRetryId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry always reruns the syncEntityApiConfig chain, whatever the
                            // checkbox shows, and writes nothing to preferences.
                            BaseDataProfileActivity.this.syncEntityApiConfig();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("BaseDataProfileActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume runs on every return to the foreground, including right after onCreate, so on a
        // first start buildEntityCommonEntity runs twice: once in onCreate and once here.
        super.onResume();
        try {
            buildEntityCommonEntity();
            SharedPreferences prefs = getSharedPreferences("BaseDataProfileActivity", Context.MODE_PRIVATE);
            // A default of 0 marks "no action yet", since any stored timestamp is a positive
            // millisecond count; after choosing beta and mode A the text reads last=<millis>
            // type=beta mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate's locals are out of scope here.
            // Failures are logged rather than thrown, so a missing or mistyped view does not end
            // the resume.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0L ? ("last=" + lastTs + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("BaseDataProfileActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Like every helper below, this builds new instances on each call, so nothing carries from one
     * call to the next at this level. It is reached from onCreate, onResume and the action button.
     */
    private void buildEntityCommonEntity() {
        GenScoreEntity obj = new GenScoreEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.loadScoreData();
        obj.refreshScoreBoard();
        obj.syncScoreCache();
        obj.checkScoreState();
        obj.updateScoreView();
        sys.loadDbRecord();
        sys.syncWidgetRepeatedly();
        sys.refreshSystemState();
    }

    /**
     * This chain is shared by onCreate, the action button when the checkbox is clear, and the
     * retry button.
     */
    private void syncEntityApiConfig() {
        VipSocketData obj = new VipSocketData();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.runSocketBatch();
        obj.runAdapterCycle();
        obj.runWebBatch();
        sys.loadScoreUser();
        sys.syncAppDetail();
        sys.refreshWebRepeatedly();
        sys.refreshAuthWeb();
    }

    private void fetchLogModuleInfo() {
        GenPrivacyData obj = new GenPrivacyData();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.loadPrivacyState();
        obj.checkPrivacyFlags();
        obj.syncPrivacyRecords();
        obj.refreshPrivacyView();
        sys.idleTick();
        sys.refreshAuthRepeatedly();
    }

    private void attachXmlChatConfig() {
        AuxWidgetData obj = new AuxWidgetData();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.loadDbFiveTimes();
        obj.fetchAppTwice();
        obj.loadGenMainTwice();
        obj.loadWidgetFive();
        obj.refreshMainEntity();
        sys.refreshExtWidget();
        sys.refreshDbEntry();
    }

    private void bindFilePayData() {
        XmMessageEntity obj = new XmMessageEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.recurseVipAudio();
        obj.idleSpinThree();
        obj.runTwiceNetwork();
        obj.spinFourTimes();
        obj.runThreeScore();
        sys.waitLoop();
        sys.syncScoreRepeatedly();
        sys.refreshAuthWeb();
    }

    private void createManagerPlayerCache() {
        BasePlayerEntity obj = new BasePlayerEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.runWidgetFetch();
        obj.runReportCycle();
        obj.runScoreCycle();
        obj.runPlayerCycle();
        obj.runSystemFetch();
        sys.syncVipAudioRepeatedly();
        sys.syncWidgetRepeatedly();
    }

    private void startDeviceChatEntity() {
        CoreStyleEntity obj = new CoreStyleEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.applyStyleTheme();
        obj.loadStyleAssets();
        obj.refreshStyleCache();
        obj.syncStyleState();
        sys.loadUserProfile();
        sys.idleTickTwo();
        sys.syncInfoRepeatedly();
    }

    private void initMediaSplashCache() {
        XmApiData obj = new XmApiData();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.runSocketWarmCheck();
        obj.runFilterCheck();
        obj.runMapCheck();
        obj.warmUpOne();
        obj.runAdapterCheck();
        sys.syncWidgetRepeatedly();
        sys.refreshWebStatus();
    }

    private void initSystemEntityList() {
        ProDbData obj = new ProDbData();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.fetchLocationThrice();
        obj.idleTwoC();
        obj.refreshLocationTwice();
        sys.refreshWebStatus();
        sys.refreshExtWidget();
    }

    private void updateViewTermsList() {
        CoreHelpEntity obj = new CoreHelpEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.loadHelpTopics();
        obj.refreshHelpIndex();
        obj.syncHelpCache();
        obj.buildHelpList();
        obj.checkHelpState();
        obj.updateHelpView();
        sys.syncAdapterRepeatedly();
        sys.refreshDetailStyle();
        sys.syncPlayerRepeatedly();
    }

    private void processInfoSocketData() {
        GenDetailEntity obj = new GenDetailEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.loadDetailData();
        obj.refreshDetailCache();
        obj.syncDetailState();
        sys.idleTickTwo();
        sys.syncSystemCache();
    }

    /**
     * This uses its own BasePlayerEntity rather than the one from createManagerPlayerCache, so
     * runSystemFetch here works on a newly initialised object.
     */
    private void loadWidgetGridStatus() {
        BasePlayerEntity obj = new BasePlayerEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.runSystemFetch();
        obj.runResultFetch();
        obj.runPrivacyFetch();
        sys.refreshDetailStyle();
        sys.loadSystemConfig();
        sys.refreshGenMain();
        sys.syncVipAudioRepeatedly();
    }

    private void initServerNotifyInfo() {
        CoreMainEntity obj = new CoreMainEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.initMainState();
        obj.loadMainConfig();
        obj.refreshMainCache();
        obj.syncMainData();
        obj.checkMainStatus();
        obj.updateMainView();
        sys.queryResults();
        sys.idleSync();
        sys.updateSystemStatus();
    }

    private void createThemeClientList() {
        ModViewEntity obj = new ModViewEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.idleLoopTwo();
        obj.mainCall();
        obj.filterCall();
        sys.refreshDbEntry();
        sys.syncCoreMainRepeatedly();
        sys.refreshUserDetail();
    }

    /**
     * A new ModViewEntity is made here rather than reusing the one from createThemeClientList, so
     * the two filterCall invocations run on different objects.
     */
    private void createOrderSystemEntity() {
        ModViewEntity obj = new ModViewEntity();
        ProSystemEntity sys = new ProSystemEntity();
        obj.init();
        sys.init();
        obj.filterCall();
        obj.styleRecurse();
        obj.refreshViewState();
        obj.editCall();
        obj.privacyAddCall();
        obj.updateViewCache();
        sys.idleSync();
        sys.loadSystemConfig();
        sys.refreshWebRepeatedly();
    }
}
