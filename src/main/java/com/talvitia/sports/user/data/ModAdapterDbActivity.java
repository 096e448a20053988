/*
 * An activity that inflates a layout found by resource name, runs a fixed set of private helpers,
 * and wires a small form whose views are also looked up by name. Each helper builds two entity
 * objects, calls init on both, then calls a fixed series of their methods. onCreate runs all
 * eleven helpers once. The action button runs one of two helpers depending on the checkbox, retry
 * runs processFilterDbList, and onResume runs buildVideoImageConfig. The action button saves its
 * choices to a private SharedPreferences file named after the activity, and onResume reads them
 * back into the status text.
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

/**
 * ModAdapterDbActivity - 移动端页面
 */
public class ModAdapterDbActivity extends Activity {
  /**
   * As in every helper, the entities are fresh locals with no reference kept, so nothing carries
   * over between calls.
   */
  private void applySensorModuleCache() {
    BasePlayerEntity playerEntity = new BasePlayerEntity();
    ProSystemEntity systemEntity = new ProSystemEntity();
    playerEntity.init();systemEntity.init();
    playerEntity.runResultCycle();
    playerEntity.runVipPaymentCycle();
    playerEntity.runSystemFetch();
    playerEntity.runStyleSheetCycle();
    playerEntity.runSystemCycle();
    systemEntity.syncScoreRepeatedly();
    systemEntity.waitLoop();
    systemEntity.syncApiRepeatedly();
    systemEntity.idleTick();

  }
  private void attachImageModuleConfig() {
    ProMapEntity mapEntity = new ProMapEntity();
    ProSystemEntity systemEntity = new ProSystemEntity();
    mapEntity.init();systemEntity.init();
    mapEntity.idleOne();
    mapEntity.saveEditOnce();
    mapEntity.loadApiRecursive();
    mapEntity.fetchMainOnce();
    mapEntity.applyStyleOnce();
    systemEntity.idleLoop();
    systemEntity.refreshCoreMainTwice();
    systemEntity.idleWait();

  }
  private void bindFontTokenStatus() {
    GenMainData mainData = new GenMainData();
    ProSystemEntity systemEntity = new ProSystemEntity();
    mainData.init();systemEntity.init();
    mainData.loadFontData();
    mainData.syncTokenData();
    mainData.refreshStatusData();
    systemEntity.syncWidgetDetail();
    systemEntity.refreshDetailApp();

  }
  /**
   * Here the ProSystemEntity is initialized before the GenDetailEntity, but both init calls still
   * come before any other call.
   */
  private void bindMediaChartEntity() {
    ProSystemEntity systemEntity = new ProSystemEntity();
    GenDetailEntity detailEntity = new GenDetailEntity();
    systemEntity.init();detailEntity.init();
    systemEntity.refreshNetworkRepeatedly();
    systemEntity.pauseScore();
    systemEntity.idleLoop();
    systemEntity.queryResults();
    systemEntity.idleSync();
    detailEntity.loadMediaDetail();
    detailEntity.refreshChartDetail();

  }
  private void bindSqlCameraInfo() {
    GenMainData mainData = new GenMainData();
    ProSystemEntity systemEntity = new ProSystemEntity();
    mainData.init();systemEntity.init();
    mainData.loadSqlData();
    mainData.syncCameraData();
    mainData.refreshInfoData();
    mainData.applyMainData();
    systemEntity.loadVipData();
    systemEntity.idleTick();
    systemEntity.refreshCacheState();
    systemEntity.refreshViewModel();

  }
  private void buildPrivacyTeamEntity() {
    ModAdapterEntity adapterEntity = new ModAdapterEntity();
    ProSystemEntity systemEntity = new ProSystemEntity();
    adapterEntity.init();systemEntity.init();
    adapterEntity.runWebCycle();
    adapterEntity.runViewInfoCycle();
    adapterEntity.runVipDataCycle();
    adapterEntity.runSettingCycle();
    adapterEntity.runWidgetDataCycle();
    adapterEntity.runSystemViewCycle();
    systemEntity.loadScoreUser();
    systemEntity.syncConfigState();
    systemEntity.queryMainData();
    systemEntity.syncCoreMainRepeatedly();

  }
  /**
   * This helper runs once in onCreate, on each action click with the checkbox ticked, and on every
   * onResume. On first launch it therefore runs twice before any user input.
   */
  private void buildVideoImageConfig() {
    ProSystemEntity systemEntity = new ProSystemEntity();
    GenDetailEntity detailEntity = new GenDetailEntity();
    systemEntity.init();detailEntity.init();
    systemEntity.queryResults();
    systemEntity.syncCoreMainRepeatedly();
    systemEntity.loadStyleInfo();
    systemEntity.syncConfigState();
    systemEntity.refreshStyleInfo();
    detailEntity.loadVideoDetail();
    detailEntity.syncImageDetail();
    detailEntity.applyConfigDetail();
    detailEntity.refreshDetailCache();

  }
  /**
   * This helper runs in onCreate, on each action click with the checkbox cleared or absent, and on
   * each retry click.
   */
  private void processFilterDbList() {
    CoreMainEntity coreEntity = new CoreMainEntity();
    ProSystemEntity systemEntity = new ProSystemEntity();
    coreEntity.init();systemEntity.init();
    coreEntity.runFilterCycle();
    coreEntity.runDbCycle();
    coreEntity.runListCycle();
    coreEntity.runQueryCycle();
    coreEntity.runSortCycle();
    coreEntity.runCleanupCycle();
    systemEntity.refreshDbEntry();
    systemEntity.loadDbRecord();
    systemEntity.clearPendingTasks();

  }
  private void renderFileAdapterDetail() {
    GenScoreEntity scoreEntity = new GenScoreEntity();
    ProSystemEntity systemEntity = new ProSystemEntity();
    scoreEntity.init();systemEntity.init();
    scoreEntity.loadFileScore();
    scoreEntity.syncAdapterScore();
    scoreEntity.refreshDetailScore();
    scoreEntity.applyScoreRules();
    scoreEntity.clearScoreCache();
    systemEntity.refreshDbEntry();
    systemEntity.refreshUserDetail();
    systemEntity.syncAdapterRepeatedly();

  }
  private void syncAuthCameraList() {
    GenInfoData infoData = new GenInfoData();
    ProSystemEntity systemEntity = new ProSystemEntity();
    infoData.init();systemEntity.init();
    infoData.loadAuthInfo();
    infoData.syncCameraInfo();
    infoData.refreshListInfo();
    infoData.applyInfoUpdate();
    systemEntity.queryResults();
    systemEntity.refreshDbEntry();
    systemEntity.loadUserProfile();
    systemEntity.refreshCoreMainTwice();

  }
  private void updateThemeAuthStatus() {
    GenLayoutData layoutData = new GenLayoutData();
    ProSystemEntity systemEntity = new ProSystemEntity();
    layoutData.init();systemEntity.init();
    layoutData.loadThemeLayout();
    layoutData.syncAuthLayout();
    layoutData.refreshStatusLayout();
    layoutData.applyLayoutStyle();
    layoutData.measureLayout();
    layoutData.invalidateLayout();
    systemEntity.queryResults();
    systemEntity.refreshNetworkRepeatedly();
    systemEntity.refreshWebRepeatedly();
    systemEntity.loadVipData();

  }
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no layout has this name. In that case the error is logged, no
    // content view is set, and every later findViewById returns null, which the null checks below
    // absorb.
    int layoutId = getResources().getIdentifier("mod_activity_adapter_db", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("ModAdapterDbActivity", "Layout not found: mod_activity_adapter_db");
    }
    // scene stays null when the intent has no "scene" extra, and it is then shown as "default".
    String scene = null;
    if (getIntent() != null) {
      scene = getIntent().getStringExtra("scene");
    }
    Log.d("ModAdapterDbActivity", "ModAdapterDbActivity created, scene=" + (scene != null ? scene : "default"));
    // All eleven helpers run synchronously on the main thread, in this order, before any view is
    // looked up.
    buildVideoImageConfig();
    processFilterDbList();
    bindMediaChartEntity();
    bindFontTokenStatus();
    attachImageModuleConfig();
    bindSqlCameraInfo();
    buildPrivacyTeamEntity();
    updateThemeAuthStatus();
    syncAuthCameraList();
    renderFileAdapterDetail();
    applySensorModuleCache();
    // Each id is 0 when its name is not found. A 0 id skips the lookup below and leaves that view
    // reference null.
    int id_action = getResources().getIdentifier("btn_action", "id", getPackageName());
    int id_status = getResources().getIdentifier("tv_status", "id", getPackageName());
    int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int id_input = getResources().getIdentifier("et_input", "id", getPackageName());
    int id_cb = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int id_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int id_spinner = getResources().getIdentifier("sp_type", "id", getPackageName());
    int id_radio_group = getResources().getIdentifier("rg_mode", "id", getPackageName());
    // These two ids are never used to find views; they are only compared with the radio group's
    // checked id.
    int id_rb_a = getResources().getIdentifier("rb_a", "id", getPackageName());
    int id_rb_b = getResources().getIdentifier("rb_b", "id", getPackageName());
    TextView tvStatus = (id_status != 0) ? (TextView) findViewById(id_status) : null;
    View progress = (id_progress != 0) ? findViewById(id_progress) : null;
    EditText etInput = (id_input != 0) ? (EditText) findViewById(id_input) : null;
    CheckBox cbEnable = (id_cb != 0) ? (CheckBox) findViewById(id_cb) : null;
    Spinner spinnerType = (id_spinner != 0) ? (Spinner) findViewById(id_spinner) : null;
    RadioGroup radioMode = (id_radio_group != 0) ? (RadioGroup) findViewById(id_radio_group) : null;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    // onResume reads the same file name, so values saved on click are still there on later resumes
    // and launches.
    SharedPreferences prefs = getSharedPreferences("ModAdapterDbActivity", MODE_PRIVATE);
    if (tvStatus != null) tvStatus.setText(scene != null ? scene : "default");
    if (spinnerType != null) {
      // The spinner has three fixed entries, and a spinner given an adapter selects its first
      // item. typeVal therefore reads "alpha" until the user picks another.
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spinnerType.setAdapter(adapter);
    }
    if (id_action != 0) {
      View btnAction = findViewById(id_action);
      if (btnAction != null) {
        btnAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // The listener uses the effectively final view references captured in onCreate. A
              // null view falls back to "", false or "none".
              String inputVal = etInput != null ? etInput.getText().toString() : "";
              boolean enabled = cbEnable != null && cbEnable.isChecked();
              String typeVal = (spinnerType != null && spinnerType.getSelectedItem() != null) ? spinnerType.getSelectedItem().toString() : "none";
              String modeVal = "none";
              // The value -1, which the group also returns when nothing is checked, matches
              // neither resolved id and gives "none".
              int selectedId = (radioMode != null) ? radioMode.getCheckedRadioButtonId() : -1;
              if (selectedId == id_rb_a) modeVal = "A";
              else if (selectedId == id_rb_b) modeVal = "B";
              if (enabled) {
                buildVideoImageConfig();
              } else {
                processFilterDbList();
              }
              if (tvStatus != null) tvStatus.setText("Action: " + inputVal + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
              if (progress != null) progress.setVisibility(View.VISIBLE);
              // apply writes in the background. The timestamp is wall-clock milliseconds, which
              // onResume shows raw.
              prefs.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
              Thread simulateTask = new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    // The delay is 200 plus a whole number from 0 to 399, so 200 to 599 ms. An
                    // interruption is ignored and the reset still runs.
                    Thread.sleep(200 + (int)(Math.random() * 400));
                  } catch (InterruptedException ignored) {
                  }
                  // Views may only change on the main thread, so the reset is posted to the main
                  // looper. Each click starts its own thread, and the first thread to finish hides
                  // the progress view.
                  mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      if (tvStatus != null) tvStatus.setText("ModAdapterDbActivity ready");
                      if (progress != null) progress.setVisibility(View.GONE);
                    }
                  });
                }
              });
              simulateTask.start();
            } catch (Exception ex) {
              // Only exceptions thrown on the main thread during the click reach this handler; the
              // background thread's body runs outside this try.
              Log.w("ModAdapterDbActivity", "Action failed: " + ex.getMessage());
            }
          }
        });
      }
    }
    if (id_retry != 0) {
      View btnRetry = findViewById(id_retry);
      if (btnRetry != null) {
        btnRetry.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Retry ignores the form values and always runs processFilterDbList.
              processFilterDbList();
              if (tvStatus != null) tvStatus.setText("Retry");
            } catch (Exception ex) {
              Log.w("ModAdapterDbActivity", "Retry failed: " + ex.getMessage());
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
      // onResume also follows onCreate on first start, so the scene text set there is replaced
      // here at once.
      buildVideoImageConfig();
      SharedPreferences prefs = getSharedPreferences("ModAdapterDbActivity", MODE_PRIVATE);
      // The default of 0 means no action has been saved yet, which selects "idle" below.
      long lastTs = prefs.getLong("last_action_ts", 0);
      String lastType = prefs.getString("last_type", "");
      String lastMode = prefs.getString("last_mode", "");
      int id_status = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tvStatus = (id_status != 0) ? (TextView) findViewById(id_status) : null;
      if (tvStatus != null) {
        tvStatus.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
      }
    } catch (Exception ex) {
      Log.w("ModAdapterDbActivity", "onResume action failed: " + ex.getMessage());
    }
  }
}
