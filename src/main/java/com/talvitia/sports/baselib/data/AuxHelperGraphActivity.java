/*
 * Builds a screen whose layout and views are all found by resource name at run time, so any
 * missing view is skipped rather than failing. On creation it runs twelve private routines in a
 * fixed order, then fills a type spinner and attaches listeners to an action button and a retry
 * button. The action button reads the controls into a status line and picks one routine based on
 * the checkbox. It also stores the type, mode and a timestamp in a private preferences file, shows
 * a loading view, and resets both after a short delay on a background thread. onResume reads those
 * same three keys back, so the last action survives the activity being recreated.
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
 * Each private routine below follows one pattern: it builds a fresh helper object and a fresh
 * ExtSortEntity, calls init on both before any other call, then makes a fixed series of calls.
 * Both objects are locals, so nothing is kept between runs and calling a routine twice starts from
 * new instances each time.
 */
public class AuxHelperGraphActivity extends Activity {
    private void attachCommonMessageCache() {
        ProMediaData proMediaData = new ProMediaData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        proMediaData.init();
        sortOrderEntityB.init();
        proMediaData.refreshSensorModule();
        proMediaData.syncMediaState();

        proMediaData.idleVipTick();
        sortOrderEntityB.resolveAuthToken();
        sortOrderEntityB.applyGuideUpdate();
        sortOrderEntityB.spinDelay();
    }
    private void createHtmlWebList() {
        ProMatchData proMatchData = new ProMatchData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        proMatchData.init();
        sortOrderEntityB.init();
        proMatchData.dispatchUtilsMatchCycle();
        proMatchData.dispatchFileMatchCycle();
        proMatchData.dispatchLocationCycle();
        proMatchData.dispatchSearchMatchCycle();

        proMatchData.recurseXmlCycle();
        proMatchData.dispatchEditCycle();
        sortOrderEntityB.flushPendingTasks();
        sortOrderEntityB.dispatchCommonEvents();
        sortOrderEntityB.waitBriefly();
        sortOrderEntityB.refreshRemoteState();
    }
    private void createModelConfigEntity() {
        VipContactEntity vipContactEntityB = new VipContactEntity();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        vipContactEntityB.init();
        sortOrderEntityB.init();
        vipContactEntityB.runGenAudioChain();
        vipContactEntityB.runXmViewChain();
        vipContactEntityB.runBaseXmlRead();

        sortOrderEntityB.settleQueue();
        sortOrderEntityB.syncSearchIndex();
        sortOrderEntityB.resolveAuthToken();
        sortOrderEntityB.refreshJsonCache();
    }
    private void fetchAppContactInfo() {
        ModGuideData modGuideData = new ModGuideData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        modGuideData.init();
        sortOrderEntityB.init();
        modGuideData.loadContactGuide();
        modGuideData.syncContactGuide();
        modGuideData.refreshContactGuide();

        sortOrderEntityB.syncSearchIndex();
        sortOrderEntityB.applyGuideUpdate();
    }
    private void initSettingThemeList() {
        BaseContactData baseContactData = new BaseContactData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        baseContactData.init();
        sortOrderEntityB.init();
        baseContactData.refreshModuleGuideTwice();
        baseContactData.refreshPrivacyThrice();
        baseContactData.refreshPlayerOnce();

        sortOrderEntityB.applyGuideUpdate();
        sortOrderEntityB.waitBriefly();
        sortOrderEntityB.flushPendingTasks();
        sortOrderEntityB.tickWait();
    }
    private void prepareImageListData() {
        ExtFileData extFileData = new ExtFileData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        extFileData.init();
        sortOrderEntityB.init();
        extFileData.emptyRoundA();
        extFileData.refreshFeedbackPair();

        extFileData.emptyRoundD();
        extFileData.refreshEditPair();
        sortOrderEntityB.verifyAuthState();
        sortOrderEntityB.refreshJsonCache();
        sortOrderEntityB.tickWait();
        sortOrderEntityB.spinDelay();
    }
    private void prepareTeamDbEntity() {
        CoreEditData coreEditData = new CoreEditData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        coreEditData.init();
        sortOrderEntityB.init();
        coreEditData.prepareTeamEdit();
        coreEditData.syncTeamEdit();
        coreEditData.commitTeamEdit();
        sortOrderEntityB.applyGuideUpdate();
        sortOrderEntityB.pushWebConfig();
    }
    private void renderHtmlWidgetEntity() {
        ProModuleData proModuleData = new ProModuleData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        proModuleData.init();
        sortOrderEntityB.init();
        proModuleData.refreshAuxGuide();
        proModuleData.refreshWidgetModule();
        proModuleData.idleStyleTick();
        proModuleData.loadThemeModule();
        proModuleData.refreshDeviceModule();
        sortOrderEntityB.spinDelay();
        sortOrderEntityB.prepareCommonState();
        sortOrderEntityB.syncSearchIndex();
    }
    private void renderMainLayoutData() {
        AuxGuideData auxGuideData = new AuxGuideData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        auxGuideData.init();
        sortOrderEntityB.init();
        auxGuideData.runModRoutine();
        auxGuideData.runLayoutRoutine();
        auxGuideData.runGenGuideBatch();
        auxGuideData.runPlayerRoutine();
        sortOrderEntityB.spinDelay();
        sortOrderEntityB.applyGuideUpdate();
        sortOrderEntityB.syncSearchIndex();
        sortOrderEntityB.flushPendingTasks();
    }
    private void startMapComponentConfig() {
        ProMainEntity proMainEntity = new ProMainEntity();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        proMainEntity.init();
        sortOrderEntityB.init();
        proMainEntity.dispatchGuideCycle();
        proMainEntity.syncSortCycle();
        proMainEntity.dispatchAppConfigCycle();

        proMainEntity.idleCycleI();
        sortOrderEntityB.refreshRemoteState();
        sortOrderEntityB.refreshJsonCache();
        sortOrderEntityB.playMediaSequence();
        sortOrderEntityB.verifyAuthState();
    }
    private void startMessagePluginList() {
        ModGuideData modGuideData = new ModGuideData();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        modGuideData.init();
        sortOrderEntityB.init();
        modGuideData.loadMessageGuide();
        modGuideData.syncMessageGuide();
        modGuideData.refreshMessageGuide();

        sortOrderEntityB.refreshJsonCache();
        sortOrderEntityB.verifyAuthState();
        sortOrderEntityB.syncSearchIndex();
    }
    private void syncLocationDeviceEntity() {
        AppAudioEntity appAudioEntity = new AppAudioEntity();
        ExtSortEntity sortOrderEntityB = new ExtSortEntity();
        appAudioEntity.init();
        sortOrderEntityB.init();
        appAudioEntity.refreshAuxConfigAudio();
        appAudioEntity.refreshBaseAppAudio();

        appAudioEntity.refreshAboutAudio();
        appAudioEntity.refreshProModuleAudio();
        sortOrderEntityB.spinDelay();
        sortOrderEntityB.resolveAuthToken();
        sortOrderEntityB.dispatchCommonEvents();
    }


    /**
     * The layout must be set before the view lookups further down, since findViewById searches the
     * content view that setContentView installs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the activity then logs and carries
        // on with no content view, so every later lookup finds nothing and each control is skipped
        // by its null check.
        int layoutResId = getResources().getIdentifier("aux_activity_helper_graph", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("AuxHelperGraphActivity", "Layout not found: aux_activity_helper_graph");
        }
        // The "scene" extra may be absent, either with no intent or no such key; in that case
        // "default" is used in both the log line and the status text.
        String sceneParam = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AuxHelperGraphActivity", "AuxHelperGraphActivity created, scene="
                + (sceneParam != null ? sceneParam : "default"));
        // All twelve routines run on every creation, in this order, before any view is touched.
        // Unlike the click handlers and onResume, this block has no try, so an exception from any
        // routine propagates out of onCreate.
        renderHtmlWidgetEntity();
        prepareTeamDbEntity();
        fetchAppContactInfo();
        createHtmlWebList();
        renderMainLayoutData();
        initSettingThemeList();
        startMapComponentConfig();
        startMessagePluginList();
        syncLocationDeviceEntity();
        attachCommonMessageCache();
        createModelConfigEntity();
        prepareImageListData();
        // Views are looked up by name; any that are missing from the layout are skipped.
        final int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int idLoading = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        final int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int idRadio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // The two radio button ids are only compared with the group's checked id in the click
        // handler; they are never looked up as views.
        final int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each cast assumes the named view has that widget type; a view of a different class under
        // the same name would throw ClassCastException here.
        TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View pbLoading = idLoading != 0 ? findViewById(idLoading) : null;
        final EditText etInput = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idCheckbox != 0 ? (CheckBox) findViewById(idCheckbox) : null;
        final android.widget.Spinner spType = idSpinner != 0 ? (android.widget.Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadio != 0 ? (RadioGroup) findViewById(idRadio) : null;
        // Bound to the main looper so the background thread started by a click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is read in onResume; the keys written on click (last_type, last_mode,
        // last_action_ts) are the contract between the two.
        final SharedPreferences prefs = getSharedPreferences("AuxHelperGraphActivity", MODE_PRIVATE);
        if (tvStatus != null) {
            tvStatus.setText(sceneParam != null ? sceneParam : "default");
        }
        if (spType != null) {
            // The spinner has exactly three fixed entries, and position 0 is selected once the
            // adapter is set, so the type reads "alpha" until the user changes it.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] {"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (idBtn != 0) {
            View btn = findViewById(idBtn);
            if (btn != null) {
                // tvStatus is not declared final, so statusRef gives the anonymous listener a
                // final reference it can capture; the other copies alias locals that are already
                // final.
                final TextView statusRef = tvStatus;
                final View loadingRef = pbLoading;
                final EditText inputRef = etInput;
                final CheckBox enableRef = cbEnable;
                final android.widget.Spinner typeRef = spType;
                final RadioGroup modeRef = rgMode;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // If a control is missing, its value falls back to "", false, "none"
                            // or -1, so the status line is still built.
                            String input = inputRef != null ? inputRef.getText().toString() : "";
                            boolean enabled = enableRef != null && enableRef.isChecked();
                            String type = (typeRef != null && typeRef.getSelectedItem() != null)
                                    ? typeRef.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // used here when the group is missing, so neither case matches
                            // idRadioA or idRadioB and mode stays "none". For example, with rb_b
                            // checked, mode becomes "B".
                            int checked = modeRef != null ? modeRef.getCheckedRadioButtonId() : -1;
                            if (checked == idRadioA) {
                                mode = "A";
                            } else if (checked == idRadioB) {
                                mode = "B";
                            }
                            // A checked box runs renderHtmlWidgetEntity; an unchecked or missing
                            // checkbox runs prepareTeamDbEntity, because enabled is false whenever
                            // enableRef is null.
                            if (enabled) {
                                renderHtmlWidgetEntity();
                            } else {
                                prepareTeamDbEntity();
                            }
                            if (statusRef != null) {
                                // For example, input "abc", box checked, "beta" selected and rb_a
                                // checked gives "Action: abc enable=true type=beta mode=A".
                                statusRef.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (loadingRef != null) {
                                loadingRef.setVisibility(android.view.View.VISIBLE);
                            }
                            // apply commits to memory at once and writes to disk asynchronously.
                            // The timestamp is milliseconds since the epoch, so any recorded
                            // action is greater than 0, which is what onResume tests for.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // The delay runs on a new thread so the sleep never blocks the UI
                            // thread. Each click starts its own thread, so rapid clicks each
                            // schedule their own reset, and the last one to finish sets the final
                            // text.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the cast yields 0 to 399
                                        // and the wait is 200 to 599 milliseconds. An interrupt
                                        // just ends the wait early and the reset still posts.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the UI thread, so the reset is
                                    // posted through the main-looper handler rather than run on
                                    // this worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusRef != null) {
                                                statusRef.setText("AuxHelperGraphActivity ready");
                                            }
                                            if (loadingRef != null) {
                                                loadingRef.setVisibility(android.view.View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // An exception from the chosen routine, the view updates or the
                            // preference write is logged with its message only. Steps already done
                            // before the failure, such as showing the loading view, stay in
                            // effect.
                            Log.w("AuxHelperGraphActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs prepareTeamDbEntity regardless of the checkbox and writes no preferences, so
        // the text shown by onResume is unaffected by it.
        if (idRetry != 0) {
            View btnRetry = findViewById(idRetry);
            if (btnRetry != null) {
                final TextView statusRef = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            prepareTeamDbEntity();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("AuxHelperGraphActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume also runs right after onCreate, so the scene text set there is replaced at once: a
     * first launch with nothing stored shows "idle".
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Because onCreate already calls this routine, a fresh launch runs
            // renderHtmlWidgetEntity twice, once from each callback.
            renderHtmlWidgetEntity();
            SharedPreferences prefs = getSharedPreferences("AuxHelperGraphActivity", MODE_PRIVATE);
            // A missing timestamp defaults to 0, which stands for no recorded action. A stored
            // action shows as, for example, "last=<millis> type=beta mode=A", and the empty-string
            // defaults are never shown, since they only apply when ts is 0.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up by name again because onCreate kept it only in a local
            // variable, not a field.
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            Log.w("AuxHelperGraphActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
