/*
 * Sets up a screen whose layout and widgets are found by resource name at runtime, so any lookup
 * may come back empty and every widget use is guarded by a null check. onCreate runs thirteen
 * private helper routines in a fixed order, then wires an action button and a retry button. The
 * action handler reads the input, checkbox, spinner and radio group, shows a summary and the
 * progress view, saves type, mode and a timestamp to private SharedPreferences, then resets the
 * status from a short background delay via the main thread. onResume reads the same preference
 * keys back to show the last action or "idle". Each helper builds fresh objects, calls init, then
 * a fixed call sequence, and keeps nothing between calls.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

/**
 * Holds no fields: state lives in final locals captured by the listeners and in the preferences
 * file named after the class.
 */
public class XmCacheXmlActivity extends Activity {
    /**
     * Order matters: the layout must be set before any findViewById, and the helpers run before
     * listeners are attached, so nothing here can be clicked until all thirteen have returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout and views are looked up by name, so missing resources are tolerated
        int layoutId = getResources().getIdentifier("xm_activity_cache_xml", "layout", getPackageName());
        // getIdentifier returns 0 when no resource matches. Without a layout, every later
        // findViewById returns null, and the null guards let the screen come up empty instead of
        // failing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmCacheXmlActivity", "Layout not found: xm_activity_cache_xml");
        }
        // A missing intent or extra leaves scene null, which is shown as "default" in both the log
        // and the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmCacheXmlActivity", "XmCacheXmlActivity created, scene=" + (scene != null ? scene : "default"));
        // createTextHtmlInfo and setupVideoBaseStatus are also called from the click handlers and
        // onResume, so they can run many times in one screen's lifetime.
        createTextHtmlInfo();
        setupVideoBaseStatus();
        createProfileCoreDetail();
        startClientViewEntity();
        refreshLayoutCameraInfo();
        processDbPayStatus();
        createEditChatDetail();
        buildHomeCacheStatus();
        updateLogManagerDetail();
        buildCacheSettingCache();
        renderDbSettingConfig();
        bindSqlModuleDetail();
        loadStyleSensorInfo();

        // Each id is 0 when absent and is checked before findViewById. rbAId and rbBId are only
        // compared with the checked radio id.
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int enableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts require the named views to be of these widget types; a view of another type
        // throws here, outside any try block.
        final TextView statusRef = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        View progressTmp = (progressId != 0) ? findViewById(progressId) : null;
        // Copied into a final local so the anonymous listener and runnables can capture it.
        final View progressRef = progressTmp;
        final EditText inputRef = (inputId != 0) ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = (enableId != 0) ? (CheckBox) findViewById(enableId) : null;
        final Spinner typeSpinner = (spTypeId != 0) ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup modeRadio = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        // Bound to the main looper so work posted from the background thread runs on the UI
        // thread, where views may be touched.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys last_type, last_mode and last_action_ts must match what
        // onResume reads.
        final SharedPreferences prefs = getSharedPreferences("XmCacheXmlActivity", Activity.MODE_PRIVATE);

        if (statusRef != null) {
            // Usually short-lived: onResume runs right after onCreate and overwrites this text.
            statusRef.setText((scene == null) ? "default" : scene);
        }
        if (typeSpinner != null) {
            // The spinner holds three fixed entries, so a selection's toString is "alpha", "beta"
            // or "gamma".
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            typeSpinner.setAdapter(ad);
        }

        if (actionId != 0) {
            View actionView = findViewById(actionId);
            if (actionView != null) {
                actionView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field counts as an empty string, so the summary
                            // still builds.
                            String input = (inputRef != null) ? inputRef.getText().toString() : "";
                            final boolean flagOn = cb != null && cb.isChecked();
                            // Falls back to "none" when the spinner is missing or has no
                            // selection.
                            String typeSel = (typeSpinner != null && typeSpinner.getSelectedItem() != null) ? typeSpinner.getSelectedItem().toString() : "none";
                            String modeSel = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1
                            // also stands in for a missing group. modeSel stays "none" unless the
                            // id matches rb_a ("A") or rb_b ("B").
                            int chk = (modeRadio != null) ? modeRadio.getCheckedRadioButtonId() : -1;
                            if (chk == rbAId) modeSel = "A";
                            else if (chk == rbBId) modeSel = "B";

                            // The checkbox only chooses which helper reruns: createTextHtmlInfo
                            // when checked, setupVideoBaseStatus otherwise.
                            if (flagOn) {
                                createTextHtmlInfo();
                            } else {
                                setupVideoBaseStatus();
                            }

                            if (statusRef != null) {
                                // For example, input "abc", box checked, "beta" selected and rb_a
                                // checked give "Action: abc enable=true type=beta mode=A".
                                statusRef.setText("Action: " + input + " enable=" + flagOn
                                        + " type=" + typeSel + " mode=" + modeSel);
                            }
                            if (progressRef != null) {
                                progressRef.setVisibility(View.VISIBLE);
                            }

                            // apply() saves in the background without blocking the click. The
                            // typed input and checkbox state are not stored, only type, mode and
                            // the epoch-millisecond time.
                            prefs.edit()
                                    .putString("last_type", typeSel)
                                    .putString("last_mode", modeSel)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Short random delay, then restore the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast adds 0 to 399 and
                                        // the wait is 200 to 599 ms. An interrupt just ends the
                                        // wait early, and the reset is still posted.
                                        Thread.sleep(200 + (int)(Math.random()*400));
                                    } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread. With rapid clicks, the
                                    // first reset to arrive hides the progress view and replaces
                                    // the summary while later threads are still waiting.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Sets a fixed ready text whatever the action
                                            // produced.
                                            if (statusRef != null) {
                                                statusRef.setText("XmCacheXmlActivity ready");
                                            }
                                            if (progressRef != null) {
                                                progressRef.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the handler, including one from a helper, is only
                            // logged. Steps already done, such as a changed status text, stay in
                            // place.
                            Log.w("XmCacheXmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Only wired when both the id and the view exist; a missing retry button is skipped
        // without error.
        if (retryId != 0) {
            View retryView = findViewById(retryId);
            if (retryView != null) {
                retryView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Always reruns setupVideoBaseStatus, whatever the checkbox state, and
                            // saves nothing to preferences.
                            setupVideoBaseStatus();
                            if (statusRef != null) {
                                statusRef.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmCacheXmlActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Also runs right after onCreate on first display, so the status text shown is the stored last
     * action or "idle", not the scene.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            createTextHtmlInfo();
            SharedPreferences prefs = getSharedPreferences("XmCacheXmlActivity", Activity.MODE_PRIVATE);
            // 0 is the default for a missing key, so a stored value above 0 means at least one
            // action has been saved.
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Looked up again because onCreate's view references are locals and are not kept.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView s = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (s != null) {
                if (ts > 0L) {
                    // Shows the raw millisecond count rather than a formatted time, for example
                    // "last=<millis> type=beta mode=A". Type and mode come back as saved, "none"
                    // included.
                    s.setText("last=" + ts + " type=" + t + " mode=" + m);
                } else {
                    s.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("XmCacheXmlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called from onCreate, from the action click when the checkbox is unchecked, and from retry.
     * The pattern is shared by every helper below: new instances each call, init on both before
     * any other method, then a fixed sequence, after which the objects are dropped.
     */
    private void setupVideoBaseStatus() {
        BaseChatEntity baseChatEntity = new BaseChatEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        baseChatEntity.init();
        genChatEntity.init();
        baseChatEntity.loadFeedbackChat();
        baseChatEntity.runChatStep();
        baseChatEntity.loadImageChat();
        baseChatEntity.emptyChatStep3();
        baseChatEntity.emptyChatStep1();
        genChatEntity.runProfileBatch();
        genChatEntity.runImageBatch();
        genChatEntity.runChatRelay();
        genChatEntity.idleTickG();
    }

    /**
     * The most frequently run helper: from onCreate, from every onResume, and from the action
     * click when the checkbox is checked.
     */
    private void createTextHtmlInfo() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreListEntity.init();
        genChatEntity.init();
        coreListEntity.flushAdapterC();
        coreListEntity.flushModelB();
        coreListEntity.flushModelA();
        genChatEntity.idleTickH();
        genChatEntity.runHelperRelay();
        genChatEntity.runSplashBatch();
        genChatEntity.idleTickE();
    }

    /**
     * Runs only once, from onCreate, like every helper except createTextHtmlInfo and
     * setupVideoBaseStatus.
     */
    private void createProfileCoreDetail() {
        CoreAppEntity coreAppEntity = new CoreAppEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreAppEntity.init();
        genChatEntity.init();
        coreAppEntity.runHelperChain();
        coreAppEntity.runMatchStep();
        coreAppEntity.spinEmptyTwo();
        genChatEntity.idleTickG();
        genChatEntity.runBaseRelay();
        genChatEntity.runSettingRelay();
    }

    /**
     * Calls emptyStep7 and checkVipSplash, as createEditChatDetail does later but in the opposite
     * order, on a separate BaseCameraEntity.
     */
    private void startClientViewEntity() {
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        baseCameraEntity.init();
        genChatEntity.init();
        baseCameraEntity.reloadGenHelper();
        baseCameraEntity.refreshGenChat();
        baseCameraEntity.checkVipSplash();
        baseCameraEntity.emptyStep7();
        baseCameraEntity.emptyStep9();
        genChatEntity.idleTickD();
        genChatEntity.runRelayPass();
    }

    /**
     * Uses its own CoreListEntity, separate from the one in createTextHtmlInfo, so nothing flushed
     * there carries over here.
     */
    private void refreshLayoutCameraInfo() {
        CoreListEntity coreListEntity = new CoreListEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreListEntity.init();
        genChatEntity.init();
        coreListEntity.flushProfileE();
        coreListEntity.flushViewD();
        coreListEntity.idleWaitD();
        coreListEntity.flushProfileF();
        coreListEntity.flushSplashA();
        coreListEntity.flushGridA();
        genChatEntity.runDeviceBatch();
        genChatEntity.runSplashRelay();
        genChatEntity.runImageBatch();
        genChatEntity.runWarmupCycle();
    }

    /**
     * Every call goes to the two new local objects, so the sequence depends only on their init and
     * on the order below.
     */
    private void processDbPayStatus() {
        ModSessionEntity modSessionEntity = new ModSessionEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modSessionEntity.init();
        genChatEntity.init();
        modSessionEntity.relaySession();
        modSessionEntity.relayAdapterTwice();
        modSessionEntity.relayBaseFromAdapter();
        modSessionEntity.relayDeviceTwice();
        genChatEntity.runImageBatch();
        genChatEntity.runSettingRelay();
    }

    private void createEditChatDetail() {
        BaseCameraEntity baseCameraEntity = new BaseCameraEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        baseCameraEntity.init();
        genChatEntity.init();
        baseCameraEntity.emptyStep7();
        baseCameraEntity.checkVipSplash();
        baseCameraEntity.syncLayoutData();
        baseCameraEntity.applyModJson();
        baseCameraEntity.idleStep();
        baseCameraEntity.syncProMatch();
        genChatEntity.runDeviceBatch();
        genChatEntity.runProfileBatch();
        genChatEntity.runSyncPass();
        genChatEntity.idleTickE();
    }

    /**
     * Like every other helper, it runs on the main thread during onCreate, so its time adds to
     * screen start-up.
     */
    private void buildHomeCacheStatus() {
        ProModelData proModelData = new ProModelData();
        GenChatEntity genChatEntity = new GenChatEntity();
        proModelData.init();
        genChatEntity.init();
        proModelData.idleSessionCycle();
        proModelData.runModelCycle();
        proModelData.runImageCycle();
        proModelData.runJsonCycle();
        genChatEntity.idleTickH();
        genChatEntity.idleTickE();
        genChatEntity.idleTickF();
    }

    /**
     * Follows the same create, init, sequence pattern; only the receiving class and the call list
     * differ.
     */
    private void updateLogManagerDetail() {
        ModContactEntity modContactEntity = new ModContactEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modContactEntity.init();
        genChatEntity.init();
        modContactEntity.loadGenHelperData();
        modContactEntity.recurseModJson();
        modContactEntity.loadAppTheme();
        genChatEntity.runSettingRelay();
        genChatEntity.runCameraBatch();
    }

    /**
     * runSyncPass also ends createEditChatDetail, but each helper calls it on its own
     * GenChatEntity.
     */
    private void buildCacheSettingCache() {
        ModBaseEntity modBaseEntity = new ModBaseEntity();
        GenChatEntity genChatEntity = new GenChatEntity();
        modBaseEntity.init();
        genChatEntity.init();
        modBaseEntity.syncModContact();
        modBaseEntity.refreshGenHelper();
        modBaseEntity.syncProPay();
        modBaseEntity.loadGenHelper();
        modBaseEntity.refreshGenNotify();
        modBaseEntity.loadGenClient();
        genChatEntity.runDeviceBatch();
        genChatEntity.idleTickH();
        genChatEntity.runSyncPass();
    }

    /**
     * Six CoreGridData calls come first, then four GenChatEntity calls, each kept in the order
     * shown.
     */
    private void renderDbSettingConfig() {
        CoreGridData coreGridData = new CoreGridData();
        GenChatEntity genChatEntity = new GenChatEntity();
        coreGridData.init();
        genChatEntity.init();
        coreGridData.runNotifySequence();
        coreGridData.runEditSequenceC();
        coreGridData.runSettingSequenceC();
        coreGridData.runAppSequenceB();
        coreGridData.runMatchSequence();
        coreGridData.runSplashSequence();
        genChatEntity.idleTickI();
        genChatEntity.runSplashRelay();
        genChatEntity.runHelperRelay();
        genChatEntity.runAdapterBatch();
    }

    /**
     * The AuxAdapterData chain runs before the two GenChatEntity calls, matching the order used
     * across these helpers.
     */
    private void bindSqlModuleDetail() {
        AuxAdapterData auxAdapterData = new AuxAdapterData();
        GenChatEntity genChatEntity = new GenChatEntity();
        auxAdapterData.init();
        genChatEntity.init();
        auxAdapterData.profileVipChain();
        auxAdapterData.clientDataChain();
        auxAdapterData.applyThemeLayout();
        auxAdapterData.chartDataChain();
        auxAdapterData.adapterDataChain();
        genChatEntity.runImageBatch();
        genChatEntity.runModelRelay();
    }

    /**
     * Last of the thirteen onCreate helpers; after it returns, the widgets are looked up and
     * listeners attached.
     */
    private void loadStyleSensorInfo() {
        XmViewData xmViewData = new XmViewData();
        GenChatEntity genChatEntity = new GenChatEntity();
        xmViewData.init();
        genChatEntity.init();
        xmViewData.refreshCoreApp();
        xmViewData.refreshSettingGy();
        xmViewData.refreshThemeSingle();
        genChatEntity.idleTickG();
        genChatEntity.runCameraBatch();
        genChatEntity.idleTickI();
        genChatEntity.runModelRelay();
    }
}
