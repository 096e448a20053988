/*
 * An activity that loads a layout by resource name when one exists, runs a fixed series of helper
 * routines, and wires an action button and a retry button that are also found by name. Each helper
 * creates a new GenImageData and one other object, calls init on both, and then calls a fixed
 * sequence of their methods; the helpers share no fields. The action button reads the input,
 * checkbox, spinner and radio group, runs one helper chosen by the checkbox, shows a status line
 * and stores the type, mode and a timestamp in private preferences. After a short background delay
 * it resets the status text, and onResume shows the stored values again.
 */
package com.talvitia.sports1.app.entity;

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

public class ModAdapterStatusActivity extends Activity {

    /**
     * Builds its own ExtExtensionEntity and GenImageData, so nothing carries over between calls.
     * init runs on both objects before any other method, the same order every helper here keeps.
     */
    private void initContactChatData() {
        ExtExtensionEntity ext = new ExtExtensionEntity();
        GenImageData genImageData = new GenImageData();
        ext.init();
        genImageData.init();
        ext.loadHtmlState();
        ext.setColorAndRefresh();
        ext.loadHelper();
        genImageData.refreshMediaChainG();
        genImageData.refreshMediaChainS();
        genImageData.refreshMediaChainM();
    }

    private void initMessageChartConfig() {
        ProNotifyEntity proNotifyEntity = new ProNotifyEntity();
        GenImageData genImageData = new GenImageData();
        proNotifyEntity.init();
        genImageData.init();
        proNotifyEntity.refreshUserSession();
        proNotifyEntity.refreshMainCore();
        proNotifyEntity.refreshNotifyState();
        proNotifyEntity.refreshUserState();
        proNotifyEntity.refreshPlayerBundle();
        proNotifyEntity.refreshComponentBundle();
        genImageData.refreshMediaChainD();
        genImageData.refreshMediaChainX();
        genImageData.refreshMediaChainA();
    }

    /**
     * Runs from onCreate, again on each action click with the checkbox clear, and on each retry
     * click, so its calls must tolerate being repeated on new objects.
     */
    private void prepareSortAppEntity() {
        AppColorEntity appColorEntity = new AppColorEntity();
        GenImageData genImageData = new GenImageData();
        appColorEntity.init();
        genImageData.init();
        appColorEntity.syncBrowser();
        appColorEntity.syncSessionRound();
        appColorEntity.syncSessionBase();
        appColorEntity.syncAuxReport();
        genImageData.refreshMediaChainE();
        genImageData.refreshMediaChainS();
    }

    /**
     * Called from onCreate, from every onResume and on each action click with the checkbox set;
     * because onResume follows onCreate, it runs twice at startup.
     */
    private void processStatusSplashConfig() {
        GenTermsData genTermsData = new GenTermsData();
        GenImageData genImageData = new GenImageData();
        genTermsData.init();
        genImageData.init();
        genTermsData.pushXmReport();
        genTermsData.collectAppLog();
        genTermsData.collectPlayerData();
        genTermsData.spinSqlTerms();
        genTermsData.spinIdleTerms();
        genTermsData.loadVipSplash();
        genImageData.refreshMediaChainA();
        genImageData.refreshMediaChainL();
        genImageData.refreshMediaChainU();
        genImageData.refreshMediaChainC();
    }

    private void processStyleTokenStatus() {
        ModEntityEntity modEntityEntity = new ModEntityEntity();
        GenImageData genImageData = new GenImageData();
        modEntityEntity.init();
        genImageData.init();
        modEntityEntity.loadEntityStyle();
        modEntityEntity.syncEntityToken();
        modEntityEntity.refreshEntityStatus();
        genImageData.refreshMediaChainW();
        genImageData.refreshMediaChainM();
        genImageData.refreshMediaChainV();
    }

    /**
     * Calls loadHtmlState and loadHelper as initContactChatData does, but only after loading
     * component state, player info and device core on its own ExtExtensionEntity.
     */
    private void renderMatchSessionData() {
        ExtExtensionEntity ext = new ExtExtensionEntity();
        GenImageData genImageData = new GenImageData();
        ext.init();
        genImageData.init();
        ext.loadComponentState();
        ext.setColorAndRefresh();
        ext.loadPlayerInfo();
        ext.refreshDeviceCore();
        ext.loadHtmlState();
        ext.loadHelper();
        genImageData.refreshMediaChainG();
        genImageData.refreshMediaChainD();
    }

    private void setupSearchWidgetDetail() {
        GenTermsData genTermsData = new GenTermsData();
        GenImageData genImageData = new GenImageData();
        genTermsData.init();
        genImageData.init();
        genTermsData.fetchAuxSqlRecords();
        genTermsData.spinIdleTerms();
        genTermsData.fetchHelperReport();
        genTermsData.collectPlayerData();
        genTermsData.collectAppLog();
        genImageData.refreshMediaChainM();
        genImageData.refreshMediaChainW();
        genImageData.refreshMediaChainU();
    }

    private void startSocketViewStatus() {
        AuxSqlEntity auxSqlEntity = new AuxSqlEntity();
        GenImageData genImageData = new GenImageData();
        auxSqlEntity.init();
        genImageData.init();
        auxSqlEntity.runSyncChainQ();
        auxSqlEntity.runSqlSyncPass();
        auxSqlEntity.runSyncChainP();
        auxSqlEntity.runSyncChainU();
        auxSqlEntity.runSqlStatusCheck();
        auxSqlEntity.runSyncChainE();
        genImageData.refreshMediaChainN();
        genImageData.refreshMediaChainR();
    }

    private void updateHomePrivacyCache() {
        ModSessionData modSessionData = new ModSessionData();
        GenImageData genImageData = new GenImageData();
        modSessionData.init();
        genImageData.init();
        modSessionData.loadSessionCache();
        modSessionData.syncSessionPrivacy();
        modSessionData.refreshSessionHome();
        modSessionData.updateSessionCache();
        modSessionData.clearSessionState();
        genImageData.refreshMediaChainC();
        genImageData.refreshMediaChainK();
        genImageData.refreshMediaChainX();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // attempt to load a layout if available
        int lid = getResources().getIdentifier("mod_activity_adapter_status", "layout", getPackageName());
        if (lid != 0) {
            setContentView(lid);
        } else {
            Log.e("ModAdapterStatusActivity", "Layout not found: mod_activity_adapter_status");
        }
        // check scene extra
        String scene = null;
        // With no intent or no scene extra, scene stays null, and both the log and the status text
        // show it as default.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModAdapterStatusActivity", "ModAdapterStatusActivity created, scene=" + (scene != null ? scene : "default"));
        // The nine helpers run synchronously on the main thread in this fixed order before any
        // view is looked up, so their work delays the first frame. An exception from any of them
        // is not caught here and ends onCreate.
        processStatusSplashConfig();
        prepareSortAppEntity();
        initContactChatData();
        renderMatchSessionData();
        initMessageChartConfig();
        processStyleTokenStatus();
        updateHomePrivacyCache();
        startSocketViewStatus();
        setupSearchWidgetDetail();

        final String actionLabel = "btn_action";
        final String statusLabel = "tv_status";
        final String progressLabel = "progress_loading";
        final String inputLabel = "et_input";
        final String cbLabel = "cb_enable";
        final String retryLabel = "btn_retry";
        final String spinnerLabel = "sp_type";
        final String radioGroupLabel = "rg_mode";
        final String rbALabel = "rb_a";
        final String rbBLabel = "rb_b";

        // A name missing from the resources gives 0, which the lookups below treat as an absent
        // view.
        int btnActionId = getResources().getIdentifier(actionLabel, "id", getPackageName());
        int tvStatusId = getResources().getIdentifier(statusLabel, "id", getPackageName());
        int progressId = getResources().getIdentifier(progressLabel, "id", getPackageName());
        int etId = getResources().getIdentifier(inputLabel, "id", getPackageName());
        int cbId = getResources().getIdentifier(cbLabel, "id", getPackageName());
        int btnRetryId = getResources().getIdentifier(retryLabel, "id", getPackageName());
        int spTypeId = getResources().getIdentifier(spinnerLabel, "id", getPackageName());
        int rgModeId = getResources().getIdentifier(radioGroupLabel, "id", getPackageName());
        // The radio ids are kept only as ints, for comparison with the group's checked id in the
        // click handler.
        int rbAId = getResources().getIdentifier(rbALabel, "id", getPackageName());
        int rbBId = getResources().getIdentifier(rbBLabel, "id", getPackageName());
        // The casts assume the named views have these types; a view of another type makes the cast
        // throw inside onCreate. These locals are captured by the listeners below, since they are
        // not fields.
        TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
        View progress = progressId != 0 ? findViewById(progressId) : null;
        EditText et = etId != 0 ? (EditText) findViewById(etId) : null;
        CheckBox cb = cbId != 0 ? (CheckBox) findViewById(cbId) : null;
        Spinner spType = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
        RadioGroup rgMode = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;

        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Uses the same file name that onResume reads, so the values a click stores show up there
        // when the activity returns.
        final android.content.SharedPreferences sp =
            getSharedPreferences("ModAdapterStatusActivity", android.content.Context.MODE_PRIVATE);

        // Spinner 填充示例
        if (spType != null) {
            // With a fixed three-entry list, the spinner starts on the first entry, so a click
            // without any user choice stores type alpha.
            ArrayAdapter<String> ad = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        if (tv != null) {
            String label = scene == null ? "default" : scene;
            tv.setText(label);
        }

        // 绑定主交互按钮（动作按钮）
        if (btnActionId != 0) {
            // The listener is attached only when the id resolves and the view exists; otherwise
            // the button does nothing.
            View btnAction = findViewById(btnActionId);
            if (btnAction != null)
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Catches exceptions from the view reads, the helper call and the
                        // preference write, and logs them so a click cannot crash the activity.
                        // The background thread runs outside this try.
                        try {
                            // Missing views fall back to defaults, for example input hello with no
                            // checkbox, spinner or group gives Action: hello enable=false
                            // type=none mode=none.
                            String input = et != null ? et.getText().toString() : "";
                            boolean checked = cb != null && cb.isChecked();
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            String selectedMode = "none";
                            // -1 means no button is checked and also stands for no group. Any
                            // value equal to neither radio id leaves the mode as "none".
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) selectedMode = "A";
                            else if (checkedId == rbBId) selectedMode = "B";

                            // 触发核心操作（示例）
                            if (checked) processStatusSplashConfig();
                            else prepareSortAppEntity();

                            // 构建状态文本
                            String statusText = "Action: " + input + " enable=" + checked + " type=" + selectedType + " mode=" + selectedMode;
                            // This text stays only until the posted reset below replaces it with
                            // the ready text.
                            if (tv != null) tv.setText(statusText);
                            // The progress view is shown here and hidden only by the runnable
                            // posted from the background thread.
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // 持久化最后一次操作状态
                            sp.edit().putString("last_type", selectedType).putString("last_mode", selectedMode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 后台模拟异步任务并在主线程更新 UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // The delay is 200 plus a whole number from 0 to 399, so it
                                    // falls between 200 and 599 ms. An interrupt is swallowed, and
                                    // the reset is still posted.
                                    try {
                                        // 模拟工作
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The runnable is posted through a handler on the main looper
                                    // so the view updates run on the UI thread. Each click starts
                                    // its own thread, so rapid clicks queue several resets that
                                    // each set the same text.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ModAdapterStatusActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ModAdapterStatusActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
        }

        // 绑定重试按钮（如果存在）
        if (btnRetryId != 0) {
            // Retry reruns only prepareSortAppEntity and then sets the text Retry; it leaves the
            // progress view and the stored preferences untouched.
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null)
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // 简单重试逻辑：重新执行初始化
                            prepareSortAppEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModAdapterStatusActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // refresh status display to keep UI up-to-date when returning to foreground
        try {
            // Runs each time the activity returns to the foreground, before the stored values are
            // read.
            processStatusSplashConfig();
            android.content.SharedPreferences sp = getSharedPreferences("ModAdapterStatusActivity", android.content.Context.MODE_PRIVATE);
            // A default of 0 marks that no action has been stored yet, since a click always stores
            // the current time.
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            // The status view is looked up again because onCreate kept it only in a local.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = tvId != 0 ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // For example, a stored timestamp of 5000 with type beta and mode A shows
                // last=5000 type=beta mode=A; with nothing stored, idle is shown.
                if (lastTs > 0) {
                    tv.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tv.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ModAdapterStatusActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
