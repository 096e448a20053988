/*
 * Drives a single screen whose layout and widgets are all found by resource name at run time, so
 * every missing name is guarded rather than fatal. onCreate first runs thirteen private routines
 * in a fixed order. Each routine builds two throwaway helpers, one of them an ExtSortEntity, calls
 * init on both and then a set sequence of their methods. onCreate then binds the status text,
 * progress, input, checkbox, spinner and radio group, and wires an action button and a retry
 * button. The action button saves its choices to private SharedPreferences, which onResume reads
 * back to show the last action.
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

public class ModSplashTermsActivity extends Activity {

    /**
     * The helpers are locals and are discarded on return, so nothing carries between routine calls
     * unless the helper classes keep it themselves. All calls on XmSearchEntity finish before
     * ExtSortEntity's.
     */
    private void attachComponentMessageData() {
        XmSearchEntity xmSearchEntity = new XmSearchEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        xmSearchEntity.init();
        extSortEntity.init();
        xmSearchEntity.loadSearchIndex();
        xmSearchEntity.loadSearchCache();
        xmSearchEntity.bindSearchView();
        xmSearchEntity.flushSearchQueue();
        xmSearchEntity.resetSearchState();
        xmSearchEntity.commitSearchData();
        extSortEntity.resolveAuthToken();
        extSortEntity.refreshRemoteState();
        extSortEntity.spinDelay();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is unchecked or missing, and
     * from the retry button.
     */
    private void createCameraAuthCache() {
        VipContactEntity vipContactEntity = new VipContactEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipContactEntity.init();
        extSortEntity.init();
        vipContactEntity.loadContactList();
        vipContactEntity.runModGuideLookup();
        vipContactEntity.spinFourTimes();
        extSortEntity.prepareCommonState();
        extSortEntity.refreshRemoteState();
        extSortEntity.refreshJsonCache();
        extSortEntity.flushPendingTasks();
    }

    /**
     * Runs from onCreate, from the action button when the checkbox is checked, and again on every
     * onResume.
     */
    private void createContactViewEntity() {
        AuxConfigData auxConfigData = new AuxConfigData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        auxConfigData.init();
        extSortEntity.init();
        auxConfigData.idleBaseConfig();
        auxConfigData.saveProAuth();
        auxConfigData.refreshAuxEdit();
        extSortEntity.tickWait();
        extSortEntity.commitEditBuffer();
        extSortEntity.spinDelay();
        extSortEntity.resolveAuthToken();
    }

    private void createSocketAdapterCache() {
        GenGuideData genGuideData = new GenGuideData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        genGuideData.init();
        extSortEntity.init();
        genGuideData.syncSearchChain();
        genGuideData.refreshContactData();
        genGuideData.refreshVipListItems();
        genGuideData.refreshPrivacy();
        extSortEntity.flushPendingTasks();
        extSortEntity.applyGuideUpdate();
        extSortEntity.refreshJsonCache();
        extSortEntity.waitBriefly();
    }

    /**
     * Like the remaining routines below, this one runs only once, from onCreate.
     */
    private void processCommonModelInfo() {
        BaseVideoEntity baseVideoEntity = new BaseVideoEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        baseVideoEntity.init();
        extSortEntity.init();
        baseVideoEntity.runStyleRoundA();
        baseVideoEntity.runUtilsRoundC();
        baseVideoEntity.runSearchXmRound();
        baseVideoEntity.runGuideRoundA();
        extSortEntity.playMediaSequence();
        extSortEntity.pushWebConfig();
    }

    private void processMapDeviceInfo() {
        VipStyleEntity vipStyleEntity = new VipStyleEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipStyleEntity.init();
        extSortEntity.init();
        vipStyleEntity.loadVipUtils();
        vipStyleEntity.reloadMainEntity();
        vipStyleEntity.idleSpin3();
        vipStyleEntity.reloadBaseApp();
        vipStyleEntity.reloadAuxApp();
        vipStyleEntity.idleSpin1();
        extSortEntity.commitEditBuffer();
        extSortEntity.prepareCommonState();
        extSortEntity.verifyAuthState();
        extSortEntity.refreshJsonCache();
    }

    private void renderDbBrowserConfig() {
        VipWebData vipWebData = new VipWebData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        vipWebData.init();
        extSortEntity.init();
        vipWebData.loadWebCache();
        vipWebData.pollWebState();
        vipWebData.bindWebView();
        vipWebData.resetWebConfig();
        vipWebData.syncWebData();
        vipWebData.flushWebQueue();
        extSortEntity.refreshRemoteState();
        extSortEntity.refreshJsonCache();
        extSortEntity.tickWait();
    }

    /**
     * Here ExtSortEntity's three calls come first and ProMatchData's three follow.
     */
    private void renderHelpAuthInfo() {
        ExtSortEntity extSortEntity = new ExtSortEntity();
        ProMatchData proMatchData = new ProMatchData();
        extSortEntity.init();
        proMatchData.init();
        extSortEntity.syncSearchIndex();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.playMediaSequence();
        proMatchData.dispatchViewCycle();
        proMatchData.recurseXmlCycle();
        proMatchData.dispatchViewListCycle();
    }

    private void setupTokenMediaStatus() {
        GenCommonEntity genCommonEntity = new GenCommonEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        genCommonEntity.init();
        extSortEntity.init();
        genCommonEntity.flushAuthData();
        genCommonEntity.syncDeviceData();
        genCommonEntity.rebuildThemeData();
        genCommonEntity.scanSortData();
        genCommonEntity.primeBaseXml();
        extSortEntity.prepareCommonState();
        extSortEntity.settleQueue();
        extSortEntity.spinDelay();
    }

    private void startStyleMainCache() {
        BaseAppEntity baseAppEntity = new BaseAppEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        baseAppEntity.init();
        extSortEntity.init();
        baseAppEntity.runAppRelayA();
        baseAppEntity.idleLoopH();
        baseAppEntity.runModuleRelayB();
        baseAppEntity.runWidgetRelayA();
        baseAppEntity.runSearchRelayA();
        extSortEntity.spinDelay();
        extSortEntity.settleQueue();
        extSortEntity.waitBriefly();
        extSortEntity.refreshRemoteState();
    }

    private void startUserSplashInfo() {
        AppAudioEntity appAudioEntity = new AppAudioEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        appAudioEntity.init();
        extSortEntity.init();
        appAudioEntity.refreshVipWebAudio();
        appAudioEntity.refreshBaseAppAudio();
        appAudioEntity.refreshLocationAudio();
        appAudioEntity.refreshFeedbackAudio();
        extSortEntity.flushPendingTasks();
        extSortEntity.dispatchCommonEvents();
        extSortEntity.refreshJsonCache();
    }

    private void syncBaseEntityConfig() {
        AppAboutEntity appAboutEntity = new AppAboutEntity();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        appAboutEntity.init();
        extSortEntity.init();
        appAboutEntity.refreshAppWidget();
        appAboutEntity.refreshCoreVideo();
        appAboutEntity.refreshBaseVideo();
        extSortEntity.settleQueue();
        extSortEntity.syncSearchIndex();
        extSortEntity.waitBriefly();
        extSortEntity.commitEditBuffer();
    }

    private void updateLayoutSettingData() {
        ProMediaData proMediaData = new ProMediaData();
        ExtSortEntity extSortEntity = new ExtSortEntity();
        proMediaData.init();
        extSortEntity.init();
        proMediaData.refreshVipCore();
        proMediaData.warmSensorCache();
        proMediaData.pauseMediaPlayback();
        extSortEntity.refreshJsonCache();
        extSortEntity.playMediaSequence();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class must run before setContentView or any view lookup.
        super.onCreate(savedInstanceState);
        // getIdentifier returns 0 for an unknown name, which is why every lookup below is checked
        // against 0.
        int layoutId = getResources().getIdentifier("mod_activity_splash_terms", "layout", getPackageName());
        if (layoutId != 0) {
            setContentView(layoutId);
        } else {
            // Without a layout the activity stays open. The id and null checks that follow then
            // leave each missing widget unbound.
            Log.e("ModSplashTermsActivity", "Layout not found: mod_activity_splash_terms");
        }

        // The scene text is null when the intent or the extra is missing, and it is shown as
        // "default" in that case.
        String scene = (getIntent() != null) ? getIntent().getStringExtra("scene") : null;
        Log.d("ModSplashTermsActivity", "ModSplashTermsActivity created, scene=" + (scene != null ? scene : "default"));

        // These run on the main thread before any widget is bound, so their combined time delays
        // the first frame.
        createContactViewEntity();
        createCameraAuthCache();
        startUserSplashInfo();
        attachComponentMessageData();
        processMapDeviceInfo();
        syncBaseEntityConfig();
        startStyleMainCache();
        createSocketAdapterCache();
        processCommonModelInfo();
        renderHelpAuthInfo();
        setupTokenMediaStatus();
        updateLayoutSettingData();
        renderDbBrowserConfig();

        int idActionBtn = getResources().getIdentifier("btn_action", "id", getPackageName());
        int idStatusTv = getResources().getIdentifier("tv_status", "id", getPackageName());
        int idProgress = getResources().getIdentifier("progress_loading", "id", getPackageName());
        int idInput = getResources().getIdentifier("et_input", "id", getPackageName());
        int idCheckbox = getResources().getIdentifier("cb_enable", "id", getPackageName());
        int idRetry = getResources().getIdentifier("btn_retry", "id", getPackageName());
        int idSpinner = getResources().getIdentifier("sp_type", "id", getPackageName());
        int idRadioGroup = getResources().getIdentifier("rg_mode", "id", getPackageName());
        int idRadioA = getResources().getIdentifier("rb_a", "id", getPackageName());
        int idRadioB = getResources().getIdentifier("rb_b", "id", getPackageName());

        // A view whose id was not found stays null. The listeners capture these finals and test
        // each one before use.
        final TextView tv = (idStatusTv != 0) ? (TextView) findViewById(idStatusTv) : null;
        final View progress = (idProgress != 0) ? findViewById(idProgress) : null;
        final EditText et = (idInput != 0) ? (EditText) findViewById(idInput) : null;
        final CheckBox cb = (idCheckbox != 0) ? (CheckBox) findViewById(idCheckbox) : null;
        final Spinner sp = (idSpinner != 0) ? (Spinner) findViewById(idSpinner) : null;
        final RadioGroup rg = (idRadioGroup != 0) ? (RadioGroup) findViewById(idRadioGroup) : null;
        // Bound to the main looper so the background thread below can hand its UI updates back to
        // the thread that owns the views.
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        // Same preference file name that onResume opens, which is how the last action reaches it.
        final SharedPreferences prefs = getSharedPreferences("ModSplashTermsActivity", MODE_PRIVATE);

        if (tv != null) {
            // onResume runs after onCreate and sets this same view again, so this text is replaced
            // straight away: by "idle" on a first launch.
            tv.setText(scene != null ? scene : "default");
        }

        if (sp != null) {
            // Fixed choices. The selected one is read back as the "type" string on each action.
            String[] options = new String[]{"alpha", "beta", "gamma"};
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, options);
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            sp.setAdapter(adapter);
        }

        if (idActionBtn != 0) {
            View btn = findViewById(idActionBtn);
            if (btn != null) {
                btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            String input = (et != null) ? et.getText().toString() : "";
                            boolean checked = (cb != null) && cb.isChecked();
                            String type = (sp != null && sp.getSelectedItem() != null) ? sp.getSelectedItem().toString() : "none";
                            String mode = "none";
                            // Example: with rb_b checked, checkedId equals idRadioB, so mode
                            // becomes "B". With nothing checked or no group, the id is View.NO_ID
                            // and mode stays "none".
                            int checkedId = (rg != null) ? rg.getCheckedRadioButtonId() : View.NO_ID;
                            if (checkedId == idRadioA) {
                                mode = "A";
                            } else if (checkedId == idRadioB) {
                                mode = "B";
                            }

                            // The checkbox chooses which of the two routines runs. A missing
                            // checkbox counts as unchecked.
                            if (checked) {
                                createContactViewEntity();
                            } else {
                                createCameraAuthCache();
                            }
                            if (tv != null) {
                                tv.setText("Action: " + input + " enable=" + checked + " type=" + type + " mode=" + mode);
                            }
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }

                            // apply writes asynchronously, so the click handler does not wait on
                            // disk. onResume reads these three keys with the same names.
                            prefs.edit()
                                    .putString("last_type", type)
                                    .putString("last_mode", mode)
                                    .putLong("last_action_ts", System.currentTimeMillis())
                                    .apply();

                            // Each tap starts its own thread. The first one to wake resets the
                            // status and hides the progress, even while later taps are still
                            // pending.
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // Math.random gives a value in [0, 1), so the cast yields
                                        // 0 to 399 and the delay lies between 200 and 599 ms.
                                        Thread.sleep(200 + (int) (Math.random() * 400));
                                    } catch (InterruptedException ignored) {
                                    }
                                    // Views may be changed only on the main thread, so the reset
                                    // is posted through mainHandler. An interrupted sleep still
                                    // reaches this post.
                                    mainHandler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (tv != null) {
                                                tv.setText("ModSplashTermsActivity ready");
                                            }
                                            if (progress != null) {
                                                progress.setVisibility(View.GONE);
                                            }
                                        }
                                    });
                                }
                            }).start();
                        } catch (Exception e) {
                            // An exception from a routine or a widget call skips the rest of the
                            // handler, including the preference save and the background thread.
                            Log.w("ModSplashTermsActivity", "Action failed: " + e.getMessage());
                        }
                    }
                });
            }
        }

        if (idRetry != 0) {
            View retry = findViewById(idRetry);
            if (retry != null) {
                retry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        try {
                            // Retry reruns only the camera routine and updates the label. It saves
                            // no preferences and shows no progress.
                            createCameraAuthCache();
                            if (tv != null) {
                                tv.setText("Retry");
                            }
                        } catch (Exception e) {
                            Log.w("ModSplashTermsActivity", "Retry failed: " + e.getMessage());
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
            // Runs on every return to the screen as well as right after onCreate, so this routine
            // runs twice at launch.
            createContactViewEntity();
            SharedPreferences prefs = getSharedPreferences("ModSplashTermsActivity", MODE_PRIVATE);
            // A timestamp of 0 means no action has been saved yet. It selects the "idle" text
            // below.
            long ts = prefs.getLong("last_action_ts", 0L);
            String type = prefs.getString("last_type", "");
            String mode = prefs.getString("last_mode", "");
            int idStatusTv = getResources().getIdentifier("tv_status", "id", getPackageName());
            TextView tv = (idStatusTv != 0) ? (TextView) findViewById(idStatusTv) : null;
            if (tv != null) {
                // Example: after an action with type "beta" and mode "A", this shows
                // "last=<millis> type=beta mode=A".
                tv.setText(ts > 0 ? "last=" + ts + " type=" + type + " mode=" + mode : "idle");
            }
        } catch (Exception e) {
            // A failure here is logged, and the screen stays as it was.
            Log.w("ModSplashTermsActivity", "onResume action failed: " + e.getMessage());
        }
    }
}
