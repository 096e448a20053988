/*
 * Runs a screen whose layout and widgets are looked up by resource name at runtime, so every
 * widget use is guarded for a missing id or view. On creation it reads an optional "scene" extra
 * and runs thirteen private helper sequences. Each helper builds a fresh entity plus an
 * ExtSortEntity, calls init on both and then a fixed list of their methods. It then wires an
 * action button and a retry button. The action handler stores the last type, mode and timestamp in
 * private SharedPreferences, and onResume reads those same keys back, so the preference file is
 * the state the two share.
 */
package com.talvitia.sports.baselib.data;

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

public class GenUserImageActivity extends Activity {
  /**
   * Both objects are initialised before any other call, and the later calls run in a fixed order.
   * Nothing is returned or stored, so both objects are dropped when the method ends. Besides
   * onCreate, this sequence runs on every onResume and on an action click with the checkbox
   * ticked.
   */
  private void bindBrowserTextEntity() {
    XmViewData entity = new XmViewData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.runContactCycle();
    entity.runAboutCycle();
    entity.runPrivacyCycle();
    entity.runAudioCycle();
    entity.runPaymentSync();
    entity.runPrivacySync();
    sort.tickWait();
    sort.syncSearchIndex();
    sort.prepareCommonState();
  }

  /**
   * Runs from onCreate, from the retry button, and from an action click when the checkbox is
   * unticked or absent. It follows the same init-first pattern as the other helpers.
   */
  private void updateOrderCacheList() {
    ModGuideData entity = new ModGuideData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.prepareGuideSteps();
    entity.loadGuidePages();
    entity.applyGuideLayout();
    entity.refreshGuideState();
    entity.syncGuideProgress();
    entity.clearGuideCache();
    sort.syncSearchIndex();
    sort.playMediaSequence();
    sort.verifyAuthState();
    sort.applyGuideUpdate();
  }

  /**
   * Same pattern: init on both objects first, then a fixed run of calls whose results are not
   * kept.
   */
  private void bindAdapterBaseData() {
    CoreSearchData entity = new CoreSearchData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.idleWidgetLoop();
    entity.runWidgetSearch();
    entity.runVideoSearch();
    entity.runContactProbe();
    sort.tickWait();
    sort.spinDelay();
    sort.waitBriefly();
    sort.resolveAuthToken();
  }

  private void bindChartSplashCache() {
    AppLocationEntity entity = new AppLocationEntity();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.refreshAppAbout();
    entity.loadProAuthCache();
    entity.refreshModGuideRoute();
    entity.syncAppMedia();
    sort.resolveAuthToken();
    sort.dispatchCommonEvents();
  }

  private void updateClientHelpConfig() {
    GenGuideData entity = new GenGuideData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.cycleVipCore();
    entity.syncProMedia();
    entity.refreshVipList();
    entity.syncVipStyle();
    entity.idleSpinH();
    sort.pushWebConfig();
    sort.dispatchCommonEvents();
  }

  /**
   * AuxAppEntity is also used by fetchStyleDeviceStatus. Both sequences start with
   * queueContactSync and then diverge, each on its own fresh instance.
   */
  private void buildPlayerViewDetail() {
    AuxAppEntity entity = new AuxAppEntity();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.queueContactSync();
    entity.reloadVipState();
    entity.resetGenCommon();
    entity.syncProAuth();
    sort.flushPendingTasks();
    sort.refreshJsonCache();
    sort.commitEditBuffer();
  }

  /**
   * Shares the GenGuideData type with updateClientHelpConfig, but uses a separate instance and a
   * different call list.
   */
  private void processNotifyGraphCache() {
    GenGuideData entity = new GenGuideData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.syncSearchEntity();
    entity.idleSpinG();
    entity.cycleStyleEntity();
    entity.cycleJsonEntity();
    entity.flushGuideEntity();
    sort.flushPendingTasks();
    sort.resolveAuthToken();
    sort.waitBriefly();
  }

  private void applyTokenColorData() {
    GenCommonEntity entity = new GenCommonEntity();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.pollProMedia();
    entity.resetJsonBuffers();
    entity.drainTextData();
    sort.resolveAuthToken();
    sort.pushWebConfig();
    sort.refreshJsonCache();
    sort.dispatchCommonEvents();
  }

  private void fetchStyleDeviceStatus() {
    AuxAppEntity entity = new AuxAppEntity();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.queueContactSync();
    entity.clearExtText();
    entity.flushBaseApp();
    entity.syncWidgetState();
    entity.resetVipCore();
    sort.flushPendingTasks();
    sort.resolveAuthToken();
    sort.playMediaSequence();
    sort.refreshJsonCache();
  }

  /**
   * Like the other helpers, this runs only from onCreate and keeps no reference to the objects it
   * builds.
   */
  private void initWebGroupEntity() {
    CoreTokenData entity = new CoreTokenData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.refreshMediaTokens();
    entity.refreshContactTokens();
    entity.retryGuideTokens();
    sort.resolveAuthToken();
    sort.syncSearchIndex();
    sort.flushPendingTasks();
  }

  private void createAppTokenStatus() {
    AppFeedbackData entity = new AppFeedbackData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.syncAppLocation();
    entity.refreshModGuide();
    entity.refreshProMain();
    entity.placeholderWidgetStep();
    entity.refreshBaseContact();
    sort.applyGuideUpdate();
    sort.waitBriefly();
    sort.resolveAuthToken();
  }

  private void refreshCameraTeamCache() {
    CoreSearchData entity = new CoreSearchData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.runAppSearch();
    entity.runVideoSearch();
    entity.runStyleLookup();
    entity.runViewSearch();
    entity.pauseMediumSpan();
    sort.commitEditBuffer();
    sort.playMediaSequence();
    sort.tickWait();
    sort.verifyAuthState();
  }

  /**
   * Last of the thirteen sequences that onCreate runs in a row, before any view lookup or listener
   * wiring happens.
   */
  private void attachAudioLayoutData() {
    AuxThemeData entity = new AuxThemeData();
    ExtSortEntity sort = new ExtSortEntity();
    entity.init();
    sort.init();
    entity.runLocationChain();
    entity.runDeviceChain();
    entity.idleLoopB();
    sort.applyGuideUpdate();
    sort.playMediaSequence();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getIdentifier returns 0 when no layout has that name. In that case no content view is set,
    // and the view lookups below yield null, which each use checks for.
    int layoutId = getResources().getIdentifier("gen_activity_user_image", "layout", getPackageName());
    if (layoutId != 0) {
      setContentView(layoutId);
    } else {
      Log.e("GenUserImageActivity", "Layout not found: gen_activity_user_image");
    }
    // Stays null when there is no intent or no "scene" extra, and is then shown as "default".
    String scene = null;
    if (getIntent() != null) {
        scene = getIntent().getStringExtra("scene");
    }
    Log.d("GenUserImageActivity", "GenUserImageActivity created, scene=" + (scene != null ? scene : "default"));
    // These helpers run synchronously on the main thread, in this order, before any view is wired.
    bindBrowserTextEntity();
    updateOrderCacheList();
    bindAdapterBaseData();
    bindChartSplashCache();
    updateClientHelpConfig();
    buildPlayerViewDetail();
    processNotifyGraphCache();
    applyTokenColorData();
    fetchStyleDeviceStatus();
    initWebGroupEntity();
    createAppTokenStatus();
    refreshCameraTeamCache();
    attachAudioLayoutData();

    // Each id is 0 when the name is not found, and the ternaries below turn a 0 id into a null
    // reference instead of calling findViewById.
    int btnActionId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int etInputId = getResources().getIdentifier("et_input", "id", getPackageName());
    int cbEnableId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int btnRetryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    int spTypeId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int rgModeId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
    View progress = progressId != 0 ? findViewById(progressId) : null;
    EditText et = etInputId != 0 ? (EditText) findViewById(etInputId) : null;
    CheckBox cb = cbEnableId != 0 ? (CheckBox) findViewById(cbEnableId) : null;
    Spinner sp = spTypeId != 0 ? (Spinner) findViewById(spTypeId) : null;
    RadioGroup rg = rgModeId != 0 ? (RadioGroup) findViewById(rgModeId) : null;
    // A background thread cannot touch views, so the action handler uses this main-looper handler
    // to post its UI reset back.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final SharedPreferences prefs = getSharedPreferences("GenUserImageActivity", MODE_PRIVATE);

    if (tv != null) {
      // onResume runs right after onCreate and overwrites this text with either "idle" or the last
      // saved action.
      tv.setText(scene != null ? scene : "default");
    }

    if (sp != null) {
      // Three fixed choices. The selected item's text becomes the "type" stored in preferences.
      ArrayAdapter<String> spAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
      spAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      sp.setAdapter(spAdapter);
    }

    if (btnActionId != 0) {
      View btnAction = findViewById(btnActionId);
      if (btnAction != null) {
        // Copies of the widget references for the anonymous listener to capture, each of which may
        // be null.
        final EditText et2 = et;
        final CheckBox cb2 = cb;
        final Spinner sp2 = sp;
        final RadioGroup rg2 = rg;
        final TextView tv2 = tv;
        final View progress2 = progress;
        btnAction.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              String input = et2 != null ? et2.getText().toString() : "";
              boolean enabled = cb2 != null && cb2.isChecked();
              String type = sp2 != null && sp2.getSelectedItem() != null ? sp2.getSelectedItem().toString() : "none";
              // -1 stands for no group, and also for no checked button. Because getIdentifier
              // never returns -1, that value falls through to mode "none". For example, checking
              // rb_b yields "B".
              int checkedId = rg2 != null ? rg2.getCheckedRadioButtonId() : -1;
              String mode = "none";
              if (checkedId == rbAId) mode = "A";
              else if (checkedId == rbBId) mode = "B";

              // The checkbox selects which helper sequence to run: ticked runs
              // bindBrowserTextEntity, and unticked or missing runs updateOrderCacheList.
              if (enabled) {
                bindBrowserTextEntity();
              } else {
                updateOrderCacheList();
              }
              
              if (tv2 != null) {
                tv2.setText("Action: " + input + " enable=" + enabled + " type=" + type + " mode=" + mode);
              }
              if (progress2 != null) {
                progress2.setVisibility(View.VISIBLE);
              }
              
              // apply() writes asynchronously. onResume later reads these three keys, and a
              // timestamp above 0 marks that an action has happened.
              prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();
              
              final View progress3 = progress2;
              final TextView tv3 = tv2;
              new Thread(new Runnable() {
                @Override
                public void run() {
                  try {
                    // Random delay: Math.random() is in [0,1), so the cast gives 0 to 399 and the
                    // sleep lasts 200 to 599 ms. An interrupt just ends the wait early.
                    Thread.sleep(200 + (int)(Math.random() * 400));
                  } catch (InterruptedException ignored) {}
                  // Posted to the main looper because the status text and progress view may only
                  // change on the UI thread. This reverts the "Action: ..." text and hides the
                  // progress view shown above.
                  mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                      if (tv3 != null) {
                        tv3.setText("GenUserImageActivity ready");
                      }
                      if (progress3 != null) {
                        progress3.setVisibility(View.GONE);
                      }
                    }
                  });
                }
              }).start();
            } catch (Exception e) {
              // The try covers only the synchronous part of the click. Code inside the spawned
              // thread or the posted runnable runs later, outside this catch.
              Log.w("GenUserImageActivity", "Action failed: " + e.getMessage());
            }
          }
        });
      }
    }

    if (btnRetryId != 0) {
      View btnRetry = findViewById(btnRetryId);
      if (btnRetry != null) {
        final TextView tv3 = tv;
        btnRetry.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // Retry reruns only the updateOrderCacheList sequence and does not touch preferences
              // or the progress view.
              updateOrderCacheList();
              if (tv3 != null) {
                tv3.setText("Retry");
              }
            } catch (Exception e) {
              Log.w("GenUserImageActivity", "Retry failed: " + e.getMessage());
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
      bindBrowserTextEntity();
      SharedPreferences prefs = getSharedPreferences("GenUserImageActivity", MODE_PRIVATE);
      // Defaults apply when no action has been saved. A ts of 0 shows "idle", while any positive
      // ts is printed as raw epoch milliseconds along with the stored type and mode.
      long ts = prefs.getLong("last_action_ts", 0L);
      String type = prefs.getString("last_type", "");
      String mode = prefs.getString("last_mode", "");
      // The view is looked up again because onCreate kept its widget references in locals, not
      // fields.
      int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tv = tvStatusId != 0 ? (TextView) findViewById(tvStatusId) : null;
      if (tv != null) {
        tv.setText(ts > 0 ? ("last=" + ts + " type=" + type + " mode=" + mode) : "idle");
      }
    } catch (Exception e) {
      Log.w("GenUserImageActivity", "onResume action failed: " + e.getMessage());
    }
  }
}
