/*
 * Shows a screen whose layout and widgets are looked up by resource name at run time, so any
 * missing one becomes null or 0 and is skipped. onCreate runs nine setup helpers, then wires an
 * action button and a retry button. Each helper pairs a new GenImageData with another new object,
 * calls init on both, then calls a fixed list of their methods. The action button reads the input
 * widgets, runs one of two helpers, shows status and progress, and stores type, mode and time in
 * private preferences. After a short background sleep it posts back to the main thread to clear
 * the progress view, and onResume reads those stored values back into the status line.
 */
package com.talvitia.sports1.app.entity;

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

public class XmHelperAboutActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no resource has that name. In that case no content view is
        // set, and the null and zero checks below let the rest of onCreate keep running.
        int layoutId = getResources().getIdentifier("xm_activity_helper_about", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("XmHelperAboutActivity", "Layout not found: xm_activity_helper_about");

        // The extra is null when the intent lacks it, and it is then shown as "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("XmHelperAboutActivity", "XmHelperAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // Each helper builds its own objects, so these calls share no state through this activity.
        // Only their order is fixed here.
        loadCoreAudioInfo();
        createCacheImageList();
        startTokenGridInfo();
        processToolsTextInfo();
        fetchMainEntityData();
        syncHelpTextEntity();
        createHelperXmlConfig();
        attachPlayerInfoConfig();
        updateWebChartStatus();

        // Each of these ids is 0 when the named view is absent. The guards below treat 0 as
        // "widget not present".
        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These are final so the anonymous listeners below can capture them. Each is null when its
        // id is 0.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View pb = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
        // The Handler is tied to the main looper, which lets the worker thread below hand view
        // updates back to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume opens the same preferences file by the same name, so it reads the keys written
        // in the action handler.
        final SharedPreferences prefs = getSharedPreferences("XmHelperAboutActivity", MODE_PRIVATE);
        // On first start onResume runs right after onCreate and overwrites this text, with "idle"
        // when no action was saved.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // Three fixed entries back the spinner, so its selected item is normally one of these.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            View b = findViewById(btnActionId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String text = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            // Falls back to "none" when there is no spinner or no selected item.
                            String sel = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            final String type = sel;
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and a
                            // missing group also gives -1 here, so neither id matches and mode
                            // stays "none". With rb_b checked, mode becomes "B".
                            int checked = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) mode = "A";
                            else if (checked == rbBId) mode = "B";
                            final String modeFinal = mode;

                            // The check box picks which helper runs: checked runs
                            // loadCoreAudioInfo, unchecked runs createCacheImageList.
                            if (enable) loadCoreAudioInfo();
                            else createCacheImageList();
                            if (tv != null) tv.setText("Action: " + text + " enable=" + enable + " type=" + type + " mode=" + modeFinal);
                            if (pb != null) pb.setVisibility(View.VISIBLE);

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background. The stored time is epoch milliseconds, and
                            // onResume treats any value above 0 as a saved action.
                            prefs.edit().putString("last_type", type).putString("last_mode", modeFinal).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the delay is 200 to 599 ms. For example, 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        // The sleep happens on this new thread, so the main thread
                                        // keeps handling input. An interrupt only cuts the wait
                                        // short, and the post below still runs.
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The views may only be changed on the main thread, so the
                                    // reset of the text and progress view is posted there.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("XmHelperAboutActivity ready");
                                            if (pb != null) pb.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the handler body is logged with its message and
                            // not rethrown, so one failed tap does not end the activity.
                            Log.w("XmHelperAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View b2 = findViewById(btnRetryId);
            if (b2 != null) {
                b2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns this helper and changes the status text. It writes
                            // no preferences and leaves the progress view as it is.
                            createCacheImageList();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("XmHelperAboutActivity", "Retry failed: " + e.getMessage());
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
            // This also runs in onCreate, so on first start it runs twice: once at creation and
            // once at resume.
            loadCoreAudioInfo();
            SharedPreferences prefs = getSharedPreferences("XmHelperAboutActivity", MODE_PRIVATE);
            // The default of 0 marks "no action saved yet" and makes the status read "idle". A
            // saved type alpha and mode A shows "last=<millis> type=alpha mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + t + " mode=" + m : "idle");
        } catch (Exception e) {
            Log.w("XmHelperAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds a CoreDeviceData and a GenImageData, calls init on both, then five device calls
     * followed by three media calls. A new pair is made on every call, including each action tap.
     */
    private void loadCoreAudioInfo() {
        CoreDeviceData coreDeviceData = new CoreDeviceData();
        GenImageData genImageData = new GenImageData();

        coreDeviceData.init();
        genImageData.init();

        coreDeviceData.callCoreTextRq();
        coreDeviceData.callModSessionQuery();
        coreDeviceData.callProComponent();
        coreDeviceData.idleLoopA();
        coreDeviceData.refreshProList();

        genImageData.refreshMediaChainC();
        genImageData.refreshMediaChainI();
        genImageData.refreshMediaChainL();
    }

    /**
     * Pairs an ExtBrowserEntity with a GenImageData in the same init-then-calls pattern. This
     * helper runs at creation, on unchecked action taps and on every retry.
     */
    private void createCacheImageList() {
        ExtBrowserEntity extBrowserEntity = new ExtBrowserEntity();
        GenImageData genImageData = new GenImageData();

        extBrowserEntity.init();
        genImageData.init();

        extBrowserEntity.reportGenerate();
        extBrowserEntity.syncSqlState();
        extBrowserEntity.fetchSplashData();
        extBrowserEntity.saveAuxSql();
        extBrowserEntity.refreshDeviceState();

        genImageData.refreshMediaCache();
        genImageData.refreshMediaChainV();
        genImageData.refreshMediaChainU();
        genImageData.refreshMediaChainR();
    }

    /**
     * Pairs AuxSessionData with a GenImageData: four session calls, then two media calls.
     */
    private void startTokenGridInfo() {
        AuxSessionData auxSessionData = new AuxSessionData();
        GenImageData genImageData = new GenImageData();

        auxSessionData.init();
        genImageData.init();

        auxSessionData.runServerLoopRounds();
        auxSessionData.idleSpinLoopG();
        auxSessionData.runComponentChainRounds();
        auxSessionData.runReportSessionRounds();

        genImageData.refreshMediaChainM();
        genImageData.refreshMediaChainV();
    }

    /**
     * Pairs GenTermsData with a GenImageData: four terms calls, then four media calls.
     */
    private void processToolsTextInfo() {
        GenTermsData genTermsData = new GenTermsData();
        GenImageData genImageData = new GenImageData();

        genTermsData.init();
        genImageData.init();

        genTermsData.scanAuthData();
        genTermsData.loadImageData();
        genTermsData.applyTermsData();
        genTermsData.syncBaseSession();

        genImageData.refreshMediaChainX();
        genImageData.refreshMediaCache();
        genImageData.refreshMediaChainO();
        genImageData.refreshMediaChainF();
    }

    /**
     * Pairs BaseThemeEntity with a GenImageData: three theme calls, then two media calls.
     */
    private void fetchMainEntityData() {
        BaseThemeEntity baseThemeEntity = new BaseThemeEntity();
        GenImageData genImageData = new GenImageData();

        baseThemeEntity.init();
        genImageData.init();

        baseThemeEntity.runCoreCheck();
        baseThemeEntity.applyThemeState();
        baseThemeEntity.idleThree();

        genImageData.refreshMediaChainO();
        genImageData.refreshMediaChainJ();
    }

    /**
     * Pairs AuxSqlEntity with a GenImageData: six SQL calls, then three media calls.
     */
    private void syncHelpTextEntity() {
        AuxSqlEntity auxSqlEntity = new AuxSqlEntity();
        GenImageData genImageData = new GenImageData();

        auxSqlEntity.init();
        genImageData.init();

        auxSqlEntity.runSyncChainP();
        auxSqlEntity.refreshSqlEntity();
        auxSqlEntity.runSyncChainS();
        auxSqlEntity.runSyncChainQ();
        auxSqlEntity.runSyncChainC();
        auxSqlEntity.runSyncChainM();

        genImageData.refreshMediaChainQ();
        genImageData.refreshMediaChainO();
        genImageData.refreshMediaChainB();
    }

    /**
     * Calls ModSessionData in a prepare, load, sync, refresh and commit order before the three
     * media calls.
     */
    private void createHelperXmlConfig() {
        ModSessionData modSessionData = new ModSessionData();
        GenImageData genImageData = new GenImageData();

        modSessionData.init();
        genImageData.init();

        modSessionData.prepareSession();
        modSessionData.loadSessionData();
        modSessionData.syncSessionData();
        modSessionData.refreshSessionData();
        modSessionData.commitSessionData();

        genImageData.refreshMediaChainG();
        genImageData.refreshMediaChainI();
        genImageData.refreshMediaChainU();
    }

    /**
     * Pairs ModChartEntity with a GenImageData: three chart calls, then three media calls.
     */
    private void attachPlayerInfoConfig() {
        ModChartEntity modChartEntity = new ModChartEntity();
        GenImageData genImageData = new GenImageData();

        modChartEntity.init();
        genImageData.init();

        modChartEntity.spinAndLogEvent();
        modChartEntity.spinOnce();
        modChartEntity.spinFourTimes();

        genImageData.refreshMediaChainA();
        genImageData.refreshMediaChainR();
        genImageData.refreshMediaChainQ();
    }

    /**
     * Uses a second, separate CoreDeviceData with a different call list from loadCoreAudioInfo, so
     * the two share no instance.
     */
    private void updateWebChartStatus() {
        CoreDeviceData coreDeviceData = new CoreDeviceData();
        GenImageData genImageData = new GenImageData();

        coreDeviceData.init();
        genImageData.init();

        coreDeviceData.callAppCoreHy();
        coreDeviceData.idleLoopF();
        coreDeviceData.refreshExtAdapter();
        coreDeviceData.idleLoopE();

        genImageData.refreshMediaChainI();
        genImageData.refreshMediaChainU();
    }
}
