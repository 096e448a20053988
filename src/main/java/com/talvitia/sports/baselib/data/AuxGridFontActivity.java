/*
 * Builds a screen whose layout and widgets are found by resource name at run time, so a missing
 * resource only leaves a null view that later steps skip. On creation it reads an optional "scene"
 * extra and then runs thirteen private setup routines in a fixed order. Each routine makes a fresh
 * helper object and a fresh ExtSortEntity, calls init on both, and then calls a fixed list of
 * steps; the class keeps no fields, so the routines share nothing through it. Two buttons rerun
 * some of those routines on click. The action button also stores the chosen type, mode and time in
 * private preferences, and onResume reads them back into the status text.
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

public class AuxGridFontActivity extends Activity {

    /**
     * Like every routine below, both objects are local and dropped on return, init runs on each
     * before any other step, and all the helper's steps finish before the ExtSortEntity steps
     * start.
     */
    private void attachLoginContactInfo() {
        BaseAppEntity baseApp = new BaseAppEntity();
        ExtSortEntity extSort = new ExtSortEntity();
        baseApp.init();
        extSort.init();
        baseApp.runCacheRelayA();
        baseApp.idleLoopH();
        baseApp.runAuthRelayB();
        baseApp.runModuleRelayB();
        extSort.dispatchCommonEvents();
        extSort.spinDelay();
        extSort.commitEditBuffer();
        extSort.settleQueue();
    }

    /**
     * Called only from onCreate, after setupAboutPluginList and before refreshMainHomeEntity.
     */
    private void bindPluginDataStatus() {
        BaseXmlData baseXml = new BaseXmlData();
        ExtSortEntity extSort = new ExtSortEntity();
        baseXml.init();
        extSort.init();
        baseXml.runLocationRoundB();
        baseXml.runXmlRoundC();
        baseXml.runFeedbackRoundC();
        baseXml.idleRoundE();
        baseXml.runXmlRoundD();
        baseXml.runAboutRoundB();
        extSort.pushWebConfig();
        extSort.refreshRemoteState();
    }


    private void initPayFontData() {
        ProMediaData proMedia = new ProMediaData();
        ExtSortEntity extSort = new ExtSortEntity();
        proMedia.init();
        extSort.init();
        proMedia.idleAppTick();
        proMedia.idleSensorTick();
        proMedia.syncSensorFeed();
        extSort.flushPendingTasks();
        extSort.dispatchCommonEvents();
        extSort.playMediaSequence();
    }

    private void loadHelperBrowserDetail() {
        ModPrivacyEntity modPrivacy = new ModPrivacyEntity();
        ExtSortEntity extSort = new ExtSortEntity();
        modPrivacy.init();
        extSort.init();
        modPrivacy.preparePrivacyState();
        modPrivacy.applyPrivacyState();
        modPrivacy.commitPrivacyState();
        extSort.commitEditBuffer();
        extSort.resolveAuthToken();
        extSort.syncSearchIndex();
    }

    private void prepareAboutScoreConfig() {
        VipPayData vipPay = new VipPayData();
        ExtSortEntity extSort = new ExtSortEntity();
        vipPay.init();
        extSort.init();
        vipPay.loadExtConfig();
        vipPay.reloadProMain();
        vipPay.idleSpin2b();
        vipPay.idleSpin2();
        vipPay.idleSpin4d();
        extSort.waitBriefly();
        extSort.commitEditBuffer();
        extSort.verifyAuthState();
        extSort.resolveAuthToken();
    }

    /**
     * The XmJsonEntity steps run in load, parse, merge, validate, flush order, and only after all
     * five does ExtSortEntity check auth state.
     */
    private void prepareViewSqlStatus() {
        XmJsonEntity xmJson = new XmJsonEntity();
        ExtSortEntity extSort = new ExtSortEntity();
        xmJson.init();
        extSort.init();
        xmJson.loadJsonState();
        xmJson.parseJsonState();
        xmJson.mergeJsonState();
        xmJson.validateJsonState();
        xmJson.flushJsonState();
        extSort.verifyAuthState();
        extSort.prepareCommonState();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or absent, and
     * from the retry button, each time on the main thread.
     */
    private void processScoreModuleList() {
        AuxEditData auxEdit = new AuxEditData();
        ExtSortEntity extSort = new ExtSortEntity();
        auxEdit.init();
        extSort.init();
        auxEdit.saveCoreEdit();
        auxEdit.idleVipList();
        auxEdit.idleProMain();
        auxEdit.readExtText();
        auxEdit.searchCoreSearch();
        auxEdit.applyVipCore();
        extSort.dispatchCommonEvents();
        extSort.syncSearchIndex();
        extSort.refreshJsonCache();
        extSort.pushWebConfig();
    }

    private void refreshMainHomeEntity() {
        ProPlayerEntity proPlayer = new ProPlayerEntity();
        ExtSortEntity extSort = new ExtSortEntity();
        proPlayer.init();
        extSort.init();
        proPlayer.refreshSortState();
        proPlayer.loadGuideState();
        proPlayer.payPlayerVip();
        proPlayer.loadVipListState();
        proPlayer.fetchUtilsState();
        proPlayer.refreshConfigState();
        extSort.verifyAuthState();
        extSort.playMediaSequence();
        extSort.prepareCommonState();
        extSort.flushPendingTasks();
    }

    private void setupAboutPluginList() {
        AuxEditData auxEdit = new AuxEditData();
        ExtSortEntity extSort = new ExtSortEntity();
        auxEdit.init();
        extSort.init();
        auxEdit.refreshProStyle();
        auxEdit.idleEditSlot();
        auxEdit.idleProMain();
        auxEdit.idleAppSlot();
        auxEdit.publishXmView();
        auxEdit.idleEditBuffer();
        extSort.prepareCommonState();
        extSort.refreshJsonCache();
    }

    /**
     * Runs from onCreate, from every onResume, and from the action button when the checkbox is
     * checked, so a first launch runs it twice: once in onCreate and once in the onResume that
     * follows.
     */
    private void setupManagerBrowserStatus() {
        AuxConfigData auxConfig = new AuxConfigData();
        ExtSortEntity extSort = new ExtSortEntity();
        auxConfig.init();
        extSort.init();
        auxConfig.idleVipSlot();
        auxConfig.idleConfigA();
        auxConfig.flushExtFile();
        extSort.waitBriefly();
        extSort.verifyAuthState();
        extSort.syncSearchIndex();
        extSort.prepareCommonState();
    }

    private void setupModelHelpCache() {
        ExtTextData extText = new ExtTextData();
        ExtSortEntity extSort = new ExtSortEntity();
        extText.init();
        extSort.init();
        extText.runSearchRelay();
        extText.runProModuleRelay();
        extText.runFeedbackSyncThree();
        extSort.applyGuideUpdate();
        extSort.flushPendingTasks();
        extSort.syncSearchIndex();
    }

    private void setupTermsCoreEntity() {
        XmViewData xmView = new XmViewData();
        ExtSortEntity extSort = new ExtSortEntity();
        xmView.init();
        extSort.init();
        xmView.runContactCycle();
        xmView.runPrivacyCycle();
        xmView.runWidgetCycle();
        xmView.runSortCycle();
        xmView.runGuideOverlayCycle();
        extSort.pushWebConfig();
        extSort.settleQueue();
    }

    private void updateOrderStatusInfo() {
        ProStyleEntity proStyle = new ProStyleEntity();
        ExtSortEntity extSort = new ExtSortEntity();
        proStyle.init();
        extSort.init();
        proStyle.dispatchViewTwice();
        proStyle.dispatchTokenRecursive();
        proStyle.idleFour();
        proStyle.dispatchStyleOnce();
        proStyle.dispatchPlayerTwice();
        proStyle.dispatchWebOnce();
        extSort.syncSearchIndex();
        extSort.resolveAuthToken();
        extSort.dispatchCommonEvents();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has this name; the activity then has no content
        // view, every later findViewById returns null, and all the view code below is skipped.
        int layoutId = getResources().getIdentifier("aux_activity_grid_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AuxGridFontActivity", "Layout not found: aux_activity_grid_font");
        }

        // scene stays null when there is no intent or no "scene" extra; it is then logged and
        // shown as "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AuxGridFontActivity", "AuxGridFontActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread, before any view lookup, in this fixed order.
        setupManagerBrowserStatus();
        processScoreModuleList();
        prepareAboutScoreConfig();
        loadHelperBrowserDetail();
        setupModelHelpCache();
        prepareViewSqlStatus();
        attachLoginContactInfo();
        initPayFontData();
        setupTermsCoreEntity();
        setupAboutPluginList();
        bindPluginDataStatus();
        refreshMainHomeEntity();
        updateOrderStatusInfo();

        // Each id is 0 when the layout has no view of that name; rbAId and rbBId are only compared
        // against the checked id in the click handler.
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view stays null when its id is 0, and every later use checks for null; the casts
        // assume the layout gives these names the matching widget types.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Used to bring the worker thread's result back to the main thread, because views may only
        // be changed there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // sp2 is the preferences file named after this class, the same file onResume reads; sp is
        // the Spinner and must not be confused with it.
        final SharedPreferences sp2 = getSharedPreferences("AuxGridFontActivity", MODE_PRIVATE);

        if (tv != null) {
            // This text lasts only until onResume, which always runs next and replaces it with the
            // stored summary or "idle".
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // These three fixed entries are the only values the action button can store as "type",
            // apart from "none".
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                // Final copies are captured by the listener; sp2b is the Spinner copy, named so it
                // does not clash with the preferences in sp2.
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner sp2b = sp;
                final RadioGroup rg2 = rg;
                final TextView tv2 = tv;
                final View progress2 = progress;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = et2 != null ? et2.getText().toString() : "";
                            boolean enabled = cb2 != null && cb2.isChecked();
                            // type falls back to "none" when the spinner is absent or has no
                            // selected item.
                            String type = sp2b != null && sp2b.getSelectedItem() != null ? sp2b.getSelectedItem().toString() : "none";
                            int modeId = rg2 != null ? rg2.getCheckedRadioButtonId() : -1;
                            // getCheckedRadioButtonId gives -1 when no button is checked, and
                            // modeId is -1 when the group is absent, so both cases give "none";
                            // for example, with rb_b checked, modeId equals rbBId and mode is "B".
                            String mode = modeId == rbAId ? "A" : (modeId == rbBId ? "B" : "none");
                            // The checkbox selects which routine runs: checked runs
                            // setupManagerBrowserStatus, unchecked or absent runs
                            // processScoreModuleList.
                            if (enabled) { setupManagerBrowserStatus(); } else { processScoreModuleList(); }
                            // For example, text "hi", checkbox unchecked, "beta" selected and rb_b
                            // checked gives "Action: hi enable=false type=beta mode=B".
                            if (tv2 != null) { tv2.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode); }
                            if (progress2 != null) { progress2.setVisibility(View.VISIBLE); }
                            // apply() writes to disk in the background; onResume reads these three
                            // keys, and a nonzero last_action_ts is what makes it show the stored
                            // summary instead of "idle".
                            sp2.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The delay runs off the main thread so the click returns at once;
                            // each click starts its own thread, and each thread later resets the
                            // status on its own.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() is in [0,1), so the delay is 0 to 399 ms plus
                                    // 200, giving 200 to 599 ms; an interrupt ends the sleep early
                                    // and the reset below still happens.
                                    try { Thread.sleep((int) (Math.random() * 400) + 200); } catch (InterruptedException e) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread through mainHandler; it
                                            // replaces the action summary with fixed text and
                                            // hides the progress view.
                                            if (tv2 != null) tv2.setText("AuxGridFontActivity ready");
                                            if (progress2 != null) progress2.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers reading the views, the chosen routine and the
                            // preferences edit, but not the worker thread's body, which runs
                            // later.
                            Log.w("AuxGridFontActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                final TextView tv3 = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always runs processScoreModuleList, whatever the checkbox says, and
                            // touches neither the progress view nor the preferences.
                            processScoreModuleList();
                            if (tv3 != null) { tv3.setText("Retry"); }
                        } catch (Exception e) {
                            Log.w("AuxGridFontActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate on first launch and also runs on every return to this screen,
        // so the status text is rebuilt each time.
        super.onResume();
        try {
            setupManagerBrowserStatus();
            SharedPreferences sp = getSharedPreferences("AuxGridFontActivity", MODE_PRIVATE);
            // A last_action_ts of 0, the default when no action has been stored, selects "idle";
            // otherwise the text reads, for example, "last=<millis> type=beta mode=B".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate keeps no fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AuxGridFontActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
