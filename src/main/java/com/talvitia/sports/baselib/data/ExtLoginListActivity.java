/*
 * Sets up a screen whose layout and widgets are found by resource name, then runs eight private
 * helpers in a fixed order. Each helper pairs one data object with an ExtSortEntity: it calls init
 * on both, then a fixed series of calls on each, and keeps nothing. A click on the action button
 * chooses syncBaseEntityList or initPlayerChatList from the check box and shows the choices in the
 * status text. It saves the spinner value, mode and time in a preferences file named after the
 * class, then clears the busy state after a random pause on the main thread. onResume reruns
 * syncBaseEntityList and shows what the last click saved.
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
 * Keeps no fields; widgets found in onCreate reach the listeners only through captured locals.
 */
public class ExtLoginListActivity extends Activity {
    /**
     * init runs on a and aa before anything else. All of a's calls precede aa's, and the objects
     * are dropped when the method returns.
     */
    private void applyAuthInfoConfig() {
        VipStyleEntity a = new VipStyleEntity();
        ExtSortEntity aa = new ExtSortEntity();
        a.init();
        aa.init();
        a.idleSpin4b();
        a.loadAppAboutChain();
        a.reloadAuxApp();
        a.idleSpin1b();
        aa.playMediaSequence();
        aa.flushPendingTasks();
        aa.pushWebConfig();
        aa.dispatchCommonEvents();

    }
    /**
     * Each call creates new objects, so nothing from one run is left for the next.
     */
    private void fetchImageClientEntity() {
        VipWebData b = new VipWebData();
        ExtSortEntity bb = new ExtSortEntity();
        b.init();
        bb.init();
        b.loadWebPage();
        b.refreshWebPage();
        b.cacheWebPage();
        bb.tickWait();
        bb.verifyAuthState();

    }
    private void fetchSystemXmlStatus() {
        CoreSearchData c = new CoreSearchData();
        ExtSortEntity cc = new ExtSortEntity();
        c.init();
        cc.init();
        c.runDeviceSearch();
        c.runVideoSearch();
        c.runGuideSearch();
        c.runSettingsLookup();
        c.runFeedbackSearch();
        cc.resolveAuthToken();
        cc.applyGuideUpdate();

    }
    /**
     * Shared by the unticked branch of the action click and by every retry click, as well as
     * onCreate.
     */
    private void initPlayerChatList() {
        XmJsonEntity d = new XmJsonEntity();
        ExtSortEntity dd = new ExtSortEntity();
        d.init();
        dd.init();
        d.readJsonFields();
        d.mergeJsonFields();
        d.normalizeJsonFields();
        d.cacheJsonFields();
        d.flushJsonFields();
        dd.prepareCommonState();
        dd.refreshRemoteState();

    }
    private void prepareTeamPrivacyDetail() {
        AppSortData e = new AppSortData();
        ExtSortEntity ee = new ExtSortEntity();
        e.init();
        ee.init();
        e.runSortChain();
        e.runAuthChain();
        e.runJsonChain();
        e.runSearchChain();
        ee.waitBriefly();
        ee.refreshJsonCache();

    }
    /**
     * Runs from onCreate, from every onResume, and from an action click with the box ticked. The
     * order of calls on f, and then on ff, is fixed.
     */
    private void syncBaseEntityList() {
        XmSearchEntity f = new XmSearchEntity();
        ExtSortEntity ff = new ExtSortEntity();
        f.init();
        ff.init();
        f.buildSearchQuery();
        f.runSearchQuery();
        f.filterSearchResults();
        f.sortSearchResults();
        f.cacheSearchResults();
        f.clearSearchResults();
        ff.refreshJsonCache();
        ff.dispatchCommonEvents();
        ff.waitBriefly();
        ff.pushWebConfig();

    }
    private void updateConfigInfoInfo() {
        ProMediaData g = new ProMediaData();
        ExtSortEntity gg = new ExtSortEntity();
        g.init();
        gg.init();
        g.payVipPlan();
        g.loadMediaList();
        g.reloadGenCommon();
        g.refreshVipWeb();
        g.reloadVipUtils();
        gg.waitBriefly();
        gg.settleQueue();
        gg.spinDelay();

    }
    private void updateSettingStatusStatus() {
        CoreSettingEntity h = new CoreSettingEntity();
        ExtSortEntity hh = new ExtSortEntity();
        h.init();
        hh.init();
        h.refreshConfigSettings();
        h.pauseTwice();
        h.refreshVipSettings();
        h.refreshVideoSettings();
        h.refreshMainSettings();
        hh.tickWait();
        hh.pushWebConfig();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no layout of this name, the id is 0, setContentView never runs, and the widget
        // lookups below cannot find this layout's views.
        int layoutId = getResources().getIdentifier("ext_activity_login_list", "layout", getPackageName());if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ExtLoginListActivity", "Layout not found: ext_activity_login_list");
        }
        // A missing intent or scene extra gives null, which the log and the status text both show
        // as default.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ExtLoginListActivity", "ExtLoginListActivity created, scene=" + (scene != null ? scene : "default"));
        // These calls are outside any try, so if one throws, onCreate stops there and no button
        // listener is set.
        syncBaseEntityList();
        initPlayerChatList();
        fetchSystemXmlStatus();
        updateSettingStatusStatus();
        prepareTeamPrivacyDetail();
        fetchImageClientEntity();
        applyAuthInfoConfig();
        updateConfigInfoInfo();
        // Views are looked up by resource name; any that are missing stay null.
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // Radio button ids, compared in the click with the checked id to choose A or B.
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A zero id skips the lookup and leaves the variable null. A view of another type under
        // one of these ids makes the cast throw.
        TextView statusView = tvStatus != 0 ? (TextView) findViewById(tvStatus) : null;
        View progressView = progress != 0 ? findViewById(progress) : null;
        EditText inputView = etInput != 0 ? (EditText) findViewById(etInput) : null;
        CheckBox enableBox = cbEnable != 0 ? (CheckBox) findViewById(cbEnable) : null;
        Spinner typeSpinner = spType != 0 ? (Spinner) findViewById(spType) : null;
        RadioGroup modeGroup = rgMode != 0 ? (RadioGroup) findViewById(rgMode) : null;
        // The worker thread in the click cannot change views itself, so it posts that work through
        // this handler on the main looper.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // OnResume opens the same file name, so it sees what the
        // click stored.
        SharedPreferences prefs = getSharedPreferences("ExtLoginListActivity", MODE_PRIVATE);
        // Initial text only; a click, a retry or onResume later writes over it.
        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }
        if (typeSpinner != null) {
            // Three fixed entries, so the click stores alpha, beta or gamma, or none when nothing
            // is selected.
            ArrayAdapter<String> main = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            main.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(main);
        }
        if (btnAction != 0) {
            View actionButton = findViewById(btnAction);
            if (actionButton != null) {
                // Copies for the anonymous listener to capture. Every view reference may be null
                // and is checked before each use.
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
                            String type = inputRef != null ? inputRef.getText().toString() : "";
                            boolean enabled = enableRef != null ? enableRef.isChecked() : false;
                            // The text typed in the input goes only to the status line. The
                            // spinner choice, held in flag, is what the preferences keep as
                            // last_type.
                            String flag = (typeRef != null && typeRef.getSelectedItem() != null) ? typeRef.getSelectedItem().toString() : "none";
                            int checkedId = modeRef != null ? modeRef.getCheckedRadioButtonId() : -1;
                            // No checked button gives -1, as does a missing group, and that
                            // matches neither id, so mode becomes none.
                            String mode = checkedId == rbA ? "A" : (checkedId == rbB ? "B" : "none");
                            // An unticked or missing box takes the initPlayerChatList branch.
                            if (enabled) {
                                syncBaseEntityList();
                            } else {
                                initPlayerChatList();
                            }
                            if (statusRef != null) {
                                statusRef.setText("Action: " + type + " enable=" + enabled + " type=" + flag + " mode=" + mode);
                            }
                            if (progressRef != null) {
                                progressRef.setVisibility(View.VISIBLE);
                            }
                            // The three values go into one editor and one apply, so they are
                            // committed together. The time is milliseconds since the epoch.
                            prefsRef.edit().putString("last_type", flag).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Pause length is (int)(Math.random() * 400) + 200 ms, so
                                        // it runs from 200 to 599. For example, 0.25 gives 100 +
                                        // 200 = 300 ms. An interrupt ends the pause early.
                                        Thread.sleep((int)(Math.random() * 400) + 200);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // This runs back on the main thread, where it resets the
                                    // status text and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (statusRef != null) {
                                                statusRef.setText("ExtLoginListActivity ready");
                                            }
                                            if (progressRef != null) {
                                                progressRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e2) {
                            // Anything thrown inside the click body is caught here and logged as a
                            // warning.
                            Log.w("ExtLoginListActivity", "Action failed: " + e2.getMessage());
                        }
                    }
                });
            }
        }
        // The retry listener captures only the status view; it reruns initPlayerChatList and sets
        // Retry.
        if (btnRetry != 0) {
            View retryButton = findViewById(btnRetry);
            if (retryButton != null) {
                final TextView statusRef = statusView;
                retryButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            initPlayerChatList();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ExtLoginListActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }
    @Override
    protected void onResume() {
        // Runs after onCreate and again on every return to the foreground, so syncBaseEntityList
        // runs each time.
        super.onResume();
        try {
            syncBaseEntityList();
            SharedPreferences prefs = getSharedPreferences("ExtLoginListActivity", MODE_PRIVATE);
            // The default 0 means no click has saved anything yet, and the check below then shows
            // idle. With gamma chosen and B checked, it shows last=<millis> type=gamma mode=B.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because the class keeps no field for it.
            int status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView ref = status != 0 ? (TextView) findViewById(status) : null;
            if (ref != null) {
                ref.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            // A failure from the helper or the lookup is logged, and onResume still completes.
            Log.w("ExtLoginListActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
