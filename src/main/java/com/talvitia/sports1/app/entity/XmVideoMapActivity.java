/*
 * Hosts a screen whose layout and views are found by resource name at runtime, so any layout or
 * view that is absent is skipped rather than failing. On creation it reads an optional "scene"
 * extra and runs thirteen private setup routines in a fixed order. Each routine builds new helper
 * objects, calls init on them and then a fixed series of their methods. It then wires two optional
 * buttons: the action button records type, mode and a timestamp in a private preferences file, and
 * onResume reads those keys back to summarise the last action.
 */
package com.talvitia.sports1.app.entity;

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
 * Declares no fields, so state shared between onCreate, the click listeners and onResume lives
 * only in the view tree and in the preferences file named after this class.
 */
public class XmVideoMapActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout has this name; the content view is then left
        // unset, and each view lookup below is guarded against a 0 id or a null view.
        int layoutResId = getResources().getIdentifier("xm_activity_video_map", "layout", getPackageName());
        if (layoutResId != 0) {
            setContentView(layoutResId);
        } else {
            Log.e("XmVideoMapActivity", "Layout not found: xm_activity_video_map");
        }
        // Stays null when there is no intent or no "scene" extra, and the log and status text then
        // show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("XmVideoMapActivity", "XmVideoMapActivity created, scene=" + (scene != null ? scene : "default"));
        // These run synchronously on the main thread before any view is bound; each creates its
        // own objects, so nothing passes from one routine to the next through this class.
        syncGuideToolsStatus();
        startHelperSensorInfo();
        refreshImageWebInfo();
        loadDeviceMapEntity();
        attachConfigClientData();
        prepareHelperListData();
        createDetailModelDetail();
        processHtmlViewStatus();
        fetchGraphFilterList();
        renderLoginSearchInfo();
        createLocationColorList();
        attachEntityServerList();
        loadAuthCameraEntity();
        // Bind common views if present in layout
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // findViewById returns null when the inflated layout has no view with that id, so each of
        // these may be null and is checked before every use.
        final TextView tvStatus = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
        final View progress = idProgress != 0 ? findViewById(idProgress) : null;
        final EditText etInput = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
        final CheckBox cbEnable = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
        final Spinner spType = idSpinner != 0 ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rgMode = idRadioGroup != 0 ? (RadioGroup) findViewById(idRadioGroup) : null;

        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());

        // The same file and keys are read in onResume, which is how the last action's summary
        // outlives this method.
        final SharedPreferences prefs = getSharedPreferences("XmVideoMapActivity", MODE_PRIVATE);

        if (tvStatus != null) {
            tvStatus.setText(scene == null ? "default" : scene);
        }

        // The spinner gets three fixed entries, and the selected string is what the action handler
        // stores as last_type.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        // Both the id and the view must exist before a listener is attached; otherwise the button
        // does nothing.
        if (idBtnAction != 0) {
            View btn = findViewById(idBtnAction);
            if (btn != null) {
                // The listener captures these references, and any of them may be null when its
                // view is absent from the layout.
                final TextView fTvStatus = tvStatus;
                final View fProgress = progress;
                final EditText fEtInput = etInput;
                final CheckBox fCbEnable = cbEnable;
                final Spinner fSpType = spType;
                final RadioGroup fRgMode = rgMode;
                final int fRadioA = idRadioA;
                final int fRadioB = idRadioB;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Absent views fall back to "", false and "none"; with none present
                            // the status reads "Action:  enable=false type=none mode=none".
                            String input = fEtInput != null ? fEtInput.getText().toString() : "";
                            boolean enabled = fCbEnable != null && fCbEnable.isChecked();
                            String type = (fSpType != null && fSpType.getSelectedItem() != null)
                                    ? fSpType.getSelectedItem().toString() : "none";
                            // With no radio group the id is -1. With nothing checked,
                            // getCheckedRadioButtonId returns -1, which matches neither button and
                            // leaves mode as "none".
                            int modeId = fRgMode != null ? fRgMode.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (modeId == fRadioA) {
                                mode = "A";
                            } else if (modeId == fRadioB) {
                                mode = "B";
                            }
                            // The checkbox decides which setup routine reruns: checked reruns the
                            // one also used by onResume, unchecked the one also used by retry.
                            if (enabled) {
                                syncGuideToolsStatus();
                            } else {
                                startHelperSensorInfo();
                            }
                            if (fTvStatus != null) {
                                fTvStatus.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (fProgress != null) {
                                fProgress.setVisibility(View.VISIBLE);
                            }
                            // apply writes in the background; a nonzero last_action_ts is what
                            // onResume takes as proof that an action happened.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread, so rapid clicks overlap, and the
                            // first to finish hides the progress view while the others are still
                            // waiting.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() * 400 lies in [0, 400), so after the int
                                        // cast the sleep is 200 to 599 ms; an interrupt only cuts
                                        // the wait short and the update is still posted.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // The view changes are posted to the main thread because views
                                    // may only be touched from it.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (fTvStatus != null) {
                                                fTvStatus.setText("XmVideoMapActivity ready");
                                            }
                                            if (fProgress != null) {
                                                fProgress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Only failures thrown directly inside the click are caught here;
                            // anything thrown later on the background thread or in the posted
                            // runnable is outside this try.
                            Log.w("XmVideoMapActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        // Retry reruns one setup routine and sets the text to "Retry" but writes no preferences,
        // so the summary shown by onResume is unchanged.
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView fTvStatus = tvStatus;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            startHelperSensorInfo();
                            if (fTvStatus != null) {
                                fTvStatus.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("XmVideoMapActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    /**
     * Runs right after onCreate and on every return to the foreground, so it overwrites the scene
     * text set in onCreate with either "idle" or the stored summary.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            syncGuideToolsStatus();
            android.content.SharedPreferences prefs = getSharedPreferences("XmVideoMapActivity", MODE_PRIVATE);
            // The default of 0 means no action was ever recorded; for example a stored type "beta"
            // and mode "A" display as "last=<millis> type=beta mode=A".
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its reference only in a
            // local.
            int id = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView tv = id != 0 ? (android.widget.TextView) findViewById(id) : null;
            if (tv != null) {
                tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
            }
        } catch (Exception e) {
            android.util.Log.w("XmVideoMapActivity", "onResume action failed: " + e.getMessage());
        }
    }


    /**
     * Creates fresh instances, calls init on both before any other call, then runs four calls on
     * each; nothing is returned or kept, so the instances are dropped on return.
     */
    private void attachConfigClientData() {
        ProExtensionData extensionData = new ProExtensionData();
        GenImageData imageData = new GenImageData();
        extensionData.init();
        imageData.init();
        extensionData.loadConfigItems();
        extensionData.syncConfigFlags();
        extensionData.applyConfigRules();
        extensionData.resetConfigCache();
        imageData.loadImageEntries();
        imageData.syncImageState();
        imageData.applyImageFilter();
        imageData.resetImageCache();
    }

    /**
     * Same pattern: both objects are initialised first, then the helper entity's four calls run
     * before the two image calls.
     */
    private void attachEntityServerList() {
        ExtHelperEntity helperEntity = new ExtHelperEntity();
        GenImageData imageData = new GenImageData();
        helperEntity.init();
        imageData.init();
        helperEntity.loadHelperEntries();
        helperEntity.syncHelperState();
        helperEntity.applyHelperRules();
        helperEntity.resetHelperCache();
        imageData.prepareImageRows();
        imageData.refreshImageList();
    }

    /**
     * Both objects are initialised, then four image calls run before the four splash calls, in
     * this fixed order.
     */
    private void processHtmlViewStatus() {
        GenImageData imageData = new GenImageData();
        ProSplashEntity splashEntity = new ProSplashEntity();
        imageData.init();
        splashEntity.init();
        imageData.updateImageStatus();
        imageData.renderImagePreview();
        imageData.cropImageFrame();
        imageData.loadImageEntries();
        splashEntity.showSplashPage();
        splashEntity.hideSplashPage();
        splashEntity.startSplashAnim();
        splashEntity.stopSplashAnim();
    }

    /**
     * Initialises both objects, then runs the three server calls before the three image calls.
     */
    private void refreshImageWebInfo() {
        ProServerData serverData = new ProServerData();
        GenImageData imageData = new GenImageData();
        serverData.init();
        imageData.init();
        serverData.fetchServerInfo();
        serverData.updateServerTimer();
        serverData.flushServerQueue();
        imageData.refreshImageList();
        imageData.fetchImageInfo();
        imageData.checkImageState();
    }

    /**
     * Called from onCreate, from onResume on every resume, and from the action button when the
     * checkbox is checked, so each of those builds and initialises new instances.
     */
    private void syncGuideToolsStatus() {
        ProNotifyEntity notifyEntity = new ProNotifyEntity();
        GenImageData imageData = new GenImageData();
        notifyEntity.init();
        imageData.init();
        notifyEntity.loadNotifyEntries();
        notifyEntity.prepareNotifyQueue();
        notifyEntity.sendNotifyBatch();
        notifyEntity.markNotifyRead();
        notifyEntity.clearNotifyQueue();
        imageData.compressImageData();
        imageData.clearImageQueue();
        imageData.prepareImageRows();
        imageData.applyImageFilter();
    }

    /**
     * Initialises both objects, then runs the five extension calls before the three image calls.
     */
    private void createDetailModelDetail() {
        XmExtensionEntity extensionEntity = new XmExtensionEntity();
        GenImageData imageData = new GenImageData();
        extensionEntity.init();
        imageData.init();
        extensionEntity.loadExtensionItems();
        extensionEntity.parseExtensionData();
        extensionEntity.syncExtensionFlags();
        extensionEntity.applyExtensionRules();
        extensionEntity.clearExtensionCache();
        imageData.refreshImageList();
        imageData.decodeImageData();
        imageData.scaleImageBounds();
    }

    /**
     * Initialises both objects, then runs the six text calls before the four image calls.
     */
    private void prepareHelperListData() {
        CoreTextData textData = new CoreTextData();
        GenImageData imageData = new GenImageData();
        textData.init();
        imageData.init();
        textData.syncReportRows();
        textData.syncReportEntries();
        textData.applyHtmlTheme();
        textData.prepareRecordRows();
        textData.loadHtmlEntry();
        textData.renderSplashInfo();
        imageData.resetImageCache();
        imageData.applyImageFilter();
        imageData.clearImageQueue();
        imageData.prepareImageRows();
    }

    /**
     * Initialises both objects, then runs the five server calls before the two image calls.
     */
    private void loadDeviceMapEntity() {
        ProServerData serverData = new ProServerData();
        GenImageData imageData = new GenImageData();
        serverData.init();
        imageData.init();
        serverData.loadServerEntries();
        serverData.syncServerStatus();
        serverData.pingServerHost();
        serverData.readServerConfig();
        serverData.clearServerCache();
        imageData.checkImageState();
        imageData.flushImageBuffer();
    }

    /**
     * Called from onCreate, from the action button when the checkbox is unchecked and from the
     * retry button; every call works on new instances that are initialised first.
     */
    private void startHelperSensorInfo() {
        CoreNetworkData networkData = new CoreNetworkData();
        GenImageData imageData = new GenImageData();
        networkData.init();
        imageData.init();
        networkData.checkNetworkState();
        networkData.openNetworkChannel();
        networkData.closeNetworkChannel();
        imageData.rotateImageFrame();
        imageData.saveImageState();
    }

    /**
     * Initialises both objects, then runs the six splash calls before the three image calls.
     */
    private void fetchGraphFilterList() {
        VipSplashData splashData = new VipSplashData();
        GenImageData imageData = new GenImageData();
        splashData.init();
        imageData.init();
        splashData.loadSplashConfig();
        splashData.prepareSplashImage();
        splashData.showSplashScreen();
        splashData.checkSplashState();
        splashData.updateSplashTimer();
        splashData.dismissSplashScreen();
        imageData.decodeImageData();
        imageData.flushImageBuffer();
        imageData.refreshMediaChainH();
    }

    /**
     * Initialises both objects, then runs the five theme calls before the three image calls.
     */
    private void renderLoginSearchInfo() {
        BaseThemeEntity themeEntity = new BaseThemeEntity();
        GenImageData imageData = new GenImageData();
        themeEntity.init();
        imageData.init();
        themeEntity.loadThemeColors();
        themeEntity.applyThemeStyle();
        themeEntity.updateThemeFonts();
        themeEntity.saveThemeState();
        themeEntity.resetThemeState();
        imageData.saveImageState();
        imageData.updateImageStatus();
        imageData.rotateImageFrame();
    }

    /**
     * Initialises both objects, then runs the six entity calls before the four image calls.
     */
    private void createLocationColorList() {
        ModEntityEntity modEntity = new ModEntityEntity();
        GenImageData imageData = new GenImageData();
        modEntity.init();
        imageData.init();
        modEntity.loadModEntries();
        modEntity.parseModData();
        modEntity.saveModState();
        modEntity.resetModState();
        modEntity.queueModEvents();
        modEntity.releaseModResources();
        imageData.refreshImageList();
        imageData.loadImageEntries();
        imageData.clearImageQueue();
        imageData.updateImageStatus();
    }

    /**
     * The last routine onCreate runs before the views are bound; it initialises both objects, then
     * makes three list calls followed by three image calls.
     */
    private void loadAuthCameraEntity() {
        ProListData listData = new ProListData();
        GenImageData imageData = new GenImageData();
        listData.init();
        imageData.init();
        listData.loadListItems();
        listData.sortListItems();
        listData.clearListItems();
        imageData.parseImageHeader();
        imageData.scaleImageBounds();
        imageData.releaseImageResources();
    }
}
