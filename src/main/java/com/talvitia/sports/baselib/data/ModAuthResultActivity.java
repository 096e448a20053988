/*
 * Activity that shows a status screen and finds its layout and every view by looking up resource
 * names at runtime, so a missing resource gives id 0 and that view is skipped rather than
 * crashing. onCreate reads an optional "scene" extra and runs ten private helpers in a fixed
 * order. Each helper builds one helper object and an ExtSortEntity, calls init on both and then a
 * fixed series of calls. It then wires an action button and a retry button. The action button
 * records type, mode and a timestamp in a private SharedPreferences file, which onResume reads
 * back into the status text.
 */
package com.talvitia.sports.baselib.data;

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
 * 鉴权结果Activity
 * 使用动态资源加载布局和控件
 */
public class ModAuthResultActivity extends Activity {

    /**
     * The layout must be set before any findViewById call below, because every view lookup
     * searches the content set here.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 动态加载布局
        int layoutId = getResources().getIdentifier("mod_activity_auth_result", "layout", getPackageName());
        // getIdentifier returns 0 when no resource has that name and type; then no content view is
        // set and the activity keeps running without it.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModAuthResultActivity", "Layout not found: mod_activity_auth_result");
        }

        // 读取Intent参数（如果有）
        String scene = null;
        // scene stays null when the extra is absent, and null is shown as "default" both in the
        // log and in the status text.
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModAuthResultActivity", "ModAuthResultActivity created, scene=" + (scene == null ? "default" : scene));
        // These helpers run once each, in this order, on the main thread before any listener
        // exists; prepareChartSqlList and attachInfoBrowserInfo also run again later from the
        // buttons and onResume.
        prepareChartSqlList();
        attachInfoBrowserInfo();
        updateModuleMessageData();
        processReportGuideConfig();
        createXmlViewEntity();
        buildOrderLayoutCache();
        bindApiUtilsConfig();
        applyXmlPlayerStatus();
        buildLogFontInfo();
        syncDataTeamList();
        // 动态加载资源ID
        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tipId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int loadingId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int inputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkboxId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int actionButtonId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int radioGroupId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each reference is null when its id is 0 or the view is not found, and every later use
        // checks for null first.
        final TextView tv = tipId != 0 ? (TextView) findViewById(tipId) : null;
        final View progress = loadingId != 0 ? findViewById(loadingId) : null;
        final EditText et = inputId != 0 ? (EditText) findViewById(inputId) : null;
        final CheckBox cb = checkboxId != 0 ? (CheckBox) findViewById(checkboxId) : null;
        final Spinner sp = spinnerId != 0 ? (Spinner) findViewById(spinnerId) : null;
        final RadioGroup rg = radioGroupId != 0 ? (RadioGroup) findViewById(radioGroupId) : null;

        // Bound to the main looper so the worker thread in the action click can hand its view
        // updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // The same file name is opened in onResume; the keys last_type, last_mode and
        // last_action_ts are the state the two methods share.
        final SharedPreferences prefs = getSharedPreferences("ModAuthResultActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (sp != null) {
            // The spinner always offers alpha, beta and gamma, and the selected label becomes the
            // type value recorded by the action button.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }
        if (actionId != 0) {
            View btnAction = findViewById(actionId);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing control falls back to a default: the text becomes "",
                            // enabled becomes false and type becomes "none".
                            String text = (et != null) ? et.getText().toString() : "";
                            boolean enabled = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // If there is no radio group, -1 is used. A group with nothing checked
                            // returns -1, and both cases give mode "none".
                            int rgId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            // If rb_a or rb_b is not found its id is 0, which never equals the -1
                            // of an unchecked group. For example, checking rb_b gives mode "B".
                            String mode = rgId == rbAId ? "A" : (rgId == rbBId ? "B" : "none");
                            // The checkbox chooses which helper runs again: prepareChartSqlList
                            // when checked, attachInfoBrowserInfo otherwise.
                            if (enabled) {
                                prepareChartSqlList();
                            } else {
                                attachInfoBrowserInfo();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            // 显示进度并模拟异步
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply writes in the background without blocking the click. The
                            // timestamp is epoch milliseconds and is non-zero after the first
                            // action, so onResume stops showing "idle" from then on.
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            new Thread(new Runnable() {
                                @Override public void run() {
                                    // Math.random is in [0, 1), so the delay is 200 to just under
                                    // 600 ms. An interrupt only ends the sleep early, and the post
                                    // below still happens.
                                    try { Thread.sleep((int)(200 + Math.random() * 400)); } catch (InterruptedException ignored) {}
                                    mainHandler.post(new Runnable() {
                                        @Override public void run() {
                                            // The action summary written above stays visible only
                                            // for the delay, then this text replaces it.
                                            if (tv != null) tv.setText("ModAuthResultActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures on the click path are caught here; the worker thread's
                            // run happens later, outside this try.
                            Log.w("ModAuthResultActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns only attachInfoBrowserInfo and sets the status to "Retry", without touching
        // the progress view or preferences.
        if (actionButtonId != 0) {
            View btnRetry = findViewById(actionButtonId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override public void onClick(View v) {
                        try {
                            attachInfoBrowserInfo();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModAuthResultActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * onResume also runs right after onCreate, so the scene text set there is replaced at once by
     * "idle" or the last recorded action.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // 恢复时回放最近一次状态
            prepareChartSqlList();
            SharedPreferences sp = getSharedPreferences("ModAuthResultActivity", MODE_PRIVATE);
            // 0 is the default when no action was recorded. For example, on a first launch ts is 0
            // and the status reads "idle".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int tipId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The status view is found again here, because onCreate keeps its views only in local
            // variables.
            final TextView tv = tipId != 0 ? (TextView) findViewById(tipId) : null;
            if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            Log.w("ModAuthResultActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Called only from onCreate, as the last of the ten helpers.
     */
    private void syncDataTeamList() {
        AuxAppEntity guideEntity = new AuxAppEntity();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        guideEntity.init();
        mediaMergeData.init();

        guideEntity.commitCoreEdit();
        guideEntity.renderXmView();
        guideEntity.resetGenCommon();
        guideEntity.flushBaseApp();
        guideEntity.updateModPrivacy();
        guideEntity.refreshXmSearch();
        mediaMergeData.tickWait();
        mediaMergeData.commitEditBuffer();
        mediaMergeData.refreshRemoteState();
        mediaMergeData.syncSearchIndex();
    }

    private void createXmlViewEntity() {
        ProPlayerEntity playerEntity = new ProPlayerEntity();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        playerEntity.init();
        mediaMergeData.init();

        playerEntity.idlePlayerTock();
        playerEntity.refreshWebState();
        playerEntity.resolveCoreToken();
        mediaMergeData.refreshJsonCache();
        mediaMergeData.playMediaSequence();
        mediaMergeData.tickWait();
    }

    private void buildLogFontInfo() {
        XmViewData apiData = new XmViewData();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        apiData.init();
        mediaMergeData.init();

        apiData.runSettingSync();
        apiData.runLocationCycle();
        apiData.runCommonSync();
        apiData.runFeedbackCycle();
        apiData.runListCycle();
        apiData.runWebSync();
        mediaMergeData.applyGuideUpdate();
        mediaMergeData.dispatchCommonEvents();
    }

    private void processReportGuideConfig() {
        ExtSortEntity mediaMergeData = new ExtSortEntity();
        ProMatchData apiData = new ProMatchData();

        mediaMergeData.init();
        apiData.init();

        mediaMergeData.waitBriefly();
        mediaMergeData.dispatchCommonEvents();
        mediaMergeData.pushWebConfig();
        mediaMergeData.syncSearchIndex();
        apiData.recurseXmlCycle();
        apiData.idleMatchCycleA();
        apiData.dispatchEditCycle();
        apiData.dispatchViewListCycle();
    }

    private void applyXmlPlayerStatus() {
        ProStyleEntity showGuideEntity = new ProStyleEntity();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        showGuideEntity.init();
        mediaMergeData.init();

        showGuideEntity.idleOnce();
        showGuideEntity.dispatchSortOnce();
        showGuideEntity.dispatchCacheOnce();
        showGuideEntity.idleTwice();
        showGuideEntity.dispatchWebOnce();
        mediaMergeData.pushWebConfig();
        mediaMergeData.verifyAuthState();
        mediaMergeData.syncSearchIndex();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked, and from the
     * retry button, so it can run many times in one session.
     */
    private void attachInfoBrowserInfo() {
        VipStyleEntity styleEntity = new VipStyleEntity();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        styleEntity.init();
        mediaMergeData.init();

        styleEntity.refreshStyle();
        styleEntity.applyTheme();
        styleEntity.syncBadge();
        styleEntity.updateLayout();
        styleEntity.resetStyle();
        mediaMergeData.verifyAuthState();
        mediaMergeData.dispatchCommonEvents();
        mediaMergeData.commitEditBuffer();
    }

    private void buildOrderLayoutCache() {
        CoreEditData showDetailData = new CoreEditData();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        showDetailData.init();
        mediaMergeData.init();

        showDetailData.loadDraft();
        showDetailData.validateInput();
        showDetailData.applyEdits();
        showDetailData.saveDraft();
        mediaMergeData.commitEditBuffer();
        mediaMergeData.refreshRemoteState();
        mediaMergeData.resolveAuthToken();
    }

    private void bindApiUtilsConfig() {
        AuxGuideData showGuideEntity = new AuxGuideData();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        showGuideEntity.init();
        mediaMergeData.init();

        showGuideEntity.runGenGuideBatch();
        showGuideEntity.runCacheBatch();
        showGuideEntity.runModGuideSync();
        mediaMergeData.resolveAuthToken();
        mediaMergeData.prepareCommonState();
    }

    /**
     * Called from onCreate, from onResume and from the action button when the checkbox is checked;
     * each call builds fresh objects rather than reusing earlier ones.
     */
    private void prepareChartSqlList() {
        AppLocationEntity mediaProData = new AppLocationEntity();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        mediaProData.init();
        mediaMergeData.init();

        mediaProData.refreshAuxApp();
        mediaProData.placeholderFetchStep();
        mediaProData.syncXmJson();
        mediaProData.refreshCoreEditDetail();
        mediaProData.syncAppMedia();
        mediaMergeData.syncSearchIndex();
        mediaMergeData.refreshRemoteState();
        mediaMergeData.dispatchCommonEvents();
    }

    /**
     * Called only from onCreate, third in the sequence.
     */
    private void updateModuleMessageData() {
        AppFeedbackData feedbackData = new AppFeedbackData();
        ExtSortEntity mediaMergeData = new ExtSortEntity();

        feedbackData.init();
        mediaMergeData.init();

        feedbackData.collectFeedback();
        feedbackData.formatFeedback();
        feedbackData.attachLogs();
        feedbackData.queueFeedback();
        feedbackData.clearFeedback();
        mediaMergeData.commitEditBuffer();
        mediaMergeData.playMediaSequence();
        mediaMergeData.syncSearchIndex();
    }
}
