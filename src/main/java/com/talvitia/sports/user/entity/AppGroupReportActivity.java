/*
 * Builds a screen whose layout and views are all resolved by name at runtime, so any of them may
 * be missing and each use is null-guarded. onCreate runs eight setup helpers in a fixed order and
 * then wires an action button and a retry button. The action button reads the form and runs one of
 * two helpers, chosen by the checkbox. It then shows a summary and stores type, mode and a
 * timestamp in private preferences. It also shows a progress view that a background thread hides
 * after a short random delay. onResume reads the stored values back into the status text.
 */
package com.talvitia.sports.user.entity;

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

public class AppGroupReportActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; then no content view is set
        // and only an error is logged, and the null checks below let onCreate carry on.
        int layoutId = getResources().getIdentifier("app_activity_group_report", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("AppGroupReportActivity", "Layout not found: " + "app_activity_group_report");

        // A missing intent or missing extra both leave scene null, which is shown as "default".
        final String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("AppGroupReportActivity", "AppGroupReportActivity created, scene=" + (scene != null ? scene : "default"));

        // These run synchronously on the main thread before any view is wired. Each helper creates
        // its own new instances of the classes it uses.
        startStyleLocationData();
        initInfoEntityCache();
        initSortDeviceDetail();
        applySplashSystemList();
        refreshProfileMatchConfig();
        updateUserStyleCache();
        syncUtilsDeviceConfig();
        initWebThemeEntity();

        // Views are looked up by name so the layout may omit any of them
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // The casts assume each named id belongs to a view of that type. Another view type under
        // the same name throws ClassCastException here, outside any try block.
        TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner sp = spId != 0 ? (Spinner) findViewById(spId) : null;
        RadioGroup rg = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;

        // Posting through a main-looper Handler lets the worker thread below change views, which
        // must only be touched on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads back this same file and its keys last_type, last_mode and last_action_ts.
        final SharedPreferences prefs = getSharedPreferences("AppGroupReportActivity", Context.MODE_PRIVATE);
        if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
        if (sp != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btn = findViewById(btnId);
            if (btn != null) {
                final EditText etRef = et;
                final CheckBox cbRef = cb;
                final Spinner spRef = sp;
                final RadioGroup rgRef = rg;
                final TextView tvRef = tvStatus;
                final View progressRef = progress;
                btn.setOnClickListener(v -> {
                    try {
                        // Example: input "x", box ticked, spinner on "beta" and rb_a checked give
                        // "Action: x enable=true type=beta mode=A".
                        String inputVal = etRef != null ? etRef.getText().toString() : "";
                        boolean checked = cbRef != null && cbRef.isChecked();
                        String type = spRef != null && spRef.getSelectedItem() != null ? spRef.getSelectedItem().toString() : "none";
                        // getCheckedRadioButtonId gives -1 when no button is checked, which maps
                        // to "none". A missing group gives -1 too.
                        int checkedId = rgRef != null ? rgRef.getCheckedRadioButtonId() : -1;
                        // rb_a is tested first. An id that was not found is 0, which never equals
                        // the -1 of an empty or missing group.
                        String mode = checkedId == rbAId ? "A" : (checkedId == rbBId ? "B" : "none");
                        if (checked) {
                            startStyleLocationData();
                        } else {
                            initInfoEntityCache();
                        }
                        if (tvRef != null) {
                            tvRef.setText("Action: " + inputVal + " enable=" + checked + " type=" + type + " mode=" + mode);
                        }
                        if (progressRef != null) progressRef.setVisibility(View.VISIBLE);
                        // apply() writes in the background. The millisecond timestamp is what
                        // onResume compares against 0.
                        prefs.edit().putString("last_type", type).putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis()).apply();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // The delay is 200 plus a random value in [0, 400), truncated
                                    // to 200–599 ms. Each click starts its own thread, so rapid
                                    // clicks each post a separate reset.
                                    Thread.sleep((int) (200 + Math.random() * 400));
                                } catch (InterruptedException e) {
                                    // ignore
                                }
                                // This reset runs even if the sleep was interrupted, because the
                                // exception is swallowed before the post.
                                mainHandler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (tvRef != null) tvRef.setText("AppGroupReportActivity ready");
                                        if (progressRef != null) progressRef.setVisibility(View.GONE);
                                    }
                                });
                            }
                        }).start();
                    } catch (Exception e) {
                        // Only the synchronous part is covered; an exception thrown on the worker
                        // thread is not caught here.
                        Log.w("AppGroupReportActivity", "Action failed: " + e.getMessage());
                    }
                });
            }
        }
        // Retry runs the same helper as an action with the box clear. It neither writes
        // preferences nor touches the progress view.
        if (retryId != 0) {
            View rb = findViewById(retryId);
            if (rb != null) {
                final TextView tvRef = tvStatus;
                rb.setOnClickListener(v -> {
                    try {
                            initInfoEntityCache();
                        if (tvRef != null) tvRef.setText("Retry");
                    } catch (Exception e) {
                        Log.w("AppGroupReportActivity", "Retry failed: " + e.getMessage());
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so on first display the scene text set there is at once
        // replaced by "idle" or the stored summary.
        super.onResume();
        try {
            // Together with the call in onCreate, this helper runs twice when the screen first
            // appears.
            startStyleLocationData();
            SharedPreferences prefs = getSharedPreferences("AppGroupReportActivity", Context.MODE_PRIVATE);
            // A stored timestamp of 0 (the default) means no action was ever saved, and the status
            // reads "idle". Otherwise it reads, for example, "last=<ms> type=beta mode=A".
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because the references found in onCreate were locals.
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = statusId != 0 ? (TextView) findViewById(statusId) : null;
            if (tvStatus != null) {
                tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            Log.w("AppGroupReportActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Every helper in this class follows one pattern. It creates two new objects, the second
     * always a GenChatEntity, calls init on each before anything else, and then calls a fixed
     * sequence of their methods.
     */
    private void startStyleLocationData() {
        CoreListEntity a = new CoreListEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.idleWaitA();
        a.idleWaitF();
        a.flushDeviceB();
        a.flushAdapterB();
        a.flushAdapterA();
        b.idleTickD();
        b.idleTickB();
        b.runImageBatch();

    }

    /**
     * Beyond onCreate, this also runs on each unchecked action click and on each retry click.
     */
    private void initInfoEntityCache() {
        ModSessionEntity a = new ModSessionEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.relayBaseFromAdapter();
        a.relayContactTwice();
        a.idleB();
        a.relayEditOnce();
        b.runProfileBatch();
        b.runPayBatch();
        b.runImageBatch();

    }

    /**
     * Called only from onCreate, once per created instance.
     */
    private void initSortDeviceDetail() {
        CoreAppEntity a = new CoreAppEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.spinEmptyOne();
        a.runAuxChain();
        a.runCameraChain();
        b.runImageBatch();
        b.idleTickH();
        b.runRelayPass();
        b.runModelRelay();

    }

    private void applySplashSystemList() {
        XmViewData a = new XmViewData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.idleLoopA();
        a.refreshCameraPair();
        a.refreshJsonPair();
        a.refreshSettingPair();
        b.idleTickD();
        b.runStyleBatch();
        b.runSplashRelay();

    }

    private void refreshProfileMatchConfig() {
        CoreAppEntity a = new CoreAppEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.runContactChain();
        a.runGenHelperChain();
        a.recurseGridLoad();
        b.runSyncPass();
        b.idleTickD();
        b.runSplashRelay();
        b.runHelperBatch();

    }

    private void updateUserStyleCache() {
        VipProfileData a = new VipProfileData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.chainModelGrid();
        a.chainAdapterCache();
        a.chainSessionImage();
        a.recurseAppState();
        a.chainFeedbackGrid();
        a.chainViewJson();
        b.idleTickH();
        b.idleTickD();

    }

    private void syncUtilsDeviceConfig() {
        ProPayEntity a = new ProPayEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.runJsonSessionCycle();
        a.runCameraPayCycle();
        a.refreshImageQuota();
        b.runModelRelay();
        b.runSplashBatch();
        b.runStyleBatch();

    }

    private void initWebThemeEntity() {
        CoreGridData a = new CoreGridData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();

        a.idleC();
        a.runModelSequenceB();
        a.runModelSequenceC();
        a.runAdapterSequenceC();
        b.idleTickD();
        b.runModelRelay();
        b.runImageBatch();
        b.runNotifyBatch();

    }

}
