/*
 * Shows a status screen whose layout and views are found by resource name at runtime, then runs
 * eleven helper sequences in a row on the main thread before wiring its buttons. Each helper
 * builds two fresh objects, calls init on both, then calls a fixed list of their methods, keeping
 * no reference afterwards. The action button reads the input, checkbox, spinner and radio group,
 * reruns one helper, shows a summary, and saves type, mode and a timestamp to private preferences.
 * After a random delay on a worker thread, it resets the status from the main thread. onResume
 * reads those preferences back into the status text.
 */
package com.talvitia.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModThemeApiActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name, so no content view is set. Every
        // later findViewById is guarded by an id check and a null check, so the screen then stays
        // blank instead of crashing.
        int layoutId = getResources().getIdentifier("mod_activity_theme_api", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("ModThemeApiActivity", "Layout not found: mod_activity_theme_api");

        String scene = null;
        // The scene extra is optional, and a missing intent or extra leaves scene null, which is
        // logged and shown as "default".
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("ModThemeApiActivity", "ModThemeApiActivity created, scene=" + (scene != null ? scene : "default"));
        // These calls run synchronously before any view is looked up, so their total time delays
        // the first frame. onResume always follows onCreate and calls refreshCommonThemeStatus
        // again, so on first launch that sequence runs twice.
        refreshCommonThemeStatus();
        fetchCoreTeamDetail();
        fetchScoreGraphCache();
        processPlayerBaseData();
        startTokenProfileCache();
        initAdapterClientData();
        bindConfigModuleStatus();
        loadViewFeedbackData();
        initToolsSearchList();
        initLocationMessageConfig();
        startWebProfileList();

        // Each id resolves to 0 when the layout lacks that name. The matching view variable is
        // then null, and every use below checks for that.
        int btn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int txt = getResources().getIdentifier("tv_status", "id", getPackageName());
        int prg = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int et = getResources().getIdentifier("et_input", "id", getPackageName());
        int cb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int sp = getResources().getIdentifier("sp_type", "id", getPackageName());

        int rg = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These are final because the anonymous click listener compares against them.
        final int rA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rB = getResources().getIdentifier("rb_b", "id", getPackageName());
        final TextView tv = txt != 0 ? findViewById(txt) : null;
        final android.view.View progress = prg != 0 ? findViewById(prg) : null;
        final EditText input = et != 0 ? findViewById(et) : null;
        final CheckBox enable = cb != 0 ? findViewById(cb) : null;
        final Spinner spinner = sp != 0 ? findViewById(sp) : null;

        final RadioGroup modeGroup = rg != 0 ? findViewById(rg) : null;
        // Bound to the main looper so the worker thread started by a click can post view updates
        // back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The preferences file name is the simple class name, and onResume opens the same name to
        // read back what a click stores here.
        final SharedPreferences prefs = getSharedPreferences(ModThemeApiActivity.class.getSimpleName(), MODE_PRIVATE);

        // This text only lasts until onResume, which always runs next and overwrites it with
        // "idle" or the last saved action.
        if (tv != null) tv.setText(scene == null ? "default" : scene);
        if (spinner != null) {
            // Three fixed choices, and the selected string becomes the type value saved on each
            // click.
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(ad);
        }
        if (btn != 0) {
            android.view.View b = findViewById(btn);
            if (b != null) {
                b.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing views fall back to defaults: input "", enabled false, type
                            // and mode "none".
                            String inputText = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String type = "none";
                            if (spinner != null && spinner.getSelectedItem() != null) {
                                type = spinner.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when nothing is checked, giving
                            // "none". With no radio group, checked is also -1, so an rb_a or rb_b
                            // id that resolved to 0 never matches.
                            int checked = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            if (checked == rA) mode = "A";
                            else if (checked == rB) mode = "B";
                            // The checkbox picks which helper reruns: refreshCommonThemeStatus
                            // when checked, fetchCoreTeamDetail otherwise.
                            if (enabled) {
                                refreshCommonThemeStatus();
                            } else {
                                fetchCoreTeamDetail();
                            }
                            // Example: input "x", box checked, "beta" selected and rb_a checked
                            // gives "Action: x enable=true type=beta mode=A".
                            if (tv != null) tv.setText("Action: " + inputText + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);
                            // apply writes in the background. The timestamp is what onResume tests
                            // (greater than 0) to choose between the summary and "idle".
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. With overlapping clicks, the first
                            // thread to finish resets the text and hides the progress view while
                            // later ones are still sleeping.
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random is in [0, 1), so after the cast the delay is 200
                                    // to 599 ms. An interrupt only cuts the sleep short, and the
                                    // post below still happens.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler instead of run here.
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            if (tv != null) tv.setText("ModThemeApiActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the reads, helpers or preferences is logged and
                            // swallowed, so a click never ends the activity this way.
                            Log.w("ModThemeApiActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (retry != 0) {
            android.view.View r = findViewById(retry);
            if (r != null) {
                r.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry always reruns fetchCoreTeamDetail, whatever the checkbox
                            // state, and does not touch the progress view or preferences.
                            fetchCoreTeamDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModThemeApiActivity", "Retry failed: " + e.getMessage());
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
            // refresh on resume and show persisted info
            refreshCommonThemeStatus();
            // The status view is looked up again because the view variables from onCreate are
            // locals, not fields.
            SharedPreferences prefs = getSharedPreferences(ModThemeApiActivity.class.getSimpleName(), MODE_PRIVATE);
            // A default of 0 means no click has been saved yet, which selects "idle" below.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int txt = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = txt != 0 ? findViewById(txt) : null;
            // Example after one click: "last=<epoch millis> type=beta mode=A".
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("ModThemeApiActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Like every helper below, this creates new instances and calls init on both before any other
     * method. The order of calls after that is fixed.
     */
    private void refreshCommonThemeStatus() {
        BaseContactData contact = new BaseContactData();
        ExtSortEntity ext = new ExtSortEntity();
        contact.init();
        ext.init();
        contact.refreshListDataThree();
        contact.emptyRefreshThree();
        contact.refreshAppInfoTwice();
        contact.refreshModuleGuideTwice();
        contact.refreshWebDataFour();
        ext.flushPendingTasks();
        ext.playMediaSequence();
        ext.dispatchCommonEvents();
        ext.settleQueue();
    }

    /**
     * Also run by every action click with the box unchecked and by every retry click, each time on
     * new instances.
     */
    private void fetchCoreTeamDetail() {
        BaseVideoEntity entity = new BaseVideoEntity();
        ExtSortEntity ext = new ExtSortEntity();
        entity.init();
        ext.init();
        entity.runVideoRoundA();
        entity.runAppRoundA();
        entity.runListRoundA();
        entity.runGuideRoundD();
        ext.pushWebConfig();
        ext.spinDelay();
        ext.dispatchCommonEvents();
        ext.applyGuideUpdate();
    }

    /**
     * Runs once per onCreate only; no click or resume path calls it.
     */
    private void fetchScoreGraphCache() {
        CoreNotifyData notify = new CoreNotifyData();
        ExtSortEntity ext = new ExtSortEntity();
        notify.init();
        ext.init();
        notify.runThemeChain();
        notify.runConfigSync();
        notify.runLocationChain();
        notify.waitShort();
        notify.runModuleBatch();
        ext.prepareCommonState();
        ext.waitBriefly();
        ext.tickWait();
    }

    private void processPlayerBaseData() {
        CoreSettingEntity setting = new CoreSettingEntity();
        ExtSortEntity ext = new ExtSortEntity();
        setting.init();
        ext.init();
        setting.refreshConfigSettings();
        setting.refreshVipSettings();
        setting.refreshSearchSettings();
        ext.prepareCommonState();
        ext.tickWait();
        ext.refreshRemoteState();
    }

    private void startTokenProfileCache() {
        CoreEditData edit = new CoreEditData();
        ExtSortEntity ext = new ExtSortEntity();
        edit.init();
        ext.init();
        edit.prepareEditDraft();
        edit.syncEditState();
        edit.refreshEditCache();
        edit.commitEditChanges();
        ext.waitBriefly();
        ext.dispatchCommonEvents();
        ext.resolveAuthToken();
    }

    private void initAdapterClientData() {
        XmJsonEntity json = new XmJsonEntity();
        ExtSortEntity ext = new ExtSortEntity();
        json.init();
        ext.init();
        json.parseJsonFields();
        json.loadJsonCache();
        json.validateJsonData();
        json.flushJsonBuffer();
        ext.commitEditBuffer();
        ext.refreshRemoteState();
    }

    private void bindConfigModuleStatus() {
        AppFeedbackData appFb = new AppFeedbackData();
        ExtSortEntity ext = new ExtSortEntity();
        appFb.init();
        ext.init();
        appFb.reloadFeedbackDrafts();
        appFb.syncBaseContactMeta();
        appFb.refreshVipUtils();
        appFb.loadBaseVideo();
        appFb.fetchLocationRecords();
        ext.syncSearchIndex();
        ext.verifyAuthState();
        ext.flushPendingTasks();
    }

    private void loadViewFeedbackData() {
        CoreTokenData token = new CoreTokenData();
        ExtSortEntity ext = new ExtSortEntity();
        token.init();
        ext.init();
        token.refreshLocationTokens();
        token.idleTokensLong();
        token.refreshContactTokens();
        ext.verifyAuthState();
        ext.refreshRemoteState();
        ext.applyGuideUpdate();
        ext.waitBriefly();
    }

    private void initToolsSearchList() {
        AuxGuideData guide = new AuxGuideData();
        ExtSortEntity ext = new ExtSortEntity();
        guide.init();
        ext.init();
        guide.runModRoutine();
        guide.runGenGuideBatch();
        guide.runMainDispatch();
        guide.runPlayerRoutine();
        guide.runSearchBatch();
        ext.applyGuideUpdate();
        ext.syncSearchIndex();
    }

    private void initLocationMessageConfig() {
        BaseXmlData xml = new BaseXmlData();
        ExtSortEntity ext = new ExtSortEntity();
        xml.init();
        ext.init();
        xml.runXmlRoundA();
        xml.idleRoundE();
        xml.runXmlRoundB();
        xml.runConfigRoundB();
        xml.runCommonRoundA();
        ext.playMediaSequence();
        ext.syncSearchIndex();
        ext.tickWait();
        ext.prepareCommonState();
    }

    private void startWebProfileList() {
        ModSensorEntity sensor = new ModSensorEntity();
        ExtSortEntity ext = new ExtSortEntity();
        sensor.init();
        ext.init();
        sensor.syncSensorState();
        sensor.syncProAuth();
        sensor.refreshVipList();
        sensor.syncAuxConfig();
        ext.prepareCommonState();
        ext.resolveAuthToken();
        ext.commitEditBuffer();
    }
}
