/*
 * A screen that finds its layout and view ids by name at run time, runs nine helper routines,
 * wires two buttons and saves the last action's choices in private preferences. Each helper builds
 * a new domain object plus a new ExtSortEntity, calls init on both, then calls a fixed series of
 * their methods on the main thread. onCreate runs all nine helpers once, in a set order. The
 * action button runs one of two helpers depending on the checkbox, the retry button runs
 * processLocationSocketData, and onResume runs refreshCoreManagerConfig again. The preferences
 * file named after the class links the action handler, which writes it, to onResume, which reads
 * it back into the status text.
 */
package com.talvitia.sports.baselib.data;

import android.app.Activity;
import android.content.SharedPreferences;
import android.content.res.Resources;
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

public class VipMapHelperActivity extends Activity {
    /**
     * The objects here live only for this call, as in the other eight helpers, so nothing carries
     * over between runs. The order is fixed: both init calls, then the VipWebData steps, then the
     * ExtSortEntity steps.
     */
    private void loadFeedbackLayoutStatus() {
        VipWebData instance1 = new VipWebData();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.loadWebLayout();
        instance1.syncWebState();
        instance1.refreshWebStatus();
        instance1.applyWebConfig();
        instance1.dispatchWebFeedback();
        instance1.settleWebQueue();
        instance2.tickWait();
        instance2.playMediaSequence();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is clear, and from the retry
     * button. Its objects are rebuilt on each run.
     */
    private void processLocationSocketData() {
        VipWebData instance1 = new VipWebData();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.loadSocketState();
        instance1.syncSocketConfig();
        instance1.refreshSocketCache();
        instance1.dispatchSocketUpdate();
        instance2.waitBriefly();
        instance2.applyGuideUpdate();
    }

    private void processSensorMapInfo() {
        ExtFileData instance1 = new ExtFileData();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.refreshContactDataPair();
        instance1.refreshListPair();
        instance1.refreshSortPair();
        instance2.applyGuideUpdate();
        instance2.waitBriefly();
    }

    /**
     * Runs from onCreate, from onResume and from the action button when the checkbox is ticked. On
     * first start it therefore runs twice before any tap, once from each lifecycle method.
     */
    private void refreshCoreManagerConfig() {
        CoreTokenData instance1 = new CoreTokenData();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.refreshVipTokens();
        instance1.refreshDeviceTokens();
        instance1.refreshGenCommonTokens();
        instance2.refreshJsonCache();
        instance2.refreshRemoteState();
        instance2.waitBriefly();
        instance2.resolveAuthToken();
    }

    private void setupResultPluginData() {
        ModPrivacyEntity instance1 = new ModPrivacyEntity();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.loadPrivacyState();
        instance1.syncPrivacyConfig();
        instance1.refreshPrivacyCache();
        instance1.runPrivacyCycle();
        instance1.applyPrivacyUpdate();
        instance2.playMediaSequence();
        instance2.prepareCommonState();
        instance2.tickWait();
    }

    private void attachListModuleData() {
        ProMainEntity instance1 = new ProMainEntity();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.idleCycleF();
        instance1.dispatchFeedbackCycle();
        instance1.syncConfigCycle();
        instance1.syncSettingCycle();
        instance1.dispatchVipWebCycle();
        instance1.dispatchAboutCycle();
        instance2.waitBriefly();
        instance2.refreshJsonCache();
        instance2.resolveAuthToken();
        instance2.refreshRemoteState();
    }

    private void attachScoreStyleData() {
        com.talvitia.sports.baselib.data.AuxThemeData instance1 = new com.talvitia.sports.baselib.data.AuxThemeData();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.runConfigChain();
        instance1.runSortChain();
        instance1.runCacheChain();
        instance1.runThemeChain();
        instance1.runSearchChain();
        instance2.settleQueue();
        instance2.waitBriefly();
    }

    private void renderDetailMatchDetail() {
        GenCommonEntity instance1 = new GenCommonEntity();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.syncVipPay();
        instance1.primeBaseXml();
        instance1.refreshCommonState();
        instance1.rescanAppSort();
        instance2.syncSearchIndex();
        instance2.settleQueue();
    }

    private void attachTermsJsonInfo() {
        CoreEditData instance1 = new CoreEditData();
        ExtSortEntity instance2 = new ExtSortEntity();
        instance1.init();
        instance2.init();
        instance1.loadEditBuffer();
        instance1.syncEditConfig();
        instance1.applyEditChange();
        instance1.refreshEditCache();
        instance1.commitEditState();
        instance2.prepareCommonState();
        instance2.tickWait();
        instance2.commitEditBuffer();
        instance2.applyGuideUpdate();
    }

    /**
     * The layout is chosen by resource name. getIdentifier returns 0 when no such layout exists;
     * then no content view is set, the view lookups below find nothing, and the null checks skip
     * the UI wiring, while the helpers still run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Resources res = getResources();
        int layoutId = res.getIdentifier("vip_activity_map_helper", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipMapHelperActivity", "Layout not found: vip_activity_map_helper");
        }

        // scene stays null when the launching intent has no "scene" extra. The log line and the
        // status text then show "default" instead.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipMapHelperActivity", "VipMapHelperActivity created, scene=" +
                (scene != null ? scene : "default"));

        // init
        refreshCoreManagerConfig();
        // The helpers run synchronously in this fixed order, after refreshCoreManagerConfig and
        // before any view is bound, so a slow helper delays the first frame.
        processLocationSocketData();
        setupResultPluginData();
        processSensorMapInfo();
        attachListModuleData();
        loadFeedbackLayoutStatus();
        attachScoreStyleData();
        renderDetailMatchDetail();
        attachTermsJsonInfo();

        // bind UI
        int idAction = res.getIdentifier("btn_action", "id", getPackageName());
        int idStatus = res.getIdentifier("tv_status", "id", getPackageName());
        int idProgress = res.getIdentifier("progress_loading", "id", getPackageName());
        int idInput = res.getIdentifier("et_input", "id", getPackageName());
        int idEnable = res.getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = res.getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = res.getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = res.getIdentifier("rg_mode", "id", getPackageName());
        // The rb_a and rb_b ids are never turned into views. The click handler only compares them
        // with the group's checked id to pick mode A or B.
        int idRadioA = res.getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = res.getIdentifier("rb_b", "id", getPackageName());

        // An id of 0 means the name was not found. The ternary then stores null instead of calling
        // findViewById, and every later use of these views checks for null.
        final View btnAction = idAction != 0 ? findViewById(idAction) : null;
        final TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idInput != 0 ? (EditText) findViewById(idInput) : null;
        final CheckBox cbEnable = idEnable != 0 ? (CheckBox) findViewById(idEnable) : null;
        final View btnRetry = idRetry != 0 ? findViewById(idRetry) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;

        // This handler on the main looper lets the worker thread below hand its view updates back
        // to the UI thread, since views may only be touched there.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same private file that onResume reads, so the file name and the keys
        // last_type, last_mode and last_action_ts must stay matched in both places.
        final SharedPreferences prefs = getSharedPreferences("VipMapHelperActivity", MODE_PRIVATE);

        // onResume runs right after onCreate and rewrites this text when tv_status exists, so the
        // scene only shows until then.
        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // spinner options
        if (spType != null) {
            // Three fixed options. The click handler reads the chosen string back through
            // getSelectedItem.
            ArrayAdapter<String> a = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            a.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(a);
        }

        if (btnAction != null) {
            btnAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Missing views fall back to defaults: empty text, unchecked, and type
                        // "none". A null selected item also gives "none".
                        String text = etInput != null ? etInput.getText().toString() : "";
                        boolean checked = cbEnable != null && cbEnable.isChecked();
                        String sel = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                        String mode = "none";
                        // getCheckedRadioButtonId returns -1 when nothing is checked, and -1 is
                        // also used when the group is missing, so mode stays "none" unless rb_a or
                        // rb_b is checked.
                        int mid = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                        if (mid == idRadioA) mode = "A";
                        else if (mid == idRadioB) mode = "B";

                        // The checkbox picks the helper. Both helpers run on the UI thread before
                        // the status text changes, and an exception in either skips the rest of
                        // this handler.
                        if (checked) VipMapHelperActivity.this.refreshCoreManagerConfig();
                        else VipMapHelperActivity.this.processLocationSocketData();

                        if (tvStatus != null) tvStatus.setText("Action: " + text + " enable=" + checked + " type=" + sel + " mode=" + mode);
                        // The progress view is hidden only by the runnable posted below. The
                        // preferences write that follows uses apply, which updates the in-memory
                        // copy at once and writes to disk in the background.
                        if (progress != null) progress.setVisibility(View.VISIBLE);

                        // persist lightweight info
                        prefs.edit().putString("last_type", sel).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                        // simulate async work
                        new Thread(new Runnable() {
                            public void run() {
                                try {
                                    // The delay is 200 ms plus a random part. Math.random() is
                                    // below 1, so the cast part is 0 to 399, giving 200 to 599 ms;
                                    // for example, 0.5 gives 200 + 200 = 400 ms.
                                    Thread.sleep(200 + (int) (Math.random() * 400));
                                } catch (InterruptedException e) {
                                }
                                // This posts because the code runs on the worker thread. An
                                // interrupt only ends the sleep early; the post still happens.
                                mainHandler.post(new Runnable() {
                                    public void run() {
                                        if (tvStatus != null) tvStatus.setText("VipMapHelperActivity ready");
                                        if (progress != null) progress.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();

                    } catch (Exception ex) {
                        // Only the message is logged. The status and progress views keep whatever
                        // state the handler reached before the exception.
                        Log.w("VipMapHelperActivity", "Action failed: " + ex.getMessage());
                    }
                }
            });
        }

        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    try {
                        // Unlike the action button, this always runs processLocationSocketData,
                        // ignoring the checkbox, and saves nothing to the preferences.
                        VipMapHelperActivity.this.processLocationSocketData();
                        if (tvStatus != null)
                            tvStatus.setText("Retry");
                    } catch (Exception ex) {
                        Log.w("VipMapHelperActivity", "Retry failed: " + ex.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Runs after onCreate and on every return to the screen. It repeats refreshCoreManagerConfig,
     * then looks tv_status up again by name because the reference in onCreate was a local
     * variable.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // ensure runtime state refresh
            refreshCoreManagerConfig();
            // restore last action info and update UI
            SharedPreferences prefs = getSharedPreferences("VipMapHelperActivity", MODE_PRIVATE);
            // last_action_ts stays 0 until the action button has been pressed once, and that value
            // selects the "idle" text. Otherwise a saved type beta with mode A shows as
            // "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            Resources res = getResources();
            int idStatus = res.getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idStatus != 0 ? (TextView) findViewById(idStatus) : null;
            if (tvStatus != null) {
                if (ts > 0) tvStatus.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                else tvStatus.setText("idle");
            }
        } catch (Exception ex) {
            Log.w("VipMapHelperActivity", "onResume action failed: " + ex.getMessage());
        }
    }
}
