/*
 * Builds an Android screen whose layout and widgets are found by resource name at run time, so a
 * missing resource only disables the part that uses it. onCreate runs sixteen private helper
 * routines in a fixed order, then wires an action button and a retry button to whichever widgets
 * exist. The action button reads the input, checkbox, spinner and radio group, shows a summary,
 * and saves type, mode and a timestamp to a private SharedPreferences file. It then waits briefly
 * on a background thread and resets the status on the main thread. onResume reads the saved values
 * back into the status view.
 */
package com.talvitia.sports.baselib.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Declares no fields, so state shared between callbacks is either captured as final locals in
 * onCreate or kept in SharedPreferences.
 */
public class BaseAudioAdapterActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of this name exists in the package, which is why
        // the result is checked before use.
        int layoutId = getResources().getIdentifier(
            "base_activity_audio_adapter", "layout", getPackageName()
        );
        // On 0 there is no content view, so the later findViewById calls find nothing and each
        // null guard below skips its widget.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("BaseAudioAdapterActivity", "Layout not found: base_activity_audio_adapter");
        }

        // A missing intent or a missing "scene" extra both leave scene null, which the log and the
        // status text show as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("BaseAudioAdapterActivity", "BaseAudioAdapterActivity created, scene=" + (scene != null ? scene : "default"));

        // These sixteen helpers run synchronously on the main thread before any view is wired, and
        // in this order; each one creates its own new objects rather than reusing another's.
        setupPlayerEntityEntity();
        syncPrivacyTokenList();
        processEditDetailInfo();
        updateToolsMapEntity();
        applyXmlUserStatus();
        syncListEntityConfig();
        prepareAboutNetworkData();
        fetchDataSqlList();
        processFeedbackThemeStatus();
        createGridLoginList();
        initStatusConfigStatus();
        startPlayerGraphStatus();
        refreshJsonUtilsCache();
        fetchEntityFileCache();
        attachDeviceCommonData();
        syncNetworkApiEntity();

        // Each id is 0 when the name is absent; rbAId and rbBId are never fetched as views, only
        // compared with the radio group's checked id inside the click handler.
        final int actionBtnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int statusViewId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int enableBoxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int retryBtnId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int typeSpinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int modeGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has the matching widget type; a different type throws
        // ClassCastException here, outside any try block.
        final TextView statusView = statusViewId != 0 ? (TextView) findViewById(statusViewId) : null;
        final View progressView = progressId != 0 ? findViewById(progressId) : null;
        final EditText input = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox enableCb = enableBoxId != 0 ? (CheckBox) findViewById(enableBoxId) : null;
        final Spinner typeSpin = typeSpinnerId != 0 ? (Spinner) findViewById(typeSpinnerId) : null;
        final RadioGroup modeRg = modeGroupId != 0 ? (RadioGroup) findViewById(modeGroupId) : null;

        // Bound to the main looper so the worker thread started by the action button can hand UI
        // updates back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // onResume opens the same file name and reads the same keys, so renaming either side
        // breaks the restored status.
        final android.content.SharedPreferences sp = getSharedPreferences(
            "BaseAudioAdapterActivity", android.content.Context.MODE_PRIVATE
        );

        if (statusView != null) {
            statusView.setText(scene != null ? scene : "default");
        }

        if (typeSpin != null) {
            // The chosen string is what gets stored as last_type, so onResume can only show one of
            // these three values or "none".
            String[] options = new String[] { "alpha", "beta", "gamma" };
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                this,
                android.R.layout.simple_spinner_item,
                options
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpin.setAdapter(adapter);
        }

        if (actionBtnId != 0) {
            View actionBtn = findViewById(actionBtnId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a neutral value: empty content,
                            // enabled false, type "none" and a checked id of -1.
                            String content = input != null ? input.getText().toString() : "";
                            boolean enabled = enableCb != null && enableCb.isChecked();
                            String type = typeSpin != null && typeSpin.getSelectedItem() != null
                                ? typeSpin.getSelectedItem().toString()
                                : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1
                            // never equals an id from getIdentifier (0 or positive), so mode stays
                            // "none". If the b button is checked, selected equals rbBId and mode
                            // becomes "B".
                            int selected = modeRg != null ? modeRg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (selected == rbAId) {
                                mode = "A";
                            } else if (selected == rbBId) {
                                mode = "B";
                            }
                            // The checkbox decides which helper reruns on each click: checked
                            // reruns the same routine as onResume, unchecked the same one as the
                            // retry button.
                            if (enabled) {
                                setupPlayerEntityEntity();
                            } else {
                                syncPrivacyTokenList();
                            }
                            if (statusView != null) {
                                statusView.setText(
                                    "Action: " + content + " enable=" + enabled
                                    + " type=" + type + " mode=" + mode
                                );
                            }
                            // The progress view stays visible until the delayed reset below hides
                            // it again.
                            if (progressView != null) {
                                progressView.setVisibility(View.VISIBLE);
                            }
                            // apply() commits in the background, so the click does not block; the
                            // timestamp is in epoch milliseconds, and any value above 0 makes
                            // onResume show the saved action.
                            sp.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();
                            // Short random delay off the main thread, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the added part is 0 to
                                        // 399 after truncation and the delay is 200 to 599 ms. An
                                        // interrupt ends the wait early and the reset still runs.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be touched on the main thread, hence the
                                    // post. Each click starts its own thread, so with quick
                                    // repeated clicks the first timer can reset the status while
                                    // later ones are still pending.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (statusView != null) {
                                                statusView.setText("BaseAudioAdapterActivity ready");
                                            }
                                            if (progressView != null) {
                                                progressView.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown synchronously in the click are caught here;
                            // anything thrown inside the worker thread or the posted runnable is
                            // not.
                            Log.w("BaseAudioAdapterActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry always reruns syncPrivacyTokenList, whatever the checkbox says, and shows "Retry"
        // without touching the progress view or preferences.
        if (retryBtnId != 0) {
            View retryBtn = findViewById(retryBtnId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            syncPrivacyTokenList();
                            if (statusView != null) {
                                statusView.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("BaseAudioAdapterActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume follows onCreate and also runs each time the screen returns, so the scene text
        // set in onCreate is replaced right away by the saved-state or "idle" text.
        super.onResume();
        try {
            // Reruns the same helper that a checked action click uses, on every resume.
            setupPlayerEntityEntity();
            android.content.SharedPreferences sp = getSharedPreferences(
                "BaseAudioAdapterActivity", android.content.Context.MODE_PRIVATE
            );
            // The 0 default means no action was ever saved and selects "idle". After an action
            // with beta and A, this shows "last=<millis> type=beta mode=A".
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in a local variable.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView statusView = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (statusView != null) {
                statusView.setText(lastTs > 0
                    ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode)
                    : "idle");
            }
        } catch (Exception e) {
            // A failure in the helper or in the preferences read is logged, and the status text is
            // left as it was.
            Log.w("BaseAudioAdapterActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper follows one pattern: it creates one primary object m and one ExtSortEntity e,
     * calls init on both before anything else, then runs m's steps and then e's in fixed order.
     * This one is called from onCreate, from onResume and from an action click with the checkbox
     * checked.
     */
    private void setupPlayerEntityEntity() {
        ModPrivacyEntity m = new ModPrivacyEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runPrivacyCycleA();
        m.runPrivacyCycleB();
        m.runPrivacyCycleC();
        m.runPrivacyCycleD();
        m.runPrivacyCycleE();
        e.tickWait();
        e.applyGuideUpdate();
        e.resolveAuthToken();
        e.commitEditBuffer();
    }

    /**
     * Called from onCreate, from an action click with the checkbox unchecked, and from every retry
     * click.
     */
    private void syncPrivacyTokenList() {
        ProPlayerEntity m = new ProPlayerEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.idleSortTick();
        m.loadTextState();
        m.loadCoreAuth();
        m.refreshCoreCache();
        m.payVipState();
        m.idlePlayerTock();
        e.prepareCommonState();
        e.playMediaSequence();
        e.flushPendingTasks();
    }

    /**
     * Called only from onCreate; it makes three calls on m and two on e.
     */
    private void processEditDetailInfo() {
        ExtConfigData m = new ExtConfigData();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.loopAuxGuide();
        m.loopAppAbout();
        m.loopXmSearch();
        e.settleQueue();
        e.dispatchCommonEvents();
    }

    /**
     * Called only from onCreate; runs m's passes A to E in order before e's steps.
     */
    private void updateToolsMapEntity() {
        VipListData m = new VipListData();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runVipListPassA();
        m.runVipListPassB();
        m.runVipListPassC();
        m.runVipListPassD();
        m.runVipListPassE();
        e.prepareCommonState();
        e.resolveAuthToken();
        e.refreshRemoteState();
        e.waitBriefly();
    }

    /**
     * Called only from onCreate; runs m's relays A to F in order before e's four steps.
     */
    private void applyXmlUserStatus() {
        XmJsonEntity m = new XmJsonEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runJsonRelayA();
        m.runJsonRelayB();
        m.runJsonRelayC();
        m.runJsonRelayD();
        m.runJsonRelayE();
        m.runJsonRelayF();
        e.spinDelay();
        e.refreshJsonCache();
        e.dispatchCommonEvents();
        e.prepareCommonState();
    }

    private void syncListEntityConfig() {
        CoreAuthEntity m = new CoreAuthEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runAuthStepA();
        m.runAuthStepB();
        m.runAuthStepC();
        m.runAuthStepD();
        m.runAuthStepE();
        m.runAuthStepF();
        e.spinDelay();
        e.syncSearchIndex();
        e.playMediaSequence();
    }

    /**
     * Called only from onCreate, straight after syncListEntityConfig, with its own new
     * CoreAuthEntity.
     */
    private void prepareAboutNetworkData() {
        CoreAuthEntity m = new CoreAuthEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runAuthStepG();
        m.runAuthStepH();
        m.runAuthStepI();
        e.resolveAuthToken();
        e.dispatchCommonEvents();
        e.refreshJsonCache();
        e.playMediaSequence();
    }

    /**
     * Called only from onCreate; the relay calls on m are not in letter order, and this is the
     * order they are executed in.
     */
    private void fetchDataSqlList() {
        BaseAppEntity m = new BaseAppEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runWidgetRelayB();
        m.runCommonRelayF();
        m.idleLoopB();
        m.runDeviceRelayA();
        m.runCommonRelayA();
        m.runAuthRelayD();
        e.applyGuideUpdate();
        e.tickWait();
        e.waitBriefly();
        e.flushPendingTasks();
    }

    /**
     * Called only from onCreate; shares the ProStyleEntity type and the dispatchDeviceTwice call
     * with initStatusConfigStatus, each on its own instance.
     */
    private void processFeedbackThemeStatus() {
        ProStyleEntity m = new ProStyleEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.dispatchStyleOnce();
        m.dispatchSortOnce();
        m.dispatchDeviceTwice();
        m.dispatchWebOnce();
        e.flushPendingTasks();
        e.dispatchCommonEvents();
        e.playMediaSequence();
    }

    /**
     * Called only from onCreate; m's rounds run in the order B, C, D, E, A.
     */
    private void createGridLoginList() {
        BaseXmlData m = new BaseXmlData();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runAboutRoundB();
        m.runXmlRoundC();
        m.runXmlRoundD();
        m.idleRoundE();
        m.runLocationRoundA();
        e.refreshJsonCache();
        e.flushPendingTasks();
    }

    /**
     * Called only from onCreate; three calls on m, then two on e.
     */
    private void initStatusConfigStatus() {
        ProStyleEntity m = new ProStyleEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.dispatchDeviceTwice();
        m.dispatchContactTwice();
        m.dispatchTokenRecursive();
        e.playMediaSequence();
        e.resolveAuthToken();
    }

    /**
     * Called only from onCreate; uses the same BaseAppEntity type as fetchDataSqlList but a
     * different set of relay calls.
     */
    private void startPlayerGraphStatus() {
        BaseAppEntity m = new BaseAppEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runWebRelayA();
        m.runUtilsRelayA();
        m.runVideoRelayA();
        m.runFeedbackRelayA();
        e.refreshJsonCache();
        e.waitBriefly();
    }

    /**
     * Called only from onCreate; reuses the ModPrivacyEntity type of setupPlayerEntityEntity and
     * repeats its cycles A and D on a new instance.
     */
    private void refreshJsonUtilsCache() {
        ModPrivacyEntity m = new ModPrivacyEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runPrivacyCycleA();
        m.runPrivacyCycleF();
        m.runPrivacyCycleD();
        m.runPrivacyCycleG();
        m.runPrivacyCycleH();
        m.runPrivacyCycleI();
        e.refreshJsonCache();
        e.settleQueue();
        e.syncSearchIndex();
        e.refreshRemoteState();
    }

    /**
     * Called only from onCreate; six calls on m are followed by four on e.
     */
    private void fetchEntityFileCache() {
        GenCommonEntity m = new GenCommonEntity();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.flushVipWeb();
        m.idleSpinA();
        m.rescanAppSort();
        m.pollVipUtils();
        m.syncSortEntity();
        m.pollProMedia();
        e.pushWebConfig();
        e.tickWait();
        e.spinDelay();
        e.prepareCommonState();
    }

    /**
     * Called only from onCreate; five calls on m, then three on e.
     */
    private void attachDeviceCommonData() {
        ProAuthData m = new ProAuthData();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.runAuthDataCycle();
        m.emptyLoopFive();
        m.runAppEntityCycle();
        m.runSearchUPass();
        m.runContactSyncCycle();
        e.settleQueue();
        e.refreshJsonCache();
        e.resolveAuthToken();
    }

    /**
     * The last helper onCreate runs, just before the view ids are looked up and the listeners are
     * wired.
     */
    private void syncNetworkApiEntity() {
        AuxEditData m = new AuxEditData();
        ExtSortEntity e = new ExtSortEntity();
        m.init();
        e.init();
        m.idleEditSlot();
        m.idleVipList();
        m.readExtText();
        m.parseXmJson();
        e.pushWebConfig();
        e.tickWait();
        e.settleQueue();
    }

}
