/*
 * Shows one screen whose layout and views are looked up by resource name, runs a fixed set of
 * helper routines on creation, and wires an action button and a retry button. Each private helper
 * builds one data object and a GenImageData, calls init on both, then runs a fixed series of
 * methods, keeping nothing in fields afterwards. The action button reads the form and runs one
 * helper chosen by the checkbox. It then saves type, mode and a timestamp to private preferences,
 * and after a short background delay posts a ready message back to the main thread. onResume reads
 * those preferences to show the last action, so they carry state from clicks to later resumes.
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

public class AppWidgetViewActivity extends Activity {

    private void bindCacheUserData() {
        ProServerData s1 = new ProServerData();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.loadServerConfig();
        s1.loadServerToken();
        s1.loadServerSession();
        s1.loadServerProfile();
        s1.loadServerStats();
        s2.refreshMediaChainY();
        s2.refreshMediaChainN();
        s2.refreshMediaChainK();
    }




    private void createThemePlayerConfig() {
        XmTokenData s1 = new XmTokenData();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.checkModel();
        s1.syncExtension();
        s1.flushLogs();
        s1.probeCore();
        s1.checkEntity();
        s2.refreshMediaChainJ();
        s2.refreshMediaChainB();
    }








    private void fetchHtmlCameraConfig() {
        VipTeamData s1 = new VipTeamData();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.applyPrivacyQuint();
        s1.sessionPassFour();
        s1.privacyPassFive();
        s1.spinThree();
        s2.refreshMediaChainQ();
        s2.refreshMediaChainD();
        s2.refreshMediaChainI();
        s2.refreshMediaChainF();
    }









    /**
     * Runs in onCreate, again in every onResume, and on the action button when the enable box is
     * checked. A first launch therefore runs it twice before any click.
     */
    private void fetchModelDbConfig() {
        AppContactData s1 = new AppContactData();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.emptyContactsC();
        s1.pollContacts();
        s1.sessionPing();
        s2.refreshMediaChainC();
        s2.refreshMediaChainI();
    }


    private void initClientUserEntity() {
        CoreMainData s1 = new CoreMainData();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.runThemeA();
        s1.runThemeE();
        s1.runThemeC();
        s1.runThemeF();
        s1.runThemeB();
        s2.refreshMediaChainM();
        s2.refreshMediaChainL();
        s2.refreshMediaChainN();
    }


    private void loadGraphLoginList() {
        ExtBrowserEntity s1 = new ExtBrowserEntity();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.fetchSplashData();
        s1.idleWait5();
        s1.saveAuxSql();
        s1.checkDeviceCore();
        s2.refreshMediaChainE();
        s2.refreshMediaChainU();
        s2.refreshMediaChainB();
        s2.refreshMediaChainA();
    }



    /**
     * Runs in onCreate, on the action button when the enable box is unchecked or missing, and on
     * each retry click.
     */
    private void processColorMainList() {
        ExtExtensionEntity s1 = new ExtExtensionEntity();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.loadPlayerInfo();
        s1.idleFive();
        s1.refreshDeviceCore();
        s1.setColorAndRefresh();
        s1.syncDeviceTb();
        s2.refreshMediaChainU();
        s2.refreshMediaChainT();
    }




    /**
     * Builds its own AppContactData, separate from the one in fetchModelDbConfig, so each of the
     * two sessionPing calls goes to a fresh object.
     */
    private void processSocketCacheDetail() {
        AppContactData s1 = new AppContactData();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.syncDeviceContacts();
        s1.sessionPing();
        s1.refreshAuth();
        s1.loadGroups();
        s1.mergeBase();
        s1.emptyContactsA();
        s2.refreshMediaChainX();
        s2.refreshMediaChainR();
        s2.refreshMediaChainU();
    }






    private void refreshLocationAboutConfig() {
        XmExtensionEntity s1 = new XmExtensionEntity();
        GenImageData s2 = new GenImageData();
        s1.init();
        s2.init();
        s1.pingHelperEntity();
        s1.idleWaitC();
        s1.fetchExtensionData();
        s2.refreshMediaChainN();
        s2.refreshMediaChainB();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Layout and views are resolved by name at runtime; a missing one is skipped.
        int layoutId = getResources().getIdentifier("app_activity_widget_view", "layout", getPackageName());
        // getIdentifier returns 0 when the name is unknown, so 0 is the not-found signal here and
        // for every view id below.
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("AppWidgetViewActivity", "Layout not found: app_activity_widget_view");
        }

        // scene stays null when there is no intent or no extra named scene; the log and the status
        // line then show default.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("AppWidgetViewActivity", "AppWidgetViewActivity created, scene=" + (scene != null ? scene : "default"));


        // The nine helpers run in this order outside any try block, so an exception from one ends
        // onCreate before the views and listeners below are set up.
        fetchModelDbConfig();

        processColorMainList();

        loadGraphLoginList();

        createThemePlayerConfig();

        refreshLocationAboutConfig();

        bindCacheUserData();

        processSocketCacheDetail();

        fetchHtmlCameraConfig();

        initClientUserEntity();

        int actionId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int editId = getResources().getIdentifier("et_input", "id", getPackageName());
        int checkId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view is looked up only when its id resolved; otherwise the final reference is null,
        // and every use below checks for that.
        final TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText input = (editId != 0) ? (EditText) findViewById(editId) : null;
        final CheckBox enableCheck = (checkId != 0) ? (CheckBox) findViewById(checkId) : null;
        final Spinner spType = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rgMode = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;
        // Bound to the main looper so the background thread started by the action button can hand
        // its view updates back to the UI thread.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // onResume reads the same private preferences file name, which is how the last action
        // reaches the status line.
        final SharedPreferences prefs = getSharedPreferences("AppWidgetViewActivity", MODE_PRIVATE);

        // On a normal start this text is soon replaced, because onResume follows onCreate and
        // rewrites the status line with idle or the last action.
        if (status != null) {
            status.setText((scene != null) ? scene : "default");
        }

        // The spinner offers alpha, beta and gamma; the chosen entry is the type saved on each
        // action.
        if (spType != null) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(adapter);
        }

        if (actionId != 0) {
            View actionBtn = findViewById(actionId);
            if (actionBtn != null) {
                actionBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Missing views fall back to "", false, "none" and -1, so the status
                            // line can always be built.
                            String text = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (enableCheck != null && enableCheck.isChecked());
                            String type = (spType != null && spType.getSelectedItem() != null) ? spType.getSelectedItem().toString() : "none";
                            int checked = (rgMode != null) ? rgMode.getCheckedRadioButtonId() : -1;
                            // Matches the checked radio id against the two looked-up ids. With
                            // rb_b checked the mode is B; with nothing checked,
                            // getCheckedRadioButtonId gives -1, which matches neither id, so the
                            // mode is none.
                            String mode = (checked == rbAId) ? "A" : ((checked == rbBId) ? "B" : "none");
                            if (enabled) {
                                fetchModelDbConfig();
                            } else {
                                processColorMainList();
                            }
                            if (status != null) {
                                // For example, input abc, box checked, gamma selected and rb_a
                                // checked give: Action: abc enable=true type=gamma mode=A.
                                status.setText("Action: " + text + " enable=" + enabled + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply updates the in-memory preferences at once and writes to disk
                            // in the background, so an onResume right after sees the new values.
                            // The current time is positive, so any saved action makes
                            // last_action_ts greater than 0.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // Each click starts its own thread. With quick repeat clicks,
                            // whichever thread wakes first sets the ready text and hides the
                            // progress view while later ones are still pending.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random is in [0, 1), so the pause is 200 to 599 ms.
                                        // An interrupt only ends the sleep early, and the ready
                                        // update still posts.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may only be changed on the main thread, so the update
                                    // goes through mainHandler instead of running on this thread.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("AppWidgetViewActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // Any exception from the helper call or view updates stops the
                            // remaining steps of this click. It is only logged, so the button
                            // stays usable.
                            Log.w("AppWidgetViewActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (retryId != 0) {
            View retryBtn = findViewById(retryId);
            if (retryBtn != null) {
                retryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry takes the processColorMainList path whatever the checkbox says
                            // and saves nothing to preferences.
                            processColorMainList();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("AppWidgetViewActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every resume, including the first one right after onCreate, so
            // fetchModelDbConfig runs again before the status line is rebuilt.
            fetchModelDbConfig();
            SharedPreferences prefs = getSharedPreferences("AppWidgetViewActivity", MODE_PRIVATE);
            long lastTs = prefs.getLong("last_action_ts", 0L);
            String lastType = prefs.getString("last_type", "");
            String lastMode = prefs.getString("last_mode", "");
            int statusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView status = (statusId != 0) ? (TextView) findViewById(statusId) : null;
            if (status != null) {
                // lastTs is 0 when no action has been saved, since 0 is the default for the
                // missing key, and the line then reads idle. Otherwise it reads last= with the
                // saved milliseconds, then the saved type and mode, such as type=beta mode=none.
                status.setText(lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle");
            }
        } catch (Exception e) {
            // Failures here are only logged, so an exception from the helper does not stop the
            // activity from resuming.
            Log.w("AppWidgetViewActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
