/*
 * Sets up a screen whose layout and widgets are all found by resource name at run time, so a
 * missing resource leaves its view null and its feature skipped. onCreate reads an optional
 * "scene" extra, runs fourteen private routines in a fixed order, then wires an action button and
 * a retry button. The action button gathers the form inputs, runs one of two routines, shows a
 * status line and saves type, mode and a timestamp to a private preferences file; onResume reads
 * that same file back to show the last saved action. Each private routine builds its own fresh
 * helper objects as locals.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.os.Bundle;

public class VipGroupCommonActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when the app package has no layout of that name; then only an
        // error is logged and no content view is set, so the id lookups below have nothing to bind
        // to.
        int layoutId = getResources().getIdentifier("vip_activity_group_common", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId); else android.util.Log.e("VipGroupCommonActivity", "Layout not found: " + "vip_activity_group_common");
        // scene stays null when there is no intent or it has no extra under that key; null is
        // shown as "default" both in the log and in the status text.
        String scene = null;
        if (getIntent() != null) scene = getIntent().getStringExtra("scene");
        android.util.Log.d("VipGroupCommonActivity", "VipGroupCommonActivity created, scene=" + (scene == null ? "default" : scene));
        // The fourteen routines run synchronously on the main thread, in this order, before any
        // widget is looked up; each works only on objects it creates itself.
        processGraphResultInfo();
        loadApiOrderInfo();
        syncSearchAppInfo();
        updatePluginJsonList();
        renderMainFilterData();
        refreshMatchCoreDetail();
        startMediaChatList();
        fetchContactMediaStatus();
        updateXmlFileData();
        buildCoreResultConfig();
        syncLayoutThemeEntity();
        renderFontVideoDetail();
        fetchStyleWebEntity();
        attachBaseSearchCache();

        // Each id is 0 when the layout package defines no view of that name; the lookups below
        // test for 0 before calling findViewById and yield null in that case.
        final int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        final int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rbAId and rbBId are only compared with the group's checked id and are never used to find
        // views.
        final int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These views are final locals so the anonymous listeners below can capture them; each may
        // be null, and every later use is guarded by a null check.
        final android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
        final android.view.View progress = progressId != 0 ? findViewById(progressId) : null;
        final android.widget.EditText etInput = etInputId != 0 ? (android.widget.EditText) findViewById(etInputId) : null;
        final android.widget.CheckBox cbEnable = cbEnableId != 0 ? (android.widget.CheckBox) findViewById(cbEnableId) : null;
        final android.widget.Spinner spType = spTypeId != 0 ? (android.widget.Spinner) findViewById(spTypeId) : null;
        final android.widget.RadioGroup rgMode = rgModeId != 0 ? (android.widget.RadioGroup) findViewById(rgModeId) : null;
        // Handler on the main looper, used by the worker thread in the action handler to post its
        // view updates back to the UI thread, the only thread allowed to touch views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Same file name and keys as read in onResume; renaming either side breaks the last-action
        // display there.
        final android.content.SharedPreferences prefs = getSharedPreferences("VipGroupCommonActivity", MODE_PRIVATE);
        // Initial status text only; onResume runs after onCreate and replaces it with the saved
        // state or "idle".
        if (tvStatus != null) tvStatus.setText(scene == null ? "default" : scene);
        if (spType != null) {
            // Fixed three-entry list; with a non-empty adapter the spinner selects "alpha" by
            // default, so type below falls back to "none" only when the spinner is absent or
            // reports no selection.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (btnActionId != 0) {
            android.view.View btn = findViewById(btnActionId);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Any exception inside the handler is caught and logged as a warning, so a
                        // failing step stops the rest of this click but leaves the screen and the
                        // app running.
                        try {
                            String inputText = etInput != null ? etInput.getText().toString() : "";
                            // enable is false when the checkbox is missing, which routes the call
                            // below to loadApiOrderInfo.
                            boolean enable = cbEnable != null && cbEnable.isChecked();
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            android.widget.RadioGroup rg = rgMode;
                            String mode = "none";
                            // getCheckedRadioButtonId returns -1 when no button is checked, and -1
                            // is also used when the group is missing; neither matches a found id,
                            // so mode stays "none". Example: with rb_b checked, selectedId equals
                            // rbBId and mode becomes "B".
                            int selectedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
                            if (selectedId == rbAId) mode = "A"; else if (selectedId == rbBId) mode = "B";

                            // The checkbox picks the routine: checked runs processGraphResultInfo,
                            // unchecked or missing runs loadApiOrderInfo.
                            if (enable) processGraphResultInfo(); else loadApiOrderInfo();
                            // Example: input "abc", box checked, "beta" selected and rb_a checked
                            // give "Action: abc enable=true type=beta mode=A".
                            if (tvStatus != null) tvStatus.setText("Action: " + inputText + " enable=" + enable + " type=" + type + " mode=" + mode);
                            if (progress != null) progress.setVisibility(android.view.View.VISIBLE);

                            // Persist minimal info
                            prefs.edit()
                                .putString("last_type", type)
                                .putString("last_mode", mode)
                                .putLong("last_action_ts", System.currentTimeMillis())
                                .apply();

                            // Short random delay, then restore the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Sleeps 200 plus a whole number from 0 to 399 milliseconds,
                                    // so 200 to 599 ms in all; the wait runs on a new thread so
                                    // the UI thread is not blocked, and an interrupt simply ends
                                    // it early.
                                    try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException ignore) {}
                                    // The reset is posted to mainHandler rather than done here
                                    // because this code runs on the worker thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Restores a fixed ready text and hides the progress
                                            // view shown at click time; each click starts its own
                                            // thread, so rapid clicks each schedule their own
                                            // reset.
                                            if (tvStatus != null) tvStatus.setText("VipGroupCommonActivity ready");
                                            if (progress != null) progress.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            android.util.Log.w("VipGroupCommonActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry runs loadApiOrderInfo regardless of the checkbox and does not touch the progress
        // view or the saved preferences.
        if (btnRetryId != 0) {
            android.view.View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            loadApiOrderInfo();
                            if (tvStatus != null) tvStatus.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("VipGroupCommonActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs each time the activity comes to the foreground, including right after onCreate, so
     * processGraphResultInfo runs on every resume and the status shows persisted data rather than
     * the scene.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            processGraphResultInfo();
            // Check last persisted action state and update status
            android.content.SharedPreferences prefs = getSharedPreferences("VipGroupCommonActivity", MODE_PRIVATE);
            // Defaults of 0 and empty strings apply before any action has been saved; a ts of 0
            // then selects "idle".
            long ts = prefs.getLong("last_action_ts", 0L);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // Looked up again here because the views found in onCreate are kept only as locals
            // there, not in fields.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tvStatus = tvStatusId != 0 ? (android.widget.TextView) findViewById(tvStatusId) : null;
            if (tvStatus != null) {
                // Example: with ts 5000, type "beta" and mode "B" saved, the text reads "last=5000
                // type=beta mode=B".
                String status = ts > 0 ? ("last=" + ts + " type=" + t + " mode=" + m) : "idle";
                tvStatus.setText(status);
            }
        } catch (Exception e) {
            android.util.Log.w("VipGroupCommonActivity", "onResume action failed: " + e.getMessage());
        }
    }
    /**
     * Builds new AppDetailData and ProSystemEntity objects and calls init on both before any other
     * method; reached from onCreate, onResume and the action button when the box is checked.
     */
    private void processGraphResultInfo(){
        AppDetailData detailData = new AppDetailData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        detailData.init();
        systemEntity.init();
        detailData.databaseSync();
        detailData.repeatEditSync();
        detailData.repeatUserRefresh();
        detailData.socketFlush();
        systemEntity.refreshCoreMainTwice();
        systemEntity.idleTickTwo();
        systemEntity.syncVipAudioRepeatedly();
        systemEntity.queryMainData();
    }
    /**
     * Same pattern as processGraphResultInfo with a different call sequence; reached from
     * onCreate, from the action button when the box is unchecked or missing, and from the retry
     * button.
     */
    private void loadApiOrderInfo(){
        AppDetailData detailData = new AppDetailData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        detailData.init();
        systemEntity.init();
        detailData.userSync();
        detailData.repeatViewRefresh();
        detailData.authRefresh();
        systemEntity.refreshAdapterDeep();
        systemEntity.loadServerInfo();
        systemEntity.refreshWebStatus();
        systemEntity.pauseLoop();

    }
    /**
     * Like each routine below it, this is called only from onCreate, once per creation, and pairs
     * one fresh object with a fresh ProSystemEntity, calling init on both first.
     */
    private void syncSearchAppInfo(){
        CoreSocketData socketData = new CoreSocketData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        socketData.init();
        systemEntity.init();
        socketData.loadSocketOne();
        socketData.loadSocketTwo();
        socketData.loadSocketThree();
        systemEntity.loadVipData();
        systemEntity.idleTickTwo();
    }
    private void updatePluginJsonList(){
        ProUserEntity userEntity = new ProUserEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        userEntity.init();
        systemEntity.init();
        userEntity.bindAdapter();
        userEntity.delayTwo();
        userEntity.callApi();
        userEntity.verifyAuth();
        systemEntity.syncExtMainRepeatedly();
        systemEntity.loadStyleInfo();
        systemEntity.loadDbRecord();
    }
    private void renderMainFilterData(){
        CoreResultData resultData = new CoreResultData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        resultData.init();
        systemEntity.init();
        resultData.loadResultOne();
        resultData.loadResultTwo();
        resultData.loadResultThree();
        resultData.loadResultFour();
        resultData.loadResultFive();
        systemEntity.refreshDetailApp();
        systemEntity.queryMainData();
    }
    private void refreshMatchCoreDetail(){
        CoreFilterEntity filterEntity = new CoreFilterEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        filterEntity.init();
        systemEntity.init();
        filterEntity.filterLoadOne();
        filterEntity.filterLoadTwo();
        filterEntity.filterApplyThree();
        filterEntity.filterResetFour();
        filterEntity.filterClearFive();
        systemEntity.refreshWebStatus();
        systemEntity.refreshGenMain();
        systemEntity.pauseLoop();
        systemEntity.loadScoreUser();
    }
    private void startMediaChatList(){
        GenInfoData infoData = new GenInfoData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        infoData.init();
        systemEntity.init();
        infoData.loadInfoOne();
        infoData.loadInfoSecond();
        infoData.loadInfoThird();
        infoData.loadInfoFourth();
        infoData.loadInfoFifth();
        systemEntity.loadUserProfile();
        systemEntity.refreshGenMain();
    }
    private void fetchContactMediaStatus(){
        ModViewEntity viewEntity = new ModViewEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        viewEntity.init();
        systemEntity.init();
        viewEntity.loadViewState();
        viewEntity.filterCall();
        viewEntity.editCall();
        systemEntity.syncCoreMainRepeatedly();
        systemEntity.refreshAdapterDeep();
        systemEntity.syncInfoRepeatedly();
    }
    /**
     * GenInfoData is also used by startMediaChatList, but through a separate instance, so calls
     * such as loadInfoSecond here start from a newly initialised object.
     */
    private void updateXmlFileData(){
        GenInfoData infoData = new GenInfoData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        infoData.init();
        systemEntity.init();
        infoData.loadInfoSix();
        infoData.loadInfoSecond();
        infoData.loadInfoSeventh();
        infoData.loadInfoEighth();
        infoData.loadInfoNinth();
        infoData.loadInfoTenth();
        systemEntity.loadServerInfo();
        systemEntity.refreshGenMain();
        systemEntity.refreshCoreMain();

    }
    private void buildCoreResultConfig(){
        GenPrivacyData privacyData = new GenPrivacyData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        privacyData.init();
        systemEntity.init();
        privacyData.loadPrivacyStatus();
        privacyData.saveConsentFlag();
        privacyData.clearPrivacyCache();
        systemEntity.idleTickTwo();
        systemEntity.queryResults();
    }
    private void syncLayoutThemeEntity(){
        ModAdapterEntity adapterEntity = new ModAdapterEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        adapterEntity.init();
        systemEntity.init();
        adapterEntity.runDbCycle();
        adapterEntity.runStyleCycle();
        adapterEntity.runAuthCycle();
        adapterEntity.runWebCycle();
        systemEntity.loadUserProfile();
        systemEntity.loadServerInfo();
        systemEntity.loadStyleInfo();
        systemEntity.refreshLayoutTheme();
    }
    private void renderFontVideoDetail(){
        GenLayoutData layoutData = new GenLayoutData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        layoutData.init();
        systemEntity.init();
        layoutData.layoutLoadPrimary();
        layoutData.layoutLoadSecondary();
        layoutData.layoutApplyTertiary();
        systemEntity.applyScoreAdapter();
        systemEntity.refreshNetworkRepeatedly();
    }
    private void fetchStyleWebEntity(){
        BaseEditData editData = new BaseEditData();
        ProSystemEntity systemEntity = new ProSystemEntity();
        editData.init();
        systemEntity.init();
        editData.loadEditFields();
        editData.applyEditChanges();
        editData.saveEditState();
        editData.resetEditFields();
        systemEntity.refreshExtWidget();
        systemEntity.refreshDetailApp();
    }
    /**
     * Last of the fourteen routines run from onCreate, just before the widgets are looked up.
     */
    private void attachBaseSearchCache(){
        XmMessageEntity messageEntity = new XmMessageEntity();
        ProSystemEntity systemEntity = new ProSystemEntity();
        messageEntity.init();
        systemEntity.init();
        messageEntity.runTwiceFilter();
        messageEntity.runTwicePassDb();
        messageEntity.runFiveScore();
        messageEntity.spinOnce();
        messageEntity.spinThreeTimes();
        systemEntity.refreshWebRepeatedly();
        systemEntity.refreshStyleInfo();
        systemEntity.idleSync();
        systemEntity.syncWidgetDetail();
    }
}
