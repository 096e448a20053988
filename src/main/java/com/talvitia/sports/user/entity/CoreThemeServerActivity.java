/*
 * Builds a screen whose layout and views are looked up by resource name at run time, so any of
 * them may be missing and each use is guarded by a null or zero check. On create it runs ten
 * private routines in a fixed order. Each routine makes two new helper objects, calls init on both
 * and then makes a fixed series of calls, keeping nothing afterwards. It then wires an action
 * button and a retry button. The action button reads the form, reruns one routine, shows a summary
 * and saves the chosen type and mode with a timestamp to private preferences, which onResume reads
 * back into the status text.
 */
package com.talvitia.sports.user.entity;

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
 * Holds no fields. State lives in onCreate locals, which the click listeners capture, and in the
 * preferences file named after the class, which onCreate's listener writes and onResume reads.
 */
public class CoreThemeServerActivity extends Activity {

    /**
     * Both objects are locals that are dropped on return, so every call of a routine like this
     * starts from new instances, and init runs on each object before its other calls.
     */
    private void applyListTermsCache() {
        GenHelperData zangetsu = new GenHelperData();
        GenChatEntity suzuran = new GenChatEntity();
        zangetsu.init();
        suzuran.init();
        zangetsu.runViewHelperCycle();
        zangetsu.runAuxUxChain();
        zangetsu.runListChain();
        zangetsu.runAuxLeaf();
        suzuran.runSplashRelay();
        suzuran.runPayBatch();
        suzuran.idleTickB();
        suzuran.idleTickF();
    }

    /**
     * Called only from onCreate, once, in ninth place of the ten.
     */
    private void createComponentUtilsInfo() {
        GenNotifyEntity nayuta = new GenNotifyEntity();
        GenChatEntity gazel = new GenChatEntity();
        nayuta.init();
        gazel.init();
        nayuta.settleRoute();
        nayuta.syncTwice();
        nayuta.listLoop();
        gazel.runDeviceBatch();
        gazel.idleTickI();
        gazel.runHelperRelay();
        gazel.idleTickH();
    }

    private void fetchSettingThemeDetail() {
        VipProfileData cheshire = new VipProfileData();
        GenChatEntity hitagi = new GenChatEntity();
        cheshire.init();
        hitagi.init();
        cheshire.chainModelGrid();
        cheshire.refreshImagePair();
        cheshire.chainFeedbackGrid();
        cheshire.refreshNetworkPair();
        hitagi.runProfileRelay();
        hitagi.idleTickB();
        hitagi.runSettingImageRelay();
    }

    private void initTextSplashInfo() {
        VipProfileData shai = new VipProfileData();
        GenChatEntity ryoji = new GenChatEntity();
        shai.init();
        ryoji.init();
        shai.chainSessionImage();
        shai.chainFeedbackSession();
        shai.idleLoop();
        ryoji.runNetworkBatch();
        ryoji.runModelRelay();
        ryoji.runChatRelay();
    }

    private void prepareFileSearchConfig() {
        BaseFeedbackEntity kokoro = new BaseFeedbackEntity();
        GenChatEntity misa = new GenChatEntity();
        kokoro.init();
        misa.init();
        kokoro.collectHelperData();
        kokoro.tickOne();
        kokoro.idleStepA();
        misa.runImageRelay();
        misa.runRelayPass();
        misa.idleTickG();
    }

    /**
     * Rem's calls run in the order shown, with idle calls between the relays, before any of
     * hasuki's calls.
     */
    private void processFilterViewData() {
        ModJsonEntity rem = new ModJsonEntity();
        GenChatEntity hasuki = new GenChatEntity();
        rem.init();
        hasuki.init();
        rem.relayChartFromSetting();
        rem.idleH();
        rem.relayEditFromDevice();
        rem.idleB();
        rem.relayViewOnce();
        rem.relaySettingFromChat();
        hasuki.idleTickD();
        hasuki.runImageRelay();
    }

    private void processSettingXmlStatus() {
        GenHelperData seras = new GenHelperData();
        GenChatEntity araragi = new GenChatEntity();
        seras.init();
        araragi.init();
        seras.runXmlCycle();
        seras.runNotifyChain();
        seras.runAuxSettingCycle();
        seras.runModelCycle();
        seras.runEditHelperCycle();
        araragi.runAdapterBatch();
        araragi.idleTickE();
        araragi.runRelayPass();
    }

    /**
     * Called from three places: onCreate, the action button when the checkbox is unchecked or
     * absent, and the retry button.
     */
    private void renderCoreAudioDetail() {
        VipProfileData licorice = new VipProfileData();
        GenChatEntity nadeko = new GenChatEntity();
        licorice.init();
        nadeko.init();
        licorice.chainProfileNetwork();
        licorice.idleLoop();
        licorice.chainFeedbackGrid();
        licorice.chainHelperData();
        licorice.refreshImagePair();
        nadeko.idleTickE();
        nadeko.idleTickH();
    }

    private void setupResultTeamConfig() {
        VipProfileData oikura = new VipProfileData();
        GenChatEntity meme = new GenChatEntity();
        oikura.init();
        meme.init();
        oikura.chainProfileNetwork();
        oikura.idleLoop();
        oikura.chainSessionImage();
        meme.idleTickC();
        meme.runBaseRelay();
    }

    /**
     * Runs first in onCreate, again on every onResume, and on each action click with the box
     * checked, so its calls may run many times on one screen.
     */
    private void updateConfigVideoDetail() {
        GenChatEntity reiko = new GenChatEntity();
        CoreAppEntity alto = new CoreAppEntity();
        reiko.init();
        alto.init();
        reiko.idleTickG();
        reiko.runNotifyBatch();
        reiko.runProfileBatch();
        reiko.idleTickD();
        alto.spinEmptyTwo();
        alto.runImageStep();
        alto.runLayoutChain();
        alto.runCameraChain();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 when no layout of that name exists. In that case no content view
        // is set, and the screen relies on the null checks below.
        int layoutId = getResources().getIdentifier("core_activity_theme_server", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            Log.e("CoreThemeServerActivity", "Layout not found: core_activity_theme_server");
        }
        // Stays null when there is no intent or no "scene" extra, and then shows as "default" both
        // in the log and in the status text.
        String scene = null;
        if (getIntent() != null) {
            scene = getIntent().getStringExtra("scene");
        }
        Log.d("CoreThemeServerActivity", "CoreThemeServerActivity created, scene=" + (scene != null ? scene : "default"));
        // The ten routines run before any view lookup, so they run even when the layout is
        // missing.
        updateConfigVideoDetail();
        renderCoreAudioDetail();
        processFilterViewData();
        applyListTermsCache();
        processSettingXmlStatus();
        prepareFileSearchConfig();
        setupResultTeamConfig();
        initTextSplashInfo();
        createComponentUtilsInfo();
        fetchSettingThemeDetail();
        // View ids are resolved by name; 0 means the layout has no such view
        int idBtnAction = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idEtInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCbEnable = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idBtnRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpType = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRgMode = getResources().getIdentifier("rg_mode", "id", getPackageName());
        // These two ids are only compared with the checked button id. RadioGroup reports -1 when
        // nothing is checked, so a missing button (id 0) never matches that case.
        int idRbA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRbB = getResources().getIdentifier("rb_b", "id", getPackageName());
        // Each view stays null when its id resolved to 0, and every later use checks for null
        // first.
        TextView tv = null;
        if (idTvStatus != 0) {
            tv = (TextView) findViewById(idTvStatus);
        }
        View progress = null;
        if (idProgress != 0) {
            progress = findViewById(idProgress);
        }
        EditText et = null;
        if (idEtInput != 0) {
            et = (EditText) findViewById(idEtInput);
        }
        CheckBox cb = null;
        if (idCbEnable != 0) {
            cb = (CheckBox) findViewById(idCbEnable);
        }
        Spinner spType = null;
        if (idSpType != 0) {
            spType = (Spinner) findViewById(idSpType);
        }
        RadioGroup rgMode = null;
        if (idRgMode != 0) {
            rgMode = (RadioGroup) findViewById(idRgMode);
        }
        // Bound to the main looper so the worker thread below can post view updates back onto the
        // UI thread.
        Handler uiHandler = new Handler(Looper.getMainLooper());
        // The file name and the keys written here are the same ones onResume reads back.
        SharedPreferences sp = getSharedPreferences("CoreThemeServerActivity", MODE_PRIVATE);
        if (tv != null) {
            tv.setText(scene == null ? "default" : scene);
        }
        if (spType != null) {
            // Offers three fixed choices. The adapter's item and dropdown layouts are passed as
            // raw resource ids.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, 17367048, new String[]{"alpha", "beta", "gamma"});
            adapter.setDropDownViewResource(17367049);
            spType.setAdapter(adapter);
        }
        if (idBtnAction != 0) {
            View btnAction = findViewById(idBtnAction);
            if (btnAction != null) {
                // tv, et and the other views are assigned twice, so they are not effectively final
                // and must be copied before the anonymous class can capture them. sp and uiHandler
                // are assigned once and are captured directly.
                final EditText et2 = et;
                final CheckBox cb2 = cb;
                final Spinner spType2 = spType;
                final RadioGroup rgMode2 = rgMode;
                final TextView tv2 = tv;
                final View progress2 = progress;
                btnAction.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Each missing view falls back to a default: empty text, false and
                            // "none" respectively.
                            String val = et2 != null ? et2.getText().toString() : "";
                            boolean enabled = cb2 != null && cb2.isChecked();
                            String typeVal = (spType2 != null && spType2.getSelectedItem() != null) ? spType2.getSelectedItem().toString() : "none";
                            String modeVal = "none";
                            // For example, with rb_b checked, checked equals idRbB and modeVal
                            // becomes "B". With no group, checked is -1 and modeVal stays "none".
                            int checked = rgMode2 != null ? rgMode2.getCheckedRadioButtonId() : -1;
                            if (checked == idRbA) {
                                modeVal = "A";
                            } else if (checked == idRbB) {
                                modeVal = "B";
                            }
                            // The checkbox decides which routine reruns on each click.
                            if (enabled) {
                                updateConfigVideoDetail();
                            } else {
                                renderCoreAudioDetail();
                            }
                            if (tv2 != null) {
                                tv2.setText("Action: " + val + " enable=" + enabled + " type=" + typeVal + " mode=" + modeVal);
                            }
                            if (progress2 != null) {
                                progress2.setVisibility(View.VISIBLE);
                            }
                            // apply() writes in the background. The timestamp is in epoch
                            // milliseconds, and onResume treats any value above 0 as a recorded
                            // action.
                            sp.edit().putString("last_type", typeVal).putString("last_mode", modeVal).putLong("last_action_ts", System.currentTimeMillis()).apply();
                            final Handler handler = uiHandler;
                            // Simulated work: wait 200-600 ms off the UI thread, then reset the status
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        // Math.random() lies in [0,1), so the cast gives 0 to 399
                                        // and the sleep is 200 to 599 ms. For example, 0.5 gives
                                        // 200 + 200 = 400 ms.
                                        Thread.sleep((long) ((int) (Math.random() * 400.0d) + 200));
                                    } catch (InterruptedException e) {
                                    }
                                    // The reset is posted to the main thread because views may
                                    // only be changed there. Each click starts its own thread, so
                                    // overlapping clicks each schedule their own reset.
                                    handler.post(new Runnable() {
                                        public void run() {
                                            if (tv2 != null) {
                                                tv2.setText("CoreThemeServerActivity ready");
                                            }
                                            if (progress2 != null) {
                                                progress2.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // The catch covers only the work done inside onClick. Anything thrown
                            // later in the worker thread or the posted runnable is outside this
                            // try.
                            Log.w("CoreThemeServerActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }
        if (idBtnRetry != 0) {
            View btnRetry = findViewById(idBtnRetry);
            if (btnRetry != null) {
                final TextView tv3 = tv;
                btnRetry.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        try {
                            // Reruns the same routine as an unchecked action click, then marks the
                            // status as "Retry".
                            renderCoreAudioDetail();
                            if (tv3 != null) {
                                tv3.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("CoreThemeServerActivity", "Retry failed: " + e.getMessage());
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
            // onResume also follows onCreate when the screen is first shown, so on first show this
            // routine runs twice in a row.
            updateConfigVideoDetail();
            SharedPreferences sp = getSharedPreferences("CoreThemeServerActivity", MODE_PRIVATE);
            // The defaults mean no saved action: ts is 0 and the text becomes "idle".
            long ts = sp.getLong("last_action_ts", 0);
            String type = sp.getString("last_type", "");
            String mode = sp.getString("last_mode", "");
            // The id is looked up again because onCreate's view references were locals and are
            // gone.
            int idTvStatus = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = null;
            if (idTvStatus != 0) {
                tv = (TextView) findViewById(idTvStatus);
            }
            if (tv != null) {
                // For example, ts 1234, type "beta" and mode "A" give "last=1234 type=beta
                // mode=A". Because onResume runs after onCreate, this replaces the scene text set
                // there.
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            Log.w("CoreThemeServerActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
