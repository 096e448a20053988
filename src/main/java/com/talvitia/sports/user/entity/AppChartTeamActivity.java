/*
 * Sets up one screen whose layout and widgets are found by resource name at runtime, so a missing
 * layout or view skips that part instead of failing. On creation it shows the intent's "scene"
 * extra and runs a fixed series of private routines. Each routine builds fresh helper objects,
 * calls init on each, then calls their step methods in a set order. It also wires an action button
 * and a retry button. The action button stores the chosen type, mode and a timestamp in private
 * preferences, and onResume reads them back into the status text.
 */
package com.talvitia.sports.user.entity;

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

public class AppChartTeamActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no resource has that name. In that case no content view is set,
    // and the views looked up below come back null, which every later use checks for.
    int layoutRes = getResources().getIdentifier("app_activity_chart_team", "layout", getPackageName());
    if (layoutRes != 0) {
      setContentView(layoutRes);
    } else {
      Log.e("AppChartTeamActivity", "Layout not found: app_activity_chart_team");
    }
    // scene stays null when there is no intent or no "scene" extra, and both the log and the
    // status text then fall back to "default".
    String scene = null;
    if (getIntent() != null) {
      scene = getIntent().getStringExtra("scene");
    }
    Log.d("AppChartTeamActivity", "AppChartTeamActivity created, scene=" + (scene != null ? scene : "default"));
    // These routines run in this order on the UI thread before any view is wired. Each creates its
    // own objects, so no state passes between them through this class.
    createReportJsonConfig();
    createListPluginInfo();
    refreshMessageXmlStatus();
    applyListViewCache();
    updateGridEntityInfo();
    setupWebManagerList();
    attachEditFileData();
    startMainBaseCache();
    attachSensorBrowserEntity();
    attachCommonGraphStatus();
    initOrderGridDetail();
    bindServerComponentInfo();
    initEditDeviceEntity();
    setupCameraHomeInfo();
    buildXmlTeamData();
    loadBrowserChatStatus();
    final int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
    final int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
    final int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
    final int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
    final int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
    final int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
    final int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
    // The two radio ids below are never looked up as views; the click handler only compares them
    // against the group's checked id.
    final int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
    final int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
    final int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
    // The casts assume the named views have these types. They run outside any try, so a view of
    // another type would throw here during onCreate.
    final TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
    final View progress = idProgress != 0 ? findViewById(idProgress) : null;
    final EditText et = idEtInput != 0 ? (EditText) findViewById(idEtInput) : null;
    final CheckBox cb = idCbEnable != 0 ? (CheckBox) findViewById(idCbEnable) : null;
    final Spinner sp = idSpType != 0 ? (Spinner) findViewById(idSpType) : null;
    final RadioGroup rg = idRgMode != 0 ? (RadioGroup) findViewById(idRgMode) : null;
    // Bound to the main looper so the background thread in the click handler can post view updates
    // back to the UI thread.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    // The same preferences file name is opened in onResume, so the keys written on click
    // (last_type, last_mode, last_action_ts) are read there.
    final SharedPreferences sp0 = getSharedPreferences("AppChartTeamActivity", Context.MODE_PRIVATE);
    if (tv != null) {
      tv.setText(scene != null ? scene : "default");
    }
    if (sp != null) {
      // The selected entry's text is what gets stored as last_type, so the stored type is one of
      // these three strings or "none".
      final String[] types = new String[]{"alpha", "beta", "gamma"};
      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, types);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      sp.setAdapter(adapter);
    }
    if (idBtnAction != 0) {
      View btn = findViewById(idBtnAction);
      if (btn != null) {
        btn.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Each read has a fallback for a missing view: empty input, unchecked, type "none"
              // and radio id -1.
              final String input = et != null ? et.getText().toString() : "";
              final boolean checked = cb != null && cb.isChecked();
              String type = sp != null && sp.getSelectedItem() != null ? sp.getSelectedItem().toString() : "none";
              int checkedId = rg != null ? rg.getCheckedRadioButtonId() : -1;
              // For example, with no radio selected the group returns -1, which matches neither
              // id, so mode is "none"; if the checked id equals idRbB, mode is "B".
              String mode = checkedId == idRbA ? "A" : checkedId == idRbB ? "B" : "none";
              // A checked box runs the same routine onCreate and onResume run. Otherwise it runs
              // the one the retry button runs.
              if (checked) {
                createReportJsonConfig();
              } else {
                createListPluginInfo();
              }
              if (tv != null) {
                tv.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
              }
              if (progress != null) {
                progress.setVisibility(View.VISIBLE);
              }
              // apply writes in the background without blocking the click. Any positive timestamp
              // later makes onResume show the last action instead of "idle".
              sp0.edit()
                  .putString("last_type", type)
                  .putString("last_mode", mode)
                  .putLong("last_action_ts", System.currentTimeMillis())
                  .apply();
              // Wait a short random delay, then reset the status on the main thread.
              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    // Math.random is in [0, 1), so the sleep is 200 to 599 ms after the int cast
                    // truncates. An interrupt only cuts the wait short, and the reset below is
                    // still posted.
                    Thread.sleep(200 + (int) (Math.random() * 400));
                  } catch (InterruptedException ignored) {}
                  // View changes must happen on the main thread, so the reset goes through the
                  // handler rather than running on this worker thread.
                  mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      if (tv != null) {
                        tv.setText("AppChartTeamActivity ready");
                      }
                      if (progress != null) {
                        progress.setVisibility(View.GONE);
                      }
                    }
                  });
                }
              }).start();
            } catch (Exception e) {
              // This only catches exceptions thrown while the click is handled. Anything thrown
              // later inside the worker thread or the posted runnable is not caught here.
              Log.w("AppChartTeamActivity", "Action failed: " + e.getMessage());
            }
          }
        });
      }
    }
    if (idBtnRetry != 0) {
      View btnRetry = findViewById(idBtnRetry);
      if (btnRetry != null) {
        btnRetry.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Unlike the action button, retry leaves the progress view and the stored
              // preferences unchanged.
              createListPluginInfo();
              if (tv != null) {
                tv.setText("Retry");
              }
            } catch (Exception e) {
              Log.w("AppChartTeamActivity", "Retry failed: " + e.getMessage());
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
      // onResume always follows onCreate, so on first start this routine runs twice: once in
      // onCreate and once here.
      createReportJsonConfig();
      SharedPreferences sp0 = getSharedPreferences("AppChartTeamActivity", Context.MODE_PRIVATE);
      long ts = sp0.getLong("last_action_ts", 0);
      String type = sp0.getString("last_type", "");
      String mode = sp0.getString("last_mode", "");
      // The view is looked up again because the references from onCreate are locals there.
      int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tv = idTvStatus != 0 ? (TextView) findViewById(idTvStatus) : null;
      if (tv != null) {
        // This runs after onCreate, so it replaces the scene text. With a stored timestamp it
        // shows text such as "last=<ms> type=beta mode=A"; with the default 0 it shows "idle".
        tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
      }
    } catch (Exception e) {
      Log.w("AppChartTeamActivity", "onResume action failed: " + e.getMessage());
    }
  }

  /**
   * Called from onCreate, from the action button when the box is checked, and from every onResume.
   * Both objects are initialised before any of their steps run.
   */
  private void createReportJsonConfig() {
    VipEditEntity vEt = new VipEditEntity();
    GenChatEntity gch = new GenChatEntity();
    vEt.init();
    gch.init();
    vEt.noopRound();
    vEt.syncClientOnce();
    vEt.syncBaseChain();
    gch.runProfileRelay();
    gch.idleTickF();
  }

  /**
   * Called from onCreate, from the action button when the box is unchecked, and from the retry
   * button. That makes it the routine most often re-run by user input.
   */
  private void createListPluginInfo() {
    ProPayEntity ppEt = new ProPayEntity();
    GenChatEntity gch = new GenChatEntity();
    ppEt.init();
    gch.init();
    ppEt.runDevicePayCycle();
    ppEt.runJsonEntityCycle();
    ppEt.runCameraSync();
    ppEt.runChartPayCycle();
    gch.runAdapterBatch();
    gch.idleTickF();
  }

  /**
   * Every private routine pairs its main object with a fresh GenChatEntity and runs the main
   * object's steps before the GenChatEntity's.
   */
  private void refreshMessageXmlStatus() {
    GenHelperData gData = new GenHelperData();
    GenChatEntity gch = new GenChatEntity();
    gData.init();
    gch.init();
    gData.runEditHelperCycle();
    gData.runExtProfileChain();
    gData.runModelCycle();
    gch.runRelayPass();
    gch.runModelRelay();
  }

  private void applyListViewCache() {
    ProLayoutData proEt = new ProLayoutData();
    GenChatEntity gch = new GenChatEntity();
    proEt.init();
    gch.init();
    proEt.syncHelperData();
    proEt.updateHelperData();
    proEt.refreshBaseRecords();
    proEt.idleSetup();
    gch.idleTickG();
    gch.idleTickI();
    gch.idleTickC();
    gch.runStyleBatch();
  }

  /**
   * Uses the same type as bindServerComponentInfo, but with a different step order. Both call
   * idleChartStep and refreshClientData on their own instances.
   */
  private void updateGridEntityInfo() {
    ProMatchEntity pmEt = new ProMatchEntity();
    GenChatEntity gch = new GenChatEntity();
    pmEt.init();
    gch.init();
    pmEt.refreshSettingsState();
    pmEt.idleChartStep();
    pmEt.syncSettingData();
    pmEt.syncClientData();
    pmEt.syncJsonData();
    pmEt.refreshClientData();
    gch.runImageRelay();
    gch.runWarmupCycle();
    gch.runAdapterBatch();
    gch.runListBatch();
  }

  private void setupWebManagerList() {
    AppThemeEntity atEt = new AppThemeEntity();
    GenChatEntity gch = new GenChatEntity();
    atEt.init();
    gch.init();
    atEt.chainModBase();
    atEt.chainVipEdit();
    atEt.idleQuintCycle();
    atEt.chainStyleRefresh();
    gch.runNotifyBatch();
    gch.runBaseRelay();
    gch.idleTickI();
    gch.runProfileBatch();
  }

  /**
   * waitBriefly runs first among this object's steps, before any of its sync or refresh calls.
   */
  private void attachEditFileData() {
    ExtNetworkData eData = new ExtNetworkData();
    GenChatEntity gch = new GenChatEntity();
    eData.init();
    gch.init();
    eData.waitBriefly();
    eData.syncDeviceRound();
    eData.applySettingRound();
    eData.notifyStatusLoop();
    eData.rebuildModelState();
    eData.refreshViewState();
    gch.idleTickB();
    gch.runHelperBatch();
    gch.idleTickH();
    gch.runCameraBatch();
  }

  private void startMainBaseCache() {
    ModBaseEntity mbEt = new ModBaseEntity();
    GenChatEntity gch = new GenChatEntity();
    mbEt.init();
    gch.init();
    mbEt.prepareBaseState();
    mbEt.flushVipEdit();
    mbEt.refreshCoreApp();
    mbEt.pingBaseCamera();
    gch.runWarmupCycle();
    gch.runSettingRelay();
  }

  private void attachSensorBrowserEntity() {
    CoreGridData cData = new CoreGridData();
    GenChatEntity gch = new GenChatEntity();
    cData.init();
    gch.init();
    cData.runModelSequenceB();
    cData.runSplashSequenceB();
    cData.runEditSequence();
    cData.idleE();
    gch.runSettingImageRelay();
    gch.runHelperRelay();
    gch.runAdapterBatch();
    gch.runImageRelay();
  }

  /**
   * Shares ProPayEntity with createListPluginInfo, and both call runChartPayCycle and
   * runCameraSync, here in the opposite order.
   */
  private void attachCommonGraphStatus() {
    ProPayEntity ppEt = new ProPayEntity();
    GenChatEntity gch = new GenChatEntity();
    ppEt.init();
    gch.init();
    ppEt.runLayoutPayCycle();
    ppEt.runCameraProfileCycle();
    ppEt.runChartPayCycle();
    ppEt.refreshImageQuota();
    ppEt.runCameraSync();
    gch.runStyleBatch();
    gch.runNotifyBatch();
    gch.runSyncPass();
    gch.runImageBatch();
  }

  private void initOrderGridDetail() {
    BaseChatEntity base = new BaseChatEntity();
    GenChatEntity gch = new GenChatEntity();
    base.init();
    gch.init();
    base.reloadAuxAdapterChat();
    base.updateImageChat();
    base.reloadVipProfile();
    base.refreshBaseChat();
    base.syncZsSettings();
    gch.runProfileBatch();
    gch.runImageRelay();
  }

  private void bindServerComponentInfo() {
    ProMatchEntity pmEt = new ProMatchEntity();
    GenChatEntity gch = new GenChatEntity();
    pmEt.init();
    gch.init();
    pmEt.syncModelData();
    pmEt.idleChartStep();
    pmEt.refreshLayoutState();
    pmEt.refreshMatchData();
    pmEt.refreshClientData();
    pmEt.idleNetworkStep();
    gch.runImageRelay();
    gch.runPayBatch();
    gch.runAdapterBatch();
  }

  /**
   * Here the GenChatEntity is created and initialised first, and all of its steps run before the
   * CoreAppEntity's steps.
   */
  private void initEditDeviceEntity() {
    GenChatEntity gch = new GenChatEntity();
    CoreAppEntity cEt = new CoreAppEntity();
    gch.init();
    cEt.init();
    gch.runPayBatch();
    gch.runAdapterBatch();
    gch.runSettingImageRelay();
    gch.idleTickC();
    gch.idleTickH();
    gch.runBaseRelay();
    cEt.runContactStep();
    cEt.recurseGridLoad();
  }

  /**
   * Like initEditDeviceEntity, this calls recurseGridLoad on a new CoreAppEntity, but it precedes
   * it with runMatchStep and follows it with runContactChain.
   */
  private void setupCameraHomeInfo() {
    CoreAppEntity cEt = new CoreAppEntity();
    GenChatEntity gch = new GenChatEntity();
    cEt.init();
    gch.init();
    cEt.runMatchStep();
    cEt.recurseGridLoad();
    cEt.runContactChain();
    gch.idleTickG();
    gch.runBaseRelay();
    gch.runProfileBatch();
  }

  /**
   * Only the setup step of the AuxSettingData runs before the GenChatEntity's steps. No step of
   * this routine reads a view or preference.
   */
  private void buildXmlTeamData() {
    AuxSettingData aData = new AuxSettingData();
    GenChatEntity gch = new GenChatEntity();
    aData.init();
    gch.init();
    aData.runSettingChainQuad();
    aData.idleLoopThree();
    aData.runNotifyChainTwice();
    gch.runWarmupCycle();
    gch.idleTickB();
    gch.runSyncPass();
    gch.runNotifyBatch();
  }

  /**
   * Last routine in onCreate. It runs before the widgets are looked up, so none of its steps can
   * see the button handlers.
   */
  private void loadBrowserChatStatus() {
    VipSplashEntity vspEt = new VipSplashEntity();
    GenChatEntity gch = new GenChatEntity();
    vspEt.init();
    gch.init();
    vspEt.callCameraBase();
    vspEt.pingGenHelper();
    vspEt.probeLayoutData();
    vspEt.syncAuxPayload();
    vspEt.idleSpin();
    vspEt.checkViewH9();
    gch.idleTickB();
    gch.runAdapterBatch();
    gch.idleTickD();
    gch.idleTickG();
  }
}
