/*
 * Hosts a screen whose layout and widgets are looked up by resource name at runtime, with every
 * widget reference null-checked so that missing resources only disable features. In onCreate each
 * private routine makes a fresh helper object and a ProSystemEntity, calls init on both, then runs
 * a fixed series of step calls. The action button reads the form and runs one of two routines
 * depending on the checkbox. It then stores type, mode and a timestamp in the activity's
 * SharedPreferences file and resets the status after a short background delay. onResume reads that
 * same file back, so the button writes what the resume path later shows.
 */
package com.talvitia.sports.user.data;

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

public class XmFileVideoActivity extends Activity {

    /**
     * Both objects are initialised before any step call, and the five auth steps finish before the
     * three system sync calls. This routine runs from onCreate, from the action button when the
     * checkbox is ticked, and again from every onResume.
     */
    private void attachPrivacyReportData() {
        ModAuthEntity authEntity = new ModAuthEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        authEntity.init();
        systemEntity.init();
        authEntity.runAuthStepOne();
        authEntity.runAuthStepTwo();
        authEntity.runAuthStepThree();
        authEntity.runAuthStepFour();
        authEntity.runAuthStepFive();
        systemEntity.syncPrivacyReport();
        systemEntity.syncSystemState();
        systemEntity.finishSystemSync();
    }

    /**
     * Same shape as the other routines; runFeedbackCycle sits between the third and fourth adapter
     * steps, and the system calls start only after all adapter calls return.
     */
    private void buildWidgetFeedbackInfo() {
        ModAdapterEntity adapterEntity = new ModAdapterEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        adapterEntity.init();
        systemEntity.init();
        adapterEntity.runAdapterStepOne();
        adapterEntity.runAdapterStepTwo();
        adapterEntity.runAdapterStepThree();
        adapterEntity.runFeedbackCycle();
        adapterEntity.runAdapterStepFour();
        systemEntity.prepareFeedback();
        systemEntity.updateWidgetState();
        systemEntity.idleFive();
        systemEntity.applyConfigState();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unticked, and from the retry
     * button, so its steps may run many times in one session.
     */
    private void createPluginBrowserCache() {
        VipDataData vipDataData = new VipDataData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        vipDataData.init();
        systemEntity.init();
        vipDataData.runVipDataStepOne();
        vipDataData.runVipDataStepTwo();
        vipDataData.runVipDataStepThree();
        vipDataData.runVipDataStepFour();
        systemEntity.preparePluginCache();
        systemEntity.flushPluginCache();
    }

    /**
     * The four view steps run before the about list is loaded and refreshed, and the system state
     * sync comes last.
     */
    private void fetchMainAboutList() {
        ModViewEntity viewEntity = new ModViewEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        viewEntity.init();
        systemEntity.init();
        viewEntity.runViewStepOne();
        viewEntity.runViewStepTwo();
        viewEntity.runViewStepThree();
        viewEntity.runViewStepFour();
        systemEntity.loadAboutList();
        systemEntity.refreshAboutList();
        systemEntity.syncSystemState();
    }

    /**
     * reportApiStatus is called only after finishSystemSync, following checkApiStatus and
     * updateStatusFlags.
     */
    private void initStatusApiStatus() {
        AuxServerData serverData = new AuxServerData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        serverData.init();
        systemEntity.init();
        serverData.runServerStepOne();
        serverData.runServerStepTwo();
        serverData.runServerStepThree();
        serverData.runServerStepFour();
        systemEntity.checkApiStatus();
        systemEntity.updateStatusFlags();
        systemEntity.finishSystemSync();
        systemEntity.reportApiStatus();
    }

    /**
     * The five edit preparations complete before the config is applied, loaded and then saved, in
     * that order.
     */
    private void initStatusUtilsConfig() {
        BaseEditData editData = new BaseEditData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        editData.init();
        systemEntity.init();
        editData.prepareEditOne();
        editData.prepareEditTwo();
        editData.prepareEditThree();
        editData.prepareEditFour();
        editData.prepareEditFive();
        systemEntity.applyConfigState();
        systemEntity.loadUtilsConfig();
        systemEntity.saveUtilsConfig();
    }

    /**
     * Uses result steps one to six, while refreshMessageLayoutList uses seven to ten on its own
     * CoreResultData instance.
     */
    private void processMapPayList() {
        CoreResultData resultData = new CoreResultData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        resultData.init();
        systemEntity.init();
        resultData.runResultOne();
        resultData.runResultTwo();
        resultData.runResultThree();
        resultData.runResultFour();
        resultData.runResultFive();
        resultData.runResultSix();
        systemEntity.processPayList();
        systemEntity.commitListState();
    }

    /**
     * commitListState runs between the message state refresh and the layout list refresh.
     */
    private void refreshMessageLayoutList() {
        CoreResultData resultData = new CoreResultData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        resultData.init();
        systemEntity.init();
        resultData.runResultSeven();
        resultData.runResultEight();
        resultData.runResultNine();
        resultData.runResultTen();
        systemEntity.refreshMessageState();
        systemEntity.commitListState();
        systemEntity.refreshLayoutList();
        systemEntity.finishLayoutRefresh();
    }

    /**
     * The status flags are updated before the status view and graph data are rendered, and list
     * state is committed at the end.
     */
    private void renderImageGraphData() {
        VipPayData payData = new VipPayData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        payData.init();
        systemEntity.init();
        payData.runPayStepOne();
        payData.runPayStepTwo();
        payData.runPayStepThree();
        payData.runPayStepFour();
        payData.runPayStepFive();
        payData.runPayStepSix();
        systemEntity.updateStatusFlags();
        systemEntity.renderStatusView();
        systemEntity.renderGraphData();
        systemEntity.commitListState();
    }

    /**
     * The message state is refreshed before startLoginDetail is called.
     */
    private void startSocketLoginDetail() {
        CoreMainEntity mainEntity = new CoreMainEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        mainEntity.init();
        systemEntity.init();
        mainEntity.runMainStepOne();
        mainEntity.runMainStepTwo();
        mainEntity.runMainStepThree();
        mainEntity.runMainStepFour();
        mainEntity.runMainStepFive();
        systemEntity.refreshMessageState();
        systemEntity.startLoginDetail();
    }

    /**
     * The widget state is updated before the status view is rendered.
     */
    private void startUserMessageInfo() {
        ExtWidgetData widgetData = new ExtWidgetData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        widgetData.init();
        systemEntity.init();
        widgetData.runWidgetStepOne();
        widgetData.runWidgetStepTwo();
        widgetData.runWidgetStepThree();
        widgetData.runWidgetStepFour();
        systemEntity.updateWidgetState();
        systemEntity.renderStatusView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout dynamically by name
        int layoutId = getResources().getIdentifier(
                "xm_activity_file_video",
                "layout",
                getPackageName());
        // getIdentifier returns 0 when no layout has that name; the content view is then never
        // set, so every later findViewById returns null and each guarded widget step is skipped.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmFileVideoActivity", "Layout not found: xm_activity_file_video");
        }

        // Extract params (tolerate null)
        String scene = getIntent() != null ? getIntent()
                .getStringExtra("scene") : null;
        // A missing intent or a missing "scene" extra both log as "default", and the same fallback
        // is used for the first status text.
        Log.d("XmFileVideoActivity", "XmFileVideoActivity created, scene="
                + (scene != null ? scene : "default"));

        // Call init methods
        attachPrivacyReportData();
        // All eleven routines run synchronously on the main thread, in this fixed order, before
        // any listener is attached.
        createPluginBrowserCache();
        initStatusApiStatus();
        processMapPayList();
        refreshMessageLayoutList();
        buildWidgetFeedbackInfo();
        renderImageGraphData();
        startUserMessageInfo();
        fetchMainAboutList();
        startSocketLoginDetail();
        initStatusUtilsConfig();

        // Resolve views by name
        int btnActionId = getResources().getIdentifier(
                "btn_action",
                "id",
                getPackageName());
        int tvStatusId = getResources().getIdentifier(
                "tv_status",
                "id",
                getPackageName());
        int progressId = getResources().getIdentifier(
                "progress_loading",
                "id",
                getPackageName());
        final int etInputId = getResources().getIdentifier(
                "et_input",
                "id",
                getPackageName());
        final int cbEnableId = getResources().getIdentifier(
                "cb_enable",
                "id",
                getPackageName());
        int btnRetryId = getResources().getIdentifier(
                "btn_retry",
                "id",
                getPackageName());
        final int spTypeId = getResources().getIdentifier(
                "sp_type",
                "id",
                getPackageName());
        final int rgModeId = getResources().getIdentifier(
                "rg_mode",
                "id",
                getPackageName());
        // rbAId and rbBId are captured by the click listener and compared with the checked radio
        // button id to give the mode label.
        final int rbAId = getResources().getIdentifier(
                "rb_a",
                "id",
                getPackageName());
        final int rbBId = getResources().getIdentifier(
                "rb_b",
                "id",
                getPackageName());

        // Each lookup is skipped when its id is 0; the cast assumes the resource named tv_status
        // is a TextView, and the same holds for the other casts.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Main thread Handler to post UI updates
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // Persistence store for the last action state
        final SharedPreferences prefs = getSharedPreferences("XmFileVideoActivity", MODE_PRIVATE);

        // Initial UI status
        if (tv != null)
            tv.setText(scene == null ? "default" : scene);

        // Initialize spinner with sample items if present
        if (sp != null) {
            // The spinner always offers these three fixed labels, and the selected one is stored
            // as last_type.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[] { "alpha", "beta", "gamma" });
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // The listener is attached only when both the id resolves and the view exists in the
        // inflated layout.
        if (btnActionId != 0) {
            View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to defaults: empty text, enable false,
                            // type "none".
                            final String inputText = (et != null) ? et.getText().toString() : "";
                            final boolean enable = (cb != null) && cb.isChecked();
                            final String type = (sp != null && sp.getSelectedItem() != null)
                                    ? sp.getSelectedItem().toString()
                                    : "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // also used when the group is absent, so neither case matches a real
                            // id.
                            int mode = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // For example, if the checked id equals rbBId the label is "B", and -1
                            // yields "none"; rbAId is tested first if the two ids happen to be
                            // equal.
                            final String modeVal = (mode == rbAId) ? "A" : (mode == rbBId) ? "B" : "none";

                            // Branch to alternate initialization path when the toggle is on
                            if (enable) {
                                // The checkbox selects which routine runs on each click, but the
                                // status update, the saved state and the delayed reset below
                                // happen either way.
                                attachPrivacyReportData();
                            } else {
                                createPluginBrowserCache();
                            }

                            // show progress while "processing"
                            if (tv != null)
                                tv.setText("Action: " + inputText + " enable=" + enable
                                        + " type=" + type + " mode=" + modeVal);
                            // The progress view stays visible until the delayed reset posted below
                            // hides it again.
                            if (progress != null)
                                progress.setVisibility(View.VISIBLE);

                            // Persist last applied state
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", modeVal)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // background work with 200-600ms delay
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random returns a value in [0, 1), so the sleep
                                        // lasts 200 to 599 ms; for example 0.5 gives 200 + 200 =
                                        // 400 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Widgets may only be touched on the UI thread, so the reset
                                    // is posted to the main looper rather than run on this worker
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null)
                                                tv.setText("XmFileVideoActivity ready");
                                            if (progress != null)
                                                progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only exceptions thrown on the main thread during the click are
                            // caught here; anything thrown later inside the worker thread is
                            // outside this try.
                            Log.w("XmFileVideoActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Optional retry button (if layout includes it)
        if (btnRetryId != 0) {
            // Unlike the action button, retry saves nothing and shows no progress; it reruns the
            // cache routine and sets the status text.
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            createPluginBrowserCache();
                            if (tv != null)
                                tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmFileVideoActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapply privacy/report initialization when activity returns to foreground.
        try {
            // onResume also runs right after onCreate on first launch, so attachPrivacyReportData
            // runs twice at start-up. The status text set in onCreate is then replaced here.
            attachPrivacyReportData();

            // Display last applied action state
            SharedPreferences prefs = getSharedPreferences("XmFileVideoActivity", MODE_PRIVATE);
            // A timestamp of 0, the default, means no action has been saved yet, and "idle" is
            // shown instead of stored values.
            long ts = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int tvStatusId = getResources().getIdentifier(
                    "tv_status",
                    "id",
                    getPackageName());
            // The view is resolved again because onCreate kept its references only in local
            // variables; for example a saved state shows as "last=<ms> type=beta mode=A".
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null)
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
        } catch (Exception e) {
            Log.w("XmFileVideoActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
