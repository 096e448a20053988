/*
 * Loads an Android screen whose layout and widgets are looked up by resource name at run time, so
 * any of them may be absent and each use is null-guarded. onCreate runs ten helper routines in a
 * fixed order, then wires an action button and a retry button. The action button reads the input
 * widgets and runs one of two helper routines depending on the checkbox. It then shows a summary
 * and saves type, mode and a timestamp to a private SharedPreferences file, and a background
 * thread later posts a status reset to the main thread. onResume reads those saved values back
 * into the status text.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

public class BaseGraphProfileActivity extends Activity {

    /**
     * Creates two fresh objects, initializes both, then runs five media refresh calls and three
     * splash calls in this order. Only locals are used, so each call starts from new instances and
     * leaves no state on the activity. Runs from onCreate, from every onResume, and from the
     * action button when the checkbox is checked.
     */
    private void bindModuleAuthStatus() {
        GenImageData guideImgH = new GenImageData();
        ProSplashEntity playerEnt = new ProSplashEntity();

        guideImgH.init();
        playerEnt.init();
        guideImgH.refreshMediaChainM();
        guideImgH.refreshMediaChainI();
        guideImgH.refreshMediaChainW();
        guideImgH.refreshMediaChainO();
        guideImgH.refreshMediaChainV();
        playerEnt.runSplashChainA();
        playerEnt.runSplashChainB();
        playerEnt.runSplashChainC();

    }

    /**
     * Follows the same create, init, then fixed-sequence pattern, with five network calls before
     * three media refresh calls. Besides onCreate, it is run by the action button when the
     * checkbox is unchecked or missing, and by the retry button on every click.
     */
    private void applyLayoutEditCache() {
        BaseNetworkEntity netEnt = new BaseNetworkEntity();
        GenImageData appImgL = new GenImageData();

        netEnt.init();
        appImgL.init();
        netEnt.runNetworkInitChain();
        netEnt.retryExtensionLoop();
        netEnt.runPlaceholderExtension();
        netEnt.runDeviceChain();
        netEnt.runProExtensionChain();
        appImgL.refreshMediaChainR();
        appImgL.refreshMediaChainL();
        appImgL.refreshMediaChainS();

    }

    /**
     * Creates and initializes a session object and a media object, then runs their calls in a
     * fixed order; being private and called nowhere else in this class, it runs only from
     * onCreate.
     */
    private void createPluginSensorStatus() {
        BaseSessionEntity moduleSess = new BaseSessionEntity();
        GenImageData moduleImgZ = new GenImageData();

        moduleSess.init();
        moduleImgZ.init();
        moduleSess.runPrivacyPath();
        moduleSess.runHtmlSequence();
        moduleSess.runCoreSequence();
        moduleSess.runExtensionSetPath();
        moduleSess.idleFive();
        moduleImgZ.refreshMediaChainH();
        moduleImgZ.refreshMediaChainT();
        moduleImgZ.refreshMediaChainX();
        moduleImgZ.refreshMediaChainV();

    }

    private void syncManagerPayDetail() {
        CoreMapEntity managerEnt = new CoreMapEntity();
        GenImageData guideImgQ = new GenImageData();

        managerEnt.init();
        guideImgQ.init();
        managerEnt.runMapI();
        managerEnt.runMapD();
        managerEnt.runMapH();
        managerEnt.runMapG();
        managerEnt.runMapB();
        guideImgQ.refreshMediaChainC();
        guideImgQ.refreshMediaChainO();
        guideImgQ.refreshMediaChainQ();
        guideImgQ.refreshMediaChainW();

    }

    private void bindGuideModelCache() {
        CoreDeviceData authData = new CoreDeviceData();
        GenImageData authImgX = new GenImageData();

        authData.init();
        authImgX.init();
        authData.idleLoopJ();
        authData.repeatXmTokenPair();
        authData.callProListYq();
        authData.callModTermsLt();
        authData.callAppExtensionKv();
        authData.repeatAuxSessionPair();
        authImgX.refreshMediaChainJ();
        authImgX.refreshMediaChainX();
        authImgX.refreshMediaChainU();

    }

    private void loadAboutHelperEntity() {
        ProListData listData = new ProListData();
        GenImageData listImgN = new GenImageData();

        listData.init();
        listImgN.init();
        listData.pauseTick();
        listData.refreshCoreState();
        listData.refreshThemeState();
        listImgN.refreshMediaChainN();
        listImgN.refreshMediaChainO();

    }

    private void bindApiMapList() {
        ModEntityEntity payEnt = new ModEntityEntity();
        GenImageData payImgB = new GenImageData();

        payEnt.init();
        payImgB.init();
        payEnt.runEntityChainA();
        payEnt.runEntityChainB();
        payEnt.runEntityChainC();
        payEnt.runEntityChainD();
        payEnt.runEntityChainE();
        payImgB.refreshMediaChainB();
        payImgB.refreshMediaChainU();
        payImgB.refreshMediaChainV();

    }

    private void prepareGroupCacheStatus() {
        CoreTextData userText = new CoreTextData();
        GenImageData userImgW = new GenImageData();

        userText.init();
        userImgW.init();
        userText.renderSplashInfo();
        userText.flushTextState();
        userText.clearLayoutCache();
        userImgW.refreshMediaChainW();
        userImgW.refreshMediaChainL();
        userImgW.refreshMediaChainA();
        userImgW.refreshMediaChainK();

    }

    private void refreshCameraExtensionData() {
        ModTermsData cameraDat = new ModTermsData();
        GenImageData cameraImgN = new GenImageData();

        cameraDat.init();
        cameraImgN.init();
        cameraDat.runTermsChainA();
        cameraDat.runTermsChainB();
        cameraDat.runTermsChainC();
        cameraDat.runTermsChainD();
        cameraImgN.refreshMediaChainN();
        cameraImgN.refreshMediaChainC();
        cameraImgN.refreshMediaChainY();

    }

    /**
     * Last of the ten startup routines; like the others after the first two, it is reached only
     * from onCreate.
     */
    private void attachColorConfigList() {
        ModChartEntity chartEnt = new ModChartEntity();
        GenImageData chartImgO = new GenImageData();

        chartEnt.init();
        chartImgO.init();
        chartEnt.recurseViaUser();
        chartEnt.spinAndQueryDevice();
        chartEnt.spinOnce();
        chartImgO.refreshMediaChainO();
        chartImgO.refreshMediaChainN();
        chartImgO.refreshMediaChainQ();

    }

    @Override
    protected void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Load layout
        int layoutId = getResources().getIdentifier("base_activity_graph_profile", "layout", getPackageName());
        // getIdentifier returns 0 when no layout of that name exists; the activity then has no
        // content view, every findViewById below yields null, and the guarded code skips those
        // widgets, leaving only the log entry.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            android.util.Log.e("BaseGraphProfileActivity", "Layout not found: base_activity_graph_profile");
        }

        // Log scene info
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        // scene is null when the intent lacks the extra; both the log and the status text fall
        // back to the word default.
        android.util.Log.d("BaseGraphProfileActivity",
                "BaseGraphProfileActivity created, scene=" + (scene != null ? scene : "default"));

        // The ten routines run in this fixed order before any view is looked up, and none of them
        // is passed a view or the activity.
        bindModuleAuthStatus();
        applyLayoutEditCache();
        createPluginSensorStatus();
        syncManagerPayDetail();
        bindGuideModelCache();
        loadAboutHelperEntity();
        bindApiMapList();
        prepareGroupCacheStatus();
        refreshCameraExtensionData();
        attachColorConfigList();

        // Resolve views: common ids
        final int IDBTN   = getResources().getIdentifier("btn_action", "id", getPackageName());
        final int IDTV   = getResources().getIdentifier("tv_status", "id", getPackageName());
        final int IDPB  = getResources().getIdentifier("progress_loading", "id", getPackageName());
        final int IDET   = getResources().getIdentifier("et_input", "id", getPackageName());
        final int IDCB = getResources().getIdentifier("cb_enable", "id", getPackageName());
        final int IDRETRY = getResources().getIdentifier("btn_retry", "id", getPackageName());
        final int IDSPINNER = getResources().getIdentifier("sp_type", "id", getPackageName());
        final int IDRG = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // rb_a and rb_b are only compared with the checked id, never looked up as views.
        final int IDRG_A = getResources().getIdentifier("rb_a", "id", getPackageName());
        final int IDRG_B = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume each named view has the matching widget type; a view of another type
        // would throw ClassCastException here, outside any try block.
        final TextView IDTV2 = (IDTV != 0) ? (TextView) findViewById(IDTV) : null;
        final android.view.View IDPB2 = (IDPB != 0) ? findViewById(IDPB) : null;
        final EditText IDET3 = (IDET != 0) ? (EditText) findViewById(IDET) : null;
        final CheckBox IDCB2 = (IDCB != 0) ? (CheckBox) findViewById(IDCB) : null;
        final android.widget.Spinner IDSPINNER4 = (IDSPINNER != 0) ? (android.widget.Spinner) findViewById(IDSPINNER) : null;
        final RadioGroup IDRG5 = (IDRG != 0) ? (RadioGroup) findViewById(IDRG) : null;
        // Views may only be touched on the main thread, so the click handler's worker thread posts
        // its status reset through this main-looper handler.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Uses the same preferences file name that onResume reads, so values saved by the action
        // button show up there.
        final android.content.SharedPreferences sp = getSharedPreferences("BaseGraphProfileActivity", MODE_PRIVATE);

        // initial UI text: show scene
        if (IDTV2 != null) IDTV2.setText(scene != null ? scene : "default");

        // populate spinner with simple options if available
        if (IDSPINNER4 != null) {
            // Three fixed options; whichever is selected becomes the type shown and saved by the
            // action button.
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            IDSPINNER4.setAdapter(adapter);
        }

        // Bind primary action button
        if (IDBTN != 0) {
            android.view.View b = findViewById(IDBTN);
            if (b != null) {
                b.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Missing widgets yield defaults: empty text, enabled false, type
                            // none.
                            String text = (IDET3 != null) ? IDET3.getText().toString() : "";
                            boolean enabled = (IDCB2 != null) && IDCB2.isChecked();
                            String type = (IDSPINNER4 != null && IDSPINNER4.getSelectedItem() != null) ? IDSPINNER4.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Yields -1 when the group is missing or nothing is checked; -1
                            // matches neither button id, even one that resolved to 0, so mode
                            // stays none. With rb_b checked, mode becomes B.
                            int checkedId = (IDRG5 != null) ? IDRG5.getCheckedRadioButtonId() : -1;
                            if (checkedId == IDRG_A) mode = "A";
                            else if (checkedId == IDRG_B) mode = "B";

                            // The checkbox picks which helper routine this click runs: checked
                            // runs bindModuleAuthStatus, unchecked or absent runs
                            // applyLayoutEditCache.
                            if (enabled) bindModuleAuthStatus(); else applyLayoutEditCache();

                            // Example: input hi, checkbox ticked, beta selected and rb_a checked
                            // give Action: hi enable=true type=beta mode=A.
                            if (IDTV2 != null) IDTV2.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            if (IDPB2 != null) IDPB2.setVisibility(android.view.View.VISIBLE);

                            // persist small state
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // background task: wait a random 200-600 ms, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the pause is 200 to 599 ms;
                                        // an interrupt only cuts it short, and the reset is still
                                        // posted.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // Each click starts its own thread, so after several quick
                                    // clicks each posts its own reset, and the earliest to wake
                                    // sets the text to ready and hides the progress view.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (IDTV2 != null) IDTV2.setText("BaseGraphProfileActivity ready");
                                            if (IDPB2 != null) IDPB2.setVisibility(android.view.View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Covers only the click body; the worker thread runs after onClick
                            // returns and is outside this catch.
                            android.util.Log.w("BaseGraphProfileActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Bind retry button
        if (IDRETRY != 0) {
            android.view.View r = findViewById(IDRETRY);
            if (r != null) {
                r.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // Retry reruns only applyLayoutEditCache and leaves the progress view
                            // and saved preferences untouched.
                            applyLayoutEditCache();
                            if (IDTV2 != null) IDTV2.setText("Retry");
                        } catch (Exception e) {
                            android.util.Log.w("BaseGraphProfileActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

    }

    @Override
    protected void onResume() {
        // Also runs right after onCreate on first launch, so bindModuleAuthStatus executes twice
        // at startup, and the scene text set in onCreate is replaced here.
        super.onResume();
        try {
            bindModuleAuthStatus();
            // restore small UI state if any
            android.content.SharedPreferences sp = getSharedPreferences("BaseGraphProfileActivity", MODE_PRIVATE);
            // 0 is the default when nothing has been saved and shows idle; otherwise the saved
            // values appear, for example last= followed by the stored milliseconds, then
            // type=gamma mode=none.
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int finalTvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            // The view is looked up again because onCreate kept its references only in locals.
            TextView statusTv = (finalTvId != 0) ? (TextView) findViewById(finalTvId) : null;
            if (statusTv != null) statusTv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
        } catch (Exception e) {
            // Failures, including a ClassCastException from the cast above, are logged and the
            // activity continues.
            android.util.Log.w("BaseGraphProfileActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
