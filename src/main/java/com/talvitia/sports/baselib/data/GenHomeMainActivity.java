/*
 * Builds a screen whose layout and widgets are all looked up by name at runtime, so a missing
 * resource gives id 0 and the matching view is skipped instead of failing. onCreate runs nine
 * private setup routines in a fixed order, then wires an action button and a retry button. The
 * action handler stores type, mode and a timestamp in a private preferences file named after the
 * class, and onResume reads those three keys back to fill the status text. Each setup routine
 * creates one data object plus an ExtSortEntity, calls init on both, then makes a fixed sequence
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

public class GenHomeMainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate has to run before setContentView or any other window setup on the
        // Activity.
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when the package has no layout by this name; then no content
        // view is set, every later findViewById returns null, and the null checks below keep the
        // screen from crashing.
        int layoutResId = getResources().getIdentifier("gen_activity_home_main", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("GenHomeMainActivity", "Layout not found: gen_activity_home_main");
        }

        // scene stays null when the launching intent has no "scene" extra, and both the log line
        // and the status text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("GenHomeMainActivity", "GenHomeMainActivity created, scene=" + (scene == null ? "default" : scene));

        // These nine routines run one after another on the main thread, in this order, before any
        // view is looked up or wired.
        attachPlayerProfileCache();

        prepareMatchColorEntity();

        applyEntityLogStatus();

        buildScoreTextData();

        initMatchMediaStatus();

        refreshAudioExtensionInfo();

        prepareApiExtensionList();

        setupResultViewConfig();

        initFontSettingConfig();

        // Each id is resolved by name and is 0 when absent; rbA and rbB are only compared with the
        // group's checked id, so mode stays "none" unless that id equals one of them.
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

        // A non-zero id can still yield null when that view is not in the inflated layout; the
        // casts assume these widget types, and a view of another type would throw out of onCreate.
        final TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enable = enableId != 0 ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup modeGroup = radioId != 0 ? (RadioGroup) findViewById(radioId) : null;
        // Posting through this handler moves the background thread's view updates back onto the
        // main thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preferences name and keys as onResume, which is how a recorded action shows up
        // after the screen returns.
        final SharedPreferences prefs = getSharedPreferences("GenHomeMainActivity", Activity.MODE_PRIVATE);

        if (status != null) {
            // This text is short-lived, because onResume always follows onCreate and overwrites it
            // with "idle" or the last recorded action.
            status.setText(scene == null ? "default" : scene);
        }

        if (typeSpinner != null) {
            // The three fixed entries are what the action handler reads back as "type".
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
                            // Missing widgets fall back to defaults: empty text, enabled false,
                            // type "none".
                            String text = input != null ? input.getText().toString() : "";
                            boolean enabled = enable != null && enable.isChecked();
                            String type = typeSpinner != null && typeSpinner.getSelectedItem() != null
                                    ? typeSpinner.getSelectedItem().toString()
                                    : "none";
                            // -1 when the group is absent; getCheckedRadioButtonId returns -1 when
                            // nothing is checked, which matches neither button and leaves mode
                            // "none".
                            int selected = modeGroup != null ? modeGroup.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (selected == rbA) {
                                mode = "A";
                            } else if (selected == rbB) {
                                mode = "B";
                            }

                            // The checkbox picks which setup routine reruns: checked reruns
                            // attachPlayerProfileCache, unchecked reruns prepareMatchColorEntity.
                            if (enabled) {
                                attachPlayerProfileCache();
                            } else {
                                prepareMatchColorEntity();
                            }

                            if (status != null) {
                                // Example: input "hi", box checked, "beta" selected and rb_b
                                // checked gives "Action: hi enable=true type=beta mode=B".
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply commits in the background; the timestamp is epoch milliseconds
                            // and so positive, which makes onResume's lastTs > 0 check show this
                            // action rather than "idle".
                            prefs.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread, so rapid clicks each schedule a
                            // separate reset of the status and progress views.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the product truncates to
                                        // 0..399 and the wait is 200 to 599 ms; for example 0.5
                                        // gives 200 + 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only shortens the wait; the reset is still
                                    // posted, showing "GenHomeMainActivity ready" and hiding the
                                    // progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("GenHomeMainActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Failures in the click work, including the setup routine it reruns,
                            // are logged here; the delayed reset runs later on its own thread,
                            // outside this try.
                            Log.w("GenHomeMainActivity", "Action failed: " + ex.getMessage());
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
                            // Retry reruns only prepareMatchColorEntity and sets "Retry"; it
                            // leaves preferences and the progress view as they are.
                            prepareMatchColorEntity();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("GenHomeMainActivity", "Retry failed: " + ex.getMessage());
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
            // onResume also runs right after onCreate, so at launch attachPlayerProfileCache runs
            // twice.
            attachPlayerProfileCache();

            SharedPreferences prefs = getSharedPreferences("GenHomeMainActivity", Activity.MODE_PRIVATE);
            // A stored timestamp of 0, the default when nothing was saved, shows "idle"; otherwise
            // the text reads like "last=<ms> type=alpha mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its views only in locals,
            // not fields.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                status.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception ex) {
            // super.onResume has already run, so a failure here only leaves the status text
            // unchanged and is logged.
            Log.w("GenHomeMainActivity", "onResume action failed: " + ex.getMessage());
        }
    }

    /**
     * Fresh instances are built on every call, so nothing carries over between runs; init runs on
     * both objects before six calls on the player and then four on the helper.
     */
    private void attachPlayerProfileCache() {
        ProPlayerEntity player = new ProPlayerEntity();
        ExtSortEntity aid = new ExtSortEntity();
        player.init();
        aid.init();
        player.syncVipListState();
        player.loadGuideModel();
        player.syncCommonPlayer();
        player.refreshViewState();
        player.loadPrivacyState();
        player.idleFrameTick();
        aid.playMediaSequence();
        aid.applyGuideUpdate();
        aid.refreshRemoteState();
        aid.pushWebConfig();
    }

    /**
     * Besides onCreate, the action button (box unchecked) and the retry button run this, each time
     * on new objects.
     */
    private void prepareMatchColorEntity() {
        ProMatchData match = new ProMatchData();
        ExtSortEntity aid = new ExtSortEntity();
        match.init();
        aid.init();
        match.dispatchUtilsMatchCycle();
        match.dispatchViewListCycle();
        match.idleMatchCycleA();
        aid.resolveAuthToken();
        aid.flushPendingTasks();
        aid.waitBriefly();
    }

    /**
     * Same pattern: init on both objects, five calls on the guide data, then two on the helper.
     */
    private void applyEntityLogStatus() {
        GenGuideData drop = new GenGuideData();
        ExtSortEntity aid = new ExtSortEntity();
        drop.init();
        aid.init();
        drop.syncVipPayEntity();
        drop.refreshAuxConfig();
        drop.refreshConfigData();
        drop.refreshContactData();
        drop.cycleMediaData();
        aid.playMediaSequence();
        aid.pushWebConfig();
    }

    /**
     * Four chain calls on the theme object come first, then four on the helper.
     */
    private void buildScoreTextData() {
        AuxThemeData theme = new AuxThemeData();
        ExtSortEntity aid = new ExtSortEntity();
        theme.init();
        aid.init();
        theme.runAppChainA();
        theme.runPlayerChain();
        theme.runXmlChainA();
        theme.runThemeChain();
        aid.prepareCommonState();
        aid.dispatchCommonEvents();
        aid.verifyAuthState();
        aid.flushPendingTasks();
    }

    /**
     * Three refresh calls on the contact data come first, then three on the helper.
     */
    private void initMatchMediaStatus() {
        BaseContactData current = new BaseContactData();
        ExtSortEntity aid = new ExtSortEntity();
        current.init();
        aid.init();
        current.emptyRefreshFour();
        current.refreshWidgetOnce();
        current.refreshGuideTwice();
        aid.resolveAuthToken();
        aid.commitEditBuffer();
        aid.settleQueue();
    }

    /**
     * Four calls on the media data come first, then three on the helper.
     */
    private void refreshAudioExtensionInfo() {
        ProMediaData log = new ProMediaData();
        ExtSortEntity aid = new ExtSortEntity();
        log.init();
        aid.init();
        log.initAuxApp();
        log.queryVipWeb();
        log.pushVipCore();
        log.fetchAuxDetails();
        aid.prepareCommonState();
        aid.spinDelay();
        aid.settleQueue();
    }

    /**
     * Three relay calls on the text data come first, then three on the helper.
     */
    private void prepareApiExtensionList() {
        ExtTextData text = new ExtTextData();
        ExtSortEntity aid = new ExtSortEntity();
        text.init();
        aid.init();
        text.runProMainRelay();
        text.runLocationRelay();
        text.runLocationSyncFour();
        aid.prepareCommonState();
        aid.commitEditBuffer();
        aid.playMediaSequence();
    }

    /**
     * Three calls on the setting entity come first, then four on the helper.
     */
    private void setupResultViewConfig() {
        CoreSettingEntity call = new CoreSettingEntity();
        ExtSortEntity aid = new ExtSortEntity();
        call.init();
        aid.init();
        call.refreshVipSettings();
        call.refreshAuthSettings();
        call.pauseTwice();
        aid.playMediaSequence();
        aid.waitBriefly();
        aid.dispatchCommonEvents();
        aid.syncSearchIndex();
    }

    /**
     * The last of the nine onCreate routines: six calls on the media entity, then four on the
     * helper.
     */
    private void initFontSettingConfig() {
        VipMediaEntity rank = new VipMediaEntity();
        ExtSortEntity aid = new ExtSortEntity();
        rank.init();
        aid.init();
        rank.refreshGuide();
        rank.loadExtFile();
        rank.reloadStyles();
        rank.loadListData();
        rank.spinIdle5();
        rank.loadXmChain();
        aid.resolveAuthToken();
        aid.refreshRemoteState();
        aid.dispatchCommonEvents();
        aid.waitBriefly();
    }
}
