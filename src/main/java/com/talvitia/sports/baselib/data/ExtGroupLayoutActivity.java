/*
 * Sets up a screen whose layout and widgets are found by resource name at run time, then runs nine
 * private helpers in a fixed order. Each helper creates one data object and one ExtSortEntity,
 * calls init on both, then makes a fixed series of calls on each; none returns a value or touches
 * a view. A click on the action button reads the input, check box, spinner and radio group, runs
 * one of two helpers, shows the progress view and stores the choices with a timestamp. After a
 * short random delay it puts the status text back on the main thread. onResume reads the stored
 * values back, so the preferences file is the only state the click and onResume share.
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

/**
 * Holds no fields: every widget reference lives in onCreate locals captured by the listeners, so
 * onResume must look tv_status up again by name.
 */
public class ExtGroupLayoutActivity extends Activity {
    /**
     * Both objects get init before any other call, and that order holds in every helper below. The
     * d0 calls all run before the d1 calls, and nothing is returned or kept, so the helper's
     * effect is only what those calls do inside their own objects.
     */
    private void bindReportApiEntity() {
        AppWidgetData d0 = new AppWidgetData();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.refreshDispatchK();
        d0.dispatchStyleVip();
        d0.refreshDispatchJ();
        d0.notifyDispatchB();
        d0.dispatchAboutApp();
        d0.refreshDispatchE();
        d1.tickWait();
        d1.waitBriefly();
        d1.playMediaSequence();
        d1.flushPendingTasks();

    }
    /**
     * Builds fresh objects on every call, like every helper here, so repeated calls share no state
     * through this class.
     */
    private void buildImageContactDetail() {
        AppFeedbackData d0 = new AppFeedbackData();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.loadVipList();
        d0.refreshVipStyleDetail();
        d0.reloadEditData();
        d0.refreshVipWebCache();
        d0.loadProPlayer();
        d1.refreshRemoteState();
        d1.syncSearchIndex();
        d1.applyGuideUpdate();

    }
    private void createLayoutSqlData() {
        VipListData d0 = new VipListData();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.loadVipEntries();
        d0.sortVipEntries();
        d0.refreshVipEntries();
        d1.refreshJsonCache();
        d1.playMediaSequence();
        d1.prepareCommonState();
        d1.resolveAuthToken();

    }
    /**
     * Runs from onCreate, from every onResume, and from an action click when the check box is
     * ticked, so it can run many times for one activity instance.
     */
    private void loadClientHtmlStatus() {
        ModGuideData d0 = new ModGuideData();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.loadGuideSteps();
        d0.prepareGuideSteps();
        d0.refreshGuideSteps();
        d1.verifyAuthState();
        d1.refreshRemoteState();
        d1.waitBriefly();

    }
    private void loadLoginExtensionList() {
        CoreNotifyData d0 = new CoreNotifyData();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.waitShort();
        d0.runAppChain();
        d0.runAuthChain();
        d0.runMediaBatch();
        d0.runModuleBatch();
        d1.playMediaSequence();
        d1.refreshJsonCache();
        d1.flushPendingTasks();
        d1.dispatchCommonEvents();

    }
    private void loadNotifyContactEntity() {
        BaseXmlData d0 = new BaseXmlData();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.runCacheRoundA();
        d0.runAboutRoundC();
        d0.runGuideRoundF();
        d0.idleRoundC();
        d0.idleRoundD();
        d1.spinDelay();
        d1.flushPendingTasks();
        d1.prepareCommonState();
        d1.tickWait();

    }
    /**
     * Runs from onCreate, from an action click when the check box is unticked or missing, and from
     * every retry click.
     */
    private void prepareHelpScoreInfo() {
        XmJsonEntity d0 = new XmJsonEntity();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.parseJsonBlock();
        d0.validateJsonBlock();
        d0.applyJsonBlock();
        d1.commitEditBuffer();
        d1.playMediaSequence();
        d1.prepareCommonState();

    }
    private void renderTermsExtensionInfo() {
        CoreSearchData d0 = new CoreSearchData();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.runMediaSearch();
        d0.runContactLookup();
        d0.pauseMediumSpan();
        d1.pushWebConfig();
        d1.applyGuideUpdate();
        d1.refreshJsonCache();

    }
    private void startServerModuleData() {
        AuxThemeData d0 = new AuxThemeData();
        ExtSortEntity d1 = new ExtSortEntity();
        d0.init();
        d1.init();
        d0.runVipChainA();
        d0.runCacheChainB();
        d0.runCacheChain();
        d0.runSortChain();
        d0.runLocationChain();
        d1.refreshJsonCache();
        d1.flushPendingTasks();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; then setContentView is skipped and
        // the views below cannot come from this layout.
        int layoutId = getResources().getIdentifier("ext_activity_group_layout", "layout", getPackageName());if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtGroupLayoutActivity", "Layout not found: ext_activity_group_layout");
        }
        // The scene extra is optional; when it is null, the log and the initial status text both
        // show default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtGroupLayoutActivity", "ExtGroupLayoutActivity created, scene=" + (scene != null ? scene : "default"));
        // These calls run before any view lookup and are not in a try block. An exception from one
        // leaves onCreate at that point, and no listener gets attached.
        loadClientHtmlStatus();
        prepareHelpScoreInfo();
        loadLoginExtensionList();
        renderTermsExtensionInfo();
        startServerModuleData();
        bindReportApiEntity();
        loadNotifyContactEntity();
        buildImageContactDetail();
        createLayoutSqlData();
        // Views are looked up by resource name; any that are missing stay null.
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are compared later with the radio group's checked id to pick the mode.
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A lookup is skipped when its id is 0. Each cast assumes the layout gives that id the
        // matching widget type; any other type throws ClassCastException out of onCreate.
        TextView statusView = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
        View progressView = progress != 0 ? findViewById(progress) : null;
        EditText inputView = etInput != 0 ? (EditText) findViewById(etInput) : null;
        CheckBox enableBox = cbEnable != 0 ? (CheckBox) findViewById(cbEnable) : null;
        Spinner typeSpinner = spType != 0 ? (Spinner) findViewById(spType) : null;
        RadioGroup modeGroup = rgMode != 0 ? (RadioGroup) findViewById(rgMode) : null;
        // The background thread started by a click posts through this handler, because Android
        // allows view changes only on the main thread.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name matches the one onResume opens, so both
        // see the same keys.
        SharedPreferences prefs = getSharedPreferences("ExtGroupLayoutActivity", MODE_PRIVATE);
        // The status text first shows the scene, or default; the click, retry and onResume replace
        // it later.
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // The spinner gets three fixed choices, so getSelectedItem in the click returns one of
            // these strings.
            ArrayAdapter<String> main = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            main.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(main);
        }
        if (btnAction != 0) {
            View actionButton = findViewById(btnAction);
            if (actionButton != null) {
                // The listener captures final copies; any widget may be null and each use checks
                // for it. prefsRef comes from getSharedPreferences, which does not return null.
                final TextView statusRef = statusView;
                final View progressRef = progressView;
                final EditText inputRef = inputView;
                final CheckBox enableRef = enableBox;
                final Spinner typeRef = typeSpinner;
                final RadioGroup modeRef = modeGroup;
                final SharedPreferences prefsRef = prefs;
                actionButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // type is the free text from the input field and only appears in the
                            // status text. flag is the spinner choice, and it is the value saved
                            // under last_type.
                            String type = inputRef != null ? inputRef.getText().toString() : "";
                            boolean enabled = enableRef != null ? enableRef.isChecked() : false;
                            String flag = (typeRef != null && typeRef.getSelectedItem() != null) ? typeRef.getSelectedItem().toString() : "none";
                            int checkedId = modeRef != null ? modeRef.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group is also treated as -1. Either case matches neither id
                            // and yields none.
                            String mode = checkedId == rbA ? "A" : (checkedId == rbB ? "B" : "none");
                            // A missing check box counts as unticked, so it takes the
                            // prepareHelpScoreInfo branch.
                            if (enabled) {
                                loadClientHtmlStatus();
                            } else {
                                prepareHelpScoreInfo();
                            }
                            if (statusRef != null) {
                                statusRef.setText("Action: " + type + " enable=" + enabled + " type=" + flag + " mode=" + mode);
                            }
                            if (progressRef != null) {
                                progressRef.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory values at once and writes to disk later,
                            // so a following onResume already sees them. The timestamp is in
                            // milliseconds since the epoch.
                            prefsRef.edit().putString("last_type", flag).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // The wait is 200 to 599 ms, because the cast part is
                                        // 0..399. For example, random 0.5 gives 200 + 200 = 400
                                        // ms. An interrupt only cuts the wait short.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // This runs on the main looper, so it may hide the progress
                                    // view and reset the text that the click set.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (statusRef != null) {
                                                statusRef.setText("ExtGroupLayoutActivity ready");
                                            }
                                            if (progressRef != null) {
                                                progressRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e2) {
                            // Any exception in the click body ends the click here, with only a
                            // warning logged.
                            Log.w("ExtGroupLayoutActivity", "Action failed: " + e2.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs one helper and sets the text; it does not touch the progress view or the
        // preferences.
        if (btnRetry != 0) {
            View retryButton = findViewById(btnRetry);
            if (retryButton != null) {
                final TextView statusRef = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            prepareHelpScoreInfo();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtGroupLayoutActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    @Override
    protected void onResume() {
        // Runs after onCreate and each time the activity returns to the foreground, so the helper
        // below runs on every return.
        super.onResume();
        try {
            loadClientHtmlStatus();
            SharedPreferences prefs = getSharedPreferences("ExtGroupLayoutActivity", MODE_PRIVATE);
            // 0 is the default before any click has saved a timestamp, and the ts > 0 test turns
            // that case into idle. After a click with beta chosen and A checked, the text reads
            // last=<millis> type=beta mode=A.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView ref = status != 0 ? (TextView) findViewById(status) : null;
            if (ref != null) {
                ref.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // Exceptions from the helper or the lookup are logged here, so onResume always
            // finishes.
            Log.w("ExtGroupLayoutActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
