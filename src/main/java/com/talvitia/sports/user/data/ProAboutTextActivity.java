/*
 * Shows a screen whose layout and views are all looked up by name at run time, then runs a fixed
 * series of helper routines, each of which builds fresh helper objects and calls their methods in
 * order. Every view is optional: each lookup is null-checked, so a missing layout or id disables
 * that feature instead of crashing. The action button gathers the input, checkbox, spinner and
 * radio choices, saves type, mode and timestamp to a private preferences file and shows progress,
 * and a worker thread then posts a status reset back to the main thread. onResume reads the same
 * preferences file to show a summary of the last action.
 */
package com.talvitia.sports.user.data;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

public class ProAboutTextActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout has that name; the screen is then left without
        // content, and the later view lookups find nothing.
        int resId = getResources().getIdentifier("pro_activity_about_text", "layout", getPackageName());
        if (resId != 0) {
            setContentView(resId);
        } else {
            Log.e("ProAboutTextActivity", "Layout not found: pro_activity_about_text");
        }

                        // Null when the activity has no intent or the extra is absent; both the
                        // log line and the status text show "default" in that case.
                        String scene = getIntent() != null ? getIntent().getStringExtra("scene") : null;
        Log.d("ProAboutTextActivity", "ProAboutTextActivity created, scene=" + (scene != null ? scene : "default"));

// All eight routines run synchronously on the main thread before any view is wired, and each
// creates new objects, so no state carries over from one call to the next.
createExtensionImageData();
refreshCommonLocationStatus();
updateTermsToolsEntity();
bindInfoCoreStatus();
prepareDbSensorList();
setupApiFontConfig();
applyFeedbackMessageConfig();
startChartMediaList();

        // runtime UI logic (interaction + feedback)
        int idAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idToggle = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // The casts assume the layout uses these widget types; a view of another type under one of
        // these ids would throw ClassCastException here.
        final TextView status = (idStatus != 0) ? (TextView) findViewById(idStatus) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final android.widget.EditText input = (idInput != 0) ? (android.widget.EditText) findViewById(idInput) : null;
        final android.widget.CheckBox toggle = (idToggle != 0) ? (android.widget.CheckBox) findViewById(idToggle) : null;
        final android.widget.Spinner spinner = (idSpinner != 0) ? (android.widget.Spinner) findViewById(idSpinner) : null;
        final android.widget.RadioGroup rg = (idRadioGroup != 0) ? (android.widget.RadioGroup) findViewById(idRadioGroup) : null;
        // The worker thread posts through this handler because views may only be changed on the
        // main thread.
        final android.os.Handler mainHandler = new android.os.Handler(android.os.Looper.getMainLooper());
        // The same file name is read again in onResume, so the keys written on click are what the
        // resume summary shows.
        final android.content.SharedPreferences sp = getSharedPreferences("ProAboutTextActivity", MODE_PRIVATE);

        if (status != null) {
            status.setText(scene != null ? scene : "default");
        }

        // The spinner offers three fixed entries, so getSelectedItem later gives "alpha", "beta"
        // or "gamma" unless the spinner is absent.
        if (spinner != null) {
            android.widget.ArrayAdapter<String> adapter = new android.widget.ArrayAdapter<>(
                    this,
                    android.R.layout.simple_spinner_item,
                    new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spinner.setAdapter(adapter);
        }

        if (idAction != 0) {
            View action = findViewById(idAction);
            if (action != null) {
                action.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String value = (input != null) ? input.getText().toString() : "";
                            boolean enabled = (toggle != null) && toggle.isChecked();
                            String selected = (spinner != null && spinner.getSelectedItem() != null)
                                    ? spinner.getSelectedItem().toString()
                                    : "none";
                            // -1 when the group is absent or nothing is checked, and that matches
                            // neither radio id, so mode stays "none"; if the button with id rb_a
                            // is checked, mode becomes "A".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            String mode = "none";
                            if (checkedId == idRadioA) {
                                mode = "A";
                            } else if (checkedId == idRadioB) {
                                mode = "B";
                            }
                            // The checkbox chooses which routine reruns, and it runs synchronously
                            // before the status text and progress view are updated.
                            if (enabled) {
                                createExtensionImageData();
                            } else {
                                refreshCommonLocationStatus();
                            }
                            if (status != null) {
                                status.setText("Action: " + value + " enable=" + enabled + " type=" + selected + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background; onResume treats last_action_ts
                            // greater than 0 as proof that an action has happened.
                            sp.edit()
                                    .putString("last_type", selected)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();
                            // simulated work: wait 200-600 ms, then reset the status on the main thread
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    // Math.random() lies in [0, 1), so the delay runs from 200 to
                                    // 599 ms; for example, 0.5 gives 200 + 200 = 400 ms. An
                                    // interrupt only cuts the wait short, and the reset is posted
                                    // anyway.
                                    try { Thread.sleep(200 + (int) (Math.random() * 400)); } catch (InterruptedException ignored) { }
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (status != null) {
                                                status.setText("ProAboutTextActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            Log.w("ProAboutTextActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        // Retry reruns only refreshCommonLocationStatus and does not change the preferences or the
        // progress view.
        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            refreshCommonLocationStatus();
                            if (status != null) {
                                status.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ProAboutTextActivity", "Retry failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        // onResume also runs right after onCreate, so on first launch createExtensionImageData
        // runs twice and the scene text set in onCreate is replaced by the summary or "idle".
        super.onResume();
        try {
            createExtensionImageData();
            android.content.SharedPreferences sp = getSharedPreferences("ProAboutTextActivity", MODE_PRIVATE);
            long lastTs = sp.getLong("last_action_ts", 0L);
            String lastType = sp.getString("last_type", "");
            String lastMode = sp.getString("last_mode", "");
            int idStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            android.widget.TextView status = (idStatus != 0) ? (android.widget.TextView) findViewById(idStatus) : null;
            if (status != null) {
                // With nothing saved yet, lastTs is 0 and the text is "idle"; after one action it
                // reads, for example, "last=<millis> type=beta mode=A".
                String summary = lastTs > 0 ? ("last=" + lastTs + " type=" + lastType + " mode=" + lastMode) : "idle";
                status.setText(summary);
            }
        } catch (Exception e) {
            Log.w("ProAboutTextActivity", "onResume action failed: " + e.getMessage());
        }
    }

    /**
     * Builds new ExtMainData and ProSystemEntity objects and calls init on each before their other
     * methods; it is called from onCreate, onResume and the action button.
     */
    private void createExtensionImageData() {
ExtMainData ext = new ExtMainData();
ProSystemEntity sys = new ProSystemEntity();
ext.init();
sys.init();
ext.runSystemListCycle();
ext.runUserCycle();
ext.runServerCycle();
ext.runExtWidgetCycle();
ext.runLocationListCycle();
sys.idleLoop();
sys.loadUserProfile();
sys.idleTickTwo();

    }

    /**
     * Builds fresh objects on every call; it is used by onCreate, by the action button when the
     * checkbox is unchecked, and by the retry button.
     */
    private void refreshCommonLocationStatus() {
VipAudioEntity net = new VipAudioEntity();
ProSystemEntity sys = new ProSystemEntity();
net.init();
sys.init();
net.chainDelta();
net.chainBeta();
net.chainKappa();
net.chainEpsilon();
net.chainGamma();
sys.loadVipData();
sys.queryResults();
sys.refreshUserExt();
sys.syncInfoRepeatedly();

    }

    /**
     * Called only once, from onCreate: init runs on both objects first, then the ProWebData calls,
     * then two ProSystemEntity calls.
     */
    private void updateTermsToolsEntity() {
ProWebData web = new ProWebData();
ProSystemEntity sys = new ProSystemEntity();
web.init();
sys.init();
web.fetchResults();
web.pauseSeven();
web.playAudio();
web.renderAux();
web.pauseSix();
web.editBase();
sys.refreshUserDetail();
sys.queryResults();

    }

    /**
     * Called only from onCreate, and it follows the same pattern of two new objects, init on each,
     * then a fixed call order.
     */
    private void bindInfoCoreStatus() {
CoreResultData data = new CoreResultData();
ProSystemEntity sys = new ProSystemEntity();
data.init();
sys.init();
data.loadResultCode();
data.loadResultMessage();
data.loadResultItems();
data.loadResultStatus();
data.loadResultExtra();
sys.refreshStyleInfo();
sys.refreshDbEntry();
sys.syncApiRepeatedly();
sys.refreshNetworkRepeatedly();

    }

    /**
     * The socket object's methods run in the order written here, with closeSocketChannel before
     * flushSocketBuffer, followed by three ProSystemEntity calls.
     */
    private void prepareDbSensorList() {
CoreSocketData socket = new CoreSocketData();
ProSystemEntity sys = new ProSystemEntity();
socket.init();
sys.init();
socket.openSocketChannel();
socket.readSocketSensors();
socket.readSocketState();
socket.pollSocketData();
socket.closeSocketChannel();
socket.flushSocketBuffer();
sys.refreshUserExt();
sys.queryMainData();
sys.syncAppDetail();

    }

    /**
     * Called only from onCreate: the player methods run after init, then three ProSystemEntity
     * calls.
     */
    private void setupApiFontConfig() {
BasePlayerEntity player = new BasePlayerEntity();
ProSystemEntity sys = new ProSystemEntity();
player.init();
sys.init();
player.runWidgetCycle();
player.runSystemCycle();
player.runWidgetFetch();
player.runScoreCycle();
player.runUserProfileCycle();
sys.loadVipData();
sys.refreshStyleInfo();
sys.refreshAuthWeb();

    }

    /**
     * Called only from onCreate: the five help reads run in order, then four ProSystemEntity
     * calls.
     */
    private void applyFeedbackMessageConfig() {
CoreHelpEntity help = new CoreHelpEntity();
ProSystemEntity sys = new ProSystemEntity();
help.init();
sys.init();
help.readHelpIndex();
help.readHelpBody();
help.readHelpFooter();
help.readHelpLinks();
help.readHelpMeta();
sys.syncAppDetail();
sys.refreshMessageConfig();
sys.applyScoreAdapter();
sys.syncWidgetDetail();

    }

    /**
     * The last routine in onCreate, so its ProSystemEntity waitLoop and pauseLoop calls finish
     * before any view is looked up or wired.
     */
    private void startChartMediaList() {
GenDetailEntity gen = new GenDetailEntity();
ProSystemEntity sys = new ProSystemEntity();
gen.init();
sys.init();
gen.loadDetailHeader();
gen.loadDetailBody();
gen.loadDetailFooter();
sys.refreshStyleInfo();
sys.waitLoop();
sys.pauseLoop();

    }

}
