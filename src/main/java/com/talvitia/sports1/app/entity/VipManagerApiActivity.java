/*
 * An Android screen that loads its layout by resource name and reads an optional "scene" string
 * from the launching intent. It then runs sixteen private helper routines in a fixed order and
 * wires whichever optional widgets the layout declares. Each helper builds two fresh local
 * objects, calls init on both, then calls a fixed series of methods; every helper pairs its first
 * object with a GenImageData. The action button reruns one helper, shows a status line, stores the
 * last type, mode and time in SharedPreferences, and resets the status after a short delay.
 * onResume reads those stored values back to rebuild the status text, so the two methods share the
 * preference file name and key names.
 */
package com.talvitia.sports1.app.entity;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class VipManagerApiActivity extends Activity {
    
    /**
     * Tag passed to every Log call in this activity, so all its messages can be filtered together.
     */
    private static final String TAG = "VipManagerApiActivity";
    private void applyBrowserSensorList() {
    // The objects are locals, so nothing from one run outlives the method; each call starts from
    // newly constructed instances that are initialised before any other method is called on them.
    ModEntityEntity entity = new ModEntityEntity();
    GenImageData data = new GenImageData();
    entity.init();
    data.init();
    entity.applyEntityLayout();
    entity.syncEntityState();
    entity.refreshEntityIndex();
    entity.loadEntityMeta();
    entity.flushEntityQueue();
    data.refreshMediaChainX();
    data.refreshMediaChainE();
  }

  private void attachImageLocationDetail() {
    // Same shape as the other helpers: init is called on both objects first, then the first
    // object's calls run before the GenImageData calls, in the listed order.
    CoreTextData data = new CoreTextData();
    GenImageData data1 = new GenImageData();
    data.init();
    data1.init();
    data.clearLayoutCache();
    data.reloadTextStyles();
    data.loadSplashTheme();
    data.renderHtmlPage();
    data.refreshVipTeams();
    data.resetColorCache();
    data1.refreshMediaChainU();
    data1.refreshMediaChainRoot();
    data1.refreshMediaChainQ();
  }

  private void bindColorWidgetList() {
    GenImageData data = new GenImageData();
    ProSplashEntity entity = new ProSplashEntity();
    data.init();
    entity.init();
    data.refreshMediaChainY();
    data.refreshMediaChainM();
    data.refreshMediaChainN();
    data.refreshMediaChainI();
    data.refreshMediaChainA();
    data.refreshMediaChainO();
    entity.prepareSplashFrames();
    entity.loadSplashAssets();
    entity.applySplashTheme();
  }

  private void bindExtensionSqlList() {
    ExtHelperEntity entity = new ExtHelperEntity();
    GenImageData data = new GenImageData();
    entity.init();
    data.init();
    entity.idleFour();
    entity.pullProList();
    entity.loadComponentInfo();
    entity.refreshCoreDevice();
    entity.recurseColor();
    entity.refreshCoreCache();
    data.refreshMediaChainA();
    data.refreshMediaChainM();
  }

  private void bindGroupGraphData() {
    AppExtensionData data = new AppExtensionData();
    GenImageData data1 = new GenImageData();
    data.init();
    data1.init();
    data.idleTwoA();
    data.tickExtensionIdle();
    data.idleFiveD();
    data.idleFourA();
    data.idleFiveA();
    data1.refreshMediaChainD();
    data1.refreshMediaChainC();
    data1.refreshMediaChainB();
  }

  private void bindVideoBrowserList() {
    AppDeviceData data = new AppDeviceData();
    GenImageData data1 = new GenImageData();
    data.init();
    data1.init();
    data.refreshPrivacyEntity();
    data.syncHelperData();
    data.loadDeviceProfile();
    data.syncSplashColor();
    data.idleSpinTwoB();
    data.syncReportEntity();
    data1.refreshMediaChainM();
    data1.refreshMediaChainQ();
    data1.refreshMediaChainS();
  }

  private void createTextLogList() {
    CoreDeviceData data = new CoreDeviceData();
    GenImageData data1 = new GenImageData();
    data.init();
    data1.init();
    data.callBaseHelper();
    data.repeatAppContactPair();
    data.callAppExtensionKv();
    data1.refreshMediaChainJ();
    data1.refreshMediaChainRoot();
  }

  private void loadSystemCacheData() {
    CoreMapEntity entity = new CoreMapEntity();
    GenImageData data = new GenImageData();
    entity.init();
    data.init();
    entity.runMapJ();
    entity.runMapL();
    entity.runMapA();
    entity.runMapG();
    entity.runMapB();
    data.refreshMediaChainI();
    data.refreshMediaChainT();
  }

  private void processGroupTermsEntity() {
    // Reached from onCreate, from the action button when the checkbox is unticked or absent, and
    // from the retry button.
    ModEntityEntity entity = new ModEntityEntity();
    GenImageData data = new GenImageData();
    entity.init();
    data.init();
    entity.prepareEntityGroup();
    entity.resolveEntityTerms();
    entity.validateEntityGroup();
    entity.flushEntityQueue();
    entity.refreshEntityIndex();
    entity.applyEntityLayout();
    data.refreshMediaChainB();
    data.refreshMediaChainC();
    data.refreshMediaChainL();
  }

  private void refreshFilterSessionData() {
    AuxReportEntity entity = new AuxReportEntity();
    GenImageData data = new GenImageData();
    entity.init();
    data.init();
    entity.runCoreMapRounds();
    entity.runSessionQueryRounds();
    entity.runAppExtensionRounds();
    entity.runSessionPingRounds();
    data.refreshMediaChainRoot();
    data.refreshMediaChainD();
    data.refreshMediaChainC();
    data.refreshMediaChainE();
  }

  private void refreshOrderModuleCache() {
    // This helper runs during onCreate, again at the start of every onResume, and from the action
    // button when the checkbox is ticked, so it can run many times during one activity's life.
    ProExtensionData data = new ProExtensionData();
    GenImageData data1 = new GenImageData();
    data.init();
    data1.init();
    data.loadExtensionConfig();
    data.syncExtensionState();
    data.prepareExtensionIndex();
    data.refreshExtensionList();
    data.flushExtensionQueue();
    data.applyExtensionRules();
    data1.refreshMediaChainE();
    data1.refreshMediaChainY();
    data1.refreshMediaChainB();
  }

  private void setupMapJsonDetail() {
    AppDeviceData data = new AppDeviceData();
    GenImageData data1 = new GenImageData();
    data.init();
    data1.init();
    data.flushColorAndCore();
    data.syncCoreNetwork();
    data.syncAuthData();
    data.flushCoreAndSql();
    data1.refreshMediaChainB();
    data1.refreshMediaChainD();
  }

  private void syncCommonBaseEntity() {
    GenReportEntity entity = new GenReportEntity();
    GenImageData data = new GenImageData();
    entity.init();
    data.init();
    entity.updateProList();
    entity.spinIdle();
    entity.checkSessionEntity();
    entity.spinPrivacy();
    entity.syncHelperSession();
    entity.spinExtension();
    data.refreshMediaChainO();
    data.refreshMediaChainH();
  }

  private void syncGridMapData() {
    BaseThemeEntity entity = new BaseThemeEntity();
    GenImageData data = new GenImageData();
    entity.init();
    data.init();
    entity.runExtExtensionPath();
    entity.runReportPathTheme();
    entity.runPlayerSequenceTheme();
    entity.runProExtensionPathTheme();
    entity.runReportSequence();
    data.refreshMediaChainL();
    data.refreshMediaChainC();
  }

  private void updateCameraAboutInfo() {
    AppContactData data = new AppContactData();
    GenImageData data1 = new GenImageData();
    data.init();
    data1.init();
    data.emptyContactsC();
    data.refreshContacts();
    data.emptyContactsA();
    data.flushContactSql();
    data1.refreshMediaChainD();
    data1.refreshMediaChainF();
    data1.refreshMediaChainI();
    data1.refreshMediaChainE();
  }

  private void updateServerNotifyConfig() {
    ExtAdapterData data = new ExtAdapterData();
    GenImageData data1 = new GenImageData();
    data.init();
    data1.init();
    data.refreshListSections();
    data.loadListDetail();
    data.loadDeviceEntry();
    data1.refreshMediaChainC();
    data1.refreshMediaChainI();
    data1.refreshMediaChainW();
  }

@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Get layout resource ID dynamically
        int layoutId = getResources().getIdentifier(
            "vip_activity_manager_api", 
            "layout", 
            getPackageName()
        );
        
        // getIdentifier returns 0 when no layout of that name exists, and passing 0 to
        // setContentView would throw; here the activity instead continues with no content view, so
        // the widget lookups below find nothing.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e(TAG, "Layout not found: vip_activity_manager_api");
        }
        
        // Read the scene extra from the intent
        String scene = null;
        // With no "scene" extra, scene stays null and both the log line and the initial status
        // text show "default".
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d(TAG, "VipManagerApiActivity created, scene=" + (scene != null ? scene : "default"));
        
        // These run synchronously on the main thread before any widget is wired, and none of their
        // results are read by onCreate.
        refreshOrderModuleCache();
        processGroupTermsEntity();
        updateServerNotifyConfig();
        syncCommonBaseEntity();
        bindExtensionSqlList();
        setupMapJsonDetail();
        loadSystemCacheData();
        updateCameraAboutInfo();
        refreshFilterSessionData();
        attachImageLocationDetail();
        applyBrowserSensorList();
        bindGroupGraphData();
        bindVideoBrowserList();
        bindColorWidgetList();
        createTextLogList();
        syncGridMapData();

        // Resolve optional widgets dynamically
        int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
        // Each lookup yields 0 when the id is not declared in the app's resources; 0 is the
        // sentinel every check below tests before calling findViewById.
        int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int pbId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are never turned into views; they are only compared with the radio group's
        // checked id inside the click handler.
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each cast assumes the view with that id has the named widget type; the lookups sit
        // outside any try block, so a mismatched type would fail onCreate.
        final TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
        final View progress = (pbId != 0) ? findViewById(pbId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner sp = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Handler bound to the main looper so the background thread in the click handler can hand
        // UI updates back to the thread that owns the views.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The file name and the keys written below must match those read in onResume, or the
        // resumed status falls back to "idle".
        final android.content.SharedPreferences prefs = getSharedPreferences("VipManagerApiActivity", android.content.Context.MODE_PRIVATE);

        // init UI defaults from scene
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (sp != null) {
            // The spinner always offers these three fixed strings, and getSelectedItem later
            // returns one of them.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        // Wire optional action button if present
        if (btnId != 0) {
            // findViewById can still return null when the id exists in resources but not in the
            // current layout, hence the second check.
            final View btn = findViewById(btnId);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Each missing widget falls back to a default, so with input "x", the
                            // box ticked, "beta" chosen and rb_a checked, the status reads
                            // "Action: x enable=true type=beta mode=A".
                            final String inputVal = (et != null) ? et.getText().toString() : "";
                            final boolean enable = (cb != null) ? cb.isChecked() : false;
                            final String typeSel = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            // With no radio group, -1 is compared against the looked-up button ids.
                            int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            String modeSel = "none";
                            // If rb_a and rb_b are not declared, both ids are 0, which is never a
                            // real checked id, so mode stays "none".
                            if (checked == rbAId) modeSel = "A";
                            else if (checked == rbBId) modeSel = "B";

                            // The checkbox only chooses which one helper runs; an absent checkbox
                            // counts as unticked.
                            if (enable) {
                                refreshOrderModuleCache();
                            } else {
                                processGroupTermsEntity();
                            }

                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enable + " type=" + typeSel + " mode=" + modeSel);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist simple session info
                            prefs.edit().putString("last_type", typeSel).putString("last_mode", modeSel).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // wait a random delay, then restore UI
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random lies in [0, 1), so the product truncates to
                                        // 0–399 and the delay to 200–599 ms; a random value of 0.5
                                        // gives 400 ms.
                                        int delay = 200 + (int) (Math.random() * 400);
                                        Thread.sleep(delay);
                                    } catch (InterruptedException ignored) {}
                                    // Views may only be changed on the main thread, so the reset
                                    // is posted through mainHandler; an interrupted sleep only
                                    // shortens the wait and the reset still happens.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("VipManagerApiActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // This catch covers only the work done directly in onClick; anything
                            // thrown later on the background thread or the posted reset is not
                            // caught here.
                            Log.w(TAG, "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // wire retry button if present
        if (retryId != 0) {
            final View retry = findViewById(retryId);
            if (retry != null) {
                // Retry reruns one helper and sets a fixed status; it leaves the progress view and
                // the stored preferences untouched.
                final View.OnClickListener l = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // re-run group terms processing and update status
                            processGroupTermsEntity();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w(TAG, "Retry failed: " + e.getMessage());
                        }
                    }
                };
                retry.setOnClickListener(l);
            }
        }
    }
    
    /**
     * onResume also runs right after onCreate on first start, so the status text it writes
     * replaces the scene text set in onCreate whenever tv_status exists.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            refreshOrderModuleCache();

            // refresh status from prefs on resume
            android.content.SharedPreferences prefs = getSharedPreferences("VipManagerApiActivity", android.content.Context.MODE_PRIVATE);
            // A stored timestamp of 0, the default when nothing has been saved, selects the "idle"
            // text below.
            long ts = prefs.getLong("last_action_ts", 0);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");

            // The status view is looked up again because onCreate kept its widget references only
            // as locals, not fields.
            int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (tvId != 0) ? (TextView) findViewById(tvId) : null;
            if (tv != null) {
                // With saved values the text reads like "last=1000 type=beta mode=A", where the
                // number is the stored millisecond timestamp.
                String s = (ts > 0) ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle";
                tv.setText(s);
            }
        } catch (Exception e) {
            // Any failure in the refresh or the preference read is logged as a warning and the
            // resume continues.
            Log.w(TAG, "onResume action failed: " + e.getMessage());
        }
    }
}
