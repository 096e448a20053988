/*
 * Sets up a screen that runs thirteen fixed helper sequences in order when it is created. It then
 * wires up to two buttons, finding its layout and views by resource name at run time. Each helper
 * makes its own data object and an ExtSortEntity, calls init on both, then makes a fixed list of
 * calls, so no helper shares instances with another. The action button reads the input, checkbox,
 * spinner and radio group, runs one of two helpers, and shows a summary. It also stores the type,
 * mode and a timestamp in private preferences, then resets the status after a random delay through
 * a main-thread Handler. onResume runs one helper again and shows the stored values, so the
 * preferences file is the only state carried from a click to a later resume.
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

/**
 * Holds no fields: listeners capture what they need as final locals in onCreate, and anything that
 * outlives a click goes to the preferences file.
 */
public class GenManagerReportActivity extends Activity {
    /**
     * Called from onCreate, from onResume on every resume, and from the action button when the
     * checkbox is ticked, so it runs many times; each call builds new instances rather than
     * reusing earlier ones.
     */
    private void refreshMessageExtensionDetail() {
        XmDeviceData xmDeviceData = new XmDeviceData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        // Both init calls come before any other call on either object, the order every helper in
        // this class keeps.
        xmDeviceData.init();
        extSortEntity.init();
        xmDeviceData.loadDeviceInfo();
        xmDeviceData.syncDeviceState();
        xmDeviceData.refreshDeviceCache();
        xmDeviceData.checkDeviceStatus();
        xmDeviceData.updateDeviceConfig();
        xmDeviceData.flushDeviceQueue();
        extSortEntity.tickWait();
        extSortEntity.prepareCommonState();
        extSortEntity.dispatchCommonEvents();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked or absent, and from
     * the retry button.
     */
    private void updateNetworkCameraCache() {
        CoreEditData coreEditData = new CoreEditData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        coreEditData.init();
        extSortEntity.init();
        coreEditData.prepareEditState();
        coreEditData.applyEditChanges();
        coreEditData.commitEditData();
        extSortEntity.verifyAuthState();
        extSortEntity.tickWait();
    }

    /**
     * This helper and the ten after it are called only from onCreate, once per creation of the
     * activity.
     */
    private void loadSearchComponentInfo() {
        AuxConfigData auxConfigData = new AuxConfigData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        auxConfigData.init();
        extSortEntity.init();
        auxConfigData.listVipList();
        auxConfigData.idleVipSlot();
        auxConfigData.loadBaseModGuide();
        auxConfigData.processConfigEntry();
        auxConfigData.queryCoreSearch();
        extSortEntity.waitBriefly();
        extSortEntity.tickWait();
        extSortEntity.spinDelay();
        extSortEntity.settleQueue();
    }

    private void refreshBaseViewEntity() {
        AuxGuideData auxGuideData = new AuxGuideData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        auxGuideData.init();
        extSortEntity.init();
        auxGuideData.runGenGuideBatch();
        auxGuideData.runModRoutine();
        auxGuideData.runWidgetBatch();
        auxGuideData.runConfigBatch();
        auxGuideData.runAboutBatch();
        auxGuideData.runCacheBatch();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.syncSearchIndex();
    }

    private void prepareSortThemeDetail() {
        AppWidgetData appWidgetData = new AppWidgetData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        appWidgetData.init();
        extSortEntity.init();
        appWidgetData.idleLoopB();
        appWidgetData.refreshDispatchA();
        appWidgetData.dispatchMediaAux();
        appWidgetData.refreshDispatchG();
        extSortEntity.syncSearchIndex();
        extSortEntity.prepareCommonState();
    }

    private void applySortMatchDetail() {
        BaseContactData baseContactData = new BaseContactData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        baseContactData.init();
        extSortEntity.init();
        baseContactData.emptyRefreshOnce();
        baseContactData.refreshModuleGuideTwice();
        baseContactData.refreshWebDataOnce();
        extSortEntity.commitEditBuffer();
        extSortEntity.refreshJsonCache();
        extSortEntity.flushPendingTasks();
        extSortEntity.settleQueue();
    }

    private void refreshDbLogConfig() {
        VipStyleEntity vipStyleEntity = new VipStyleEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipStyleEntity.init();
        extSortEntity.init();
        vipStyleEntity.idleSpin3();
        vipStyleEntity.reloadAuxGuide();
        vipStyleEntity.loadCoreCache();
        vipStyleEntity.reloadAppAudio();
        vipStyleEntity.reloadBaseApp();
        extSortEntity.waitBriefly();
        extSortEntity.commitEditBuffer();
    }

    private void renderReportHomeDetail() {
        ProMediaData proMediaData = new ProMediaData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        proMediaData.init();
        extSortEntity.init();
        proMediaData.queryXmSearch();
        proMediaData.syncAuxApps();
        proMediaData.processMediaEntry();
        proMediaData.refreshWidgetData();
        proMediaData.reloadVipList();
        extSortEntity.resolveAuthToken();
        extSortEntity.dispatchCommonEvents();
    }

    private void createCoreOrderStatus() {
        XmViewData xmViewData = new XmViewData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        xmViewData.init();
        extSortEntity.init();
        xmViewData.runPrivacyFlush();
        xmViewData.runListCycle();
        xmViewData.runGuideOverlayCycle();
        xmViewData.runAppStateSync();
        extSortEntity.syncSearchIndex();
        extSortEntity.settleQueue();
        extSortEntity.tickWait();
        extSortEntity.verifyAuthState();
    }

    private void applyMainAdapterCache() {
        ProMatchData proMatchData = new ProMatchData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        proMatchData.init();
        extSortEntity.init();
        proMatchData.dispatchViewListCycle();
        proMatchData.idleMatchCycleA();
        proMatchData.dispatchUtilsMatchCycle();
        proMatchData.dispatchLocationCycle();
        extSortEntity.syncSearchIndex();
        extSortEntity.verifyAuthState();
        extSortEntity.refreshJsonCache();
    }

    private void refreshGraphModelDetail() {
        VipWebData vipWebData = new VipWebData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipWebData.init();
        extSortEntity.init();
        vipWebData.prepareWebData();
        vipWebData.loadWebConfig();
        vipWebData.syncWebState();
        vipWebData.refreshWebCache();
        vipWebData.flushWebQueue();
        extSortEntity.syncSearchIndex();
        extSortEntity.pushWebConfig();
        extSortEntity.settleQueue();
        extSortEntity.waitBriefly();
    }

    private void createStyleScoreEntity() {
        VipCoreEntity vipCoreEntity = new VipCoreEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipCoreEntity.init();
        extSortEntity.init();
        vipCoreEntity.runCycleAlpha();
        vipCoreEntity.runCycleGamma();
        vipCoreEntity.runCyclePi();
        vipCoreEntity.runCyclePhi();
        vipCoreEntity.pauseShortB();
        extSortEntity.tickWait();
        extSortEntity.waitBriefly();
        extSortEntity.resolveAuthToken();
        extSortEntity.flushPendingTasks();
    }

    private void processDeviceFontDetail() {
        BaseAppEntity baseAppEntity = new BaseAppEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        baseAppEntity.init();
        extSortEntity.init();
        baseAppEntity.runAuthRelayB();
        baseAppEntity.idleLoopB();
        baseAppEntity.runAboutRelayB();
        baseAppEntity.idleLoopG();
        baseAppEntity.runSearchRelayC();
        baseAppEntity.idleLoopD();
        extSortEntity.spinDelay();
        extSortEntity.commitEditBuffer();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Activity requires super.onCreate to be called; setContentView and resource lookups come
        // after it.
        super.onCreate(savedInstanceState);
        // Layout and views are looked up by name, so missing resources are tolerated
        int __genLayoutId = getResources().getIdentifier("gen_activity_manager_report", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name; then no content view is set and
        // only a log line records it.
        if (__genLayoutId != 0) {
            setContentView(__genLayoutId);
        } else {
            Log.e("GenManagerReportActivity", "Layout not found: gen_activity_manager_report");
        }

        // A null intent and a missing extra both give a null scene, which is shown and logged as
        // "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("GenManagerReportActivity", "GenManagerReportActivity created, scene=" + (scene != null ? scene : "default"));

        // All thirteen helpers run synchronously on the main thread before any view is looked up,
        // so their total running time holds up the rest of onCreate.
        refreshMessageExtensionDetail();
        updateNetworkCameraCache();
        loadSearchComponentInfo();
        refreshBaseViewEntity();
        prepareSortThemeDetail();
        applySortMatchDetail();
        refreshDbLogConfig();
        renderReportHomeDetail();
        createCoreOrderStatus();
        applyMainAdapterCache();
        refreshGraphModelDetail();
        createStyleScoreEntity();
        processDeviceFontDetail();

        // Each id is 0 when its name is missing. The rb_a and rb_b ids are never fetched as views,
        // only compared with the group's checked id.
        final int __genBtnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int __genTvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int __genProgressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int __genEtInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int __genCbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int __genBtnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int __genSpTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int __genRgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int __genRbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int __genRbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // A nonzero id still gives null from findViewById if the current layout has no such view,
        // so every later use of these views checks for null.
        final TextView tvStatus = (__genTvStatusId != 0) ? ((TextView) findViewById(__genTvStatusId)) : null;
        final View progress = (__genProgressId != 0) ? findViewById(__genProgressId) : null;
        final EditText etInput = (__genEtInputId != 0) ? ((EditText) findViewById(__genEtInputId)) : null;
        final CheckBox cbEnable = (__genCbEnableId != 0) ? ((CheckBox) findViewById(__genCbEnableId)) : null;
        final Spinner spType = (__genSpTypeId != 0) ? ((Spinner) findViewById(__genSpTypeId)) : null;
        final RadioGroup rgMode = (__genRgModeId != 0) ? ((RadioGroup) findViewById(__genRgModeId)) : null;
        // Bound to the main looper so the background thread in the click listener can hand view
        // updates back to the main thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name as onResume, so the keys written on click are the ones read
        // there; MODE_PRIVATE keeps the file to this app.
        final SharedPreferences sharedPreferences = getSharedPreferences("GenManagerReportActivity", Context.MODE_PRIVATE);

        // onResume runs after onCreate and always replaces this text when the view exists, with
        // either the stored summary or "idle".
        if (tvStatus != null) {
            tvStatus.setText(scene != null ? scene : "default");
        }
        if (spType != null) {
            // The spinner offers three fixed strings, and its selected item becomes the type in
            // the action listener; with a non-empty adapter the first entry, "alpha", is selected
            // by default.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (__genBtnActionId != 0) {
            View __genBtn = findViewById(__genBtnActionId);
            if (__genBtn != null) {
                // The originals are already final, so these copies capture the same references for
                // the anonymous listener.
                final EditText capturedInput = etInput;
                final CheckBox capturedEnable = cbEnable;
                final Spinner capturedType = spType;
                final RadioGroup capturedMode = rgMode;
                final TextView capturedStatus = tvStatus;
                final View capturedProgress = progress;
                __genBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a fixed value: empty input, enabled
                            // false, and "none" for type and mode.
                            String input = capturedInput != null ? capturedInput.getText().toString() : "";
                            boolean enabled = capturedEnable != null && capturedEnable.isChecked();
                            String type = "none";
                            if (capturedType != null && capturedType.getSelectedItem() != null) {
                                type = capturedType.getSelectedItem().toString();
                            }
                            String mode = "none";
                            // With no group, modeId is -1. With an empty group,
                            // getCheckedRadioButtonId gives -1, which matches neither id and
                            // leaves mode as "none".
                            int modeId = capturedMode != null ? capturedMode.getCheckedRadioButtonId() : -1;
                            // If rb_a is missing its id is 0, which never equals the -1 an
                            // unchecked or absent group gives, so mode stays "none" in that case
                            // too.
                            if (modeId == __genRbAId) {
                                mode = "A";
                            } else if (modeId == __genRbBId) {
                                mode = "B";
                            }

                            // A ticked box runs refreshMessageExtensionDetail, an unticked or
                            // absent one runs updateNetworkCameraCache; either runs on the main
                            // thread before the status text changes.
                            if (enabled) {
                                refreshMessageExtensionDetail();
                            } else {
                                updateNetworkCameraCache();
                            }

                            if (capturedStatus != null) {
                                // Input "abc", a ticked box, "beta" and rb_a checked give "Action:
                                // abc enable=true type=beta mode=A".
                                capturedStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (capturedProgress != null) {
                                capturedProgress.setVisibility(View.VISIBLE);
                            }

                            // apply updates memory at once and writes to disk in the background,
                            // so a later onResume in this process sees the new values. Only type,
                            // mode and time are stored, not the input text or the checkbox state.
                            sharedPreferences.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so delay spans 200 to 599 ms;
                                        // a draw of 0.5 gives 200 + 200 = 400.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // An interrupt only cuts the wait short and the reset is still
                                    // posted. Each click starts its own thread, so quick repeated
                                    // clicks each post a reset; the first to finish hides the
                                    // progress view, and later ones set the same text again.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Replaces the click summary with a fixed ready
                                            // message, so the summary is visible only for the
                                            // delay.
                                            if (capturedStatus != null) {
                                                capturedStatus.setText("GenManagerReportActivity ready");
                                            }
                                            if (capturedProgress != null) {
                                                capturedProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Only exceptions thrown inside this listener on the main thread end
                            // up here; the background thread's work is outside this try.
                            Log.w("GenManagerReportActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
        if (__genBtnRetryId != 0) {
            View __genBtn2 = findViewById(__genBtnRetryId);
            if (__genBtn2 != null) {
                final TextView retryStatus = tvStatus;
                __genBtn2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reuses the unticked-checkbox helper and sets a fixed status;
                            // it touches neither the preferences nor the progress view.
                            updateNetworkCameraCache();
                            if (retryStatus != null) {
                                retryStatus.setText("Retry");
                            }
                        } catch (Exception ex) {
                            Log.w("GenManagerReportActivity", "Retry failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Activity requires super.onResume to be called.
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate, so on launch
            // this helper runs twice in a row.
            refreshMessageExtensionDetail();
            SharedPreferences sp = getSharedPreferences("GenManagerReportActivity", Context.MODE_PRIVATE);
            // 0 is the default for a missing key and means no click has been stored; after a
            // click, ts > 0 gives text like "last=1000 type=beta mode=A", otherwise "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The status view is looked up again here, because the class keeps no field for it.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = (statusId != 0) ? ((TextView) findViewById(statusId)) : null;
            if (tvStatus != null) {
                tvStatus.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception ex) {
            // A failure in the helper or the lookup is only logged, so resume still completes,
            // though the status text may be left unchanged.
            Log.w("GenManagerReportActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
