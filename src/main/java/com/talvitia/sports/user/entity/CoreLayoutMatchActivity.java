/*
 * Shows a screen whose layout and views are found by resource name at run time, so any missing
 * resource leaves its widget reference null and each later use checks for that. onCreate runs
 * fourteen setup helpers in a fixed order, and each one builds a fresh pair of entity objects,
 * calls init on both and then a fixed series of their methods. The action button reads the
 * optional input, checkbox, spinner and radio group, reruns one helper, shows a summary and saves
 * the last type, mode and time in SharedPreferences. A background thread then restores a ready
 * status through a main-thread Handler, and onResume shows the saved values.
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
 * A resource name that is not found gives id 0, and findViewById is never called with it, so the
 * matching local stays null.
 */
public class CoreLayoutMatchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // load layout by resource name; only logs when it is missing
        int layoutId = getResources().getIdentifier("core_activity_layout_match", "layout", getPackageName());
        // getIdentifier returns 0 when no layout has this name. No content view is set then, so
        // every findViewById below returns null and no listener is attached.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreLayoutMatchActivity", "Layout not found: core_activity_layout_match");
        }

        // scene stays null when there is no intent or no "scene" extra, and both the log line and
        // the status text then show "default".
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        Log.d("CoreLayoutMatchActivity", "CoreLayoutMatchActivity created, scene=" + (scene == null ? "default" : scene));

        // These helpers run one after another on the main thread before any widget is wired, so
        // the time they take delays the first frame.
        this.fetchPlayerEditDetail();
        this.fetchHelperClientStatus();
        this.initReportMediaConfig();
        this.buildMessageSensorConfig();
        this.createContactTeamDetail();
        this.refreshBrowserPayConfig();
        this.startUserGraphList();
        this.bindAdapterModelDetail();
        this.initGuideOrderEntity();
        this.loadResultMatchInfo();
        this.updateClientLogStatus();
        this.applyTermsChartCache();
        this.prepareGraphWidgetConfig();
        this.bindXmlFontEntity();

        // wire simple UI elements if present (btn_action, tv_status, progress_loading)
        final int BTN_ACTION = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int PROGRESS = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int EDITTEXT_INPUT = getResources().getIdentifier("et_input", "id", getPackageName());
        final int CHECKBOX_FLAG = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int BTN_RETRY = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int SPINNER_TYPE = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int RADIOGROUP_MODE = getResources().getIdentifier("rg_mode", "id", getPackageName());
        final int RADIO_A = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int RADIO_B = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the id belongs to a view of that widget type. Any other type throws
        // ClassCastException here, outside any try block.
        final TextView tv = TV_STATUS != 0 ? (TextView) findViewById(TV_STATUS) : null;
        final View progress = PROGRESS != 0 ? findViewById(PROGRESS) : null;
        final EditText et = EDITTEXT_INPUT != 0 ? (EditText) findViewById(EDITTEXT_INPUT) : null;
        final CheckBox cb = CHECKBOX_FLAG != 0 ? (CheckBox) findViewById(CHECKBOX_FLAG) : null;
        final Spinner spType = SPINNER_TYPE != 0 ? (Spinner) findViewById(SPINNER_TYPE) : null;
        final RadioGroup rgMode = RADIOGROUP_MODE != 0 ? (RadioGroup) findViewById(RADIOGROUP_MODE) : null;

        // The click handler's worker thread must not touch views, so it posts its UI updates to
        // this Handler, which runs them on the main thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // last action state is persisted in SharedPreferences
        SharedPreferences sp = getSharedPreferences("CoreLayoutMatchActivity", MODE_PRIVATE);

        // This initial text lasts only until onResume, which runs after onCreate and replaces it
        // with either "idle" or the saved state.
        if (tv != null) tv.setText(scene == null ? "default" : scene);

        // init spinner adapter for type selection (alpha/beta/gamma)
        if (spType != null) {
            // getSelectedItem returns one of these strings, and that string is what gets saved as
            // last_type.
            String[] items = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> ad = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, items);
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        // attach listeners if button exists
        if (BTN_ACTION != 0) {
            View btn = findViewById(BTN_ACTION);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Example: input "abc", checkbox checked, "beta" selected and rb_a
                            // checked give the status "Action: abc enable=true type=beta mode=A".
                            String txt = et != null ? et.getText().toString() : "";
                            boolean flag = cb != null && cb.isChecked();
                            // Without a spinner, or with no selected item, the type is "none", and
                            // "none" is also the value saved.
                            String typeSel = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            String modeSel = "none";
                            // An absent radio group gives -1. A group with nothing checked returns
                            // -1, which matches neither button, so mode stays "none".
                            int cid = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (cid == RADIO_A) modeSel = "A"; else if (cid == RADIO_B) modeSel = "B";
                            // the checkbox picks which chain to run
                            if (flag) {
                                // The chosen helper runs synchronously inside the click, so the
                                // status text below changes only after it returns.
                                CoreLayoutMatchActivity.this.fetchPlayerEditDetail();
                            } else {
                                CoreLayoutMatchActivity.this.fetchHelperClientStatus();
                            }
                            if (tv != null) tv.setText("Action: " + txt + " enable=" + flag + " type=" + typeSel + " mode=" + modeSel);
                            // A second click before the first delay ends starts another thread.
                            // Whichever thread finishes first hides the progress view and sets the
                            // ready text, even while the others are still waiting.
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // persist last action minimal
                            sp.edit().putString("last_type", typeSel).putString("last_mode", modeSel).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // simulate async work then restore
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random is in [0, 1), so the delay ranges from 200 to
                                    // 599 ms. An interrupt is swallowed, and the post below still
                                    // runs.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    // tv and progress belong to the main thread, so they are
                                    // updated only inside this posted Runnable.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // This replaces the "Action: ..." summary, so the
                                            // summary stays visible only for the length of the
                                            // random delay.
                                            if (tv != null) tv.setText("CoreLayoutMatchActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only what the click body throws synchronously,
                            // including failures inside the helper chain. Exceptions on the worker
                            // thread do not reach it.
                            Log.w("CoreLayoutMatchActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // wire retry button
        if (BTN_RETRY != 0) {
            // Retry always runs fetchHelperClientStatus, whatever state the checkbox is in.
            View r = findViewById(BTN_RETRY);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            CoreLayoutMatchActivity.this.fetchHelperClientStatus();
                            // The text changes only if the helper returns normally. If it throws,
                            // the status keeps its old text and a warning is logged.
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("CoreLayoutMatchActivity", "Retry failed: " + e.getMessage());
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
            // onResume also runs right after onCreate, so on a first start fetchPlayerEditDetail
            // runs twice: once in onCreate and once here.
            this.fetchPlayerEditDetail();
            // show last action state if any
            SharedPreferences sp = getSharedPreferences("CoreLayoutMatchActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action was ever saved and gives "idle". Example: saved
            // type "gamma" and mode "B" give "last=<ts> type=gamma mode=B".
            long ts = sp.getLong("last_action_ts", 0);
            String lt = sp.getString("last_type", "");
            String lm = sp.getString("last_mode", "");
            // The view id is looked up again because onCreate kept its view references in locals,
            // not in fields.
            int TV_STATUS = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvRestore = TV_STATUS != 0 ? (TextView) findViewById(TV_STATUS) : null;
            if (tvRestore != null) {
                String txt = ts > 0 ? "last=" + ts + " type=" + lt + " mode=" + lm : "idle";
                tvRestore.setText(txt);
            }
        } catch (Exception e) {
            Log.w("CoreLayoutMatchActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Both objects are locals, so whatever state they build is dropped on return. This helper also
     * runs from onResume and from the action button when the checkbox is checked.
     */
    private void fetchPlayerEditDetail() {
        GenHelperData entity = new GenHelperData();
        GenChatEntity chat = new GenChatEntity();
        // Every helper calls init on both objects before any other method, and the rest follow in
        // a fixed order.
        entity.init();
        chat.init();
        entity.runExtProfileChain();
        entity.runFeedbackHelperCycle();
        entity.runMatchHelperChain();
        entity.runModelJsonCycle();
        chat.runHelperBatch();
        chat.runDeviceBatch();
        chat.idleTickF();
    }

    /**
     * Besides running once from onCreate, this helper is run by the retry button and by the action
     * button when the checkbox is clear.
     */
    private void fetchHelperClientStatus() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.loadProPayChat();
        entity.refreshCameraBase();
        entity.syncChatMessages();
        chat.runChatRelay();
        chat.idleTickC();
    }

    private void initReportMediaConfig() {
        AppThemeEntity entity = new AppThemeEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.chainVipEdit();
        entity.refreshGridData();
        entity.chainGridSequence();
        entity.chainCoreList();
        entity.refreshAuxSettings();
        entity.chainGridA5();
        chat.runSettingImageRelay();
        chat.runDeviceBatch();
        chat.runSyncPass();
    }

    private void buildMessageSensorConfig() {
        ProProfileData entity = new ProProfileData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.pauseBriefly();
        entity.runAuxSettingsPass();
        entity.refreshProfileState();
        chat.runNetworkBatch();
        chat.idleTickD();
        chat.runPayBatch();
    }

    private void createContactTeamDetail() {
        ProSettingEntity entity = new ProSettingEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.prepareSettings();
        entity.idleLoop();
        entity.syncClientOnce();
        entity.refreshListTwice();
        entity.waitBrief();
        entity.idleTwice();
        chat.idleTickG();
        chat.runProfileBatch();
    }

    private void refreshBrowserPayConfig() {
        VipProfileData entity = new VipProfileData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.chainProfileNetwork();
        entity.refreshJsonPair();
        entity.recurseAppState();
        entity.chainViewJson();
        entity.idleLoop();
        entity.chainFeedbackSession();
        chat.runDeviceBatch();
        chat.runHelperBatch();
        chat.runProfileRelay();
        chat.runCameraBatch();
    }

    private void startUserGraphList() {
        // startUserGraphList and bindAdapterModelDetail each create their own CoreGridData, so
        // they share no instance state.
        CoreGridData entity = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.runAppSequence();
        entity.idleD();
        entity.recurseListSequence();
        entity.runSplashSequence();
        chat.idleTickH();
        chat.runProfileBatch();
    }

    private void bindAdapterModelDetail() {
        CoreGridData entity = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.runAdapterSequenceB();
        entity.idleC();
        entity.runThemeSequenceB();
        chat.runNetworkBatch();
        chat.runWarmupCycle();
        chat.runListBatch();
        chat.runDeviceBatch();
    }

    private void initGuideOrderEntity() {
        CoreAppEntity entity = new CoreAppEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.runMatchCheckTwice();
        entity.runContactChain();
        entity.runListChain();
        entity.runListSyncChain();
        chat.runAdapterBatch();
        chat.idleTickC();
    }

    private void loadResultMatchInfo() {
        AuxSettingData entity = new AuxSettingData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.runCoreListChainAlt();
        entity.runCameraChainTwice();
        entity.runModelChainTwice();
        entity.idleLoopFourB();
        entity.runJsonChain();
        chat.runSettingImageRelay();
        chat.idleTickF();
        chat.runListBatch();
        chat.runAdapterBatch();
    }

    private void updateClientLogStatus() {
        // updateClientLogStatus uses a new ProSettingEntity, separate from the one in
        // createContactTeamDetail, and it runs refreshListTwice on it again.
        ProSettingEntity entity = new ProSettingEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.refreshListTwice();
        entity.refreshListOnce();
        entity.syncThemeSplash();
        entity.refreshProfileEditTwice();
        entity.refreshDeviceTwice();
        entity.pauseFiveLoops();
        chat.runSplashRelay();
        chat.runChatRelay();
        chat.runProfileBatch();
        chat.runImageRelay();
    }

    private void applyTermsChartCache() {
        AppStyleEntity entity = new AppStyleEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.waitRounds();
        entity.runAdapterRounds();
        entity.spinRounds();
        entity.runJsonRounds();
        entity.runBaseRounds();
        chat.runSyncPass();
        chat.runStyleBatch();
        chat.runRelayPass();
    }

    private void prepareGraphWidgetConfig() {
        ProLayoutData entity = new ProLayoutData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.syncViewData();
        entity.idleChatStep();
        entity.pollCameraState();
        entity.cycleBaseRecords();
        chat.runListBatch();
        chat.idleTickD();
        chat.runHelperRelay();
        chat.runBaseRelay();
    }

    private void bindXmlFontEntity() {
        // bindXmlFontEntity uses the same two classes as fetchPlayerEditDetail but calls a
        // different set of their methods.
        GenHelperData entity = new GenHelperData();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.runAuxUxChain();
        entity.runNotifyCycle();
        entity.runSettingLeafB();
        chat.idleTickG();
        chat.runDeviceBatch();
        chat.idleTickI();
    }
}
