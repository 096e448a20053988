/*
 * Activity that loads its layout by name at runtime, runs ten private setup routines in a fixed
 * order during creation, and wires an action button and a retry button that it also finds by
 * resource name. Each setup routine builds its own helper objects, so the activity holds no fields
 * and nothing carries from one routine to the next through it. The action button reads the input,
 * checkbox, spinner and radio group, reruns one routine depending on the checkbox, and shows a
 * summary. It also saves type, mode and time to private preferences and hides the progress view
 * after a short background delay. onResume reruns one routine and shows the saved summary.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Activity backed by the base_activity_image_about layout.
 */
public class BaseImageAboutActivity extends Activity {
    /**
     * Builds a fresh BaseSessionEntity and GenImageData and calls init on each right after
     * construction. It then runs three entity steps and two media-chain refreshes in this fixed
     * order; it is called only seventh in onCreate, and nothing it creates outlives the call.
     */
    private void createJsonPluginDetail() {
        BaseSessionEntity entity = new BaseSessionEntity();
        GenImageData dataHelper = new GenImageData();
        entity.init();
        dataHelper.init();
        entity.runIdleReportPath();
        entity.runProExtensionPath();
        entity.runHtmlSequence();
        dataHelper.refreshMediaChainP();
        dataHelper.refreshMediaChainM();
    }

    /**
     * Same pattern with GenTermsData as the main helper: five terms steps, then four refreshes;
     * run only fourth in onCreate.
     */
    private void bindConfigPluginStatus() {
        GenTermsData helperAuth = new GenTermsData();
        GenImageData dataHelper = new GenImageData();
        helperAuth.init();
        dataHelper.init();
        helperAuth.pushVipSplash();
        helperAuth.fetchHelperReport();
        helperAuth.collectDeviceInfo();
        helperAuth.refreshHelperData();
        helperAuth.spinSqlTerms();
        dataHelper.refreshMediaChainR();
        dataHelper.refreshMediaChainE();
        dataHelper.refreshMediaChainT();
        dataHelper.refreshMediaChainH();
    }

    /**
     * BaseHelperData variant with four routing and relay steps before three refreshes; only
     * onCreate runs it, ninth.
     */
    private void prepareTermsGuideInfo() {
        BaseHelperData entity = new BaseHelperData();
        GenImageData dataHelper = new GenImageData();
        entity.init();
        dataHelper.init();
        entity.routeBranchB();
        entity.routeSingleC();
        entity.relayListFour();
        entity.relayTextFive();
        dataHelper.refreshMediaChainS();
        dataHelper.refreshMediaChainO();
        dataHelper.refreshMediaChainV();
    }

    /**
     * ModSessionData variant: prepare, load and sync calls in that order, then three refreshes;
     * fifth in onCreate.
     */
    private void fetchStyleHtmlConfig() {
        ModSessionData helperUtil = new ModSessionData();
        GenImageData dataHelper = new GenImageData();
        helperUtil.init();
        dataHelper.init();
        helperUtil.prepareSessionState();
        helperUtil.loadSessionStyle();
        helperUtil.syncSessionHtml();
        dataHelper.refreshMediaChainT();
        dataHelper.refreshMediaChainL();
        dataHelper.refreshMediaChainH();
    }

    /**
     * CoreNetworkData variant: four network steps then three refreshes; the last setup routine
     * onCreate runs.
     */
    private void loadNetworkJsonInfo() {
        CoreNetworkData entity = new CoreNetworkData();
        GenImageData dataHelper = new GenImageData();
        entity.init();
        dataHelper.init();
        entity.runNetP();
        entity.runNetC();
        entity.runNetB();
        entity.runNetM();
        dataHelper.refreshMediaChainA();
        dataHelper.refreshMediaChainN();
        dataHelper.refreshMediaChainT();
    }

    /**
     * ProComponentEntity variant: the token calls come before the camera calls and the cache clear
     * is last, followed by two refreshes; sixth in onCreate.
     */
    private void bindTokenCameraConfig() {
        ProComponentEntity viewHelper = new ProComponentEntity();
        GenImageData dataHelper = new GenImageData();
        viewHelper.init();
        dataHelper.init();
        viewHelper.initComponentToken();
        viewHelper.loadComponentToken();
        viewHelper.checkCameraAccess();
        viewHelper.bindCameraPreview();
        viewHelper.syncComponentConfig();
        viewHelper.clearComponentCache();
        dataHelper.refreshMediaChainS();
        dataHelper.refreshMediaChainW();
    }

    /**
     * Runs from three places: second in onCreate, from the action button when the checkbox is
     * unchecked, and from the retry button. New helpers are built on each call, so repeated runs
     * never reuse objects from an earlier run.
     */
    private void startStatusComponentStatus() {
        GenTermsData helperPath = new GenTermsData();
        GenImageData dataHelper = new GenImageData();
        helperPath.init();
        dataHelper.init();
        helperPath.startTermsStatus();
        helperPath.syncReportEntity();
        helperPath.fetchServerData();
        helperPath.spinCycleTerms();
        helperPath.refreshTermsComponent();
        helperPath.spinIdleTerms();
        dataHelper.refreshMediaChainM();
        dataHelper.refreshMediaChainO();
    }

    /**
     * AppDeviceData variant: three sync calls and a flush, then four refreshes; third in onCreate.
     */
    private void startSortToolsData() {
        AppDeviceData logicHelper = new AppDeviceData();
        GenImageData dataHelper = new GenImageData();
        logicHelper.init();
        dataHelper.init();
        logicHelper.syncBrowserReport();
        logicHelper.syncReportSession();
        logicHelper.syncHelperData();
        logicHelper.flushColorAndCore();
        dataHelper.refreshMediaChainR();
        dataHelper.refreshMediaChainI();
        dataHelper.refreshMediaChainJ();
        dataHelper.refreshMediaChainA();
    }

    /**
     * ExtHelperEntity variant: four steps then three refreshes; eighth in onCreate.
     */
    private void renderAppChatCache() {
        ExtHelperEntity dialog = new ExtHelperEntity();
        GenImageData dataHelper = new GenImageData();
        dialog.init();
        dataHelper.init();
        dialog.refreshUserInfo();
        dialog.loadImages();
        dialog.idleFive();
        dialog.pullProList();
        dataHelper.refreshMediaChainX();
        dataHelper.refreshMediaChainH();
        dataHelper.refreshMediaChainS();
    }

    /**
     * Runs first in onCreate, again on every onResume, and from the action button when the
     * checkbox is checked, so on a first launch it runs twice before the user can act. Each call
     * initialises a new ModEntityEntity and GenImageData, then runs six entity steps and two
     * refreshes.
     */
    private void setupViewMediaConfig() {
        ModEntityEntity jsonHelper = new ModEntityEntity();
        GenImageData dataHelper = new GenImageData();
        jsonHelper.init();
        dataHelper.init();
        jsonHelper.loadEntityView();
        jsonHelper.syncEntityMedia();
        jsonHelper.openEntityConfig();
        jsonHelper.fetchEntityInfo();
        jsonHelper.buildEntityLayout();
        jsonHelper.resetEntityState();
        dataHelper.refreshMediaChainA();
        dataHelper.refreshMediaChainT();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the activity then has no
        // content, and every view lookup below yields null, which the null guards absorb.
        int idLayout = getResources().getIdentifier("base_activity_image_about", "layout", getPackageName());
        if (idLayout != 0) { setContentView(idLayout); } else { android.util.Log.e("BaseImageAboutActivity", "Layout not found: base_activity_image_about"); }
        // The optional "scene" extra is read once; a missing intent or extra falls back to
        // "default" in both the log and the status view.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        android.util.Log.d("BaseImageAboutActivity", "BaseImageAboutActivity created, scene=" + (scene != null ? scene : "default"));

        // The setup routines run synchronously on the main thread before any view is wired, so a
        // throw from any of them ends onCreate with no listeners set.
        setupViewMediaConfig();

        startStatusComponentStatus();

        startSortToolsData();

        bindConfigPluginStatus();

        fetchStyleHtmlConfig();

        bindTokenCameraConfig();

        createJsonPluginDetail();

        renderAppChatCache();

        prepareTermsGuideInfo();

        loadNetworkJsonInfo();

        // id-safe view lookups with null guards
        int idBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCb = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view is looked up only if its id resolved to non-zero; these finals are captured by
        // the listeners below.
        final android.widget.TextView tv = (idStatus != 0 ? (android.widget.TextView) findViewById(idStatus) : null);
        final android.view.View progress = (idProgress != 0 ? findViewById(idProgress) : null);
        final android.widget.EditText et = (idInput != 0 ? (android.widget.EditText) findViewById(idInput) : null);
        final android.widget.CheckBox cb = (idCb != 0 ? (android.widget.CheckBox) findViewById(idCb) : null);
        final android.widget.Spinner spType = (idSpType != 0 ? (android.widget.Spinner) findViewById(idSpType) : null);
        final android.widget.RadioGroup rgMode = (idRgMode != 0 ? (android.widget.RadioGroup) findViewById(idRgMode) : null);
        // Copies of the radio button ids for use inside the inner class; either may be 0 if its
        // name does not resolve.
        final int fRbA = idRbA; final int fRbB = idRbB;
        // Bound to the main looper so the background thread in the action handler can hand its UI
        // update back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // Preferences file named after the activity; the action button writes last_type, last_mode
        // and last_action_ts here and onResume reads them back.
        final android.content.SharedPreferences sp = getSharedPreferences("BaseImageAboutActivity", MODE_PRIVATE);
        // initialize UI state
        if (tv != null) { tv.setText(scene != null ? String.valueOf(scene) : "default"); }
        // Three fixed entries; with an adapter set, the first is selected by default, so type
        // reads "alpha" unless the user changes it.
        if (spType != null) {
            android.widget.ArrayAdapter<String> ad = new android.widget.ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            ad.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(ad);
        }

        // Without the id or the view, no listener is set and the whole action path is unreachable.
        if (idBtn != 0) {
            android.view.View btn = findViewById(idBtn);
            if (btn != null) {
                btn.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        // Covers only the synchronous part of the click; an exception inside the
                        // background thread's run is outside this block.
                        try {
                            // read UI inputs
                            String input = (et != null ? et.getText().toString() : "");
                            boolean enable = (cb != null && cb.isChecked());
                            // type stays "none" only when the spinner is absent or has nothing
                            // selected.
                            String type = "none"; if (spType != null && spType.getSelectedItem() != null) { type = spType.getSelectedItem().toString(); }
                            // getCheckedRadioButtonId returns -1 when nothing is checked, and a
                            // missing group also gives -1; an unresolved rb_a or rb_b id is 0, so
                            // those cases leave mode "none".
                            String mode = "none"; int sel = (rgMode != null ? rgMode.getCheckedRadioButtonId() : -1);
                            if (sel == fRbA) { mode = "A"; } else if (sel == fRbB) { mode = "B"; }
                            // branch on the enable checkbox
                            if (enable) { setupViewMediaConfig(); } else { startStatusComponentStatus(); }
                            // Example: input "abc", checkbox on, spinner on "beta" and rb_b
                            // checked show "Action: abc enable=true type=beta mode=B"; a missing
                            // EditText contributes an empty string.
                            if (tv != null) { tv.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode); }
                            // Stays visible until the posted runnable below hides it.
                            if (progress != null) { progress.setVisibility(android.view.View.VISIBLE); }
                            // persist minimal state
                            sp.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // background wait then update UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Waits 200 to 599 ms: Math.random() lies in [0,1), and times
                                    // 400, truncated, gives 0 to 399. An interrupt only shortens
                                    // the wait; the post still happens.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ie) {}
                                    // Views are touched only inside this posted runnable, on the
                                    // main thread; it replaces the action summary with the "ready"
                                    // text.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) { tv.setText("BaseImageAboutActivity ready"); }
                                            if (progress != null) { progress.setVisibility(android.view.View.GONE); }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Logged and not rethrown, so a failing click leaves the activity
                            // running, but the steps after the failing one are skipped.
                            android.util.Log.w("BaseImageAboutActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns one routine and sets "Retry"; it writes no preferences and does not touch
        // the progress view.
        if (idBtnRetry != 0) {
            android.view.View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                btnRetry.setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View v) {
                        try {
                            // retry: re-run one of the init steps
                            startStatusComponentStatus();
                            if (tv != null) { tv.setText("Retry"); }
                        } catch (Exception e) {
                            android.util.Log.w("BaseImageAboutActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the one right after onCreate.
            setupViewMediaConfig();
            android.content.SharedPreferences sp = getSharedPreferences("BaseImageAboutActivity", MODE_PRIVATE);
            // A stored 0 (the default) means no action was saved yet and the status shows "idle";
            // otherwise it shows e.g. "last=<millis> type=alpha mode=none".
            long ts = sp.getLong("last_action_ts", 0L);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            // Looked up again because the finals captured in onCreate are not reachable here.
            android.widget.TextView tv = (idStatus != 0 ? (android.widget.TextView) findViewById(idStatus) : null);
            if (tv != null) { tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle"); }
        } catch (Exception e) {
            // Failures from the setup routine or the lookup are logged and swallowed so resuming
            // does not crash.
            android.util.Log.w("BaseImageAboutActivity", "onResume action failed: " + e.getMessage());
        }
    }

}
