/*
 * Builds a screen whose layout and views are looked up by resource name at run time, so any view
 * it uses may be missing and is null-checked before use. onCreate runs ten private helper routines
 * in a fixed order. It then binds the views, fills the spinner and wires the action and retry
 * buttons. A click reads the form, runs one of two helpers, stores the last type, mode and time in
 * the activity's private SharedPreferences, and shows a loading view that a background thread
 * hides again after a short delay. onResume reads those stored values back into the status text.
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

public class ModGroupFontActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    {
      // getIdentifier returns 0 when no resource has that name; the screen then gets no content
      // view, and every later view lookup gives null.
      int layoutId =
          getResources()
              .getIdentifier("mod_activity_group_font", "layout", getPackageName());
      if (layoutId != 0) {
        setContentView(layoutId);
      } else {
        Log.e("ModGroupFontActivity", "Layout not found: mod_activity_group_font");
      }
    }

    // read optional scene extra from intent
    String scene = null;
    // The extra is optional: scene stays null when it is absent, and both the log and the status
    // text show default instead.
    if (getIntent() != null) scene = getIntent().getStringExtra("scene");

    Log.d("ModGroupFontActivity", "ModGroupFontActivity created, scene=" + (scene != null ? scene : "default"));

    // All ten helpers run synchronously on the main thread, in this order, before any view is
    // bound. bindSocketAppConfig runs again in onResume, so on a first launch it runs twice.
    bindSocketAppConfig();
    initAppFileDetail();
    fetchXmlWebDetail();
    processSplashOrderData();
    refreshApiNotifyInfo();
    attachOrderXmlConfig();
    applyPaySocketCache();
    initAboutUtilsConfig();
    attachOrderScoreData();
    loadCommonFilterConfig();

    // try to bind common views safely
    TextView tv = null;
    View progress = null;
    EditText et = null;
    CheckBox cb = null;
    Spinner spnType = null;
    RadioGroup rgMode = null;

    // Each id is resolved by name; a result of 0 means there is no such id, and the view is then
    // left null without calling findViewById.
    int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
    int progId = getResources().getIdentifier("progress_loading", "id", getPackageName());
    int etId = getResources().getIdentifier("et_input", "id", getPackageName());
    int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
    int btnId = getResources().getIdentifier("btn_action", "id", getPackageName());
    int spnId = getResources().getIdentifier("sp_type", "id", getPackageName());
    int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
    // The radio button ids are kept only as ints, so the click handler can compare them with the
    // group's checked id.
    int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
    int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

    if (tvId != 0) tv = findViewById(tvId);
    if (progId != 0) progress = findViewById(progId);
    if (etId != 0) et = findViewById(etId);
    if (cbId != 0) cb = findViewById(cbId);
    if (spnId != 0) spnType = findViewById(spnId);
    if (rgId != 0) rgMode = findViewById(rgId);

    // Setup a simple handler for background work simulation
    final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Use SharedPreferences to store small UI state
    final SharedPreferences prefs = getSharedPreferences("ModGroupFontActivity", MODE_PRIVATE);

    // Populate spinner if present
    if (spnType != null) {
      // These are fixed choices, and the selected string is what a click stores as last_type.
      String[] items = new String[] {"alpha", "beta", "gamma"};
      ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, items);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      spnType.setAdapter(adapter);
    }

    // initial status
    if (tv != null) tv.setText(scene == null ? "default" : scene);

    // wire button if present
    if (btnId != 0) {
      final View generate = btnId != 0 ? findViewById(btnId) : null;
      // The views are copied into finals so the anonymous listener can capture them; any of them
      // may still be null.
      final TextView statusRef = tv;
      final EditText inputRef = et;
      final CheckBox enableRef = cb;
      final Spinner spinnerRef = spnType;
      final RadioGroup modeRef = rgMode;
      final View progressRef = progress;
      if (generate != null) {
        generate.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            try {
              // gather inputs
              String input = inputRef != null ? inputRef.getText().toString() : "";
              boolean enable = enableRef != null && enableRef.isChecked();
              // The type falls back to none when there is no spinner or nothing is selected.
              String type = spinnerRef != null && spinnerRef.getSelectedItem() != null ? spinnerRef.getSelectedItem().toString() : "none";
              String mode = "none";
              // getCheckedRadioButtonId gives -1 when no button is checked, which leaves mode as
              // none; checking rb_b gives mode B.
              int checked = modeRef != null ? modeRef.getCheckedRadioButtonId() : -1;
              if (checked == rbAId) mode = "A"; else if (checked == rbBId) mode = "B";

              // The checkbox decides which helper each click runs: checked runs
              // bindSocketAppConfig, unchecked runs initAppFileDetail.
              if (enable) {
                bindSocketAppConfig();
              } else {
                initAppFileDetail();
              }

              // For input hi, a checked box, beta and rb_a, this shows Action: hi enable=true
              // type=beta mode=A.
              if (statusRef != null) statusRef.setText("Action: " + input + " enable=" + enable + " type=" + type + " mode=" + mode);

              // show loading
              if (progressRef != null) progressRef.setVisibility(View.VISIBLE);

              // persist last action
              prefs.edit().putString("last_type", type).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

              // simulate background work
              new Thread(new Runnable() {
                public void run() {
                  // The delay is 200 ms plus 0 to 399 ms, so 200 to 599 ms in all. An interrupt
                  // only ends the sleep early, and the reset is still posted.
                  try { Thread.sleep(200 + (int)(Math.random() * 400)); } catch (InterruptedException e) {}

                  // Views may only be changed on the main thread, so the reset is posted to the
                  // main looper instead of being done on this worker thread.
                  mainHandler.post(new Runnable() {
                    public void run() {
                      if (statusRef != null) statusRef.setText("ModGroupFontActivity ready");
                      if (progressRef != null) progressRef.setVisibility(View.GONE);
                    }
                  });
                }
              }).start();
            } catch (Exception e) {
              // Any exception in the click handler is logged with its message and is not rethrown.
              Log.w("ModGroupFontActivity", "Action failed: " + e.getMessage());
            }
          }
        });
      }
    }

    // The retry button is optional like the others; it reruns only initAppFileDetail and sets the
    // status text to Retry.
    int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
    if (retryId != 0) {
      final View btnRetry = findViewById(retryId);
      final TextView retryStatusRef = tv;
      if (btnRetry != null) {
        btnRetry.setOnClickListener(new View.OnClickListener() {
          public void onClick(View v) {
            try {
              initAppFileDetail();
              if (retryStatusRef != null) retryStatusRef.setText("Retry");
            } catch (Exception e) { Log.w("ModGroupFontActivity", "Retry failed: " + e.getMessage()); }
          }
        });
      }
    }
  }

  @Override
  protected void onResume() {
    // onResume runs after onCreate on every start, so the scene text set in onCreate is replaced
    // at once by the stored summary or by idle.
    super.onResume();
    try {
      bindSocketAppConfig();
      // show last action time from SharedPreferences
      SharedPreferences prefs = getSharedPreferences("ModGroupFontActivity", MODE_PRIVATE);
      // A time of 0 is the default when no action has been saved, and it selects idle. After a
      // click that stored beta and A, the text reads last= followed by the time in milliseconds,
      // then type=beta mode=A.
      long ts = prefs.getLong("last_action_ts", 0);
      String lastType = prefs.getString("last_type", "");
      String lastMode = prefs.getString("last_mode", "");
      int tvId = getResources().getIdentifier("tv_status", "id", getPackageName());
      TextView tv = null;
      if (tvId != 0) tv = (TextView) findViewById(tvId);
      if (tv != null) tv.setText(ts > 0 ? "last=" + ts + " type=" + lastType + " mode=" + lastMode : "idle");
    } catch (Exception e) {
      // A failure here is logged, and the resume goes on.
      Log.w("ModGroupFontActivity", "onResume action failed: " + e.getMessage());
    }
  }

  /**
   * Each helper below creates new local objects and calls init on both before anything else, then
   * runs a fixed sequence of calls. Nothing is kept in fields, so no object passes between helpers
   * through the activity.
   */
  private void applyPaySocketCache() {
  VipDataData data = new VipDataData();
  ProSystemEntity system = new ProSystemEntity();
  data.init();
  system.init();

  data.updatePrivacyDetail();
  data.filterCoreEntity();
  data.pauseRender();
  data.validateSystemEntity();
  data.rebuildMainLayout();
  system.idleLoop();
    system.refreshWebRepeatedly();
}

  private void attachOrderScoreData() {
  CoreHelpEntity help = new CoreHelpEntity();
  ProSystemEntity system = new ProSystemEntity();
  help.init();
  system.init();

  help.loadHelpContent();
  help.syncHelpState();
  help.refreshHelpIndex();
  help.applyHelpStyle();
  help.clearHelpCache();
  system.refreshStyleInfo();
    system.refreshAuthRepeatedly();
  system.syncWidgetRepeatedly();
}

  private void attachOrderXmlConfig() {
  ModAuthEntity auth = new ModAuthEntity();
  ProSystemEntity system = new ProSystemEntity();
  auth.init();
  system.init();

  auth.runMainAuthCycle();
   auth.runNetworkAuthCycle();
    auth.runUserExtAuthCycle();
  auth.runSettingAuthCycle();
  auth.runWidgetProviderAuthCycle();
    auth.runUserProviderAuthCycle();
  system.syncSystemState();
  system.syncScoreRepeatedly();
}

  /**
   * Besides running once in onCreate, this also runs in onResume and on each action click made
   * while the checkbox is checked.
   */
  private void bindSocketAppConfig() {
  VipSocketData socket = new VipSocketData();
  ProSystemEntity system = new ProSystemEntity();
  socket.init();
  system.init();

  socket.runResultCycle();
    socket.runSettingCycle();
  socket.runResultLoop();
  system.syncApiRepeatedly();
   system.loadVipData();
}

  /**
   * The ModReportEntity calls here set off that class's nested call chains, and applyStyles
   * reaches the deepest one.
   */
  private void fetchXmlWebDetail() {
  ModReportEntity report = new ModReportEntity();
  ProSystemEntity system = new ProSystemEntity();
  report.init();
  system.init();

  report.refreshWidgets();
    report.reloadLayouts();
  report.reloadMainState();
  report.renderWidgets();
  report.applyStyles();
  system.refreshWebStatus();
    system.refreshAuthWeb();
  system.loadVipData();
}

  private void initAboutUtilsConfig() {
  CoreSocketData socket = new CoreSocketData();
  ProSystemEntity system = new ProSystemEntity();
  socket.init();
  system.init();

  socket.openSocket();
  socket.readSocket();
  socket.writeSocket();
  socket.flushSocket();
  socket.closeSocket();
  system.loadServerInfo();
    system.refreshWebStatus();
}

  /**
   * Besides running once in onCreate, this also runs on each action click made while the checkbox
   * is unchecked, and on each retry.
   */
  private void initAppFileDetail() {
  VipDataData data = new VipDataData();
  ProSystemEntity system = new ProSystemEntity();
  data.init();
  system.init();

  data.flushDetailEntity();
  data.reportModEntity();
  data.flushCoreSettings();
   data.bindAdapterEntity();
  data.pauseRender();
  system.idleSync();
  system.refreshSystemState();
  system.loadScoreUser();
}

  private void loadCommonFilterConfig() {
  CoreSettingData settings = new CoreSettingData();
  ProSystemEntity system = new ProSystemEntity();
  settings.init();
  system.init();

  settings.loadSettings();
  settings.applySettings();
  settings.saveSettings();
  system.refreshExtWidget();
    system.refreshCoreMain();
}

  private void processSplashOrderData() {
  VipPayData pay = new VipPayData();
  ProSystemEntity system = new ProSystemEntity();
  pay.init();
  system.init();

  pay.runMainCycle();
   pay.runSocketCycle();
    pay.runWebCycle();
  pay.runVipDataCycle();
   system.syncExtMainRepeatedly();
    system.waitLoop();
  system.loadUserProfile();
   system.refreshCoreMainTwice();
}

  private void refreshApiNotifyInfo() {
  ExtLocationData location = new ExtLocationData();
  ProSystemEntity system = new ProSystemEntity();
  location.init();
  system.init();

  location.runMessageCycle();
   location.runSettingsCycleB();
  location.runVipCycleA();
  location.runFilterCycle();
  system.syncExtMainRepeatedly();
    system.idleTickTwo();
    system.idleLoop();
}
}
