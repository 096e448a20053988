/*
 * Sets up a screen whose layout and widgets are looked up by resource name at run time, so a
 * missing layout or widget only skips the code that needs it. onCreate first runs fifteen private
 * helper routines in a fixed order; each builds fresh helper objects and calls a fixed sequence on
 * them. It then wires an action button and a retry button. The action button reads the form, runs
 * one of two helpers, stores the choice in SharedPreferences and shows a busy state that a
 * background thread clears. onResume reads those preferences back into the status text.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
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
 * Reads an optional "scene" string extra and keeps no fields, so every value the click handlers
 * need is captured in final locals inside onCreate.
 */
public class VipApiModelActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name, so the content view is set only on
        // a real id and otherwise only an error is logged.
        int layoutId = getResources().getIdentifier("vip_activity_api_model", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("VipApiModelActivity", "Layout not found: vip_activity_api_model");
        }
        // The scene stays null when there is no intent or no "scene" extra, and the status text
        // then reads "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("VipApiModelActivity", "VipApiModelActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run synchronously on the main thread before any view is wired, in this
        // order; an exception from any of them is not caught here and ends onCreate.
        initSensorUserDetail();
        buildListHtmlList();
        initMatchExtensionStatus();
        prepareLogContactList();
        processVideoEntityEntity();
        updateTextSearchEntity();
        updateBrowserGraphConfig();
        buildHelpAudioStatus();
        createHelpSortInfo();
        renderFilterSystemConfig();
        applyEntityClientConfig();
        refreshDeviceReportEntity();
        updateThemeServerList();
        attachHtmlModuleEntity();
        fetchManagerSortCache();
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Every widget is guarded twice: its id must be nonzero and the view found must be
        // non-null, so later code checks each reference against null instead of failing.
        final TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        final CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = spId != 0 ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = rgId != 0 ? (RadioGroup) findViewById(rgId) : null;
        // Posting through a handler on the main looper lets the worker thread started by the
        // action button update views, which must only be touched on the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same preferences file is opened again in onResume; the action button writes
        // last_type, last_mode and last_action_ts, and onResume reads them.
        final android.content.SharedPreferences sp = getSharedPreferences("VipApiModelActivity", MODE_PRIVATE);
        if (tv != null) {
            // onResume runs after onCreate on every launch, so this text is replaced almost at
            // once by the "last=…" or "idle" text that onResume sets.
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // With this adapter set, the spinner starts on "alpha", so the click handler only
            // falls back to "none" when the spinner widget is absent.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnId != 0) {
            View btnAction = findViewById(btnId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The whole handler sits in a try block, so an exception from the form
                        // reads, the helper chain or the preference write is logged as a warning
                        // and does not crash the screen.
                        try {
                            String input = et != null ? et.getText().toString() : "";
                            boolean enable = cb != null && cb.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1
                            // also stands in when the group is absent; a missing radio id is 0, so
                            // neither case matches and mode stays "none". Example: rb_b checked
                            // gives mode "B".
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checked == rbAId) {
                                mode = "A";
                            } else if (checked == rbBId) {
                                mode = "B";
                            }
                            // The checkbox picks the helper chain: checked runs the same sequence
                            // that onCreate and onResume run, unchecked runs the one the retry
                            // button also uses.
                            if (enable) {
                                initSensorUserDetail();
                            } else {
                                buildListHtmlList();
                            }

                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply() writes the preferences asynchronously; the timestamp is the
                            // value onResume uses to tell an earlier action (greater than 0) from
                            // none (the default 0).
                            sp.edit().putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis()).apply();

                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so the cast gives 0 to 399
                                        // and the pause lasts 200 to 599 ms; an interrupt only
                                        // ends the pause early, and the reset is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The reset runs on the main thread and always puts back the
                                    // "ready" text and hides the progress view, whatever text was
                                    // shown before.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("VipApiModelActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("VipApiModelActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (btnRetryId != 0) {
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry runs only the list helper chain and sets the status text; it
                            // leaves the progress view and the stored preferences unchanged.
                            buildListHtmlList();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("VipApiModelActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Each helper routine below follows one pattern: create a new object of one class plus a new
     * GenChatEntity, call init() on both, then call a fixed list of methods. The objects are
     * discarded on return, so their instance fields start fresh on every call. This routine also
     * runs from onResume and from the action button when the checkbox is checked.
     */
    private void initSensorUserDetail() {
        ModJsonEntity a = new ModJsonEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.relayEditTwice();
        a.relaySettingFromSession();
        a.relayAppFromNotify();
        a.relaySettingFromView();
        a.relayBaseFromMatch();
        a.relayDeviceFromModelTwo();
        b.runSplashBatch();
        b.runSplashRelay();
        b.runNotifyBatch();
        b.runNetworkBatch();
    }

    /**
     * Also run by the retry button and by the action button when the checkbox is unchecked, so it
     * can run many times in a session.
     */
    private void buildListHtmlList() {
        ProPayEntity a = new ProPayEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.runCameraSync();
        a.runVipProfileQuery();
        a.runCoreQuery();
        a.runNotifyPayCycle();
        b.idleTickB();
        b.runModelRelay();
        b.runSplashRelay();
    }

    private void initMatchExtensionStatus() {
        ExtNetworkData a = new ExtNetworkData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.reloadAdapterState();
        a.refreshViewState();
        a.runSyncRound();
        a.syncDeviceRound();
        a.applySettingRound();
        b.idleTickG();
        b.runCameraBatch();
        b.runSettingRelay();
        b.runAdapterBatch();
    }

    private void prepareLogContactList() {
        BaseCameraEntity a = new BaseCameraEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.emptyStep8();
        a.refreshChartData();
        a.loadAuxSettings();
        a.syncModContact();
        b.runSettingRelay();
        b.runSettingImageRelay();
        b.idleTickD();
        b.runProfileBatch();
    }

    private void processVideoEntityEntity() {
        AuxSettingData a = new AuxSettingData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.runXmProfileChain();
        a.runPayChainTwice();
        a.runSettingChainQuad();
        a.idleLoopThreeB();
        b.runSettingRelay();
        b.idleTickE();
    }

    /**
     * Shares AuxSettingData with three other routines, but each routine creates its own instance,
     * so they share no instance state.
     */
    private void updateTextSearchEntity() {
        AuxSettingData a = new AuxSettingData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.runCameraChainTwice();
        a.runSplashChainAlt();
        a.runSearchChain();
        b.runSettingRelay();
        b.idleTickH();
        b.runRelayPass();
        b.idleTickE();
    }

    private void updateBrowserGraphConfig() {
        AuxSettingData a = new AuxSettingData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.runHelperChainTwice();
        a.runStyleChain();
        a.idleLoopFour();
        b.idleTickC();
        b.idleTickH();
        b.runImageRelay();
        b.runSettingRelay();
    }

    private void buildHelpAudioStatus() {
        ExtNetworkData a = new ExtNetworkData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.waitBriefly();
        a.bridgeCameraDevice();
        a.dispatchCameraRound();
        a.refreshSettingCache();
        b.idleTickB();
        b.runAdapterBatch();
        b.idleTickC();
        b.runImageBatch();
    }

    private void createHelpSortInfo() {
        ModContactEntity a = new ModContactEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.recurseModJson();
        a.updateModSession();
        a.dispatchGenChat();
        a.flushVipEditState();
        a.flushProModel();
        b.runSplashRelay();
        b.runWarmupCycle();
        b.runNotifyBatch();
        b.runBaseRelay();
    }

    private void renderFilterSystemConfig() {
        GenHelperData a = new GenHelperData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.runFilterLeaf();
        a.runSystemLeaf();
        a.runAuxLeaf();
        a.runNotifyCycle();
        b.idleTickD();
        b.runSyncPass();
    }

    private void applyEntityClientConfig() {
        XmViewData a = new XmViewData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.refreshAuxVf();
        a.refreshChatPair();
        a.refreshImageM();
        b.runListBatch();
        b.runImageBatch();
        b.runRelayPass();
        b.idleTickA();
    }

    private void refreshDeviceReportEntity() {
        CoreListEntity a = new CoreListEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.flushViewB();
        a.flushChatA();
        a.flushImageB();
        a.flushSettingA();
        b.runProfileRelay();
        b.runSplashRelay();
    }

    private void updateThemeServerList() {
        AuxSettingData a = new AuxSettingData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.runModBaseChain();
        a.runSplashChainAlt();
        a.runModelChainTwice();
        a.runSplashChainTwice();
        b.runHelperBatch();
        b.runChatRelay();
    }

    private void attachHtmlModuleEntity() {
        CoreGridData a = new CoreGridData();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.idleE();
        a.runSplashSequenceB();
        a.idleF();
        a.runViewSequence();
        a.runModelSequenceC();
        b.idleTickB();
        b.idleTickD();
        b.runImageRelay();
    }

    /**
     * Last of the helper routines onCreate runs before the view wiring.
     */
    private void fetchManagerSortCache() {
        AppStyleEntity a = new AppStyleEntity();
        GenChatEntity b = new GenChatEntity();
        a.init();
        b.init();
        a.runProfileRounds();
        a.spinRounds();
        a.waitRounds();
        a.runSortRounds();
        b.idleTickE();
        b.runPayBatch();
        b.runStyleBatch();
        b.runCameraBatch();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also wrapped in try, so an exception from the helper chain or the view lookup is logged
        // and resume goes on.
        try {
            // Runs on every resume, so on first launch this chain runs twice: once from onCreate
            // and once here.
            initSensorUserDetail();
            android.content.SharedPreferences sp = getSharedPreferences("VipApiModelActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String t = sp.getString("last_type", "");
            String m = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate holds it only in a local
            // variable.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // Example: after an action with "beta" chosen and rb_a checked, this shows
                // "last=<epoch millis> type=beta mode=A"; before any action the stored timestamp
                // is 0 and "idle" is shown.
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle");
            }
        } catch (Exception e) {
            Log.w("VipApiModelActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
