/*
 * An Android screen that finds its layout and widgets by resource name at runtime and skips any
 * that are missing, then wires an action button and a retry button. onCreate first runs a fixed
 * series of private helpers, then looks up the views, creates a main-thread Handler and opens a
 * private SharedPreferences store. The action click reads the text input, checkbox, spinner and
 * radio group, shows a status line and the progress view, and saves type, mode and a timestamp. A
 * background thread then sleeps 200 to 599 ms and posts back to reset the status and hide the
 * progress view. onResume reads the saved values back to show the last action or "idle".
 */
package com.talvitia.sports.user.data;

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

public class ModChatXmlActivity extends Activity {

    /*
     * XML 模式下按钮/输入框/开关/Spinner/单选/进度指示的集中示例。
     * 以 onClick 形成闭环：读取状态 → 触发调用 → 必要时刷新模拟。
     */

    // 基本按钮
    private View btnActionRef;

    // 带类型开关：CheckBox/RadioButton/Spinner
    private CheckBox cbEnableRef;
    private EditText etInputRef;
    private Spinner spinnerTypeRef;
    private RadioGroup rgModeRef;
    /**
     * Holds the resource id of rb_a rather than a view, so it can be compared with
     * RadioGroup.getCheckedRadioButtonId(); it is 0 if the name did not resolve.
     */
    private int rbModeA;
    private int rbModeB;

    // 状态/进度
    private TextView tvStatusRef;
    private View progressRef;
    /**
     * Bound to the main looper so the click's worker thread can hand view updates back to the UI
     * thread.
     */
    private Handler mainHandler;
    /**
     * Opened under the same name that onResume reads, so both see the same last_type, last_mode
     * and last_action_ts values.
     */
    private SharedPreferences prefs;
    /**
     * May be null when no intent or no "scene" extra is present; it is then shown and logged as
     * "default".
     */
    private String scene;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the screen then has no content,
        // every later findViewById yields null, and each null-guarded use below is skipped.
        int layoutId = getResources().getIdentifier("mod_activity_chat_xml", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModChatXmlActivity", "Layout not found: mod_activity_chat_xml");
        }

        scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ModChatXmlActivity", "ModChatXmlActivity created, scene=" + (scene != null ? scene : "default"));
        // These helpers run before any view lookup and keep nothing in fields, so they do not
        // depend on the layout and leave no shared state behind.
        buildEntityTermsStatus();
        bindGroupGridData();
        prepareModelWidgetCache();
        createFileBrowserStatus();
        startAboutSearchDetail();
        processHelpContactInfo();
        attachEditGroupCache();
        bindAboutCameraInfo();
        attachDataHelperInfo();
        renderLayoutListList();
        applyWidgetSystemEntity();
        startCameraImageCache();

        int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spinnerTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each lookup is skipped when its id resolved to 0; the casts assume the layout's views
        // have the matching widget types.
        tvStatusRef = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        progressRef = (progressId != 0) ? findViewById(progressId) : null;
        etInputRef = (etInputId != 0) ? (EditText) findViewById(etInputId) : null;
        cbEnableRef = (cbEnableId != 0) ? (CheckBox) findViewById(cbEnableId) : null;
        spinnerTypeRef = (spinnerTypeId != 0) ? (Spinner) findViewById(spinnerTypeId) : null;
        rgModeRef = (rgModeId != 0) ? (RadioGroup) findViewById(rgModeId) : null;
        rbModeA = rbAId;
        rbModeB = rbBId;

        mainHandler = new Handler(Looper.getMainLooper());
        prefs = getSharedPreferences("ModChatXmlActivity", MODE_PRIVATE);

        // This text is short-lived, because onResume runs right after onCreate and replaces
        // tv_status with either the last saved action or "idle".
        if (tvStatusRef != null) tvStatusRef.setText(scene != null ? scene : "default");

        if (spinnerTypeRef != null) {
            // Fixed three entries; a Spinner with an adapter selects position 0, so the type reads
            // "alpha" until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinnerTypeRef.setAdapter(adapter);
        }

        if (btnActionId != 0) {
            btnActionRef = findViewById(btnActionId);
            if (btnActionRef != null) {
                btnActionRef.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing widgets fall back to fixed defaults: empty input, flag
                            // false, and type or mode "none".
                            String input = (etInputRef != null) ? etInputRef.getText().toString() : "";
                            boolean flag = cbEnableRef != null && cbEnableRef.isChecked();
                            String type = (spinnerTypeRef != null && spinnerTypeRef.getSelectedItem() != null)
                                    ? spinnerTypeRef.getSelectedItem().toString() : "none";
                            int modeId = (rgModeRef != null) ? rgModeRef.getCheckedRadioButtonId() : -1;
                            // If the checked id equals rb_b's id, the mode is "B". With nothing
                            // checked the group returns -1, which matches neither stored id, so
                            // the mode is "none".
                            String mode = (modeId == rbModeA) ? "A" : (modeId == rbModeB) ? "B" : "none";

                            // The checkbox picks which helper runs. It runs synchronously on the
                            // UI thread before the status is written.
                            if (flag) {
                                buildEntityTermsStatus();
                            } else {
                                bindGroupGridData();
                            }

                            // Example: input "hi", box checked, "beta" selected and rb_a checked
                            // gives "Action: hi enable=true type=beta mode=A".
                            if (tvStatusRef != null) tvStatusRef.setText("Action: " + input + " enable=" + flag + " type=" + type + " mode=" + mode);
                            if (progressRef != null) progressRef.setVisibility(View.VISIBLE);

                            // apply() writes asynchronously. The millisecond timestamp is always
                            // positive, which is what makes onResume treat a saved action as
                            // present.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each click starts its own thread. Rapid clicks overlap, and the
                            // first thread to finish resets the status and hides the progress view
                            // while later ones are still sleeping.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0,1), so the cast yields 0 to 399
                                        // and the delay is 200 to 599 ms. An interrupt only
                                        // shortens the wait; the post still happens.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be touched on the main thread, so the reset
                                    // is posted through mainHandler instead of being done here.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tvStatusRef != null) tvStatusRef.setText("ModChatXmlActivity ready");
                                            if (progressRef != null) progressRef.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Failures while reading widgets, running the helper or saving
                            // preferences are only logged. Exceptions inside the worker thread
                            // happen later and are not caught here.
                            Log.w("ModChatXmlActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (btnRetryId != 0) {
            // Retry always runs bindGroupGridData, whatever the checkbox state, and then
            // overwrites the status with "Retry".
            View btnRetry = findViewById(btnRetryId);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            bindGroupGridData();
                            if (tvStatusRef != null) tvStatusRef.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModChatXmlActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the foreground, including just after onCreate, so on first
            // launch this helper runs twice.
            buildEntityTermsStatus();

            // Reopens the store by the same name instead of using the prefs field; both refer to
            // the same preferences file.
            SharedPreferences sp = getSharedPreferences("ModChatXmlActivity", MODE_PRIVATE);
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");

            // tv_status is resolved again here, which finds the same view that tvStatusRef holds.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // A timestamp of 0 is the default when no action has been saved, giving "idle".
                // Otherwise the text looks like "last=<millis> type=beta mode=A".
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            Log.w("ModChatXmlActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * New XmMessageEntity and ProSystemEntity instances are made on each call, and init() is
     * called on both before their other methods in a fixed order. Nothing is returned or stored.
     */
    private void prepareModelWidgetCache() {
        XmMessageEntity xm = new XmMessageEntity();
        ProSystemEntity proc = new ProSystemEntity();
        xm.init();
        proc.init();
        xm.runTwiceNetwork();
        xm.runFiveScore();
        xm.runThreeScore();
        xm.runTwicePassDb();
        proc.runModelStep();
        proc.pauseLoop();
        proc.refreshViewModel();
    }

    /**
     * Same pattern with a CoreSocketData loader: init() on both objects first, then the loader
     * calls, then the ProSystemEntity calls.
     */
    private void attachDataHelperInfo() {
        CoreSocketData loader = new CoreSocketData();
        ProSystemEntity proc = new ProSystemEntity();
        loader.init();
        proc.init();
        loader.attachHelper();
        loader.loadHelperInfo();
        loader.syncSocket();
        proc.loadStyleInfo();
        proc.idleLoop();
    }

    /**
     * Called from onCreate, from onResume and from a click with the box checked, always on the UI
     * thread. Each call starts from fresh instances.
     */
    private void buildEntityTermsStatus() {
        CoreHelpEntity helper = new CoreHelpEntity();
        ProSystemEntity proc = new ProSystemEntity();
        helper.init();
        proc.init();
        helper.buildEntity();
        helper.loadTerms();
        helper.checkTerms();
        helper.updateStatus();
        helper.refreshStatus();
        helper.syncHelp();
        proc.refreshDbEntry();
        proc.syncCoreMainRepeatedly();
        proc.refreshUserDetail();
        proc.idleTickTwo();
    }

    /**
     * Called from onCreate, from an action click with the box unchecked and from every retry. The
     * loader's calls all finish before the ProSystemEntity calls begin.
     */
    private void bindGroupGridData() {
        AppDetailData loader = new AppDetailData();
        ProSystemEntity proc = new ProSystemEntity();
        loader.init();
        proc.init();
        loader.scoreSync();
        loader.repeatSocketSync();
        loader.webSync();
        loader.userSync();
        loader.gridSync();
        loader.helpSync();
        proc.refreshAuthRepeatedly();
        proc.syncCoreMainRepeatedly();
        proc.applyScoreAdapter();
        proc.refreshUserExt();
    }

    /**
     * Initializes both objects, runs the ProUserEntity calls in order, and then runs three
     * ProSystemEntity calls.
     */
    private void startAboutSearchDetail() {
        ProUserEntity uploader = new ProUserEntity();
        ProSystemEntity proc = new ProSystemEntity();
        uploader.init();
        proc.init();
        uploader.prepareDetail();
        uploader.refreshLocation();
        uploader.loadDetail();
        uploader.applyStyle();
        uploader.spinOnce();
        proc.syncWidgetDetail();
        proc.idleTick();
        proc.loadScoreUser();
    }

    /**
     * All six ModViewEntity calls run before the four ProSystemEntity calls; neither object
     * outlives this method.
     */
    private void processHelpContactInfo() {
        ModViewEntity compressor = new ModViewEntity();
        ProSystemEntity proc = new ProSystemEntity();
        compressor.init();
        proc.init();
        compressor.privacyAddCall();
        compressor.cycleSyncOne();
        compressor.recurseNetwork();
        compressor.runHelpStep();
        compressor.apiStyleCall();
        compressor.mainCall();
        proc.pauseScore();
        proc.refreshDetailStyle();
        proc.refreshGenMain();
        proc.processContactInfo();
    }

    /**
     * GenDetailEntity's five calls run first, followed by two ProSystemEntity calls.
     */
    private void renderLayoutListList() {
        GenDetailEntity entity = new GenDetailEntity();
        ProSystemEntity proc = new ProSystemEntity();
        entity.init();
        proc.init();
        entity.renderDetail();
        entity.loadLayout();
        entity.buildList();
        entity.refreshList();
        entity.updateLayout();
        proc.syncVipAudioRepeatedly();
        proc.idleTick();
    }

    /**
     * Unlike the other helpers, ProSystemEntity is initialized and used before GenDetailEntity.
     */
    private void attachEditGroupCache() {
        ProSystemEntity proc = new ProSystemEntity();
        GenDetailEntity entity = new GenDetailEntity();
        proc.init();
        entity.init();
        // ProSystemEntity 示例
        proc.refreshCoreMainTwice();
        proc.refreshDetailApp();
        proc.refreshAuthWeb();
        proc.syncScoreRepeatedly();
        proc.refreshDetailStyle();
        proc.applyScoreAdapter();
        // GenDetailEntity 示例
        entity.attachEditGroup();
        entity.renderDetail();
    }

    /**
     * Uses its own AuxServerData instance, separate from the one in createFileBrowserStatus,
     * although both call callProcessScore.
     */
    private void bindAboutCameraInfo() {
        AuxServerData loader = new AuxServerData();
        ProSystemEntity proc = new ProSystemEntity();
        loader.init();
        proc.init();
        loader.callInfoChain();
        loader.callProcessScore();
        loader.callScoreOnce();
        proc.idleWait();
        proc.waitLoop();
        proc.syncVipAudioRepeatedly();
        proc.syncInfoRepeatedly();
    }

    /**
     * Three AuxWidgetData loads run first, then four ProSystemEntity calls on a separate instance.
     */
    private void applyWidgetSystemEntity() {
        AuxWidgetData uploader = new AuxWidgetData();
        ProSystemEntity proc = new ProSystemEntity();
        uploader.init();
        proc.init();
        uploader.loadDetailOnce();
        uploader.loadPayTriple();
        uploader.loadPlayerTriple();
        proc.loadUserProfile();
        proc.refreshDbEntry();
        proc.applyWidgetState();
        proc.refreshStyleInfo();
    }

    /**
     * Builds another fresh AuxServerData, so nothing done in bindAboutCameraInfo carries over to
     * it.
     */
    private void createFileBrowserStatus() {
        AuxServerData vm = new AuxServerData();
        ProSystemEntity proc = new ProSystemEntity();
        vm.init();
        proc.init();
        vm.callStyleChain();
        vm.spinThree();
        vm.callProcessScore();
        proc.syncPlayerRepeatedly();
        proc.loadStyleInfo();
    }

    /**
     * Last helper in onCreate's series. It runs before any view lookup, so the screen's widgets
     * are still unset while it executes.
     */
    private void startCameraImageCache() {
        ModAdapterEntity entity = new ModAdapterEntity();
        ProSystemEntity proc = new ProSystemEntity();
        entity.init();
        proc.init();
        entity.spinTwice();
        entity.spinFour();
        entity.spinTwiceB();
        entity.runModViewCycle();
        proc.refreshExtWidget();
        proc.syncApiRepeatedly();
        proc.idleWait();
    }

}
