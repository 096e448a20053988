/*
 * Builds a screen whose layout and widgets are looked up by resource name at run time, so a
 * missing one is skipped rather than causing a failure. onCreate runs a fixed series of private
 * helper routines, binds the optional widgets and wires two buttons. The action button stores its
 * choices in SharedPreferences, and onResume reads the same keys back into the status text. Each
 * helper routine creates new local objects, calls init() on them and then a fixed sequence of
 * their methods, keeping no state between calls.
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

public class VipResultBrowserActivity extends Activity {
@Override protected void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
   // getIdentifier returns 0 when no resource has that name; the screen then has no content, later
   // view lookups return null, and each guarded use below is skipped.
   int layoutId = getResources().getIdentifier("vip_activity_result_browser","layout",getPackageName());
   if (layoutId != 0) { setContentView(layoutId); } else { Log.e("VipResultBrowserActivity","Layout not found: vip_activity_result_browser"); }
  // A missing intent and a missing "scene" extra both give null, which is shown as "default" in
  // the log and the status text.
  String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
  Log.d("VipResultBrowserActivity", "VipResultBrowserActivity created, scene=" + (scene != null ? scene : "default"));
 // Run the helper routines
 renderStyleToolsStatus();
 // These run synchronously on the main thread while the screen is created, in this order; each
 // call builds new objects, so repeated calls from the buttons or onResume share nothing with
 // these.
 startVideoSplashData();
 buildChartHelpEntity();
 attachDbMatchList();
 createNotifyImageList();
 loadHelpSocketDetail();
 attachChartLogDetail();
 syncImageMapList();
 renderViewHtmlList();
 initConfigSystemData();
 prepareGridGroupEntity();
 // Look up view ids by name
  int btnAction = getResources().getIdentifier("btn_action","id",getPackageName());
  int btnRetry = getResources().getIdentifier("btn_retry","id",getPackageName());
  int tvStatus = getResources().getIdentifier("tv_status","id",getPackageName());
  int progress = getResources().getIdentifier("progress_loading","id",getPackageName());
  int etInput = getResources().getIdentifier("et_input","id",getPackageName());
  int cbEnable = getResources().getIdentifier("cb_enable","id",getPackageName());
  int spType = getResources().getIdentifier("sp_type","id",getPackageName());
  int rgMode = getResources().getIdentifier("rg_mode","id",getPackageName());
  int rbA = getResources().getIdentifier("rb_a","id",getPackageName());
  int rbB = getResources().getIdentifier("rb_b","id",getPackageName());

  // Each reference is final so the listeners and the background runnable can capture it, and it is
  // null when its id is 0 or the view is absent.
  final TextView tv = (tvStatus != 0) ? findViewById(tvStatus) : null;
  final View progressView = (progress != 0) ? findViewById(progress) : null;
  final EditText et = (etInput != 0) ? findViewById(etInput) : null;
  final CheckBox cb = (cbEnable != 0) ? findViewById(cbEnable) : null;
  final Spinner sp = (spType != 0) ? findViewById(spType) : null;
  final RadioGroup rg = (rgMode != 0) ? findViewById(rgMode) : null;

  // The background thread below posts its view updates through this handler, because Android views
  // may only be changed on the main thread.
  final Handler mainHandler = new Handler(Looper.getMainLooper());
  // onResume reads this same file and these keys.
  final SharedPreferences prefs = getSharedPreferences("VipResultBrowserActivity", MODE_PRIVATE);

  // Initialize UI state
  if (tv != null) tv.setText(scene != null ? scene : "default");
  // The spinner offers three fixed choices, and the selected one becomes the stored type.
  if (sp != null) {
   ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[] { "alpha","beta","gamma" });
   adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
   sp.setAdapter(adapter);
  }

  if (btnAction != 0) {
   View btn = findViewById(btnAction);
   if (btn != null) {
    btn.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
     try {
      // read current controls
      final String text = (et != null) ? et.getText().toString() : "";
      final boolean enable = (cb != null) ? cb.isChecked() : false;
      final String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
      // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 matches neither rbA nor
      // rbB, so mode becomes "none"; an absent group gives the same result.
      final int checked = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
      final String mode = (checked == rbA) ? "A" : (checked == rbB) ? "B" : "none";

  // The checkbox picks the helper: renderStyleToolsStatus when checked, startVideoSplashData
  // otherwise.
  if (enable) {
   renderStyleToolsStatus();
  } else {
   startVideoSplashData();
  }
       // status update with input echo
      if (tv != null) tv.setText("Action: " + text + " enable=" + enable + " type=" + type + " mode=" + mode);
      // The progress view and this echo text stay until the delayed reset below replaces them.
      if (progressView != null) progressView.setVisibility(View.VISIBLE);
      // persist basic state
      prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
      // The delay is 200 plus Math.random()*400 truncated, so 200 to 599 ms. Each click starts its
      // own thread, so rapid clicks each schedule a reset.
      new Thread(new Runnable() { @Override public void run() {
       try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException ignored) {}
       mainHandler.post(new Runnable() { @Override public void run() {
        if (tv != null) tv.setText("VipResultBrowserActivity ready");
        if (progressView != null) progressView.setVisibility(View.GONE);
       }});
      }}).start();
     } catch (Exception e) { Log.w("VipResultBrowserActivity","Action failed: " + e.getMessage()); }
    }});
   }
  }
  // Retry reruns startVideoSplashData and sets the status text, but leaves the progress view and
  // the stored preferences unchanged.
  if (btnRetry != 0) {
   View btn2 = findViewById(btnRetry);
   if (btn2 != null) {
    btn2.setOnClickListener(new View.OnClickListener() { @Override public void onClick(View v) {
     try { startVideoSplashData(); if (tv != null) tv.setText("Retry"); } catch (Exception e) { Log.w("VipResultBrowserActivity","Retry failed: " + e.getMessage()); }
    }});
   }
  }
 }
 /**
  * Runs from onCreate, from each onResume and from the action button when the checkbox is checked.
  * Like every helper below, it discards its objects on return.
  */
 private void renderStyleToolsStatus() {
  ModEntityEntity entity = new ModEntityEntity();
  GenImageData imageData = new GenImageData();
  entity.init();
  imageData.init();
  entity.runEntityPass();
  entity.runEntityCheck();
  entity.runEntitySync();
  entity.runEntityPrepare();
  entity.runEntityFinish();
  imageData.refreshMediaChainO();
  imageData.refreshMediaChainU();
  imageData.refreshMediaChainW();
 }

 /**
  * Runs from onCreate, from the action button when the checkbox is unchecked, and from the retry
  * button.
  */
 private void startVideoSplashData() {
  ModEntityEntity entity = new ModEntityEntity();
  GenImageData imageData = new GenImageData();
  entity.init();
  imageData.init();
  entity.runEntityPrepare();
  entity.runEntityPass();
  entity.runEntityRefresh();
  entity.runEntitySync();
  entity.runEntityFinish();
  imageData.refreshMediaChainR();
  imageData.refreshMediaChainM();
  imageData.refreshMediaChainA();
 }

 /**
  * This helper and each one below it are called only from onCreate within this class.
  */
 private void buildChartHelpEntity() {
  ExtBrowserEntity browserEntity = new ExtBrowserEntity();
  GenImageData imageData = new GenImageData();
  browserEntity.init();
  imageData.init();
  browserEntity.refreshTerms();
  browserEntity.pauseOnce();
  browserEntity.refreshProList();
  browserEntity.initCoreData();
  imageData.refreshMediaChainO();
  imageData.refreshMediaChainH();
 }

 private void attachDbMatchList() {
  ExtHelperEntity helperEntity = new ExtHelperEntity();
  GenImageData imageData = new GenImageData();
  helperEntity.init();
  imageData.init();
  helperEntity.updateChartData();
  helperEntity.idleFiveMore();
  helperEntity.refreshCoreDevice();
  helperEntity.checkAuthState();
  helperEntity.writeDeviceInfo();
  imageData.refreshMediaChainF();
  imageData.refreshMediaChainS();
  imageData.refreshMediaChainD();
 }

 /**
  * Four helpers use BaseSessionEntity, each with its own new instance and init() call, so no
  * helper's sequence sees another helper's object.
  */
 private void createNotifyImageList() {
  BaseSessionEntity sessionEntity = new BaseSessionEntity();
  GenImageData imageData = new GenImageData();
  sessionEntity.init();
  imageData.init();
  sessionEntity.runAdapterSequence();
  sessionEntity.runIdleReportPath();
  sessionEntity.runHtmlNetworkPath();
  imageData.refreshMediaChainH();
  imageData.refreshMediaChainP();
 }

 private void loadHelpSocketDetail() {
  CoreNetworkData networkData = new CoreNetworkData();
  GenImageData imageData = new GenImageData();
  networkData.init();
  imageData.init();
  networkData.runNetO();
  networkData.runNetK();
  networkData.runNetStep();
  networkData.runNetF();
  networkData.runNetC();
  imageData.refreshMediaChainB();
  imageData.refreshMediaChainH();
 }

 private void attachChartLogDetail() {
  BaseSessionEntity sessionEntity = new BaseSessionEntity();
  GenImageData imageData = new GenImageData();
  sessionEntity.init();
  imageData.init();
  sessionEntity.runHtmlPath();
  sessionEntity.idleSix();
  sessionEntity.runListCheck();
  imageData.refreshMediaChainE();
  imageData.refreshMediaChainI();
 }

 private void syncImageMapList() {
  BaseSessionEntity sessionEntity = new BaseSessionEntity();
  GenImageData imageData = new GenImageData();
  sessionEntity.init();
  imageData.init();
  sessionEntity.runAuxReportPath();
  sessionEntity.runListSequence();
  sessionEntity.runUserPath();
  sessionEntity.runSqlPath();
  sessionEntity.runPlayerSequence();
  sessionEntity.runNetworkSequence();
  imageData.refreshMediaChainA();
  imageData.refreshMediaChainH();
  imageData.refreshMediaChainW();
 }

 private void renderViewHtmlList() {
  AppLogEntity logEntity = new AppLogEntity();
  GenImageData imageData = new GenImageData();
  logEntity.init();
  imageData.init();
  logEntity.syncPrivacyBr();
  logEntity.syncBrowserS9();
  logEntity.syncComponentCe();
  logEntity.syncExtensionZW();
  logEntity.syncExtensionZe();
  logEntity.syncExtensionFU();
  imageData.refreshMediaChainL();
  imageData.refreshMediaChainU();
  imageData.refreshMediaChainM();
 }

 private void initConfigSystemData() {
  BaseSessionEntity sessionEntity = new BaseSessionEntity();
  GenImageData imageData = new GenImageData();
  sessionEntity.init();
  imageData.init();
  sessionEntity.runNetworkReportPath();
  sessionEntity.runColorPath();
  sessionEntity.runReportPath();
  sessionEntity.runServerPath();
  sessionEntity.runLogSequence();
  sessionEntity.runChartPath();
  imageData.refreshMediaChainV();
  imageData.refreshMediaChainH();
 }

 private void prepareGridGroupEntity() {
  AppExtensionData extensionData = new AppExtensionData();
  GenImageData imageData = new GenImageData();
  extensionData.init();
  imageData.init();
  extensionData.syncCoreKfw();
  extensionData.idleTwoC();
  extensionData.syncXmKf();
  extensionData.syncExtensionPass();
  imageData.refreshMediaChainO();
  imageData.refreshMediaChainV();
  imageData.refreshMediaChainA();
 }

 @Override protected void onResume() {
  // Android calls onResume after onCreate and on every return to the screen. The scene text set in
  // onCreate is therefore replaced at once, and renderStyleToolsStatus runs a second time on first
  // launch. A stored timestamp of 0, the default before any action, shows "idle"; otherwise the
  // status shows the epoch-millisecond time with the stored type and mode.
  super.onResume(); try { renderStyleToolsStatus(); SharedPreferences p = getSharedPreferences("VipResultBrowserActivity", MODE_PRIVATE); long ts = p.getLong("last_action_ts", 0); String type = p.getString("last_type",""); String mode = p.getString("last_mode",""); int tvId = getResources().getIdentifier("tv_status","id",getPackageName()); TextView tv = (tvId != 0) ? findViewById(tvId) : null; if (tv != null) tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle"); } catch (Exception e) { Log.w("VipResultBrowserActivity","onResume action failed: " + e.getMessage()); }
 }
 }
