/*
 * Android screen whose onCreate sets a layout found by name and logs the scene string from the
 * launching intent. It then runs ten setup helpers, each building two fresh objects, calling init
 * on both and then a fixed sequence of their methods. After that it resolves optional views by
 * resource name, fills the spinner, and wires an action button and a retry button when they exist.
 * The action click reads the input, checkbox, spinner and radio group, reruns one helper chosen by
 * the checkbox, shows a summary, saves type, mode and time to shared preferences, and hides the
 * progress view after a short background delay. onResume reruns buildStyleChartCache and shows the
 * saved choice from the same preferences file.
 */
package com.talvitia.sports1.app.entity;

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

public class ProPlayerComponentActivity extends Activity {

    /**
     * New instances are made on every call, so running a helper twice repeats its whole sequence
     * rather than continuing from earlier state.
     */
    private void buildNotifyLayoutList() {

        CoreDeviceData coreDev = new CoreDeviceData();
        GenImageData genImgData = new GenImageData();
        coreDev.init(); genImgData.init();
        coreDev.callExtHelper();
        coreDev.callVipTeamQuery();
        coreDev.repeatXmExtensionSelf();
        coreDev.callGenImageFetch();
        coreDev.callExtAdapterWi();
        coreDev.idleLoopA();
        genImgData.refreshMediaChainR();
        genImgData.refreshMediaChainE();
        genImgData.refreshMediaChainM();    }

    /**
     * Runs at every creation, again from onResume, and from the action button when the checkbox is
     * ticked, so a normal launch runs it at least twice.
     */
    private void buildStyleChartCache() {

        AppContactData acd = new AppContactData();
        GenImageData genImgData = new GenImageData();
        acd.init(); genImgData.init();
        acd.checkAuth();
        acd.emptyContactsB();
        acd.loadGroups();
        acd.refreshContacts();
        acd.mergeBase();
        acd.emptyContactsA();
        genImgData.refreshMediaChainY();
        genImgData.refreshMediaChainX();
        genImgData.refreshMediaChainR();    }

    private void createEditSocketEntity() {

        BaseSessionEntity bse = new BaseSessionEntity();
        GenImageData genImgData = new GenImageData();
        bse.init(); genImgData.init();
        bse.runCoreExtensionPath();
        bse.runAuxReportPath();
        bse.runCoreSequence();
        bse.runColorPath();
        bse.runThemeZolfPath();
        bse.runReportPath();
        genImgData.refreshMediaChainT();
        genImgData.refreshMediaChainQ();    }

    private void initGuideClientData() {

        XmExtensionEntity xee = new XmExtensionEntity();
        GenImageData genImgData = new GenImageData();
        xee.init(); genImgData.init();
        xee.syncBaseHelper();
        xee.dispatchExtensionEntity();
        xee.flushSqlEntity();
        xee.saveCoreAppState();
        genImgData.refreshMediaChainE();
        genImgData.refreshMediaChainH();    }

    private void initSessionEditData() {

        ProListData ld = new ProListData();
        GenImageData genImgData = new GenImageData();
        ld.init(); genImgData.init();
        ld.refreshTokenState();
        ld.refreshContactState();
        ld.refreshEntityState();
        ld.refreshPrivacyCache();
        ld.refreshExtensionState();
        genImgData.refreshMediaChainX();
        genImgData.refreshMediaChainV();
        genImgData.refreshMediaChainM();    }

    private void loadMainManagerCache() {

        ModPrivacyData mpd = new ModPrivacyData();
        GenImageData genImgData = new GenImageData();
        mpd.init(); genImgData.init();
        mpd.contactChain();
        mpd.refreshComponentState();
        mpd.idleLoopFive();
        mpd.idleLoopThreeB();
        genImgData.refreshMediaChainQ();
        genImgData.refreshMediaChainX();
        genImgData.refreshMediaChainR();    }

    private void processSearchViewEntity() {

        ModTermsData mtd = new ModTermsData();
        GenImageData genImgData = new GenImageData();
        mtd.init(); genImgData.init();
        mtd.loadTerms();
        mtd.syncTerms();
        mtd.checkTerms();
        mtd.refreshTerms();
        mtd.saveTerms();
        genImgData.refreshMediaChainN();
        genImgData.refreshMediaChainH();    }

    /**
     * This is the only helper whose media-chain refreshes run before the second object's calls,
     * between init and loadSplashData.
     */
    private void setupScorePrivacyEntity() {

        GenImageData genImgData = new GenImageData();
        ProSplashEntity pse = new ProSplashEntity();
        genImgData.init(); pse.init();
        genImgData.refreshMediaChainS();
        genImgData.refreshMediaChainL();
        genImgData.refreshMediaChainX();
        pse.loadSplashData();
        pse.refreshSplashView();    }

    /**
     * Also run by the retry button, and by the action button when the checkbox is unticked or
     * absent.
     */
    private void startPayMediaList() {

        ProHtmlData phd = new ProHtmlData();
        GenImageData genImgData = new GenImageData();
        phd.init(); genImgData.init();
        phd.chainAuthStep();
        phd.probeDeviceLink();
        phd.syncExtensionLink();
        phd.queryExtensionChain();
        phd.reviewTermsChain();
        phd.resetListChain();
        genImgData.refreshMediaChainX();
        genImgData.refreshMediaChainN();
        genImgData.refreshMediaChainI();
        genImgData.refreshMediaChainO();    }

    private void updateDeviceGroupCache() {

        ExtHelperEntity heh = new ExtHelperEntity();
        GenImageData genImgData = new GenImageData();
        heh.init(); genImgData.init();
        heh.refreshCoreDevice();
        heh.loadTeamData();
        heh.logAppEvent();
        heh.saveMainData();
        heh.loadExtensionData();
        genImgData.refreshMediaChainG();
        genImgData.refreshMediaChainY();
        genImgData.refreshMediaChainS();    }

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 尝试加载主动存在的布局，未找到则记录错误（代码依然会跑）
        int layoutId = getResources().getIdentifier("pro_activity_player_component", "layout", getPackageName());
        // getIdentifier gives 0 when no layout of that name exists; the activity then goes on with
        // no content view, findViewById returns null for the ids below, and the null checks skip
        // all view work.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ProPlayerComponentActivity", "Layout not found: pro_activity_player_component");
        }

        // Read the scene if sent via Intent extras
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        // An intent without the scene extra logs, and later shows, "default" as the scene.
        String finalScene = scene != null ? scene : "default";
        Log.d("ProPlayerComponentActivity", "ProPlayerComponentActivity created, scene=" + finalScene);

        // The ten helpers run here before any view is looked up, so they run even when the layout
        // is missing.
        buildStyleChartCache();
        startPayMediaList();
        processSearchViewEntity();
        buildNotifyLayoutList();
        loadMainManagerCache();
        updateDeviceGroupCache();
        initGuideClientData();
        createEditSocketEntity();
        setupScorePrivacyEntity();
        initSessionEditData();

        // 动态查找 UI 控件（若布局中存在对应 id 则绑定事件）
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is fetched only when its id resolved, and a resolved id can still give null if
        // the layout lacks that view; the casts require the views with these ids to be of the
        // named widget types.
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progressLoading = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
        final RadioGroup rgMode = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;

        // Bound to the main looper so the background thread started by the action button can post
        // its UI updates to the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same file name and mode that onResume reads, so the last action's type, mode and time
        // appear there on the next resume.
        final SharedPreferences prefs = getSharedPreferences("ProPlayerComponentActivity", Context.MODE_PRIVATE);

        if (tvStatus != null) tvStatus.setText(finalScene);

        // 初始化 Spinner（如果存在）以展示可选项
        if (spType != null) {
            // Fixed choices; the action button later stores the selected one's text, such as beta,
            // as last_type.
            String[] types = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                btnAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to defaults: input "", enabled false and type
                            // none; with no checkbox, startPayMediaList is the branch taken below.
                            String input = (etInput != null) ? etInput.getText().toString() : "";
                            boolean enabled = (cbEnable != null) && cbEnable.isChecked();
                            String type = "none";
                            if (spType != null && spType.getSelectedItem() != null) {
                                type = spType.getSelectedItem().toString();
                            }
                            // The value -1, from an absent group or no checked button, matches
                            // neither idRbA nor idRbB, because getIdentifier yields 0 or a
                            // resource id, so mode stays none.
                            int checked = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checked == idRbA) mode = "A";
                            else if (checked == idRbB) mode = "B";

                            // 根据开关刷新内部缓存/图片管线
                            if (enabled) {
                                buildStyleChartCache();
                            } else {
                                startPayMediaList();
                            }

                            // For example, input hi, the box ticked, beta and button A give
                            // "Action: hi enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (progressLoading != null) progressLoading.setVisibility(View.VISIBLE);

                            // 持久化最近一次选择
                            prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // 模拟后台初始化并切换界面准备态
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0, 1), so the cast gives 0 to 399 and
                                    // the sleep lasts 200 to 599 ms.
                                    try {
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException e) {}
                                    // Views may be touched only on the main thread, so the update
                                    // is posted through mainHandler instead of being made from
                                    // this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatus != null) tvStatus.setText("ProPlayerComponentActivity ready");
                                            if (progressLoading != null) progressLoading.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception in the click is logged as a warning; steps done before
                            // it, such as a helper run or a status change, are not undone.
                            Log.w("ProPlayerComponentActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns startPayMediaList and then shows Retry; if the helper throws, the status
        // text is left as it was.
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startPayMediaList();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ProPlayerComponentActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs after onCreate and on each return to the foreground, so buildStyleChartCache repeats
     * each time and the status view is overwritten with the stored selection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            buildStyleChartCache();
            // 恢复最近用户选择或默认状态
            SharedPreferences prefs = getSharedPreferences("ProPlayerComponentActivity", Context.MODE_PRIVATE);
            // ts defaults to 0, so the status reads idle until the first action click stores a
            // time; after that it reads, for example, last=12345 type=beta mode=A.
            long ts = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            // The view is looked up again because onCreate kept it only in a local variable.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
            if (tvStatus != null) {
                if (ts > 0) {
                    tvStatus.setText("last=" + ts + " type=" + lastType + " mode=" + lastMode);
                } else {
                    tvStatus.setText("idle");
                }
            }
        } catch (Exception e) {
            Log.w("ProPlayerComponentActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
