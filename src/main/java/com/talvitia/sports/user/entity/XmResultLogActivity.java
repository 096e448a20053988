/*
 * Shows a result-log screen whose layout and widgets are looked up by resource name at runtime, so
 * a missing resource leaves its step skipped or logged instead of stopping the screen. onCreate
 * sets the layout and runs thirteen private helper sequences, each of which builds its own fresh
 * entity objects. It then wires an action button and a retry button. The action button reads the
 * form widgets, runs one helper, writes the status line, shows the progress view and stores type,
 * mode and time in shared preferences, then hides the progress again on the main thread after a
 * random delay. onResume reruns one helper and rebuilds the status line from those stored values.
 */
package com.talvitia.sports.user.entity;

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
 * XmResultLogActivity - resolves its layout and views by name and remembers the last action in shared preferences.
 */
public class XmResultLogActivity extends Activity {
    /**
     * Builds a CoreListEntity and a GenChatEntity and calls init on each before any other call,
     * then runs a fixed sequence on each; both objects are local and dropped on return. It is
     * called from onCreate, from the action button when the checkbox is ticked, and from every
     * onResume, so a first launch runs it in onCreate and again in onResume.
     */
    private void loadListNetworkList() {
        CoreListEntity e = new CoreListEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.flushProfileA();
        e.flushChartA();
        e.flushChatA();
        g.runImageRelay();
        g.runListBatch();
        g.idleTickC();
    }

    /**
     * Follows the same init-then-run pattern with a ProMatchEntity. It runs from onCreate, from
     * the action button when the checkbox is unticked or absent, and from the retry button.
     */
    private void renderPayUtilsList() {
        ProMatchEntity e = new ProMatchEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.refreshSettingsState();
        e.refreshMatchState();
        e.syncJsonData();
        g.runProfileBatch();
        g.runHelperBatch();
        g.runImageRelay();
        g.idleTickI();
    }

    /**
     * This helper and the ones below it, apart from the two above, are called only from onCreate,
     * once per activity instance.
     */
    private void fetchPrivacyContactInfo() {
        GenHelperData e = new GenHelperData();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.runMatchHelperChain();
        e.runAuxLeaf();
        e.runViewHelperCycle();
        g.runHelperRelay();
        g.runDeviceBatch();
        g.runNetworkBatch();
        g.idleTickA();
    }

    private void applyJsonModelCache() {
        ProMatchEntity e = new ProMatchEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.syncCacheData();
        e.refreshLayoutState();
        e.syncSettingData();
        g.runBaseRelay();
        g.runSettingRelay();
    }

    private void buildDetailAboutStatus() {
        AppStyleEntity e = new AppStyleEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.waitRounds();
        e.runBaseRounds();
        e.runChartRounds();
        e.runSettingRounds();
        e.runEditRounds();
        g.runPayBatch();
        g.runSettingImageRelay();
        g.idleTickH();
        g.runDeviceBatch();
    }

    private void buildModelListList() {
        ModSessionEntity e = new ModSessionEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.idleC();
        e.idleA();
        e.relayViewFromClient();
        g.runProfileRelay();
        g.runNotifyBatch();
        g.runStyleBatch();
        g.runSyncPass();
    }

    private void processComponentMainCache() {
        VipEditEntity e = new VipEditEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.syncSettingsTwice();
        e.syncNetworkChain();
        e.syncHelperTwice();
        e.idleTick();
        e.syncLayoutTwice();
        e.syncModelPair();
        g.runModelRelay();
        g.idleTickG();
    }

    private void startJsonServerConfig() {
        ProSettingEntity e = new ProSettingEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.refreshContactOnce();
        e.refreshListOnce();
        e.flushFeedback();
        g.runStyleBatch();
        g.runDeviceBatch();
        g.idleTickI();
    }

    private void attachChartSplashDetail() {
        VipSplashEntity e = new VipSplashEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.forwardDeviceJn();
        e.idleWait();
        e.callCameraBase();
        e.flushProfileExt();
        e.idleStop();
        e.pingGenHelper();
        g.runHelperBatch();
        g.runDeviceBatch();
        g.runWarmupCycle();
        g.runSplashBatch();
    }

    /**
     * onCreate calls this last, after renderHtmlThemeList.
     */
    private void fetchDetailCommonInfo() {
        ModSessionEntity e = new ModSessionEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.relaySettingFromDevice();
        e.relayDetailOnce();
        e.selfRecurseSettings();
        e.relayEditOnce();
        e.relayViewFromClient();
        g.runDeviceBatch();
        g.runRelayPass();
        g.runSplashBatch();
        g.runSettingImageRelay();
    }

    /**
     * onCreate calls this after buildWidgetConfigDetail, not in the order the helpers are
     * declared.
     */
    private void createFileNetworkStatus() {
        ProMatchEntity e = new ProMatchEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.pollViewData();
        e.syncJsonData();
        e.syncSettingData();
        g.runListBatch();
        g.runChatRelay();
    }

    private void buildWidgetConfigDetail() {
        GenNotifyEntity e = new GenNotifyEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.emptyTick();
        e.deviceRoute();
        e.settleRoute();
        e.vipRoute();
        e.triggerCameraRoute();
        g.idleTickD();
        g.idleTickB();
    }

    private void renderHtmlThemeList() {
        ProPayEntity e = new ProPayEntity();
        GenChatEntity g = new GenChatEntity();
        e.init();
        g.init();
        e.runCameraPayCycle();
        e.runModelFeedbackCycle();
        e.idlePayCycle();
        e.runChatSync();
        e.runDevicePayCycle();
        e.runCameraProfileCycle();
        g.runImageBatch();
        g.runNetworkBatch();
        g.idleTickH();
        g.idleTickG();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then has no content,
        // and the later lookups are each guarded by a non-zero id and a non-null view.
        int layoutId = getResources().getIdentifier("xm_activity_result_log", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("XmResultLogActivity", "Layout not found: xm_activity_result_log");
        }
        // The value stays null when there is no intent or the extra is absent, and null is shown
        // as "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmResultLogActivity", "XmResultLogActivity created, scene=" + (scene == null ? "default" : scene));
        // These run in this fixed order before any widget is wired, so every entity sequence has
        // finished before the buttons can be pressed.
        loadListNetworkList();
        renderPayUtilsList();
        fetchPrivacyContactInfo();
        applyJsonModelCache();
        buildDetailAboutStatus();
        buildModelListList();
        processComponentMainCache();
        startJsonServerConfig();
        attachChartSplashDetail();
        buildWidgetConfigDetail();
        createFileNetworkStatus();
        renderHtmlThemeList();
        fetchDetailCommonInfo();

        // Each id is 0 when the layout has no view of that name; a 0 id skips its widget below.
        int btnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int btnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progress = getResources().getIdentifier("progress_loading", "id", getPackageName());

        int etInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int spType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbA and rbB are only compared with the checked radio button id. No radio button checked,
        // or no group, gives -1, so the mode stays "none" unless one of them matches.
        int rbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes that the view with that id is of the named widget type; a view of
        // another type would make the cast throw here in onCreate.
        final View progressView = (progress != 0) ? findViewById(progress) : null;
        TextView tvView = (tvStatus != 0) ? (TextView) findViewById(tvStatus) : null;
        final TextView tv = tvView;

        final EditText et = (etInput != 0) ? (EditText) findViewById(etInput) : null;
        final CheckBox cb = (cbEnable != 0) ? (CheckBox) findViewById(cbEnable) : null;
        final Spinner sp = (spType != 0) ? (Spinner) findViewById(spType) : null;
        final RadioGroup rg = (rgMode != 0) ? (RadioGroup) findViewById(rgMode) : null;
        // Posts work back to the main thread, because the reset below runs on a background thread
        // and views must be changed on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same private preferences file that onResume reads, so the keys written on
        // each action are shown on the next resume.
        final SharedPreferences prefs = getSharedPreferences("XmResultLogActivity", MODE_PRIVATE);

        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }

        if (sp != null) {
            // Offers three fixed entries; the selected one's toString becomes the "type" stored on
            // each action.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (btnAction != 0) {
            View view = findViewById(btnAction);
            if (view != null) {
                // These final copies are what the anonymous listener captures.
                final TextView fTv = tv;
                final View fProgress = progressView;
                final EditText fEt = et;
                final CheckBox fCb = cb;
                final Spinner fSp = sp;
                final RadioGroup fRg = rg;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // A missing EditText gives an empty input, and a missing CheckBox
                            // counts as unticked.
                            String input = (fEt != null) ? fEt.getText().toString() : "";
                            boolean enabled = (fCb != null) && fCb.isChecked();
                            String type = "none";
                            if (fSp != null && fSp.getSelectedItem() != null) {
                                type = fSp.getSelectedItem().toString();
                            }
                            String mode = "none";
                            int checked = (fRg != null) ? fRg.getCheckedRadioButtonId() : -1;
                            if (checked == rbA) {
                                mode = "A";
                            } else if (checked == rbB) {
                                mode = "B";
                            }

                            // The checkbox alone picks which helper runs: ticked runs
                            // loadListNetworkList, anything else runs renderPayUtilsList.
                            if (enabled) {
                                loadListNetworkList();
                            } else {
                                renderPayUtilsList();
                            }
                            if (fTv != null) {
                                // With input "hi", a ticked box, "beta" selected and rb_a checked,
                                // this shows "Action: hi enable=true type=beta mode=A".
                                fTv.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }
                            // Only type, mode and the time in milliseconds are saved; the input
                            // text and the checkbox state are not. apply writes in the background
                            // without blocking the click.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Reset the status after a short random delay
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the added part is 0 to 399
                                        // and the wait runs from 200 to 599 ms. An interrupt is
                                        // swallowed and the reset simply happens earlier.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The reset text and the hidden progress view replace whatever
                                    // the click wrote, so the action message is visible only
                                    // during the delay.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fTv != null) {
                                                fTv.setText("XmResultLogActivity ready");
                                            }
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception thrown while handling the click is logged as a warning
                            // and the click is dropped; the background reset runs later and is
                            // outside this catch.
                            Log.w("XmResultLogActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns renderPayUtilsList and sets the status to "Retry". It does not touch
        // preferences or the progress view.
        if (btnRetry != 0) {
            View view = findViewById(btnRetry);
            if (view != null) {
                final TextView fTv = tv;
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            renderPayUtilsList();
                            if (fTv != null) {
                                fTv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmResultLogActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also follows onCreate, so on first launch the scene text set in onCreate is
        // replaced right away whenever tv_status exists.
        super.onResume();
        try {
            loadListNetworkList();
            SharedPreferences prefs = getSharedPreferences("XmResultLogActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action has been saved, is what selects the
            // "idle" text below.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int tvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            if (tvStatus != 0) {
                TextView tv = (TextView) findViewById(tvStatus);
                if (tv != null) {
                    if (ts > 0) {
                        // After an action with "beta" and mode "A", this shows "last=" followed by
                        // that action's epoch milliseconds, then " type=beta mode=A".
                        tv.setText("last=" + ts + " type=" + type + " mode=" + mode);
                    } else {
                        tv.setText("idle");
                    }
                }
            }
        } catch (Exception e) {
            // Failures here, including one from loadListNetworkList, are logged and do not stop
            // the resume.
            Log.w("XmResultLogActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
