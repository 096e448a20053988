/*
 * Screen that looks up its layout by name on creation and runs ten setup helpers, each driving a
 * fresh entity and a GenChatEntity through a fixed call sequence. It then wires whichever optional
 * views exist. The action button reads the text input, checkbox, spinner and radio group, reruns
 * one helper and shows a summary. It also saves the type, mode and time in private preferences and
 * shows progress until a background thread posts a reset to the main thread. onResume reruns one
 * helper and shows the last saved action. Any view may be missing, and every use of one is
 * null-checked.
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

public class ProPlayerChatActivity extends Activity {
    /**
     * Builds fresh CoreGridData and GenChatEntity objects on every call and runs init on both
     * before any step. onCreate, onResume and an action click with the checkbox ticked all call
     * it, so no object from an earlier run is reused.
     */
    private void setupResultGuideDetail() {
        CoreGridData data = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.runGridStep();
        data.runGridSync();
        data.runGridRefresh();
        data.runGridLoad();
        chat.runBuilderBatch();
        chat.runImageBatch();
        chat.runImageRelay();
        chat.runGuideBatch();
    }

    /**
     * The heaviest helper: runDeviceCycle alone reaches ProModelData.runFeedbackSync four times,
     * and runAdapterWriteCycle and runAdapterDataCycle add more. It runs on the main thread from
     * onCreate, from the retry button and from action clicks with the checkbox unticked.
     */
    private void loadBrowserEntityDetail() {
        ProModelData data = new ProModelData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.runStyleAdapterCycle();
        data.runJsonStyleCycle();
        data.runAdapterWriteCycle();
        data.runThemeCycle();
        data.runAdapterDataCycle();
        data.runDeviceCycle();
        chat.runProfileRelay();
        chat.runExtBatch();
    }

    private void startConfigWidgetDetail() {
        ProSettingEntity entity = new ProSettingEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.refreshConfig();
        entity.syncConfig();
        entity.refreshThemeTwice();
        entity.refreshChatsTwice();
        entity.syncSplashTwice();
        entity.syncClientOnce();
        chat.runNotifyRelay();
        chat.idleTickG();
    }

    private void startSystemFeedbackData() {
        XmDeviceEntity entity = new XmDeviceEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.refreshDeviceState();
        entity.loadDeviceInfo();
        entity.syncConfigFive();
        entity.syncDeviceState();
        chat.idleTickE();
        chat.idleTickI();
    }

    private void renderModelMainList() {
        BaseChatEntity entity = new BaseChatEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.syncZsSettings();
        entity.prepareAuthLa();
        entity.refreshChatState();
        chat.runChatRelay();
        chat.runDataBatch();
        chat.runWarmupBatch();
        chat.runSplashRelay();
    }

    private void attachSocketNotifyEntity() {
        AuxAdapterData data = new AuxAdapterData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.gridDataChain();
        data.prepareAppChain();
        data.runAdapterChain();
        data.settingBatChain();
        data.emptyMatchA();
        chat.runHelperRelay();
        chat.runAdapterBatch();
    }

    private void applyDataExtensionConfig() {
        ExtNetworkData data = new ExtNetworkData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.refreshViewState();
        data.applySettingRound();
        data.idleSpin();
        data.idleTick();
        chat.runChatRelay();
        chat.runProfileBatch();
    }

    private void refreshCacheMessageList() {
        ProMatchEntity entity = new ProMatchEntity();
        GenChatEntity chat = new GenChatEntity();
        entity.init();
        chat.init();
        entity.pollViewData();
        entity.syncNetworkData();
        entity.syncModelData();
        chat.runImageRelay();
        chat.runProfileRelay();
        chat.idleTickG();
    }

    private void syncJsonStyleData() {
        CoreGridData data = new CoreGridData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.runModelSequenceB();
        data.runAppSequenceB();
        data.runThemeSequenceB();
        data.runEditSequenceC();
        chat.runStyleRelay();
        chat.runSyncPass();
    }

    private void attachSystemPrivacyList() {
        XmViewData data = new XmViewData();
        GenChatEntity chat = new GenChatEntity();
        data.init();
        chat.init();
        data.refreshThemeSingle();
        data.refreshEditLa();
        data.refreshAuxIx();
        data.refreshFeedbackPair();
        data.refreshProfilePair();
        data.refreshCameraSingle();
        chat.runImageBatch();
        chat.runListBatch();
        chat.runProfileBatch();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier finds the layout by name and returns 0 when the package has none. In that
        // case no content view is set, findViewById finds nothing, and every null check below
        // skips its view.
        int layoutId = getResources().getIdentifier("pro_activity_player_chat", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProPlayerChatActivity", "Layout not found: pro_activity_player_chat");
        }
        // scene is null when the extra is absent, and both the log line and the status text then
        // show "default".
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProPlayerChatActivity", "ProPlayerChatActivity created, scene=" + (scene != null ? scene : "default"));

        // All ten helpers run synchronously on the main thread, in this fixed order, before any
        // view is wired.
        setupResultGuideDetail();
        loadBrowserEntityDetail();
        startConfigWidgetDetail();
        startSystemFeedbackData();
        renderModelMainList();
        attachSocketNotifyEntity();
        applyDataExtensionConfig();
        refreshCacheMessageList();
        syncJsonStyleData();
        attachSystemPrivacyList();

        // Each id is 0 when no resource of that name exists. rbAId and rbBId are only compared
        // against the checked id and are never looked up as views.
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

        // The casts assume each id names a view of that type. A view of another type throws
        // ClassCastException here, outside any try block.
        final TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        final View progress = progressId != 0 ? findViewById(progressId) : null;
        final EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
        final CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
        final Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        final RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        // Bound to the main looper so the worker thread below can hand UI updates back to the
        // thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same private preferences file that onResume reads.
        final SharedPreferences prefs = getSharedPreferences("ProPlayerChatActivity", Context.MODE_PRIVATE);

        // onResume always follows onCreate, so this text shows only until onResume replaces it.
        if (tv != null) {
            tv.setText(scene != null ? scene : "default");
        }
        // Offers three fixed choices, and the chosen string is later saved as last_type.
        if (spType != null) {
            ArrayAdapter<String> spAdapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(spAdapter);
        }

        if (btnActionId != 0) {
            View actionBtn = findViewById(btnActionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to fixed values: empty input, enabled false,
                            // type "none" and checked id -1.
                            String input = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            String selectedType = spType != null && spType.getSelectedItem() != null ? spType.getSelectedItem().toString() : "none";
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Worked case: with rb_b checked, checkedId equals rbBId and mode
                            // becomes "B". With nothing checked the group returns -1, which
                            // matches neither id, so mode stays "none".
                            String mode = "none";
                            if (checkedId == rbAId) {
                                mode = "A";
                            } else if (checkedId == rbBId) {
                                mode = "B";
                            }
                            // The checkbox only decides which helper reruns before the status
                            // update.
                            if (enabled) {
                                setupResultGuideDetail();
                            } else {
                                loadBrowserEntityDetail();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + enabled + " type=" + selectedType + " mode=" + mode);
                            }
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so onResume sees these values even before the
                            // write ends.
                            prefs.edit().putString("last_type", selectedType)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Delay worked out: Math.random returns a value in [0, 1), so
                                    // the sleep lasts 200 to 599 ms. An interrupt ends the wait
                                    // early, but the reset is still posted. Each click starts its
                                    // own thread, so rapid clicks each post their own reset.
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Runs on the main thread and undoes the click's
                                            // visible state by replacing the summary and hiding
                                            // the progress view.
                                            if (tv != null) tv.setText("ProPlayerChatActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the steps above is only logged. Changes made
                            // before it, such as the summary text or the saved preferences, stay
                            // in place.
                            Log.w("ProPlayerChatActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            View retry = findViewById(btnRetryId);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Reruns the browser helper and then marks the status. If the helper
                            // throws, the status update is skipped and the failure is only logged.
                            loadBrowserEntityDetail();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProPlayerChatActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // Called after onCreate and again on each return to the foreground, so
        // setupResultGuideDetail runs at least twice over the screen's life.
        super.onResume();
        try {
            setupResultGuideDetail();
            SharedPreferences prefs = getSharedPreferences("ProPlayerChatActivity", Context.MODE_PRIVATE);
            // A value of 0 means no click has been saved yet, and the status shows "idle". After a
            // click that saved type "beta" and mode "A", it reads last=<millis> type=beta mode=A.
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // onCreate held its view references only in locals, so the status view is looked up
            // again here.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
            if (tv != null) {
                tv.setText(lastTs > 0 ? "last=" + lastTs + " type=" + lastType + " mode=" + lastMode : "idle");
            }
        } catch (Exception e) {
            Log.w("ProPlayerChatActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
