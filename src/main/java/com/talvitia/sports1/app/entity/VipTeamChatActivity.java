/*
 * Builds a screen whose layout and view ids are all looked up by resource name, then wires an
 * action button and a retry button to a status label, a progress view and saved preferences. The
 * fourteen private helpers each create new local instances of one entity class and of
 * GenImageData, call init on both, then run a fixed sequence of their methods. onCreate runs every
 * helper once, the action button runs one of two helpers depending on the checkbox, and retry and
 * onResume each run one. The action button writes the chosen type, mode and a timestamp to the
 * private preferences file that onResume reads back into the status label, while a background
 * thread and a main-looper handler reset the label and hide progress after a short random delay.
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
 * Has no fields: every view, the handler and the preferences object live in onCreate locals
 * captured by the listeners, and onResume looks the status label up again by itself.
 */
public class VipTeamChatActivity extends Activity {
      /**
       * Like every helper below, works only on new local instances, so nothing carries over
       * between calls, and each helper calls init on both objects before any other method.
       */
      private void applyDetailLayoutInfo() {
            ModEntityEntity m = new ModEntityEntity();
            GenImageData g = new GenImageData();
            m.init(); g.init();
            m.loadEntityState(); m.syncEntityState(); m.applyEntityState();
            g.refreshMediaChainD(); g.refreshMediaChainU(); g.refreshMediaChainF();
      }
      private void buildXmlUserConfig() {
            ExtBrowserEntity e = new ExtBrowserEntity();
            GenImageData g = new GenImageData();
            e.init(); g.init();
            e.saveAuxSql(); e.idleWait1();
            e.refreshTerms(); e.syncSqlState();
            g.refreshMediaChainV(); g.refreshMediaChainF();
            g.refreshMediaChainS(); g.refreshMediaChainM();
      }
      private void fetchToolsContactCache() {
            ExtExtensionEntity e = new ExtExtensionEntity();
            GenImageData g = new GenImageData();
            e.init(); g.init();
            e.idleFive(); e.loadComponentState(); e.loadHtmlState();
            g.refreshMediaChainJ(); g.refreshMediaChainX(); g.refreshMediaChainG();
      }
      private void fetchWidgetDbCache() {
            VipSplashData s = new VipSplashData();
            GenImageData g = new GenImageData();
            s.init(); g.init();
            s.runDeviceSequence(); s.runPlayerSequence(); s.runTermsSequence();
            s.warmUp(); s.runNetworkSequence(); s.runContactSequence();
            g.refreshMediaChainV(); g.refreshMediaChainH(); g.refreshMediaChainY();
      }
      private void initCameraHelperStatus() {
            AuxSqlEntity a = new AuxSqlEntity();
            GenImageData g = new GenImageData();
            a.init(); g.init();
            a.runSyncChainM(); a.runSyncChainF();
            a.runSyncChainJ(); a.runSyncChainE();
            g.refreshMediaChainK(); g.refreshMediaChainU();
            g.refreshMediaChainD(); g.refreshMediaChainO();
      }
      private void initMapJsonEntity() {
            BaseSessionEntity b = new BaseSessionEntity();
            GenImageData g = new GenImageData();
            b.init(); g.init();
            b.runPlayerSequence(); b.runReportPath(); b.runListCheck();
            b.runLogSplashPath(); b.runAdapterSequence(); b.runNetworkReportPath();
            g.refreshMediaChainR(); g.refreshMediaChainU();
      }
      private void prepareFeedbackMatchInfo() {
            AuxReportEntity a = new AuxReportEntity();
            GenImageData g = new GenImageData();
            a.init(); g.init();
            a.runSplashRounds(); a.runComponentRounds(); a.runSessionExtRounds();
            a.runXmSessionRounds(); a.idleSpinLoopD(); a.runServerRounds();
            g.refreshMediaChainE(); g.refreshMediaChainW(); g.refreshMediaChainN();
      }
      private void prepareSqlChartInfo() {
            AppDeviceData o = new AppDeviceData();
            GenImageData g = new GenImageData();
            o.init(); g.init();
            o.syncEntityCycle(); o.syncGenTerms(); o.refreshServerData();
            g.refreshMediaChainV(); g.refreshMediaChainG(); g.refreshMediaChainC();
      }
      /**
       * Shares loadGroups, sessionPing and emptyContactsA with renderExtensionLoginList, but calls
       * refreshAuth where that helper calls flushContactSql and pollContacts.
       */
      private void processHelpListCache() {
            AppContactData c = new AppContactData();
            GenImageData g = new GenImageData();
            c.init(); g.init();
            c.loadGroups(); c.sessionPing(); c.refreshAuth(); c.emptyContactsA();
            g.refreshMediaChainT(); g.refreshMediaChainV();
      }
      private void processSensorColorStatus() {
            XmExtensionEntity x = new XmExtensionEntity();
            GenImageData g = new GenImageData();
            x.init(); g.init();
            x.updateUserData(); x.cacheHtmlData(); x.syncSqlStore();
            g.refreshMediaChainY(); g.refreshMediaChainW();
            g.refreshMediaChainJ(); g.refreshMediaChainV();
      }
      private void refreshPrivacyLayoutList() {
            XmTokenData x = new XmTokenData();
            GenImageData g = new GenImageData();
            x.init(); g.init();
            x.syncQueries(); x.updateCaches(); x.refreshPlayers();
            g.refreshMediaChainT(); g.refreshMediaChainR(); g.refreshMediaChainX();
      }
      private void renderExtensionLoginList() {
            AppContactData c = new AppContactData();
            GenImageData g = new GenImageData();
            c.init(); g.init();
            c.loadGroups(); c.flushContactSql(); c.sessionPing();
            c.emptyContactsA(); c.pollContacts();
            g.refreshMediaChainN(); g.refreshMediaChainY();
            g.refreshMediaChainU(); g.refreshMediaChainL();
      }
      /**
       * Runs from onCreate, from the action button when the checkbox is clear or missing, and from
       * the retry button.
       */
      private void renderFileLogCache() {
            VipSplashData s = new VipSplashData();
            GenImageData g = new GenImageData();
            s.init(); g.init();
            s.runDeviceInfoSequence(); s.runSessionSequence(); s.runCacheSequence();
            s.runPrivacySequence(); s.runAuthSequence();
            g.refreshMediaChainP(); g.refreshMediaChainG(); g.refreshMediaChainT();
      }
      private void renderServerLoginStatus() {
            BaseSessionEntity b = new BaseSessionEntity();
            GenImageData g = new GenImageData();
            b.init(); g.init();
            b.runPlayerSequence(); b.runExtensionPathAlt(); b.idleOne();
            g.refreshMediaChainT(); g.refreshMediaChainR(); g.refreshMediaChainB();
      }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists; the screen then gets no
        // content view, later lookups find no views for these ids, and the null checks below leave
        // the activity running with nothing wired.
        int layoutId = getResources().getIdentifier("vip_activity_team_chat", "layout", getPackageName());
        if (layoutId != 0) setContentView(layoutId);
        else Log.e("VipTeamChatActivity", "Layout not found: " + "vip_activity_team_chat");

        // The scene falls back to default, in both the log and the label, when there is no intent
        // or no extra named scene.
        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("VipTeamChatActivity", "VipTeamChatActivity created, scene=" + (scene != null ? scene : "default"));
        // All fourteen helpers run here in this fixed order, on the main thread, before any view
        // is bound; none of them is inside a try, so an exception from one stops onCreate.
        buildXmlUserConfig(); renderFileLogCache(); fetchWidgetDbCache();
        renderExtensionLoginList(); applyDetailLayoutInfo(); processHelpListCache();
        processSensorColorStatus(); refreshPrivacyLayoutList(); renderServerLoginStatus();
        initMapJsonEntity(); prepareSqlChartInfo(); prepareFeedbackMatchInfo();
        fetchToolsContactCache(); initCameraHelperStatus();

        // View ids are resolved by resource name at runtime.
        int id_btn_action = getResources().getIdentifier("btn_action", "id", getPackageName());
        int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
        int id_progress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int id_et_input = getResources().getIdentifier("et_input", "id", getPackageName());
        int id_cb_enable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int id_btn_retry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int id_spinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int id_radio = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int id_radio_a = getResources().getIdentifier("rb_a", "id", getPackageName());
        int id_radio_b = getResources().getIdentifier("rb_b", "id", getPackageName());

        // Each view becomes null when its id name is missing, and every later use of it, including
        // inside the listeners, checks for null first.
        final TextView tv = id_tv_status != 0 ? (TextView) findViewById(id_tv_status) : null;
        final View progress = id_progress != 0 ? findViewById(id_progress) : null;
        final EditText et = id_et_input != 0 ? (EditText) findViewById(id_et_input) : null;
        final CheckBox cb = id_cb_enable != 0 ? (CheckBox) findViewById(id_cb_enable) : null;
        final Spinner spType = id_spinner != 0 ? (Spinner) findViewById(id_spinner) : null;
        final RadioGroup rgMode = id_radio != 0 ? (RadioGroup) findViewById(id_radio) : null;

        // A handler on the main looper lets the timer thread below hand its view updates back to
        // the UI thread, the only thread allowed to touch views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // This is the same private preferences file name that onResume opens, which is how the
        // last action reaches the next resume.
        final SharedPreferences prefs = getSharedPreferences("VipTeamChatActivity", MODE_PRIVATE);

        // This scene text is short-lived: Android calls onResume right after onCreate, and
        // onResume overwrites the label with the saved summary or with idle.
        if (tv != null) tv.setText(scene != null ? scene : "default");
        if (spType != null) {
            // These are fixed choices; the spinner shows the first one selected by default, so the
            // type reads alpha until the user picks another.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, new String[]{"alpha","beta","gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }
        if (id_btn_action != 0) {
            View btn = findViewById(id_btn_action);
            if (btn != null) {
                // The radio button ids are copied into final locals so the anonymous listener can
                // read them; an id of 0 for a missing button never equals the checked id, which is
                // a real id or -1.
                final int fri = id_radio_a;
                final int frb = id_radio_b;
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String inputVal = et != null ? et.getText().toString() : "";
                            boolean enabled = cb != null && cb.isChecked();
                            // Falls back to none when there is no spinner or it has no selected
                            // item; for example, a spinner on beta gives type=beta.
                            String selectedType = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            // With no group found, checkedId is -1. A group with nothing checked
                            // reports -1.
                            int checkedId = rgMode != null ? rgMode.getCheckedRadioButtonId() : -1;
                            // Example: if rb_b is checked, checkedId equals frb and the mode
                            // becomes B; with neither button checked it stays none.
                            String modeSelected = "none";
                            if (checkedId == fri) modeSelected = "A";
                            else if (checkedId == frb) modeSelected = "B";
                            // The checkbox picks which helper runs: ticked runs
                            // buildXmlUserConfig, clear or missing runs renderFileLogCache.
                            if (enabled) buildXmlUserConfig(); else renderFileLogCache();
                            if (tv != null) tv.setText("Action: " + inputVal + " enable=" + enabled + " type=" + selectedType + " mode=" + modeSelected);
                            if (progress != null) progress.setVisibility(View.VISIBLE);
                            // apply() writes the three keys in the background without blocking the
                            // click; the timestamp is what onResume tests to tell a past action
                            // from none.
                            prefs.edit().putString("last_type", selectedType).putString("last_mode", modeSelected).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            // Each click starts its own thread, so after two quick clicks the
                            // first thread to wake resets the label and hides the progress view
                            // while the second is still waiting.
                            new Thread(new Runnable() {
                                public void run() {
                                    // Math.random()*400 lies in [0,400) and the cast truncates it
                                    // to 0..399, so the sleep lasts from 200 to 599 ms.
                                    try { Thread.sleep(200 + (int)(Math.random()*400)); } catch (InterruptedException e) {}
                                    // Views may only change on the main thread, so the reset is
                                    // posted through mainHandler instead of being done on this
                                    // thread.
                                    mainHandler.post(new Runnable() {
                                        public void run() {
                                            if (tv != null) tv.setText("VipTeamChatActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the click work is only logged; steps already done,
                            // such as showing the progress view, stay as they are.
                            Log.w("VipTeamChatActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        if (id_btn_retry != 0) {
            View btn = findViewById(id_btn_retry);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry only reruns renderFileLogCache and sets the label; it leaves
                            // the progress view and the saved preferences untouched.
                            renderFileLogCache();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception ex) { Log.w("VipTeamChatActivity", "Retry failed: " + ex.getMessage()); }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // Runs on every resume, including the first one right after onCreate, so
            // buildXmlUserConfig runs twice at launch before the user acts.
            buildXmlUserConfig();
            SharedPreferences prefs = getSharedPreferences("VipTeamChatActivity", MODE_PRIVATE);
            // A timestamp of 0, the default when no action was ever saved, shows idle; otherwise,
            // for example, type beta and mode A show last=<ms> type=beta mode=A.
            long last = prefs.getLong("last_action_ts", 0);
            String t = prefs.getString("last_type", "");
            String m = prefs.getString("last_mode", "");
            // The label is looked up again by name because onCreate kept it only in a local.
            int id_tv_status = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = id_tv_status != 0 ? (TextView) findViewById(id_tv_status) : null;
            if (tv != null) tv.setText(last > 0 ? "last=" + last + " type=" + t + " mode=" + m : "idle");
        } catch (Exception e) {
            Log.w("VipTeamChatActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
