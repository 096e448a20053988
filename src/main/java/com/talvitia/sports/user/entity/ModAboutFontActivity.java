/*
 * Shows a screen whose layout and widgets are found by resource name at runtime, so any name that
 * does not resolve leaves its view null and its wiring skipped. onCreate reads an optional "scene"
 * intent extra, runs ten private routines in a fixed order, then wires an action button and a
 * retry button. Each routine creates its own local helper objects, calls init on them first, then
 * a fixed series of their methods. The action button saves the spinner type, radio mode and a
 * timestamp to a private preferences file named after the class, and onResume reads them back into
 * the status text.
 */
package com.talvitia.sports.user.entity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

public class ModAboutFontActivity extends Activity {

    /**
     * Initialises a VipProfileData and a GenChatEntity, then runs five profile steps and four chat
     * steps in order. onCreate, the action button when the checkbox is ticked, and every onResume
     * all call it.
     */
    private void syncPluginUtilsStatus() {
        VipProfileData profileData = new VipProfileData();
        GenChatEntity chatEntity = new GenChatEntity();
        profileData.init();
        chatEntity.init();
        profileData.chainSessionImage();
        profileData.refreshJsonPair();
        profileData.chainModelGrid();
        profileData.refreshImagePair();
        profileData.chainViewJson();
        chatEntity.runStyleBatch();
        chatEntity.idleTickB();
        chatEntity.runSplashRelay();
        chatEntity.idleTickD();
    }

    /**
     * After initialising both objects, runs four ProModelData cycles and then two chat batches.
     * Besides onCreate, the action button calls it when the checkbox is clear, and the retry
     * button calls it on every tap.
     */
    private void processSensorMainStatus() {
        ProModelData modelData = new ProModelData();
        GenChatEntity chatEntity = new GenChatEntity();
        modelData.init();
        chatEntity.init();
        modelData.runListCycle();
        modelData.runStyleAdapterCycle();
        modelData.runSettingsCycle();
        modelData.runVipProfileCycle();
        chatEntity.runStyleBatch();
        chatEntity.runPayBatch();
    }

    private void setupSearchReportStatus() {
        ModContactEntity contactEntity = new ModContactEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        contactEntity.init();
        chatEntity.init();
        contactEntity.loadGenHelperData();
        contactEntity.syncXmDevice();
        contactEntity.syncProSetting();
        chatEntity.runAdapterBatch();
        chatEntity.runSettingImageRelay();
    }

    private void prepareHelpColorConfig() {
        CoreAppEntity appEntity = new CoreAppEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        appEntity.init();
        chatEntity.init();
        appEntity.runGenHelperChain();
        appEntity.runCameraChain();
        appEntity.spinEmptyTwo();
        appEntity.runContactChain();
        chatEntity.runImageRelay();
        chatEntity.idleTickH();
    }

    /**
     * Six BaseChatEntity calls followed by four chat calls make this the longest chain in the
     * class; only onCreate runs it.
     */
    private void preparePluginModelData() {
        BaseChatEntity baseChatEntity = new BaseChatEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        baseChatEntity.init();
        chatEntity.init();
        baseChatEntity.recursiveFlush();
        baseChatEntity.refreshChatState();
        baseChatEntity.loadImageChat();
        baseChatEntity.syncChatMessages();
        baseChatEntity.applyChatSettings();
        baseChatEntity.reloadAuxAdapterChat();
        chatEntity.runSplashBatch();
        chatEntity.runBaseRelay();
        chatEntity.runImageBatch();
        chatEntity.runSplashRelay();
    }

    /**
     * processMediaScoreDetail and fetchDetailCoreData each build their own AppImageData, so the
     * second one works on a fresh instance, not the one used here.
     */
    private void processMediaScoreDetail() {
        AppImageData imageData = new AppImageData();
        GenChatEntity chatEntity = new GenChatEntity();
        imageData.init();
        chatEntity.init();
        imageData.idleCycleD();
        imageData.runCycleEighteen();
        imageData.runCycleSeven();
        chatEntity.runModelRelay();
        chatEntity.idleTickA();
    }

    private void fetchDetailCoreData() {
        AppImageData imageData = new AppImageData();
        GenChatEntity chatEntity = new GenChatEntity();
        imageData.init();
        chatEntity.init();
        imageData.idleCycleC();
        imageData.runCycleNineteen();
        imageData.runCycleThree();
        imageData.runCycleSixteen();
        chatEntity.idleTickD();
        chatEntity.runStyleBatch();
        chatEntity.runSettingImageRelay();
        chatEntity.idleTickI();
    }

    /**
     * VipEditEntity is also created in loadDetailXmlData. Both routines call syncEditEntry, each
     * on its own instance: here it is the first step, and there it is the fifth.
     */
    private void createEntityContactDetail() {
        VipEditEntity editEntity = new VipEditEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        editEntity.init();
        chatEntity.init();
        editEntity.syncEditEntry();
        editEntity.syncListTwice();
        editEntity.syncListOnce();
        editEntity.syncAppRouteTwice();
        editEntity.syncGridTwice();
        chatEntity.runImageRelay();
        chatEntity.runImageBatch();
    }

    private void createFilterLocationData() {
        ModJsonEntity jsonEntity = new ModJsonEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        jsonEntity.init();
        chatEntity.init();
        jsonEntity.relaySettingFromView();
        jsonEntity.idleB();
        jsonEntity.relayModelFromSetting();
        chatEntity.runBaseRelay();
        chatEntity.runSplashBatch();
    }

    private void loadDetailXmlData() {
        VipEditEntity editEntity = new VipEditEntity();
        GenChatEntity chatEntity = new GenChatEntity();
        editEntity.init();
        chatEntity.init();
        editEntity.syncHelperChain();
        editEntity.syncProfileTwice();
        editEntity.spinIdle();
        editEntity.syncAdapterChain();
        editEntity.syncEditEntry();
        editEntity.syncClientOnce();
        chatEntity.idleTickB();
        chatEntity.runCameraBatch();
        chatEntity.runWarmupCycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getIdentifier returns 0 when no layout of that name exists. In that case only an error
        // is logged and the activity goes on with no content view, so the later view lookups find
        // nothing and their wiring is skipped.
        int layoutId = getResources().getIdentifier("mod_activity_about_font", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("ModAboutFontActivity", "Layout not found: mod_activity_about_font");
        }

        // scene stays null when there is no intent or no such extra; the log line and the status
        // text then show "default".
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("ModAboutFontActivity", "ModAboutFontActivity created, scene=" + (scene != null ? scene : "default"));

        // All ten routines run synchronously on the main thread in this order before any view is
        // wired, so their combined time delays the first frame.
        syncPluginUtilsStatus();
        processSensorMainStatus();
        setupSearchReportStatus();
        prepareHelpColorConfig();
        preparePluginModelData();
        processMediaScoreDetail();
        fetchDetailCoreData();
        createEntityContactDetail();
        createFilterLocationData();
        loadDetailXmlData();

        // interactive UI wiring (views resolved by resource lookup)
        final String sceneLocal = scene;
        // Each id is resolved by name, and 0 means it is not defined; the guarded lookups below
        // turn that 0 into a null reference.
        int acId = getResources().getIdentifier("btn_action", "id", getPackageName());
        int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
        int progressId = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int etId = getResources().getIdentifier("et_input", "id", getPackageName());
        int cbId = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int retryId = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int spId = getResources().getIdentifier("sp_type", "id", getPackageName());
        int rgId = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int rbAId = getResources().getIdentifier("rb_a", "id", getPackageName());
        int rbBId = getResources().getIdentifier("rb_b", "id", getPackageName());

        // These casts assume each id names a widget of the stated type. The references are final
        // so the anonymous listeners can capture them.
        final TextView tv = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
        final View progress = (progressId != 0) ? findViewById(progressId) : null;
        final EditText et = (etId != 0) ? (EditText) findViewById(etId) : null;
        final CheckBox cb = (cbId != 0) ? (CheckBox) findViewById(cbId) : null;
        final Spinner spType = (spId != 0) ? (Spinner) findViewById(spId) : null;
        final RadioGroup rg = (rgId != 0) ? (RadioGroup) findViewById(rgId) : null;

        // Bound to the main looper so the worker thread started by the action button can post its
        // UI reset back to the thread that may touch views.
        final android.os.Handler mainHandler = new android.os.Handler(Looper.getMainLooper());
        // This file name must match the one read in onResume. If it differs, the restored status
        // finds no timestamp and shows idle.
        final SharedPreferences sp = getSharedPreferences("ModAboutFontActivity", Activity.MODE_PRIVATE);

        // This text is soon replaced, because onResume runs after onCreate and sets the same view
        // to idle or to the last saved action.
        if (tv != null) tv.setText(sceneLocal == null ? "default" : sceneLocal);

        // populate spinner with sample data
        if (spType != null) {
            ArrayAdapter<String> sa = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, new String[]{"alpha", "beta", "gamma"});
            sa.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            spType.setAdapter(sa);
        }

        // primary action
        if (acId != 0) {
            View b = findViewById(acId);
            if (b != null) {
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // A missing input field or checkbox falls back to empty text and
                            // false, so the click still builds a summary.
                            String inTxt = (et != null) ? et.getText().toString() : "";
                            boolean checked = (cb != null) && cb.isChecked();

                            // spinner selection
                            String selType = "none";
                            if (spType != null && spType.getSelectedItem() != null) selType = spType.getSelectedItem().toString();

                            // radio mode selection
                            String mode = "none";
                            // getCheckedRadioButtonId gives -1 when nothing is checked, and -1 is
                            // also used when the group is missing. With rb_b checked, for example,
                            // checkedId equals rbBId and mode becomes "B"; any other id leaves
                            // "none".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : -1;
                            if (checkedId == rbAId) mode = "A";
                            else if (checkedId == rbBId) mode = "B";

                            // run a status routine based on checkbox
                            if (checked) {
                                syncPluginUtilsStatus();
                            } else {
                                processSensorMainStatus();
                            }

                            if (tv != null) tv.setText("Action: " + inTxt + " enable=" + checked + " type=" + selType + " mode=" + mode);
                            if (progress != null) progress.setVisibility(View.VISIBLE);

                            // persist last state
                            sp.edit().putString("last_type", selType).putString("last_mode", mode).putLong("last_action_ts", System.currentTimeMillis()).apply();

                            // The saved timestamp is in milliseconds since the epoch, and onResume
                            // treats any value above 0 as a recorded action. Each tap starts its
                            // own worker thread, and each thread later posts its own reset.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random() is in [0, 1), so after the int cast the
                                        // added term is 0 to 399 and the wait lasts 200 to 599 ms.
                                        // An interrupt just ends the wait early.
                                        Thread.sleep(200 + (int)(Math.random() * 400));
                                    } catch (InterruptedException ignored) {}
                                    // The reset runs on the main thread through mainHandler. It
                                    // replaces the action summary with the ready text and hides
                                    // the progress view again.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) tv.setText("ModAboutFontActivity ready");
                                            if (progress != null) progress.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception ex) {
                            // Any exception in the handler is only logged with its message, and
                            // the UI keeps whatever state it had reached.
                            Log.w("ModAboutFontActivity", "Action failed: " + ex.getMessage());
                        }
                    }
                });
            }
        }

        // retry reruns the sensor status routine
        if (retryId != 0) {
            // Retry ignores the input, spinner and radio state and touches neither preferences nor
            // the progress view; the status reads "Retry" only if the routine returns without
            // throwing.
            View r = findViewById(retryId);
            if (r != null) {
                r.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            processSensorMainStatus();
                            if (tv != null) tv.setText("Retry");
                        } catch (Exception e) {
                            Log.w("ModAboutFontActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate on first launch, so syncPluginUtilsStatus runs twice
            // when the screen opens: once in onCreate and once here.
            syncPluginUtilsStatus();
            // restore last action state from SharedPreferences and update UI
            SharedPreferences sps = getSharedPreferences("ModAboutFontActivity", Activity.MODE_PRIVATE);
            // With nothing saved, lastTs is 0 and the strings are empty, so the status reads
            // "idle". After an action it reads, for example, "last=<timestamp> type=beta mode=A".
            long lastTs = sps.getLong("last_action_ts", 0);
            String lastType = sps.getString("last_type", "");
            String lastMode = sps.getString("last_mode", "");
            // The status view is looked up again because onCreate keeps its view references only
            // as locals.
            int tvStatusId = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv2 = (tvStatusId != 0) ? (TextView) findViewById(tvStatusId) : null;
            if (tv2 != null) {
                if (lastTs > 0) tv2.setText("last=" + lastTs + " type=" + lastType + " mode=" + lastMode);
                else tv2.setText("idle");
            }
        } catch (Exception e) {
            Log.w("ModAboutFontActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
